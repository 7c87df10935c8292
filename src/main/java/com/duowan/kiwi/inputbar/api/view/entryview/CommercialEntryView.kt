/*
 * A plain entry that fixes only its type, to InputEntryType.Commercial, and its icon, to
 * ic_commerceallianceicon. Everything else is inherited from BaseInputEntryView.
 */
package com.duowan.kiwi.inputbar.api.view.entryview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.duowan.kiwi.inputbar.api.R
import com.duowan.kiwi.inputbar.api.view.BaseInputEntryView
import com.duowan.kiwi.inputbar.api.view.InputEntryType

@SuppressLint("ViewConstructor")
class CommercialEntryView @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0,
                                                    isLandscape: Boolean = false) : BaseInputEntryView(context, attrs, defStyleAttr, isLandscape) {
    /**
     * Declared as var, so the Commercial code is just the starting value and can be reassigned
     * after construction.
     */
    override var type: Int = InputEntryType.Commercial.type


    override val iconResId: Int
        get() = R.drawable.ic_commerceallianceicon
}
