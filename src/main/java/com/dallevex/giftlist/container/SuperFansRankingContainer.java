/*
 * Shows the super-fans rank list, with a spinning progress view while it loads. Each attach
 * restarts the spinner and, outside the layout editor, posts SuperFansRankEvent. The answer
 * reaches onGetFansScoreUpList through ArkUtils, since onCreate registers this object. That
 * handler ignores answers while detached, shows either the list or a tips text, and then stops the
 * spinner. The list reuses one SuperFansRankingAdapter, fed the maximum score, the badge name, and
 * the items followed by a tips marker.
 */
package com.dallevex.giftlist.container;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.HUYA.SuperFansRankItem;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.dallevex.giftlist.R;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;

import app.core.CrashSafeListUtil;
import app.core.SuperFansRankPanelHolder;
import app.core.SuperFansRankEvent;

/**
 * 超级粉丝榜单
 *
 */
public class SuperFansRankingContainer extends BaseViewContainer {

    public ListView mLvGiftRank;
    public View mProgressView;

    public TextView mTipsTv;
    public TextView mTvTitle;

    public SuperFansRankingContainer(Context context) {
        super(context);
    }

    public SuperFansRankingContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.super_fans_ranking_layout, this, true);

        mLvGiftRank = (ListView) findViewById(R.id.lv_gift_rank);
        if (SystemInfoUtils.getModel().equals("M351")) {// M351 机型列表底部留出边距
            // The cast requires the list's parent in super_fans_ranking_layout to be a
            // RelativeLayout; DensityUtil converts the 30 dp margin to pixels.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLvGiftRank.getLayoutParams();
            params.setMargins(0, 0,  0, DensityUtil.dip2px(getContext(), 30f));
            mLvGiftRank.setLayoutParams(params);
        }
        mTipsTv = (TextView) findViewById(R.id.tv_tips);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mProgressView = findViewById(R.id.progress);

        // Clears any animation on the spinner before the first showProcess.
        mProgressView.clearAnimation();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The spinner starts before the request is posted and is stopped by the answer handler.
        showProcess();

        // 非预览，通知服务拉取榜单
        if (!isInEditMode()) {
            ArkUtils.send(new SuperFansRankEvent());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ArkUtils.register(this);
    }

    @Override
    public void onDestroy() {
        ArkUtils.unregister(this);
    }

    @IASlot(executorID = 1)
    public void onGetFansScoreUpList(SuperFansRankPanelHolder superFansRankPanelHolder) {
        // Answers that arrive while the view is off screen are dropped without touching any view.
        if (!isAttachedToWindow()) {
            return;
        }

        boolean isSucc = false;

        // A missing holder or a missing rankPanelRsp counts as failure.
        if (superFansRankPanelHolder != null && superFansRankPanelHolder.rankPanelRsp != null) {
            isSucc = true;
        }

        if (isSucc) {
            ArrayList<SuperFansRankItem> vSuperFansRankItem = superFansRankPanelHolder.rankPanelRsp.vSuperFansRankItem;
            // An empty or absent item list shows the no-rank tips and hides the title.
            if (FP.empty(vSuperFansRankItem)) {
                mLvGiftRank.setVisibility(View.GONE);
                mTipsTv.setVisibility(View.VISIBLE);
                mTipsTv.setText(R.string.live_room_gift_no_rank_tips);
                mTvTitle.setVisibility(View.GONE);
            } else {
                mLvGiftRank.setVisibility(View.VISIBLE);
                mTipsTv.setVisibility(View.GONE);
                mTvTitle.setText(String.format("超粉总人数:%s", superFansRankPanelHolder.rankPanelRsp.iNum));
                mTvTitle.setVisibility(View.VISIBLE);
                SuperFansRankingAdapter adapter;
                // The adapter is created on the first non-empty answer and reused afterwards, so
                // later answers only replace its data.
                if (mLvGiftRank.getAdapter() == null) {
                    adapter = new SuperFansRankingAdapter(getContext());
                    mLvGiftRank.setAdapter(adapter);
                } else {
                    adapter = (SuperFansRankingAdapter) mLvGiftRank.getAdapter();
                }
                // The maximum is taken before the marker is appended, so the marker cannot affect
                // the score column width.
                adapter.setMaxScore(getMaxScore(vSuperFansRankItem));
                adapter.setBadgeName(superFansRankPanelHolder.rankPanelRsp.sBadgeName);
                SuperFansRankItem moreTips = new SuperFansRankItem();
                moreTips.lUid = -1;
                // The marker is added to the response's own list; its lUid of -1 makes
                // SuperFansRankingAdapter render it as the tips row after the last ranked row.
                CrashSafeListUtil.add(vSuperFansRankItem, moreTips);
                adapter.setDataSource(vSuperFansRankItem);
            }
        } else {
            // On failure the title keeps whatever visibility an earlier answer gave it.
            mLvGiftRank.setVisibility(View.GONE);
            mTipsTv.setVisibility(View.VISIBLE);
            mTipsTv.setText(R.string.live_room_superfans_rank_none);
        }

        // 关闭加载动画
        stopProcess();

    }

    private long getMaxScore(ArrayList<SuperFansRankItem> superFansRankItems) {
        // A null list gives 0 and null entries are skipped. Because the running maximum starts at
        // 0, a list of only negative scores also gives 0. Example: 120, 3400 and 56 give 3400.
        if (superFansRankItems == null) {
            return 0;
        }

        long maxScore = 0;

        for (SuperFansRankItem info : superFansRankItems) {
            if (info == null) {
                continue;
            }

            maxScore = maxScore < info.lScore ? info.lScore : maxScore;
        }

        return maxScore;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void showProcess() {
        // A new animation is built on each call: one full turn about the view's own center every
        // 1000 ms at constant speed, repeated without end. The ObjectAnimator constants used below
        // have the same values as Animation.INFINITE and Animation.RESTART.
        RotateAnimation rotate  = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f , Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lir = new LinearInterpolator();
        rotate.setDuration(1000);
        rotate.setInterpolator(lir);
        rotate.setRepeatCount(ObjectAnimator.INFINITE);
        rotate.setRepeatMode(ObjectAnimator.RESTART);
        mProgressView.setAnimation(rotate);
        mProgressView.setVisibility(View.VISIBLE);
        rotate.start();
    }

    public final void stopProcess() {
        mProgressView.setVisibility(View.GONE);
        // Hiding the view and detaching the animation leaves it ready for the next showProcess.
        mProgressView.setAnimation(null);
    }
}
