/*
 * Turns a badge score change pushed for the logged-in user into at most one on-screen badge
 * notice. onBadgeScoreChanged first drops the event if there is no login, no event, no badge info,
 * a zero iPopWindow, or the fansBadgeTipVisible flag is off. handleScoreChanged then branches on
 * iNewBadge: 0 can record the badge and show a level-up toast, 1 records it and shows a
 * FansBadgeTip, and 2 records it and opens the first-tip dialog. Recording means adding the
 * BadgeInfo to both the badge helper and the input bar message-style helper. Callers share the one
 * lazily created instance from getInstance.
 */
package app.core;

import android.app.Activity;
import android.text.TextUtils;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.HUYA.BadgeScoreChanged;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.badge.IBadgeComponent;
import com.duowan.kiwi.badge.IFansBadgeTipManager;
import com.duowan.kiwi.badge.tip.FansBadgeFirstTipDialog;
import com.duowan.kiwi.badge.tip.FansBadgeTip;
import com.duowan.kiwi.badge.tip.FansBadgeTipsNewToast;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.inputbar.api.IInputBarComponent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;

/**
 * Shows fans badge tips when the badge score changes.
 */
public class FansBadgeTipManager implements IFansBadgeTipManager {

    public static final String TAG = FansBadgeTipManager.class.getSimpleName();
    /**
     * Shared instance. It is created on the first getInstance call and never reset here.
     */
    public static FansBadgeTipManager instance;

    /**
     * Checked last in onBadgeScoreChanged. When false, every score change is dropped before
     * handleScoreChanged runs.
     */
    public boolean fansBadgeTipVisible = true;

    /**
     * Lazy creation. The first caller builds the instance and later callers get that same object.
     */
    public static FansBadgeTipManager getInstance() {
        if (null == instance) {
            instance = new FansBadgeTipManager();
        }
        return instance;
    }


