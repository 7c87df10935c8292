/*
 * Decodes media event payloads from raw bytes into plain Java objects. Each nested MET class
 * extends MediaBaseEvent and stores its id from evtType in mEvtType in its constructor. Its
 * unmarshall hands the bytes to the base class and then pops the public fields one after another
 * in a fixed order, so the order of the pops is the wire layout. Several payloads carry counted
 * lists or maps, which are decoded in loops into holder classes such as RoomUserInfo,
 * HYStreamNodeTsInfo, OneVideoSei and ChatTextItem, or through the HPMarshaller helpers and then
 * copied into HYConstant types. A field means nothing until unmarshall has run on its bytes, and
 * METMedia2SignalPing also marshals.
 */
package com.dallevex.sdk.live;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HyVodPlayerTsInfo;
import com.dallevex.sdk.live.yyproto.HPMarshaller;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Has no instance state: it only groups the nested event and holder classes and the four
 * connection-state ints, so everything in it is reached as MediaEvent.Name.
 */
public class MediaEvent {

    /**
     * Connection states 0 through 3, static but not final. The P2P, video and audio link-status
     * events copy MET_CONNECT into their logined field when they are built, and unmarshall later
     * overwrites it with the popped int.
     */
    public static int MET_CONNECT = 0;
    public static int MET_CONNECTED = 1;
    public static int MET_DISCONNECTED = 2;
    public static int MET_SERVER_REJECT = 3;

    /**
     * Transfer-status event for a stream with fourteen fields popped in declaration order. Its
     * four strings are read with popString16UTF8, not the popString16 used by most events in this
     * file, so keep the same string reader when changing the layout.
     */
    public static class METFileP2PReceiveStatus extends MediaBaseEvent {
        public METFileP2PReceiveStatus() {
            mEvtType = evtType.MET_FILE_P2P_RECEIVE_STATUS;
        }

        /**
         * Every field starts at zero, false or an empty string, so toString works even on an
         * instance that has not been unmarshalled.
         */
        public long streamId = 0;
        public int status = 0;
        public long totalSize = 0;
        public long downloadedSize = 0;
        public String path = "";
        public int httpCode = 0;
        public long contentLength = 0;
        public String url = "";
        public String pcdnUrl = "";
        public String realUrl = "";
        public int timeCost = 0;
        public boolean hitCache = false;
        public int retryCount = 0;
        public boolean pcdnFail = false;

        @Override
        public String toString() {
            // Prints the fields in the same order that unmarshall pops them, so a log line can be
            // matched field by field against the wire layout.
            return "METFileP2PReceiveStatus " + "streamId: " + streamId +
                    " status: " + status +
                    " totalSize: " + totalSize +
                    " downloadedSize: " + downloadedSize +
                    " path: " + path +
                    " httpCode: " + httpCode +
                    " contentLength: " + contentLength +
                    " url: " + url +
                    " pcdnUrl: " + pcdnUrl +
                    " realUrl: " + realUrl +
                    " timeCost: " + timeCost +
                    " hitCache: " + hitCache +
                    " retryCount: " + retryCount +
                    " pcdnFail: " + pcdnFail;
        }

        @Override
        public void unmarshall(byte[] buf) {
            // Hands buf to the base class first. The pops after it take values one after another
            // with no offsets: int64, int, int64, int64, string, int, int64, three strings, int,
            // bool, int, bool. Inserting or moving one pop shifts every later field.
            super.unmarshall(buf);
            streamId = popInt64();
            status = popInt();
            totalSize = popInt64();
            downloadedSize = popInt64();
            path = popString16UTF8();
            httpCode = popInt();
            contentLength = popInt64();
            url = popString16UTF8();
            pcdnUrl = popString16UTF8();
            realUrl = popString16UTF8();
            timeCost = popInt();
            hitCache = popBool();
            retryCount = popInt();
            pcdnFail = popBool();
        }
    }

    /**
     * Reports a video block on one stream. unmarshall pops the 64-bit streamId and then the int
     * reason, and toString prints both.
     */
    public static class METNotifyVideoBlock extends MediaBaseEvent {
        public long streamId = 0;
        public int reason = 0;

        public METNotifyVideoBlock() {
            mEvtType = evtType.MET_NOTIFY_VIDEO_BLOCK;
        }

        @Override
        public String toString() {
            return "METNotifyVideoBlock streamId: " + streamId + " reason: " + reason;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            reason = popInt();
        }
    }

    /**
     * Carries one subtitle line for a stream. The wire order is int64 streamId, int index, content
     * read with popString16UTF8, then bool show.
     */
    public static class METVodSubtitleContent extends MediaBaseEvent {
        public long streamId = 0;
        public int index = 0;
        public String content = "";
        /**
         * A boxed Boolean rather than a primitive. Starting it at Boolean.FALSE keeps it non-null
         * for toString before unmarshall assigns the popped value.
         */
        public Boolean show = Boolean.FALSE;

        public METVodSubtitleContent() {
            mEvtType = evtType.MET_VOD_SUBTITLE_CONTENT;
        }

        @Override
        public String toString() {
            return "METVodSubtitleContent streamId: " + streamId + " index: " + index + " content: " + content + " show: " + show;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            index = popInt();
            content = popString16UTF8();
            show = popBool();
        }
    }

    /**
     * Subtitle state for a stream: int64 streamId followed by two ints, state and size, all of
     * which toString prints.
     */
    public static class METVodSubtitleState extends MediaBaseEvent {
        public long streamId = 0;
        public int state = 0;
        public int size = 0;

        public METVodSubtitleState() {
            mEvtType = evtType.MET_VOD_SUBTITLE_STATE;
        }

        @Override
        public String toString() {
            return "METVodSubtitleState streamId: " + streamId + " state: " + state + " size: " + size;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            state = popInt();
            size = popInt();
        }
    }

    /**
     * Delay trace tied to one frame. It pops two ints and a stream id, then a counted collection
     * of nodes, each with its own counted list of timestamp points. unmarshall converts these from
     * the marshal helper types into HYConstant types.
     */
    public static class METNotifyDelaySeiDataInfo extends MediaBaseEvent {
        public METNotifyDelaySeiDataInfo() {
            mEvtType = evtType.MET_NOTIFY_HYVIDEO_DELAY_SEI_DATA_INFO;
        }

        /**
         * The wire order matches the declaration here: the 32-bit frameDts and dtsGapSum, then the
         * 64-bit streamId.
         */
        public int frameDts = 0;
        public int dtsGapSum = 0;
        public long streamId = 0;

        /**
         * Stays null until unmarshall gets a non-null collection. In that case toString prints 0
         * for the size instead of dereferencing the list.
         */
        public List<HYConstant.HYVDelayNodeInfo> nodeDelayInfos;

        @Override
        public String toString() {
            return "METNotifyDelaySeiDataInfo frameDts: " + frameDts + " dtsGapSum: " + dtsGapSum + " streamId: " + streamId + " nodeDelayInfos.size: " + ((null == nodeDelayInfos) ? 0 : nodeDelayInfos.size());
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            frameDts = popInt();
            dtsGapSum = popInt();
            streamId = popInt64();
            // Asks popCollection for an ArrayList of HYVDelayNodeInfoMarshall, whose own
            // unmarshall further down pops nodeType and then a nested collection of points. The
            // cast is unchecked and relies on popCollection returning the requested list type.
            ArrayList<HYVDelayNodeInfoMarshall> marshalItems = (ArrayList<HYVDelayNodeInfoMarshall>) popCollection(ArrayList.class, HYVDelayNodeInfoMarshall.class);
            // A non-null but empty collection still produces an empty nodeDelayInfos here.
            // METDecodedVideoData leaves its list null in that case, so a caller testing for null
            // or for empty gets different answers from the two events.
            if (marshalItems != null) {
                nodeDelayInfos = new ArrayList<HYConstant.HYVDelayNodeInfo>();
                for (HYVDelayNodeInfoMarshall infoItem1 : marshalItems) {
                    HYConstant.HYVDelayNodeInfo hyLiveRoundTripinfo = new HYConstant.HYVDelayNodeInfo();
                    // HYConstant.HYVDelayNodeType.fromValue turns the raw int node type into the
                    // enum. What an unknown value maps to is decided there.
                    hyLiveRoundTripinfo.type = (HYConstant.HYVDelayNodeType.fromValue(infoItem1.nodeType));
                    for (HYVDelayPointTSInfoMarshall item1 : infoItem1.tsInfos) {
                        // The point list is created only when the first point arrives, so a node
                        // whose marshalled tsInfos is empty keeps tsInfos null. For example, nodes
                        // with 2 points and 0 points give one list of size 2 and one null list.
                        if (hyLiveRoundTripinfo.tsInfos == null) {
                            hyLiveRoundTripinfo.tsInfos = new ArrayList<HYConstant.HYVDelayPointTSInfo>();
                        }
                        HYConstant.HYVDelayPointTSInfo livePointInfoItem = new HYConstant.HYVDelayPointTSInfo();
                        livePointInfoItem.type = (item1.type);
                        livePointInfoItem.ts = (item1.ts);
                        hyLiveRoundTripinfo.tsInfos.add(livePointInfoItem);
                    }
                    nodeDelayInfos.add(hyLiveRoundTripinfo);
                }
            }
        }
    }

    /**
     * Result of a tie-stream request: int64 streamId, then int result and int reason, popped in
     * that order and printed in the same order.
     */
    public static class METTieStreamResult extends MediaBaseEvent {
        public long streamId = 0;
        public int result = 0;
        public int reason = 0;

        public METTieStreamResult() {
            mEvtType = evtType.MET_ITE_STREAM_RESULT;
        }

        @Override
        public String toString() {
            return "METTieStreamResult streamId: " + streamId + " result: " + result + " reason: " + reason;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            result = popInt();
            reason = popInt();
        }
    }

    /**
     * Reports the URL finally used for a stream: int64 streamId, then usedUrl read with
     * popString16 rather than the UTF-8 reader used by the subtitle and file events.
     */
    public static class METUsedUrlGenComplete extends MediaBaseEvent {
        public long streamId = 0;
        public String usedUrl = "";

        public METUsedUrlGenComplete() {
            mEvtType = evtType.MET_USED_URL_GEN_COMPLETE;
        }

        @Override
        public String toString() {
            return "METUsedUrlGenComplete streamId: " + streamId + " usedUrl: " + usedUrl;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            usedUrl = popString16();
        }
    }

    /**
     * Carries a log-upload request with no stream id: two strings, reportType then reportContent,
     * both read with popString16.
     */
    public static class METNotifyUploadSDKLog extends MediaBaseEvent {
        public METNotifyUploadSDKLog() {
            mEvtType = evtType.MET_NOTIFY_UPLOAD_LOG_CB;
        }

        public String reportType = "";
        public String reportContent = "";

        @Override
        public String toString() {
            return "METNotifyUploadSDKLog type: " + reportType + " content: " + reportContent;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            reportType = popString16();
            reportContent = popString16();
        }
    }

    /**
     * Bandwidth figures for a stream. The wire order is int64 streamId, int reportType, then a map
     * from string keys to 64-bit values.
     */
    public static class METBandWidthReport extends MediaBaseEvent {
        /**
         * Has no initializer, so it is null until unmarshall stores the map that popMap returns.
         */
        public Map<String, Long> bandWidthMap;
        public long streamId = 0;
        public int reportType = 0;

        public METBandWidthReport() {
            mEvtType = evtType.MET_BANDWIDTH_REPORT;
        }

        @Override
        public String toString() {
            // Shows only the stream id and the number of map entries. reportType and the map
            // contents are decoded but not printed.
            return "bandWidthMap streamId: " + streamId + " size: " + bandWidthMap.size();
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            reportType = popInt();
            bandWidthMap = popMap(String.class, Long.class);
        }
    }

    /**
     * streamId is declared last but popped first: int64 streamId, int forceAutoCnt, then int64
     * forceAutoEffectiveTime.
     */
    public static class METSetForceAutoCnt extends MediaBaseEvent {
        public METSetForceAutoCnt() {
            mEvtType = evtType.MET_FORCE_AUTO_CNT;
        }

        public int forceAutoCnt;
        public long forceAutoEffectiveTime;
        public long streamId = 0;

        @Override
        public String toString() {
            return "METSetForceAutoCnt streamId=" + streamId + ", " + "forceAutoCnt=" + forceAutoCnt + ", " + "forceAutoEffectiveTime=" + forceAutoEffectiveTime;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            forceAutoCnt = popInt();
            forceAutoEffectiveTime = popInt64();
        }
    }

    /**
     * Auto-switch flag for a stream, kept as an int rather than a boolean. The wire order is int64
     * streamId then int isOpen.
     */
    public static class METAutoSwitchOpen extends MediaBaseEvent {
        public METAutoSwitchOpen() {
            mEvtType = evtType.MET_AUTO_SWITCH_OPEN;
        }

        public int isOpen;
        public long streamId = 0;

        @Override
        public String toString() {
            return "METAutoSwitchOpen streamId=" + streamId + ", " + "isOpen=" + isOpen;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            isOpen = popInt();
        }
    }

    /**
     * Failure notice for sending common data: three ints in the order chanType, port, errorType,
     * with no stream id.
     */
    public static class METSendCommonDataFail extends MediaBaseEvent {
        public int chanType = 0;
        public int port = 0;
        public int errorType = 0;

        public METSendCommonDataFail() {
            mEvtType = evtType.MET_SEND_COMMON_DATA_FAIL;
        }

        @Override
        public String toString() {
            return "METSendCommonDataFail chanType=" + chanType + ", port=" + port + ", errorType=" + errorType;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            chanType = popInt();
            port = popInt();
            errorType = popInt();
        }
    }

    /**
     * Common data received on a channel. The wire order is int chanType, int port, int64 uid,
     * int64 stampc, a byte blob, then int len.
     */
    public static class METReceiveCommonData extends MediaBaseEvent {
        public int chanType = 0;
        public int port = 0;
        public long uid = 0;
        public long stampc = 0;
        /**
         * Filled by popBytes32. len is a separate value popped after the blob, and nothing in this
         * class checks it against data.length.
         */
        public byte[] data = null;
        public int len = 0;

        public METReceiveCommonData() {
            mEvtType = evtType.MET_RECEIVE_COMMON_DATA;
        }

        @Override
        public String toString() {
            // Prints len but not the bytes, so a large payload does not end up in the log text.
            return "METReceiveCommonData chanType=" + chanType + ", port=" + port + ", uid=" + uid + ", len=" + len + ", stampc=" + stampc;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            chanType = popInt();
            port = popInt();
            uid = popInt64();
            stampc = popInt64();
            data = popBytes32();
            len = popInt();
        }
    }

    /**
     * Login status of a LAN player: string ip, int port, int status, then int64 streamId last.
     * toString prints only the first three.
     */
    public static class METLanPlayerLoginStatus extends MediaBaseEvent {
        public METLanPlayerLoginStatus() {
            mEvtType = evtType.MET_LAN_PLAYER_LOGIN_STATUS;
        }

        public String ip;
        public int port = 0;
        public int status = 0;
        public long streamId = 0;

        @Override
        public String toString() {
            return "METLanPlayerLoginStatus ip=" + ip + ", port=" + port + ", status=" + status;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            ip = popString16();
            port = popInt();
            status = popInt();
            streamId = popInt64();
        }
    }

    /**
     * Replaces a stream's URL table. It pops int64 streamId, then a map from int keys to string
     * URLs.
     */
    public static class METUpdateAutoXp2pUrl extends MediaBaseEvent {
        public METUpdateAutoXp2pUrl() {
            mEvtType = evtType.MET_UPDATE_AUTO_XP2P_URL;
        }

        public long streamId = 0;
        /**
         * Starts as an empty HashMap so toString has something to print. unmarshall replaces it
         * with the map object from popMap rather than filling this one.
         */
        public Map<Integer, String> flvUrlMap = new HashMap<>();

        @Override
        public String toString() {
            return "METUpdateAutoXp2pUrl streamId=" + streamId + ", " + "flvUrlMap=" + flvUrlMap;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            flvUrlMap = popMap(Integer.class, String.class);
        }
    }

    /**
     * Restart notice for a stream: int64 streamId, ints newStreamType and preStreamType, string
     * url, then int bitRate.
     */
    public static class METRestartStream extends MediaBaseEvent {
        public METRestartStream() {
            mEvtType = evtType.MET_RESTART_STREAM;
        }

        public long streamId = 0;
        public int newStreamType = 0;
        public int preStreamType = 0;
        /**
         * new String() gives an empty string, so url is non-null before unmarshall runs.
         */
        public String url = new String();
        public int bitRate = 0;

        @Override
        public String toString() {
            // Builds the text with a StringBuilder and wraps url in single quotes, so an empty URL
            // shows as '' rather than vanishing.
            return new StringBuilder()
                    .append("METRestartStream streamId=").append(streamId).append(", ")
                    .append("newStreamType=").append(newStreamType).append(", ")
                    .append("preStreamType=").append(preStreamType).append(", ")
                    .append("url='").append(url).append("', ")
                    .append("bitRate=").append(bitRate)
                    .toString();
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            newStreamType = popInt();
            preStreamType = popInt();
            url = popString16();
            bitRate = popInt();
        }
    }

    /**
     * Play parameters for a stream. The wire order is int64 streamId, five ints (codeRate, lineId,
     * codecType, streamType, reason), bool isAutoBitRate, then string url.
     */
    public static class METPlayParam extends MediaBaseEvent {

        public METPlayParam() {
            mEvtType = evtType.MET_PLAY_PARAM;
        }

        public long streamId = 0;
        public int codeRate = 0;
        public int lineId = 0;
        public int codecType = 0;
        public int streamType = 0;
        public int reason = 0;
        public boolean isAutoBitRate = false;
        public String url = new String();

        @Override
        public String toString() {
            // Quotes url the same way METRestartStream does, so both log lines look alike.
            return "METPlayParam streamId=" + streamId + ", " + "codeRate=" + codeRate + ", " + "lineId=" + lineId + ", " + "codecType=" + codecType + ", " + "streamType=" + streamType + ", " + "reason=" + reason + ", " + "isAutoBitRate=" + isAutoBitRate + ", " + "url='" + url + "'";
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            codeRate = popInt();
            lineId = popInt();
            codecType = popInt();
            streamType = popInt();
            reason = popInt();
            isAutoBitRate = popBool();
            url = popString16();
        }
    }

    /**
     * Structured message on a stream: int64 streamId then string data. Only the stream id goes
     * into toString, so the message body stays out of logs.
     */
    public static class METStructuredMsg extends MediaBaseEvent {
        public String data;
        public long streamId;

