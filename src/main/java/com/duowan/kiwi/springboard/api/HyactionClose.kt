/*
 * Turns panel names from an action's close parameter into hide events sent through ArkUtils.
 * doAction splits the parameter and hands each name to callInner. callInner maps a known name to
 * an EventToHide code, or to a HyactionCloseEventToHide for openguard, and reports whether it
 * matched.
 */
package com.duowan.kiwi.springboard.api

import android.content.Context
import app.core.ActionParams
import com.duowan.ark.ArkUtils
import com.duowan.hybrid.webview.event.HyactionCloseEventToHide

object HyactionClose {

    /**
     * @return whether do the action or not
     */
    fun callInner(componentName: String): Boolean {
        // Names must match exactly, case included; each matched branch sends one event and returns
        // true at once.
        when (componentName) {
            "giftpanel" -> {
                ArkUtils.send(EventToHide(EventToHide.giftpanel))
                return true
            }
            "inputpanel" -> {
                ArkUtils.send(EventToHide(EventToHide.inputpanel))
                return true
            }
            "interactive" -> {
                ArkUtils.send(EventToHide(EventToHide.interactive))
                return true
            }
            "openguard" -> {
                // Only this name sends a HyactionCloseEventToHide instead of an EventToHide, so
                // the openguard code in EventToHide is not sent from here.
                ArkUtils.send(HyactionCloseEventToHide())
                return true
            }
            "diymount" -> {
                ArkUtils.send(EventToHide(EventToHide.diymount))
                return true
            }
            "fansbuisiness" -> {
                ArkUtils.send(EventToHide(EventToHide.fansbuisiness))
                return true
            }
            "commonrecharge" -> {
                ArkUtils.send(EventToHide(EventToHide.commonrecharge))
                return true
            }
            "commonpay" -> {
                ArkUtils.send(EventToHide(EventToHide.commonpay))
                return true
            }
            "sharepanel" -> {
                ArkUtils.send(EventToHide(EventToHide.sharepanel))
                return true
            }
        }
        // Reached for any other name, including an empty string, and nothing is sent.
        return false
    }

    fun doAction(context: Context, info: ActionParams) {
        // For example "giftpanel%sharepanel" sends two events in that order; the Boolean results
        // are dropped, so unknown names are skipped silently.
        ActionParamUtils.getNotNullString(info, "close").split("%").forEach {
            callInner(it)
        }
    }
}
