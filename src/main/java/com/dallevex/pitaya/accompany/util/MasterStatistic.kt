/*
 * Turns user clicks, page shows, list exposures and slides in the companion-play hall into
 * analytics events. Each method builds a string-keyed prop map and hands it, with a fixed event
 * id, to one shared IReportModule. That module is fetched lazily on the first report and reused
 * afterwards. Some methods derive props from other inputs: trace strings go through
 * convertTraceToProps, filter configs are reduced to their selected nodes, and prices are scaled
 * before sending. The only state is the cached module, so callers can invoke the methods in any
 * order.
 */
package com.dallevex.pitaya.accompany.util

import app.core.MapUtils
import app.core.ServiceCenter2
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.wup.model.api.convertTraceToProps
import com.dallevex.pitaya.accompany.api.domain.DetailFilterConfig
import com.dallevex.pitaya.biz.mutex.node.Node
import com.dallevex.pitaya.biz.mutex.node.TitleAndNodeGroup
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

object MasterStatistic {

    /**
     * Names the UI a filter confirm came from. reportName is the value sent as the from prop by
     * the config-based clickFilterType.
     */
    enum class FilterFrom(val reportName: String) {
        FilterPopupWindow("top"),
        QuickFilterList("list")
    }

    /**
     * Resolved on the first report call and cached. NONE mode does no locking, so a first access
     * from several threads at once is not guarded.
     */
    private val reportModule: IReportModule by lazy(LazyThreadSafetyMode.NONE) {
        ServiceCenter2.getService(IReportModule::class.java)
    }

    /**
     * 功能图标点击事件上报<br/>
     * eventId：usr/click/functionicon/index
     *
     * @param name 按键名称
     * @param position 配置时候填写的位置
     * @param identity 当前用户身份
     * */
    @JvmStatic
    fun clickFunctionSkill(name: String?, position: Int, identity: Boolean) {
        // identity true is sent as master and false as boss. position is sent as its decimal
        // string, so 3 becomes "3".
        reportModule.eventWithProps(
            "usr/click/functionicon/index",
            mapOf(
                "button" to name,
                "pos"    to position.toString(),
                "identity" to if (identity) "master" else "boss"
            )
        )
    }

    /**
     * 首页功能皮肤点击事件上报<br/>
     * eventId：usr/click/function/index
     * @param name 按键名称
     * @param position 位置
     * */
    @JvmStatic
    fun clickSkill(name: String?, position: Int) {
        reportModule.eventWithProps(
            "usr/click/function/index",
            mapOf(
                "button" to name,
                "pos"    to position.toString()
            )
        )
    }


    /**
     * eventId：usr/click/master/index
     */
    fun click(masterUId: Long, skillId: Int, index: Int, traceId: String?) {
        // traceId may be null, and the map then holds a null value. exposed sends the same four
        // props under a show event id.
        reportModule.eventWithProps(
            "usr/click/master/index",
            mapOf(
                "master_uid" to masterUId.toString(),
                "skillId"       to "$skillId",
                "index"         to "$index",
                "traceid" to traceId
            )
        )
    }

    /**
     * 点主播合集，客态页卡片点击事件<br/>
     * eventId：usr/click/collectionwindows/index<br/>
     * @param collectionId 合集 ID
     * */
    fun clickCollectionHomePage(collectionId: String) {
        // Click counterpart of showCollectionHomePage, with the same collection_id prop.
        reportModule.eventWithProps(
            "usr/click/collectionwindows/index",
            mapOf("collection_id" to collectionId)
        )
    }

    /**
     * 主播合集-技能列表客态页卡片点击事件<br/>
     * eventId : usr/click/collectionwindows/masterlist<br/>
     * @param skillId 技能ID
     * @param collectionId 合集ID
     * */
    fun clickCollectionMasterList(skillId: Int, collectionId: String) {
        // Click counterpart of showCollectionMasterList, with the same skill_id and collection_id
        // props.
        reportModule.eventWithProps(
            "usr/click/collectionwindows/masterlist",
            mapOf(
                "skill_id" to skillId.toString(),
                "collection_id" to collectionId
            )
        )
    }

