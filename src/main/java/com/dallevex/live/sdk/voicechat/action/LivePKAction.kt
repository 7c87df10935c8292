/*
 * Handles the live_livepk router action by opening the channel setting screen from a
 * FragmentActivity with the last label id and a fixed tag string; params go unused.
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
 * 连麦PK action
 */
@RouterAction(desc = "PK", hyAction = "live_livepk")
class LivePKAction : ActionHandler {
    override fun doAction(context: Context?, params: ActionParams?) {
        // Passing this check smart-casts the context to FragmentActivity for the call below.
        if (context !is FragmentActivity) {
            return
        }
        ChannelNavigator.openChannelSetting(
            context,
            ChannelInfoConfig.getLastLabelId(),
            "live-duorenlianmai"
        )
    }
}
