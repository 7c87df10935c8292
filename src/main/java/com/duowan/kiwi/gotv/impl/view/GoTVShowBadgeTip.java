/*
 * A FrameLayout tip for the go-TV show screen that shows either the viewer's fans badge label or a
 * text button for getting a badge, and hides itself when the anchor has no badge. When attached to
 * a window it registers five view binders on the go-TV module and the badge module. The
 * participation, award-mode and badge-name binders recompute the tip's own visibility in
 * updateTipVisibility, which then calls updateBadgeInfo to pick which child to show. Clicking the
 * button asks the badge gift presenter for a gift and reports a click event. Detaching removes
 * every binder and detaches the presenter, so attach and detach must stay paired.
 */
package com.duowan.kiwi.gotv.impl.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.HUYA.BadgeNameRsp;
import com.duowan.HUYA.OnTVUserInfoRsp;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.hiido.api.IHuyaReportModule;
import com.duowan.kiwi.badge.IBadgeComponent;
import com.duowan.kiwi.badge.IGetBadgeGiftPresenter;
import com.duowan.kiwi.badge.view.FansLabelView;
import com.duowan.kiwi.badge.view.IGetBadgeGiftView;
import com.duowan.kiwi.gotv.api.IGoTVComponent;
import com.duowan.kiwi.gotv.api.IGoTVShowModule;
import com.duowan.kiwi.gotv.impl.R;

import java.util.HashMap;

import com.duowan.ark.bind.ViewBinder;
import app.core.OrientationUtil;
import app.core.ServiceCenter2;
import app.core.MapUtils;

public class GoTVShowBadgeTip extends FrameLayout implements IGetBadgeGiftView {
    private static final String TAG = "GoTVShowBadgeTip";
    private View mFansBadgeContainer;
    private TextView mGetBadgeEnter;
    private TextView mLevel;
    private FansLabelView mFansBadge;

    /**
     * Created in initView with this tip as its view; onAttach and onDetach follow the window
     * attach and detach of this tip.
     */
    private IGetBadgeGiftPresenter mGetBadgeGiftPresenter;

    private static final int DEFAULT_NO_PRIZE_COLOR = 0xff7b4f4c;
    /**
     * Resolved once when the class loads, so BaseApp.gContext must already be set by the time this
     * view is first used.
     */
    private static final int DEFAULT_ENTER_COLOR = BaseApp.gContext.getResources().getColor(R.color.color_ffa900);

