/*
 * Tracks stream catalogs per room, requests publish and upstream-change settings through
 * StreamManagement, and reports stream arrivals, departures and upstream changes to registered
 * StreamListeners. The constructor registers handler, a main-looper Handler, as StreamManagement's
 * push-message handler, so all catalog changes in roomInfoMap happen on the main thread. Only
 * rooms already present in roomInfoMap accept catalog updates. The request methods first check the
 * link status and then wrap the caller's callback in an ISMCallback that turns the raw response
 * into typed calls. After each catalog update, notifyLineUpdate uses iterateLocalStreamInfo to
 * build a PlayConfig for each stream line and bitrate and hands it to any pending per-uid
 * StreamInfoFilter.
 */
package com.dallevex.hydt.modules.StreamManagement;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.dallevex.hydt.modules.SignalChannel.HydtSignalClient;
import com.dallevex.hydt.modules.StreamManagement.Impl.ISMCallback;
import com.dallevex.hydt.modules.StreamManagement.Impl.StreamManagement;
import com.dallevex.mtp.logwrapper.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import app.core.MediaStreamInfo2;
import app.core.StreamRemovedNotice;
import app.core.NamedItemList;
import app.core.SettingsBundle;
import app.core.LineIndexHolder;
import app.core.Catalog;
import app.core.StreamConfig2;
import app.core.PlaybackInfo;
import app.core.BitRateInfo;
import app.core.MediaChangeUpstreamResult;

public class HydtStreamManager {
    private static final String TAG = "HydtStreamManager";
    public static volatile HydtStreamManager instance = null;
    /**
     * Passed to onError by the request methods when the link status check fails before any request
     * is sent.
     */
    public static int INVALID_VALUE = -999;

    /**
     * Held by the handler while it swaps a room's catalogs; listenerLock separately guards every
     * pass over listeners.
     */
    public final Object roomLock = new Object();
    public final Object listenerLock = new Object();
    public List<StreamListener> listeners = new ArrayList();

    /**
     * All of these methods are called from handler, so they run on the main looper thread.
     */
    public interface StreamListener {
        void onStreamArrive(String roomId,long uid,String streamName);

        void onStreamLeave(String roomId, long uid, String streamName);

        void onStreamInfoList(String str);

        void onMediaChangeUpStreamNotic(int streamType, String upStreamUrl, Vector<String> ipList);
    }

    public StreamManagement streamManagement = null;
    /**
     * Field initializers run before this body, so handler already exists when it is registered
     * here, and the null written to publishInfo by its initializer is replaced here before any
     * response can use it.
     */
    public HydtStreamManager() {
        streamManagement = new StreamManagement();
        streamManagement.init(false);
        publishInfo = new PublishInfo();
        streamManagement.addPushMsgHandler(handler);
    }

    /**
     * Double-checked lazy singleton; the volatile instance field makes the unlocked check safe to
     * read.
     */
    public static HydtStreamManager getInstance() {
        if (instance == null) {
            synchronized (HydtStreamManager.class) {
                if (instance == null) {
                    instance = new HydtStreamManager();
                }
            }
        }
        return instance;
    }

    /// <summary>
    /// stream info class definition
    /// </summary>

    public Map<String,RoomInfo> roomInfoMap = new ConcurrentHashMap();

    /**
     * One bitrate gear of a line, copied from a BitRateInfo by getAllLineAndBitrates.
     */
    public static class GearInfo {
        public int width ;
        public int height;
        public int bitRate;
        public String displayName;
        public String busiGearIndex;

        public String toString() {
            return "GearInfo{" +
                    "width=" + this.width +
                    ", height=" + this.height +
                    ", bitRate=" + this.bitRate +
                    ", disPlayName=" + this.displayName +
                    ", busiGearIndex=" + this.busiGearIndex +
                    '}';
        }
    }

    /**
     * Per-room state; the constructor points both catalog fields at the same Catalog, as handler
     * message 1 also does.
     */
    public class RoomInfo {
        public Catalog streamInfoList;
        public Catalog latestStreamInfoList;

        /**
         * Pending filters keyed by uid, so a uid holds at most one filter; notifyLineUpdate
         * removes a filter once it has fired.
         */
        public Map<Long,StreamInfoFilter> filters;

        public RoomInfo(Catalog info, long timestamp) {
            this.filters = new HashMap();
            this.streamInfoList = info;
            this.latestStreamInfoList = info;
        }
    }

