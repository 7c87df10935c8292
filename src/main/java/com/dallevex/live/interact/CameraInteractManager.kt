/*
 * Interaction manager for template 2 that can block clicks on network components before the base
 * manager handles them. A component flagged GIFT_VOTE is blocked unless the callback allows the 3D
 * virtual model. ON_TV is blocked with a toast while a guess or a vote is running. Returning true
 * means the click is filtered.
 */
package com.dallevex.live.interact

import androidx.fragment.app.FragmentActivity
import app.core.ToastUtil3
import com.duowan.auk.util.L
import com.dallevex.live.interact.game.api.bean.ComponentInfo
import app.core.AisleOption

class CameraInteractManager(callback: IInteract.Callback?, option: AisleOption, activity: FragmentActivity, interactCallback1: IInteractCallback?): BaseInteractManager<IInteract.Callback>(callback, option, activity, interactCallback1) {

    override fun isFilterNetComponentClick(componentInfo: ComponentInfo?): Boolean {
        // A null mInteractCallback makes the "!= true" test pass, so GIFT_VOTE clicks are filtered
        // when there is no callback.
        if (InteractNetHelper.specialFlagCompare(componentInfo?.sExtContent, "GIFT_VOTE") &&
                mInteractCallback?.is3DVirtualModelAllowed() != true) {
            L.info("InteractManager", "isFilterNetComponentClick is3DVirtualModelAllowed")
            return true
        }
        if (InteractNetHelper.specialFlagCompare(componentInfo?.sExtContent, "ON_TV")) {
            // The guess check comes first, so when both a guess and a vote are running only the
            // guess toast is shown.
            if (mInteractCallback?.isGuessStarted() == true) {
                L.info("InteractManager", "isFilterNetComponentClick isGuessStarted")
                ToastUtil3.show(2131823804)
                return true
            }
            if (mInteractCallback != null && mInteractCallback?.isVoteStarted() == true) {
                L.info("InteractManager", "isFilterNetComponentClick isVoteStarted")
                ToastUtil3.show(2131823805)
                return true
            }
        }
        return false
    }

    override fun getTemplateId(): Int {
        return 2
    }
}