    public GoTVShowBadgeTip(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public GoTVShowBadgeTip(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public GoTVShowBadgeTip(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Shared by all three constructors: inflates the layout into this frame, looks up the child
     * views and fetches the presenter. The presenter is only attached later, in bindDataObservers.
     */
    private void initView(Context context, AttributeSet attrs) {
        KLog.debug(TAG, "initView");
        LayoutInflater.from(context).inflate(R.layout.go_tv_show_get_badge_tip, this);
        mGetBadgeEnter = (TextView) findViewById(R.id.go_tv_show_get_badge);
        mLevel = (TextView) findViewById(R.id.go_tv_show_my_level);
        mFansBadge = (FansLabelView) findViewById(R.id.go_tv_show_fans_badge_view);
        mFansBadgeContainer = findViewById(R.id.go_tv_show_fans_badge_container);
        mGetBadgeGiftPresenter = ServiceCenter2.getService(IBadgeComponent.class).getBadgeGiftPresenter(this);
        bindClickListeners();
    }

    private void bindClickListeners() {
        mGetBadgeEnter.setOnClickListener(this::reportEnterClick);
    }

    /**
     * The event name follows the orientation at click time, so the same button reports a landscape
     * or a portrait event.
     */
    private void reportEnterClick(View view) {
        getAnchorFansBadge();
        String event = OrientationUtil.isLandscape() ? "Click/UpTV/horizonfans" : "Click/UpTV/verticalfans";
        ServiceCenter2.getService(IHuyaReportModule.class).reportClick(event);
    }

    private void getAnchorFansBadge() {
        mGetBadgeGiftPresenter.requestBadgeGift(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        KLog.debug(TAG, "[onAttachedToWindow]");
        // Binders are registered again on every attach and removed in onDetachedFromWindow, so
        // repeated attach and detach cycles don't pile up.
        bindDataObservers();
    }

    private void bindDataObservers() {
        final IGoTVShowModule module = ServiceCenter2.getService(IGoTVComponent.class).getModule();
        module.bindOnTVUserInfoRsp(this, new ViewBinder<GoTVShowBadgeTip, OnTVUserInfoRsp>() {
            @Override
            public boolean bindView(GoTVShowBadgeTip goTVShowBadgeTip, OnTVUserInfoRsp userInfoRsp) {
                // New user info is combined with the badge module's current anchor badge. Only the
                // child views change here, not the tip's own visibility.
                updateBadgeInfo(userInfoRsp, ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().getCurrentAnchorBadgeInfo());
                return false;
            }
        });
        ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().bindBadgeNameRsp(this, new ViewBinder<GoTVShowBadgeTip, BadgeNameRsp>() {
            @Override
            public boolean bindView(GoTVShowBadgeTip goTVShowBadgeTip, BadgeNameRsp badgeNameRsp) {
                IGoTVShowModule module = ServiceCenter2.getService(IGoTVComponent.class).getModule();
                KLog.debug(TAG, "[bindBadgeNameRsp]");
                // The award mode and participation come from the module's current values, so a
                // badge update uses the latest state of the other two inputs.
                updateTipVisibility(module.getOnTVAwardMode(), module.getPartic(), badgeNameRsp);
                return false;
            }
        });
        module.bindPartic(this, new ViewBinder<GoTVShowBadgeTip, Integer>() {
            @Override
            public boolean bindView(GoTVShowBadgeTip goTVShowBadgeTip, Integer integer) {
                // Null becomes 0 so that unboxing into updateTipVisibility's int parameter can't
                // throw a NullPointerException.
                integer = integer == null ? 0 : integer;
                KLog.debug(TAG, "[bindPartic]");
                updateTipVisibility(ServiceCenter2.getService(IGoTVComponent.class).getModule().getOnTVAwardMode(), integer,
                        ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().getCurrentAnchorBadgeInfo());
                return false;
            }
        });
        module.bindTVAwardMode(this, new ViewBinder<GoTVShowBadgeTip, Integer>() {
            @Override
            public boolean bindView(GoTVShowBadgeTip goTVShowBadgeTip, Integer integer) {
                // Same null-to-0 guard, here for the award mode.
                integer = integer == null ? 0 : integer;
                KLog.debug(TAG, "[bindTVAwardMode]");
                updateTipVisibility(integer, ServiceCenter2.getService(IGoTVComponent.class).getModule().getPartic(),
                        ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().getCurrentAnchorBadgeInfo());
                return false;
            }
        });
        module.bindUIData(this, new ViewBinder<GoTVShowBadgeTip, HashMap<String, String>>() {
            @Override
            public boolean bindView(GoTVShowBadgeTip goTVShowBadgeTip, HashMap<String, String> stringStringHashMap) {
                // UI data only recolours the texts and never changes visibility.
                applyNoPrizeColor(stringStringHashMap);
                return false;
            }
        });
        // The presenter is attached after all binders are registered. The matching onDetach is in
        // unbindDataObservers.
        mGetBadgeGiftPresenter.onAttach();
    }

    private void applyNoPrizeColor(HashMap<String, String> stringStringHashMap) {
        if (stringStringHashMap != null) {
            try {
                // Integer.parseInt expects a decimal integer, e.g. "-16777216". Text such as
                // "#ff0000", or a null value from the lookup, throws NumberFormatException and
                // falls back to the defaults below.
                int color = Integer.parseInt(MapUtils.getValue(stringStringHashMap, "noPrizeColor", null));
                mLevel.setTextColor(color);
                // A parsed colour is applied to both texts, while the fallback gives each text its
                // own default.
                mGetBadgeEnter.setTextColor(color);
            } catch (Exception e) {
                KLog.error(TAG, "noPrizeColor parse error" + e);
                mLevel.setTextColor(DEFAULT_NO_PRIZE_COLOR);
                mGetBadgeEnter.setTextColor(DEFAULT_ENTER_COLOR);
            }
        } else {
            mLevel.setTextColor(DEFAULT_NO_PRIZE_COLOR);
            mGetBadgeEnter.setTextColor(DEFAULT_ENTER_COLOR);
        }
    }

    // Shows or hides the whole tip depending on award mode, participation state and the anchor's badge
    private void updateTipVisibility(int awardMode, int labelVisibleType, BadgeNameRsp speakerBadge) {
        KLog.debug(TAG, "awardMode = %s, labelVisibleType = %s, speakerBadge = %s", awardMode, labelVisibleType, speakerBadge);
        // Without an anchor badge response the whole tip is hidden and updateBadgeInfo is skipped.
        if (speakerBadge == null) {
            this.setVisibility(GONE);
            return;
        }
        // A badge status of 1 or a non-empty badge name is enough to count as having a badge.
        boolean hasBadge = (speakerBadge.getBadgeStatus() == 1);
        String badgeName = speakerBadge.sBadgeName;
        // In every mode except 2, visibility depends only on the badge: e.g. mode 1, status 0,
        // name "abc" makes the tip visible.
        if (awardMode != 2) {
            mGetBadgeEnter.setText(BaseApp.gContext.getString(R.string.go_tv_show_get_badge));
            KLog.debug(TAG, "[badgeTitleVisibleChanged] 成为粉丝，免费参与抽奖");
            if (hasBadge || !TextUtils.isEmpty(badgeName)) {
                KLog.debug(TAG, "[badgeTitleVisibleChanged] setVisibility(VISIBLE);");
                this.setVisibility(View.VISIBLE);
            } else {
                this.setVisibility(GONE);
                KLog.debug(TAG, "[badgeTitleVisibleChanged] setVisibility(GONE);");
            }
        } else {
            // Participation is read again from the module instead of using labelVisibleType. A
            // value of 2 hides the tip whatever the badge is.
            int isPartic = ServiceCenter2.getService(IGoTVComponent.class).getModule().getPartic();
            if (isPartic == 2) {
                this.setVisibility(View.GONE);
            } else {
                mGetBadgeEnter.setText(BaseApp.gContext.getString(R.string.go_tv_send_gift_shortly));
                KLog.debug(TAG, "[badgeTitleVisibleChanged] 成为粉丝");
                // Here labelVisibleType must also be non-zero: mode 2, module participation 1,
                // labelVisibleType 0 and status 1 still hides the tip.
                if (labelVisibleType != 0 && (hasBadge || !TextUtils.isEmpty(badgeName))) {
                    KLog.debug(TAG, "[badgeTitleVisibleChanged] setVisibility(VISIBLE);");
                    this.setVisibility(View.VISIBLE);
                } else {
                    KLog.debug(TAG, "[badgeTitleVisibleChanged] setVisibility(GONE);");
                    this.setVisibility(GONE);
                }
            }
        }
        // Runs even when the tip was just hidden, so the children already match the latest user
        // info when it becomes visible again.
        updateBadgeInfo(ServiceCenter2.getService(IGoTVComponent.class).getModule().getOnTVUserInfoRsp(), speakerBadge);
    }

    private void updateBadgeInfo(OnTVUserInfoRsp uInfo, BadgeNameRsp badgeItem) {
        KLog.debug(TAG, "updateBadgeInfo : " + uInfo + " badgeItem: " + badgeItem);
        // With neither input, both the badge label and the button are hidden.
        if (uInfo == null && badgeItem == null) {
            mGetBadgeEnter.setVisibility(GONE);
            mFansBadgeContainer.setVisibility(GONE);
            return;
        }

        // With only a badge item, the children are hidden when iBadgeType is 1. Otherwise they
        // keep their previous visibility.
        if (uInfo == null) {
            if (badgeItem.iBadgeType == 1) {
                mFansBadgeContainer.setVisibility(GONE);
                mGetBadgeEnter.setVisibility(GONE);
                KLog.debug(TAG, "[updateBadgeInfo] setVisibility(GONE);");
            }
            return;
        }
        int badgeLevel = uInfo.getBadgeLevel();
        String badgeName = uInfo.getBadgeName();
        int fansType = uInfo.getFansType();
        // A positive level means the viewer already has a badge, e.g. level 3 shows the label with
        // the anchor's uid and name, the fans type and the badge name.
        if (badgeLevel > 0) {
            mGetBadgeEnter.setVisibility(GONE);
            KLog.debug(TAG, "[updateBadgeInfo] setVisibility(GONE);");
            mFansBadgeContainer.setVisibility(VISIBLE);
            mFansBadge.setText(uInfo.getAnchorUid(), uInfo.getAnchorName(), fansType, badgeName, badgeLevel, FansLabelView.FansLabelType.NORMAL);
        } else if (fansType == 1 || (badgeItem != null && badgeItem.iBadgeType == 1)) {
            mFansBadgeContainer.setVisibility(GONE);
            mGetBadgeEnter.setVisibility(GONE);
            KLog.debug(TAG, "[updateBadgeInfo] setVisibility(GONE);");
        } else {
            mFansBadgeContainer.setVisibility(GONE);
            mGetBadgeEnter.setVisibility(VISIBLE);
            KLog.debug(TAG, "[updateBadgeInfo] setVisibility(VISIBLE);");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Observers are removed before the superclass detaches the view.
        unbindDataObservers();
        super.onDetachedFromWindow();
    }

    /**
     * Each bind made in bindDataObservers has an unbind here keyed on this tip, plus the
     * presenter's onDetach.
     */
    private void unbindDataObservers() {
        ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().unbindBadgeNameRsp(this);
        IGoTVShowModule module = ServiceCenter2.getService(IGoTVComponent.class).getModule();
        module.unbindOnTVUserInfoRsp(this);
        module.unbindPartic(this);
        module.unbindTVAwardMode(this);
        module.unbindUIData(this);
        mGetBadgeGiftPresenter.onDetach();
    }

    @Override
    public void updateGetBadgeGiftInfo(int addFansBadgeStepIndex, int labelVisibleType, String badgeItem) {
    }
}
