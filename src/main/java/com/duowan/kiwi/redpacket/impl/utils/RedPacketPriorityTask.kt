/*
 * Gives entrance infos a sort order: started packets first, then finished ones, then any other
 * state. Within a group, higher iHuyaBNum ranks earlier, and end time breaks ties.
 */
package com.duowan.kiwi.redpacket.impl.utils

import com.duowan.HUYA.RedBagEntranceInfo
import com.duowan.kiwi.redpacket.impl.status.ERedPacketStatus

data class RedPacketPriorityTask(val info: RedBagEntranceInfo) : Comparable<RedPacketPriorityTask> {
    override fun compareTo(other: RedPacketPriorityTask): Int {
        return when {
            info.iState == ERedPacketStatus.START.value && other.info.iState == ERedPacketStatus.START.value -> {
                // Reversed subtraction puts higher iHuyaBNum first, e.g. this 50 and other 20
                // gives -30, so this sorts earlier.
                val heat = other.info.iHuyaBNum - info.iHuyaBNum
                if (heat != 0) {
                    return heat
                }
                // Among started packets with equal iHuyaBNum, the one ending sooner comes first.
                return (info.lEndTime - other.info.lEndTime).toInt()
            }
            // Mixed states: a started packet always precedes a non-started one.
            info.iState == ERedPacketStatus.START.value -> -1
            other.info.iState == ERedPacketStatus.START.value -> 1
            info.iState == ERedPacketStatus.RESULT.value && other.info.iState == ERedPacketStatus.RESULT.value -> {
                val heat = other.info.iHuyaBNum - info.iHuyaBNum
                if (heat != 0) {
                    return heat
                }
                // Finished packets break ties the other way, so the later end time comes first.
                return (other.info.lEndTime - info.lEndTime).toInt()
            }
            info.iState == ERedPacketStatus.RESULT.value -> -1
            other.info.iState == ERedPacketStatus.RESULT.value -> 1
            else -> {
                val heat = other.info.iHuyaBNum - info.iHuyaBNum
                if (heat != 0) {
                    return heat
                }
                return (info.lEndTime - other.info.lEndTime).toInt()
            }
        }
    }
}
