package com.dallevex.sdk.live;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HyVodPlayerTsInfo;
import com.dallevex.sdk.live.yyproto.HPMarshaller;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import app.core.RenderNotify;

public class MediaInvoke {

  //------------------------------------------Marshall API-----------------------------------
  //  inner class   : MI marshall event
  public static class MIESetKnownUidVolume extends HPMarshaller {
    public final int evtType = 433;
    public long streamId;
    public int volume;
    public MIESetKnownUidVolume(long streamId, int volume) {
      this.streamId = streamId;
      this.volume = volume;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushInt64(streamId);
      pushInt(volume);
      // super.marshall() returns the buffer filled by the pushes above, so every push has to come
      // before it.
      return (super.marshall());
    }
  }

  public static class MIERtmpReconnetion extends HPMarshaller {
    public final int evtType = 339;
    public long streamid;
    public byte[] url;
    public MIERtmpReconnetion(long strmid, byte[] url) {
      this.streamid = strmid;
      this.url      = url;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushInt64(streamid);
      // url is pushed as raw bytes with pushBytes, not pushBytes32.
      pushBytes(url);
      return (super.marshall());
    }
  }

  public static class MIERtmpPolicy extends HPMarshaller {
    public final int evtType = 338;
    public long streamid;
    public int policy;
    public MIERtmpPolicy(long streamid, int policy) {
      this.streamid = streamid;
      this.policy   = policy;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushInt64(streamid);
      pushInt(policy);
      return (super.marshall());
    }
  }

  public static class MIEStartStream extends HPMarshaller {
    public final int evtType = 440;
    public int streamType;
    public long presenterUid = 0L;          // 主播UID
    public long sid;
    public int flvId = 0;
    public byte[] url = null;
    public int coderate = 0;
    public byte[] flvVpList;
    public Map<String, String> p2pMap;
    public long streamId;
    public int autoBitrate;
    public int gameId;
    public int isHlsAbr;
    public int isLowLatency;
    public int pullStreamReason;
    public Vector<Integer> bitRateList;
    public HyVodPlayerTsInfo vodPlayerTsInfo;
    public Map<String, String> extraParam;

    public MIEStartStream(
            int streamType,
            long presenterUid, long sid,
            int flvId, byte[] url, int coderate,
            byte[] flvVpList, Map<String, String> p2pMap,
            long streamId, int autoBitrate,
            int gameId,
            int isHlsAbr, int isLowLatency, int pullStreamReason,
            Vector<Integer> bitRateList,
            HyVodPlayerTsInfo vodPlayerTsInfo,
            Map<String, String> extraParam) {
      this.streamType = streamType;
      this.presenterUid = presenterUid;
      this.sid = sid;
      this.flvId = flvId;
      this.url = url;
      this.coderate = coderate;
      this.flvVpList = flvVpList;
      this.p2pMap = p2pMap;
      this.streamId = streamId;
      this.autoBitrate = autoBitrate;
      this.gameId = gameId;
      this.isHlsAbr = isHlsAbr;
      this.isLowLatency = isLowLatency;
      this.pullStreamReason = pullStreamReason;
      // The list is copied here, so later changes to the caller's vector do not reach the
      // marshalled message, and a null bitRateList fails at construction rather than in marshall.
      this.bitRateList = new Vector<>(bitRateList);
      this.vodPlayerTsInfo = vodPlayerTsInfo;
      this.extraParam = extraParam;
    }

    @Override
    public byte[] marshall() {
      // Fields are pushed in a fixed order that the receiver reads positionally; adding, removing
      // or reordering a push changes the wire layout of event 440.
      pushInt(evtType);
      pushInt(streamType);
      pushInt64(presenterUid);
      pushInt64(sid);
      pushInt(flvId);
      pushBytes(url);
      pushInt(coderate);
      pushBytes(flvVpList);
      // p2pMap is written with String values.
      pushMap(p2pMap, String.class);
      pushInt64(streamId);
      pushInt(autoBitrate);
      pushInt(gameId);
      pushInt(isHlsAbr);
      pushInt(isLowLatency);
      pushInt(pullStreamReason);
      //push vector
      pushInt(bitRateList.size());
      for (Integer item : bitRateList) {
        pushInt(item);
      }
      // extraParam goes after the bit rate list and before the ts info, so that order has to stay
      // the same on both sides.
      pushMap(extraParam, String.class);
      // A null vodPlayerTsInfo writes only an empty tsUrl, while a non-null one writes the url and
      // six numbers after it, so the reader must branch on whether tsUrl is empty to know whether
      // those fields follow.
      if (vodPlayerTsInfo == null) {
        pushString16("");  // tsUrl is empty
      } else {
        pushString16(vodPlayerTsInfo.tsUrl);
        pushInt(vodPlayerTsInfo.tsIndex);
        pushInt64(vodPlayerTsInfo.tsLength);
        pushInt64(vodPlayerTsInfo.tsOffset);
        pushInt(vodPlayerTsInfo.firstTsPts);
        pushInt(vodPlayerTsInfo.tsStartTime);
        pushInt(vodPlayerTsInfo.totalTime);
      }
      return (super.marshall());
    }
  }

