/*
 * Shows the VIP ranking list and keeps it current for the logged-in user. init inflates the layout
 * that getLayoutResourceId picks and finds the list, tip text and spinner views. onCreate joins a
 * push group named after the user id and registers on the ArkUtils event bus, and onDestroy undoes
 * both. onAttachedToWindow starts the spinner and sends a request. Replies come back as
 * VipBarListResult or as pushed VipBarListHolder; both show either the list or a tip, stop the
 * spinner and report the VIP count to OnVipListener.
 */
package com.dallevex.giftlist.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ListView;
import android.widget.TextView;

import com.duowan.HUYA.VipBarItem;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.giftlist.R;
import com.dallevex.giftlist.adapter.VipIdentityRankAdapter;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;

import app.core.CrashSafeListUtil;
import app.core.LongPair;
import app.core.VipBarListHolder;
import app.core.VipBarListResult;

/**
 * description : 贵宾榜
 */

public class VipRankContainer extends BaseViewContainer {

    public static final String TAG = "VipRankContainer";

    /**
     * Prefix that is joined with the user id to form the push group name; for uid 42 it gives
     * "comm:vipbar_42".
     */
    public static final String VipGroupName = "comm:vipbar_";

    public ListView mLvVipIdentityRank;
    public TextView mTipsTv;
    public View mProgressView;

    /**
     * Optional callback that gets the total VIP count after each reply; it gets 0 when no list was
     * shown.
     */
    public VipRankContainer.OnVipListener mOnVipListener;

    public VipRankContainer(Context context) {
        super(context);
    }

