/*
 * Draws the failed-loading alert on the surface thread. It paints an optional background stretched
 * to the surface, a tip text whose vertical middle sits at 53% of the height, a warning icon above
 * that line and an outlined rounded refresh button below the text. drawCanvas stores the button
 * rectangle in view-local coordinates. onLiveStatusClick shifts that rectangle to screen
 * coordinates and tests a bus event's raw point against it. On a hit it sends a handled event and
 * asks the listener to refresh the stored alertId. Setting backgroundBitmap queues a redraw.
 */
package com.duowan.kiwi.status.impl.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewConfiguration
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.status.api.AlertId
import com.duowan.kiwi.status.api.AlertSwitcherListener
import com.duowan.kiwi.status.api.LiveStatusTabEvent
import com.duowan.kiwi.status.api.LiveStatusTabHandledEvent
import com.duowan.kiwi.status.api.TypeDef
import com.dallevex.mtp.utils.DensityUtil
import de.greenrobot.event.Subscribe
import app.core.ArrayUtils2

class AlertSurfaceLoadingFailed @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AbsAlertSurfaceView(context, attrs, defStyleAttr) {

    companion object{
        /**
         * These pixel sizes are read once from the application context when the class loads.
         */
        private val BTN_STROKE_WIDTH  = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.status_login_btn_stroke_width).toFloat()
        private val BTN_WIDTH = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.status_loading_error_btn_width)
        private val BTN_HEIGHT = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.status_loading_error_btn_height)
        private val BTN_MARGIN_TOP = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.status_loading_error_btn_margin_top)
        private val REFRESH_TEXT_MARGIN = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.status_refresh_text_margin)
        private val TEXT_HEIGHT = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.status_loading_error_text_height)
        private val ICON_WIDTH = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.kiwi_loadingfailed_icon_width)
        private val ICON_HEIGHT = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.kiwi_loadingfailed_icon_height)
        /**
         * Fraction of the surface height used as the center line for the text, the icon and the
         * button.
         */
        private val TEXT_MARGIN_TOP_PRECENT = 0.53f
    }

    private val touchSlop : Int
    /**
     * Written by drawCanvas and read by onLiveStatusClick. It stays empty until the first frame,
     * so contains cannot match before then.
     */
    private val btnRect : RectF = RectF()

    private val tips = resources.getString(R.string.multiscreen_loading_failed)
    /**
     * Label "刷新" (refresh), drawn centred inside the button.
     */
    private val refreshTips = "刷新"

    private var alertId : AlertId? = null
    private var listener : AlertSwitcherListener? = null
    private var iconBitmap: Bitmap? = null
    var backgroundBitmap: Bitmap? = null
     set(value) {
         // The frame is queued only once drawHandler exists; before that, the next surfaceChanged
         // draws the new bitmap.
         field = value
         drawHandler?.apply {
             sendEmptyMessage(0)
         }
     }

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        paint.isFilterBitmap = true
        paint.isDither = true
        paint.color = Color.BLACK
        paint.textSize = DensityUtil.sp2px(context, 10f).toFloat()
        // With CENTER alignment, the x passed to drawText is the middle of the text.
        paint.textAlign = Paint.Align.CENTER
    }

    override fun getAlertType() = TypeDef.Progress

    override fun drawCanvas(canvas: Canvas) {
        backgroundBitmap?.also {
            // The whole bitmap is scaled into rect, so its aspect ratio is not kept.
            canvas.drawBitmap(it, Rect(0, 0, it.width, it.height), rect, paint)
        }

        val backgroundHeight = rect.height()
        // For example, a height of 400 gives a center of 400 * 0.53 = 212.
        val center = backgroundHeight * TEXT_MARGIN_TOP_PRECENT

        val textBounds = Rect()
        paint.getTextBounds(tips,0,tips.length-1,textBounds)
        //提示文字的baseline <--- 基于center
        var fontMetrics = paint.fontMetrics
        // (bottom - top) / 2 - bottom puts the middle of the font box on center. With top -30 and
        // bottom 8 this is 19 - 8 = 11, so the baseline is 223 for a center of 212.
        var baseline = center + ((fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom)

        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE
        canvas.drawText(tips, rect.width() / 2f, baseline, paint)

        //图标的矩形 <--- 基于center
        var iconRect = Rect()
        iconRect.left = (rect.width() - ICON_WIDTH)/2
        iconRect.right = iconRect.left + ICON_WIDTH
        // The icon's bottom edge sits BTN_MARGIN_TOP above center, so the icon and the button
        // share the same gap.
        iconRect.bottom = (center - BTN_MARGIN_TOP).toInt()
        iconRect.top = iconRect.bottom - ICON_HEIGHT
        // The icon is decoded on the first frame and cached for later frames.
        iconBitmap = iconBitmap ?: BitmapFactory.decodeResource(resources, R.drawable.ic_net_warn)
        iconBitmap?.also {
            canvas.drawBitmap(it, Rect(0, 0, it.width, it.height), iconRect, paint)
        }

        paint.strokeWidth = BTN_STROKE_WIDTH
        paint.style = Paint.Style.STROKE
        paint.color = resources.getColor(R.color.white_btn_stroke)

        //刷新按钮矩形 <--- 基于baseline
        btnRect.apply {
            // The button's top is BTN_MARGIN_TOP below the tip's baseline, and the button is
            // centred horizontally.
            top = baseline + BTN_MARGIN_TOP
            left = (rect.width() - BTN_WIDTH)/2f
            right = left + BTN_WIDTH
            bottom = top + BTN_HEIGHT
        }

        // The radius of 180 is clamped to the rectangle, so the button draws with semicircular
        // ends.
        canvas.drawRoundRect(btnRect, 180f, 180f, paint)
        //文字的baseline <--- 基于btnView的top
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL

        paint.getTextBounds(refreshTips,0,refreshTips.length-1,textBounds)
        fontMetrics = paint.fontMetrics
        baseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
        // Uses the same centring against a line REFRESH_TEXT_MARGIN + TEXT_HEIGHT / 2 below the
        // button top. TEXT_HEIGHT is an Int, so 21 / 2 becomes 10.
        baseline += btnRect.top + REFRESH_TEXT_MARGIN + TEXT_HEIGHT/2

        canvas.drawText(refreshTips, rect.width() / 2f, baseline, paint)

    }

    @Subscribe
    fun onLiveStatusClick(event: LiveStatusTabEvent) {
        // Clicks are handled only while this view is visible.
        if(visibility == View.VISIBLE) {
            val pos = intArrayOf(0,0)
            // Adds the view's screen offset to the local button rectangle so it can be compared
            // with raw event coordinates. For a view at y 300 and a local top of 250, the screen
            // top is 550.
            getLocationOnScreen(pos)
            val btnRect = RectF()
            btnRect.apply {
                left = ArrayUtils2.getInt(pos, 0, 0) + this@AlertSurfaceLoadingFailed.btnRect.left
                top = ArrayUtils2.getInt(pos, 1, 0) + this@AlertSurfaceLoadingFailed.btnRect.top
                right = left + this@AlertSurfaceLoadingFailed.btnRect.width()
                bottom = top + this@AlertSurfaceLoadingFailed.btnRect.height()
            }

            if(btnRect.contains(event.rawX, event.rawY)) {
                // The handled event is sent before the refresh request, and the refresh is skipped
                // if no listener is set.
                ArkUtils.send(LiveStatusTabHandledEvent())
                listener?.refresh(alertId)
            }
        }
    }


    override fun setAlertSwitcherListener(listener: AlertSwitcherListener?) {
        this.listener = listener
    }

    override fun setParams(alertId: AlertId?) {
        this.alertId = alertId
    }

    override fun getAlert() = this

    /**
     * Does nothing: the view's look depends only on backgroundBitmap and resources.
     */
    override fun refreshView(data: Any?) {

    }


}
