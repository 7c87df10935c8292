/*
 * Implements ISpringBoard as a service: it builds route URIs from live-info and model objects
 * through the builder and factory classes, fills channel-page intents, checks whether a URI's
 * hyaction is routable, and starts pages. Each iStart variant ends in startByKrouter, which drops
 * an empty uri, unescapes &amp;, attaches the push flag, title, trace id and an optional
 * serializable or moment info, then hands the string to KRouter. The long-press floating path in
 * start reports the gesture, stops when there is no network, and requests overlay permission
 * instead of navigating when that permission is missing. onStart and onStop do nothing, and the
 * class keeps no state.
 */
package com.duowan.kiwi.springboard.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.duowan.HUYA.GameLiveInfo;
import com.duowan.HUYA.GetLivingInfoRsp;
import com.duowan.HUYA.MomentInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.extension.Reg;
import com.duowan.kiwi.springboard.api.ChannelIntentParser;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.springboard.api.LiveUriParserConfig;
import com.duowan.kiwi.springboard.api.SpringBoardUriFactory;
import com.duowan.kiwi.springboard.impl.pages.H5JumpNativeActivity;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;
import com.draviria.krouter.KRBuilder;

import java.io.Serializable;
import java.util.Set;

import app.core.KRouterCore;
import com.duowan.kiwi.livefloatingvideo.api.IFloatingPermissionVideo;
import app.core.OverlayPermissionHelper;
import app.core.SpringBoardCompat;
import app.core.PluginWhiteList;
import app.core.UriHelper;
import app.core.BaseUriBuilder;
import app.core.LiveInfoController2;
import app.core.RegUriBuilder;
import app.core.LiveRouteTracker;
import app.core.ServiceCenter2;
import app.core.ListUtils;

@Deprecated
@Service
public class SpringBoard extends AbsXService implements ISpringBoard {
    public static final String TAG = "SpringBoard";

