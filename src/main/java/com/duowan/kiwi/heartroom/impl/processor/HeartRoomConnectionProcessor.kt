/*
 * Runs the heart room call flow as one shared state machine. Callers pass an
 * EHeartRoomConnectionStatus to switchConnectionStatus, which does one of two things: it performs
 * an action (login and microphone checks, creating, cancelling or accepting orders, showing
 * dialogs), or, inside HeartRoomActivity, it records the status and swaps the activity's fragment.
 * State lives in the object: mStatus and mInitStatus track the page, _matchingStatus publishes
 * match-timeout results to observers, and mHasStartService tracks the background service.
 * initStatus sets the baseline that later status changes are compared against. App foreground and
 * background events start or stop HeartRoomService and trigger recovery.
 */
package com.duowan.kiwi.heartroom.impl.processor

import android.app.Activity
import android.content.Context
import androidx.annotation.MainThread
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.duowan.PrivateCall.CreateOrderOption
import com.duowan.PrivateCall.PrivateCallMatchingNotify
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.RefManager
import com.duowan.ark.util.ref.RefManagerEx
import com.duowan.ark.util.ref.data.RefInfo
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.util.PermissionUtils
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.event.EventLogin
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.heartroom.api.status.EHeartRoomConnectionStatus
import com.duowan.kiwi.heartroom.impl.HeartRoomActivity
import com.duowan.kiwi.heartroom.impl.HeartRoomService
import com.duowan.kiwi.heartroom.impl.R
import com.duowan.kiwi.heartroom.impl.fragment.HeartRoomInviteFragment
import com.duowan.kiwi.heartroom.impl.model.InviteData
import com.duowan.kiwi.heartroom.impl.server.HeartRoomConnectServer
import com.duowan.kiwi.heartroom.impl.server.HeartRoomMatchServer
import com.duowan.kiwi.heartroom.impl.server.HeartRoomOrderServer
import com.duowan.kiwi.heartroom.impl.server.HeartRoomServer
import com.duowan.kiwi.kotlinext.so
import com.dallevex.huyaui.dialog.HuyaDialog
import com.dallevex.kiwiui.dialog.KiwiDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.core.ArrayUtils2
import app.core.KRouterCore
import app.core.PermissionFacade
import app.core.PermissionHelper
import app.core.ServiceCenter2

object HeartRoomConnectionProcessor {

    private const val TAG = "HeartRoomConnectionProcessor"

    /**
     * Status the activity was last switched to. It starts at FINISH, so the page closes if it is
     * driven before initStatus runs.
     */
    private var mStatus = EHeartRoomConnectionStatus.FINISH

    /**
     * Baseline set by initStatus. onConnectionStatusChanged turns any status ranked below it into
     * FINISH, so the page cannot step back past where it was opened.
     */
    private var mInitStatus = mStatus

    /**
     * Records whether the last handleService call was a start. The stop branch relies on it so
     * that HeartRoomService.stop is tied to an earlier start.
     */
    private var mHasStartService = false

    /**
     * Has an effect only after subscribeLoginState registers it. Logging out ends any active call
     * or matching order through stop, while logging in is only logged.
     */
    private val mLoginObserver = object : DependencyProperty.Observer<EventLogin.LoginState>() {

        override fun onPropChange(value: EventLogin.LoginState) {
            if (value == EventLogin.LoginState.LoggedIn) {
                KLog.info(TAG, "LoggedIn")
            } else if (value == EventLogin.LoginState.NoLogin) {
                KLog.info(TAG, "NoLogin ")
                stop()
            }
        }
    }

    /**
     * Carries MATCHING_RANDOM or MATCHING_FAIL results to whoever observes matchingStatus. UNKNOW
     * is posted to clear it.
     */
    private val _matchingStatus = MutableLiveData<EHeartRoomConnectionStatus>()

    /**
     * Read-only view of _matchingStatus, so only this object can post values.
     */
    val matchingStatus = _matchingStatus as LiveData<EHeartRoomConnectionStatus>

    /**
     * Chooses the operateMatch overload by the payload type. A PrivateCallMatchingNotify is
     * accepted together with the notify, and a Boolean is passed on as is. Any other payload,
     * including null, is only logged.
     */
    private fun accept(inviteData: EHeartRoomConnectionStatus) {
        when (val data = inviteData.data) {
            is PrivateCallMatchingNotify -> {
                HeartRoomMatchServer.operateMatch(true, data)
            }

            is Boolean -> {
                HeartRoomMatchServer.operateMatch(data)
            }

            else -> {
                KLog.info(TAG, "accept fail")
            }
        }
    }

