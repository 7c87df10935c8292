/*
 * Builds a moment's display text on one SpannableStringBuilder: the resolved text passes through
 * the emoticon matcher, then each occurrence of a non-empty keyword and each valid at-mention
 * range gets a clickable colored span, and a lottery link is appended last when the moment has a
 * draw. All span offsets therefore refer to the text after emoticon matching.
 */
package com.dallevex.pitaya.moment.multi.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import app.core.ColoredClickSpan
import app.core.LotterySpanHelper
import app.core.ServiceCenter2
import com.duowan.HUYA.MomentAtContent
import com.duowan.HUYA.MomentAttachment
import com.duowan.HUYA.MomentInfo
import com.duowan.ark.app.BaseApp
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent
import com.duowan.kiwi.base.moment.data.resolvedText
import com.duowan.kiwi.ui.widget.thumbup.ThumbUpConstants

object MomentContentParser {

    fun buildMainBody(
        momentInfo: MomentInfo,
        onClickKeyWord: ((View) -> Unit)? = null,
        onClickAt: ((View, MomentAtContent) -> Unit)? = null
    ): CharSequence {
        val app = BaseApp.gContext

        // Only the first attachment is read; when there is none, a default attachment is used.
        val attachment = momentInfo.vMomentAttachment?.firstOrNull() ?: MomentAttachment()

        val builder = SpannableStringBuilder()

        // 插入文本，并解析表情标签
        builder.append(
            ServiceCenter2.getService(IEmoticonComponent::class.java)
                .module.matchText(app, momentInfo.resolvedText)
        )

        // 添加关键字高亮
        momentInfo.vKeyWord?.forEach { keyword ->
            if (keyword.isEmpty()) return@forEach
            var start = 0
            // Each match is searched in the full text, so a keyword can match across emoticon
            // text; start moves past each hit by one, so overlapping matches are all highlighted.
            // An empty keyword would match at every index, so it is skipped.
            while (builder.toString().indexOf(keyword, start).also { start = it } >= 0) {
                builder.run {
                    // Keyword and mention spans share the same colors; a null callback makes the
                    // click do nothing.
                    val closeSpan = object : ColoredClickSpan(
                        ThumbUpConstants.thumbUpBgColor,
                        ThumbUpConstants.thumbUpInactiveColor,
                        false
                    ) {
                        override fun onClick(widget: View) {
                            onClickKeyWord?.invoke(widget)
                        }
                    }
                    setSpan(
                        closeSpan,
                        start,
                        start + keyword.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // Example: keyword "aa" in "aaa" hits at 0 and then at 1, after which indexOf
                // returns -1; a topic page-view event is reported for every hit, not once per
                // keyword.
                start++

                ServiceCenter2.getService(IReportModule::class.java).event("PageView/MomentsTopic")
            }
        }

        // 添加艾特文本高亮
        attachment.vAtContent?.forEach { atContent ->
            if (atContent.iEnd >= 0 && atContent.iBegin >= 0 && builder.length >= atContent.iEnd) {
                // A span is set only if the range holds exactly "@" plus the nickname, e.g. begin
                // 3 and end 8 must cover "@abcd"; otherwise the mention stays plain text.
                if (builder.toString().substring(atContent.iBegin, atContent.iEnd) == "@" + atContent.sAtNick) {
                    builder.run {
                        val closeSpan = object : ColoredClickSpan(
                            ThumbUpConstants.thumbUpBgColor,
                            ThumbUpConstants.thumbUpInactiveColor,
                            false
                        ) {
                            override fun onClick(widget: View) {
                                onClickAt?.invoke(widget, atContent)
                            }
                        }
                        setSpan(
                            closeSpan,
                            atContent.iBegin,
                            atContent.iEnd,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        }

        // 添加抽奖标签
        if (momentInfo.iHasDraw > 0) {
            // Appended after all spans are set, so it shifts no keyword or mention offset.
            LotterySpanHelper.appendLotteryLink(app, 2131235990, builder, momentInfo.lMomId, true)
        }

        // The builder itself is returned, with its spans attached.
        return builder
    }
}
