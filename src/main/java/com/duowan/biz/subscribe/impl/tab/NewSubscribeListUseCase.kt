/*
 * Turns a subscription payload of live rooms, offline subscribers and per-uid extra info into
 * subscribe-list line items and pushes them to the presenter hub. handleNewSubscribeData first
 * builds a flat list of tagged SubscribeListItemVO entries and creates the report event over their
 * payloads. transformUI then splits the entries by payload type into fields, renders them as
 * LineItems, caches them in the shared SubscribeListDataStore and merges them into the list. A
 * later sort-order change rebuilds one section from the store and reassembles the whole list with
 * buildLineItemsByOrder. The report event must exist before any live line is built, because each
 * live line captures it.
 */
package com.duowan.biz.subscribe.impl.tab

import android.os.Bundle
import android.os.Parcelable
import app.core.ItemClickCallback
import app.core.ListUtil
import app.core.MapUtils
import app.core.RecommendDislikeReporter
import app.core.ListUtils
import app.core.ServiceCenter2
import app.core.TipsParser2
import com.duowan.HUYA.PrivilegeNoticeElem
import com.duowan.HUYA.SubscriberExtraInfo
import com.duowan.HUYA.SubscriberStat
import com.duowan.HUYA.UserRecItem
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.ref.RefManager
import com.duowan.ark.util.ref.data.RefInfo
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.subscribe.impl.adapter.SubscribeListItemVO
import com.duowan.biz.subscribe.impl.component.EmptyComponent
import com.duowan.biz.subscribe.impl.component.LiveAndRecommendComponent
import com.duowan.biz.subscribe.impl.component.SubscribeAccompanyMasterComponent
import com.duowan.biz.subscribe.impl.component.SubscribeOneItemPerLineComponent
import com.duowan.biz.subscribe.impl.present.NewSubscribeTabPresent
import com.duowan.biz.subscribe.impl.ui.SubscribeConfig
import com.duowan.extension.Reg
import com.duowan.kiwi.common.base.presenter.BaseUseCase
import com.duowan.kiwi.discovery.api.IDiscoveryComponent
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.LineItemBuilder
import com.duowan.kiwi.listframe.component.LineItemFactory
import com.duowan.kiwi.listline.components.EmptyThinViewComponent
import com.duowan.kiwi.listline.components.TitleListComponent
import com.dallevex.mtp.utils.FP
import java.util.ArrayList
import java.util.HashMap

/**
 * Holds the section parts of the last refresh between calls, so that order changes can rebuild the
 * list without a new payload.
 */
