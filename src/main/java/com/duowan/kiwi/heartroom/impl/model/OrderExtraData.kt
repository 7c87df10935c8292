/*
 * Order details that IHeartRoomOrderListener receives. Omitted fields default to an empty list,
 * zero, null or false.
 */
package com.duowan.kiwi.heartroom.impl.model

import app.core.Gender
import com.duowan.PrivateCall.ReceptionistTimbre

data class OrderExtraData(
    val selectGender: Gender,
    val timbers: List<ReceptionistTimbre> = emptyList(),
    val receptionistUid: Long = 0,
    val receptionistAvatar: String? = null,
    val receptionistName: String? = null,
    val fromSwitchReceptionist: Boolean = false
)
