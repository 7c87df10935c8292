/*
 * A horizontal bar that sums its children's measured widths on every measure. When the sum exceeds
 * the allowed width, it removes children tagged "canAutoPlay" and hands them to a listener for
 * carousel display. After each overflow pass it tells the listener how many icons remain. Without
 * overflow it reports at most once: when the children fit again after a carousel, or when six or
 * more children have width. State in the fields persists across measures, so once isAlreadyShow is
 * set the non-overflow branch stops reporting.
 */
package com.duowan.kiwi.fm.view.bottom

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.LinearLayout
import androidx.core.util.forEach
import androidx.core.util.set
import androidx.core.view.children
import app.core.DensityUtil
import app.core.ServiceCenter2
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule

class FmBottomAutoLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "FmBottomAutoLinearLayout"

        /**
         * 12dp in pixels. For example, density 3 gives 36.
         */
        val MIN_WIDTH = (1 * 12 * Resources.getSystem().displayMetrics.density).toInt()
    }

    /**
     * The allowed width is the screen width minus two 12dp margins minus a configurable minimum
     * input width (default 100dp). For example, a 1080px screen at density 3 gives 1080 - 72 - 300
     * = 708.
     */
    private var mParentWidth: Int = (DensityUtil.getScreenWidth() - (MIN_WIDTH * 2)) - (ServiceCenter2.getService(
        IDynamicConfigModule::class.java
    ).getInt(
        "fm_bottom_input_min_width",
        (1 * 100 * Resources.getSystem().displayMetrics.density).toInt()
    ))
    var totalCount = 0
    var isAlreadyShow: Boolean = false
    var isAlreadyCarousel: Boolean = false
    var countChange = false
    var mRemoveViewArray = SparseArray<View>()
    var mFmBottomAutoLayoutListener: FmBottomAutoLayoutListener? = null

    fun setFmBottomAutoLayoutListener(fmBottomAutoLayoutListener: FmBottomAutoLayoutListener?) {
        mFmBottomAutoLayoutListener = fmBottomAutoLayoutListener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val children = this.children
        //累计子view的宽度
        var totalChildWith = 0
        var totalChildCount = 0
        var canAutoPlay = false
        children.forEach { child ->
            if (child.tag is String && child.visibility == View.VISIBLE && child.tag.toString()
                    .contains("canAutoPlay")
            ) {
                // Keyed by view id, so children that share an id overwrite each other. This class
                // never removes entries, so views collected in earlier passes stay in the array.
                mRemoveViewArray[child.id] = child
                canAutoPlay = true
            }
            //累计子View  宽度
            totalChildWith += child.measuredWidth
            // Only children with a non-zero measured width are counted, so GONE children are
            // excluded.
            if (child.measuredWidth > 0) {
                ++totalChildCount
            }
        }

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "parent allow size:$mParentWidth totalChildWith:$totalChildWith totalChildCount:$totalChildCount")
        }

        // countChange records that the visible-child count differs from the previous measure.
        if (totalCount != totalChildCount) {
            totalCount = totalChildCount
            countChange = true
        }

        if (totalChildWith > mParentWidth && canAutoPlay) { //不能输出全部图标
            mRemoveViewArray.forEach { _, view ->
                view?.tag = null
                // The tag is cleared before removal, so a removed view is not collected again
                // unless it gets a new tag.
                removeView(view)
            }

            //通知影藏的全部view,下层进行更新
            mFmBottomAutoLayoutListener?.onAutoLayout(mRemoveViewArray)

            // Worked example: 7 counted children with 3 collected gives 7 - 3 + 1 = 5.
            val remainderCount = totalChildCount - mRemoveViewArray.size() + 1
            // Both branches make the same listener call. The only difference is that the first one
            // resets countChange.
            if (countChange) {
                KLog.debug(TAG, "=== countChange===")
                mFmBottomAutoLayoutListener?.onAdjustInputWidth(
                    true,
                    remainderCount,
                    totalChildWith > mParentWidth
                )
                countChange = false
            } else {
                KLog.debug(TAG, "=== no --- countChange===")
                mFmBottomAutoLayoutListener?.onAdjustInputWidth(
                    true,
                    remainderCount,
                    totalChildWith > mParentWidth
                )
            }
            isAlreadyCarousel = true
        } else if (!isAlreadyShow) {
            // This applies only after an earlier overflow pass has started the carousel.
            if (totalChildWith < mParentWidth && isAlreadyCarousel) {
                KLog.debug(TAG, "=== totalChildWith < mParentWidth && canAutoPlay===")
                mFmBottomAutoLayoutListener?.onAdjustInputWidth(
                    true,
                    totalChildCount,
                    totalChildWith > mParentWidth
                )
                isAlreadyShow = true
            }

            // Six or more sized children that fit without a carousel are reported with canCarousel
            // false.
            if (totalChildCount >= 6) {
                KLog.debug(TAG, "=== else  totalChildCount > 6===")
                mFmBottomAutoLayoutListener?.onAdjustInputWidth(
                    false,
                    totalChildCount,
                    totalChildWith > mParentWidth
                )
                isAlreadyShow = true
            }
        }
    }

    /**
     * onAutoLayout receives the removed views. onAdjustInputWidth receives whether a carousel
     * applies, the icon count, and whether the width overflowed.
     */
    interface FmBottomAutoLayoutListener {
        fun onAutoLayout(removeViewList: SparseArray<View>)

        fun onAdjustInputWidth(canCarousel : Boolean, showIconCount: Int, isNotEnough: Boolean)
    }
}
