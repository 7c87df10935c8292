/*
 * Builds MomentInfo objects and their nested comments, attachments, mentions, media URLs and video
 * details from React Native ReadableMap and ReadableArray trees. convertMap2MomentInfo is the
 * entry point. It reads scalars with the typed ReadableMap getters and long ids with
 * parseLongFromMap, and it passes nested parts to the convertMap2…List methods and
 * convertMap2VideoInfo, which fill new objects the same way. Lists, string lists included, arrive
 * as a map whose "value" key holds a ReadableArray; video definitions are the exception and come
 * as a bare array. The class keeps no state between calls.
 */
package com.duowan.kiwi.hybrid.base.utils;

import com.duowan.HUYA.CommentInfo;
import com.duowan.HUYA.MomentAtContent;
import com.duowan.HUYA.MomentAttachment;
import com.duowan.HUYA.MomentInfo;
import com.duowan.HUYA.MomentUrl;
import com.duowan.HUYA.VideoDefinition;
import com.duowan.HUYA.VideoInfo;
import com.duowan.ark.util.KLog;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.dallevex.hybrid.react.utils.ReactHelper;

import java.util.ArrayList;

import app.core.ParseUtil2;
import app.core.ListUtils;

@Deprecated
public class RNJceConvertHelper {

    public static final String TAG = "RNJceConvertHelper";

    /**
     * Returns a new MomentInfo in every case. A null map gives an unfilled object.
     */
    public static MomentInfo convertMap2MomentInfo(ReadableMap momentMap) {
        final MomentInfo discoverInfo = new MomentInfo();
        if (momentMap != null) {
            // The typed getters read each key strictly. If a key is absent or holds another type,
            // the getter throws, the catch below ends conversion, and all later fields keep their
            // defaults. For example, a missing "iShareCount" leaves vComment, tVideoInfo and
            // everything after them unset.
            try {
                // Long ids go through parseLongFromMap, which accepts a numeric or a string value.
                // The int fields use getInt directly and accept only numbers.
                discoverInfo.lMomId = parseLongFromMap(momentMap, "lMomId");
                discoverInfo.iType = momentMap.getInt("iType");
                discoverInfo.lUid = parseLongFromMap(momentMap, "lUid");
                discoverInfo.sNickName = momentMap.getString("sNickName");
                discoverInfo.sIconUrl = momentMap.getString("sIconUrl");
                discoverInfo.sTitle = momentMap.getString("sTitle");
                discoverInfo.sContent = momentMap.getString("sContent");
                discoverInfo.iFavorCount = momentMap.getInt("iFavorCount");
                discoverInfo.iCommentCount = momentMap.getInt("iCommentCount");
                discoverInfo.iShareCount = momentMap.getInt("iShareCount");
                discoverInfo.vComment = convertMap2CommentInfoList(momentMap.getMap("vComment"));
                discoverInfo.iCTime = momentMap.getInt("iCTime");
                discoverInfo.iStatus = momentMap.getInt("iStatus");
                discoverInfo.iOpt = momentMap.getInt("iOpt");
                discoverInfo.tVideoInfo = convertMap2VideoInfo(momentMap.getMap("tVideoInfo"));
                // String lists go through convertMap2StringList, which unwraps the "value" array.
                // The HashMap-based helper instead assigns such lists as they come.
                discoverInfo.vKeyWord = convertMap2StringList(momentMap.getMap("vKeyWord"));
                discoverInfo.iHasDraw = momentMap.getInt("iHasDraw");
                discoverInfo.vCoverUrl = convertMap2StringList(momentMap.getMap("vCoverUrl"));
                discoverInfo.sHtmlDoc = momentMap.getString("sHtmlDoc");
                discoverInfo.vTags = convertMap2StringList(momentMap.getMap("vTags"));
                discoverInfo.vBelongPlate = convertMap2StringList(momentMap.getMap("vBelongPlate"));
                discoverInfo.iBrowseCount = momentMap.getInt("iBrowseCount");
                discoverInfo.iCardType = momentMap.getInt("iCardType");
                discoverInfo.vMomentAttachment = convertMap2MomentAttachmentList(momentMap.getMap("vMomentAttachment"));
            } catch (Exception e) {
                // The error is only logged, and the partly filled object is still returned.
                KLog.error(TAG, "convertMap2MomentInfo error ", e);
            }
        }
        return discoverInfo;
    }

