/*
 * Main-thread contract for showing, hiding and querying the vip dialog.
 */
package com.duowan.pitaya.game.vip

import androidx.annotation.MainThread

interface GameVipModel {

    @MainThread
    fun showVipDialog()

    @MainThread
    fun hideVipDialog()

    @MainThread
    fun isVipDialogVisible(): Boolean
}