    /**
     * show the popup window of fans badge on the screen
     *
     * @param activity
     * @param tBadgeInfo
     */
    public final void showTip(Activity activity, final BadgeInfo tBadgeInfo) {
        // A finishing activity is skipped, so no tip is attached to a screen that is going away.
        // The badge checks are delegated to showBadgeTip on the shared instance, not on this
        // object.
        if (activity != null && !activity.isFinishing()) {
            final boolean showTip = getInstance().showBadgeTip(
                    activity, true, 0,
                    0, tBadgeInfo);
            if (showTip) {
                return;
            }
        }

        // Reached whenever no tip was shown. That includes a usable activity whose badge
        // showBadgeTip rejected, so the message covers more than an invalid activity.
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "activity is invalid");
        }
    }

    /**
     * tBadgeInfo must be non-null because every branch reads or stores it. onBadgeScoreChanged
     * makes sure of this. presenterUid is only logged.
     */
    public final void handleScoreChanged(Activity activity, int type, BadgeScoreChanged badgeScoreChanged, BadgeInfo tBadgeInfo) {
        KLog.info(TAG, "tBadgeInfo: " + tBadgeInfo);
        int iNewBadge = badgeScoreChanged.iNewBadge;
        long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo()
                .getPresenterUid();
        KLog.info(TAG, "iNewBadge: " + iNewBadge + " presenterUid: "
                + presenterUid);
        // Any iNewBadge value other than 0, 1 or 2 falls through to default and shows nothing.
        switch (iNewBadge) {
            case 0: {
                int level = badgeScoreChanged.iBadgeLevelChanged;
                updateBadgeLevel(level, tBadgeInfo);

                if (tBadgeInfo.iBadgeType == 1 && badgeScoreChanged.iNewBadge != 0) {// 不显示
                    KLog.error("FansBadgeTipToast", "_E_BADGE_TYPE_FAITH is not need shown tips!!");
                } else {
                    showLevelUpToast(activity, badgeScoreChanged);
                }
                break;
            }
            // After recording the badge, the tip appears only if showBadgeTip accepts it.
            // Rejection leaves the recorded info in place.
            case 1: {
                //把最新的badgeinfo添加在列表里面，供后续使用
                ServiceCenter2.getService(IBadgeComponent.class)
                        .getBadgeNewInfoHelper().addFansBadgeNewInfoList(tBadgeInfo);
                ServiceCenter2.getService(IInputBarComponent.class)
                        .getMessageStyleNewInfoHelper().addFansBadgeNewInfoList(tBadgeInfo);

                showTip(activity, tBadgeInfo);
                break;
            }
            case 2: {
                //把最新的badgeinfo添加在列表里面，供后续使用
                ServiceCenter2.getService(IBadgeComponent.class)
                        .getBadgeNewInfoHelper().addFansBadgeNewInfoList(tBadgeInfo);
                ServiceCenter2.getService(IInputBarComponent.class)
                        .getMessageStyleNewInfoHelper().addFansBadgeNewInfoList(tBadgeInfo);
                // In this branch iNewBadge is 2, so the test reduces to iBadgeType == 1. A type-1
                // badge is recorded but gets no dialog.
                if (tBadgeInfo.iBadgeType == 1 && badgeScoreChanged.iNewBadge != 0) {// 不显示
                    KLog.error("FansBadgeTipToast", "_E_BADGE_TYPE_FAITH is not need shown tips!!");
                } else {
                    FansBadgeFirstTipDialog.showFansBadgeTip(activity, tBadgeInfo, true);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * A toast needs both conditions. For example, iBadgeLevelChanged 1 with a null
     * sPopWindowRsourUrl shows nothing, and so does iBadgeLevelChanged -1 with a URL.
     */
    public final void showLevelUpToast(Activity activity, BadgeScoreChanged badgeScoreChanged) {
        // 是否升级
        KLog.info(TAG, "fansLevelChanged: " + badgeScoreChanged.iBadgeLevelChanged);
        if (badgeScoreChanged.iBadgeLevelChanged != 1 || badgeScoreChanged.sPopWindowRsourUrl == null) {// 不显示
            return;
        }
        FansBadgeTipsNewToast.showFansBadgeNewTip(activity, badgeScoreChanged);
    }

    public final void updateBadgeLevel(int level, BadgeInfo tBadgeInfo) {
        KLog.info(TAG, "iBadgeLevelChanged: " + level);
        // Only level-change values -1 and 1 record the badge. A value of 0 changes nothing.
        if (level == -1
                || level == 1) {
            //把最新的badgeinfo添加在列表里面，供后续使用
            ServiceCenter2.getService(IBadgeComponent.class)
                    .getBadgeNewInfoHelper().addFansBadgeNewInfoList(tBadgeInfo);
            ServiceCenter2.getService(IInputBarComponent.class)
                    .getMessageStyleNewInfoHelper().addFansBadgeNewInfoList(tBadgeInfo);
        }
    }

    /**
     * Both name and level must be present. For example, ("", 3) and ("x", 0) both return false,
     * and ("x", 1) returns true.
     */
    public final boolean isValidBadge(String sBadgeName, int iBadgeLevel) {
        KLog.info(TAG, "sBadgeName: " + sBadgeName + " iBadgeLevel: " + iBadgeLevel);
        if (TextUtils.isEmpty(sBadgeName)) {// 勋章名称
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "sBadgeName is null");
            }
            return false;
        }

        if (iBadgeLevel <= 0) {// 勋章等级
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "iBadgeLevel <= 0");
            }
            return false;
        }

        return true;
    }

    /**
     * The guards run in order: login, null event, null badge info, popup flag, visibility. The
     * first one that fails ends the call, so later checks and handleScoreChanged never see a
     * rejected event.
     */
    public void onBadgeScoreChanged(Activity activity, int type, BadgeScoreChanged badgeScoreChanged) {
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "user is not login");
            }
            return;
        }
        KLog.info(TAG, " badgeScoreChanged : " + badgeScoreChanged);
        if (badgeScoreChanged == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "badgeScoreChanged is null");
            }
            return;
        }
        BadgeInfo tBadgeInfo = badgeScoreChanged.tBadgeInfo;
        if (tBadgeInfo == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "tBadgeInfo is null");
            }
            return;
        }
        // The server-side iPopWindow flag of 0 suppresses every branch, including the iNewBadge 0
        // toast.
        if (badgeScoreChanged.iPopWindow == 0) {
            KLog.info(TAG, "iPopWindow " + 0 + ", no need popup");
            return;
        }

        if (!fansBadgeTipVisible) {
            KLog.info(TAG, "fansBadgeTipVisible =%b", fansBadgeTipVisible);
            return;
        }
        handleScoreChanged(activity, type, badgeScoreChanged, tBadgeInfo);
    }

    public final boolean showBadgeTip(Activity activity, boolean isShowBound, int boundTextColorRes, int selectTextColorRes, BadgeInfo tBadgeInfo) {
        if (activity == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "activity is null");
            }
            return false;
        }
        // tBadgeInfo is dereferenced without a null check, so callers must pass a non-null value.
        if (!isValidBadge(tBadgeInfo.sBadgeName, tBadgeInfo.iBadgeLevel)) {
            return false;
        }
        // A badge carrying a nonzero super-fans flag never gets this tip. A missing tSuperFansInfo
        // does not block it.
        if (tBadgeInfo.tSuperFansInfo != null && tBadgeInfo.tSuperFansInfo.iSFFlag != 0) {
            KLog.info(TAG, "superFansInfo.iSFFlag =%d", tBadgeInfo.tSuperFansInfo.iSFFlag);
            return false;
        }
        FansBadgeTip.showFansBadgeTip(activity, tBadgeInfo);
        return true;
    }

    @Override
    public void setFansBadgeTipInvisible(boolean isInvisible) {
        // The argument is stored unchanged as fansBadgeTipVisible. Passing false therefore stops
        // popups in onBadgeScoreChanged, and passing true allows them.
        fansBadgeTipVisible = isInvisible;
    }
}
