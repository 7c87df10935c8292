/*
 * Shows either a button to become a super fan or the user's fan badge, depending on badge data
 * from the badge module. It subscribes to badge info while attached to a window.
 * refreshSuperFansState decides which of the two views is visible and fills the fan label. A tap
 * on the button goes through a login check, then closes the interaction panel and asks to open the
 * fans badge page.
 */
package com.duowan.kiwi.gotv.impl.giftmode.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.HUYA.SuperFansInfo;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.badge.IBadgeComponent;
import com.duowan.kiwi.badge.view.FansLabelView;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.gotv.impl.R;

import app.core.AppUtils3;
import app.core.CloseInteractionPanelEvent;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.common.event.BadgeEvent;
import app.core.ServiceCenter2;

public class GoTVSuperFansTipView extends RelativeLayout {
    private static final String TAG = "GoTVSuperFansTipView";

    /**
     * The button and the badge container are shown one at a time; updateViewVisibility always sets
     * them to opposite states.
     */
    private View mBecomeSuperFansBtn;
    private View mBadgeContainer;
    private FansLabelView mFansLabelView;

    public GoTVSuperFansTipView(Context context) {
        this(context, null);
    }

    public GoTVSuperFansTipView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoTVSuperFansTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.go_tv_superfans_tipview, this);
        findViews();
        bindClickListeners();
    }

    private void bindClickListeners() {
        // The method reference passes each click to onBecomeSuperFansClick.
        mBecomeSuperFansBtn.setOnClickListener(this::onBecomeSuperFansClick);
    }

    private void onBecomeSuperFansClick(View view) {
        // Without an Activity behind the context, the login alert cannot be shown, so the click is
        // ignored.
        final Activity activity = AppUtils3.getActivity(getContext());
        if (activity == null) {
            return;
        }

        // The events are posted only when loginAlert returns true; otherwise nothing else happens.
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().loginAlert(activity, R.string.go_tv_not_login_tip)) {
            postFansEvents();
        }
    }

    private void postFansEvents() {
        // The interaction panel close is sent first, then the request to open the fans badge page.
        ArkUtils.send(new CloseInteractionPanelEvent(TAG));
        ArkUtils.send(new BadgeEvent.OpenFansBadgeFragment(true));
    }

    private void findViews() {
        mBecomeSuperFansBtn = findViewById(R.id.tv_become_superfans);
        mBadgeContainer = findViewById(R.id.ll_badge_container);
        mFansLabelView = (FansLabelView) findViewById(R.id.superfans_label_view);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        bindBadgeInfo();
    }

    private void bindBadgeInfo() {
        IBadgeComponent badgeComponent = ServiceCenter2.getService(IBadgeComponent.class);
        // Each badge update reruns the visibility choice, so the view follows the badge module
        // while attached.
        badgeComponent.getBadgeModule().bindBadgeInfo(this, new ViewBinder<GoTVSuperFansTipView, BadgeInfo>() {
            @Override
            public boolean bindView(GoTVSuperFansTipView owner, BadgeInfo badgeInfo) {
                refreshSuperFansState(badgeInfo);
                return false;
            }
        });
    }

    /**
     * Missing badge info, missing super-fan info and a non-super-fan all show the button. Only a
     * real super fan shows the badge and gets the label filled.
     */
    private void refreshSuperFansState(BadgeInfo badgeInfo) {
        if (badgeInfo == null || badgeInfo.getTSuperFansInfo() == null) {
            updateViewVisibility(false);
            return;
        }
        boolean isSuperFans = isSuperFans(badgeInfo.getTSuperFansInfo());
        if (!isSuperFans) {
            updateViewVisibility(false);
            return;
        }

        updateViewVisibility(true);
        updateFansLabel(badgeInfo);
    }

    private boolean isSuperFans(SuperFansInfo superFansInfo) {
        if (superFansInfo == null) {
            return false;
        }
        int level = superFansInfo.getLevel();
        long expiredTimeInSecond = superFansInfo.getExpiredTime();
        // The expiry is in seconds and is scaled to milliseconds before comparing with the clock.
        // For example, expiredTime 1,000 becomes 1,000,000 ms. Level 0 counts as not a super fan
        // even before the expiry.
        boolean result = level > 0 && expiredTimeInSecond * 1000 > System.currentTimeMillis();
        KLog.info(TAG, "isSuperFans, expiredTime = %s, currentMillis = %s", expiredTimeInSecond, System.currentTimeMillis());
        return result;
    }

    /**
     * Repeats the null checks because it reads the super-fan level directly, and logs the case
     * instead of throwing.
     */
    private void updateFansLabel(BadgeInfo info) {
        if (info == null || info.getTSuperFansInfo() == null) {
            KLog.info(TAG, "info == null || info.getTSuperFansInfo() == null");
            return;
        }
        mFansLabelView.setText(
                info.getTSuperFansInfo().getLevel(),
                info.getBadgeName(),
                info.getBadgeType(),
                info.getBadgeLevel(),
                info.getBadgeScore(),
                FansLabelView.FansLabelType.NORMAL
        );
    }

    private void updateViewVisibility(boolean isSuperFans) {
        KLog.info(TAG, "updateViewVisibility, isSuperFans = %s", isSuperFans);
        mBecomeSuperFansBtn.setVisibility(isSuperFans ? GONE : VISIBLE);
        mBadgeContainer.setVisibility(isSuperFans ? VISIBLE : GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unbinds on every detach so the badge module stops calling back into a view that is off
        // screen.
        super.onDetachedFromWindow();
        unbindBadgeInfo();
    }

    private void unbindBadgeInfo() {
        IBadgeComponent badgeComponent = ServiceCenter2.getService(IBadgeComponent.class);
        badgeComponent.getBadgeModule().unbindBadgeInfo(this);
    }
}
