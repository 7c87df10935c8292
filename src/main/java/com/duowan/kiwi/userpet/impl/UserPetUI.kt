/*
 * Loads pet animations by wrapping the pet id and zip URL in a UserPetBaseItem and passing it to
 * UserPetResMgr for asynchronous display. The flow animation uses the caller's resource id; the
 * marquee uses the MARQUEE pattern and -1. Start and stop do nothing.
 */
package com.duowan.kiwi.userpet.impl

import com.duowan.kiwi.userpet.api.IUserPetUI
import com.duowan.kiwi.userpet.impl.download.UserPetBaseItem
import com.duowan.kiwi.userpet.impl.download.UserPetDownloadConst
import app.core.UserPetResMgr

class UserPetUI : IUserPetUI {

    override fun loadFlowFrameAnimation(petId: Long, petZipUrl: String, resId: Int, listener: IUserPetUI.LoadAnimationDrawableListener) {
        val item = UserPetBaseItem(petId, petZipUrl)
        UserPetResMgr.displayAnimationDrawableAsync(item, "", resId, listener)
    }

    override fun loadMarqueePet(petId: Long, petZipUrl: String, listener: IUserPetUI.LoadAnimationDrawableListener) {
        val item = UserPetBaseItem(petId, petZipUrl)
        UserPetResMgr.displayAnimationDrawableAsync(item, UserPetDownloadConst.MARQUEE, -1, listener)
    }

    override fun onStart() {}

    override fun onStop() {}
}
