/*
 * Shows quick-reply chips built in code rather than inflated. Each chip displays the reply text. A
 * tap hands that text to the optional callback and reports it as a quick-message click event.
 */
package com.dallevex.pitaya.im.impl.ui.viewbinder

import android.content.Context
import android.content.res.Resources
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.core.ServiceCenter2
import com.duowan.base.report.generalinterface.IReportModule
import com.dallevex.pitaya.im.impl.fragment.inputbar.normal.quickreply.QuickReply
import me.drakeet.multitype.ItemViewBinder

// dp 转 px
private inline val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

class IMReplyViewBinder(
        private val onReplyClicked: ((String) -> Unit)? = null
) : ItemViewBinder<QuickReply, ReplyHolder>() {

    // Builds a chip with wrap-content width and a 26dp height, 10dp horizontal padding, and 10dp
    // left and bottom margins. The dp values are truncated to int, so at density 2.75, 10.dp gives
    // 27 px.
    private fun buildTextView(context: Context): TextView {
        return TextView(context).apply {
            this.gravity = Gravity.CENTER
            this.setPadding(10.dp,0,10.dp,0)
            // 0xFF45474D is an opaque ARGB colour. It is a Long literal, hence toInt before
            // passing it as a colour.
            setTextColor(0xFF45474D.toInt())
            this.textSize = 12f
            this.background = context.getDrawable(R.drawable.bg_im_quick_reply)
            this.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    26.dp
            ).apply {
                leftMargin = 10.dp
                bottomMargin = 10.dp
                gravity = Gravity.CENTER
            }
        }
    }

    override fun onBindViewHolder(holder: ReplyHolder, item: QuickReply) {
        holder.textView.text = item.getReply()
        holder.textView.setOnClickListener {
            // The current text is captured before the view is reset to the item's reply.
            val replyText = holder.textView.text
            holder.textView.text = item.getReply()
            // Null text becomes an empty string for the callback, while the report below passes
            // toString of the same value. With no callback, the click only reports.
            onReplyClicked?.invoke(replyText?.toString()?:"")
            ServiceCenter2.getService(IReportModule::class.java)
                    .eventWithProps("usr/click/quickmessage", mapOf("content" to replyText?.toString()))
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater,parent: ViewGroup): ReplyHolder {
        return ReplyHolder(buildTextView(parent.context))
    }
}
