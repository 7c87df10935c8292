/*
 * Draws a single marquee text line through one TextDrawer that is configured from mInfo. init
 * releases any previous drawer, builds a new one and returns its width and height. The setters
 * restyle that drawer in place, so they and drawContent must only run after init.
 */
package com.dallevex.live.conventional.view.canvasdrawer.sticker

import android.graphics.Canvas
import android.graphics.PointF

import app.core.DensityUtil5
import com.dallevex.live.conventional.view.canvasdrawer.widget.TextDrawer
import com.dallevex.live.textwidget.utils.helper.TypefaceUtils

class PlainTextStickerItem(windowWidth: Int,
                           windowHeight: Int) : IStickerItem(windowWidth, windowHeight) {

  companion object {
    @JvmField
    val PADDING = DensityUtil5.dp2px(10f)
  }
  private var mTextDrawer: TextDrawer? = null

  override fun drawContent(canvas: Canvas) {
    mTextDrawer!!.onDraw(canvas)
  }

  override fun init(): PointF {
    mTextDrawer?.release()
    mTextDrawer = TextDrawer(this)
    mTextDrawer!!.apply {
      setPadding(PADDING)
      setTypeface(TypefaceUtils.getTypeface(mInfo.typefacePath))
      setTextSize(mInfo.textSize)
      setText(mInfo.text)
      setHintText(getMarqueeTextHint())
      // The marquee length is fixed at 12 here, whatever the text.
      setMarqueeLength(12)
      setTextColor(mInfo.color)
      setTextStroke(true)
      setStrokeColor(mInfo.strokeColor)
    }
    return PointF(mTextDrawer!!.width, mTextDrawer!!.height)
  }

  override fun needUpdate(): Boolean {
    // Returns false until init has created the drawer.
    return mTextDrawer?.needUpdate() ?: false
  }

  fun setTextColor(textColor: Int) {
    mTextDrawer!!.setTextColor(textColor)
  }

  fun setTextStrokeColor(strokeColor: Int) {
    mTextDrawer!!.setStrokeColor(strokeColor)
  }

  fun setTypeface(typefacePath: String?) {
    mTextDrawer!!.setTypeface(TypefaceUtils.getTypeface(typefacePath))
  }

  override fun update() {
    mTextDrawer?.update()
  }
}