    /**
     * Returns false when the caller is outside HeartRoomActivity. In that case it routes to
     * heartroom/activity with the status value as the int extra "status", and the caller stops
     * there instead of touching page state.
     */
    private fun checkActivity(context: Context, status: EHeartRoomConnectionStatus): Boolean {
        if (context !is HeartRoomActivity) {
            KRouterCore.builderFromString("heartroom/activity").withInt("status", status.value).start(context)
            return false
        }
        return true
    }

    /**
     * A false result aborts the caller's action. FragmentActivity hosts get an alert whose
     * callback only logs, so the original request is not replayed after login; any other activity
     * opens the login page.
     */
    private fun checkLogin(activity: Activity): Boolean {
        if (!ServiceCenter2.getService(ILoginComponent::class.java).loginModule.isLogin()) {
            KLog.info(TAG, "login first")
            if (activity !is FragmentActivity) {
                ServiceCenter2.getService(ILoginUI::class.java).startLoginPage(activity)
            } else {
                ServiceCenter2.getService(ILoginUI::class.java).alert(activity, R.string.heart_room_login_tip) {
                    KLog.info(TAG, "login done")
                }
            }
            return false
        }
        return true
    }

    /**
     * While HeartRoomStreaming is already publishing, the microphone is in use, so the permission
     * check is skipped and onGrant runs at once.
     */
    private fun checkMicroPermission(activity: Activity, onGrant: () -> Unit) {
        if (HeartRoomStreaming.isPublishing()) {
            onGrant()
        } else {
            checkMicroPermissionInner(activity, onGrant)
        }
    }

    /**
     * Checks only the first entry of AUDIO_PERMISSIONS, falling back to an empty string if the
     * array is empty. The request itself asks for the whole array.
     */
    private fun checkMicroPermissionInner(activity: Activity, onGrant: () -> Unit) {
        if (PermissionFacade.with(activity).runtime().hasPermission(ArrayUtils2.get(PermissionUtils.AUDIO_PERMISSIONS, 0, ""))) {
            onGrant()
        } else {
            // requestPermission is paired with releasePermission in both the granted and the
            // denied callbacks, so each outcome closes the bracket opened here.
            PermissionHelper.requestPermission(activity, ArrayUtils2.get(PermissionUtils.AUDIO_PERMISSIONS, 0, ""))
            PermissionFacade.with(activity).runtime().request(*PermissionUtils.AUDIO_PERMISSIONS).onGranted {
                PermissionHelper.releasePermission(activity, ArrayUtils2.get(PermissionUtils.AUDIO_PERMISSIONS, 0, ""))
                onGrant()
            }.onDenied {
                PermissionHelper.releasePermission(activity, ArrayUtils2.get(PermissionUtils.AUDIO_PERMISSIONS, 0, ""))
                // A denial does not fail silently. It offers a dialog that leads to system
                // settings.
                dlgForMicrophonePermission(activity, onGrant)
            }.start()
        }
    }

    private fun dlgForMicrophonePermission(context: Activity, onGrant: () -> Unit) {
        val dialog = KiwiDialog().withContent(context.resources.getString(R.string.heart_room_request_microphone_permission)).withNegative(context.resources.getString(R.string.cancel), emptyArray()) {
            true
        }.withPositive(context.resources.getString(R.string.heart_room_go_setting), emptyArray()) {
            // The permission is checked again at click time. If the user granted it meanwhile, the
            // flow retries checkMicroPermissionInner rather than sending them to settings.
            if (!PermissionFacade.with(context).runtime().hasPermission(ArrayUtils2.get(PermissionUtils.AUDIO_PERMISSIONS, 0, ""))) {
                // Opens the app details settings screen with request code 9904. onGrant is not
                // called on this path.
                PermissionUtils.openAppDetailsSettings(context, 9904)
            } else {
                checkMicroPermissionInner(context, onGrant)
            }
            true
        }
        dialog.show(context)
    }

    @MainThread
    private fun onConnectionStatusChanged(activity: HeartRoomActivity, status: EHeartRoomConnectionStatus) {
        KLog.info(TAG, "onConnectionStatusChanged status=${status}")
        mStatus = if (status < mInitStatus) EHeartRoomConnectionStatus.FINISH else status
        switchStatus(activity)
    }

    /**
     * Tries the connection server first and falls back to the match server only when that returns
     * false. The result is true if either server recovered something.
     */
    fun recoveryConnectionStatus(): Boolean {
        KLog.info(TAG, "recoveryConnectionStatus, status=${mStatus}")
        return if (HeartRoomConnectServer.recovery()) {
            true
        } else {
            HeartRoomMatchServer.recovery()
        }
    }

