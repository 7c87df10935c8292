/*
 * A process-wide singleton that tracks the current Unity VR preload task and drives the landscape
 * and portrait "loading VR room" dialogs around it. handleVrPreloadStart resets the state, raises
 * the loading flag and starts a 3-second timer. showVrPreloadDoneDialog then either enters at
 * once, if that timer is still ticking, or shows a dialog with a 3-second countdown that enters on
 * its own. Views follow the loading flag through view bindings and the show-dialog flags through
 * LiveData, while showDialog and removeDialog attach and detach dialog fragments and keep one
 * stored reference per orientation. Entering always goes through the single callback set by
 * setEnterCallback.
 */
package com.duowan.kiwi.ar.api

import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.kiwi.ui.channelpage.unity.BaseLoadVrRoomDialog
import com.duowan.kiwi.ui.channelpage.unity.ILoadVrRoomDialogInitCallback
import com.duowan.kiwi.utils.KiwiTimer
import app.core.BindingHelper
import app.core.ServiceCenter2
import kotlin.math.roundToInt

/**
 * All fields are shared statics, so every caller sees and changes the same preload and dialog
 * state.
 */
object LoadVrRoomDialogHelper {
    const val TAG = "LoadVrRoomDialogHelper"
    @JvmStatic
    var isPreloadVrDone = false
    private var currentUnityPreloadTask: UnityPreloadTask? = null
    private var autoEnterUnityTimer: KiwiTimer? = null
    private var preloadDoneIn3STimer: KiwiTimer? = null
    @JvmStatic
    var isPreloadDoneIn3S = false
    @JvmStatic
    var vrPreloadInitProgress = 0.0f
    @JvmStatic
    var isTreasureMapVisible = false
    /**
     * Bound to views through BindingHelper; changed only via updateVrLoading so equal values still
     * reach the views.
     */
    private var isLoading: DependencyProperty<Boolean> = DependencyProperty(false)
    /**
     * The two show flags are observed per orientation and are written on the main thread by
     * setNeedShowDialog.
     */
    private var needShowPortraitDialog: MutableLiveData<Boolean> = MutableLiveData(false)
    private var needShowLandscapeDialog: MutableLiveData<Boolean> = MutableLiveData(false)
    private var landscapeDialog: BaseLoadVrRoomDialog? = null
    private var portraitDialog: BaseLoadVrRoomDialog? = null
    private var enterCallback: (() -> Unit)? = null

    @JvmStatic
    fun getCurrentUnityPreloadTask(): UnityPreloadTask? = currentUnityPreloadTask

    @JvmStatic
    fun updateCurrentUnityPreloadTaskTo(newTask: UnityPreloadTask) {
        currentUnityPreloadTask = newTask
    }

    @JvmStatic
    fun removeCurrentUnityPreloadTask() {
        currentUnityPreloadTask = null
    }

    @JvmStatic
    fun setEnterCallback(callback: () -> Unit) {
        enterCallback = callback
    }

    @JvmStatic
    fun getCurrentAppName(): String = currentUnityPreloadTask?.appName ?: ""

    @JvmStatic
    fun isCurrentUnityPreloadTask(newTask: UnityPreloadTask) = newTask.isSameTaskAs(currentUnityPreloadTask)

    @JvmStatic
    fun isUnityLoaded() = currentUnityPreloadTask?.loaded ?: false

    @JvmStatic
    fun onLeaveChannel() {
        removeCurrentUnityPreloadTask()
    }

    @JvmStatic
    fun getDialog(isLandscape: Boolean): BaseLoadVrRoomDialog? {
        return if (isLandscape) landscapeDialog else portraitDialog
    }

    /**
     * Despite its name it never creates anything: it returns the stored dialog for the
     * orientation, or null, and only adds a log line over getDialog.
     */
    @JvmStatic
    fun getDialogOrCreate(isLandscape: Boolean) : BaseLoadVrRoomDialog? {
        val dialog = if (isLandscape) landscapeDialog else portraitDialog
        KLog.info(TAG, "[getDialog] dialog: $dialog.")
        return dialog
    }

    @JvmStatic
    fun resetDialogState() {
        isLoading.reset()
        isPreloadVrDone = false
        vrPreloadInitProgress = 0.0f
        removePreloadDoneIn3STimer()
        removeAutoEnterUnityTimer()
    }

