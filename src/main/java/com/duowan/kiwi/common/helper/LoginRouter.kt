/*
 * Opens login-related screens. An activity or a fragment can open the login page through the
 * KRouterCore route "login/newLoginPage", and the fragment form waits for a result. The
 * password-recovery and SMS-appeal pages open in the web view through WebNavigator.
 */
package com.duowan.kiwi.common.helper

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder
import app.core.KRouterCore
import app.core.ServiceCenter2
import app.core.UrlDetectListener
import app.core.WebNavigator

object LoginRouter {
    const val TAG = "LoginRouter"
    @JvmStatic
    fun findLoginPwd(context: Context, authStatus: Int) {
        // The recovery URL comes from the login module of ILoginComponent; WebNavigator gets true
        // as its flag only when authStatus is 1 and false for any other value.
        val url = ServiceCenter2.getService(ILoginComponent::class.java).getLoginModule().h5UrlFindPassword
        WebNavigator.openWebNoCache(context, url, authStatus == 1)
    }
    /**
     * Turns the optional privacy choice into an int extra: true gives 1, false gives 0 and null
     * gives -1.
     */
    private fun getPrivacyStatus(privacyStatus:Boolean?) = when(privacyStatus){
        true -> 1
        false -> 0
        else -> -1
    }

    @JvmOverloads
    fun toLoginPage(activity: Activity?, pageNum: Int = 0, privacyStatus:Boolean? = null,source:String? = "") {
        KRouterCore.builderFromString("login/newLoginPage")
            .withInt("intent_key_page_num", pageNum)
            .withString("source", source)
            .withInt("intent_key_privacy_status", getPrivacyStatus(privacyStatus))
            .navigate(activity)
    }

    fun toSmsNotReceivePage(activity: Activity, authStatus: Int) {
        // The appeal page host depends on ArkValue.isTestEnv, and the page opens with its share
        // and refresh buttons hidden.
        val url = if (ArkValue.isTestEnv()) {
            "http://aq-test.appeal.example/m/appeal/appeal.html"
        } else {
            "https://aq.appeal.example/m/appeal/appeal.html"
        }

        WebNavigator.openUrlWithBundle(activity, url, HYWebRouterParamBuilder().showShareButton(false).showRefreshButton(false).build())
    }

    fun toLoginPage(fragment: Fragment, pageNum: Int = 0, requestCode: Int = 0) {
        KRouterCore.builderFromString("login/newLoginPage")
                .withInt("intent_key_page_num", pageNum)
                .navigateForResult(fragment,requestCode,object :UrlDetectListener{
                    // A found route is logged only in debuggable builds, but errors are always
                    // logged.
                    override fun onFoundUrl() {
                        if(ArkValue.debuggable()){
                            KLog.debug(TAG,"onFoundUrl")
                        }
                    }

                    override fun onError() {
                        KLog.error(TAG,"onError")
                    }
                })
    }
}
