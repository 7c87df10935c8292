/*
 * Base for FM chat presenters that holds the host activity and parent view and offers a typed view
 * lookup. A null parent makes every lookup return null.
 */
package com.duowan.kiwi.fm.view.chat

import android.app.Activity
import android.view.View

import androidx.fragment.app.Fragment

import com.duowan.kiwi.fm.view.IFMRoomChatListPresenter

abstract class BaseFmViewPresenter(val activity: Activity?, private val mParent: View?) : IFMRoomChatListPresenter {
    constructor(fragment: Fragment?) : this(fragment?.activity, fragment?.view)

    override var showMicQueue: () -> Unit = {

    }
    @Suppress("UNCHECKED_CAST")
    fun <T> findViewById(id: Int): T? {
        // The cast is unchecked, so a wrong T only fails where the result is used.
        return mParent?.findViewById<View>(id) as T?
    }
}