    @JvmStatic
    fun <V> bindVrLoadingStatus(view: V, viewBinder: ViewBinder<V, Boolean>) {
        BindingHelper.bindingView(view, isLoading, viewBinder)
    }

    @JvmStatic
    fun <V> unbindVrLoadingStatus(view: V) {
        BindingHelper.unbinding(view, isLoading)
    }

    @JvmStatic
    fun observeNeedShowPortraitDialog(owner: LifecycleOwner, observer: Observer<Boolean>) {
        needShowPortraitDialog.observe(owner, observer)
    }

    @JvmStatic
    fun observeNeedShowLandscapeDialog(owner: LifecycleOwner, observer: Observer<Boolean>) {
        needShowLandscapeDialog.observe(owner, observer)
    }

    private fun getDialogTag(isLandscape: Boolean) : String {
        return if (isLandscape) "LoadVrRoomLandscapeDialog" else "LoadVrRoomPortraitDialog"
    }

    /**
     * A dialog created after the preload finished gets the done style as soon as its init ends,
     * since the current isPreloadVrDone is applied on each init.
     */
    val callback = object : ILoadVrRoomDialogInitCallback {
        override fun onInitFinished(dialog: BaseLoadVrRoomDialog?) {
            KLog.info(TAG, "[getDialog] isPreloadVrDone: $isPreloadVrDone.")
            dialog?.updateVrPreloadDoneStyle(isPreloadVrDone)
        }
    }

    val clickListener = object : BaseLoadVrRoomDialog.OnDialogClickListener {
        // The countdown is cancelled after a manual enter, so its finish cannot invoke the enter
        // callback a second time.
        override fun onEnterClick(view: View?) {
            enterCallback?.invoke()
            removeAutoEnterUnityTimer()
        }

        override fun onCloseClick(view: View?) {
            removeAutoEnterUnityTimer()
        }
    }

    @JvmStatic
    fun getAutoEnterUnityTimer(isLandscape: Boolean, isMessageTabSelected: Boolean): KiwiTimer? {
        // Builds a 3000 ms timer that ticks every 1000 ms and returns it unstarted; callers decide
        // whether to start it.
        autoEnterUnityTimer = KiwiTimer(3 * 1000L, 1 * 1000L, {
            val dialog = getDialogOrCreate(isLandscape)
            // With no stored dialog the finish is skipped entirely: the timer field stays set and
            // the show flag is left unchanged.
            if (dialog == null) {
                KLog.error(TAG, "[getAutoEnterUnityTimer] dialog is null.")
                return@KiwiTimer
            }
            removeAutoEnterUnityTimer()
            dialog.onDialogAutoGoAfter3S()
            setNeedShowDialog(isLandscape, false)
            // In portrait the countdown only enters Unity when the message tab was selected at the
            // time the timer was built; the dialog is still closed either way.
            if (!isLandscape && !isMessageTabSelected) {
                KLog.error(TAG, "[getAutoEnterUnityTimer] 当前竖屏且未选中聊天tab，不进入Unity。")
                return@KiwiTimer
            }
            KLog.info(TAG, "[getAutoEnterUnityTimer] 触发加载完成3s内自动进入Unity。")
            enterCallback?.invoke()
        }, {
            val dialog = getDialogOrCreate(isLandscape)
            if (dialog == null) {
                KLog.error(TAG, "[getAutoEnterUnityTimer] dialog is null.")
                return@KiwiTimer
            }
            KLog.info(
                TAG,
                "[getAutoEnterUnityTimer] remainMills: %s, dialog: %s.",
                it, dialog
            )
            // The remaining time is shown in whole seconds, rounded to nearest, e.g. 2600 ms gives
            // 3 and 2400 ms gives 2.
            dialog.updateEnterBtnText((it / 1000.0).roundToInt())
        })
        return autoEnterUnityTimer
    }

    @JvmStatic
    fun removeAutoEnterUnityTimer() {
        KLog.info(TAG, "[removeAutoEnterUnityTimer] 移除定时器。")
        autoEnterUnityTimer?.cancel()
        autoEnterUnityTimer = null
    }

    @JvmStatic
    fun startPreloadDoneIn3STimer() {
        // Cancelling first keeps a single window running when a preload restarts.
        preloadDoneIn3STimer?.cancel()
        preloadDoneIn3STimer = KiwiTimer(3 * 1000L, 1 * 1000L, { // 用于控制3s内是否加载完成
            // While the timer ticks the flag is set true; when the full 3 s elapse it goes back to
            // false, so a preload finishing after that takes the countdown path.
            isPreloadDoneIn3S = false
            removePreloadDoneIn3STimer()
        }, {
            isPreloadDoneIn3S = true
        })
        preloadDoneIn3STimer?.start()
    }

