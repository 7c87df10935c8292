/*
 * Mounts an IDynamicDialogFragment over the current top activity. On the main thread it finds the
 * first live FragmentActivity and adds a full-size FrameLayout with a fresh id to its content
 * view. It then places the fragment in that container with a fragment transaction. When there is
 * no usable activity, or the content view is not a FrameLayout, the call does nothing.
 */
package com.duowan.kiwi.common.helper.dialog

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.duowan.ark.app.BaseApp
import app.core.AppUtils3

class DynamicDialogHelper {

    companion object {

        const val TAG = "DynamicDialogHelper"

        /**
         * Retries generateViewId until no view in the activity already has that id, because an id
         * set by hand could match a generated one.
         */
        private fun generateId(activity: Activity): Int {
            var id: Int
            do {
                id = View.generateViewId()
            } while (activity.findViewById<View>(id) != null)
            return id
        }

        private fun getTopActivity(): Activity? {
            // Checks indexes from 0 up to the activity count with getBelowActivity and returns the
            // first activity that is neither finishing nor destroyed; a null list counts as zero
            // and yields null.
            BaseApp.gStack?.let {
                val activityCount = BaseApp.gStack.activities?.size ?: 0
                for (i in 0 until activityCount) {
                    val activityCh = BaseApp.gStack.getBelowActivity(i)
                    val activity = AppUtils3.getActivity(activityCh)
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        return activity
                    }
                }
            }
            return null
        }

        fun show(fragment: IDynamicDialogFragment) {
            // Runs on the main thread because it changes views and runs fragment transactions.
            BaseApp.runOnMainThread {
                val activity = if (getTopActivity() is FragmentActivity) getTopActivity() as FragmentActivity else null
                if (activity != null) {
                    val contentVg = activity.findViewById<View>(android.R.id.content)
                    if (contentVg is FrameLayout) {
                        val fragmentMgr = activity.supportFragmentManager
                        val fragmentTransaction = fragmentMgr.beginTransaction()
                        val rootVg = FrameLayout(activity)
                        // The id is set on the container and given to the fragment before replace,
                        // so the fragment knows its host; each call adds another container to the
                        // content view.
                        val rootId = generateId(activity)
                        rootVg.id = rootId
                        contentVg.addView(rootVg, ViewGroup.LayoutParams(-1, -1))
                        fragment.setRootContainerId(rootId)
                        // commitAllowingStateLoss avoids the exception a plain commit throws after
                        // the activity has saved its state.
                        fragmentTransaction.replace(
                            rootId,
                            fragment.asFragment(),
                            fragment.getFragmentTag()
                        )?.commitAllowingStateLoss()
                    }
                }
            }
        }
    }
}