    /**
     * 技能列表确定按钮<br/>
     * eventId : usr/click/master_okbtn/index<br/>
     * @param skillName 技能名称
     * @param gender 性别
     * */
    fun clickConfirm(skillName: String, gender: String) {
        // Both values share one prop, joined by a space: skill "A" with gender "female" gives "A
        // female".
        reportModule.eventWithProps(
            "usr/click/master_okbtn/index",
            mapOf("filter_details" to "$skillName $gender")
        )
    }

    /**
     * 技能列表筛选按钮，可选择性别、技能或技能特征进行筛选<br/>
     * eventId : usr/click/master_filterbtn/index
     * */
    fun clickFilter(skillName: String = "", gender: String = "", filterSpecial: String = "") {
        // Only one prop is sent, picked by priority. A non-empty skillName wins, otherwise a
        // non-empty gender, otherwise filter_feature, which takes filterSpecial even when it is
        // empty. For example, skillName "" with gender "male" sends only filter_sex.
        reportModule.eventWithProps("usr/click/master_filterbtn/index", mutableMapOf<String, String>().apply {
            if (skillName.isNotEmpty()) {
                MapUtils.put(this, "filter_skillname", skillName)
            } else if (gender.isNotEmpty()) {
                MapUtils.put(this, "filter_sex", gender)
            } else {
                MapUtils.put(this, "filter_feature", filterSpecial)
            }
        })
    }

    /**
     * 主播筛选弹框重置按钮<br/>
     * eventId : usr/click/clearbtn/listmasterfilte<br/>
     * @param skillId 技能ID
     * */
    fun clickFilterReset(skillId: Int) {
        reportModule.eventWithProps(
            "usr/click/clearbtn/listmasterfilte",
            mapOf("skillId" to skillId.toString())
        )
    }

    /**
     * 主播筛选弹框筛选按钮<br/>
     * eventId : usr/click/filterbtn/listmasterfilte<br/>
     * @param group 筛选条件组合
     * @param item 筛选条件节点
     * @param skillId 技能ID
     * */
    fun clickFilterType(group: TitleAndNodeGroup, item: Node, skillId: Int) {
        // Reports a single node of a single group. The config-based overload further down uses a
        // different event id and sends all selected nodes at once.
        reportModule.eventWithProps(
            "usr/click/filterbtn/listmasterfilte",
            mapOf(
                "filterclass" to group.title.text ,
                "filterdetails" to item.text,
                "skill_id" to skillId.toString()
            )
        )
    }

    /**
     * 主播筛选弹框（选中所有筛选条件按钮）<br/>
     * eventId : usr/click/resetbtn/listmasterfilte
     * */
    fun clickFilterTypeReset() {
        reportModule.event("usr/click/resetbtn/listmasterfilte")
    }

    /**
     * 陪玩大厅-精选列表中智能排序按钮，点击数据上报<br/>
     * eventId : usr/click/autolist/master-filter/index<br/>
     * @param skillId 技能ID
     * */
    fun clickIntelligentSort(skillId: Int) {
        // Uses the same event id that clickSortType sends for sort id 0, but this call adds a
        // skillId prop.
        reportModule.eventWithProps(
            "usr/click/autolist/master-filter/index",
            mapOf("skillId" to "${skillId}")
        )
    }

    /**
     * 陪玩大厅-精选列表艺人卡片点击事件<br/>
     * eventId:usr/click/masterlist-card/master/index<br/>
     * @param masterUId master uid
     * @param skillId 技能ID
     * */
    fun clickMasterItem(masterUId: Long, skillId: Int) {
        reportModule.eventWithProps(
            "usr/click/masterlist-card/master/index",
            mapOf(
                "master_uid" to masterUId.toString(),
                "skillId" to skillId.toString()
            )
        )
    }

    /**
     * 陪玩大厅-精选列表中筛选区域中筛选按钮点击事件<br/>
     * eventId : usr/click/topfilterbtn/masterlist<br/>
     * @param name 筛选类别名称
     * @param skillId 技能ID
     * */
    fun clickQuickFilter(name: String, skillId: Int) {
        reportModule.eventWithProps(
            "usr/click/topfilterbtn/masterlist",
            mapOf(
                "name" to name,
                "skill_id" to skillId.toString()
            )
        )
    }

