/*
 * Decides whether the live room may show a floating window after it hands off to a landing page,
 * another app or a specific page. Every decision combines a dynamic-config switch with
 * needFloating, which inspects the activity stack, the video-ad flag from AdPlayerHelper, the
 * teenager-mode flag and two config blacklists, one of activity names and one of URLs from
 * KiwiWebViewHelper.url. Query calls only return that decision. The "IfSuccess" calls also post a
 * floating event and set liveRoomHasStartLanding. setHasStartedOtherAppState sets the other flag
 * under the same checks, and clearAllState resets both flags.
 */
package com.duowan.kiwi.helper

import android.app.Activity
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.dallevex.hybrid.webview.utils.UrlHelper
import app.core.LandingPageFloatingEvent
import app.core.ListUtils
import app.core.ServiceCenter2
import app.core.SpecificPageFloatingEvent

object OpenFloatPermissionHelper {

    // 直播间已拉起三方应用
    var liveRoomHasStartOtherApp: Boolean = false

    // 直播间拉起三方应用，并在三方应用中显示悬浮窗
    var liveRoomHasStartLanding: Boolean = false

    /**
     * Read by needFloating; while true, no floating window is allowed whatever the other checks
     * say.
     */
    var isTeenagerModeOn: Boolean = false
    @JvmField
    val TAG: String = OpenFloatPermissionHelper::class.java.simpleName
    /**
     * Dynamic-config keys whose values are parsed as JSON string arrays: activity simple names
     * here, URLs in the next key.
     */
    const val KEY_H5_OPEN_FLOAT_PAGE_BLACK_LIST: String = "key_h5_open_float_page_black_list"
    const val KEY_H5_OPEN_FLOAT_URL_BLACK_LIST: String = "key_h5_open_float_url_black_list"

    /**
     * Walks down the stack past entries whose simple name equals the top's, then steps once more
     * past an H5JumpNativeActivity; it is true only if the name reached is ChannelPage. Example:
     * if getBelowActivity(1), (2) and (3) give KiwiOakWebActivity, H5JumpNativeActivity and
     * ChannelPage under a KiwiOakWebActivity top, index stops at 2, the extra step reads (3), and
     * the result is true.
     */
    private fun isFromChannelPage(): Boolean {
        val topContext = BaseApp.gStack.topContext ?: return false
        val topActivityName = topContext.javaClass.simpleName
        var preActivityName = ""
        val belowActivity = BaseApp.gStack.getBelowActivity(1)
        if (belowActivity != null) {
            var index = 1
            preActivityName = belowActivity.javaClass.simpleName
            while (preActivityName == topActivityName) {
                val activity = BaseApp.gStack.getBelowActivity(++index)
                if (activity != null) {
                    preActivityName = activity.javaClass.simpleName
                } else {
                    // The stack ran out while skipping duplicates, so the empty name makes the
                    // result false.
                    preActivityName = ""
                    break
                }
            }

            //频道点击，中间夹个H5JumpNativeActivity。
            if (preActivityName == "H5JumpNativeActivity") {
                val activity = BaseApp.gStack.getBelowActivity(index + 1)
                if (activity != null) {
                    preActivityName = activity.javaClass.simpleName
                } else {
                    preActivityName = ""
                }
            }
            KLog.info(TAG, "Zorvel** isFromChannelPage: top[$topActivityName], below[$preActivityName]")
            return preActivityName == "ChannelPage"
        }
        return false
    }

    /**
     * Each list is parsed in its own try, so malformed JSON or a failed cast in the page list is
     * swallowed and the URL list is still checked; the first match returns true.
     */
    private fun isInBlackList(): Boolean {
        val type = object : TypeToken<List<String?>?>() {}.type
        val dynamicConfigInterface = ServiceCenter2.getService(IDynamicConfigModule::class.java)
        val blackListPage = dynamicConfigInterface.getString(KEY_H5_OPEN_FLOAT_PAGE_BLACK_LIST, "[\"\"]")
        val blackListUrl = dynamicConfigInterface.getString(KEY_H5_OPEN_FLOAT_URL_BLACK_LIST, "[\"\"]")
        KLog.info(TAG, "[isInBlackList] blackList: pages=${blackListPage}, urls=${blackListUrl}.")
        try {
            if (!blackListPage.isNullOrEmpty()) {
                val parser = JsonParser()
                val ele = parser.parse(blackListPage)
                val jsonData = Gson().fromJson<Any>(ele, type) as List<String>

                if (isPageInBlackList(jsonData)) {
                    return true
                }
            }
        } catch (ignore: Throwable) {
        }
        try {
            if (!blackListUrl.isNullOrEmpty()) {
                val parser = JsonParser()
                val ele = parser.parse(blackListUrl)
                val jsonData = Gson().fromJson<Any>(ele, type) as List<String>
                if (isUrlInBlackList(jsonData)) {
                    return true
                }
            }
        } catch (ignore: Throwable) {
        }
        KLog.error(TAG, "[isInBlackList] not in black list.")
        return false
    }

    /**
     * A top context that is not an Activity never matches; otherwise the match is exact on the
     * class simple name.
     */
    private fun isPageInBlackList(listPage: List<String>): Boolean {
        val topContext = BaseApp.gStack.topContext ?: return false
        if (topContext !is Activity) {
            return false
        }
        val topActivityName = topContext.javaClass.simpleName
        KLog.info(TAG, "[isInBlackList] topActivityName: $topActivityName")
        if (!listPage.isNullOrEmpty() && !topActivityName.isNullOrEmpty()) {
            if (ListUtils.contains(listPage, topActivityName)) {
                KLog.info(TAG, "[isInBlackList] in page black list.")
                return true
            }
        }
        return false
    }

