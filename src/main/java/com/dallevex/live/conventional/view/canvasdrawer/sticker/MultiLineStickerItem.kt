/*
 * Lays out a text sticker as a vertical stack of TextDrawer rows, one row for each
 * newline-separated piece of the info text, or a single hint row when the text is empty. init
 * rebuilds the rows from mInfo, styles them and returns the bounding size: the widest row by the
 * sum of all row heights. drawContent paints the rows top to bottom, and needUpdate and update
 * pass through to the rows.
 */
package com.dallevex.live.conventional.view.canvasdrawer.sticker

import android.graphics.Canvas
import android.graphics.PointF
import android.text.TextUtils

import app.core.DensityUtil5
import com.dallevex.live.conventional.view.canvasdrawer.widget.TextDrawer
import com.dallevex.live.textwidget.utils.helper.TypefaceUtils
import kotlin.math.max

class MultiLineStickerItem(windowWidth: Int,
                           windowHeight: Int) : IStickerItem(windowWidth, windowHeight) {

  companion object {
    const val MULTILINE_HINT = "请输入文字内容"
    const val LINE_SPLIT = "\n"
    @JvmField
    val PADDING = DensityUtil5.dp2px(10f)
  }
  val mTextDrawer = mutableListOf<TextDrawer>()

  override fun drawContent(canvas: Canvas) {
    if (mTextDrawer.isEmpty()) {
      return
    }
    // Each row shifts the canvas down by its own height, so the saved state undoes the accumulated
    // offset and keeps it from leaking into the caller's later drawing.
    canvas.save()
    for (textDrawer in mTextDrawer) {
      textDrawer.onDraw(canvas)
      canvas.translate(0f, textDrawer.height)
    }
    canvas.restore()
  }

  override fun init(): PointF {
    // The old drawers are released before the list is cleared, so a repeated init does not hold on
    // to them.
    mTextDrawer.forEach {
      it.release()
    }
    mTextDrawer.clear()
    if (!TextUtils.isEmpty(mInfo.text)) {
      val text = mInfo.text
      // Empty pieces are kept, so "a\n\nb" gives three rows, with the middle one blank but still
      // padded.
      val texts = text.split(LINE_SPLIT)
      texts.forEach {
        val textDrawer = TextDrawer(this).apply {
          setPadding(PADDING)
          setTextSize(mInfo.textSize)
          setTextStroke(true)
          setText(it)
        }
        mTextDrawer.add(textDrawer)
      }
    } else {
      val textDrawer = TextDrawer(this).apply {
        setHintText(MULTILINE_HINT)
        setPadding(PADDING)
        setTextSize(mInfo.textSize)
        setTextStroke(true)
      }
      mTextDrawer.add(textDrawer)
    }
    var width = 0f
    var height = 0f
    mTextDrawer.forEach {
      it.setTypeface(TypefaceUtils.getTypeface(mInfo.typefacePath))
      it.setTextColor(mInfo.color)
      it.setStrokeColor(mInfo.strokeColor)
      // For example, rows of 120x40 and 80x40 give PointF(120, 80).
      width = max(width, it.width)
      height += it.height
    }
    return PointF(width, height)
  }

  override fun needUpdate(): Boolean {
    return mTextDrawer.any { it.needUpdate() }
  }

  override fun update() {
    mTextDrawer.forEach {
      if (it.needUpdate()) {
        it.update()
      }
    }
  }
}
