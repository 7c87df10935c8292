/*
 * Decides which of three view states to show for the anchor's badge: the anchor has no badge, the
 * user lacks it, or the user already owns it. The static notifyBadgeItemChanged is the entry
 * point. It passes an untyped list on to onBadgeItemChanged, which searches it through
 * hasCurrentAnchorBadge.
 */
package app.core;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.duowan.HUYA.BadgeItemRsp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ranklist.fragment.fans.view.IFansListView;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModel;
import com.dallevex.mtp.utils.FP;

import java.util.List;

/**
 * Deal with the current anchor's badges of current user.
 */
public class CurrentAnchorBadgePresenter {

    public IFansListView view;

    public CurrentAnchorBadgePresenter(IFansListView view) {
        this.view = view;
    }

    public static void notifyBadgeItemChanged(CurrentAnchorBadgePresenter presenter, BadgeItemRsp badgeItem, List externalUserBadges) {
        presenter.onBadgeItemChanged(badgeItem, externalUserBadges);
    }

    /**
     * Returns the first badge whose id and type both match, or null for an empty list or no match;
     * null entries are skipped. With lBadgeId 5 and type 1, a list holding {5, type 2} then {5,
     * type 1} yields the second.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private IUserExInfoModel.UserBadge hasCurrentAnchorBadge(@NonNull List<IUserExInfoModel.UserBadge> userBadges, int type, long anchorBadgeId) {
        if (FP.empty(userBadges)) {
            return null;
        }

        for (int i = 0; i < userBadges.size(); i++) {
            IUserExInfoModel.UserBadge userBadge = SafeListUtils.get(userBadges, i, null);
            if (userBadge != null && (userBadge.id == anchorBadgeId) && (userBadge.iBadgeType == type)) {
                return userBadge;
            }
        }
        return null;
    }

    private void onBadgeItemChanged(BadgeItemRsp badgeItem, List<IUserExInfoModel.UserBadge> userBadges) {
        // A null item or a badge id of 0 both count as the anchor having no badge, and no list
        // lookup is done.
        if (null == badgeItem || 0L == badgeItem.lBadgeId) {
            view.onAnchorHasNoBadgeMode();
            KLog.info("CurrentAnchorBadgePresenter", "[onBadgeItemChanged] anchor has no badge");
            return;
        }

        IUserExInfoModel.UserBadge hasCurrentAnchorBadge = hasCurrentAnchorBadge(userBadges, badgeItem.iBadgeType, badgeItem.lBadgeId);
        KLog.info("CurrentAnchorBadgePresenter", "[onBadgeItemChanged] lBadgeId: " + badgeItem.lBadgeId + " userBadge: " + hasCurrentAnchorBadge);

        if (null == hasCurrentAnchorBadge) {
            view.onUserHasNoCurrentAnchorBadge();
        } else {
            view.hasAlreadyOwenAnchorBadge(hasCurrentAnchorBadge);
        }
    }


}
