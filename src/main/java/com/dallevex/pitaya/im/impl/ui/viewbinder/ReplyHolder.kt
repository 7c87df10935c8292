package com.dallevex.pitaya.im.impl.ui.viewbinder

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The quick-reply chip's holder: [IMReplyViewBinder] builds the chip's
 * TextView in code and binds its text.
 */
class ReplyHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
