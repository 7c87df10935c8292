/*
 * Shows a floating view at the top of the foreground activity and fills it from a
 * PushFloatingBean. Showing posts to the main handler, creates and attaches the view only when
 * none exists, updates it and reports a page view event. While the view is attached, one lifecycle
 * callback is registered so that pausing an activity detaches the view, clears the reference and
 * unregisters the callback. animDismiss slides the view upward and then removes it through the
 * same hide path.
 */
package com.duowan.kiwi.push.fakepush

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.system.StatusBarUtil
import com.duowan.base.report.generalinterface.IReportModule
import app.core.AppUtils3
import app.core.ServiceCenter2

object PushAppFloatingWindowMgr {

    const val TAG = "PushAppFloatingWindowMgr"

    /**
     * 弹窗视图
     */
    private var mFakePushHeadsUpView: FakePushHeadsUpView? = null
    /**
     * 监听Activity 生命周期，在AppPause的时候回收掉浮窗
     */
    private var mActivityLifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null

    /**
     * Runs on the main handler because it touches views. The report event fires even when no view
     * could be created, and in that case the safe call skips updateView.
     */
    fun showPushAppFakeFloatingWindow(pushFloatingBean: PushFloatingBean?) {
        BaseApp.gMainHandler.post {
            tryInitView()
            mFakePushHeadsUpView?.updateView(pushFloatingBean)
            ServiceCenter2.getService(IReportModule::class.java).event("Pageview/Push/Window")
        }
    }

    /**
     * 开始初始化视图
     */
    private fun tryInitView() {
        // An existing view is reused and only refilled by the caller. A new one is built only when
        // the top context is a live activity.
        val context =
            BaseApp.gStack.topContext
        if (context !is Activity || checkActivityInvalid(context)) {
            KLog.error("PushAppFloatingWindowMgr", "activity is invalid")
        } else if (mFakePushHeadsUpView == null) {
            mFakePushHeadsUpView = FakePushHeadsUpView(context)
            addViewInner(context)
        }
    }

    private fun checkActivityInvalid(activity: Activity?): Boolean {
        return null == activity || activity.isFinishing || activity.isDestroyed
    }

    /**
     * 添加视图
     */
    private fun addViewInner(context: Context) {
        try {
            val activity: Activity? = AppUtils3.getActivity(context)
            if (activity != null && !checkActivityInvalid(activity)) {
                KLog.info(TAG,"addViewInner")
                val layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Full width and centred at the top, pushed down by the status bar height so the
                // view sits just below the status bar.
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                layoutParams.topMargin =
                    StatusBarUtil.getStatusBarHeight(BaseApp.gContext)
                val decorView = activity.window.decorView as ViewGroup
                decorView.addView(
                    mFakePushHeadsUpView,
                    layoutParams
                )
                mFakePushHeadsUpView?.bringToFront()
                register()
            }
        } catch (e: Exception) {
            KLog.error(TAG, e)
        }
    }

    fun hideView() {
        val activity = BaseApp.gStack.topContext
        if (activity is Activity) {
            hideView(activity)
        }
    }

    /**
     * Detaches the view, cancels its auto dismiss, drops the reference so the next show builds a
     * fresh view, and unregisters the listener. An exception is logged and skips the remaining
     * steps.
     */
    private fun hideView(activity: Activity) {
        try {
            val decorView = activity.window.decorView as ViewGroup
            decorView.removeView(mFakePushHeadsUpView)
            mFakePushHeadsUpView?.cancelAutoDismiss()
            mFakePushHeadsUpView = null
            unregister()
        } catch (e: Exception) {
            KLog.error(TAG, e)
        }
    }

    private fun register() {
        // Unregistering first keeps at most one callback registered when register runs again.
        unregister()
        mActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            // Pausing any activity, not only the one hosting the view, removes the view from the
            // paused activity's decor view.
            override fun onActivityPaused(activity: Activity) {
                hideView(activity)
            }

            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }
        BaseApp.gContext.registerActivityLifecycleCallbacks(
            mActivityLifecycleCallbacks
        )
    }

    private fun unregister() {
        BaseApp.gContext.unregisterActivityLifecycleCallbacks(
            mActivityLifecycleCallbacks
        )
        mActivityLifecycleCallbacks = null
    }

    fun animDismiss() {
        if (mFakePushHeadsUpView?.parent != null) {
            val animT = ObjectAnimator.ofFloat(
                mFakePushHeadsUpView,
                "translationY",
                0f,
                -700f
            )
            // Slides the view 700 px upward over 700 ms. The end listener then hides it through
            // the current top activity.
            animT.duration = 700
            animT.start()
            animT.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    hideView()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }
}
