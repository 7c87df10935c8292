/*
 * Router action handler that, when called with a FragmentActivity context, opens the channel
 * setting screen with the last label id and a fixed tag string; the params argument is never read.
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
 * 打开连麦界面
 */
@RouterAction(desc = "连麦互动玩法", hyAction = "live_liveinteractivegame")
class LiveLinkInteractAction : ActionHandler {
    override fun doAction(context: Context?, params: ActionParams?) {
        // Any other context type, including null, does nothing.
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
