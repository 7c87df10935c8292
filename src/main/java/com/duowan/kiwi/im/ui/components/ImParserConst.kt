/*
 * Holds the keys under which the chat parsers store report and bubble values in each view object's
 * extra bundle; the bundle holds entries under these string values.
 */
package com.duowan.kiwi.im.ui.components

object ImParserConst {
    const val BUNDLE_REPORT_ITEM_ID = "bundle_report_item_id"
    const val BUNDLE_REPORT_ITEM_SEND_UID = "bundle_report_item_send_uid"
    const val BUNDLE_REPORT_ITEM_LOCAL_ID = "bundle_report_item_logcal_id"
    const val BUNDLE_REPORT_ITEM_TIME = "bundle_report_item_time"
    const val BUNDLE_REPORT_ITEM_NICK = "bundle_report_item_nick"
    const val BUNDLE_REPORT_ITEM_CONTENT = "bundle_report_item_content"
    const val BUNDLE_ITEM_BUBBLE_ID = "bundle_item_bubble_id"
}
