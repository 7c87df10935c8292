/*
 * Holds one banner's image, click action and trace id, built either from a chat-tab banner record
 * or from a view card.
 */
package com.dallevex.pitaya.home.live.list.model

import com.duowan.HUYA.ViewCard
import com.duowan.HUYA.ViewDataChatTabRecBanner

data class LiveBanner(
    val image: String,
    val action: String? = null,
    val trace: String = ""
) {
    companion object {
        fun from(jce: ViewDataChatTabRecBanner?): LiveBanner? {
            // Gives null for a null record or a blank image, so callers can drop unusable banners.
            // A null trace id becomes an empty string.
            return jce?.takeUnless { it.sImage.isNullOrBlank() }
                ?.let {
                    LiveBanner(it.sImage!!, it.sClickUrl, it.sTraceId ?: "")
                }
        }
    }

    /**
     * Unlike from, this constructor keeps a card with no image, storing an empty string.
     */
    constructor(viewCard: ViewCard) : this(
        image = viewCard.sImage ?: "",
        action = viewCard.sAction,
        trace = viewCard.sId ?: ""
    )
}
