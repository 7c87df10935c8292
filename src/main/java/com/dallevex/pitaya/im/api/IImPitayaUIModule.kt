package com.dallevex.pitaya.im.api

import android.content.Intent
import androidx.fragment.app.Fragment

interface IImPitayaUIModule {

    /**
     * Hears the IM unread count: showDot tells whether a dot is due, count is the number to show.
     */
    interface IMRedDotCountListener {
        fun redDotCount(showDot: Boolean, count: Int)
    }

    fun getImConversationFragment(intent: Intent?): Fragment

    fun addImRedDotListener(listener: IMRedDotCountListener)

    fun removeImRedDotListener(listener: IMRedDotCountListener)

    fun refreshImRedDot()

    fun clear()
}
