/*
 * Holds the single text view that a certified-user entrance chat row writes its styled message
 * into.
 */
package com.duowan.kiwi.fm.chatlist.holder

import android.view.View
import android.widget.TextView

import com.duowan.pubscreen.api.view.RecyclerChatHolder

class FMCertifyAnchorLabelHolder(itemView: View) : RecyclerChatHolder(itemView) {
    val messageTV: TextView = findViewById(R.id.anchor_certify_message)
}
