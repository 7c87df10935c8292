/*
 * Drives a marquee switcher that rotates short rank texts for an FM room, in one of two modes set
 * by the last update received. updatePopularityInfo switches to contribution mode and fills the
 * popularity item. onHourRankChanged switches to accompany mode and fills the hour rank and gap
 * items. Both rebuild the switcher through updateSwitcherTextList, except when the hour rank
 * response is null. reset clears the beans and hides the arrow until the next rebuild.
 */
package com.duowan.kiwi.fm.rank;

import android.view.View;

import com.duowan.HUYA.ACGetRoomHourRankRsp;
import com.duowan.HUYA.ACRoomHourRankItem;
import com.duowan.HUYA.ContributionPresenterRsp;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.R;
import com.duowan.kiwi.ranklist.api.MobileLiveRankHelper;
import com.duowan.kiwi.ranklist.api.entrance.HourRankEntrance;
import com.duowan.kiwi.ranklist.api.entrance.MarqueeViewSwitcher;
import com.duowan.kiwi.ranklist.api.entrance.SwitcherItemBean;

import java.util.ArrayList;

import app.core.ListUtils;
import app.core.MapUtils;

public class FMRankEntrance extends HourRankEntrance<FMRankEntrancePresenter> {
    public OnEntranceClickListener mListener;
    public View mArrow;
    /**
     * Text and left icon for the popularity item, which is listed only outside accompany mode.
     */
    public SwitcherItemBean mPopularityItemBean = new SwitcherItemBean<>();
    /**
     * Set true by an hour rank response and false by a contribution response. It decides whether
     * the popularity item is listed and which rank wording is used.
     */
    public boolean mIsAccompany;
    public static final String KEY_POPULARITY = "Popularity";

    public interface OnEntranceClickListener {

        public void onClick();
    }

    public FMRankEntrance(View root) {
        super(root);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void findView(View root) {
        mArrow = root.findViewById(R.id.iv_arrow);
        mHourRankEntrance = (MarqueeViewSwitcher) root.findViewById(R.id.fm_presenter_info_id);
    }

    @Override
    public int getContainerId() {
        return R.id.fm_presenter_info_id;
    }

    public void setListener(OnEntranceClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onEntranceClick(View view) {
        // Assumes setListener was called first; with no listener set, a click throws a
        // NullPointerException.
        mListener.onClick();
    }

    @Override
    public void reset() {
        super.reset();
        mPopularityItemBean.reset();
        // The arrow stays hidden until updateSwitcherTextList shows it again.
        mArrow.setVisibility(View.GONE);
    }

    @Override
    public void updateSwitcherTextList() {
        // Keys and map are rebuilt from scratch in a fixed order, so a mode change adds or drops
        // the popularity item instead of leaving a stale entry. Contribution mode shows
        // Popularity, HourRanking and HourLessBean; accompany mode shows only the last two.
        mKeys = new ArrayList<>();
        if (!mIsAccompany) {
            ListUtils.add(mKeys, KEY_POPULARITY);
        }
        ListUtils.add(mKeys, "HourRanking");
        ListUtils.add(mKeys, "HourLessBean");
        mHourRankEntrance.setDataKeys(mKeys);
        //contribute 人气
        MapUtils.clear(mDatas);
        if (!mIsAccompany) {
            MapUtils.put(mDatas, KEY_POPULARITY, mPopularityItemBean);
        }
        //hour rank
        MapUtils.put(mDatas, "HourRanking", mHourRankingBean);
        //hour rank 差值
        MapUtils.put(mDatas, "HourLessBean", mHourRankLessBean);

        mHourRankEntrance.setDataMap(mDatas);
        mArrow.setVisibility(View.VISIBLE);
    }

    @Override
    public String getHourRankPositionText(long rank) {
        // Accompany mode keeps the base hour rank wording; contribution mode formats the rank into
        // the FM contribution string instead.
        if (mIsAccompany) {
            return super.getHourRankPositionText(rank);
        } else {
            return BaseApp.gContext.getString(R.string.fm_contribute_rank, rank);
        }
    }

    @Override
    public String getHourRankPositionNoDataText() {
        if (mIsAccompany) {
            return super.getHourRankPositionNoDataText();
        } else {
            return BaseApp.gContext.getString(R.string.fm_contribute_rank_default);
        }
    }

    public void updatePopularityInfo(ContributionPresenterRsp rsp) {
        // Switches to contribution mode before the rebuild so that the popularity item is
        // included.
        mIsAccompany = false;
        mPopularityItemBean.reset();
        // A null response leaves the text as reset left it, but the icon is still set and the list
        // is still rebuilt.
        if (rsp != null) {
            long contributionValue = rsp.lScore;
            // A zero score is shown as the literal 0; any other value, negatives included, goes
            // through formatBeanNumber.
            if (0 != contributionValue) {
                String humContribution = MobileLiveRankHelper.formatBeanNumber(contributionValue);
                mPopularityItemBean.mText = BaseApp.gContext.getString(R.string.tv_fm_contribute_tips, humContribution);
            } else {
                mPopularityItemBean.mText = BaseApp.gContext.getString(R.string.tv_fm_contribute_tips, "0");
            }
        }
        mPopularityItemBean.mDrawableLeftId = R.drawable.live_pagerview_live_info_icon_popular;
        updateSwitcherTextList();
    }

    @Override
    public FMRankEntrancePresenter createPresenter() {
        return new FMRankEntrancePresenter(this);
    }

    public void onHourRankChanged(ACGetRoomHourRankRsp info) {
        mIsAccompany = true;
        // Both beans are cleared before the null check, so a null response leaves them empty and
        // returns without rebuilding the switcher.
        mHourRankLessBean.reset();
        mHourRankingBean.reset();
        if (info == null) {
            return;
        }
        ACRoomHourRankItem tCurRankItem = info.tCurRankItem;
        if (tCurRankItem == null || tCurRankItem.tItemBase == null) {
            mHourRankingBean.mText = getHourRankPositionNoDataText();
        } else {
            // An item without tItemBase is shown as no data above, so tItemBase is present here.
            long lRank = tCurRankItem.tItemBase.lRank;
            // Zero or negative ranks are shown with the no-data text.
            if (lRank <= 0) {
                mHourRankingBean.mText = getHourRankPositionNoDataText();
            } else {
                mHourRankingBean.mText = getHourRankPositionText(lRank);
                // First place has no one above it, so the gap item gets no text. For rank 3, the
                // position text is shown together with the gap value lLessValue and a bean icon on
                // the right.
                if (lRank != 1) {
                    mHourRankLessBean.mText = BaseApp.gContext.getString(R.string.fm_rank_hour_less_value, info.lLessValue);
                    mHourRankLessBean.mDrawableRightId = R.drawable.icon_bean;
                } else {
                    mHourRankLessBean.mText = null;
                }
            }
        }
        updateSwitcherTextList();
    }
}
