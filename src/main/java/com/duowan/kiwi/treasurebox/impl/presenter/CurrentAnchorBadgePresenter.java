/*
 * Matches the badge module's current badge item against the user's badge list and, on a match,
 * passes that badge to the task info manager through onSendGiftItemFinish. Both bindings lead into
 * onBadgeItemChanged, each pairing its new value with the module's latest value of the other, so a
 * change to either one runs the match again. bindBadges and unbindBadges use this instance as the
 * binding key and should be called in pairs.
 */
package com.duowan.kiwi.treasurebox.impl.presenter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.duowan.HUYA.BadgeItemRsp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.badge.IBadgeComponent;
import com.duowan.kiwi.badge.IBadgeInfo;
import com.duowan.kiwi.treasurebox.impl.view.taskcenter.BoxTaskInfoManager;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModel;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.ServiceCenter2;
import app.core.ListUtils;

public class CurrentAnchorBadgePresenter {


    public final BoxTaskInfoManager taskInfoManager;

    public CurrentAnchorBadgePresenter(BoxTaskInfoManager taskInfoManager) {
        this.taskInfoManager = taskInfoManager;
    }

    /**
     * 查询当前用户是否带有主播勋章
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private IUserExInfoModel.UserBadge hasCurrentAnchorBadge(@NonNull List<IUserExInfoModel.UserBadge> nonChatBadgeList, int iBadgeType, long lBadgeId) {
        if (FP.empty(nonChatBadgeList)) {
            return null;
        }

        for (int i = 0; i < nonChatBadgeList.size(); i++) {
            IUserExInfoModel.UserBadge badge = ListUtils.get(nonChatBadgeList, i, null);
            if (badge != null && badge.id == lBadgeId && badge.iBadgeType == iBadgeType) {
                return badge;
            }
        }
        return null;
    }

    private void onBadgeItemChanged(BadgeItemRsp badgeItem, List<IUserExInfoModel.UserBadge> nonChatBadgeList) {
        // A null item or a badge id of zero counts as no badge, so no lookup is made and an error
        // is logged instead.
        if (badgeItem != null && badgeItem.lBadgeId != 0) {
            IUserExInfoModel.UserBadge userBadge = hasCurrentAnchorBadge(nonChatBadgeList, badgeItem.iBadgeType, badgeItem.lBadgeId);
            KLog.info("CurrentAnchorBadgePresenter", "[onBadgeItemChanged] lBadgeId: " + badgeItem.lBadgeId + " userBadge: " + userBadge);
            if (userBadge != null) {
                taskInfoManager.onSendGiftItemFinish(userBadge);
            }
        } else {
            KLog.error("CurrentAnchorBadgePresenter", "[onBadgeItemChanged] anchor has no badge");
        }
    }

    public void bindBadges() {
        final IBadgeInfo badgeInfo = ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule();
        badgeInfo.bindBadgeItem(this, new ViewBinder<CurrentAnchorBadgePresenter, BadgeItemRsp>() {
            @Override
            public boolean bindView(CurrentAnchorBadgePresenter currentAnchorBadgePresenter, BadgeItemRsp badgeItem) {
                // Pairs the new item with the badge list currently held by the module.
                onBadgeItemChanged(badgeItem, badgeInfo.getBadgeList());
                return false;
            }
        });


        badgeInfo.bindBadgeInfoList(this, new ViewBinder<CurrentAnchorBadgePresenter, ArrayList<IUserExInfoModel.UserBadge>>() {
            @Override
            public boolean bindView(CurrentAnchorBadgePresenter logic, ArrayList<IUserExInfoModel.UserBadge> userBadges) {
                // Pairs the new list with the module's current item, so a list update alone can
                // also produce a match.
                onBadgeItemChanged(badgeInfo.getBadgeItem(), userBadges);
                return false;
            }
        });

    }

    public void unbindBadges() {
        final IBadgeInfo badgeInfo = ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule();
        badgeInfo.unbindBadgeItem(this);
        badgeInfo.unbindBadgeInfoList(this);
    }
}
