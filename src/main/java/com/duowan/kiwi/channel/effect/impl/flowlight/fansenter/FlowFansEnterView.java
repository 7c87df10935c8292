/*
 * Displays one fan-entry banner: the layout is inflated into the view itself, it slides in with an
 * overshoot and fades out sliding. setupViewInfo copies the holder's message into fields and then
 * fills the fan label, the nickname (with a click that opens a user card) and a background chosen
 * by badge level. Every holder gets the same display duration, and onRepeat does nothing.
 */
package com.duowan.kiwi.channel.effect.impl.flowlight.fansenter;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.FacePidFansEnterMsg;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.badge.view.FansLabelView;
import com.duowan.kiwi.badge.view.utils.SuperFansUtil;
import com.duowan.kiwi.channel.effect.impl.common.view.AbsSimpleView;
import com.duowan.kiwi.ui.DebouncingOnClickListener;
import com.duowan.kiwi.usercard.api.IUserCardComponent;

import app.core.FacePidFansEnterHolder;
import app.core.FlowAnimHelper;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

/**
 * 粉丝进场特效展示view
 */
public class FlowFansEnterView extends AbsSimpleView<FacePidFansEnterHolder> {

    public static final String TAG = "FlowFansEnterView";

    /**
     * getDisplayDuration returns this for every holder, whatever its content.
     */
    public static final long DURATION_DISPLAY = 3000;

    public long mUid;
    public String mBadgeName = ""; // 牌子名称
    public String mFansName = ""; // 粉丝昵称
    public int mBadgeLevel = 0;
    public long mBadgeId;
    /**
     * These defaults from SuperFansUtil stay in place when the holder has no message; otherwise
     * setupBaseInfo replaces them with values from tSuperFansInfo.
     */
    public int mIsFFlag = SuperFansUtil.getDefaultFlag();
    public int mISFVariety = SuperFansUtil.getDefaultVariety();


    public FlowFansEnterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public FlowFansEnterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public FlowFansEnterView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        ViewInflater.inflate(context, R.layout.layout_fate_badge_flow_tips, this);
    }

    /**
     * Fields are overwritten only when holder.msg is non-null, so a null message keeps the
     * defaults or the values from a previous holder.
     */
    private void setupBaseInfo(FacePidFansEnterHolder holder) {
        FacePidFansEnterMsg msg = holder.msg;
        if (null != msg) {
            mBadgeName = msg.sBadgeName;
            mFansName = msg.sNickName;
            mBadgeLevel = msg.iBadgeLevel;
            mBadgeId = msg.lPid;
            mIsFFlag = SuperFansUtil.getSuperFansFlagOf(msg.tSuperFansInfo);
            mISFVariety = SuperFansUtil.getSuperFansVarietyOf(msg.tSuperFansInfo);
        }
    }

    @Nullable
    @Override
    public Animator getAnimatorIn() {
        return FlowAnimHelper.createOvershootSlideIn(this);
    }

    @Nullable
    @Override
    public Animator getAnimatorOut() {
        return FlowAnimHelper.createFadeOutSlide(this);
    }

    @Override
    public void setupViewInfo(@NonNull FacePidFansEnterHolder item) {
        // Even though the parameter is annotated @NonNull, a null item is logged and the view is
        // left unchanged.
        if (null == item) {
            KLog.error(TAG, "[setupViewInfo] item == null");
            return;
        }
        setupBaseInfo(item);

        FansLabelView fansLabelView = findViewById(R.id.fans_badge_flow_tips_fans_label);
        TextView fansNameView = findViewById(R.id.fans_badge_flow_tips_fans_name);
        ImageView backgroundView = findViewById(R.id.fans_badge_flow_tips_background);
        FacePidFansEnterMsg msg = item.msg;
        if (msg != null) {
            // The label is filled only when the message has a non-empty badge name. It combines
            // the fields set by setupBaseInfo with the badge name read straight from the message.
            if (!TextUtils.isEmpty(msg.sBadgeName)) {
                fansLabelView.setText(mIsFFlag, mISFVariety, 0, mBadgeId, 0, item.msg.sBadgeName, mBadgeLevel,
                        FansLabelView.FansLabelType.NORMAL, null);
            }
        }
        if (!TextUtils.isEmpty(mFansName)) {
            fansNameView.setText(mFansName);
            // The nickname is clickable only when it is non-empty. The click casts the current
            // activity from BaseApp.gStack to Activity and shows the user card for mUid, with 112
            // as the last argument.
            fansNameView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    ServiceCenter2.getService(IUserCardComponent.class).getUserCardUI().showUserCard((Activity) BaseApp.gStack
                            .getCurrentActivity(), mUid, 112);
                }
            });
        }
        // The background is set even without a message; mBadgeLevel then stays 0 and the default
        // drawable is used.
        int backgrundResId = getFansBackground(mBadgeLevel);
        backgroundView.setBackgroundResource(backgrundResId);
    }

    @Override
    public long getDisplayDuration(@NonNull FacePidFansEnterHolder target) {
        return DURATION_DISPLAY;
    }

    @Override
    public void onRepeat(FacePidFansEnterHolder target) {
    }

    /**
     * Maps a badge level to a background drawable. Levels below 18 (14 to 17 included) use the
     * default. From 18 to 38, each band of three uses the drawable named after the band's lowest
     * level, and 39 or above uses the 39 drawable. Example: level 25 falls in 24 to 26 and gets
     * the 24 drawable; level 45 gets the 39 drawable; level 5 gets the default.
     */
    private int getFansBackground(int iBadgeLevel) {
        int backgrundResId = R.drawable.bg_fans_badge_flow_tips_default;
        if (iBadgeLevel >= 14 && iBadgeLevel <= 17) {
            backgrundResId = R.drawable.bg_fans_badge_flow_tips_default;
        } else if (iBadgeLevel >= 18 && iBadgeLevel <= 20) {
            backgrundResId = R.drawable.bg_fans_badge_flow_tips_18;
        } else if (iBadgeLevel >= 21 && iBadgeLevel <= 23) {
            backgrundResId = R.drawable.bg_fans_badge_flow_tips_21;
        } else if (iBadgeLevel >= 24 && iBadgeLevel <= 26) {
            backgrundResId = R.drawable.bg_fans_badge_flow_tips_24;
        } else if (iBadgeLevel >= 27 && iBadgeLevel <= 29) {
            backgrundResId = R.drawable.bg_fans_badge_flow_tips_27;
        } else if (iBadgeLevel >= 30 && iBadgeLevel <= 32) {
            backgrundResId = R.drawable.bg_fans_badge_flow_tips_30;
        } else if (iBadgeLevel >= 33 && iBadgeLevel <= 35) {
            backgrundResId = R.drawable.bg_fans_badge_flow_tips_33;
        } else if (iBadgeLevel >= 36 && iBadgeLevel <= 38) {
            backgrundResId = R.drawable.bg_fans_badge_flow_tips_36;
        } else if (iBadgeLevel >= 39 && iBadgeLevel <= 40 || iBadgeLevel > 40) {
            backgrundResId = R.drawable.bg_fans_badge_flow_tips_39;
        }
        return backgrundResId;
    }
}