    @JvmStatic
    fun removePreloadDoneIn3STimer() {
        KLog.info(TAG, "[removePreloadDoneIn3STimer] 移除定时器。")
        preloadDoneIn3STimer?.cancel()
        preloadDoneIn3STimer = null
    }

    @JvmStatic
    fun removeAllVrPreloadTimer() {
        KLog.info(TAG, "[removeAllVrPreloadTimer] 移除定时器。")
        removePreloadDoneIn3STimer()
        removeAutoEnterUnityTimer()
    }

    @JvmStatic
    fun handleVrPreloadStart() {
        KLog.info(TAG, "[handleVrPreloadStart] Unity开始加载。")
        // Goes through updateVrLoading so views are notified even if the flag was already true.
        updateVrLoading(true)
        isPreloadVrDone = false
        isPreloadDoneIn3S = false
        vrPreloadInitProgress = 0.0f
        startPreloadDoneIn3STimer()
        // Both orientations are reset, as either stored dialog may be shown later for the new
        // preload.
        getDialogOrCreate(true)?.resetView()
        getDialogOrCreate(false)?.resetView()
    }

    @JvmStatic
    fun setNeedShowDialog(isLandscape: Boolean, isNeed: Boolean) {
        KLog.info(TAG, "setNeedShowDialog, isLandscape: $isLandscape, isNeed: $isNeed.")
        // LiveData values may only be set on the main thread, so the write is posted there.
        BaseApp.runOnMainThread {
            if(isLandscape) {
                needShowLandscapeDialog.value = isNeed
            } else {
                needShowPortraitDialog.value = isNeed
            }
        }
    }

    @JvmStatic
    fun updateVrLoading(loading: Boolean) {
        val currentLoading = isLoading.get()
        KLog.info(TAG, "updateVrLoading, loading: $loading, currentLoading: $currentLoading")
        // An unchanged value would not notify by itself, so reNotify pushes it again and newly
        // bound views still get the current state.
        if (loading == currentLoading) isLoading.reNotify() else isLoading.set(loading)
    }

    @JvmStatic
    fun reNotifyIsVrLoading() {
        isLoading.get().let { updateVrLoading(it) }
    }

    @JvmStatic
    fun showVrPreloadDoneDialog(needMark: Boolean, isLandscape: Boolean, isMessageTabSelected: Boolean) {
        // Precondition: without a finished preload nothing is shown and no timer is touched.
        if (!isPreloadVrDone) {
            KLog.error(TAG, "[showVrPreloadDoneDialog] 未加载完成，不处理显示加载弹窗的逻辑。")
            return
        }
        var dialog = getDialogOrCreate(isLandscape)
        // Falls back to creating a dialog, which is stored under this orientation even if the
        // factory returns null.
        if (dialog == null) dialog = createDialogIfNeed(isLandscape)
        KLog.info(TAG, "[showVrPreloadDoneDialog] isLandscape: %s dialog: %s.", isLandscape, dialog)
        // Any earlier countdown is cancelled first. A timer is created here only to be cancelled.
        // Any real countdown is created again and started in the branch below.
        removeAutoEnterUnityTimer()
        var autoEnterUnityTimer = getAutoEnterUnityTimer(isLandscape, isMessageTabSelected)
        autoEnterUnityTimer?.cancel()
        KLog.info(TAG, "[showVrPreloadDoneDialog] needMark: %s, isPreloadDoneIn3S: %s.", needMark, isPreloadDoneIn3S)
        // 3s内是否加载完成,均更新UI显示
        if (needMark) {
            dialog?.updateVrPreloadDoneStyle(true)
        }
        // Fast path: completion inside the 3-second window closes the dialog and enters
        // immediately, with no countdown.
        if (isPreloadDoneIn3S) {
            KLog.info(TAG, "[showVrPreloadDoneDialog] 触发3s内加载完成，自动进入Unity。")
            setNeedShowDialog(isLandscape, false)
            dialog?.onDialogAutoGoIn3S()
            enterCallback?.invoke()
        } else if (isLandscape || isMessageTabSelected) {
            // A null dialog gives null, not false, so the show flag is only raised for an
            // existing, hidden dialog.
            if (dialog?.isShown == false) setNeedShowDialog(isLandscape, true)
            autoEnterUnityTimer = getAutoEnterUnityTimer(isLandscape, isMessageTabSelected)
            autoEnterUnityTimer?.start()
        }
    }

