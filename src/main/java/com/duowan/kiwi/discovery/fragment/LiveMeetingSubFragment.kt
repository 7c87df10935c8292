/*
 * Shows a recommendation list in a pull-to-refresh RecyclerView for one filter tag. newInstance
 * packs the game id, filter tag, optional response and optional union id into the fragment
 * arguments, and onCreate copies them into fields. initView then builds the adapter chain,
 * attaches a header only when the tag id is non-empty, and hands the stored fields to the
 * presenter's loadData. refresh and getSpecialKey both go through the same presenter and tag id.
 */
package com.duowan.kiwi.discovery.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.duowan.HUYA.FilterTag
import com.duowan.HUYA.UserRecListRsp
import com.dallevex.mtp.utils.FP
import com.duowan.kiwi.discovery.impl.R
import com.duowan.kiwi.listline.BaseRecycFragment
import com.duowan.kiwi.inputbar.impl.punchline.HeaderAndFooterRecyclerViewAdapter
import ryxq.LiveMeetingSubPresenter
import ryxq.ListLineParams
import ryxq.VideoDetailAdapter

class LiveMeetingSubFragment : BaseRecycFragment() {

    private var mUserRecListRsp: UserRecListRsp? = null
    private var mCurrentFilterTag: FilterTag? = null
    /**
     * Stays 0 when the three-argument newInstance is used, because Bundle.getLong returns 0 for an
     * absent key.
     */
    private var mUnionId: Long = 0
    private var mGameId: Int = 0
    /**
     * An empty string means no tag was supplied. It decides whether a header is attached and what
     * suffix getSpecialKey adds.
     */
    private var mFilterTagId: String = ""

    override fun getContentViewId(): Int = R.layout.pull_recyclerview_list_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertions throw if the fragment is created without arguments. Both
        // newInstance overloads always set them.
        mCurrentFilterTag = arguments!!.getParcelable(ARGS_KEY_FILTER_TAG)
        mUserRecListRsp = arguments!!.getParcelable(ARGS_KEY_USER_REC)
        mUnionId = arguments?.getLong(ARGS_KEY_UNION_ID) ?: 0L
        mGameId = arguments!!.getInt(ARGS_KEY_GAME_ID)

        if (mCurrentFilterTag != null) {
            mFilterTagId = mCurrentFilterTag!!.sId
        }
    }

    override fun createPresenter() {
        mPresenter = LiveMeetingSubPresenter(this)
        val args = arguments
        val bundle :Bundle = Bundle()
        // The presenter gets a new empty Bundle, so nothing reaches it here. The real load
        // parameters arrive later through loadData in initView.
        mPresenter.initData(bundle)
    }

    // Reuses the current presenter when it is a LiveMeetingSubPresenter, otherwise creates a new one
    private fun getLivingMeetingPresenter(): LiveMeetingSubPresenter {
        return (mPresenter as? LiveMeetingSubPresenter) ?: LiveMeetingSubPresenter(this)
    }
    override fun initView() {
        mPullRecyclerView.get().layoutManager = LinearLayoutManager(activity)

        // The anonymous subclass supplies fixed list-line parameters: empty description and icon,
        // a fixed title pair and line value 7.
        mAdapter = object : VideoDetailAdapter(activity, mutableListOf()) {
            override fun createListLineParams(): ListLineParams {
                return ListLineParams.Builder()
                                .setDesc("")
                                .setIcon(0)
                                .setIconUrl("")
                                .setTitle("发现")
                                .setSubTitle("交友")
                                .setLine(7)
                                .createListLineParam()
            }
        }
        // The adapter is wrapped so a header can be added. The wrapper, not mAdapter, becomes the
        // RecyclerView's adapter.
        mWrapperAdapter = HeaderAndFooterRecyclerViewAdapter(mAdapter as RecyclerView.Adapter<*>)
        mPullRecyclerView.get().adapter = mWrapperAdapter
        // For example, a tag whose sId is "" gets no header.
        if (!FP.empty(mFilterTagId)) {
            attachHeaderAdapter(mWrapperAdapter)
        }
        initRefresh()

        // Each scroll is forwarded to mOnScrollListener, and only when one has been set.
        mPullRecyclerView.get().addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mOnScrollListener?.onScrolled(recyclerView, dx, dy)
            }
        })
        // Loading is started last, after the layout manager, adapters and refresh are in place.
        getLivingMeetingPresenter().loadData(mGameId, mUserRecListRsp, mCurrentFilterTag, mUnionId)
    }

    override fun onVisibleToUser() {
        super.onVisibleToUser()
    }

    fun refresh() {
        getLivingMeetingPresenter().refresh()
    }

    /**
     * For example, base key "k" and tag id "12" give "k12", so each filter tag yields a distinct
     * key.
     */
    override fun getSpecialKey(): String = super.getSpecialKey() + mFilterTagId

    companion object {
        private val ARGS_KEY_USER_REC = "args_key_user_rec"
        private val ARGS_KEY_FILTER_TAG = "args_key_filter_tag"
        private val ARGS_KEY_GAME_ID = "args_key_game_id"
        private val ARGS_KEY_UNION_ID = "args_key_union_id"

        /**
         * The union id is not stored here, so onCreate reads it back as 0.
         */
        fun newInstance(gameId: Int, filterTag: FilterTag, userRecListRsp: UserRecListRsp?): LiveMeetingSubFragment {
            val bundle = Bundle().apply {
                putParcelable(ARGS_KEY_USER_REC, userRecListRsp)
                putParcelable(ARGS_KEY_FILTER_TAG, filterTag)
                putInt(ARGS_KEY_GAME_ID, gameId)
            }

            return LiveMeetingSubFragment().apply {
                arguments = bundle
            }
        }

        fun newInstance(gameId: Int, filterTag: FilterTag, userRecListRsp: UserRecListRsp?, unionId: Long): LiveMeetingSubFragment {
            val bundle = Bundle().apply {
                putParcelable(ARGS_KEY_USER_REC, userRecListRsp)
                putParcelable(ARGS_KEY_FILTER_TAG, filterTag)
                putInt(ARGS_KEY_GAME_ID, gameId)
                putLong(ARGS_KEY_UNION_ID, unionId)
            }

            return LiveMeetingSubFragment().apply {
                arguments = bundle
            }
        }
    }
}
