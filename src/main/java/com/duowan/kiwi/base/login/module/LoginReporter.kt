/*
 * Sends login-related analytics events through the report module. On first access the object
 * resolves the report module and records once whether a user is logged in. Successful logins are
 * classified by login type into several report labels, and any report parameters stored in the
 * login module are merged in and then cleared. The remaining methods send page, security-check and
 * third-party click events, some with the scene or extra arguments packed as JSON under "prop".
 */
package com.duowan.kiwi.base.login.module

import app.core.LoginResult
import app.core.MapUtils
import app.core.ServiceCenter2
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.kiwi.base.login.api.ILoginModule
import com.dallevex.mtp.utils.json.JsonUtils
import com.brisaria.login.LoginInfo
import com.brisaria.login.LoginInfo.LoginType

object LoginReporter {

    const val TAG: String = "LoginReporter"
    const val KEY_SCENE: String = "scene"
    const val KEY_PLATFORM: String = "LoginPlatform"
    const val KEY_WHERE: String = "Where"
    const val KEY_PAGE_TYPE = "PageType"
    const val KEY_TYPE = "Type"
    const val KEY_LOGIN_TYPE = "LoginType"

    /**
     * Resolved once, when the object is first used; it is declared above init so it is already set
     * when the init block reports through it.
     */
    private val mReportModule: IReportModule = ServiceCenter2.getService(IReportModule::class.java)

    /**
     * Runs once per process, on the first access of LoginReporter, so the logged-in status
     * reflects that moment only.
     */
    init {
        val loginInfo = ServiceCenter2.getService(ILoginModule::class.java).getLoginInfo()
        mReportModule.event("Status/LoginUsers", if (loginInfo.isEmpty()) "noLogin" else "Login")
    }

    /**
     * 登录方式对应的上报类型
     */
    private fun getReportLoginType(loginInfo: LoginInfo): String {
        // Maps the login type to a broad category, for example TYPE_QQ, TYPE_WEI_BO and
        // TYPE_WE_CHAT all become "ThirdParty"; any other type is logged and reported as
        // "Unknown".
        val type = loginInfo.loginType
        return if (type == LoginType.TYPE_YY.value) {
            "Password"
        } else if (type == LoginType.TYPE_QQ.value
                || type == LoginType.TYPE_WEI_BO.value
                || type == LoginType.TYPE_WE_CHAT.value) {
            "ThirdParty"
        } else if (type == LoginType.TYPE_MOBILE_QUICK.value) {
            "SimCard"
        } else if (type == LoginType.TYPE_MOBILE.value) {
            "VerificationCode"
        } else {
            KLog.error(TAG, "getReportLoginType,login info:$loginInfo")
            "Unknown"
        }
    }

    private fun getThirdReportLoginType(loginInfo: LoginInfo): String {
        val type = loginInfo.loginType

        // Names the specific third-party platform; a non-third-party type gives "UnknownThird".
        return if (type == LoginType.TYPE_QQ.value) {
            "QQ"
        } else if (type == LoginType.TYPE_WEI_BO.value) {
            "Weibo"
        } else if (type == LoginType.TYPE_WE_CHAT.value) {
            "Wechat"
        } else {
            KLog.error(TAG, "getThirdReportLoginType,login info:$loginInfo")
            "UnknownThird"
        }
    }

    fun eventWithPageType(eid: String, pageTypeValue: String) {
        // Unlike the other senders, the eventWithPageType overloads look the report module up
        // again on every call rather than using mReportModule.
        ServiceCenter2.getService(IReportModule::class.java).eventDelegate(eid)
                .put(KEY_PAGE_TYPE, pageTypeValue)
                .send()
    }

    fun getMReportModule(): IReportModule {
        return mReportModule
    }

