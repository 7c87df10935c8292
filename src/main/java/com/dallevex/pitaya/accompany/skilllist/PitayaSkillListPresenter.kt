/*
 * Drives the skill picker: it loads skill data through MasterListRepository, builds a
 * SkillListSorter from it, and emits lists sorted around the last selected skill id, which is
 * stored per user. Which fetch ran last sets useOldStyle, and that flag picks the statistics call
 * on each click. Clicks from SkillItemViewBinderForRecommend go to onSkillItemSelected, which
 * opens the all-skills screen, routes to a search page or follows an ext item's action. Selecting
 * a skill, directly or through the all-skills result, stores its id, re-sorts with the current
 * sorter and pushes the list into skillViewBinder.
 */
package com.dallevex.pitaya.accompany.skilllist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.ui.widget.SingleFragmentActivityV4
import com.dallevex.pitaya.accompany.api.domain.HomeRecommendHeadData
import com.dallevex.pitaya.accompany.api.domain.MasterSkillCategory
import com.dallevex.pitaya.accompany.api.domain.MasterSkillCollection
import com.dallevex.pitaya.accompany.api.domain.MasterSkillExtItem
import com.dallevex.pitaya.accompany.api.domain.MasterSkillItem
import com.dallevex.pitaya.accompany.api.skill.ISkillListPresenter
import com.dallevex.pitaya.accompany.repository.MasterListRepository
import com.dallevex.pitaya.accompany.util.MasterStatistic
import com.dallevex.pitaya.mvp.common.LocalStore
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.annotations.SchedulerSupport
import me.drakeet.multitype.MultiTypeAdapter
import app.core.KRouterCore
import app.core.ListUtils
import app.core.ServiceCenter2
import java.util.concurrent.TimeUnit

class PitayaSkillListPresenter(private val context: Context, private val fragment: Fragment) : ISkillListPresenter {

    // 设置本地持久化技能ID，这样可以保持上次选中的状态，spName为lastSkillId+uid，区分登陆
    private var lastSkillId by LocalStore(key = { "lastSkillId$myUid" }, defaultValue = -1)

    /**
     * A getter, so each read asks the login service again and the store key follows whichever user
     * is logged in at that moment.
     */
    private val myUid: Long
        get() = ServiceCenter2.getService(ILoginModule::class.java).uid

    /**
     * True until fetchHomeOperationItemList is called, and fetchSkills sets it back; only
     * onSkillItemSelected reads it, to choose between clickSkill and clickFunctionSkill.
     */
    private var useOldStyle = true

    /**
     * Replaced on each emission of either fetch; until then, sort and getSkillGroupData run on the
     * no-argument default sorter.
     */
    private var sorter: SkillListSorter = SkillListSorter()

    override val skillItemAdapter: MultiTypeAdapter = MultiTypeAdapter().apply {
        register(
                MasterSkillCategory::class.java,
                SkillItemViewBinderForRecommend(::onSkillItemSelected))
    }

    override val skillViewBinder: SkillsSelectorViewBinder = SkillsSelectorViewBinder(skillItemAdapter)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data == null) return
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK) return
        // The !! throws if a successful result carries no "mItem" extra.
        val mItem: MasterSkillItem = data.getParcelableExtra("mItem")!!
        onSkillItemSorted(mItem)
    }

    @SchedulerSupport("io.reactivex:io")
    override fun fetchHomeOperationItemList(): Observable<HomeRecommendHeadData> {
        // Set when the method is called, while sorter is only replaced once the stream emits.
        useOldStyle = false
        return MasterListRepository.fetchHomeRecommendHotAreaInfo()
                .map { (na, nb, nc, nd, ne) ->
                    val nList = mutableListOf<MasterSkillItem>()
                    na.forEach {
                        // Only MasterSkillItem entries are copied; any other MasterSkillCategory
                        // in the first component is left out of the sortable list.
                        if (it is MasterSkillItem) {
                            ListUtils.add(nList, MasterSkillItem(it.name, it.id, it.icon, it.bigIcon, it.desc, it.level, it.unit, it.gameZone, it.type, it.isSelected, it.config, it.isMaster))
                        }
                    }
                    sorter = SkillListSorter(nList, nb)
                    HomeRecommendHeadData(sorter.sort(lastSkillId), nb, nc, nd, ne)
                }
    }

    @SchedulerSupport("io.reactivex:io")
    override fun fetchSkills(): Observable<MasterSkillCollection> {
        useOldStyle = true
        // Unlike the home fetch, errors here become an empty collection with zero online masters
        // instead of reaching the subscriber.
        return MasterListRepository.fetchSkillFilterInfoWithExt()
            .map { (na, nb, nc, count, nd) ->
                sorter = SkillListSorter(na, nb, nc, nd)
                MasterSkillCollection(
                    skills = sorter.sort(lastSkillId),
                    onlineMasterCount = count
                )
            }
            .onErrorReturnItem(MasterSkillCollection(listOf(), 0))
    }

    private fun onSkillItemSelected(view: View, item: MasterSkillCategory, position: Int) {
        KLog.info(TAG, "onSkillItemSelected item = $item")
        // When loginAlert returns false the click is dropped, so no navigation, re-sort or
        // statistic happens.
        if (!ServiceCenter2.getService(ILoginUI::class.java)
                .loginAlert(fragment.activity, R.string.pitaya_login_alert_for_join_room)) {
            return
        }

        when (item.id) {
            9990 -> {
                // 更多分类，全部技能
                showAllSkill(view)
                // This branch records a statistic only in the new style.
                if (!useOldStyle) MasterStatistic.clickFunctionSkill(item.name, position, item.isMaster)
            }
            else -> {
                when(item) {
                    is MasterSkillItem -> {
                        // 延迟重新排序，先让跳转生效
                        AndroidSchedulers.mainThread().scheduleDirect({
                            onSkillItemSorted(item)
                        }, 200L, TimeUnit.MILLISECONDS)

                        KRouterCore.builderFromString("pitayasearch/searchList")
                            .withString("skill_name", item.name)
                            .withInt("skill_id", item.id)
                            .navigate(context)

                        if (useOldStyle) {
                            MasterStatistic.clickSkill(item.name, position)
                        } else {
                            MasterStatistic.clickFunctionSkill(item.name, position, item.isMaster)
                        }
                    }
                    is MasterSkillExtItem -> {
                        // The ext item's action string is used directly as the route, and a null
                        // name is reported as an empty string.
                        KRouterCore.builderFromString(item.action).navigate(context)
                        MasterStatistic.clickSkillFasterOrder(item.id, item.name ?: "")
                    }
                }
            }
        }
    }

    private fun onSkillItemSorted(item: MasterSkillCategory) {
        // The id is stored before sorting, so the persisted value and the shown list agree, and a
        // later fetch sorts around the same id.
        lastSkillId = item.id
        val newList = sorter.sort(lastSkillId)
        skillViewBinder.updateList(newList)
    }

    private fun showAllSkill(anchorView: View) {
        KLog.info(TAG, "showAllSkill")
        // Launched through the fragment with REQUEST_CODE, so the chosen skill comes back in
        // onActivityResult, which re-sorts the same way as a direct tap.
        fragment.startActivityForResult(
            Intent(anchorView.context, SingleFragmentActivityV4::class.java)
                .putExtra("fragment_class", PitayaSkillListFragment::class.java)
                .putParcelableArrayListExtra("skillGroupData", sorter.getSkillGroupData()),
            REQUEST_CODE
        )
    }

    companion object {
        const val REQUEST_CODE = 1234

        const val TAG = "SkillListPresenter"
    }

}