    public VipRankContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VipRankContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        // getLayoutResourceId is overridable, so subclasses change only the layout, while the view
        // ids looked up below must exist in every such layout.
        inflate(getContext(), getLayoutResourceId(), this);
        mLvVipIdentityRank = findViewById(R.id.list_vip_rank);
        mTipsTv = findViewById(R.id.tips_tv);
        mProgressView = findViewById(R.id.progressBar);
        mProgressView.clearAnimation();
    }

    public int getLayoutResourceId() {
        return R.layout.gift_view_rank;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The spinner runs until one of the two handlers below calls stopProcess.
        showProcess();
        // Posts the list request on the event bus, carrying the current uid in both slots of the
        // pair; the answer arrives through onGetVipBarList or onVipBarListNotify.
        ArkUtils.send(new LongPair(LoginApi.getUid(), LoginApi.getUid()));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Joining the push group here, and leaving it in onDestroy, keeps group membership tied to
        // the container's lifetime rather than to attach and detach.
        enterVipGroup();
        ArkUtils.register(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        exitVipGroup();
        ArkUtils.unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public VipIdentityRankAdapter createAdapter2() {
        return new VipIdentityRankAdapter(getContext());
    }

    /**
     * Handles a requested list result; executorID 1 selects the executor the bus calls it on. Any
     * state other than the three handled ones changes no views and reports a count of 0.
     */
    @SuppressWarnings("unused")
    @IASlot(executorID = 1)
    public void onGetVipBarList(VipBarListResult vipBarListResult) {
        // Results that arrive after the view has left the window are dropped, so views are not
        // updated off screen.
        if (!isAttachedToWindow()) {
            return;
        }
        long count = 0L;
        switch (vipBarListResult.state) {
            case NORMAL: {
                mLvVipIdentityRank.setVisibility(View.VISIBLE);
                mTipsTv.setVisibility(View.GONE);

                count = vipBarListResult.count;
                VipIdentityRankAdapter vipIdentityRankAdapter = null;
                // The first result creates the adapter and later results reuse it, so its badge
                // and logo settings carry over between updates.
                if (mLvVipIdentityRank.getAdapter() == null) {
                    vipIdentityRankAdapter = createAdapter2();
                } else {
                    vipIdentityRankAdapter = ((VipIdentityRankAdapter) mLvVipIdentityRank.getAdapter());
                }
                // When the total count is larger than the items sent, one extra row is appended
                // that stands for the rest: with count 120 and 100 items, the row gets lUid -1 and
                // lExpiredTS 20.
                if (count > vipBarListResult.vipBarItems.size()) {
                    VipBarItem vipBarItem = new VipBarItem();
                    vipBarItem.lUid = -1L;//为了区别于真实数据
                    vipBarItem.lExpiredTS = count - vipBarListResult.vipBarItems.size(); //还剩下多少人"VIPCount", 重用参数.
                    CrashSafeListUtil.add(vipBarListResult.vipBarItems, vipBarItem);
                }
                vipIdentityRankAdapter.setBadgeName(vipBarListResult.badgeName);
                vipIdentityRankAdapter.setVLogo(vipBarListResult.vLogo);
                vipIdentityRankAdapter.setDataSource(vipBarListResult.vipBarItems);
                stopProcess();
                // The adapter is set on the list again on every result, even when it is the same
                // instance.
                mLvVipIdentityRank.setAdapter(vipIdentityRankAdapter);
                vipIdentityRankAdapter.notifyDataSetChanged();
            }

            break;

            case EMPTY: {
                mLvVipIdentityRank.setVisibility(View.GONE);
                mTipsTv.setVisibility(View.VISIBLE);
                mTipsTv.setText(R.string.gift_rank_vip_position);
                stopProcess();
            }

            break;

            case ERROR: {
                mLvVipIdentityRank.setVisibility(View.GONE);
                mTipsTv.setVisibility(View.VISIBLE);
                mTipsTv.setText(R.string.gift_rank_vip_response_failed);
                stopProcess();
            }

            break;

        }
        if (mOnVipListener != null) {
            mOnVipListener.onVipCount(count);
        }
    }

    /**
     * Handles a pushed list update with the same rendering as onGetVipBarList, but picks the
     * branch from the payload itself: null shows the failure tip and an empty list shows the empty
     * tip.
     */
    @IASlot(executorID = 1)
    public void onVipBarListNotify(final VipBarListHolder notify) {
        L.info(TAG, "onVipBarListNotify: notify = [" + notify + "]");
        if (!isAttachedToWindow()) {
            return;
        }
        long count = 0L;
        if (notify == null) {
            L.debug(TAG, "onVipBarListNotify: notify == null");
            mLvVipIdentityRank.setVisibility(View.GONE);
            mTipsTv.setVisibility(View.VISIBLE);
            mTipsTv.setText(R.string.gift_rank_vip_response_failed);
            stopProcess();

        } else if (FP.empty(notify.vipBarItems)) {
            L.debug(TAG, "onVipBarListNotify: FP.empty(notify.vipBarItem)");
            mLvVipIdentityRank.setVisibility(View.GONE);
            mTipsTv.setVisibility(View.VISIBLE);
            mTipsTv.setText(R.string.gift_rank_vip_position);
            stopProcess();

        } else {
            L.debug(TAG, "onVipBarListNotify: else :" + notify.count);
            mLvVipIdentityRank.setVisibility(View.VISIBLE);
            mTipsTv.setVisibility(View.GONE);

            count = notify.count;
            VipIdentityRankAdapter vipIdentityRankAdapter = null;
            if (mLvVipIdentityRank.getAdapter() == null) {
                L.debug(TAG, "onVipBarListNotify: createAdapter()");
                vipIdentityRankAdapter = createAdapter2();
                // Unlike onGetVipBarList, here the adapter is attached only when it is first
                // created and is just refreshed afterwards.
                mLvVipIdentityRank.setAdapter(vipIdentityRankAdapter);
            } else {
                L.debug(TAG, "onVipBarListNotify: mLvVipIdentityRank.getAdapter()");
                vipIdentityRankAdapter = ((VipIdentityRankAdapter) mLvVipIdentityRank.getAdapter());
            }
            // Same summary row as above: count 50 with 45 items appends a row whose lExpiredTS is
            // 5.
            if (count > notify.vipBarItems.size()) {
                VipBarItem vipBarItem = new VipBarItem();
                vipBarItem.lUid = -1;//为了区别于真实数据
                vipBarItem.lExpiredTS = count - notify.vipBarItems.size(); //还剩下多少人"VIPCount", 重用参数.
                CrashSafeListUtil.add(notify.vipBarItems, vipBarItem);
            }
            vipIdentityRankAdapter.setBadgeName(notify.badgeName);
            vipIdentityRankAdapter.setVLogo(notify.vLogo);
            vipIdentityRankAdapter.setDataSource(notify.vipBarItems);
            vipIdentityRankAdapter.notifyDataSetChanged();
            stopProcess();
        }

        if (mOnVipListener != null) {
            mOnVipListener.onVipCount(count);
        }
    }

    public VipRankContainer setOnVipListener(OnVipListener onVipListener) {
        mOnVipListener = onVipListener;
        return this;
    }

    public interface OnVipListener {
        void onVipCount(long count);
    }

    /* 进入贵宾榜组 */
    public final void enterVipGroup() {
        L.info(TAG, "enterVipGroup: ");
        ArrayList<String> list = new ArrayList<>();
        CrashSafeListUtil.add(list, VipGroupName + LoginApi.getUid());
        NS.get(NSRegisterApi.class).registerGroup(list, new NSRegisterApi.RegisterPushMsgListener() {
            @Override
            public void onRegisterSucceed(NSRegisterApi.RegistResultInfo registResultInfo) {
                L.info(TAG, "onRegisterSucceed: registResultInfo = [" + registResultInfo + "]");
            }

            @Override
            public void onRegisterFailed(NSRegisterApi.RegistResultInfo registResultInfo) {
                L.error(TAG, "onRegisterFailed: registResultInfo = [" + registResultInfo + "]");
            }
        });
    }

    /**
     * Uses the same group name as enterVipGroup, so the uid must be unchanged between the two
     * calls for the right group to be left.
     */
    public final void exitVipGroup() {
        L.info(TAG, "exitVipGroup: ");
        ArrayList<String> list = new ArrayList<>();
        CrashSafeListUtil.add(list, VipGroupName + LoginApi.getUid());
        NS.get(NSRegisterApi.class).unRegisterGroup(list, new NSRegisterApi.UnRegisterPushMsgListener() {
            @Override
            public void onUnRegisterSucceed(NSRegisterApi.RegistResultInfo registResultInfo) {
                L.info(TAG, "onUnRegisterSucceed: registResultInfo = [" + registResultInfo + "]");
            }

            @Override
            public void onUnRegisterFailed(NSRegisterApi.RegistResultInfo registResultInfo) {
                L.error(TAG, "onUnRegisterFailed: registResultInfo = [" + registResultInfo + "]");
            }
        });
    }

    /**
     * 显示转圈动画
     */
    public final void showProcess() {
        // Turns the spinner one full circle about its own centre every second, at constant speed,
        // repeating until stopProcess clears it.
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
     * The null check lets this run even if init has not found the spinner view.
     */
    public final void stopProcess() {
        if (mProgressView != null) {
            mProgressView.setVisibility(View.GONE);
            mProgressView.setAnimation(null);
        }
    }

}
