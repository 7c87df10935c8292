/*
 * Decodes binary stream-management replies and notifications into plain data holders. Three
 * HPMarshaller subclasses describe nested records (a stream line, its bitrates and its formats)
 * read from a ByteBuffer. Each MediaBaseEvent subclass sets its mEvtType code in its constructor,
 * then reads its payload from a byte array into an SMObject holder after super.unmarshall has
 * consumed the base part. Every unmarshall reads fields strictly in wire order with the inherited
 * pop methods, so each read depends on all earlier ones having consumed exactly their bytes.
 * SMETPlaybackInfo also copies the decoded stream messages into HYConstant types for the public
 * API.
 */
package com.dallevex.sdk.live.streamManage;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.MediaBaseEvent;
import com.dallevex.sdk.live.yyproto.HPMarshaller;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Groups the decoders as static nested classes and holds no state of its own, so each nested class
 * is created and used on its own.
 */
public class StreamManagementEvent {
    /**
     * One playback format of a stream line, decoded as a map value by SMETStreamMessage through
     * popMap and later copied field by field into HYConstant.HyStreamFormatInfo.
     */
    public static class SMETStreamFormatInfo extends HPMarshaller {
        public String formatName;
        public String url;
        public String suffix;
        /**
         * Created once per instance and only appended to by unmarshall, so unmarshalling the same
         * instance twice keeps the first call's addresses ahead of the second's.
         */
        public Vector<String> ipList = new Vector<String>();
        public int isSupport;
        public int rate;
        public String additionalParam;
        public long formatPropertyFlag;

        @Override
        public void unmarshall(ByteBuffer bb) {
            // The base class must read first, because the fields below start right after whatever
            // it consumes.
            super.unmarshall(bb);
            formatName = popString16();
            url = popString16();
            suffix = popString16();

            // The element count comes before the addresses; zero or a negative value reads nothing
            // and leaves the list as it was.
            int count = popInt();
            for (int i = 0; i < count; i++) {
                String ip = popString16();
                ipList.add(ip);
            }
            isSupport = popInt();
            rate = popInt();
            additionalParam = popString16();
            // This 64-bit read is the last field of the record, so any extra or missing read here
            // shifts where the caller's next record starts.
            formatPropertyFlag = popInt64();
        }
    }

    /**
     * One bitrate entry of a stream line, read in a counted loop by SMETStreamMessage and copied
     * into HYConstant.HyStreamBitRateMessage.
     */
    public static class SMETStreamBitRateMessage extends HPMarshaller {
        public String displayName;
        public int bitRate;
        public int codecType;
        public int compatibleFlag;
        public int HEVCBitRate;
        public String additionalParam;


        @Override
        public void unmarshall(ByteBuffer bb) {
            super.unmarshall(bb);
            displayName = popString16();
            bitRate = popInt();
            codecType = popInt();
            compatibleFlag = popInt();
            HEVCBitRate = popInt();
            additionalParam = popString16();
        }
    }

    /**
     * Full description of one stream line, decoded as the map values inside SMETPlaybackInfo. Its
     * fields mirror HyStreamMessage, except antiCode, which is copied to flvAntiCode.
     */
    public static class SMETStreamMessage extends HPMarshaller {
        public String cdnType;
        public int isMaster;
        public long channelId;
        public long subChannelId;
        public long presenterUid;
        public String streamName;
        public String antiCode;
        public int lineIndex;
        public int isMultiStream;
        public int pcPriorityRate;
        public int webPriorityRate;
        public int mobilePriorityRate;
        public int isP2pSupport;
        public long freeFlag;
        public int isHEVCSupport;

        /**
         * unmarshall appends to this vector and never clears it, so entries pile up if one
         * instance is decoded more than once.
         */
        public Vector<SMETStreamBitRateMessage> bitRateMessages = new Vector<SMETStreamBitRateMessage>();

        public int originBitRate;
        public int enableAutoBitRate;
        public int defaultBitRate;
        public int hashPolicy;
        public int mobileWifiDefaultBitRate;
        public int priorityRate;
        public int cdnPolicyLevel;

        /**
         * unmarshall replaces this initial empty map with the result of popMap, unlike the vector
         * above, which is appended to.
         */
        public Map<String, SMETStreamFormatInfo> formatInfos = new HashMap<String, SMETStreamFormatInfo>();

        public String additionalParam;
        public String lineInfoAdditionalParam;
        public long streamId;
        public int mediaStreamType;

