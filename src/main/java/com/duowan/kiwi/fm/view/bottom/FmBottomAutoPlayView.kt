package com.duowan.kiwi.fm.view.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

/**
 * An item of the FM bottom bar's auto-play area: inflates its own layout and shows data of type T;
 * clicks go to the listener set with setFmBottomAutoPlayViewClickListener.
 */
abstract class FmBottomAutoPlayView<T> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    protected var mAutoPlayClickListener: FmBottomAutoPlayViewClickListener? = null

    init {
        LayoutInflater.from(context).inflate(onFmAutoPlayLayoutRes(), this, true)
    }

    abstract fun onFmAutoPlayLayoutRes(): Int

    abstract fun onUpdateView(data: T)

    fun setFmBottomAutoPlayViewClickListener(listener: FmBottomAutoPlayViewClickListener?) {
        mAutoPlayClickListener = listener
    }

    interface FmBottomAutoPlayViewClickListener {
        fun onFmBottomAutoPlayViewClick(v: View)
    }
}
