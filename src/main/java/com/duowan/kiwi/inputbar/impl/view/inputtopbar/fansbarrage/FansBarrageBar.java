/*
 * Drives a color-barrage style bar whose choices are gated by the user's fans badge level, handing
 * color and level logic to a FansBarragePresenter. While the view is attached to a window it
 * listens to three sources: the selected barrage color, the anchor's badge response and the badge
 * the user is wearing. Both badge callbacks compare the anchor badge id with the worn badge id and
 * push a level into updateUserLevel. The level is -1 when anchor info is missing, 0 when there is
 * no worn badge or the ids differ, and the badge level otherwise. onBindItem then reads the
 * presenter's current level to lock or unlock each style item.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.fansbarrage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.BadgeNameRsp;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.badge.IBadgeComponent;
import com.duowan.kiwi.badge.IBadgeInfo;
import com.duowan.kiwi.inputbar.api.IInputBarModule;
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarrage.ColorBarrageBar;
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarrage.widget.BarrageColorChooseView;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModel.UserBadge;

import app.core.ChatBarStyle;
import app.core.ServiceCenter2;

public class FansBarrageBar extends ColorBarrageBar {

    public static final String TAG = "FansBarrageBar";

    /**
     * Level pushed when the user wears no badge for this anchor; updateUserLevel also resets the
     * fans state in ChatBarStyle for this value.
     */
    public static final int FANS_BADGE_LEVEL_ZERO = 0;

    public static final int NOBLE_LEVEL_ZERO = 0;
    /**
     * Level pushed when the anchor's badge response is missing; it is kept apart from zero so that
     * it does not trigger the fans-state reset.
     */
    public static final int INVALID_FANS_BADGE_LEVEL = -1;

    public FansBarrageBar(Context context) {
        super(context);
    }

    public FansBarrageBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FansBarrageBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    public FansBarragePresenter initBarragePresenter() {
        // Supplies the fans-specific presenter, which reads style data and colors from
        // ChatBarStyle and levels from the badge services.
        return new FansBarragePresenter(this);
    }

    @Override
    public int getFansBadgeEditTextColor(int userLevelCurrent, boolean isPinkBarrage, boolean isHorizontalScreen) {
        return mColorBarragePresenter.getFansBadgeEditTextColor(userLevelCurrent, isPinkBarrage, isHorizontalScreen);
    }

    /**
     * Registers three bindings keyed to this view; every one is removed again in unbindListeners,
     * and the attach/detach overrides keep the two calls paired.
     */
    public final void bindListeners() {
        ServiceCenter2.getService(IInputBarModule.class).bindBarrageColor(this, new ViewBinder<FansBarrageBar, Integer>() {
            @Override
            public boolean bindView(FansBarrageBar fansBarrageBar, Integer integer) {
                // The default color is never stored as the selected color, but the view refreshes
                // either way so the bar reflects the change.
                boolean isDefault = integer == ChatBarStyle.defaultColor;
                if (!isDefault) {
                    ChatBarStyle.setSelectedColor(integer);
                }
                refreshViewIfVisible();
                return false;
            }
        });

        IBadgeInfo iBadgeInfo = ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule();
        iBadgeInfo.bindBadgeNameRsp(this, new ViewBinder<FansBarrageBar, BadgeNameRsp>() {
            @Override
            public boolean bindView(FansBarrageBar viewBarrageBar, BadgeNameRsp badgeNameRsp) {
                if (badgeNameRsp == null) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "[bindBadgeNameRsp] badgeNameRsp is null");
                    }
                    // A missing anchor response yields -1 rather than 0, so the presenter still
                    // learns of the change but the fans state is not reset.
                    updateUserLevel(INVALID_FANS_BADGE_LEVEL);
                    return false;
                }
                // The worn badge is read from the badge module here, because this callback only
                // delivers the anchor's response.
                UserBadge useBadge = ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().getUseBadge();
                if (useBadge == null) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "[bindBadgeNameRsp] userBadge is null");
                    }
                    updateUserLevel(FANS_BADGE_LEVEL_ZERO);
                } else if (badgeNameRsp.lBadgeId == useBadge.id) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "[bindBadgeNameRsp] userBadge level: " + useBadge.level);
                    }
                    updateUserLevel(useBadge.level);
                } else {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "[bindBadgeNameRsp] invalid user id : " + useBadge.id + " currentAnchorBadgeInfo.lBadgeId: " + badgeNameRsp.lBadgeId);
                    }
                    updateUserLevel(FANS_BADGE_LEVEL_ZERO);
                }
                return false;
            }
        });
        // Mirrors the anchor-response callback but fires when the worn badge changes, so it reads
        // the anchor info from the module instead.
        iBadgeInfo.bindUsingBadge(this, new ViewBinder<FansBarrageBar, UserBadge>() {
            @Override
            public boolean bindView(FansBarrageBar fansBarrageBar, UserBadge userBadge) {
                BadgeNameRsp currentAnchorBadgeInfo = ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().getCurrentAnchorBadgeInfo();
                if (currentAnchorBadgeInfo == null) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "[bindUsingBadge] currentAnchorBadgeInfo is null");
                    }
                    updateUserLevel(INVALID_FANS_BADGE_LEVEL);
                    return false;
                }
                if (userBadge == null) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "[bindUsingBadge] userBadge is null");
                    }
                    updateUserLevel(FANS_BADGE_LEVEL_ZERO);
                    return false;
                }
                if (currentAnchorBadgeInfo.lBadgeId == userBadge.id) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "[bindUsingBadge] userBadge level: " + userBadge.level);
                    }
                    updateUserLevel(userBadge.level);
                } else {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "[bindUsingBadge] invalid user id : " + userBadge.id + " currentAnchorBadgeInfo.lBadgeId: " + currentAnchorBadgeInfo.lBadgeId);
                    }
                    updateUserLevel(FANS_BADGE_LEVEL_ZERO);
                }
                return false;
            }
        });
    }

    /**
     * Unbinds the same three sources that bindListeners registered, so updates stop reaching a
     * detached view.
     */
    public final void unbindListeners() {
        IBadgeInfo iBadgeInfo = ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule();
        iBadgeInfo.unBindUsingBadge(this);
        iBadgeInfo.unbindBadgeNameRsp(this);
        ServiceCenter2.getService(IInputBarModule.class).unbindBarrageColor(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binding happens only once the view is in a window, and detaching unbinds before the
        // superclass teardown.
        bindListeners();
    }

    @Override
    public void onDetachedFromWindow() {
        unbindListeners();
        super.onDetachedFromWindow();
    }

    @Override
    public void reportItemEvent(boolean isHorizontalScreen) {
    }

    @Override
    public void reportTitleEvent(boolean isHorizontalScreen) {
    }

    @Override
    public void setVFansFlag(boolean isVFans) {
        // The flag value itself is not used; a change only triggers a refresh.
        refreshViewIfVisible();
    }

    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            setVisibility(View.VISIBLE);
            // The refresh runs after the view has been switched to VISIBLE, so it sees the bar as
            // shown.
            refreshViewIfVisible();
        } else {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void updateUserLevel(Integer level) {
        KLog.info(TAG, "fansLevel : " + level);
        // level is an Integer unboxed for this comparison, so a null level would throw a
        // NullPointerException here.
        if (level == FANS_BADGE_LEVEL_ZERO) {
            ChatBarStyle.resetFansState();
        }
        // The presenter is notified for every level, including -1.
        mColorBarragePresenter.userLevelChanged(level);
    }

    @Override
    public void onBindItem(BarrageColorChooseView itemView, int position, int level, boolean isSelected) {
        // Position 0 is always unlocked. The last position is gated by pink-barrage permission.
        // Every other position is gated by the fan level. For example, with 5 styles, positions 1
        // to 3 compare levels and position 4 is the pink one.
        boolean isLocked = true;
        if (position <= 0) {
            isLocked = false;
        } else {
            if (position < ChatBarStyle.getMessageStyleLength() - 1) {
                isLocked = mColorBarragePresenter.getUserLevelCurrent() < level;
            } else {
                // The last, pink item ignores the fan level entirely and depends only on the badge
                // module's pink-barrage permission.
                isLocked = !ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().canUsePinkBarrage();
            }
        }
        // The color is looked up with isPinkBarrage false, and the final argument marks the last
        // position as the pink item.
        itemView.setViewStyleByPosition(position, level, mColorBarragePresenter.getColorByPosition(position, false),
            isLocked, position == ChatBarStyle.getMessageStyleLength() - 1);
        // The selection state is applied after the style, so it is layered over the locked or
        // unlocked look.
        if (isSelected) {
            itemView.setItemSelected();
        } else {
            itemView.setItemUnselected();
        }
    }
}