        @Override
        public void unmarshall(ByteBuffer bb) {
            super.unmarshall(bb);
            cdnType = popString16();
            isMaster = popInt();
            // channelId, subChannelId and presenterUid are each read as 64-bit values. Their order
            // matters because all fields share one unlabelled stream.
            channelId = popInt64();
            subChannelId = popInt64();
            presenterUid = popInt64();
            streamName = popString16();
            antiCode = popString16();
            lineIndex = popInt();
            isMultiStream = popInt();
            pcPriorityRate = popInt();
            webPriorityRate = popInt();
            mobilePriorityRate = popInt();
            isP2pSupport = popInt();
            freeFlag = popInt64();
            isHEVCSupport = popInt();

            // A count-prefixed list of bitrate entries. popMarshallable decodes each one with
            // SMETStreamBitRateMessage.unmarshall, which must consume exactly that class's fields
            // for the reads after the loop to line up.
            int count = popInt();
            for (int i = 0; i < count; i++) {
                // The cast relies on popMarshallable returning an instance of the class passed in.
                SMETStreamBitRateMessage bri = (SMETStreamBitRateMessage) popMarshallable(SMETStreamBitRateMessage.class);
                bitRateMessages.add(bri);
            }
            originBitRate = popInt();
            enableAutoBitRate = popInt();
            defaultBitRate = popInt();
            hashPolicy = popInt();
            mobileWifiDefaultBitRate = popInt();
            priorityRate = popInt();
            cdnPolicyLevel = popInt();

            // Keys are strings and values are SMETStreamFormatInfo records decoded by their own
            // unmarshall. In the wire order this map sits between the policy ints and the trailing
            // strings.
            formatInfos = popMap(String.class, SMETStreamFormatInfo.class);

            additionalParam = popString16();
            lineInfoAdditionalParam = popString16();
            streamId = popInt64();
            mediaStreamType = popInt();
        }
    }

    /**
     * Decodes a preferred playback answer into SMObject.PlayBackInfo. It then converts the
     * per-line stream messages into HYConstant.HyStreamMessage objects, so callers get API types
     * rather than marshaller types.
     */
    public static class SMETPlaybackInfo extends  MediaBaseEvent {
        public SMObject.PlayBackInfo info = new SMObject.PlayBackInfo();

        public SMETPlaybackInfo () {
            // The fixed type code 3000 is set before any decoding, so it holds even if unmarshall
            // is never called.
            mEvtType = 3000;
        }

