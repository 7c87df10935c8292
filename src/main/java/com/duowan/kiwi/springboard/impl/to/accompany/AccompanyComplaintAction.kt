/*
 * Forwards the accompanyordercomplain action to RouterHelper.accompanyComplaint, reading
 * master_uid, order_id and role from the action bundle as strings.
 */
package com.duowan.kiwi.springboard.impl.to.accompany

import android.content.Context
import app.core.ActionHandler
import app.core.ActionParams
import app.core.ParseUtil2
import com.duowan.kiwi.common.helper.RouterHelper
import com.draviria.krouter.annotation.RouterAction

@RouterAction(hyAction = "accompanyordercomplain")
class AccompanyComplaintAction : ActionHandler {
    override fun doAction(context: Context?, fg: ActionParams?) {
        val m = fg?.bundle
        // master_uid and role become 0 when missing or unparsable, while order_id is passed
        // through as null when absent or when fg is null.
        RouterHelper.accompanyComplaint(context,
            ParseUtil2.parseLong(m?.getString("master_uid"), 0L),
            m?.getString("order_id"),
            ParseUtil2.parseInt(m?.getString("role"), 0))
    }
}
