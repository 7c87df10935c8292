/*
 * Holds a gift's display position, id and trace id, with the Gson field names used for
 * serialization.
 */
package com.duowan.kiwi.props.impl.view

import com.google.gson.annotations.SerializedName

data class ShowGiftStatItem(
    @SerializedName("indexpos")
    val showPos: Int,
    @SerializedName("gift_id")
    val giftId: Int,
    @SerializedName("traceid")
    val traceId: String
)