    /**
     * Expects a map whose "value" entry is a ReadableArray of attachment maps. A null map or a
     * null array gives an empty list.
     */
    public static ArrayList<MomentAttachment> convertMap2MomentAttachmentList(ReadableMap map) {
        final ArrayList<MomentAttachment> dataList = new ArrayList<>();
        if (map != null) {
            final ReadableArray list = map.getArray("value");
            for (int i = 0; list != null && i < list.size(); i++) {
                MomentAttachment momentAttachment = new MomentAttachment();
                // Adding before filling gives one output element per array position. A null entry
                // from getMap(i) stays as an unfilled MomentAttachment in its slot, so an array of
                // three with a null middle yields three attachments, the middle one unfilled.
                ListUtils.add(dataList, momentAttachment);
                ReadableMap momentAttachmentMap = list.getMap(i);
                if (momentAttachmentMap != null) {
                    momentAttachment.iType = momentAttachmentMap.getInt("iType");
                    momentAttachment.sContent = momentAttachmentMap.getString("sContent");
                    // Exceptions from these nested converters and from the getters are not caught
                    // here and propagate to convertMap2MomentInfo.
                    momentAttachment.sUrl = convertMap2MomentUrlList(momentAttachmentMap.getMap("sUrl"));
                    momentAttachment.iDataType = momentAttachmentMap.getInt("iDataType");
                    momentAttachment.vAtContent = convertMap2MomentAtContentList(momentAttachmentMap.getMap("vAtContent"));
                    momentAttachment.vAttachLink = convertMap2StringList(momentAttachmentMap.getMap("vAttachLink"));
                }
            }
        }
        return dataList;
    }

    /**
     * Uses the same "value" wrapper shape and the same one-element-per-position rule as the
     * attachment converter.
     */
    public static ArrayList<CommentInfo> convertMap2CommentInfoList(ReadableMap map) {
        final ArrayList<CommentInfo> dataList = new ArrayList<>();
        if (map != null) {
            final ReadableArray list = map.getArray("value");
            for (int i = 0; list != null && i < list.size(); i++) {
                CommentInfo commentInfo = new CommentInfo();
                ListUtils.add(dataList, commentInfo);
                ReadableMap commentInfoMap = list.getMap(i);
                if (commentInfoMap != null) {
                    commentInfo.lComId = parseLongFromMap(commentInfoMap, "lComId");
                    commentInfo.lParentId = parseLongFromMap(commentInfoMap, "lParentId");
                    commentInfo.lMomId = parseLongFromMap(commentInfoMap, "lMomId");
                    commentInfo.lUid = parseLongFromMap(commentInfoMap, "lUid");
                    commentInfo.sNickName = commentInfoMap.getString("sNickName");
                    commentInfo.sIconUrl = commentInfoMap.getString("sIconUrl");
                    commentInfo.sContent = commentInfoMap.getString("sContent");
                    commentInfo.iCTime = commentInfoMap.getInt("iCTime");
                    commentInfo.iFavorCount = commentInfoMap.getInt("iFavorCount");
                    commentInfo.iReplyCount = commentInfoMap.getInt("iReplyCount");
                    // Replies are converted by calling this method again, so the result's depth
                    // follows the nesting of the input.
                    commentInfo.vComment = convertMap2CommentInfoList(commentInfoMap.getMap("vComment"));
                    commentInfo.lReplyToComId = parseLongFromMap(commentInfoMap, "lReplyToComId");
                    commentInfo.lReplyToUid = parseLongFromMap(commentInfoMap, "lReplyToUid");
                    commentInfo.sReplyToNickName = commentInfoMap.getString("sReplyToNickName");
                    commentInfo.iStatus = commentInfoMap.getInt("iStatus");
                    commentInfo.iOpt = commentInfoMap.getInt("iOpt");
                    commentInfo.iFavoredByOnwer = commentInfoMap.getInt("iFavoredByOnwer");
                    commentInfo.iTopStatus = commentInfoMap.getInt("iTopStatus");
                }
            }
        }
        return dataList;
    }

