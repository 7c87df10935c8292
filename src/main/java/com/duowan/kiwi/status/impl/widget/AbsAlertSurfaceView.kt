/*
 * Base SurfaceView for alerts that draw on their own handler thread. surfaceCreated sets the draw
 * flag, starts the thread and registers for bus events. surfaceChanged stores the size in rect and
 * queues one frame. surfaceDestroyed clears the flag, quits the looper and unregisters. Each
 * handler message locks the canvas, calls the subclass's drawCanvas and posts the result, all
 * while holding the view's monitor. Subclasses supply the drawing and the alert contract.
 */
package com.duowan.kiwi.status.impl.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.Handler
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.kiwi.status.api.AlertId
import com.duowan.kiwi.status.api.AlertSwitcherListener
import com.duowan.kiwi.status.api.TypeDef
import java.util.concurrent.atomic.AtomicBoolean

abstract class AbsAlertSurfaceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : SurfaceView(context, attrs, defStyleAttr), AlertBase, SurfaceHolder.Callback {

    /**
     * Surface bounds: left and top stay 0, and right and bottom are set in surfaceChanged.
     */
    val rect = Rect()
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Stays null until surfaceCreated, so redraw requests sent through ?. before then are dropped.
     */
    var drawHandler : Handler? = null
    /**
     * Gates drawing: it starts true, is set true again on create and is set false on destroy.
     */
    private val drawFlag= AtomicBoolean(true)

    init{
        // Keeps the surface at its default z-order, not on top and not a media overlay, and
        // registers this view for its own surface lifecycle.
        setZOrderOnTop(false)
        setZOrderMediaOverlay(false)
        holder.addCallback(this)
        holder.setFormat(PixelFormat.TRANSPARENT)
        paint.isFilterBitmap = true
        paint.isDither = true
        paint.color = Color.BLACK
    }

    abstract override fun getAlert(): View

    abstract override fun getAlertType(): TypeDef

    abstract override fun refreshView(data: Any?)

    abstract override fun setAlertSwitcherListener(listener: AlertSwitcherListener?)

    abstract override fun setParams(alertId: AlertId?)

    private fun createThread(){
        // Quits any earlier looper first, so a repeated surfaceCreated does not leave two draw
        // threads.
        destroyThread()
        // Every message draws one frame whatever its what value, and returning true marks it
        // handled.
        drawHandler = ThreadUtils.newThreadHandler(this::class.java.simpleName) {
            syncPost{
                // The flag is checked under the same monitor that surfaceDestroyed uses, so no
                // frame starts once that block has cleared it.
                if (drawFlag.get()) {
                    var canvas: Canvas? = null
                    try {
                        canvas = holder.lockCanvas()//先锁定当前surfaceView的画布
                        // lockCanvas can return null while the surface is not ready, and that
                        // frame is skipped.
                        if( canvas != null ){
                            drawCanvas(canvas)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        if (canvas != null) {
                            try {
                                holder.unlockCanvasAndPost(canvas)//保证每次都对画布进行解锁
                            } catch (e1: Exception) {
                            }

                        }
                    }
                }
            }
            true
        }
    }

    abstract fun drawCanvas(canvas: Canvas)

    private fun destroyThread(){
        // quitSafely stops the looper once the messages already due have been handled.
        drawHandler?.looper?.quitSafely()
    }

    fun getDrawFlag() : AtomicBoolean {
        return drawFlag;
    }


    fun removeDrawMsg() {
        try {
            // A null token removes every pending message and callback, so stale frames are
            // dropped.
            drawHandler?.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * The old value returned by getAndSet is ignored, so this acts as a plain set that defaults to
     * false.
     */
    fun resetDrawFlag( flag : Boolean = false ) {
        drawFlag.getAndSet(flag)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        rect.right = width
        rect.bottom = height
        // Drops queued frames and then asks for one fresh frame at the new size.
        removeDrawMsg()
        drawHandler?.sendEmptyMessage(0)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        removeDrawMsg()
        // Taking the monitor waits for a frame in progress to finish before drawing is disabled.
        synchronized(this) { drawFlag.getAndSet(false) }
        destroyThread()
        // Pairs with the register call in surfaceCreated, so subscribers receive bus events only
        // while the surface exists.
        ArkUtils.unregister(this)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        removeDrawMsg()
        // The flag is set before the thread starts, so the first frame after surfaceChanged draws.
        drawFlag.getAndSet(true)
        createThread()
        ArkUtils.register(this)
    }

    /**
     * Runs the runnable while holding the view's monitor and does nothing for null.
     */
    fun syncPost( runnable: Runnable?){
        runnable?.apply {
            synchronized(this@AbsAlertSurfaceView) {
                runnable.run()
            }
        }

    }
}
