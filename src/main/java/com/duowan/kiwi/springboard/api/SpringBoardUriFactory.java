/*
 * Builds Android Uri objects for the spring-board jump protocol: every public method starts from
 * SpringBoardUriUtils.buildCommonSpringBoardProtocolUri with an action string read from a freshly
 * created HYAction object, appends its own query parameters, and returns the built Uri. Shorter
 * overloads of parseForLive and parseForUserCard fill in defaults such as false flags, an empty
 * message or an empty decoration URL, then delegate to one full method per target. This keeps each
 * parameter key spelled in a single place. The live-room builders return Uri.EMPTY instead of
 * throwing when their info is null. No state is kept, and each call creates a new builder.
 */
package com.duowan.kiwi.springboard.api;

import android.net.Uri;

import com.duowan.HUYA.LiveChannelInfo;
import com.duowan.HUYA.MPresenterInfo;
import com.duowan.HUYA.SSPresenterInfo;
import com.duowan.HYAction.Anchor;
import com.duowan.HYAction.DiscoveryTab;
import com.duowan.HYAction.LiveChannel;
import com.duowan.HYAction.MomentsVideoKeyword;
import com.duowan.HYAction.MomentsVideoTopic;
import com.duowan.HYAction.SubscribeTab;
import com.duowan.HYAction.UserCard;

/**
 * 通用的跳转前端协议
 */
public class SpringBoardUriFactory {

    /**
     * Short form for a room opened normally: not from a code scan, not fullscreen, and no forced
     * floating window.
     */
    public static Uri parseForLive(LiveChannelInfo liveInfo, String reportType) {
        return parseForLive(liveInfo, false, false, reportType, false);
    }

    /**
     * Same defaults as the short form, but the caller can set the force_go_floating flag.
     */
    public static Uri parseForLive(LiveChannelInfo liveInfo, String reportType, boolean isNeedGoFloatWindow) {
        return parseForLive(liveInfo, false, false, reportType, isNeedGoFloatWindow);
    }

    /**
     * A null info yields Uri.EMPTY rather than an exception, so callers must handle an empty Uri.
     * Booleans are written as the strings "true" or "false" through String.valueOf.
     */
    public static Uri parseForLive(LiveChannelInfo liveInfo, boolean isFromCodeScan, boolean isFromFullscreen, String reportType, boolean isNeedGoFloatWindow) {
        if (liveInfo == null) {
            return Uri.EMPTY;
        }
        // Uses the LiveChannel action and copies fields straight from LiveChannelInfo. The url and
        // liveid keys are always sent with empty values, and is_living is always "true" here,
        // unlike the MPresenterInfo form, which takes it from the data. Parameters follow hyaction
        // in call order, e.g. ...?hyaction=<action>&sourcetype=1&uid=42&...
        return SpringBoardUriUtils.buildCommonSpringBoardProtocolUri(new LiveChannel().action)
                .appendQueryParameter("sourcetype", String.valueOf(liveInfo.iSourceType))
                .appendQueryParameter("uid", String.valueOf(liveInfo.lPresenterUid))
                .appendQueryParameter("avatar_url", liveInfo.sAvatarUrl)
                .appendQueryParameter("screenshot", liveInfo.sScreenshot)
                .appendQueryParameter("gameid", String.valueOf(liveInfo.iGameId))
                .appendQueryParameter("is_from_code_scan", String.valueOf(isFromCodeScan))
                .appendQueryParameter("isfullscreen", String.valueOf(isFromFullscreen))
                .appendQueryParameter("report_type", reportType)
                .appendQueryParameter("force_go_floating", String.valueOf(isNeedGoFloatWindow))
                .appendQueryParameter("usercount", String.valueOf(liveInfo.lAttendeeCount))
                .appendQueryParameter("screentype", String.valueOf(liveInfo.iScreenType))
                .appendQueryParameter("nick", liveInfo.sNick)
                .appendQueryParameter("url", "")
                .appendQueryParameter("liveid", "")
                .appendQueryParameter("channelid", String.valueOf(liveInfo.lTid))
                .appendQueryParameter("subid", String.valueOf(liveInfo.lSid))
                .appendQueryParameter("live_compatible_flag", String.valueOf(liveInfo.lLiveCompatibleFlag))
                .appendQueryParameter("live_desc", liveInfo.sLiveIntro)
                .appendQueryParameter("is_living", String.valueOf(true))
                .build();
    }

