/*
 * Builds MomentInfo objects, with their comments, attachments, mentions, media URLs and video
 * details, out of nested HashMap<String, Object> trees keyed by field name. convertMap2MomentInfo
 * is the entry point. It reads scalar fields through parseValue and parseLongFromMap, and it hands
 * each nested part to a convertMap2…List method or to convertMap2VideoInfo, which fill new objects
 * the same way. Comment, attachment, mention and URL lists arrive as a map whose "value" key holds
 * a list of per-item maps, while video definitions arrive as a bare list. The class keeps no state
 * between calls, so the methods can be called in any order.
 */
package com.duowan.kiwi.hybrid.base.utils;

import android.annotation.SuppressLint;

import com.duowan.HUYA.CommentInfo;
import com.duowan.HUYA.MomentAtContent;
import com.duowan.HUYA.MomentAttachment;
import com.duowan.HUYA.MomentInfo;
import com.duowan.HUYA.MomentUrl;
import com.duowan.HUYA.VideoDefinition;
import com.duowan.HUYA.VideoInfo;
import com.duowan.ark.util.KLog;

import java.util.ArrayList;
import java.util.HashMap;

import app.core.MapUtils;
import app.core.ParseUtil2;
import app.core.ListUtils;

/**
 * Every member is static and the only field is the final log tag, so nothing needs to be set up
 * before a call.
 */
@Deprecated
public class FlutterJceConvertHelper {

    public static final String TAG = "FlutterJceConvertHelper";

    /**
     * Returns a new MomentInfo in every case. A null map gives an unfilled object, and a failure
     * part-way through leaves the fields set so far and defaults for the rest.
     */
    public static MomentInfo convertMap2MomentInfo(HashMap<String, Object> momentMap) {
        final MomentInfo discoverInfo = new MomentInfo();
        if (momentMap != null) {
            // One try covers every field, so an exception at any step skips all later fields, not
            // just the bad one. For example, a Long stored under "iType" fails the Integer cast
            // where it is unboxed into iType. lMomId is already set at that point, but iType and
            // everything after it keep their defaults. The nested converters have no catch of
            // their own, so their exceptions also end up here.
            try {
                // Id-like long fields go through parseLongFromMap so that a String, Integer or
                // Long value all become a long.
                discoverInfo.lMomId = parseLongFromMap(momentMap, "lMomId");
                discoverInfo.iType = parseValue(momentMap, "iType", 0);
                discoverInfo.lUid = parseLongFromMap(momentMap, "lUid");
                discoverInfo.sNickName = parseValue(momentMap, "sNickName", null);
                discoverInfo.sIconUrl = parseValue(momentMap, "sIconUrl", null);
                discoverInfo.sTitle = parseValue(momentMap, "sTitle", null);
                discoverInfo.sContent = parseValue(momentMap, "sContent", null);
                discoverInfo.iFavorCount = parseValue(momentMap, "iFavorCount", 0);
                discoverInfo.iCommentCount = parseValue(momentMap, "iCommentCount", 0);
                discoverInfo.iShareCount = parseValue(momentMap, "iShareCount", 0);
                // A missing vComment passes null to the converter, which then returns a new empty
                // list rather than null.
                discoverInfo.vComment = convertMap2CommentInfoList(parseValue(momentMap, "vComment", null));
                discoverInfo.iCTime = parseValue(momentMap, "iCTime", 0);
                discoverInfo.iStatus = parseValue(momentMap, "iStatus", 0);
                discoverInfo.iOpt = parseValue(momentMap, "iOpt", 0);
                // When tVideoInfo is absent, convertMap2VideoInfo receives null and returns an
                // unfilled VideoInfo, so this field is not left null once this line runs.
                discoverInfo.tVideoInfo = convertMap2VideoInfo(parseValue(momentMap, "tVideoInfo", null));
                // Unlike the wrapper-based lists, vKeyWord, vCoverUrl, vTags and vBelongPlate take
                // whatever object the map holds under the key, cast to the field type when
                // assigned. They are null when the key is absent or its value is null.
                discoverInfo.vKeyWord = parseValue(momentMap, "vKeyWord", null);
                discoverInfo.iHasDraw = parseValue(momentMap, "iHasDraw", 0);
                discoverInfo.vCoverUrl = parseValue(momentMap, "vCoverUrl", null);
                discoverInfo.sHtmlDoc = parseValue(momentMap, "sHtmlDoc", null);
                discoverInfo.vTags = parseValue(momentMap, "vTags", null);
                discoverInfo.vBelongPlate = parseValue(momentMap, "vBelongPlate", null);
                discoverInfo.iBrowseCount = parseValue(momentMap, "iBrowseCount", 0);
                discoverInfo.iCardType = parseValue(momentMap, "iCardType", 0);
                // Attachments are a wrapper map with a "value" list, so they are run through
                // convertMap2MomentAttachmentList.
                discoverInfo.vMomentAttachment = convertMap2MomentAttachmentList(parseValue(momentMap, "vMomentAttachment", null));
            } catch (Exception e) {
                // The error is only logged. The caller still receives the partly filled object and
                // cannot tell from the result that conversion stopped.
                KLog.error(TAG, "convertMap2MomentInfo error ", e);
            }
        }
        return discoverInfo;
    }

