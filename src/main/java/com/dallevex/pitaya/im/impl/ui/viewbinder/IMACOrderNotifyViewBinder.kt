/*
 * Renders accompany order notification messages in the IM message list as a multitype item.
 * onCreateViewHolder inflates the layout for the ACCOMPANY_ORDER_NOTIFY item type and wraps it in
 * the order-notify holder. onBindViewHolder decodes the message payload into a MsgAccompanyNotify
 * and chooses between a tip-only layout and a full layout with time, title and body. In the full
 * layout the body is built from styled rich-text segments when any exist, with the plain body
 * string as fallback. A tapped segment that carries an action routes to it and reports a click
 * event tagged with the session id.
 */
package com.dallevex.pitaya.im.impl.ui.viewbinder

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.KRouterCore
import app.core.MessageTimeUtil
import app.core.ServiceCenter2
import com.duowan.HUYA.MsgAccompanyNotify
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.im.messagelist.IMMessageListHolderCreator
import com.duowan.kiwi.im.messagelist.ItemType
import com.duowan.kiwi.ui.ColorAndClickSpan
import com.dallevex.mtp.utils.FP
import com.dallevex.pitaya.im.impl.fragment.TimestampsUtil
import me.drakeet.multitype.ItemViewBinder

/**
 * The activity is kept but not read in this binder; msgSession supplies the session id sent with
 * click reports.
 */
class IMACOrderNotifyViewBinder(
    val activity: Activity,
    val msgSession: IImModel.MsgSession,
) : ItemViewBinder<IImModel.MsgItem,
        IMMessageListHolderCreator.IMAccompanyOrderNotifyHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        IMMessageListHolderCreator.newAccompanyOrderNotifyHolder(
            inflater.inflate(
                ItemType.ACCOMPANY_ORDER_NOTIFY.resId, parent, false
            )
        )

    override fun onBindViewHolder(
        holder: IMMessageListHolderCreator.IMAccompanyOrderNotifyHolder,
        item: IImModel.MsgItem
    ) {
        // Computed for every item, but only used when iType is 2.
        val showTime = TimestampsUtil.isShowTime(item)
        val data = item.getResolvedData(MsgAccompanyNotify()) as MsgAccompanyNotify
        // When iType is not 2, the time and body views are hidden by this bind.
        if (data.iType != 2) {
            holder.mTipTv.visibility = View.VISIBLE
            holder.mACOrderStateTv.visibility = View.GONE
            holder.mTimeTv.visibility = View.GONE
            holder.mACOrderBodyTv.visibility = View.GONE
        } else {
            // In the full layout the tip is hidden and the state line starts out visible; the
            // title check below may hide it again.
            holder.mTipTv.visibility = View.GONE
            holder.mACOrderStateTv.visibility = View.VISIBLE
            if (showTime) {
                holder.mTimeTv.visibility = View.VISIBLE
                holder.mTimeTv.text = MessageTimeUtil.formatTimeAlt(item.time)
            } else {
                holder.mTimeTv.visibility = View.GONE
            }
            // LinkMovementMethod is what lets clickable spans in a TextView receive taps, so both
            // views get it before any span is attached.
            holder.mACOrderStateTv.movementMethod = LinkMovementMethod.getInstance()
            holder.mACOrderBodyTv.movementMethod = LinkMovementMethod.getInstance()
            if (!FP.empty(data.sTitle)) {
                holder.mACOrderStateTv.visibility = View.VISIBLE
                holder.mACOrderStateTv.text = data.sTitle
            } else {
                holder.mACOrderStateTv.visibility = View.GONE
            }
            // Rich text wins over sBody: a non-empty segment list is used even if sBody is also
            // set.
            val richTextSegments = data.vBodyRichText
            if (richTextSegments != null && richTextSegments.isNotEmpty()) {
                val spannableStringBuilder = SpannableStringBuilder()
                // start and end track each segment's character range in the builder; for segments
                // "Order " and "here", spans cover 0..6 and then 6..10.
                var start = 0
                var color: Int
                for (richTextSegment in richTextSegments) {
                    // A null segment text counts as empty, so its spans cover a zero-length range
                    // and the offsets do not move.
                    val segmentText = richTextSegment.sText ?: ""
                    spannableStringBuilder.append(segmentText)
                    val end = start + segmentText.length
                    // Bold and underline are applied only when the flag equals exactly 1.
                    if (richTextSegment.iThickness == 1) {
                        spannableStringBuilder.setSpan(
                            StyleSpan(Typeface.BOLD),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    if (richTextSegment.iUnderline == 1) {
                        spannableStringBuilder.setSpan(
                            UnderlineSpan(),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // default color of the clickable span when the segment has no valid color
                    color = -9066241
                    // An unparsable color string is caught and ignored: no foreground span is
                    // added, and the click span below keeps the default color.
                    if (!richTextSegment.sColor.isNullOrBlank()) {
                        try {
                            color = Color.parseColor(richTextSegment.sColor)
                            spannableStringBuilder.setSpan(
                                ForegroundColorSpan(color),
                                start,
                                end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } catch (e: IllegalArgumentException) {
                        }
                    }
                    // Only segments with a non-blank action become clickable; the click span takes
                    // whichever color was resolved above.
                    if (!richTextSegment.sAction.isNullOrBlank()) {
                        spannableStringBuilder.setSpan(
                            ColorAndClickSpan(color) {
                                // The action string is used directly as the route; navigation
                                // happens before the click is reported.
                                KRouterCore.builderFromString(richTextSegment.sAction)
                                    .navigate(it?.context)
                                ServiceCenter2.getService(IReportModule::class.java).eventWithProps(
                                    "usr/click/msg_button/im",
                                    mapOf(
                                        "hisuid" to msgSession.msgSessionId.toString(),
                                        "action" to richTextSegment.sAction
                                    )
                                )
                            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // Moves the offset to the end of this segment so the next segment's spans
                    // start where its text was appended.
                    start = end
                }
                holder.mACOrderBodyTv.visibility = View.VISIBLE
                holder.mACOrderBodyTv.text = spannableStringBuilder
            } else if (!data.sBody.isNullOrBlank()) {
                holder.mACOrderBodyTv.visibility = View.VISIBLE
                holder.mACOrderBodyTv.text = data.sBody
            } else {
                holder.mACOrderBodyTv.visibility = View.GONE
            }
        }
    }
}
