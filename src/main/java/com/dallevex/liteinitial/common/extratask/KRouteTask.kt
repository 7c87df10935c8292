/*
 * Sets up the KRouter core at startup with a serialization service, a logger, two interceptors and
 * a handler for unhandled routes, then calls init4 with the app context.
 * HtmlStringDecodeInterceptor, added first, passes uris holding "&amp;" through
 * UriHelper.unescapeAmp. SpringBoardInterceptor lets in-app links through and rewrites the rest:
 * it converts them to a hyaction uri, escapes '#' in values, records the hyaction and that uri on
 * the builder, lowercases keys and the hyaction value, and fills in title_base, from_push and
 * traceid. Both interceptors return false on every path, and RouterGlobalErrorCallback opens
 * unhandled http links in a web page or shows a toast.
 */
package com.dallevex.liteinitial.common.extratask

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import app.core.KRouterCore
import app.core.RouterInterceptor
import app.core.RouterTools
import app.core.SpringBoardCompat
import app.core.UnhandledErrorListener
import app.core.UriHelper
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.common.helper.RouterHelper
import com.dallevex.liteinitial.core.BaseTask
import com.dallevex.mtp.utils.FP
import com.draviria.krouter.ILogger
import com.draviria.krouter.KRBuilder
import java.util.Locale

class KRouteTask : BaseTask("KROUTE_TASK") {
    override fun run(name: String?) {
        val kRouterCore = KRouterCore.getInstance()
        kRouterCore.setSerializationService(RouterTools.getSerializationService())
        kRouterCore.setLogger(RouterLogger())
        kRouterCore.addInterceptor(HtmlStringDecodeInterceptor())
        kRouterCore.addInterceptor(SpringBoardInterceptor())
        kRouterCore.setUnhandleListener(RouterGlobalErrorCallback())

        kRouterCore.setLogLevel(1)
        kRouterCore.init4(BaseApp.gContext)
    }

    /**
     * Rewrites "&amp;" in the route uri via UriHelper.unescapeAmp; it always returns false.
     */
    class HtmlStringDecodeInterceptor : RouterInterceptor {
        override fun onIntercepting(context: Context, builder: KRBuilder): Boolean {
            val url = (builder.uri ?: Uri.EMPTY).toString()
            // Only uris holding "&amp;" are reparsed; the rest stay as they are.
            if (url.contains("&amp;")) {
                val newUrl = UriHelper.unescapeAmp(url)
                builder.uri = android.net.Uri.parse(newUrl)
            }
            return false
        }
    }

    class SpringBoardInterceptor : RouterInterceptor {
        companion object {
            const val TAG = "SpringBoardInterceptor"
            /**
             * A query key whose value "1" marks a uri for doReportHyActionToServer; it is checked
             * both on the outer uri and inside the url value of an http or https hyaction.
             */
            const val REPORT_RT_SERVER = "reportrtserver"
        }

