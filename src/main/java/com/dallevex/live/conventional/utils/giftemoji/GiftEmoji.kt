/*
 * Replaces gift tokens written as {id/g} with image spans, then measures, cuts and draws the
 * resulting text by hand. Drawables come from the sticker SDK's gift source or, failing that, a
 * square default icon, and the Scal variants enlarge the size by textScal but by at most MAX_SCAL.
 * Drawing and measuring walk the string one span transition at a time and take each image's width
 * from its drawable bounds. The remaining helpers convert between raw text positions and display
 * lengths in which each gift counts as a fixed number of characters.
 */
package com.dallevex.live.conventional.utils.giftemoji

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.CharacterStyle
import android.text.style.ImageSpan

import com.duowan.ark.ArkValue
import com.duowan.auk.util.L

import java.util.Locale
import java.util.regex.Pattern

import app.core.AiMatchManager as StickerSdkManager

/**
 * 礼物表情转换
 */
object GiftEmoji {
    private const val TAG = "GiftEmoji"

    /**
     * Writes tokens such as {12/g}; REGEX matches them and REPLACE_REGEX strips the brace and /g}
     * so only 12 remains, so the three must change together.
     */
    private const val PATTERN_FORMAT = "{%d/g}"
    // 正则和替换规则，要保持一致
    private const val REGEX = "\\{\\d+/g\\}"
    private const val REPLACE_REGEX = "\\{|/g\\}"
    const val MAX_SCAL = 8
    /**礼物图标的缩放比*/
    var textScal = 1.3F

    /**
     * This is the length each token counts as in display measures, whatever the digit count of its
     * id.
     */
    private val EMOJI_SIZE = 2 // 礼物表情长度

    fun endsWithGift(text: CharSequence): Boolean{
        return Regex(REGEX + "$").containsMatchIn(text)
    }

    /**
     * 替换文本中的礼物为图片
     *
     * @param spanStr
     * @param size 图片尺寸
     * @return  所有表情都找到礼物图片时返回TRUE
     */
    fun tranEmojiScalToSpan(spanStr: SpannableString, size: Int): Boolean {
        val realSize = size * textScal
        // Example with textScal 1.3: size 40 scales to 52, which exceeds 40 by 12, more than 8, so
        // 48 is used; size 20 scales to 26, within the cap, so 26 is used.
        val resSize = (if (realSize.toInt() - size > MAX_SCAL) size + MAX_SCAL else realSize).toInt()
        return tranEmojiToSpan(spanStr,resSize)
    }

