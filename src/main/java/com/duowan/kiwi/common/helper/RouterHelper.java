/*
 * Opens app pages, web pages and message screens from static helper methods. Most helpers build a
 * KRBuilder from a route string or URL with KRouterCore, attach extras under the keys the target
 * page reads, and call start, or startForResult with a request code the caller matches later. Web
 * pages go through WebNavigator or HYWebRouter, with a router Bundle from HYWebRouterParamBuilder
 * and a config map. Short overloads fill in defaults and pass on to a fuller variant, so a change
 * to a default belongs in the short overload. Two static fields hold shared state:
 * sLastDetailVideo throttles toVideoFeedDetail, and mGangUpInterceptor can hold back the launch it
 * schedules.
 */
package com.duowan.kiwi.common.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.AdInfo;
import com.duowan.HUYA.MomentInfo;
import com.duowan.HUYA.PresenterActivityEx;
import com.duowan.HUYA.SSGameInfo;
import com.duowan.HUYA.SquareRecentLikeInfo;
import com.duowan.HUYA.VideoInfo;
import com.duowan.HUYA.ViewPresenterExtraInfo;
import com.duowan.HYAction.PersonalPage;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.ILiveInfoHelper;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.api.ILoginResultCallback;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.common.constants.ImmerseParam;
import com.duowan.kiwi.common.constants.VideoJumpParam;
import com.duowan.kiwi.common.helper.activityparam.SimpleChannelInfo;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.floatingvideo.data.ReportInfoData;
import com.duowan.kiwi.im.api.IImComponent;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.springboard.api.IStartActivity;
import com.duowan.kiwi.uiWhiteBoxTest.api.UiTestConfig;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IGuardInfo;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.system.AppConstant;
import com.dallevex.hybrid.react.utils.CommonUtils;
import com.dallevex.hybrid.webview.router.HYWebRouter;
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.draviria.krouter.KRBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import app.core.AiChatKeys;
import app.core.HomepageParams;
import app.core.ImmerseParam2;
import app.core.KRouterCore;
import app.core.BundleKeys;
import app.core.PersonalPageParams;
import app.core.ListUtils;
import app.core.MapUtils;
import app.core.ServiceCenter2;
import app.core.UrlUtils;
import app.core.WebNavigator;

/**
 * Marked deprecated but still implements IStartActivity. No instance fields exist, so every helper
 * shares only the static fields declared below.
 */
@Deprecated
public class RouterHelper implements IStartActivity {

    /**
     * Log tag used by the KLog calls in this class; a few search and message methods log under
     * their own literal tags instead.
     */
    public static final String TAG = "RouterHelper";

    //版本
    private static final int UPDATE_VERSION_REQUEST = 11;
    //版权
    private static final int USER_LICENSE_REQUEST = 22;

    //修改个人信息请求码
    public static final int USER_INFO_MODIFY_NICKNAME_REQUEST = 20002;

    /**
     * Minimum gap, in SystemClock.uptimeMillis milliseconds, between two accepted
     * toVideoFeedDetail calls. Example: last accepted at 10,000 and a new call at 11,200 gives
     * 1,200 < 1,500, so the new call is dropped; a call at 11,600 passes.
     */
    public static final long GO_TO_DETAIL_VIDEO_INTERVAL_TIME = 1500L;
    /**
     * Uptime of the last accepted toVideoFeedDetail call. It is public and starts at 0, so the
     * first call passes once uptime exceeds 1,500 ms. Writing it from outside changes when the
     * next call is let through.
     */
    public static long sLastDetailVideo;

    /**
     * Hook that receives the runnable which opens the immerse page from toVideoFeedDetail. The
     * page opens only if the implementation runs the runnable, so it can delay, gate or drop the
     * launch.
     */
    public static interface GangUpInterceptor {
        void intercept(Runnable runnable);
    }

    /**
     * Single global slot read by toVideoFeedDetail at run time. Null means the launch runnable is
     * posted straight to the main thread.
     */
    public static GangUpInterceptor mGangUpInterceptor;

    /**
     * Replaces any interceptor already set; passing null restores the direct main-thread launch.
     */
    public static void setGangUpInterceptor(GangUpInterceptor interceptor) {
        mGangUpInterceptor = interceptor;
    }

