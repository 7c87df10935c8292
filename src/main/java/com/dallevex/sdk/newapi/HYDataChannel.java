/*
 * Keeps one media-layer session for custom data: it turns port and channel calls into
 * YCMediaRequest objects sent through the HYMedia singleton, and gets media events back on its own
 * HandlerThread. Four maps hold the shared state: the enabled receive ports, and the signal
 * groups, published streams and played streams per port. All are read and written under the
 * instance lock. A published stream works in two steps: startMediaChannel asks to publish, and
 * when the publish-ready message comes back, handle starts the encoded video using the config
 * stored for that stream. Each instance starts a thread and registers a handler when built, so
 * release must be called once it is no longer needed.
 */
package com.dallevex.sdk.newapi;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYDataChannelListenerAdapter;
import com.dallevex.sdk.api.IHYDataChannelListener;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.live.utils.YCLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HYDataChannel {
    public static final String TAG = "HYSDK/HYDataChannel";
    public static final String kDataChannelName = "DataChan";

    /**
     * Started in init and stopped in release; mMsgHandler runs on its looper, so every message
     * from HYMedia is handled on this thread.
     */
    public HandlerThread mHandleThread;
    public Handler mMsgHandler;
    /**
     * Read on the handler thread when data arrives or a send fails; while it is null those events
     * are dropped.
     */
    public HYDataChannelListenerAdapter mEventHandler;
    /**
     * Built in init from the identity hash, as " DataChannel@" plus hex digits, and added to log
     * lines to tell instances apart.
     */
    public String mDescription  = "";


    /**
     * Ports whose incoming common data is passed to the listener; the value is 1 when enabled with
     * sync and 0 without. The whole map is sent to the media layer on each change.
     */
    public Map<Integer,Integer> mPortMap = new HashMap<>();
    /**
     * Joined signal groups by port; an entry must exist before signal-type data is sent on that
     * port.
     */
    public Map<Integer,HYDataChannelPortInfo> mSingalMap =new HashMap<>();
    /**
     * Started publish streams by port; each entry keeps the publish config that the publish-ready
     * message needs.
     */
    public Map<Integer,HYDataChannelPortInfo> mMediaMap =new HashMap<>();
    /**
     * Played (subscribed) streams by port; at most one per port, since starting again stops the
     * old one first.
     */
    public Map<Integer,HYDataChannelPortInfo> mPlayMap =new HashMap<>();

    /**
     * Raised by one on each stream id made, so joining the same name twice still gives two
     * different ids.
     */
    public int mSeqNum = 0;


    /**
     * The handler is only read when data arrives or a send fails.
     */
    public void setDataChannelHandler(HYDataChannelListenerAdapter handler) {
        mEventHandler = handler;
        if (handler == null) {
            throw new ClassCastException("handler");
        }
    }

    /**
     * Changes go to the media layer only when the port is new or its sync flag differs, so
     * repeating the same call sends nothing.
     */
    public synchronized void enablePort(int port,boolean enableSync) {

        YCLog.info(TAG,"enablePort:" + port + " sync:" + enableSync);

        if (mPortMap.containsKey(port)) {

            // The map value is unboxed here and compared as an int against 1 or 0.
            if (mPortMap.get(port) != (enableSync ? 1 : 0)) {

                mPortMap.put(port,(enableSync ? 1 : 0));
                enableCommonPorts();
            }

        } else {

            mPortMap.put(port,(enableSync ? 1 : 0));
            enableCommonPorts();
        }
    }


    /**
     * Unknown ports are ignored; no request is sent.
     */
    public synchronized void disablePort(int port) {

        YCLog.info(TAG,"disablePort:" + port);
        if (mPortMap.containsKey(port)) {
            mPortMap.remove(port);
            enableCommonPorts();
        }

    }

    /**
     * Unlike disablePort, this always sends the port map, even when it was already empty.
     */
    public synchronized void disableAllPort() {
        YCLog.info(TAG,"disableAllPort");
        mPortMap.clear();
        enableCommonPorts();
    }


    /**
     * Returns a copy made under the lock, so the caller can iterate it while ports keep changing.
     */
    public synchronized List<Integer> getPortList() {

        List<Integer> list = new ArrayList<>();

        Set<Integer> ss = mPortMap.keySet();
        for (Integer i:ss) {
            list.add(i);
        }

        return list;
    }

    /**
     * Quits groups and stops streams first, while the handler is still registered, then stops
     * taking messages from HYMedia and ends the thread.
     */
    public void release() {

        YCLog.info(TAG,"release :" + mDescription);

        // 取消所有的通道
        removeAll();


        HYMedia.getInstance().removeMsgHandler(mMsgHandler);
        // quitSafely lets messages already due run before the looper stops; the instance cannot
        // take events after this.
        mHandleThread.quitSafely();
    }


    /**
     * Each call builds a fresh instance with its own thread and registration.
     */
    public static HYDataChannel create() {
        return new HYDataChannel();
    }


    /**
     * A null roomId is logged and ignored. The lock is dropped while the join request goes out and
     * taken again to record the entry.
     */
    public void joinSingalChannel(int port,String roomId) {

        if (roomId == null) {
            YCLog.info(TAG,"joinSingalChannel null roomId:" + port);
            return;
        }

        synchronized (this) {

            HYDataChannelPortInfo chanInfo = mSingalMap.get(port);

            // Same port and same room is a no-op; the same port with a different room quits the
            // old group, then joins again and replaces the entry.
            if (chanInfo != null && chanInfo.roomId.equals(roomId)) {
                YCLog.info(TAG,"joinSingalChannel already join:" + port + " roomId:" + roomId);
                return;
            }
            if (chanInfo != null) {
                HYMedia.getInstance().requestMethod(new YCMediaRequest.YCQuitCommonGroup(chanInfo.streamId));
                mSingalMap.remove(port);
            }

        }

        YCLog.info(TAG,"joinSingalChannel:" + port + " roomId:" + roomId);

        // For room "r1" on port 3 the group name is "DataChan-r1-3".
        String streamName = kDataChannelName + "-" + roomId + "-" + port;
        long streamId = generateStreamId(streamName,port);

        YCMediaRequest.YCJoinCommonGroup group = new YCMediaRequest.YCJoinCommonGroup(streamId,streamName);
        HYMedia.getInstance().requestMethod( group);

        // Recorded only after the join request, so until then sendCommonData on this port finds no
        // entry and sends nothing.
        synchronized (this) {

            HYDataChannelPortInfo chanInfo = new HYDataChannelPortInfo();
            chanInfo.streamId = streamId;
            chanInfo.streamName = streamName;
            chanInfo.roomId = roomId;
            mSingalMap.put(port,chanInfo);

        }
    }

    /**
     * Ports with no joined group are ignored.
     */
    public void leaveSingalChannel(int port) {
        YCLog.info(TAG,"leaveSingalChannel:" + port );
        synchronized (this) {

            HYDataChannelPortInfo chanInfo = mSingalMap.get(port);
            if (chanInfo != null) {
                YCMediaRequest.YCQuitCommonGroup group = new YCMediaRequest.YCQuitCommonGroup(chanInfo.streamId);
                HYMedia.getInstance().requestMethod( group);
                mSingalMap.remove(port);
            }
        }
    }

    /**
     * A second start on a port that already has a stream is ignored; stop it first to change its
     * config. Without a login session nothing is published or recorded.
     */
    public void startMediaChannel(int port,HYDataChannelConfig.HYDataChannelPubConfig configRaw) {

        if (configRaw == null) {
            YCLog.info(TAG,"startMediaChannel null config:" + port);
            return;
        }

        synchronized (this) {

            HYDataChannelPortInfo chanInfo = mMediaMap.get(port);

            if (chanInfo != null) {

                YCLog.info(TAG,"startMediaChannel already start:" + port);
                return;
            }
        }

        YCLog.info(TAG,"startMediaChannel:" + port);

        if (HYSDK.getInstance().getDefaultLoginSession() == null) {
            YCLog.info(TAG,"startMediaChannel session null:" + port );
            return;
        }

        // The stream name carries the logged-in user's uid, the same form startMediaStream builds
        // from the uid of the user being played.
        String streamName = kDataChannelName + "-" + HYSDK.getInstance().getDefaultLoginSession().getUid() + "-" + port;
        long streamId = generateStreamId(streamName,port);

        // Only the exact h265 code type turns on h265; any other value publishes without it.
        boolean enableh265 = (configRaw.getCodecType() == HYConstant.CloudMixOutputInfo.HyVideoCodeType.h265);

        YCMediaRequest.YCStartPublish publishRequest = new YCMediaRequest.YCStartPublish(
                0,
                configRaw.getCodeRate(),
                configRaw.isAudio(),
                enableh265,
                false,
                streamId,
                streamName.getBytes(),
                "".getBytes(),
                configRaw.getClientType(),
                streamId,
                "".getBytes(),
                "".getBytes(),
                "".getBytes(),
                port, 0, 0);


        HYMedia.getInstance().requestMethod( publishRequest);

        // The stored config is what handle reads for width, height and frame rate when the
        // publish-ready message for this stream id arrives.
        synchronized (this) {

            HYDataChannelPortInfo chanInfo = new HYDataChannelPortInfo();
            chanInfo.streamId = streamId;
            chanInfo.streamName = streamName;
            chanInfo.config = configRaw;
            mMediaMap.put(port,chanInfo);

        }

    }

    /**
     * Stops the encoded live stream, then leaves the anchor role, both with the stream id recorded
     * at start; unknown ports are ignored.
     */
    public void stopMediaChannel(int port) {

        YCLog.info(TAG,"stopMediaChannel:" + port);

        synchronized (this) {

            HYDataChannelPortInfo chanInfo = mMediaMap.get(port);
            if (chanInfo != null) {

                int appId = HYMedia.getInstance().getAppId();

                YCMediaRequest.YCStopEncodedVideoLive stopPublish = new YCMediaRequest.YCStopEncodedVideoLive(chanInfo.streamId,appId);
                HYMedia.getInstance().requestMethod(stopPublish);

                YCMediaRequest.YCLeaveAnchorRole leaveChannel = new YCMediaRequest.YCLeaveAnchorRole(appId,chanInfo.streamId,chanInfo.streamName,0);
                HYMedia.getInstance().requestMethod( leaveChannel);

                mMediaMap.remove(port);

            }
        }


    }

    /**
     * Unlike startMediaChannel, an existing stream on the port is stopped and replaced instead of
     * ignored.
     */
    public void startMediaStream(int port,HYDataChannelConfig.HYDataChannelPlayConfig configRaw) {

        if (configRaw == null) {
            YCLog.info(TAG,"startMediaStream null config:" + port);
            return;
        }

        synchronized (this) {

            HYDataChannelPortInfo chanInfo = mPlayMap.get(port);

            if (chanInfo != null) {

                YCLog.info(TAG,"startMediaStream stop first:" + port);

                // Called while holding the lock; the lock is reentrant, so the nested synchronized
                // block in stopMediaStream does not block.
                stopMediaStream(port);
            }
        }

        YCLog.info(TAG,"startMediaStream:" + port );


        // For uid 42 on port 3 this is "DataChan-42-3", the same name startMediaChannel gives when
        // user 42 publishes on port 3.
        String streamName = "DataChan-" + configRaw.getUid() + "-" + port;
        long streamId = generateStreamId(streamName,port);

        Map<String,Long> nameMap = new HashMap<>();
        nameMap.put(streamName,streamId);

        // 0 表示 h264，其他值都按 h265 处理
        HYConstant.CODEC_MIME_TYPE mimeType = HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264;
        if (configRaw.getCodecType() != 0) {
            mimeType = HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265;
        }

        YCMediaRequest.YCStartHuyaStream sub = new YCMediaRequest.YCStartHuyaStream(
                0,
                nameMap,
                4,
                0,
                2,
                "",
                mimeType,
                port,
                configRaw.getUid());

        HYMedia.getInstance().requestMethod(sub);


        synchronized (this) {

            HYDataChannelPortInfo chanInfo = new HYDataChannelPortInfo();
            chanInfo.streamId = streamId;
            chanInfo.streamName = streamName;
            mPlayMap.put(port,chanInfo);

        }


    }


    /**
     * Stops the video subscription, leaves the stream, then stops the stream request, in that
     * order; unknown ports are ignored.
     */
    public void stopMediaStream(int port) {

        YCLog.info(TAG,"stopMediaStream:" + port);

        synchronized (this) {
            HYDataChannelPortInfo chanInfo = mPlayMap.get(port);

            if (chanInfo != null) {

                YCMediaRequest.YCStopSubscribeVideo stopVideo =
                        new YCMediaRequest.YCStopSubscribeVideo(
                                HYMedia.getInstance().getAppId(),
                                chanInfo.getStreamId());
                HYMedia.getInstance().requestMethod(stopVideo);

                YCMediaRequest.YCLeaveStream stopSub =
                        new YCMediaRequest.YCLeaveStream(
                                HYMedia.getInstance().getAppId(),
                                chanInfo.getStreamId(),
                                chanInfo.getStreamName());
                HYMedia.getInstance().requestMethod(stopSub);


                HYMedia.getInstance().requestMethod(
                        new YCMediaRequest.YCStopHuyaStream(chanInfo.getStreamId()));



                mPlayMap.remove(port);
            }
        }



    }

    /**
     * Routes by data type; a data type not covered below, or null, sends nothing. Every
     * YCSendCommonData path reads getSeiExtend(), so the config must carry one even when the data
     * is not SEI.
     */
    public void sendCommonData( byte[] data,int len, HYDataChannelConfig configRaw) {

        if (configRaw == null) {
            YCLog.info(TAG,"sendCommonData null config");
            return;
        }

        // Signal data is sent only on a port with a joined group, and names that group's stream.
        if (configRaw.getDataType() == HYDataChannelConfig.HYDataChannelType.DATA_CHANNEL_SINGNAL) {

            // The enum ordinal is what the media layer gets as the type: 0 for signal, 1 for video
            // SEI, 2 for media trans.
            int t = configRaw.getDataType().ordinal();
            long tick = HYMedia.getTickCount();

            synchronized (this) { // 那时候发现没有注册，就没有发送

                HYDataChannelPortInfo chanInfo = mSingalMap.get(configRaw.getPort());

                if (chanInfo != null) {  // 如果已经加入了channel

                    HYMedia.getInstance().requestMethod(
                            new YCMediaRequest.YCSendCommonData(
                                    t,
                                    configRaw.getPort(),
                                    tick,
                                    data,
                                    len,
                                    configRaw.getSeiExtend().isSecure(),
                                    configRaw.getSeiExtend().isSendKey(),
                                    configRaw.getSeiExtend().getSendCount(),
                                    configRaw.getSeiExtend().getLevel(),
                                    chanInfo.getStreamName()));

                }

            }


        }
        else if (configRaw.getDataType() == HYDataChannelConfig.HYDataChannelType.DATA_CHANNEL_VIDEO_SEI) {
            // SEI data needs no prior join or publish on the port, so no lock is taken and no
            // stream name is passed.
            int t = configRaw.getDataType().ordinal();
            long tick = HYMedia.getTickCount();

            HYMedia.getInstance().requestMethod(
                    new YCMediaRequest.YCSendCommonData(
                            t,
                            configRaw.getPort(),
                            tick,
                            data,
                            len,
                            configRaw.getSeiExtend().isSecure(),
                            configRaw.getSeiExtend().isSendKey(),
                            configRaw.getSeiExtend().getSendCount(),
                            configRaw.getSeiExtend().getLevel(),
                            null));
        }
        else if (configRaw.getDataType() == HYDataChannelConfig.HYDataChannelType.DATA_CHANNEL_MEDIA_TRANS) {

            // With media timing the data is pushed as an encoded frame into this port's published
            // stream; it needs a started stream and both pts and dts above zero.
            if (configRaw.getMediaExtend() != null) {

                synchronized (this) {

                    HYDataChannelPortInfo chanInfo = mMediaMap.get(configRaw.getPort());

                    if (chanInfo != null && configRaw.getMediaExtend().hasValue()) { // 那时候发现没有注册，就没有发送，如果视频参数没有，则不发送

                        HYMedia.getInstance().requestMethod(
                                new YCMediaRequest.YCPushEncodedVideoData(
                                        chanInfo.getStreamId(),
                                        data,
                                        len,
                                        configRaw.getMediaExtend().getPts(),
                                        configRaw.getMediaExtend().getDts(),
                                        configRaw.getMediaExtend().getFrameType(),
                                        configRaw.getMediaExtend().getCodecType(),
                                        null,null));


                    } else {
                        YCLog.info(TAG,"sendCommonData trans error:" + (chanInfo != null) + " hasValue:" + configRaw.getMediaExtend().hasValue() + " pts:" + configRaw.getMediaExtend().getPts() + " dts:" + configRaw.getMediaExtend().getDts());
                    }
                }


            } else {
                // Without media timing, media-trans data is sent as common data like the SEI path,
                // with type value 2.
                YCLog.info(TAG,"sendCommonData trans:" + configRaw.getPort());

                int t = configRaw.getDataType().ordinal();
                long tick = HYMedia.getTickCount();

                HYMedia.getInstance().requestMethod(
                        new YCMediaRequest.YCSendCommonData(
                                t,
                                configRaw.getPort(),
                                tick,
                                data,
                                len,
                                configRaw.getSeiExtend().isSecure(),
                                configRaw.getSeiExtend().isSendKey(),
                                configRaw.getSeiExtend().getSendCount(),
                                configRaw.getSeiExtend().getLevel(),
                                null));
            }


        }
    }


    /**
     * Building an instance starts its thread and registers it with HYMedia.
     */
    public HYDataChannel() {
        init();
    }


    /**
     * Sends the whole port map, not a change, so the media layer's set always matches mPortMap.
     */
    private void enableCommonPorts() {
        HYMedia.getInstance().requestMethod( new YCMediaRequest.YCEnableCommonPorts(mPortMap));
    }

    /**
     * The thread must be started before the Handler is made, since getLooper is only ready once
     * the thread runs.
     */
    private void init() {

        mHandleThread = new HandlerThread("[HY]DataChannel");
        mHandleThread.start();

        mMsgHandler = new Handler(mHandleThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                handle(msg);
            }};

        mDescription = " DataChannel@" + Integer.toHexString(hashCode());

        // From here on HYMedia messages reach handle on this instance's thread.
        HYMedia.getInstance().addMsgHandler(mMsgHandler);

        YCLog.info(TAG,"create data channel: " + mDescription);




    }

    /**
     * Runs on mHandleThread. Messages not listed here are ignored.
     */
    private void handle(Message msg) {

        switch (msg.what) {


            case 215: { // 推流就绪

                YCMessage.PublishReady payload = (YCMessage.PublishReady) msg.obj;

                YCLog.info(TAG,"onPublishReady: " + payload.streamName + mDescription);

                // Only type 0 is acted on; other types are logged and ignored.
                if (payload.type == 0) {

                    synchronized (this) {

                        Collection<HYDataChannelPortInfo> set = mMediaMap.values();

                        for (HYDataChannelPortInfo v : set) {

                            // Matches by stream id, so a publish-ready for a stream this instance
                            // did not start, or has already stopped, is ignored.
                            if (v.getStreamId() == payload.streamId) {

                                YCLog.info(TAG,"YCStartEncodedVideoLive: " + payload.streamName+ mDescription);

                                YCMediaRequest.YCStartEncodedVideoLive request = new
                                        YCMediaRequest.YCStartEncodedVideoLive(
                                        payload.streamId,
                                        HYMedia.getInstance().getAppId(),
                                        v.getConfig().getCodecType(),
                                        v.getConfig().getWidth(),
                                        v.getConfig().getHeight(),
                                        v.getConfig().getFrameRate(),
                                        v.getConfig().getCodecType());
                                HYMedia.getInstance().requestMethod(request);

                                // Leaves the loop after the first match; the codec type is passed
                                // in two argument slots.
                                break;
                            }

                        }
                    }

                }

            } break;

            case 1600: { // 收到通用数据

                YCMessage.ReceiveCommonData payload = (YCMessage.ReceiveCommonData)msg.obj;

                boolean portEnabled;
                synchronized (this) {
                    // Only the port check takes the lock; the listener is called outside it, so a
                    // callback can call back into this class.
                    portEnabled = mPortMap.containsKey(payload.port);
                }
                if (portEnabled) {

                    if (mEventHandler != null) {
                        mEventHandler.onReceiveCommonData(payload.data,payload.len,payload.port,payload.uid,payload.stampc);
                    }
                }

            } break;

            case 1601: { // 通用数据发送失败

                YCMessage.SendCommonDataFail payload = (YCMessage.SendCommonDataFail)msg.obj;

                if (mEventHandler != null) {
                    // errorType is used as an ordinal into HYDataChannelError: 0 gives NO_CONN and
                    // 1 gives NO_MEDIA.
                    mEventHandler.onSendDataError(HYDataChannelConfig.HYDataChannelError.values()[payload.errorType],payload.port);
                }

            } break;


        }


    }

    /**
     * Hashes the name the same way String.hashCode does, with int overflow, adds the next sequence
     * number, then puts the port in the high 32 bits and the sum in the low 32. For name "ab" the
     * hash is 97*31+98 = 3105; with sequence 1 and port 7 the id is (7<<32) | 3106 = 30064774178.
     */
    private long generateStreamId(String streamName,int port) {

        int length = streamName.length();
        int hash = 0;
        for (int i = 0; i < length; i++) {
            hash = (hash * 31) + streamName.charAt(i);
        }

        // int plus int, then widened; the sum may wrap, and only its low 32 bits are kept below.
        long streamId = hash + (++mSeqNum);

        // The mask stops a negative low half from sign-extending over the port bits.
        streamId = (((long)port) << 32 | (streamId & 0xFFFFFFFFL));

        return streamId;
    }

    /**
     * Holds the lock for the whole teardown, so no channel call can slip in between clearing the
     * maps.
     */
    private void removeAll() {

        YCLog.info(TAG,"removeAll");

        synchronized (this) {

            mPortMap.clear();
            // Sends the now empty port map, so the media layer stops passing up common data for
            // any port.
            enableCommonPorts();

            for (HYDataChannelPortInfo v: mSingalMap.values()) {

                YCMediaRequest.YCQuitCommonGroup group = new YCMediaRequest.YCQuitCommonGroup(v.streamId);
                HYMedia.getInstance().requestMethod( group);

            }

            mSingalMap.clear();

            for (HYDataChannelPortInfo v: mMediaMap.values()) {

                int appId = HYMedia.getInstance().getAppId();

                YCMediaRequest.YCStopEncodedVideoLive stopPublish = new YCMediaRequest.YCStopEncodedVideoLive(v.streamId,appId);
                HYMedia.getInstance().requestMethod(stopPublish);

            }

            mMediaMap.clear();

            for (HYDataChannelPortInfo v: mPlayMap.values()) {

                YCMediaRequest.YCStopHuyaStream sub = new YCMediaRequest.YCStopHuyaStream(v.getStreamId());
                HYMedia.getInstance().requestMethod(sub);

            }

            mPlayMap.clear();
        }


    }


    /**
     * One record per port in each map. Only the signal map sets roomId, and only the media map
     * sets config. The private constructor means entries are only made here.
     */
    public class HYDataChannelPortInfo {
        public long streamId;
        public String streamName;
        public String roomId;
        public HYDataChannelConfig.HYDataChannelPubConfig config;

        private HYDataChannelPortInfo() {
        }

        public HYDataChannelConfig.HYDataChannelPubConfig getConfig() {
            return config;
        }

        public String getRoomId() {
            return roomId;
        }

        public long getStreamId() {
            return streamId;
        }

        public String getStreamName() {
            return streamName;
        }

        public void setConfig(HYDataChannelConfig.HYDataChannelPubConfig config) {
            this.config = config;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setStreamId(long streamId) {
            this.streamId = streamId;
        }

        public void setStreamName(String streamName) {
            this.streamName = streamName;
        }
    }






}