    fun onLoginSuccess(success: LoginResult) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onLoginSuccess,from auto login:${success.success},des:${success.message},login info:${success.info}")
        }
        // 自动登录不上报
        if (success.success)   return

        val loginInfo = success.info
        // lastLoginIsCredit picks the history path; otherwise a platform event is sent only for
        // third-party types, so password and phone logins skip this step.
        val isNewUser = loginInfo.lastLoginIsCredit
        if (isNewUser) {
            val reportLoginType = getReportLoginType(loginInfo)
            mReportModule.eventDelegate("Status/NewLoginByHistory/Succeed").put(KEY_LOGIN_TYPE, reportLoginType).send()
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "STATUS_NEWLOGINBYHISTORY_SUCCEED,type: $reportLoginType")
            }
        } else {
            if (LoginInfo.LoginType.isThirdType(loginInfo.loginType)) {
                val thirdReportLoginType = getThirdReportLoginType(loginInfo)
                mReportModule.eventDelegate("Status/NewLoginByThirdParty/Succeed").put(KEY_LOGIN_TYPE, thirdReportLoginType).send()
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "STATUS_NEWLOGINBYHISTORY_SUCCEED,type:$thirdReportLoginType")
                }
            }
        }

        val map = HashMap<String, String>()
        val prevReportParam = ServiceCenter2.getService(ILoginModule::class.java).getReportParam()
        // Report parameters stored in the login module are copied first, so the "method" key below
        // replaces any "method" they hold.
        if (null != prevReportParam) MapUtils.putAll(map, prevReportParam)

        val loginType = loginInfo.loginType

        // For example TYPE_MOBILE_QUICK and TYPE_MOBILE both give "Phone"; any unlisted type
        // passes null to MapUtils.put.
        MapUtils.put(map, "method",
                if (loginType == LoginType.TYPE_MOBILE_QUICK.value || loginType == LoginType.TYPE_MOBILE.value) "Phone"
                else if (loginType == LoginType.TYPE_YY.value) "HuyaID"
                else if (loginType == LoginType.TYPE_QQ.value) "QQ"
                else if (loginType == LoginType.TYPE_WEI_BO.value) "Weibo"
                else if (loginType == LoginType.TYPE_WE_CHAT.value) "Wechat"
                else null)

        mReportModule.eventDelegate("status/newLogin/succeed")
                .put(KEY_LOGIN_TYPE, if (isNewUser) "History" else getReportLoginType(loginInfo))
                .apply { put("prop", JsonUtils.toJson(map)) }
                .send()

        // Clearing the stored parameters keeps a later login success from reusing them.
        ServiceCenter2.getService(ILoginModule::class.java).updateReportParam(null)
    }

    fun reportSecurityCheckPageView(type: String) {
        mReportModule.eventDelegate("PageView/Login/PasswordLogin/SecurityCheck")
                .put(KEY_TYPE, type)
                .send()
    }

    fun reportSecurityCheckSuccess(type: String) {
        mReportModule.eventDelegate("Status/Login/PasswordLogin/SecurityCheck/Succeed")
                .put(KEY_TYPE, type)
                .send()
    }

    fun reportThirdLoginClicked(platform: String, where: String, scene: Int) {
        mReportModule.eventDelegate("Click/Login/ThirdPartyLogin")
                .put(KEY_PLATFORM, platform)
                .put(KEY_WHERE, where)
                .apply {
                    // The scene number is sent as a string inside a JSON object, for example scene
                    // 3 becomes the value "3" under the "scene" key.
                    put("prop", JsonUtils.toJson(HashMap<String, String>().apply {
                        MapUtils.put(this, KEY_SCENE, scene.toString())
                    }))
                }
                .send()
    }

    fun eventWithPageType(eid: String, pageTypeValue: String, args: Map<String, String>?) {
        ServiceCenter2.getService(IReportModule::class.java).eventDelegate(eid)
                .put(KEY_PAGE_TYPE, pageTypeValue)
                .apply { put("prop", JsonUtils.toJson(args)) }
                .send()
    }

    fun eventWithPageType(eid: String, pageTypeValue: String, scene: Int) {
        ServiceCenter2.getService(IReportModule::class.java).eventDelegate(eid)
                .put(KEY_PAGE_TYPE, pageTypeValue)
                .apply {
                    put("prop", JsonUtils.toJson(HashMap<String, String>().apply {
                        MapUtils.put(this, KEY_SCENE, scene.toString())
                    }))
                }
                .send()
    }
}