    /**
     * The flag is cleared right after launching, before the delayed check runs, so each task
     * removal triggers at most one recovery attempt. Recovery runs only if no HeartRoomActivity is
     * on the stack after the delay.
     */
    private fun recoveryOnTaskRemoved() {
        if (HeartRoomService.onTaskRemoved) {
            HeartRoomServer.globalScope.launch {
                // 等待一阵子再检查页面是否存在
                delay(1500)
                val hasHeartRoomActivity = BaseApp.gStack.hasActivityMatching(HeartRoomActivity::class.java.simpleName)
                KLog.info(TAG, "recoveryOnTaskRemoved, hasHeartRoomActivity=${hasHeartRoomActivity}")
                if (!hasHeartRoomActivity) {
                    recoveryConnectionStatus()
                }
            }
            HeartRoomService.onTaskRemoved = false
        }
    }

    /**
     * Attaches the current report ref info to a click event. args carries button_type "1" for
     * confirm or "0" for the wrong-click button.
     */
    private fun reportChangeOneClick(eid: String, args: MutableMap<String, String>) {
        val refInfo: RefInfo = RefManagerEx.getInstance().getCurrentReportRefInfo()
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(eid, refInfo, args)
    }

    private fun reportChangeOneShow() {
        val refInfo: RefInfo = RefManagerEx.getInstance().getCurrentReportRefInfo()
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("show/chat_matching_change_confirm", refInfo)
    }

    /**
     * 盲盒弹窗点击
     *
     * @param isMatch 是否匹配
     */
    private fun reportVoiceBindBoxClick(isMatch: Int) {
        // Uses the first timbre id of the current order option. It falls back to "0" when there is
        // no option, no list or an empty list.
        val soundId = HeartRoomOrderServer.getOrderOption()?.vTimbreId?.firstOrNull()?.toString() ?: "0"
        // button_type is the number as text, "1" for a random match or "0" for cancel, as passed
        // in by the MATCHING_RANDOM handler.
        val args = mapOf("voice_id" to soundId, "button_type" to "$isMatch")
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(
            "click/voice_blind_box_window",
            RefManager.getInstance().getUnBindViewRef("匹配超时弹窗"),
            args
        )
    }

    /**
     * 盲盒弹窗展示
     */
    private fun reportVoiceBindBoxShow() {
        val soundId = HeartRoomOrderServer.getOrderOption()?.vTimbreId?.firstOrNull()?.toString() ?: "0"
        val args = mapOf("voice_id" to soundId)
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(
            "show/voice_blind_box_window",
            RefManager.getInstance().getUnBindViewRef("匹配超时弹窗"),
            args
        )
    }

    /**
     * An active connection takes priority: it is disconnected, and only when none exists is a
     * master-side matching order cancelled. If neither is active, nothing happens.
     */
    fun stop() {
        KLog.info(TAG, "stop")
        if (HeartRoomConnectServer.isConnecting()) {
            HeartRoomConnectServer.disconnect()
        } else if (HeartRoomMatchServer.isMasterMatching()) {
            HeartRoomOrderServer.cancelOrder()
        }
    }

    fun resetMatchingStatus() {
        // postValue delivers asynchronously on the main thread, so observers see UNKNOW later. If
        // several values are posted before delivery, LiveData keeps only the last one.
        _matchingStatus.postValue(EHeartRoomConnectionStatus.UNKNOW)
    }

    /**
     * Overload without a context that targets the current top activity. Match-timeout statuses go
     * through matchingStatus while a HeartRoomActivity exists. Otherwise they are dropped, and the
     * current activity is sent to INIT instead.
     */
    fun switchConnectionStatus(newStatus: EHeartRoomConnectionStatus) {
        KLog.info(TAG, "switchConnectionStatus status=${newStatus}")
        when (newStatus) {
            EHeartRoomConnectionStatus.MATCHING_RANDOM, EHeartRoomConnectionStatus.MATCHING_FAIL -> {
                val hasHeartRoomActivity = BaseApp.gStack.hasActivityMatching(HeartRoomActivity::class.java.simpleName)
                KLog.info(TAG, "switchConnectionStatus, hasHeartRoomActivity=${hasHeartRoomActivity}")
                if (hasHeartRoomActivity) {
                    _matchingStatus.postValue(newStatus)
                } else {
                    resetMatchingStatus()
                    switchConnectionStatus(BaseApp.gStack.currentActivity, EHeartRoomConnectionStatus.INIT)
                }
            }

            else -> {
                switchConnectionStatus(BaseApp.gStack.currentActivity, newStatus)
            }
        }
    }

