/*
 * Presents the fans barrage bar by storing style data, selection, folding and colors through
 * ChatBarStyle, and by reading the user's fans level from the badge services. getUserLevelCurrent
 * counts a badge level only when the worn badge id equals the anchor's badge id. When the user
 * taps a style above their level, clickNoReachLevelBarrage first runs checkBadgeIfNeed, which may
 * show a toast or the fans dialog about which badge is needed and then stop the click. Only if
 * that check passes does it compare levels and possibly show the fans dialog. New-style flags are
 * switched off: getNewFlagPosition returns -1 and the save and reset hooks do nothing.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.fansbarrage;

import android.annotation.SuppressLint;

import com.duowan.HUYA.BadgeItemRsp;
import com.duowan.HUYA.BadgeNameRsp;
import com.duowan.HUYA.FaithInfo;
import com.duowan.HUYA.FaithPresenter;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.badge.IBadgeComponent;
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarrage.vp.IColorBarrageView;
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarrage.vp.IColorBarrageView.ShowToastReason;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModel.UserBadge;
import com.duowan.kiwi.userinfo.base.api.userinfo.IBadgePropertiesModule;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.BarrageColorItem;
import app.core.ChatBarStyle;
import app.core.ColorBarragePresenter;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class FansBarragePresenter extends ColorBarragePresenter {
    public static final String TAG = FansBarragePresenter.class.getName();

    public FansBarragePresenter(IColorBarrageView view) {
        super(view);
    }

    @Override
    public List<BarrageColorItem> getMessageStyleData() {
        // Tells the view there is no new color barrage before returning the fans style list; -1 is
        // also what getFansBarrageData receives.
        mColorBarrageView.hasNewColorBarrage(false, -1);
        return ChatBarStyle.getFansBarrageData(-1);
    }

    @Override
    public int getDefaultColor(boolean isHorizontalScreen) {
        return ChatBarStyle.getDefaultColor(isHorizontalScreen);
    }

    @Override
    public int getFansBadgeEditTextColor(int userLevelCurrent, boolean isPinkBarrage, boolean isHorizontalScreen) {
        return ChatBarStyle.getFansBadgeEditTextColor(userLevelCurrent, isPinkBarrage, isHorizontalScreen);
    }

    @Override
    public void clickNoReachLevelBarrage(boolean isHorizontalScreen, int clickedLevel) {
        // The user's level stays 0 when no badge is worn; unlike getUserLevelCurrent, it is not
        // checked against the anchor's badge id.
        int userLevel = 0;
        UserBadge currentAnchorBadge = ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().getUseBadge();
        if (currentAnchorBadge != null) {
            userLevel = ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().getUseBadge().level;
        }

        UserBadge userBadge = ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().getUseBadge();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "userLevel %s ,clickedLevel %s", userLevel, clickedLevel);
        }
        // A badge id of 0 is passed when no badge is worn.
        boolean hasBadgePrecondition = checkBadgeIfNeed(userBadge == null ? 0 : userBadge.id);
        // When the badge check has already shown a prompt or judged the click finished, the level
        // comparison is skipped, so at most one prompt results.
        if (hasBadgePrecondition) {
            return;
        }
        // For example, user level 5 tapping a level-3 style returns quietly, while tapping a
        // level-8 style opens the dialog with (8, 5).
        if (userLevel >= clickedLevel) {
            return;
        } else {
            mColorBarrageView.showBarrageFansDialog(clickedLevel, userLevel);
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private boolean checkBadgeIfNeed(long userBadgeId) {
        BadgeNameRsp anchorBadgeInfo = ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().getCurrentAnchorBadgeInfo();

        // If the anchor info is present but its badge id is not positive, a fixed resource string
        // is shown as a toast and the click ends.
        if (anchorBadgeInfo != null && anchorBadgeInfo.lBadgeId <= 0) {
            String toastTips = BaseApp.gContext.getString(2131820869);
            mColorBarrageView.showToastTip(toastTips, ShowToastReason.Level_No_Reach_Clicked_Barrage);
            return true;
        }
        // Collects those of the user's badges that isCurrentBadge accepts for the current anchor.
        ArrayList<UserBadge> tempBadgeList = new ArrayList<>();
        boolean hasBadge = false;
        List<UserBadge> userBadgeList = ServiceCenter2.getService(IBadgePropertiesModule.class).getBadgeList();
        if (userBadgeList != null) {
            for (int i = 0; i < userBadgeList.size(); i++) {
                UserBadge userBadge = ListUtils.get(userBadgeList, i, null);
                boolean currentBadge = isCurrentBadge(userBadge);
                if (currentBadge) {
                    ListUtils.add(tempBadgeList, ListUtils.get(userBadgeList, i, null));
                    hasBadge = true;
                }
            }
        }
        // The preferred badge is computed up front but is only used in the branch where a matching
        // badge exists.
        UserBadge prioritBadge = getPrioritBadge(tempBadgeList);
        // With no matching badge, the prompt depends on what the speaker offers: a faith badge
        // name leads to a toast, a fans badge name opens the dialog with zeros, and in every path
        // of this branch the result is true.
        if (!hasBadge) {
            boolean speakerHavFaithBadge = !FP.empty(ServiceCenter2.getService(IBadgePropertiesModule.class).getSpeakerFaithBadgeName());
            if (speakerHavFaithBadge) {
                BadgeItemRsp badgeItemRsp = ServiceCenter2.getService(IBadgePropertiesModule.class).getBadgeItemRsp().get();
                if (badgeItemRsp != null && badgeItemRsp.tFaithItem != null) {
                    // This faith branch returns false only when the anchor badge id equals the
                    // worn badge id passed in.
                    if (anchorBadgeInfo != null && anchorBadgeInfo.lBadgeId == userBadgeId) {
                        return false;
                    }
                    // The toast text is formatted from the faith item's way of obtaining it and
                    // its faith name.
                    mColorBarrageView.showToastTip(BaseApp.gContext.getString(2131826575, badgeItemRsp.tFaithItem.sObtainWay, badgeItemRsp.tFaithItem.sFaithName), ShowToastReason.Level_No_Reach_Clicked_Barrage);
                }
            } else {
                boolean speakerHavFansBadge = !FP.empty(ServiceCenter2.getService(IBadgePropertiesModule.class).getSpeakerFansBadgeName());
                if (speakerHavFansBadge) {
                    mColorBarrageView.showBarrageFansDialog(0, 0);
                }
            }
            return true;
        } else {
            // The user owns a matching badge; if the worn badge is one, the check passes,
            // otherwise a toast names the preferred badge and the click ends.
            UserBadge userBadge = ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().getUseBadge();
            if (userBadge != null) {
                if (isCurrentBadge(userBadge)) {
                    return false;
                } else {
                    if (prioritBadge != null) {
                        mColorBarrageView.showToastTip(BaseApp.gContext.getString(2131826576, prioritBadge.name), ShowToastReason.Level_No_Reach_Clicked_Barrage);
                    }
                    return true;
                }
            } else {
                if (prioritBadge != null) {
                    mColorBarrageView.showToastTip(BaseApp.gContext.getString(2131826576, prioritBadge.name), ShowToastReason.Level_No_Reach_Clicked_Barrage);
                }
                return true;
            }
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private UserBadge getPrioritBadge(List<UserBadge> userBadgeList) {
        if (FP.empty(userBadgeList)) {
            return null;
        }
        for (int i = 0; i < userBadgeList.size(); i++) {
            UserBadge prioritBadge = ListUtils.get(userBadgeList, i, null);
            if (prioritBadge != null) {
                if (prioritBadge.iBadgeType == 1) {
                    return prioritBadge;
                }
            }
        }
        return ListUtils.get(userBadgeList, 0, null);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private boolean hasCurrenBadge() {
        List<UserBadge> badgeList = ServiceCenter2.getService(IBadgePropertiesModule.class).getBadgeList();
        if (badgeList != null) {
            for (int i = 0; i < badgeList.size(); i++) {
                UserBadge localBadge = ListUtils.get(badgeList, i, null);
                if (localBadge != null) {
                    long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
                    if (localBadge.iBadgeType == 0) {
                        return localBadge.id == presenterUid;
                    } else if (localBadge.iBadgeType == 1) {
                        FaithInfo faithInfo = localBadge.tFaithInfo;
                        if (faithInfo != null) {
                            for (int j = 0; j < faithInfo.vPresenter.size(); j++) {
                                FaithPresenter faithPresenter = ListUtils.get(faithInfo.vPresenter, j, new FaithPresenter());
                                if (faithPresenter.lPid == presenterUid) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }


    /**
     * When the anchor badge type is 1, a badge matches only if it is also type 1 and its faith
     * presenter list contains the live presenter uid. Otherwise a badge matches only if it is type
     * 0 and its id equals the anchor badge id. A null badge, null anchor info and every other type
     * combination give false.
     */
    private boolean isCurrentBadge(UserBadge userBadge) {
        if (userBadge == null) {
            return false;
        } else {
            boolean isCurrentBadge = false;
            BadgeNameRsp anchorBadgeInfo = ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().getCurrentAnchorBadgeInfo();
            if (anchorBadgeInfo == null) {
                return false;
            } else {
                long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
                if (anchorBadgeInfo.iBadgeType == 1) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "speaker has faith badge");
                    }
                    if (userBadge.iBadgeType == 1) {
                        FaithInfo faithInfo = userBadge.tFaithInfo;
                        if (faithInfo != null) {
                            for (int j = 0; j < faithInfo.vPresenter.size(); j++) {
                                // A fresh FaithPresenter is used as the default when an entry
                                // cannot be read, so the loop does not hit a null element.
                                FaithPresenter faithPresenter = ListUtils.get(faithInfo.vPresenter, j, new FaithPresenter());
                                if (faithPresenter.lPid == presenterUid) {
                                    return true;
                                }
                            }
                        }
                    }
                } else if (userBadge.iBadgeType == 0) {
                    if (anchorBadgeInfo != null && anchorBadgeInfo.lBadgeId == userBadge.id) {
                        isCurrentBadge = true;
                    }
                }
            }
            return isCurrentBadge;
        }
    }

    @Override
    public int getUserLevelCurrent() {
        // For example, with a worn badge of id 42 at level 6 and anchor badge id 42, the result is
        // 6; with a different anchor id, or if either object is null, it is 0.
        UserBadge userBadge = ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().getUseBadge();
        BadgeNameRsp anchorBadgeInfo = ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().getCurrentAnchorBadgeInfo();
        int fansLevel = 0;
        if (userBadge != null && anchorBadgeInfo != null) {
            if (userBadge.id == anchorBadgeInfo.lBadgeId) {
                fansLevel = userBadge.level;
            }
        } else {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "getUserLevelCurrent is null");
            }
        }
        return fansLevel;
    }

    @Override
    public boolean isFolder() {
        // Folding and selection state are kept through ChatBarStyle rather than in this presenter.
        return ChatBarStyle.isFolder();
    }

    @Override
    public void setFolder(boolean isFolder) {
        ChatBarStyle.setFolder(isFolder);
    }


    @Override
    public int getSelectedPosition() {
        return ChatBarStyle.getSelectedPosition();
    }


    @Override
    public void setSelectedPosition(int position, boolean isChangeByFolder) {
        ChatBarStyle.setSelectedPosition(position, isChangeByFolder);
    }

    @Override
    public int getClickLevelByPosition(int position) {
        return ChatBarStyle.getClickLevel(position);
    }

    @Override
    public int getColorByPosition(int position, boolean isPinkBarrage) {
        // The color depends only on the position; the isPinkBarrage argument is not used.
        return ChatBarStyle.getColor(position);
    }

    @Override
    public int getMessageStyleLength() {
        return ChatBarStyle.getMessageStyleLength();
    }

    @Override
    public void preparePosition() {
        // The superclass preparation runs first, then ChatBarStyle prepares its own position.
        super.preparePosition();
        ChatBarStyle.preparePosition();
    }

    @Override
    public boolean isDefaultPosition() {
        return ChatBarStyle.isDefaultPosition();
    }

    @Override
    public int getNewFlagPosition() {
        // -1 means no item carries a new-style flag, which matches the no-op save and reset
        // methods below.
        return -1;
    }

    @Override
    public void saveNewFlagPosition(int maxLevel, int newFlagPosition) {
    }

    @Override
    public void resetNewFlagPosition(int newFlagPosition) {
    }


}