        @Override
        public void unmarshall(byte[] b) {
            // Base fields come first in the byte array, and every pop below continues where the
            // base read stopped.
            super.unmarshall(b);
            info.url = popString16();
            info.reUrl = popString16();

            // An address count, then that many strings; a count of zero or less adds none.
            int count = popInt();
            for(int i = 0;i<count;i++){
                String ip = popString16();
                info.IPlist.add(ip);
            }
            info.streamName = popString16();
            info.lineId = popInt();
            info.bitrate = popInt();
            info.width = popInt();
            info.height = popInt();

            info.lineStreamType = popInt();
            info.disPlayName = popString16();
            info.busiGearIndex = popString16();
            info.isHlsAbr = popInt();
            info.isLowLatency = popInt();

            info.codecType = popInt();

            // A second counted list, here of plain ints, appended to info.bitRateList.
            int cnt = popInt();
            for(int i = 0; i<cnt;i++) {
                int bitrate = popInt();
                info.bitRateList.add(bitrate);
            }

            // This integer-keyed map of stream messages is the last read of the payload. Each
            // value is decoded by SMETStreamMessage.unmarshall, and everything after this line
            // only converts what was decoded.
            Map<Integer, SMETStreamMessage> sMMap = popMap(Integer.class, SMETStreamMessage.class);
            // Built fresh and assigned to info.streamMsgs only after the loop finishes, so the
            // holder is never given a half-filled map.
            Map<Integer, HYConstant.HyStreamMessage> sMsg = new HashMap<>();
            for (Map.Entry<Integer, SMETStreamMessage> smMsg : sMMap.entrySet()) {
                HYConstant.HyStreamMessage hyStreamMessage = new HYConstant.HyStreamMessage();
                SMETStreamMessage smetStreamMessage = smMsg.getValue();
                hyStreamMessage.cdnType = smetStreamMessage.cdnType;
                hyStreamMessage.isMaster = smetStreamMessage.isMaster;
                hyStreamMessage.channelId = smetStreamMessage.channelId;
                hyStreamMessage.subChannelId = smetStreamMessage.subChannelId;
                hyStreamMessage.presenterUid = smetStreamMessage.presenterUid;
                hyStreamMessage.streamName = smetStreamMessage.streamName;
                // The field names differ here: the decoded antiCode becomes flvAntiCode.
                hyStreamMessage.flvAntiCode = smetStreamMessage.antiCode;
                hyStreamMessage.lineIndex = smetStreamMessage.lineIndex;
                hyStreamMessage.isMultiStream = smetStreamMessage.isMultiStream;
                hyStreamMessage.pcPriorityRate = smetStreamMessage.pcPriorityRate;
                hyStreamMessage.webPriorityRate = smetStreamMessage.webPriorityRate;
                hyStreamMessage.mobilePriorityRate = smetStreamMessage.mobilePriorityRate;
                hyStreamMessage.isP2pSupport = smetStreamMessage.isP2pSupport;
                hyStreamMessage.freeFlag = smetStreamMessage.freeFlag;
                hyStreamMessage.isHEVCSupport = smetStreamMessage.isHEVCSupport;

                // Bitrate entries are copied into new HYConstant objects in the order they were
                // decoded; for example, three decoded entries give a three-element ArrayList in
                // that order.
                List<HYConstant.HyStreamBitRateMessage> brMsgs = new ArrayList<>();
                for (SMETStreamBitRateMessage sMetBitRate : smetStreamMessage.bitRateMessages) {
                    HYConstant.HyStreamBitRateMessage streamBitRateMessage = new HYConstant.HyStreamBitRateMessage();
                    streamBitRateMessage.displayName = sMetBitRate.displayName;
                    streamBitRateMessage.bitRate = sMetBitRate.bitRate;
                    streamBitRateMessage.codecType = sMetBitRate.codecType;
                    streamBitRateMessage.compatibleFlag = sMetBitRate.compatibleFlag;
                    streamBitRateMessage.HEVCBitRate = sMetBitRate.HEVCBitRate;
                    streamBitRateMessage.additionalParam = sMetBitRate.additionalParam;
                    brMsgs.add(streamBitRateMessage);
                }
                hyStreamMessage.bitRateMessages = brMsgs;
                hyStreamMessage.originBitRate = smetStreamMessage.originBitRate;
                hyStreamMessage.enableAutoBitRate = smetStreamMessage.enableAutoBitRate;
                hyStreamMessage.defaultBitRate = smetStreamMessage.defaultBitRate;
                hyStreamMessage.hashPolicy = smetStreamMessage.hashPolicy;
                hyStreamMessage.mobileWifiDefaultBitRate = smetStreamMessage.mobileWifiDefaultBitRate;
                hyStreamMessage.priorityRate = smetStreamMessage.priorityRate;
                hyStreamMessage.cdnPolicyLevel = smetStreamMessage.cdnPolicyLevel;

                // Each format is copied under the same string key. The HashMap's iteration order
                // does not change the result because the target is keyed too.
                for (Map.Entry<String, SMETStreamFormatInfo> formatInfoEntry : smetStreamMessage.formatInfos.entrySet()) {
                    HYConstant.HyStreamFormatInfo streamFormatInfo = new HYConstant.HyStreamFormatInfo();
                    SMETStreamFormatInfo smetStreamFormatInfo = formatInfoEntry.getValue();
                    streamFormatInfo.formatName = smetStreamFormatInfo.formatName;
                    streamFormatInfo.url = smetStreamFormatInfo.url;
                    streamFormatInfo.suffix = smetStreamFormatInfo.suffix;

                    // The addresses go into a new ArrayList, so the HYConstant object does not
                    // share the decoder's Vector; the String elements themselves are shared.
                    List<String> ips = new ArrayList<>();
                    for (String s : smetStreamFormatInfo.ipList) {
                        ips.add(s);
                    }

                    streamFormatInfo.ipList = ips;
                    streamFormatInfo.isSupport = smetStreamFormatInfo.isSupport;
                    streamFormatInfo.rate = smetStreamFormatInfo.rate;
                    streamFormatInfo.additionalParam = smetStreamFormatInfo.additionalParam;
                    streamFormatInfo.formatPropertyFlag = smetStreamFormatInfo.formatPropertyFlag;
                    hyStreamMessage.formatInfos.put(formatInfoEntry.getKey(), streamFormatInfo) ;
                }
                hyStreamMessage.additionalParam = smetStreamMessage.additionalParam;
                hyStreamMessage.lineInfoAdditionalParam = smetStreamMessage.lineInfoAdditionalParam ;
                hyStreamMessage.streamId = smetStreamMessage.streamId;
                hyStreamMessage.mediaStreamType = smetStreamMessage.mediaStreamType;
                // Uses the same integer key as the decoded map, so a caller can look up a line by
                // the key it had on the wire.
                sMsg.put(smMsg.getKey(), hyStreamMessage);
            }

            info.streamMsgs = sMsg;
        }
    }

