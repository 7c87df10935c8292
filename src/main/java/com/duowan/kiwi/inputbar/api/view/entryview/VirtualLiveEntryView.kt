/*
 * Entry view that hosts a VREntranceView as a child sized to a defaultEntrySize square, and hands
 * that same instance back from get().
 */
package com.duowan.kiwi.inputbar.api.view.entryview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.duowan.kiwi.inputbar.api.entrance.VREntranceView
import com.duowan.kiwi.inputbar.api.view.BaseInputEntryView
import com.duowan.kiwi.inputbar.api.view.InputEntryType

class VirtualLiveEntryView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        isLandscape: Boolean = false
) :
        BaseInputEntryView(context, attrs, defStyleAttr, isLandscape) {

    /**
     * Although lazy, the init block touches it, so it is built during construction.
     */
    private val vrEntranceView: VREntranceView by lazy {
        VREntranceView(context)
    }

    init {
        // The entrance view is attached right away at the default entry size
        val lp = FrameLayout.LayoutParams(defaultEntrySize, defaultEntrySize)
        addView(vrEntranceView, lp)
    }

    override fun get(): VREntranceView = vrEntranceView

    /**
     * Marks this entry as the VR kind of InputEntryType.
     */
    override var type: Int = InputEntryType.VR.type


}
