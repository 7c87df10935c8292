/*
 * Event ids, log tag and reporting location used by the guardian dialog's reports.
 */
@file:JvmName("GuardianDialogHelperKt")

package com.duowan.kiwi.usercard.impl.dialog

const val CLICK_REPORT = "click/guard_infomation_popup"
const val SHOW_REPORT = "show/guard_infomation_popup"
const val TAG = "GuardianDialogHelper"
const val CUR_LOCATION = "用户小卡片"
