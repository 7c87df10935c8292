/*
 * A minimal entry that only sets its type to InputEntryType.Game and its icon to ic_game,
 * inheriting all other behaviour.
 */
package com.duowan.kiwi.inputbar.api.view.entryview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.duowan.kiwi.inputbar.api.R
import com.duowan.kiwi.inputbar.api.view.BaseInputEntryView
import com.duowan.kiwi.inputbar.api.view.InputEntryType

@SuppressLint("ViewConstructor")
class GamePromoteEntryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, isLandscape: Boolean = false) : BaseInputEntryView(context, attrs, defStyleAttr, isLandscape) {
    /**
     * The type is a var, so the Game value is an initial value only.
     */
    override var type: Int = InputEntryType.Game.type



    override val iconResId: Int
        get() = R.drawable.ic_game
}
