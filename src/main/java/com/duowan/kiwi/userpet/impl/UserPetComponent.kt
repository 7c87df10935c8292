/*
 * Registers as the user pet service and builds one UserPetModule and one UserPetUI when it is
 * created. It forwards onStart and onStop to both, the UI before the module in each case.
 */
package com.duowan.kiwi.userpet.impl

import com.duowan.kiwi.userpet.api.IUserPetComponent
import com.duowan.kiwi.userpet.api.IUserPetModule
import com.duowan.kiwi.userpet.api.IUserPetUI
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service

@Service
class UserPetComponent : AbsXService(), IUserPetComponent {

    @JvmField
    val mIUserPetModule: IUserPetModule = UserPetModule()
    @JvmField
    val mIUserPetUI: IUserPetUI = UserPetUI()

    override val userPetModule: IUserPetModule
        get() = mIUserPetModule

    override val userPetUI: IUserPetUI
        get() = mIUserPetUI

    override fun onStart() {
        mIUserPetUI.onStart()
        mIUserPetModule.onStart()
    }

    override fun onStop() {
        mIUserPetUI.onStop()
        mIUserPetModule.onStop()
    }
}