    /**
     * 替换文本中的礼物为图片
     *
     * @param spanStr
     * @param size 图片尺寸
     * @return 所有表情都找到礼物图片时返回TRUE
     */
    @SuppressLint("ResourceType")
    fun tranEmojiToSpan(spanStr: SpannableString, size: Int): Boolean {
        // Turns false as soon as any token lacks a gift drawable, even though the default icon is
        // still shown for that token.
        var isSuccess = true

        var defaultDrawabl : Drawable? = null
        val matcher = Pattern.compile(REGEX).matcher(spanStr)
        while (matcher.find()) {
            val start = matcher.start()
            try {
                val matchStr = matcher.group()

                val numStr = Pattern.compile(REPLACE_REGEX).matcher(matchStr).replaceAll("")
                val giftId = Integer.parseInt(numStr)
                var bitmapDrawable = StickerSdkManager.getInstance().stickerGift?.getGiftDrawable(giftId, size)
                if(bitmapDrawable == null){
                    isSuccess = false
                    if (defaultDrawabl == null) {
                        defaultDrawabl = getDefaultGiftIcon(size)
                    }
                    bitmapDrawable = defaultDrawabl
                }

                spanStr.setSpan(
                    ImageSpan(bitmapDrawable!!),
                    start,
                    start + matchStr.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            } catch (e: Exception) {
                // A failure here, such as a digit run too long for an Int, is logged and leaves
                // that token as plain text; isSuccess is not changed.
                L.error(TAG, e)
            }

        }
        return isSuccess
    }

    /**
     * Maps a display length endIndex, in which each token counts as EMOJI_SIZE, to a raw index in
     * text that never splits a token. Example: for ab{12/g}cd with endIndex 5, ab (2) and the
     * token (2) fit and one trailing character is added, giving 9; with endIndex 3 the token would
     * reach 4, so the cut falls before it, at 2.
     */
    fun mappingTextIndex(text: String, endIndex : Int): Int{
        var retIndex = 0
        var nextIndex = 0
        val matcher = Pattern.compile(REGEX).matcher(text)
        while(matcher.find() && nextIndex < endIndex){
            if(nextIndex==0){
                nextIndex = matcher.start()
                if(nextIndex>=endIndex){
                    retIndex = endIndex
                    break
                }
                retIndex = nextIndex
            }
            // txtLen is the plain text between the previous cut point and this token; nextIndex
            // accumulates the display length through this token.
            val txtLen = matcher.start()-retIndex
            nextIndex += txtLen + EMOJI_SIZE
            if(nextIndex<=endIndex){ //相对位置
                retIndex = matcher.end()
                continue
            }
            //当前动图超过边界
            if(nextIndex-EMOJI_SIZE<=endIndex){
                retIndex = matcher.start()
            }else{ //前面的文字超过边界
                // Otherwise the boundary falls inside the preceding plain text, so only the
                // characters that still fit are added.
                retIndex += endIndex - (nextIndex - EMOJI_SIZE - txtLen)
            }
            break
        }
        // retIndex and nextIndex both 0 mean no token was counted, so the text is cut as plain
        // characters and clamped to the text length.
        if(retIndex==0 && nextIndex==0){
            retIndex = if(text.length<=endIndex) text.length else endIndex
        }else {
            // When no further token follows and display room remains, trailing plain characters
            // fill it, up to the end of text.
            if(!matcher.find() && nextIndex<endIndex && retIndex<text.length){
                var txtL = endIndex - nextIndex
                val textLen = text.length-retIndex
                if(txtL > textLen){
                    txtL = textLen
                }
                retIndex += txtL
            }
        }
        return retIndex
    }

    /**
     * 多行文字从头计算文本去截取
     *
     * @param spanStr
     * @param index
     * @return
     */
    fun mappingTextIndex(spanStr: SpannableString, index: Int): Int {
        // Counts each image span as one unit and each plain character as one, advancing until
        // index units are consumed, then returns the raw position reached. Example: ab followed by
        // an image over {12/g}, with index 3, takes 2 units for ab and 1 for the image and returns
        // 8.
        var retIndex = 0//已映射的长度，一个图片计为1
        var nowTxtIndex = 0
        val length = spanStr.length
        while (nowTxtIndex < length) {
            if (retIndex >= index) {
                break
            }
            var next = spanStr.nextSpanTransition(nowTxtIndex, spanStr.length, CharacterStyle::class.java)
            val spans = spanStr.getSpans(nowTxtIndex, next, ImageSpan::class.java)
            if (spans != null && spans.isNotEmpty()) {
                val txtBefoImgLen = next - nowTxtIndex
                if (txtBefoImgLen < 1) {
                    return nowTxtIndex
                }
                retIndex++
            } else {
                retIndex += next - nowTxtIndex
                // A plain run that overshoots is cut back so the result lands exactly on index
                // units.
                if (retIndex > index) {//回退超出的长度 得到正确位置
                    next -= retIndex - index
                }
            }
            //切换到下一个span
            nowTxtIndex = next
        }
        return nowTxtIndex
    }

    fun getGiftTextLength(text: CharSequence): Int {
        return getGiftTextLength(text, EMOJI_SIZE)
    }

    /**
     * 获取替换表情后的长度
     *
     * @param text
     * @param oneIconLen 一个表情计算的长度
     * @return
     */
    fun getGiftTextLength(text: CharSequence, oneIconLen: Int): Int {
        // Each token's raw length is swapped for oneIconLen; for ab{12/g} with the default of 2
        // this gives 8 - 6 + 2 = 4.
        var retLen = text.length
        val matcher = Pattern.compile(REGEX).matcher(text)
        while (matcher.find()) {
            val matchStr = matcher.group()
            retLen = retLen - matchStr.length + oneIconLen
        }
        return retLen
    }

    /**
     * 绘制spanStr
     *
     * @param canvas
     * @param xStart
     * @param yStart
     * @param spanStr
     */
    fun drawSpanText(canvas: Canvas, paint: Paint, xStart: Float, yStart: Float, spanStr: SpannableString) {
        var xStart = xStart
        val fontMetrics = paint.fontMetrics
        var nowTxtIndex = 0
        val length = spanStr.length
        // Each step covers one stretch between span transitions. An image is drawn and x advances
        // by its bounds width; otherwise the text is drawn on the baseline yStart and x advances
        // by its measured width.
        while (nowTxtIndex < length) {
            val next = spanStr.nextSpanTransition(nowTxtIndex, length, CharacterStyle::class.java)
            val spans = spanStr.getSpans(nowTxtIndex, next, ImageSpan::class.java)
            val imageSpan = if (spans != null && spans.isNotEmpty()) spans[0] else null
            if (imageSpan != null) {
                // The image is centred between the font's top and bottom so it lines up with the
                // surrounding text.
                xStart = drawImageSpan(canvas, xStart, fontMetrics.top + yStart, yStart + fontMetrics.bottom, imageSpan.drawable)
            } else {
                val endX = xStart + paint.measureText(spanStr, nowTxtIndex, next)
                canvas.drawText(spanStr, nowTxtIndex, next, xStart, yStart, paint)
                xStart = endX
            }
            //切换到下一个span
            nowTxtIndex = next
        }
    }

    /**
     * 测量 span str长度
     *
     * @param spanStr
     * @param paint
     * @return
     */
    fun measureSpanText(spanStr: SpannableString, paint: Paint): Float {
        return measureSpanText(spanStr, paint, 0, spanStr.length)
    }

    /**
     * 测量 span str长度
     *
     * @param spanStr
     * @param paint
     * @return
     */
    fun measureSpanText(spanStr: SpannableString, paint: Paint, beginIndex: Int, endIndex: Int): Float {
        var beginIndex = beginIndex
        var width = 0f
        var nowTxtIndex = beginIndex
        while (nowTxtIndex < endIndex) {
            val next = spanStr.nextSpanTransition(nowTxtIndex, endIndex, CharacterStyle::class.java)
            val spans = spanStr.getSpans(nowTxtIndex, next, ImageSpan::class.java)
            val textWidth: Float
            if (spans != null && spans.isNotEmpty()) {
                val imageSpan = spans[0]
                // Images count their drawable bounds width, which is the size set when the span
                // was made, not the width of the token's characters.
                textWidth = imageSpan.drawable.bounds.width().toFloat()
            } else {
                textWidth = paint.measureText(spanStr, nowTxtIndex, next)
            }
            width += textWidth
            //切换到下一个span
            beginIndex = next
            nowTxtIndex = beginIndex
        }
        return width
    }

    private fun drawImageSpan(canvas: Canvas, xStart: Float, yStart: Float, yEnd: Float, drawable: Drawable?): Float {
        // Uses bounds.bottom as the image height, which equals the height when the bounds start at
        // 0, as getDefaultGiftIcon sets them.
        val rh = drawable!!.bounds.bottom
        val off = (yEnd - yStart - rh) / 2

        canvas.save()
        canvas.translate(xStart, yStart + off)
        drawable.draw(canvas)
        canvas.restore()
        return xStart + drawable.bounds.width().toFloat()
    }

    /**
     * 生成礼物文本
     *
     * @param id
     * @param size
     * @return
     */
    fun matchTextScalById(id: Int, size: Int): SpannableString {
        val realSize = (size * textScal).toInt()
        return matchTextById(id, if (realSize - size > MAX_SCAL) size + MAX_SCAL else realSize)
    }

    /**
     * 生成礼物文本
     *
     * @param id
     * @param size
     * @return
     */
    fun matchTextById(id: Int, size: Int): SpannableString {
        val giftDrawable = StickerSdkManager.getInstance().stickerGift?.getGiftDrawable(id, size)
        return matchTextById(id, giftDrawable ?: getDefaultGiftIcon(size))
    }

    /**
     * 生成礼物文本
     *
     * @param id
     * @param drawable
     * @return
     */
    fun matchTextById(id: Int, drawable: Drawable): SpannableString {
        // A fixed locale keeps the id in ASCII digits, which the \d in REGEX matches.
        val text = String.format(Locale.CHINA, PATTERN_FORMAT, id)
        val spanStr = SpannableString(text)
        spanStr.setSpan(ImageSpan(drawable), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanStr
    }

    /**
     * 默认无效图标
     *
     * @param size
     * @return
     */
    @SuppressLint("ResourceType")
    fun getDefaultGiftIcon(size: Int): Drawable {
        val drawable = ArkValue.gContext.resources.getDrawable(R.drawable.plugin_gift_default)
        drawable.setBounds(0, 0, size, size)
        return drawable
    }
}