    /**
     * @param channelId 跳转目标 channelid
     * @param subId 跳转目标 subid
     * @param liveUid 直播间uid
     * @param uid 自己的uid
     * @param avatar 头像地址
     * @param nickname 用户昵称
     * @param nobleLevel 贵族等级
     * @param nobleAttrType 贵族属性类型
     */
    public static Uri parseForUserCard(long channelId, long subId,
           final long liveUid,
           final long uid,
           final String avatar,
           final String nickname,
           final int nobleLevel,
           final int nobleAttrType,
           final int openSource) {
        // Delegates with an empty message and an empty decoration URL.
        return parseForUserCard(channelId, subId, liveUid, uid, avatar, nickname, "", nobleLevel, nobleAttrType, openSource, "");
    }

    public static Uri parseForUserCard(long channelId, long subId,
           final long liveUid,
           final long uid,
           final String avatar,
           final String nickname,
           final int nobleLevel,
           final int nobleAttrType,
           final int openSource,
           final String decoUrl) {
        // Delegates with an empty message; decoUrl is passed through unchanged.
        return parseForUserCard(channelId, subId, liveUid, uid, avatar, nickname, "", nobleLevel, nobleAttrType, openSource, decoUrl);
    }
    
    /**
     * @param liveUid 直播间uid
     * @param avatar 头像地址
     * @param nickname 用户昵称
     */
    public static Uri parseForUserCard(long channelId, long subId, final long liveUid, final long uid,
                                       final String avatar,
                                       final String nickname,
                                       final String message,
                                       final int nobleLevel,
                                       final int nobleAttrType,
                                       final int openSource) {
        // Keeps the message but sends an empty decoration URL.
        return parseForUserCard(channelId, subId, liveUid, uid, avatar, nickname, message, nobleLevel, nobleAttrType, openSource, "");
    }

    /**
     * Every other parseForUserCard overload ends here. Unlike the live builders, it has no null
     * guard, and every argument is written exactly as given.
     */
    public static Uri parseForUserCard(long channelId,
                                       long subId, final long liveUid, final long uid,
                                       final String avatar,
                                       final String nickname,
                                       final String message,
                                       final int nobleLevel,
                                       final int nobleAttrType,
                                       final int openSource,
                                       String decoUrl) {


        // Most keys use the user_card_ prefix, but usercard_noblelevel_attrtype and
        // usercard_logo_decourl do not, so any reader of this Uri must match these exact
        // spellings.
        return SpringBoardUriUtils.buildCommonSpringBoardProtocolUri(new UserCard().action)
                .appendQueryParameter("user_card_channelid", String.valueOf(channelId))
                .appendQueryParameter("user_card_channelsubid", String.valueOf(subId))
                .appendQueryParameter("user_card_liveuid", String.valueOf(liveUid))
                .appendQueryParameter("user_card_uid", String.valueOf(uid))
                .appendQueryParameter("user_card_avatar", avatar)
                .appendQueryParameter("user_card_nickname", nickname)
                .appendQueryParameter("user_card_message", message)
                .appendQueryParameter("user_card_noblelevel", String.valueOf(nobleLevel))
                .appendQueryParameter("usercard_noblelevel_attrtype", String.valueOf(nobleAttrType))
                .appendQueryParameter("user_card_source", String.valueOf(openSource))
                .appendQueryParameter("usercard_logo_decourl", decoUrl)
                .build();
    }


    /**
     * The discovery tab needs no parameters, so the Uri carries only hyaction.
     */
    public static Uri parseDiscoveryTab() {
        return SpringBoardUriUtils.buildCommonSpringBoardProtocolUri(new DiscoveryTab().action).build();
    }

    /**
     * 关注界面
     * @param currentNestedSubPageTabIndex 当前 “关注” 界面 所处的 subtab 的位置
     */
    public static Uri buildSubscribeTabUri(int currentNestedSubPageTabIndex) {
        // The query key comes from SubscribeTab's sub_page_index field, not a literal, so the key
        // follows that field's value; an index of 2 appends that key with the value "2".
        return SpringBoardUriUtils.buildCommonSpringBoardProtocolUri(new SubscribeTab().action)
                .appendQueryParameter(new SubscribeTab().sub_page_index,
                        String.valueOf(currentNestedSubPageTabIndex))
                .build();
    }

