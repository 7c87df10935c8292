/*
 * Flattens a ViewCard into a subscribe entry. Each field defaults to a value read from the card,
 * so callers usually pass only the card.
 */
package com.dallevex.pitaya.home.main.subscribe.domain

import com.duowan.HUYA.ViewCard
import com.duowan.HUYA.ViewDataSubscribeChatting
import com.duowan.HUYA.cornerMarkIcon
import com.duowan.HUYA.cornerMarkText
import com.duowan.taf.jce.JceParser
import java.util.Objects

data class SimpleSubscribeInfo(
    val viewCard: ViewCard,
    val name: String? = viewCard.cornerMarkText(810),
    val userIcon: String? = viewCard.sImage,
    val onLiveIcon: String? = viewCard.cornerMarkIcon(811),
    val action: String? = viewCard.sAction,
    val subscribeChatting: ViewDataSubscribeChatting? = viewCard.tData?.takeIf {
        /**
         * Chatting data is parsed only when tData exists and its iType is 8; otherwise the field
         * stays null.
         */
        it.iType == 8
    }?.let {
        JceParser.parseJce(it.vData, ViewDataSubscribeChatting())
    },
    val trace: String = viewCard.sTrace?: ""
) {
    // Only name, userIcon and action count toward equality, and hashCode uses the same three
    // fields.
    override fun equals(other: Any?): Boolean {
        return other is SimpleSubscribeInfo &&
                name == other.name &&
                userIcon == other.userIcon &&
                action == other.action
    }

    override fun hashCode(): Int {
        return Objects.hash(name, userIcon, action)
    }
}
