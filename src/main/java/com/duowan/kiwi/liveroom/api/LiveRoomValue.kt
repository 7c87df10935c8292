/*
 * Holds live-room layout sizes in pixels and reads dynamic-config switches for the public-screen
 * style. The four size fields are converted from dp once, when the object first loads, so the app
 * context must already be set, and they stay writable. The message-board getters recompute from
 * them on each read.
 */
package com.duowan.kiwi.liveroom.api

import com.duowan.ark.app.BaseApp
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.dallevex.mtp.utils.DensityUtil
import app.core.ServiceCenter2

object LiveRoomValue {
    @JvmField
    var pubScreenWidth: Int = DensityUtil.dip2px(BaseApp.gContext, 411f)

    @JvmField
    var pubScreenHeight: Int = DensityUtil.dip2px(BaseApp.gContext, 532f)

    @JvmField
    var inputBarWidth: Int = DensityUtil.dip2px(BaseApp.gContext, 411f)

    @JvmField
    var inputBarHeight: Int = DensityUtil.dip2px(BaseApp.gContext, 56f)

    @JvmStatic
    val messageBoardWidth: Int
        get() = LiveRoomValue.pubScreenWidth

    @JvmStatic
    val messageBoardHeight: Int
        get() = LiveRoomValue.pubScreenHeight - LiveRoomValue.inputBarHeight


    @JvmStatic
    fun useNewPubStyle(): Boolean {
        return ServiceCenter2.getService(IDynamicConfigModule::class.java)
                .getInt("channel_slide_status", 0) != 0
    }

    @JvmStatic
    fun messageBoardWidthRatio(): Float {
        val ratio = ServiceCenter2.getService(IDynamicConfigModule::class.java).getFloat("live_room_bubble_max_width", 0.7f)
        // The config ratio applies only with the new style; otherwise the board uses full width.
        return if (useNewPubStyle()) {
            ratio
        } else {
            1f
        }
    }

    @JvmStatic
    fun useNewSubscribeButton(): Boolean {
        return ServiceCenter2.getService(IDynamicConfigModule::class.java)
                .getInt("liveroom_fans_entrance", 0) != 0
    }
}