    /**
     * Answer to a push configuration request, decoded with code 1000 into
     * SMObject.PushConfInfoRsp.
     */
    public static class SMETMediaPushConf extends  MediaBaseEvent {
        public SMObject.PushConfInfoRsp  confInfo = new SMObject.PushConfInfoRsp();

        public SMETMediaPushConf () {
            mEvtType = 1000;
        }

        @Override
        public void unmarshall(byte[] b) {
            super.unmarshall(b);

            confInfo.streamType = popInt();
            confInfo.upUrl = popString16();
            confInfo.streamName = popString16();
            confInfo.additionalParam = popString16();
            // sequence and lLiveId are the only 64-bit reads, and the two string maps come between
            // them.
            confInfo.sequence=popInt64();
            confInfo.micGroupId = popString16();
            // miscInfo and abtestConfig are replaced by the maps popMap returns rather than merged
            // into existing ones.
            confInfo.miscInfo = popMap(String.class,String.class);
            confInfo.abtestConfig = popMap(String.class,String.class);
            confInfo.abtestOexp = popString16();
            confInfo.lLiveId = popInt64();
        }
    }

    /**
     * Error event with code 2000, carrying an integer error type followed by a message string.
     */
    public static class SMETMediaReqException extends  MediaBaseEvent {
        public SMObject.ReqException errInfo = new SMObject.ReqException();

        public SMETMediaReqException () {
            mEvtType = 2000;
        }

        @Override
        public void unmarshall(byte[] b) {
            super.unmarshall(b);
            errInfo.errorType = popInt();
            errInfo.errMsg = popString16();
        }
    }

    /**
     * Stop-stream notification with code 10002. It reads a 64-bit sequence, two strings and two
     * ints, in that order.
     */
    public static class SMETMediaStopStreamNotify extends  MediaBaseEvent {
        public SMObject.MediaStopStream stopInfo= new SMObject.MediaStopStream();

        public SMETMediaStopStreamNotify () {
            mEvtType = 10002;
        }

        @Override
        public void unmarshall(byte[] b) {
            super.unmarshall(b);
            stopInfo.lSequnce=popInt64();
            stopInfo.sStreamName = popString16();
            stopInfo.sReason = popString16();
            stopInfo.iReason=popInt();
            stopInfo.iFlag=popInt();
        }
    }

    /**
     * Upload stream change notice with code 10003: a stream type, an upload URL, then a counted
     * address list appended to vIps.
     */
    public static class SMETMediaChangeUpStreamNotic extends  MediaBaseEvent {
        public SMObject.MediaUpStreamType streamTypeInfo = new SMObject.MediaUpStreamType();

        public SMETMediaChangeUpStreamNotic () {
            mEvtType = 10003;
        }

        @Override
        public void unmarshall(byte[] b) {
            super.unmarshall(b);
            streamTypeInfo.iStreamtype=popInt();
            streamTypeInfo.sUpUrl = popString16();

            int count = popInt();
            for(int i=0;i<count;i++){
                String ip = popString16();
                streamTypeInfo.vIps.add(ip);
            }
        }
    }

    /**
     * Room stream change notification with code 10004. The room id and the sequence are both read
     * as strings; only the delay is read as an int.
     */
    public static class SMETRoomStreamChangeNotify extends  MediaBaseEvent{
        public SMObject.RoomStreamChange roomStreamInfo = new SMObject.RoomStreamChange();

        public SMETRoomStreamChangeNotify () {
            mEvtType = 10004;
        }

        @Override
        public void unmarshall(byte[] b) {
            super.unmarshall(b);
            roomStreamInfo.sRoomId = popString16();
            roomStreamInfo.sSeq = popString16();
            roomStreamInfo.iDelay = popInt();
        }
    }

    /**
     * Group status change with code 2: the action and result code, a message, then a counted list
     * of group ids appended to status.groupIDs.
     */
    public static class SMETMediaGroupChangeStatus extends  MediaBaseEvent {
        public SMObject.GroupStatusChange status = new SMObject.GroupStatusChange();

        public SMETMediaGroupChangeStatus () {
            mEvtType = 2;
        }