        public METStructuredMsg() {
            mEvtType = evtType.MET_STRUCTURED_MSG;
        }

        @Override
        public String toString() {
            return " onStructuredMsg streamId " + streamId;
        }

        @Override
        public void unmarshall(byte[] buffer) {
            super.unmarshall(buffer);
            streamId = popInt64();
            data = popString16();
        }
    }

    /**
     * CDN address for a stream: int64 streamId, then cdnIp read with popString32 rather than
     * popString16.
     */
    public static class METCdnIp extends MediaBaseEvent {
        public long streamId = 0;
        public String cdnIp = "";

        public METCdnIp() {
            mEvtType = evtType.MET_CDN_IP;
        }

        @Override
        public String toString() {
            return "streamId: " + streamId + ", cdnIp: " + cdnIp;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            cdnIp = popString32();
        }
    }

    /**
     * Outcome of an app id change as two ints, appId then success. success is an int, not a
     * boolean, so readers compare it to a number.
     */
    public static class METAppIdChanged extends MediaBaseEvent {
        public int appId = 0;
        public int success = 0;

        public METAppIdChanged() {
            mEvtType = evtType.MET_APPID_CHANGED;
        }

        @Override
        public String toString() {
            return "METAppIdChanged appId:" + appId + " , success:" + success;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            appId = popInt();
            success = popInt();
        }
    }

    /**
     * Playback milestone for a stream: int64 streamId, int type, int status. It defines no
     * toString of its own.
     */
    public static class METPlayStreamStatus extends MediaBaseEvent {
        public METPlayStreamStatus() {
            mEvtType = evtType.MET_PLAY_STREAM_STATUS;
        }

        /**
         * Named values to compare with the popped ints. unmarshall stores whatever it reads and
         * does not check it against these.
         */
        public static final int AUDIO = 0;
        public static final int VIDEO = 1;
        public static final int RECEIVE_FIRST_PACKET = 4;
        public static final int MOVE_FRAME_TO_DECODE = 5;