    public SpringBoard() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }


    /**
     * True only when floating was requested and there is no network, so a normal start goes ahead
     * offline.
     */
    public static boolean checkNetworkUnavailable(boolean isShowFloating) {
        return isShowFloating && !NetworkUtils.isNetworkAvailable();
    }

    /**
     * True when the overlay permission is missing, checked against the application context
     * BaseApp.gContext rather than the caller's activity.
     */
    public static boolean isFloatingNeedCheckSystemPermission() {
        Context context = BaseApp.gContext;
        return !OverlayPermissionHelper.getInstance().hasPermission(context);
    }

    /**
     * In start this receives the extras argument as sUri, not the route uri.
     */
    public static void checkFloatingPermission(Activity activity, boolean isFullScreenPlug, String sUri) {
        ServiceCenter2.getService(IFloatingPermissionVideo.class).applyPermission(activity, isFullScreenPlug, sUri);
    }

    /**
     * Reports only long-press starts, and does so before the network check, so offline attempts
     * are counted too.
     */
    public static void reportLongPressShowFloating(boolean isLongPressShowFloating) {
        if (isLongPressShowFloating) {
            ServiceCenter2.getService(IReportModule.class).event("LongPress/CustomList/Live");
        }
    }

    @Override
    public Uri iParseTopicDetail(String startId, String endId) {
        return SpringBoardUriFactory.parseTopicDetail(startId, endId);
    }

    @Override
    public Uri parseModelReg(Reg reg, String parentItemId) {
        return RegUriBuilder.buildUri(reg, parentItemId);
    }

    @Override
    public Uri parseModelReg(Reg reg, String parentItemId, String requestId) {
        return RegUriBuilder.buildUriWithTrace(reg, parentItemId, requestId);
    }

    /**
     * Empty input and opaque URIs such as mailto:x are rejected; otherwise names and the hyaction
     * value are lower-cased first, so ?HyAction=Live matches like ?hyaction=live, and the value
     * must then be in the plugin white list or registered with KRouterCore.
     */
    @Override
    public boolean isSupportHyAction(String sUri) {
        if (FP.empty(sUri)) {
            return false;
        }
        Uri uri = Uri.parse(sUri);
        uri = SpringBoard.reverseUriParamsToLowerCase(uri);
        if (uri == null || uri.isOpaque()) {
            return false;
        }
        String hyActionValue = uri.getQueryParameter("hyaction");
        if (ListUtils.contains(PluginWhiteList.getPluginWhiteList(), hyActionValue)
                || KRouterCore.getInstance().hasHyAction(hyActionValue)) {
            return true;
        }
        return false;
    }

    /**
     * Rebuilds a hierarchical URI with the same scheme, authority and path and every query name
     * lower-cased, and lower-cases the hyaction value as well; null or opaque input is returned
     * unchanged. Only the first value of a repeated name is kept, e.g. ?a=1&a=2 becomes ?a=1, and
     * the fragment is not copied.
     */
    public static Uri reverseUriParamsToLowerCase(Uri uri) {
        if (uri != null && !uri.isOpaque()) {
            Set<String> keys = uri.getQueryParameterNames();
            Uri.Builder builder = new Uri.Builder().scheme(uri.getScheme()).authority(uri.getAuthority()).path(uri.getPath());
            for (String key : keys) {
                String lowerKey = key.toLowerCase();
                if (lowerKey.equals("hyaction")) {
                    builder.appendQueryParameter(lowerKey, uri.getQueryParameter(key).toLowerCase());
                } else {
                    builder.appendQueryParameter(key.toLowerCase(), uri.getQueryParameter(key));
                }
            }
            uri = builder.build();
        }
        return uri;
    }

    @Override
    public String parseGameLiveInfo(GameLiveInfo gameLiveInfo, String liveDescription) {
        // Uses the same fixed flags and arguments as parseLivingInfo; only the live description
        // differs.
        return BaseUriBuilder.buildFromConfig(new LiveUriParserConfig(gameLiveInfo, false, false, liveDescription, null, "0", false)).toString();
    }

    @Override
    public String parseLivingInfo(GetLivingInfoRsp livingInfo) {
        // Converts the response's tNotice with LiveInfoController2.createInfo, then builds as
        // above with no description.
        return BaseUriBuilder.buildFromConfig(new LiveUriParserConfig(LiveInfoController2.createInfo(livingInfo.tNotice), false, false, null, null, "0", false)).toString();
    }

    @Override
    public String parseGameLiveInfo(LiveUriParserConfig parserConfig) {
        return BaseUriBuilder.buildFromConfig(parserConfig).toString();
    }

    @Override
    public void fillChannelPageIntent(Intent intent, Uri uri) {
        // A new parser per call; it holds no state, so the only cost is an allocation.
        ChannelIntentParser<Uri> parser = new ChannelIntentUriParser();
        parser.fill(intent, uri);
    }

    @Override
    public Uri parseUserInfo(long uid, long remoteId, long yyid, long zyid, String nick, String avatarUrl, int barId, int hasSub, int hasCybercat, String bid) {
        return SpringBoardUriFactory.parseForUserCard(uid, remoteId, yyid, zyid, nick, avatarUrl, barId, hasSub, hasCybercat, bid);
    }

    /**
     * Order matters: report first, then the offline check shows a toast and stops, then a
     * long-press start with no overlay permission turns into a permission request instead of
     * navigation. Otherwise uri opens with an empty title, no trace id and the push flag false.
     */
    public static void start(Activity activity, String uri, boolean isLongPressShowFloating, boolean isFullScreenPlug, String extras) {
        reportLongPressShowFloating(isLongPressShowFloating);
        if (checkNetworkUnavailable(isLongPressShowFloating)) {
            ToastUtil.showToastResId(2131824796);
            return;
        }
        if (isLongPressShowFloating && isFloatingNeedCheckSystemPermission()) {
            checkFloatingPermission(activity, isFullScreenPlug, extras);
        } else {
            startByKrouter(activity, uri, false, "", null);
        }
    }

    @Override
    public void iStart(Activity activity, String uri, String name) {
        startByKrouter(activity, uri, false, name, null);
    }

    @Override
    public void iStart(Context context, String uri) {
        startByKrouter(context, uri, false, "", null);
    }

    /**
     * Short form with no serializable and no moment info.
     */
    public static void startByKrouter(Context context, String uri, boolean isNotification, String title, String traceId) {
        startByKrouter(context, uri, isNotification, title, traceId, null, null);
    }

    public static void startByKrouter(final Context context, final String uri, boolean isNotification, String title, String traceId,
                               Serializable serializable, MomentInfo momentInfo) {
        if (FP.empty(uri)) {
            KLog.error(TAG, "start uri null");
            return;
        }
        String realUri = uri;
        // An HTML-escaped "&amp;" would otherwise become part of the parameter names, so it is
        // unescaped first.
        if (uri.contains("&amp;")) {
            realUri = UriHelper.unescapeAmp(uri);
        }
        // The push flag, title, trace id and moment info are attached on every call, even when
        // null or empty; the serializable is attached only when non-null.
        KRBuilder transmitter = KRouterCore.builderFromString(realUri).withBoolean("krouter_from_push_boolean_key", isNotification).withString("krouter_title_string_key", title).withString("krouter_trace_id_string_key", traceId)
                .withParcelable("moment_info", momentInfo);
        if (serializable != null) {
            transmitter.withSerializable("krouter_serializable_id_string_key", serializable);
        }
        transmitter.start(context);
    }

    @Override
    public void iStart(Activity activity, String uri, boolean isNotification, String title) {
        startByKrouter(activity, uri, isNotification, title, null);
    }

    @Override
    public void iStart(Activity activity, String uri, String title, String traceId) {
        startByKrouter(activity, uri, false, title, traceId);
    }

    @Override
    public void iStart(Activity activity, Uri data, Serializable serializable) {
        // Uri arguments are turned back into strings, so they go through the same empty check and
        // &amp; unescaping as string callers.
        startByKrouter(activity, data.toString(), false, "", null, serializable, null);
    }

    @Override
    public void iStart(Activity activity, Uri data, MomentInfo momentInfo) {
        startByKrouter(activity, data.toString(), false, "", null, null, momentInfo);
    }

    @Override
    public void iStart(Activity activity, Uri data) {
        startByKrouter(activity, data.toString(), false, "", null);
    }

    /**
     * Same as the static start: s is the route, and extras goes only to the permission request.
     */
    @Override
    public void iStart(Activity activity, String s, boolean isLongPressShowFloating, boolean isFullScreenPlug, String extras) {
        start(activity, s, isLongPressShowFloating, isFullScreenPlug, extras);
    }

    @Override
    public void iStartByContext(Context context, String uri, String name) {
        startByKrouter(context, uri, false, name, null);
    }

    @Override
    public boolean isMockNotLimited() {
        return LiveRouteTracker.isMockNotLimited();
    }

    @Override
    public boolean isH5JumpNativeActivity(Activity activity) {
        // A plain type check, so subclasses of H5JumpNativeActivity also count.
        return activity instanceof H5JumpNativeActivity;
    }

    @Override
    public boolean isNeedLoginFirst(String actionUrl) {
        return SpringBoardCompat.isNeedLoginFirst(actionUrl);
    }
}
