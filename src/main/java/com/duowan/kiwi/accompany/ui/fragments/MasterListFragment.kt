/*
 * Fragment that lists masters for one game, skill and section. newInstance stores these in the
 * arguments, and createPresenter reads them back to build MasterListPresenter. When the presenter
 * reports data done, showMasterList redraws the filter tag row in the container. Confirming a
 * filter in the popup refreshes the presenter and runs showMasterList again, so the tags follow
 * the current popupParams.
 */
package com.duowan.kiwi.accompany.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.kiwi.accompany.api.IAccompanyComponent
import com.duowan.kiwi.accompany.api.listline.MasterFilterEvent
import com.duowan.kiwi.accompany.ui.presenter.MasterListPresenter
import com.duowan.kiwi.listline.BaseRecycFragment
import com.duowan.kiwi.listline.BaseRecycListLineAdapter
import com.duowan.kiwi.inputbar.impl.punchline.HeaderAndFooterRecyclerViewAdapter
import app.core.ClickGuard
import app.core.ServiceCenter2

/**
 * 约玩主播列表
 */
class MasterListFragment : BaseRecycFragment() {

    /**
     * The keys are shared by newInstance when writing the arguments and by createPresenter when
     * reading them.
     */
    companion object {
        const val TAG = "MasterListFragment"
        const val KEY_GAME_ID = "GAME_ID"
        const val KEY_SKILL_ID = "SKILL_ID"
        const val KEY_SECTION_NAME = "SECTION_NAME"
        fun newInstance(gameId: Int, skillId: Int, sectionName: String): MasterListFragment {
            val instance = MasterListFragment()
            instance.arguments = Bundle().apply {
                putInt(KEY_GAME_ID, gameId)
                putInt(KEY_SKILL_ID, skillId)
                putString(KEY_SECTION_NAME, sectionName)
            }
            return instance
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.kiwi_accompany_master_list_fragment
    }

    /**
     * The list adapter starts empty and is wrapped in a header and footer adapter; the wrapper,
     * not the inner adapter, is attached to the view.
     */
    override fun initView() {
        if (ArkValue.debuggable()) KLog.debug(TAG, "[initView] init MasterListFragment")
        mPullRecyclerView.get().layoutManager = LinearLayoutManager(activity)
        // activity!! throws if the fragment is not attached when the view is set up.
        mAdapter = BaseRecycListLineAdapter(activity!!, ArrayList())
        mWrapperAdapter = HeaderAndFooterRecyclerViewAdapter(mAdapter as RecyclerView.Adapter<*>)
        mPullRecyclerView.get().adapter = mWrapperAdapter
        setupLoadMore()
    }

    override fun onVisibleToUser() {
        super.onVisibleToUser()
        if (ArkValue.debuggable()) KLog.debug(TAG, "[onVisibleToUser] show master list")
        // Each time the page becomes visible, every row is rebound.
        mAdapter.notifyDataSetChanged()
    }

    override fun createPresenter() {
        if (ArkValue.debuggable()) KLog.debug(TAG, "[createPresenter] create MasterPresenter")
        // Missing arguments fall back to 0 for the ids and "" for the section name.
        mPresenter = MasterListPresenter(this, arguments?.getInt(KEY_GAME_ID) ?: 0, arguments?.getInt(KEY_SKILL_ID) ?: 0, arguments?.getString(KEY_SECTION_NAME) ?: "", object : MasterListPresenter.MasterListListener {
            override fun onDataRequestDone() {
                showMasterList()
            }
        })
        // The presenter starts from an empty Bundle, so it keeps no saved state from earlier
        // instances.
        mPresenter.onCreate(Bundle())
    }

    private fun showMasterList() {
        /// 显示下拉选项筛选标签
        if (this.getView()?.findViewById<View>(R.id.container) == null) {
            // Without the container view there is nowhere to place the filter tags, so the method
            // logs and returns.
            KLog.error(TAG, "[showMasterList] mContainer == null")
            return
        }
        // The same popupParams object feeds both the tag row and the popup.
        val popupParams = (mPresenter as MasterListPresenter).mPopupParams
        val orderUI = ServiceCenter2.getService(IAccompanyComponent::class.java).orderUI
        orderUI.resetAccompanyFilterTag(this.getView()?.findViewById<FrameLayout>(R.id.container), popupParams, object : MasterFilterEvent() {
            override fun onTabClicked(anchorView: View?, pageType: Int, isShow: Boolean) {
                super.onTabClicked(anchorView, pageType, isShow)
                // A tap within 200 ms of the previous one is dropped, so a double tap opens only
                // one popup.
                if (ClickGuard.isRapidClick(200)) {
                    KLog.info(TAG, "[showMasterList] onTabClicked fast double click duration < 200ms");
                    return;
                }
                ThreadUtils.runOnMainThread {
                    // The confirm lambda refreshes the presenter and redraws the tag row with the
                    // updated params.
                    ServiceCenter2.getService(IAccompanyComponent::class.java).orderUI.showMasterFilterPopup(this@MasterListFragment.activity,
                        popupParams,
                        pageType,
                        { mPresenter.refresh();showMasterList() },
                        this@MasterListFragment.getView()?.findViewById(R.id.container)
                    )
                }
            }
        })
    }
}
