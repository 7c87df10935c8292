/*
 * Caches the signed-in user's type for the current anchor so callers can ask whether the user may
 * delete. onInitUserType records the anchor and, when logged in, clears the done flag, stores the
 * login uid and asks IPubReportModule for the type. The reply arrives as a GetUserTypeEvent on the
 * main thread, which needs register to have been called first. A reply is kept only when enabled
 * and when both uids match the last request, so a stale reply cannot overwrite the type. Login
 * asks again for the remembered anchor, and logout resets all four fields.
 */
package com.duowan.kiwi.videoview.report

import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.barrage.IPubReportModule
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.kiwi.base.login.event.EventLogin
import app.core.GetUserTypeEvent
import app.core.LoginEvent2
import app.core.ServiceCenter2
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

/**
 * 缓存当前用户在主播房间内的用户类型，用于判断是否有删除权限
 */
object VideoUserTypeHelper {

    private val TAG = VideoUserTypeHelper::class.java.simpleName
    private val mLoginModule = ServiceCenter2.getService(ILoginModule::class.java)

    private var mUid = 0L
    private var mAnchorUid = 0L
    private var mUserType = 0
    private var isRequestDone = false

    private fun getUserType(uid: Long, anchorUid: Long) {
        ServiceCenter2.getService(IPubReportModule::class.java).getUserType(
            uid, anchorUid
        )
    }

    /**
     * Returns false when logged out or while no reply has arrived since the last init; otherwise
     * GetUserTypeEvent.isStatusActive decides on the cached type.
     */
    fun isUserHasDeletePermission(): Boolean {
        if (!mLoginModule.isLogin) {
            return false
        }
        return isRequestDone && GetUserTypeEvent.isStatusActive(mUserType)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onGetUserTypeResult(result: GetUserTypeEvent) {
        if (ArkValue.debuggable()) {
            KLog.debug(
                TAG,
                "onGetUserTypeResult,uid:${result.mInfoListUid},anchor uid:${result.mAnchorUid}"
            )
        }
        KLog.info(TAG, "onGetUserTypeResult,user type:${result.mUserType}")
        // Any reply marks the request done, even one whose uids do not match, so the type checked
        // afterwards may still be the earlier one.
        isRequestDone = true
        if (result.enabled
            && result.mInfoListUid == mUid
            && result.mAnchorUid == mAnchorUid
        ) {
            mUserType = result.mUserType
        }
    }

    fun onInitUserType(anchorUid: Long) {
        // The anchor is stored even when logged out, so a later onLogin can request the type for
        // it.
        mAnchorUid = anchorUid
        if (!mLoginModule.isLogin) {
            return
        }
        isRequestDone = false
        mUid = mLoginModule.uid
        getUserType(mUid, anchorUid)
        KLog.info(TAG, "onInitUserType,uid:${mUid},anchorUid:${anchorUid}")
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe
    fun onLogin(event: LoginEvent2) {
        // A zero anchor means no room was initialised since start or since the last logout, so
        // there is nothing to request.
        if (mAnchorUid != 0L) {
            onInitUserType(mAnchorUid)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe
    fun onLogout(event: EventLogin.LoginOut) {
        mUid = 0L
        mAnchorUid = 0L
        mUserType = 0
        isRequestDone = false
    }

    fun register() {
        ArkUtils.register(this)
    }

    fun unRegister() {
        ArkUtils.unregister(this)
    }

}
