/*
 * Handles the "decoratecenter" router action by broadcasting an event that opens the decorate
 * center, but only while the live-info service reports the user is in a channel.
 */
package com.duowan.kiwi.inputbar.impl.hyaction

import android.content.Context

import com.duowan.ark.ArkUtils
import com.duowan.kiwi.inputbar.api.event.InputBarEvent
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.draviria.krouter.annotation.RouterAction

import app.core.ActionHandler
import app.core.ActionParams
import app.core.ServiceCenter2

@RouterAction(hyAction = "decoratecenter", desc = "挂件中心")
class DecorateCenterAction : ActionHandler {

    override fun doAction(context: Context?, params: ActionParams?) {
        // Outside a channel the action silently does nothing.
        if (ServiceCenter2.getService(ILiveInfoModule::class.java).isInChannel){
            // A null params yields a null payload.
            ArkUtils.send(InputBarEvent.OpenDecorateCenter(params?.data))
        }
    }

}
