/*
 * Caches the two avatar images, the message text and the obtain button of a certificate chat row,
 * each looked up once when the holder is built.
 */
package com.duowan.kiwi.fm.chatlist.holder

import android.view.View
import android.widget.TextView

import com.duowan.pubscreen.api.view.RecyclerChatHolder
import com.facebook.drawee.view.SimpleDraweeView

class FmObtainCertificateHolder(view: View) : RecyclerChatHolder(view) {
    val avatarLeft: SimpleDraweeView = findViewById(R.id.certificate_avatar_left)
    val avatarRight: SimpleDraweeView = findViewById(R.id.certificate_avatar_right)
    val userMessage: TextView = findViewById(R.id.certificate_message)
    val obtainButton: View = findViewById(R.id.certificate_obtain_btn)
}
