/*
 * Resolves an interactive component entry or a routing URL into a destination.
 * RouterHelper2.getRouteType picks the branch: a React activity, a mini-app or interactive
 * extension, a native route, a full or floating web page, a deeplink, or a third-party app.
 * Entries that carry sExtUuid skip URL routing and open or embed the extension directly. The click
 * handlers first check the needVerified flag against the verification state and read stat and
 * detail fields from the sExtContent JSON, then dispatch the URL and report ROUTER_SUCCESS or
 * ROUTER_FAIL with a map of uri, from and type. The only state the calls share is the lazily
 * created Gson.
 */
package com.dallevex.live.interact.helper

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.duowan.HUYA.PresenterFunctionEntry
import com.duowan.MidExtQuery.ExtMain
import com.duowan.ark.ArkValue
import app.core.ToastUtil3
import com.duowan.auk.util.L
import com.duowan.kiwi.ui.widget.KiwiAlert
import com.duowan.live.webview.api.IWebViewService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallevex.ciku.apm.function.Func
import com.dallevex.live.dynamicres.api.IDynamicResInterceptor
import com.dallevex.live.dynamicres.api.InterceptorCallback
import com.dallevex.live.hyext.api.IReactService
import com.dallevex.live.interact.game.api.bean.ComponentInfo
import com.dallevex.live.interact.view.InteractPageFragment
import com.dallevex.live.router.RouterCode
import com.dallevex.live.webview.api.SubWebviewApi
import com.dallevex.mtp.utils.StringUtils

import app.core.ConfigFlag
import app.core.LiveConfigManager
import app.core.LoginUrlUtil
import app.core.MapUtils2
import app.core.RouterHelper2
import app.core.ServiceCenter
import app.core.StatReporter2
import app.core.UriUtil2
import app.core.UrlParamUtils
import app.core.WebProperties
import app.core.WebUrlConfig

/**
 * Every routing call looks up its service from ServiceCenter when it runs, so an unregistered
 * service shows up as a skipped step or a failure report rather than an error when the helper is
 * built.
 */
class InteractJumpHelper{
    companion object {
        const val TAG = "InteractJumpHelper"
    }

    /**
     * Public as a JVM field so callers can supply their own instance; getGson only creates one
     * when this is still null.
     */
    @JvmField
    var gson: Gson? = null

