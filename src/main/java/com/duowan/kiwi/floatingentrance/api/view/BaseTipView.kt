package com.duowan.kiwi.floatingentrance.api.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * 更新气泡的子布局
 * Override [showTimeMillis], [diffHeight], [tipHeight], [tipWidth] to set some params of your tip
 * NOTE:Do not disconnect your tip from parentView!!
 */
abstract class BaseTipView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, style: Int = 0) : FrameLayout(context, attributeSet, style) {

    /**
     * Defaults to 6000 ms, so a tip with no override stays shown for six seconds.
     */
    open val showTimeMillis: Long
        get() = 6000

    open fun onTipClick() {}

    /**
     * 气泡顶部与[anchorView]的y轴方向距离
     */
    open val diffHeight: Float
        get() = 0f

    /**
     * 气泡顶部与[anchorView]的x轴方向距离
     */
    open val diffWidth: Float
        get() = 0f

    /**
     * 气泡的高度
     */
    abstract val tipHeight: Int

    /**
     * 气泡的宽度
     */
    abstract val tipWidth: Int

    @JvmField
    var mOnClickListener: OnClickListener? = null
    /**
     * The view's own click handler runs the assigned listener first and then onTipClick; with no
     * listener set, neither runs, so onTipClick alone never fires.
     */
    init {
        setOnClickListener {
            mOnClickListener?.run {
                onClick(it)
                onTipClick()
            }
        }
    }

    fun setOnTipViewClickListener(onClickListener: OnClickListener) {
        mOnClickListener = onClickListener
    }

}