    /**
     * Expects a map whose "value" entry is a list of per-attachment maps. A null map, a missing
     * "value" or an empty list all give an empty list, never null.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public static ArrayList<MomentAttachment> convertMap2MomentAttachmentList(HashMap<String, Object> map) {
        final ArrayList<MomentAttachment> dataList = new ArrayList<>();
        if (map != null) {
            final ArrayList<HashMap<String, Object>> list = parseValue(map, "value", null);
            // Because the list null check sits in the loop condition, a missing "value" simply
            // runs zero iterations.
            for (int i = 0; list != null && i < list.size(); i++) {
                MomentAttachment momentAttachment = new MomentAttachment();
                // The element is added before it is filled, so each input position yields exactly
                // one output element. A null entry therefore stays an unfilled MomentAttachment in
                // its slot: [m0, null, m2] gives three attachments, with the middle one holding
                // defaults. Filling after the add still shows in the list because the list holds
                // the same object.
                ListUtils.add(dataList, momentAttachment);
                HashMap<String, Object> momentAttachmentMap = ListUtils.get(list, i, null);
                if (momentAttachmentMap != null) {
                    momentAttachment.iType = parseValue(momentAttachmentMap, "iType", 0);
                    momentAttachment.sContent = parseValue(momentAttachmentMap, "sContent", null);
                    // sUrl is itself a wrapper map of URL entries, and vAtContent is a wrapper map
                    // of mention entries. Each is unpacked by its sibling converter and becomes an
                    // empty list when absent.
                    momentAttachment.sUrl = convertMap2MomentUrlList(parseValue(momentAttachmentMap, "sUrl", null));
                    momentAttachment.iDataType = parseValue(momentAttachmentMap, "iDataType", 0);
                    momentAttachment.vAtContent = convertMap2MomentAtContentList(parseValue(momentAttachmentMap, "vAtContent", null));
                    momentAttachment.vAttachLink = parseValue(momentAttachmentMap, "vAttachLink", null);
                }
            }
        }
        return dataList;
    }

    /**
     * Uses the same "value" wrapper shape and the same one-element-per-position rule as the
     * attachment converter, with ids read through parseLongFromMap.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public static ArrayList<CommentInfo> convertMap2CommentInfoList(HashMap<String, Object> map) {
        final ArrayList<CommentInfo> dataList = new ArrayList<>();
        if (map != null) {
            final ArrayList<HashMap<String, Object>> list = parseValue(map, "value", null);
            for (int i = 0; list != null && i < list.size(); i++) {
                CommentInfo commentInfo = new CommentInfo();
                ListUtils.add(dataList, commentInfo);
                HashMap<String, Object> commentInfoMap = ListUtils.get(list, i, null);
                if (commentInfoMap != null) {
                    commentInfo.lComId = parseLongFromMap(commentInfoMap, "lComId");
                    commentInfo.lParentId = parseLongFromMap(commentInfoMap, "lParentId");
                    commentInfo.lMomId = parseLongFromMap(commentInfoMap, "lMomId");
                    commentInfo.lUid = parseLongFromMap(commentInfoMap, "lUid");
                    commentInfo.sNickName = parseValue(commentInfoMap, "sNickName", null);
                    commentInfo.sIconUrl = parseValue(commentInfoMap, "sIconUrl", null);
                    commentInfo.sContent = parseValue(commentInfoMap, "sContent", null);
                    commentInfo.iCTime = parseValue(commentInfoMap, "iCTime", 0);
                    commentInfo.iFavorCount = parseValue(commentInfoMap, "iFavorCount", 0);
                    commentInfo.iReplyCount = parseValue(commentInfoMap, "iReplyCount", 0);
                    // Replies are converted by calling this method again, so the depth of the
                    // result follows the nesting in the input. A comment with no vComment gets an
                    // empty reply list.
                    commentInfo.vComment = convertMap2CommentInfoList(parseValue(commentInfoMap, "vComment", null));
                    commentInfo.lReplyToComId = parseLongFromMap(commentInfoMap, "lReplyToComId");
                    commentInfo.lReplyToUid = parseLongFromMap(commentInfoMap, "lReplyToUid");
                    commentInfo.sReplyToNickName = parseValue(commentInfoMap, "sReplyToNickName", null);
                    commentInfo.iStatus = parseValue(commentInfoMap, "iStatus", 0);
                    commentInfo.iOpt = parseValue(commentInfoMap, "iOpt", 0);
                    commentInfo.iFavoredByOnwer = parseValue(commentInfoMap, "iFavoredByOnwer", 0);
                    commentInfo.iTopStatus = parseValue(commentInfoMap, "iTopStatus", 0);
                }
            }
        }
        return dataList;
    }

    /**
     * Converts a wrapper map of mention entries. iBegin and iEnd are copied as stored ints and are
     * not checked against each other or against any text.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public static ArrayList<MomentAtContent> convertMap2MomentAtContentList(HashMap<String, Object> map) {
        final ArrayList<MomentAtContent> dataList = new ArrayList<>();
        if (map != null) {
            final ArrayList<HashMap<String, Object>> list = parseValue(map, "value", null);
            for (int i = 0; list != null && i < list.size(); i++) {
                MomentAtContent momentAtContent = new MomentAtContent();
                ListUtils.add(dataList, momentAtContent);
                HashMap<String, Object> momentAtContentMap = ListUtils.get(list, i, null);
                if (momentAtContentMap != null) {
                    momentAtContent.lAtUid = parseLongFromMap(momentAtContentMap, "lAtUid");
                    momentAtContent.sAtNick = parseValue(momentAtContentMap, "sAtNick", null);
                    momentAtContent.iBegin = parseValue(momentAtContentMap, "iBegin", 0);
                    momentAtContent.iEnd = parseValue(momentAtContentMap, "iEnd", 0);
                }
            }
        }
        return dataList;
    }

    /**
     * Converts a wrapper map of media URL entries. A missing key leaves null for strings and 0 for
     * ints.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public static ArrayList<MomentUrl> convertMap2MomentUrlList(HashMap<String, Object> map) {
        final ArrayList<MomentUrl> dataList = new ArrayList<>();
        if (map != null) {
            final ArrayList<HashMap<String, Object>> list = parseValue(map, "value", null);
            for (int i = 0; list != null && i < list.size(); i++) {
                MomentUrl momentUrl = new MomentUrl();
                ListUtils.add(dataList, momentUrl);
                HashMap<String, Object> momentUrlMap = ListUtils.get(list, i, null);
                if (momentUrlMap != null) {
                    momentUrl.sCover = parseValue(momentUrlMap, "sCover", null);
                    momentUrl.sUrl = parseValue(momentUrlMap, "sUrl", null);
                    momentUrl.iDirection = parseValue(momentUrlMap, "iDirection", 0);
                    momentUrl.iDuration = parseValue(momentUrlMap, "iDuration", 0);
                }
            }
        }
        return dataList;
    }

    /**
     * This method has no try of its own. A wrongly typed value, such as a Long under
     * "iVideoRecommend", throws a ClassCastException at its assignment, and that exception reaches
     * the caller. A null map returns an unfilled VideoInfo.
     */
    public static VideoInfo convertMap2VideoInfo(HashMap<String, Object> videoObject) {
        VideoInfo videoInfo = new VideoInfo();
        if (videoObject != null) {
            videoInfo.lUid = parseLongFromMap(videoObject, "lUid");
            videoInfo.sAvatarUrl = parseValue(videoObject, "sAvatarUrl", null);
            videoInfo.sNickName = parseValue(videoObject, "sNickName", null);
            videoInfo.lVid = parseLongFromMap(videoObject, "lVid");
            videoInfo.sVideoTitle = parseValue(videoObject, "sVideoTitle", null);
            videoInfo.sVideoCover = parseValue(videoObject, "sVideoCover", null);
            videoInfo.lVideoPlayNum = parseLongFromMap(videoObject, "lVideoPlayNum");
            videoInfo.lVideoCommentNum = parseLongFromMap(videoObject, "lVideoCommentNum");
            videoInfo.sVideoDuration = parseValue(videoObject, "sVideoDuration", null);
            videoInfo.sVideoUrl = parseValue(videoObject, "sVideoUrl", null);
            videoInfo.sVideoUploadTime = parseValue(videoObject, "sVideoUploadTime", null);
            videoInfo.sVideoChannel = parseValue(videoObject, "sVideoChannel", null);
            videoInfo.sCategory = parseValue(videoObject, "sCategory", null);
            // vDefinitions is read as a bare list of maps, not as a "value" wrapper, and is passed
            // straight to convertMap2VideoDefinitionList.
            videoInfo.vDefinitions = convertMap2VideoDefinitionList(parseValue(videoObject, "vDefinitions", null));
            videoInfo.iVideoRecommend = parseValue(videoObject, "iVideoRecommend", 0);
            // Boolean fields default to false when the key is absent or holds null.
            videoInfo.bVideoDot = parseValue(videoObject, "bVideoDot", false);
            videoInfo.lVideoRank = parseLongFromMap(videoObject, "lVideoRank");
            videoInfo.bVideoHasRanked = parseValue(videoObject, "bVideoHasRanked", false);
            videoInfo.sTraceId = parseValue(videoObject, "sTraceId", null);
            videoInfo.lActorUid = parseLongFromMap(videoObject, "lActorUid");
            videoInfo.sActorNick = parseValue(videoObject, "sActorNick", null);
            videoInfo.sActorAvatarUrl = parseValue(videoObject, "sActorAvatarUrl", null);
            videoInfo.iExtPlayTimes = parseValue(videoObject, "iExtPlayTimes", 0);
            videoInfo.sVideoBigCover = parseValue(videoObject, "sVideoBigCover", null);
            videoInfo.iCommentCount = parseValue(videoObject, "iCommentCount", 0);
            videoInfo.vTags = parseValue(videoObject, "vTags", null);
            videoInfo.iVideoDirection = parseValue(videoObject, "iVideoDirection", 0);
            videoInfo.sBriefIntroduction = parseValue(videoObject, "sBriefIntroduction", null);
            videoInfo.iVideoType = parseValue(videoObject, "iVideoType", 0);
            videoInfo.iFavorCount = parseValue(videoObject, "iFavorCount", 0);
            videoInfo.lMomId = parseLongFromMap(videoObject, "lMomId");
        }
        return videoInfo;
    }

