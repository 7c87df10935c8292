/*
 * Displays a loading image that spins continuously while the view is attached to a window, and it
 * swallows every touch. The animator is created in onAttachedToWindow and is cancelled and cleared
 * in onDetachedFromWindow. Rotation therefore runs only while the view is attached, and a reattach
 * starts again from zero degrees.
 */
package com.duowan.kiwi.treasurebox.impl.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import com.dallevex.kiwiui.widget.KiwiImageView

class CircleTimeLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @JvmField
    var imageView: KiwiImageView? = null

    private var loadingAnimator: ObjectAnimator? = null


    init {
        //设置布局
        LayoutInflater.from(context).inflate(R.layout.view_circle_time_loading, this, true)
        // imageView is the rotation target and is looked up after inflation so the id resolves
        // inside this layout.
        imageView = findViewById(R.id.iv_loading)
    }

    private fun rotate() {
        // Each attach starts a new infinite animator, kept so it can be cancelled on detach.
        val animator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360f)
        loadingAnimator = animator
        //旋转一圈666毫秒
        animator.duration = 666
        //无限循环
        animator.repeatCount = ObjectAnimator.INFINITE
        //一直重新旋转
        animator.repeatMode = ObjectAnimator.RESTART
        animator.start()
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        rotate()
    }

    override fun onDetachedFromWindow() {
        // Cancelling here stops the infinite repeat; without it the animator would keep running
        // after detach.
        loadingAnimator?.cancel()
        loadingAnimator = null
        super.onDetachedFromWindow()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning true consumes all touches, so taps don't reach views beneath the spinner.
        return true
    }
}
