/*
 * Keeps the inner RN container (kiwi_rn_container) sized exactly to the outer container
 * (kiwi_rn_out_container) and follows later layout changes. After the view is created, a posted
 * task reads the measured outer size, applies it and only then registers the layout-change
 * listener, which onDestroyView removes. layoutSize caches the last applied size, so a layout pass
 * that leaves the size unchanged causes no update.
 */
package com.duowan.kiwi.api.rn

import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BaseRnScrollContainerFragment : BaseRnContainerFragment() {
    companion object {
        const val TAG = "BaseRnScrollContainerFragment"
    }

    /**
     * A zero width or height means not yet measured, and updateContainerLayout ignores it.
     */
    private var layoutSize: Size = Size(0 , 0)
    private var mOutContainer : View? = null
    private var mContainer: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mOutContainer?.removeOnLayoutChangeListener(onLayoutChangeListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mOutContainer = findViewById(R.id.kiwi_rn_out_container)
        mContainer = findViewById(R.id.kiwi_rn_container)
        mOutContainer?.run {
            // Posting defers the read until after a layout pass, when measuredWidth and
            // measuredHeight are set.
            post {
                layoutSize = Size(mOutContainer?.measuredWidth ?: 0, mOutContainer?.measuredHeight ?: 0)
                updateContainerLayout()
                mOutContainer?.addOnLayoutChangeListener(onLayoutChangeListener)
            }
        }
    }

    private val onLayoutChangeListener =
        View.OnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ ->
            val size = Size(right - left, bottom - top)
            mOutContainer?.run {
                // Compares and applies on a later post instead of inside the layout callback, so
                // layoutParams are not changed mid-layout. For example, if the outer view grows
                // from 1080x600 to 1080x900, the inner view is resized to 1080x900 once.
                post {
                    if (size != layoutSize) {
                        layoutSize = size
                        updateContainerLayout()
                    }
                }
            }
        }

    private fun updateContainerLayout() {
        // Skips the update until both views exist and a non-zero size is known.
        if (mContainer == null || mOutContainer == null || layoutSize.width == 0 || layoutSize.height == 0) {
            return
        }
        val params = mContainer?.layoutParams
        params?.run {
            width = layoutSize.width
            height = layoutSize.height
            mContainer?.layoutParams = params
        }
    }

    override fun getMessageLifeCycle(): Int {
        return 1000
    }
}
