/*
 * Hosts a GiftEntranceView as the Gift entry. The view is added once in init as a square of
 * defaultEntrySize, exposed through get(), and marked as needing no background.
 */
package com.duowan.kiwi.inputbar.api.view.entryview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.duowan.kiwi.inputbar.api.entrance.GiftEntranceView
import com.duowan.kiwi.inputbar.api.view.BaseInputEntryView
import com.duowan.kiwi.inputbar.api.view.InputEntryType

@SuppressLint("ViewConstructor")
class SendGiftEntryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, isLandscape: Boolean = false) : BaseInputEntryView(context, attrs, defStyleAttr, isLandscape) {
    override var type: Int = InputEntryType.Gift.type

    private val giftEntryView: GiftEntranceView by lazy { GiftEntranceView(context) }

    init {
        // defaultEntrySize is inherited and used for both sides, giving a square. The params are
        // built once, so a later change to the size does not resize the view.
        addView(giftEntryView, FrameLayout.LayoutParams(defaultEntrySize, defaultEntrySize))
    }



    /**
     * Callers get the inner GiftEntranceView rather than this container.
     */
    override fun get(): GiftEntranceView {
        return giftEntryView
    }

    override fun needBackground(): Boolean = false
}