    /**
     * A field value of -1, or an empty roomId, is a wildcard. For example, a filter built with
     * roomId "", uid 7 and -1 for the other fields matches any PlayConfig whose uid is 7.
     */
    public class StreamInfoFilter {
        public String roomId;
        public long uid;
        public int property;
        public int lineId;
        public int bitrate;
        public IGetStreamInfoCallBack callback;

        public StreamInfoFilter(String roomId, long uid, int property, int lineId, int bitrate, IGetStreamInfoCallBack callback) {
            this.uid = -1;
            this.roomId = "";
            this.property = -1;
            this.lineId = -1;
            this.bitrate = -1;
            this.roomId = roomId;
            this.uid = uid;
            this.property = property;
            this.lineId = lineId;
            this.bitrate = bitrate;
            this.callback = callback;
        }

        public final boolean matchesUid(long sreamUid) {
            return this.uid == -1 || this.uid == sreamUid;
        }

        public final boolean matchesProperty(long streamProperty) {
            return this.property == -1 || this.property == streamProperty;
        }

        public final boolean matchesLineId(long streamlineId) {
            return this.lineId == -1 || this.lineId == streamlineId;
        }

        public final boolean matchesBitrate(int streambitrate) {
            return this.bitrate == -1 || this.bitrate == streambitrate;
        }

        /**
         * TextUtils.isEmpty also treats null as empty, so a null roomId matches every room.
         */
        public final boolean matchesRoomId(String playConfigRoomId) {
            return TextUtils.isEmpty(this.roomId) || TextUtils.equals(this.roomId, playConfigRoomId);
        }

        /**
         * All five checks must pass; matching is on exact values, with no ranges.
         */
        public boolean matches(String roomId, long uid, int property, int lineId, int bitrate) {
            return this.matchesRoomId(roomId) && this.matchesUid(uid) && this.matchesProperty(property) && this.matchesLineId(lineId) && this.matchesBitrate(bitrate);
        }

        public String toString() {
            return "StreamInfoFilter{mRoomId=" + this.roomId + ", mUid=" + this.uid + ", mProperty=" + this.property + ", mLineId=" + this.lineId + ", mBitrate=" + this.bitrate + ", mCallback=" + this.callback + '}';
        }
    }

    /// <summary>
    /// config param
    /// </summary>
    public void addClientExInfo(Map<String, String> clientExInfo) {
        // Forwards the map to StreamManagement unchanged; removeClientExInfo below forwards the
        // key list in the same way.
        streamManagement.addClientExInfo(clientExInfo);
    }

    public void removeClientExInfo(Vector<String> exInfoKey) {
        streamManagement.removeClientExInfo(exInfoKey);
    }

    /// <summary>
    /// callback interface
    /// </summary>

    public interface IGetBlockThresholdInfoCallBack {

    }

    public interface IGetPublishInfoCallBack {
        void onSuccess(String streamName, long sequence, String additionalParam, int streamType, String upUrl, Map<String, String> params);

        void onError(int resCode);
    }


    public interface IChangeMediaUpStreamCallBack {
        void onContinue(int streamType, String streamUrl, Vector<String> ips, int timeout, Map<String, String> param);

        void onStop(int streamType, String streamUrl, Vector<String> ips, int timeout, Map<String, String> param);

        void onDelay(int timeout);

        void onFail();

        void onError(int resCode);
    }