    /**
     * Chooses the test or production base page from ArkValue.isTestEnv, then appends from, role,
     * lMasterUid and the logged-in uid, with orderId last and only when non-empty. Example: role
     * 1, masterUid 42, orderId "" gives a URL ending in "&uid=<uid>" with no orderId. The page
     * opens through WebNavigator with a fixed title, share and refresh hidden, and needFillUrl
     * true.
     */
    public static void accompanyComplaint(Context context, long masterUid, String orderId, int role) {
        String baseUrl = ArkValue.isTestEnv() ? "https://test-hd.streaming.example/h5/deer_zbase/index.html"
                : "https://hd.streaming.example/h5/deer_zbase/index.html";
        long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        String url = baseUrl + "?from=" + BaseApp.gContext.getString(2131822047) + "&role=" + role + "&lMasterUid=" + masterUid + "&uid="
                + uid;
        // orderId is appended as given, with no encoding, so characters that have meaning in a
        // query string stay in the URL unchanged.
        String fullUrl = !TextUtils.isEmpty(orderId) ? url + "&orderId=" + orderId : url;
        Bundle routerParams = new HYWebRouterParamBuilder().title("\u6295\u8bc9").showShareButton(false)
                .showRefreshButton(false).build();
        HashMap<String, Object> configParams = new HashMap<>();
        MapUtils.put(configParams, "needFillUrl", Boolean.TRUE);
        WebNavigator.openUrl(context, fullUrl, routerParams, configParams);
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity or the cast throws
     * ClassCastException. The spring-board service opens a fixed page URL with its own query
     * parameters.
     */
    public static void accompanyOrderMsgSetting(Context context) {
        ServiceCenter2.getService(ISpringBoard.class)
                .iStart((Activity) context,
                "https://hd.streaming.example/h5/app_update/index.html?hyaction=newrn&rnmodule=OrderConfig&rnentry=OrderConfig&rntitle=%e6%8e%a5%e5%8d%95%e8%ae%be%e7%bd%ae");
    }

    /**
     * userId travels as a long extra under "userId".
     */
    public static void accompanySkillList(Context context, long userId) {
        KRouterCore.builderFromString("accompany/skill_list").withLong("userId", userId).start(context);
    }

    /**
     * Same Activity cast precondition as accompanyOrderMsgSetting; only the rnentry value in the
     * fixed URL differs.
     */
    public static void accompanyViolation(Context context) {
        ServiceCenter2.getService(ISpringBoard.class)
                .iStart((Activity) context,
                "https://hd.streaming.example/h5/app_update/index.html?hyaction=newrn&rnmodule=OrderConfig&rnentry=OrderConfigRule&rntitle=%e6%8e%a5%e5%8d%95%e8%ae%be%e7%bd%ae");
    }

    /**
     * Opens the generic single-fragment host; the fragment_class custom class names the fragment
     * route it embeds. Several methods below reuse this host with a different fragment route.
     */
    public static void aggregationGame(Context context) {
        KRBuilder builder = KRouterCore.builderFromString("ui/singleFragment");
        builder.addCustomClass("fragment_class", "listhost/aggregation_game");
        builder.start(context);
    }

    /**
     * The title comes from a string resource on the application context; mid_key carries the match
     * id.
     */
    public static void allMatches(Context context, int matchId) {
        KRouterCore.builderFromString("discovery/allMatchesDetail").withString("title", BaseApp.gContext.getString(2131820851))
                .withBoolean("show_back", true).withInt("mid_key", matchId).start(context);
    }

    /**
     * Copies a message session into the extras the message-list page reads. The message title goes
     * under both "title" and "session_title", and from_notification is set to true for every
     * session. startIMMessageList with a session appends this bundle to the router request.
     * session must be non-null, because its getters are called with no check.
     */
    public static Bundle createExtraFromMsgSession(IImModel.MsgSession session, String from, int srcSkill, String traceId) {
        Bundle bundle = new Bundle();
        bundle.putString("title", session.getMsgTitle());
        bundle.putBoolean("from_notification", true);
        bundle.putString("session_from", from);
        bundle.putLong("session_id", session.getMsgSessionId());
        bundle.putString("session_title", session.getMsgTitle());
        bundle.putInt("session_type", session.getSessionType());
        bundle.putString("session_icon", session.getMsgIcon());
        bundle.putInt("session_new_msg_count", session.getNewMsgCount());
        bundle.putLong("session_latest_msg_id", session.getLatestMsgId());
        bundle.putLong("session_latest_msg_time", session.getRecentMsgTime());
        bundle.putInt("session_notify_switch", session.getNotifySwitch());
        bundle.putInt("session_user_relation", session.getUserRelation());
        bundle.putString("session_user_draft", session.getMsgDraft());
        // srcType is read as a field, while the other values come from getters.
        bundle.putInt("session_src_type", session.srcType);
        bundle.putInt("session_src_skill", srcSkill);
        bundle.putString("session_trace_id", traceId);
        return bundle;
    }

    /**
     * Delegates entirely to WebNavigator, which decides how the customer-service URL is opened.
     */
    public static void customerService(Context context, String url) {
        WebNavigator.openCustomerService(context, url);
    }

    public static void debugSetting(Context context) {
        KRouterCore.builderFromString("debug/debugSoftware").start(context);
    }

    /**
     * Request code 46 identifies this page's result to the caller.
     */
    public static void discoveryExt(Context context, String id, String title) {
        KRouterCore.builderFromString("discovery/discoveryExt").withString("id", id).withString("title", title).startForResult(context, 46);
    }

    /**
     * Sends issueId and issueState to the feedback detail page.
     */
    public static void faqDetail(Context context, long questionId, int status, boolean press) {
        KRouterCore.builderFromString("feedback/feedbackDetail").withLong("issueId", questionId).withInt("issueState", status).start(context);
    }

    public static void faqNew(Context context) {
        KRouterCore.builderFromString("feedback/faqMain").start(context);
    }

    /**
     * The anchor list travels as a Serializable extra; privacyStatus is a long and ownerUid an
     * int, matching the keys the favorite-anchor page reads.
     */
    public static void favoriteAnchor(Context context, ArrayList<PresenterActivityEx> anchorList, boolean hasAuth, int ownerUid, long privacyStatus) {
        KRouterCore.builderFromString("personalpage/favoriteAnchor").withSerializable("list_favorite_anchor", anchorList)
                .withLong("list_favorite_anchor_privacy_status", privacyStatus).withInt("owner_uid", ownerUid).withBoolean("has_auth", hasAuth)
                .start(context);
    }

    /**
     * Delegates to WebNavigator.openFeedback with the given URL.
     */
    public static void feedback(Context context, String feedbackUrl) {
        WebNavigator.openFeedback(context, feedbackUrl);
    }

    public static void foreNotice(Context context, String notice) {
        KRouterCore.builderFromString("listhost/activeEvent").withString("", notice).start(context);
    }

    /**
     * Reads the task list from ActivityManager (obtained through getSystemService with the
     * "activity" name), limited to 1 entry, and takes the first entry, with null as the fallback.
     * It returns the package of that task's base activity. No task, or any exception (which is
     * logged), gives "", so callers treat an empty string as no caller known.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public static String getCallingPackage(Context context) {
        try {
            ActivityManager.RunningTaskInfo taskInfo = ListUtils.get(SystemInfoUtils.getRunningTasks((ActivityManager) context.getSystemService("activity"),
                    1), 0, null);
            if (taskInfo == null) {
                return "";
            }
            return taskInfo.baseActivity.getPackageName();
        } catch (Exception e) {
            KLog.error(TAG, e);
            return "";
        }
    }

    /**
     * Defaults from to 0 and dynamicTabIndex to -1, which the five-argument variant passes on
     * under select_tab_id.
     */
    public static void goPersonalHome(Context context, long uid, String nickame, String portraitUrl) {
        goPersonalHome(context, uid, nickame, portraitUrl, 0L, -1);
    }

    /**
     * Keeps the given tab index and sets from to 0.
     */
    public static void goPersonalHome(Context context, long uid, String nickame, String portraitUrl, int dynamicTabIndex) {
        goPersonalHome(context, uid, nickame, portraitUrl, 0, dynamicTabIndex);
    }

    /**
     * Checks the network first; without it the user gets a toast and nothing opens. A uid of 0 or
     * below is logged as an error and also opens nothing. A valid uid opens the personal page with
     * from, select_tab_id, avatar and nickname as extras.
     */
    public static void goPersonalHome(Context context, long uid, String nickame, String portraitUrl, long from, int dynamicTabIndex) {
        if (!ArkUtils.networkAvailable()) {
            KLog.info(TAG, "[goPersonalHome] network error !!!");
            ToastUtil.showToast("当前网络不可用，请检查网络设置");
            return;
        }
        KLog.info(TAG, "[goPersonalHome] start from %s, uid is %d, name is %s, avatar is %s", context.getClass().getSimpleName(), uid, nickame, portraitUrl);
        if (uid > 0) {
            KRouterCore.builderFromString("personalpage/personalPage").withLong(PersonalPageParams.uid, uid).withLong("from", from).withInt("select_tab_id", dynamicTabIndex).withString("target_avatar", portraitUrl).withString("target_nick_name", nickame).start(context);
        } else {
            KLog.error(TAG, "[goPersonalHome] uid is not valid");
        }
    }

    /**
     * Opens a network-test page with no extras.
     */
    public static void goTafNetworkTest(Context context) {
        KRouterCore.builderFromString("host/tafNetworkTest").start(context);
    }

    /**
     * Opens the ticket detail page with no extras.
     */
    public static void godelTicketDetail(Context context) {
        KRouterCore.builderFromString("pay/goldenTicketDetail").start(context);
    }

    /**
     * Request code 20004 belongs to the profile-edit group (20001 sex, 20002 nickname, 20003
     * sign), which callers tell apart in their result handling.
     */
    public static void gotoModifyAnchorAnnouncement(Context context, String announcement) {
        KRouterCore.builderFromString("userinfo/modifyAnchorAnnouncement").withString("ANCHOR_ANNOUNCEMENT", announcement).startForResult(context, 20004);
    }

    /**
     * Uses the public nickname request code 20002, so outside result handlers can match it by
     * name.
     */
    public static void gotoModifyNickName(Context context) {
        KRouterCore.builderFromString("userinfo/modifyNickname").withString("title", BaseApp.gContext.getString(2131826556))
                .withBoolean("show_back", true).startForResult(context, USER_INFO_MODIFY_NICKNAME_REQUEST);
    }

    /**
     * Request code 20001 marks the sex-edit result.
     */
    public static void gotoModifySex(Context context) {
        KRouterCore.builderFromString("userinfo/modifySex").startForResult(context, 20001);
    }

    /**
     * Request code 20003 marks the signature-edit result.
     */
    public static void gotoModifySign(Context context) {
        KRouterCore.builderFromString("userinfo/modifySign").startForResult(context, 20003);
    }

    /**
     * The owner uid is passed as a String here, not a long.
     */
    public static void highLightMark(Context context, String vid, String ownerUid) {
        KRouterCore.builderFromString("personalpage/highLightMark").withString("vid", vid).withString("owner_uid", ownerUid).start(context);
    }

    /**
     * pagerDefault -1 means no pagerDefault extra is sent, so the home page picks its own tab.
     */
    public static void homepage(Context context, boolean newTask) {
        homepage(context, -1, newTask);
    }

    /**
     * Goes to the ten-argument homepage with waitingAdRsp true and newTask false. Because that
     * variant adds select_game_id whenever the value is non-zero, the -1 given here is sent as -1.
     */
    public static void homepageWaitingAd(Context context, int pagerDefault) {
        homepage(context, pagerDefault, -1, false, 0L, 0L, 0L, "", null, true);
    }

    /**
     * Uses an empty URL; the three-argument overload then opens the web container with only the ad
     * config.
     */
    public static void huyaAdWeb(Context context, String adConfig) {
        huyaAdWeb(context, adConfig, "");
    }

    /**
     * Runs the message single-fragment host with the blacklist fragment, a fixed title and a back
     * button.
     */
    public static void imBlackList(Context context) {
        KRBuilder builder = KRouterCore.builderFromString("im/iMSingleFragment");
        builder.addCustomClass("fragment_class", "im/imBlackList");
        builder.withString("title", "\u9ed1\u540d\u5355").withBoolean("show_back", true).start(context);
    }

    /**
     * Same host as imBlackList with the contact fragment and its own fixed title.
     */
    public static void imContactList(Context context) {
        KRBuilder builder = KRouterCore.builderFromString("im/iMSingleFragment");
        builder.addCustomClass("fragment_class", "im/imContact");
        builder.withString("title", "\u6211\u8ba2\u9605\u7684\u4eba").withBoolean("show_back", true).start(context);
    }

    /**
     * Picks one of three paths. When AppConstant.getPitaya() is true the Pitaya variant is used.
     * Otherwise a "voicesdk" source uses the flag variant with both hide flags false. Any other
     * source opens the conversation list with session_from set to the source.
     */
    public static void imConversationList(Context context, String from) {
        if (AppConstant.getPitaya()) {
            imConversationListPitaya(context, from);
        } else if ("voicesdk".equals(from)) {
            imConversationList(context, false, false);
        } else {
            KRouterCore.builderFromString("im/iMConversationList").withString("title", "\u6d88\u606f").withBoolean("show_back", true)
                    .withString("session_from", from).start(context);
        }
    }

    /**
     * "voicesdk" opens the Pitaya conversation fragment in the singleFragmentX host. Every other
     * source goes through an hyaction query that switches the app to its message tab instead of
     * pushing a new page.
     */
    public static void imConversationListPitaya(Context context, String from) {
        if ("voicesdk".equals(from)) {
            KRBuilder builder = KRouterCore.builderFromString("ui/singleFragmentX");
            builder.addCustomClass("fragment_class", "imhome/iMPitayaConversationList");
            builder.start(context);
        } else {
            KRouterCore.builderFromString("?hyaction=jumptotab&tabname=message").start(context);
        }
    }

    /**
     * Opens the interaction page with no jump uid; the overload with a long adds key_jump_uid.
     */
    public static void imInteract(Context context) {
        KRouterCore.builderFromString("im/iMInteract").start(context);
    }

    /**
     * Each notify switch travels as an int extra under its own key; the values are passed through
     * unchanged.
     */
    public static void imInteractSetting(Context context, int commentNotify, int likeNotify, int atNotify) {
        KRouterCore.builderFromString("im/imInteractSetting").withInt("key_interact_comment_notify", commentNotify).withInt("key_interact_like_notify", likeNotify)
                .withInt("key_interact_at_notify", atNotify).start(context);
    }

    /**
     * The session travels as a Parcelable, so it must be non-null and parcelable.
     */
    public static void imReport(Context context, IImModel.MsgSession msgSession) {
        KRouterCore.builderFromString("im/imReport").withString("title", "选择举报内容").withBoolean("show_back", true).withParcelable("im_msg_session", msgSession).start(context);
    }

    /**
     * Opens the message share host with the share fragment. Icon, jump URL, title, content and
     * presenter uid become extras, and the caller's requestCode is used for the result.
     */
    public static void imShareList(Context context, String title, String content, String iconUrl, String jumpUrl, long presenterUid, boolean extraFlag, int requestCode) {
        KRBuilder builder = KRouterCore.builderFromString("im/IMShare");
        builder.addCustomClass("fragment_class", "im/IMShareFragment");
        builder.withString("title", "\u9009\u62e9\u8054\u7cfb\u4eba").withBoolean("show_back", true)
                .withString("key_im_share_icon_url", iconUrl).withString("key_im_share_jump_url", jumpUrl)
                .withString("key_im_share_title", title).withString("key_im_share_content", content)
                .withLong("key_im_presenter_uid", presenterUid).startForResult(context, requestCode);
    }

    /**
     * Null or empty input gives false without parsing; anything else is parsed as a Uri and
     * checked by the Uri overload.
     */
    public static boolean isActionSupport(@Nullable String action){
        if(TextUtils.isEmpty(action)){
            return false;
        }
        return isActionSupport(Uri.parse(action));
    }

    /**
     * The target tab comes from the Config key "gameSocialDetailTabId", defaulting to 0. Each new
     * PersonalPage() instance only supplies a key name for an extra. The page is started on the
     * application context rather than a caller's Activity.
     */
    public static void jumpToGameCommunityModule(long uid, int gameIndex, String extFromId, long preVid, long prePost) {
        int tabId = Config.getInstance(BaseApp.gContext).getInt("gameSocialDetailTabId", 0);
        KRouterCore.builderFromString("https://m.streaming.example?hyaction=personalpage").withLong(new PersonalPage().uid, uid)
                .withInt(new PersonalPage().select_tab_id, tabId).withInt(new PersonalPage().game_intial_index, gameIndex)
                .withString(new PersonalPage().ext_fromid, extFromId).withLong(new PersonalPage().pre_post, prePost)
                .withLong(new PersonalPage().pre_vid, preVid).start(BaseApp.gContext);
    }

    /**
     * The login tip text depends on tryPlayBtnType: 2 selects one fixed message and any other
     * value the other. loginAlert receives a lambda holding the full launch, used when the user
     * logs in from the alert.
     */
    public static void jumpToYybCloudGamePage(Activity activity, String cloudPackageName, String packageName, String gameName, String gameIcon, String gameNameFromId,
            int gameId, int downloadStatus, int tryPlayBtnType, int entranceId) {
        String loginTip = tryPlayBtnType == 2 ? "\u4f7f\u7528\u8fb9\u4e0b\u8fb9\u73a9\u80fd\u529b\u9700\u8981\u767b\u9646"
                : "\u4f7f\u7528\u62a2\u5148\u8bd5\u73a9\u80fd\u529b\u9700\u8981\u767b\u9646";
        // When already logged in the page opens at once, otherwise after a successful login
        if (ServiceCenter2.getService(ILoginUI.class)
                .loginAlert(activity, loginTip,
                () -> KRouterCore.builderFromString("yybcloudgame/activity").withString("cloud_game_package_name", cloudPackageName)
                .withString("hy_game_package_name", packageName).withString("hy_game_name", gameName)
                .withString("hy_game_name_from_id", gameNameFromId).withString("hy_game_icon", gameIcon).withInt("gameid", gameId)
                .withInt("hy_game_download_status", downloadStatus).withInt("game_try_play_btn_type", tryPlayBtnType).withInt("entrance_id", entranceId)
                .start(activity))) {
            // This launch and the one in the lambda must carry the same extras, so a change to one
            // needs the same change in the other.
            KRouterCore.builderFromString("yybcloudgame/activity").withString("cloud_game_package_name", cloudPackageName)
                    .withString("hy_game_package_name", packageName).withString("hy_game_name", gameName)
                    .withString("hy_game_name_from_id", gameNameFromId).withString("hy_game_icon", gameIcon).withInt("gameid", gameId)
                    .withInt("hy_game_download_status", downloadStatus).withInt("game_try_play_btn_type", tryPlayBtnType)
                    .withInt("entrance_id", entranceId).start(activity);
        }
    }

    /**
     * Opens keyword choice with no origin type; the overload with an int adds keyword_origin_type.
     */
    public static void keywordsChoice(Context context) {
        KRouterCore.builderFromString("favoritem/keywordsChoice").start(context);
    }

    /**
     * Sends the title under user_license_title; USER_LICENSE_REQUEST marks the result.
     */
    public static void license(Context context, String title) {
        KRouterCore.builderFromString("settings/license").withString("user_license_title", title).startForResult(context, USER_LICENSE_REQUEST);
    }

    /**
     * Has no null check and no caller-package report, unlike login(Context). It adds reportType
     * and uses request code 5, which every login-page variant shares.
     */
    public static void login(Context context, String reportType) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "start form " + context.getClass().getSimpleName());
        }
        KRouterCore.builderFromString("login/newLoginPage").withString("reportType", reportType).startForResult(context, 5);
    }

    /**
     * Bare login page with request code 5; login(Context) ends here after its report step.
     */
    public static void loginFromOwn(Context context) {
        KRouterCore.builderFromString("login/newLoginPage").startForResult(context, 5);
    }

    /**
     * The intent to run after login travels as a Parcelable under key_post_intent.
     */
    public static void loginTransfer(Context context, Intent intent) {
        KRouterCore.builderFromString("login/transfer").withParcelable("key_post_intent", intent).start(context);
    }

    /**
     * The callback is registered before the login page starts, so it is in place when login
     * finishes. The start goes through login(Context), which also reports the caller package.
     */
    public static void loginWithCallback(Context context, ILoginResultCallback callback) {
        ServiceCenter2.getService(ILoginModule.class).registLoginCallback(callback);
        login(context);
    }

    /**
     * Does the same null check and caller report as login(Context), but starts the login page
     * itself so it can add the source extra.
     */
    public static void loginWithSource(Context context, String source) {
        if (context == null) {
            KLog.error(TAG, "[login] context is null !");
            return;
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "start form " + context.getClass().getSimpleName());
        }
        // The report is sent only when a non-empty package was found; an exception in the lookup
        // also yields "" and skips it.
        String callingPackage = getCallingPackage(context);
        if (!TextUtils.isEmpty(callingPackage)) {
            ServiceCenter2.getService(IReportModule.class).eventByService("loginFromOtherApp", callingPackage);
        }
        KRouterCore.builderFromString("login/newLoginPage").withString("source", source).startForResult(context, 5);
    }

    /**
     * Delegates logout to the login module.
     */
    public static void logout() {
        ServiceCenter2.getService(ILoginModule.class).logOut();
    }

    /**
     * entryType is sent under ENTER_TYPE.
     */
    public static void modifyHuyaId(Context context, int entryType) {
        KRouterCore.builderFromString("userinfo/modifyHuyaId").withInt("ENTER_TYPE", entryType).start(context);
    }

    /**
     * The like-info list travels as a Parcelable array list; both the index and the moment id of
     * the selection are sent, along with its trace id.
     */
    public static void momentDetail(Context context, ArrayList<SquareRecentLikeInfo> likeInfos, int selectIndex, long selectMomentId, String traceId) {
        KRouterCore.builderFromString("subscribe/moment_detail").withParcelableArrayList("key_subscribe_moment_info", likeInfos)
                .withInt("key_select_moment_index", selectIndex).withLong("key_select_moment_id", selectMomentId)
                .withString("key_select_moment_traceid", traceId).start(context);
    }

    /**
     * Request code 53 marks the fans-page result.
     */
    public static void myFans(Context context, boolean isUserMyself, long fansListUid, int pirvacyStatusOther) {
        KRouterCore.builderFromString("subscribe/myFansNew").withBoolean("isUserMyself", isUserMyself).withLong("fansListUid", fansListUid).withInt("pirvacy_status_Other", pirvacyStatusOther).startForResult(context, 53);
    }

    /**
     * tab selects the history tab under KEY_HISTORY_WATCH_TAB.
     */
    public static void myHistory(Context context, String tab) {
        KRouterCore.builderFromString("userinfo/historywatch").withString("KEY_HISTORY_WATCH_TAB", tab).start(context);
    }

    /**
     * Request code 12 is also used by singleLive, so a result handler cannot tell the two apart by
     * code alone.
     */
    public static void myLive(Context context, boolean needRecentlyLive) {
        KRouterCore.builderFromString("subscribe/mySubscribe").withBoolean("key_need_recently_live", needRecentlyLive).startForResult(context, 12);
    }

    /**
     * Opens the moment draft page with no extras.
     */
    public static void myMomentDraft(Context context) {
        KRouterCore.builderFromString("moment/myMomentDraft").start(context);
    }

    /**
     * Opens the prize page with no extras.
     */
    public static void myPrize(Context context) {
        KRouterCore.builderFromString("pay/myPrize").start(context);
    }

    /**
     * Opens the video page with no extras.
     */
    public static void myVideo(Context context) {
        KRouterCore.builderFromString("userinfo/myVideo").start(context);
    }

    /**
     * The test URL goes under key_ext_test_url.
     */
    public static void openExtMockPage(Context context, String testUrl) {
        KRouterCore.builderFromString("host/rnExtMockPage").withString("key_ext_test_url", testUrl).start(context);
    }

    /**
     * The router also accepts a full URL whose hyaction query names the target page.
     */
    public static void openSuperFansPlusActivatePage(Context context) {
        KRouterCore.builderFromString("http://m.streaming.example/?hyaction=fansbuisiness&page_select=1&tab_select=1").start(context);
    }

    /**
     * Tab index 0 and an empty targetRef via the three- and four-argument overloads.
     */
    public static void personalPage(Context context, long uid) {
        personalPage(context, uid, 0);
    }

    /**
     * Opens a privacy page with no extras.
     */
    public static void personalPagePrivacySetting(Context context) {
        KRouterCore.builderFromString("personalpage/userPrivacySetting").start(context);
    }

    /**
     * Opens a privacy page with no extras.
     */
    public static void personalPrivacySetting(Context context) {
        KRouterCore.builderFromString("personalpage/personalPrivacySetting").start(context);
    }

    /**
     * Opens a privacy permission page with no extras.
     */
    public static void privacyPermissionSetting(Context context) {
        KRouterCore.builderFromString("personalpage/userPrivacyPermissionSetting").start(context);
    }

    /**
     * Opens a privacy page with no extras.
     */
    public static void privacySetting(Context context) {
        KRouterCore.builderFromString("personalpage/PrivacySetting").start(context);
    }

    /**
     * The page URL goes under open_url.
     */
    public static void propShop(Context context, String url) {
        KRouterCore.builderFromString("web/prop_shop").withString("open_url", url).start(context);
    }

    /**
     * The scan page opens with a fade-in/fade-out animation; request code 36 returns its result.
     */
    public static void qrCodeScan(Context context) {
        KRBuilder builder = KRouterCore.builderFromString("scan/capture");
        builder.setAnim(android.R.anim.fade_in, android.R.anim.fade_out);
        builder.startForResult(context, 36);
    }

    /**
     * The route has a trailing slash; pid, game id and rank id go as extras.
     */
    public static void rankList(Context context, long pid, int gameId, int rankId) {
        KRouterCore.builderFromString("liverankinglist/").withLong("pid", pid).withInt("gameid", gameId).withInt("rankid", rankId).start(context);
    }

    /**
     * The nickname and source go with the uid, and show_back is true.
     */
    public static void recordRank(Context context, long uid, String nickname, int source) {
        KRouterCore.builderFromString("gameliveroom/recordRank").withLong("extra_uid", uid).withString("extra_nickname", nickname)
                .withInt("extra_source", source).withBoolean("show_back", true).start(context);
    }

    /**
     * Passes only the URL; the overloads below add config and router bundles.
     */
    public static void remoteWeb(Context context, String url) {
        KRouterCore.builderFromString("remoteweb/webcontainer").withString("url", url).start(context);
    }

    /**
     * Uses a fixed default hint string.
     */
    public static void search(Context context) {
        search(context, "请输入关键字");
    }

    /**
     * prophetTest carries the current wall-clock time on each call. SINGLE_TOP reuses a search
     * page already on top. Request code 10 is shared by every search-home entry.
     */
    public static void searchWithKeyWord(Context context, String srhStr) {
        KLog.info("search prophet", "click");
        KRBuilder krBuilder = KRouterCore.builderFromString("search/searchHome").withLong("prophetTest", System.currentTimeMillis()).withString("key_word", srhStr);
        krBuilder.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        krBuilder.startForResult(context, 10);
    }

    /**
     * Adds NEW_TASK to SINGLE_TOP, so it can start from a non-Activity context. The tab name goes
     * under key_word and the hint under label, with no prophetTest.
     */
    public static void searchWithTab(Context context, String defaultTabName, String hintStr) {
        KLog.info("search prophet", "click");
        KRBuilder krBuilder = KRouterCore.builderFromString("search/searchHome").withString("key_word", defaultTabName).withString("label", hintStr);
        krBuilder.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        krBuilder.startForResult(context, 10);
    }

    /**
     * Request code 17 marks the settings result.
     */
    public static void setting(Context context) {
        KRouterCore.builderFromString("settings/setting").startForResult(context, 17);
    }

    /**
     * source is sent under "source".
     */
    public static void shake(Context context, String source) {
        KRouterCore.builderFromString("listhost/shake").withString("source", source).start(context);
    }

    /**
     * Takes an Activity rather than a Context.
     */
    public static void showPersonalCover(Activity context, String coverUrl, long targetUid) {
        KRouterCore.builderFromString("personalpage/personalCover")
                .withString("url", coverUrl)
                .withLong("target_uid", targetUid).start(context);
    }

    /**
     * Portrait with no pendant; the five-argument overload adds pendant_id and
     * pendant_button_show.
     */
    public static void showPortrait(Context context, String portraitUrl, long targetUid) {
        KRouterCore.builderFromString("personalpage/personalPortrait").withString("url_portrait", portraitUrl).withLong("target_uid", targetUid).start(context);
    }

    /**
     * Shares request code 12 with myLive.
     */
    public static void singleLive(Context context, long uid, int privacyStatus) {
        KRouterCore.builderFromString("subscribe/singleSubscribe").withLong("owner_uid", uid).withInt("privacy_status", privacyStatus).startForResult(context, 12);
    }

    /**
     * The game id int becomes a String, and classification is false. Example: iGameId 5, sGameName
     * "X" gives title "X", id "5", need_edit true. gameInfo must be non-null.
     */
    public static void sortList(Context context, SSGameInfo gameInfo) {
        sortList(context, gameInfo.sGameName, String.valueOf(gameInfo.iGameId), false);
    }

    /**
     * An empty sendMessage leads to the login-checked six-argument variant.
     */
    public static void startAIIMMessageList(Context context, long sessionId, String userNick, String userAvatar, long momentId) {
        startAIIMMessageList(context, sessionId, userNick, userAvatar, momentId, "");
    }

    /**
     * Does nothing for an empty package or when no launch intent exists for it. NEW_TASK is added
     * because the launch may come from a non-Activity context.
     */
    public static void startActivityWihPackageName(Context activity,String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            Intent prestartGameintent = SystemInfoUtils.getLaunchIntentForPackage(activity.getPackageManager(), packageName);
            if (null != prestartGameintent) {
                prestartGameintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(prestartGameintent);
            }
        }
    }

    /**
     * The caller picks the request code.
     */
    public static void startBillDetailActivity(Context context, int requestCode) {
        KRouterCore.builderFromString("pay/billDetail").startForResult(context, requestCode);
    }

    /**
     * needFillUrl and needLogin are false and cacheMode is 2. Request code 60 is also used by
     * startBindPhone and toIMPermissionSetting.
     */
    public static void startBindHuyaAccount(Context context, String loadingUrl) {
        Bundle routerParams = new HYWebRouterParamBuilder().showRefreshButton(false).showShareButton(false).build();
        HashMap<String, Object> configParams = new HashMap<>();
        MapUtils.put(configParams, "needFillUrl",false);
        MapUtils.put(configParams, "needLogin",false);
        MapUtils.put(configParams, "cacheMode",2);
        WebNavigator.openUrlForResult(context, loadingUrl, routerParams, configParams,60);
    }

    /**
     * The bind URL comes from the login module, with the same config and request code 60 as
     * startBindHuyaAccount.
     */
    public static void startBindPhone(Context context) {
        String bindMobileUrl = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getBindMobileUrl();
        Bundle routerParams = new HYWebRouterParamBuilder().showShareButton(false).showRefreshButton(false).build();
        HashMap<String, Object> configParams = new HashMap<>();
        MapUtils.put(configParams, "needFillUrl", Boolean.FALSE);
        MapUtils.put(configParams, "cacheMode", 2);
        MapUtils.put(configParams, "needLogin", Boolean.FALSE);
        WebNavigator.openUrlForResult(context, bindMobileUrl, routerParams, configParams, 60);
    }

    /**
     * The fragment class goes as a fully qualified name under fragment_class_name, and the boolean
     * goes under FROM_HOMEPAGE.
     */
    public static void startCategory(Context context, int type,boolean isShowKiwiFeatured) {
        KRouterCore.builderFromString("category/singleCategory")
                .withString("fragment_class_name", "com.duowan.kiwi.category.ui.CategoryManagerFragment")
                .withInt("CATEGORY_ID", type)
                .withBoolean("FROM_HOMEPAGE", isShowKiwiFeatured).start(context);
    }

    /**
     * Uses from 1001 and builds channel info from the given presenter plus sid, subSid and game id
     * read from ILiveInfoHelper. It is the only path here that sets hideMicSelector to true.
     */
    public static void startGuardForHost(Context context, int guardLevel, String presenterName, long presenterUid, boolean useRouter) {
        startGuardWebInner(context, 1001, guardLevel,
                new SimpleChannelInfo(presenterName, presenterUid, ServiceCenter2.getService(ILiveInfoHelper.class).getSid(),
                ServiceCenter2.getService(ILiveInfoHelper.class).getSubSid(), ServiceCenter2.getService(ILiveInfoHelper.class).getGameId()),
                useRouter, true);
    }

    /**
     * useRouter defaults to false, so the page opens in the web container.
     */
    public static void startGuardWeb(Context context, int from, int guardLevel) {
        startGuardWeb(context, from, guardLevel, false);
    }

    /**
     * Stops with a warning when the presenter uid is 0. Stops with a toast when the user is not in
     * the channel while it is living. Otherwise all five channel fields come from ILiveInfoHelper,
     * and the mic selector stays shown.
     */
    public static void startGuardWebFromChannel(Context context, int guardLevel, boolean useRouter) {
        if (ServiceCenter2.getService(ILiveInfoHelper.class).getPresenterUid() == 0L) {
            KLog.warn(TAG, "[startNobleWebFromChannel] speakerUid is default");
            return;
        }
        if (!ServiceCenter2.getService(ILiveInfoHelper.class).isInChannel() && ServiceCenter2.getService(ILiveInfoHelper.class).isLiving()) {
            ToastUtil.showToastResId(2131821209);
            return;
        }
        startGuardWebInner(context, 1001, guardLevel,
                new SimpleChannelInfo(ServiceCenter2.getService(ILiveInfoHelper.class).getPresenterName(),
                ServiceCenter2.getService(ILiveInfoHelper.class).getPresenterUid(), ServiceCenter2.getService(ILiveInfoHelper.class).getSid(),
                ServiceCenter2.getService(ILiveInfoHelper.class).getSubSid(), ServiceCenter2.getService(ILiveInfoHelper.class).getGameId()),
                useRouter);
    }

    /**
     * Uses from 1003 and the shared default channel, since no live room is involved.
     */
    public static void startGuardWebFromMyTab(Context context, int guardLevel, boolean useRouter) {
        startGuardWebInner(context, 1003, guardLevel, SimpleChannelInfo.DEFAULT_CHANNEL, useRouter);
    }

    /**
     * hideMicSelector defaults to false.
     */
    public static void startGuardWebInner(Context context, int from, int guardLevel, SimpleChannelInfo channelInfo, boolean useRouter) {
        startGuardWebInner(context, from, guardLevel, channelInfo, useRouter, false);
    }

    /**
     * Opens hot search with no enter tag.
     */
    public static void startHotSearch(Context context) {
        KRouterCore.builderFromString("search/hot_search").start(context);
    }

    /**
     * Each argument goes under its own HyadVideo_ key; installationUrl is sent under
     * HyadVideo_ImageUrl, downloadIconUrl under HyadVideo_IconUrl and downloadAppName under
     * HyadVideo_Brand, so the target page must read those keys.
     */
    public static void startHyAdVideo(Context context, String playUrl, AdInfo adInfo, String hyAdLink, String installationUrl, String downloadIconUrl, String downloadAppName, String conf, boolean isShowProgressBar, String fromId, String currentH5FromId) {
        KRouterCore.builderFromString("ad/HyadVideo").withString("HyadVideo_playUrl", playUrl).withString("HyadVideo_WebId", hyAdLink).withString("HyadVideo_ImageUrl", installationUrl).withString("HyadVideo_IconUrl", downloadIconUrl).withString("HyadVideo_Brand", downloadAppName).withString("HyadVideo_Conf", conf).withParcelable("HyadVideo_adInfo", adInfo).withString("HyadVideo_extFromId",fromId).withString("HyadVideo_curFromId",currentH5FromId).withBoolean("HyadVideo_ProgressCanDrag", isShowProgressBar).start(context);
    }

    /**
     * srcType is 0 for this entry.
     */
    public static void startIMMessageList(Context context, long sessionId, String userNick, String userAvatar, int type, String from) {
        KLog.info(TAG, "startIMMessageList,sessionId:" + sessionId);
        startIMMessageList(context, sessionId, userNick, userAvatar, type, 0, from);
    }

    /**
     * A null or finishing activity only logs an error.
     */
    public static void startIMMessageListOrFinish(Activity activity, long sessionId) {
        if (activity != null && !activity.isFinishing()) {
            // Going back is enough when the message list is right below this page
            if (BaseApp.gStack.getBelowActivity(1) != null && BaseApp.gStack.getBelowActivity(1).getClass().getName()
                    .equals("com.duowan.kiwi.im.messageList.IMMessageListActivity")
                    && !activity.getClass().getName().endsWith("ChannelPage")) {
                // Finishing returns to the existing message list instead of stacking a second one.
                // A current activity whose class name ends with ChannelPage skips this and opens a
                // new list.
                activity.finish();
            } else {
                startIMMessageList(activity, sessionId);
            }
            return;
        }
        KLog.error(TAG, "startIMMessageListOrFinish not work because activity is not valid");
    }

    /**
     * Runs the single-fragment host with the message-setting fragment; the session is sent both as
     * its id and as a Parcelable.
     */
    public static void startIMMessagesSetting(Context context, IImModel.MsgSession msgSession) {
        KRBuilder builder = KRouterCore.builderFromString("ui/singleFragment");
        builder.addCustomClass("fragment_class", "im/imMessageSetting");
        builder.withLong("session_id", msgSession.getMsgSessionId()).withString("title", "\u804a\u5929\u8bbe\u7f6e")
                .withBoolean("show_back", true).withParcelable("im_msg_session", msgSession).start(context);
    }

    /**
     * A null parameter logs a warning and opens nothing.
     */
    public static void startImmerseVideo(Context context, ImmerseParam immerseParam) {
        if (immerseParam == null) {
            KLog.warn(TAG, "[startImmerseVideo] immerseParam is null");
            return;
        }
        KRouterCore.builderFromString("immersevideo/immerseVideo").withParcelable("immerse_params", immerseParam).start(context);
    }

    /**
     * Opens the push debug page with no extras.
     */
    public static void startPushDebugActivity(Context context) {
        KRouterCore.builderFromString("push/pushDebugSetting").start(context);
    }

    /**
     * Opens the stranger conversation page with a fixed title and a back button.
     */
    public static void strangerConversation(Context context, boolean strangers) {
        KRouterCore.builderFromString("im/imStrangerConversation").withString("title", "未订阅人消息")
                .withBoolean("show_back", true).start(context);
    }

    /**
     * Opens account settings with no extras.
     */
    public static void toAccountSetting(Context context) {
        KRouterCore.builderFromString("host/accountSetting").start(context);
    }

    /**
     * Asks the message component for the conversation with type 0 and source type 16. The AI chat
     * opens from the callback and only when it reports 200; any other code is logged and nothing
     * opens.
     */
    public static void toAiIMMessageList(Context context, long sessionId, String userNick, String userAvatar, long momentId,
            String sendMessage) {
        ServiceCenter2.getService(IImComponent.class)
                .obtainImConversationById(sessionId, userNick, userAvatar, 0, 16,
                new IImModel.MsgCallBack<IImModel.MsgSession>() {
            @Override
            public void callBack(int resultCode, IImModel.MsgSession data) {
                if (resultCode == 200) {
                    KLog.info(TAG, "obtainImConversationById, sessionId=%d, userNick=%s", sessionId, userNick);
                    startAIIMMessageList(context, data, momentId, sendMessage);
                } else {
                    KLog.error("[startIMMessageList]", "error, sessionId=%d, userNick=%s", sessionId, userNick);
                }
            }
        });
    }

    /**
     * Sends momentType -1 and reuses feedMomentId in the sourceId slot of the seven-argument
     * overload.
     */
    @Deprecated
    public static void toCommentDetail(Context context, long feedMomentId, long sourceId, long toCommentId, boolean isFromFeed, String title) {
        toCommentDetail(context, feedMomentId, -1, feedMomentId, toCommentId, isFromFeed, title);
    }

    /**
     * isBackToGameCenter defaults to false.
     */
    public static void toDownloadManager(Context context, int tabIndex) {
        toDownloadManager(context, tabIndex, false);
    }

    /**
     * Dynamic-live fragment in the single-fragment host, with divider and shadow turned off.
     */
    public static void toDynamicLivePage(Context context, String listId, String title) {
        KRBuilder builder = KRouterCore.builderFromString("ui/singleFragment");
        builder.addCustomClass("fragment_class", "search/dynamicLivePage");
        builder.withString("listid", listId)
               .withString("title", title)
               .withBoolean("show_back", true)
               .withBoolean("show_divider", false)
                .withBoolean("show_shadow", false).start(context);
    }

    /**
     * Returns when jumpParam or the application context is null. Otherwise it opens the immerse
     * page at jumpParam.momId, index 0, through the application context.
     */
    public static void toFeedDetailForResult(Fragment context, int requestCode, VideoJumpParam jumpParam, View targetViewForAnimation, String from) {
        Application application = BaseApp.gContext;
        if (jumpParam == null || application == null) {
            return;
        }
        ImmerseParam2.Builder immerseParam2Builder2 = new ImmerseParam2.Builder();
        immerseParam2Builder2.setCurrentId(jumpParam.momId);
        immerseParam2Builder2.setCurrentIndex(0);
        toImmersePage(application, immerseParam2Builder2.build());
    }

    /**
     * Does nothing during a white-box UI test run. SINGLE_TOP with CLEAR_TOP reuses an existing
     * fill-nick page and removes pages above it.
     */
    public static void toFillNickPage(Context context) {
        if (UiTestConfig.isIsRunningWhiteBoxTest()) {
            return;
        }
        KRBuilder builder = KRouterCore.builderFromString("userinfo/fill_nick");
        builder.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        builder.start(context);
    }

    /**
     * Shares request code 60 with the bind pages.
     */
    public static void toIMPermissionSetting(Context context) {
        KRouterCore.builderFromString("im/imUnSubscriberSetting").startForResult(context, 60);
    }

    /**
     * Opens message settings with no extras.
     */
    public static void toIMSetting(Context context) {
        KRouterCore.builderFromString("im/iMSetting").start(context);
    }

    /**
     * Reads every field from ImmerseParam2, checks the network, and prepares any MomentInfo. For
     * normal videos it starts preloading, then sends all values to the immerse page.
     */
    public static void toImmersePage(Context context, ImmerseParam2 param) {
        long currentId = param.getCurrentId(); int currentIndex = param.getCurrentIndex(); int gameId = param.getGameId();
        int fromType = param.getFromType(); int topicId = param.getVideoTopicId();
        int topicSortMode = param.getVideoTopicSortMode(); MomentInfo momentInfo = param.getMomentInfo();
        AdInfo adInfo = param.getAdInfo(); int videoTabSelect = param.getVideoTabSelect(); boolean showTopic = param.isShowTopic();
        int entry = param.getEntry(); long pid = param.getPid(); String fromId = param.getSource();
        String newHotPresenter = param.getNewHotPresenter(); String searchKeyword = param.getSearchKeyword();
        String title = param.getTitle(); String payUrl = param.getPayUrl();
        String subscribeTabId = param.getSubscribeTabId(); int flags = param.getFlags();
        HashMap<String, String> extraInfo = param.getExtraInfo();
        HashMap<String, String> extraReportInfo = param.getExtraReportInfo();

        KLog.info(TAG, "toImmersePage currentId: %s, currentIndex: %s, gameId: %s, fromType: %s, videoTopicId: %s, videoTopicSortMode: %s",
            currentId, currentIndex, gameId, fromType, topicId, topicSortMode);

        KLog.info(TAG, "extra Info=%s", extraInfo);
        // Without a network the user gets a toast and nothing starts, so no preload is begun.
        if (!ArkUtils.networkAvailable()) {
            KLog.info(TAG, "toImmersePage network error !!!");
            ToastUtil.showToastResId(2131824796);
            return;
        }

        // The same start time goes to the preload service and to key_video_start_time, so both
        // sides measure from one moment.
        long videoStartTime = System.currentTimeMillis();
        if (momentInfo != null) {
            // The caller's MomentInfo is changed in place: comments and attachments are replaced
            // with empty lists before it is parcelled, which keeps the extra small.
            momentInfo.vComment = new ArrayList<>();
            momentInfo.vMomentAttachment = new ArrayList<>();
            // 如果有限免，不要走预下载
            boolean isLimitVideo = false;
            // tVideoInfo is dereferenced with no null check here, so any MomentInfo passed in must
            // carry a video info.
            if (momentInfo.tVideoInfo.mMiscData != null
                && !FP.empty(MapUtils.get(momentInfo.tVideoInfo.mMiscData, "payment_package_id", ""))) {
                String payId = MapUtils.get(momentInfo.tVideoInfo.mMiscData, "payment_package_id", "");
                KLog.info(TAG, "is limit video payId=%s", payId);
                isLimitVideo = true;
            }

            // Preloading runs only when payment_package_id is missing or empty in the misc data; a
            // value there marks a limit video and skips it.
            if (!isLimitVideo) {
                ISPringBoardHelper springBoardHelper = ServiceCenter2.getService(ISPringBoardHelper.class);
                springBoardHelper.preStartDetailVideoProcess(momentInfo.lMomId, momentInfo.tVideoInfo.lVid, momentInfo.tVideoInfo.vDefinitions,
                    false, momentInfo.tVideoInfo.sVideoChannel, momentInfo.tVideoInfo.sTraceId,
                    momentInfo.tVideoInfo.iVideoType, momentInfo.tVideoInfo.lActorUid, videoStartTime);
            }
        }

        KRBuilder builder = KRouterCore.builderFromString("immersePage/")
            .withLong("pid", pid)
            .withString("source", fromId)
            .withLong("key_current_id", currentId)
            .withInt("key_current_index", currentIndex)
            .withInt("key_game_id", gameId)
            .withInt("key_from_type", fromType)
            .withInt("key_video_topic_id", topicId)
            .withInt("key_video_topic_sort_mode", topicSortMode)
            .withParcelable("key_moment_info", momentInfo)
            .withInt("key_video_tab_select", videoTabSelect)
            .withBoolean("key_video_show_topic", showTopic)
            .withLong("key_video_start_time", videoStartTime)
            .withLong("key_video_pre_start_time", System.currentTimeMillis())
            .withInt("key_entry", entry)
            .withString("key_new_hot_presenter", newHotPresenter)
            .withString("key_search_keyword", searchKeyword)
            .withString("key_title", title)
            .withSerializable("key_extra_info", extraInfo)
            .withSerializable("key_extra_report_info", extraReportInfo)
            .withParcelable("key_ad_info", adInfo)
            .withString("key_pay_url", payUrl)
            .withString("subscribeTabId", subscribeTabId);

        // -1 is the no-flags value; any other value replaces the builder's flags.
        if (flags != -1) {
            builder.setFlags(flags);
        }

        // With an animation view, the page opens with a thumbnail scale-up from that view's
        // bitmap, anchored at its top-left (0, 0).
        if (param.getAnimationView() != null) {
            View animationView = param.getAnimationView();
            builder.withOptionsCompat(ActivityOptions.makeThumbnailScaleUpAnimation(animationView,
                    CommonUtils.getBitmapFromView(animationView), 0, 0).toBundle());
        }
        builder.start(context);
    }

    /**
     * Opens the immerse page in type 2 with a tab name; the preload rules match toImmersePage, but
     * with no network check.
     */
    public static void toImmersePagePlayLandscape(Context context, MomentInfo momentInfo, String tabName) {
        long videoStartTime = System.currentTimeMillis();
        // This check guards only the preload. The launch below reads momentInfo.lMomId, so
        // momentInfo must still be non-null.
        if (momentInfo != null && momentInfo.tVideoInfo != null) {
            momentInfo.vComment = new ArrayList<>();
            momentInfo.vMomentAttachment = new ArrayList<>();
            // 如果有限免，不要走预下载
            boolean isLimitVideo = false;
            if (momentInfo.tVideoInfo.mMiscData != null
                && !FP.empty(MapUtils.get(momentInfo.tVideoInfo.mMiscData, "payment_package_id", ""))) {
                String payId = MapUtils.get(momentInfo.tVideoInfo.mMiscData, "payment_package_id", "");
                KLog.info(TAG, "is limit video payId=%s", payId);
                isLimitVideo = true;
            }

            if (!isLimitVideo) {
                ISPringBoardHelper springBoardHelper = ServiceCenter2.getService(ISPringBoardHelper.class);
                springBoardHelper.preStartDetailVideoProcess(momentInfo.lMomId, momentInfo.tVideoInfo.lVid, momentInfo.tVideoInfo.vDefinitions,
                    false, momentInfo.tVideoInfo.sVideoChannel, momentInfo.tVideoInfo.sTraceId,
                    momentInfo.tVideoInfo.iVideoType, momentInfo.tVideoInfo.lActorUid, videoStartTime);
            }
        }
        KRouterCore.builderFromString("immersePage/").withLong("key_current_id", momentInfo.lMomId).withInt("key_immerse_type", 2)
                .withParcelable("key_moment_info", momentInfo).withLong("key_video_start_time", videoStartTime)
                .withString("key_tab_name", tabName).withLong("key_video_pre_start_time", System.currentTimeMillis())
                .start(context);
    }

    /**
     * Picks the test or production wallet page from ArkValue.isTestEnv.
     */
    public static void toMyProperty(Context context) {
        WebNavigator.openUrlSimple(context,
                ArkValue.isTestEnv() ? "https://test-hd.streaming.example/h5/wallet/test/index.html?hideBar=1"
                : "https://hd.streaming.example/h5/wallet/index.html?hideBar=1");
    }

    /**
     * disable_all_button goes to the news prompt page.
     */
    public static void toNewsPromptSetting(Context context, boolean disableAll) {
        KRouterCore.builderFromString("settings/myNewsPromptSetting").withBoolean("disable_all_button", disableAll).start(context);
    }

    /**
     * Same key as toNewsPromptSetting, for the push notification page.
     */
    public static void toPushNotification(Context context, boolean disableAll) {
        KRouterCore.builderFromString("settings/pushNotification").withBoolean("disable_all_button", disableAll).start(context);
    }

    /**
     * The tab index comes from HomeTabIndexHelper's hot-live index, and toRecommend is true. All
     * other HomepageParams fields keep their builder defaults, which the params variant leaves out
     * when they equal its sentinels.
     */
    public static void toRecommend(Context context) {
        HomepageParams.Builder paramsBuilder = new HomepageParams.Builder();
        paramsBuilder.setPagerDefault(HomeTabIndexHelper.getInstance().mHotLiveTabIndex);
        paramsBuilder.setToRecommend(true);
        homepage(context, paramsBuilder.build());
    }

    /**
     * fromKeywordGuide goes as an int under key_search_type. SINGLE_TOP reuses a result page on
     * top. With calendarNeedAnimation false the animations are 0, 0, so no transition is drawn.
     */
    public static void toSearchResult(Context context, String keyword, String fromTab, String hint, int fromKeywordGuide, boolean fromHint, boolean calendarNeedAnimation) {
        KRBuilder krBuilder = KRouterCore.builderFromString("search/searchResult").withString("SEARCH_HINT", hint).withString("key_word", keyword)
                .withString("label", fromTab).withInt("key_search_type", fromKeywordGuide).withBoolean("is_hint_can_search", fromHint);

        krBuilder.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (calendarNeedAnimation) {
            krBuilder.setAnim(2130772147, 2130772151);
        } else {
            krBuilder.setAnim(0, 0);
        }
        krBuilder.start(context);
    }

    /**
     * The topic id goes under topic_detail_id.
     */
    public static void toTopicDetailPage(Context context, int topicId) {
        KRouterCore.builderFromString("listplayer/topic_detail").withInt("topic_detail_id", topicId).start(context);
    }

    /**
     * Union id and name go as extras.
     */
    public static void toUnionList(Context context, long unionId, String unionName) {
        KRouterCore.builderFromString("accompanyKiwi/union_list").withLong("union_id", unionId).withString("union_name", unionName).start(context);
    }

    /**
     * No animation view and a null fromId.
     */
    public static void toVideoFeedDetail(Context context, VideoJumpParam jumpParam) {
        toVideoFeedDetail(context, jumpParam, null, null);
    }

    /**
     * Union id, voucher price and the choose-to-pay flag go as extras.
     */
    public static void toVoucherList(Context context, long unionId, int voucherPrice, boolean chooseToPayOrder) {
        KRouterCore.builderFromString("accompanyKiwi/voucher_list").withLong("union_id", unionId).withInt("voucher_price", voucherPrice)
                .withBoolean("choose_to_pay_order", chooseToPayOrder).start(context);
    }

    /**
     * Shows the given title and sets needFillUrl false, opening through WebNavigator.
     */
    public static void treasureWeb(Context context, String title, String url) {
        Bundle routerParams = new HYWebRouterParamBuilder().title(title).build();
        HashMap<String, Object> configParams = new HashMap<>();
        MapUtils.put(configParams, "needFillUrl", Boolean.FALSE);
        WebNavigator.openUrl(context, url, routerParams, configParams);
    }

    /**
     * Personal-home uid and privacy status go as extras.
     */
    public static void userFansBadgeList(Context context, long personalHomeUid, int privacyStatus) {
        KRouterCore.builderFromString("personalpage/userFansBadgeList").withLong("personalHomeUid", personalHomeUid)
                .withInt("user_fans_badge_privacy_status", privacyStatus).start(context);
    }

    /**
     * A fragment detached from its activity opens nothing; otherwise request code 6 is used on the
     * host activity.
     */
    public static void userInfo(Fragment fragment) {
        if (fragment.getActivity() != null) {
            KRouterCore.builderFromString("userinfo/userInfo").startForResult(fragment.getActivity(), 6);
        }
    }

    /**
     * The privacy key here is spelled User_weekrank_privacy_status, which the target page must
     * match.
     */
    public static void userWeekRank(Context context, long personalHomeUid, int privacyStatus) {
        KRouterCore.builderFromString("personalpage/userWeekRank").withLong("personalHomeUid", personalHomeUid).withInt("User_weekrank_privacy_status", privacyStatus)
                .start(context);
    }

    /**
     * Delegates to WebNavigator.openVerification.
     */
    public static void verification(Context context, String url) {
        WebNavigator.openVerification(context, url);
    }

    /**
     * UPDATE_VERSION_REQUEST marks the result, and needShowUpgrade goes as an extra.
     */
    public static void version(Context context, boolean needShowUpgrade) {
        KRouterCore.builderFromString("settings/version").withBoolean("needShowUpgrade", needShowUpgrade).startForResult(context, UPDATE_VERSION_REQUEST);
    }

    /**
     * Empty title, the app's own package and needFillUrl false; the chain ends in the six-argument
     * web with isFromScan false.
     */
    public static void web(Context context, String url) {
        web(context, "", url, context.getPackageName(), false);
    }

    /**
     * The only web entry that sets isFromScan to true.
     */
    public static void webFromScan(Context context, String uri) {
        web(context, "", uri, context.getPackageName(), false, true);
    }

    /**
     * Fills the ten-argument homepage with selectGameId -1 (which that variant sends, being
     * non-zero), zero ids, an empty nick, no post intent and waitingAdRsp false.
     */
    public static void homepage(Context context, int pagerDefault, boolean newTask) {
        homepage(context, pagerDefault, -1, newTask, 0L, 0L, 0L, "", null);
    }

    /**
     * Shows share and refresh, sets needFillUrl false and puts the ad config in the config map,
     * then opens through HYWebRouter rather than WebNavigator.
     */
    public static void huyaAdWeb(Context context, String adConfig, String url) {
        Bundle routerParams = new HYWebRouterParamBuilder().showShareButton(true).showRefreshButton(true).build();
        HashMap<String, Object> configParams = new HashMap<>();
        MapUtils.put(configParams, "needFillUrl", false);
        MapUtils.put(configParams, "huyaAdConfig",adConfig);
        HYWebRouter.openUrl(context, url, routerParams, configParams);
    }

    /**
     * targetRef defaults to "".
     */
    public static void personalPage(Context context, long uid, int tabIndex) {
        personalPage(context, uid, tabIndex, "");
    }

    /**
     * Adds a fade animation and the hint under SEARCH_HINT, plus the prophetTest timestamp, with
     * SINGLE_TOP and request code 10.
     */
    public static void search(Context context, String hint) {
        KLog.info("search prophet", "click");
        KRBuilder builder = KRouterCore.builderFromString("search/searchHome");
        builder.setAnim(android.R.anim.fade_in, android.R.anim.fade_out);
        KRBuilder hintBuilder = builder.withLong("prophetTest", System.currentTimeMillis()).withString("SEARCH_HINT", hint);
        hintBuilder.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        hintBuilder.startForResult(context, 10);
    }

    /**
     * needEdit defaults to true.
     */
    public static void sortList(Context context, String title, String id, boolean classification) {
        sortList(context, title, id, classification, true);
    }

    /**
     * When logged out, login starts with a callback, and the chat opens only on onSuccess; cancel
     * and failure leave it closed. When logged in, it goes straight on.
     */
    public static void startAIIMMessageList(Context context, long sessionId, String userNick, String userAvatar, long momentId, String sendMessage) {
        if (!ServiceCenter2.getService(ILoginModule.class).isLogin()) {
            loginWithCallback(context, new ILoginResultCallback() {
                @Override
                public void onSuccess() {
                    toAiIMMessageList(context, sessionId, userNick, userAvatar, momentId, sendMessage);
                }

                @Override
                public void onCancel() {}

                @Override
                public void onFail(String reason) {}
            });
        } else {
            toAiIMMessageList(context, sessionId, userNick, userAvatar, momentId, sendMessage);
        }
    }

    /**
     * A logged-out user is stopped with a login alert only when the context is a FragmentActivity;
     * any other context goes on while logged out. from 1001 goes to the channel path and any other
     * value to the my-tab path.
     */
    public static void startGuardWeb(Context context, int from, int guardLevel, boolean useRouter) {
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin() && context instanceof FragmentActivity) {
            ServiceCenter2.getService(ILoginUI.class).loginAlert((FragmentActivity) context, 2131824986, "");
            return;
        }
        if (from == 1001) {
            startGuardWebFromChannel(context, guardLevel, useRouter);
        } else {
            startGuardWebFromMyTab(context, guardLevel, useRouter);
        }
    }

    /**
     * Reports the page view, then builds the guard URL. type is "2" when guardLevel > 0, else "1".
     * Example: guardLevel 3, anchor uid 100, channel 200, hideMicSelector true appends type=2,
     * uid=100, channelId=200 and hidemicselector=1 in that order. useRouter opens the URL through
     * the router; otherwise the web container opens it with channel info and share hidden.
     */
    public static void startGuardWebInner(Context context, int from, int guardLevel, SimpleChannelInfo channelInfo, boolean useRouter, boolean hideMicSelector) {
        ServiceCenter2.getService(IReportModule.class).eventByService("PageView/My/Noble");
        String type = guardLevel > 0 ? String.valueOf(2) : String.valueOf(1);
        String url = UrlUtils.appendQuery(UrlUtils.appendQuery(UrlUtils.appendQuery(UrlUtils.appendQuery(ServiceCenter2.getService(IGuardInfo.class).getGuardH5Url(),
                String.format("%s=%s", "type", type)), String.format("%s=%s", "uid", Long.valueOf(channelInfo.getAnchorUid()))),
                String.format("%s=%s", "channelId", Long.valueOf(channelInfo.getChannelId()))),
                String.format("%s=%s", "hidemicselector", hideMicSelector ? "1" : "0"));
        KLog.info(TAG, "startGuardWebInner url=%s", url);
        if (useRouter) {
            KRouterCore.builderFromString(url).start(context);
        } else {
            web(context, context.getString(2131821339), url, context.getPackageName(), false, channelInfo, from, false);
        }
    }

    /**
     * style defaults to 0.
     */
    public static void toCommentDetail(Context context, long feedMomentId, int momentType, long sourceId, long toCommentId, boolean isFromFeed, String title) {
        toCommentDetail(context, feedMomentId, momentType, sourceId, toCommentId, isFromFeed, title, 0);
    }

    /**
     * Download manager fragment in its own host, with the tab index, back flag and a back button.
     */
    public static void toDownloadManager(Context context, int tabIndex, boolean isBackToGameCenter) {
        KRBuilder builder = KRouterCore.builderFromString("gameCenter/downloadApkManagerActivity");
        builder.addCustomClass("fragment_class", "gameCenter/downloadApkManager");
        builder.withInt("tab_index", tabIndex)
               .withBoolean("isBackToGameCenter", isBackToGameCenter)
               .withBoolean("show_back", true);
        builder.start(context);
    }

    /**
     * Rejects a null context or a call within GO_TO_DETAIL_VIDEO_INTERVAL_TIME of the last
     * accepted one. It then starts a preload for free videos and schedules the immerse-page launch
     * 50 ms later, on the application context and through the interceptor if one is set.
     */
    public static void toVideoFeedDetail(Context context, final VideoJumpParam jumpParam, View targetViewForAnimation, String fromId) {

        if (context == null || SystemClock.uptimeMillis() - sLastDetailVideo < GO_TO_DETAIL_VIDEO_INTERVAL_TIME) {
            KLog.info(TAG, "gotoDetailVideo failed, SystemClock.uptimeMillis() - sLastDetailVideo = " + (SystemClock.uptimeMillis() - sLastDetailVideo));
            return;
        }
        // The timestamp is set before the delayed work, so a second tap within 1,500 ms is dropped
        // even if the first launch later returns early or is held by the interceptor.
        sLastDetailVideo = SystemClock.uptimeMillis();

        String payId = null;
        if (jumpParam != null && jumpParam.videoShowContent != null) {
            payId = jumpParam.videoShowContent.mPayId;
        }
        // A null or empty pay id counts as free and triggers preStartProcess; a set pay id skips
        // the preload.
        if (TextUtils.isEmpty(payId) && jumpParam != null) {
            jumpParam.preStartProcess();
        }

        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Application application = BaseApp.gContext;
                if (jumpParam == null || application == null) {
                    return;
                }
                // A momId of 0 falls back to the video id. Example: momId 0 and vid 77 give
                // currentId 77.
                long currentId = jumpParam.momId == 0 ? jumpParam.vid : jumpParam.momId;
                ImmerseParam2.Builder immerseParam2Builder = new ImmerseParam2.Builder();
                immerseParam2Builder.setCurrentId(currentId);
                immerseParam2Builder.setCurrentIndex(0);
                Model.VideoShowItem videoShowItem = jumpParam.videoShowContent;
                if (videoShowItem != null) {
                    ArrayList definitions = new ArrayList<>();
                    // The MomentInfo is built only when definitions exist. Its VideoInfo has no
                    // misc data, so toImmersePage treats it as a normal video and starts its own
                    // preload.
                    if (!FP.empty(videoShowItem.mVideoDefinitions)) {
                        ListUtils.addAll(definitions, videoShowItem.mVideoDefinitions, false);
                        MomentInfo momentInfo = new MomentInfo();
                        VideoInfo videoInfo = new VideoInfo();
                        videoInfo.lVid = jumpParam.vid;
                        videoInfo.lMomId = jumpParam.momId;
                        videoInfo.vDefinitions = definitions;
                        videoInfo.iVideoDirection = videoShowItem.mVideoDirection;
                        momentInfo.tVideoInfo = videoInfo;
                        immerseParam2Builder.setMomentInfo(momentInfo);
                    }
                }
                toImmersePage(application, immerseParam2Builder.build());
            }
        };

        // After the 50 ms delay, the interceptor decides about the launch when set; otherwise the
        // runnable is posted to the main thread.
        BaseApp.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                if (mGangUpInterceptor != null) {
                    mGangUpInterceptor.intercept(runnable);
                } else {
                    BaseApp.runOnMainThread(runnable);
                }
            }
        }, 50);
    }

    /**
     * Refresh is shown; only the share button follows showShare.
     */
    public static void web(Context context, String url, boolean showShare) {
        web(context, "", url, context.getPackageName(), false, true, showShare);
    }

    /**
     * No post intent.
     */
    public static void homepage(Context context, HomepageParams params) {
        homepage(context, params, null);
    }

    /**
     * key_jump_uid tells the interaction page which user to jump to.
     */
    public static void imInteract(Context context, long jumpUid) {
        KRouterCore.builderFromString("im/iMInteract").withLong("key_jump_uid", jumpUid).start(context);
    }

    /**
     * A null or opaque Uri gives false, which also avoids reading query parameters of an opaque
     * Uri. A missing hyaction parameter is looked up as an empty action name; the router registry
     * decides the result.
     */
    public static boolean isActionSupport(@NonNull Uri uri){
        if (uri == null || uri.isOpaque()) {
            return false;
        }
        String action = uri.getQueryParameter("hyaction");
        if (action == null) {
            action = "";
        }
        return KRouterCore.getInstance().hasHyAction(action);
    }

    /**
     * originType goes under keyword_origin_type.
     */
    public static void keywordsChoice(Context context, int originType) {
        KRouterCore.builderFromString("favoritem/keywordsChoice").withInt("keyword_origin_type", originType).start(context);
    }

    /**
     * The tab index comes before the uid in this signature; tabIndex is 0 and targetRef "".
     */
    public static void personalPage(Context context, int selectTabIndex, long uid) {
        personalPage(context, uid, 0, "", selectTabIndex);
    }

    /**
     * Request code 9 is shared by every sortList overload.
     */
    public static void sortList(Context context, String title, String id, boolean classification, boolean needEdit) {
        KRouterCore.builderFromString("host/sortList").withString("title", title).withString("id", id).withBoolean("classification", classification)
                .withBoolean("need_edit", needEdit).startForResult(context, 9);
    }

    /**
     * enterTag goes under ENTER_TAG.
     */
    public static void startHotSearch(Context context, int enterTag) {
        KRouterCore.builderFromString("search/hot_search").withInt("ENTER_TAG", enterTag).start(context);
    }

    /**
     * Asks the message component for the conversation. The message list opens only when the
     * callback reports 200, with srcSkill -1 and a null trace id from the overload chain; other
     * codes are only logged.
     */
    public static void startIMMessageList(Context context, long sessionId, String userNick, String userAvatar, int type, int srcType,
            String from) {
        ServiceCenter2.getService(IImComponent.class)
                .obtainImConversationById(sessionId, userNick, userAvatar, type, srcType,
                new IImModel.MsgCallBack<IImModel.MsgSession>() {
            @Override
            public void callBack(int resultCode, IImModel.MsgSession data) {
                if (resultCode == 200) {
                    KLog.info(TAG, "obtainImConversationById, sessionId=%d, userNick=%s", sessionId, userNick);
                    startIMMessageList(context, data, from);
                } else {
                    KLog.error("[startIMMessageList]", "error, sessionId=%d, userNick=%s", sessionId, userNick);
                }
            }
        });
    }

    /**
     * No report info.
     */
    public static void toCommentDetail(Context context, long feedMomentId, int momentType, long sourceId, long toCommentId, boolean isFromFeed, String title, int style) {
        toCommentDetail(context, feedMomentId, momentType, sourceId, toCommentId, isFromFeed, title, style, null);
    }

    /**
     * Uses the app's own package and needFillUrl false.
     */
    public static void web(Context context, String title, String url, boolean showRefresh, boolean showShare) {
        web(context, title, url, context.getPackageName(), false, showRefresh, showShare);
    }

    /**
     * The aggregation fragment is given its game id, tag id and tag type.
     */
    public static void aggregationGame(Context context, String aggGameId, String aggTagId, int aggTagType) {
        KRBuilder builder = KRouterCore.builderFromString("ui/singleFragment");
        builder.addCustomClass("fragment_class", "listhost/aggregation_game");
        builder.withString("agg_game_id", aggGameId).withString("agg_tag_id", aggTagId).withInt("agg_tag_type", aggTagType).start(context);
    }

    /**
     * Each field is added only when it differs from its sentinel: -1 for ints, sid and subSid;
     * "-1" for the label id; 0 for the insert ids; false for booleans. Example: pagerDefault 2 and
     * subPagerIndex -1 send only pagerDefault=2. A null selectGameLabelId is not equal to "-1", so
     * it is sent as null.
     */
    public static void homepage(Context context, HomepageParams params, Intent postIntent) {
        KRBuilder builder = KRouterCore.builderFromString("main/homepage");
        if (params.newTask) {
            builder.setFlags(268484608);
        }
        int pagerDefault = params.pagerDefault;
        if (-1 != pagerDefault) {
            builder.withInt("pagerDefault", pagerDefault);
        }
        if (params.toRecommend) {
            builder.withBoolean("toRecommend", true);
        }
        int subPagerIndex = params.subPagerIndex;
        if (-1 != subPagerIndex) {
            builder.withInt("subPagerIndex", subPagerIndex);
        }
        int selectGameId = params.selectGameId;
        if (-1 != selectGameId) {
            builder.withInt("select_game_id", selectGameId);
        }
        int addGameId = params.addGameId;
        if (-1 != addGameId) {
            builder.withInt("add_game_id", addGameId);
        }
        int selectEntGameId = params.selectEntGameId;
        if (-1 != selectEntGameId) {
            builder.withInt("select_ent_game_id", selectEntGameId);
        }
        String selectGameLabelId = params.selectGameLabelId;
        if (!"-1".equals(selectGameLabelId)) {
            builder.withString("select_game_label_id", selectGameLabelId);
        }
        long insertMomId = params.insertMomId;
        if (0L != insertMomId) {
            builder.withLong("insert_mom_id", insertMomId);
        }
        long insertPid = params.insertPid;
        if (0L != insertPid) {
            builder.withLong("insert_pid", insertPid);
        }
        boolean cardListScrollTop = params.cardListScrollTop;
        if (cardListScrollTop) {
            builder.withBoolean("card_list_scrolltop", cardListScrollTop);
        }
        if (postIntent != null) {
            builder.withParcelable("post_intent", postIntent);
        }
        long sid = params.sid;
        if (-1L != sid) {
            builder.withLong("sid", sid);
        }
        long subSid = params.subSid;
        if (-1L != subSid) {
            builder.withLong("subSid", subSid);
        }
        int selectLabelType = params.selectLabelType;
        if (-1 != selectLabelType) {
            builder.withInt("select_label_type", selectLabelType);
        }
        KLog.info(TAG, "Homepage start, params=%s", params);
        builder.start(context);
    }

    /**
     * No title.
     */
    public static void license(Context context) {
        KRouterCore.builderFromString("settings/license").startForResult(context, USER_LICENSE_REQUEST);
    }

    /**
     * KEY_FLAG is "1" on every personalPage variant that reaches this route.
     */
    public static void personalPage(Context context, long uid, int tabIndex, String targetRef) {
        KRouterCore.builderFromString("personalpage/personalPage").withLong(PersonalPageParams.uid, uid).withInt(PersonalPageParams.TAB_INDEX, tabIndex).withString("target_ref", targetRef)
                .withString(BundleKeys.KEY_FLAG, "1").start(context);
    }

    /**
     * configParams travels as a nested Bundle under "configParams".
     */
    public static void remoteWeb(Context context, String url, Bundle configParams) {
        KRouterCore.builderFromString("remoteweb/webcontainer").withString("url", url).withBundle("configParams", configParams).start(context);
    }

    /**
     * Builds a bare session from the id only, so the list gets no title, icon or counts, and from
     * is "unknown".
     */
    @Deprecated
    public static void startIMMessageList(Context context, long sessionId) {
        startIMMessageList(context, IImModel.MsgSession.newSession(sessionId));
    }

    /**
     * The fragment class name comes from a string resource. Title, moment and comment ids, moment
     * type, the feed flag and the report data go as extras.
     */
    public static void toCommentDetail(Context context, long feedMomentId, int momentType, long sourceId, long toCommentId, boolean isFromFeed, String title, int style,
            ReportInfoData reportInfoData) {
        KRBuilder builder = KRouterCore.builderFromString("moment/commentDetailList");
        builder.addCustomClass("fragment_class", BaseApp.gContext.getString(2131820546));
        builder.withBoolean("show_back", true).withString("title", title).withBoolean("show_divider", false)
                .withLong("FEED_MOMENT_ID", feedMomentId).withLong("TOP_COMMENT_ID", toCommentId).withInt("MOMENT_TYPE", momentType)
                .withBoolean("SHOW_TO_MOMENT", isFromFeed).withParcelable("key_report_extra_info", reportInfoData).start(context);
    }

    /**
     * Request code 6, matching the Fragment overload.
     */
    public static void userInfo(Context context) {
        KRouterCore.builderFromString("userinfo/userInfo").startForResult(context, 6);
    }

    /**
     * needFillUrl false and the app's own package.
     */
    public static void web(Context context, String title, String url) {
        web(context, title, url, context.getPackageName(), false);
    }

    /**
     * Adds the pendant id and button flag to the portrait page.
     */
    public static void showPortrait(Context context, String portraitUrl, long targetUid, long pendantId, boolean pendantButtonShow) {
        KRouterCore.builderFromString("personalpage/personalPortrait").withString("url_portrait", portraitUrl).withLong("target_uid", targetUid)
                .withLong("pendant_id", pendantId).withBoolean("pendant_button_show", pendantButtonShow).start(context);
    }

    /**
     * The title goes both as a router extra and in the chat bundle. From a non-Activity context
     * NEW_TASK is set, since Android needs it to start an activity outside an Activity.
     */
    public static void startAIIMMessageList(Context context, IImModel.MsgSession session, long momentId, String sendMessage) {
        KRBuilder builder = KRouterCore.builderFromString("imbiz/aipartnerchat").withString("title", session.getMsgTitle());
        Bundle bundle = new Bundle();
        bundle.putLong(AiChatKeys.SESSION_ID, session.getMsgSessionId());
        bundle.putString(AiChatKeys.TITLE, session.getMsgTitle());
        bundle.putString(AiChatKeys.ICON, session.getMsgIcon());
        bundle.putLong(AiChatKeys.MOMENT_ID, momentId);
        bundle.putString(AiChatKeys.SEND_MESSAGE, sendMessage);
        builder.appendBundle(bundle);
        if (!(context instanceof Activity)) {
            builder.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        builder.start(context);
    }

    /**
     * srcSkill -1 marks no skill source.
     */
    public static void startIMMessageList(Context context, IImModel.MsgSession session, String from) {
        startIMMessageList(context, session, from, -1);
    }

    /**
     * Refresh is shown.
     */
    public static void web(Context context, String title, String url, boolean showShare) {
        web(context, title, url, context.getPackageName(), false, true, showShare);
    }

    /**
     * Sends both the web URL and the title; USER_LICENSE_REQUEST marks the result.
     */
    public static void license(Context context, String title, String webUrl) {
        KRouterCore.builderFromString("settings/license").withString("user_license_web_url", webUrl).withString("user_license_title", title).startForResult(context, USER_LICENSE_REQUEST);
    }

    /**
     * Starts the login page on the fragment's host activity with request code 5, with no
     * caller-package report.
     */
    public static void login(Fragment fragment) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "start form " + fragment.getClass().getSimpleName());
        }
        KRouterCore.builderFromString("login/newLoginPage").startForResult(fragment.getActivity(), 5);
    }

    /**
     * A null context or channel info only logs a warning. Unlike startGuardWebInner, type is used
     * as given, no hidemicselector parameter is added, and the login alert uses a different string
     * resource. The web path opens through HYWebRouter with channel_info in the config map.
     */
    public static void startGuardWeb(Context context, String type, SimpleChannelInfo channelInfo, boolean useRouter) {
        if (context != null && channelInfo != null) {
            if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin() && context instanceof FragmentActivity) {
                ServiceCenter2.getService(ILoginUI.class).loginAlert((FragmentActivity) context, 2131824252, "");
                return;
            }
            ServiceCenter2.getService(IReportModule.class).eventByService("PageView/My/Noble");
            String title = BaseApp.gContext.getString(2131821339);
            String url = UrlUtils.appendQuery(UrlUtils.appendQuery(UrlUtils.appendQuery(ServiceCenter2.getService(IGuardInfo.class).getGuardH5Url(),
                    String.format("%s=%s", "type", type)),
                    String.format("%s=%s", "uid", Long.valueOf(channelInfo.getAnchorUid()))),
                    String.format("%s=%s", "channelId", Long.valueOf(channelInfo.getChannelId())));
            if (useRouter) {
                KRouterCore.builderFromString(url).start(context);
            } else {
                Bundle routerParams = new HYWebRouterParamBuilder().title(title).showShareButton(false).build();
                HashMap<String, Object> configParams = new HashMap<>();
                MapUtils.put(configParams, "needFillUrl", Boolean.FALSE);
                MapUtils.put(configParams, "channel_info", channelInfo);
                HYWebRouter.openUrl(context, url, routerParams, configParams);
            }
            return;
        }
        KLog.warn(TAG, "params invalid, context=%s, channelInfo=%s", context, channelInfo);
    }

    /**
     * A null trace id.
     */
    public static void startIMMessageList(Context context, IImModel.MsgSession session, String from, int srcSkill) {
        startIMMessageList(context, session, from, srcSkill, null);
    }

    /**
     * isFromScan defaults to false.
     */
    public static void web(Context context, String title, String url, String packageName, boolean needFillUrl) {
        web(context, title, url, packageName, needFillUrl, false);
    }

    /**
     * Adds the per-anchor extra info map as a Serializable beside the list.
     */
    public static void favoriteAnchor(Context context, ArrayList<PresenterActivityEx> anchorList,
            HashMap<Long, ViewPresenterExtraInfo> extraInfoMap, boolean hasAuth, int ownerUid, long privacyStatus) {
        KRouterCore.builderFromString("personalpage/favoriteAnchor").withSerializable("list_favorite_anchor", anchorList)
                .withSerializable("map_favorite_anchor_extra_info", extraInfoMap)
                .withLong("list_favorite_anchor_privacy_status", privacyStatus).withInt("owner_uid", ownerUid).withBoolean("has_auth", hasAuth)
                .start(context);
    }

    /**
     * Extras come from createExtraFromMsgSession; a non-Activity context gets NEW_TASK, for the
     * same Android rule as the AI chat.
     */
    public static void startIMMessageList(Context context, IImModel.MsgSession session, String from, int srcSkill, String traceId) {
        KRBuilder builder = KRouterCore.builderFromString("imbiz/im_message_list_activity");
        builder.appendBundle(createExtraFromMsgSession(session, from, srcSkill, traceId));
        if (!(context instanceof Activity)) {
            builder.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        builder.start(context);
    }

    /**
     * The title goes only in the router params; isFromScan and needFillUrl go in the config map
     * for HYWebRouter.
     */
    public static void web(Context context, String title, String url, String packageName, boolean needFillUrl, boolean isFromScan) {
        Bundle routerParams = new HYWebRouterParamBuilder().title(title).build();
        HashMap<String, Object> configParams = new HashMap<>();
        MapUtils.put(configParams, "isFromScan", isFromScan);
        MapUtils.put(configParams, "needFillUrl", needFillUrl);
        HYWebRouter.openUrl(context, url, routerParams, configParams);
    }

    /**
     * Both bundles are nested under their own keys.
     */
    public static void remoteWeb(Context context, String url, Bundle configParams, Bundle routerParams) {
        KRouterCore.builderFromString("remoteweb/webcontainer").withString("url", url).withBundle("configParams", configParams)
                .withBundle("routerParams", routerParams).start(context);
    }

    /**
     * Same as search(context, hint) plus is_hint_can_search.
     */
    public static void search(Context context, String hint, boolean isHintCanSearch) {
        KLog.info("search prophet", "click");
        KRBuilder builder = KRouterCore.builderFromString("search/searchHome");
        builder.setAnim(android.R.anim.fade_in, android.R.anim.fade_out);
        KRBuilder hintBuilder = builder.withLong("prophetTest", System.currentTimeMillis()).withString("SEARCH_HINT", hint);
        hintBuilder.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        hintBuilder.withBoolean("is_hint_can_search", isHintCanSearch).startForResult(context, 10);
    }

    /**
     * Adds tag_id.
     */
    public static void sortList(Context context, String title, String id, boolean classification, boolean needEdit, String tagId) {
        KRouterCore.builderFromString("host/sortList").withString("title", title).withString("id", id).withBoolean("classification", classification)
                .withBoolean("need_edit", needEdit).withString("tag_id", tagId).startForResult(context, 9);
    }

    /**
     * When AppConstant.getPitaya() is true, this goes to the Pitaya variant with source "unknown"
     * and both hide flags are dropped.
     */
    public static void imConversationList(Context context, boolean hideSubscribe, boolean hideSetting) {
        if (AppConstant.getPitaya()) {
            imConversationListPitaya(context, "unknown");
        } else {
            KRouterCore.builderFromString("im/iMConversationList").withString("title", "\u6d88\u606f").withBoolean("show_back", true)
                    .withBoolean("im_hide_subscribe", hideSubscribe).withBoolean("im_hide_setting", hideSetting).start(context);
        }
    }

    /**
     * Null context logs and returns. The caller package is the top task's base-activity package,
     * reported when non-empty, before loginFromOwn opens the page.
     */
    public static void login(Context context) {
        if (context == null) {
            KLog.error(TAG, "[login] context is null !");
            return;
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "start form " + context.getClass().getSimpleName());
        }
        String callingPackage = getCallingPackage(context);
        if (!TextUtils.isEmpty(callingPackage)) {
            ServiceCenter2.getService(IReportModule.class).eventByService("loginFromOtherApp", callingPackage);
        }
        loginFromOwn(context);
    }

    /**
     * Adds select_tab_index to the four-argument extras.
     */
    public static void personalPage(Context context, long uid, int tabIndex, String targetRef, int selectTabIndex) {
        KRouterCore.builderFromString("personalpage/personalPage").withLong(PersonalPageParams.uid, uid).withInt(PersonalPageParams.TAB_INDEX, tabIndex).withString("target_ref", targetRef)
                .withInt("select_tab_index", selectTabIndex).withString(BundleKeys.KEY_FLAG, "1").start(context);
    }

    /**
     * from defaults to "unknown".
     */
    public static void startIMMessageList(Context context, IImModel.MsgSession session) {
        startIMMessageList(context, session, "unknown");
    }

    /**
     * Title, refresh and share go in the router params; needFillUrl goes in the config map.
     */
    public static void web(Context context, String title, String url, String packageName, boolean needFillUrl, boolean showRefresh, boolean showShare) {
        Bundle routerParams = new HYWebRouterParamBuilder().title(title).showRefreshButton(showRefresh).showShareButton(showShare).build();
        HashMap<String, Object> configParams = new HashMap<>();
        MapUtils.put(configParams, "needFillUrl", needFillUrl);
        HYWebRouter.openUrl(context, url, routerParams, configParams);
    }

    /**
     * Adds tab_type to the tag variant.
     */
    public static void sortList(Context context, String title, String id, boolean classification, boolean needEdit, String tagId, int tabType) {
        KRouterCore.builderFromString("host/sortList").withString("title", title).withString("id", id).withInt("tab_type", tabType)
                .withBoolean("classification", classification).withBoolean("need_edit", needEdit).withString("tag_id", tagId).startForResult(context, 9);
    }

    /**
     * Username and password go as extras. clearTop sets CLEAR_TOP to drop pages above an existing
     * login page. Request code 5.
     */
    public static void login(Context context, String userName, String password, boolean clearTop) {
        KRBuilder builder = KRouterCore.builderFromString("login/newLoginPage").withString("userName", userName).withString("password", password);
        if (clearTop) {
            builder.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        builder.startForResult(context, 5);
    }

    /**
     * Defaults are source "unknown", skill 0 and a null trace id; note the startIMMessageList
     * chain uses -1 for the skill.
     */
    public static Bundle createExtraFromMsgSession(IImModel.MsgSession session) {
        return createExtraFromMsgSession(session, "unknown", 0, null);
    }

    /**
     * tabIndex defaults to -1.
     */
    public static void imConversationList(Context context, boolean showBack) {
        imConversationList(context, showBack, -1);
    }

    public static void imConversationList(Context context, boolean showBack, int tabIndex) {
        // tabIndex is passed on; interactType is always -1.
        imConversationList(context, showBack, tabIndex, -1);
    }

    /**
     * This variant does not check AppConstant.getPitaya(); it opens the conversation list with the
     * given tab and interact type.
     */
    public static void imConversationList(Context context, boolean showBack, int tabIndex, int interactType) {
        KRouterCore.builderFromString("im/iMConversationList").withString("title", "\u6d88\u606f").withBoolean("show_back", showBack)
                .withInt("tabIdx", tabIndex).withInt("interactType", interactType).start(context);
    }

    /**
     * from goes into the config map beside needFillUrl.
     */
    public static void web(Context context, String title, String url, String packageName, boolean needFillUrl, int from, boolean showShare) {
        Bundle routerParams = new HYWebRouterParamBuilder().title(title).showShareButton(showShare).build();
        HashMap<String, Object> configParams = new HashMap<>();
        MapUtils.put(configParams, "needFillUrl", needFillUrl);
        MapUtils.put(configParams, "from", from);
        HYWebRouter.openUrl(context, url, routerParams, configParams);
    }

    /**
     * Used by startGuardWebInner; the channel info object goes into the config map under
     * channel_info.
     */
    public static void web(Context context, String title, String url, String packageName, boolean needFillUrl, SimpleChannelInfo channelInfo, int from,
            boolean showShare) {
        Bundle routerParams = new HYWebRouterParamBuilder().title(title).showShareButton(showShare).build();
        HashMap<String, Object> configParams = new HashMap<>();
        MapUtils.put(configParams, "needFillUrl", needFillUrl);
        MapUtils.put(configParams, "from", from);
        MapUtils.put(configParams, "channel_info", channelInfo);
        HYWebRouter.openUrl(context, url, routerParams, configParams);
    }

    /**
     * waitingAdRsp defaults to false.
     */
    public static void homepage(Context context, int pagerDefault, int selectGameId, boolean newTask, long sid, long subSid, long presenterUid, String nick,
            Intent postIntent) {
        homepage(context, pagerDefault, selectGameId, newTask, sid, subSid, presenterUid, nick, postIntent, false);
    }

    /**
     * pagerDefault -1 is left out and selectGameId is added when non-zero. sid, subSid,
     * presenterUid, nick and waiting_ad_rsp are sent on every call. Example: homepage(ctx, true)
     * sends no pagerDefault, select_game_id -1, sid 0 and an empty nick.
     */
    public static void homepage(Context context, int pagerDefault, int selectGameId, boolean newTask, long sid, long subSid, long presenterUid, String nick,
            Intent postIntent, boolean waitingAdRsp) {
        KRBuilder builder = KRouterCore.builderFromString("main/homepage");
        if (newTask) {
            builder.setFlags(268484608);
        }
        if (-1 != pagerDefault) {
            builder.withInt("pagerDefault", pagerDefault);
        }
        if (selectGameId != 0) {
            builder.withInt("select_game_id", selectGameId);
        }
        if (postIntent != null) {
            builder.withParcelable("post_intent", postIntent);
        }
        builder.withLong("sid", sid);
        builder.withLong("subSid", subSid);
        builder.withLong("presenterUid", presenterUid);
        builder.withString("nick", nick);
        builder.withBoolean("waiting_ad_rsp", waitingAdRsp);
        KLog.info(TAG, "Homepage start, defaultPager = %d, selectGameId = %d, newTask = %b",
                pagerDefault, selectGameId, newTask);
        // An exception from the router start is logged and not thrown to the caller.
        try {
            builder.start(context);
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    public static void lolbox(Context context, String tabIscontactTeam) {
    }

    public static void shareRank(Context context,String title) {
    }
}
