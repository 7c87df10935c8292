/*
 * Handles the "recordedvideo" action by opening a video page. doAction gathers the parameters and
 * tries to build a VideoInfo, first from a serialized map in the bundle and then from a Base64 JCE
 * string. It stops if the vid is empty. It then routes to the home immersion page when a dynamic
 * config switch is on and the immersion flag is 1. Otherwise it opens the immerse page for an id
 * taken from the moment info or the vid. The static converters turn loosely typed maps into
 * VideoDefinition objects and take only String values.
 */
package com.duowan.kiwi.springboard.impl.to.discovery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Base64;

import com.duowan.HUYA.MomentInfo;
import com.duowan.HUYA.VideoDefinition;
import com.duowan.HUYA.VideoInfo;
import com.duowan.HYAction.RecordedVideo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.duowan.taf.jce.JceParser;
import com.dallevex.mtp.utils.DecimalUtils;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;
import com.draviria.krouter.annotation.RouterAction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.ImmerseParam2;
import app.core.KRouterCore;
import app.core.MapUtils;
import app.core.ParseUtil2;
import app.core.ListUtils;
import app.core.ServiceCenter2;

/**
 * 播放神镜头视频
 */
@SuppressWarnings("ConstantConditions")
@RouterAction(hyAction = "recordedvideo", desc = "神镜头" )
public class RecordedVideoAction implements ActionHandler {

    /**
     * Log tag is the class's simple name.
     */
    public static final String TAG = RecordedVideoAction.class.getSimpleName();

    public static final String TYPE_FANS_VIDEO = "vhuyafans";

    /**
     * Key names come from the fields of new RecordedVideo instances, so they follow that type's
     * field values.
     */
    public static final String KEY_CID = new RecordedVideo().cid;
    public static final String KEY_VID = new RecordedVideo().vid;
    public static final String KEY_TAB_INDEX = new RecordedVideo().tabIndex;
    public static final String KEY_VIDEO_CHANNEL = new RecordedVideo().channel;
    public static final String KEY_START_POS = new RecordedVideo().startStatus;
    public static final String KEY_START_STATUS = new RecordedVideo().startStatus;
    public static final String KEY_START_COMMENT = new RecordedVideo().startcomment;
    public static final String FROM_DISCOVERY = new RecordedVideo().from_discovery;

    public static final String KEY_VIDEO_INFO = new RecordedVideo().videoInfo;

    /**
     * Key inside the serialized bundle map whose value holds the list of definition maps.
     */
    public static final String URL_FROM_VIDEO_BUNDLE = "video_definitions";
    public static final String KEY_PAGE_FROM = new RecordedVideo().pagefrom;

    public static final String KEY_MOMENT_SOURCE = "source";

    /** 首页沉浸式 */
    public static final String KEY_MOMENT_IS_IMMERSION = "isimmersion";
    /** 是沉浸式 */
    public static final int VALUE_MOMENT_IMMERSION = 1;
    /** 不是沉浸式 */
    public static final int VALUE_MOMENT_NOT_IMMERSION = 0;