    /**
     * A null context does nothing. Action statuses return right after their work. Only MATCHING,
     * CONNECTING or CONNECTED inside HeartRoomActivity, and statuses handled by the else branch,
     * reach the page update at the end.
     */
    fun switchConnectionStatus(context: Context?, newStatus: EHeartRoomConnectionStatus) {
        KLog.info(TAG, "switchConnectionStatus, activity=${context}, status=${newStatus}")
        if (context != null) {
            when (newStatus) {
                EHeartRoomConnectionStatus.MATCH -> {
                    // Creates an order only when the user is logged in, the microphone is usable
                    // and the status data is a CreateOrderOption. Any other payload does nothing
                    // after the permission check.
                    if (checkLogin(context as Activity)) {
                        checkMicroPermission(context) {
                            if (newStatus.data is CreateOrderOption) {
                                HeartRoomOrderServer.createOrder(newStatus.data as CreateOrderOption)
                            }
                        }
                    }
                    return
                }

                EHeartRoomConnectionStatus.INVITE -> {
                    // The invite fragment needs a FragmentActivity host, so other contexts ignore
                    // the invite.
                    if (context is FragmentActivity) {
                        HeartRoomInviteFragment.show(context, newStatus.data as InviteData)
                    }
                    return
                }

                EHeartRoomConnectionStatus.ACCEPT -> {
                    checkMicroPermission(context as Activity) {
                        accept(newStatus)
                    }
                    return
                }

                // Outside HeartRoomActivity this opens the activity and stops. Inside it, control
                // falls through to onConnectionStatusChanged.
                EHeartRoomConnectionStatus.MATCHING, EHeartRoomConnectionStatus.CONNECTING, EHeartRoomConnectionStatus.CONNECTED -> if (!checkActivity(context, newStatus)) {
                    return
                }

                EHeartRoomConnectionStatus.MATCHING_CANCEL -> {
                    val extraData = HeartRoomOrderServer.orderExtraData
                    // Only an order created while switching receptionist asks for confirmation
                    // before cancelling. Otherwise it is cancelled at once.
                    if (extraData?.fromSwitchReceptionist == true) {
                        showSwitchDialog(context) {
                            HeartRoomOrderServer.cancelOrder()
                        }
                    } else {
                        HeartRoomOrderServer.cancelOrder()
                    }
                    return
                }

                EHeartRoomConnectionStatus.MATCHING_RANDOM -> {
                    reportVoiceBindBoxShow()
                    showMatchTimbreFailDialog(context) { isRandom ->
                        resetMatchingStatus()
                        reportVoiceBindBoxClick(if (isRandom) 1 else 0)
                        // If the user picks a random match while logged out, checkLogin prompts
                        // for login and the page still falls back to INIT.
                        if (isRandom && checkLogin(context as Activity)) {
                            HeartRoomOrderServer.createRandomOrder()
                        } else {
                            switchConnectionStatus(context, EHeartRoomConnectionStatus.INIT)
                        }
                    }
                    return
                }

                EHeartRoomConnectionStatus.MATCHING_FAIL -> {
                    showMatchRandomFailDialog(context) {
                        resetMatchingStatus()
                        switchConnectionStatus(context, EHeartRoomConnectionStatus.INIT)
                    }
                    return
                }

                EHeartRoomConnectionStatus.CONNECTED_SWITCH -> {
                    // Switching partners after connecting re-creates the order. The page status is
                    // left unchanged.
                    HeartRoomOrderServer.reCreateOrder()
                    return
                }

                // A connection failure is ignored here and does not change the page.
                EHeartRoomConnectionStatus.CONNECT_FAIL -> {
                    return
                }

                else -> {

                }
            }
            // Only a HeartRoomActivity can be updated, and only with statuses ranked above UNKNOW.
            // Anything else is logged as an error.
            if (context is HeartRoomActivity && newStatus > EHeartRoomConnectionStatus.UNKNOW) {
                onConnectionStatusChanged(context, newStatus)
            } else {
                KLog.error(TAG, "switchConnectionStatus fail")
            }
        }
    }

    /**
     * @param status 大于 INIT 时初始状态记为 MATCHING，否则记为 INIT
     */
    @MainThread
    fun initStatus(activity: HeartRoomActivity, status: EHeartRoomConnectionStatus) {
        // Clears any leftover match-timeout result before the new page starts observing.
        // mInitStatus is then set before the first status is applied, so the comparison in
        // onConnectionStatusChanged uses the new baseline.
        resetMatchingStatus()
        mInitStatus = if (status > EHeartRoomConnectionStatus.INIT) EHeartRoomConnectionStatus.MATCHING else EHeartRoomConnectionStatus.INIT
        KLog.info(TAG, "initStatus status=${mInitStatus}")
        switchConnectionStatus(activity, status)
    }