    /**
     * Shows a dialog asking for verification; the message resource is chosen by the caller and the
     * buttons are fixed.
     */
    private fun certificationAlert(context: Context, @StringRes message: Int) {
        val ad = KiwiAlert.Builder(context)
        ad.setMessage(message)
        ad.setNegativeButton(R.string.cancel)
        ad.setPositiveButton(R.string.certification_now)
        // With cancel-on-outside-touch and back disabled, the dialog is left only through one of
        // its two buttons.
        ad.setCancelable(false)
        // Only the positive button has an action; a negative click matches no branch here.
        ad.setOnClickListener { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    val dynamicResInterceptor = ServiceCenter.getInstance().getService(
                        IDynamicResInterceptor::class.java)
                    // The auth flow runs through the dynamic-resource interceptor, and the verify
                    // page opens only when its callback reports true.
                    dynamicResInterceptor?.goToAuth(object : InterceptorCallback<Boolean>{
                        override fun onCallback(t: Boolean) {
                            if (t) {
                                openVerify(context)
                            }
                        }
                    }, context)
                        ?: openVerify(context)
                }
            }
        }
        ad.show()
    }

    /**
     * Builds the Gson on first use and hands back the same instance afterwards, so repeated
     * sExtContent parses share one object.
     */
    private fun getGson(): Gson? {
        if (gson == null) {
            gson = Gson()
        }
        return gson
    }

    /**
     * Opens the configured verification URL in a full web view activity; nothing happens when the
     * web view service is missing.
     */
    fun openVerify(context: Context) {
        val service =
            ServiceCenter.getInstance().getService(IWebViewService::class.java)
        service?.openWebViewActivity(context, WebUrlConfig.verifyUrlProperty.get(), R.string.btn_verification)
    }

    /**
     * Builds an embeddable fragment for a component instead of navigating to it. Entries with
     * sExtUuid are looked up as extensions directly. Otherwise sUrl is routed: MiniApp takes its
     * extuuid query parameter and Web embeds the URL itself. Any path returns null when the
     * activity is null or finishing, or when nothing can be resolved.
     */
    fun getComponentInfoView(data: ComponentInfo, activity: FragmentActivity?): Fragment? {
        if (data.sExtUuid.isNullOrEmpty()) {
            if (data.sUrl.isNullOrEmpty()) {
                L.error(TAG, "surl can't be emtpy")
                return null
            }
            L.info(TAG, "url= ${data.sUrl}, sExtContent= ${data.sExtContent}")

            when (RouterHelper2.getRouteType(data.sUrl)) {
                "MiniApp" -> {
                    if (activity == null || activity.isFinishing) {
                        return null
                    }
                    val reactService = ServiceCenter.getInstance().getService(IReactService::class.java)
                    // When the react service is missing this block is skipped and control reaches
                    // the final return null.
                    reactService?.let { reactService ->
                        var extMain: ExtMain? = null
                        val uri = Uri.parse(data.sUrl)
                        val uuid = UriUtil2.getQueryParameter(uri, "extuuid", "")
                        // While streaming, the live extension info is tried first and the global
                        // manager is the fallback; when not streaming, only the global manager is
                        // consulted.
                        extMain = if (LiveConfigManager.getInstance().isStreaming) {
                            reactService.getExtInfo(uuid) ?: reactService.globalExtManager.getExtMain(uuid)
                        } else {
                            reactService.globalExtManager.getExtMain(uuid)
                        }
                        if (extMain == null) {
                            return null
                        } else {
                            L.info(TAG, "getComponentInfoView:openHYExt")
                            return InteractPageFragment(extMain)
                        }
                    }
                }
                "Web" -> {
                    if (activity == null || activity.isFinishing) {
                        return null
                    }
                    return InteractPageFragment(data.sUrl)
                }
            }

            // Route types other than MiniApp and Web, such as RN or Native, produce no fragment.
            return null
        } else {
            if (activity == null || activity.isFinishing) {
                return null
            }
            val reactService = ServiceCenter.getInstance().getService(IReactService::class.java)
            // Same streaming-first lookup as the MiniApp branch, keyed by sExtUuid instead of a
            // query parameter.
            val extMain = if (LiveConfigManager.getInstance().isStreaming) {
                reactService.getExtInfo(data.sExtUuid)
                    ?: reactService.globalExtManager.getExtMain(data.sExtUuid)
            } else {
                reactService.globalExtManager.getExtMain(data.sExtUuid)
            }
            extMain?.let {
                return InteractPageFragment(it)
            } ?: return null
        }
    }

    /**
     * Routes a bare URL with no page title and no detail title or URL.
     */
    fun jumpUrl(url: String, from: String, activity: Activity?) {
        jumpUrl(url, from, activity, null, null, null)
    }

    /**
     * Because activity is typed Activity? here, this call resolves to the Activity overload, which
     * delegates to jumpUrl.
     */
    fun onComponentInfoClick(data: PresenterFunctionEntry, from: String, activity: Activity?) {
        onComponentInfoClick(ComponentInfo(100, data), from, activity)
    }

    /**
     * The web dialog needs a FragmentActivity; a null or plain Activity is ignored without any log
     * or report.
     */
    fun openFloatWeb(url: String, activity: Activity?) {
        if (activity is FragmentActivity) {
            val webService = ServiceCenter.getInstance().getService(IWebViewService::class.java)
            webService.openWebViewDialog(activity, url)
        }
    }

    /**
     * Dispatches on the route type and reports the outcome. isSucc starts true, and each failing
     * branch clears it and sends ROUTER_FAIL itself, so the closing check never reports twice.
     * Early returns taken for a null or finishing activity leave before any report. For example, a
     * Web URL with a live activity ends in one ROUTER_SUCCESS report carrying uri, from and type.
     */
    fun jumpUrl(url: String, from: String, activity: Activity?, sTitle:String?, detailTitle: String?, detailUrl:String?) {
        var isSucc = true
        val params = HashMap<String, Any>()
        MapUtils2.put(params, "uri", url)
        MapUtils2.put(params, "from", from)
        val type = RouterHelper2.getRouteType(url)
        MapUtils2.put(params, "type", type)

        if ("RN" == type) {
            val reactService = ServiceCenter.getInstance().getService(IReactService::class.java)
            if (reactService == null) {
                isSucc = false
                Func.report(RouterCode.Code.ROUTER_FAIL, params)
                L.info(TAG, "onComponentInfoClick.TYPE_RN:ROUTER_FAIL")
            } else {
                // With no activity, the application context ArkValue.gContext starts the React
                // activity instead.
                reactService.openReactActivity(activity ?: ArkValue.gContext, url)
                L.info(TAG, "onComponentInfoClick:openReactActivity")
            }
        } else if ("MiniApp" == type) {
            if (activity == null || activity.isFinishing) {
                return
            }
            val reactService = ServiceCenter.getInstance().getService(IReactService::class.java)
            // Opening the extension needs a fragment manager; with a plain Activity nothing opens,
            // yet isSucc stays true and success is still reported.
            if (activity is FragmentActivity) {
                reactService.openHYExt(url, activity.supportFragmentManager, params)
            }
            L.info(TAG, "onComponentInfoClick:openHYExt")
        } else if("interactive" == type){
            if (activity == null || activity.isFinishing) {
                return
            }
            val reactService = ServiceCenter.getInstance().getService(IReactService::class.java)
            if (activity is FragmentActivity) {
                // The URL's query parameters are merged into params before the call, so for
                // "...?a=1&b=2" both the extension and the later success report receive a and b
                // alongside uri, from and type.
                MapUtils2.putAll(params, UrlParamUtils.resolveParamsFromUrl(url))
                reactService.openHYInteractive(url, activity.supportFragmentManager, params)
            }
            L.info(TAG, "jumpUrl TYPE_INTERACTIVE:" + url)
        } else {
            if ("Native" == type) {
                // The native route is started, then isSucc is cleared after the debug log, so the
                // closing block sends no ROUTER_SUCCESS report for native routes.
                RouterHelper2.startWithType(activity ?: ArkValue.gContext, url, from, type)
                L.debug(TAG, "ROUTER_SUCCESS:${params}")
                isSucc = false
            } else if ("Web" == type) {
                if (activity == null || activity.isFinishing) {
                    return
                }
                val uri = Uri.parse(url)
                var needLogin = when {
                    UriUtil2.getQueryParameter(uri, "needLogin", null) == null -> url.contains(
                        "needLogin=1")
                    else -> UriUtil2.getQueryParameter(uri, "needLogin", "") == "1"
                }
                //H5自定义是否使用弹窗
                var isFloatweb = when {
                    UriUtil2.getQueryParameter(uri, "floatweb", null) == null -> url.contains(
                        "floatweb=1")
                    else -> UriUtil2.getQueryParameter(uri, "floatweb", "") == "1"
                }

                // The floating dialog is used only for floatweb URLs with a FragmentActivity. When
                // login is needed but no web view cookie is set yet, the URL is first wrapped by
                // LoginUrlUtil.buildJumpUrl.
                if (isFloatweb && activity is FragmentActivity) {
                    var webUrl = url
                    if (needLogin
                            && !SubWebviewApi.isCookieSet()) {
                        //webview cookie未设置时，使用登录跳转地址
                        webUrl = LoginUrlUtil.buildJumpUrl(url)
                    }
                    openFloatWeb(webUrl, activity)
                } else {
                    // Also reached for floatweb URLs opened from a plain Activity, which then get
                    // a full web view activity instead of a dialog.
                    L.info(TAG, "openWebViewActivity floatweb $isFloatweb,activity ${activity::class.java.simpleName}")
                    val webService = ServiceCenter.getInstance().getService(IWebViewService::class.java)
                    // True exactly when the caller passed no title, as with the three-argument
                    // jumpUrl overload.
                    var islgnJump = sTitle.isNullOrEmpty()
                    webService.openWebViewActivity(
                        activity,
                        url,
                        sTitle,
                        WebProperties.enableLgnJump.get(),
                        null,
                        detailTitle,
                        detailUrl,
                        needLogin,
                        islgnJump
                    )
                }

            } else  if ("deeplink" == type) {
                // The real target comes from the deeplink query parameter. When it is null or
                // empty nothing is started, and isSucc stays true.
                val uri = Uri.parse(url)
                val deeplink = UriUtil2.getQueryParameter(uri, "deeplink", null)
                if (!StringUtils.isNullOrEmpty(deeplink)) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // When no installed app resolves the intent, a toast is shown and the method
                    // returns before any router report.
                    if (!RouterHelper2.isIntentResolvable(intent, activity)) {
                        ToastUtil3.show("未安装该应用，无法跳转")
                        return
                    }
                    // The safe call means a null activity starts nothing, even after the
                    // resolvability check.
                    activity?.startActivity(intent)
                }
            } else if ("ThirdApp" == type) {
                if (activity == null || activity.isFinishing) {
                    return
                }

                // For ThirdApp the URL itself is the intent data, checked against installed apps
                // with PackageManager.queryIntentActivities before starting.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                val pm: PackageManager = activity.packageManager
                val list = pm.queryIntentActivities(intent, 0)
                // 验证是否已经安装可以解析此scheme的应用
                if (list.isEmpty()) {
                    ToastUtil3.show("应用没有安装，无法跳转")
                    isSucc = false
                    Func.report(RouterCode.Code.ROUTER_FAIL, params)
                } else {
                    activity.startActivity(intent)
                }
            } else {
                // Any route type that no branch handles counts as a failure.
                isSucc = false
                Func.report(RouterCode.Code.ROUTER_FAIL, params)
                L.info(TAG, "ROUTER_FAIL:$params")
            }
        }

        if (isSucc) {
            L.debug(TAG, "ROUTER_SUCCESS:${params}")
            Func.report(RouterCode.Code.ROUTER_SUCCESS, params)
        }
    }

    /**
     * FragmentActivity overload, chosen at compile time when the argument is typed
     * FragmentActivity. It runs the same verification and sExtContent steps as the Activity
     * overload but dispatches inline with its own map. It has no interactive or deeplink branch,
     * so those route types fall to the final else and report ROUTER_FAIL.
     */
    fun onComponentInfoClick(data: ComponentInfo, from: String, activity: FragmentActivity?){
        if (data.sExtUuid.isNullOrEmpty()) {
            if (data.sUrl.isNullOrEmpty()) {
                L.error(TAG, "surl can't be emtpy")
                return
            }
            L.info(TAG, "url= ${data.sUrl}, sExtContent= ${data.sExtContent}")

            var isSucc = true
            var detailTitle = ""
            var detailUrl = ""
            val map = HashMap<String, Any>()
            MapUtils2.put(map, "uri", data.sUrl)
            MapUtils2.put(map, "from", from)
            val uri = Uri.parse(data.sUrl)
            val verifyFlag = UriUtil2.getQueryParameter(uri, "needVerified", null)
            // Entries flagged needVerified=1 for a user whose verifyState is false stop here
            // without any router report; the dialog appears only if the activity can still show
            // it.
            if (!verifyFlag.isNullOrEmpty() && verifyFlag == "1"
                    && !ConfigFlag.verifyState.get()) {
                if (activity != null && !activity.isFinishing) {
                    certificationAlert(activity, R.string.im_need_certified)
                }
                return
            }
            // For example, sExtContent {"event":"e","label":"l","detailUrl":"u"} fires stat event
            // ("e","l"), sets detailUrl to "u" and leaves detailTitle as "". A stat event is sent
            // only when both event and label keys are present.
            if (!data.sExtContent.isNullOrEmpty()) {
                try {
                    var detailInfoMap: Map<String, String>? = null
                    if (getGson() != null) {
                        detailInfoMap = getGson()!!.fromJson(
                            data.sExtContent,
                            object : TypeToken<Map<String, String>>() {}.type
                        )
                    }
                    detailInfoMap?.let {
                        if (MapUtils2.containsKey(it, "label", false)
                                && MapUtils2.containsKey(it, "event", false)) {
                            StatReporter2.event(
                                MapUtils2.get(it, "event", ""),
                                MapUtils2.get(it, "label", "")
                            )
                        }
                        detailUrl = MapUtils2.get(it, "detailUrl", "")
                        detailTitle = MapUtils2.get(it, "detailTitle", "")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val router: String = RouterHelper2.getRouteType(data.sUrl)
            MapUtils2.put(map, "type", router)

            if ("RN" == router) {
                val reactService = ServiceCenter.getInstance().getService(IReactService::class.java)
                if (reactService == null) {
                    isSucc = false
                    Func.report(
                        RouterCode.Code.ROUTER_FAIL, map)
                    L.info(TAG, "onComponentInfoClick.TYPE_RN:ROUTER_FAIL")
                } else {
                    reactService.openReactActivity(activity
                        ?: ArkValue.gContext, data.sUrl)
                    L.info(TAG, "onComponentInfoClick:openReactActivity")
                }
            } else if ("MiniApp" == router) {
                if (activity == null || activity.isFinishing) {
                    return
                }
                val reactService = ServiceCenter.getInstance().getService(IReactService::class.java)
                // No FragmentActivity check is needed here because the parameter type already
                // guarantees a fragment manager.
                reactService.openHYExt(data.sUrl, activity.supportFragmentManager, map)
                L.info(TAG, "onComponentInfoClick:openHYExt")
            } else if ("Native" == router) {
                RouterHelper2.startWithType(
                    activity ?: ArkValue.gContext, data.sUrl, from, router)
                L.debug(TAG, "ROUTER_SUCCESS:${map}")
                // As in jumpUrl, native routes clear isSucc, so no success report is sent.
                isSucc = false
            } else if ("Web" == router) {
                if (activity == null || activity.isFinishing) {
                    return
                }
                var needLogin = when {
                    UriUtil2.getQueryParameter(uri, "needLogin", null) == null -> data.sUrl.contains(
                        "needLogin=1")
                    else -> UriUtil2.getQueryParameter(uri, "needLogin", "") == "1"
                }

                //H5自定义是否使用弹窗
                var isFloatweb = when {
                    UriUtil2.getQueryParameter(uri, "floatweb", null) == null -> data.sUrl.contains(
                        "floatweb=1")
                    else -> UriUtil2.getQueryParameter(uri, "floatweb", "") == "1"
                }

                // Unlike jumpUrl, floatweb alone selects the dialog, since openFloatWeb's
                // FragmentActivity check always passes for this parameter type.
                if (isFloatweb ) {
                    var webUrl = data.sUrl
                    if (needLogin
                            && !SubWebviewApi.isCookieSet()) {
                        //webview cookie未设置时，使用登录跳转地址
                        webUrl = LoginUrlUtil.buildJumpUrl(data.sUrl)
                    }
                    openFloatWeb(webUrl, activity)
                } else {
                    L.info(TAG, "openWebViewActivity")
                    val webService = ServiceCenter.getInstance().getService(IWebViewService::class.java)
                    var islgnJump = data.sTitle.isNullOrEmpty()
                    webService.openWebViewActivity(
                        activity,
                        data.sUrl,
                        data.sTitle,
                        WebProperties.enableLgnJump.get(),
                        null,
                        detailTitle,
                        detailUrl,
                        needLogin,
                        islgnJump
                    )
                }
            } else if ("ThirdApp" == router) {
                if (activity == null || activity.isFinishing) {
                    return
                }

                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data.sUrl))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                val pm: PackageManager = activity.packageManager
                val list = pm.queryIntentActivities(intent, 0)
                // 验证是否已经安装可以解析此scheme的应用
                if (list.isEmpty()) {
                    ToastUtil3.show("应用没有安装，无法跳转")
                    isSucc = false
                    Func.report(
                        RouterCode.Code.ROUTER_FAIL, map)
                } else {
                    activity.startActivity(intent)
                }
            } else {
                isSucc = false
                Func.report(
                    RouterCode.Code.ROUTER_FAIL, map)
                L.info(TAG, "ROUTER_FAIL:$map")
            }
            if (isSucc) {
                L.debug(TAG, "ROUTER_SUCCESS:${map}")
                Func.report(
                    RouterCode.Code.ROUTER_SUCCESS, map)
            }
        } else {
            // Extension entries open by sExtUuid without building a router map, so this path sends
            // no success or failure report.
            if (activity == null || activity.isFinishing) {
                return
            }
            val reactService = ServiceCenter.getInstance().getService(IReactService::class.java)
            reactService?.openHYExt(data.sExtUuid, activity.supportFragmentManager)
        }
    }

    /**
     * Activity overload: runs the verification gate and sExtContent parsing, then hands sUrl,
     * title and detail values to jumpUrl, which does the routing and reporting, including the
     * interactive and deeplink types.
     */
    fun onComponentInfoClick(data: ComponentInfo, from: String, activity: Activity?) {
        if (data.sExtUuid.isNullOrEmpty()) {
            if (data.sUrl.isNullOrEmpty()) {
                L.error(TAG, "surl can't be emtpy")
                return
            }
            val uri = Uri.parse(data.sUrl)
            var detailTitle = ""
            var detailUrl = ""
            val verifyFlag = UriUtil2.getQueryParameter(uri, "needVerified", null)
            if (!verifyFlag.isNullOrEmpty() && verifyFlag == "1"
                    && !ConfigFlag.verifyState.get()) {
                if (activity != null && !activity.isFinishing) {
                    certificationAlert(activity, R.string.im_need_certified)
                }
                return
            }
            if (!data.sExtContent.isNullOrEmpty()) {
                try {
                    var detailInfoMap: Map<String, String>? = null
                    if (getGson() != null) {
                        detailInfoMap = getGson()!!.fromJson(
                            data.sExtContent,
                            object : TypeToken<Map<String, String>>() {}.type
                        )
                    }
                    detailInfoMap?.let {
                        if (MapUtils2.containsKey(it, "label", false)
                                && MapUtils2.containsKey(it, "event", false)) {
                            StatReporter2.event(
                                MapUtils2.get(it, "event", ""),
                                MapUtils2.get(it, "label", "")
                            )
                        }
                        detailUrl = MapUtils2.get(it, "detailUrl", "")
                        detailTitle = MapUtils2.get(it, "detailTitle", "")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            L.info(TAG, "url= ${data.sUrl}, sExtContent= ${data.sExtContent}")
            jumpUrl(data.sUrl, from, activity, data.sTitle, detailTitle, detailUrl)
        } else {
            if (activity != null && !activity.isFinishing) {
                val reactService = ServiceCenter.getInstance().getService(IReactService::class.java)
                // Extension entries open only from a FragmentActivity with the react service
                // present; otherwise the click does nothing.
                if (activity is FragmentActivity && reactService != null) {
                    reactService.openHYExt(data.sExtUuid, activity.supportFragmentManager)
                }
            }
        }
    }
}
