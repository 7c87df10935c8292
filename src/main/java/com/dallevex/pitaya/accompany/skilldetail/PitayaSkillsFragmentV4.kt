/*
 * Loads one user's skills, pairs each with its discount entry and shows them in a vertical list,
 * switching the page among loading, content, empty and network-error states. Loading starts from
 * three places: view creation, a pager refresh call and the event-bus network-available event. The
 * fragment is registered with the event bus only between onViewCreated and onDestroyView. The user
 * id is read from the host activity's intent first, then from the fragment arguments. goOrder
 * starts ordering one skill and is refused on the user's own page.
 */
package com.dallevex.pitaya.accompany.skilldetail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.HUYA.ACDiscountAvailableList
import com.duowan.HUYA.ACGetMasterSkillPageRsp
import com.duowan.HUYA.AccompanyMasterSkillDetail
import com.duowan.HUYA.OrderSource
import com.duowan.ark.ArkProperties
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.accompany.api.AccompanyRouter
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.kiwi.kotlinext.argument
import com.duowan.kiwi.listframe.RefreshListener
import com.duowan.kiwi.listframe.feature.RefreshFeature
import com.duowan.kiwi.listframe.scheme.viewpager.IViewPagerRefreshListener
import com.dallevex.pitaya.accompany.masterskill.model.PitayaMasterSkillRepo
import com.dallevex.pitaya.mvp.status.content
import com.dallevex.pitaya.mvp.status.empty
import com.dallevex.pitaya.mvp.status.loading
import com.dallevex.pitaya.mvp.status.netError
import com.dallevex.pitaya.ui.status.PageStatusTransformer
import androidx.fragment.app.Fragment
import com.dallevex.pitaya.mvp.rx.bindLifecycle
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import io.reactivex.android.schedulers.AndroidSchedulers
import app.core.BundleKeys
import app.core.MapUtils
import app.core.ServiceCenter2

class PitayaSkillsFragmentV4 : Fragment(), IViewPagerRefreshListener {
    /**
     * Computed again on every read: intent extra "userId" first, and if that gives 0, the "uid"
     * argument; 0 when neither is set.
     */
    private val mUserId: Long
        get() {
            var userId = activity?.intent
                    ?.getLongExtra("userId", 0L) ?: 0L
            if (userId == 0L) {
                userId = arguments?.getLong("uid") ?: 0L
            }
            return userId
        }

    @OrderSource
    private val orderSource by argument(BundleKeys.KEY_SRC_TYPE, 302)

    private var mAdapter: SkillsAdapterV4? = null
    /**
     * 默认列表状态控制器
     */
    var mStatusController: PageStatusTransformer? = null

    override fun setRefreshFeature(refreshFeature: RefreshFeature?) {

    }


    override fun onPageFocusAcquire() {

    }

    override fun onPageFocusLose() {
    }

    /**
     * Every refresh mode and origin triggers the same full reload.
     */
    override fun startRefresh(refreshMode: RefreshListener.RefreshMode?, refreshOrigin: RefreshListener.RefreshOrigin?) {
        asyncLoadDraftsAndUpdateUI()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? { // 布局
        return inflater.inflate(R.layout.pitaya_mysac_skills_fragment, container, false)
    }

    /**
     * Shows the loading state first so the error page is replaced while the reload runs.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onNetworkAvailable(set: ArkProperties.NetworkAvailableSet<Boolean>?) {
        updateStatus("internal_status_loading")
        asyncLoadDraftsAndUpdateUI()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Registered after initView, so an event never finds mStatusController still null.
        ArkUtils.register(this)
        asyncLoadDraftsAndUpdateUI()
    }

    override fun onDestroyView() {
        ArkUtils.unregister(this)
        super.onDestroyView()
    }

    @SuppressLint("CheckResult")
    private fun asyncLoadDraftsAndUpdateUI() {
        // Offline: show the error page without making a request.
        val networkAvailable = ArkUtils.networkAvailable()
        if (!networkAvailable) {
            updateStatus("internal_status_network_error")
            return
        }
        // Each skill is paired with mDiscount looked up by its tBase iId, or 0 when tBase is
        // missing; a skill whose id has no key gets null. A null profile or skill list gives an
        // empty list, which shows the empty page.
        PitayaMasterSkillRepo.getSkillStatus(mUserId)
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(this)
                .subscribe({ masterSkillPageRsp: ACGetMasterSkillPageRsp ->
                    val skills = masterSkillPageRsp.tProfile?.vSkill?.map { skill ->
                        skill to masterSkillPageRsp.mDiscount?.get(skill.tBase?.iId ?: 0)
                    } ?: emptyList()
                    onLoadSkillsDone(skills)
                }, { e ->
                    KLog.error(TAG, e)
                    // Any request failure is shown as a network error.
                    updateStatus("internal_status_network_error")
                })
    }

    private fun onLoadSkillsDone(skills: List<Pair<AccompanyMasterSkillDetail, ACDiscountAvailableList?>>) {
        if (skills.isEmpty()) {
            updateStatus("internal_status_empty")
            return
        }
        // The adapter is null only before initView; the content state is set either way.
        val adapter = mAdapter
        if (adapter != null) {
            // The own-page flag is worked out again on each load and handed to the adapter before
            // its data changes.
            adapter.setIsSelfModule(isSelf)
            adapter.skills = skills
            adapter.notifyDataSetChanged()
        }
        updateStatus("internal_status_content_view")
    }

    /**
     * 初始化View
     */
    private fun initView() {
        mAdapter = SkillsAdapterV4(this, activity)
        // view!! needs onCreateView to have returned a view; this runs from onViewCreated.
        val mRecyclerView = view!!.findViewById<RecyclerView>(R.id.rv_list)
        mRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        mRecyclerView.adapter = mAdapter
        // The extra decoration is added only when viewing another user's skills.
        if (!isSelf) {
            mRecyclerView.addItemDecoration(LastSkillDecoration())
        }
        // The controller wraps rv_list and is given the four states it can switch to.
        mStatusController = PageStatusTransformer.newInstance(view!!.findViewById<View>(R.id.rv_list)) {
            loading(null, true)
            content()
            empty(getString(R.string.pitaya_page_empty), true)
            netError(getString(R.string.pitaya_page_non_net), true)
        }
    }

    /**
     * 处理当前显示结果
     *
     * @param status String
     */
    private fun updateStatus(status: String) {
        // Does nothing until initView has created the controller.
        mStatusController?.transform(status)
    }

    /**
     * 是否是自己
     *
     * @return Boolean
     */
    private val isSelf: Boolean
        get() = mUserId == ServiceCenter2.getService(ILoginModule::class.java).getUid()

    /**
     * 上报点击埋点并跳转下单
     */
    fun goOrder(data: AccompanyMasterSkillDetail) {
        // Ordering your own skill only shows a toast; nothing is reported or opened.
        if (isSelf) {
            ToastUtil.showToastResId(R.string.pitaya_order_self)
            return
        }
        val maps = HashMap<String?, String?>()
        // The label is the skill name, or an empty string when the skill has no base info.
        MapUtils.put(maps, "label", data.tBase?.sName ?: "")
        ServiceCenter2.getService(IReportModule::class.java).eventWithProps("usr/click/orderbtn/otherhome", maps)
        AccompanyRouter.startPayActivity(activity,
                mUserId,
                data.tBase?.iId ?: 0,
                orderSource,
                "")
    }

    companion object {
        /**
         * Tag for error logs written by this fragment.
         */
        const val TAG = "SkillsFragment"

    }
}
