/*
 * Declares a visibility-change callback as a fun interface, and a lifecycle interface that adds
 * destroy, pause and resume to ILifeCycle.
 */
package com.duowan.kiwi.passage.api.view.floatwindow

import com.duowan.kiwi.ui.moblieliving.base.ILifeCycle

interface IFloatWindowUI {
    fun interface OnPassageChangedListener {
        fun onVisibleChanged(visible: Boolean)
    }

    interface IPassageLifeCycle : ILifeCycle {
        fun onDestroy()

        fun onPause()

        fun onResume()
    }
}