    /**
     * 根据视频关键词生成跳转协议，跳转到视频聚合页
     * @param keywords 视频推荐的关键词
     */
    public static Uri parseKeywordDetail(String keywords) {
        // The keyword key likewise comes from MomentsVideoKeyword's keyword field. Uri.Builder
        // percent-encodes the value, so callers pass the raw keyword text.
        return SpringBoardUriUtils.buildCommonSpringBoardProtocolUri(new MomentsVideoKeyword().action)
                .appendQueryParameter(new MomentsVideoKeyword().keyword, keywords)
                .build();
    }

    /**
     * 根据话题内容生成跳转协议，跳转到视频聚合页
     * @param topicTitle 话题标题
     * @param topicId 话题Id
     */
    public static Uri parseTopicDetail(String topicTitle, String topicId) {
        // Both keys come from MomentsVideoTopic fields, with the title appended before the id.
        return SpringBoardUriUtils.buildCommonSpringBoardProtocolUri(new MomentsVideoTopic().action)
                .appendQueryParameter(new MomentsVideoTopic().topictitle, topicTitle)
                .appendQueryParameter(new MomentsVideoTopic().topicid, topicId)
                .build();
    }

    /***
     * @param traceId 本次请求点击所对应的traceId
     */
    public static Uri parseForLive(MPresenterInfo momPresenterInfo
            , String traceId
            , String reportType) {
        int gameId = 0;
        SSPresenterInfo ssPresenterInfo = momPresenterInfo == null ? null : momPresenterInfo.tPresenterInfo;
        if (ssPresenterInfo != null) {
            gameId = ssPresenterInfo.iGameId;
        }
        // Delegates with both the code-scan and fullscreen flags false, forwarding traceId and
        // reportType.
        return parseForLive(momPresenterInfo, traceId, false, false, reportType);
    }

    public static Uri parseForLive(MPresenterInfo momPresenterInfo
            , String traceId
            , boolean isFromCodeScan
            , boolean isFromFullscreen
            , String reportType) {
        // A null wrapper, or a null inner tPresenterInfo, returns Uri.EMPTY. Every parameter
        // except presenter_type is read from the inner object.
        if (momPresenterInfo == null) {
            return Uri.EMPTY;
        }
        SSPresenterInfo ssPresenterInfo = momPresenterInfo.tPresenterInfo;
        if (ssPresenterInfo == null) {
            return Uri.EMPTY;
        }
        // Uses the Anchor action rather than LiveChannel. The uid comes from lPresenterId and
        // is_mute is always "0". is_living reflects bLive as "true" or "false", and presenter_type
        // is the only value taken from the outer MPresenterInfo.
        return SpringBoardUriUtils.buildCommonSpringBoardProtocolUri(new Anchor().action)
                .appendQueryParameter("sourcetype", String.valueOf(ssPresenterInfo.iSourceType))
                .appendQueryParameter("uid", String.valueOf(ssPresenterInfo.lPresenterId))
                .appendQueryParameter("avatar_url", ssPresenterInfo.sAvatarUrl)
                .appendQueryParameter("gameid", String.valueOf(ssPresenterInfo.iGameId))
                .appendQueryParameter("is_from_code_scan", String.valueOf(isFromCodeScan))
                .appendQueryParameter("isfullscreen", String.valueOf(isFromFullscreen))
                .appendQueryParameter("report_type", reportType)
                .appendQueryParameter("screentype", String.valueOf(ssPresenterInfo.iScreenType))
                .appendQueryParameter("nick", ssPresenterInfo.sNickName)
                .appendQueryParameter("channelid", String.valueOf(ssPresenterInfo.lTid))
                .appendQueryParameter("subid", String.valueOf(ssPresenterInfo.lSid))
                .appendQueryParameter("presenter_type", String.valueOf(momPresenterInfo.iMPresenterType))
                .appendQueryParameter("live_compatible_flag", String.valueOf(ssPresenterInfo.lLiveCompatibleFlag))
                .appendQueryParameter("is_mute", "0")
                .appendQueryParameter("is_living", String.valueOf(ssPresenterInfo.bLive))
                .appendQueryParameter("live_desc", ssPresenterInfo.sLiveIntro)
                .appendQueryParameter("traceid", traceId)
                .build();
    }
    
}