  public static class MIELeaveLiveRoom extends HPMarshaller {
    public final int evtType = 361;
    public long     sessionId;
    public MIELeaveLiveRoom(long sessionId) {
      this.sessionId = sessionId;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushInt64(sessionId);
      return (super.marshall());
    }
  }

  public static class MIEJoinLiveRoom extends HPMarshaller {
    public final int evtType = 360;
    public long     sessionId;
    public long     roomId;
    public long     joinRoomTime;
    public MIEJoinLiveRoom(long sessionId, long roomId, long joinRoomTime) {
      this.sessionId    = sessionId;
      this.roomId       = roomId;
      this.joinRoomTime = joinRoomTime;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushInt64(sessionId);
      pushInt64(roomId);
      pushInt64(joinRoomTime);
      return (super.marshall());
    }
  }

  public static class MIESetHardDecoderStatus extends HPMarshaller {
    public final int evtType = 439;
    public int status;
    public long speakerId;
    public long groupid;
    public long streamid;
    public MIESetHardDecoderStatus(int status, long speakerId, long groupid, long streamid) {
      this.status     = status;
      this.speakerId  = speakerId;
      this.groupid    = groupid;
      this.streamid   = streamid;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushInt(status);
      pushInt64(speakerId);
      pushInt64(groupid);
      pushInt64(streamid);
      return (super.marshall());
    }
  }


  public static class MIECoefficientOfVariationOfRenderIntervalEvent extends HPMarshaller {
    public final int evtType = 437;
    public long     mUserGroupId;
    public long     mStreamId;
    public long     mIntervalMilliTs;
    public int      mCoef;
    /**
     * The first argument is named uid but is stored and sent as the user group id.
     */
    public MIECoefficientOfVariationOfRenderIntervalEvent(long     uid,
                                                          long     streamId,
                                                          long     milliTs,
                                                          double coef) {
      mUserGroupId    = uid;
      mStreamId       = streamId;
      mIntervalMilliTs        = milliTs;
      // coefficient is sent as thousandths
      mCoef       = (int)(coef * 1000.0);

    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushInt64(mUserGroupId);
      pushInt64(mStreamId);
      pushInt64(mIntervalMilliTs);
      pushInt(mCoef);
      return (super.marshall());
    }
  }

  public static class MIEVideoRenderNotify extends HPMarshaller {
    public final int evtType = 438;
    public long     mUserGroupId    = 0;        //用户组
    public long     mStreamId       = 0;        //流的ID
    public long     mPts            = 0;
    public long     mRenderStamp    = 0;                //渲染
    public long     mSurfaceReadyStamp = 0;

    public MIEVideoRenderNotify(long     uid,           //所属用户组
                                long     streamId,
                                long     pts,
                                long     renderStamp,
                                long     surfaceReadyStamp) {
      mUserGroupId       = uid;
      mStreamId          = streamId;
      mPts               = pts;
      mRenderStamp       = renderStamp;
      mSurfaceReadyStamp = surfaceReadyStamp;

    }

    @Override
    public byte[] marshall() {
      // Five 64-bit values follow the event type, in the same order as the constructor arguments.
      pushInt(evtType);

      pushInt64(mUserGroupId);
      pushInt64(mStreamId);
      pushInt64(mPts);
      pushInt64(mRenderStamp);
      pushInt64(mSurfaceReadyStamp);

      return (super.marshall());
    }
  }

  public static class MIEVideoRenderEvent extends HPMarshaller {
    public final int evtType = 434;
    public List<RenderNotify> mItems = null;

