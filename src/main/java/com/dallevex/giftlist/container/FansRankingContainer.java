/*
 * Shows a fans ranking list, with a loading spinner while the data is fetched over the ArkUtils
 * event bus. The container registers on the bus in onCreate. When it is attached to a window it
 * starts the spinner and sends a FansScoreUpListEvent. The reply arrives in onGetFansScoreUpList
 * as a FansScoreRankPanelHolder, which selects one of three states: a no-fans tip, an empty-list
 * tip, or the list under a total-count title. onDestroy unregisters from the bus.
 */
package com.dallevex.giftlist.container;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.HUYA.FansScoreUpItem;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.dallevex.giftlist.adapter.FansRankingAdapter;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;

import app.core.CrashSafeListUtil;
import app.core.FansScoreUpListEvent;
import app.core.FansScoreRankPanelHolder;

/**
 * Shows the fans ranking list, requested on attach and filled when a FansScoreRankPanelHolder arrives
 * on the ArkUtils bus.
 */
public class FansRankingContainer extends BaseViewContainer {

    /**
     * init sets these four views from the inflated layout, and the slot and spinner helpers use
     * them, so init must run before attach or before any reply.
     */
    public ListView mLvGiftRank;
    public TextView mTipsTv;
    public TextView mTvTitle;
    public View mProgressView;

    public FansRankingContainer(Context context) {
        super(context);
    }

    public FansRankingContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ArkUtils.register(this);
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.hycommon_fans_ranking_container, this, true);
        mLvGiftRank = (ListView)findViewById(R.id.lv_gift_rank);
        // Extra bottom margin on M351 devices
        if (SystemInfoUtils.getModel().equals("M351")) {
            // This cast holds only while the list's parent in this layout is a RelativeLayout.
            RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) mLvGiftRank.getLayoutParams();
            layoutParam.setMargins(0, 0, 0, DensityUtil.dip2px(getContext(), 30f));
            mLvGiftRank.setLayoutParams(layoutParam);
        }
        mTipsTv = (TextView)findViewById(R.id.tv_tips);
        mTvTitle = (TextView)findViewById(R.id.tv_title);
        mProgressView = findViewById(R.id.loading);
        mProgressView.clearAnimation();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        showProcess();
        if(!isInEditMode()){
            // In the layout editor no bus event is posted, but the spinner still shows.
            ArkUtils.send(new FansScoreUpListEvent());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        ArkUtils.unregister(this);
    }

    /**
     * Runs on executor 1. A reply that arrives while the view is detached is dropped before any
     * view is touched, and the spinner is left as it was.
     */
    @IASlot(executorID = 1)
    public void onGetFansScoreUpList(FansScoreRankPanelHolder fansRank) {
        if (!isAttachedToWindow()) {
            return;
        }
        // A missing holder, a missing rsp or an empty badge name each count as having no fans,
        // which shows a different tip from an empty vItem list.
        boolean isEmpty = (fansRank == null || fansRank.rsp == null || TextUtils.isEmpty(fansRank.rsp.sBadgeName));
        if (!isEmpty) {
            ArrayList<FansScoreUpItem> fansList = fansRank.rsp.vItem;
            // If FP.empty(fansList) holds, the empty-data tip replaces both the list and the
            // title.
            if (FP.empty(fansList)) {
                mLvGiftRank.setVisibility(View.GONE);
                mTipsTv.setVisibility(View.VISIBLE);
                mTipsTv.setText(R.string.hycommon_emptydata_fansrank);
                mTvTitle.setVisibility(View.GONE);
            } else {
                // The title is the fixed prefix followed by lTotalFansNum.
                mTvTitle.setText("粉丝总人数:" + fansRank.rsp.lTotalFansNum);
                mTvTitle.setVisibility(View.VISIBLE);
                mLvGiftRank.setVisibility(View.VISIBLE);
                mTipsTv.setVisibility(View.GONE);
                FansRankingAdapter adapter;
                // The adapter is created on the first reply and reused after that; the cast
                // assumes nothing else sets an adapter on this list.
                if (mLvGiftRank.getAdapter() == null) {
                    adapter = new FansRankingAdapter(getContext());
                    mLvGiftRank.setAdapter(adapter);
                } else {
                    adapter = (FansRankingAdapter) mLvGiftRank.getAdapter();
                }
                // The maximum is computed before the marker entry is appended, so the marker never
                // affects the value given to the adapter.
                int max = getMaxScore(fansList);
                adapter.setMaxScore(max);
                adapter.setBadgeName(fansRank.rsp.sBadgeName);
                // Trailing entry marked by uid -1
                FansScoreUpItem item = new FansScoreUpItem();
                item.lUid = -1;
                // The marker goes into the vItem list itself, so that list grows by one entry.
                CrashSafeListUtil.add(fansList, item);
                adapter.setDataSource(fansList);
            }
        } else {
            mLvGiftRank.setVisibility(View.GONE);
            mTipsTv.setVisibility(View.VISIBLE);
            mTipsTv.setText(R.string.hycommon_emptydata_nofans);
            mTvTitle.setVisibility(View.GONE);
        }
        // Every reply that passes the attach check reaches this line, so the spinner stops in all
        // three states.
        stopProcess();
    }



    /**
     * Returns the highest iScore, starting from 0 and skipping null items. For scores 5, 12 and 3
     * the result is 12; a null list, an empty list or all-negative scores give 0.
     */
    private int getMaxScore(ArrayList<FansScoreUpItem> giftRankItems) {
        int max = 0;
        if (giftRankItems == null)
            return 0;

        for (FansScoreUpItem item : giftRankItems) {
            if (item == null)
                continue;

            if (max < item.iScore)
                max = item.iScore;
        }

        return max;
    }

    /**
     * Turns mProgressView about its own centre once every 1000 ms. A repeat count of -1 keeps it
     * turning until stopProcess removes the animation.
     */
    public final void showProcess() {
        RotateAnimation rotateAnimation = new RotateAnimation(0,
                360.0F, RotateAnimation.RELATIVE_TO_SELF, 0.5F,
                RotateAnimation.RELATIVE_TO_SELF, 0.5F);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setRepeatMode(RotateAnimation.RESTART);
        mProgressView.setAnimation(rotateAnimation);
        mProgressView.setVisibility(VISIBLE);
        rotateAnimation.start();
    }

    public final void stopProcess() {
        mProgressView.setVisibility(GONE);
        mProgressView.setAnimation(null);
    }
}
