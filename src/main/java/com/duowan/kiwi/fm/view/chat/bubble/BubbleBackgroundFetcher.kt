/*
 * Turns a chat message's decorations into a BarrageBackground. The DanmakuInfo overload takes the
 * decoration list from the two message types it knows and passes it to the list overload. That
 * overload finds the first decoration with iAppId 5001, parses its vData into a
 * MessageCotentBubbleInfo, and builds a background only when the parsed flags allow it.
 */
package com.duowan.kiwi.fm.view.chat.bubble

import app.core.DanmakuInfo
import app.core.DecoratedRoomInfo
import app.core.DecorationState
import app.core.ServiceCenter2
import com.duowan.HUYA.DecorationInfo
import com.duowan.HUYA.MessageCotentBubbleInfo
import com.duowan.ark.ArkUtils
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.sdk.def.BarrageBackground
import com.duowan.taf.jce.JceParser
import com.dallevex.mtp.utils.FP

/**
 * 泡泡背景获取
 */
object BubbleBackgroundFetcher {

    /**
     * Read from dynamic config on first access and cached afterwards; NONE mode does no locking.
     */
    val BASE_URL by lazy(LazyThreadSafetyMode.NONE) {
        ServiceCenter2.getService(IDynamicConfigModule::class.java)
            .getString("FMLiveBubbleUrlPrefix", "https://bubble-test.example/f356")
    }


    @JvmStatic
    fun fetch(message: DanmakuInfo): BarrageBackground? {
        return when (message) {
            is DecorationState -> {
                val data = message.decorations2
                fetch(data)
            }
            is DecoratedRoomInfo -> {
                val data = message.prefixDecorations
                fetch(data)
            }
            else -> {
                // Any other message type raises a debug-only crash and gets no background.
                ArkUtils.crashIfDebug(
                    "LintAutoFix",
                    IllegalArgumentException("Does " + message + " has decorations?")
                )
                null
            }
        }
    }

    @JvmStatic
    fun fetch(decorations: MutableList<out DecorationInfo?>?): BarrageBackground? {
        val data = decorations?.firstOrNull { it?.iAppId == 5001 }
        if (data != null) {
            val info = JceParser.parseJce(data.vData, MessageCotentBubbleInfo())
            // For example, iFlag 1 with iTerminalFlag 3 passes because 3 and 1 is 1, while
            // iTerminalFlag 2 gives 0 and the result is null.
            if (info != null && info.iFlag > 0 && (info.iTerminalFlag and 0x01) == 1) {
                // An empty sBubbleZip falls back to BASE_URL.
                val url = if (FP.empty(info.sBubbleZip)) BASE_URL else info.sBubbleZip
                return BarrageBackground(url ?: BASE_URL, info)
            }
        }
        return null
    }
}