        @Override
        public void unmarshall(byte[] b) {
            super.unmarshall(b);
            status.action = popInt();
            status.resCode = popInt();
            status.msg = popString16();
            int count = popInt();
            for(int i = 0; i < count; i++) {
                String gid = popString16();
                status.groupIDs.add(gid);
            }
        }
    }

    /**
     * Code 1. Decodes the deepest structure in the file: a room, then for each stream name a map
     * of lines. Each line holds bitrate entries, stream types and formats, all read inline without
     * helper records, and trailing abtest data follows.
     */
    public static class SMETStreamInfoList extends  MediaBaseEvent {
        public SMObject.StreamInfoList InfoList = new SMObject.StreamInfoList();

        public SMETStreamInfoList () {
            mEvtType = 1;
        }

        @Override
        public void unmarshall(byte[] b) {
            super.unmarshall(b);
            InfoList.roomID = popString16();
            InfoList.roomGroupID = popString16();
            // The number of streams; each iteration builds one SingleStreamInfo keyed by the name
            // read first.
            int count = popInt();
            for(int i=0;i<count;i++){
                SMObject.SingleStreamInfo singleInfo = new SMObject.SingleStreamInfo();
                // The name is read before the stream's other fields but is used only as the map
                // key at the end of the iteration.
                String sStreamName = popString16();
                singleInfo.streamID = popInt64();
                singleInfo.uid = popInt64();

                singleInfo.uProperty = popInt();
                singleInfo.defaultBitrate = popInt();
                singleInfo.streamType = popInt();
                singleInfo.bitrate = popInt();
                singleInfo.liveCompatibleFlag = popInt();

                singleInfo.streamBusiProperty = popString16();
                singleInfo.streamGroupID = popString16();
                singleInfo.antiCode = popString16();
                singleInfo.additionalParam = popString16();

                // The number of lines for this stream; each line has an int key read ahead of its
                // LineInfo body.
                int count2 = popInt();
                for(int j = 0; j < count2; j++){
                    int key = popInt();
                    SMObject.LineInfo lineInfo = new SMObject.LineInfo();
                    lineInfo.priorityRate = popInt();
                    lineInfo.hevcSupport = popInt();

                    // The bitrate entries of this line; each one carries its own counted format
                    // map, read below.
                    int count3=popInt();
                    for(int k=0;k<count3;k++){
                        SMObject.BitRateInfo bitInfo = new SMObject.BitRateInfo();
                        bitInfo.H264BitRate = popInt();
                        bitInfo.codecType = popInt();
                        bitInfo.H265BitRate = popInt();
                        bitInfo.disPlayName=popString16();

                        bitInfo.width = popInt();
                        bitInfo.height = popInt();
                        bitInfo.additionalParam = popString16();

                        // Pairs of a string key and a 64-bit value, read by hand rather than
                        // through popMap. A repeated key keeps the later value; for example, keys
                        // a, a with values 1, 2 leave a mapped to 2.
                        int count4 = popInt();
                        for(int m = 0; m < count4; m++) {
                            String k4 = popString16();
                            Long v4 = popInt64();
                            bitInfo.supportFormat.put(k4, v4);
                        }
                        bitInfo.busiGearIndex = popString16();
                        lineInfo.bitRateInfoList.add(bitInfo);
                    }
                    // A counted list of int stream types for the line.
                    int countt =popInt();
                    for(int k=0;k<countt;k++){
                        int ttype=popInt();
                        lineInfo.streamTypeList.add(ttype);
                    }
                    lineInfo.additionalParam = popString16();

                    // A counted list of formats, each preceded by its own string id, which becomes
                    // its key in MediaStreamFormatInfoList.
                    int countStr = popInt();
                    for(int k=0;k<countStr;k++){
                        String strid = popString16();
                        SMObject.MediaStreamFormatInfo format = new SMObject.MediaStreamFormatInfo();
                        format.formatName = popString16();
                        format.url = popString16();
                        format.suffix=popString16();

                        int cntIp = popInt();
                        for(int n = 0;n<cntIp;n++){
                            String ipstr = popString16();
                            format.IPList.add(ipstr);
                        }
                        format.isSupport = popInt();
                        format.rate=popInt();
                        format.additionalParam=popString16();
                        format.formatPropertyFlag=popInt64();
                        // A repeated id replaces the earlier format, although all of the earlier
                        // format's bytes were still consumed.
                        lineInfo.MediaStreamFormatInfoList.put(strid,format);
                    }
                    // The same rule holds for lines: a repeated int key keeps the last LineInfo.
                    singleInfo.singleInfo.put(key,lineInfo);
                }
                // The same holds for streams: a repeated stream name keeps the last
                // SingleStreamInfo, and the earlier one's bytes are read and dropped.
                InfoList.streamInfoList.put(sStreamName,singleInfo);
            }

            // These three trailing fields are read only after every nested count above is
            // consumed, so a miscount anywhere above shifts them.
            InfoList.abtestConfig = popMap(String.class,String.class);
            InfoList.abtestOexp = popString16();
            InfoList.lLiveId=popInt64();
        }
    }

