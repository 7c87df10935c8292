/*
 * Builds the heart room fragment for a given connection status.
 */
package com.duowan.kiwi.heartroom.api

import androidx.fragment.app.Fragment
import com.duowan.kiwi.heartroom.api.status.EHeartRoomConnectionStatus

interface IHeartRoomUI {

    fun createRoomFragment(statue: EHeartRoomConnectionStatus):Fragment

}
