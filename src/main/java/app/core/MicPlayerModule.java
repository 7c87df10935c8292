/*
 * Plays several audio link-mic streams at once through one multi-stream player and reports stream,
 * volume and pause events to registered listeners. Public calls post their work to the handler
 * given to the constructor, so the stream list, the maps and the state bits change on that
 * handler's thread. startPlay diffs the requested names against onlineStreamList, creates and
 * configures the player on first use, and starts every listed stream. Player callbacks in
 * rtcEventHandler post back to the same handler, where applyStreamArrived and applyStreamStopped
 * update streamArrivedMap and the state bits. pausePlay, stopPlay and release clear the shared
 * collections, and only release drops the player so the next startPlay rebuilds it.
 */
package app.core;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.player.ILivePlayerComponent;
import com.duowan.kiwi.player.IMicPlayerModule;
import com.duowan.kiwi.player.IMicPlayerStatusChangedListener;
import com.duowan.kiwi.player.IPlayerModule;
import com.duowan.kiwi.player.LiveOMXConfig;
import com.dallevex.mtp.utils.FP;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.newapi.HYDevSysHelper;
import com.dallevex.sdk.newapi.HYPlayer.HYLiveStreamConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam;
import com.dallevex.sdk.newapi.HYSDK;
import com.dallevex.sdk.newapi.Rtc.HYMultiPlayer;
import com.dallevex.sdk.newapi.Rtc.HYPlayer;
import com.dallevex.sdk.newapi.Rtc.IHYRtcEventHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MicPlayerModule implements IMicPlayerModule {
    /**
     * Index: 播放器初始化参数
     */
    public HYPlayerInitParam playerInitParam;
    /**
     * Index: 多人播放器
     */
    public HYMultiPlayer multiPlayer;
    /**
     * Applied to every per-stream player when it is created and pushed to every online stream by
     * setMute, so a stream joining later inherits the current setting.
     */
    public boolean mute = false;
    /**
     * Index: 状态改变监听器
     */
    public List<IMicPlayerStatusChangedListener> listeners = new ArrayList<>();
    /**
     * Index: 回调用的handler
     */
    public Handler handler;
    /**
     * Index: 连麦类型
     */
    public HYConstant.LINK_MIC_TYPE linkMicType;
    /**
     * Index: 播放状态
     */
    public int state = STATE_IDLE;
    /**
     * Index: 在线的流
     */
    public List<String> onlineStreamList = new ArrayList<>();
    /**
     * Index: 语音音量
     */
    public Map<String, Integer> voiceVolumes = new HashMap<>();
    /**
     * Filled from onHYMultiPlayerCreated, keyed by the player's own stream name, and read by
     * setVoiceVolume to find the player of a stream.
     */
    public Map<String, HYPlayer> players = new HashMap<>();
    /**
     * Index: 到达流的状态map
     */
    public final Map<String, Boolean> streamArrivedMap = new HashMap<>();

    /**
     * The handler's thread is where every posted task runs, so it must stay the same for the life
     * of this object.
     */
    public MicPlayerModule(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void startPlay(Map<String, Integer> newName, int micType) {
        // The volume map is posted before the list overload posts its own task, so the handler
        // assigns voiceVolumes first and the stored volumes are in place when those streams
        // arrive.
        final Map<String, Integer> volumes = newName;
        handler.post(new Runnable() {
            @Override
            public void run() {
                voiceVolumes = volumes;
            }
        });

        //播放多人多流
        if (newName != null) {
            // Only the stream names go on; a null map updates voiceVolumes but starts nothing.
            startPlay(new ArrayList<>(MapUtils.keySet(newName)), micType);
        }
    }

    @Override
    public void startPlay(final List<String> streamNameList, final int micType) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                //过滤变化
                boolean streamNameListChanged = filterStreamName(streamNameList);
                //onlineStreamList新增了元素或减少了元素
                if (!streamNameListChanged) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "startPlay streamNameListChanged=false");
                    }
                    return;
                }

                //初始化播放器
                if (multiPlayer == null) {
                    // Built once per player; the hardware and HEVC hardware decoding flags both
                    // follow the same switch.
                    playerInitParam = new HYPlayerInitParam();
                    boolean switchOn = LiveOMXConfig.isSwitchOn();
                    playerInitParam.enableHardwareDecoder = switchOn;

                    playerInitParam.enableHevcHardwareDecoder = switchOn;
                    playerInitParam.enableAudioMode = true;
                    multiPlayer = HYMultiPlayer.create(playerInitParam);
                    multiPlayer.setRtcEventHandler(rtcEventHandler);
                }

                // Config player
                HYPlayerConfig playerConfig = new HYPlayerConfig();
                // Player and stream config objects are rebuilt and reapplied on every changed
                // startPlay, not only when the player is created.
                playerConfig.setAudioMinBuffer(4000);
                playerConfig.setVideoMinBuffer(4000);

                HYLiveStreamConfig streamConfig = new HYLiveStreamConfig();
                streamConfig.setLoginModel(1);

                // Global config entries are rebuilt each call and depend on micType; their keys
                // are passed through unchanged.
                Map<Integer, Integer> liveConfiguration = new HashMap<>();

                MapUtils.put(liveConfiguration, 406, 1);

                MapUtils.put(liveConfiguration, 337, 1);

                // micType 0 to 2 use pure-audio linking with different product-type values, 0 also
                // enables pull mode and 2 adds one more entry; 3 uses the standard link type. Any
                // other value leaves linkMicType as set by an earlier call, or null on the first,
                // and sets no product type.
                if (micType == 0) {
                    linkMicType = HYConstant.LINK_MIC_TYPE.LINK_MIC_PURE_AUDIO;
                    streamConfig.setEnablePullMode(true);
                    MapUtils.put(liveConfiguration, 404, HYConstant.PRODUCT_TYPE.YU_YIN_JIAO_YOU.getValue());
                } else if (micType == 1) {
                    linkMicType = HYConstant.LINK_MIC_TYPE.LINK_MIC_PURE_AUDIO;
                    MapUtils.put(liveConfiguration, 404, HYConstant.PRODUCT_TYPE.HUYA.getValue());
                } else if (micType == 2) {
                    linkMicType = HYConstant.LINK_MIC_TYPE.LINK_MIC_PURE_AUDIO;
                    MapUtils.put(liveConfiguration, 404, HYConstant.PRODUCT_TYPE.GANGUP.getValue());

                    MapUtils.put(liveConfiguration, 300, 2);
                } else if (micType == 3) {
                    linkMicType = HYConstant.LINK_MIC_TYPE.LINK_MIC_STANDARD;
                    MapUtils.put(liveConfiguration, 404, HYConstant.PRODUCT_TYPE.HUYA.getValue());
                }
                IPlayerModule module = ServiceCenter2.getService(IPlayerModule.class);

                //全局配置项的设置
                module.setGlobalConfig(liveConfiguration);

                multiPlayer.setPlayerConfig(playerConfig);
                multiPlayer.setStreamConfig(streamConfig);
                // The audio model asset is registered at most once, with the load recorded through
                // the player component so later calls skip it.
                if (!ServiceCenter2.getService(ILivePlayerComponent.class).isLoadDyResDone(1000)) {
                    HYSDK.getInstance().SetAuidoAIPLCModulePathEx(ArkValue.gContext.getAssets(), "audio_ai_plc_enc.mnn", 1);
                    ServiceCenter2.getService(ILivePlayerComponent.class).loadDyResDone(1000);
                }

                // The whole new online list is passed, including streams that were already playing
                // before this change.
                multiPlayer.startPlay(ListUtils.toArray(onlineStreamList, new String[0], new String[0]),
                        linkMicType, "");
            }
        });
    }

    @Override
    public void stopPlayOneStream(final String streamName) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                //stop
                stopOneStream(streamName);
            }
        });
    }


    @Override
    public void pausePlay() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                //非暂停状态走里面
                if (!isPause()) {
                    //暂停
                    KLog.info(TAG, "pausePlay");
                    // For example state 0x5 (idle and play bits) becomes 0x1 and then 0x11, so
                    // isPause is true and isPlaying false.
                    state &= ~STATE_PLAY;
                    state |= STATE_PAUSE;

                    // The state bits change even with no player, but collections are cleared and
                    // listeners told of the pause only when a player exists.
                    if (multiPlayer != null) {
                        //清空map与list
                        MapUtils.clear(streamArrivedMap);
                        ListUtils.clear(onlineStreamList);
                        MapUtils.clear(voiceVolumes);
                        MapUtils.clear(players);

                        //停止所有流的播放
                        multiPlayer.stopPlayAllStream();

                        for (IMicPlayerStatusChangedListener listener : listeners) {
                            listener.onPause();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void resumePlay() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                //暂停状态走里面
                if (isPause()) {
                    //恢复
                    KLog.info(TAG, "resumePlay");
                    // Replaces all bits with the prepare bit; the play bit comes back only when a
                    // stream arrives again, and no stream is restarted here.
                    state = STATE_PREPARE_PLAY;

                    for (IMicPlayerStatusChangedListener listener : listeners) {
                        listener.onResume();
                    }
                }
            }
        });
    }

    @Override
    public void release() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                //多次多流播放器不为空走里面
                if (multiPlayer != null) {
                    KLog.info(TAG, "release");
                    // Releasing with no player does nothing, state included.
                    state = STATE_IDLE;

                    //所有map与list清空
                    ListUtils.clear(onlineStreamList);
                    MapUtils.clear(voiceVolumes);
                    MapUtils.clear(players);
                    MapUtils.clear(streamArrivedMap);

                    //释放播放器
                    multiPlayer.release();
                    // Setting this to null makes the next startPlay create and configure a new
                    // player.
                    multiPlayer = null;
                }
            }
        });

    }

    @Override
    public void stopPlay() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (multiPlayer != null) {
                    KLog.info(TAG, "stopPlay");
                    // Unlike pausePlay, no listener is notified here; stream stop callbacks from
                    // the player may still arrive later.
                    state &= ~STATE_PLAY;
                    state |= STATE_STOP;

                    //数据清空
                    ListUtils.clear(onlineStreamList);
                    MapUtils.clear(voiceVolumes);
                    MapUtils.clear(players);
                    MapUtils.clear(streamArrivedMap);

                    //停止所有流播放
                    multiPlayer.stopPlayAllStream();
                }
            }
        });
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void setVoiceVolume(String streamName, int volume) {
        com.dallevex.sdk.newapi.HYPlayer.HYPlayer player = null;

        //播放器的map中有数据，数据未null走里面
        if (MapUtils.containsKey(players, streamName, false)) {
            // Runs on the caller's thread rather than through the handler; only a player that
            // reports it is playing is changed.
            player = MapUtils.get(players, streamName, null);
            if (player != null && player.isPlaying()) {
                //设置值
                if (volume == -1) {
                    return;
                } else if (volume < 0) {
                    volume = 0;
                } else if (volume > 200) {
                    volume = 200;
                }
                player.setVoiceVolume(volume);
            }
        }
    }

    @Override
    public void setVirtualSpeakerVolume(int volume) {
        HYDevSysHelper.adjustRenderVolume(volume);
    }

    @Override
    public void switchHandsetSpeaker(boolean speakerOn) {
        HYSDK.getInstance().UseHandSetToLinkMic(speakerOn);
    }

    @Override
    public boolean isPause() {
        // The bits are tested separately, so with both pause and play bits set each of isPause and
        // isPlaying would be true.
        return (state & STATE_PAUSE) != 0;
    }

    @Override
    public boolean isPlaying() {
        return (state & STATE_PLAY) != 0;
    }

    @Override
    public void setMute(final boolean _mute) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                KLog.info(TAG, "setMute mute=%b", _mute);
                mute = _mute;
                if (multiPlayer != null) {
                    for (String streamName : onlineStreamList) {
                        multiPlayer.muteAudio(streamName, _mute);
                    }
                }
            }
        });
    }

    @Override
    public void addStatusListener(final IMicPlayerStatusChangedListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A listener already present is ignored; a new one that joins while playing gets
                // an immediate onStreamArrived with a null name and firstStream false before it is
                // added.
                if (!ListUtils.contains(listeners, listener)) {
                    //播放中
                    if (isPlaying()) {
                        listener.onStreamArrived(null, false);
                    }
                    ListUtils.add(listeners, listener);
                }
            }
        });
    }

    /**
     * Callbacks hand their work to the handler, so listener calls and changes to state and
     * streamArrivedMap run on its thread.
     */
    public IHYRtcEventHandler rtcEventHandler = new IHYRtcEventHandler() {
        @Override
        public void onSetVpListResult(int ret, String streamName) {
            super.onSetVpListResult(ret, streamName);
            KLog.info(TAG, "onSetVpListResult status=%d, streamName=%s", ret, streamName);
            switch (ret) {
                case 5:
                case 6:
                    //这两种结果按流停止处理
                    postRemovedNotice(streamName);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onVoiceRenderVolume(long speakerId, int volumeResult) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onAudioRenderVolume speakerId=%d, volume=%d", speakerId, volumeResult);
            }
            notifyMicVolume(speakerId, volumeResult);
        }

        @Override
        public void onHYMultiPlayerCreated(String streamName, HYPlayer hyPlayer) {
            // Each per-stream player reports to the same handler object and starts with the
            // current mute setting.
            hyPlayer.setRtcEventHandler(rtcEventHandler);
            hyPlayer.mute(mute);
            //播放器的map总数据
            MapUtils.put(players, hyPlayer.getStreamName(), hyPlayer);
        }

        @Override
        public void onPlayEvent(com.dallevex.sdk.newapi.HYPlayer.HYPlayer player, HYConstant.LivePlayerPlayEventType status) {
            super.onPlayEvent(player, status);
            KLog.info(TAG, "onPlayEvent, status=%s, streamName=%s", status, player.getStreamName());
            switch (status) {
                case AUDIO_STREAM_ARRIVE:
                    //调用设置音量
                    final String arrivedName = player.getStreamName();
                    // Both tasks go to one handler in order, so the stored volume is applied
                    // before listeners hear of the arrival.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            applyStoredVolume(arrivedName);
                        }
                    });
                    //发送到达流通知
                    postArrivedNotice(player.getStreamName());
                    break;
                case AUDIO_STREAM_STOP:
                    //发送离开流通知
                    postStoppedNotice(player.getStreamName());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Speaker id and volume are passed to each listener unchanged.
     */
    public final void notifyMicVolume(final long speakerId, final int volumeResult) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (IMicPlayerStatusChangedListener listener : listeners) {
                    listener.onMicVolumeChanged(speakerId, volumeResult);
                }
            }
        });
    }

    public final void postArrivedNotice(final String streamName) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                //应用到达流
                applyStreamArrived(streamName);
            }
        });
    }

    public final void postStoppedNotice(final String streamName) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                applyStreamStopped(streamName);
            }
        });
    }

    /**
     * Kept apart from postStoppedNotice for the result-code path but does the same work.
     */
    public final void postRemovedNotice(final String streamName) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                applyStreamStopped(streamName);
            }
        });
    }

    public final void applyStoredVolume(String streamName) {
        if (voiceVolumes != null) {
            // A stream with no stored volume gets -1, which setVoiceVolume treats as leave-as-is.
            int volume = (int) MapUtils.get(voiceVolumes, streamName, -1);
            setVoiceVolume(streamName, volume);
        }
    }

    public final void applyStreamArrived(String streamName) {
        //移除暂停位
        state &= ~STATE_PAUSE;
        //添加拉流位
        state |= STATE_PLAY;
        //是否为第一条到达的流
        boolean firstStream = streamArrivedMap.size() == 0;
        //到达流map,池子添加数据
        MapUtils.put(streamArrivedMap, streamName, true);

        //通知所有监听者
        for (IMicPlayerStatusChangedListener listener : listeners) {
            listener.onStreamArrived(streamName, firstStream);
        }
    }

    public final void applyStreamStopped(String streamName) {
        //到达流map移除数据
        MapUtils.remove(streamArrivedMap, streamName);
        //流是否所有停止标识
        boolean allStreamStopped = streamArrivedMap.size() == 0;
        //所有停止
        if (allStreamStopped) {
            //清除拉流位
            state &= ~STATE_PLAY;
            //添加停止位
            state |= STATE_STOP;
        }
        //通知所有监听者
        for (IMicPlayerStatusChangedListener listener : listeners) {
            listener.onStreamStopped(streamName, allStreamStopped);
        }
    }

    /**
     * No listener is notified and no state bit changes; callers that also need onlineStreamList
     * updated do it themselves.
     */
    public final void stopOneStream(String streamName) {
        if (multiPlayer != null) {
            KLog.info(TAG, "stopPlayOneStream streamName=%s", streamName);
            multiPlayer.stopPlayOneStream(streamName);
            MapUtils.remove(streamArrivedMap, streamName);
        }
    }

    /**
     * Returns true only when the set of names differs: same size with every new name already
     * online counts as unchanged, so reordering [a, b] to [b, a] starts nothing. For old [a, b]
     * and new [a, c], b is stopped, a keeps playing, and the list becomes [a, c].
     */
    private boolean filterStreamName(List<String> newNames) {
        boolean streamNameListChanged = false;

        //新的流为空
        if (FP.empty(newNames)) {
            KLog.info(TAG, "filterStreamName streamNameList=null");
            //停止所有播放
            for (String streamName : onlineStreamList) {
                stopOneStream(streamName);
            }
            //列表清空
            ListUtils.clear(onlineStreamList);
            return streamNameListChanged;
        }

        //原来的和新的流数目不同
        boolean hasMicCountModified = onlineStreamList.size() != newNames.size();
        //数目相同
        if (!hasMicCountModified) {
            //老流列表包含新的
            for (String streamName : newNames) {
                //一旦新流不包含就跳出
                if (!ListUtils.contains(onlineStreamList, streamName)) {
                    streamNameListChanged = true;
                    break;
                }
            }
        } else {
            streamNameListChanged = true;
        }

        //流列表改变了
        if (streamNameListChanged) {
            //停止老流中的改变的流
            for (String streamName : onlineStreamList) {
                //已经不含有的流从播放器上删除
                if (!ListUtils.contains(newNames, streamName)) {
                    stopOneStream(streamName);
                }
            }

            //老流，到达流表
            KLog.info(TAG, "pullMicStream oldStreamList=%s, newStreamList=%s, streamArrivedMap=%s",
                    onlineStreamList, newNames, streamArrivedMap);

            //老数据全清
            ListUtils.clear(onlineStreamList);
            //添加所有新流
            ListUtils.addAll(onlineStreamList, newNames, false);
        }

        return streamNameListChanged;
    }

    private static final String TAG = "MicPlayerModule";

    //暂停
    public static final int STATE_PAUSE = 0x10;
    //停止
    public static final int STATE_STOP = 0x8;
    //播放
    public static final int STATE_PLAY = 0x4;
    //准备播放
    public static final int STATE_PREPARE_PLAY = 0x2;
    //空闲
    public static final int STATE_IDLE = 0x1;

    @Override
    public List<String> acquireOnlineStreamList() {
        // Returns the live list, so the caller sees later changes made on the handler thread.
        return onlineStreamList;
    }
}
