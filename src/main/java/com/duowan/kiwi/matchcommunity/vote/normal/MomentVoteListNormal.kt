/*
 * Lays out a vertical RecyclerView inside a LinearLayout and connects it to a MomentVoteAdapter.
 * setMomentVoteInfo and the click-listener setter pass their data on to the adapter, which does
 * all the binding and voting. The layout itself serves as the adapter's transition root.
 */
package com.duowan.kiwi.matchcommunity.vote.normal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.HUYA.MomentVoteInfo
import com.duowan.kiwi.matchcommunity.vote.MomentVoteView
import com.dallevex.mtp.logwrapper.KLog

class MomentVoteListNormal @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    private val mVoteList: RecyclerView
    private val mVoteAdapter: MomentVoteAdapter
    private var mMomentVoteInfo: MomentVoteInfo? = null
    private var mType = TYPE.NORMAL

    companion object {
        const val TAG = "MomentVoteNormal"
        enum class TYPE {
            NORMAL, FOLDER
        }
    }

    init {
        // Inflates the list layout into this view, so the RecyclerView must be looked up after
        // this call.
        LayoutInflater.from(context).inflate(R.layout.moment_list_normal, this)
        mVoteList = findViewById(R.id.community_moment_vote_list)
        mVoteList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter gets this layout as the root for its bounds animation.
        mVoteAdapter = MomentVoteAdapter(this)
        mVoteList.adapter = mVoteAdapter
        // Stops the list from taking focus.
        mVoteList.isFocusable = false
    }

    fun setMomentVoteInfo(momentVoteInfo: MomentVoteInfo, type: TYPE, lMomId: Long) {
        KLog.info(TAG, "setMomentVoteInfo: $momentVoteInfo")
        mMomentVoteInfo = momentVoteInfo
        mType = type
        // External updates are never animated, and an unchanged info with the same options is
        // ignored by the adapter.
        mVoteAdapter.setMomentVoteInfo(momentVoteInfo, type, lMomId, false)
    }

    fun setOnMomentVoteClickListener(onMomentVoteClickListener: MomentVoteView.OnMomentVoteClickListener) {
        mVoteAdapter.onMomentVoteClickListener = onMomentVoteClickListener
    }
}
