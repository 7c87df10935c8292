/*
 * UI contract for adding the red packet entry to a passage container.
 */
package com.duowan.kiwi.redpacket.api

import androidx.fragment.app.FragmentActivity
import com.duowan.kiwi.passage.api.view.IPassageContainer

interface IRedPacketUI {

    fun createRedPacketEntryView(activity: FragmentActivity?, passageContainer: IPassageContainer)
}
