/*
 * Voice-chat interaction manager that reports template id 6 and shows H5 pages through
 * showPortH5Fun; everything else comes from the base manager.
 */
package com.dallevex.live.interact

import androidx.fragment.app.FragmentActivity
import app.core.AisleOption

class VoiceChatInteractManager(callback : IInteract.Callback?, option : AisleOption, activity: FragmentActivity, interactCallback: IInteractCallback?) : BaseInteractManager<IInteract.Callback>(callback, option, activity, interactCallback){


    override fun getTemplateId(): Int {
        return 6
    }

    override fun showH5Fun(url: String?, isPre: Boolean) {
        showPortH5Fun(url, isPre)
    }

}
