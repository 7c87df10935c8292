/*
 * Puts a web fragment over the topmost live activity. On the main thread it picks an unfinished
 * activity from the app's activity stack. It then adds a new full-size FrameLayout with a fresh
 * view id on top of the content view and replaces that container with the fragment. Nothing is
 * shown if the activity is not a FragmentActivity, if its content view is not a FrameLayout, or if
 * a fragment tagged TreasureAdPlayFragmentDialog is present.
 */
package com.duowan.kiwi.livecommonbiz.hybrid.fragment

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.duowan.ark.app.BaseApp
import app.core.AppUtils3

class OakWebFragmentHelper {
    companion object {
        const val TAG = "DynamicDialogHelper"
        // 给Fragment分配一个唯一ID
        private fun generateId(activity: Activity): Int? {
            // Keeps drawing ids until one is not used by any view in the activity, so the
            // container never clashes with an existing view.
            var id: Int
            do {
                id = View.generateViewId()
            } while (activity.findViewById<View>(id) != null)
            return id
        }
        /**
         * Walks the stack from index 0 through getBelowActivity and returns the first activity
         * that is neither finishing nor destroyed. It returns null for a null stack, an empty
         * stack, or a stack with no live entry.
         */
        private fun getTopActivity(): Activity? {
            val gStack = BaseApp.gStack
            gStack?.let {
                val size = gStack.activities?.size ?: 0
                for (i in 0 until size) {
                    val activity = AppUtils3.getActivity(BaseApp.gStack.getBelowActivity(i))
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        return activity
                    }
                }
            }
            return null
        }
        fun show(fragment: IWebFragment) {
            BaseApp.runOnMainThread {
                val activity = getTopActivity()
                if (activity is FragmentActivity) {
                    val rootView = activity.findViewById<View>(android.R.id.content)
                    if (rootView is FrameLayout) {
                        val fragmentManager: FragmentManager = activity.supportFragmentManager
                        val treasureDialog = fragmentManager.findFragmentByTag("TreasureAdPlayFragmentDialog")
                        if (treasureDialog != null) {
                            // Leaves only the lambda, so the fragment is not shown while that
                            // dialog is present.
                            return@runOnMainThread
                        }
                        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
                        val container = FrameLayout(activity)
                        generateId(activity)?.let { containerId ->
                            container.id = containerId
                            // The fragment receives its container id before the transaction is
                            // committed.
                            fragment.setRootContainerId(containerId)
                            rootView.addView(container, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                            transaction.replace(containerId, fragment.asFragment(), fragment.getFragmentTag())
                            // This commits even after the activity has saved its state, so the
                            // change can be lost on restore.
                            transaction.commitAllowingStateLoss()
                        }
                    }
                }
            }
        }
    }
}
