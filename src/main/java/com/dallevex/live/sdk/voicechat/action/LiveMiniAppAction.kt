/*
 * Handles the live_liveminiapp router action: with a FragmentActivity context it opens channel
 * settings using the last label id and the same fixed tag as the other voice chat actions.
 */
package com.dallevex.live.sdk.voicechat.action

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.core.ActionHandler
import app.core.ActionParams
import app.core.ChannelNavigator
import com.duowan.live.channelsetting.ChannelInfoConfig
import com.draviria.krouter.annotation.RouterAction

@RouterAction(desc = "小程序", hyAction = "live_liveminiapp")
class LiveMiniAppAction : ActionHandler{
    override fun doAction(context: Context?, params: ActionParams?) {
        // A null or non-activity context returns silently.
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
