/*
 * Makes the dialog fill the screen. The style is set in onCreate, before the dialog is built, and
 * the window is stretched to match parent in onStart, once the window exists.
 */
package com.duowan.kiwi.poke.impl.fragment.base

import android.os.Bundle
import android.view.WindowManager
import com.duowan.ark.ui.BaseDialogFragment

open class BaseFullscreenDialogFragment : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DefaultDialogTheme)
    }


    override fun onStart() {
        super.onStart()
        // The dialog or its window may be null, in which case the layout is left unchanged.
        dialog?.window?.run {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    override fun useContextSystemVisibility(): Boolean {
        return true
    }

}