    /**
     * Takes the list itself rather than a wrapper map. A null list gives an empty result, and each
     * position, null or not, yields one VideoDefinition.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public static ArrayList<VideoDefinition> convertMap2VideoDefinitionList(ArrayList<HashMap<String, Object>> videoDefinitions) {
        ArrayList<VideoDefinition> dataList = new ArrayList<>();
        for (int i = 0; videoDefinitions != null && i < videoDefinitions.size(); i++) {
            VideoDefinition videoDefinition = new VideoDefinition();
            ListUtils.add(dataList, videoDefinition);
            HashMap<String, Object> definitionMap = ListUtils.get(videoDefinitions, i, null);
            if (definitionMap != null) {
                videoDefinition.sSize = parseValue(definitionMap, "sSize", null);
                videoDefinition.sWidth = parseValue(definitionMap, "sWidth", null);
                videoDefinition.sHeight = parseValue(definitionMap, "sHeight", null);
                videoDefinition.sDefinition = parseValue(definitionMap, "sDefinition", null);
                videoDefinition.sUrl = parseValue(definitionMap, "sUrl", null);
                videoDefinition.sM3u8 = parseValue(definitionMap, "sM3u8", null);
                videoDefinition.sDefName = parseValue(definitionMap, "sDefName", null);
                videoDefinition.sTs1Url = parseValue(definitionMap, "sTs1Url", null);
                videoDefinition.sTs1Offset = parseValue(definitionMap, "sTs1Offset", null);
            }
        }
        return dataList;
    }

    /**
     * Converts the value under key to a long. A String is parsed by str2Long, an Integer is
     * widened, and a Long is used as is. Any other type, a null value or a missing key gives 0.
     * For example, "42" gives 42 and Integer 7 gives 7, but a Double 7.0 gives 0.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public static long parseLongFromMap(final HashMap<String, Object> map, final String key) {
        long num = 0;
        if (map == null || key == null) {
            return num;
        }

        Object value = MapUtils.get(map, key, null);
        if (value instanceof String) {
            num = str2Long((String) value);
        } else if (value instanceof Integer) {
            num = (Integer) value;
        } else if (value instanceof Long) {
            num = (Long) value;
        }

        return num;
    }

    /**
     * Returns 0 on unparseable input. The exception is also caught here in case ParseUtil2
     * throws instead of returning the default.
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

    // Returns the value stored under fieldName, or defaultValue when it is missing or lookup fails.
    public static <T> T parseValue(HashMap<String, Object> map, String fieldName, T defaultValue) {
        T mR = defaultValue;
        try {
            // The cast to T is unchecked and erased, so it never fails inside this method. A value
            // of the wrong type passes through and fails only where the caller assigns or unboxes
            // it, outside this try.
            mR = (T) MapUtils.get(map, fieldName, defaultValue);
            // A stored null falls through to defaultValue, so a key explicitly holding null reads
            // the same as a missing key.
            if(mR != null){
                return mR;
            }

        } catch (Exception e) {

        }
        // Reached when the stored value is null or MapUtils.get throws. The empty catch means such
        // failures are not logged.
        return defaultValue;
    }
}
