/*
 * Declares callbacks fired after the user confirms or cancels a dialog.
 */
package com.duowan.kiwi.scheduledtiming.api

interface IScheduleTimingDialogListener {
    /**
     * 点击确定后的回调
     */
    fun onConfirm()
    /**
     * 点击取消后的回调
     */
    fun onCancel()
}
