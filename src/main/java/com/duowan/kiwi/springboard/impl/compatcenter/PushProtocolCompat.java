/*
 * Translates the fields of older push messages into router Uris and prepares launch intents for
 * them. Each static method reads named string entries from a message map, parses the numeric ones
 * with fallback values, and hands the results to a Uri builder. The methods that take a map return
 * Uri.EMPTY when the map is empty. They keep no shared state and can be called in any order.
 * packIntentIfNeed stands apart from them: it decides whether a finished intent must first pass
 * through the splash screen because app startup has not yet completed.
 */
package com.duowan.kiwi.springboard.impl.compatcenter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.duowan.HUYA.GameLiveInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.springboard.api.LiveUriParserConfig;
import com.dallevex.mtp.utils.DecimalUtils;
import com.dallevex.mtp.utils.FP;

import java.util.Map;

import app.core.ActionUriBuilder;
import app.core.BaseUriBuilder;
import app.core.LaunchHolder;
import app.core.MapUtils;
import app.core.SpringBoardCompatBase;
import app.core.SpringBoardUriFactory2;
import app.core.SpringBoardUris;
import app.core.UriHelper;
import app.core.WebUriBuilder;

/**
 * 这是一个老消息体到新路由的兼容文件
 */
@Deprecated
public class PushProtocolCompat extends SpringBoardCompatBase {

    public static final String TAG = "MessageHandler";

    /**
     * 兼容处理:
     * <p>
     * 默认消息路由
     * <p>
     * 不知道如何处理的，默认自己处理
     */
    public static Uri defaultPushProtocolCompat(Map<String, String> params) {
        // Every input maps to Uri.EMPTY; params is never read.
        return Uri.EMPTY;
    }

    /**
     * 兼容处理:
     * <p>
     * web页消息跳转处理
     */
    public static Uri httpPushProtocolCompat(Uri uri) {
        // The full text of the incoming Uri, query included, is handed to the web route builder
        // with the same false and empty-string arguments that webViewPushProtocolCompat uses.
        return WebUriBuilder.buildWebUri(uri.toString(), false, "");
    }

    /**
     * 兼容处理
     * <p>
     * web消息处理逻辑
     */
    public static Uri webViewPushProtocolCompat(Map<String, String> params) {
        if (FP.empty(params))
            return Uri.EMPTY;

        // The result stays Uri.EMPTY when the url entry is missing or empty, so a message without
        // a link yields no route.
        Uri uri = Uri.EMPTY;
        String http_type = MapUtils.get(params, "url", "");
        if (FP.empty(http_type)) {
            //do nothing
        } else {
            uri = WebUriBuilder.buildWebUri(http_type, false, "");
        }

        return uri;
    }


    public static Uri livePushProtocolCompat(Map<String, String> params) {
        /**
         * 发送关播广播
         */
        Intent intent = new Intent("camera_living_end");
        // The broadcast goes out before the parameters are checked, so it is sent even when the
        // map is empty and the method returns Uri.EMPTY.
        BaseApp.gContext.sendBroadcast(intent);
        KLog.info(TAG, "ArkUtils.send(new Event_Axn.ExitChannel()); ");

        if (FP.empty(params)) {
            return Uri.EMPTY;
        }

        String sid = UriHelper.getValueFromMapSafely(params, "sid");
        String subSid = UriHelper.getValueFromMapSafely(params, "subsid");
        String gameId = UriHelper.getValueFromMapSafely(params, "gameid", "-1");
        String screenType = UriHelper.getValueFromMapSafely(params, "full");
        String sourceType = UriHelper.getValueFromMapSafely(params, "sourcetype", null);
        String type = UriHelper.getValueFromMapSafely(params, "type");
        String uid = UriHelper.getValueFromMapSafely(params, "uid");
        String avatarUrl = UriHelper.getValueFromMapSafely(params, "avatar_url", "");
        String nick = UriHelper.getValueFromMapSafely(params, "nick", "");
        String cpl_flag = UriHelper.getValueFromMapSafely(params, "cpf");
        String traceId = UriHelper.getValueFromMapSafely(params, "traceid");

        // Missing or unparseable numbers become -1, and cpf becomes 0 instead; for example, a
        // message without sid yields lChannelId -1. gameid already defaults to the text "-1"
        // before parsing.
        long lSid = DecimalUtils.safelyParseLong(sid, -1);
        long lSubSid = DecimalUtils.safelyParseLong(subSid, -1);
        long lUid = DecimalUtils.safelyParseLong(uid, -1);
        int gId = DecimalUtils.safelyParseInt(gameId, -1);
        int iType = DecimalUtils.safelyParseInt(type, -1);
        int nScreenType = DecimalUtils.safelyParseInt(screenType, -1);
        long cpl_flag_long = DecimalUtils.safelyParseLong(cpl_flag, 0);

        GameLiveInfo liveInfo = new GameLiveInfo();
        liveInfo.lChannelId = lSid;
        liveInfo.lSubchannel = lSubSid;
        liveInfo.iScreenType = nScreenType;
        liveInfo.iGameId = gId;
        liveInfo.lUid = lUid;
        liveInfo.sNick = nick;
        liveInfo.sAvatarUrl = avatarUrl;
        liveInfo.lLiveCompatibleFlag = cpl_flag_long;
        String mSourceString;
        // An explicit sourcetype takes precedence over type. For example, sourcetype "4" gives
        // iSourceType 4 and the label Click/Push/Live whatever type says, and an unparseable
        // sourcetype gives 0.
        if (!TextUtils.isEmpty(sourceType)) {
            liveInfo.iSourceType = DecimalUtils.safelyParseInt(sourceType, 0);
            mSourceString = "Click/Push/Live";
        } else {
            // Without sourcetype, type picks both values: "2" gives 5, "3" gives 2 and "6" gives
            // 6, and the last two are labelled as mobile live. Anything else, including a missing
            // type that parsed to -1, gives 0 with the plain live label.
            switch (iType) {
                case 2:
                    liveInfo.iSourceType = 5;
                    mSourceString = "Click/Push/Live";
                    break;

                case 3: // 手游
                    liveInfo.iSourceType = 2;
                    mSourceString = "Click/Push/MobileLive";
                    break;

                case 6: // 手游
                    liveInfo.iSourceType = 6;
                    mSourceString = "Click/Push/MobileLive";
                    break;

                default:
                    liveInfo.iSourceType = 0;
                    mSourceString = "Click/Push/Live";
                    break;
            }
        }


        // The third argument is true only when full parses to exactly 1, so "0", a missing value
        // or non-numeric text all mean false.
        LiveUriParserConfig config = new LiveUriParserConfig(liveInfo, false, nScreenType == 1, mSourceString, traceId, "0", false);
        return BaseUriBuilder.buildFromConfig(config);

    }

