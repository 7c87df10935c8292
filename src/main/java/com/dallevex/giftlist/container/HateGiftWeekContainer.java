/*
 * Shows the weekly hate ranking. It uses the same list layout as the weekly gift ranking, but with
 * its own empty tip, its own row flag drawable and an extra trailing row. On attach it looks up
 * the views, sets the tip text, starts the spinner and calls requestData, which sends a
 * HateWeekRankRequest for RankType.dissRank over the ArkUtils bus. The result comes back as a
 * DissWeekRankResult in onGetPresenterHateWeekRankList, which shows either the tip or a new
 * adapter. onDestroy unregisters from the bus before it destroys the presenter.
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
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.live.common.framework.BaseViewContainer;
import com.dallevex.component.user.api.data.UserInfo;
import com.dallevex.giftlist.adapter.GiftWeekRankAdapter;
import com.dallevex.giftlist.presenter.WeekRankPresenter;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;

import app.core.CrashSafeListUtil;
import app.core.HateWeekRankRequest;
import app.core.DissWeekRankResult;
import app.core.RankType;

public class HateGiftWeekContainer extends BaseViewContainer<WeekRankPresenter> {

    public static final String TAG = "LoveGiftWeekContainer";

    public ListView mLvGiftWeekRank;
    public TextView mTipsTv;
    public View mProgressView;

    public HateGiftWeekContainer(Context context) {
        super(context);
    }

    public HateGiftWeekContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public WeekRankPresenter createPresenter() {
        return new WeekRankPresenter();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ArkUtils.register(this);
    }

    @Override
    public void init() {
        if (isInEditMode()) {
            return;
        }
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
        mTipsTv = (TextView) findViewById(R.id.tv_tips);
        // The tip text is set here because the shared layout needs this page's own empty message.
        mTipsTv.setText(R.string.hycommon_emptydata_hate);
        mProgressView = findViewById(R.id.loading);
        mProgressView.clearAnimation();
        showProcess();
        if (!isInEditMode()) {
            // requestData overrides the base container's method, so any caller of it sends the
            // same dissRank request again.
            requestData();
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
    public void onDestroy() {
        ArkUtils.unregister(this);
        if (mBasePresenter != null) {
            mBasePresenter.onDestroy();
        }
    }


    /**
     * Runs on executor 1. On API 19 and later, a reply that arrives while detached is logged and
     * dropped. A reply that arrives before the views are looked up is dropped by the null check.
     */
    @IASlot(executorID = 1)
    public void onGetPresenterHateWeekRankList(DissWeekRankResult list) {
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
        final GiftWeekRankAdapter adapter = new GiftWeekRankAdapter(getContext(), R.drawable.gift_rank_item_flag4);
        // The empty branch shows the tip set in onAttachedToWindow and stops the spinner.
        if (FP.empty(list.users)) {
            mLvGiftWeekRank.setVisibility(View.GONE);
            mTipsTv.setVisibility(View.VISIBLE);

            stopProcess();
        } else {
            mTipsTv.setVisibility(View.GONE);
            mLvGiftWeekRank.setVisibility(View.VISIBLE);
            // Copying into a new ArrayList keeps the marker row out of list.users.
            ArrayList<UserInfo> infoList = new ArrayList<>(list.users);
            // Trailing entry marked by uid -1
            UserInfo item = new UserInfo();
            // The marker row carries uid -1 and the no-hate string as its nickname, and it always
            // comes after the real rows.
            item.uid = -1;
            item.nickname = getResources().getString(R.string.hycommon_rank_no_hate);
            CrashSafeListUtil.add(infoList, item);
            adapter.setDataSource(infoList);

            // The adapter is attached only once all its rows, including the marker, are in place.
            stopProcess();
            mLvGiftWeekRank.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void requestData() {
        ArkUtils.send(new HateWeekRankRequest(RankType.dissRank));
    }
}
