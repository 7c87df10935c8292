package com.duowan.kiwi.props.impl.kotlinext

import android.app.Activity
import android.view.View
import com.duowan.kiwi.base.login.ui.ILoginUI
import app.core.ServiceCenter2

/**
 * Wraps a click listener so that it fires only when the login service's loginAlert returns true; a
 * view whose context is not an Activity passes null to loginAlert.
 */
fun View.loginAlertOnClickListener(listener: View.OnClickListener) {
    setOnClickListener { v ->
        val loginUI = ServiceCenter2.getService(ILoginUI::class.java)
        if (loginUI.loginAlert(context as? Activity, R.string.props_login_alert)) {
            listener.onClick(v)
        }
    }
}