        public long streamId;
        public int type;
        public int status;

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            type = popInt();
            status = popInt();
        }
    }

    /**
     * Join result as a single bool. toString appends the value with no separator, for example
     * "METJoinChannelResulttrue".
     */
    public static class METJoinChannelResult extends MediaBaseEvent {
        public METJoinChannelResult() {
            mEvtType = evtType.MET_JOIN_CHANNEL_RESULT;
        }

        public boolean isSuccess;

        @Override
        public String toString() {
            return "METJoinChannelResult" + isSuccess;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            isSuccess = popBool();
        }
    }

    /**
     * Request for a QoS token whose payload is one int. The int is stored in unUse and left out of
     * toString, which prints only the class name.
     */
    public static class METRequestQosToken extends MediaBaseEvent {
        public METRequestQosToken() {
            mEvtType = evtType.MET_REQUEST_QOS_TOKEN;
        }

        public int unUse = 0;

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            unUse = popInt();
        }

        @Override
        public String toString() {
            return "METRequestQosToken";
        }
    }

    /**
     * A single bool telling whether the network is bad, which toString prints.
     */
    public static class METNetworkStatus extends MediaBaseEvent {
        public METNetworkStatus() {
            mEvtType = evtType.MET_NETWORK_STATUS;
        }

        public boolean isBad = false;

        @Override
        public String toString() {
            return " Network status isbad: " + isBad;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            isBad = popBool();
        }
    }

    /**
     * Capture frame rate. The int frameRate comes before the 64-bit streamId on the wire, the
     * reverse of the many events here that lead with the id.
     */
    public static class METAudioCaptureRate extends MediaBaseEvent {
        public METAudioCaptureRate() {
            mEvtType = evtType.MET_AUDIO_CAPTURE_RATE;
        }

        public int frameRate = 0;
        public long streamId = 0;

        @Override
        public String toString() {
            return " frameRate:" + frameRate + " streamId:" + streamId;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            frameRate = popInt();
            streamId = popInt64();
        }
    }

    /**
     * Audio upload rates: ints frameRate and bitRate, then int64 streamId last.
     */
    public static class METAudioUploadRate extends MediaBaseEvent {
        public METAudioUploadRate() {
            mEvtType = evtType.MET_AUDIO_UPLOAD_RATE;
        }

        public int frameRate = 0;
        public int bitRate = 0;
        public long streamId = 0;

        @Override
        public String toString() {
            return " frameRate:" + frameRate + " bitRate:" + bitRate + " streamId:" + streamId;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            frameRate = popInt();
            bitRate = popInt();
            streamId = popInt64();
        }
    }

    /**
     * Same layout as METAudioUploadRate (int, int, int64) but with the video upload id, so only
     * mEvtType tells the two apart.
     */
    public static class METVideoUploadRate extends MediaBaseEvent {
        public METVideoUploadRate() {
            mEvtType = evtType.MET_VIDEO_UPLOAD_RATE;
        }

        public int frameRate = 0;
        public int bitRate = 0;
        public long streamId = 0;

        @Override
        public String toString() {
            return " frameRate:" + frameRate + " bitRate:" + bitRate + " streamId:" + streamId;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            frameRate = popInt();
            bitRate = popInt();
            streamId = popInt64();
        }
    }

    /**
     * Publish network report: int64 streamId, bool isRtmp, then ints blockTime and lossRate.
     */
    public static class METReportPublishNetwork extends MediaBaseEvent {
        public METReportPublishNetwork() {
            mEvtType = evtType.MET_REPORT_PUBLISH_NET;
        }

        public long streamId = 0;
        public boolean isRtmp = false;
        public int blockTime = 0;
        public int lossRate = 0;

        @Override
        public String toString() {
            return " streamId:" + streamId + " isRtmp:" + isRtmp + " blockTime:" + blockTime + " lossRate:" + lossRate;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            isRtmp = popBool();
            blockTime = popInt();
            lossRate = popInt();
        }
    }

    /**
     * Count of video frames received on a stream: int64 streamId then int videoFrameRecvCount. It
     * has no toString override.
     */
    public static class METStreamRecvFrameCount extends MediaBaseEvent {
        public METStreamRecvFrameCount() {
            mEvtType = evtType.MET_STREAM_RECV_FRAME_COUNT;
        }

        public long streamId;
        public int videoFrameRecvCount;

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            videoFrameRecvCount = popInt();
        }
    }

    /**
     * Plain holder with no methods and no decoding of its own. Its ts fields share names with the
     * HyVodPlayerTsInfo that METVODPlayerExitInfo fills; it adds playedTime and lacks tsStartTime
     * and totalTime.
     */
    public static class VodPlayerInfo {
        public int firstTsPts;
        public int playedTime;
        public int tsIndex;
        public long tsLength;
        public long tsOffset;
        public String tsUrl;
    }

    /**
     * Preload state for a stream: int64 streamId, int type, then string url. toString leaves url
     * out.
     */
    public static class METPreloadStateCallback extends MediaBaseEvent {
        public long streamId;
        public int type;
        public String url;

        public METPreloadStateCallback() {
            mEvtType = evtType.MET_PRELOAD_STATE_CALLBACK;
        }

        @Override
        public String toString() {
            return "streamId: " + streamId + ", type: " + type;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            type = popInt();
            url = popString16();
        }
    }

    /**
     * Outcome of a VOD definition switch: three int64 ids (main, backup, group), two bools
     * (isSuccess, isAutoSwitch), then the definition string.
     */
    public static class METVodSwitchComplete extends MediaBaseEvent {
        public long mainStreamId;
        public long backupStreamId;
        public long groupId;
        public boolean isSuccess;
        public boolean isAutoSwitch;
        public String definition;

        public METVodSwitchComplete() {
            mEvtType = evtType.MET_VOD_SWITCH_COMPLETE;
        }

        @Override
        public String toString() {
            return "mainStreamId: " + mainStreamId + ", backupStreamId: " + backupStreamId + ", groupId: " + groupId + ", isSuccess: " + isSuccess + ", isAutoSwitch:" + isAutoSwitch + ", definition:" + definition;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            mainStreamId = popInt64();
            backupStreamId = popInt64();
            groupId = popInt64();
            isSuccess = popBool();
            isAutoSwitch = popBool();
            definition = popString16();
        }
    }

    /**
     * Preload info text for a stream: int64 streamId then string info, both printed by toString.
     */
    public static class METPlayerPreloadInfo extends MediaBaseEvent {
        public long streamId;
        public String info;

        public METPlayerPreloadInfo() {
            mEvtType = evtType.MET_VOD_PLAYER_PRELOAD_INFO;
        }

        @Override
        public String toString() {
            return "streamId: " + streamId + ", info: " + info;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            info = popString16();
        }
    }

    /**
     * The constructor sets mEvtType to the channel-state event id.
     */
    public static class METNotifyChannelState extends MediaBaseEvent {
        public METNotifyChannelState() {
            mEvtType = evtType.MET_NOTIFY_CHANNEL_STATE;
        }

        /**
         * The wire order follows the declaration: three ints, then the 64-bit timestamp last.
         */
        public int connId = 0;
        public int chanType = 0;
        public int state = 0;
        public long timestamp = 0;

        @Override
        public String toString() {
            return " connId:" + connId + " chanType:" + chanType + " state:" + state + " timestamp:" + timestamp;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            connId = popInt();
            chanType = popInt();
            state = popInt();
            timestamp = popInt64();
        }
    }

    /**
     * Exit snapshot of a VOD player. It pops int64 streamId and int playedTime, then seven values
     * straight into a new HyVodPlayerTsInfo.
     */
    public static class METVODPlayerExitInfo extends MediaBaseEvent {
        public METVODPlayerExitInfo() {
            mEvtType = evtType.MET_VOD_PLAYER_EXIT_INFO;
        }

        public long streamId;
        public int playedTime;
        public HyVodPlayerTsInfo vodPlayerTsInfo;

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            playedTime = popInt();
            // A new HyVodPlayerTsInfo is made on each call, so a reference kept from an earlier
            // unmarshall is not changed by a later one.
            vodPlayerTsInfo = new HyVodPlayerTsInfo();
            // The order inside the ts info is string tsUrl, int tsIndex, int64 tsLength, int64
            // tsOffset, then three ints: firstTsPts, tsStartTime and totalTime.
            vodPlayerTsInfo.tsUrl = popString16();
            vodPlayerTsInfo.tsIndex = popInt();
            vodPlayerTsInfo.tsLength = popInt64();
            vodPlayerTsInfo.tsOffset = popInt64();
            vodPlayerTsInfo.firstTsPts = popInt();
            vodPlayerTsInfo.tsStartTime = popInt();
            vodPlayerTsInfo.totalTime = popInt();
        }
    }

    /**
     * First render time of a VOD player: two int64 values, streamId then renderTime. It has no
     * toString override.
     */
    public static class METVODPlayerFirstRenderTime extends MediaBaseEvent {

        public METVODPlayerFirstRenderTime() {
            mEvtType = evtType.MET_PLAYER_FIRST_REANDER_TIME;
        }

        public long streamId;
        public long renderTime;

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            renderTime = popInt64();
        }
    }

    /**
     * Request to close a grid stream: int64 playerId then int64 streamId. playerId comes first,
     * unlike the many events that lead with streamId.
     */
    public static class METCloseOBGridStream extends MediaBaseEvent {
        public METCloseOBGridStream() {
            mEvtType = evtType.MET_CLOSE_OB_GRID_STREAM;
        }

        public long playerId;
        public long streamId;

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            playerId = popInt64();
            streamId = popInt64();
        }
    }

    /**
     * Request to pull a grid stream into a cell: int64 playerId, int64 streamId, then ints rowIdx,
     * columnIdx and type.
     */
    public static class METPullOBGridStream extends MediaBaseEvent {
        public METPullOBGridStream() {
            mEvtType = evtType.MET_PULL_OB_GRID_STREAM;
        }

        public long playerId;
        public long streamId;
        public int rowIdx;
        public int columnIdx;
        public int type;

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            playerId = popInt64();
            streamId = popInt64();
            rowIdx = popInt();
            columnIdx = popInt();
            type = popInt();
        }
    }

    /**
     * First audio render on a stream: int64 streamId, then a 32-bit stamp.
     */
    public static class METAudioFirstRender extends MediaBaseEvent {

        public long streamId;
        public int stamp;

        public METAudioFirstRender() {
            mEvtType = evtType.MET_AUDIO_FIRST_RENDER;
        }

        @Override
        public String toString() {
            return "streamId: " + streamId + ", stamp: " + stamp;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            stamp = popInt();
        }
    }

    /**
     * Recorder result: int status, string path, int duration, then int64 streamId last even though
     * toString prints it first.
     */
    public static class METRecorderRecord extends MediaBaseEvent {
        public METRecorderRecord() {
            mEvtType = evtType.MET_RECORDER_RECORD;
        }

        public int status;
        public String path;
        public int duration;
        public long streamId;

        @Override
        public String toString() {
            return "streamId: " + streamId + ", status: " + status + ", path:" + path + "duration: " + duration;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            status = popInt();
            path = popString16();
            duration = popInt();
            streamId = popInt64();
        }
    }

    /**
     * Recorder status: ints level, status and param1, string param2, then int64 streamId. level is
     * decoded but left out of toString.
     */
    public static class METRecorderStatus extends MediaBaseEvent {
        public METRecorderStatus() {
            mEvtType = evtType.MET_RECORDER_STATUS;
        }

        public int level;
        public int status;
        public int param1;
        public String param2;
        public long streamId;

        @Override
        public String toString() {
            return "streamId: " + streamId + ", status: " + status + ", param1:" + param1 + "param2: " + param2;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            level = popInt();
            status = popInt();
            param1 = popInt();
            param2 = popString16();
            streamId = popInt64();
        }
    }

    /**
     * Start of an automatic stream switch: two int64 ids (target, backup) and two int bitrates
     * (former, current). It has no toString override.
     */
    public static class METStartAutoStreamSwitch extends MediaBaseEvent {
        public METStartAutoStreamSwitch() {
            mEvtType = evtType.MET_START_AUTO_STREAM_SWITCH;
        }

        public long targetStreamId;
        public long backupStreamId;
        public int formerBitrate;
        public int currentBitrate;

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            targetStreamId = popInt64();
            backupStreamId = popInt64();
            formerBitrate = popInt();
            currentBitrate = popInt();
        }
    }

    /**
     * Receive stability over a window: int64 streamId, then ints duration, avgRecvFrame and
     * stable, all printed in braces by toString.
     */
    public static class METRecvFrameStableInfo extends MediaBaseEvent {
        public METRecvFrameStableInfo() {
            mEvtType = evtType.MET_RECV_FRAME_STABLE_INFO;
        }

        public long streamId;
        public int duration;
        public int avgRecvFrame;
        public int stable;

        @Override
        public String toString() {
            return "METRecvFrameStableInfo{" +
                    "streamId=" + streamId +
                    ", duration=" + duration +
                    ", avgRecvFrame=" + avgRecvFrame +
                    ", stable=" + stable + "}";
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            duration = popInt();
            avgRecvFrame = popInt();
            stable = popInt();
        }
    }

    /**
     * Result of a stream switch with fourteen fields: two int64 ids, six ints, two strings, a
     * string-to-string map, two more ints, then a bool. It has no toString override.
     */
    public static class METSwitchStreamResult extends MediaBaseEvent {
        public METSwitchStreamResult() {
            mEvtType = evtType.MET_SWITCH_STREAM_RESULT;
        }

        public long targetStreamId;
        public long backupStreamId;
        public int result;
        public int errorCode;
        public int autoBitrate;
        public int currentBitrate;
        public int formerBitrate;
        public int lineId;
        public String playUrl;
        public String flvIpList;
        public Map<String, String> p2pMap;
        public int streamType;
        public int codecType;
        public boolean pcdnSwitch;

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            targetStreamId = popInt64();
            backupStreamId = popInt64();
            result = popInt();
            errorCode = popInt();
            autoBitrate = popInt();
            currentBitrate = popInt();
            formerBitrate = popInt();
            lineId = popInt();
            playUrl = popString16();
            flvIpList = popString16();
            // The map sits between the two strings and streamType. A layout change that moves it
            // also shifts streamType, codecType and pcdnSwitch.
            p2pMap = popMap(String.class, String.class);
            streamType = popInt();
            codecType = popInt();
            pcdnSwitch = popBool();
        }
    }

    /**
     * Timing table for one frame: int frameId, then a map from int to int.
     */
    public static class METHYTransTimeInfo extends MediaBaseEvent {
        public METHYTransTimeInfo() {
            mEvtType = evtType.MET_TRANS_TIME_INFO;
        }

        public int frameId = 0;
        public Map<Integer, Integer> timeInfos = new HashMap<>();

        @Override
        public String toString() {
            // Builds the text by repeated concatenation. For frameId 7 and one entry 1 to 20 it
            // gives " frameId: 7 timeInfos: ( 1:20,)". Entries come in whatever order the map from
            // popMap iterates.
            String string = " frameId: " + frameId + " timeInfos: (";
            for (Map.Entry<Integer, Integer> entry_item : timeInfos.entrySet()) {
                Integer int_key = entry_item.getKey();
                Integer int_value = entry_item.getValue();
                string += " " + int_key + ":" + int_value + ",";
            }
            string += ")";
            return string;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            frameId = popInt();
            timeInfos = popMap(Integer.class, Integer.class);
        }
    }

    /**
     * Request status for a signal stream: int64 streamId then int status.
     */
    public static class METHYSignalStreamReqStatus extends MediaBaseEvent {
        public long streamId;
        public int status;

        public METHYSignalStreamReqStatus() {
            mEvtType = evtType.MET_SIGNALSTREAM_REQ_STATUS;
        }

        @Override
        public String toString() {
            return "streamId: " + streamId + ", status = " + status;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            status = popInt();
        }
    }

    /**
     * Batch of signal-stream payloads: int64 streamId, int lossCnt, then a count followed by that
     * many byte blobs.
     */
    public static class METSignalStreamDatasRes extends MediaBaseEvent {
        public long streamId;
        public int lossCnt;
        /**
         * Created empty at construction and only appended to, so a second unmarshall on the same
         * object adds its blobs after those of the first.
         */
        public Vector<byte[]> signalStreamDatas = new Vector<>();

        public METSignalStreamDatasRes() {
            mEvtType = evtType.MET_SIGNAL_STREAM_DATAS;
        }

        @Override
        public String toString() {
            return "streamId: " + streamId + ", lossCnt: " + lossCnt + "signalStreamDatas size : " + signalStreamDatas.size();
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            lossCnt = popInt();
            // The count drives the loop: a count of 3 means exactly three popBytes32 calls follow,
            // and a count of zero or less reads no blobs.
            int count = popInt();
            for (int i = 0; i < count; i++) {
                signalStreamDatas.add(popBytes32());
            }
        }
    }

    /**
     * Play code-rate type for a stream: int64 streamId, then the strings url and data.
     */
    public static class MEPlayCodeRateType extends MediaBaseEvent {
        public long streamId;
        public String url;
        public String data;

        public MEPlayCodeRateType() {
            mEvtType = evtType.MET_PLAY_TYPE;
        }

        @Override
        public String toString() {
            return "streamId: " + streamId + ", url: " + url + ", data:" + data;
        }

        @Override
        public void unmarshall(byte[] buffer) {
            super.unmarshall(buffer);
            streamId = popInt64();
            url = popString16();
            data = popString16();
        }
    }

    /**
     * Same three-field layout as MEPlayCodeRateType (int64, string, string) under a different
     * event id.
     */
    public static class METSwitchingTypes extends MediaBaseEvent {
        public long streamId;
        public String url;
        public String data;

        public METSwitchingTypes() {
            mEvtType = evtType.MET_SWITCHING_TYPES;
        }

        @Override
        public String toString() {
            return "streamId: " + streamId + ", url: " + url + ", data:" + data;
        }

        @Override
        public void unmarshall(byte[] buffer) {
            super.unmarshall(buffer);
            streamId = popInt64();
            url = popString16();
            data = popString16();
        }
    }

    /**
     * Switching state for a stream: int64 streamId, string url, then ints state and errcode.
     */
    public static class METSwitchingState extends MediaBaseEvent {
        public long streamId;
        public String url;

        public METSwitchingState() {
            mEvtType = evtType.MET_SWITCHING_STATE;
        }

        public int state;
        public int errcode;

        @Override
        public String toString() {
            return "streamId: " + streamId + ", url: " + url + ", state:" + state + ",errcode :" + errcode;
        }

        @Override
        public void unmarshall(byte[] buffer) {
            super.unmarshall(buffer);
            streamId = popInt64();
            url = popString16();
            state = popInt();
            errcode = popInt();
        }
    }

    /**
     * Download types. streamId is declared last but popped first, followed by the strings url and
     * data.
     */
    public static class METDownloadTypes extends MediaBaseEvent {
        public METDownloadTypes() {
            mEvtType = evtType.MET_DOWNLOAD_TYPES;
        }

        public String url;
        public String data;
        public long streamId;

        @Override
        public String toString() {
            return "streamId: " + streamId + ", url: " + url + ", data:" + data;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            url = popString16();
            data = popString16();
        }
    }

    /**
     * Download progress: int64 streamId, then three strings, url, persent and path. The progress
     * value arrives as a string, not a number.
     */
    public static class METDownloadProgress extends MediaBaseEvent {
        public METDownloadProgress() {
            mEvtType = evtType.MET_DOWNLOAD_PROGRESS;
        }

        public String url;
        public String persent;
        public String path;
        public long streamId;

        @Override
        public String toString() {
            return "streamId: " + streamId + ", url: " + url + ", persent:" + persent + ",path :" + path;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            url = popString16();
            persent = popString16();
            path = popString16();
        }
    }

    /**
     * Render count for a stream: int64 streamId then int renderCount.
     */
    public static class METPlayerRenderInfo extends MediaBaseEvent {
        public METPlayerRenderInfo() {
            mEvtType = evtType.MET_PLAYER_RENDER_INFO;
        }

        public int renderCount;
        public long streamId;

        @Override
        public String toString() {
            return "streamId: " + streamId + ",renderCount :" + renderCount;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            renderCount = popInt();
        }
    }

    /**
     * Download state: int64 streamId, string url, then ints state and errCode.
     */
    public static class METDownloadState extends MediaBaseEvent {
        public METDownloadState() {
            mEvtType = evtType.MET_DOWNLOAD_STATE;
        }

        public String url;
        public int state;
        public long streamId;
        public int errCode;

        @Override
        public String toString() {
            return "streamId: " + streamId + ", url: " + url + ", state:" + state + ",errorCode :" + errCode;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            url = popString16();
            state = popInt();
            errCode = popInt();
        }
    }

    /**
     * Room membership change: int64 roomId, int64 streamId, bool isJoin, int listCount, then
     * listCount triples of int64 values, each triple becoming one RoomUserInfo.
     */
    public static class METRoomUserChange extends MediaBaseEvent {
        public METRoomUserChange() {
            mEvtType = evtType.MET_ROOM_USER_CHANGE;
        }

        public long roomId;
        public long streamId;
        public boolean isJoin;
        public int listCount;
        /**
         * Created empty at construction. unmarshall appends to it, so decoding again into the same
         * object adds more users.
         */
        public Vector<RoomUserInfo> roomUserList = new Vector<RoomUserInfo>();

        @Override
        public String toString() {
            return "roomId: " + roomId + ", streamId: " + streamId + " isJoin: " + isJoin + ", sessionIds: " + roomUserList;
        }

        @Override
        public void unmarshall(byte[] buffer) {
            super.unmarshall(buffer);
            roomId = popInt64();
            streamId = popInt64();
            isJoin = popBool();
            listCount = popInt();

            // Each pass pops three int64 values in the order session id, uid, stream id. A
            // listCount of 2 means six pops, and a count of zero or less adds no users.
            for (int i = 0; i < listCount; i++) {
                long sid = popInt64();
                long uid = popInt64();
                // This local streamId hides the field, so the event's own streamId keeps the value
                // popped before the loop.
                long streamId = popInt64();
                RoomUserInfo userInfo = new RoomUserInfo(sid, uid, streamId);
                roomUserList.add(userInfo);
            }
        }
    }

    /**
     * Holder for one room user. Its fields are public and writable, and the getters just return
     * them.
     */
    public static class RoomUserInfo {
        public RoomUserInfo(long sid, long uid, long streamId) {
            sessionId = sid;
            this.uid = uid;
            this.streamId = streamId;
        }

        public long getSessionId() {
            return this.sessionId;
        }

        public long getStreamId() {
            return this.streamId;
        }

        public long getUid() {
            return this.uid;
        }

        public long sessionId;
        public long uid;
        public long streamId;
    }

    /**
     * Mic removal in a room: four int64 ids (roomId, uid, sessionId, streamId), then a reason
     * string.
     */
    public static class METMpRemoveMic extends MediaBaseEvent {
        public METMpRemoveMic() {
            mEvtType = evtType.MET_MP_REMOVE_MIC;
        }

        public long roomId;
        public long uid;
        public long sessionId;
        public long streamId;
        public String reason = "";

        @Override
        public String toString() {
            return "roomId: " + roomId + ", uid: " + uid + ", sessionId:" + sessionId + ", streamId:" + streamId + ", reason:" + reason;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            roomId = popInt64();
            uid = popInt64();
            sessionId = popInt64();
            streamId = popInt64();
            reason = popString16();
        }
    }

    /**
     * Same layout as METMpRemoveMic, with the string stored in kickReason, which toString labels
     * as reason.
     */
    public static class METMpKickUser extends MediaBaseEvent {
        public METMpKickUser() {
            mEvtType = evtType.MET_MP_KICK_USER;
        }

        public long roomId;
        public long uid;
        public long sessionId;
        public long streamId;
        public String kickReason = "";

        @Override
        public String toString() {
            return "roomId: " + roomId + ", uid: " + uid + ", sessionId:" + sessionId + ", streamId:" + streamId + ", reason:" + kickReason;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            roomId = popInt64();
            uid = popInt64();
            sessionId = popInt64();
            streamId = popInt64();
            kickReason = popString16();
        }
    }

    /**
     * Publish status in a room: int64 roomId, int64 streamId, then ints status and type.
     */
    public static class METMpPublishStatus extends MediaBaseEvent {
        public METMpPublishStatus() {
            mEvtType = evtType.MET_MP_PUBLISH_STATUS;
        }

        public long roomId;
        public long streamId;
        public int status;
        public int type;

        @Override
        public String toString() {
            return "roomId: " + roomId + ", streamId: " + streamId + "status: " + status + ", type: " + type;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            roomId = popInt64();
            streamId = popInt64();
            status = popInt();
            type = popInt();
        }
    }

    /**
     * Publish ready in a room. roomId is popped before streamId even though streamId is declared
     * first, and the int type follows.
     */
    public static class METMpPublishReady extends MediaBaseEvent {
        public METMpPublishReady() {
            mEvtType = evtType.MET_MP_PUBLISH_READY;
        }

        public long streamId;
        public long roomId;
        public int type;

        @Override
        public String toString() {
            return "streamId: " + streamId + ", roomId: " + roomId + ", type:" + type;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            roomId = popInt64();
            streamId = popInt64();
            type = popInt();
        }
    }

    /**
     * Login status for a room stream: int64 roomId, int64 streamId, then ints status and
     * isConnectStatus.
     */
    public static class METLoginMpStatus extends MediaBaseEvent {
        public METLoginMpStatus() {
            mEvtType = evtType.MET_MP_LOGIN_STATUS;
        }

        public long roomId;
        public long streamId;
        public int status;
        public int isConnectStatus;

        @Override
        public String toString() {
            return "roomId: " + roomId + ", streamId: " + streamId + ", status: " + status + ", isConnectStatus: " + isConnectStatus;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            roomId = popInt64();
            streamId = popInt64();
            status = popInt();
            isConnectStatus = popInt();
        }
    }

    /**
     * Video decode failure: int64 streamId, then ints errorCode, codecId and isHardware, with
     * isHardware kept as an int flag.
     */
    public static class METVideoDecodeError extends MediaBaseEvent {
        public METVideoDecodeError() {
            mEvtType = evtType.MET_VIDEO_DECODE_ERROR;
        }

        public long streamId;
        public int errorCode;
        public int codecId;
        public int isHardware;

        @Override
        public String toString() {
            return "streamId: " + streamId + ", errorCode: " + errorCode + ", codecId: " + codecId + ", isHardware: " + isHardware;
        }

        @Override
        public void unmarshall(byte[] buffer) {
            super.unmarshall(buffer);
            streamId = popInt64();
            errorCode = popInt();
            codecId = popInt();
            isHardware = popInt();
        }
    }

    /**
     * Mixed volume for each user: int64 streamId, then a map from 64-bit user id to int volume.
     */
    public static class METMixAudioVolume extends MediaBaseEvent {
        public METMixAudioVolume() {
            mEvtType = evtType.MET_MIX_AUDIO_VOLUME;
        }

        public long streamId;
        /**
         * Has no initializer, so it is null until unmarshall stores the result of popMap.
         */
        public Map<Long, Integer> mpUidsVolume;

        @Override
        public String toString() {
            return "streamId: " + streamId + ", mpUidsVolume size: " + mpUidsVolume.size();
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            mpUidsVolume = popMap(Long.class, Integer.class);
        }
    }

    /**
     * Time sync pair with no stream id: two int64 values, localTime then serverTime.
     */
    public static class METHYStreamServerTimeSync extends MediaBaseEvent {
        public METHYStreamServerTimeSync() {
            mEvtType = evtType.MET_HYSTREAM_SERVERTIME_SYNC;
        }

        public long localTime;
        public long serverTime;

        @Override
        public String toString() {
            return "localTime: " + localTime + "serverTime: " + serverTime;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            localTime = popInt64();
            serverTime = popInt64();
        }
    }

    /**
     * Cloud stream task result: streamName read with popString32, ints version and resCode, then a
     * string-to-string map.
     */
    public static class METCloudStreamTaskRes extends MediaBaseEvent {
        public METCloudStreamTaskRes() {
            mEvtType = evtType.MET_CLOUDSTREAM_TASK_RES;
        }

        public String streamName;
        public int version;
        public int resCode;
        public Map<String, String> resJson;

        @Override
        public String toString() {
            return "streamName: " + streamName + ", version: " + version
                    + ", resCode: " + resCode + ", resJson size: " + resJson.size();
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamName = popString32();
            version = popInt();
            resCode = popInt();
            resJson = popMap(String.class, String.class);
        }
    }

    /**
     * Network evaluation for a stream: int64 streamId, bool isBad, then ints rtt and lossRate.
     */
    public static class METEvaluateNetworkStatus extends MediaBaseEvent {
        public METEvaluateNetworkStatus() {
            mEvtType = evtType.MET_ON_NETWORK_STATUS;
        }

        public long streamId;
        public boolean isBad;
        public int rtt;
        public int lossRate;

        @Override
        public String toString() {
            return "streamId: " + streamId + ", isBad: " + isBad + ", rtt: " + rtt + ", lossRate: " + lossRate;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            isBad = popBool();
            rtt = popInt();
            lossRate = popInt();
        }
    }

    /**
     * Stage timings for a stream: int64 streamId, then a map from int stage to int64 time.
     */
    public static class METHYPrivateVideoStageTime extends MediaBaseEvent {
        public METHYPrivateVideoStageTime() {
            mEvtType = evtType.MET_PRIVATE_VIDEO_STAGE_TIME;
        }

        public long streamId;
        public Map<Integer, Long> stageTimeMap = new HashMap<Integer, Long>();

        @Override
        public String toString() {
            return "streamId: " + streamId + ", mapSize: " + stageTimeMap.size();
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            stageTimeMap = popMap(Integer.class, Long.class);
        }
    }

    /**
     * Total delay for a stream: int64 streamId then int totalDelay. toString prints only the
     * stream id.
     */
    public static class METHYStreamTotalDelay extends MediaBaseEvent {
        public METHYStreamTotalDelay() {
            mEvtType = evtType.MET_HYSTREAM_TOTAL_DELAY;
        }

        public long streamId;
        public int totalDelay;

        @Override
        public String toString() {
            return "streamId: " + streamId;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            totalDelay = popInt();
        }
    }

    /**
     * Delay report in two counted sections. The first is a list of delay statistics, each a
     * Long-to-Long map plus a decode frame id and pts. The second is a list of frames, each a
     * frame id followed by its own counted node list.
     */
    public static class METHYStreamDelay extends MediaBaseEvent {
        public METHYStreamDelay() {
            mEvtType = evtType.MET_HYSTREAM_DELAY;
        }

        public long streamId;

        /**
         * Both lists start empty at construction and unmarshall only appends, so they keep growing
         * if the object is decoded again.
         */
        public List<HYStreamDelayStatics> notifys = new ArrayList<HYStreamDelayStatics>();
        public List<HYStreamFrameTsInfo> frameTsInfos = new ArrayList<HYStreamFrameTsInfo>();

        // Entries whose timestamp map is empty carry no node id / node type.
        private List<HYStreamNodeTsInfo> unmarshall_nodeTsInfos() {
            // Reads one counted node list for a frame. Entries with an empty map add nothing, so a
            // count1 of 2 with the first map empty returns a list of one element.
            List<HYStreamNodeTsInfo> outItems = new ArrayList<HYStreamNodeTsInfo>();
            int count1 = popInt();
            for (int i = 0; i < count1; ++i) {
                Map<Byte, Integer> mTsInfos = popMap(Byte.class, Integer.class);
                if (!mTsInfos.isEmpty()) {
                    // Node id and type are popped only after a non-empty map. The sender must omit
                    // them exactly when the map is empty, or every later read shifts.
                    long nodeId = popInt64();
                    short nodeType = popShort();
                    outItems.add(new HYStreamNodeTsInfo(mTsInfos, nodeId, nodeType));
                }
            }
            return outItems;
        }

        @Override
        public String toString() {
            return "streamId: " + streamId;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);

            streamId = popInt64();

            // First section: count1 entries, each a map popped before its two int64 values. With
            // count1 at 0 the loop is skipped and the second count is read next.
            int count1 = popInt();
            for (int i = 0; i < count1; ++i) {
                Map<Long, Long> item1 = popMap(Long.class, Long.class);
                long decodeFrameId1 = popInt64();
                long pts1 = popInt64();
                HYStreamDelayStatics tmp = new HYStreamDelayStatics(item1, decodeFrameId1, pts1);
                notifys.add(tmp);
            }

            // Second section: for each frame the id comes before the node list, and
            // unmarshall_nodeTsInfos pops that list's own count, so frames nest two counts deep.
            int count2 = popInt();
            for (int i = 0; i < count2; ++i) {
                long frameId = popInt64();
                List<HYStreamNodeTsInfo> tsInfos = unmarshall_nodeTsInfos();
                frameTsInfos.add(new HYStreamFrameTsInfo(tsInfos, frameId));
            }
        }
    }

    /**
     * Timestamps for one node in a frame: a Byte-keyed int map, plus the node id and type.
     */
    public static class HYStreamNodeTsInfo {
        public Map<Byte, Integer> mNodeTsInfos;
        public long nodeId;
        public short nodeType;

        /**
         * Takes a boxed Long and Short and unboxes them into the primitive fields, so both must be
         * non-null. The call in METHYStreamDelay passes primitives, which are boxed on the way in.
         */
        public HYStreamNodeTsInfo(Map<Byte, Integer> tsInfos, Long nodeId, Short nodeType) {
            this.mNodeTsInfos = tsInfos;
            this.nodeId = nodeId;
            this.nodeType = nodeType;
        }

        /**
         * Named timestamp points. The values are neither contiguous nor in ascending order (70
         * comes before 62). The largest is 126, so each fits in a signed byte, the same range as
         * the Byte keys of mNodeTsInfos.
         */
        public static class TSID {
            public final static int TSID_SIG_CAP = 0;
            public final static int TSID_SIG_SEND = 1;
            public final static int TSID_SIG_SERVER = 2;
            public final static int TSID_SIG_RECV = 3;
            public final static int TSID_SIG_PLAY = 4;
            public final static int TSID_STREAM_CAP = 5;
            public final static int TSID_STREAM_SEND = 6;
            public final static int TSID_STREAM_SERVER = 7;
            public final static int TSID_STREAM_RECV = 8;
            public final static int TSID_STREAM_RENDER = 9;
            public final static int TSID_STREAM_SERVER_SEND = 10;
            public final static int TSID_STREAM_BEFOREPUSH = 11;
            public final static int TSID_STREAM_PULLCALLBACK = 12;
            public final static int TSID_STREAM_DECODE = 13;
            public final static int TSID_STREAM_SEND_TO_VP_LOCAL = 14;
            public final static int TSID_STREAM_RECV_FROM_VP_LOCAL = 15;
            public final static int TSID_STREAM_ADD_VIDEO_PACKET = 16;
            public final static int TSID_SIG_CAP_LOCAL = 17;
            public final static int TSID_STREAM_RENDER_LOCAL = 18;
            public final static int TSID_STREAM_REAL_TO_DECODE = 70;
            public final static int TSID_STREAM_TO_DECODE = 62;
            public final static int TSID_PIPELINE_HY_RECV = 110;
            public final static int TSID_PIPELINE_RECV = 111;
            public final static int TSID_PIPELINE_DECODE_PRE = 112;
            public final static int TSID_PIPELINE_DECODE_POST = 113;
            public final static int TSID_PIPELINE_FLOW_IN = 114;
            public final static int TSID_PIPELINE_FLOW_FILL = 115;
            public final static int TSID_PIPELINE_FLOW_FILL2 = 116;
            public final static int TSID_PIPELINE_FLOW_PULL = 117;
            public final static int TSID_PIPELINE_FLOW_ACKED = 118;
            public final static int TSID_PIPELINE_FLOW_POP = 119;
            public final static int TSID_PIPELINE_FLOW_COPY = 120;
            public final static int TSID_PIPELINE_FLOW_COPY2 = 121;
            public final static int TSID_PIPELINE_FLOW_OUT = 122;
            public final static int TSID_PIPELINE_ENCODE_PRE = 123;
            public final static int TSID_PIPELINE_ENCODE_POST = 124;
            public final static int TSID_PIPELINE_SEND_PRE = 125;
            public final static int TSID_PIPELINE_SEND_POST = 126;
            public final static int TSID_AI_BEAUTY_SERVER_RECV = 100;
            public final static int TSID_AI_BEAUTY_SERVER_SEND = 101;
        }
    }

    /**
     * Pairs a frame id with the node list read for it. The list is stored as given, not copied.
     */
    public static class HYStreamFrameTsInfo {
        public List<HYStreamNodeTsInfo> nodeTsInfos;
        public long mFrameId;

        public HYStreamFrameTsInfo(List<HYStreamNodeTsInfo> nodeTsInfos, long frameId) {
            this.nodeTsInfos = nodeTsInfos;
            this.mFrameId = frameId;
        }
    }

    /**
     * One delay sample: a Long-to-Long map, plus the decode frame id and pts it belongs to.
     */
    public static class HYStreamDelayStatics {
        public Map<Long, Long> mHyStreamDelayMap;
        public long mDecodeFrameId;
        public long mPts;

        public HYStreamDelayStatics(Map<Long, Long> delayMap, long decodeFrameId, long pts) {
            this.mHyStreamDelayMap = delayMap;
            this.mDecodeFrameId = decodeFrameId;
            this.mPts = pts;
        }

        /**
         * Named delay kinds. 301 and 302 are too large for a byte but fit in an int or long.
         */
        public static class DelayType {
            public final static int TSID_CLOUDGAME_CLIENT_IN_SDK_DELAY = 301;
            public final static int TSID_CLOUDGAME_CLIENT_DECODE_DELAY = 302;
        }
    }

    /**
     * Cloud mix result: int resCode, then streamName read with popString32.
     */
    public static class METCloudMixRes extends MediaBaseEvent {
        public METCloudMixRes() {
            mEvtType = evtType.MET_CLOUD_MIX_RES;
        }

        public int resCode;
        public String streamName;

        @Override
        public String toString() {
            return "resCode: " + resCode + " streamName: " + streamName;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            resCode = popInt();
            streamName = popString32();
        }
    }

    /**
     * Video stage marker: int videoStage, int64 timestamp, then int64 streamId.
     */
    public static class METVideoStageTime extends MediaBaseEvent {

        public METVideoStageTime() {
            mEvtType = evtType.MET_VIDEO_STAGE_TIME;
        }

        public int videoStage;
        public long timestamp;
        public long streamId;

        @Override
        public String toString() {
            return "videoStage: " + videoStage + " timestamp: " + timestamp + " steamId:" + streamId;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            videoStage = popInt();
            timestamp = popInt64();
            streamId = popInt64();
        }
    }

    /**
     * Dynamic configuration as a string-to-string map and nothing else. toString prints only the
     * entry count.
     */
    public static class METNotifyDynConfig extends MediaBaseEvent {
        public METNotifyDynConfig() {
            mEvtType = evtType.MET_NOTIFY_DYN_CONFIG;
        }

        /**
         * Starts empty, and unmarshall replaces it with the map popMap returns rather than filling
         * it.
         */
        public Map<String, String> configMap = new HashMap<String, String>();

        @Override
        public String toString() {
            return "configMap: " + configMap.size();
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            configMap = popMap(String.class, String.class);
        }
    }

    /**
     * Login verification result as a single int.
     */
    public static class METLoginVerify extends MediaBaseEvent {
        public METLoginVerify() {
            mEvtType = evtType.MET_LOGIN_VERIFY_STATUS;
        }

        public int resCode;

        @Override
        public String toString() {
            return "resCode: " + resCode;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            resCode = popInt();
        }
    }

    /**
     * Cache time of a VOD player: int time, raw url bytes from popBytes, then int64 streamId.
     */
    public static class METPlayerCacheRomTime extends MediaBaseEvent {
        /**
         * Kept as the raw bytes from popBytes, not decoded to a String.
         */
        public byte[] url;
        public int time = 0;
        public long streamId = 0;

        public METPlayerCacheRomTime() {
            mEvtType = evtType.MET_VOD_PLAYER_CACHE_ROM_TIME;
        }

        @Override
        public String toString() {
            return "url: " + url + " time: " + time + " streamId: " + streamId;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            time = popInt();
            url = popBytes();
            streamId = popInt64();
        }
    }

    /**
     * Rotation angle: int angle, url bytes, then int64 streamId, the same shape as
     * METPlayerCacheRomTime.
     */
    public static class METPlayerVideoRotateAngle extends MediaBaseEvent {
        public byte[] url;
        public int angle = 0;
        public long streamId = 0;

        public METPlayerVideoRotateAngle() {
            mEvtType = evtType.MET_VOD_PLAYER_VIDEO_ROTATE_ANGLE;
        }

        @Override
        public String toString() {
            return "url: " + url + " angle: " + angle + " streamId: " + streamId;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            angle = popInt();
            url = popBytes();
            streamId = popInt64();
        }
    }

    /**
     * Player error: url bytes first, then ints errorCode and statusCode, then int64 streamId.
     */
    public static class METPlayerError extends MediaBaseEvent {
        public byte[] url;
        public int errorCode = 0;
        public int statusCode = 0;
        public long streamId = 0;

        public METPlayerError() {
            mEvtType = evtType.MET_VOD_PLAYER_ERROR;
        }

        @Override
        public String toString() {
            return "url: " + url + " errorCode: " + errorCode + " statusCode: " + statusCode + " streamId: " + streamId;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            url = popBytes();
            errorCode = popInt();
            statusCode = popInt();
            streamId = popInt64();
        }
    }

    /**
     * Video stream status of a player: url bytes, int status, then three int64 values, uid,
     * groupId and streamId.
     */
    public static class METPlayerVideoStreamStatus extends MediaBaseEvent {
        public byte[] url;
        public int status = 0;
        public long uid = 0;
        public long groupId = 0;
        public long streamId = 0;

        public METPlayerVideoStreamStatus() {
            mEvtType = evtType.MET_VOD_PLAYER_VIDEO_STREAM_STATUS;
        }

        @Override
        public String toString() {
            return "url: " + url + " status: " + status + " uid: " + uid +
                    " groupId: " + groupId + " streamId: " + streamId;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            url = popBytes();
            status = popInt();
            uid = popInt64();
            groupId = popInt64();
            streamId = popInt64();
        }
    }

    /**
     * Audio stream status of a player: int status, int64 uid, int64 streamId. Unlike the video
     * version it carries no url.
     */
    public static class METPlayerAudioStreamStatus extends MediaBaseEvent {
        public int status;
        public long uid;
        public long streamId;

        public METPlayerAudioStreamStatus() {
            mEvtType = evtType.MET_VOD_PLAYER_AUDIO_STREAM_STATUS;
        }

        @Override
        public String toString() {
            return "uid: " + uid + " streamId: " + streamId + " status: " + status;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            status = popInt();
            uid = popInt64();
            streamId = popInt64();
        }
    }

    /**
     * Video size: url bytes, ints width and height, then int64 streamId, which is declared second
     * but popped last.
     */
    public static class METPlayerVideoSize extends MediaBaseEvent {
        public byte[] url;
        public long streamId = 0;
        public int width = 0;
        public int height = 0;

        public METPlayerVideoSize() {
            mEvtType = evtType.MET_VOD_PLAYER_VIDEO_SIZE;
        }

        @Override
        public String toString() {
            return "streamId: " + streamId + " url: " + url + " width: " + width + " height: " + height;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            url = popBytes();
            width = popInt();
            height = popInt();
            streamId = popInt64();
        }
    }

    /**
     * Cache time change: url bytes, int cacheTime, then int64 streamId.
     */
    public static class METPlayerCacheTimeChange extends MediaBaseEvent {
        public byte[] url;
        public long streamId = 0;
        public int cacheTime = 0;

        public METPlayerCacheTimeChange() {
            mEvtType = evtType.MET_VOD_PLAYER_CACHE_TIME_CHANGE;
        }

        @Override
        public String toString() {
            return "url: " + url + " cacheTime: " + cacheTime + " streamId: " + streamId;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            url = popBytes();
            cacheTime = popInt();
            streamId = popInt64();
        }
    }

    /**
     * Domain change for VOD-live playback: int seektime then int64 streamId.
     */
    public static class METPlayerVodliveDomainChange extends MediaBaseEvent {
        public long streamId = 0;
        public int seektime = 0;

        public METPlayerVodliveDomainChange() {
            mEvtType = evtType.MET_VOD_PLAYER_VODLIVE_DOMAIN_CHANGE;
        }

        @Override
        public String toString() {
            return " seektime: " + seektime + " streamId: " + streamId;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            seektime = popInt();
            streamId = popInt64();
        }
    }

    /**
     * Request to refresh the m3u8 URL: int duration then int64 streamId.
     */
    public static class METPlayerNeedUpdateM3U8Url extends MediaBaseEvent {
        public long streamId = 0;
        public int duration = 0;

        public METPlayerNeedUpdateM3U8Url() {
            mEvtType = evtType.MET_VOD_PLAYER_NEED_UPDATE_M3U8_URL;
        }

        @Override
        public String toString() {
            return " duration: " + duration + " streamId: " + streamId;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            duration = popInt();
            streamId = popInt64();
        }
    }

    /**
     * Played time change: url bytes, int playedTime, then int64 streamId.
     */
    public static class METPlayerPlayTimeChange extends MediaBaseEvent {
        public byte[] url;
        public long streamId = 0;
        public int playedTime = 0;

        public METPlayerPlayTimeChange() {
            mEvtType = evtType.MET_VOD_PLAYER_PLAYED_TIME_CHANGE;
        }

        @Override
        public String toString() {
            return "url: " + url + " playedTime: " + playedTime + " streamId: " + streamId;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            url = popBytes();
            playedTime = popInt();
            streamId = popInt64();
        }
    }

    /**
     * Total time of the media: url bytes, int totalTime, then int64 streamId.
     */
    public static class METPlayerTotalTime extends MediaBaseEvent {
        public byte[] url;
        public int totalTime = 0;
        public long streamId = 0;

        public METPlayerTotalTime() {
            mEvtType = evtType.MET_VOD_PLAYER_TOTAL_TIME;
        }

        @Override
        public String toString() {
            return "url: " + url + " totalTime: " + totalTime + " streamId: " + streamId;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            url = popBytes();
            totalTime = popInt();
            streamId = popInt64();
        }
    }

    /**
     * Seek completion: int64 streamId, bool isComplete, int seekToTime. toString leaves isComplete
     * out.
     */
    public static class METPlayerSeekSeekComplete extends MediaBaseEvent {
        public long streamId;
        public boolean isComplete;
        public int seekToTime;

        public METPlayerSeekSeekComplete() {
            mEvtType = evtType.MET_VOD_PLAYER_SEEK_COMPLETE;
        }

        @Override
        public String toString() {
            return "streamId: " + streamId + " seekToTime " + seekToTime;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            isComplete = popBool();
            seekToTime = popInt();
        }
    }

    /**
     * File list of a VOD player: int64 streamId, a count, then that many entries of path bytes and
     * three ints.
     */
    public static class METPlayerFilelistInfo extends MediaBaseEvent {
        public long streamId;
        /**
         * Starts empty and is only appended to, so decoding twice into one object doubles the
         * list.
         */
        public List<HYVodFilelistInfo> notifys = new ArrayList<HYVodFilelistInfo>();

        public METPlayerFilelistInfo() {
            mEvtType = evtType.MET_VOD_PLAYER_FILE_LIST_INFO;
        }

        @Override
        public String toString() {
            return "streamId: " + streamId;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            int count = popInt();
            // Each entry pops path bytes, playTime, width and height in that order, so a count of
            // 2 means eight pops after the count.
            for (int i = 0; i < count; i++) {
                byte[] filePath = popBytes();
                int playTime = popInt();
                int width = popInt();
                int height = popInt();
                HYVodFilelistInfo filelistInfo = new HYVodFilelistInfo(filePath, playTime, width, height);
                notifys.add(filelistInfo);
            }
        }
    }

    /**
     * One file-list entry. The path stays as the raw bytes popped.
     */
    public static class HYVodFilelistInfo {
        public byte[] mFilePath;
        public int mPlayTime = 0;
        public int mWidth = 0;
        public int mHeight = 0;

        public HYVodFilelistInfo(byte[] filePath, int playTime, int width, int height) {
            this.mFilePath = filePath;
            this.mPlayTime = playTime;
            this.mWidth = width;
            this.mHeight = height;
        }
    }

    /**
     * Decoded audio from a VOD player: int64 streamId, ints sampleRate, channels and
     * bitPerSamples, then the samples read with popBytes rather than the popBytes32 used by
     * METDecodedAudioData.
     */
    public static class METPlayerDecodedAudioData extends MediaBaseEvent {
        public METPlayerDecodedAudioData() {
            mEvtType = evtType.MET_VOD_PLAYER_DECODED_AUDIO_DATA;
        }

        public int sampleRate;
        public int channels;
        public int bitPerSamples;
        public byte[] data;
        public long streamId;

        @Override
        public String toString() {
            // Reports data.length instead of the samples themselves.
            return "HYDecodedVideoData{" +
                    "streamId=" + streamId +
                    ", sampleRate=" + sampleRate +
                    ", channels=" + channels +
                    ", bitPerSamples=" + bitPerSamples +
                    ", dataSize=" + data.length +
                    '}';
        }

        @Override
        public void unmarshall(byte[] buffer) {
            super.unmarshall(buffer);

            streamId = popInt64();

            sampleRate = popInt();
            channels = popInt();
            bitPerSamples = popInt();

            data = popBytes();
        }
    }

    /**
     * Decoded video from a VOD player: int64 streamId, width, height, the plane count, that many
     * strides, that many offsets, int pts, then the pixels read with popBytes32.
     */
    public static class METPlayerDecodedVideoData extends MediaBaseEvent {
        public METPlayerDecodedVideoData() {
            mEvtType = evtType.MET_VOD_PLAYER_DECODED_VIDEO_DATA;
        }

        public int width;
        public int height;

        public int[] strides;
        public int[] offsets;
        public int arraySize;

        public int pts;
        public byte[] data;
        public long streamId;

        @Override
        public String toString() {
            return "HYDecodedVideoData{" +
                    "width=" + width +
                    ", height=" + height +
                    ", arraySize=" + arraySize +
                    ", strides=" + Arrays.toString(strides) +
                    ", offsets=" + Arrays.toString(offsets) +
                    ", pts=" + pts +
                    ", dataLength=" + data.length +
                    '}';
        }

        @Override
        public void unmarshall(byte[] buffer) {
            super.unmarshall(buffer);
            streamId = popInt64();

            width = popInt();
            height = popInt();
            // arraySize sizes both arrays, so the two loops pop 2 × arraySize ints. For 3 planes
            // that is three strides and then three offsets, not interleaved pairs.
            arraySize = popInt();

            // A negative arraySize makes these allocations throw NegativeArraySizeException before
            // any further pop.
            strides = new int[arraySize];
            offsets = new int[arraySize];
            for (int i = 0; i < arraySize; i++) {
                strides[i] = popInt();
            }
            for (int i = 0; i < arraySize; i++) {
                offsets[i] = popInt();
            }

            pts = popInt();

            data = popBytes32();
        }
    }

    /**
     * Buffering progress: url bytes, int persent, then int64 streamId.
     */
    public static class METPlayerBufferChange extends MediaBaseEvent {
        public byte[] url;
        public int persent = 0;
        public long streamId = 0;

        public METPlayerBufferChange() {
            mEvtType = evtType.MET_VOD_PLAYER_BUFFERING_CHANGE;
        }

        @Override
        public String toString() {
            return "url: " + url + " percent: " + persent + " streamId: " + streamId;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            url = popBytes();
            persent = popInt();
            streamId = popInt64();
        }
    }

    /**
     * Player state change: url bytes, ints state and errorCode, then int64 streamId last.
     */
    public static class METPlayerStateChange extends MediaBaseEvent {
        public byte[] url;
        public long streamId = 0;
        public int state = 0;
        public int errorCode = 0;

        public METPlayerStateChange() {
            mEvtType = evtType.MET_VOD_PLAYER_STATE_CHANGE;
        }

        @Override
        public String toString() {
            return "streamId: " + streamId + " url: " + url + " state: " + state + " errorCode: " + errorCode;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            url = popBytes();
            state = popInt();
            errorCode = popInt();
            streamId = popInt64();
        }
    }

    /**
     * Encoder timing statistics: int64 streamId, then three separately counted lists of int64
     * values for pts, start stamps and end stamps.
     */
    public static class METEncodedVideoStatistic extends MediaBaseEvent {
        public long streamId;
        /**
         * Each list has its own count, so nothing forces the three to the same length. Index i in
         * one list need not have a partner in another.
         */
        public List<Long> pts = new ArrayList<>();
        public List<Long> startTimeStamp = new ArrayList<>();
        public List<Long> endTimeStamp = new ArrayList<>();

        public METEncodedVideoStatistic() {
            mEvtType = evtType.MET_ENCODED_VIDEO_STATISTIC;
        }

        @Override
        public String toString() {
            return "METEncodedVideoStatistic{, streamId=" + streamId + "}";
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            // Each list's count is popped just before its values. Counts of 2, 2 and 2 mean 1 + 2
            // + 1 + 2 + 1 + 2 pops after the stream id.
            int ptsCount = popInt();
            for (int i = 0; i < ptsCount; i++) {
                pts.add(popInt64());
            }
            int startCount = popInt();
            for (int i = 0; i < startCount; i++) {
                startTimeStamp.add(popInt64());
            }
            int endCount = popInt();
            for (int i = 0; i < endCount; i++) {
                endTimeStamp.add(popInt64());
            }
        }
    }

    /**
     * Encoder error: int64 streamId then int errorCode.
     */
    public static class METEncodedVideoError extends MediaBaseEvent {
        public int errorCode;
        public long streamId;

        public METEncodedVideoError() {
            mEvtType = evtType.MET_ENCODED_VIDEO_ERROR;
        }

        @Override
        public String toString() {
            return "METEncodedVideoError{, streamId=" + streamId + ", errorCode=" + errorCode + "}";
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            errorCode = popInt();
        }
    }

    /**
     * Encoded audio frame: int64 pts, int encodeType, int64 streamId, then the frame bytes read
     * with popBytes32.
     */
    public static class METEncodedAudioData extends MediaBaseEvent {
        public byte[] data;
        public int encodeType;
        public long pts;
        public long streamId;

        public METEncodedAudioData() {
            mEvtType = evtType.MET_ENCODED_AUDIO_DATA;
        }

        @Override
        public String toString() {
            return "METEncodedAudioData{encodeType=" + encodeType + ", pts=" + pts + ", streamId=" + streamId + ", dataLength=" + data.length + "}";
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            pts = popInt64();
            encodeType = popInt();
            streamId = popInt64();
            data = popBytes32();
        }
    }

    /**
     * Encoded video frame: int frameType, int64 pts, int64 dts, int encodeType, int64 streamId,
     * then the frame bytes.
     */
    public static class METEncodedVideoData extends MediaBaseEvent {
        public METEncodedVideoData() {
            mEvtType = evtType.MET_ENCODED_VIDEO_DATA;
        }

        public int frameType;
        public int encodeType;
        public long pts;
        public long dts;
        public long streamId;
        public byte[] data;

        @Override
        public String toString() {
            return "METEncodedVideoData{frameType=" + frameType + ", pts=" + pts + ", dts=" + dts + ", encodeType=" + encodeType + ", streamId=" + streamId + ", dataLength" + data.length + "}";
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            frameType = popInt();
            pts = popInt64();
            dts = popInt64();
            encodeType = popInt();
            streamId = popInt64();
            data = popBytes32();
        }
    }

    /**
     * Decoded audio: ints sampleRate, channels and bitsPerSample, then the sample bytes, with
     * int64 streamId popped after the data rather than before it.
     */
    public static class METDecodedAudioData extends MediaBaseEvent {
        public int sampleRate;
        public int channels;
        public int bitsPerSample;
        public byte[] data;
        public long streamId;

        public METDecodedAudioData() {
            mEvtType = evtType.MET_DECODED_AUDIO_DATA;
        }

        @Override
        public String toString() {
            return "sr = " + sampleRate + ", channels = " + channels + ", bps = " + bitsPerSample + ", len = " + data.length + "streamId = " + streamId;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            sampleRate = popInt();
            channels = popInt();
            bitsPerSample = popInt();
            data = popBytes32();
            streamId = popInt64();
        }
    }

    /**
     * Decoded video frame with planes, SEI payloads and a delay trace. It pops width, height,
     * groupId, streamId, the plane count with strides and offsets, the pixel bytes, the decode
     * frame id, pts, the SEI list, dts, dtsGapSum, then the delay node collection.
     */
    public static class METDecodedVideoData extends MediaBaseEvent {
        public METDecodedVideoData() {
            mEvtType = evtType.MET_DECODED_VIDEO_DATA;
            // The SEI vector is created here, not where it is declared. unmarshall appends to it,
            // so vSei.size() is 0 on a fresh object.
            vSei = new Vector<OneVideoSei>();
        }

        @Override
        public String toString() {
            // Prints sizes for data, vSei and the delay list rather than their contents, and
            // substitutes 0 when nodeDelayInfos is null.
            String tostring = "width: " + width + " " + "height: " + height + " " + "groupId: " + groupId + " " + "streamId: " + streamId + " " + "length: " + data.length + "decodeFrameId:" + decodeFrameId + "vSeiSize" + vSei.size() + "dts: " + dts + " dtsGapSum: " + dtsGapSum + " nodeDelayInfos.size: " + ((null == nodeDelayInfos) ? 0 : nodeDelayInfos.size());
            return tostring;
        }

        public int width;
        public int height;
        public long groupId;
        public long streamId;

        public int[] strides;
        public int[] offsets;
        public int arraySize;

        public byte[] data;

        public long decodeFrameId;
        public int pts;
        public Vector<OneVideoSei> vSei;
        public int dts = 0;
        public int dtsGapSum = 0;
        public List<HYConstant.HYVDelayNodeInfo> nodeDelayInfos;

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            width = popInt();
            height = popInt();
            groupId = popInt64();
            streamId = popInt64();
            arraySize = popInt();

            // Same plane layout as METPlayerDecodedVideoData: all strides first, then all offsets,
            // 2 × arraySize ints in total.
            strides = new int[arraySize];
            offsets = new int[arraySize];
            for (int i = 0; i < arraySize; i++) {
                strides[i] = popInt();
            }
            for (int i = 0; i < arraySize; i++) {
                offsets[i] = popInt();
            }
            data = popBytes32();

            decodeFrameId = popInt64();
            pts = popInt();

            // Counted SEI list. Each entry pops an int type and then its bytes, so 2 entries cost
            // four pops.
            int vSeiSize = popInt();
            for (int i = 0; i < vSeiSize; i++) {
                OneVideoSei oneSei = new OneVideoSei();
                oneSei.type = popInt();
                oneSei.sei = popBytes32();
                vSei.add(oneSei);
            }
            dts = popInt();
            dtsGapSum = popInt();
            ArrayList<HYVDelayNodeInfoMarshall> marshalItems = (ArrayList<HYVDelayNodeInfoMarshall>) popCollection(ArrayList.class, HYVDelayNodeInfoMarshall.class);
            // Both a null and an empty collection leave nodeDelayInfos null here.
            // METNotifyDelaySeiDataInfo instead makes an empty list for the empty case.
            if (marshalItems != null && !marshalItems.isEmpty()) {
                nodeDelayInfos = new ArrayList<HYConstant.HYVDelayNodeInfo>();
                for (HYVDelayNodeInfoMarshall infoItem1 : marshalItems) {
                    HYConstant.HYVDelayNodeInfo hyLiveRoundTripinfo = new HYConstant.HYVDelayNodeInfo();
                    hyLiveRoundTripinfo.type = (HYConstant.HYVDelayNodeType.fromValue(infoItem1.nodeType));
                    // Points are copied one by one into HYConstant types, and tsInfos is created
                    // only on the first point, so a node without points keeps a null list.
                    for (HYVDelayPointTSInfoMarshall item1 : infoItem1.tsInfos) {
                        if (hyLiveRoundTripinfo.tsInfos == null) {
                            hyLiveRoundTripinfo.tsInfos = new ArrayList<HYConstant.HYVDelayPointTSInfo>();
                        }
                        HYConstant.HYVDelayPointTSInfo livePointInfoItem = new HYConstant.HYVDelayPointTSInfo();
                        livePointInfoItem.type = (item1.type);
                        livePointInfoItem.ts = (item1.ts);
                        hyLiveRoundTripinfo.tsInfos.add(livePointInfoItem);
                    }
                    nodeDelayInfos.add(hyLiveRoundTripinfo);
                }
            }
        }
    }

    /**
     * Marshal-side node used as the element type for popCollection. It reads an int nodeType, then
     * a nested collection of points, from a ByteBuffer rather than a byte array.
     */
    public static class HYVDelayNodeInfoMarshall extends HPMarshaller {
        public int nodeType = 0;
        public List<HYVDelayPointTSInfoMarshall> tsInfos = null;

        @Override
        public void unmarshall(ByteBuffer buf) {
            super.unmarshall(buf);
            nodeType = popInt();
            // The nested collection is popped after nodeType and cast to ArrayList without a
            // check, like the outer collection in the events that use this class.
            tsInfos = (ArrayList<HYVDelayPointTSInfoMarshall>) popCollection(ArrayList.class, HYVDelayPointTSInfoMarshall.class);
        }
    }

    /**
     * One marshalled point: int type then int64 ts. The events above copy it field for field into
     * HYConstant.HYVDelayPointTSInfo.
     */
    public static class HYVDelayPointTSInfoMarshall extends HPMarshaller {
        public int type = 0;
        public long ts = 0;

        @Override
        public void unmarshall(ByteBuffer buf) {
            super.unmarshall(buf);
            type = popInt();
            ts = popInt64();
        }
    }

    /**
     * One SEI entry of a decoded frame: an int type and its raw bytes.
     */
    public static class OneVideoSei {
        public int type;
        public byte[] sei;

        @Override
        public String toString() {
            return "OneVideoSei{" +
                    "type=" + type +
                    ", sei=" + sei +
                    '}';
        }
    }

    /**
     * Request for a key frame on a stream. The payload is just the int64 streamId.
     */
    public static class METVideoRequireAnIFrame extends MediaBaseEvent {
        public long streamId;

        public METVideoRequireAnIFrame() {
            mEvtType = evtType.MET_VIDEO_REQUIRE_AN_IFRAME;
        }

        @Override
        public String toString() {
            return "VideoRequireAnIFrame streamId: " + streamId;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
        }
    }

    /**
     * Result of setting the VP list: ints status and type, int64 userGroupId and streamId, then
     * streamName read with popString32.
     */
    public static class METSetVpListResult extends MediaBaseEvent {
        public METSetVpListResult() {
            mEvtType = evtType.MET_SETVPLIST_RESULT;
        }

        public String streamName;
        public int status = 0;
        public int type = 0;
        public long userGroupId = 0;
        public long streamId = 0;

        @Override
        public String toString() {
            return "status: " + status + " type: " + type + " userGroupId: " + userGroupId + " streamId: " + streamId + " streamName: " + streamName;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            status = popInt();
            type = popInt();
            userGroupId = popInt64();
            streamId = popInt64();
            streamName = popString32();
        }
    }

    /**
     * P2P link status: int appId, int logined, int ip, then a short port.
     */
    public static class METP2PLinkStatus extends MediaBaseEvent {
        public int appId = 0;
        /**
         * Starts at MET_CONNECT (0) and is overwritten by the popped int.
         */
        public int logined = MET_CONNECT;
        public int ip = 0;
        public short port = 0;

        public METP2PLinkStatus() {
            mEvtType = evtType.MET_P2P_LINK_STATUS;
        }

        @Override
        public String toString() {
            // Casting the short port to int keeps its sign, so a value popped as 0xFFFF prints as
            // -1, and any value above 32767 appears negative.
            return "appId: " + appId + " logined: " + logined + " ip: " + ip + " port: " + (int) port;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            appId = popInt();
            logined = popInt();
            ip = popInt();
            port = popShort();
        }
    }

    /**
     * Send abnormality report: int type, int64 uid, int64 sid, ints lineId and tranVersion, a
     * Byte-to-int map, a Byte-to-string map, then int64 streamID.
     */
    public static class METSenAbnormality extends MediaBaseEvent {
        public int type;
        public long uid;
        public long sid;
        public int lineId;
        public int tranVersion;
        public Map<Byte, Integer> mapSenseAbnormality = new HashMap<Byte, Integer>();
        public Map<Byte, String> mapAdditional = new HashMap<Byte, String>();
        public long streamID;

        public METSenAbnormality() {
            mEvtType = evtType.MET_VIDEO_SEND_ABNORMALITY;
        }

        @Override
        public String toString() {
            // Appends the int-map pairs as key:value, then the string-map pairs with the value in
            // double quotes, such as 3:"abc", and ends with the stream id.
            String str = "type:" + type + ",uid: " + uid + ",sid = " + sid + ",lineId=" + lineId + ",tranVersion =" + tranVersion;

            for (Map.Entry<Byte, Integer> entry_item : mapSenseAbnormality.entrySet()) {
                Byte byte_key = entry_item.getKey();
                Integer int_value = entry_item.getValue();
                str += " " + byte_key + ":" + int_value + ",";
            }

            for (Map.Entry<Byte, String> entry_item : mapAdditional.entrySet()) {
                Byte byte_key = entry_item.getKey();
                String string_value = entry_item.getValue();
                str += " " + byte_key + ":\"" + string_value + "\",";
            }

            str += "streamID: " + streamID;
            return str;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            type = popInt();
            uid = popInt64();
            sid = popInt64();
            lineId = popInt();
            tranVersion = popInt();
            mapSenseAbnormality = popMap(Byte.class, Integer.class);
            mapAdditional = popMap(Byte.class, String.class);
            streamID = popInt64();
        }
    }

    /**
     * Video codec type for a user: int type then int64 uid.
     */
    public static class METVideoCodeType extends MediaBaseEvent {
        public int type;
        public long uid;

        public METVideoCodeType() {
            mEvtType = evtType.MET_VIDEO_CODE_TYPE;
        }

        @Override
        public String toString() {
            return "type:" + type + ",uid: " + uid;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            type = popInt();
            uid = popInt64();
        }
    }

    /**
     * No available VP: int appId, int64 uid, int64 sid, int vpType. appId is popped first although
     * it is declared third.
     */
    public static class METNoVPEvent extends MediaBaseEvent {

        public long uid;
        public long sid;
        public int appId;
        public int vpType;

        public METNoVPEvent() {
            mEvtType = evtType.MET_NO_AVAILABLE_VP;
        }

        @Override
        public String toString() {
            return "no available vp, appId:" + appId + " uid: " + uid + " sid: " + sid + " vpType : " + vpType;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            appId = popInt();
            uid = popInt64();
            sid = popInt64();
            vpType = popInt();
        }
    }

    /**
     * Result of a USB OTG audio reconnect as a single int.
     */
    public static class METAudioUsbOtgReconnectResult extends MediaBaseEvent {

        public int result = 0;

        public METAudioUsbOtgReconnectResult() {
            mEvtType = evtType.MET_AUDIO_OTG_USB_RECONNECT_RESULT;
        }

        @Override
        public String toString() {
            return "result: " + result;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            result = popInt();
        }
    }

    /**
     * USB OTG plug state as an int flag. It has the same shape as the Bluetooth and headset plug
     * events, and only mEvtType tells them apart.
     */
    public static class METAudioUsbOtgPlug extends MediaBaseEvent {

        public int isPlugin = 0;

        public METAudioUsbOtgPlug() {
            mEvtType = evtType.MET_AUDIO_OTG_USB_PLUG;
        }

        @Override
        public String toString() {
            return "plugin: " + isPlugin;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            isPlugin = popInt();
        }
    }

    /**
     * Bluetooth plug state as a single int.
     */
    public static class METAudioBluetoothPlug extends MediaBaseEvent {

        public int isPlugin = 0;

        public METAudioBluetoothPlug() {
            mEvtType = evtType.MET_AUDIO_BLUETOOTH_PLUG;
        }

        @Override
        public String toString() {
            return "plugin: " + isPlugin;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            isPlugin = popInt();
        }
    }

    /**
     * Headset plug state as a single int.
     */
    public static class METAudioHeadsetPlug extends MediaBaseEvent {

        public int isPlugin = 0;

        public METAudioHeadsetPlug() {
            mEvtType = evtType.MET_AUDIO_HEADSET_PLUG;
        }

        @Override
        public String toString() {
            return "plugin: " + isPlugin;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            isPlugin = popInt();
        }
    }

    /**
     * Loopback record error as a single int errorType.
     */
    public static class METLoopbackRecordError extends MediaBaseEvent {

        public int errorType = 0;

        public METLoopbackRecordError() {
            mEvtType = evtType.MET_AUDIO_LOOPBACK_RECORD_ERROR;
        }

        @Override
        public String toString() {
            return "loopback error " + errorType;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            errorType = popInt();
        }
    }

    /**
     * Mixed loopback and mic audio: ints channelCount and sampleRate, then the samples read with
     * popBytes32. toString leaves the samples out.
     */
    public static class METLoopbackAndMicRemix extends MediaBaseEvent {

        public int channelCount = 0;
        public int sampleRate = 0;
        public byte[] data;

        public METLoopbackAndMicRemix() {
            mEvtType = evtType.MET_AUDIO_LOOPBACK_MIC_REMIX;
        }

        @Override
        public String toString() {
            return "channel count: " + channelCount + " sample rate: " + sampleRate;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            channelCount = popInt();
            sampleRate = popInt();
            data = popBytes32();
        }
    }

    /**
     * Decoded audio callback for a stream: int64 streamId first, then channel count, sample rate
     * and the sample bytes.
     */
    public static class METAudioDecodedback extends MediaBaseEvent {

        public int channelCount = 0;
        public int sampleRate = 0;
        public long streamId = 0;
        public byte[] data;

        public METAudioDecodedback() {
            mEvtType = evtType.MET_AUDIO_DECODED_CALLBACK;
        }

        @Override
        public String toString() {
            return "streamId:" + streamId + "channel count: " + channelCount + " sample rate: " + sampleRate;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            channelCount = popInt();
            sampleRate = popInt();
            data = popBytes32();
        }
    }

    /**
     * Playback audio: channel count, sample rate and sample bytes, with no stream id.
     */
    public static class METAudioPlayback extends MediaBaseEvent {

        public int channelCount = 0;
        public int sampleRate = 0;
        public byte[] data;

        public METAudioPlayback() {
            mEvtType = evtType.MET_AUDIO_PLAYBACK;
        }

        @Override
        public String toString() {
            return "channel count: " + channelCount + " sample rate: " + sampleRate;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            channelCount = popInt();
            sampleRate = popInt();
            data = popBytes32();
        }
    }

    /**
     * Video timing stats for a user: int type, int64 uid, then an int-to-int map. toString prints
     * uid and the map but not type.
     */
    public static class METVideoTimeStat extends MediaBaseEvent {

        public int type;
        public long uid;
        public Map<Integer, Integer> metaDatas = new HashMap<>();

        public METVideoTimeStat() {
            mEvtType = evtType.MET_VIDEO_TIME_STAT;
        }

        @Override
        public String toString() {
            String str = "uid: " + uid + " extraMetaDatas: (";
            for (Map.Entry<Integer, Integer> entry_item : metaDatas.entrySet()) {
                str += " " + entry_item.getKey() + ":" + entry_item.getValue() + ",";
            }
            return str + ")";
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            type = popInt();
            uid = popInt64();
            metaDatas = popMap(Integer.class, Integer.class);
        }
    }

    /**
     * No hardware decoder available: int64 streamId, int64 userGroupId, then ints codecType,
     * hwDecode and hwHevcDecode.
     */
    public static class METVideoNoHardDecoder extends MediaBaseEvent {

        public long streamId;
        public long userGroupId;
        public int codecType;
        public int hwDecode;
        public int hwHevcDecode;

        public METVideoNoHardDecoder() {
            mEvtType = evtType.MET_VIDEO_NOHARDDECODER;
        }

        @Override
        public String toString() {
            return "streamId:" + streamId + ", userGroupId:" + userGroupId + ", codecType:" + codecType + ", hwDecode:" + hwDecode + ", hwHevcDecode:" + hwHevcDecode;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            userGroupId = popInt64();
            codecType = popInt();
            hwDecode = popInt();
            hwHevcDecode = popInt();
        }
    }

    /**
     * Audio diagnosis as a Byte-to-int map and nothing else. toString formats each entry as
     * key:value inside parentheses.
     */
    public static class METAudioDiagnoseRes extends MediaBaseEvent {

        public Map<Byte, Integer> mapDiagnoseRes = new HashMap<>();

        public METAudioDiagnoseRes() {
            mEvtType = evtType.MET_AUDIO_DIAGNOSE_RESULT;
        }

        @Override
        public String toString() {
            String str = "mapDiagnoseRes: (";
            for (Map.Entry<Byte, Integer> entry_item : mapDiagnoseRes.entrySet()) {
                str += " " + entry_item.getKey() + ":" + entry_item.getValue() + ",";
            }
            return str + ")";
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            mapDiagnoseRes = popMap(Byte.class, Integer.class);
        }
    }

    /**
     * Init outcome as a single bool.
     */
    public static class METInitResult extends MediaBaseEvent {

        public boolean succ;

        public METInitResult() {
            mEvtType = evtType.MET_INIT_RESULT;
        }

        @Override
        public String toString() {
            return "init succ: " + succ;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            succ = popBool();
        }
    }

    /**
     * Publisher metadata: int publishId, int64 streamId, int64 userGroupId, then a Byte-to-int
     * map.
     */
    public static class METVideoMetaData extends MediaBaseEvent {

        public int publishId = 0;
        public long streamId = 0;
        public long userGroupId = 0;
        public Map<Byte, Integer> metaDatas = new HashMap<Byte, Integer>();

        public METVideoMetaData() {
            mEvtType = evtType.MET_VIDEO_PUBLISHER_META_DATA;
        }

        @Override
        public String toString() {
            String str = "publishId: " + publishId + " streamId: " + streamId + " userGroupId: " + userGroupId + " metaDatas: (";
            for (Map.Entry<Byte, Integer> entry_item : metaDatas.entrySet()) {
                Byte byte_key = entry_item.getKey();
                Integer int_value = entry_item.getValue();
                str += " " + byte_key + ":" + int_value + ",";
            }
            str += ")";
            return str;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            publishId = popInt();
            streamId = popInt64();
            userGroupId = popInt64();
            metaDatas = popMap(Byte.class, Integer.class);
        }
    }

    /**
     * Media statistics: int statType, int64 uid, an int-to-int map, a counted list of per-stream
     * maps, two strings, two ints, a string, then int64 m_streamID.
     */
    public static class METMediaStat extends MediaBaseEvent {

        public int statType = 0;
        public long uid = 0L;
        public Map<Integer, Integer> statMap = new HashMap<Integer, Integer>();
        /**
         * Starts empty and is only added to, keyed by the stream id popped for each entry.
         */
        public Map<Long, StreamStat> streamMap = new HashMap<Long, StreamStat>();
        public String streamName;
        public String streamHost;
        public int m_bitRate;
        public int m_timeInterval;
        public String streamUrl;
        public long m_streamID;

        public METMediaStat() {
            mEvtType = evtType.MET_MEDIA_STAT;
        }

        @Override
        public String toString() {
            String str = "statType " + statType + " uid " + uid + " statMap(";
            for (Map.Entry<Integer, Integer> entry_item : statMap.entrySet()) {
                Integer int_key = entry_item.getKey();
                Integer int_val = entry_item.getValue();
                str += int_key + ":" + int_val + " ";
            }
            str += ") streamMap(";
            for (Map.Entry<Long, StreamStat> entry_item : streamMap.entrySet()) {
                Long long_key = entry_item.getKey();
                StreamStat streamStat_value = entry_item.getValue();
                str += long_key + ":" + streamStat_value.toString() + " ";
            }
            str += " bitRate:" + m_bitRate + " timeInterval:" + m_timeInterval + " streamID:" + m_streamID + ") ";
            return str;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            statType = popInt();
            uid = popInt64();
            statMap = popMap(Integer.class, Integer.class);
            int cnt = popInt();
            // Each entry is an int64 stream id followed by its int map. A repeated id replaces the
            // earlier entry, so two entries with id 5 leave one map in streamMap.
            for (int i = 0; i < cnt; ++i) {
                StreamStat item = new StreamStat();
                long streamId = popInt64();
                item.dataMap = popMap(Integer.class, Integer.class);
                streamMap.put(streamId, item);
            }
            // These trailing fields come after the per-stream list, so the count must be exact for
            // them to line up.
            streamName = popString16();
            streamHost = popString16();
            m_bitRate = popInt();
            m_timeInterval = popInt();
            streamUrl = popString16();
            m_streamID = popInt64();
        }
    }

    /**
     * Wrapper for one stream's stat map. toString renders it as dataMap[k:v ...] with a trailing
     * space.
     */
    public static class StreamStat {
        public Map<Integer, Integer> dataMap = new HashMap<>();

        @Override
        public String toString() {
            String str = "dataMap[";
            for (Map.Entry<Integer, Integer> kvPair : dataMap.entrySet()) {
                Integer int_key = kvPair.getKey();
                Integer int_val = kvPair.getValue();
                str = str + int_key + ":" + int_val + " ";
            }
            str = str + "] ";
            return str;
        }
    }

    /**
     * Not an event and has no unmarshall. statMap has no initializer, so it must be assigned
     * before toString runs.
     */
    public static class METStreamStat {
        public Map<Integer, Integer> statMap;

        @Override
        public String toString() {
            String str = "";
            for (Map.Entry<Integer, Integer> kvPair : statMap.entrySet()) {
                Integer int_key = kvPair.getKey();
                Integer int_val = kvPair.getValue();
                str = str + int_key + ":" + int_val + " ";
            }
            return str;
        }
    }

    /**
     * Uplink flow: int64 streamId, int64 uid, then ints flow and type.
     */
    public static class METAppUplinkFlow extends MediaBaseEvent {

        public long streamId = 0;
        public long uid = 0;
        public int flow = 0;
        public int type = 0;

        public METAppUplinkFlow() {
            mEvtType = evtType.MET_APP_UPLINK_FLOW;
        }

        @Override
        public String toString() {
            String str = "streamId: " + streamId + ", uid: " + uid + ", flow: " + flow + ", type:" + type;
            return str;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            uid = popInt64();
            flow = popInt();
            type = popInt();
        }
    }

    /**
     * Signal broadcast: ints msgId and from, int64 sid and subSid, then a byte blob. toString
     * leaves the blob out.
     */
    public static class MEtSignalBroadcast extends MediaBaseEvent {

        public int msgId = 0;
        public int from = 0;
        public long sid = 0;
        public long subSid = 0;
        public byte[] data;

        public MEtSignalBroadcast() {
            mEvtType = evtType.MET_SIGNAL_BROADCAST;
        }

        @Override
        public String toString() {
            return "msgId: " + msgId + " from: " + from + " sid: " + sid + " subSid: " + subSid;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            msgId = popInt();
            from = popInt();
            sid = popInt64();
            subSid = popInt64();
            data = popBytes32();
        }
    }

    /**
     * Ping carrying one int stamp. It is the one type here that overrides marshall as well as
     * unmarshall.
     */
    public static class METMedia2SignalPing extends MediaBaseEvent {

        public int stamp = 0;

        public METMedia2SignalPing() {
            mEvtType = evtType.MET_MEDIA_SIGNAL_PING;
        }

        @Override
        public byte[] marshall() {
            // Pushes stamp first and then returns the result of super.marshall(). unmarshall reads
            // the same single int back after the base.
            pushInt(stamp);
            return super.marshall();
        }

        @Override
        public String toString() {
            return "stamp: " + stamp;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            stamp = popInt();
        }
    }

    /**
     * Dynamic bitrate for a user: int appid, int64 uid, int bitrate, bool bitrateEnough, then
     * int64 streamId.
     */
    public static class METDynamicBitRate extends MediaBaseEvent {

        public int appid = 0;
        public long uid = 0;
        public int bitrate = 0;
        /**
         * Defaults to true before unmarshall, unlike most flags here, which start false.
         */
        public boolean bitrateEnough = true;
        public long streamId = 0;

        public METDynamicBitRate() {
            mEvtType = evtType.MET_VIDEO_DYNAMIC_BITRATE;
        }

        @Override
        public String toString() {
            String str = "appId: " + appid + " uid:" + uid + " bitrate:" + bitrate + " enough:" + bitrateEnough + " streamId:" + streamId;
            return str;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            appid = popInt();
            uid = popInt64();
            bitrate = popInt();
            bitrateEnough = popBool();
            streamId = popInt64();
        }
    }

    /**
     * Server record result: int appId, then businessId and programId, both read with popString32.
     */
    public static class METServerRecordRes extends MediaBaseEvent {

        public int appId = 0;
        public String businessId = "";
        public String programId = "";

        public METServerRecordRes() {
            mEvtType = evtType.MET_SERVER_RECORD_RES;
        }

        @Override
        public String toString() {
            String str = "appId: " + appId + " businessId:" + businessId + " programId:" + programId;
            return str;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            appId = popInt();
            businessId = popString32();
            programId = popString32();
        }
    }

    /**
     * Capture volume as a single int, with no stream id.
     */
    public static class METAudioCaptureVolume extends MediaBaseEvent {

        public int volume = 0;

        public METAudioCaptureVolume() {
            mEvtType = evtType.MET_AUDIO_CAPTURE_VOLUME;
        }

        @Override
        public String toString() {
            return "volume: " + volume;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            volume = popInt();
        }
    }

    /**
     * Volume in dB for a stream: int64 streamId then int volumeDb.
     */
    public static class METAudioVolumeDB extends MediaBaseEvent {

        public long streamId = 0;
        public int volumeDb = 0;

        public METAudioVolumeDB() {
            mEvtType = evtType.MET_AUDIO_VOLMUE_DB;
        }

        @Override
        public String toString() {
            return "streamId: " + streamId + ", volumeDb: " + volumeDb;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            volumeDb = popInt();
        }
    }

    /**
     * Render volume for a stream: int64 streamId then int volume.
     */
    public static class METAudioRenderVolume extends MediaBaseEvent {

        public long streamId = 0;
        public int volume = 0;

        public METAudioRenderVolume() {
            mEvtType = evtType.MET_AUDIO_RENDER_VOLUME;
        }

        @Override
        public String toString() {
            return "streamId: " + streamId + ", volume: " + volume;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            volume = popInt();
        }
    }

    /**
     * Audio capture error: int64 uid then int errorType.
     */
    public static class METAudioCapture extends MediaBaseEvent {

        public long uid = 0;
        public int errorType = 0;

        public METAudioCapture() {
            mEvtType = evtType.MET_AUDIO_CAPTURE_ERROR;
        }

        @Override
        public String toString() {
            return "uid: " + uid + "errorType: " + errorType;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            uid = popInt64();
            errorType = popInt();
        }
    }

    /**
     * Inner command for a stream: int command then int64 streamId. MediaInnerCommandType below
     * names two command values.
     */
    public static class METMediaInnerCmd extends MediaBaseEvent {

        public int command = 0;
        public long streamId = 0;

        public METMediaInnerCmd() {
            mEvtType = evtType.MET_NOTIFY_INNER_COMMAND;
        }

        @Override
        public String toString() {
            return "command: " + command + " streamId:" + streamId;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            command = popInt();
            streamId = popInt64();
        }
    }

    /**
     * Per-second P2P video stats: eight scalars (two ints, int64 anchorId, four ints, int64
     * streamId), then four maps in a fixed order.
     */
    public static class METPerSecVideoP2PStat extends MediaBaseEvent {

        public int lineId = 0;
        public int codecType = 0;
        public long anchorId = 0L;
        public int appId = 0;
        public int retCode = 0;
        public int codeRate = 0;
        public int hardDecode = 0;
        public long streamId = 0L;
        public Map<String, Integer> tsdbSumMap = new HashMap<>();
        public Map<String, Integer> tsdbCntMap = new HashMap<>();
        public Map<Integer, Long> statMap = new HashMap<>();
        public Map<String, String> tsdbMsgMap = new HashMap<>();

        public METPerSecVideoP2PStat() {
            mEvtType = evtType.MET_PER_SEC_VIDEO_P2P_STAT;
        }

        @Override
        public String toString() {
            // Prints the scalars only. hardDecode and the four maps stay out of the text.
            return "lineId:" + this.lineId + ",codecType:" + this.codecType + ",anchorId:" + this.anchorId + ", codeRate = " + this.codeRate + ",appid:" + this.appId + ",streamId:" + this.streamId + ",retCode = " + this.retCode;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            this.lineId = this.popInt();
            this.codecType = this.popInt();
            this.anchorId = this.popInt64();
            this.appId = this.popInt();
            this.retCode = this.popInt();
            this.codeRate = this.popInt();
            this.hardDecode = this.popInt();
            this.streamId = this.popInt64();
            // The four maps are popped as string-to-int, string-to-int, int-to-long and
            // string-to-string. Swapping two of them would decode with the wrong key and value
            // types.
            this.tsdbSumMap = this.popMap(String.class, Integer.class);
            this.tsdbCntMap = this.popMap(String.class, Integer.class);
            this.statMap = this.popMap(Integer.class, Long.class);
            this.tsdbMsgMap = this.popMap(String.class, String.class);
        }
    }

    /**
     * Anchor broadcast data: three int64 ids (uid, userGroupId, streamId), then an int-to-int map
     * and an int-to-string map.
     */
    public static class METAnchorBroadcastData extends MediaBaseEvent {

        public long uid = 0;
        public long userGroupId = 0;
        public long streamId = 0;
        public Map<Integer, Integer> intDatas = new HashMap<>();
        public Map<Integer, String> strDatas = new HashMap<>();

        public METAnchorBroadcastData() {
            mEvtType = evtType.MET_ANCHOR_BROADCAST_DATA;
        }

        @Override
        public String toString() {
            String str = "uid:" + uid + " userGroupId:" + userGroupId + " streamId:" + streamId;

            for (Map.Entry<Integer, Integer> entry_item : intDatas.entrySet()) {
                str = str + " " + entry_item.getKey() + ":" + entry_item.getValue() + ",";
            }

            for (Map.Entry<Integer, String> entry_item : strDatas.entrySet()) {
                str = str + " " + entry_item.getKey() + ":\"" + entry_item.getValue() + "\",";
            }

            return str;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            uid = popInt64();
            userGroupId = popInt64();
            streamId = popInt64();

            // Clearing empties the map objects held until now, including for any caller that kept
            // a reference to them. The next lines then point the fields at new maps from popMap.
            intDatas.clear();
            strDatas.clear();

            intDatas = popMap(Integer.class, Integer.class);
            strDatas = popMap(Integer.class, String.class);
        }
    }

    /**
     * CDN flow: int64 uid, ints publishId, flvId, type and dataRate, then int64 streamId.
     */
    public static class METCdnFlow extends MediaBaseEvent {

        public long uid = 0;
        public int publishId = 0;
        public int flvId = 0;
        public int type = 0;
        public int dataRate = 0;
        public long streamId = 0;

        public METCdnFlow() {
            mEvtType = evtType.MET_CDN_FLOW;
        }

        @Override
        public String toString() {
            String str = "uid: " + uid + ", publishId: " + publishId + ", flvId: " + flvId + ", type: " + type + ", dataRate:" + dataRate + ",streamdId:" + streamId;
            return str;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            uid = popInt64();
            publishId = popInt();
            flvId = popInt();
            type = popInt();
            dataRate = popInt();
            streamId = popInt64();
        }
    }

    /**
     * FLV-over-HTTP link status: int64 uid, four ints, the address as bytes, int rtt, then int64
     * streamId.
     */
    public static class METFlvOverHttpLinkStatus extends MediaBaseEvent {

        public long uid = 0;
        public int publishId = 0;
        public int flvId = 0;
        public int status = 0;
        public int httpCode = 0;
        public byte[] addr = null;
        public int rtt = 0;
        public long streamId = 0;

        public METFlvOverHttpLinkStatus() {
            mEvtType = evtType.MET_FLV_OVER_HTTP_STATUS;
        }

        @Override
        public String toString() {

            // new String with a charset name throws the checked UnsupportedEncodingException, so
            // the catch builds the same text with addr shown as null.
            try {
                String str = "uid: " + uid + ", publishId: " + publishId + ", flvId: " + flvId + ", status: "
                        + status + ", httpCode:" + httpCode + ", addr:" + ((null == addr) ? "null" : new String(addr, "UTF-8"))
                        + ", rtt:" + rtt + ",streamdId:" + streamId;
                return str;
            } catch (UnsupportedEncodingException e) {
                String str = "uid: " + uid + ", publishId: " + publishId + ", flvId: " + flvId + ", status: "
                        + status + ", httpCode:" + httpCode + ", addr:" + "null"
                        + ", rtt:" + rtt + ",streamdId:" + streamId;
                return str;
            }
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            uid = popInt64();
            publishId = popInt();
            flvId = popInt();
            status = popInt();
            httpCode = popInt();
            addr = popBytes32();
            rtt = popInt();
            streamId = popInt64();
        }
    }

    /**
     * Uplink loss: ints lossRate and rtt, then int64 streamId.
     */
    public static class METVideoUplinkLossRate extends MediaBaseEvent {

        public int lossRate = 0;
        public int rtt = 0;
        public long streamId = 0;

        public METVideoUplinkLossRate() {
            mEvtType = evtType.MET_VIDEO_UPLINK_LOSS_RATE;
        }

        @Override
        public String toString() {
            return "lossRate: " + lossRate + ", rtt: " + rtt + ", streamId: " + streamId;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            lossRate = popInt();
            rtt = popInt();
            streamId = popInt64();
        }
    }

    /**
     * Publish status: ints status and type, int64 streamId, then streamName read with popString32.
     */
    public static class METVideoPublishStatus extends MediaBaseEvent {

        public int status = 0;
        public int type = 0;
        public long streamId = 0;
        public String streamName = "";

        public METVideoPublishStatus() {
            mEvtType = evtType.MET_VIDEO_PUBLISH_STATUS;
        }

        @Override
        public String toString() {
            return "publish status: " + status + " type: " + type + " streamId: " + streamId + " streamName: " + streamName;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            status = popInt();
            type = popInt();
            streamId = popInt64();
            streamName = popString32();
        }
    }

    /**
     * Audio link statistics: six ints in the order rtt, uplinkSent, uplinkRecv, downlinkSent,
     * downlinkRecv, state.
     */
    public static class METAudioLinkStatics extends MediaBaseEvent {

        /**
         * Named state values 0, 1, 2 and 4, where 1, 2 and 4 each occupy a separate bit.
         * unmarshall stores state as popped and does not check it against these.
         */
        public final static int kAudioNormal = 0;
        public final static int kAudioRttBad = 1;
        public final static int kAudioUpLinkLoss = 2;
        public final static int kAudioDownlinkLoss = 4;
        public int rtt = 0;
        public int uplinkSent = 0;
        public int uplinkRecv = 0;
        public int downlinkSent = 0;
        public int downlinkRecv = 0;
        public int state = 0;

        public METAudioLinkStatics() {
            mEvtType = evtType.MET_AUDIO_LINK_STATICS;
        }

        @Override
        public String toString() {
            return "rtt: " + rtt + " uplinkSent: " + uplinkSent + " uplinkRecv: " + uplinkRecv + " downlinkSent: " + downlinkSent + " downlinkRecv: " + downlinkRecv + " state: " + state;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            rtt = popInt();
            uplinkSent = popInt();
            uplinkRecv = popInt();
            downlinkSent = popInt();
            downlinkRecv = popInt();
            state = popInt();
        }
    }

    /**
     * Chat text: a count, then for each item int64 uid, int64 sid, ints color and height, and the
     * text bytes.
     */
    public static class METChatText extends MediaBaseEvent {
        /**
         * Created empty and appended to by unmarshall.
         */
        public List<ChatTextItem> mTextItems = new ArrayList<ChatTextItem>();

        public METChatText() {
            mEvtType = evtType.MET_CHAT_TEXT;
        }

        @Override
        public String toString() {
            String str = "";
            str += "textItemCnt: " + mTextItems.size() + " ";
            for (int i = 0; i < mTextItems.size(); ++i) {
                str += "(" + mTextItems.get(i).toString() + "); ";
            }
            return str;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            int cnt = popInt();
            // Five pops per item, each item getting its own ChatTextItem, so a count of 2 means
            // ten pops after the count.
            for (int i = 0; i < cnt; ++i) {
                ChatTextItem textItem = new ChatTextItem();
                textItem.uid = popInt64();
                textItem.sid = popInt64();
                textItem.color = popInt();
                textItem.height = popInt();
                textItem.text = popBytes32();
                mTextItems.add(textItem);
            }
        }
    }

    /**
     * One chat line. The text stays as raw bytes, and toString leaves it out.
     */
    public static class ChatTextItem {

        public long uid = 0;
        public long sid = 0;
        public int color = 0;
        public int height = 0;
        public byte[] text;

        @Override
        public String toString() {
            return "uid: " + uid + " sid: " + sid + " color: " + color + " height: " + height;
        }
    }

    /**
     * Code-rate level suggestion as five ints: appId, recvNum, recvRange, rtt, result.
     */
    public static class METCodeRateLevelSuggest extends MediaBaseEvent {

        public int appId = 0;
        public int recvNum = 0;
        public int recvRange = 0;
        public int rtt = 0;
        /**
         * Defaults to -1 before unmarshall, unlike the other fields, which start at 0.
         */
        public int result = -1;

        public METCodeRateLevelSuggest() {
            mEvtType = evtType.MET_VIDEO_CODE_RATE_LEVEL_SUGGEST;
        }

        @Override
        public String toString() {
            return "appId: " + appId + " recvNum: " + recvNum + " recvRange: " + recvRange + " rtt: " + rtt + " result: " + result;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            appId = popInt();
            recvNum = popInt();
            recvRange = popInt();
            rtt = popInt();
            result = popInt();
        }
    }

    /**
     * Video stream started: int64 groupId, int64 streamId, int publishId, int64 sid. publishId is
     * a 32-bit int here, while METVideoStreamClosed pops a 64-bit one.
     */
    public static class METVideoStreamStarted extends MediaBaseEvent {

        public int publishId;
        public long groupId = 0;
        public long streamId = 0;
        public long sid = 0;

        public METVideoStreamStarted() {
            mEvtType = evtType.MET_VIDEO_STREAM_STARTED;
        }

        @Override
        public String toString() {
            return "groupId: " + groupId + " streamId: " + streamId + " publisId: " + publishId + " sid: " + sid;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            groupId = popInt64();
            streamId = popInt64();
            publishId = popInt();
            sid = popInt64();
        }
    }

    /**
     * Render status: int state, int64 streamId, int64 timeStamp. The wire order differs from the
     * declaration order.
     */
    public static class METVideoRenderStatus extends MediaBaseEvent {

        public long timeStamp = 0;
        public int state = 0;
        public long streamId = 0;

        public METVideoRenderStatus() {
            mEvtType = evtType.MET_VIDEO_RENDER_STATUS;
        }

        @Override
        public String toString() {
            return "state: " + state + " streamId: " + streamId + " timeStamp: " + timeStamp;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            state = popInt();
            streamId = popInt64();
            timeStamp = popInt64();
        }
    }

    /**
     * Audio state: int64 sid and subSid, then int state.
     */
    public static class METAudioState extends MediaBaseEvent {

        public long sid = 0;
        public long subSid = 0;
        public int state = 0;

        public METAudioState() {
            mEvtType = evtType.MET_AUDIO_STATE;
        }

        @Override
        public String toString() {
            return "sid: " + sid + " subSid: " + subSid + " state: " + state;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            sid = popInt64();
            subSid = popInt64();
            state = popInt();
        }
    }

    /**
     * Code rate change: ints appId, codeRate and result, then int64 streamID.
     */
    public static class METVideoCodeRateChanged extends MediaBaseEvent {

        public int appId = 0;
        public int codeRate = 0;
        public int result = 0;
        public long streamID = 0;

        public METVideoCodeRateChanged() {
            mEvtType = evtType.MET_VIDEO_CODERATE_CHANGED;
        }

        @Override
        public String toString() {
            return "appId: " + appId + " codeRate: " + codeRate + " result: " + result + " streamId: " + streamID;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            appId = popInt();
            codeRate = popInt();
            result = popInt();
            streamID = popInt64();
        }
    }

    /**
     * Available code-rate levels: int appId, an int-to-int map, then int64 streamID. toString
     * prints only the map size.
     */
    public static class METVideoCodeRateLevels extends MediaBaseEvent {

        public int appId = 0;
        public Map<Integer, Integer> codeRates = new HashMap<>();
        public long streamID = 0;

        public METVideoCodeRateLevels() {
            mEvtType = evtType.MET_VIDEO_CODERATE_LEVELS;
        }

        @Override
        public String toString() {
            return "appId: " + appId + " codeRateSize " + codeRates.size() + " streamId: " + streamID;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            appId = popInt();
            codeRates = popMap(Integer.class, Integer.class);
            streamID = popInt64();
        }
    }

    /**
     * Message from media to signal: ints module and msgId, then a byte blob that toString leaves
     * out.
     */
    public static class METMediaToSignal extends MediaBaseEvent {

        public int module = 0;
        public int msgId = 0;
        public byte[] data;

        public METMediaToSignal() {
            mEvtType = evtType.MET_MEDIA_TO_SIGNAL;
        }

        @Override
        public String toString() {
            return "module: " + module + " msgId: " + msgId;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            module = popInt();
            msgId = popInt();
            data = popBytes32();
        }
    }

    /**
     * Live video notice: int appId, int64 subSid, then ints hasVideo and audioOnly used as flags.
     */
    public static class METVideoLiveNotify extends MediaBaseEvent {

        public int appId = 0;
        public long subSid = 0;
        public int hasVideo = 0;
        public int audioOnly = 0;

        public METVideoLiveNotify() {
            mEvtType = evtType.MET_VIDEO_LIVE_NOTIFY;
        }

        @Override
        public String toString() {
            return "appId: " + appId + " subSid: " + subSid + " hasVideo: " + hasVideo + " audioOnly: " + audioOnly;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            appId = popInt();
            subSid = popInt64();
            hasVideo = popInt();
            audioOnly = popInt();
        }
    }

    /**
     * Downlink loss: int appId, int64 uid, int plr.
     */
    public static class METVideoDLLossRate extends MediaBaseEvent {

        public int appId = 0;
        public long uid = 0;
        public int plr = 0;

        public METVideoDLLossRate() {
            mEvtType = evtType.MET_VIDEO_DL_LOSS_RATE;
        }

        @Override
        public String toString() {
            return "appId: " + appId + " uid: " + uid + " plr: " + plr;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            appId = popInt();
            uid = popInt64();
            plr = popInt();
        }
    }

    /**
     * Stream retry: four int64 values (userGroupId, streamId, publishId, sid), then the streamName
     * bytes.
     */
    public static class METVideoStreamRetry extends MediaBaseEvent {

        public byte[] streamName;
        public long userGroupId = 0;
        public long streamId = 0;
        public long publishId = 0;
        public long sid = 0;

        public METVideoStreamRetry() {
            mEvtType = evtType.MET_VIDEO_STREAM_RETRY;
        }

        @Override
        public String toString() {
            // new String(byte[]) decodes with the platform default charset, and a null name prints
            // as "null".
            return "userGroupId: " + userGroupId + " streamId: " + streamId + " publishId: " + publishId + " sid: " + sid + " streamName: " + ((null == streamName) ? "null" : new String(streamName));
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            userGroupId = popInt64();
            streamId = popInt64();
            publishId = popInt64();
            sid = popInt64();
            streamName = popBytes32();
        }
    }

    /**
     * RTMP reconnection: int64 streamId then int reason.
     */
    public static class METRtmpReconnection extends MediaBaseEvent {

        public long streamId = 0;
        public int reason = 0;

        public METRtmpReconnection() {
            mEvtType = evtType.MET_RTMP_RECONNETION;
        }

        @Override
        public String toString() {
            return "streamId:" + streamId + ", reason:" + reason;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            reason = popInt();
        }
    }

    /**
     * RTMP publish status: ints status, type and appId, int64 streamId, then the streamName bytes.
     */
    public static class METRtmpPublishStatus extends MediaBaseEvent {

        public byte[] streamName;
        public int status = 0;
        public int type = 0;
        public int appId = 0;
        public long streamId = 0;

        public METRtmpPublishStatus() {
            mEvtType = evtType.MET_RTMP_PUBLISH_STATUS;
        }

        @Override
        public String toString() {
            return "status: " + status + ", type:" + type + ", appId:" + appId + ", streamId:" + streamId + " streamName: " + ((null == streamName) ? "null" : new String(streamName));
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            status = popInt();
            type = popInt();
            appId = popInt();
            streamId = popInt64();
            streamName = popBytes32();
        }
    }

    /**
     * Upload test report: int result then int64 streamId.
     */
    public static class METUploadTestReport extends MediaBaseEvent {
        public METUploadTestReport() {
            mEvtType = evtType.MET_UPLOAD_TEST_REPORT;
        }

        public int result = 0;
        public long streamId = 0;

        @Override
        public String toString() {
            return "result: " + result + " streamId:" + streamId;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            result = popInt();
            streamId = popInt64();
        }
    }

    /**
     * End of local audio saving: only the int64 streamId.
     */
    public static class METStopAudioSaveLocal extends MediaBaseEvent {
        public METStopAudioSaveLocal() {
            mEvtType = evtType.MET_STOP_AUDIO_SAVELOCAL;
        }

        public long streamId = 0;

        @Override
        public String toString() {
            return "streamId: " + streamId;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
        }
    }

    /**
     * Start of local audio saving: only the int64 streamId, the same layout as the stop event.
     */
    public static class METStartAudioSaveLocal extends MediaBaseEvent {
        public METStartAudioSaveLocal() {
            mEvtType = evtType.MET_START_AUDIO_SAVELOCAL;
        }

        public long streamId = 0;

        @Override
        public String toString() {
            return "streamId: " + streamId;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
        }
    }

    /**
     * Publish ready: ints status and type, int64 groupId and streamId, then the streamName bytes.
     */
    public static class METPublishReady extends MediaBaseEvent {

        public byte[] streamName;
        public int status = 0;
        public int type = 0;
        public long groupId = 0;
        public long streamId = 0;

        public METPublishReady() {
            mEvtType = evtType.MET_PUBLISH_READY;
        }

        @Override
        public String toString() {
            return "status: " + status + ", type:" + type + ", groupId:" + groupId + ", streamId:" + streamId + " streamName: " + ((null == streamName) ? "null" : new String(streamName));
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            status = popInt();
            type = popInt();
            groupId = popInt64();
            streamId = popInt64();
            streamName = popBytes32();
        }
    }

    /**
     * Video stream closed: four int64 values, userGroupId, streamId, publishId and sid.
     */
    public static class METVideoStreamClosed extends MediaBaseEvent {

        public long userGroupId = 0;
        public long streamId = 0;
        public long publishId = 0;
        public long sid = 0;

        public METVideoStreamClosed() {
            mEvtType = evtType.MET_VIDEO_STREAM_CLOSED;
        }

        @Override
        public String toString() {
            return "userGroupId: " + userGroupId + " streamId: " + streamId + " publisId: " + publishId + " sid: " + sid;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            userGroupId = popInt64();
            streamId = popInt64();
            publishId = popInt64();
            sid = popInt64();
        }
    }

    /**
     * Decoder info: int64 userGroupId and streamId, then int type.
     */
    public static class METVideoDecoderInfo extends MediaBaseEvent {

        public long userGroupId = 0;
        public long streamId = 0;
        public int type = 0;

        public METVideoDecoderInfo() {
            mEvtType = evtType.MET_VIDEO_DECODER;
        }

        @Override
        public String toString() {
            return "userGroupId: " + userGroupId + " streamId: " + streamId + " type: " + type;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            userGroupId = popInt64();
            streamId = popInt64();
            type = popInt();
        }
    }

    /**
     * Video stream arrived: four int64 ids, int autoSubscribe, a Byte-to-int map, then the
     * streamName bytes last.
     */
    public static class METVideoStreamArrived extends MediaBaseEvent {

        public byte[] streamName;
        public long userGroupId = 0;
        public long streamId = 0;
        public long publishId = 0;
        public long sid = 0;
        public int autoSubscribe = 0;
        public Map<Byte, Integer> metaDatas = new HashMap<Byte, Integer>();

        public METVideoStreamArrived() {
            mEvtType = evtType.MET_VIDEO_STREAM_ARRIVED;
        }

        @Override
        public String toString() {
            // Builds the header with the name decoded by the platform charset, then appends each
            // map entry as key:value and closes the parenthesis.
            String str = "userGroupId: " + userGroupId + " streamId: " + streamId + " publishId: " + publishId + " sid: " + sid + " autoSubscribe: " + autoSubscribe + " streamName: " + ((null == streamName) ? "null" : new String(streamName)) + " extraMetaDatas: (";
            for (Map.Entry<Byte, Integer> entry_item : metaDatas.entrySet()) {
                Byte byte_key = entry_item.getKey();
                Integer int_value = entry_item.getValue();
                str += " " + byte_key + ":" + int_value + ",";
            }
            str += ")";
            return str;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            userGroupId = popInt64();
            streamId = popInt64();
            publishId = popInt64();
            sid = popInt64();
            autoSubscribe = popInt();
            metaDatas = popMap(Byte.class, Integer.class);
            streamName = popBytes32();
        }
    }

    /**
     * Video link status: int appId, int logined, int ip, short port, int64 sid, a byte blob, then
     * int64 streamID.
     */
    public static class METVideoLinkStatus extends MediaBaseEvent {

        public int appId = 0;
        public int logined = MET_CONNECT;
        public int ip = 0;
        public short port = 0;
        public long sid = 0;
        public byte[] data = null;
        public long streamID = 0;

        public METVideoLinkStatus() {
            mEvtType = evtType.MET_VIDEO_LINK_STATUS;
        }

        @Override
        public String toString() {
            // Prints only the blob size, which is 0 when data is null.
            return "appId: " + appId + " logined: " + logined + " ip: " + ip + " port: " + port + " sid:" + sid + " data_size:" + (null == data ? 0 : data.length) + " streamID " + streamID;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            appId = popInt();
            logined = popInt();
            ip = popInt();
            port = popShort();
            sid = popInt64();
            data = popBytes32();
            streamID = popInt64();
        }
    }

    /**
     * Audio volume for a user: int64 uid, int volume, int64 streamId.
     */
    public static class METAudioVolume extends MediaBaseEvent {

        public long uid = 0;
        public int volume = 0;
        public long streamId = 0;

        public METAudioVolume() {
            mEvtType = evtType.MET_AUDIO_VOLUME;
        }

        @Override
        public String toString() {
            return "uid: " + uid + " volume: " + volume + "streamId: " + streamId;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            uid = popInt64();
            volume = popInt();
            streamId = popInt64();
        }
    }

    /**
     * Speaker stopped the mic: int64 uid then int64 sid.
     */
    public static class METAudioSpeakerStopMic extends MediaBaseEvent {

        public long uid = 0;
        public long sid = 0;

        public METAudioSpeakerStopMic() {
            mEvtType = evtType.MET_AUDIO_SPEAKER_STOP_MIC;
        }

        @Override
        public String toString() {
            return "uid: " + uid + " sid: " + sid;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            uid = popInt64();
            sid = popInt64();
        }
    }

    /**
     * Audio stream stopped: int64 uid then int64 streamId.
     */
    public static class METAudioStreamStopped extends MediaBaseEvent {

        public long uid = 0;
        public long streamId = 0;

        public METAudioStreamStopped() {
            mEvtType = evtType.MET_AUDIO_STREAM_STOPPED;
        }

        @Override
        public String toString() {
            return "uid: " + uid + " streamId: " + streamId;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            uid = popInt64();
            streamId = popInt64();
        }
    }

    /**
     * Audio stream started: int64 uid, int64 streamId, int pullStreamReason.
     */
    public static class METAudioStreamStarted extends MediaBaseEvent {

        public long uid = 0;
        public long streamId = 0;
        public int pullStreamReason = 0;

        public METAudioStreamStarted() {
            mEvtType = evtType.MET_AUDIO_STREAM_STARTED;
        }

        @Override
        public String toString() {
            return "uid: " + uid + " streamId: " + streamId + " pullStreamReason: " + pullStreamReason;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            uid = popInt64();
            streamId = popInt64();
            pullStreamReason = popInt();
        }
    }

    /**
     * Audio link status: int logined, int ip, short port, int64 streamId, then a byte blob. Unlike
     * the video version it has no appId or sid.
     */
    public static class METAudioLinkStatus extends MediaBaseEvent {

        public int logined = MET_CONNECT;
        public int ip = 0;
        public short port = 0;
        public long streamId = 0;
        public byte[] data = null;

        public METAudioLinkStatus() {
            mEvtType = evtType.MET_AUDIO_LINK_STATUS;
        }

        @Override
        public String toString() {
            return "logined: " + logined + " streamId: " + streamId + " ip: " + ip + " port: " + port + " data_size:" + (null == data ? 0 : data.length);
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            logined = popInt();
            ip = popInt();
            port = popShort();
            streamId = popInt64();
            data = popBytes32();
        }
    }

    /**
     * Audio play quality: three int64 ids (sid, subSid, speaker uid), then four ints for the
     * played, lost and discarded frame counts and the duration.
     */
    public static class MEAudioPlayStateNotify extends MediaBaseEvent {

        public long m_uSid;
        public long m_uSubSid;
        public long m_uSpeakerUid;
        public int m_uPlayFrameCount;
        public int m_uLossFrameCount;
        public int m_uDiscardFrameCount;
        public int m_uDuration;

        public MEAudioPlayStateNotify() {
            mEvtType = evtType.MET_NOTIFY_AUDIO_QUALITY;
        }

        @Override
        public String toString() {
            return "m_uSid: " + m_uSid + " m_uSubSid " + m_uSubSid + " m_uSpeakerUid: " + m_uSpeakerUid + " m_uPlayFrameCount: " + m_uPlayFrameCount + " m_uLossFrameCount " + m_uLossFrameCount + " m_uDiscardFrameCount " + m_uDiscardFrameCount + " m_uDuration " + m_uDuration;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            m_uSid = popInt64();
            m_uSubSid = popInt64();
            m_uSpeakerUid = popInt64();
            m_uPlayFrameCount = popInt();
            m_uLossFrameCount = popInt();
            m_uDiscardFrameCount = popInt();
            m_uDuration = popInt();
        }
    }

    /**
     * Video frame loss: int64 streamId, then six ints in the order duration, frameRate, playCnt,
     * netLossCnt, discardCnt, rawFrameEmptyCnt. toString leaves duration out.
     */
    public static class METVideoFrameLoss extends MediaBaseEvent {

        public long streamId = 0;
        public int duration = 0;
        public int frameRate = 0;
        public int playCnt = 0;
        public int netLossCnt = 0;
        public int discardCnt = 0;
        public int rawFrameEmptyCnt = 0;

        public METVideoFrameLoss() {
            mEvtType = evtType.MET_VIDEO_FRAME_LOSS;
        }

        @Override
        public String toString() {
            return "streamId: " + streamId + " frameRate " + frameRate + " playCnt: " + playCnt + " lossCnt: " + netLossCnt + " discardCnt " + discardCnt + " rawFrameEmptyCnt" + rawFrameEmptyCnt;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            duration = popInt();
            frameRate = popInt();
            playCnt = popInt();
            netLossCnt = popInt();
            discardCnt = popInt();
            rawFrameEmptyCnt = popInt();
        }
    }

    /**
     * Slow decode: int64 streamId, then five ints, bitRate, frameRate, decodeRate, width and
     * height.
     */
    public static class METDecodeSlow extends MediaBaseEvent {

        public long streamId = 0;
        public int bitRate = 0;
        public int frameRate = 0;
        public int decodeRate = 0;
        public int width = 0;
        public int height = 0;

        public METDecodeSlow() {
            mEvtType = evtType.MET_DECODE_SLOW;
        }

        @Override
        public String toString() {
            return "streamId: " + streamId + " bitRate: " + bitRate + " frameRate: " + frameRate + " decodeRate: " + decodeRate + " width " + width + " height " + height;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            bitRate = popInt();
            frameRate = popInt();
            decodeRate = popInt();
            width = popInt();
            height = popInt();
        }
    }

    /**
     * No video on a stream: int64 streamId then int reason.
     */
    public static class METNoVideo extends MediaBaseEvent {

        public long streamId = 0;
        public int reason = 0;

        public METNoVideo() {
            mEvtType = evtType.MET_NO_VIDEO;
        }

        @Override
        public String toString() {
            return "streamId: " + streamId + " reason: " + reason;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            reason = popInt();
        }
    }

    /**
     * Stream metadata: int64 streamId, then ints bitRate and frameRate.
     */
    public static class METMetaData extends MediaBaseEvent {

        public long streamId = 0;
        public int bitRate = 0;
        public int frameRate = 0;

        public METMetaData() {
            mEvtType = evtType.MET_META_DATA;
        }

        @Override
        public String toString() {
            return "streamId: " + streamId + " bitRate: " + bitRate + " frameRate: " + frameRate;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            streamId = popInt64();
            bitRate = popInt();
            frameRate = popInt();
        }
    }

    /**
     * Command codes 1 and 2. They are plain constants, and nothing in this file ties them to a
     * field.
     */
    public static class MediaInnerCommandType {

        public static final int kMediaCmd_StopVideoPublish = 1;
        public static final int kMediaCmd_StopAudioPublish = 2;
    }

    /**
     * Media SDK ready: int64 sid and subsid, then int state.
     */
    public static class METMediaSdkReady extends MediaBaseEvent {

        public long sid = 0;
        public long subsid = 0;
        public int state = 0;

        public METMediaSdkReady() {
            mEvtType = evtType.MET_MEDIA_SDK_READY;
        }

        @Override
        public String toString() {
            return "sid: " + sid + " subsid: " + subsid + " state: " + state;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            sid = popInt64();
            subsid = popInt64();
            state = popInt();
        }
    }

    /**
     * Event ids that the constructors above store in mEvtType, so each event class needs a
     * distinct id to be told apart. Entries are listed by name, not by value, so check the whole
     * list before choosing a new number.
     */
    public static class evtType {
        public static final int MET_ANCHOR_BROADCAST_DATA = 143;
        public static final int MET_APPID_CHANGED = 1201;
        public static final int MET_APP_UPLINK_FLOW = 151;
        public static final int MET_AUDIO_BLUETOOTH_PLUG = 175;
        public static final int MET_AUDIO_CAPTURE_ERROR = 145;
        public static final int MET_AUDIO_CAPTURE_RATE = 902;
        public static final int MET_AUDIO_CAPTURE_VOLUME = 160;
        public static final int MET_AUDIO_DECODED_CALLBACK = 1400;
        public static final int MET_AUDIO_DIAGNOSE_RESULT = 162;
        public static final int MET_AUDIO_FIRST_RENDER = 810;
        public static final int MET_AUDIO_HEADSET_PLUG = 174;
        public static final int MET_AUDIO_LINK_STATICS = 131;
        public static final int MET_AUDIO_LINK_STATUS = 104;
        public static final int MET_AUDIO_LOOPBACK_MIC_REMIX = 840;
        public static final int MET_AUDIO_LOOPBACK_RECORD_ERROR = 841;
        public static final int MET_AUDIO_OTG_USB_PLUG = 176;
        public static final int MET_AUDIO_OTG_USB_RECONNECT_RESULT = 300;
        public static final int MET_AUDIO_PLAYBACK = 165;
        public static final int MET_AUDIO_RENDER_ERROR = 146;
        public static final int MET_AUDIO_RENDER_VOLUME = 155;
        public static final int MET_AUDIO_SPEAKER_STOP_MIC = 134;
        public static final int MET_AUDIO_STATE = 116;
        public static final int MET_AUDIO_STREAM_STARTED = 105;
        public static final int MET_AUDIO_STREAM_STOPPED = 106;
        public static final int MET_AUDIO_UPLOAD_RATE = 901;
        public static final int MET_AUDIO_VOLMUE_DB = 211;
        public static final int MET_AUDIO_VOLUME = 107;
        public static final int MET_AUTO_SWITCH_OPEN = 1104;
        public static final int MET_BANDWIDTH_REPORT = 1500;
        public static final int MET_CDN_FLOW = 206;
        public static final int MET_CDN_IP = 1300;
        public static final int MET_CHAT_TEXT = 133;
        public static final int MET_CLOSE_OB_GRID_STREAM = 823;
        public static final int MET_CLOUDSTREAM_TASK_RES = 700;
        public static final int MET_CLOUD_MIX_RES = 202;
        public static final int MET_DECODED_AUDIO_DATA = 502;
        public static final int MET_DECODED_VIDEO_DATA = 501;
        public static final int MET_DECODE_SLOW = 102;
        public static final int MET_DOWNLOAD_PROGRESS = 801;
        public static final int MET_DOWNLOAD_STATE = 800;
        public static final int MET_DOWNLOAD_TYPES = 802;
        public static final int MET_ENCODED_AUDIO_DATA = 504;
        public static final int MET_ENCODED_VIDEO_DATA = 503;
        public static final int MET_ENCODED_VIDEO_ERROR = 505;
        public static final int MET_ENCODED_VIDEO_STATISTIC = 506;
        public static final int MET_FILE_P2P_RECEIVE_STATUS = 2020;
        public static final int MET_FLV_OVER_HTTP_STATUS = 140;
        public static final int MET_FLV_PROXY_ADDR = 141;
        public static final int MET_FORCE_AUTO_CNT = 1401;
        public static final int MET_HYSTREAM_DELAY = 203;
        public static final int MET_HYSTREAM_SERVERTIME_SYNC = 204;
        public static final int MET_HYSTREAM_TOTAL_DELAY = 207;
        public static final int MET_INIT_RESULT = 161;
        public static final int MET_ITE_STREAM_RESULT = 2003;
        public static final int MET_JOIN_CHANNEL_RESULT = 1003;
        public static final int MET_LAN_PLAYER_LOGIN_STATUS = 1410;
        public static final int MET_LOGIN_VERIFY_STATUS = 200;
        public static final int MET_MEDIA_SDK_READY = 127;
        public static final int MET_MEDIA_SIGNAL_PING = 152;
        public static final int MET_MEDIA_STAT = 153;
        public static final int MET_MEDIA_TO_SIGNAL = 113;
        public static final int MET_META_DATA = 100;
        public static final int MET_MIX_AUDIO_VOLUME = 703;
        public static final int MET_MP_KICK_USER = 712;
        public static final int MET_MP_LOGIN_STATUS = 710;
        public static final int MET_MP_PUBLISH_READY = 711;
        public static final int MET_MP_PUBLISH_STATUS = 714;
        public static final int MET_MP_REMOVE_MIC = 715;
        public static final int MET_NETWORK_STATUS = 1000;
        public static final int MET_NOTIFY_AUDIO_QUALITY = 132;
        public static final int MET_NOTIFY_CHANNEL_STATE = 830;
        public static final int MET_NOTIFY_DYN_CONFIG = 205;
        public static final int MET_NOTIFY_HYVIDEO_DELAY_SEI_DATA_INFO = 2010;
        public static final int MET_NOTIFY_INNER_COMMAND = 147;
        public static final int MET_NOTIFY_UPLOAD_LOG_CB = 1550;
        public static final int MET_NOTIFY_VIDEO_BLOCK = 2013;
        public static final int MET_NO_AVAILABLE_VP = 166;
        public static final int MET_NO_VIDEO = 101;
        public static final int MET_ON_NETWORK_STATUS = 1002;
        public static final int MET_P2P_LINK_STATUS = 171;
        public static final int MET_PER_SEC_VIDEO_P2P_STAT = 144;
        public static final int MET_PLAYER_FIRST_REANDER_TIME = 808;
        public static final int MET_PLAYER_RENDER_INFO = 803;
        public static final int MET_PLAY_PARAM = 1100;
        public static final int MET_PLAY_STREAM_STATUS = 1004;
        public static final int MET_PLAY_TYPE = 192;
        public static final int MET_PRELOAD_STATE_CALLBACK = 256;
        public static final int MET_PRIVATE_VIDEO_STAGE_TIME = 208;
        public static final int MET_PUBLISH_READY = 172;
        public static final int MET_PULL_OB_GRID_STREAM = 822;
        public static final int MET_RECEIVE_COMMON_DATA = 2000;
        public static final int MET_RECORDER_RECORD = 805;
        public static final int MET_RECORDER_STATUS = 804;
        public static final int MET_RECV_FRAME_STABLE_INFO = 824;
        public static final int MET_REPORT_PUBLISH_NET = 826;
        public static final int MET_REQUEST_QOS_TOKEN = 825;
        public static final int MET_RESTART_STREAM = 1102;
        public static final int MET_ROOM_USER_CHANGE = 713;
        public static final int MET_RTMP_PUBLISH_STATUS = 197;
        public static final int MET_RTMP_RECONNETION = 198;
        public static final int MET_SEND_COMMON_DATA_FAIL = 2001;
        public static final int MET_SERVER_RECORD_RES = 149;
        public static final int MET_SETVPLIST_RESULT = 173;
        public static final int MET_SIGNALSTREAM_REQ_STATUS = 751;
        public static final int MET_SIGNAL_BROADCAST = 148;
        public static final int MET_SIGNAL_STREAM_DATAS = 750;
        public static final int MET_START_AUDIO_SAVELOCAL = 209;
        public static final int MET_START_AUTO_STREAM_SWITCH = 821;
        public static final int MET_STOP_AUDIO_SAVELOCAL = 210;
        public static final int MET_STREAM_RECV_FRAME_COUNT = 1200;
        public static final int MET_STRUCTURED_MSG = 1090;
        public static final int MET_SWITCHING_STATE = 190;
        public static final int MET_SWITCHING_TYPES = 191;
        public static final int MET_SWITCH_STREAM_RESULT = 820;
        public static final int MET_TEST_TRANSPORT_THREAD = 170;
        public static final int MET_TRANS_TIME_INFO = 806;
        public static final int MET_UPDATE_AUTO_XP2P_URL = 1103;
        public static final int MET_UPLOAD_TEST_REPORT = 807;
        public static final int MET_USED_URL_GEN_COMPLETE = 2002;
        public static final int MET_VIDEO_CODERATE_CHANGED = 115;
        public static final int MET_VIDEO_CODERATE_LEVELS = 114;
        public static final int MET_VIDEO_CODE_RATE_LEVEL_SUGGEST = 119;
        public static final int MET_VIDEO_CODE_TYPE = 168;
        public static final int MET_VIDEO_DECODER = 130;
        public static final int MET_VIDEO_DECODE_ERROR = 704;
        public static final int MET_VIDEO_DL_LOSS_RATE = 111;
        public static final int MET_VIDEO_DYNAMIC_BITRATE = 150;
        public static final int MET_VIDEO_FRAME_LOSS = 103;
        public static final int MET_VIDEO_LINK_STATUS = 108;
        public static final int MET_VIDEO_LIVE_NOTIFY = 112;
        public static final int MET_VIDEO_NOHARDDECODER = 163;
        public static final int MET_VIDEO_PUBLISHER_META_DATA = 159;
        public static final int MET_VIDEO_PUBLISH_STATUS = 128;
        public static final int MET_VIDEO_RENDER_STATUS = 117;
        public static final int MET_VIDEO_REQUIRE_AN_IFRAME = 500;
        public static final int MET_VIDEO_SEND_ABNORMALITY = 169;
        public static final int MET_VIDEO_SIZE = 154;
        public static final int MET_VIDEO_STAGE_TIME = 201;
        public static final int MET_VIDEO_STREAM_ARRIVED = 109;
        public static final int MET_VIDEO_STREAM_CLOSED = 110;
        public static final int MET_VIDEO_STREAM_RETRY = 167;
        public static final int MET_VIDEO_STREAM_STARTED = 118;
        public static final int MET_VIDEO_TIME_STAT = 164;
        public static final int MET_VIDEO_UPLINK_LOSS_RATE = 129;
        public static final int MET_VIDEO_UPLOAD_RATE = 900;
        public static final int MET_VOD_PLAYER_AUDIO_STREAM_STATUS = 184;
        public static final int MET_VOD_PLAYER_BUFFERING_CHANGE = 178;
        public static final int MET_VOD_PLAYER_CACHE_ROM_TIME = 188;
        public static final int MET_VOD_PLAYER_CACHE_TIME_CHANGE = 181;
        public static final int MET_VOD_PLAYER_DECODED_AUDIO_DATA = 251;
        public static final int MET_VOD_PLAYER_DECODED_VIDEO_DATA = 250;
        public static final int MET_VOD_PLAYER_ERROR = 185;
        public static final int MET_VOD_PLAYER_EXIT_INFO = 809;
        public static final int MET_VOD_PLAYER_FILE_LIST_INFO = 252;
        public static final int MET_VOD_PLAYER_NEED_UPDATE_M3U8_URL = 193;
        public static final int MET_VOD_PLAYER_PLAYED_TIME_CHANGE = 180;
        public static final int MET_VOD_PLAYER_PRELOAD_INFO = 254;
        public static final int MET_VOD_PLAYER_SEEK_COMPLETE = 253;
        public static final int MET_VOD_PLAYER_STATE_CHANGE = 177;
        public static final int MET_VOD_PLAYER_TOTAL_TIME = 179;
        public static final int MET_VOD_PLAYER_VIDEO_ROTATE_ANGLE = 187;
        public static final int MET_VOD_PLAYER_VIDEO_SIZE = 182;
        public static final int MET_VOD_PLAYER_VIDEO_STREAM_STATUS = 183;
        public static final int MET_VOD_PLAYER_VODLIVE_DOMAIN_CHANGE = 194;
        public static final int MET_VOD_SUBTITLE_CONTENT = 2012;
        public static final int MET_VOD_SUBTITLE_STATE = 2011;
        public static final int MET_VOD_SWITCH_COMPLETE = 255;
    }
}
