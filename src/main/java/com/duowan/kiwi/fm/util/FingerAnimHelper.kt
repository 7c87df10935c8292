/*
 * Persists whether the finger animation should show, defaulting to true.
 */
package com.duowan.kiwi.fm.util

import com.dallevex.pitaya.mvp.common.LocalStore

object FingerAnimHelper {
    var showFingerAnim by LocalStore(key = "ShowFingerAnim", defaultValue = true)
}
