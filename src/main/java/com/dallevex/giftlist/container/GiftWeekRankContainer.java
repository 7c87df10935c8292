/*
 * Shows the weekly gift ranking list from data on the ArkUtils bus, using a WeekRankPresenter
 * created for this container. init only inflates the layout. onAttachedToWindow looks up the
 * views, starts the spinner and sends UpdateGiftListFirstInfo. The reply arrives as a UserInfoList
 * in onGetWeekRankList, which shows either the tip view or a new GiftWeekRankAdapter. onDestroy
 * destroys the presenter and then unregisters from the bus.
 */
package com.dallevex.giftlist.container;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.live.common.framework.BaseViewContainer;
import com.dallevex.component.user.api.data.UserInfo;
import com.dallevex.giftlist.adapter.GiftWeekRankAdapter;
import com.dallevex.giftlist.presenter.WeekRankPresenter;
import com.dallevex.mtp.utils.DensityUtil;

import java.util.ArrayList;

import app.core.CrashSafeListUtil;
import app.core.UserInfoList;
import com.dallevex.live.beauty.base.bean.UpdateGiftListFirstInfo;

public class GiftWeekRankContainer extends BaseViewContainer<WeekRankPresenter> {

    public static final String TAG = "GiftWeekRankContainer";

    /**
     * These views are assigned in onAttachedToWindow, not in init, so they stay null until the
     * first attach; the slot checks for that.
     */
    public ListView mLvGiftWeekRank;
    public View mTipsTv;
    public View mProgressView;

    public GiftWeekRankContainer(Context context) {
        super(context);
    }

    public GiftWeekRankContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public WeekRankPresenter createPresenter() {
        return new WeekRankPresenter();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Without this registration the bus never calls onGetWeekRankList.
        ArkUtils.register(this);
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.hycommon_week_gift_rank_list, this, true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mLvGiftWeekRank = (ListView) findViewById(R.id.hycommon_week_rank_list_lv);
        // Extra bottom margin on M351 devices
        if (SystemInfoUtils.getModel().equals("M351")) {
            RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) mLvGiftWeekRank.getLayoutParams();
            layoutParam.setMargins(0, 0, 0, DensityUtil.dip2px(getContext(), 30f));
            mLvGiftWeekRank.setLayoutParams(layoutParam);
        }
        mTipsTv = findViewById(R.id.tv_tips);
        mProgressView = findViewById(R.id.loading);
        mProgressView.clearAnimation();
        // The spinner keeps turning until a reply passes the slot's checks, because only the slot
        // calls stopProcess.
        showProcess();
        if(!isInEditMode()){
            ArkUtils.send(new UpdateGiftListFirstInfo());
        }
    }

    private void showProcess() {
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

    private void stopProcess() {
        mProgressView.setVisibility(GONE);
        mProgressView.setAnimation(null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (mBasePresenter != null) {
            mBasePresenter.onDestroy();
        }
        ArkUtils.unregister(this);
    }
    /**
     * Runs on executor 1. A reply that comes while detached, or before the views are looked up,
     * returns without changing the views or the spinner.
     */
    @IASlot(executorID = 1)
    public void onGetWeekRankList(UserInfoList nobilityUserListWrapper) {
        if (!isAttachedToWindow()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 19) {
            if (!isAttachedToWindow()) {
                L.info(TAG, "isAttachedToWindow false");
                return;
            }
        }
        if (mTipsTv == null || mLvGiftWeekRank == null) {
            L.info(TAG, "mTipsTv == null ||mLvGiftWeekRank == null");
            return;
        }
        // A new adapter is built for every reply and replaces the old one, so no rows carry over
        // from an earlier reply.
        final GiftWeekRankAdapter adapter = new GiftWeekRankAdapter(getContext(), R.drawable.gift_rank_item_flag);
        if (nobilityUserListWrapper.userList.size() <= 0) {
            mLvGiftWeekRank.setVisibility(View.GONE);
            // The tip view shows whatever content the layout gives it, since nothing here sets its
            // text.
            mTipsTv.setVisibility(View.VISIBLE);

            stopProcess();
        } else {
            mTipsTv.setVisibility(View.GONE);
            mLvGiftWeekRank.setVisibility(View.VISIBLE);
            ArrayList<UserInfo> infoList = new ArrayList<>();
            // A separate infoList is built from userList and handed to the adapter.
            CrashSafeListUtil.addAll(infoList, nobilityUserListWrapper.userList, false);
            adapter.setDataSource(infoList);

            stopProcess();
            // The adapter is set only after its data source is filled; notifyDataSetChanged then
            // refreshes the rows.
            mLvGiftWeekRank.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }
}
