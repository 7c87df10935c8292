/*
 * Event payload carrying one visibility flag, compared by value as a data class.
 */
package com.duowan.kiwi.download.event

data class OnLiveRoomGameDialogShow(val visibility: Boolean)
