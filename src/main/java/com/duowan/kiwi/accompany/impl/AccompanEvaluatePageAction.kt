/*
 * Opens the order-evaluation screen in response to the "accompanyevaluatepage" router action. It
 * picks an activity to launch from, stops if that activity is going away, and reads the skill and
 * order ids from the action parameters. It then starts EvaluationPopupWindow as an activity,
 * passing both ids plus a fixed business-type marker.
 */
package com.duowan.kiwi.accompany.impl

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.accompany.ui.order.evaluate.ui.EvaluationPopupWindow
import com.draviria.krouter.annotation.RouterAction

import app.core.ActionHandler
import app.core.ActionParams

@RouterAction(hyAction = "accompanyevaluatepage", desc = "陪练订单评价弹窗")
class AccompanEvaluatePageAction : ActionHandler {

    override fun doAction(context: Context?, params: ActionParams?) {
        // Fall back to the activity on top of the app's stack when no activity context is given
        val activity = if (context is Activity) {
            context
        } else {
            BaseApp.gStack.currentActivity as? Activity
        }
        // A destroyed or finishing activity cannot start anything. A null activity passes this
        // check but is skipped later by the safe call.
        if (activity?.isDestroyed == true || activity?.isFinishing == true) return
        val skillId = params?.getInt(PARAM_SKILL_ID)
        val orderId = params?.getString(PARAM_ORDER_ID)
        // Both ids are required, so a missing one means nothing is shown. When params itself is
        // null, both values are null.
        if (skillId != null && orderId != null) {
            activity?.apply {
                startActivity(
                    Intent(this, EvaluationPopupWindow::class.java)
                        .putExtra(ORDER_BUSINESS_TYPE, BUSINESS_TYPE)
                        .putExtra(PARAM_ORDER_ID, orderId)
                        .putExtra(PARAM_SKILL_ID, skillId)
                )
            }
        }
    }

    companion object {
        /**
         * The extra key under which BUSINESS_TYPE travels, so the opened screen can tell which
         * kind of evaluation to run.
         */
        private const val ORDER_BUSINESS_TYPE = "evaluate_type"
        private const val BUSINESS_TYPE = "SkillOrderCommentPresenter"
        private const val PARAM_SKILL_ID = "skill_id"
        private const val PARAM_ORDER_ID = "order_id"
    }
}