    public static Uri reVideoProtocolCompat(Map<String, String> params) {
        if (FP.empty(params)) {
            return Uri.EMPTY;
        }

        // Each key falls back to an empty string, so the builder is given empty text rather than
        // null for absent ids.
        String cid = MapUtils.get(params, "cid", "");
        String vid = MapUtils.get(params, "vid", "");
        String videoTabIndex = MapUtils.get(params, "tabindex", "");


        Uri uri = SpringBoardUriFactory2.buildRecordedVideoUri(cid, vid, videoTabIndex, "");

        return uri;
    }

    public static Uri moment(Map<String, String> params) {
        if (FP.empty(params))
            return Uri.EMPTY;

        String mid = MapUtils.get(params, "mid", "");

        Uri uri = ActionUriBuilder.buildMomentUri(mid);

        return uri;
    }

    public static Uri comment(Map<String, String> params) {
        if (FP.empty(params))
            return Uri.EMPTY;

        // The three ids are read independently, and any missing one is passed on as an empty
        // string.
        String mid = MapUtils.get(params, "mid", "");
        String cid = MapUtils.get(params, "cid", "");
        String muid = MapUtils.get(params, "muid", "");


        Uri uri = ActionUriBuilder.buildCommentUri(mid, cid, muid);

        return uri;
    }

    public static Uri msgCenter(Map<String, String> params) {
        if (FP.empty(params))
            return Uri.EMPTY;

        String suid = MapUtils.get(params, "suid", "");
        Uri uri = SpringBoardUris.messageCenterUri(suid);

        return uri;
    }

    public static Uri feedBackDetail(Map<String, String> params) {
        if (FP.empty(params))
            return Uri.EMPTY;

        String feedId = MapUtils.get(params, "", "");
        String feedType = MapUtils.get(params, "", "");
        Uri uri = SpringBoardUris.feedbackDetailUri(feedId, feedType);

        return uri;
    }


    /**
     * 如果app 已经运行， 则不去调度到 Splash页面
     */
    @Deprecated
    public static Intent packIntentIfNeed(@Nullable Intent intent) {
        // While startup is not fully done, the given intent travels as the post_intent extra of a
        // new launcher-style intent aimed at the splash activity. Once startup is done, the intent
        // is returned unchanged, including a null one.
        boolean isAppRunning = LaunchHolder.getProxy().isAllDone();
        if (!isAppRunning) {
            KLog.info(TAG, "run app if need?go to splash");
            Intent action = new Intent();
            action.setClassName(BaseApp.gContext, "com.duowan.kiwi.simpleactivity.SplashActivity");
            action.setAction(Intent.ACTION_MAIN);
            action.addCategory(Intent.CATEGORY_LAUNCHER);
            action.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            action.putExtra("post_intent", intent);

            return action;
        } else {

            return intent;

        }
    }


}
