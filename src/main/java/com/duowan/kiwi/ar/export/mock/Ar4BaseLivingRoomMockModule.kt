/*
 * Implements the living-room AR interface with fixed answers: every query returns false, and
 * callback registration and removal do nothing, so no render callback is ever held or invoked.
 */
package com.duowan.kiwi.ar.export.mock

import com.duowan.kiwi.ar.export.IArExport4BaseLivingRoomModule
import com.duowan.kiwi.ar.export.IRenderInfoCallback
import com.dallevex.oak.componentkit.service.AbsMockXService
import com.dallevex.oak.service.annotation.Service

@Service
class Ar4BaseLivingRoomMockModule : AbsMockXService(), IArExport4BaseLivingRoomModule {
    override fun canRefreshMedia(): Boolean {
        return false
    }

    override fun registerRenderCallback(callback: IRenderInfoCallback?) {
    }

    override fun unregisterRenderCallback() {
    }

    override fun isUnity(): Boolean {
        return false
    }

    override fun isAr(): Boolean {
        return false
    }
}
