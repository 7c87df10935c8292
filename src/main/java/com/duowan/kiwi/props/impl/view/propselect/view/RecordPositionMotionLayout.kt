/*
 * Every progress change on any instance is written to the shared companion field, and each new
 * instance applies that stored value in init, so the progress carries across instances within the
 * process.
 */
package com.duowan.kiwi.props.impl.view.propselect.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout

/**
 *  带记录位置功能的MotionLayout 退出重进后会回到上次滚动的位置
 */
class RecordPositionMotionLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr) {

    override fun setProgress(pos: Float) {
        super.setProgress(pos)
        recordProgress = pos
    }

    companion object {
        var recordProgress: Float = 0f
    }

    init {
        // Runs after the MotionLayout constructor; the call goes through the override, so it also
        // writes the same value back to recordProgress.
        setProgress(recordProgress)
    }
}
