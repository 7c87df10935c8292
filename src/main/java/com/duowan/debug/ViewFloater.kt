/*
 * Floats one view above other apps in a WindowManager overlay window that the user can drag. show
 * checks overlay permission first; without it, show only opens the system settings page and
 * displays nothing, so the caller must call show again after permission is granted. lastView holds
 * the one floating view. Showing a different view removes the old one, while showing the same view
 * again moves it back to the centre with the new size.
 */
package com.duowan.debug

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat

/**
 * 使用AlertWindow浮动一个view到最上层。
 */
object ViewFloater {

    /**
     * 当前浮动视图的持有。
     */
    var lastView: View? = null

    fun show(view: View, height: Int, width: Int) {
        if (view.context.checkOverlayDisplayPermission()) {
            view.addViewToWindow(height, width)
        } else {
            view.context.requestOverlayDisplayPermission()
        }
    }

    /**
     * Remembers the last raw screen position of the touch and adds each move's delta to the window
     * offset. For example, a press at (100,200) that moves to (130,190) adds 30 to params.x and
     * −10 to params.y.
     */
    class DraggableListener(val params: WindowManager.LayoutParams, val windowManager: WindowManager) :
        View.OnTouchListener {
        private var x: Int = 0
        private var y: Int = 0

        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                x = motionEvent.rawX.toInt()
                y = motionEvent.rawY.toInt()
            } else if (motionEvent.action == MotionEvent.ACTION_MOVE) {
                val newX = motionEvent.rawX.toInt()
                val newY = motionEvent.rawY.toInt()
                val offsetX = newX - x
                val offsetY = newY - y
                x = newX
                y = newY
                params.x += offsetX
                params.y += offsetY
                windowManager.updateViewLayout(view, params)
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            return false
        }

    }

    private fun View.addViewToWindow(height: Int, width: Int) {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val type = when {
            // From Android O on, overlay windows must use TYPE_APPLICATION_OVERLAY; older versions
            // use TYPE_TOAST instead.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else -> WindowManager.LayoutParams.TYPE_TOAST
        }
        // FLAG_NOT_TOUCH_MODAL sends touches outside the floating window to the windows behind it.
        val layoutParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            type,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or (WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH),
            PixelFormat.TRANSLUCENT
        ).apply {
            // With centre gravity, x and y are offsets from the screen centre, starting at 0;
            // these are the values that dragging changes.
            gravity = Gravity.CENTER
            x = 0
            y = 0
            this.height = height
            this.width = width
        }
        // Only one view floats at a time; showing the same view again just updates its layout.
        if (this != lastView) {
            lastView?.let {
                windowManager.removeView(it)
            }
            windowManager.addView(this, layoutParams)
            lastView = this
        } else {
            windowManager.updateViewLayout(this, layoutParams)
        }
        // A new listener is attached each time, bound to the params that were just applied, so a
        // drag moves from the reset position.
        setOnTouchListener(DraggableListener(layoutParams, windowManager))
    }

    /**
     * 判断是否有权限到Overlay
     */
    private fun Context.checkOverlayDisplayPermission() = if (Build.VERSION.SDK_INT > 23) {
        // The system is asked only above API 23; on older versions the permission counts as
        // granted.
        Settings.canDrawOverlays(this)
    } else true

    private fun Context.requestOverlayDisplayPermission() {
        // Below API 23 nothing happens, and the view is not shown.
        if (Build.VERSION.SDK_INT >= 23) {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:$packageName")
            ).apply {
                // NEW_TASK is needed because this context may not be an Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ContextCompat.startActivity(this, intent, null)
        }
    }

}
