/*
 * Extracts a chat bubble background from a message's decorations. The DanmakuInfo overload picks
 * the decoration list by message type. The list overload parses the matching decoration's payload
 * and returns a BarrageBackground only when its flags allow, otherwise null. BASE_URL is a dynamic
 * config value used when the payload has no zip URL.
 */
package com.duowan.pitaya.game.chat.display.message.bubble

import com.duowan.HUYA.DecorationInfo
import com.duowan.HUYA.MessageCotentBubbleInfo
import com.duowan.sdk.def.BarrageBackground
import com.duowan.taf.jce.JceParser
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule

import app.core.DanmakuInfo
import app.core.DecoratedRoomInfo
import app.core.DecorationState
import app.core.ServiceCenter2

object BubbleBackgroundFetcher {

    @JvmStatic
    fun fetch(message: DanmakuInfo): BarrageBackground? {
        // Message types other than these two throw IllegalArgumentException instead of returning
        // null.
        return when (message) {
            is DecorationState -> fetch(message.decorations2)
            is DecoratedRoomInfo -> fetch(message.prefixDecorations)
            else -> throw IllegalArgumentException("Does $message has decorations?")
        }
    }

    @JvmStatic
    fun fetch(decorations: List<DecorationInfo?>): BarrageBackground? {
        // The decoration with app id 5000 carries the serialized bubble info
        decorations.firstOrNull { it?.iAppId == 5000 }?.let {
            val info = JceParser.parseJce(it.vData, MessageCotentBubbleInfo())
            // Requires a positive iFlag and the lowest bit of iTerminalFlag set. A null parse or a
            // failed check falls through to null. Only the first decoration with this id is
            // examined.
            if (info != null && info.iFlag > 0 && (info.iTerminalFlag and 1) == 1) {
                return BarrageBackground(
                        info.sBubbleZip?.takeIf { zipUrl -> zipUrl.isNotBlank() } ?: BASE_URL,
                        info
                )
            }
        }
        return null
    }

    /**
     * Read once on first access and cached, so later config changes are not seen. NONE mode means
     * concurrent first access is not synchronized.
     */
    val BASE_URL: String by lazy(LazyThreadSafetyMode.NONE) {
        ServiceCenter2.getService(IDynamicConfigModule::class.java)
                .getString("FMLiveBubbleUrlPrefix", "https://bubble-assets.example/f356")
    }
}
