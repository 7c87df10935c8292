/*
 * Builds the image URLs and colors for a chat-message bubble background from a URL template and a
 * MessageCotentBubbleInfo. The secondary constructor fills the six URL fields by calling
 * positionUrl with a position from 1 to 6 and a file extension, and takes the colors from the same
 * bubble info. positionUrl checks that position's bit in iFlag or iGameFlag. It returns a URL only
 * when the bit is set; otherwise it returns null.
 */
package com.duowan.sdk.def

import android.annotation.SuppressLint
import com.duowan.HUYA.BubbleMatchedColor
import com.duowan.HUYA.MessageCotentBubbleInfo
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import app.core.ArgbColors

@SuppressLint("AvoidJavaCollection")
data class BarrageBackground constructor (
    val backgroundUrl:String? = null,
    val leftTopDecorateUrl:String? = null,
    val rightTopDecorateUrl:String? = null,
    val leftBottomDecorateUrl:String? = null,
    val rightBottomDecorateUrl:String? = null ,
    val rightTopDecorateUrl2: String? = null, //右上角的第二个标签
    val color:Int = 0,
    val colorValid:Boolean = false,
    val darkColor:Int = 0,
    val bubbleMatchedColor: BubbleMatchedColor? = null,

){

    /**
     * Positions map to fields as follows: 5 is the background, 1 to 4 are the corner decorations,
     * and 6 is the second top-right label. colorValid is true only for a positive iColor, so zero
     * or negative values count as not valid.
     */
    constructor(baseUrl: String,
                bubbleInfo: MessageCotentBubbleInfo,
                gameTemplate: Boolean = false,
                isImmerse: Boolean = false) : this(
        positionUrl(baseUrl, bubbleInfo, 5, ".png", gameTemplate, isImmerse),
        positionUrl(baseUrl, bubbleInfo, 1, ".webp", gameTemplate, isImmerse),
        positionUrl(baseUrl, bubbleInfo, 2, ".webp", gameTemplate, isImmerse),
        positionUrl(baseUrl, bubbleInfo, 3, ".webp", gameTemplate, isImmerse),
        positionUrl(baseUrl, bubbleInfo, 4, ".webp", gameTemplate, isImmerse),
        positionUrl(baseUrl, bubbleInfo, 6, ".png", gameTemplate, isImmerse),
        ArgbColors.toOpaqueWithDefault(bubbleInfo.iColor),
        bubbleInfo.iColor > 0,
        ArgbColors.toOpaqueWithDefault(bubbleInfo.iDarkColor),
    bubbleInfo.tMatchedColor,
    )

    companion object {
        const val TAG = "BarrageBackground"

        private fun positionUrl(urlTemplet: String, bubbleInfo: MessageCotentBubbleInfo, pos: Int, fileExt: String, gameTemplate: Boolean = false, isImmerse: Boolean = false ):String? {
            // shl binds looser than minus, so this is 1 shl (pos - 1); for example, pos 5 gives 16
            // and pos 1 gives 1.
            val flag: Int = 1 shl pos - 1
            val theme = if (isImmerse)"dark" else "general"
            // Game and immersive templates test iGameFlag and other templates test iFlag. The
            // whole flag value is kept, but the code uses it only to check whether it is non-zero.
            val icon = if (gameTemplate || isImmerse) {
                if (bubbleInfo.iGameFlag and flag != 0) bubbleInfo.iGameFlag else 0
            } else if (bubbleInfo.iFlag and flag != 0) bubbleInfo.iFlag else 0
            val templet = if (gameTemplate || isImmerse) "game" else "yanzhi"
            val result = if (icon != 0) {
            // Fills the template placeholders with fixed "adr", the position, the theme, the
            // bubble id and the template name.
            val sb = StringBuilder(urlTemplet.replace("<ua>", "adr").replace("<pos>", pos.toString()+"").replace("<model>", theme).replace("<bubbleId>", bubbleInfo.lBubbleId.toString() + "").replace("<template>", templet))
                val map = bubbleInfo.mExpand
                if (map != null) {
                    // The key is the bit value as a decimal string, so for pos 5 the key is "16",
                    // and a hit appends "_" plus the stored value.
                    val value2 = map[flag.toString() + ""]
                    if (value2 != null) {
                        sb.append("_$value2")
                    }
                }
                // With the game template, every position except 5 gets ".png" instead of the
                // extension passed in, which turns corner ".webp" into ".png".
                sb.append(if (gameTemplate && pos != 5) ".png" else fileExt)
                val url = sb.toString()
                if (ArkValue.debuggable()) {
                    KLog.info(TAG, "positionUrl result:$url")
                }
                url
            } else {
                if (ArkValue.debuggable()) {
                    KLog.info(TAG, "positionUrl result is null")
                }
                null
            }
            return result
        }
    }

}
