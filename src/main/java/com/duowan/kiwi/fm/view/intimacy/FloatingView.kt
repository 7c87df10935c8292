/*
 * Animates eight heart bitmaps along quadratic Bézier curves from a start point to an end point,
 * drawing each one rotated and scaled around its current position. setStartAndEndPoint stores the
 * points and an optional Bundle, then rebuilds the hearts and attaches the frame callback, so it
 * must run before startLoading. Each animator frame moves every heart, notifies listeners once the
 * first heart nears the end, and invalidates. onDraw then paints from the positions that frame
 * wrote. When the last heart finishes, the animator is cancelled and the view is hidden.
 */
package com.duowan.kiwi.fm.view.intimacy

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.PointF
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.duowan.ark.util.KLog
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.pow
import kotlin.math.sqrt
import kotlin.random.Random
import app.core.MathUtils2
import app.core.ListUtils

/**
 *
 * description : 飘起来的爱心
 */
class FloatingView @JvmOverloads constructor(context: Context,
                                             attrs: AttributeSet? = null,
                                             defStyleAttr: Int = 0) :
        View(context, attrs, defStyleAttr) {

    private var valueAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)

    /**
     * Each listener receives animEnd with mBundle. addListener rejects duplicates, and all
     * listeners are cleared on detach.
     */
    private var listenerList: List<FloatingViewListener> = CopyOnWriteArrayList()

    private var floatingList = ArrayList<FloatingLove>(8)

    private var startPoint = Point()

    private var endPoint = Point()

    /**
     * Passed to every animEnd call, and replaced only when setStartAndEndPoint receives a non-null
     * bundle.
     */
    private var mBundle: Bundle = Bundle()

    /**
     * 随机初始数据
     */
    private fun init(context: Context) {
        ListUtils.clear(floatingList)

        for (i in 0 until 8) {
            // The value is 1 to 4, and both 1 and the else branch pick float_heart1.
            val randomSource = Random.nextInt(1, 5)

            val bitmap = when (randomSource) {
                2 -> {
                    randomScale(BitmapFactory.decodeResource(context.resources, R.drawable.float_heart2))
                }
                3 -> {
                    randomScale(BitmapFactory.decodeResource(context.resources, R.drawable.float_heart3))
                }
                4 -> {
                    randomScale(BitmapFactory.decodeResource(context.resources, R.drawable.float_heart4))
                }
                else -> {
                    randomScale(BitmapFactory.decodeResource(context.resources, R.drawable.float_heart1))
                }
            }

            //控制点X，随机偏移正负50像素
            val randX = if (Random.nextBoolean()) 50 else -50
            val startX = startPoint.x
            val startY = startPoint.y
            val endX = endPoint.x

            //控制点：x取起点到终点的3/4处，y取1/4处
            val controlPointF = PointF((startX + (endX - startX) * 0.75 + randX).toFloat(),
                    (startY - (startY - endPoint.y) * 0.25).toFloat())
            // Start times step by 0.03 of the animation and each heart spans 0.5, so heart 7 runs
            // from fraction 0.21 to 0.71.
            ListUtils.add(floatingList, FloatingLove(bitmap, i * 0.03f, i * 0.03f + 0.5f, bitmap.height, bitmap.width, controlPointF))
        }

        valueAnimator?.apply {
            // With two seconds in total, each heart's 0.5 window lasts about one second.
            duration = 2000

            addUpdateListener { valueAnimator ->
                valueAnimator.interpolator = LinearInterpolator()

                for ((i, floatingLove) in floatingList.withIndex()) {
                    //当前时间
                    val nowTime = valueAnimator.animatedFraction

                    //计算T
                    val time = (nowTime - floatingLove.startTime).toDouble() / MathUtils2.min(floatingLove.endTime - floatingLove.startTime, 1f)
                    //计算倒T
                    val t = 1 - time

                    //记录旧坐标
                    val oldX = floatingLove.pointX

                    // time is the progress from 0 to 1 within the heart's window, and t is its
                    // complement. For example, heart 2 at fraction 0.31 gives (0.31-0.06)/0.5 =
                    // 0.5. Outside the window, the heart keeps its last position.
                    if (t in 0.0..1.0) {
                        //根据Bessel计算贝塞尔曲线坐标
                        floatingLove.pointX = (t.pow(2.0).toFloat() * startPoint.x + 2 * time * t * floatingLove.ctrlPointF.x + time.pow(2.0).toFloat() * endPoint.x).toFloat()
                        //根据Bessel计算贝塞尔曲线坐标
                        floatingLove.pointY = (t.pow(2.0).toFloat() * startPoint.y + 2 * time * t * floatingLove.ctrlPointF.y + time.pow(2.0).toFloat() * endPoint.y).toFloat()
                        //设置爱心旋转角度
                        floatingLove.rotation = (30f * t).toFloat()
                        //设置爱心缩放
                        floatingLove.scale = (1.5f - 0.5f * time).toFloat()
                        //设置视图alpha值
                        alpha = if (t < 0.1f) {
                            // This sets the View's own alpha, not the heart's, so the last heart
                            // updated in a frame decides it.
                            0.3f
                        } else {
                            1f
                        }
                    }

                    //动画结束
                    if (t < 0.0 && i == floatingList.size - 1) {
                        //动画结束
                        stopLoading()

                        // The last heart starts latest, so its t going negative means every heart
                        // has finished.
                        this@FloatingView.visibility = View.GONE
                    }

                    //第一个爱心距终点小于30像素时触发监听
                    val distance = sqrt((floatingLove.pointX - endPoint.x).toDouble().pow(2).toFloat() + (floatingLove.pointY - endPoint.y).toDouble().pow(2).toFloat())
                    // Only heart 0 triggers this. The oldX check stops it once the heart stops
                    // moving, but it can still fire on several frames while the heart is within 30
                    // pixels.
                    if (distance < 30 && oldX != floatingLove.pointX && i == 0) {
                        //满足条件触发监听
                        KLog.info("FloatingView", "listener animEnd, distance is $distance")
                        for (fvListener in listenerList) {
                            fvListener.animEnd(fvListener, mBundle)
                        }
                    }
                }

                //调用绘制
                invalidate()
            }
        }
    }

    /**
     * 随机缩放图片
     */
    private fun randomScale(bitmap: Bitmap): Bitmap {
        val radio = Random.nextInt(3, 7)
        // radio is 3 to 6, giving sizes from 36x28 up to 72x57 pixels. For example, 5 gives 60x47.
        return Bitmap.createScaledBitmap(bitmap, 12 * radio, (9.5 * radio).toInt(), true)
    }

    fun addListener(fvListener: FloatingViewListener) {
        // Skips a listener that is already registered, so each one gets a single callback per
        // trigger.
        if (!ListUtils.contains(listenerList, fvListener)) {
            ListUtils.add(listenerList, fvListener)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ListUtils.clear(listenerList)
    }

    override fun onDraw(canvas: Canvas) {
        floatingList.forEachIndexed { _, floatingLove ->
            canvas.save()
            //以当前位置为中心旋转
            canvas.rotate(floatingLove.rotation, floatingLove.pointX, floatingLove.pointY)
            //以当前位置为中心缩放
            canvas.scale(floatingLove.scale, floatingLove.scale, floatingLove.pointX, floatingLove.pointY)
            val distance = sqrt((floatingLove.pointX - endPoint.x).toDouble().pow(2).toFloat() + (floatingLove.pointY - endPoint.y).toDouble().pow(2).toFloat())
            // Hearts within 10 pixels of the end are not drawn, and neither are hearts still at
            // the default 0 coordinate before their first update.
            if (distance > 10 && floatingLove.pointX != 0f && floatingLove.pointY != 0f) {
                // The bitmap's top-left corner sits at the point, which is also the pivot for
                // rotation and scaling.
                canvas.drawBitmap(floatingLove.bitmap, floatingLove.pointX, floatingLove.pointY, null)
            }

            canvas.restore()
        }
    }

    fun removeListener(fvListener: FloatingViewListener) {
        ListUtils.remove(listenerList, fvListener)
    }

    fun setStartAndEndPoint(startX: Int, startY: Int, endX: Int, endY: Int, bundle: Bundle?) {
        startPoint = Point(startX, startY)
        endPoint = Point(endX, endY)
        if (bundle != null) {
            mBundle = bundle
        }
        // Rebuilds the hearts with fresh random bitmaps and control points derived from the new
        // points.
        init(context)
    }

    fun startLoading() {
        valueAnimator?.apply {
            start()
        }
    }

    fun stopLoading() {
        valueAnimator?.apply {
            cancel()
        }
    }
}