    private fun isTopChannelPage(): Boolean {
        val topContext = BaseApp.gStack.topContext ?: return false
        val topActivityName = topContext.javaClass.simpleName
        KLog.info(TAG, "Zorvel** isTopChannelPage: top[$topActivityName]")
        return topActivityName == "ChannelPage"
    }

    /**
     * True when the top activity is one of the three web pages below or OrderToPayActivity.
     */
    private fun isTopNeedFloatingPage(): Boolean {
        return isTopWebPage() || isTopSpecificPage()
    }

    private fun isTopSpecificPage(): Boolean {
        val topContext = BaseApp.gStack.topContext ?: return false
        val topActivityName = topContext.javaClass.simpleName
        KLog.info(TAG, "Zorvel** isTopSpecificPage: top[$topActivityName]")

        return topActivityName == "OrderToPayActivity"
    }

    private fun isTopWebPage(): Boolean {
        val topContext = BaseApp.gStack.topContext ?: return false
        val topActivityName = topContext.javaClass.simpleName
        KLog.info(TAG, "Zorvel** isTopWebPage: top[$topActivityName]")

        return topActivityName == "KiwiOakWebActivity"
                || topActivityName == "FaqMainActivity"
                || topActivityName == "AdWithVideoActivity"
    }

    /**
     * Both the blacklist entries and the current URL pass through UrlHelper.getNoParameterUrl, so
     * they are compared in the same form before the exact membership test; the first read of
     * webPageUrl only feeds the log.
     */
    private fun isUrlInBlackList(listUrl: List<String>): Boolean {
        var webPageUrl = KiwiWebViewHelper.url
        KLog.info(TAG, "[isInBlackList] webPageUrl: $webPageUrl")
        val noParamListUrl = listUrl.map { UrlHelper.getNoParameterUrl(it) }
        webPageUrl = UrlHelper.getNoParameterUrl(KiwiWebViewHelper.url)

        KLog.info(TAG, "[isInBlackList] NoParam webPageUrl: $webPageUrl, blackList: $noParamListUrl")
        if (!noParamListUrl.isNullOrEmpty() && !webPageUrl.isNullOrEmpty()) {
            if (ListUtils.contains(noParamListUrl, webPageUrl)) {
                KLog.info(TAG, "[isInBlackList] in url black list.")
                return true
            }
        }
        return false
    }

    /**
     * 跳转落地页时检测,是否需要显示悬浮窗。需要判断页面是否在黑名单里面
     */
    private fun needFloating(): Boolean {
        val isVideoAdPlayFragmentShown = AdPlayerHelper.isVideoAdPlayFragmentShown // 查看是否播放了视频广告.
        KLog.info(TAG, "Zorvel** needFloating: isVideoAdPlayFragmentShown-[$isVideoAdPlayFragmentShown].")

        // Allowed when the top is ChannelPage with a video ad fragment shown, or the screen below
        // is ChannelPage, and teenager mode is off; the blacklist parsing runs only if those terms
        // pass, because && short-circuits.
        return ((isTopChannelPage() && isVideoAdPlayFragmentShown) || isFromChannelPage()) &&
                !isTeenagerModeOn && !isInBlackList()
    }

    /**
     * 是否开启了显示三方应用中悬浮窗开关
     */
    private fun showLandingFloatingEnable(): Boolean {
        val configInterface = ServiceCenter2.getService(IDynamicConfigModule::class.java)
        // A missing config object or key yields true, so the switch is on unless the config turns
        // it off.
        return configInterface.getConfig()?.getBooleanValue("key_landing_page_show_float", true) ?: true
    }

    /**
     * Pure query: posts no event and changes no flag.
     */
    fun canShowFloating(): Boolean {
        return canShowFloating(false, false, false)
    }

    /**
     * Resets only the two live-room flags; isTeenagerModeOn keeps its value.
     */
    fun clearAllState() {
        KLog.info(TAG, "Zorvel** clearAllState() run.")
        liveRoomHasStartOtherApp = false
        liveRoomHasStartLanding = false
    }

    /**
     * Only ever sets the flag to true; clearAllState is the only reset.
     */
    fun setHasStartedOtherAppState() {
        if (showLandingFloatingEnable() && needFloating()) {
            KLog.info(TAG, "setHasStartedOtherAppState")
            liveRoomHasStartOtherApp = true
        }
    }

    fun showFloatingInLandingPageIfSuccess(mute: Boolean): Boolean {
        return canShowFloating(false, true, mute)
    }

    fun showFloatingInSpecificPageIfSuccess(): Boolean {
        return canShowFloating(true, true, false)
    }

    /**
     * The return value is the allow decision whatever needAction is. With needAction set and
     * permission given, it posts SpecificPageFloatingEvent(false) or
     * LandingPageFloatingEvent(mute) through ArkUtils.send and marks liveRoomHasStartLanding; mute
     * reaches only the landing-page event.
     */
    private fun canShowFloating(isSpecificPage: Boolean, needAction: Boolean, mute: Boolean): Boolean {
        val canShow = showLandingFloatingEnable() && needFloating()
        if (canShow && needAction) {
            if (isSpecificPage) {
                ArkUtils.send(SpecificPageFloatingEvent(false))
            } else {
                ArkUtils.send(LandingPageFloatingEvent(mute))
            }
            liveRoomHasStartLanding = true
        }
        return canShow
    }
}