    /**
     * Converts a wrapper map of mention entries. The user id goes through parseLongFromMap and the
     * positions are read with getInt.
     */
    public static ArrayList<MomentAtContent> convertMap2MomentAtContentList(ReadableMap map) {
        final ArrayList<MomentAtContent> dataList = new ArrayList<>();
        if (map != null) {
            final ReadableArray list = map.getArray("value");
            for (int i = 0; list != null && i < list.size(); i++) {
                MomentAtContent momentAtContent = new MomentAtContent();
                ListUtils.add(dataList, momentAtContent);
                ReadableMap momentAtContentMap = list.getMap(i);
                if (momentAtContentMap != null) {
                    momentAtContent.lAtUid = parseLongFromMap(momentAtContentMap, "lAtUid");
                    momentAtContent.sAtNick = momentAtContentMap.getString("sAtNick");
                    momentAtContent.iBegin = momentAtContentMap.getInt("iBegin");
                    momentAtContent.iEnd = momentAtContentMap.getInt("iEnd");
                }
            }
        }
        return dataList;
    }

    /**
     * Converts a wrapper map of media URL entries with the same shape and rules as the other list
     * converters.
     */
    public static ArrayList<MomentUrl> convertMap2MomentUrlList(ReadableMap map) {
        final ArrayList<MomentUrl> dataList = new ArrayList<>();
        if (map != null) {
            final ReadableArray list = map.getArray("value");
            for (int i = 0; list != null && i < list.size(); i++) {
                MomentUrl momentUrl = new MomentUrl();
                ListUtils.add(dataList, momentUrl);
                ReadableMap momentUrlMap = list.getMap(i);
                if (momentUrlMap != null) {
                    momentUrl.sCover = momentUrlMap.getString("sCover");
                    momentUrl.sUrl = momentUrlMap.getString("sUrl");
                    momentUrl.iDirection = momentUrlMap.getInt("iDirection");
                    momentUrl.iDuration = momentUrlMap.getInt("iDuration");
                }
            }
        }
        return dataList;
    }

    /**
     * Unwraps the "value" array of strings. Each position adds list.getString(i) as returned, so
     * the result has one entry per position.
     */
    public static ArrayList<String> convertMap2StringList(ReadableMap map) {
        final ArrayList<String> dataList = new ArrayList<>();
        if (map != null) {
            final ReadableArray list = map.getArray("value");
            for (int i = 0; list != null && i < list.size(); i++) {
                ListUtils.add(dataList, list.getString(i));
            }
        }
        return dataList;
    }

    /**
     * This method has no try of its own. A missing or wrongly typed key makes a getter throw to
     * the caller, and the fields after it stay unset. A null map returns an unfilled VideoInfo.
     */
    public static VideoInfo convertMap2VideoInfo(ReadableMap videoObject) {
        VideoInfo videoInfo = new VideoInfo();
        if (videoObject != null) {
            videoInfo.lUid = parseLongFromMap(videoObject, "lUid");
            videoInfo.sAvatarUrl = videoObject.getString("sAvatarUrl");
            videoInfo.sNickName = videoObject.getString("sNickName");
            videoInfo.lVid = parseLongFromMap(videoObject, "lVid");
            videoInfo.sVideoTitle = videoObject.getString("sVideoTitle");
            videoInfo.sVideoCover = videoObject.getString("sVideoCover");
            videoInfo.lVideoPlayNum = parseLongFromMap(videoObject, "lVideoPlayNum");
            videoInfo.lVideoCommentNum = parseLongFromMap(videoObject, "lVideoCommentNum");
            videoInfo.sVideoDuration = videoObject.getString("sVideoDuration");
            videoInfo.sVideoUrl = videoObject.getString("sVideoUrl");
            videoInfo.sVideoUploadTime = videoObject.getString("sVideoUploadTime");
            videoInfo.sVideoChannel = videoObject.getString("sVideoChannel");
            videoInfo.sCategory = videoObject.getString("sCategory");
            // vDefinitions is read with getArray as a bare array rather than through a "value"
            // wrapper.
            videoInfo.vDefinitions = convertMap2VideoDefinitionList(videoObject.getArray("vDefinitions"));
            videoInfo.iVideoRecommend = videoObject.getInt("iVideoRecommend");
            videoInfo.bVideoDot = videoObject.getBoolean("bVideoDot");
            videoInfo.lVideoRank = parseLongFromMap(videoObject, "lVideoRank");
            videoInfo.bVideoHasRanked = videoObject.getBoolean("bVideoHasRanked");
            videoInfo.sTraceId = videoObject.getString("sTraceId");
            videoInfo.lActorUid = parseLongFromMap(videoObject, "lActorUid");
            videoInfo.sActorNick = videoObject.getString("sActorNick");
            videoInfo.sActorAvatarUrl = videoObject.getString("sActorAvatarUrl");
            videoInfo.iExtPlayTimes = videoObject.getInt("iExtPlayTimes");
            videoInfo.sVideoBigCover = videoObject.getString("sVideoBigCover");
            videoInfo.iCommentCount = videoObject.getInt("iCommentCount");
            videoInfo.vTags = convertMap2StringList(videoObject.getMap("vTags"));
            videoInfo.iVideoDirection = videoObject.getInt("iVideoDirection");
            videoInfo.sBriefIntroduction = videoObject.getString("sBriefIntroduction");
            videoInfo.iVideoType = videoObject.getInt("iVideoType");
            videoInfo.iFavorCount = videoObject.getInt("iFavorCount");
            videoInfo.lMomId = parseLongFromMap(videoObject, "lMomId");
        }
        return videoInfo;
    }

