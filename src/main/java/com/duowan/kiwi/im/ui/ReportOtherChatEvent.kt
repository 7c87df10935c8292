/*
 * Sends taps on the pick area of another user's message row to ImReportPresenter.onItemSelected,
 * with the message fields read from the row's bundle.
 */
package com.duowan.kiwi.im.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.duowan.kiwi.im.ui.components.ChatOtherMsgComponent

class ReportOtherChatEvent(val mPresenter: ImReportPresenter) : ChatOtherMsgComponent.ChatOtherMsgExtra() {
    override fun clickCallback(
        activity: Activity,
        view: View,
        viewKey: String,
        bundle: Bundle,
        componentPosition: Int
    ): Boolean {
        if (viewKey == "ChatOtherMsgComponent-LL_PICK_CONTAINER") {
            val localMsgId = bundle.getLong("bundle_report_item_logcal_id", 0)
            val content = bundle.getString("bundle_report_item_content", "")
            val timestamp = bundle.getLong("bundle_report_item_time", 0)
            val nickName = bundle.getString("bundle_report_item_nick", "")
            val sendUid = bundle.getLong("bundle_report_item_send_uid", 0)
            // A missing id reads as 0 and is not forwarded.
            if (localMsgId > 0) {
                mPresenter.onItemSelected(localMsgId, content, timestamp, nickName, sendUid)
                // Returning true marks the tap as handled.
                return true
            }
        }

        // Other taps, and pick taps without an id, fall through to the base handler.
        return super.clickCallback(activity, view, viewKey, bundle, componentPosition)
    }
}
