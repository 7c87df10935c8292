/*
 * Wraps one TreasureBoxPlayView with a tip line and decides from a lottery ad response whether the
 * two are shown. setData either hides the container, shows a bean-only box with the tip kept
 * invisible, or shows an ad box with its description as the tip, and it passes the response on to
 * the play view. After layout, the play view is sized to a third of the container's width and the
 * tip is shifted left to line up with it. register and unRegister only forward to the play view.
 */
package com.duowan.kiwi.treasurebox.impl.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.PresenterServer.LotteryAdRsp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.treasurebox.impl.R;
import com.duowan.base.report.generalinterface.IReportModule;

import app.core.DensityUtil;
import ryxq.OrientationUtils;
import ryxq.TreasureBoxRequest;
import ryxq.TreasureBoxUtils;
import app.core.ServiceCenter2;

public class TreasureBoxPlayViewContainer extends LinearLayout {

    private TextView mTips;
    private TreasureBoxPlayView mTreasureBoxPlayView;

    public TreasureBoxPlayViewContainer(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public TreasureBoxPlayViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TreasureBoxPlayViewContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_treasure_play_get, this, true);
        mTips = findViewById(R.id.view_treasure_tv_tip);
        mTreasureBoxPlayView = findViewById(R.id.treasure_box);

        // Deferred with post because getWidth() is still 0 inside the constructor.
        post(new Runnable() {
            @Override
            public void run() {
                adjustTipPosition();
            }
        });
    }

    private void adjustTipPosition() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTreasureBoxPlayView.getLayoutParams();
        int width = getWidth() / 3;
        lp.width = width;
        mTreasureBoxPlayView.setLayoutParams(lp);

        // Centres an 80 dp box inside the third and adds 6 dp. For example, width 720 px at
        // density 2 gives a width of 240, (240 - 160) >> 1 = 40, plus 12, so the tip's left margin
        // becomes -52 px.
        int margin = ((width - DensityUtil.dip2px(80)) >> 1) + DensityUtil.dip2px(6);
        KLog.info("TreasureBoxPlayViewContainer", "======initTipPosition: width:%d, margin:%d=======", width, margin);
        LinearLayout.LayoutParams lpTip = (LinearLayout.LayoutParams) mTips.getLayoutParams();
        lpTip.leftMargin = -margin;
        mTips.setLayoutParams(lpTip);
    }

    private void setTip(String tip) {
        if (mTips != null) {
            // The tip text goes through TreasureBoxUtils.ellipsize with a limit of 24 and is made
            // visible.
            mTips.setText(TreasureBoxUtils.ellipsize(tip, 24));
            mTips.setVisibility(VISIBLE);
        }
    }

    private void bindPlayView(@NonNull LotteryAdRsp rsp, boolean isAdType) {
        if (mTreasureBoxPlayView != null) {
            mTreasureBoxPlayView.setData(rsp, isAdType);
        }
    }

    public void setData(TreasureBoxRequest.AdResult adResult) {
        if (adResult == null || adResult.adRsp == null) {
            setVisibility(View.GONE);
            return;
        }
        LotteryAdRsp rsp = adResult.adRsp;

        // A bean count above 0 with no ads shows a bean-only box, with the tip set INVISIBLE so it
        // keeps its space. Both ad branches need a non-null lotteryAd, and every other combination
        // hides the container.
        if (rsp.getBeanCount() > 0) {
            if (rsp.getAdCount() <= 0) {
                mTips.setVisibility(INVISIBLE);
                bindPlayView(rsp, false);
                onVisibleToUser();
                setVisibility(VISIBLE);
            } else if (rsp.lotteryAd != null) {
                showAd(rsp, adResult.isAdType);
            } else {
                setVisibility(View.GONE);
            }
        } else if (rsp.getAdCount() > 0 && rsp.lotteryAd != null) {
            showAd(rsp, adResult.isAdType);
        } else {
            setVisibility(View.GONE);
        }
    }

    private void showAd(@NonNull LotteryAdRsp rsp, boolean isAdType) {
        setTip(rsp.lotteryAd.description);
        bindPlayView(rsp, isAdType);
        onVisibleToUser();
        setVisibility(VISIBLE);
    }

    /**
     * Reports a page view only when the container is already VISIBLE. In setData it runs before
     * setVisibility(VISIBLE), so there the report is sent only if the container was visible
     * beforehand.
     */
    public void onVisibleToUser() {
        if (getVisibility() == VISIBLE) {
            if (OrientationUtils.isLandscape()) {
                ServiceCenter2.getService(IReportModule.class).event("pageview/HorizontalLive/GetBeansEntrance/videobox");
            } else {
                ServiceCenter2.getService(IReportModule.class).event("pageview/VerticalLive/GetBeansEntrance/videobox");
            }
        }
    }

    public void register() {
        if (mTreasureBoxPlayView != null) {
            mTreasureBoxPlayView.register();
        }
    }

    public void unRegister() {
        if (mTreasureBoxPlayView != null) {
            mTreasureBoxPlayView.unRegister();
        }
    }
}