        /**
         * Rebuilds the uri from its scheme, authority, path and query, so any fragment is dropped,
         * and lowercases each key. A repeated key keeps only its first value, because the names
         * come from a set and getQueryParameter returns the first match. Existing title_base,
         * from_push and traceid entries whose value is empty or "null" take the passed values, and
         * missing ones are appended after the rest. For example, ?title_base=null&x=1 with title
         * "A", fromPush false and traceId "t" becomes ?title_base=A&x=1&from_push=false&traceid=t.
         */
        private fun appendTitleAndPushParams(
            uri: Uri?,
            title: String,
            fromPush: Boolean,
            traceId: String?
        ): Uri {
            if (null == uri) {
                return Uri.EMPTY
            }

            var needTitle = true
            var needPush = true
            var needTraceid = true
            var needReportServer = false
            var uriTmp: Uri = uri
            val st = System.currentTimeMillis()
            val queryParams = uri.queryParameterNames
            val newBuilder = Uri.Builder()
            newBuilder.scheme(uri.scheme).authority(uri.authority).path(uri.path)
            // This becomes true once a hyaction key reading http or https has been seen, so a url
            // key is inspected only if it comes after hyaction in the iteration.
            var needReport = false
            for (key in queryParams) {
                try {
                    if (key == "hyaction") {
                        needReport =
                            uri.getQueryParameter("hyaction") == "http" || uri.getQueryParameter("hyaction") == "https"
                    }
                    if (needReport && "url" == key) {
                        val url = uri.getQueryParameter(key)
                        // The url value is already decoded by getQueryParameter, and its own
                        // reportrtserver=1 sends that inner uri to the report.
                        val reportUri =
                            Uri.parse(url)
                        // When the inner uri asks for the report, that inner uri, not the outer
                        // one, is the one reported after the loop.
                        if (null != reportUri.getQueryParameter(REPORT_RT_SERVER) && reportUri.getQueryParameter(
                                REPORT_RT_SERVER
                            ) == "1"
                        ) {
                            needReportServer = true
                            uriTmp = reportUri
                        }
                    }
                } catch (e: IllegalArgumentException) {
                    // Only this exception is caught; it is logged and the key is still copied
                    // below.
                    KLog.error(TAG, e)
                }

                if (REPORT_RT_SERVER == key && uri.getQueryParameter(REPORT_RT_SERVER) == "1") {
                    needReportServer = true
                }

                var newValue = uri.getQueryParameter(key)
                if (key == "title_base") {
                    needTitle = false
                    if (FP.empty(newValue) || "null" == newValue) {
                        newValue = title
                    }
                }
                if (key == "from_push") {
                    needPush = false
                    if (FP.empty(newValue) || "null" == newValue) {
                        newValue = fromPush.toString()
                    }
                }
                if (key == "traceid") {
                    needTraceid = false
                    if (FP.empty(newValue) || "null" == newValue) {
                        newValue = traceId
                    }
                }
                newBuilder.appendQueryParameter(key.lowercase(Locale.getDefault()), newValue)
            }

            if (needPush) {
                newBuilder.appendQueryParameter("from_push", fromPush.toString())
            }
            if (needTitle) {
                newBuilder.appendQueryParameter("title_base", title)
            }
            if (needTraceid) {
                newBuilder.appendQueryParameter("traceid", traceId)
            }
            if (needReportServer) {
                doReportHyActionToServer(uriTmp)
            }
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "appendTitleAndPushParams  %s", System.currentTimeMillis() - st)
            }
            return newBuilder.build()
        }

        /**
         * Rewrites the uri with SpringBoardCompat's push rule when fromPush is set, and with its
         * banner rule otherwise, then feeds the result back into convertUriToHyActionUri. The two
         * methods keep recursing until a result is schemeless (Uri.EMPTY) or is http or https with
         * a hyaction.
         */
        private fun convertUnOfficialUri(
            uri: Uri,
            fromPush: Boolean,
            title: String,
            traceId: String?
        ): Uri {
            KLog.info(TAG, "need convertLine uri %s", uri.toString())
            val hyActionUri: Uri = if (fromPush) {
                SpringBoardCompat.convertPushUri(uri)
            } else {
                SpringBoardCompat.convertBannerUri(uri)
            }
            return convertUriToHyActionUri(hyActionUri, fromPush, title, traceId)
        }

        private fun convertUriToHyActionUri(
            needConvert: Uri,
            fromPush: Boolean,
            title: String,
            traceId: String?
        ): Uri {
            var convertUri = needConvert
            KLog.info(TAG, "convertUriToHyActionUri : $convertUri")
            reportThirdAppStart(convertUri)
            var isHttp: Boolean
            var scheme = convertUri.scheme
            if (FP.empty(scheme)) {
                //没有scheme，先补齐scheme再转换
                val result = convertUri.toString()
                convertUri = if (result.startsWith("www")) {
                    Uri.parse("http://$result")
                } else {
                    Uri.parse(result)
                }
                scheme = convertUri.scheme
            }
            if (!FP.empty(scheme)) {
                isHttp = scheme == "http" || scheme == "https"
            } else {
                KLog.info(
                    TAG,
                    "error uri without scheme : $convertUri convert to Uri.EMPTY"
                )
                return Uri.EMPTY
            }

            // http or https uris that already carry a hyaction are returned unchanged; every other
            // uri is converted.
            if (isHttp) {
                val hyAction = getHyActionFromUri(convertUri)
                //是http，没有hyaction时才转换
                if (FP.empty(hyAction)) {
                    convertUri = convertUnOfficialUri(convertUri, fromPush, title, traceId)
                }
            } else {
                //其他非http链接
                convertUri = convertUnOfficialUri(convertUri, fromPush, title, traceId)
            }
            return convertUri
        }

        private fun reportThirdAppStart(uri: Uri) {
        }

        // fix =#%e9%a3%8e%e5%90%91%e6% 23#球的说明书 =#风向球的说明书#

        private fun fixNumberSignInParams(uri: Uri): Uri {
            var uriStr = uri.toString()
            val regResult = Regex("=#(.*)#").find(uriStr)
            if (regResult != null) {
                uriStr =
                    Regex("=#(.*)#").replace(uriStr, "=%23$1%23")
            }
            return Uri.parse(uriStr)
        }

        /**
         * A missing hyaction reads as the empty default, which is what lets onIntercepting treat a
         * link as in-app.
         */
        private fun getHyActionFromUri(uri: Uri): String {
            return UriHelper.getQueryParamOrDefault(uri, "hyaction", "")
        }

        private fun doReportHyActionToServer(uri: Uri?) {
        }


        /**
         * Null or empty uris and in-app links, meaning those with no hyaction and a scheme equal
         * to scheme2 or absent, leave the builder untouched. All other uris are converted and have
         * '#' escaped. Only then are they stored as builder.hyAction and as the
         * krouter_origin_uri_key parcelable, before their keys are lowercased, and builder.uri
         * gets the final form.
         */
        override fun onIntercepting(context: Context, builder: KRBuilder): Boolean {
            val url = builder.uri
            if (url == null || Uri.EMPTY == url) {
                return false
            }

            val checkResult = if ("" == getHyActionFromUri(url) && (TextUtils.equals(url.scheme,
                    KRouterCore.getInstance().scheme2)||TextUtils.isEmpty(url.scheme))
            ) {
                //应用内跳转
                false
            } else {
                //需要处理的，拦截
                true
            }
            if (!checkResult) {
                return false
            }

            //需要处理的，先格式化url
            val fromPush =
                builder.bundle.getBoolean("krouter_from_push_boolean_key", false)
            val rawTitle =
                builder.bundle.getString("krouter_title_string_key", "")
            val traceId: String? =
                builder.bundle.getString("krouter_trace_id_string_key", null)
            var uri: Uri = convertUriToHyActionUri(url, fromPush, rawTitle, traceId)

            uri = fixNumberSignInParams(uri)

            builder.hyAction = getHyActionFromUri(uri)
            builder.withParcelable("krouter_origin_uri_key", uri)
            // Keys are lowercased before the params are filled in because appendTitleAndPushParams
            // matches title_base, from_push and traceid case-sensitively. For example,
            // ?HyAction=Web&Title_Base=x becomes ?hyaction=web&title_base=x, so the existing title
            // is kept.
            val reverseUri = reverseUriParamsToLowerCase(uri)
            val appendUri = appendTitleAndPushParams(
                reverseUri, rawTitle, fromPush, traceId
            )
            builder.uri = appendUri
            return false
        }

        /**
         * Copies the scheme, authority, path and the first value of each key, lowercasing every
         * key and the hyaction value only.
         */
        private fun reverseUriParamsToLowerCase(uri: Uri): Uri {
            val queryParams = uri.queryParameterNames
            val newBuilder = Uri.Builder()
            newBuilder.scheme(uri.scheme).authority(uri.authority).path(uri.path)
            for (key in queryParams) {
                val value = uri.getQueryParameter(key)
                if (key.lowercase(Locale.getDefault()) == "hyaction" && value != null) {
                    newBuilder.appendQueryParameter(key.lowercase(Locale.getDefault()), value.lowercase(Locale.getDefault()))

                } else {
                    newBuilder.appendQueryParameter(key.lowercase(Locale.getDefault()), value)
                }
            }
            return newBuilder.build()
        }
    }

    /**
     * Debug lines are written only in debuggable builds, and verbose lines go out at info level.
     */
    class RouterLogger : ILogger {
        override fun d(tag: String, msg: String) {
            if (ArkValue.debuggable()) {
                KLog.debug(tag, msg)
            }
        }

        override fun e(tag: String, msg: String) {
            KLog.error(tag, msg)
        }

        override fun v(tag: String, msg: String) {
            KLog.info(tag, msg)
        }

        fun w(tag: String, msg: String) {
            KLog.warn(tag, msg)
        }
    }

    class RouterGlobalErrorCallback : UnhandledErrorListener {
        companion object {
            const val TAG = "RouterGlobalErrorCallback"
        }

        /**
         * Any uri whose text contains "http" anywhere, whether as its scheme or inside a query
         * value, is opened with RouterHelper.web; otherwise, including when the uri is null, a
         * toast is shown. The uri, or "null", is logged as an error in every case.
         */
        override fun onUnHandleError(info: KRBuilder) {
            var isHandled = false
            info.uri?.let {
                val urlStr = info.uri.toString()
                if (!TextUtils.isEmpty(urlStr) && urlStr.contains("http") || urlStr.contains("https")) {
                    isHandled = true
                    RouterHelper.web(BaseApp.gContext, urlStr)
                }
            }
            if (!isHandled) {
                ToastUtil.showToast("路由错误")
            }
            val uriStr = if (info.uri == null) "null" else info.uri.toString()
            KLog.error(TAG, "krouter global error url $uriStr")
        }
    }
}
