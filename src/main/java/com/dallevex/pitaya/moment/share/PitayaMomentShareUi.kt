/*
 * Callbacks the share presenter uses to show results and close its dialog.
 */
package com.dallevex.pitaya.moment.share

interface PitayaMomentShareUi {
    fun showShareFail()
    fun dismissAllowingStateLoss()
    fun showShareSuccess()
}
