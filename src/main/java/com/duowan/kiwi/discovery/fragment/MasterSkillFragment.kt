/*
 * Shows listings for one filter tag in a pull-to-refresh RecyclerView. The filter tag and union id
 * come in through the arguments built by newInstance and are read in onCreate. initView sets up a
 * wrapped adapter and a conditional header but starts no load itself. The MasterSkillPresenter
 * also supplies filter-popup parameters, and the list is redrawn each time the fragment becomes
 * visible.
 */
package com.duowan.kiwi.discovery.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.duowan.HUYA.FilterTag
import com.dallevex.mtp.utils.FP
import com.duowan.kiwi.accompany.api.entity.IFilterPopupParams
import com.duowan.kiwi.discovery.impl.R
import com.duowan.kiwi.listline.BaseRecycFragment
import com.duowan.kiwi.inputbar.impl.punchline.HeaderAndFooterRecyclerViewAdapter
import ryxq.ListLineParams
import ryxq.MasterSkillPresenter
import ryxq.VideoDetailAdapter

class MasterSkillFragment: BaseRecycFragment(){

    var mFilterTagId: String = ""
    var mUnionId: Long = 0
    /**
     * Assigned in onCreate, before any use by initView.
     */
    private lateinit var mCurrentFilterTag: FilterTag

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // If no tag was passed, a default FilterTag is used, so mFilterTagId takes that object's
        // sId.
        mCurrentFilterTag = args?.getParcelable(ARGS_KEY_FILTER_TAG) ?: FilterTag()
        mFilterTagId = mCurrentFilterTag.sId
        // Bundle.getLong gives 0 when the key is missing.
        mUnionId = arguments?.getLong(ARGS_KEY_UNION_ID) ?: 0L
    }
    override fun createPresenter() {
        mPresenter = MasterSkillPresenter(this)
        val bundle :Bundle = Bundle()
        // The presenter is initialised with an empty Bundle, not the fragment arguments.
        mPresenter.initData(bundle)
    }

    override fun getContentViewId(): Int = R.layout.pull_recyclerview_list_fragment

    override fun initView() {
        mPullRecyclerView.get().layoutManager = LinearLayoutManager(activity)

        mAdapter = object : VideoDetailAdapter(activity, mutableListOf()) {
            override fun createListLineParams(): ListLineParams {
                return ListLineParams.Builder()
                    .setDesc("")
                    .setIcon(0)
                    .setIconUrl("")
                    .setTitle("发现")
                    .setSubTitle("陪玩")
                    .setLine(7)
                    .createListLineParam()
            }
        }
        // Wrapping lets attachHeaderAdapter add a header above the listings.
        mWrapperAdapter = HeaderAndFooterRecyclerViewAdapter(mAdapter as RecyclerView.Adapter<*>)
        mPullRecyclerView.get().adapter = mWrapperAdapter
        // The header is added only for a non-empty tag id.
        if (!FP.empty(mFilterTagId)) {
            attachHeaderAdapter(mWrapperAdapter)
        }
        initRefresh()

        mPullRecyclerView.get().addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mOnScrollListener?.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    fun refresh() {
        // Calls mPresenter directly, so it needs createPresenter to have run first.
        mPresenter.refresh()
    }

    fun getFilterPopupParams(): IFilterPopupParams? {
        // Returns null when the presenter is not a MasterSkillPresenter.
        return (mPresenter as? MasterSkillPresenter)?.getPopupParams()
    }

    /**
     * The tag id is appended to the base key, for example "k" plus "5" gives "k5".
     */
    override fun getSpecialKey(): String = super.getSpecialKey() + mFilterTagId

    override fun onVisibleToUser() {
        super.onVisibleToUser()
        // Rebinds all rows each time the fragment becomes visible again.
        mAdapter.notifyDataSetChanged()
    }

    companion object {
        private const val ARGS_KEY_FILTER_TAG = "args_key_filter_tag"
        private const val ARGS_KEY_UNION_ID = "args_key_union_id"

        fun newInstance(filterTag: FilterTag, unionId: Long): MasterSkillFragment {
            val bundle = Bundle().apply {
                putParcelable(ARGS_KEY_FILTER_TAG, filterTag)
                putLong(ARGS_KEY_UNION_ID, unionId)
            }

            return MasterSkillFragment().apply {
                arguments = bundle
            }
        }
    }
}