    @JvmStatic
    fun createDialogIfNeed(isLandscape: Boolean): BaseLoadVrRoomDialog? {
        // Each dialog gets the shared init callback and click listener, so every dialog reports to
        // this object alone.
        val dialog = ServiceCenter2.getService(IUnityModule::class.java).getUnityNativeUI()
            .createLoadVrRoomDialog(vrPreloadInitProgress, callback, clickListener)
        if (isLandscape) landscapeDialog = dialog else portraitDialog = dialog
        return dialog
    }

    @JvmStatic
    fun showDialog(fragment: Fragment?, isLandscape: Boolean, @IdRes containerId: Int) {
        KLog.info(
            TAG,
            "[showDialog] isLandscape: $isLandscape, fragment: ${fragment?.javaClass?.simpleName}, containerId: $containerId."
        )
        val supportFragmentManager = fragment?.activity?.supportFragmentManager
        if (supportFragmentManager == null) {
            KLog.error(TAG, "[showDialog] supportFragmentManager is null.")
            return
        }
        val container = fragment.view?.findViewById<FrameLayout>(containerId)
        if (container == null) {
            KLog.error(TAG, "[showDialog] container is null.")
            return
        }
        // 另一方向的弹窗正在显示时,标记其不再需要显示
        val dialogPending = getDialogOrCreate(!isLandscape)
        if (dialogPending?.isShown == true) setNeedShowDialog(!isLandscape, false)
        var dialog = getDialogOrCreate(isLandscape)
        // A new fragment is added when nothing is stored or the container is empty, e.g. after the
        // page view was recreated and the old fragment is no longer in it.
        if (dialog == null || container.childCount <= 0) {
            dialog = ServiceCenter2.getService(IUnityModule::class.java).getUnityNativeUI()
                .createLoadVrRoomDialog(vrPreloadInitProgress, callback, clickListener)
            if (dialog == null) {
                KLog.error(TAG, "[showDialog] dialog created is null.")
                return
            }
            supportFragmentManager
                .beginTransaction()
                .add(containerId, dialog, getDialogTag(isLandscape))
                .commitAllowingStateLoss()
            // After marking it shown, the loading value is re-sent to every bound view.
            dialog.markIsShown(true)
            reNotifyIsVrLoading()
            KLog.info(TAG, "[showDialog] addFragment.")
        } else {
            KLog.info(TAG, "[showDialog] isShown: ${dialog.isShown}, dialog: $dialog.")
            // An already visible dialog only shakes; a hidden one is shown again and synced to the
            // current progress.
            if (dialog.isShown) {
                dialog.playShakeAnimation()
            } else {
                dialog.showView()
                dialog.updateProgress(vrPreloadInitProgress)
                KLog.info(TAG, "[showDialog] showView.")
            }
        }
        // Stores whichever dialog was used, so later lookups for this orientation find it.
        if (isLandscape) landscapeDialog = dialog else portraitDialog = dialog
    }

    @JvmStatic
    fun hideDialog(fragment: Fragment?, isLandscape: Boolean) {
        KLog.info(TAG, "[hideDialog] isLandscape:$isLandscape, fragment: ${fragment?.javaClass?.simpleName}.")
        // Hiding keeps both the fragment and the stored reference; the fragment argument is only
        // logged.
        val dialog = getDialogOrCreate(isLandscape) ?: return
        if (dialog.isShown) {
            dialog.hideView()
        }
    }

    @JvmStatic
    fun removeDialog(fragment: Fragment?, isLandscape: Boolean) {
        // Only a stored dialog is removed; clearing the reference afterwards makes the next
        // showDialog add a fresh fragment.
        val dialog = getDialog(isLandscape) ?: return
        val supportFragmentManager = fragment?.activity?.supportFragmentManager
        if (supportFragmentManager == null) {
            KLog.error(TAG, "[showDialog] supportFragmentManager is null.")
            return
        }
        supportFragmentManager
            .beginTransaction()
            .remove(dialog)
            .commitAllowingStateLoss()
        if (isLandscape) landscapeDialog = null else portraitDialog = null
        dialog.markIsShown(false)
        reNotifyIsVrLoading()
    }
}
