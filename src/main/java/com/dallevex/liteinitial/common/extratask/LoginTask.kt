/*
 * Starts the login module through ServiceCenter2 when the LOGIN_TASK task runs, ignoring the name
 * argument.
 */
package com.dallevex.liteinitial.common.extratask

import app.core.ServiceCenter2
import com.duowan.kiwi.base.login.api.ILoginModule
import com.dallevex.liteinitial.core.BaseTask

class LoginTask : BaseTask("LOGIN_TASK") {
    override fun run(name: String?) {
        ServiceCenter2.startService(ILoginModule::class.java)
    }
}
