/*
 * Decides whether filter answers true for a reporting event id. Ids are compared in lower case
 * against a built-in list, but any id also named in a remotely configured list makes the answer
 * false first. The remote list is read from the dynamic config service and parsed from JSON only
 * on the first call. After that the parsed result, or an empty list, is reused for the rest of the
 * process, because the parsed flag is set whether parsing succeeded or not.
 */
package com.duowan.biz.report.hiido

import app.core.ServiceCenter2
import app.core.ListUtils
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.dallevex.mtp.utils.FP
import java.util.Locale
import kotlin.jvm.JvmStatic

object EventIdFilter {
    /**
     * Dynamic config key whose string value is parsed as a JSON array of event id strings.
     */
    const val mEventIdWhiteListKey = "event_id_filter_white_list"

    /**
     * Built-in ids, lowercased once at init so that entries such as
     * "Click/HorizontalLive/UserCard" still match a lowercased caller id.
     */
    @JvmField
    val mEventIdList: List<String> = mutableListOf(
        "appstart",
        "check/free/flow",
        "click/give/notrspcount",
        "click/liveshowpage/customlist/live",
        "click/minilive/switch",
        "click/moments/likelist",
        "click/verticallive/usercard",
        "Click/HorizontalLive/UserCard",
        "download/splashscreen/state",
        "exit_app_home",
        "fullscreenchart",
        "get/local/ipaddress",
        "http_load_time_recommend_wifi",
        "http_load_time_recommend_unknown",
        "http_load_time_recommend_3g_4g",
        "http_load_time_recommend_2G",
        "http_load_time_recommend_3G",
        "http_load_time_recommend_4g",
        "http_load_time_recommend_not_wifi",
        "imsi/hy/tm",
        "length/minilive",
        "login",
        "longpress/customlist/live",
        "mytab10158",
        "pageview/commontips",
        "pageview/hotlive",
        "pageview/live/subscribetips",
        "pageview/livelist/label/autolive",
        "pageview/livelist/refreshtips",
        "pageview/my/accountsecurity",
        "pageview/search/all/module",
        "pageview/subscribe/reddot",
        "pageview/verticalive/activitybanner",
        "search_start_search",
        "state/my/set/forenoticetips",
        "state/my/set/moments",
        "state/my/set/subsribeswitch",
        "status/commontips/setting",
        "status/my/set/noticecenterwarn",
        "status/my/set/quizresults",
        "status/my/set/subscribenotification",
        "status/notificationswitch",
        "status/phoneshowlive/setting/screen",
        "status/phoneshowlive/setting/shielding/status",
        "status/shielding/option",
        "status/systemdirectionlock",
        "sucess/search",
        "sys/pageshow/selfadaptionreduce",
        "sys/slip/zoomgesture",
        "third_app_intercept",
        "time/download/splashscreen",
        "time/live/adrtb",
        "time/req/splashscreen",
        "time/splashscreen",
        "time/stay/h5page/fullscreen",
        "times/homepage/accessdepth",
        "user/support/ar",
        "state/live_focus_watch", //直播间焦点变化
        "state/sys_location_succ", //定位成功
        "show/liveroom_tab",
        "sys/receive/rssi",
        "sys/receive/frequency",
        "state/liveroom",
        "sys/receive/wifistandard",
        "click/media/switch/streamline/coderate",
        "sys/request/xfqad/verticallive",
        "state/danmu_effects",
        "sys/receive/xfqad/verticallive",
        "sys/request/xfqad/horizontallive",
        "sys/receive/xfqad/horizontallive",
        "sys/show/anchor_homepage/vertical_liveroom",
        "show/unit_ad",
        "show/danmu_effects",
        "click/livecard",
        "click/liveshowpage/customlist",
        "click/livelist/label/live",
        "video_play_render_time",
        "show/horizontallive/gift",
        "click/minilive/move",
        "status/backgroundplay",
        "state/minilive/otherappsetting",
        "sys/status/system_notifications",
        "status/loginusers",
        "status/calendar/schedule",
        "click/shangjing/profile",
    ).map { it.lowercase() }

    /**
     * Lowercased ids from the remote config; stays empty when the key is absent or its value fails
     * to parse.
     */
    @JvmField
    var config: List<String> = mutableListOf()

    /**
     * Set after the first attempt to read the config, successful or not, so later calls never
     * repeat the lookup.
     */
    @JvmField
    var hasParsed = false;

    @JvmStatic
    fun filter(eventId: String?): Boolean {
        if (!hasParsed) {
            val subTabConfig = ServiceCenter2.getService(IDynamicConfigModule::class.java).getString(mEventIdWhiteListKey, null)
            if (subTabConfig != null) {
                try {
                    // Any parse or type error here is logged and leaves config unchanged, so only
                    // the built-in list applies.
                    val json = JsonParser().parse(subTabConfig)
                    val idList = Gson().fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type)
                    config = idList.map { it.lowercase() }
                } catch (e: Exception) {
                    KLog.error("EventIdFilter", "parse $mEventIdWhiteListKey error", e)
                }
            }
            hasParsed = true
        }

        // Remote entries take priority. For example, an incoming "LOGIN" becomes "login"; if the
        // remote list also holds "login", this returns false before the built-in check is reached.
        if (FP.empty(config).not() && ListUtils.contains(config, eventId?.lowercase())) {
            return false
        }

        // Otherwise the result is true only if the lowercased id is among the built-in ids.
        return ListUtils.contains(mEventIdList, eventId?.lowercase())
    }
}
