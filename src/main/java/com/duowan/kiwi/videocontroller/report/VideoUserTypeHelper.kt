/*
 * Decides whether the logged-in user may delete barrage by asking the report service for the user
 * type of the (uid, anchor) pair and caching the reply, which arrives as an event. The subscriber
 * methods receive results, login and logout only between register and unRegister. Logout clears
 * all state, and login re-requests for the last anchor.
 */
package com.duowan.kiwi.videocontroller.report

import app.core.LoginResult
import app.core.ServiceCenter2
import app.core.GetUserTypeResult
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.barrage.IPubReportModule
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.kiwi.base.login.event.EventLogin
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

/**
 * 用来判断用户是否有删弹幕的权限
 *
 * onInitUserType方法进去后会进行请求
 * 在请求返回前，或者是游客，则返回false
 */
object VideoUserTypeHelper {
    val TAG = "VideoUserTypeHelper"
    var mAnchorUid = 0L
    var mUid = 0L
    internal var isRequestDone = false
    var mUserType = 0

    private val mLoginModule: ILoginModule = ServiceCenter2.getService(ILoginModule::class.java)

    /**
     * Once a reply has arrived, the answer comes only from GetUserTypeResult.isStatusActive on the
     * cached type.
     */
    val isUserHasDeletePermission: Boolean
        get() {
            if (!mLoginModule.isLogin()) {
                return false
            }
            return if (!isRequestDone) {
                false
            } else GetUserTypeResult.isStatusActive(mUserType)
        }


    /**
     * The result is handled on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onGetUserTypeResult(result: GetUserTypeResult) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onGetUserTypeResult,uid:" + result.uid + ",anchor uid:" + result.presenterUid)
        }
        KLog.info(TAG, "onGetUserTypeResult,user type:" + result.userType)

        // The request is marked done even when the reply failed or does not match; mUserType
        // then keeps its old value.
        isRequestDone = true
        // A reply whose uid or anchor differs from the last request, such as one for an earlier
        // anchor, does not change the cached type.
        if (result.success && result.uid == mUid && result.presenterUid == mAnchorUid) {
            mUserType = result.userType
        }
    }

    private fun getUserType(uid: Long, anchorUid: Long) {
        ServiceCenter2.getService(IPubReportModule::class.java).getUserType(uid, anchorUid)
    }

    /**
     * 初始化，去后台请求信息
     */
    fun onInitUserType(anchorUid: Long) {
        // The anchor is stored even when logged out, so that onLogin can send the request later.
        mAnchorUid = anchorUid
        if (!mLoginModule.isLogin()) {
            return
        }
        // Clearing the flag first makes the getter return false until the new reply arrives.
        isRequestDone = false
        mUid = mLoginModule.uid
        getUserType(mUid, anchorUid)
        KLog.info(TAG, "onInitUserType,uid:" + mUid + ",anchorUid:" + anchorUid)
    }

    @Subscribe
    fun onLogin(event: LoginResult) {
        // An anchor of 0 means onInitUserType has not been called since start or the last logout.
        if (mAnchorUid != 0L) {
            onInitUserType(mAnchorUid)
        }
    }

    @Subscribe
    fun onLogout(event: EventLogin.LoginOut) {
        mUid = 0
        mAnchorUid = 0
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
