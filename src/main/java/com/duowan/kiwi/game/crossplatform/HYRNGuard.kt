/*
 * Exposes guard calls to React Native JavaScript: a synchronous guard resource path lookup, a
 * renewal page that first asks for login, and a user card popup. Each call gets its service from
 * ServiceCenter2 when it runs, and every asynchronous path resolves or rejects its promise before
 * returning.
 */
package com.duowan.kiwi.game.crossplatform

import androidx.fragment.app.FragmentActivity

import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.noble.api.INobleInfo
import com.duowan.kiwi.usercard.api.IUserCardComponent
import com.duowan.kiwi.userinfo.base.api.usererinfo.IGuardInfo
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap

import app.core.KRouterCore
import app.core.ParseUtil2
import app.core.ServiceCenter2

class HYRNGuard(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {
    /**
     * React Native registers the module under this string, so JavaScript must use the same name.
     */
    override fun getName(): String {
        return REACT_CLASS
    }

    /**
     * Blocking synchronous, so the JavaScript caller gets the path as a plain return value instead
     * of through a promise.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    fun getGuardResourcePath(params: ReadableMap?): String? {
        KLog.info(TAG, "getGuardResourcePath, params=$params")

        // A null map or a missing resourceName yields an empty string, not null.
        params ?: return ""

        val resourceName = params.getString("resourceName") ?: return ""

        return ServiceCenter2.getService(INobleInfo::class.java).getGuardResPath(resourceName)
    }

    @ReactMethod
    fun showGuardRenewWebView(promise: Promise?) {
        // The login alert is shown only when nobody is logged in and the current activity is a
        // FragmentActivity; a logged-out user in any other activity falls through to the renewal
        // page.
        if (!ServiceCenter2.getService(ILoginComponent::class.java).loginModule.isLogin && currentActivity is FragmentActivity) {
            ServiceCenter2.getService(ILoginUI::class.java).apply {
                loginAlert(currentActivity as FragmentActivity, R.string.login_alert_fans, "")
            }
            promise?.resolve(null)
            return
        }

        // The promise is resolved on both paths.
        KRouterCore.builderFromString(ServiceCenter2.getService(IGuardInfo::class.java)?.getGuardH5UrlInLive()).start(BaseApp.gContext)
        promise?.resolve(null)
    }

    @ReactMethod
    fun showUserCard(params: ReadableMap?, promise: Promise?) {
        KLog.info(TAG, "showUserCard, params=$params")
        params ?: run {
            promise?.reject("INVALID_PARAMS", "params is null")
            return
        }

        val nickName = params.getString("nickName")
        val avatarUrl = params.getString("avatarUrl")
        val isRobot = params.getString("isRobot")
        val robotName = params.getString("robotName")
        val identityDesc = params.getString("identityDesc")
        // A missing or non-numeric uid parses to the -1 default, so "abc" becomes -1 and is
        // rejected below.
        val uid: Long = ParseUtil2.parseLong(params.getString("uid"), -1L)

        if (uid == -1L) {
            promise?.reject("INVALID_PARAMS", "uid is missing or invalid")
            return
        }

        // The guardian dialog needs isRobot exactly "1" plus a non-empty robotName and
        // identityDesc; isRobot "1" with an empty robotName falls back to the normal user card.
        if (!isRobot.isNullOrEmpty() && isRobot == "1" && !robotName.isNullOrEmpty() && !identityDesc.isNullOrEmpty()) {
            ServiceCenter2.getService(IUserCardComponent::class.java)?.userCardUI?.showGuardianDialog(
                ArkValue.getCurrentActiveActivity(),
                uid,
                avatarUrl,
                robotName,
                identityDesc
            )
        } else {
            ServiceCenter2.getService(IUserCardComponent::class.java)?.userCardUI?.showUserCard(
                ArkValue.getCurrentActiveActivity(),
                uid,
                217
            )
        }
        // Resolves even when the service or its userCardUI is null and nothing was shown.
        promise?.resolve(null)
    }

    companion object {
        const val TAG = "HYRNGuard"

        const val REACT_CLASS = "HYRNGuard"
    }
}
