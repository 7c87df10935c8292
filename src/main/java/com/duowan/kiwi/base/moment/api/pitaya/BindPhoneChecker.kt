/*
 * Runs the callback only once the user has a bound phone. Otherwise it subscribes to the event
 * bus, asks for fresh user info, and checks again when the result event arrives. If the phone is
 * still unbound, a dialog offers to open the bind-phone page. Constructing the object starts the
 * whole check, so no further call is needed.
 */
package com.duowan.kiwi.base.moment.api.pitaya

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import app.core.BooleanPair
import app.core.ServiceCenter2
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.ui.widget.BindPhoneDialog
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

class BindPhoneChecker @JvmOverloads constructor(
    private val context: Context,
    private val bindPhoneTitle: String = "根据国家法律法规，发布动态需要绑定手机号",
    private val callback: () -> Unit,
) {
    init {
        if (ServiceCenter2.getService(IUserInfoModule::class.java).isUserBindPhone) {
            callback.invoke()
        } else {
            // Registering before the query means the result event cannot arrive unheard. The
            // handler unregisters first, so only one result is handled.
            ArkUtils.register(this)
            ServiceCenter2.getService(IUserInfoModule::class.java).queryUserInfo()
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onGetUserInfoResult(event: BooleanPair?) {
        ArkUtils.unregister(this)
        if (ServiceCenter2.getService(IUserInfoModule::class.java).isUserBindPhone) {
            callback.invoke()
        } else {
            BindPhoneDialog.show(context, bindPhoneTitle) { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // 拉绑定手机页面
                    (context as? Activity ?: BaseApp.gStack.currentActivity)?.let { stack ->
                        if (stack is Activity) {
                            RouterHelper.startBindPhone(stack)
                        }
                    }
                }
            }
        }
    }
}