class NewSubscribeListUseCase(useCaseHub: NewSubscribeFragmentPresenter?) :
    BaseUseCase<NewSubscribeFragmentPresenter?>(useCaseHub) {

    /**
     * Singleton store shared with other code. It keeps the original and shown living and offline
     * items, the extra-info map and both label lines, so later order changes can be served from
     * it.
     */
    private val mDataStore = SubscribeListDataStore.getInstance()
    private var mHasNewLiving = false
    val originalLivingItems: List<UserRecItem>
        get() = mDataStore.originalLivingItems
    /**
     * Payloads of the last refresh, split by type in transformUI. Both lists are cleared at the
     * start of every handleNewSubscribeData call, so a refresh never keeps old entries.
     */
    private val liveOriData = ArrayList<UserRecItem>()
    private val unLiveOriData = ArrayList<NewSubscribeTabPresent.UnSubscribeVO>()
    private var mTitleLineEvent: TitleListComponent.OtherOperaLineEvent? = null

    /**
     * Set by transformUI. For a given refresh, handleNewSubscribeData adds either the tip bundle
     * or the live title, never both.
     */
    private var noLiveBundle: Bundle? = null
    private var liveTitleVO: NewSubscribeTabPresent.LiveTitleVO? = null
    private var unLiveTitleVO: NewSubscribeTabPresent.LiveTitleVO? = null

    init {
        // Loads the dynamic config into SubscribeConfig once per instance, before any order is
        // read from it.
        SubscribeConfig.applyConfig(ServiceCenter2.getService(IDynamicConfigModule::class.java).config)
    }

    /**
     * True only when the store holds a non-null, non-empty extra-info map. This gates sort order 2
     * and the matching of offline subscribers with extra info.
     */
    fun isMasterExists(): Boolean {
        val info = mDataStore.mExtraInfo
        return info != null && !info.isEmpty()
    }

    fun handleNewSubscribeData(
        mLiveList: ArrayList<UserRecItem>?,
        mUnLiveSubscribersList: ArrayList<SubscriberStat>?,
        mExtraInfo: Map<Long, SubscriberExtraInfo>?
    ) {
        val singleResultList = ArrayList<SubscribeListItemVO>()
        // Resets the previous refresh so that the fields read by buildLineItemsByOrder reflect
        // only this payload.
        noLiveBundle = null
        liveTitleVO = null
        unLiveTitleVO = null
        ListUtils.clear(liveOriData)
        ListUtils.clear(unLiveOriData)
        // When both lists are null or empty, a single empty-state line is merged with the flag
        // true and a blank event is reported. The call then returns without touching the store or
        // the report event.
        if (FP.empty(mLiveList) && FP.empty(mUnLiveSubscribersList)) {
            //no data
            val lineItems = ArrayList<LineItem<out Parcelable, out ItemClickCallback>>()
            ListUtils.add(lineItems, buildEmptyUnLivingItem())
            ServiceCenter2.getService(IReportModule::class.java)
                .event("Click/Subscribe/Blank")
            mUseCaseHub?.mergeSubscribeListData(lineItems, true)
            return
        }
        // No live rooms: a Bundle with a tip string and drawable id, tagged -1, takes the place of
        // the live section. transformUI later stores it as noLiveBundle.
        if (ListUtil.isEmpty(mLiveList)) {
            val bundle = Bundle()
            bundle.putString(
                "key_tips",
                BaseApp.gContext.resources.getString(2131826168)
            )
            bundle.putInt("key_drawable_id", 2131237677)
            ListUtils.add(singleResultList, SubscribeListItemVO(-1, bundle))
        } else {
            // The live section is a title entry tagged 1 carrying the live count, followed by one
            // entry tagged 2 per room, in payload order.
            val liveTitleViewObject = buildLabelItemVO(mLiveList?.size ?: 0, true)
            ListUtils.add(singleResultList, liveTitleViewObject)
            val addData = mLiveList?.map { SubscribeListItemVO(2, it) }
            ListUtils.addAll(singleResultList, addData, false)

            //cache list
            if (mLiveList != null) {
                // Caches the payload order. transformUI stores the same rooms again from
                // liveOriData.
                mDataStore.updateLivingItems(mLiveList)
            }
        }

        // The offline section is added only when at least one subscriber exists; an empty list
        // adds neither a title nor rows.
        if (mUnLiveSubscribersList != null) {
            if (mUnLiveSubscribersList.size > 0) {
                val unLivingTitleViewObject = buildLabelItemVO(mUnLiveSubscribersList.size, false)
                ListUtils.add(singleResultList, unLivingTitleViewObject)
                val unLiveSubscribeData =
                    parseUnSubscribeListOneItemPerLine(mUnLiveSubscribersList, mExtraInfo)
                ListUtils.addAll(
                    singleResultList,
                    unLiveSubscribeData,
                    false
                )
            }
        }

        // Flat list of the raw payloads in display order. The report event looks up positions in
        // it, so its order must match singleResultList.
        val arrayList = ArrayList<Any?>(singleResultList.size)

        singleResultList.forEach {
            arrayList.add(it.data)
        }
        // Must run before transformUI, because buildLiveItem attaches the event stored here to
        // each live line.
        buildLiveAndRecommendComponentEvent(arrayList)

        mUseCaseHub?.addDecoration(singleResultList)
        transformUI(singleResultList)
    }

    private fun buildKey(tag: String): String {
        return tag + if (ArkValue.isTestEnv()) "debug" else ""
    }

    private fun buildEmptyUnLivingItem(): LineItem<EmptyThinViewComponent.ViewObject, Any> {
        return TipsParser2.parseTitleContentEmpty(
            2131825965,
            2131825996,
            2131166049,
            2131165882,
            2131166070,
            2131101013
        )
    }

    /**
     * @param numCount       live item number or an offline item number
     * @param isLiveListItem is live item or offline item
     */
    private fun buildLabelItemVO(
        numCount: Int,
        isLiveListItem: Boolean
    ): SubscribeListItemVO {
        return SubscribeListItemVO(
            if (isLiveListItem) 1 else 3,
            NewSubscribeTabPresent.LiveTitleVO(
                numCount,
                isMasterExists(),
                isLiveListItem
            )
        )
    }

    /**
     * Splits the tagged entries by payload type, builds the living lines in the saved living order
     * and the offline lines in the saved offline order, and records both in the store. It then
     * merges the assembled list. Entries with any other payload fall to the else branch.
     */
    private fun transformUI(subscribeList: List<SubscribeListItemVO>) {
        // The dislike count is refreshed on every rebuild.
        mUseCaseHub?.recommendDislikeCount = RecommendDislikeReporter.getDislikeCount()
        subscribeList.forEach {
            val data = it.data
            when (data) {
                is UserRecItem -> {
                    ListUtils.add(liveOriData, data)
                }
                is Bundle -> {
                    noLiveBundle = data
                }
                is NewSubscribeTabPresent.UnSubscribeVO -> {
                    ListUtils.add(unLiveOriData, data)
                }
                is NewSubscribeTabPresent.LiveTitleVO -> {
                    if (data.isLive) {
                        liveTitleVO = data
                    } else {
                        unLiveTitleVO = data
                    }
                }
                else -> {}
            }
        }

        //live
        transformLiveItem(liveOriData)
        mDataStore.updateLivingItems(liveOriData)

        // The shown living lines are read back from the store using the saved order, so a chosen
        // order survives refreshes.
        val resLiveItem =
            transformLiveItem(getLivingItems(SubscribeConfig.getLivingSubscribeOrder()))

        mDataStore.updateCurShowLivingItems(resLiveItem)

        //un live
        val originItem =
            transformUnLiveItems(unLiveOriData)
        // The full offline lines are stored first, because getUnLivingItems reads them from the
        // store to produce the saved offline order.
        mDataStore.updateUnLivingItems(originItem)


        //按unLiveSubscribeOrder排序
        val subscribeOrder = SubscribeConfig.getUnLivingSubscribeOrder()
        val unLivingItems = getUnLivingItems(subscribeOrder)

        mDataStore.updateCurShowUnLivingItem(unLivingItems)

        //空数据
        val emptyData = isSubscribeListEmpty
        // The merge flag is true only when both split lists are empty.
        if (emptyData) {
            mUseCaseHub?.mergeSubscribeListData(
                buildLineItemsByOrder(resLiveItem, unLivingItems), true
            )
        } else {
            mUseCaseHub?.mergeSubscribeListData(
                buildLineItemsByOrder(resLiveItem, unLivingItems),
                false
            )
        }
    }

    /**
     * True when the last transformUI found neither live rooms nor offline subscribers.
     */
    val isSubscribeListEmpty: Boolean
        get() = if (unLiveOriData.isEmpty() && liveOriData.isEmpty()) {
            true
        } else {
            false
        }

    /**
     * Wraps each offline subscriber in an UnSubscribeVO tagged 4. When the extra-info map is
     * non-empty and has an entry for the subscriber's uid, the Reg carries that entry and isFound
     * is true; otherwise isFound is false. Example: uids 7 and 9 with info only for 9 give [plain
     * 7, found 9].
     */
    private fun parseUnSubscribeListOneItemPerLine(
        vUnLiveSubscribers: List<SubscriberStat>,
        mExtraInfo: Map<Long, SubscriberExtraInfo>?
    ): List<SubscribeListItemVO> {
        val unSubscribeList = ArrayList<SubscribeListItemVO>()
        for (subscriberStat in vUnLiveSubscribers) {
            //未开播
            var hasAdd = false
            //有播该主播的陪玩师
            if (isMasterExists()) {
                // A null map is replaced by an empty one. A null result sends the subscriber to
                // the plain branch below.
                val info = MapUtils.get(
                    mExtraInfo ?: mapOf(),
                    subscriberStat.tUserProfile?.tUserBase?.lUid,
                    null
                )
                if (info != null) {
                    hasAdd = true
                    ListUtils.add(
                        unSubscribeList,
                        SubscribeListItemVO(
                            4,
                            NewSubscribeTabPresent.UnSubscribeVO(Reg(subscriberStat, info), true)
                        )
                    )
                }
            }
            if (!hasAdd) {
                ListUtils.add(
                    unSubscribeList,
                    SubscribeListItemVO(
                        4,
                        NewSubscribeTabPresent.UnSubscribeVO(Reg(subscriberStat), false)
                    )
                )
            }
        }
        // A non-empty list gets a leading entry tagged 4 whose payload is a String. transformUI
        // skips it, so it reaches the decoration step but produces no offline line.
        if (!unSubscribeList.isEmpty()) {
            ListUtils.add(
                unSubscribeList,
                0,
                SubscribeListItemVO(4, "")
            )
        }
        return unSubscribeList
    }

    /**
     * build live line items with their privilege notice
     */
    private fun transformLiveItem(liveOriData: List<UserRecItem>): ArrayList<LineItem<out Parcelable, out ItemClickCallback>> {
        val liveItems = ArrayList<LineItem<out Parcelable, out ItemClickCallback>>()
        // The discovery component is looked up once per call. Each room's privilege notice is then
        // fetched by uid and passed on as is, null included.
        val reNewModule =
            ServiceCenter2.getService(IDiscoveryComponent::class.java).reNewModule
        for (item in liveOriData) {
            ListUtils.add(
                liveItems,
                this.buildLiveItem(
                    item,
                    reNewModule.findPrivilegeNoticeElemByUid(item.lUid)
                )
            )
        }
        return liveItems
    }

    /**
     * 解析unLiveList
     */
    private fun transformUnLiveItems(unLiveOriData: List<NewSubscribeTabPresent.UnSubscribeVO>): ArrayList<LineItem<Reg, out ItemClickCallback>> {
        // isFound picks the accompany component and otherwise the one-per-line component. Each
        // input gives exactly one line, so the input order is kept.
        val lineItems = ArrayList<LineItem<Reg, out ItemClickCallback>>()
        for (item in unLiveOriData) {
            if (item.isFound) {
                ListUtils.add(
                    lineItems,
                    LineItemFactory.buildLineItem(
                        SubscribeAccompanyMasterComponent::class.java.name,
                        item.reg
                    )
                )
            } else {
                ListUtils.add(
                    lineItems,
                    LineItemFactory.buildLineItem(
                        SubscribeOneItemPerLineComponent::class.java.name,
                        item.reg
                    )
                )
            }
        }
        return lineItems
    }

    /**
     * Replaces the shared live line event with one bound to this refresh's payload list, so report
     * positions come from the list the lines were built from. Lines built earlier keep the older
     * event.
     */
    private fun buildLiveAndRecommendComponentEvent(subscribeList: List<Any?>) {
        liveAndRecommendComponentEvent = object : LiveAndRecommendComponent.LineEvent() {
            // -2 means not yet computed and -1 means no title payload. The result is cached for
            // the life of this event object.
            private var mTitleIndex = -2
            private fun getTitleIndex(): Int {
                if (mTitleIndex != -2) {
                    return mTitleIndex
                }
                // Takes the first LiveTitleVO in the list; when live rooms exist, that is the live
                // title at position 0.
                for (obj in subscribeList) {
                    if (obj is NewSubscribeTabPresent.LiveTitleVO) {
                        mTitleIndex = ListUtils.indexOf(subscribeList, obj)
                        return mTitleIndex
                    }
                }
                mTitleIndex = -1
                return -1
            }

            /**
             * @param userRecItem
             * @param rowIndex    数字栅格的布局的行
             */
            override fun onReportClick(userRecItem: UserRecItem, rowIndex: Int) {
                // Every click report also marks a page change through getReportInfo.
                ServiceCenter2.getService(INewReportModule::class.java)
                    .eventWithRef(
                        "click/position",
                        getReportInfo(userRecItem),
                        getReportMap(userRecItem, rowIndex)
                    )
            }

            override fun onReportOageView(
                userRecItem: UserRecItem,
                isCanPrivateCall: Boolean,
                rowIndex: Int
            ) {
                val reportMap: MutableMap<String, String?>? =
                    getReportMap(userRecItem, rowIndex)
                // Page views add is_matching as "1" or "0" to the same position map used for
                // clicks.
                MapUtils.put(reportMap, "is_matching", if (isCanPrivateCall) "1" else "0")

                ServiceCenter2.getService(INewReportModule::class.java)
                    .eventWithRef("pageview/position", getReportInfo(userRecItem), reportMap)
            }

            override fun onReportHeartLinkClick(userRecItem: UserRecItem, receptionistUid: Long) {
                ServiceCenter2.getService(INewReportModule::class.java)
                    .eventWithRef(
                        "click/chat_matching_entrance",
                        getHeartLinkReportInfo(userRecItem),
                        getHeartLinkReportMap(receptionistUid)
                    )
            }

            private fun getHeartLinkReportInfo(userRecItem: UserRecItem): RefInfo {
                val titleIndex: Int = getTitleIndex()
                var index = ListUtils.indexOf(subscribeList, userRecItem)
                // Turns a list position into a position within the live section by dropping the
                // title and every entry before it. Example: title at 0 and room at 3 give index 2.
                // With no title, or a room not found (-1), the raw index is kept.
                if (titleIndex in 0..<index) {
                    index = index - (titleIndex + 1)
                }

                val contentType =
                    if (userRecItem.iViewType == 14) "猜你喜欢" else "正在直播"
                // The location path adds an entrance suffix, so heart-link clicks are reported
                // apart from the plain position refs built in getReportInfo.
                val view = RefManager.getInstance().getViewRefWithLocation(
                    mUseCaseHub?.requireListView(), "$contentType/index$index/心动连线入口"
                )
                RefManager.getInstance().markChangePage(view)
                return view
            }

            private fun getHeartLinkReportMap(receptionistUid: Long): MutableMap<String, String?> {
                val map = HashMap<String, String?>()
                MapUtils.put(map, "anchor_uid", receptionistUid.toString())
                return map
            }

            // Uses the same position rule as getHeartLinkReportInfo without the entrance suffix.
            // The returned ref is also marked as a page change.
            private fun getReportInfo(userRecItem: UserRecItem): RefInfo {
                val titleIndex: Int = getTitleIndex()
                var index = ListUtils.indexOf(subscribeList, userRecItem)
                if (titleIndex in 0..<index) {
                    index = index - (titleIndex + 1)
                }

                val contentType =
                    if (userRecItem.iViewType == 14) "猜你喜欢" else "正在直播"
                val view = RefManager.getInstance().getViewRefWithLocation(
                    mUseCaseHub?.requireListView(), "$contentType/index$index"
                )
                RefManager.getInstance().markChangePage(view)
                return view
            }

            // Builds the parameter map shared by click and page-view reports for one room.
            private fun getReportMap(
                userRecItem: UserRecItem,
                rowIndex: Int
            ): MutableMap<String, String?> {
                val map = HashMap<String, String?>()
                MapUtils.put(map, "module_name", "is_online")

                val contentType =
                    if (userRecItem.iViewType == 14) "guesslike" else "subscribe"

                MapUtils.put(map, "anchor_status", "1")
                MapUtils.put(map, "anchor_uid", userRecItem.lUid.toString())
                val titleIndex: Int = getTitleIndex()
                // Uses the same live-section position rule as the ref builders above.
                var index = ListUtils.indexOf(subscribeList, userRecItem)
                if (titleIndex in 0..<index) {
                    index = index - (titleIndex + 1)
                }
                MapUtils.put(map, "position", index.toString())

                MapUtils.put(map, "card_type", "live")
                MapUtils.put(map, "traceid", userRecItem.sTraceId)
                MapUtils.put(map, "content_type", contentType)
                MapUtils.put(map, "gid", userRecItem.iGameId)
                MapUtils.put(map, "entrance", "订阅")
                MapUtils.put(map, "navi", "正在直播")
                MapUtils.put(map, "ithemetype", 6)
                //数字栅格的位置编号
                MapUtils.put(map, "region_index", rowIndex + 1)
                //角标反馈
                val cornerMarks = userRecItem.vCornerMarks
                // Each corner mark is sent under "ipos" plus its position. reason keeps the text
                // of the last mark at position 6 that has no action. Example: marks (2, "a") and
                // (6, "b", no action) give ipos2=a, ipos6=b and reason=b.
                var reason = ""
                if (cornerMarks != null) {
                    for (elem in cornerMarks) {
                        MapUtils.put(map, "ipos" + elem.iPos, elem.sText)
                        if (elem.iPos == 6 && FP.empty(elem.sAction)) {
                            reason = elem.sText ?: ""
                        }
                    }
                }
                MapUtils.put(map, "reason", reason)
                return map
            }
        }
    }

    /**
     * Binds whichever event buildLiveAndRecommendComponentEvent last stored, so lines built before
     * the first refresh get the default event.
     */
    private fun buildLiveItem(
        datum: UserRecItem,
        privilegeNoticeElem: PrivilegeNoticeElem?
    ): LineItem<LiveAndRecommendComponent.ViewObject, LiveAndRecommendComponent.LineEvent> {
        return LineItemBuilder<LiveAndRecommendComponent.ViewObject, LiveAndRecommendComponent.LineEvent>()
            .setViewObject(
                LiveAndRecommendComponent.ViewObject(
                    datum, privilegeNoticeElem
                )
            )
            .setLineViewType(LiveAndRecommendComponent::class.java)
            .setLineEvent(liveAndRecommendComponentEvent)
            .build()
    }

    /**
     * Assembles, in order: the tip line when there are no live rooms, the live label, the live
     * lines, the offline label and the offline lines. Both labels are also stored in the store. It
     * reads the bundle and title fields of the last refresh, so order changes reuse those counts.
     */
    private fun buildLineItemsByOrder(
        livingLineItems: ArrayList<LineItem<out Parcelable, out ItemClickCallback>>,
        unLivingLineItems: ArrayList<LineItem<Reg, out ItemClickCallback>>
    ): ArrayList<LineItem<out Parcelable, out ItemClickCallback>> {
        val lineItems = ArrayList<LineItem<out Parcelable, out ItemClickCallback>>()

        if (noLiveBundle != null) {
            ListUtils.add(lineItems, buildNoLiveItem(noLiveBundle!!))
        }

        if (liveTitleVO != null) {
            val item = buildLiveLabelItem(liveTitleVO!!.numCount, liveTitleVO!!.masterExists)
            mDataStore.mLivingLabelItem = item
            ListUtils.add(lineItems, item)
        }

        // Reorders the passed list in place; on order changes that list is the store's shown
        // living list.
        reOrderRecommendLivingItem(livingLineItems)

        ListUtils.addAll(lineItems, livingLineItems, false)

        if (unLiveTitleVO != null) {
            val item = buildUnLivingLabelItem(
                unLiveTitleVO!!.numCount,
                unLiveTitleVO!!.masterExists
            )
            mDataStore.mUnLivingLabelItem = item
            ListUtils.add(lineItems, item)
        }

        ListUtils.addAll(lineItems, unLivingLineItems, false)
        return lineItems
    }

    /**
     * The first iViewType 14 line is moved to position 1, or to the end when fewer lines remain.
     * Any further iViewType 14 lines stay where they are.
     */
    private fun reOrderRecommendLivingItem(livingLineItems: java.util.ArrayList<LineItem<out Parcelable, out ItemClickCallback>>) {
        // 1.找到神推荐的Item
        // 2.移除并重新插入到listItems中
        var recommendLiveItem: LineItem<out Parcelable, out ItemClickCallback>? = null
        // Walks the list with a removing iterator, so the first recommended line is taken out
        // without skipping elements.
        val iterator = ListUtils.iterator(livingLineItems)
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.lineItem == null) {
                continue
            }
            // The cast expects lines built by buildLiveItem. Lines with no view object are
            // skipped.
            val viewObject = item.lineItem as LiveAndRecommendComponent.ViewObject?
            if (viewObject?.userRecItem?.iViewType != 14) {
                continue
            }
            if (recommendLiveItem == null) {
                recommendLiveItem = item
                iterator.remove()
            }
        }
        // Example: [A, B, R, C], where R has iViewType 14, becomes [A, R, B, C]. A list holding
        // only R is emptied, and R goes back in at position 0.
        if (recommendLiveItem != null) {
            ListUtils.add(livingLineItems, minOf(1, livingLineItems.size), recommendLiveItem)
        }
    }

    /**
     * Default event until the first refresh replaces it; buildLiveItem reads it.
     */
    private var liveAndRecommendComponentEvent: LiveAndRecommendComponent.LineEvent =
        LiveAndRecommendComponent.LineEvent()

    /**
     * Builds a label of type 1 whose title is formatted with the live count. With a positive
     * count, it gets an action icon and a text chosen by the living order. Order 1 has its own
     * text, order 2 uses the accompany text only when accompany is true, and any other order keeps
     * the default. A zero count gives a label with no action.
     */
    private fun buildLiveLabelItem(
        numCount: Int,
        accompany: Boolean
    ): LineItem<TitleListComponent.LabelBean, TitleListComponent.OtherOperaLineEvent> {
        val builder = TitleListComponent.LabelBean.LabelBeanBuilder()
        builder.setTitle(BaseApp.gContext.getString(2131825978, numCount))
        builder.setType(1)

        if (numCount > 0) {
            val order = SubscribeConfig.getLivingSubscribeOrder()

            var actionText = BaseApp.gContext.getString(2131824254)
            if (order == 1) {
                actionText = BaseApp.gContext.getString(2131824253)
            } else if (order == 2 && accompany) {
                actionText = BaseApp.gContext.getString(2131825995)
            }

            builder.setActionIconRes(2131235242)
            builder.setActionText(actionText)
        }

        val labelBean = builder.build()

        val lineItem = LineItemFactory.buildLineItemWithCode(
            TitleListComponent::class.java.name,
            2,
            labelBean
        )
        // The title event comes from setTitleLineEvent and is read at build time.
        lineItem.setLineEvent(mTitleLineEvent)
        return lineItem
    }

    /**
     * Same rules as buildLiveLabelItem, applied to the offline section: type 2, its own title and
     * texts, and the offline order. Order 2 shares the accompany text with the live label.
     */
    private fun buildUnLivingLabelItem(
        numCount: Int,
        accompany: Boolean
    ): LineItem<TitleListComponent.LabelBean, TitleListComponent.OtherOperaLineEvent> {
        val builder = TitleListComponent.LabelBean.LabelBeanBuilder()
        builder.setTitle(BaseApp.gContext.getString(2131826010, numCount))
        builder.setType(2)

        if (numCount > 0) {
            val order = SubscribeConfig.getUnLivingSubscribeOrder()

            var actionText = BaseApp.gContext.getString(2131826502)
            if (order == 1) {
                actionText = BaseApp.gContext.getString(2131826501)
            } else if (order == 2 && accompany) {
                actionText = BaseApp.gContext.getString(2131825995)
            }

            builder.setActionIconRes(2131235242)
            builder.setActionText(actionText)
        }

        val labelBean = builder.build()

        val lineItem = LineItemFactory.buildLineItemWithCode(
            TitleListComponent::class.java.name,
            2,
            labelBean
        )
        lineItem.setLineEvent(mTitleLineEvent)
        return lineItem
    }


    /**
     * Wraps the tip bundle from handleNewSubscribeData in an empty-state line.
     */
    private fun buildNoLiveItem(bundle: Bundle): LineItem<EmptyComponent.ViewObject, Any> {
        return LineItemBuilder<EmptyComponent.ViewObject, Any>()
            .setLineViewType(EmptyComponent::class.java)
            .setViewObject(EmptyComponent.ViewObject(bundle))
            .build()
    }

    /**
     * Must be set before a refresh for the label lines to carry it; labels already built keep the
     * old value.
     */
    fun setTitleLineEvent(mTitleLineEvent: TitleListComponent.OtherOperaLineEvent?) {
        this.mTitleLineEvent = mTitleLineEvent
    }

    /**
     * Saves a new living order and rebuilds only the living lines from the store; the offline
     * lines are taken as already shown. Calling it with the current order does nothing.
     */
    fun updateLivingItemOrder(order: Int) {
        if (SubscribeConfig.getLivingSubscribeOrder() == order) {
            return
        }
        SubscribeConfig.setLivingSubscribeOrder(order)

        val resLiveItem = transformLiveItem(getLivingItems(order))

        mDataStore.updateCurShowLivingItems(resLiveItem)

        mUseCaseHub?.mergeSubscribeListData(
            buildLineItemsByOrder(
                mDataStore.curShowLivingItems,
                mDataStore.curShowUnLivingItems
            ), false
        )
    }

    /**
     * Order 2 with extra info present sorts by accompany, and a null map there gives no rows. Any
     * other order, including 2 without extra info, uses the plain store list with a flag that is
     * true only for order 0.
     */
    private fun getLivingItems(subscribeOrder: Int): List<UserRecItem> {
        return if (subscribeOrder == 2 && isMasterExists()) {
            //特殊排序
            mDataStore.mExtraInfo?.let {
                mDataStore.getLivingItemsByAccompany(it)
            } ?: listOf()
        } else {
            mDataStore.getLivingItems(subscribeOrder == 0)
        }
    }

    /**
     * Mirror of updateLivingItemOrder for the offline section; the shown living lines are reused
     * from the store.
     */
    fun updateUnLivingItemOrder(order: Int) {
        if (SubscribeConfig.getUnLivingSubscribeOrder() == order) {
            return
        }
        SubscribeConfig.setUnLivingSubscribeOrder(order)

        val unLivingItemsX = getUnLivingItems(order)
        mDataStore.updateCurShowUnLivingItem(unLivingItemsX)

        //排序一下更新
        val newSubscribeList = buildLineItemsByOrder(
            mDataStore.curShowLivingItems,
            mDataStore.curShowUnLivingItems
        )
        mUseCaseHub?.mergeSubscribeListData(newSubscribeList, false)
    }

    private fun getUnLivingItems(selectOrder: Int): ArrayList<LineItem<Reg, out ItemClickCallback>> {
        // Order 2 needs extra info; otherwise the flag passed to the store is true only for order
        // 0.
        return if (selectOrder == 2 && isMasterExists()) {
            //特殊排序
            mDataStore.unLivingItemsByAccompany
        } else {
            mDataStore.getUnLivingItems(selectOrder == 0)
        }
    }


    /**
     * These getters read through to the store, so they reflect its last update by any of its
     * users.
     */
    val extraInfo: Map<Long, SubscriberExtraInfo>?
        get() = mDataStore.mExtraInfo

    val originalUnLivingItems: List<LineItem<Reg, out ItemClickCallback>>
        get() = mDataStore.originalUnLivingItems

    companion object {
        const val TAG = "NewSubscribeListUseCase"
    }
}
