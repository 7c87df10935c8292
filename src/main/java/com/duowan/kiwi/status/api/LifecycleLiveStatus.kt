/*
 * Decorates an ILiveStatusHelper so that the owner's lifecycle drives its alert helper: resume and
 * pause events resume and pause it, and destroy tears it down. Every interface method forwards
 * unchanged to the wrapped helper, so this object can be used wherever the helper is expected. The
 * only state is the owner and the wrapped helper, both fixed at construction.
 */
package com.duowan.kiwi.status.api

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class LifecycleLiveStatus(val owner: LifecycleOwner, val actual: ILiveStatusHelper) :
    LifecycleObserver, ILiveStatusHelper {

    init {
        // Registering in init means an owner that is already resumed gets ON_CREATE, ON_START and
        // ON_RESUME replayed at once, so resumeAlertHelper can run during construction, before
        // createAlertHelper is called through this wrapper.
        owner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        actual.destroyAlertHelper()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        actual.pauseAlertHelper()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        actual.resumeAlertHelper()
    }

    override fun createAlertHelper(
        activity: Activity,
        alertHelperType: AlertHelperType,
        parent: FrameLayout
    ) {
        actual.createAlertHelper(activity, alertHelperType, parent)
    }

    override fun createAlertHelper(
        activity: Activity,
        alertHelperType: AlertHelperType,
        parent: FrameLayout,
        statusListener: AlertHelperStatusListener?
    ) {
        actual.createAlertHelper(activity, alertHelperType, parent, statusListener)
    }

    override fun createAlertHelper(
        activity: Activity,
        alertHelperType: AlertHelperType,
        parent: FrameLayout,
        statusListener: AlertHelperStatusListener?,
        type: String?
    ) {
        actual.createAlertHelper(activity, alertHelperType, parent, statusListener, type)
    }

    override fun createAlertHelper(
        activity: Activity,
        alertHelperType: AlertHelperType,
        parent: FrameLayout,
        statusListener: AlertHelperStatusListener?,
        type: String?,
        switcherListenerFactory: AlertSwitcherListenerFactory?
    ) {
        actual.createAlertHelper(
            activity,
            alertHelperType,
            parent,
            statusListener,
            type,
            switcherListenerFactory
        )
    }

    override fun createDefaultAlertSwitcherListenerFactory(): AlertSwitcherListenerFactory {
        return actual.createDefaultAlertSwitcherListenerFactory()
    }

    override fun destroyAlertHelper() {
        actual.destroyAlertHelper()
    }

    /**
     * getImpl and setImpl forward too, so the returned or replaced implementation belongs to the
     * wrapped helper, not to this wrapper.
     */
    override fun getImpl(): ILiveStatusHelper {
        return actual.getImpl()
    }

    override fun onBackgroundTransparent(transparent: Boolean) {
        actual.onBackgroundTransparent(transparent)
    }

    override fun onNotLivingNotify(context: Context, fromEndLiveNotice: Boolean) {
        actual.onNotLivingNotify(context, fromEndLiveNotice)
    }

    override fun onRenderStart() {
        actual.onRenderStart()
    }

    override fun onVideoLoading() {
        actual.onVideoLoading()
    }

    override fun pauseAlertHelper() {
        actual.pauseAlertHelper()
    }

    override fun resumeAlertHelper() {
        actual.resumeAlertHelper()
    }

    override fun setImpl(impl: ILiveStatusHelper) {
        actual.setImpl(impl)
    }

    override fun upAlertTypeInfo(
        alertHelperType: AlertHelperType,
        currentItemIndex: Int,
        liveId: Long,
        imageUrl: String?,
        preloadImageOrder: Int
    ) {
        actual.upAlertTypeInfo(alertHelperType,currentItemIndex,liveId,imageUrl,preloadImageOrder)
    }
}
