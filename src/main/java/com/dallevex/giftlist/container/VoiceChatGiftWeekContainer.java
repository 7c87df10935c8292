/*
 * Shows the voice-chat weekly gift ranking using WeekRankPresenter. onCreate registers on the
 * ArkUtils event bus. onAttachedToWindow looks up the views, starts the spinner and posts
 * WeekRankPanelRequest, and the resulting UserInfoList comes back to
 * onGetPresenterLoveWeekRankList. That handler shows either the list or the tip view. onDestroy
 * unregisters from the bus and destroys the presenter.
 */
package com.dallevex.giftlist.container;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.live.common.framework.BaseViewContainer;
import com.dallevex.giftlist.R;
import com.dallevex.giftlist.adapter.GiftWeekRankAdapter;
import com.dallevex.giftlist.presenter.WeekRankPresenter;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;

import app.core.WeekRankPanelRequest;
import app.core.UserInfoList;

public class VoiceChatGiftWeekContainer extends BaseViewContainer<WeekRankPresenter> {

    /**
     * Log tag for this container; it does not match the class name.
     */
    public static final String TAG = "LoveGiftWeekContainer";

    public ListView mLvGiftWeekRank;

    public View mTipsTv;

    public View mProgressView;


    public VoiceChatGiftWeekContainer(Context context) {
        super(context);
    }

    public VoiceChatGiftWeekContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void requestData() {
        ArkUtils.send(new WeekRankPanelRequest());
    }


    @Override
    public WeekRankPresenter createPresenter() {
        return new WeekRankPresenter();
    }

    @Override
    public void init() {
        // In the layout preview the layout is not inflated.
        if (isInEditMode()) {
            return;
        }
        inflate(getContext(), R.layout.view_audiolive_gift_week_rank, this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration is needed for the bus to deliver onGetPresenterLoveWeekRankList.
        ArkUtils.register(this);
    }

    @Override
    public void onDestroy() {
        ArkUtils.unregister(this);
        if (mBasePresenter != null) {
            mBasePresenter.onDestroy();
        }
    }

    /**
     * 显示转圈动画
     */
    private void showProcess() {
        // Same spinner as in VipRankContainer: one full turn per second about the centre, linear,
        // repeating forever.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        LinearInterpolator lin = new LinearInterpolator();
        rotate.setInterpolator(lin);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setRepeatMode(Animation.RESTART);
        mProgressView.setAnimation(rotate);
        mProgressView.setVisibility(View.VISIBLE);
        rotate.start();
    }

    /**
     * Unlike the VIP container's version, there is no null check, so this must only run after
     * onAttachedToWindow has found the spinner.
     */
    private void stopProcess() {
        mProgressView.setVisibility(View.GONE);
        mProgressView.setAnimation(null);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Views are looked up here rather than in init, so they stay null until the first attach.
        mLvGiftWeekRank = (ListView) findViewById(R.id.list_gift_week_rank);
        // Only on devices whose model string equals "M351", the list gets a 30dp bottom margin;
        // this assumes the list's parent is a RelativeLayout.
        if (SystemInfoUtils.getModel().equals("M351")) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLvGiftWeekRank.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, DensityUtil.dip2px(getContext(), 30));
            mLvGiftWeekRank.setLayoutParams(layoutParams);
        }
        mTipsTv = findViewById(R.id.tips_tv);
        mProgressView = findViewById(R.id.progressBar);
        mProgressView.clearAnimation();
        showProcess();
        if (!isInEditMode()) {
            // Each attach sends a new request, so reattaching reloads the ranking.
            requestData();
        }

    }

    @IASlot(executorID = 1)
    public void onGetPresenterLoveWeekRankList(UserInfoList rs) {

        // The attach check only runs on API 19 and above, where View.isAttachedToWindow exists;
        // older versions fall through to the null check below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !isAttachedToWindow()) {
            L.info(TAG, "isAttachedToWindow false");
            return;
        }
        // Guards against results that arrive before the first attach has found the views.
        if (mTipsTv == null || mLvGiftWeekRank == null) {
            L.info(TAG, "mTipsTv == null ||mLvGiftWeekRank == null");
            return;
        }
        // A fresh adapter is built for every result, so nothing from the previous list is reused.
        GiftWeekRankAdapter giftWeekRankAdapter = new GiftWeekRankAdapter(getContext(), R.drawable.ic_kiwi_gift_rank_receive_flag);

        if (FP.empty(rs.userList)) {

            mLvGiftWeekRank.setVisibility(View.GONE);
            mTipsTv.setVisibility(View.VISIBLE);
            stopProcess();
        } else {


            mTipsTv.setVisibility(View.GONE);
            mLvGiftWeekRank.setVisibility(View.VISIBLE);
            // The adapter gets its own copy of the list, so later changes to rs.userList do not
            // reach it.
            giftWeekRankAdapter.setDataSource(new ArrayList<>(rs.userList));

            stopProcess();
            mLvGiftWeekRank.setAdapter(giftWeekRankAdapter);
            giftWeekRankAdapter.notifyDataSetChanged();
        }

    }
}
