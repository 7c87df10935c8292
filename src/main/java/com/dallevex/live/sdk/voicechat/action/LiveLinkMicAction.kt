/*
 * Handles the live_livelinkmic router action by opening channel settings from a FragmentActivity,
 * passing the last label id and a fixed tag; params are not read.
 */
package com.dallevex.live.sdk.voicechat.action

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.core.ActionHandler
import app.core.ActionParams
import app.core.ChannelNavigator
import com.duowan.live.channelsetting.ChannelInfoConfig
import com.draviria.krouter.annotation.RouterAction

/**
 * 多人连麦
 */
@RouterAction(desc = "多人连麦", hyAction = "live_livelinkmic")
class LiveLinkMicAction : ActionHandler {
    override fun doAction(context: Context?, params: ActionParams?) {
        if (context !is FragmentActivity) {
            return
        }
        // The last label id is fetched on each call rather than held by this handler.
        ChannelNavigator.openChannelSetting(
            context,
            ChannelInfoConfig.getLastLabelId(),
            "live-duorenlianmai"
        )
    }
}
