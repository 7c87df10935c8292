package com.dallevex.pitaya.personalpage.impl.action

import android.content.Context
import com.draviria.krouter.annotation.RouterAction
import app.core.ActionHandler
import app.core.ActionParams
import app.core.KRouterCore
import app.core.PersonalPageParams

/**
 * hyaction=personalpage：打开 uid 对应的个人主页；带了 src_type 就作为下单来源传下去，否则由页面取默认值
 */
@RouterAction(hyAction = "personalpage")
class PersonalPageAction : ActionHandler {

    override fun doAction(context: Context, info: ActionParams) {
        val bundle = info.bundle
        val builder = KRouterCore.builderFromString("personalpage/personalPage")
            .withLong(PersonalPageParams.uid, bundle.getString(PersonalPageParams.uid)?.toLongOrNull() ?: 0L)
        bundle.getString(PersonalPageParams.srcType)?.toIntOrNull()?.let {
            builder.withInt(PersonalPageParams.srcType, it)
        }
        builder.start(context)
    }
}
