/*
 * Handles receiptdisbursement by opening mypitaya/receiptDetail as the fragment_class of the
 * generic ui/singleFragmentX host page, without reading any action parameters.
 */
package com.duowan.kiwi.springboard.impl.to.accompany

import android.content.Context
import app.core.ActionHandler
import app.core.ActionParams
import app.core.KRouterCore
import com.draviria.krouter.annotation.RouterAction

@RouterAction(desc = "小鹿收支明细", hyAction = "receiptdisbursement")
class AccompanyReceiptAction : ActionHandler {
    override fun doAction(context: Context?, fg: ActionParams?) {
        val builder = KRouterCore.builderFromString("ui/singleFragmentX")
        builder.addCustomClass("fragment_class", "mypitaya/receiptDetail")
        builder.start(context)
    }
}
