package com.dallevex.sdk.live;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HyVodPlayerTsInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Holds one request type per nested class. Each request names the method it invokes through
 * getMethodId(), a log or dispatch label through getTag(), and whether the call is asynchronous
 * through isAsync(). The getters return the stored fields as they are, so arrays, lists and maps
 * passed to most constructors stay shared with the caller.
 */
public class YCMediaRequest {

    /**
     * Request to start pulling a stream, with method id 243 by default. The two constructors
     * differ only in gameId: the shorter one sets it to 0. Both replace a null extra-parameter map
     * with an empty one.
     */
    public static class YCStartStream implements YCMethodRequest {
        /**
         * This is a mutable default. setMethodId can change it, so getMethodId reports whatever
         * was last set rather than a constant.
         */
        public int methodId = 243;

        public int streamType;

        public long presenterUid;

        public long sid;

        public int flvId;

        public byte[] url;

        public int coderate;

        public List<String> flvIpList;

        public Map<String,String> p2pMap;

        public long streamId;

        public int gameId;

        public int autoBitrate;

        public int isHlsAbr;

        public int isLowLatency;

        public Vector<Integer> bitRateList;

        public HyVodPlayerTsInfo vodPlayerTsInfo;

        public HYConstant.PULL_STREAM_REASON pullStreamReason;
        /**
         * This initializer is always overwritten by both constructors. The null check after the
         * assignment in each constructor is what keeps this field non-null.
         */
        public Map<String,String> extramParam=new HashMap<>();


        /**
         * Keeps the caller's url array, IP list, p2p map, bitrate vector and extra map by
         * reference. Changes the caller makes afterwards are visible through this request.
         */
        public YCStartStream(int streamType, long presenterUid, long sid, int flvId, byte[] url, int coderate, List<String> flvIpList,
                             Map<String, String> p2pMap, long streamId, int autoBitrate,
                             int isHlsAbr, int isLowLatency, HYConstant.PULL_STREAM_REASON pullStreamReason, Vector<Integer> bitRateList,
                             HyVodPlayerTsInfo hyVodPlayerTsInfo, Map<String,String> mapExt) {
            this.streamType = streamType;
            this.presenterUid = presenterUid;
            this.sid = sid;
            this.flvId = flvId;
            this.url = url;
            this.coderate = coderate;
            this.flvIpList = flvIpList;
            this.p2pMap = p2pMap;
            this.streamId = streamId;
            this.autoBitrate = autoBitrate;
            this.isHlsAbr = isHlsAbr;
            this.isLowLatency = isLowLatency;
            this.bitRateList = bitRateList;
            // This overload has no gameId parameter, so the value is pinned to 0.
            this.gameId=0;
            this.vodPlayerTsInfo=hyVodPlayerTsInfo;
            this.pullStreamReason=pullStreamReason;
            this.extramParam=mapExt;
            // Without this, a null mapExt would leave extramParam null. Readers of
            // getExtramParam() can rely on a map, possibly empty, from either constructor.
            if(this.extramParam==null)
            {
                this.extramParam=new HashMap<>();
            }
        }

        public YCStartStream(int streamType, long presenterUid, long sid, int flvId, byte[] url, int coderate, List<String> flvIpList,
                             Map<String, String> p2pMap, long streamId, int autoBitrate, int gameId,
                             int isHlsAbr, int isLowLatency, HYConstant.PULL_STREAM_REASON pullStreamReason, Vector<Integer> bitRateList,
                             HyVodPlayerTsInfo hyVodPlayerTsInfo, Map<String,String> mapExt) {
            this.streamType = streamType;
            this.presenterUid = presenterUid;
            this.sid = sid;
            this.flvId = flvId;
            this.url = url;
            this.coderate = coderate;
            this.flvIpList = flvIpList;
            this.p2pMap = p2pMap;
            this.streamId = streamId;
            this.autoBitrate = autoBitrate;
            this.gameId=gameId;
            this.isHlsAbr = isHlsAbr;
            this.isLowLatency = isLowLatency;
            this.bitRateList = bitRateList;
            this.vodPlayerTsInfo=hyVodPlayerTsInfo;
            this.pullStreamReason=pullStreamReason;
            this.extramParam=mapExt;
            // Same guard as in the other constructor. Drop it from either one and the non-null
            // guarantee for extramParam holds for only one overload.
            if(this.extramParam==null)
            {
                this.extramParam=new HashMap<>();
            }
        }

