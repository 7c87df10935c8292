/*
 * Draws a plugin sticker made of a background image, which may be an animated webp, with one line
 * of text laid over it. init casts mInfo to PluginStickerInfo, builds the text drawer and works
 * out the sticker size from the image dimensions and the text. It then sizes the image drawer to
 * match and stores the top margin. drawContent paints the image and then the text at that offset,
 * so init must run before drawContent or setTypeface.
 */
package com.dallevex.live.conventional.view.canvasdrawer.sticker

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils

import app.core.DensityUtil5
import com.dallevex.live.conventional.view.canvasdrawer.widget.TextDrawer
import com.dallevex.live.conventional.view.canvasdrawer.widget.WebpAnimImageDrawer
import com.dallevex.live.textwidget.bean.PluginStickerInfo
import com.dallevex.live.textwidget.utils.helper.StickerUtils
import com.dallevex.live.textwidget.utils.helper.TypefaceUtils

class SingleLineStickerItem(
    windowWidth: Int,
    windowHeight: Int
) : IStickerItem(windowWidth, windowHeight) {

    private var mTextDrawer: TextDrawer? = null
    private var mWebpAnimImageDrawer: WebpAnimImageDrawer? = null

    /**
     * 自定义贴纸文字距离上边距
     */
    private var mTextMarginTop = 0

    override fun drawContent(canvas: Canvas) {
        mWebpAnimImageDrawer!!.onDraw(canvas)

        // The text is centred horizontally: an image 200 wide with text 120 wide gives an offset
        // of 40.
        val distanceX = (mWebpAnimImageDrawer!!.width - mTextDrawer!!.width) / 2
        // A positive top margin pins the text at that height. Zero or less centres it, so an image
        // 80 high with text 40 high gives 20.
        val distanceY = if (mTextMarginTop > 0) {
            mTextMarginTop.toFloat()
        } else {
            (mWebpAnimImageDrawer!!.height - mTextDrawer!!.height) / 2
        }
        canvas.save()
        canvas.translate(distanceX.toFloat(), distanceY)
        mTextDrawer!!.onDraw(canvas)
        canvas.restore()
    }

    override fun init(): PointF {
        val pluginInfo = mInfo as PluginStickerInfo

        mTextDrawer?.release()
        mTextDrawer = TextDrawer(this)
        // With no typeface path, the drawer keeps its default typeface.
        if (!TextUtils.isEmpty(mInfo.typefacePath)) {
            mTextDrawer!!.setTypeface(TypefaceUtils.getTypeface(mInfo.typefacePath))
        }

        mTextDrawer!!.setTextSize(pluginInfo.textSize)
        mTextDrawer!!.setText(pluginInfo.text)
        mTextDrawer!!.setTextColor(Color.parseColor(pluginInfo.textColor))
        mTextDrawer!!.setHintText(getMarqueeTextHint())

        val paddingLeft = DensityUtil5.dp2px(pluginInfo.leftMargin)
        // Non-V2 info derives the right padding as left*(coefficient-1): a left padding of 10px
        // with a coefficient of 1.5 gives 5px.
        val paddingRight =
            if (pluginInfo.isVersionV2()) DensityUtil5.dp2px(pluginInfo.rightMargin) else paddingLeft * pluginInfo.leftMarginCoefficient - paddingLeft

        val textPadding = DensityUtil5.dp2px(pluginInfo.textPadding)
        val width: Float
        val height: Float
        // With notStretchable == 1, the size is exactly the image size, and the text gets
        // textPadding on both sides and is capped at the image width.
        if (pluginInfo.notStretchable == 1) { //图片与文字分离
            mTextDrawer!!.setPadding(paddingLeft + textPadding, 0, paddingRight + textPadding, 0)
            width = DensityUtil5.dp2px(pluginInfo.imageWidth).toFloat()
            height = DensityUtil5.dp2px(pluginInfo.imageHeight).toFloat()
            mTextDrawer!!.setMaxWidth(width.toInt())
        } else {
            mTextDrawer!!.setPadding(paddingLeft, 0, paddingRight, 0)
            mTextDrawer!!.setMarqueeLength(12)

            val str = "${mTextDrawer!!.targetText}"
            // Text of 1 to 8 characters gets no extra side padding. With text 100 wide,
            // textPadding 8 and an image 90 wide, longer text gives a width of max(116, 90) = 116.
            val padding = if (TextUtils.isEmpty(str) || str.length > 8) {
                textPadding
            } else {
                0
            }
            width = Math.max(mTextDrawer!!.width + padding * 2, DensityUtil5.dp2px(pluginInfo.imageWidth).toFloat())
            // The height grows to the text height when the text is taller than the image.
            height = Math.max(mTextDrawer!!.height, DensityUtil5.dp2px(pluginInfo.imageHeight).toFloat())
        }

        mWebpAnimImageDrawer = WebpAnimImageDrawer(this)
        mWebpAnimImageDrawer!!.setSize(width.toInt(), height.toInt())
        mWebpAnimImageDrawer!!.setBitmap(StickerUtils.getBitmapFromFile(pluginInfo.imageFilePath))
        // The bitmap is always loaded, but only paths ending in lowercase ".webp" are also passed
        // to setPath.
        if (!TextUtils.isEmpty(pluginInfo.imageFilePath) && pluginInfo.imageFilePath.endsWith(".webp")) {
            mWebpAnimImageDrawer!!.setPath(pluginInfo.imageFilePath)
        }

        mTextMarginTop = DensityUtil5.dp2px((mInfo as PluginStickerInfo).topMargin)
        return PointF(width, height)
    }

    override fun needUpdate(): Boolean {
        // Returns false until init has created the drawer.
        return mTextDrawer?.needUpdate() ?: false
    }

    fun setTypeface(typefacePath: String?) {
        mTextDrawer!!.setTypeface(TypefaceUtils.getTypeface(typefacePath))
    }

    override fun update() {
        mTextDrawer?.update()
    }

}