    /**
     * Up-confirm answer with code 4: a result code and a push method, both ints.
     */
    public static class SMETGetUpConfirmRsp extends  MediaBaseEvent {
        public SMObject.GetUpConfirmRsp upConfirm = new SMObject.GetUpConfirmRsp();

        public SMETGetUpConfirmRsp () {
            mEvtType = 4;
        }

        @Override
        public void unmarshall(byte[] b) {
            super.unmarshall(b);
            upConfirm.resCode = popInt();
            upConfirm.pushMethod = popInt();
        }
    }

    /**
     * Anti-code answer with code 3: the stream name, then its code, both strings.
     */
    public static class SMETGetAntiCodeRsp extends  MediaBaseEvent {
        public SMObject.GetAntiCodeRsp antiCode = new SMObject.GetAntiCodeRsp();

        public SMETGetAntiCodeRsp () {
            mEvtType = 3;
        }

        @Override
        public void unmarshall(byte[] b) {
            super.unmarshall(b);
            antiCode.streamName = popString16();
            antiCode.antiCode = popString16();
        }
    }

    /**
     * Local info answer with code 5, read as five strings from continent down to isp.
     */
    public static class SMETGetLocalInfoRsp extends  MediaBaseEvent {
        public SMObject.GetLocalInfoRsp localInfo = new SMObject.GetLocalInfoRsp();

        public SMETGetLocalInfoRsp () {
            mEvtType = 5;
        }

        @Override
        public void unmarshall(byte[] b) {
            super.unmarshall(b);
            localInfo.continent = popString16();
            localInfo.country = popString16();
            localInfo.region = popString16();
            localInfo.city = popString16();
            localInfo.isp = popString16();
        }
    }

    /**
     * Threshold settings with code 10: six ints, with the three tcp/block fields before the three
     * udp/loss fields.
     */
    public static class SMETGetBlockThresholdInfo extends  MediaBaseEvent {
        public SMObject.BlockThresholdInfo confInfo = new SMObject.BlockThresholdInfo();

        public SMETGetBlockThresholdInfo () {
            mEvtType = 10;
        }
        @Override
        public void unmarshall(byte[] b) {
            super.unmarshall(b);
            confInfo.tcpCalcTime = popInt();
            confInfo.tcpRatio = popInt();
            confInfo.blockThreshold = popInt();
            confInfo.udpCalcTime = popInt();
            confInfo.udpRatio = popInt();
            confInfo.lossThreshold = popInt();
        }
    }

    /**
     * Change-upstream answer with code 11. Its counted address list sits between the URL and the
     * TLL int, and the string map comes last.
     */
    public static class SMETChangeUpStreamRsp extends  MediaBaseEvent {
        public SMObject.ChangeUpStreamRsp streamInfo = new SMObject.ChangeUpStreamRsp();

        public SMETChangeUpStreamRsp () {
            mEvtType = 11;
        }

        @Override
        public void unmarshall(byte[] b) {
            super.unmarshall(b);
            streamInfo.resCode = popInt();
            streamInfo.streamType = popInt();
            streamInfo.upUrl = popString16();

            int count = popInt();
            for (int i = 0; i < count; i++) {
                String ip = popString16();
                streamInfo.IPList.add(ip);
            }

            streamInfo.TLL = popInt();
            streamInfo.requestId = popInt();
            streamInfo.miscInfo = popMap(String.class,String.class);
        }
    }

    /**
     * Code 12: a room id, then a string-to-string map read through popMap.
     */
    public static class SMETGetMCStreamName extends  MediaBaseEvent {
        public SMObject.GetMcStreamName info = new SMObject.GetMcStreamName();

        public SMETGetMCStreamName () {
            mEvtType = 12;
        }

        @Override
        public void unmarshall(byte[] b) {
            super.unmarshall(b);
            info.roomId = popString16();
            info.streamNames = popMap(String.class,String.class);
        }
    }
}
