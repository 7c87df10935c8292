/*
 * Supplies the tabs of a skill detail pager: update fills the page list once, and getItem matches
 * each position's title against the cached titles to pick the fragment to show. The moment and
 * comment fragments are created on demand and share the same Bundle as arguments, while the
 * contribution fragment comes from the rank-list service. updateCommentTitle later rewrites the
 * second tab's title with a count, and checkTabData reads the created fragments' data sources to
 * choose a tab.
 */
package com.dallevex.pitaya.accompany.skilldetail

import android.app.Fragment
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import com.duowan.ark.app.BaseApp
import com.dallevex.mtp.utils.FP
import com.duowan.kiwi.accompany.impl.R
import com.duowan.kiwi.accompany.ui.fragments.CommentFragment
import com.duowan.kiwi.accompany.ui.fragments.DynamicFragment
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.listframe.scheme.viewpager.HuyaStatePagerAdapter
import com.duowan.kiwi.ranklist.api.IHYLiveRankListComponent
import app.core.ListUtils
import ryxq.PageItem
import app.core.ServiceCenter2

/**
 * Function: 技能详情页的分页Adapter
 */
class PitayaSkillDetailAdapter(fragment: Fragment, bundle: Bundle) : HuyaStatePagerAdapter<PageItem>(fragment) {

    private val mBundle: Bundle? = bundle

    /**
     * Created once and reused for every later getItem call on its tab, so the pager always gets
     * the same instance.
     */
    private var mDynamicFragment: DynamicFragment? = null

    private var mCommentFragment: CommentFragment? = null

    private var mContributionFragment: Fragment? = null

    override fun getPageTitle(position: Int): CharSequence? {
        return pages[position].title
    }

    override fun getItem(position: Int): Fragment {
        // Titles are compared by equality; the comment title is a SpannableString, so it matches
        // neither constant and falls through to the last branch.
        if (TITLE_DYNAMIC == getPageTitle(position)) {
            if (mDynamicFragment == null) {
                mDynamicFragment = PitayaMomentFragment()
                mDynamicFragment!!.arguments = mBundle
            }
            return mDynamicFragment!!
        } else if (TITLE_CONTRIBUTION == getPageTitle(position)) {
            if (mContributionFragment == null) {
                // A missing Bundle gives 0 for both ids, and Bundle getters also return 0 for
                // absent keys.
                val masterId = mBundle?.getLong("masterId") ?: 0L
                val skillId = mBundle?.getInt("skillId") ?: 0
                mContributionFragment = ServiceCenter2.getService(IHYLiveRankListComponent::class.java).ui
                        .createContributionFragment(masterId, skillId)
            }
            return mContributionFragment!!
        } else {
            if (mCommentFragment == null) {
                mCommentFragment = PitayaCommentFragment()
                mCommentFragment!!.arguments = mBundle
            }
            return mCommentFragment!!
        }
    }

    override fun getTag(): String {
        return TAG
    }

    fun update(showComment: Boolean) {
        // The list is only built while empty, so later calls leave the tabs as they are.
        if (!FP.empty(pages)) {
            return
        }
        val dynamicPage = PageItem(TITLE_DYNAMIC)
        pages.clear()
        pages.add(dynamicPage)
        // The comment tab starts with a count of 0 and stays at index 1, which updateCommentTitle
        // and checkTabData rely on.
        val commentPage = PageItem(buildCommentTitle(0))
        pages.add(commentPage)
        // The third tab is added only when the login component's pitaya() is true, giving two or
        // three pages.
        if (ServiceCenter2.getService(ILoginComponent::class.java).pitaya()) {
            val contributionPage = PageItem(TITLE_CONTRIBUTION)
            pages.add(contributionPage)
        }
        notifyDataSetChanged()
    }

    private fun buildCommentTitle(commentCount: Long): CharSequence {
        val count = String.format(TITLE_COMMENT, commentCount)
        val spannableString = SpannableString(count)
        // The size span covers characters from index 2 to the end; for a formatted string of
        // length 6 it styles indices 2 to 5 at 14 dip.
        spannableString.setSpan(AbsoluteSizeSpan(14, true), 2, count.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    fun updateCommentTitle(commentCount: Long) {
        // At least two pages are needed before index 1 exists to rename.
        if (FP.empty(pages) || pages.size <= 1) {
            return
        }
        val commentPage = ListUtils.get(pages, 1, null)
        commentPage?.title = buildCommentTitle(commentCount)
        notifyDataSetChanged()
    }

    /**
     * Returns -1 before the moment fragment exists and 0 when the comment fragment is missing or
     * has no data.
     */
    fun checkTabData(): Int {
        val dynamic = mDynamicFragment ?: return -1
        val comment = mCommentFragment ?: return 0
        val commentList = comment.dataSource
        if (FP.empty(commentList)) {
            return 0
        }
        // 1 is the position of the comment tab, chosen only when the moment list is empty but
        // comments exist.
        return if (dynamic.dataSource.size == 0 && commentList.size > 0) {
            1
        } else {
            0
        }
    }

    companion object {
        private var TAG = "SkillDetailAdapter"

        /**
         * Resolved once from the application context when the companion is first used.
         */
        private val TITLE_DYNAMIC = BaseApp.gContext.getString(R.string.skill_detail_dynamic)

        private val TITLE_COMMENT = BaseApp.gContext.getString(R.string.skill_detail_comment)

        private val TITLE_CONTRIBUTION = BaseApp.gContext.getString(R.string.skill_detail_contribution)
    }
}