    /**
     * A null array gives an empty list. Every position yields one VideoDefinition, and null
     * entries are left unfilled.
     */
    public static ArrayList<VideoDefinition> convertMap2VideoDefinitionList(ReadableArray videoDefinitions) {
        ArrayList<VideoDefinition> dataList = new ArrayList<>();
        for (int i = 0; videoDefinitions != null && i < videoDefinitions.size(); i++) {
            VideoDefinition videoDefinition = new VideoDefinition();
            ListUtils.add(dataList, videoDefinition);
            ReadableMap definitionMap = videoDefinitions.getMap(i);
            if (definitionMap != null) {
                videoDefinition.sSize = definitionMap.getString("sSize");
                videoDefinition.sWidth = definitionMap.getString("sWidth");
                videoDefinition.sHeight = definitionMap.getString("sHeight");
                videoDefinition.sDefinition = definitionMap.getString("sDefinition");
                videoDefinition.sUrl = definitionMap.getString("sUrl");
                videoDefinition.sM3u8 = definitionMap.getString("sM3u8");
                videoDefinition.sDefName = definitionMap.getString("sDefName");
                videoDefinition.sTs1Url = definitionMap.getString("sTs1Url");
                videoDefinition.sTs1Offset = definitionMap.getString("sTs1Offset");
                // iLineIndex is the only field read through ReactHelper.safelyParseInt, with 0 as
                // its default. The HashMap-based converter does not set this field.
                videoDefinition.iLineIndex = ReactHelper.safelyParseInt(definitionMap, "iLineIndex", 0);
            }
        }
        return dataList;
    }

    /**
     * Chooses how to read the value by its ReadableType. A String is parsed by str2Long, and a
     * Number is read as a double and cast. Every other type, such as Null, Boolean, Map or Array,
     * matches no case and leaves 0.
     */
    public static long parseLongFromMap(final ReadableMap map, final String key) {
        long num = 0;
        if (map == null || key == null) {
            return num;
        }

        ReadableType type = map.getType(key);
        switch (type) {
            case String:
                num = str2Long(map.getString(key));
                break;
            // Casting the double to long truncates toward zero, so 12.9 gives 12 and -3.7 gives
            // -3.
            case Number: {
                // Number values are read as double, so a numeric id beyond 2^53 loses
                // precision. Strings are parsed as a full long.
                num = (long) map.getDouble(key);
                break;
            }
        }
        return num;
    }

    /**
     * Returns 0 on unparseable input. The exception is caught here in case ParseUtil2 throws
     * instead of returning the default.
     */
    public static long str2Long(String str) {
        long num = 0;
        try {
            num = ParseUtil2.parseLong(str, num);
        } catch (NumberFormatException e) {
            KLog.error(TAG, "Str2Long", e);
        }
        return num;
    }

}