    /**
     * 陪玩大厅-精选列表中快捷技能，点击数据上报<br/>
     * eventId : usr/click/skillbtn/fastorder<br/>
     * @param skillId 技能ID
     * @param skillName 技能名称
     * */
    fun clickSkillFasterOrder(skillId: Int, skillName: String) {
        reportModule.eventWithProps(
            "usr/click/skillbtn/fastorder",
            mapOf(
                "skill_id" to "$skillId",
                "button" to skillName
            )
        )
    }

    /**
     * 小合集点击数据上报<br/>
     * eventId:usr/click/smallcollection/index<br/>
     * @param trace 参数追踪ID
     * */
    fun clickSmallCollection(trace: String) {
        // The whole prop map comes from convertTraceToProps, and nothing else is added.
        reportModule.eventWithProps("usr/click/smallcollection/index", convertTraceToProps(trace))
    }

    /**
     * 点击筛选弹框排序按钮，按选中的排序方式上报对应事件<br/>
     * @param config 筛选弹框配置
     * */
    fun clickSortType(config: DetailFilterConfig) {
        // Only the first selected sorter item counts. If no item is selected, the method returns
        // without reporting.
        val item = config.sorterGroup.flatMapList.find { it.isSelected } ?: return

        // Each known id has its own event: 0 auto, 1 asc, 2 desc, 3 popularity and 4 distance. An
        // id outside 0 to 4, such as 5, sends nothing.
        if (item.id == 1) {
            reportModule.event("usr/click/asc_sort/master/index")
        } else if (item.id == 2) {
            reportModule.event("usr/click/desc_sort/master/index")
        } else if (item.id == 0) {
            reportModule.event("usr/click/autolist/master-filter/index")
        } else if (item.id == 4) {
            reportModule.event("usr/click/distance/master/index")
        } else if (item.id == 3) {
            reportModule.event("usr/click/popularity/master/index")
        }

    }

    /**
     * eventId：sys/pageshow/master_item/index
     */
    fun exposed(masterUId: Long, skillId: Int, index: Int, traceId: String?) {
        reportModule.eventWithProps(
            "sys/pageshow/master_item/index",
            mapOf(
                "master_uid" to masterUId.toString(),
                "skillId"       to "$skillId",
                "index"         to "$index",
                "traceid" to traceId
            )
        )
    }

    fun exposedMasterItem(trace: String, index: Int, masterUId: Long, skillId: Int) {
        // The trace is converted once and merged into both events. With Map plus, keys from
        // traceProps replace keys of the same name, so a trace carrying an index key would
        // override the index prop.
        val traceProps = convertTraceToProps(trace)
        // Each exposure sends two events. The card event carries index, and the master event
        // carries the same index under position, together with the uid and skill.
        reportModule.eventWithProps(
            "sys/show/masterlist-card/index",
            mapOf(
                "index" to "$index"
            ) + traceProps
        )

        reportModule.eventWithProps(
            "sys/show/masterlist-card/master/index",
            mapOf(
                "master_uid" to masterUId.toString(),
                "skill_id" to skillId.toString(),
                "position" to "${index}"
            ) + traceProps
        )
    }

    /**
     * 陪玩大厅-精选列表-排序筛选弹框-排序(按钮展示上报)<br/>
     * eventId：usr/click/autolist/master/index<br/>
     * */
    fun openSortType() {
        // The uid is read from the login service at call time, so it reflects whoever is logged in
        // when this is called.
        reportModule.eventWithProps(
            "usr/click/autolist/master/index",
            mapOf("uid" to ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid.toString())
        )
    }

    /**
     * 陪玩大厅-精选列表-试听
     * eventId:usr/click/play_voice/master_list
     */
    fun playVoice(masterId: Long) {
        reportModule.eventWithProps(
            "usr/click/play_voice/master_list",
            mapOf("master_id" to masterId.toString())
        )
    }

    /**
     * 陪玩大厅-筛选区清空动作
     * eventId:usr/click/master_resetbtn/index
     */
    fun resetFilter() {
        reportModule.event("usr/click/master_resetbtn/index")
    }

    /**
     * 陪玩大厅-筛选按钮点击
     * eventId:usr/click/master_filter/index
     */
    fun selectFilter(skillId: Int) {
        reportModule.eventWithProps(
            "usr/click/master_filter/index",
            mapOf("skiiId" to skillId.toString())
        )
    }

