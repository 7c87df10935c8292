/*
 * Wraps a header row, whose inflated root view is cast directly to TextView.
 */
package com.duowan.kiwi.loginui.impl.pages

import android.view.View
import android.widget.TextView

import com.duowan.ark.ui.widget.ViewHolder

class HintHolder(itemView: View) : ViewHolder(itemView) {
    val textView = itemView as TextView
}
