/*
 * Renders a string as one line of text into a new ARGB_8888 bitmap of the given size. Text wider
 * than the bitmap is shortened with a trailing "...". wrapTextLength measures with the same Paint
 * that draws, so its measurements match the drawn text.
 */
package com.duowan.kiwi.kotlinext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Typeface

fun String.generateBitmap(bitmapSize: Point, size: Int, textColor: Int, isBold: Boolean = false,bgColor:Int = Color.TRANSPARENT): Bitmap {

    val paint = Paint()
    paint.typeface = Typeface.SANS_SERIF
    paint.textSize = size.toFloat()
    paint.color = textColor
    paint.isFakeBoldText = isBold

    val fontMetrics = paint.fontMetrics

    val bitmap = Bitmap.createBitmap(bitmapSize.x, bitmapSize.y, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    val measureTextLength = paint.measureText(this)
    // Only text wider than bitmapSize.x is shortened; for a bitmap 100 pixels wide, text measuring
    // exactly 100 is drawn whole.
    val text = if (measureTextLength <= bitmapSize.x) {
        this
    } else {
        wrapTextLength(this, paint, bitmapSize.x)
    }

    canvas.save()
    canvas.drawColor(bgColor)
    // The baseline sits fontMetrics.bottom above the lower edge so that descenders stay inside the
    // bitmap; text starts at x = 0.
    canvas.drawText(text, 0f, bitmapSize.y - fontMetrics.bottom, paint)
    canvas.restore()

    return bitmap
}

/**
 * Drops trailing characters until the text followed by "..." measures no more than length pixels,
 * or until no text remains.
 * At least one character is always removed.
 */
fun wrapTextLength(text: String, paint: Paint, length: Int): String {
    var warpText = text.dropLast(1)
    while (warpText.isNotEmpty() && paint.measureText("$warpText...") > length) {
        warpText = warpText.dropLast(1)
    }
    return "$warpText..."
}