    /**
     * The list is stored without copying, so changes the caller makes before marshall is called
     * are included.
     */
    public MIEVideoRenderEvent(ArrayList<RenderNotify> items) {
      mItems = items;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      // Items are written as a count followed by seven 64-bit values each, so 2 items add one int
      // and 14 longs; mItems must be non-null.
      pushInt(mItems.size());
      for (RenderNotify item : mItems) {
        pushInt64(item.userGroupId);
        pushInt64(item.streamId);
        pushInt64(item.pts);
        pushInt64(item.decodeStamp);
        pushInt64(item.renderStamp);
        pushInt64(item.surfaceReadyStamp);
        pushInt64(item.happenTime);
      }
      return (super.marshall());
    }
  }

  public static class MIESetVoiceFadein extends HPMarshaller {
    public final int evtType = 456;
    public long uid           = 0;
    public int  speed        = 0;


    public MIESetVoiceFadein(long     uid,
                             int      speed)
    {
      this.uid          = uid;
      this.speed        = speed;

    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushInt64(uid);
      pushInt(speed);

      return (super.marshall());
    }
  }

  public static class MIEAPStateNotify extends HPMarshaller {
    public final int evtType = 21;
    public long sid       = 0;        // session id
    public int state      = 0;

    public MIEAPStateNotify(long sid, int state) {
      this.sid  = sid;
      this.state  = state;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushInt64(sid);
      pushInt(state);

      return (super.marshall());
    }
  }

  public static class MIESetCellNetwork extends HPMarshaller {
    public final int evtType = 24;
    public long networkHandler;

    public MIESetCellNetwork(long networkHandler) {
      this.networkHandler = networkHandler;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushInt64(networkHandler);
      return (super.marshall());
    }
  }

  public static class MIESetVPList extends HPMarshaller {
    public final int evtType = 20;
    public long sid       = 0;
    public int loginType;
    public byte[] vpinfo  = null;
    public byte[] streamName = null;
    public long seqId;
    public byte[] extParam = null;

    public MIESetVPList(long sid, int loginType, byte[] vpinfo, byte[] streamName, long seqId, byte[] extParam) {
      this.sid  = sid;
      this.loginType = loginType;
      this.vpinfo  = vpinfo;
      this.streamName = streamName;
      this.seqId = seqId;
      this.extParam = extParam;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushInt64(sid);
      pushInt(loginType);
      // All three byte arrays in this event use pushBytes32, as do the stream name and statistics
      // events.
      pushBytes32(vpinfo);
      pushBytes32(streamName);
      pushInt64(seqId);
      pushBytes32(extParam);

      return (super.marshall());
    }
  }

  public static class MIESetStreamName extends HPMarshaller {
    public final int evtType = 23;
    public byte[] data = null;
    public long seqId;
    public byte[] extParam;

    public MIESetStreamName(byte[] data, long seqId, byte[] extParam) {
      this.data = data;
      this.seqId = seqId;
      this.extParam = extParam;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushBytes32(data);
      pushInt64(seqId);
      pushBytes32(extParam);
      return (super.marshall());
    }
  }

  public static class MIEVPStatistics extends HPMarshaller {
    public final int evtType = 22;
    public byte[] data = null;

    public MIEVPStatistics(byte[] data) {
      this.data = data;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushBytes32(data);
      return (super.marshall());
    }
  }


  /**
   * Carries the timestamps of one ping round trip between media and signal, each recorded at a
   * different hop.
   */
  public static class MIEMedia2SignalPingRes extends HPMarshaller {
    public final int evtType = 424;
    public int mStamp = 0;
    public long mSignalJavaRecvReqStamp = 0;
    public long mSignalCppRecvSReqtamp = 0;
    public long mSignalJavaRecvRspStamp = 0;
    public long mMediaJavaRecvRspStamp = 0;

    public MIEMedia2SignalPingRes(int     stamp, long     signalJavaRecvReqStamp,
                                  long     signalCppRecvSReqtamp, long     signalJavaRecvRspStamp,
                                  long     mediaJavaRecvRspStamp) {

      this.mStamp                    = stamp;
      this.mSignalJavaRecvReqStamp   = signalJavaRecvReqStamp;
      this.mSignalCppRecvSReqtamp    = signalCppRecvSReqtamp;
      this.mSignalJavaRecvRspStamp   = signalJavaRecvRspStamp;
      this.mMediaJavaRecvRspStamp    = mediaJavaRecvRspStamp;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      // mStamp is pushed as a 32-bit int while every other timestamp here is 64-bit.
      pushInt(mStamp);
      pushInt64(mSignalJavaRecvReqStamp);
      pushInt64(mSignalCppRecvSReqtamp);
      pushInt64(mSignalJavaRecvRspStamp);
      pushInt64(mMediaJavaRecvRspStamp);

      return (super.marshall());
    }
  }

