/*
 * Base dialog fragment that shows fullscreen, by its style at creation and by its window size at
 * start.
 */
package com.duowan.kiwi.props.impl.imagepanel

import android.os.Bundle
import android.view.ViewGroup

import com.duowan.ark.ui.BaseDialogFragment

open class BaseFullscreenDialogFragment : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Kiwi_Dialog_BaseFullscreen)
    }

    override fun useContextSystemVisibility(): Boolean {
        return true
    }

    override fun onStart() {
        super.onStart()

        // Set here, after super.onStart, because the dialog window exists by then; a null dialog
        // or window skips the resize.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