    @Override
    public void doAction(Context context, ActionParams params) {
        String cId = ActionParamUtils.getNotNullString(params, KEY_CID);
        String vid = ActionParamUtils.getNotNullString(params, KEY_VID);
        String tabIndex =  ActionParamUtils.getNotNullString(params, KEY_TAB_INDEX);
        String channel = ActionParamUtils.getNotNullString(params, KEY_VIDEO_CHANNEL);
        int stPos = params.getInt(KEY_START_POS);
        int 	start 		= stPos;
        start = params.getInt(KEY_START_STATUS);

        boolean openComment = params.getBoolean(KEY_START_COMMENT);
        // The tab index text becomes an int with 0 as its given fallback, e.g. "2" gives 2.
        int tabIndex2 = DecimalUtils.safelyParseInt(tabIndex, 0);


        String sRDTime	=  ActionParamUtils.getNotNullString(params, "start_time", "");
        String sRDTimeEnd	= ActionParamUtils.getNotNullString(params, "end_time", "");
        String sStatus	= ActionParamUtils.getNotNullString(params, "match_id", "");

        // isImmersion falls back to VALUE_MOMENT_NOT_IMMERSION (0), so only an explicit value of 1
        // can select the home immersion route below.
        int isImmersion = DecimalUtils.safelyParseInt(ActionParamUtils.getNotNullString(params, KEY_MOMENT_IS_IMMERSION), VALUE_MOMENT_NOT_IMMERSION);
        String source = ActionParamUtils.getNotNullString(params, KEY_MOMENT_SOURCE);
        // For a push launch the application context replaces the caller's when opening the immerse
        // page; the home immersion route still uses the original context.
        Context cxt = params.getBoolean("from_push")? BaseApp.gContext : context;
        // Bundle definitions take precedence; the Base64 string is decoded only when the bundle
        // yields no VideoInfo.
        VideoInfo videoInfo = getVideoInfoFromBundle(params);
        if (videoInfo == null) {
            String videoInfoString = ActionParamUtils.getNotNullString(params, KEY_VIDEO_INFO, "");
            if (!FP.empty(videoInfoString)) {
                // Base64.decode throws IllegalArgumentException on malformed input, which nothing
                // here catches; the decoded bytes are parsed as JCE into a new VideoInfo.
                byte[] arrVideoInfo = Base64.decode(videoInfoString, Base64.DEFAULT);

                videoInfo = JceParser.parseJce(arrVideoInfo, new VideoInfo());
            }
        }

        // Without a vid nothing opens, even though all the parameters, including videoInfo, were
        // already read. A message is logged only in debuggable builds.
        if (StringUtils.isNullOrEmpty(vid)) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "videoshowCacheListActivity is not exist");
            }
            return;
        }

        params.getIntWithDefault(KEY_PAGE_FROM, 0);
        params.getIntWithDefault(FROM_DISCOVERY, 0);
        // The moment info is read as a Parcelable under "moment_info" and may be null.
        MomentInfo momentInfo = (MomentInfo)  params.getBundle().getParcelable("moment_info");
        // Both the "OpenVideoByHomeImmersion" switch (default false) and isImmersion == 1 are
        // required. For example, with the switch on and isimmersion "0", the else branch still
        // runs.
        if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("OpenVideoByHomeImmersion", false) && isImmersion == VALUE_MOMENT_IMMERSION) {
            // vid and source are inserted into the query string as given, without URL encoding.
            KRouterCore.builderFromString(String.format("https://m.dallevex.com?hyaction=homeimmersion&vid=%s&source=%s", vid, source)).start(context);
        } else {
            long lMid = 0;
            // A moment id of 0 counts as absent, so the vid is parsed as a long instead: vid
            // "12345" gives 12345, and a non-numeric vid gives 0L.
            if (momentInfo != null && momentInfo.lMomId != 0) {
                lMid = momentInfo.lMomId;
            }else {
                 lMid = ParseUtil2.parseLong(vid, 0L);
            }
            ImmerseParam2.Builder builder = new ImmerseParam2.Builder();
            builder.setCurrentId(lMid);
            builder.setFromType(0);
            RouterHelper.toImmersePage(cxt, 
                    builder.build());
        }
    }

    /**
     * Returns a VideoInfo holding only vDefinitions when the bundle's
     * "krouter_serializable_id_string_key" serializable is a Map whose URL_FROM_VIDEO_BUNDLE entry
     * is an ArrayList. Any other shape, a null params or bundle, or any exception yields null.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private VideoInfo getVideoInfoFromBundle(ActionParams params) {
        VideoInfo videoInfo = null;
        if (params == null || params.getBundle() == null) {
            KLog.info(TAG, "getVideoInfoFromBundle bundle is empty");
            return  null;
        }
        try {
            Serializable videoUrlMap = params.getBundle().getSerializable("krouter_serializable_id_string_key");
            if (videoUrlMap instanceof Map) {
                @SuppressWarnings("unchecked") Object definitionObjects =
                        MapUtils.get((Map)videoUrlMap, URL_FROM_VIDEO_BUNDLE, null);
                // Only an ArrayList qualifies; another List type, such as a LinkedList, leaves
                // videoInfo null.
                if (definitionObjects instanceof ArrayList) {
                    ArrayList<VideoDefinition> list = convertObject2Definitions((List) definitionObjects);
                    videoInfo = new VideoInfo();
                    videoInfo.vDefinitions = list;
                }
            }
        } catch (Exception e) {
            // The exception is printed and swallowed, so doAction receives null and falls back to
            // the Base64 string.
            e.printStackTrace();
        }
        return videoInfo;
    }

    /**
     * Builds one definition per Map entry and skips everything else, so ["a", {url: "x"}] gives
     * one definition. An empty list gives an empty result, and a null list throws
     * NullPointerException in the loop.
     */
    public static ArrayList<VideoDefinition> convertObject2Definitions(List<Object> objects) {
        ArrayList<VideoDefinition> definitions = new ArrayList<>();
        for (Object object : objects) {
            if (object instanceof Map) {
                //noinspection unchecked
                ListUtils.add(definitions, convertMap2Definition((Map) object));
            }
        }
        return definitions;
    }

    /**
     * Copies nine known keys into a new VideoDefinition, and each missing or non-String value
     * becomes "". An exception is logged, and the partly filled definition is still returned.
     */
    public static VideoDefinition convertMap2Definition(@NotNull Map<String ,Object> map) {
        VideoDefinition definition = new VideoDefinition();
        try {
            definition.sSize = parseStringFromMap("size", map);
            definition.sWidth = parseStringFromMap("width", map);
            definition.sHeight = parseStringFromMap("height", map);
            definition.sDefinition = parseStringFromMap("definition", map);
            definition.sUrl = parseStringFromMap("url", map);
            definition.sM3u8 = parseStringFromMap("m3u8", map);
            definition.sDefName = parseStringFromMap("definitionName", map);
            definition.sTs1Url = parseStringFromMap("ts1Url", map);
            definition.sTs1Offset = parseStringFromMap("ts1Offset", map);
        } catch (Exception e) {
            KLog.error(TAG, "convertMap2Definition exception = %s", e);
        }

        return definition;
    }

    /**
     * Returns the value only when it is a String. A null or empty map or key, an absent key, or a
     * non-String value yields "". For example, {"width": 720} gives "" for "width", while
     * {"width": "720"} gives "720".
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public  static String parseStringFromMap(String key, Map<String ,Object> map) {
        String content = "";
        Object objectValue  = null;
        if (!FP.empty(map) && !FP.empty(key)) {
            objectValue = MapUtils.get(map, key, null);
            if (objectValue instanceof String) {
                content = (String) objectValue;
            }
        }
        return content;
    }
}
