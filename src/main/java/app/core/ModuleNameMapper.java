/*
 * Fills a caller-supplied map from string keys to target names, most of them built from
 * capitalised parts joined by "$$", such as "Springboard$$impl" or "Sub$$settingboard".
 * installActionModuleNameMap only adds entries: it neither clears the map nor reads what is
 * already there, so other entries survive, and a key already present is overwritten with the value
 * given here. Lookups must use the exact key string.
 */
package app.core;

import java.util.Map;

public class ModuleNameMapper {
    public static void accept(KRouterCore kRouterCore) {
    }

    /**
     * The map must be non-null and accept put, or the first put throws. Keys are written as given,
     * mixed case included, so with a case-sensitive map such as HashMap "payGuard" does not match
     * "payguard".
     */
    public static void installActionModuleNameMap(Map<String, String> map) {
        // More than half the keys resolve to "Springboard$$impl", including the scheme-like keys
        // "http" and "https" and generic ones such as "redirect", "launchdeeplink" and "login".
        map.put("livelist", "Springboard$$impl");
        map.put("unicomdatapackagesubscription", "Springboard$$impl");
        // Keys starting with "accompany" are split: "accompanyevaluatepage",
        // "accompanypaymentdetail" and "accompanyorderappeal", plus "acguestlevelcard", go to
        // "Accompany$$impl", while "accompanyorderdetail", "accompanyskillslist",
        // "accompanyordercomplain" and the rest go to "Springboard$$impl", so the prefix alone
        // does not pick the target.
        map.put("accompanyevaluatepage", "Accompany$$impl");
        // Most "live_" keys map to "Sub$$settingboard", but the music keys plus
        // "live_livenoisereduction", "live_livemicvolume" and "live_livemicremix" go to
        // "Sub$$music", while "live_livemiccall" stays with "Sub$$settingboard". The link-mic, PK,
        // interactive-game and mini-app keys go to "Voice$$chat$$sdk", and "live_history" and
        // "live_channel" go to "Springboard$$impl".
        map.put("live_liveshare", "Sub$$settingboard");
        map.put("openguard", "Springboard$$impl");
        map.put("gamelist", "Springboard$$impl");
        map.put("live_liveindividualchat", "Sub$$settingboard");
        map.put("interactive", "Springboard$$impl");
        map.put("mobilegame", "Springboard$$impl");
        map.put("accompanypaymentdetail", "Accompany$$impl");
        // "switchchattab" and "chatroomlistpage" target "Home$$fm", whereas "jumptotab" targets
        // the different string "Home$$pitaya$$impl"; other tab keys such as "minetab", "searchtab"
        // and "communitytab" stay with "Springboard$$impl".
        map.put("switchchattab", "Home$$fm");
        map.put("live_livefeedback", "Sub$$settingboard");
        map.put("live_livetorch", "Sub$$settingboard");
        map.put("opennoble", "Springboard$$impl");
        map.put("setting", "Springboard$$impl");
        map.put("diypetmounts", "Springboard$$impl");
        map.put("searchtab", "Springboard$$impl");
        map.put("feedback", "Springboard$$impl");
        map.put("faqMainActivity", "Feedback$$pitaya");
        map.put("goldenbeancoupon", "Springboard$$impl");
        map.put("logout", "Springboard$$impl");
        map.put("live_livebannersettings", "Sub$$settingboard");
        // Five keys map to "Heartroom$$impl": "heartroommatch", "privatecallmatch",
        // "privatecallinvitewindow", "privatecallhome" and the mixed-case
        // "return2HeartRoomActivity".
        map.put("heartroommatch", "Heartroom$$impl");
        map.put("minetab", "Springboard$$impl");
        map.put("chatroomlistpage", "Home$$fm");
        map.put("videomanager", "Springboard$$impl");
        map.put("model_hot", "Springboard$$impl");
        map.put("directorlist", "Springboard$$impl");
        map.put("https", "Springboard$$impl");
        map.put("live_livebanner", "Sub$$settingboard");
        map.put("myaward", "Springboard$$impl");
        map.put("immersevideolist", "Springboard$$impl");
        map.put("dynamiclivedetailpage", "Springboard$$impl");
        map.put("live_livelinkmic", "Voice$$chat$$sdk");
        map.put("live_livenoisereduction", "Sub$$music");
        map.put("live_livespeciallib", "Sub$$settingboard");
        map.put("allmatch", "Springboard$$impl");
        map.put("live_history", "Springboard$$impl");
        map.put("accompanyorderdetail", "Springboard$$impl");
        map.put("live_livemusicchange", "Sub$$music");
        map.put("live_livepk", "Voice$$chat$$sdk");
        map.put("jumptotab", "Home$$pitaya$$impl");
        map.put("user_card", "Springboard$$impl");
        map.put("diygift", "Springboard$$impl");
        map.put("hotrecvideolist", "Springboard$$impl");
        map.put("live_livesinglecamera", "Sub$$settingboard");
        map.put("privatecallmatch", "Heartroom$$impl");
        // Only "rechargeunlockgift" and "giftvirtualimage" go to "Props$$impl"; other recharge and
        // gift keys such as "recharge", "commonrecharge", "diygift" and "pathgift" go to
        // "Springboard$$impl".
        map.put("rechargeunlockgift", "Props$$impl");
        map.put("model_live", "Springboard$$impl");
        map.put("downloadmanager", "Gamecenter$$impl");
        map.put("jokepay", "Springboard$$impl");
        map.put("interactivemessage", "Springboard$$impl");
        map.put("masterskillpage", "Springboard$$impl");
        map.put("hotrecvideo", "Springboard$$impl");
        map.put("scan", "Springboard$$impl");
        map.put("live_livegiftsplitscreen", "Sub$$settingboard");
        map.put("pathgift", "Springboard$$impl");
        map.put("dynamic_dialog", "Hybrid$$commonbiz");
        map.put("recommend", "Springboard$$impl");
        map.put("launchapp", "Springboard$$impl");
        map.put("login", "Springboard$$impl");
        // "Moment$$api" receives "moment", "realmoment", "realcomment", "momentcomponent",
        // "momentlottery", the two "momentsvideo..." keys and the bare "comment", whereas
        // "momentpublishpage" maps to the separate value "Pitayamoment".
        map.put("moment", "Moment$$api");
        map.put("half_screen", "Cross$$platform");
        map.put("liveroompanel", "Game$$pitaya");
        map.put("search", "Springboard$$impl");
        map.put("live_livemirror", "Sub$$settingboard");
        map.put("model_reg", "Springboard$$impl");
        map.put("recharge", "Springboard$$impl");
        map.put("live_livefriendmicphone", "Sub$$settingboard");
        map.put("feedbackdetail", "Springboard$$impl");
        map.put("watchhistory", "Springboard$$impl");
        map.put("flippedlist", "Springboard$$impl");
        map.put("commonrecharge", "Springboard$$impl");
        map.put("tmallrecharge", "Springboard$$impl");
        map.put("aipartnerchat", "Im$$impl");
        map.put("giftvirtualimage", "Props$$impl");
        map.put("liverankinglist", "Ranklist$$impl");
        map.put("redirect", "Springboard$$impl");
        map.put("live_livemorephone", "Sub$$settingboard");
        map.put("user_card_detail", "Springboard$$impl");
        map.put("accompanyskillslist", "Springboard$$impl");
        map.put("ospushswitch", "Springboard$$impl");
        map.put("realcomment", "Moment$$api");
        map.put("messagecenterentrance", "Springboard$$impl");
        map.put("live_livemusiclibrary", "Sub$$music");
        map.put("realmoment", "Moment$$api");
        map.put("fansbuisiness", "Springboard$$impl");
        map.put("modifynickname", "Springboard$$impl");
        map.put("momentcomponent", "Moment$$api");
        map.put("personalpage", "Personalpage$$pitaya$$impl");
        map.put("startlive", "Springboard$$impl");
        // Only "personalsubscribepage" and "kiwimyfans" map to "Subscribe$$impl"; "mysubscribe",
        // "subscribetab" and "myfans" map to "Springboard$$impl".
        map.put("personalsubscribepage", "Subscribe$$impl");
        map.put("acmasterinfocard", "Springboard$$impl");
        map.put("enteredvideo", "Springboard$$impl");
        map.put("live_livefloatwin", "Sub$$settingboard");
        map.put("anchor", "Springboard$$impl");
        map.put("live_livemusicatmosphere", "Sub$$music");
        map.put("popupminiapp", "Springboard$$impl");
        map.put("mycouponpage", "Springboard$$impl");
        map.put("myinfo", "Springboard$$impl");
        map.put("highlight_mark_edit", "Springboard$$impl");
        map.put("subscribetab", "Springboard$$impl");
        map.put("slideliveroomtask", "Springboard$$impl");
        map.put("shake", "Springboard$$impl");
        map.put("privatecallinvitewindow", "Heartroom$$impl");
        map.put("payGuard", "Springboard$$impl");
        map.put("live_channel", "Springboard$$impl");
        map.put("live_liveinteractivegame", "Voice$$chat$$sdk");
        map.put("forenotice", "Springboard$$impl");
        map.put("live_livesendbanner", "Sub$$settingboard");
        map.put("hotsearch", "Springboard$$impl");
        map.put("yybcloudgamepage", "Springboard$$impl");
        map.put("myhuyaid", "Springboard$$impl");
        map.put("openprivileges", "Springboard$$impl");
        map.put("nobleinfo", "Springboard$$impl");
        map.put("accompanyunionpage", "Springboard$$impl");
        map.put("aliadvertising", "Springboard$$impl");
        map.put("recordedvideo", "Springboard$$impl");
        map.put("hookrnconfig", "Springboard$$impl");
        map.put("hotrecommend", "Springboard$$impl");
        map.put("hyminiprogram", "Springboard$$impl");
        map.put("globalminiprogram", "Springboard$$impl");
        map.put("live_liveroomintroduce", "Sub$$settingboard");
        map.put("live_livereadbarrage", "Sub$$settingboard");
        map.put("livechildlist", "Springboard$$impl");
        map.put("acceptnewuserinvite", "Springboard$$impl");
        map.put("paymentdetail", "Springboard$$impl");
        map.put("momentpublishpage", "Pitayamoment");
        map.put("kiwimyfans", "Subscribe$$impl");
        map.put("h5game", "Springboard$$impl");
        map.put("wangkaentrance", "Springboard$$impl");
        map.put("commonpay", "Springboard$$impl");
        map.put("live_livemicvolume", "Sub$$music");
        map.put("fansbadge", "Springboard$$impl");
        map.put("flutter", "Springboard$$impl");
        map.put("live_liveadaction", "Sub$$settingboard");
        map.put("live_livealert", "Sub$$settingboard");
        map.put("refDebugTestActivity", "Report$$impl");
        map.put("messagecenter", "Springboard$$impl");
        map.put("myfans", "Springboard$$impl");
        map.put("http", "Springboard$$impl");
        map.put("receiptdisbursement", "Springboard$$impl");
        // Several targets receive a single key each: "Streaminfo$$impl" (openhdrmode),
        // "Report$$impl" (refDebugTestActivity), "Inputbar$$impl" (decoratecenter),
        // "Ranklist$$impl", "Im$$impl", "Hybrid$$commonbiz", "Cross$$platform", "Game$$pitaya",
        // "Videopage$$pitaya", "Personalpage$$pitaya$$impl" and "Feedback$$pitaya", the last via
        // "faqMainActivity" while "feedback" and "feedbackdetail" go to "Springboard$$impl".
        map.put("openhdrmode", "Streaminfo$$impl");
        map.put("accompanymasterpage", "Springboard$$impl");
        map.put("wechatremindersetting", "Gamecenter$$impl");
        map.put("openlive", "Voicechatsdk");
        map.put("decoratecenter", "Inputbar$$impl");
        map.put("accompanycouponpage", "Springboard$$impl");
        map.put("momentsvideokeyword", "Moment$$api");
        map.put("live_launchweixinminiprogram", "Sub$$share");
        map.put("myasset", "Springboard$$impl");
        map.put("live_livemicremix", "Sub$$music");
        map.put("live_liveedittitle", "Sub$$settingboard");
        map.put("multimediaplayerpage", "Videopage$$pitaya");
        map.put("privatecallhome", "Heartroom$$impl");
        map.put("aggregationgame", "Springboard$$impl");
        map.put("live_livemiccall", "Sub$$settingboard");
        map.put("launchweixinminiprogram", "Springboard$$impl");
        map.put("mysubscribe", "Springboard$$impl");
        map.put("return2HeartRoomActivity", "Heartroom$$impl");
        map.put("live_liveemptyheartbeat", "Sub$$settingboard");
        // The bare "live" key is an exact entry of its own and covers none of the "live_" keys,
        // just as "http" and "https" are listed separately.
        map.put("live", "Springboard$$impl");
        map.put("accompanyorderpaypage", "Springboard$$impl");
        map.put("newrn", "Springboard$$impl");
        map.put("live_liveplayaccompany", "Sub$$settingboard");
        map.put("live_liveprivatemessage", "Sub$$settingboard");
        map.put("jumpweixingamebindcenterminiprogram", "Springboard$$impl");
        map.put("live_livefriendmultipkaddtimes", "Sub$$settingboard");
        map.put("accompanyorderappeal", "Accompany$$impl");
        map.put("communitytab", "Springboard$$impl");
        map.put("live_liveperformtest", "Sub$$settingboard");
        map.put("leaguematches", "Springboard$$impl");
        map.put("live_liveswitchcamera", "Sub$$settingboard");
        map.put("live_livefriendmultipkstartend", "Sub$$settingboard");
        map.put("accompanyordercomplain", "Springboard$$impl");
        map.put("live_livequality", "Sub$$settingboard");
        map.put("momentlottery", "Moment$$api");
        map.put("launchdeeplink", "Springboard$$impl");
        map.put("momentsvideotopic", "Moment$$api");
        map.put("comment", "Moment$$api");
        map.put("searchresult", "Springboard$$impl");
        map.put("live_liveminiapp", "Voice$$chat$$sdk");
        map.put("acguestlevelcard", "Accompany$$impl");
        map.put("mylevel", "Springboard$$impl");
        // Entry order has no effect on lookups; if a key were put twice, only the later value
        // would remain.
        map.put("live_livemusiceffect", "Sub$$music");
    }
}
