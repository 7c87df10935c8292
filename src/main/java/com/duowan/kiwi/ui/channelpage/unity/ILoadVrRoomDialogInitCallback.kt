/*
 * Callback interface taking a nullable BaseLoadVrRoomDialog, which the dialog's constructor
 * accepts.
 */
package com.duowan.kiwi.ui.channelpage.unity

interface ILoadVrRoomDialogInitCallback {
    fun onInitFinished(dialog: BaseLoadVrRoomDialog?)
}
