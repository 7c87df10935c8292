/*
 * Keeps one companion-level flag for whether the slip guide was shown, shared by every caller and
 * exposed to Java as getIsSlipGuideShown/setIsSlipGuideShown.
 */
package com.duowan.kiwi.immersepage.api.data

import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog

class SlipGuideData {

    companion object {

        const val TAG = "SlipGuideData"

        /**
         * 当前是否已经显示过滑动引导
         */
        @get:JvmName("getIsSlipGuideShown")
        @set:JvmName("setIsSlipGuideShown")
        var isSlipGuideShown = false
            set(isShown) {
                // Writes are logged only in debuggable builds.
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[setIsSlipGuideShown] isShown:$isShown")
                }
                field = isShown
            }
    }
}
