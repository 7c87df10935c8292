/*
 * Holds a list row's content text view and divider, looked up once when the holder is built.
 */
package com.duowan.kiwi.loginui.impl.pages

import android.view.View
import android.widget.TextView
import com.duowan.ark.ui.widget.ViewHolder

class SimpleTextHolder(itemView: View) : ViewHolder(itemView) {

    val textView: TextView = itemView.findViewById(R.id.mTvContent)
    val divider: View = itemView.findViewById(R.id.mDivider)
}
