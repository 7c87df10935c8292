/*
 * The admin entry of the FM bottom bar. On attach it shows the admin button, zeroes its right
 * margin and forwards clicks to the auto-play click listener, passing this view. Updates only log
 * their Boolean value, and only in debuggable builds.
 */
package com.duowan.kiwi.fm.view.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog

class FmBottomAutoAdminView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FmBottomAutoPlayView<Any?>(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "FmBottomAutoAdminView"
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViewById<View>(R.id.fm_bottom_admin_btn).also {
            (it.layoutParams as? MarginLayoutParams)?.rightMargin = 0
            it.visibility = View.VISIBLE
            it.setOnClickListener {
                // Here `this` is the FmBottomAutoAdminView, not the clicked button.
                mAutoPlayClickListener?.onFmBottomAutoPlayViewClick(this)
            }
        }
    }

    override fun onUpdateView(data: Any?) {
        // data must be a non-null Boolean, or the cast throws.
        onUpdateView(data as Boolean)
    }

    fun onUpdateView(data: Boolean) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onUpdateView:$data")
        }
    }

    override fun onFmAutoPlayLayoutRes(): Int {
        return R.layout.view_fm_bottom_auto_admin_view
    }

}