    /**
     * Sends one upstream-change request and reports its outcome through exactly one callback
     * method: a payload resCode of 0, 1 or 2 maps to onContinue, onStop or onDelay, any other
     * payload code maps to onFail, and a transport failure maps to onError.
     */
    public void getChangeUpStream(String roomId, String streamName, int lineId, Map<String, String> features, int inBitRate, int inFrameRate, String upStreamAddr, Map<String, String> additionalParam, final IChangeMediaUpStreamCallBack callback) {
        KLog.info(TAG, "getChangeUpStream");

        // Any link status other than 4 fails at once, on the caller's thread, with INVALID_VALUE,
        // and no request is sent.
        if (HydtSignalClient.getLinkStatus2() != 4) {
            callback.onError(INVALID_VALUE);
        } else {
            ISMCallback ISMCallback = new ISMCallback() {
                public void onResponse(int resCode, Object data) {
                    KLog.info(TAG, "getChangeUpStream callback rescode:" + resCode);
                    // A transport resCode of 0 with null data still goes to the else branch, so
                    // the caller then receives onError(0).
                    if (resCode == 0 && data != null) {
                        MediaChangeUpstreamResult MediaChangeUpstreamNotic = (MediaChangeUpstreamResult) data;
                        KLog.info(TAG, "getChangeUpStream onResponse, resCode" + MediaChangeUpstreamNotic.resCode + " upUrl:" + MediaChangeUpstreamNotic.upUrl + " IPList:" + MediaChangeUpstreamNotic.ipList + " streamType:" + MediaChangeUpstreamNotic.streamType + " TLL:" + MediaChangeUpstreamNotic.ttl);
                        // This resCode comes inside the response payload and is separate from the
                        // transport resCode checked above.
                        switch (MediaChangeUpstreamNotic.resCode) {
                            case 0:
                                callback.onContinue(MediaChangeUpstreamNotic.streamType, MediaChangeUpstreamNotic.upUrl, MediaChangeUpstreamNotic.ipList, MediaChangeUpstreamNotic.ttl, MediaChangeUpstreamNotic.params);
                                break;
                            case 1:
                                callback.onStop(MediaChangeUpstreamNotic.streamType, MediaChangeUpstreamNotic.upUrl, MediaChangeUpstreamNotic.ipList, MediaChangeUpstreamNotic.ttl, MediaChangeUpstreamNotic.params);
                                break;
                            case 2:
                                // A delay reports only the ttl; the URL, IP list and params are
                                // dropped.
                                callback.onDelay(MediaChangeUpstreamNotic.ttl);
                                break;
                            default:
                                callback.onFail();
                        }
                    } else {
                        KLog.info(TAG, "getBlockThresholdInfo callback error");
                        callback.onError(resCode);
                    }

                }
            };
            this.streamManagement.changeMediaUpStream(roomId, streamName, lineId, features, inBitRate, inFrameRate, upStreamAddr, additionalParam, ISMCallback);
        }
    }


    /// <summary>
    /// get publish info
    /// </summary>

    public class PublishInfo {
        /**
         * Holds the results of the last successful getPublishInfo; each success overwrites every
         * field.
         */
        public String roomId;
        public String streamName;
        public String srcStreamName;
        public long sequence;
        public int streamType;
        public String additionalParam;

        public PublishInfo() {
        }
    }
    /**
     * The constructor assigns a real object after this initializer runs, so the response handler
     * never writes into null.
     */
    public PublishInfo publishInfo = null;

    /**
     * Asks StreamManagement for push settings after the same link status check as
     * getChangeUpStream. On success it stores the result in publishInfo and passes it to
     * onSuccess; otherwise it calls onError with the transport code.
     */
    public void getPublishInfo(final String roomId, final String streamName, String from, int bitRate, int width, int height, int frameRate, int codecType, int role, String matchedUid, long matchedSequence, int matchedStreamType, Map<String, String> additionalParams, int streamType, int streamMode, final IGetPublishInfoCallBack callback) {
        KLog.info(TAG, "getPublishInfo roomId:" + roomId + " streamName:" + streamName + " param" + from + " bitrate" + bitRate + " w:" + width + " h:" + height + " role:" + role + " peerRoomId:" + matchedUid + " peerUid:" + matchedSequence + " mode:" + streamMode);
        if (HydtSignalClient.getLinkStatus2() != 4) {
            callback.onError(INVALID_VALUE);
        } else {
            ISMCallback ISMCallback = new ISMCallback() {
                public void onResponse(int resCode, Object data) {
                    KLog.info(TAG, "getPublishInfo callback resCode:" + resCode);
                    if (resCode == 0 && data != null) {
                        SettingsBundle publishIpParam = (SettingsBundle) data;
                        KLog.info(TAG, "getPublishInfo onResponse, streamName:" + publishIpParam.value + " sequence: " + publishIpParam.timestamp + " streamType " + publishIpParam.type + " upUrl " + publishIpParam.name + " additionalParam " + publishIpParam.description);
                        // The returned SettingsBundle maps value to stream name, timestamp to
                        // sequence, type to stream type, name to upload URL and description to
                        // additional parameters.
                        publishInfo.roomId = roomId;
                        publishInfo.streamName = publishIpParam.value;
                        // For example, a returned value of "abc" gives "abc_src" as srcStreamName.
                        publishInfo.srcStreamName = publishIpParam.value + "_src";
                        publishInfo.sequence = publishIpParam.timestamp;
                        publishInfo.streamType = publishIpParam.type;
                        publishInfo.additionalParam = publishIpParam.description;
                        // The upload URL (publishIpParam.name) and params go only to the caller
                        // and are not stored in publishInfo.
                        callback.onSuccess(publishIpParam.value, publishIpParam.timestamp, publishIpParam.description, publishIpParam.type, publishIpParam.name, publishIpParam.params);
                    } else {
                        KLog.info(TAG, "getPublishInfo callback error");
                        callback.onError(resCode);
                    }
                }
            };
            // String.valueOf on a null String yields the text "null", so a null roomId arrives as
            // "null" rather than null.
            String streamId = String.valueOf(roomId);
            // Arguments are passed in getPushConf's order, which differs from this method's own:
            // frameRate comes before width and height, and fixed values 0 and -1 fill two slots.
            this.streamManagement.getPushConf(codecType,streamName,from,0,streamId,bitRate,frameRate,width,height,role,matchedUid,matchedSequence,matchedStreamType,-1,additionalParams,streamType,streamMode,ISMCallback);
        }
    }

