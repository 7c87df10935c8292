/*
 * Ties keyboard show/hide detection to a BaseActivity's lifecycle through a callback registered on
 * construction. On each onStart it swaps the decor view's layout listener for a fresh
 * KeyboardOnGlobalChangeListener built with the current callback. On onDestroy it removes that
 * listener.
 */
package com.duowan.kiwi.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.duowan.ark.ui.BaseActivity
import com.duowan.ark.ui.LifeCycleManager
import kotlin.jvm.JvmOverloads

/**
 * Decor view lookups are null-checked, so an activity without a window simply gets no listener
 * registered.
 */
class KeyboardStateWatcher @JvmOverloads constructor(private val mActivity: BaseActivity, private var mListener: ((Boolean) -> Unit)? = null) {
    private var mKeyboardOnGlobalChangeListener: KeyboardOnGlobalChangeListener? = null

    init {
        mActivity.lifeCycleManager.addCallback(object : LifeCycleManager.LifeCycleCallback{
            override fun onCreate(savedInstanceState: Bundle?) {
            }

            override fun onResume() {
            }

            override fun onPause() {
            }

            override fun onStop() {
            }

            override fun onVisibleToUser() {
            }

            override fun onInVisibleToUser() {
            }

            override fun onSaveInstanceState(outState: Bundle?) {
            }

            fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            }

            fun onDestroyView() {
            }

            // Removes the instance stored by the latest onStart, so the decor view stops calling
            // into it after destruction.
            override fun onDestroy() {
                val decorView = mActivity.window?.decorView
                decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(mKeyboardOnGlobalChangeListener)
            }

            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            }

            // Removing first keeps a single listener across repeated starts. The new instance
            // starts from hidden, so a keyboard already open is reported as shown again.
            override fun onStart() {
                val decorView = mActivity.window?.decorView
                decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(mKeyboardOnGlobalChangeListener)
                decorView?.viewTreeObserver?.addOnGlobalLayoutListener(
                    KeyboardOnGlobalChangeListener(decorView, mListener).also {
                        mKeyboardOnGlobalChangeListener = it
                    }
                )
            }

        })
    }

    /**
     * Only stores the callback. The registered listener keeps the one it was built with until the
     * next onStart creates a new one.
     */
    fun setStateChangeListener(listener: ((Boolean) -> Unit)?) {
        mListener = listener
    }

}
