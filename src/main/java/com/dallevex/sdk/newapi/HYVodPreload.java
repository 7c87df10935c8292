/*
 * Drives VOD preloading through the shared HYMedia singleton. Public calls build YCMediaRequest
 * objects that add, remove or cancel preloads or set preload limits. Preload state messages come
 * back through a Handler on a dedicated thread, which forwards them to the registered
 * IHYVodPreloadEventHandler. A preload can start from a raw url, a stream definition or a whole
 * video info; the latter two pick one codec's url via prepareForPlay and maxPriority, then fall
 * through to addPreload. When the enableVodLineDetect config is on, a line id is read from the
 * url's vodlineid query parameter before that parameter is stripped, so the read must come first.
 */
package com.dallevex.sdk.newapi;

import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HyVodPlayerTsInfo;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.live.utils.Utils;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.newapi.HYPlayer.HYVodPreloadStreamConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HYVodPreload {
    public static final String TAG = "HYSDK/VODPreload";

    /**
     * Sent as the app id in the YCSetStreamConfigs request that addPreload issues.
     */
    public static final int appId = 66;
    public static volatile HYVodPreload instance;
    /**
     * Stream type used for every stream id lookup and every YCAddPreload request; it is static, so
     * all callers share it.
     */
    public static int streamType = HYConstant.STREAM_MODE_TYPE.VOD_HLS.getType();
    public final HYMedia mMedia;
    /**
     * Query parameter that is read for a line id and stripped from urls when line detection is on.
     */
    public final String key = "vodlineid";
    public final String tagVideoSourceId = "videoSourceId";
    public final String tagLineId = "LineId";
    public HandlerThread mHandleThread;
    public Handler mMsgHandler;
    public IHYVodPreloadEventHandler mVodPreloadEventHandler = null;
    public String mDescription;

    public HYVodPreload() {
        mMedia = HYMedia.getInstance();

        mHandleThread = new HandlerThread("[HY]HYVodPreload");
        mHandleThread.start();

        // The handler is bound to this thread's looper, so preload callbacks run there rather than
        // on the thread that posts them.
        mMsgHandler = new Handler(mHandleThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                handle(msg);
            }
        };

        mDescription = " [HYVodPreload@" + hashCode() + "]";

        // Registering the handler with HYMedia is how preload state messages reach handle().
        mMedia.addMsgHandler(mMsgHandler);

        YCLog.info(TAG, "create vod preload " + mDescription);
    }

    /**
     * Double-checked lazy init. The field is volatile, so other threads see a fully constructed
     * instance.
     */
    public static HYVodPreload getInstance() {
        if (instance == null) {
            synchronized (HYVodPreload.class) {
                if (instance == null) {
                    instance = new HYVodPreload();
                }
            }
        }
        return instance;
    }

    private void handle(Message message) {
        // Only this message code is handled; any other code falls to default and is ignored.
        final int WHAT_PRELOAD_STATE_CALLBACK = 1112;
        switch (message.what) {
            case WHAT_PRELOAD_STATE_CALLBACK:
                YCMessage.PreloadStateCallback pb = (YCMessage.PreloadStateCallback) message.obj;
                // valueOf maps the callback's int type to its enum. Each case forwards the url,
                // and does nothing when no event handler is set.
                switch (YCMessage.PreloadStateCallback.PreloadStateType.valueOf(pb.type)) {
                    case PRELOAD_START:
                        if (mVodPreloadEventHandler != null) {
                            mVodPreloadEventHandler.onVodPreloadStart(pb.url);
                        }
                        break;
                    case PRELOAD_COMPLETE:
                        if (mVodPreloadEventHandler != null) {
                            mVodPreloadEventHandler.onVodPreloadComplete(pb.url);
                        }
                        break;
                    case DELETE_COMPLETE:
                        if (mVodPreloadEventHandler != null) {
                            mVodPreloadEventHandler.onVodPreloadDelCache(pb.url);
                        }
                        break;
                    case ERROR:
                        if (mVodPreloadEventHandler != null) {
                            // For ERROR, the callback's type value itself is passed on as the
                            // error code.
                            mVodPreloadEventHandler.onVodPreloadError(pb.type, pb.url);
                        }
                        break;
                    case CANCEL_COMPLETE:
                        if (mVodPreloadEventHandler != null) {
                            mVodPreloadEventHandler.onVodPreloadCancel(pb.url);
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    public void addPreload(String url, HYVodPreloadStreamConfig streamConfig, long token) {
        // Must run before removeParamIfNeed below, because that call strips the vodlineid
        // parameter this one reads.
        setVodLineIdIfNeed(url, streamConfig);

        // Parameter stripping runs before leading whitespace is trimmed. A url that is not a
        // network url after both steps is logged and dropped, and no request is sent.
        url = handlePlayURL(removeParamIfNeed(url));
        if (!Utils.checkIsNetworkUrl(url)) {
            YCLog.info(TAG, url + " is not network url");
            return;
        }

        YCLog.info(TAG, "preload url:" + url);

        Map<String, String> map = new HashMap<>();
        // Null values in the config map are copied as empty strings.
        if (streamConfig.getMap() != null) {
            mapCopy(map, streamConfig.getMap());
        }

        // One stream id is fetched and shared by the config request and the preload request, so
        // the flags apply to the same stream.
        long streamID = mMedia.getStreamID(streamType, 0, 0, null);

        Map<Integer, Integer> m = new HashMap<>();
        // Both booleans are sent as 1 or 0.
        m.put(1501, streamConfig.isForceIpv6() ? 1 : 0);
        m.put(4103, streamConfig.getIsFreeData() ? 1 : 0);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetStreamConfigs(appId, m, streamID));

        // These are written after the copy, so they override same-named entries from the config
        // map.
        map.put(tagVideoSourceId, Long.toString(streamConfig.getVideoSourceId()));
        map.put(tagLineId, Long.toString(streamConfig.getLineId()));
        mMedia.requestMethod(new YCMediaRequest.YCAddPreload(streamType, url.getBytes(), streamConfig.getDefaultCodeRate(),
                streamConfig.getIpList(), map, streamID, streamConfig.getTsInfo(), streamConfig.getCacheTimeInMs(), streamConfig.isCacheEntireVideo(), token));
    }

    public String addPreloadWithStreamDefinition(HYConstant.HYVodStreamDefinition streamDefinition, HYVodPreloadStreamConfig streamConfig, long token) {
        YCLog.info(TAG, "addPreloadWithStreamDefinition" + streamDefinition);

        HYVodUrlTuple tuple = prepareForPlay(streamDefinition);
        // The dict is empty when no stream had both an enabled codec and a non-empty url.
        if (tuple.vodUrlInfoDict.isEmpty()) {
            return null;
        }

        // forceH264 assumes an H264 entry exists. If none was collected, info is null and nothing
        // is preloaded.
        HYConstant.CODEC_MIME_TYPE codecMimeType = streamDefinition.forceH264 ? HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264 : maxPriority(tuple);
        HYVodUrlInfo info = tuple.vodUrlInfoDict.get(codecMimeType);
        if (info == null) {
            return null;
        }

        // The first segment's url and byte-range offset go into the config's ts info, and the
        // chosen url's ip list replaces the config's.
        HyVodPlayerTsInfo tsInfo = new HyVodPlayerTsInfo();
        tsInfo.setLenOffsetFromByteRange(info.ts1Offset);
        tsInfo.tsUrl = info.ts1Url;

        streamConfig.setTsInfo(tsInfo);
        streamConfig.setIpList(info.ipList);

        // The definition's lineIndex fills in only when the config's line id is unset (0 or 99999)
        // and the index is nonzero.
        if (isLineNotValid(streamConfig.getLineId()) && streamDefinition.lineIndex != 0) {
            streamConfig.setLineId(streamDefinition.lineIndex);
        }

        addPreload(info.url, streamConfig, token);

        // Returned even when addPreload drops the url as non-network, since addPreload reports no
        // result.
        return info.url;
    }

    /**
     * Returns null when videoInfo is null or when no definition matches exactly. This method
     * mutates item.lineIndex and strips the line parameter from the stream urls on the caller's
     * videoInfo.
     */
    public String addPreloadWithVideoInfoDefinition(HYConstant.HYVodVideoInfo videoInfo, String definition, HYVodPreloadStreamConfig streamConfig, long token) {
        YCLog.info(TAG, "addPreloadWithVideoInfoDefinition:" + videoInfo);

        if (videoInfo == null) {
            YCLog.info(TAG, "addPreloadWithVideoInfoDefinition failed, videoInfo is null");
            return null;
        }

        // Line ids are taken from the urls here, before every stream url is stripped of vodlineid.
        // addPreload later sees only stripped urls, so lineIndex is what carries the id forward.
        if (enableVodLineDetect()) {
            for (HYConstant.HYVodStreamDefinition item : videoInfo.videoDefinitions) {
                if (item.videoStreamInfos.size() > 0) {
                    if (isLineNotValid(item.lineIndex)) {
                        // Only the first stream's url is checked, m3u8 before mp4; for example, a
                        // url ending in ?vodlineid=7 sets lineIndex to 7, while a non-numeric
                        // value leaves it unchanged.
                        HYConstant.HYVodStreamInfo vodStreamInfo = item.videoStreamInfos.get(0);
                        String urlString = vodStreamInfo.m3u8Url != null ? vodStreamInfo.m3u8Url : vodStreamInfo.mp4Url;
                        if (urlString == null) {
                            continue;
                        }
                        Map<String, String> params = getUrlParameterWithUrl(urlString);
                        String lineIndexObj = params.get(key);
                        if (lineIndexObj != null) {
                            Integer parseResult = tryParse(lineIndexObj);
                            if (parseResult != null) {
                                YCLog.info(TAG, "setVodLineIdIfNeed replace vod " + item.definition + " lineId:" + item.lineIndex + " -> " + parseResult);
                                item.lineIndex = parseResult;
                            }
                        }
                    }

                    for (HYConstant.HYVodStreamInfo streamInfo : item.videoStreamInfos) {
                        if (streamInfo.m3u8Url != null) {
                            streamInfo.m3u8Url = removeParamIfNeed(streamInfo.m3u8Url);
                        }
                        if (streamInfo.mp4Url != null) {
                            streamInfo.mp4Url = removeParamIfNeed(streamInfo.mp4Url);
                        }
                    }
                }
            }
        }

        YCLog.info(TAG, "addPreloadWithVideoInfoDefinition:" + definition);
        // The match is exact and case-sensitive, and the first definition with an equal name wins.
        HYConstant.HYVodStreamDefinition streamDefinition = findVodStreamInfoList(definition, videoInfo.videoDefinitions);
        if (streamDefinition == null) {
            YCLog.info(TAG, "addPreloadWithVideoInfoDefinition failed, " + definition + "not found in videoInfo");
            return null;
        }

        return addPreloadWithStreamDefinition(streamDefinition, streamConfig, token);
    }

    public void removeAllPreload() {
        YCLog.info(TAG, "removeAllPreload");
        mMedia.requestMethod(new YCMediaRequest.YCRemoveAllPreload());
    }

    public void removePreloadByUrl(String url) {
        YCLog.info(TAG, "removePreloadByUrl url: " + url);
        mMedia.requestMethod(new YCMediaRequest.YCRemovePreloadByUrl(url.getBytes()));
    }

    public void cancelAllPreload() {
        YCLog.info(TAG, "cancelAllPreload");
        // Cancel-all carries no meaningful value, so 0 is passed.
        mMedia.requestMethod(new YCMediaRequest.YCSetPreloadParams(YCMediaRequest.YCSetPreloadParams.PreloadParamsType.E_VOD_PRELOAD_CANCEL_ALL_PRELOAD, 0));
    }

    public void setPreloadExpiredTime(long seconds) {
        YCLog.info(TAG, "setPreloadExpiredTime time:" + seconds);
        mMedia.requestMethod(new YCMediaRequest.YCSetPreloadParams(YCMediaRequest.YCSetPreloadParams.PreloadParamsType.E_VOD_PRELOAD_EXPIRED_TIME, seconds));
    }

    public void setPreloadStartTime(long seconds) {
        YCLog.info(TAG, "setPreloadStartTime time:" + seconds);
        mMedia.requestMethod(new YCMediaRequest.YCSetPreloadParams(YCMediaRequest.YCSetPreloadParams.PreloadParamsType.E_VOD_PRELOAD_PRELOAD_START_TIME, seconds));
    }

    public void setPreloadMaxSessions(long maxSessions) {
        YCLog.info(TAG, "setPreloadMaxSessions maxSize:" + maxSessions);
        mMedia.requestMethod(new YCMediaRequest.YCSetPreloadParams(YCMediaRequest.YCSetPreloadParams.PreloadParamsType.E_VOD_PRELOAD_PRELOAD_MAX_SESSIONS, maxSessions));
    }

    public void setPreloadMaxTotalSize(long maxSize) {
        YCLog.info(TAG, "setPreloadMaxTotalSize size:" + maxSize);
        mMedia.requestMethod(new YCMediaRequest.YCSetPreloadParams(YCMediaRequest.YCSetPreloadParams.PreloadParamsType.E_VOD_PRELOAD_MAX_TOTAL_SIZE, maxSize));
    }

    public void setVodPreloadEventHandler(IHYVodPreloadEventHandler handler) {
        mVodPreloadEventHandler = handler;
    }

    public long getPreloadingSize() {
        YCMediaRequest.YCGetPreloadParams getPreloadParams = new YCMediaRequest.YCGetPreloadParams(YCMediaRequest.YCGetPreloadParams.PreloadParamsType.E_VOD_PRELOAD_GET_PRELOADING_SIZE);
        mMedia.requestMethod(getPreloadParams);
        // Returns the value the request object holds once requestMethod has returned.
        return getPreloadParams.getValue();
    }

    /**
     * Copies every entry of oldmap into newmap, replacing null values with empty strings; a null
     * oldmap copies nothing.
     */
    public static void mapCopy(Map newmap, Map oldmap) {
        if (newmap == null) {
            newmap = new HashMap();
        }
        if (oldmap == null) {
            return;
        }
        Iterator<Map.Entry> entries = oldmap.entrySet().iterator();

        while (entries.hasNext()) {
            Map.Entry entry = entries.next();
            Object key = entry.getKey();
            newmap.put(key, oldmap.get(key) != null ? oldmap.get(key) : "");
        }
    }

    private HYVodUrlTuple prepareForPlay(HYConstant.HYVodStreamDefinition streamDefinition) {
        // Codec names from the stream infos map to mime types here. Any other name, or null,
        // becomes CODEC_MIME_NONE, which has no enable entry, so the stream is skipped.
        Map<String, HYConstant.CODEC_MIME_TYPE> mime_map = new HashMap<>();
        mime_map.put("h265", HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265);
        mime_map.put("h264", HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264);
        mime_map.put("av1", HYConstant.CODEC_MIME_TYPE.CODEC_MINE_AV1);

        // A numeric definition such as "1200" is used both for the HEVC support query and as every
        // entry's bitrate. A non-numeric one queries with 0 and keeps each stream's own bitrate.
        Integer bitrate = tryParse(streamDefinition.definition);
        int deviceSupportH265 = HYMedia.getInstance().queryHevcSupport(bitrate != null ? bitrate : 0);

        boolean enableH265 = isH265VodEnable();
        boolean enableAV1 = isAV1VodEnable();
        Map<HYConstant.CODEC_MIME_TYPE, Boolean> codec_enable = new HashMap<>();
        // H265 needs device support and the enableH265Vod config, H264 is always enabled, and AV1
        // needs only its config.
        codec_enable.put(HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265, deviceSupportH265 > 0 && enableH265);
        codec_enable.put(HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264, true);
        codec_enable.put(HYConstant.CODEC_MIME_TYPE.CODEC_MINE_AV1, enableAV1);

        Map<HYConstant.CODEC_MIME_TYPE, Integer> codec_priority = new HashMap<>();
        // H264's fixed 0 is the baseline that maxPriority compares against. By default H265 is 1
        // and AV1 is 2, so AV1 wins when both are present.
        codec_priority.put(HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265, h265VodPriority());
        codec_priority.put(HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264, 0);
        codec_priority.put(HYConstant.CODEC_MIME_TYPE.CODEC_MINE_AV1, av1VodPriority());

        HYVodUrlTuple urlInfo = new HYVodUrlTuple();
        // MP4 definitions take the mp4 url and ip list; all other types take the m3u8 ones.
        boolean forceMp4 = streamDefinition.vodType == HYConstant.HYVOD_TYPE.MP4;
        urlInfo.forceUseCodec = streamDefinition.forceH264 ? HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264 : HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE;

        Map<HYConstant.CODEC_MIME_TYPE, HYVodUrlInfo> vodUrlInfoDict = new HashMap<>();
        for (HYConstant.HYVodStreamInfo videoStreamInfo : streamDefinition.videoStreamInfos) {
            HYVodUrlInfo vodUrlInfo = new HYVodUrlInfo();
            HYConstant.CODEC_MIME_TYPE codec_mime_type = HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE;
            if (videoStreamInfo.codec != null && mime_map.get(videoStreamInfo.codec) != null) {
                codec_mime_type = mime_map.get(videoStreamInfo.codec);
            }

            if (codec_enable.get(codec_mime_type) == null || !codec_enable.get(codec_mime_type)) {
                continue;
            }

            vodUrlInfo.url = forceMp4 ? videoStreamInfo.mp4Url : videoStreamInfo.m3u8Url;
            if (vodUrlInfo.url == null || vodUrlInfo.url.length() == 0) {
                continue;
            }

            int priority = codec_priority.get(codec_mime_type) != null ? codec_priority.get(codec_mime_type) : 0;

            vodUrlInfo.bitrate = (bitrate != null ? bitrate : videoStreamInfo.bitrate);
            vodUrlInfo.ts1Url = videoStreamInfo.ts1Url;
            vodUrlInfo.ts1Offset = videoStreamInfo.ts1Offset;
            vodUrlInfo.ipList = forceMp4 ? videoStreamInfo.mp4IpList : videoStreamInfo.m3u8IpList;
            vodUrlInfo.extraParam = videoStreamInfo.extraParam;
            vodUrlInfo.priority = priority;
            // Entries are keyed by codec, so a later stream with the same codec replaces an
            // earlier one.
            vodUrlInfoDict.put(codec_mime_type, vodUrlInfo);
        }

        urlInfo.vodUrlInfoDict = vodUrlInfoDict;
        return urlInfo;
    }

    /**
     * A missing or non-numeric config value falls back to defVal.
     */
    private int vodPriorityFor(String key, int defVal) {
        String enableObj = HYMedia.getInstance().getSdkConfig(key);
        Integer parseResult = enableObj != null ? tryParse(enableObj) : null;
        return parseResult != null ? parseResult : defVal;
    }

    private int h265VodPriority() {
        return vodPriorityFor("h265VodPriority", 1);
    }

    private int av1VodPriority() {
        return vodPriorityFor("av1VodPriority", 2);
    }

    private HYConstant.HYVodStreamDefinition findVodStreamInfoList(String defination, ArrayList<HYConstant.HYVodStreamDefinition> videoDefinitions) {
        for (HYConstant.HYVodStreamDefinition item : videoDefinitions) {
            if (defination.equals(item.definition)) {
                return item;
            }
        }
        return null;
    }

    // Strips leading spaces and tabs from the url
    private String handlePlayURL(String url) {
        boolean flag1 = url.startsWith(" ");
        boolean flag2 = url.startsWith("\t");
        if (flag1 || flag2) {
            do {
                url = url.replaceFirst("\\s*", "");
                flag1 = url.startsWith(" ");
                flag2 = url.startsWith("\t");
            } while (flag1 || flag2);
        }

        return url;
    }

    private boolean isAV1VodEnable() {
        return isVodEnableFor("enableAV1Vod");
    }

    private boolean isH265VodEnable() {
        return isVodEnableFor("enableH265Vod");
    }

    private boolean isVodEnableFor(String key) {
        String enableObj = HYMedia.getInstance().getSdkConfig(key);
        Integer parseResult = enableObj != null ? tryParse(enableObj) : null;
        // Only a nonzero integer enables the feature; a value such as "true" fails to parse and
        // counts as off.
        return parseResult != null && parseResult != 0;
    }

    public HYConstant.CODEC_MIME_TYPE maxPriority(HYVodUrlTuple vodUrlTuple) {
        // Starts from H264 at priority 0 and replaces it only on a strictly higher priority. If no
        // entry exceeds 0, H264 is returned even when the dict lacks it, and ties go to whichever
        // entry the HashMap iterates first.
        HYConstant.CODEC_MIME_TYPE maxKey = HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264;
        int maxPriority = 0;

        for (Map.Entry<HYConstant.CODEC_MIME_TYPE, HYVodUrlInfo> item : vodUrlTuple.vodUrlInfoDict.entrySet()) {
            HYVodUrlInfo urlInfo = item.getValue();
            if (urlInfo.priority > maxPriority) {
                maxPriority = urlInfo.priority;
                maxKey = item.getKey();
            }
        }

        return maxKey;
    }

    public static Integer tryParse(String value) {
        Integer result = null;
        try {
            // Integer.parseInt also throws NumberFormatException for null and for numbers outside
            // int range, so each of those returns null.
            result = Integer.parseInt(value);
        } catch (NumberFormatException e) {
        }
        return result;
    }

    private boolean enableVodLineDetect() {
        String enableObj = HYMedia.getInstance().getSdkConfig("enableVodLineDetect");
        Integer parseResult = enableObj != null ? tryParse(enableObj) : null;
        return parseResult != null && parseResult != 0;
    }

    private void setVodLineIdIfNeed(String url, HYVodPreloadStreamConfig streamConfig) {
        // Acts only when line detection is on and the config's line id is unset (0 or 99999); for
        // example, lineId 0 with ?vodlineid=7 becomes 7, while a missing or non-numeric value
        // leaves it unchanged.
        if (!enableVodLineDetect() || !(streamConfig.getLineId() == 0 || streamConfig.getLineId() == 99999)) {
            return;
        }

        Map<String, String> params = getUrlParameterWithUrl(url);
        String lineIndexObj = params.get(key);
        if (lineIndexObj == null) {
            return;
        }

        Integer parseResult = tryParse(lineIndexObj);
        if (parseResult == null) {
            return;
        }

        YCLog.info(TAG, "setVodLineIdIfNeed replace vod lineId:" + streamConfig.getLineId() + " -> " + parseResult);
        streamConfig.setLineId(parseResult);
    }

    private boolean isLineNotValid(long lineId) {
        // Both 0 and 99999 mean that no line id has been set.
        return lineId == 0 || lineId == 99999;
    }

    private String removeParamIfNeed(String url) {
        if (enableVodLineDetect()) {
            Set<String> keys = new HashSet<>();
            keys.add(key);
            String newUrl = removeParams(url, keys);
            YCLog.info(TAG, "removeParamIfNeed removeParams:" + keys + " -> " + newUrl);
            return newUrl;
        }
        return url;
    }

    private Map<String, String> getUrlParameterWithUrl(String url) {
        Map<String, String> vodParams = new HashMap<>();
        if (url == null) {
            return vodParams;
        }

        try {
            // Uri.getQueryParameterNames throws for opaque uris such as mailto: ones, and the
            // catch then returns an empty map. For a repeated key, getQueryParameter gives the
            // first value.
            Uri uri = Uri.parse(url);
            for (String key : uri.getQueryParameterNames()) {
                String value = uri.getQueryParameter(key);
                if (value == null) {
                    value = "";
                }
                vodParams.put(key, value);
            }
        } catch (Exception e) {
            YCLog.info(TAG, "getUrlParameterWithUrl failed:" + e);
        }

        return vodParams;
    }

    private String removeParams(String url, Set<String> removeKeys) {
        if (url == null) {
            return null;
        }

        try {
            // With more than one parameter, a leading key=value& is replaced by ? and a later
            // &key=value is removed, so ?vodlineid=3&x=1 and ?x=1&vodlineid=3 both become ?x=1.
            // With a single parameter, ?vodlineid=3 is removed together with its ?.
            int count = Uri.parse(url).getQueryParameterNames().size();
            if (count > 1) {
                for (String key : removeKeys) {
                    String regex1 = "\\?" + key + "=[^&]*&?";
                    url = url.replaceAll(regex1, "?");

                    String regex2 = "&" +  key + "=[^&]*";
                    url = url.replaceAll(regex2, "");
                }
            } else {
                for (String key : removeKeys) {
                    String regex = "\\?" + key + "=[^&]*&?";
                    url = url.replaceAll(regex, "");
                }
            }
        }
        catch (Exception e) {
            YCLog.info(TAG, "removeParams failed:" + e);
        }
        return url;
    }

    /**
     * Holds one codec's playable url and preload inputs; instances are built only by
     * prepareForPlay in this class.
     */
    public static class HYVodUrlInfo {
        public String url = null;
        public int bitrate = 0;
        public String ts1Url = null;
        public String ts1Offset = null;
        public List<String> ipList = null;
        public Map<String, String> extraParam = null;
        public int priority = 0;

        private HYVodUrlInfo() {
        }

        @Override
        public String toString() {
            return "url-" +  bitrate + ":" + url + ", ts1Url:" + ts1Url + ", ts1Offset:" + ts1Offset + ", ipList:" + ipList + ", extraParam:" + extraParam + ", priority:" + priority;
        }
    }

    /**
     * Holds the codec-keyed url infos from prepareForPlay, among which maxPriority picks one.
     */
    public static class HYVodUrlTuple {
        public Map<HYConstant.CODEC_MIME_TYPE, HYVodUrlInfo> vodUrlInfoDict = new HashMap<>();
        public HYConstant.CODEC_MIME_TYPE forceUseCodec = HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE;

        private HYVodUrlTuple() {
        }

        @Override
        public String toString() {
            return "vodUrlInfoDict:" + vodUrlInfoDict + ", forceUseCodec:" + forceUseCodec;
        }
    }
}