    /**
     * Bound to the main looper, so push messages are handled one at a time on the main thread, in
     * the order they were posted.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message 1 carries a full catalog for one room and replaces both of the room's
                // catalog fields. An unknown room makes the handler return early, so no listener
                // or filter hears about that catalog.
                case 1:
                    Catalog catalog = (Catalog) msg.obj;
                    String roomId = catalog.roomId;
                    synchronized (roomLock) {
                        RoomInfo roomInfo = (RoomInfo) roomInfoMap.get(roomId);
                        if (roomInfo != null) {
                            roomInfo.streamInfoList = catalog;
                            roomInfo.latestStreamInfoList = catalog;
                        } else {
                            KLog.info(TAG, "getStreamInfoByRoom onResponse roomId:" + roomId + " can not find RoomInfo");
                            return;
                        }

                    }

                    if (catalog != null) {
                        KLog.info(TAG, "getStreamInfoByRoom onResponse:" + catalog.describe());
                        Iterator iterator = catalog.streamInfos.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<String, LineIndexHolder> entry = (Map.Entry) iterator.next();
                            // Only entries with count 1, total 5 and a line keyed 4 are reported
                            // as arrivals; other entries stay in the stored catalog but produce no
                            // onStreamArrive.
                            if (((LineIndexHolder) entry.getValue()).count != 1 || ((LineIndexHolder) entry.getValue()).total != 5 || !((LineIndexHolder) entry.getValue()).linesByIndex.containsKey(4)) {
                                continue;
                            }
                            KLog.info(TAG, "getStreamInfoByRoom uid:" + ((LineIndexHolder) entry.getValue()).lastUpdateMs);
                            synchronized (listenerLock) {
                                if (!listeners.isEmpty()) {
                                    for (StreamListener listener : listeners) {
                                        // The holder's lastUpdateMs value is what this code passes
                                        // as the uid.
                                        listener.onStreamArrive(roomId, ((LineIndexHolder) entry.getValue()).lastUpdateMs, entry.getKey());

                                    }
                                }
                            }
                        }

                        synchronized (listenerLock) {
                            if (!listeners.isEmpty()) {
                                KLog.info(TAG, "onStreamInfoList roomId :" + roomId);
                                for (StreamListener listener : listeners) {
                                    // Called once per catalog after all arrivals, with the room id
                                    // as its only argument.
                                    listener.onStreamInfoList(roomId);
                                }
                            }
                        }

                        // Runs last, so filter callbacks see the catalog that was just stored.
                        notifyLineUpdate(roomId);
                    }
                    break;
                case 10000:
                    Catalog info = (Catalog) msg.obj;
                    RoomInfo roomInfo = (RoomInfo) roomInfoMap.get(info.roomId);
                    if (roomInfo != null && roomInfo.streamInfoList != null) {
                        Catalog infoList = roomInfo.streamInfoList;

                        KLog.info(TAG, "handleMessage STREAM_CHANGE_NOTIFY before onBroadcast info:" + info.streamInfos + " infoList:" + infoList.streamInfos);
                        Iterator iterator = info.streamInfos.entrySet().iterator();
                        while (iterator.hasNext()) {

                            Map.Entry<String, LineIndexHolder> entry = (Map.Entry) iterator.next();
                            if (((LineIndexHolder) entry.getValue()).count == 1 && ((LineIndexHolder) entry.getValue()).total == 5) {
                                if (!((LineIndexHolder) entry.getValue()).linesByIndex.containsKey(4)) {
                                    // Listeners hear of a departure before the entry is removed
                                    // from the stored list.
                                    synchronized (listenerLock) {
                                        if (!listeners.isEmpty()) {
                                            KLog.info(TAG, "onStreamLeave roomId :" + info.roomId + " uid" + ((LineIndexHolder) entry.getValue()).lastUpdateMs);
                                            for (StreamListener listener : listeners) {
                                                listener.onStreamLeave(info.roomId, ((LineIndexHolder) entry.getValue()).lastUpdateMs, entry.getKey());
                                            }
                                        }
                                    }
                                    infoList.streamInfos.remove(entry.getKey());
                                    KLog.info(TAG, "handleMessage STREAM_CHANGE_NOTIFY onBroadcast remove stream:" + info.describe() + "all info:" + infoList.describe());
                                } else {
                                    // The entry is stored before listeners hear of the arrival, so
                                    // a listener that queries the catalog from its callback
                                    // already finds the new stream.
                                    infoList.streamInfos.put(entry.getKey(), entry.getValue());
                                    synchronized (listenerLock) {
                                        if (!listeners.isEmpty()) {
                                            KLog.info(TAG, "onStreamArrive roomId :" + info.roomId + " uid" + ((LineIndexHolder) entry.getValue()).lastUpdateMs);
                                            for (StreamListener listener : listeners) {
                                                listener.onStreamArrive(info.roomId, ((LineIndexHolder) entry.getValue()).lastUpdateMs, entry.getKey());
                                            }
                                        }
                                    }
                                    KLog.info(TAG, "handleMessage STREAM_CHANGE_NOTIFY onBroadcast add stream:" + info.describe() + "all info:" + infoList.describe());
                                }


                            }

                        }

                        notifyLineUpdate(info.roomId);
                        KLog.info(TAG, "handleMessage STREAM_CHANGE_NOTIFY after onBroadcast info:" + info.streamInfos + " infoList:" + infoList.streamInfos);
                    }
                    break;
                // Message 10002 removes one stream key from every room's stored list; no listener
                // or filter is notified.
                case 10002:
                    StreamRemovedNotice removedStream = (StreamRemovedNotice) msg.obj;
                    KLog.info(TAG, "onBroadcast streamInfo remove:" + removedStream.streamKey);
                    Iterator<RoomInfo> iterator = roomInfoMap.values().iterator();

                    while (iterator.hasNext()) {
                        Catalog roomStreamList = ((RoomInfo) iterator.next()).streamInfoList;
                        if (roomStreamList != null) {
                            roomStreamList.streamInfos.remove(removedStream.streamKey);
                        }
                    }
                    break;
                // Message 10003 forwards an upstream-change notice to listeners: index is the
                // stream type, name the URL and items the IP list.
                case 10003:
                    NamedItemList upStreamUrl = (NamedItemList) msg.obj;
                    KLog.info(TAG, "onMediaChangeUpStreamNotic streamType:" + upStreamUrl.index + " url:" + upStreamUrl.name + " ips size:" + upStreamUrl.items.size());
                    synchronized (listenerLock) {
                        if (!listeners.isEmpty()) {
                            for (StreamListener listener : listeners) {
                                listener.onMediaChangeUpStreamNotic(upStreamUrl.index, upStreamUrl.name, upStreamUrl.items);
                            }
                        }
                    }
            }

        }
    };

    /**
     * Fires waiting filters for a room after its catalog changes. The room's filters are looked up
     * by each PlayConfig's uid, and the filter's own roomId check limits which rooms can match.
     * The first match calls the filter's callback, removes the filter and returns true, which
     * stops iterateLocalStreamInfo, so one call satisfies at most one filter even when several are
     * waiting.
     */
    public final void notifyLineUpdate(final String roomId) {
        final RoomInfo roomInfo = roomInfoMap.get(roomId);
        if (roomInfo == null) {
            KLog.info(TAG, "onUpdateLine roomId:" + roomId + " RoomInfo is null");
        } else {

            KLog.info(TAG, "onUpdateLine filters:" + roomInfo.filters);
            this.iterateLocalStreamInfo(new IterateCallBack() {
                public boolean onStreamInfo(PlayConfig playConfig) {
                    synchronized (HydtStreamManager.class) {
                        // playConfig.uid is autoboxed to Long, which matches the map's key type.
                        StreamInfoFilter filter = (StreamInfoFilter) roomInfo.filters.get(playConfig.uid);
                        if (filter != null && filter.matches(playConfig.roomId, playConfig.uid, playConfig.property, playConfig.lineId, playConfig.bitRate)) {
                            if (filter.callback != null) {
                                filter.callback.onStreamInfo(playConfig);
                            }

                            roomInfo.filters.remove(playConfig.uid);
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
            });
        }
    }

    /**
     * Same as the three-argument form with onlyAVcha false, so count 1 / total 5 entries are
     * included.
     */
    public Map<Integer, Vector<GearInfo>> getAllLineAndBitrates(String roomId, long uid) {
        return this.getAllLineAndBitrates(roomId, uid, false);
    }

    /**
     * Reads the room's latestStreamInfoList and returns lineId mapped to its GearInfo list for the
     * first stream entry whose lastUpdateMs equals uid and that has at least one line. An unknown
     * room, a null catalog or no matching entry gives an empty map, never null.
     */
    public Map<Integer, Vector<GearInfo>> getAllLineAndBitrates(String roomId, long uid, boolean onlyAVcha) {
        Map<Integer, Vector<GearInfo>> lineAndGearInfoList = new HashMap();

        RoomInfo roomInfo = (RoomInfo) roomInfoMap.get(roomId);
        if (roomInfo == null) {
            KLog.info(TAG, "getAllLineAndBitrates roomInfo is null!!");
            return lineAndGearInfoList;
        } else if (roomInfo.latestStreamInfoList == null) {
            KLog.info(TAG, "getAllLineAndBitrates streamInfoList is null!!");
            return lineAndGearInfoList;
        } else {
            Iterator entryIterator = roomInfo.latestStreamInfoList.streamInfos.entrySet().iterator();

            while (entryIterator.hasNext()) {
                Map.Entry lineIndexHolderEntry = (Map.Entry) entryIterator.next();
                // When onlyAVcha is true, an entry of the count 1 / total 5 kind is skipped.
                if (onlyAVcha && ((LineIndexHolder) lineIndexHolderEntry.getValue()).count == 1 && ((LineIndexHolder) lineIndexHolderEntry.getValue()).total == 5) {
                    continue;
                }

                // lastUpdateMs is compared with the requested uid here, as in the handler's
                // listener calls.
                if (((LineIndexHolder) lineIndexHolderEntry.getValue()).lastUpdateMs != uid) {
                    KLog.info(TAG, "getAllLineAndBitrates uid is not match, uid :" + ((LineIndexHolder) lineIndexHolderEntry.getValue()).lastUpdateMs + " anchorId:" + uid);
                    continue;
                }

                Iterator lineIterator = ((LineIndexHolder) lineIndexHolderEntry.getValue()).linesByIndex.entrySet().iterator();

                while (lineIterator.hasNext()) {
                    Map.Entry<Integer, MediaStreamInfo2> lineAndGearInfos = (Map.Entry) lineIterator.next();
                    int lineId = (Integer) lineAndGearInfos.getKey();
                    MediaStreamInfo2 mediaStreamInfo2 = (MediaStreamInfo2) lineAndGearInfos.getValue();
                    Vector<HydtStreamManager.GearInfo> gearInfos = new Vector();
                    List<BitRateInfo> bitRateInfos = mediaStreamInfo2.getBitRateList();
                    Iterator bitRateIterator = bitRateInfos.iterator();

                    while (bitRateIterator.hasNext()) {
                        BitRateInfo bitRateInfo = (BitRateInfo) bitRateIterator.next();
                        HydtStreamManager.GearInfo gearInfo = new HydtStreamManager.GearInfo();
                        // A bitRate of -1 falls back to defaultBitRate; for example, bitRate -1
                        // with defaultBitRate 1200 gives a gear of 1200.
                        gearInfo.bitRate = bitRateInfo.bitRate != -1 ? bitRateInfo.bitRate : bitRateInfo.defaultBitRate;
                        gearInfo.width = bitRateInfo.width;
                        gearInfo.height = bitRateInfo.height;
                        gearInfo.displayName = bitRateInfo.displayName;
                        gearInfo.busiGearIndex = bitRateInfo.busiGearIndex;
                        gearInfos.add(gearInfo);
                        KLog.info(TAG, "getAllLineAndBitrates lineId:" + lineAndGearInfos.getKey() + " GearInfo:" + gearInfo.toString());
                    }


                    // A line with an empty bitrate list still gets an empty vector, and that entry
                    // alone makes the result non-empty.
                    lineAndGearInfoList.put(lineId, gearInfos);
                }

                // Returns after the first entry that yields lines, so later entries with the same
                // uid are ignored.
                if (lineAndGearInfoList.size() > 0) {
                    return lineAndGearInfoList;
                }
            }
            return lineAndGearInfoList;
        }
    }


    /**
     * Builds a StreamConfig2 for each bitrate of the given line in the first non count 1 / total 5
     * stream entry whose lastUpdateMs equals uid, keyed by the resolved bitrate. If that line
     * yields no configs, the search continues through the remaining lines and entries, and an
     * empty map is returned when none qualify.
     */
    public Map<Integer, StreamConfig2> getAllStreamParams(String roomId, long uid, int lineId) {
        Map<Integer, StreamConfig2> streamParams = new HashMap();
        RoomInfo roomInfo = (RoomInfo) roomInfoMap.get(roomId);
        if (roomInfo == null) {
            KLog.info(TAG, "getAllStreamParams roomInfo is null!!");
            return streamParams;
        } else {
            Iterator entryIterator = roomInfo.latestStreamInfoList.streamInfos.entrySet().iterator();

            String streamName;
            while(true) {
                while(true) {
                    Map.Entry lineIndexHolderEntry;
                    do {
                        if (!entryIterator.hasNext()) {
                            return streamParams;
                        }

                        lineIndexHolderEntry = (Map.Entry)entryIterator.next();
                    } while(((LineIndexHolder)lineIndexHolderEntry.getValue()).count == 1 && ((LineIndexHolder)lineIndexHolderEntry.getValue()).total == 5);

                    if (((LineIndexHolder)lineIndexHolderEntry.getValue()).lastUpdateMs == uid) {
                        streamName = (String)lineIndexHolderEntry.getKey();
                        Iterator lineIterator = ((LineIndexHolder)lineIndexHolderEntry.getValue()).linesByIndex.entrySet().iterator();

                        while(lineIterator.hasNext()) {
                            Map.Entry<Integer, MediaStreamInfo2> lineAndGearInfos = (Map.Entry)lineIterator.next();
                            int id = (Integer)lineAndGearInfos.getKey();
                            if (id == lineId) {
                                MediaStreamInfo2 mediaStreamInfo2 = (MediaStreamInfo2)lineAndGearInfos.getValue();
                                List<BitRateInfo> bitRateInfos = mediaStreamInfo2.getBitRateList();
                                Iterator bitRateIterator = bitRateInfos.iterator();

                                while(bitRateIterator.hasNext()) {
                                    BitRateInfo bitRateInfo = (BitRateInfo)bitRateIterator.next();
                                    StreamConfig2 config = new StreamConfig2();
                                    // Uses the same -1 to defaultBitRate fallback as
                                    // getAllLineAndBitrates, so both methods report the same
                                    // bitrate values.
                                    int bitRate = bitRateInfo.bitRate != -1 ? bitRateInfo.bitRate : bitRateInfo.defaultBitRate;
                                    PlaybackInfo playbackInfo = streamManagement.getLocalPlaybackInfoRand(streamName, id, bitRate, 0);
                                    IStreamConstant.HYDT_CODEC_MIME_TYPE mime = IStreamConstant.HYDT_CODEC_MIME_TYPE.CODEC_MIME_H264;
                                    config.bitrate = bitRate;
                                    config.backupUrls = playbackInfo.ipList;
                                    // The frameRate field is given playbackInfo.lineId, and the
                                    // log below prints that value as lineId.
                                    config.frameRate = playbackInfo.lineId;
                                    config.streamUrl = playbackInfo.url;
                                    // lineStreamType is used as an ordinal into
                                    // HYDT_STREAM_MODE_TYPE, so a value outside the enum's range
                                    // throws ArrayIndexOutOfBoundsException.
                                    config.streamMode = IStreamConstant.HYDT_STREAM_MODE_TYPE.values()[playbackInfo.lineStreamType];
                                    // Keyed by bitrate, so two gears that resolve to the same
                                    // bitrate leave only the later config.
                                    streamParams.put(bitRate, config);
                                    KLog.info(TAG, "getAllStreamParams lineId:" + config.frameRate + " playUrl:" + config.streamUrl + " bitRate:" + config.bitrate + "streamType:" + config.streamMode);
                                }

                                if (streamParams.size() > 0) {
                                    return streamParams;
                                }
                            }
                        }
                    } else {
                        KLog.info(TAG, "getAllStreamParams uid is not match, uid :" + ((LineIndexHolder)lineIndexHolderEntry.getValue()).lastUpdateMs + " anchorId:" + uid);
                    }
                }
            }
        }
    }


    /**
     * One playable combination of room, stream, line and bitrate, built by iterateLocalStreamInfo
     * and passed to filter callbacks.
     */
    public class PlayConfig {
        public String roomId;
        public String streamName;
        public String codecType;
        public long streamId;
        public int lineId;
        public int bitRate;
        public int hardDecode;
        public String playUrl;
        public long uid;
        public int property;

        public PlayConfig() {

        }

        public String toString() {
            return "PlayConfig{roomId='" + this.roomId + '\'' + ", streamName='" + this.streamName + '\'' + ", codecType='" + this.codecType + '\'' + ", streamID=" + this.streamId + ", lindId=" + this.lineId + ", bitRate=" + this.bitRate + ", hardDecode=" + this.hardDecode + ", playUrl='" + this.playUrl + '\'' + ", uid=" + this.uid + ", property=" + this.property + '}';
        }
    }

    public interface IGetStreamInfoCallBack {
        void onStreamInfo(PlayConfig playConfig);
    }

    /**
     * Returning true stops iterateLocalStreamInfo at once and makes it return true.
     */
    public interface IterateCallBack {
        boolean onStreamInfo(PlayConfig playConfig);
    }




    /**
     * Walks each room's streamInfoList, then each stream entry, line and bitrate, building a
     * PlayConfig for each one and offering it to callback. Returns true as soon as callback
     * accepts one, and false when roomInfoMap is empty, callback is null or nothing is accepted.
     */
    public final boolean iterateLocalStreamInfo(IterateCallBack callback) {
        if (roomInfoMap.isEmpty()) {
            KLog.info(TAG, "iterateLocalStreamInfo streamInfoMap isEmpty");
            return false;
        } else {
            Iterator iterator = roomInfoMap.values().iterator();
            while (iterator.hasNext()) {
                RoomInfo roomInfo = (RoomInfo) iterator.next();
                Catalog infoList = roomInfo.streamInfoList;
                if (infoList == null) {
                    continue;
                }
                KLog.info(TAG, "iterateLocalStreamInfo info:" + infoList.describe());

                Iterator entryIterator = infoList.streamInfos.entrySet().iterator();

                while (entryIterator.hasNext()) {
                    Map.Entry<String, LineIndexHolder> infoEntry = (Map.Entry) entryIterator.next();
                    LineIndexHolder lineIndexHolder = infoEntry.getValue();
                    Iterator lineIterator = lineIndexHolder.linesByIndex.entrySet().iterator();

                    while (lineIterator.hasNext()) {
                        Map.Entry<Integer, MediaStreamInfo2> mediaStreamInfo2Entry = (Map.Entry) lineIterator.next();
                        MediaStreamInfo2 mediaStreamInfo2 = mediaStreamInfo2Entry.getValue();
                        Iterator bitRateIterator = mediaStreamInfo2.bitRateList.iterator();

                        while (bitRateIterator.hasNext()) {
                            BitRateInfo bitRateInfo = (BitRateInfo) bitRateIterator.next();
                            PlayConfig playConfig = new PlayConfig();
                            // Takes the raw bitRate without the defaultBitRate fallback, so a
                            // PlayConfig can carry -1 here, unlike the values from
                            // getAllLineAndBitrates.
                            playConfig.bitRate = bitRateInfo.bitRate;
                            playConfig.codecType = "264";
                            playConfig.hardDecode = 0;
                            playConfig.lineId = mediaStreamInfo2Entry.getKey();
                            playConfig.roomId = infoList.roomId;
                            playConfig.streamName = infoEntry.getKey();
                            // streamId comes from the holder's getDuration(), uid from
                            // lastUpdateMs and property from count; codecType "264" and hardDecode
                            // 0 are fixed.
                            playConfig.streamId = lineIndexHolder.getDuration();
                            playConfig.uid = lineIndexHolder.lastUpdateMs;
                            playConfig.property = lineIndexHolder.count;

                            PlaybackInfo playbackInfo;
                            KLog.info(TAG, "iterateLocalStreamInfo getLocalPlayInfo streamName:" + playConfig.streamName + " lindId:" + playConfig.lineId + " bitRate:" + playConfig.bitRate);
                            playbackInfo = this.streamManagement.getLocalPlaybackInfo(playConfig.streamName, playConfig.lineId, playConfig.bitRate, 1, 0);
                            // When no local playback info is found, playUrl stays null and the
                            // PlayConfig is still offered to callback.
                            if (playbackInfo != null) {
                                playConfig.playUrl = playbackInfo.url;
                            }

                            // With a null callback every combination is still built and looked up,
                            // and the method ends by returning false.
                            if (callback == null || !callback.onStreamInfo(playConfig)) {
                                continue;
                            }
                            return true;
                        }
                    }
                }
            }
            return false;
        }
    }


}
