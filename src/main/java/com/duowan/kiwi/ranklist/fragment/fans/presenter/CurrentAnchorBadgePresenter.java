/*
 * Reports to IFansListView which of three badge states holds whenever either the current anchor's
 * badge item or the user's badge list changes: the anchor has no badge, the user lacks that badge,
 * or the user already owns it. bindBadges registers this presenter on the ArkUtils bus and as the
 * key of both badge-module binders. unbindBadges removes all three registrations with the same
 * key, so the two calls must be paired.
 */
package com.duowan.kiwi.ranklist.fragment.fans.presenter;

import androidx.annotation.NonNull;

import com.duowan.HUYA.BadgeItemRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.badge.IBadgeComponent;
import com.duowan.kiwi.badge.IBadgeInfo;
import com.duowan.kiwi.ranklist.fragment.fans.view.IFansListView;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModel;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;
import app.core.ServiceCenter2;

public class CurrentAnchorBadgePresenter {
    public IFansListView view;

    public CurrentAnchorBadgePresenter(IFansListView view) {
        this.view = view;
    }

    /**
     * Linear scan that needs both id and type to match; null entries are skipped, and an empty
     * list or no match gives null.
     */
    private IUserExInfoModel.UserBadge hasCurrentAnchorBadge(@NonNull List<IUserExInfoModel.UserBadge> userBadges, final int badgeType, final long badgeId) {
        if (FP.empty(userBadges)) {
            return null;
        }

        for (int i = 0; i < userBadges.size(); i++) {
            IUserExInfoModel.UserBadge userBadge = ListUtils.get(userBadges, i, null);
            if (userBadge != null) {
                if (userBadge.id == badgeId && userBadge.iBadgeType == badgeType) {
                    return userBadge;
                }
            }
        }

        return null;
    }

    private void onBadgeItemChanged(BadgeItemRsp badgeItemRsp, List<IUserExInfoModel.UserBadge> userBadges) {
        // A null response or a badge id of 0 both count as the anchor having no badge, so the user
        // list is not searched.
        if (badgeItemRsp != null && badgeItemRsp.lBadgeId != 0) {
            IUserExInfoModel.UserBadge userBadge = hasCurrentAnchorBadge(userBadges, badgeItemRsp.iBadgeType, badgeItemRsp.lBadgeId);
            KLog.info("CurrentAnchorBadgePresenter", "[onBadgeItemChanged] lBadgeId: " + badgeItemRsp.lBadgeId + " userBadge: " + userBadge);
            if (userBadge == null) {
                view.onUserHasNoCurrentAnchorBadge();
            } else {
                view.hasAlreadyOwenAnchorBadge(userBadge);
            }
        } else {
            view.onAnchorHasNoBadgeMode();
            KLog.info("CurrentAnchorBadgePresenter", "[onBadgeItemChanged] anchor has no badge");
        }
    }

    public void bindBadges() {
        ArkUtils.register(this);
        final IBadgeInfo badgeInfo = ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule();
        // Each binder combines its new value with the module's current copy of the other value, so
        // whichever update arrives, the view gets a state computed from both.
        badgeInfo.bindBadgeItem(this, new ViewBinder<CurrentAnchorBadgePresenter, BadgeItemRsp>() {
            @Override
            public boolean bindView(CurrentAnchorBadgePresenter viewHolder, BadgeItemRsp badgeItemRsp) {
                onBadgeItemChanged(badgeItemRsp, badgeInfo.getBadgeList());
                return false;
            }
        });

        badgeInfo.bindBadgeInfoList(this, new ViewBinder<CurrentAnchorBadgePresenter, ArrayList<IUserExInfoModel.UserBadge>>() {
            @Override
            public boolean bindView(CurrentAnchorBadgePresenter viewHolder, ArrayList<IUserExInfoModel.UserBadge> userBadges) {
                onBadgeItemChanged(badgeInfo.getBadgeItem(), userBadges);
                return false;
            }
        });
    }

    public void unbindBadges() {
        ArkUtils.unregister(this);
        IBadgeInfo badgeInfo = ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule();
        badgeInfo.unbindBadgeItem(this);
        badgeInfo.unbindBadgeInfoList(this);
    }
}
