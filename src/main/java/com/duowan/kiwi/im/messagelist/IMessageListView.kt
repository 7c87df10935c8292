/*
 * Shows a bubble for an item view at an anchor view, with optional content text.
 */
package com.duowan.kiwi.im.messagelist

import android.app.Activity
import android.view.View

interface IMessageListView {
    fun showBubble(activity: Activity, itemView: View, anchorView: View, copyContent: String?)
}
