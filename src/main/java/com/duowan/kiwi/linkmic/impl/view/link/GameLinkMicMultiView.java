/*
 * Shows up to three round avatars of a presenter's link-mic partners when two or more are linked,
 * and hides itself otherwise. Inflation also creates a GameLinkMicMultiLogic tied to the hosting
 * activity. That activity is cast to FloatingPermissionActivity, so the view must sit inside one.
 * Callers feed setLinkMicData with the partner list, forward register and unRegister with the host
 * lifecycle, and call onViewHidden to close the logic's popup.
 */
package com.duowan.kiwi.linkmic.impl.view.link;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.duowan.HUYA.LMPresenterInfo;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.linkmic.impl.R;
import com.duowan.kiwi.linkmic.impl.module.GameLinkMicMultiLogic;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.duowan.kiwi.ui.widget.core.FloatingPermissionActivity;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import java.util.List;

import app.core.AppUtils3;
import app.core.ImageHelper;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

/**
 * 横屏连麦界面
 */

public class GameLinkMicMultiView extends LinearLayout {

    public static final String TAG = "GameLinkMicView";
    //主播连麦最多3人
    public static final int MAX_MIC_USER_SIZE = 3;
    /**
     * Avatar slots filled in list order: entry 0 goes to the first, entry 1 to the second, entry 2
     * to the third.
     */
    public CircleImageView mLinkMicUser1;
    public CircleImageView mLinkMicUser2;
    public CircleImageView mLinkMicUser3;
    public GameLinkMicMultiLogic mLogic;

    public GameLinkMicMultiView(Context context) {
        super(context);
        initView(context);
    }

    public GameLinkMicMultiView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GameLinkMicMultiView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        ViewInflater.inflate(context, R.layout.view_vertical_link_mic_multi, this);
        mLinkMicUser1 = findViewById(R.id.link_mic_1);
        mLinkMicUser2 = findViewById(R.id.link_mic_2);
        mLinkMicUser3 = findViewById(R.id.link_mic_3);
        // Each avatar gets a 0.5 dp border, converted to pixels for the current screen density.
        mLinkMicUser1.setBorderWidth(DensityUtil.dip2px(getContext(), 0.5f));
        mLinkMicUser2.setBorderWidth(DensityUtil.dip2px(getContext(), 0.5f));
        mLinkMicUser3.setBorderWidth(DensityUtil.dip2px(getContext(), 0.5f));
        Activity mActivity = AppUtils3.getActivity(context);
        mLogic = new GameLinkMicMultiLogic((FloatingPermissionActivity) mActivity, this);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void setLinkMicData(List<LMPresenterInfo> infoList) {
        // A null, empty or one-entry list hides the whole view and leaves the avatar slots
        // untouched. Exactly one entry is the case GameLinkMicSingleView accepts.
        if (FP.empty(infoList) || infoList.size() < 2) {
            setVisibility(GONE);
            return;
        }
        // All slots are hidden first so a shorter list leaves no stale avatar; going from three
        // entries to two leaves the third slot GONE.
        hideAvatars();
        // Entries past the third are ignored, and a null entry leaves its slot hidden.
        for (int i = 0; i < infoList.size() && i < MAX_MIC_USER_SIZE; i++) {
            LMPresenterInfo presenterInfo = ListUtils.get(infoList, i, null);
            if (presenterInfo != null) {
                if (i == 0) {
                    ImageHelper.displayImage2(presenterInfo.sAvatarUrl, mLinkMicUser1);
                    mLinkMicUser1.setVisibility(VISIBLE);
                } else if (i == 1) {
                    ImageHelper.displayImage2(presenterInfo.sAvatarUrl, mLinkMicUser2);
                    mLinkMicUser2.setVisibility(VISIBLE);
                } else if (i == 2) {
                    ImageHelper.displayImage2(presenterInfo.sAvatarUrl, mLinkMicUser3);
                    mLinkMicUser3.setVisibility(VISIBLE);
                }
            }
        }
        // The view is shown and the pageview reported on every accepted update, not only the
        // first.
        setVisibility(VISIBLE);
        // 横屏直播间-我要连麦-显示
        ServiceCenter2.getService(IReportModule.class).event("pageview/HorizontalLive/Microphone");
    }

    public final void hideAvatars() {
        mLinkMicUser1.setVisibility(GONE);
        mLinkMicUser2.setVisibility(GONE);
        mLinkMicUser3.setVisibility(GONE);
    }

    /**
     * Closes the logic's popup when the host hides this view.
     */
    public void onViewHidden() {
        if (mLogic != null) {
            mLogic.hidePopup();
        }
    }

    public void register() {
        if (mLogic != null) {
            mLogic.register();
        }
    }

    public void unRegister() {
        if (mLogic != null) {
            mLogic.unregister();
        }
    }
}