    /**
     * 陪玩大厅-技能页展示
     * eventId:sys/pageshow/skilllist
     */
    fun showSkillList() {
        reportModule.event("sys/pageshow/skilllist")
    }

    /**
     * 陪玩大厅-主播列表页展示
     * eventId:sys/pageshow/master/index
     */
    fun showPage(skillId: String) {
        // Unlike the other skill events, skillId arrives here already as a String.
        reportModule.eventWithProps(
            "sys/pageshow/master/index",
            mutableMapOf("skillId" to skillId)
        )
    }

    /**
     * 点主播合集，客态页主页展示<br/>
     * eventId：sys/pageshow/collectionwindows/index<br/>
     * @param collectionId 合集 ID
     * */
    fun showCollectionHomePage(collectionId: String) {
        // Show counterpart of clickCollectionHomePage.
        reportModule.eventWithProps(
            "sys/pageshow/collectionwindows/index",
            mapOf("collection_id" to collectionId)
        )
    }

    /**
     * 小合集上报<br/>
     * eventId:sys/pageshow/smallcollection/index<br/>
     * @param trace 参数追踪ID
     * */
    fun showSmallCollection(trace: String) {
        // Show counterpart of clickSmallCollection, with props again coming only from the trace.
        reportModule.eventWithProps("sys/pageshow/smallcollection/index", convertTraceToProps(trace))
    }

    /**
     * 主播合集-技能列表客态页主页展示<br/>
     * eventId：sys/pageshow/collectionwindows/masterlist<br/>
     * @param id 技能ID
     * @param collectionId 合集ID
     * */
    fun showCollectionMasterList(id: Int, collectionId: String) {
        // Show counterpart of clickCollectionMasterList, with id sent under skill_id.
        reportModule.eventWithProps(
            "sys/pageshow/collectionwindows/masterlist",
            mapOf(
                "skill_id" to "$id",
                "collection_id" to collectionId
            )
        )
    }

    /**
     * 陪玩大厅-筛选栏筛选区主播筛选栏展示
     * eventId:sys/pageshow/filter
     */
    fun showFilterPanel(skillId: Int) {
        reportModule.eventWithProps(
            "sys/pageshow/filter",
            mapOf("skillId" to "$skillId")
        )
    }

    /**
     * 确认下单页展示上报
     * eventId:sys/pageshow/get_price/makeorder_page
     */
    fun showOrder(price: Long, masterUId: Long) {
        // price is divided by 100 as a float before sending, so 1999 becomes "19.99".
        reportModule.eventWithProps(
            "sys/pageshow/get_price/makeorder_page",
            mapOf(
                "price" to (price / 100f).toString(),
                "master_uid" to masterUId.toString()
            )
        )
    }

    /**
     * 陪玩大厅-精选列表中滑屏行为上报<br/>
     * eventId：usr/slip/master/index<br/>
     * @param page 页码
     * @param count 已经滑页的数量
     * */
    fun slide(page: String, count: Int) {
        // page is sent as given, and count becomes its decimal string.
        reportModule.eventWithProps(
            "usr/slip/master/index",
            mapOf(
                "page" to page,
                "count" to count.toString(),
            )
        )
    }

    /**
     * 点击筛选弹框筛选按钮<br/>
     * eventId: usr/click/okbtn/listmasterfilte <br/>
     * @param config 筛选弹框配置
     * @param from 触发来源
     * */
    fun clickFilterType(config: DetailFilterConfig, from: FilterFrom) {
        // Takes the titles of all filter groups, joined by spaces, whether or not any node in a
        // group is selected.
        val filterClass = config.filterGroup.joinToString(" ") { it.title.text }
        // Joins the selected node texts of each group with spaces, then joins the groups with
        // spaces. A group with no selection adds an empty string, so groups giving "a" and nothing
        // produce "a " with a trailing space.
        val filterDetail = config.filterGroup.joinToString(" ") { group ->
            group.group.flatMapList.filter { it.isSelected }.joinToString(" ") { node -> node.text }
        }
        reportModule.eventWithProps(
            "usr/click/okbtn/listmasterfilte",
            mapOf(
                "filterclass" to filterClass,
                "filterdetails" to filterDetail,
                "from" to from.reportName
            )
        )
    }
}
