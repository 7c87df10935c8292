/*
 * Keeps one floating view group and moves it onto the decor view of whichever activity starts. It
 * removes the view when that activity stops, through an app-wide lifecycle callback registered
 * when the object is first used. customView supplies the view and layoutParams sizes it. attach
 * re-parents the view into a container and remembers that container weakly, detach removes it, and
 * destroy drops both references. Every setter returns the object so calls can be chained.
 */
package com.duowan.kiwi.heartroom.impl.invite

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import java.lang.ref.WeakReference
import com.duowan.ark.util.ref.manager.ActivityLifecycleCallbacks
import app.core.ScreenUtil3

object GlobalFloatView : IGlobalFloatView {
    private var mFloatingView: ViewGroup? = null
    private var mContainer: WeakReference<FrameLayout>? = null
    /**
     * Default params span the full width at the top, offset by the screen's top margin; they are
     * applied whenever the view is added.
     */
    private var mLayoutParams: ViewGroup.LayoutParams = getParams()
    private var mEvent: GlobalFloatViewEvent? = null

    init {
        BaseApp.gContext.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks() {
            override fun onActivityStarted(activity: Activity) {
                attach(activity)
            }

            override fun onActivityStopped(activity: Activity) {
                detach(activity)
            }
        })
    }

    private fun getParams(): FrameLayout.LayoutParams {
        val params =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.topMargin = ScreenUtil3.getTopMargin()
        params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        return params
    }

    /**
     * Returns null and logs when the decor view is not a FrameLayout, so attach and detach then do
     * nothing for that activity.
     */
    private fun getActivityRoot(activity: Activity): FrameLayout? {
        return try {
            val obj = activity.window.decorView
            obj as FrameLayout
        } catch (e: Exception) {
            KLog.error("HeartRoomInviteDialog ", "getActivityRoot error ", e)
            null
        }
    }

    override fun attach(activity: Activity): IGlobalFloatView {
        KLog.info("HeartRoomInviteDialog ", "attach activity=$activity")
        getActivityRoot(activity)?.let {
            attach(it)
        }
        return this
    }

    override fun attach(container: FrameLayout): IGlobalFloatView {
        KLog.info("HeartRoomInviteDialog ", "attach container=$container")
        val view = mFloatingView
        // Skips re-adding when the view is already in this container, so restarting the same
        // activity does not add it twice.
        if (view != null && container != view.parent as? ViewGroup) {
            (view.parent as ViewGroup?)?.removeView(view)
            container.addView(view, mLayoutParams)
        }
        // The container is remembered even when no view is set yet.
        mContainer = WeakReference(container)
        return this
    }

    override fun detach(activity: Activity): IGlobalFloatView {
        KLog.info("HeartRoomInviteDialog ", "detach activity=$activity")
        getActivityRoot(activity)?.let {
            detach(it)
        }
        return this
    }

    override fun detach(container: FrameLayout): IGlobalFloatView {
        KLog.info("HeartRoomInviteDialog ", "detach container=$container")
        val view = mFloatingView
        if (view != null) {
            container.removeView(view)
        }
        // The remembered container is cleared only when it is this one, so a stop arriving after
        // another activity's start keeps the newer reference.
        if (mContainer?.get() === container) {
            mContainer = null
        }
        return this
    }

    override fun customView(viewGroup: ViewGroup): IGlobalFloatView {
        // The previous view is not removed from its parent here; it stays shown until removed
        // elsewhere.
        mFloatingView = viewGroup
        return this
    }

    override fun customView(@LayoutRes resource: Int): IGlobalFloatView {
        // Inflated with no parent, so it appears only on the next attach.
        mFloatingView = (LayoutInflater.from(BaseApp.gContext).inflate(resource, null) as ViewGroup)
        return this
    }

    override fun getView(): ViewGroup? {
        return this.mFloatingView
    }

    override fun layoutParams(params: ViewGroup.LayoutParams): IGlobalFloatView {
        // Stored params also apply to every later attach.
        this.mLayoutParams = params
        if (mFloatingView != null) {
            mFloatingView?.layoutParams = params
        }
        return this
    }

    override fun listener(event: GlobalFloatViewEvent): IGlobalFloatView {
        this.mEvent = event
        return this
    }

    override fun destroy(): IGlobalFloatView {
        KLog.info("HeartRoomInviteDialog ", "destroy")
        mFloatingView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
        }
        mFloatingView = null
        mContainer = null
        return this
    }


}