        public HYConstant.PULL_STREAM_REASON getPullStreamReason() {
            return pullStreamReason;
        }

        public int getStreamType() {
            return streamType;
        }

        public long getPresenterUid() {
            return presenterUid;
        }

        public long getSid() {
            return sid;
        }

        public int getFlvId() {
            return flvId;
        }

        public byte[] getUrl() {
            return url;
        }

        public int getCoderate() {
            return coderate;
        }

        public List<String> getFlvIpList() {
            return flvIpList;
        }

        public Map<String, String> getP2pMap() {
            return p2pMap;
        }

        public long getStreamId() {
            return streamId;
        }

        public int getAutoBitrate() {
            return autoBitrate;
        }
        public int getGameId() {
            return gameId;
        }

        public int getIsHlsAbr() {
            return isHlsAbr;
        }

        public int getIsLowLatency() {
            return isLowLatency;
        }

        public Vector<Integer> getBitRateList() {
            return bitRateList;
        }

        public HyVodPlayerTsInfo getVodPlayerTsInfo() {
            return vodPlayerTsInfo;
        }

        public Map<String, String> getExtramParam() {
            return extramParam;
        }

        /**
         * Returns the field rather than a literal, so it follows setMethodId.
         */
        @Override
        public int getMethodId() {
            return methodId;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }

        @Override
        public String getTag() {
            return "YCStartStream";

        }

        /**
         * All request types here report true, except YCDownloadGetState and YCDownloadGetSchedule.
         */
        @Override
        public boolean isAsync() {
            return true;
        }

    }

    /**
     * Carries a stream id, a url and a replacement IP list under method id 271 by default. The
     * list is stored by reference.
     */
    public static class YCResetHttpDnsIps implements YCMethodRequest {
        public int methodId = 271;

        public long streamId;

        public byte[] url;

        public List<String> flvIpList;
        public YCResetHttpDnsIps(long streamId, byte[] url, List<String> ipList) {
            this.streamId = streamId;
            this.url = url;
            this.flvIpList = ipList;
        }
        /**
         * Returns streamId; this class has no separate sid field.
         */
        public long getSid() {
            return streamId;
        }

        public byte[] getUrl() {
            return url;
        }

        public List<String> getFlvIpList() {
            return flvIpList;
        }

        @Override
        public int getMethodId() {
            return methodId;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }

        @Override
        public String getTag() {
            return "YCStartStream";

        }

        @Override
        public boolean isAsync() {
            return true;
        }

    }


    /**
     * Request to start a signal stream by name, for an anchor and stream id, with method id 268.
     * It has no setMethodId, so the id only changes by writing the public field.
     */
    public static class YCStartSignalStream implements YCMethodRequest {
        public int methodId = 268;

        public String streamName;

        public long anchorUid;

        public long streamId;

        public YCStartSignalStream(String streamName, long anchorUid, long streamId) {
            this.streamName = streamName;
            this.anchorUid = anchorUid;
            this.streamId = streamId;
        }

        public String getStreamName() {
            return streamName;
        }

        public long getAnchorUid() {
            return anchorUid;
        }

        public long getStreamId() {
            return streamId;
        }

        @Override
        public int getMethodId() {
            return methodId;
        }