  public static class MIEViewPlayEvent extends HPMarshaller {
    public final int evtType = 423;
    /*
    * 用户组
    */
    public long mUserGroupId = 0;
    /*
    * 流的标识
    */
    public long mStreamId = 0;
    /*
    * 事件类型
    */
    public int mPlayEventType = 0;
    /*
    * 时间
    */
    public long mHappenTime = 0;

    public MIEViewPlayEvent(long mUserGroupId, long streamId, int eventType, long happenTime) {
      this.mUserGroupId = mUserGroupId;
      this.mStreamId = streamId;
      this.mPlayEventType = eventType;
      this.mHappenTime = happenTime;

    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushInt64(mUserGroupId);
      pushInt64(mStreamId);
      pushInt(mPlayEventType);
      pushInt64(mHappenTime);
      return (super.marshall());
    }

  }

  public static class MIEAudioDiagnose extends HPMarshaller {
    public final int evtType = 17;
    public int mAudioDiagnose = 0;
    
    public MIEAudioDiagnose(int     diagnose) {
      mAudioDiagnose = diagnose;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushInt(mAudioDiagnose);

      return (super.marshall());
    }
  }

  public static class MIELeaveAnchorRole extends HPMarshaller {
    public final int evtType    = 18;
    public int appId            = 0;
    public long streamId        = 0;
    public byte[] streamName    = null;
    public int pushType         = 0;

    public MIELeaveAnchorRole(int appId, long streamId, String streamName, int pushType) {
      this.appId      = appId;
      this.streamId   = streamId;
      // The name is converted at construction with the default charset; a null streamName throws
      // here.
      this.streamName = streamName.getBytes();
      this.pushType   = pushType;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushInt(appId);
      pushInt64(streamId);
      // streamName uses pushBytes32, while other events such as the reconnection event use
      // pushBytes, so the two length encodings must not be swapped.
      pushBytes32(streamName);
      pushInt(pushType);

      return (super.marshall());
    }
  }

  public static class MIEUpdateToken extends HPMarshaller {
    public final int evtType    = 330;
    public byte[] token         = null;
    public int tokenType        = 0;

    public MIEUpdateToken(byte[] token, int tokenType) {
      this.token      = token;
      this.tokenType  = tokenType;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushBytes32(token);
      pushInt(tokenType);

      return (super.marshall());
    }
  }

  public static class MIESendChatText extends HPMarshaller {
    public final int evtType    = 329;
    public int      color       = 0;
    public int      height      = 0;
    public byte[]   text        = null;

    public MIESendChatText(int color, int height, byte[] text) {
      this.color      = color;
      this.height     = height;
      this.text       = text;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushInt(color);
      pushInt(height);
      pushBytes32(text);

      return (super.marshall());
    }
  }

  public static class MIESetPublisherConfigs extends HPMarshaller {
    public final int evtType           = 468;
    public int      appId              = 0;
    public long     streamId;
    public Map<Integer, Integer> configs   = null;

    public MIESetPublisherConfigs(int appId, long streamId, Map<Integer, Integer> configs) {
      this.appId      = appId;
      this.streamId   = streamId;
      this.configs    = configs;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      // appId comes right after the event type, as in the other config events.
      pushInt(appId);
      pushInt64(streamId);
      // streamId comes before the config map in this event, the opposite of the stream config and
      // P2P config events.
      pushMap(configs, Integer.class);

      return (super.marshall());
    }
  }

  public static class MIESetP2PConfigs extends HPMarshaller {
    public final int evtType          = 332;
    public int      appId             = 0;
    public long     streamId;
    public Map<Integer, String> configs  = null;

    public MIESetP2PConfigs(int appId, long streamId, Map<Integer, String> configs) {
      this.appId      = appId;
      this.streamId   = streamId;
      this.configs    = configs;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushInt(appId);
      // Unlike the stream config event, here the map is pushed before streamId, so the field order
      // differs from the declaration order.
      pushMap(configs, String.class);
      pushInt64(streamId);

      return (super.marshall());
    }
  }

