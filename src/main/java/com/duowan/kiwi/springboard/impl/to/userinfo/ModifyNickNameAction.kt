/*
 * Opens the userinfo/modifyNickname route for a result, passing a localized title and show_back
 * set to true.
 */
package com.duowan.kiwi.springboard.impl.to.userinfo

import android.content.Context
import app.core.ActionHandler
import app.core.ActionParams
import app.core.KRouterCore
import com.duowan.ark.app.BaseApp
import com.draviria.krouter.annotation.RouterAction

@RouterAction(hyAction = "modifynickname", desc = "跳转到修改昵称页面")
class ModifyNickNameAction : ActionHandler {

    override fun doAction(context: Context?, params: ActionParams?) {
        // R.string.user_info_modify_nick
        val title = BaseApp.gContext.getString(2131826556)
        // The title comes from the application context rather than the passed one, so it resolves
        // even when context is null.
        KRouterCore.builderFromString("userinfo/modifyNickname")
            .withString("title", title)
            .withBoolean("show_back", true)
            .startForResult(context, 20002)
    }
}
