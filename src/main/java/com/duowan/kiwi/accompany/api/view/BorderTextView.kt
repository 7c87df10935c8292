/*
 * Text view that paints its text twice, centred horizontally on the baseline. It first draws a
 * bold outline in the stroke colour, then a plain fill in the solid colour on top, so the fill
 * sits inside a visible border.
 */
package com.duowan.kiwi.accompany.api.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.duowan.kiwi.accompany.api.R

/**
 * 带边框的文本
 */
class BorderTextView : AppCompatTextView {

    private var mStrokeColor:Int = 0// 边框颜色
    private var mSolidColor:Int = 0// 内容颜色

    constructor(context: Context) : this(context, null) {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // Indices 0 and 1 of the returned array follow the order of this attribute array, and
        // either colour defaults to opaque white when unset.
        val attributes = context.obtainStyledAttributes(attrs, intArrayOf(R.attr.stroke_color, R.attr.solid_color))
        mStrokeColor = attributes.getColor(0, 0xffffffff.toInt())
        mSolidColor = attributes.getColor(1, 0xffffffff.toInt())
        attributes.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // 先绘制描边
        val textValue = text.toString()
        paint.strokeWidth = 3f
        paint.color = mStrokeColor
        paint.style = Paint.Style.STROKE
        paint.isFakeBoldText = true

        // Centres the text: a 200px wide view with text measuring 120px starts it at 40px.
        var textStart = (width - paint.measureText(textValue)) / 2
        canvas.drawText(textValue, textStart, baseline.toFloat(), paint)

        // 绘制内容
        paint.strokeWidth = 0f
        paint.color = mSolidColor
        paint.style = Paint.Style.FILL
        paint.isFakeBoldText = false
        textStart = (width - paint.measureText(textValue)) / 2
        canvas.drawText(textValue, textStart, baseline.toFloat(), paint)
    }

}
