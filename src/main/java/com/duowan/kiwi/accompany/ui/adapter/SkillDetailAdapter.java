/*
 * Supplies the pager for a skill detail page with a dynamics tab backed by DynamicFragment and an
 * optional comments tab backed by CommentFragment. Both fragments are created lazily with the same
 * argument Bundle. update builds the tab titles once, and updateCommentTitle rewrites the second
 * title with a count. checkTabData inspects both fragments' data to tell the caller which tab has
 * content.
 */
package com.duowan.kiwi.accompany.ui.adapter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import androidx.fragment.app.Fragment;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.accompany.ui.fragments.CommentFragment;
import com.duowan.kiwi.accompany.ui.fragments.DynamicFragment;
import com.duowan.kiwi.listframe.scheme.viewpager.HuyaStatePagerAdapter;
import com.dallevex.mtp.utils.FP;

import java.util.List;

import app.core.ListUtils;
import app.core.TextHolder;

/**
 * 技能详情页面适配器
 */
public class SkillDetailAdapter extends HuyaStatePagerAdapter<TextHolder> {
    public static final String TAG = "SkillDetailAdapter";
    /**
     * Resolved from BaseApp.gContext when the class is first initialised, so the app context must
     * already be set before this adapter class is used.
     */
    public static final String TITLE_DYNAMIC = BaseApp.gContext.getString(R.string.skill_master_newest_dynamic);
    public static final String TITLE_COMMENT = BaseApp.gContext.getString(R.string.skill_master_skill_comment);

    public Bundle mBundle = null;

    /**
     * Cached so getItem returns the same fragment instance for a position each time the pager
     * asks.
     */
    public DynamicFragment mDynamicFragment = null;
    public CommentFragment mCommentFragment = null;

    public SkillDetailAdapter(Fragment fragment, Bundle bundle) {
        super(fragment);
        mBundle = bundle;
    }

    /**
     * 初始化Tab（showComments 为 true 时才添加评论 Tab）
     * @param showComments 是否显示评论Tab
     */
    public void update(boolean showComments) {
        //重复使用时请勿重复添加
        if (!FP.empty(mTabDatas)) {
            return;
        }
        // Tab order is fixed: index 0 is the dynamics tab and index 1, when present, the comments
        // tab, which getItem and updateCommentTitle rely on. Because of the early return above,
        // showComments only matters on the first call that finds no tabs.
        TextHolder dynamicTab = new TextHolder(TITLE_DYNAMIC);
        ListUtils.clear(mTabDatas);
        ListUtils.add(mTabDatas, dynamicTab);

        if (showComments) {
            TextHolder commentTab = new TextHolder(buildCommentTitle(0L));
            ListUtils.add(mTabDatas, commentTab);
        }

        notifyDataSetChanged();
    }

    /**
     * 更新评论数量
     * 注意：只有 Title 为两个时才会更新
     * @param count 评论数量
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public void updateCommentTitle(long count) {
        if (!FP.empty(mTabDatas) && mTabDatas.size() > 1) {
            TextHolder commentTab = ListUtils.get(mTabDatas, 1, null);
            if (commentTab != null) {
                commentTab.text = buildCommentTitle(count);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 生成评论Tab标题
     * @param count 评论数量
     * @return CharSequence
     */
    private CharSequence buildCommentTitle(long count) {
        // TITLE_COMMENT serves as a format pattern for the count. The span then sets everything
        // from index 2 to the end to 14dp, where the true flag means dip, leaving the first two
        // characters at the default size. For a formatted title of length 6, characters 2 to 5 get
        // 14dp.
        String commentTitle = String.format(TITLE_COMMENT, count);
        SpannableString titleStr= new SpannableString(commentTitle);
        titleStr.setSpan(new AbsoluteSizeSpan(14, true), 2, commentTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return titleStr;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Every position other than 0 returns the comments fragment.
        if (position == 0) {//动态
            if (mDynamicFragment == null) {
                mDynamicFragment = new DynamicFragment();
                mDynamicFragment.setArguments(mBundle);
            }
            fragment = mDynamicFragment;
        } else {//评论
            if (mCommentFragment == null) {
                mCommentFragment = new CommentFragment();
                mCommentFragment.setArguments(mBundle);
            }
            fragment = mCommentFragment;
        }
        return fragment;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public CharSequence getPageTitle(int position) {
        // Out-of-range positions give an empty title.
        TextHolder data = ListUtils.get(mTabDatas, position, null);
        return data != null ? data.text : "";
    }

    //检查两个tab的数据：动态页未创建时返回-1，动态无数据而评论有数据时返回1，否则返回0
    public int checkTabData() {
        if (null == mDynamicFragment) {
            return -1;
        }
        if (mCommentFragment == null) {
            return 0;
        }
        List commentList = mCommentFragment.getDataSource();
        if (FP.empty(commentList)) {
            return 0;
        }
        List dynamicList = mDynamicFragment.getDataSource();
        if (dynamicList.size() == 0 && commentList.size() > 0) {
            return 1;
        }
        return 0;
    }
}
