/*
 * Pages the comment section of a moment: it has no pages until mMomentInfo is set and then exactly
 * one, the single CommentListFragment. Assigning mMomentInfo calls notifyDataSetChanged. The
 * custom tab shows a fixed title plus the comment count. The fragment reports list size changes
 * back through a callback that adjusts that count.
 */
package com.dallevex.pitaya.moment.complex

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.astuetz.PagerSlidingTabStrip
import com.duowan.HUYA.MomentInfo
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.base.moment.data.momentAuthorUid
import com.dallevex.pitaya.moment.fragment.CommentListFragment

class ComplexPagerAdapter(fm: FragmentManager, val context: Context) : FragmentStatePagerAdapter(fm),
    PagerSlidingTabStrip.l {

    companion object {
        val TAG = ComplexPagerAdapter::class.java.simpleName
    }

    /**
     * One instance is created up front and returned for every getItem call.
     */
    val commentListFragment: CommentListFragment = CommentListFragment()


    var mMomentInfo: MomentInfo? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    override fun getCount(): Int {
        // A count of 1 occurs only when mMomentInfo is non-null, which the `!!` calls in getItem
        // rely on.
        return if (mMomentInfo == null) 0 else 1
    }

    override fun getCustomTabView(position: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.moment_item_complex_pager_tab, null)
        val title = view.findViewById<TextView>(R.id.title)
        val mCommentTitle = view.findViewById<TextView>(R.id.comment_title)
        title.text = BaseApp.gContext.resources.getString(R.string.moment_str_moved_in)
        mMomentInfo?.run {
            // For example, a count of 0 hides the comment label; a count of 5 formats 5 into the
            // comment string and shows the label.
            if (iCommentCount > 0) {
                val commentTitle = BaseApp.gContext.run {
                    resources.getString(R.string.moment_str_comment_str, iCommentCount)
                }
                mCommentTitle.text = commentTitle
                mCommentTitle.visibility = View.VISIBLE
            } else {
                mCommentTitle.visibility = View.GONE
            }
        } ?: let {
            mCommentTitle.visibility = View.GONE
        }
        return view
    }

    override fun getItem(position: Int): Fragment {
        return commentListFragment.also { fragment ->
            fragment.arguments = Bundle().apply {
                putLong("moment_id", mMomentInfo!!.lMomId)
                putLong("video_author_id", mMomentInfo!!.momentAuthorUid)
                putString("video_author_Name", mMomentInfo!!.sNickName)
            }
            // The reported change is added to the count, so a count of 3 and a change of -1 gives
            // 2, then the adapter is notified.
            fragment.onCommentListSizeChange = {
                mMomentInfo?.run { iCommentCount += it }
                notifyDataSetChanged()
            }
        }
    }


    /**
     * Every tab gets the same weight.
     */
    override fun getCustomTabWeight(position: Int): Float {
        return 1f
    }

}
