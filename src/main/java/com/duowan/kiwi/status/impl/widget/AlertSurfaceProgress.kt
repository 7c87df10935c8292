/*
 * Draws an animated loading indicator: an optional background bitmap stretched over the view's
 * rect, then one of eight frame images centred in a fixed square. Each drawCanvas call shows the
 * frame at currentIndex, advances the index and queues message 0 on drawHandler after DURATION, so
 * frames cycle at that pace while drawing continues. The type and view hooks return Progress and
 * the view itself; the other alert hooks do nothing.
 */
package com.duowan.kiwi.status.impl.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.status.api.AlertId
import com.duowan.kiwi.status.api.AlertSwitcherListener
import com.duowan.kiwi.status.api.TypeDef

import app.core.ArrayUtils2

class AlertSurfaceProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsAlertSurfaceView(context, attrs, defStyleAttr) {
    /**
     * Index into progressImgArray of the frame drawn next; kept in 0..7 by the wrap in drawCanvas.
     */
    private var currentIndex = 0

    private val progressImgArray = intArrayOf(
        R.drawable.kf_alert_loading_frame_1,
        R.drawable.kf_alert_loading_frame_2,
        R.drawable.kf_alert_loading_frame_3,
        R.drawable.kf_alert_loading_frame_4,
        R.drawable.kf_alert_loading_frame_5,
        R.drawable.kf_alert_loading_frame_6,
        R.drawable.kf_alert_loading_frame_7,
        R.drawable.kf_alert_loading_frame_8
    )

    /**
     * Drawn first, scaled from its full size into rect; when null only the frame is drawn.
     */
    var backgroundBitmap: Bitmap? = null

    override fun drawCanvas(canvas: Canvas) {
        backgroundBitmap?.run {
            canvas.drawBitmap(this, Rect(0, 0, this.width, this.height), rect, paint)
        }
        // The first frame is passed as the default for an index outside the array.
        val imageRes = ArrayUtils2.getInt(progressImgArray, currentIndex, R.drawable.kf_alert_loading_frame_1)
        // The resource is decoded again on every draw; no bitmap is cached between frames.
        val bitmap = BitmapFactory.decodeResource(resources, imageRes)
        val dstRect = Rect()
        // Centres the SIZE square: with a 300-pixel-wide rect and SIZE 100, left is 100 and right
        // 200; a rect narrower than SIZE gives a negative left.
        dstRect.left = (rect.width() - SIZE) / 2
        dstRect.top = (rect.height() - SIZE) / 2
        dstRect.right = dstRect.left + SIZE
        dstRect.bottom = dstRect.top + SIZE
        canvas.drawBitmap(bitmap, Rect(0, 0, bitmap.width, bitmap.height), dstRect, paint)
        // After frame 8 (index 7) the index returns to 0, so the eight frames loop.
        currentIndex++
        if (currentIndex >= progressImgArray.size) {
            currentIndex = 0
        }
        // Dropping any pending message first keeps at most one message 0 queued however often
        // drawCanvas runs.
        drawHandler?.removeMessages(0)
        drawHandler?.sendEmptyMessageDelayed(0, DURATION)
    }

    override fun getAlertType(): TypeDef = TypeDef.Progress

    override fun setParams(serialId: AlertId?) {
    }

    override fun getAlert(): View = this

    override fun refreshView(data: Any?) {
    }

    override fun setAlertSwitcherListener(alertSwitcherListener: AlertSwitcherListener?) {
    }

    companion object {
        /**
         * Side length in pixels of the drawn frame square, read once from the application context.
         */
        val SIZE = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.progress_width)
        /**
         * Delay in milliseconds before the next message 0, so about ten frames a second.
         */
        const val DURATION = 100L
    }
}
