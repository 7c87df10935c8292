/*
 * Lets a RecyclerView's own touch handling be switched off through mTouchable. The flag is set by
 * a constructor argument, by the enableTouch XML attribute (default true), or directly at any
 * time.
 */
package com.duowan.kiwi.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class UnTouchableRecyclerView : RecyclerView {

    /**
     * 用于决定该控件是否能点击
     */
    var mTouchable = true


    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, touchable: Boolean) : super(context) {
        mTouchable = touchable
        init(null)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        init(attributeSet)
    }

    /**
     * Only the attribute constructors pass attrs. With null the flag keeps its value, so the
     * Boolean constructor's argument is not overwritten.
     */
    private fun init(attrs: AttributeSet?) {
        if (attrs == null) {
            return
        }
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.untouchable_recyclerview)
        mTouchable = typedArray.getBoolean(R.styleable.untouchable_recyclerview_enableTouch, true)
        typedArray.recycle()
    }

    /**
     * When touchable, this returns false and never intercepts, so children get every event. When
     * not touchable, RecyclerView's own interception decides.
     */
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        return if (mTouchable) {
            !mTouchable
        } else {
            super.onInterceptTouchEvent(e)
        }
    }


    /**
     * When not touchable, this returns false, so the list consumes no event itself.
     */
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        return if (mTouchable) {
            super.onTouchEvent(e)
        } else {
            mTouchable
        }
    }
}