    private fun switchStatus(activity: HeartRoomActivity) {
        KLog.info(TAG, "switchStatus status=${mStatus}")
        // CONNECTED reuses the CONNECTING fragment. FINISH closes the page, and statuses not
        // listed here leave the page as it is.
        when (mStatus) {
            EHeartRoomConnectionStatus.MATCHING -> {
                activity.switchFragmentByStatus(mStatus)
            }

            EHeartRoomConnectionStatus.CONNECTING -> {
                activity.switchFragmentByStatus(EHeartRoomConnectionStatus.CONNECTING)
            }

            EHeartRoomConnectionStatus.CONNECTED -> {
                activity.switchFragmentByStatus(EHeartRoomConnectionStatus.CONNECTING)
            }

            EHeartRoomConnectionStatus.FINISH -> {
                activity.finish()
            }

            EHeartRoomConnectionStatus.INIT -> {
                activity.switchFragmentByStatus(mStatus)
            }

            else -> {}
        }
    }

    /**
     * Has a single acknowledge button, whose handler runs the callback that returns the page to
     * INIT.
     */
    private fun showMatchRandomFailDialog(activity: Context, callback: () -> Unit) {
        val dialog = KiwiDialog().withTitle(activity.resources.getString(R.string.heart_room_match_not_found)).withContent(activity.resources.getString(R.string.heart_room_match_fail)).withPositive(activity.resources.getString(R.string.heart_room_i_know), emptyArray()) {
            callback()
            true
        }
        dialog.show(activity)
    }

    /**
     * 匹配音色失败弹窗
     *
     * @param callback true:随机匹配；false:取消
     */
    private fun showMatchTimbreFailDialog(activity: Context, callback: (isRandom: Boolean) -> Unit) {
        val dialog = KiwiDialog().withTitle(activity.resources.getString(R.string.heart_room_match_not_found))
            .withContent(activity.resources.getString(R.string.heart_room_match_random_desc)).withPositive(activity.resources.getString(R.string.heart_room_match_random), emptyArray()) {
                callback(true)
                true
            }.withNegative(activity.resources.getString(R.string.heart_room_match_cancel), emptyArray()) {
                callback(false)
                true
            }
        dialog.show(activity)
    }

    /**
     * Confirm reports button_type 1 and runs the callback, which cancels the order. The other
     * button reports 0 and keeps the order. The show event is reported after the dialog is shown.
     */
    private fun showSwitchDialog(activity: Context, callback: () -> Unit) {
        val dialog = KiwiDialog().withTitle(activity.resources.getString(R.string.heart_room_switch_title)).withContent(activity.resources.getString(R.string.heart_room_switch_desc)).withPositive(activity.resources.getString(R.string.heart_room_confirm), emptyArray()) {
            reportChangeOneClick("click/chat_matching_change_confirm", args = mutableMapOf("button_type" to "1"))
            callback()
            true
        }.withNegative(activity.resources.getString(R.string.heart_room_wrong_click), emptyArray()) {
            reportChangeOneClick("click/chat_matching_change_confirm", args = mutableMapOf("button_type" to "0"))
            true
        }
        dialog.show(activity)
        reportChangeOneShow()
    }

    /**
     * Going to the background passes start = true to handleService, and returning to the
     * foreground passes false. Recovery after task removal is attempted only on return to the
     * foreground.
     */
    fun onAppGround(event: BaseApp.ForegroundEvent) {
        handleService(!event.foreground)
        if (event.foreground) {
            recoveryOnTaskRemoved()
        }
    }

    /**
     * Must be called for logout to stop active calls or matching.
     */
    fun subscribeLoginState() {
        ServiceCenter2.getService(ILoginComponent::class.java).loginModule.loginStateEntity.subscribe(mLoginObserver)
    }

    /**
     * Starting picks the service mode from the active flow: connecting first, then master
     * matching. mHasStartService is set to the requested value even when neither flow was active.
     */
    fun handleService(start: Boolean) {
        if (start) {
            if (HeartRoomConnectServer.isConnecting()) {
                HeartRoomService.connecting()
            } else if (HeartRoomMatchServer.isMasterMatching()) {
                HeartRoomService.matching()
            }
        } else {
            mHasStartService.so {
                HeartRoomService.stop()
            }
        }
        mHasStartService = start
    }
}
