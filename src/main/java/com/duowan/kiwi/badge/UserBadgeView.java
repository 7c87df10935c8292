/*
 * Keeps a BadgeView in step with the user's badge state for the current anchor. bindData registers
 * on the event bus and attaches five binders: badge in use, badge list, anchor badge item,
 * intimacy decay and the mission red dot; unbindData removes all five with this instance as the
 * key. Badge list and badge item updates both go through onBadgeItemChanged, each reading the
 * other value from the badge module, and it picks one of four BadgeView states. Event handlers for
 * login, logout, badge use and new-badge changes refresh the new flag and the shown badge.
 * setBadgeView must come before bindData, since every callback uses badgeView.
 */
package com.duowan.kiwi.badge;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.BadgeItemRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.badge.view.BadgeView;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.inputbar.api.IInputBarComponent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.userinfo.base.api.usererinfo.EventUserExInfo;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModel;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.core.BoxedInt;
import app.core.BadgeVisibleEvent;
import app.core.LoginResult;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class UserBadgeView implements IUserBadgeView {
    /**
     * Set only through setBadgeView and null until then, so callbacks or event handlers that fire
     * earlier would throw.
     */
    public BadgeView badgeView;

    @Override
    public void setBadgeView(BadgeView badgeView) {
        this.badgeView = badgeView;
        this.badgeView.setStyle(true);
    }

    @Override
    public void bindData() {
        // Registering here lets the @Subscribe methods receive events until unbindData unregisters
        // this instance.
        ArkUtils.register(this);

        ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().bindUsingBadge(this, new ViewBinder<UserBadgeView, IUserExInfoModel.UserBadge>() {
            @Override
            public boolean bindView(UserBadgeView viewModel, IUserExInfoModel.UserBadge userBadge) {
                // refreshFanBadge shows a non-null badge directly and otherwise falls back to
                // matching the anchor's badge against the badge list.
                refreshFanBadge(userBadge);
                return false;
            }
        });
        ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().bindBadgeInfoList(this, new ViewBinder<UserBadgeView, ArrayList<IUserExInfoModel.UserBadge>>() {
            @Override
            public boolean bindView(UserBadgeView viewModel, ArrayList<IUserExInfoModel.UserBadge> userBadgeList) {
                onBadgeItemChanged(ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().getBadgeItem(), userBadgeList);
                return false;
            }
        });
        ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().bindBadgeItem(this, new ViewBinder<UserBadgeView, BadgeItemRsp>() {
            @Override
            public boolean bindView(UserBadgeView viewModel, BadgeItemRsp badgeItemRsp) {
                onBadgeItemChanged(badgeItemRsp, ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().getBadgeList());
                // The discount display follows every badge item update, after the badge state has
                // been chosen.
                showBadgeItemDiscount(badgeItemRsp);
                return false;
            }
        });

        ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().bindIntimacyDecay(this, new ViewBinder<UserBadgeView, Boolean>() {
            @Override
            public boolean bindView(UserBadgeView viewModel,Boolean aBoolean) {
                // The decay flag shows only when all three hold: a game room, the super fans page
                // not yet shown, and a true value; any other combination hides it.
                if(isGameRoom2() && !ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().getHasShownSuperFansPage() && aBoolean) {
                    badgeView.setIntimacyDecayFlagVisibility(true);
                }else {
                    badgeView.setIntimacyDecayFlagVisibility(false);
                }
                return false;
            }
        });

        ServiceCenter2.getService(IInputBarComponent.class).getModule().bindActTipsRedDot(this, new ViewBinder<UserBadgeView, Boolean>() {
            @Override
            public boolean bindView(UserBadgeView viewModel, Boolean newFlag) {
                badgeView.setMissionCompleteFlagVisibility(newFlag);
                return false;
            }
        });
        // Sets the new flag once from the current state, without waiting for an event.
        refreshNewFlag();
    }

    public final boolean isGameRoom2() {
        return ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isGameRoom();
    }

    public final void showBadgeItemDiscount(BadgeItemRsp badgeItemRsp) {
        badgeView.onBadgeItemDisCount(badgeItemRsp);
    }

    @Override
    public void unbindData() {
        ArkUtils.unregister(this);
        ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().unBindUsingBadge(this);
        ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().unbindBadgeItem(this);
        ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().unbindBadgeInfoList(this);
        ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().unbindIntimacyDecay(this);
        ServiceCenter2.getService(IInputBarComponent.class).getModule().unbindActTipsRedDot(this);
    }

    public final void refreshFanBadge(@Nullable IUserExInfoModel.UserBadge badge) {
        if (badge != null) { //刷新徽章
            displayFanInfoBadgeView(badge);
        } else {
            List<IUserExInfoModel.UserBadge> badgeList = ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().getBadgeList();
            onBadgeItemChanged(ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().getBadgeItem(), badgeList);
        }
    }

    /**
     * 显示粉丝信息
     */
    public void displayFanInfoBadgeView(@NonNull IUserExInfoModel.UserBadge userBadge) {
        badgeView.displayFanInfo(userBadge, true);
    }

    /**
     * 徽章列表回调，判断是否有徽章
     */
    private void onBadgeItemChanged(BadgeItemRsp badgeItemRsp, List<IUserExInfoModel.UserBadge> list) {
        // The checks run in order and the first that applies picks the state: outside a channel,
        // then an anchor with no badge (null response or lBadgeId 0), then whether the user owns
        // that badge.
        if (!ServiceCenter2.getService(ILiveInfoModule.class).isInChannel()) {
            badgeView.onIsNotInChannel();
            KLog.info("UserBadgeView", "[onBadgeItemChanged] is not in channel");
            return;
        }
        if (badgeItemRsp == null || badgeItemRsp.lBadgeId == 0) {
            badgeView.onAnchorHasNoBadgeMode();
            KLog.info("UserBadgeView", "[onBadgeItemChanged] anchor has no badge");
            return;
        }
        IUserExInfoModel.UserBadge userBadge = hasCurrentAnchorBadge(list, badgeItemRsp.iBadgeType, badgeItemRsp.lBadgeId);
        KLog.info("UserBadgeView", "[onBadgeItemChanged] lBadgeId: " + badgeItemRsp.lBadgeId + " userBadge: " + userBadge);
        if (userBadge == null) {
            badgeView.onUserHasNoCurrentAnchorBadge();
        } else {
            badgeView.hasAlreadyOwenAnchorBadge(userBadge);
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private IUserExInfoModel.UserBadge hasCurrentAnchorBadge(@NonNull List<IUserExInfoModel.UserBadge> badgeList, int iBadgeType, long lBadgeId) {
        if (FP.empty(badgeList)) {
            return null;
        }
        for (int i = 0; i < badgeList.size(); i++) {
            IUserExInfoModel.UserBadge badge = ListUtils.get(badgeList, i, null);
            if (badge == null) {
                continue;
            }
            if (badge.id == lBadgeId && (badge.iBadgeType == iBadgeType)) {
                return badge;
            }
        }
        return null;
    }

    public void showDefaultBadge() {
        badgeView.displayDefault();
    }

    public void setNewFlag(boolean boo) {
        badgeView.setNewFlagVisibility(boo);
    }

    public final void refreshNewFlag() {
        setNewFlag(ServiceCenter2.getService(IBadgeComponent.class).getBadgeNewInfoHelper().hasNewBadge());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBadgeVisible(BadgeVisibleEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void fansBadgeNewTypeChanged(BoxedInt info) {
        // A null event is ignored.
        if (info == null) {
            return;
        }
        KLog.info("UserBadgeView", "info.score: " + info.value);
        //分数为-1时隐藏新标识
        setNewFlag(info.value != -1);
        refreshNewFlag();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUsedBadgeSuccess(EventUserExInfo.OnUsedBadgeSuccess used) {
        // A null used.userBadge falls back in refreshFanBadge to matching against the badge list.
        refreshFanBadge(used.userBadge);
        refreshNewFlag();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUserLogin(LoginResult login) {

        refreshNewFlag();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUserLogout(EventLogin.LoginOut logout) {
        if (ArkValue.debuggable()) {
            KLog.debug("UserBadgeView", "onUserLogout");
        }
        // Logout hides the new flag and resets the badge to its default display, but leaves every
        // binder attached.
        setNewFlag(false);
        showDefaultBadge();
    }

}
