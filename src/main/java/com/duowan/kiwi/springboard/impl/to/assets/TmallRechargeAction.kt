/*
 * Handles tmallrecharge by reporting the Click/Pay/Tmall event with the view reference stored
 * under the 更多/天猫 key, then calling jumpToTmall.
 */
package com.duowan.kiwi.springboard.impl.to.assets

import android.content.Context
import app.core.ActionHandler
import app.core.ActionParams
import app.core.ServiceCenter2
import app.core.UnbindViewRefs
import com.duowan.base.report.generalinterface.INewReportModule
import com.draviria.krouter.annotation.RouterAction

@RouterAction(desc = "跳转天猫充值", hyAction = "tmallrecharge")
class TmallRechargeAction : ActionHandler {
    override fun doAction(context: Context?, fg: ActionParams?) {
        val unbindViewRef = UnbindViewRefs.takeUnbindViewRef("更多/天猫")
        // The event is reported before the jump, so it is sent even when jumpToTmall stops because
        // the app is missing.
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("Click/Pay/Tmall", unbindViewRef)
        jumpToTmall()
    }
}
