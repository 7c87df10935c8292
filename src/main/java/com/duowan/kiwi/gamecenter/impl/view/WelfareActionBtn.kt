/*
 * A button whose background and text color follow a welfare item's claim state: ENABLE, DONE or
 * OVER, each with its own drawable and color. The ENABLE pair has defaults that XML attributes can
 * override in init and that callers can reassign. updateState applies the pair for the given
 * state, and its appearance changes only when updateState is called.
 */
package com.duowan.kiwi.gamecenter.impl.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.duowan.ark.app.BaseApp
import com.dallevex.huyaui.widget.HuyaButton

class WelfareActionBtn @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : HuyaButton(context, attrs, defStyleAttr) {

    enum class State {
        /**
         * 可以被领取
         */
        ENABLE,

        /**
         * 已经领取
         */
        DONE,

        /**
         * 已经过期
         */
        OVER
    }

    var mBgStateResEnable: Int = R.drawable.circle_button_red_theme

    /**
     * 已领取
     */
    private var mBgStateResDone: Int = R.drawable.shape_game_detail_big_button_done

    /**
     * 过期
     */
    private var mBgStateResOver: Int = R.drawable.shape_game_detail_big_button_over

    var mTextStateColorEnable: Int = ContextCompat.getColor(BaseApp.gContext, R.color.white)

    /**
     * 已领取
     */
    private var mTextStateColorDone: Int = ContextCompat.getColor(BaseApp.gContext, R.color.white40)

    private var mTextStateColorOver: Int = ContextCompat.getColor(BaseApp.gContext, R.color.white40)

    init {
        attrs?.let {
            // Index 0 of the WelfareActionBtn styleable holds the ENABLE background and index 1
            // holds the ENABLE text color; a missing attribute keeps the default.
            val typedArray = context.obtainStyledAttributes(it, R.styleable.WelfareActionBtn)
            mBgStateResEnable = typedArray.getResourceId(0, mBgStateResEnable)
            mTextStateColorEnable = typedArray.getColor(1, mTextStateColorEnable)
            typedArray.recycle()
        }
    }

    fun updateState(state: State) {
        when(state) {
            State.ENABLE -> {
                // A zero id, which callers may assign to the public field, leaves the current
                // background untouched while the text color still changes.
                if (mBgStateResEnable != 0) {
                    setBackgroundResource(mBgStateResEnable)
                }
                setTextColor(mTextStateColorEnable)
            }
            State.DONE -> {
                setBackgroundResource(mBgStateResDone)
                setTextColor(mTextStateColorDone)
            }
            State.OVER -> {
                setBackgroundResource(mBgStateResOver)
                setTextColor(mTextStateColorOver)
            }
        }
    }
}