        @Override
        public String getTag() {
            return "YCStartSignalStream";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Stops the signal stream with the given id, using method id 269.
     */
    public static class YCStopSignalStream implements YCMethodRequest {
        public int methodId = 269;

        public long streamId;

        public YCStopSignalStream(long streamId) {
            this.streamId = streamId;
        }

        public long getStreamId() {
            return streamId;
        }

        @Override
        public int getMethodId() {
            return methodId;
        }

        @Override
        public String getTag() {
            return "YCStopSignalStream";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }


    /**
     * Request to start a stream described by the streamInfo map (String to Long), with method id
     * 251 by default. The shorter constructor sets gameId and anchorUid to 0.
     */
    public static class YCStartHuyaStream implements YCMethodRequest {

        public int methodId = 251;

        /**
         * Use-case codes passed in useCase. The first four are consecutive: CommonLive 0,
         * AudioOnly 1, LinkMic 2, AllSupport 3. FlvLive is set apart at 100. Inserting a constant
         * into the chain shifts every later value by one.
         */
        public interface streamUseCase {
            int HySdkUseCase_CommonLive = 0;
            int HySdkUseCase_AudioOnly = streamUseCase.HySdkUseCase_CommonLive + 1;
            int HySdkUseCase_LinkMic = streamUseCase.HySdkUseCase_AudioOnly + 1;
            int HySdkUseCase_AllSupport = streamUseCase.HySdkUseCase_LinkMic + 1;
            int HySdkUseCase_FlvLive = 100;
        }
        public long sid;

        public Map<String, Long> streamInfo;

        public int useCase;

        public int codeRate;

        public int clientType;

        public int gameId;
        public String appSysName;

        public HYConstant.CODEC_MIME_TYPE codecType ;
        public long anchorUid;
        public YCStartHuyaStream(long sid, Map<String, Long> streamInfo, int useCase, int codeRate, int clientType, String appSysName, HYConstant.CODEC_MIME_TYPE codecType) {
            this.sid = sid;
            this.streamInfo = streamInfo;
            this.useCase = useCase;
            this.codeRate = codeRate;
            this.clientType = clientType;
            this.appSysName = appSysName;
            this.codecType=codecType;
            // The shorter overload has no game or anchor information, so both are pinned to 0.
            this.gameId=0;
            this.anchorUid=0;
        }
        public YCStartHuyaStream(long sid, Map<String, Long> streamInfo, int useCase, int codeRate, int clientType, String appSysName, HYConstant.CODEC_MIME_TYPE codecType,int gameId,long anchorUid) {
            this.sid = sid;
            this.streamInfo = streamInfo;
            this.useCase = useCase;
            this.codeRate = codeRate;
            this.clientType = clientType;
            this.appSysName = appSysName;
            this.codecType=codecType;
            this.gameId=gameId;
            this.anchorUid=anchorUid;
        }

        public long getSid() {
            return sid;
        }

        /**
         * Returns the streamInfo map stored by reference in the constructor.
         */
        public Map<String, Long> getStreamInfor() {
            return streamInfo;
        }

        public int getUseCase() {
            return useCase;
        }

        public int getCodeRate() {
            return codeRate;
        }

        public int getClientType() {
            return clientType;
        }

        public String getAppSysName() {
            return appSysName;
        }

        public HYConstant.CODEC_MIME_TYPE getCodecType() {
            return codecType;
        }

        public int getGameId() {
            return gameId;
        }

        public long getAnchorUid() {
            return anchorUid;
        }

        @Override
        public int getMethodId() {
            return methodId;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }

        @Override
        public String getTag() {
            return "YCStartHuyaStream";
        }
        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Request to start a stream from a given IP, UDP port array and stream name. It has no
     * methodId field; getMethodId returns the literal 801, so unlike most classes here the id
     * cannot be changed.
     */
    public static class YCStartLocalHuyaStream implements YCMethodRequest {

        public String ip;

        public int[] udpPorts;

        public String streamName;

        public long streamId;

        public YCStartLocalHuyaStream(String ip, int[] udpPorts, String streamName, long streamId) {
            this.ip = ip;
            this.udpPorts = udpPorts;
            this.streamName = streamName;
            this.streamId = streamId;
        }


        public String getIp() {
            return ip;
        }

        /**
         * Returns the caller's port array itself, not a copy.
         */
        public int[] getUdpPorts() {
            return udpPorts;
        }

        public String getStreamName() {
            return streamName;
        }

        public long getStreamId() {
            return streamId;
        }

        @Override
        public int getMethodId() {
            return 801;
        }

        @Override
        public String getTag() {
            return "YCStartLocalHuyaStream";
        }
        @Override
        public boolean isAsync() {
            return true;
        }

    }


    /**
     * Request for an upload test, with method id 323 by default. seqId, streamName, extParam,
     * appSysName and param are final references. The arrays and map they point to can still be
     * changed by whoever holds them.
     */
    public static class YCStartUploadTest implements YCMethodRequest {
        public int methodId = 323;

        public long sid;

        public int codeRate;

        public boolean pureAudio;

        public boolean is265;

        public boolean isOpus;

        public final long seqId;

        public final byte[] streamName;

        public final byte[] extParam;

        public int clientType;

        public long streamId;

        public final byte[] appSysName;

        public final Map<Integer, Integer> param;

        /**
         * Strings arrive as byte arrays and are kept as given. No encoding or length is applied
         * here.
         */
        public YCStartUploadTest(long sid, int codeRate, boolean pureAudio, boolean is265, boolean isOpus, long seqId, byte[] streamName,
                                 byte[] extParam, int clientType, long streamId, byte[] appSysName, Map<Integer, Integer> param) {
            this.sid = sid;
            this.codeRate = codeRate;
            this.pureAudio = pureAudio;
            this.is265 = is265;
            this.isOpus = isOpus;
            this.seqId = seqId;
            this.streamName = streamName;
            this.extParam = extParam;
            this.clientType = clientType;
            this.streamId = streamId;
            this.appSysName = appSysName;
            this.param = param;
        }

        public long getSid() {
            return sid;
        }

        public int getCodeRate() {
            return codeRate;
        }

        public boolean getPureAudio() {
            return pureAudio;
        }

        public boolean getIs265() {
            return is265;
        }

        public boolean isOpus() {
            return isOpus;
        }

        public long getSeqId() {
            return seqId;
        }

        public byte[] getStreamName() {
            return streamName;
        }

        public byte[] getExtParam() {
            return extParam;
        }

        public int getClientType() {
            return clientType;
        }

        public long getStreamId() {
            return streamId;
        }

        public byte[] getAppSysName() {
            return appSysName;
        }

        public Map<Integer, Integer> getParam() {
            return param;
        }

        @Override
        public int getMethodId() {
            return methodId;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }

        @Override
        public String getTag() {
            return "YCStartUploadTest";

        }

        @Override
        public boolean isAsync() {
            return true;
        }

    }

    /**
     * Cloud-mix update request, with method id 266 by default. The two input vectors are always
     * non-null after construction.
     */
    public static class YCUpdateCloudMix implements YCMethodRequest {

        public int methodId = 266;

        public String roomId;
        public String anchorStreamName;
        public String streamName;
        public int cloudMixType;
        public Vector<HYConstant.cloudMixMediaInputInfo> mediaInputInfoVector;
        public Vector<HYConstant.cloudMixResourceInputInfo> resourceInputInfoVector;
        public HYConstant.CloudMixCdnInfo cdnInfo;
        public HYConstant.CloudMixOutputInfo outputInfo;

        public YCUpdateCloudMix(String roomId, String anchorStreamName, String streamName,
                                int cloudMixType,
                                Vector<HYConstant.cloudMixMediaInputInfo> mediaInputInfoVector,
                                Vector<HYConstant.cloudMixResourceInputInfo> resourceInputInfoVector,
                                HYConstant.CloudMixCdnInfo cdnInfo, HYConstant.CloudMixOutputInfo outputInfo) {
            this.roomId = roomId;
            this.anchorStreamName = anchorStreamName;
            this.streamName = streamName;
            this.cloudMixType = cloudMixType;

            // The copy means later changes to the caller's vector do not alter this request. The
            // elements themselves are still shared. A null input becomes an empty vector, so
            // readers never need a null check.
            if (mediaInputInfoVector != null) {
                this.mediaInputInfoVector = new Vector<HYConstant.cloudMixMediaInputInfo>(mediaInputInfoVector);
            } else {
                this.mediaInputInfoVector = new Vector<>();
            }

            // Same copy-or-empty rule as the media input vector.
            if (resourceInputInfoVector != null) {
                this.resourceInputInfoVector = new Vector<HYConstant.cloudMixResourceInputInfo>(resourceInputInfoVector);
            } else {
                this.resourceInputInfoVector = new Vector<>();
            }
            // cdnInfo and outputInfo are stored as given and may be null.
            this.cdnInfo = cdnInfo;
            this.outputInfo = outputInfo;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getAnchorStreamName() {
            return anchorStreamName;
        }

        /**
         * Returns streamName; the getter name differs from the field name.
         */
        public String getStringName() {
            return streamName;
        }

        public int getCloudMixType() {
            return cloudMixType;
        }

        public Vector<HYConstant.cloudMixMediaInputInfo> getMediaInputInfo() {
            return mediaInputInfoVector;
        }

        public Vector<HYConstant.cloudMixResourceInputInfo> getResourceInputInfo() {
            return resourceInputInfoVector;
        }

        public HYConstant.CloudMixCdnInfo getCdnInfo() {
            return cdnInfo;
        }

        public HYConstant.CloudMixOutputInfo getOutputInfo() {
            return outputInfo;
        }

        @Override
        public int getMethodId() {
            return methodId;
        }

        @Override
        public String getTag() {
            return "YCUpdateCloudMix";
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Request to start publishing, with method id 252 by default. The constructor's tsUrl
     * parameter is stored in url. The argument order differs from the field order: path comes
     * after tsUrl, then gameId, pushType, expectIp.
     */
    public static class YCStartPublish implements YCMethodRequest {
        public int methodId = 252;

        public long sid;

        public int codeRate;

        public boolean pureAudio;

        public boolean is265;

        public boolean isOpus;

        public final long seqId;

        public final byte[] streamName;

        public final byte[] extParam;

        public int clientType;

        public long streamId;

        public final byte[] appSysName;

        public int expectIp;

        public int pushType;

        public final byte[] url;

        public final byte[] path;

        public final int gameId;

        /**
         * Callers must pass gameId, pushType and expectIp in that order. All three are ints, so
         * swapping them compiles silently.
         */
        public YCStartPublish(long sid, int codeRate, boolean pureAudio, boolean is265, boolean isOpus, long seqId, byte[] streamName,
                              byte[] extParam, int clientType, long streamId, byte[] appSysName,byte[] tsUrl, byte[] path, int gameId, int pushType, int expectIp) {
            this.sid = sid;
            this.codeRate = codeRate;
            this.pureAudio = pureAudio;
            this.is265 = is265;
            this.isOpus = isOpus;
            this.seqId = seqId;
            this.streamName = streamName;
            this.extParam = extParam;
            this.clientType = clientType;
            this.streamId = streamId;
            this.appSysName = appSysName;
            this.path = path;
            // tsUrl lands in the field named url.
            this.url = tsUrl;
            this.gameId = gameId;
            this.pushType = pushType;
            this.expectIp = expectIp;
        }

        public long getSid() {
            return sid;
        }

        public int getCodeRate() {
            return codeRate;
        }

        public boolean getPureAudio() {
            return pureAudio;
        }

        public boolean getIs265() {
            return is265;
        }

        public boolean isOpus() {
            return isOpus;
        }

        public long getSeqId() {
            return seqId;
        }

        public byte[] getStreamName() {
            return streamName;
        }

        public byte[] getExtParam() {
            return extParam;
        }

        public int getClientType() {
            return clientType;
        }

        public long getStreamId() {
            return streamId;
        }

        public byte[] getAppSysName() {
            return appSysName;
        }

        public byte[] getUrl() {
            return url;
        }

        public byte[] getPath() {
            return path;
        }

        public int getPushType() {
            return pushType;
        }

        public int getGameId() {
            return gameId;
        }

        public int getExpectIp() {
            return expectIp;
        }

        @Override
        public int getMethodId() {
            return methodId;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }

        @Override
        public String getTag() {
            return "YCStartPublish";

        }

        @Override
        public boolean isAsync() {
            return true;
        }

    }

    /**
     * Starts a download for a stream, using method id 310.
     */
    public static class YCStartDownload implements YCMethodRequest {
        public int methodId = 310;

        public long streamID;

        public byte[] url;

        public List<String> flvIpList;

        /**
         * streamID is a boxed Long and is unboxed into a primitive here. A null argument throws
         * NullPointerException.
         */
        public YCStartDownload(java.lang.Long streamID, byte[] url, List<String> flvIpList) {
            this.streamID = streamID;
            this.url = url;
            this.flvIpList = flvIpList;
        }

        public long getStreamID() {
            return streamID;
        }

        public byte[] getUrl() {
            return url;
        }

        public List<String> getFlvIpList() {
            return flvIpList;
        }

        @Override
        public int getMethodId() {
            return methodId;
        }

        @Override
        public String getTag() {
            return "YCStartDownload";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Initialises downloading with a path, using method id 309.
     */
    public static class YCInitDownload implements YCMethodRequest {
        public int methodId = 309;

        public byte[] path;
        public YCInitDownload( byte[] path) {
            this.path = path;
        }

        public byte[] getPath() {
            return path;
        }
        @Override
        public int getMethodId() {
            return methodId;
        }

        @Override
        public String getTag() {
            return "YCStartDownload";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Pauses or resumes a download, using method id 311. isPause chooses which; ips is kept by
     * reference.
     */
    public static class YCPauseDownload implements YCMethodRequest {
        public int methodId = 311;

        public long streamID;

        public byte[] url;

        public boolean isPause;

        public List<String> ips;

        public YCPauseDownload(long streamID, byte[] url, boolean isPause,List<String> ips) {
            this.streamID = streamID;
            this.url = url;
            this.isPause = isPause;
            this.ips=ips;
        }


        public long getStreamID() {
            return streamID;
        }

        public byte[] getUrl() {
            return url;
        }

        public boolean isPause() {
            return isPause;
        }

        public List<String> getIps() {
            return ips;
        }

        @Override public int getMethodId() {
            return methodId;
        }

        @Override public String getTag() {
            return "YCPauseDownload";

        }

        @Override public boolean isAsync() {
            return true;
        }
    }


    /**
     * Deletes the download identified by stream id and url, using method id 312.
     */
    public static class YCDeleteDownload implements YCMethodRequest {
        public int methodId = 312;

        public long streamId;

        public byte[] url;

        public YCDeleteDownload(long streamId, byte[] url) {
            this.streamId = streamId;
            this.url = url;
        }


        @Override public int getMethodId() {
            return methodId;
        }

        @Override public String getTag() {
            return "YCDeleteDownload";

        }

        @Override public boolean isAsync() {
            return true;
        }


        public long getStreamID() {
            return streamId;
        }

        public byte[] getUrl() {
            return url;
        }

    }


    /**
     * Synchronous query, method id 313. isAsync is false, and the result is written back into this
     * object through setState. Callers read getState after the call returns. Until then state
     * holds the default 0.
     */
    public static class YCDownloadGetState implements YCMethodRequest {
        public int methodId = 313;

        public long streamId;

        public byte[] url;

        public long state;
        public YCDownloadGetState(long streamId, byte[] url) {
            this.streamId = streamId;
            this.url = url;
        }

        @Override
        public int getMethodId () {
            return methodId;
        }

        /**
         * Returning false is what lets the caller read state straight after the call.
         */
        @Override
        public boolean isAsync () {
            return false;
        }

        @Override
        public String getTag () {
            return "YCDownloadGetState";
        }


        public long getStreamId () {
            return streamId;
        }

        public byte[] getUrl () {
            return url;
        }


        public long getState () {
            return state;
        }

        public void setState (long state) {
            this.state = state;
        }
    }

    /**
     * Synchronous progress query, method id 314. Like YCDownloadGetState, its answer comes back
     * through setPercent into this request. percent stays 0 until it is set.
     */
    public static class YCDownloadGetSchedule implements YCMethodRequest {
        public int methodId = 314;

        public long streamId;

        public byte[] url;

        public long percent;
        @Override
        public int getMethodId() {
            return this.methodId;
        }

        public YCDownloadGetSchedule(long streamId, byte[] url) {
            this.streamId = streamId;
            this.url = url;
        }

        public long getStreamId() {
            return streamId;
        }

        public byte[] getUrl() {
            return url;
        }

        public long getPercent() {
            return this.percent;
        }

        public void setPercent(long percent) {
            this.percent = percent;
        }

        /**
         * Must stay false so that percent is filled before the caller reads it.
         */
        @Override
        public boolean isAsync() {
            return false;
        }

        @Override
        public String getTag() {
            return "YCDownloadGetSchedule";
        }
    }

    /**
     * Joins a live room. The method id 232 is a literal, so this request has no settable id field.
     */
    public static class YCJoinLiveRoom implements YCMethodRequest {
        public long sessionId;
        public long roomId;
        public long joinRoomTime;

        public YCJoinLiveRoom(long sessionId, long roomId, long joinRoomTime) {
            this.sessionId = sessionId;
            this.roomId = roomId;
            this.joinRoomTime = joinRoomTime;
        }

        public long getJoinRoomTime() {
            return joinRoomTime;
        }

        public long getRoomId() {
            return roomId;
        }

        public long getSessionId() {
            return sessionId;
        }

        @Override public int getMethodId() {
            return 232;
        }

        @Override public String getTag() {
            return "YCJoinLiveRoom";
        }

        @Override public boolean isAsync() {
            return true;
        }
    }

    /**
     * Leaves the live room for a session, using the fixed method id 233.
     */
    public static class YCLeaveLiveRoom implements YCMethodRequest {

        public long sessionId;

        public YCLeaveLiveRoom(long sessionId) {
            this.sessionId = sessionId;
        }

        public long getSessionId() {
            return sessionId;
        }

        @Override public int getMethodId() {
            return 233;
        }

        @Override public String getTag() {
            return "YCLeaveLiveRoom";
        }

        @Override public boolean isAsync() {
            return true;
        }
    }

}
