/*
 * Turns privacy mode on or off through PrivacyModeController and logs each request under the
 * PrivacyMode tag.
 */
package com.dallevex.pitaya.home.util

import com.duowan.ark.util.KLog
import app.core.PrivacyModeController

const val TAG = "PrivacyMode"

fun enablePrivacyMode(enable: Boolean) {
    KLog.info(TAG, "enablePrivacyMode=$enable")
    if (enable) {
        PrivacyModeController.getInstance().openPrivacyMode(true)
    } else {
        PrivacyModeController.getInstance().closePrivacyMode(false)
    }
}
