/*
 * Base view container for the channel page's hour-rank entrance, a marquee switcher that rotates
 * short text items. Subclasses supply findView and the click handler, and init wires clicks
 * through onEntranceClick and creates the data map and switch list. The presenter feeds
 * RevenueHourRankNotice updates into updateHourRankInfo. That method rebuilds three
 * SwitcherItemBean instances (rank text, lLessValue line, anchor level) and then calls
 * updateSwitcherTextList so the subclass refreshes the switcher. reset clears the map and the two
 * rank beans and hides the switcher.
 */
package com.duowan.kiwi.ranklist.api.entrance;

import android.text.TextUtils;
import android.view.View;

import com.duowan.HUYA.RevenueActivityLevelItem;
import com.duowan.HUYA.RevenueHourRankItem;
import com.duowan.HUYA.RevenueHourRankNotice;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ui.moblieliving.base.BaseContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.LifeCyclePauseListener;
import app.core.MapUtils;

/**
 * 频道页 小时榜入口
 */

public abstract class HourRankEntrance<T extends LifeCyclePauseListener> extends BaseContainer<T> implements IHourRankEntrance {
    public static final String TAG = "HourRankEntrance";

    public static final String KEY_HOUR_RANKING = "HourRanking";
    public static final String KEY_HOUR_LESS_BEAN = "HourLessBean";
    public static final String KEY_ANCHOR_LEVEL = "AnchorLevelBean";

    /**
     * Assigned by the subclass in findView, and init dereferences it immediately afterwards, so
     * findView must set it.
     */
    public MarqueeViewSwitcher mHourRankEntrance;

    public SwitcherItemBean mHourRankingBean = new SwitcherItemBean<>();
    public SwitcherItemBean mHourRankLessBean = new SwitcherItemBean<>();
    public SwitcherItemBean<RevenueActivityLevelItem> mAnchorLevelBean = new SwitcherItemBean<>();

    public Map<String, SwitcherItemBean> mDatas;

    public List<String> mKeys;
    public List<SwitcherItemBean> mSwitchList;

    public HourRankEntrance(View view) {
        super(view);
    }

    @Override
    public T createPresenter() {
        // The cast is unchecked, so the presenter is always a HourRankEntrancePresenter whatever T
        // a subclass declares.
        return (T) new HourRankEntrancePresenter(this);
    }

    @Override
    public void init(View view) {
        // Runs before the listener is attached, because the listener goes on the view this call
        // locates.
        findView(view);
        mHourRankEntrance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEntranceClick(v);
            }
        });
        // The capacities only size the initial storage; both collections grow as needed.
        mSwitchList = new ArrayList<>(2);
        mDatas = new HashMap<>(4);
    }

    public abstract void onEntranceClick(View v);

    public abstract void findView(View view);

    @Override
    public void reset() {
        if (mDatas != null) {
            MapUtils.clear(mDatas);
        }
        mHourRankingBean.reset();
        mHourRankLessBean.reset();
        // Leaves the entrance hidden and empty until a later update repopulates it.
        mHourRankEntrance.setVisibility(View.GONE);
        mHourRankEntrance.reset();
    }

    public String getHourRankPositionText(long hourRankPosition) {
        return BaseApp.gContext.getString(R.string.fmt_liveing_ranking, hourRankPosition);
    }

    public String getHourRankPositionNoDataText() {
        return BaseApp.gContext.getString(R.string.fmt_liveing_ranking_empty);
    }

    public void updateHourRankInfo(RevenueHourRankNotice notice) {
        // All three beans are cleared first, so anything not set below stays empty instead of
        // keeping the previous notice's values. A null notice stops right after this and does not
        // refresh the switcher.
        mHourRankLessBean.reset();
        mHourRankingBean.reset();
        mAnchorLevelBean.reset();

        if (notice == null) {
            return;
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[updateHourRankInfo] notice = %s", notice.toString());
        }


        RevenueHourRankItem hourRankItem = notice.tCurRankItem;
        if (hourRankItem == null) {
            mHourRankingBean.mText = getHourRankPositionNoDataText();
        } else {
            // Example: iRanking 3 with iRankingChange -2 gives the rank-3 text, the down arrow and
            // an lLessValue line. iRanking 1 gives the rank text with no lLessValue line. iRanking
            // 0, or a missing tCurRankItem, gives only the no-data text.
            int rank = hourRankItem.iRanking;
            if (rank <= 0) {
                mHourRankingBean.mText = getHourRankPositionNoDataText();
            } else {
                mHourRankingBean.mText = getHourRankPositionText(rank);
                // A change of zero counts as not falling and shows the other arrow.
                if (notice.iRankingChange < 0) {//排名下降，箭头向下
                    mHourRankingBean.mDrawableRightId = R.drawable.taiyangjingdown;
                } else {
                    mHourRankingBean.mDrawableRightId = R.drawable.taiyangjingneed;
                }
                if (rank != 1) {//不是第一名展示这个
                    mHourRankLessBean.mText = BaseApp.gContext.getString(R.string.fmt_before_you, notice.lLessValue);
                } else {
                    mHourRankLessBean.mText = null;
                }
            }
        }
        RevenueActivityLevelItem levelBean = notice.tCurLevelItem;
        // The level line is built only when the status is 1, the pid is positive and at least one
        // of name or extern is non-empty. Otherwise mAnchorLevelBean stays reset from the top of
        // this method.
        if (levelBean != null && levelBean.iStatus == 1 && levelBean.lPid > 0l && (!TextUtils.isEmpty(levelBean.sLevelName) || !TextUtils.isEmpty(levelBean.sExtern))) {
            mAnchorLevelBean.setLeftIconUrl(levelBean.sLevelIcon);
            // Name and extern are joined with a space, so an empty extern leaves a trailing space.
            mAnchorLevelBean.mText = levelBean.sLevelName + " " + levelBean.sExtern;
            mAnchorLevelBean.setExtraInfo(levelBean);
        }
        // Runs for every non-null notice after all three beans are settled, so the subclass
        // rebuilds the switcher from one consistent notice.
        updateSwitcherTextList();
    }

}
