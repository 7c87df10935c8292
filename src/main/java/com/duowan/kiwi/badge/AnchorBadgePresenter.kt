/*
 * Works out which badge state the view should show for the current anchor. It combines the
 * anchor's badge item with the user's own badge list, both taken from the badge module. bindValue
 * registers one binder for each source. Whichever binder fires reads the other value back from the
 * module, and both pass through onBadgeItemChanged. That method picks exactly one view callback,
 * or none. The view is held weakly, so the view calls are skipped once it has been collected, and
 * unbindValue removes both registrations keyed on this presenter.
 */
package com.duowan.kiwi.badge

import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.HUYA.BadgeItemRsp
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModel
import com.dallevex.mtp.utils.FP
import java.lang.ref.WeakReference

class AnchorBadgePresenter(val viewRef: WeakReference<IAnchorBadgeView>): IAnchorBadgePresenter {

    companion object {
        const val TAG = "AnchorBadgePresenter"
    }

    /**
     * Returns the first badge whose id and type both match, or null when the list is null, empty
     * or has no match. For example, an entry with id 5 and type 1, queried with id 5 and type 2,
     * gives null.
     */
    private fun hasCurrentAnchorBadge(
        userBadgeList: MutableList<out IUserExInfoModel.UserBadge>?,
        badgeType: Int,
        badgeId: Long
    ): IUserExInfoModel.UserBadge? {
        if (userBadgeList == null || FP.empty(userBadgeList)) {
            return null
        }
        for (index in userBadgeList.indices) {
            // Entries read as null are skipped rather than failing the loop.
            val userBadge = ListUtils.get(userBadgeList, index, null)
            if (userBadge != null && userBadge.id == badgeId) {
                if (userBadge.iBadgeType == badgeType) {
                    return userBadge
                }
            }
        }
        return null
    }

    private fun onBadgeItemChanged(
        badgeItem: BadgeItemRsp?,
        userBadgeList: MutableList<out IUserExInfoModel.UserBadge>?
    ) {
        // The channel check comes first, so outside a channel the view only hears
        // onIsNotInChannel, whatever the badge data is.
        val isInChannel =
            ServiceCenter2.getService(ILiveInfoModule::class.java).isInChannel()
        if (!isInChannel) {
            viewRef.get()?.onIsNotInChannel()
            KLog.info(TAG, "[onBadgeItemChanged] is not in channel")
            return
        }
        // A null item gives no view callback at all, so the view keeps its previous state.
        if (null == badgeItem) {
            KLog.info(TAG, "[onBadgeItemChanged] badgeItem is null")
            return
        }
        // A badge id of 0 is treated as the anchor having no badge, and the user's list is not
        // searched.
        if (0L == badgeItem.lBadgeId) {
            viewRef.get()?.onAnchorHasNoBadgeMode()
            KLog.info(TAG, "[onBadgeItemChanged] anchor has no badge")
            return
        }
        val userBadge = hasCurrentAnchorBadge(
            userBadgeList,
            badgeItem.iBadgeType,
            badgeItem.lBadgeId
        )
        KLog.info(TAG, "[onBadgeItemChanged] lBadgeId: ${badgeItem.lBadgeId} userBadge: $userBadge")
        // With no matching id and type, the user counts as lacking this anchor's badge.
        if (null == userBadge) {
            viewRef.get()?.onUserHasNoCurrentAnchorBadge()
        } else {
            viewRef.get()?.hasAlreadyOwenAnchorBadge()
        }
    }

    override fun bindValue() {
        ServiceCenter2.getService(IBadgeComponent::class.java).getBadgeModule().bindBadgeItem(
            this,
            object : ViewBinder<AnchorBadgePresenter, BadgeItemRsp?>() {
                override fun bindView(
                    view: AnchorBadgePresenter?,
                    badgeItem: BadgeItemRsp?
                ): Boolean {
                    // The item changed, so it is paired with the list the module currently holds.
                    onBadgeItemChanged(
                        badgeItem,
                        ServiceCenter2.getService(IBadgeComponent::class.java).getBadgeModule().getBadgeList()
                    )
                    return false
                }
            })

        ServiceCenter2.getService(IBadgeComponent::class.java).getBadgeModule().bindBadgeInfoList(
            this,
            object : ViewBinder<AnchorBadgePresenter, ArrayList<IUserExInfoModel.UserBadge>?>() {
                override fun bindView(
                    view: AnchorBadgePresenter?,
                    userBadgeList: ArrayList<IUserExInfoModel.UserBadge>?
                ): Boolean {
                    // The list changed, so it is paired with the item the module currently holds.
                    onBadgeItemChanged(
                        ServiceCenter2.getService(IBadgeComponent::class.java).getBadgeModule().getBadgeItem(),
                        userBadgeList
                    )
                    return false
                }
            })
    }

    /**
     * Both unbind calls pass this presenter, the same key used in bindValue.
     */
    override fun unbindValue() {
        ServiceCenter2.getService(IBadgeComponent::class.java).getBadgeModule()
            .unbindBadgeItem(this)
        ServiceCenter2.getService(IBadgeComponent::class.java).getBadgeModule()
            .unbindBadgeInfoList(this)
    }
}
