/*
 * Hosts a Lizard node context's root view in a wrap-content frame, swapping contexts per bound
 * item and re-parenting the root only when needed.
 */
package com.duowan.kiwi.lizard

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dallevex.lizard.nodemanager.LZNodeContext
import com.dallevex.lizard.sdk.context.ILZNodeContext

class LZCommonItemAsyncRender(mContext: Context, attrs: AttributeSet?) :
    FrameLayout(mContext, attrs) {

    val TAG = "LZCommonItemAsyncRender"

    /**
     * Forces wrap_content on both axes, whether or not layout params already exist.
     */
    init {
        if (layoutParams == null) {
            layoutParams = ViewGroup.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        } else {
            layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT
            layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
        }
    }

    var mLZContext: ILZNodeContext? = null

    fun bindData(data: LZAsyncItemData<Any>) {
        // Must run before mLZContext is overwritten, so the incoming context receives the
        // previously bound one, which is null on the first bind.
        data.nodeContext.attachViewsWithContext(mLZContext as LZNodeContext?)
        mLZContext = data.nodeContext

        // Re-attach only when the root view is not already hosted by this container
        val lzRootView = mLZContext!!.rootView()
        if (lzRootView.parent != this) {
            // Clears the old item's views without requesting a layout pass, before the new root is
            // attached.
            removeAllViewsInLayout()
            mLZContext!!.attachToParent(this)
        }
    }
}