  public static class MIESetJsonConfigs extends HPMarshaller {
    public final int evtType          = 340;
    public int      appId             = 0;
    public String   jsonConfigs       = "";
    public long     streamID          = 0;

    public MIESetJsonConfigs(int appId, String configs, long streamID) {
      this.appId       = appId;
      this.jsonConfigs = configs;
      this.streamID    = streamID;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushInt(appId);
      // getBytes uses the platform default charset, so the bytes sent depend on it for non-ASCII
      // JSON; a null jsonConfigs fails here.
      pushBytes(jsonConfigs.getBytes());
      pushInt64(streamID);

      return (super.marshall());
    }
  }

  public static class MIESetStreamConfigs extends HPMarshaller {
    public final int evtType          = 337;
    public int      appId             = 0;
    public Map<Integer, Integer> configs  = null;
    public long     streamID          = 0;

    public MIESetStreamConfigs(int appId, Map<Integer, Integer> configs, long streamID) {
      this.appId    = appId;
      this.configs  = configs;
      this.streamID = streamID;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushInt(appId);
      // The map is pushed before streamID, matching the order of the constructor arguments.
      pushMap(configs, Integer.class);
      pushInt64(streamID);

      return (super.marshall());
    }
  }

  public static class MIEOpenAudioUploadChannel extends HPMarshaller {
    public final int evtType          = 527;
    public long mRoomId               = 0;
    public boolean mIsStart           = false;

    public MIEOpenAudioUploadChannel(long roomId, boolean isStart){
      mRoomId   = roomId;
      mIsStart  = isStart;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushInt64(mRoomId);
      // The flag is written with pushBool.
      pushBool(mIsStart);

      return (super.marshall());
    }
  }

  public static class MIEMuteMic extends HPMarshaller {
    public final int evtType          = 529;
    public boolean mMute           = false;

    public MIEMuteMic(boolean isMute){
      mMute  = isMute;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushBool(mMute);

      return (super.marshall());
    }
  }


  public static class MIEMuteAllUser extends HPMarshaller {
    public final int evtType          = 526;
    public long mRoomId               = 0;
    public boolean mMute           = false;

    public MIEMuteAllUser(long roomId, boolean isMute){
      mRoomId  = roomId;
      mMute  = isMute;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushInt64(mRoomId);
      pushBool(mMute);

      return (super.marshall());
    }
  }

  public static class MIEMuteSpecificUser extends HPMarshaller {
    public final int evtType          = 525;
    public long mRoomId               = 0;
    public long mUid               = 0;
    public long mSessionId = 0;
    public boolean mMute           = false;

    public MIEMuteSpecificUser(long roomId, long uid, long sessionId, boolean isMute){
      mRoomId  = roomId;
      mUid     = uid;
      mSessionId = sessionId;
      mMute    = isMute;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushInt64(mRoomId);
      pushInt64(mUid);
      pushInt64(mSessionId);
      pushBool(mMute);

      return (super.marshall());
    }
  }

  public static class MIELeaveMediaProxy extends HPMarshaller {
    public final int evtType          = 524;
    public long mRoomId               = 0;
    public long mStreamId               = 0;

    public MIELeaveMediaProxy(long roomId, long streamId){
      mRoomId  = roomId;
      mStreamId = streamId;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushInt64(mRoomId);
      pushInt64(mStreamId);

      return (super.marshall());
    }
  }

  public static class MIEGetMediaProxy extends HPMarshaller {
    public final int evtType          = 523;
    public long mRoomId               = 0;
    public long mStreamId             = 0;
    public HYConstant.HYVoiceRoomLoginConfig mConfig;

    public MIEGetMediaProxy(long roomId, long streamId, HYConstant.HYVoiceRoomLoginConfig config) {
      mRoomId = roomId;
      mStreamId = streamId;
      mConfig = config;
    }

    @Override
    public byte[] marshall() {
      pushInt(evtType);
      pushInt64(mRoomId);
      pushInt64(mStreamId);
      // mConfig is read only at marshall time, so changes made to it after construction are what
      // gets sent.
      pushInt(mConfig.mAudioCodeType);
      // mSystemName is encoded with the platform default charset; mConfig and mSystemName must be
      // non-null when marshall runs.
      pushBytes(mConfig.mSystemName.getBytes());

      return (super.marshall());
    }
  }

}
