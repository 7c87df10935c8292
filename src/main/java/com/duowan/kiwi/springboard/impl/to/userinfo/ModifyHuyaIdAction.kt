/*
 * Handles the myhuyaid action by opening the userinfo/modifyHuyaId route with ENTER_TYPE set to 1;
 * params are ignored and the context parameter is non-null here.
 */
package com.duowan.kiwi.springboard.impl.to.userinfo

import android.content.Context
import app.core.ActionHandler
import app.core.ActionParams
import app.core.KRouterCore
import com.draviria.krouter.annotation.RouterAction

@RouterAction(hyAction = "myhuyaid", desc = "我的虎牙号")
class ModifyHuyaIdAction: ActionHandler {

    override fun doAction(context: Context, params: ActionParams?) {
        KRouterCore.builderFromString("userinfo/modifyHuyaId")
            .withInt("ENTER_TYPE", 1)
            .start(context)
    }
}
