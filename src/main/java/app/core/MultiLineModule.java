/*
 * Chooses and switches the live stream line and bitrate for one player, identified by roomId.
 * Stream info packs come in through setMultiLiveInfo. They are filtered into packList and the
 * listener-facing uiPacks, and the chosen pack's multiLiveInfo is loaded into multiLineData.
 * preSwitchLine then either lets lineSwitcher pick a line or retries the current one through
 * realSwitchLineTo. That method sends low-latency (HY) lines to switchHYLine and other lines to
 * switchCdnLine, which usually fetches a CDN token before startCdnPlay starts the player. Most
 * entry points post to one handler thread, and init must run before any switch because it creates
 * multiLineData and lineSwitcher.
 */
package app.core;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.videoquality.IVideoQualityReport;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.background.api.IBackgroundPlayModule;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.live.api.multiline.IMultiLineLatencyModeListener;
import com.duowan.kiwi.live.api.multiline.IMultiStreamSwitchListener;
import com.duowan.kiwi.live.api.voiceplay.IVoiceModule;
import com.duowan.kiwi.liveinfo.api.constant.StreamInfoTag;
import com.duowan.kiwi.live.listener.IGetDlnaFullUrlListener;
import com.duowan.kiwi.live.model.ABSLine;
import com.duowan.kiwi.live.model.MultiBitrateInfo;
import com.duowan.kiwi.live.model.StreamInfoPack;
import com.duowan.kiwi.live.multiline.cache.MultiRateDataCache;
import com.duowan.kiwi.live.multiline.data.MultiLineData;
import com.duowan.kiwi.live.multiline.module.lineinfo.CDNLine;
import com.duowan.kiwi.live.multiline.module.lineinfo.CdnTokenManager;
import com.duowan.kiwi.live.multiline.module.lineinfo.CdnTokenPool;
import com.duowan.kiwi.live.multiline.module.lineinfo.MultiLineConfig;
import com.duowan.kiwi.live.multiline.module.lineinfo.MultiLineFreeFlowAdapter;
import com.duowan.kiwi.live.multiline.module.lineinfo.SwitchTransaction;
import com.duowan.kiwi.live.multiline.module.lineinfo.U3DConfig;
import com.duowan.kiwi.live.p2p.P2PMonitor;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.livefloatingvideo.api.IFloatingVideoModule;
import com.duowan.kiwi.liveinfo.api.VRStyle;
import com.duowan.kiwi.player.ILivePlayerComponent;
import com.duowan.kiwi.player.IPlayerModule;
import com.duowan.kiwi.tvscreen.api.TVScreen4LiveRoomApi;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.newapi.HYPlayer.HYLiveStreamConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;

public class MultiLineModule extends BaseLineAdapter {

    private static final String TAG = "[KWMultiLineModule]LISTENER";
    /**
     * Handled by asking the network controller to re-check status. shouldSwitchLine sends it after
     * the delay below when the network is down; a new switch or a healthy HTTP status (0, 10,
     * 1100) removes it.
     */
    private static final int MSG_CHECK_NETWORK = 1002;
    /**
     * Drives the periodic P2P token refresh. updateP2pToken re-sends this message each time it
     * runs, so the refresh repeats until stopUpdateP2PToken removes the message.
     */
    private static final int MSG_UPDATE_P2P_TOKEN = 1003;
    /**
     * Always queued through scheduleUpdateBitrateList, which removes any pending copy first, so at
     * most one auto-bitrate token refresh is waiting at a time.
     */
    private static final int MSG_UPDATE_BITRATE_LIST = 1004;
    /**
     * 5 * 1000 ms, which is 5 seconds between a failed network check and the next one.
     */
    private static final long DEFAULT_CHECK_NETWORK_DELAY = 5 * 1000L;

    /**
     * Living status captured at the start of each realSwitchLineTo. getCoderateText treats the
     * value 2 as already free and then skips the limited-time wording suffix.
     */
    public int lastLiveStatus = 0;
    /**
     * Bound to a dedicated thread created in the constructor. Every post() runnable and delayed
     * message runs serially there, which is what keeps the mutable fields below mostly
     * single-threaded.
     */
    public Handler handler;

    /**
     * Stays null until init runs. Switch paths call it without null checks, so they require init
     * first.
     */
    public MultiLineSwitcher lineSwitcher = null;
    /**
     * Packs that carried valid stream info. updatePackList removes an entry with the same key
     * before adding, so each key appears at most once.
     */
    public List<StreamInfoPack> packList = new ArrayList<>();
    /**
     * Pack whose multiLiveInfo drives playback. dealMultiLineInfo or updateStreamInfoPack sets it
     * together with multiLiveInfo, and reset clears both.
     */
    public StreamInfoPack currentPack;

    /**
     * UI entries sent to listeners, matched to packs by id == pack key. notifyMultiStreamChanged
     * updates or appends entries, and a resetting pack clears the whole list.
     */
    public List<MultiStreamInfo3> uiPacks = new ArrayList<>();

    /**
     * Coderate name that was showing before the latest switch, with the auto label when auto mode
     * was on. reportSwitch reports it as the "from" value.
     */
    public String currentCoderate = null;
    /**
     * Gates updateBitrateList, onFlvHttpStatusChanged and switchP2pToFlv. reset sets it false, and
     * the live-begin, list and living-info paths set it back to true.
     */
    public volatile boolean liveBegin = true;
    /**
     * When false, an automatic CDN switch to a non-audio line plays straight away with the line's
     * stored FLV anti-code and skips the token query. switchCdnLine sets it back to true after
     * every use.
     */
    public boolean needValidateCdnToken = true;
    /**
     * When true, the next living-info update forces preSwitchLine. It is cleared once a switch is
     * dispatched, and set again after a filtered switch, a switch with no valid line, or a retry
     * verdict other than 0 or 1.
     */
    public boolean needSwitch = true;
    /**
     * Set from the target pack in switchMultiLiveInfo and cleared when a list pack arrives. While
     * it is true, packs that are not virtual-room streams are never switched to.
     */
    public boolean virtualRoomMode = false;

    /**
     * When true, CDN play uses the tied-audio player settings and requests the commentary stream
     * instead of stopping flac.
     */
    public boolean tieAudioStream = false;

    /**
     * Marks a seamless same-line switch whose result is still outstanding. While it is set,
     * notifySwitchFinish stays silent. onRenderStart, onStartPlayResult or
     * notifySwitchStreamResult clear it and report the result.
     */
    public boolean pendingSwitch = false;
    /**
     * Set when auto bitrate is requested on the current line with seamless switching on. It makes
     * startCdnPlay report success and makes realSwitchLineTo skip recreating the player; it is
     * cleared after startCdnPlay or a filtered switch.
     */
    public boolean pendingNotify = false;

    /**
     * Whether the last CDN play started in auto mode. If so, getAdaptedBitrate returns 1 and the
     * coderate texts show the auto label.
     */
    public boolean mIsCurrentAutoBitrate = false;

    /**
     * Result of checkForcePullStream for the latest switch. When it is false, onSwitchLineFinish
     * clears the force-pull flag instead of notifying listeners of the switch.
     */
    public boolean notifyOnSwitch = true;

    /**
     * Copy-on-write lets the notify loops iterate a snapshot while listeners are added directly on
     * the caller's thread or removed on the handler thread.
     */
    public List<IMultiStreamSwitchListener> switchListeners = new CopyOnWriteArrayList<>();

    /**
     * roomId is assigned before the handler exists because the message callbacks read it.
     */
    public MultiLineModule(long presenterUid) {
        roomId = presenterUid;
        // The callback maps the three message codes to their actions and returns true for every
        // message, so none is passed on to another handler.
        handler = ThreadUtils.newThreadHandler("MULTILIEN", new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_CHECK_NETWORK: {
                        ServiceCenter2.getService(ILiveComponent.class).getNetworkController().checkNetworkStatus(roomId);
                        break;
                    }
                    case MSG_UPDATE_P2P_TOKEN: {
                        updateP2pToken();
                        break;
                    }
                    case MSG_UPDATE_BITRATE_LIST: {
                        updateBitrateList();
                        break;
                    }
                }
                return true;
            }
        });
    }

    /**
     * A null token removes every pending message and every runnable queued by post(), not just one
     * message code.
     */
    public final void removeAllMessages() {
        handler.removeCallbacksAndMessages(null);
    }

    public final void post(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * A pack resets the pack lists when it replaces rather than appends, or when it comes from the
     * full list. An appended pack also resets when the current pack came from the list under
     * another key. Example: current list pack key 7 and incoming append pack key 9 gives true; the
     * same key 7 gives false. Null gives false.
     */
    public final boolean isResetPack(StreamInfoPack dataInfo) {
        boolean isReset = false;
        if (dataInfo != null) {
            if (!dataInfo.isAppend() || dataInfo.isFromList()) {
                isReset = true;
            } else {
                if (currentPack != null && currentPack.isFromList() && currentPack.getKey() != dataInfo.getKey()) {
                    isReset = true;
                }
            }
        }
        return isReset;
    }

    /**
     * Returns whether the pack has valid stream info. For an invalid pack it drops the entry with
     * the same key from both lists. It then checks whether any valid line is left, and if none is,
     * tells listeners the stream info is empty; a null pack skips the removals but still runs that
     * check.
     */
    public final boolean filterMultiLineInfo(final StreamInfoPack streamInfoPack) {
        boolean hasValidStreamInfo = streamInfoPack != null && streamInfoPack.hasValidStreamInfo();
        KLog.info(TAG, "filterMultiLineInfo  before hasValidStreamInfo:%s", hasValidStreamInfo);
        if (!hasValidStreamInfo) {
            if (streamInfoPack != null) {
                // The loop breaks right after the removal because packList holds each key once,
                // and continuing a for-each over an ArrayList after removing from it would throw
                // ConcurrentModificationException.
                for (StreamInfoPack pack : packList) {
                    if (pack.getKey() == streamInfoPack.getKey()) {
                        ListUtils.remove(packList, pack);
                        break;
                    }
                }

                for (MultiStreamInfo3 uiPack : uiPacks) {
                    if (uiPack.getId() == streamInfoPack.getKey()) {
                        ListUtils.remove(uiPacks, uiPack);
                        break;
                    }
                }
            }

            if (!hasValidLine()) {
                for (IMultiStreamSwitchListener listener : switchListeners) {
                    listener.onStreamInfoEmpty();
                }
            }
        }
        return hasValidStreamInfo;
    }

    /**
     * Decides whether an incoming valid pack becomes the playing pack, or only refreshes its UI
     * entry. On a switch it replaces multiLiveInfo and currentPack, then picks a loading path by
     * source: push, full list, living multi-stream info, or plain living info. It must run on the
     * handler thread, because it mutates the pack lists and the switch flags.
     */
    public final void dealMultiLineInfo(final StreamInfoPack streamInfoPack) {
        boolean fromList = streamInfoPack.isFromList();
        boolean fromPush = streamInfoPack.isFromPush();
        KLog.info(TAG, "dealMultiLineInfo, groupId=%s, name=%s", streamInfoPack.getKey(), streamInfoPack.getKeyName());
        if (fromList) {
            // A full-list pack always ends virtual-room mode, so list data is never blocked by the
            // virtual-room filter below.
            virtualRoomMode = false;
        }
        // A non-list append pack whose tag differs from the configured stream tag, arriving while
        // another non-list pack is current, is kept in the background. It becomes current only
        // when it is itself a virtual-room stream and virtual-room mode is on.
        if (!fromList && MultiLineConfig.getInstance().getStreamTag() != streamInfoPack.getTag() && !ListUtils.empty(packList) &&
                currentPack != null && currentPack.getKey() != streamInfoPack.getKey() && !currentPack.isFromList()
                && streamInfoPack.isAppend()) {
            if (!streamInfoPack.isVirtualRoomStream() || !virtualRoomMode) {
                streamInfoPack.setNeedSwitch(false);
            } else {
                streamInfoPack.setNeedSwitch(true);
            }
        } else {
            streamInfoPack.setNeedSwitch(true);
        }

        // In virtual-room mode only virtual-room packs may switch, whatever was decided above.
        if (!streamInfoPack.isVirtualRoomStream()) {
            if (virtualRoomMode) {
                streamInfoPack.setNeedSwitch(false);
            }
        }

        // This local shadows the needSwitch field. A listener veto through onSwitchTag affects
        // only this call, while the field is changed only through this.needSwitch.
        boolean needSwitch = streamInfoPack.needSwitch();
        if (needSwitch) {
            for (IMultiStreamSwitchListener listener : switchListeners) {
                if (listener.onSwitchTag(streamInfoPack.getTag())) {
                    needSwitch = false;
                    KLog.info(TAG, "setMultiLiveInfo needSwitchIsFilter");
                    break;
                }
            }
        }
        KLog.info(TAG, "setMultiLiveInfo fromList=%b, fromPush=%b, needSwitch=%b", fromList, fromPush, needSwitch);

        // The pack list is updated while currentPack still points at the previous pack, because
        // isResetPack inside updatePackList compares against it.
        updatePackList(streamInfoPack);
        if (isResetPack(streamInfoPack)) {
            ListUtils.clear(uiPacks);
        }

        // The old live id is captured before multiLiveInfo is replaced. onLiveBegin compares it
        // with the new id, so playback continues untouched only when both ids are equal.
        long mSid = multiLiveInfo == null ? 0 : multiLiveInfo.getLiveId();
        if (needSwitch) {
            if (isTagChanged(streamInfoPack)) {
                this.needSwitch = true;
            }
            // The previous compatible flag is kept so that a change to a VR style can force a
            // switch further down.
            long oldCompatibleFlag = multiLiveInfo != null ? multiLiveInfo.getLiveCompatibleFlag() : 0L;
            multiLiveInfo = streamInfoPack.getMultiLiveInfo();
            currentPack = streamInfoPack;
            if (fromPush) {
                onLiveBegin(mSid);
            } else if (fromList) {
                setStreamInfoList();
            } else if (streamInfoPack.isNeedSetLivingMultiStreamInfo()) {
                setMultiStreamInfoFromLivingMultiStreamInfo();
            } else {
                // The flag comparison uses the saved old value, because multiLiveInfo already
                // holds the new pack's info at this point.
                if (multiLiveInfo != null && oldCompatibleFlag != streamInfoPack.getMultiLiveInfo().getLiveCompatibleFlag()) {
                    VRStyle vrStyle = new VRStyle();
                    vrStyle.convert(streamInfoPack.getMultiLiveInfo().getLiveCompatibleFlag());
                    if (vrStyle.isVR()) {
                        this.needSwitch = true;
                    }
                    KLog.info(TAG, "setMultiStreamInfoFromLivingInfo currentLiveCompatibleFlag:%s serverLiveCompatibleFlag:%s",
                            multiLiveInfo.getLiveCompatibleFlag(), streamInfoPack.getMultiLiveInfo().getLiveCompatibleFlag());
                }
                KLog.info(TAG, "setMultiStreamInfoFromLivingInfo imNeedSwitchWhenLivingInfoArrived=%s", this.needSwitch);
                setMultiStreamInfoFromLivingInfo();
                // A VR-tagged pack with no playable line stops CDN playback, so the previous
                // stream does not keep running under the VR pack.
                if (isVrStreamEmpty()) {
                    stopCdnPlay();
                    for (IMultiStreamSwitchListener listener : switchListeners) {
                        listener.onVRStreamInfoEmpty();
                    }
                }
            }
            KLog.info(TAG, "setMultiLiveInfo tag=%s, key=%s, name=%s",
                    currentPack.getTag(), currentPack.getKey(), currentPack.getKeyName());
            // List packs skip this notification; setStreamInfoList has already loaded their lines
            // and started the switch.
            if (!fromList) {
                notifyCurrentStreamChanged();
            }
        } else {
            // A pack that does not switch still gets its own UI entry refreshed. The lines are
            // built from a throwaway data object, so the current lines stay untouched.
            notifyStreamPackUpdated(streamInfoPack);
        }
    }

    public final void removeMessage(final int what) {
        handler.removeMessages(what);
    }

    /**
     * Does not dedupe. Only scheduleUpdateBitrateList removes an earlier copy before sending.
     */
    public final void sendMessageDelayed(final int what, long delayMillis) {
        handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    /**
     * Starts the flac audio stream on the given line with free-flow configs. The player is started
     * only when roomId is non-zero or no VOD is playing, so room 0 yields to a playing VOD.
     */
    public final void playFlacStream(CDNLine line, String streamName, int bitrate) {
        KLog.info(TAG, "switchFlac isAllowToPlay=%s isVodPlaying=%s", MultiLineConfig.getInstance().isAllowToPlay(roomId),
                ServiceCenter2.getService(IHYPlayerComponent.class).isVodPlaying());

        if (MultiLineConfig.getInstance().isAllowToPlay(roomId)) {
            Map<String, String> configs = getFreeLineConfigs(line.getLineIndex(), true);
            StreamConfig streamConfig = line.switchFlac(roomId, bitrate, streamName, configs);
            // The pending pull reason is used once: it is copied into this config and then reset
            // to the default, so later starts report the default.
            streamConfig.setPullReason(getLiveInfo().getPullStreamReason());
            getLiveInfo().setPullStreamReason(HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM);
            if (roomId != 0 || !ServiceCenter2.getService(IHYPlayerComponent.class).isVodPlaying()) {
                streamConfig.setStreamMessageMap(generateStreamMessage(true, streamName, ""));
                streamConfig.getLiveStreamConfig().setFlac(true);
                streamConfig.getLiveStreamConfig().setForceFlv(false);
                ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().startPlay(roomId, streamConfig);
            }
        }
    }

    /**
     * Starts the commentary stream for the line as forced FLV with tied audio, muted. The stream
     * message map carries the anti-code and the commentary stream name.
     */
    public final void startCommentaryPlay(CDNLine line, String commentaryStreamName, String antiCode) {
        KLog.info(TAG, "switchCommentary isAllowToPlay=%s isVodPlaying=%s commentaryStreamName=%s", MultiLineConfig.getInstance().isAllowToPlay(roomId),
                ServiceCenter2.getService(IHYPlayerComponent.class).isVodPlaying(), commentaryStreamName);

        if (MultiLineConfig.getInstance().isAllowToPlay(roomId)) {
            StreamConfig streamConfig = line.switchCommentary(roomId, commentaryStreamName);
            streamConfig.setPullReason(getLiveInfo().getPullStreamReason());
            getLiveInfo().setPullStreamReason(HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM);
            if (roomId != 0 || !ServiceCenter2.getService(IHYPlayerComponent.class).isVodPlaying()) {
                streamConfig.setStreamMessageMap(generateStreamMessage(false, antiCode, commentaryStreamName));
                streamConfig.getLiveStreamConfig().setFlac(false);
                streamConfig.getLiveStreamConfig().setForceFlv(true);

                streamConfig.getPlayerConfig().setUseTieAudioStreamConfig(true);
                streamConfig.getLiveStreamConfig().setUseTieAudioStreamConfig(true);
                streamConfig.setMuted(true);
                ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().startPlay(roomId, streamConfig);
            }
        }
    }

    /**
     * Returns true only when a switch was queued on the handler, not when it has finished. It
     * returns false when the bitrate equals the current one or there is no line data yet.
     */
    public boolean switchBitrate(int bitrate) {
        if (bitrate == getCurrentBitrate()) {
            return false;
        }
        if (multiLineData == null) {
            return false;
        }

        post(() -> switchLineTo(bitrate, getCurrentLineIndex(), false));
        return true;
    }

    public String getCurrentStreamName() {
        ABSLine line = getLine(getCurrentLineIndex());
        return line != null ? line.getStreamName() : "";
    }

    /**
     * Validates synchronously that the line exists and differs from the current one, then queues
     * the switch at the current bitrate.
     */
    public boolean switchLine(int lineIndex) {
        if (lineIndex == getCurrentLineIndex()) {
            return false;
        }
        MultiLineData data = multiLineData;
        if (data == null) {
            return false;
        }
        ABSLine line = data.getLine(lineIndex);
        if (line == null) {
            return false;
        }

        post(() -> switchLineTo(getCurrentBitrate(), lineIndex, false));
        return true;
    }

    /**
     * Bitrate 1 requests auto mode. With seamless switching on the same line, it re-switches in
     * place and sets pendingNotify. Otherwise it recurses with the current bitrate as an automatic
     * switch; e.g. (5, 1) at current bitrate 2000 posts switchLineTo(2000, 5, true). The auto
     * choice is then saved without posting.
     */
    public void applyLineAndBitrate(int lineIndex, int bitrate, boolean isAutoSwitch) {
        // 码率 1 表示自动码率
        if (bitrate == 1) {
            if (MultiLineConfig.getInstance().getLiveStreamConfig().isSeamlessSwitch() && lineIndex == getCurrentLineIndex()) {
                pendingNotify = true;
                reSwitchLine();
            } else {
                applyLineAndBitrate(lineIndex, getCurrentBitrate(), true);
            }
            saveCurLineInfo(lineIndex, bitrate, isAutoSwitch);
        } else {
            post(() -> switchLineTo(bitrate, lineIndex, isAutoSwitch));
        }
    }

    /**
     * Runs on the handler thread. For a line with HEVC enabled, the requested bitrate is mapped
     * through lineSwitcher.getBitrateForInfo on the matching bitrate entry. A missing line or an
     * invalid result falls back to preSwitchLine instead of switching.
     */
    public final void switchLineTo(int bitRate, int lineIndex, boolean isAutoSwitch) {
        ABSLine line = multiLineData.getLine(lineIndex);
        if (line == null) {
            bitRate = LineConstants.INVALID_BITRATE;
        } else {
            if (line.getLineData().isHevcEnabled()) {
                for (MultiBitrateInfo bitrateInfo : line.getLineData().getBitrateInfoList()) {
                    if (bitrateInfo.getBitrate() == bitRate) {
                        int findHevcBitrate = lineSwitcher.getBitrateForInfo(line.getLineData().isHevcEnabled(), bitrateInfo);
                        KLog.info(TAG, "switchLineTo lineIndex=%d, bitrate=%d, findHevcBitrate=%d",
                                lineIndex, bitRate, findHevcBitrate);
                        bitRate = findHevcBitrate;
                        break;
                    }
                }
            }
        }
        if (lineIndex == LineConstants.INVALID_LINE_INDEX || bitRate == LineConstants.INVALID_BITRATE) {
            preSwitchLine();
        } else {
            realSwitchLineTo(lineIndex, bitRate, isAutoSwitch);
        }
    }

    /**
     * The result is handled on the handler thread and always clears pendingSwitch. Success records
     * H265 and finishes the switch. The result is reported to listeners only when auto bitrate is
     * not needed, and after a failure only when limitWifi is set.
     */
    public void onStartPlayResult(StreamConfig streamConfig, boolean isSuccess, final boolean isLimitWifi, final boolean isNeedAutoBitrate) {
        post(new Runnable() {
            @Override
            public void run() {
                pendingSwitch = false;
                if (isSuccess) {
                    MultiLineData data = multiLineData;
                    if (data != null) {
                        data.getLiveInfo().setH265(streamConfig.isH265());
                    }
                    onSwitchLineFinish(streamConfig.getStreamUrl(), streamConfig.getLiveStreamConfig().getLineId(), streamConfig.getLiveStreamConfig().getCoderate(), streamConfig.isH265(), true);
                    if (!isNeedAutoBitrate) {
                        notifySwitchStreamResult(true);
                    }
                } else {
                    if (!isNeedAutoBitrate) {
                        if (isLimitWifi) {
                            notifySwitchStreamResult(false);
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the CDN player config, decides auto bitrate and OB grid settings, then starts the
     * player when allowed. The finish bookkeeping after the allowed block runs even when play is
     * not allowed. In that case it records a null URL and isH265 false, clears pendingNotify, and
     * still notifies and reports the switch.
     */
    public final void startCdnPlay(CDNLine line, String antiCode, int bitrate, boolean useP2p, boolean isAutoSwitch) {
        // Drops any queued bitrate-list refresh so its token query cannot overlap this play. A new
        // refresh is scheduled 3000 ms after the start below.
        removeMessage(MSG_UPDATE_BITRATE_LIST);
        String dlnaPlayUrl = null;
        boolean isH265 = false;
        KLog.info(TAG, "switchCDNLine useP2p:%s isAllowToPlay=%s isVodPlaying=%s",
                useP2p, MultiLineConfig.getInstance().isAllowToPlay(roomId),
                ServiceCenter2.getService(IHYPlayerComponent.class).isVodPlaying());
        if (MultiLineConfig.getInstance().isAllowToPlay(roomId)) {
            // Ends the current P2P token refresh. onRenderStart restarts it once the new stream
            // renders in P2P mode.
            stopUpdateP2PToken();
            // Stored before getLivePlayerConfig because that method reads isUseP2p from the live
            // info.
            multiLineData.getLiveInfo().setUseP2p(useP2p);
            StreamConfig streamConfig = getLivePlayerConfig(line, antiCode, bitrate);
            HYLiveStreamConfig hyLiveStreamConfig = streamConfig.getLiveStreamConfig();
            MultiLineData multiLineData1 = multiLineData;
            if (multiLineData1 != null) {
                multiLineData1.getLiveInfo().setStreamName(streamConfig.getStreamId());
                multiLineData.getLiveInfo().setIpList(hyLiveStreamConfig.getIpList());
            }
            KLog.info(TAG, "switchCDNLine, useP2p:%s forceIpV6:%s", useP2p, hyLiveStreamConfig.isForceIpv6());

            // H265 is derived from the codec type the config chose, not from the stored flag.
            isH265 = streamConfig.getPlayerConfig().getCodecType() == HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265;
            // When auto bitrate applies, the controller is told to force auto mode and the stream
            // config enables it. mIsCurrentAutoBitrate follows the decision in both branches.
            if (needAutoBitrate(isAutoSwitch)) {
                ServiceCenter2.getService(ILiveComponent.class).getLiveInfoController().forceAutoBitrate();
                mIsCurrentAutoBitrate = true;
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "switchCDNLine, mIsCurrentAutoBitrate = true");
                }
                streamConfig.getLiveStreamConfig().setAutoBitrate(true);
            } else {
                mIsCurrentAutoBitrate = false;
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "switchCDNLine, mIsCurrentAutoBitrate = false");
                }
            }

            if (MultiLineConfig.getInstance().isSupportAutoBitrate()) {
                MultiRateDataCache.getInstance().updateJoinAutoLiveRoomLastTime();
            }

            // A non-null OB config turns on the grid layout with its rows, columns and cell size;
            // otherwise the OB stream flag is cleared.
            ObConfig obConfig = MultiLineConfig.getInstance().getObConfig();
            if (obConfig == null) {
                hyLiveStreamConfig.setIsOBStream(false);
            } else {
                hyLiveStreamConfig.setIsOBStream(true);
                hyLiveStreamConfig.setRows(obConfig.rows);
                hyLiveStreamConfig.setColumns(obConfig.columns);
                hyLiveStreamConfig.setGridWidth(obConfig.gridWidth);
                hyLiveStreamConfig.setGridHeight(obConfig.gridHeight);
            }
            streamConfig.setPullReason(getLiveInfo().getPullStreamReason());
            getLiveInfo().setPullStreamReason(HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM);
            if (roomId != 0 || !ServiceCenter2.getService(IHYPlayerComponent.class).isVodPlaying()) {
                streamConfig.setStreamMessageMap(generateStreamMessage(false, antiCode, ""));
                streamConfig.getLiveStreamConfig().setFlac(false);
                streamConfig.getLiveStreamConfig().setForceFlv(false);
                streamConfig.getPlayerConfig().setUseTieAudioStreamConfig(tieAudioStream);
                streamConfig.getLiveStreamConfig().setUseTieAudioStreamConfig(tieAudioStream);
                // With tied audio on and the dynamic flag at its default of true, the main stream
                // is configured without audio, leaving sound to the commentary stream requested
                // below.
                if (tieAudioStream && ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("key_commentary_seamless_pattern_flag", true)) {
                    streamConfig.setHasAudio(false);
                }
                ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().startPlay(roomId, streamConfig);

                requestCommentaryStream(line, tieAudioStream);
            }
            dlnaPlayUrl = streamConfig.getStreamUrl();
            if (useP2p) {
                P2PMonitor.getInstance().onSetFlvParamsNotify(roomId);
            }
            // A pending auto-bitrate notify is reported as success as soon as play is started,
            // without waiting for render.
            if (pendingNotify) {
                notifySwitchStreamResult(true);
            }
            scheduleUpdateBitrateList(3000L);
        }
        pendingNotify = false;
        onSwitchLineFinish(dlnaPlayUrl, line.getLineIndex(), bitrate, isH265, isAutoSwitch);
        notifySwitchFinish(isAutoSwitch);
        updateFlacState(line);
        // Both P2P monitor flags are reset after every CDN start, allowed or not.
        P2PMonitor.getInstance().setP2pToFlv(roomId, false);
        P2PMonitor.getInstance().setTempEnableP2PMode(roomId, false);
        reportSwitch(isAutoSwitch);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private Map<String, String> getFreeLineConfigs(int lineIndex, boolean isFlacStream) {
        return MultiLineFreeFlowAdapter.getFreeLineConfigs(roomId, multiLineData, lineIndex, isFlacStream);
    }

    /**
     * Config for a normal CDN stream with free-flow configs. The memory bitrate falls back to
     * INVALID_BITRATE when nothing is cached for the room, and the default and recommended
     * bitrates come from the shared config.
     */
    @NotNull
    public final StreamConfig getLivePlayerConfig(CDNLine cdnLine, String streamName, int bitrate) {
        Map<String, String> configs = getFreeLineConfigs(cdnLine.getLineIndex(), false);
        StreamConfig streamConfig = cdnLine.switchTo(roomId, bitrate, streamName, multiLineData.getLiveInfo().isUseP2p(), configs);

        // The player reads this flag as its seamless-switch condition (MultiVideoPlayer), so it is
        // on only while a seamless switch or notify is pending.
        streamConfig.setHasAudio(pendingSwitch || pendingNotify);
        streamConfig.getLiveStreamConfig().setMemoryBitrate(MultiRateDataCache.getInstance().getSaveBitrate(roomId, LineConstants.INVALID_BITRATE));
        streamConfig.getLiveStreamConfig().setDefaultBitrate(MultiLineConfig.getInstance().getLiveStreamConfig().getCompatibleBitrate());
        streamConfig.getLiveStreamConfig().setRecommendBitrate(MultiLineConfig.getInstance().getDefaultBitrate(roomId));

        return streamConfig;
    }

    /**
     * Takes the first free line reported for the SIM provider and queues an automatic switch to
     * the bitrate lineSwitcher finds suitable. Returns false only when there is no free line.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public boolean switchToFreeLine() {
        List<ABSLine> freeLines = getFreeLines();
        if (FP.empty(freeLines)) {
            return false;
        }
        ABSLine absLine = ListUtils.get(freeLines, 0, null);
        if (absLine == null) {
            return false;
        }
        post(new Runnable() {
            @Override
            public void run() {
                int suitableBitrate = lineSwitcher.findSuitableBitrate(absLine.getLineIndex());
                KLog.info(TAG, "switchToFreeLine lineIndex=%d, bitrate=%d", absLine.getLineIndex(), suitableBitrate);
                realSwitchLineTo(absLine.getLineIndex(), suitableBitrate, true);
            }
        });
        return true;
    }

    /**
     * On a free SIM card it behaves like switchToFreeLine. Otherwise, when valid lines exist, it
     * lets lineSwitcher auto-switch at the room's CDN policy level and returns whether any line
     * was valid.
     */
    public boolean switchToFlowPackageFreeLine() {
        if (ServiceCenter2.getService(IFreeFlowModule.class).isFreeSimCard()) {
            KLog.info(TAG, "switchToFlowPackageFreeLine isFreeSimCard");
            return switchToFreeLine();
        }
        boolean hasValidLine = hasValidLine();
        KLog.info(TAG, "switchToFlowPackageFreeLine hasValidLine=%b", hasValidLine);
        if (hasValidLine) {
            int cdnPolicyLevel = MultiLineConfig.getInstance().getCdnPolicyLevel(roomId);
            KLog.info(TAG, "switchToFlowPackageFreeLine autoSwitchByStrategy cdnPolicyType=%d", cdnPolicyLevel);
            lineSwitcher.autoSwitch(cdnPolicyLevel);
        }
        return hasValidLine;
    }

    /**
     * The enable method is looked up from the line's bitrate entries, giving 0 when there is no
     * match.
     */
    public void saveCurLineInfo(int index, int bitRate, boolean isAutoBitRate) {
        multiLineData.saveCurLineInfo(index, bitRate, getEnableMethod(index, bitRate), isAutoBitRate);
    }

    public final void notifySwitchLineFiltered() {
        final int lineIndex = getCurrentLineIndex();
        final int bitrate = getAdaptedBitrate();
        for (IMultiStreamSwitchListener listener : switchListeners) {
            listener.onSwitchLineFiltered(roomId, lineIndex, bitrate);
        }
    }

    /**
     * Silent while pendingSwitch is set, because a seamless switch reports its end through
     * notifySwitchStreamResult on render or on the start result.
     */
    public final void notifySwitchFinish(final boolean auto) {
        if (!pendingSwitch) {
            for (IMultiStreamSwitchListener listener : switchListeners) {
                listener.onSwitchFinish(auto);
            }
        }
    }

    /**
     * Clears pendingSwitch before notifying. A toast is requested only while the living status is
     * 2.
     */
    public void notifySwitchStreamResult(boolean isSuccess) {
        pendingSwitch = false;
        String coderate = getCoderateText(mIsCurrentAutoBitrate);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "notifySwitchStreamResult, mIsCurrentAutoBitrate: %b", mIsCurrentAutoBitrate);
        }
        boolean needToast = multiLineData.getLiveInfo().getLivingStatus() == 2;
        for (IMultiStreamSwitchListener listener : switchListeners) {
            listener.onSwitchStreamResult(isSuccess, coderate, needToast);
        }
    }

    public final void notifyStartAutoStreamSwitch(boolean isAutoSwitch) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onStartAutoStreamSwitch, mIsCurrentAutoBitrate: %b", mIsCurrentAutoBitrate);
        }
        boolean needToast = multiLineData.getLiveInfo().getLivingStatus() == 2;
        for (IMultiStreamSwitchListener listener : switchListeners) {
            listener.onStartAutoStreamSwitch(getCoderateText(needAutoBitrate(isAutoSwitch)), needToast);
        }
    }

    public LiveInfo2 getLiveInfo() {
        return multiLineData.getLiveInfo();
    }

    /**
     * Recreates the player unless the room is paused. The debug player view type applies only in
     * debuggable builds.
     */
    public final void updateLivePlayerParams() {
        if (!MultiLineConfig.getInstance().isPausePlay(roomId)) {
            boolean isDebugType = ArkValue.debuggable() && AppConfig2.isPlayerViewType();
            long vrStyle = MultiLineConfig.getInstance().getVrStyle();
            ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().createPlayer(roomId, isDebugType, vrStyle, MultiLineConfig.getInstance().isObEnable());
        }
    }

    /**
     * Handles a pushed live-begin for the given previous live id. It resets retries and refreshes
     * the server settings, and then re-switches unless the current playback still matches. A match
     * requires the app to be visible, the player to be playing the same live id, the same H265
     * state, a consistent P2P mode, the same stream name, a stream or CDN key equal to the FLV
     * URL, and a present bitrate.
     */
    public final void onLiveBegin(long groupId) {
        liveBegin = true;
        RetryPolicyManager.getInstance().reset(roomId);
        int lineIndex = getCurrentLineIndex();
        int bitrate = getCurrentBitrate();
        boolean isH265 = isCurrentH265();
        String streamKey = multiLineData.getLiveInfo().getStreamName();
        String streamUrl = multiLineData.getLiveInfo().getFlvUrl();
        setBeginLiveNotice();
        // Despite its name, isFilterAll ends up true when a re-switch is needed. If the app is not
        // visible it starts false, so only the bitrate list is refreshed.
        boolean isFilterAll = isExtraFilterPassed();
        if (isFilterAll) {
            long currentGroupId = multiLiveInfo == null ? 0 : multiLiveInfo.getLiveId();
            if (ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().isPlaying() &&
                    groupId == currentGroupId) {
                ABSLine absLine = getLine(lineIndex);
                if (absLine != null && absLine.isH265Bitrate(bitrate) == isH265) {
                    if (!multiLineData.getLiveInfo().isUseP2p() || absLine.getIsP2pMode()) {
                        if (absLine.getStreamName().equals(streamKey)) {
                            if (absLine.getLineData().getStreamKey().equals(streamUrl) ||
                                    absLine.getLineData().getCdnKey().equals(streamUrl)) {
                                for (MultiBitrateInfo bitrateInfo : absLine.getLineData().getBitrateInfoList()) {
                                    if (bitrateInfo.hasBitrate(bitrate)) {
                                        isFilterAll = false;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            KLog.info(TAG, "onLiveBegin liveId=%d, lineIndex=%d, bitrate=%d, needSwitchLine=%b",
                    groupId, lineIndex, bitrate, isFilterAll);
        }

        if (isFilterAll) {
            preSwitchLine();
        } else {
            scheduleUpdateBitrateList(0L);
        }
    }

    /**
     * Records the finished switch, reports it to video quality and commits the switch transaction.
     * A bitrate of 0 is reported as the original bitrate; e.g. with original 8000, bitRate 0 is
     * reported as 8000 for both values. The hash policy label reads "HashPolicy_0" when there is
     * no multiLiveInfo.
     */
    public final void onSwitchLineFinish(String streamUrl, int lineIndex, int bitRate, boolean isH265, boolean isAutoBitRate) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "switchLineFinish");
        }

        saveCurLineInfo(lineIndex, bitRate, isAutoBitRate);

        multiLineData.getLiveInfo().setStreamUrl(streamUrl);
        int originBitrate = getOriginalBitrate();
        int hashPolicy = multiLiveInfo == null ? 0 : multiLiveInfo.getHashPolicy();
        StringBuilder builder = new StringBuilder();
        builder.append("HashPolicy").append("_").append(hashPolicy);
        ServiceCenter2.getService(IVideoQualityReport.class).onSwitchLine(lineIndex, bitRate == 0 ? originBitrate : bitRate, originBitrate, multiLineData.getLiveInfo().isUseP2p(), isH265, builder.toString());
        SwitchTransaction.getInstance().commit(lineIndex, bitRate);
        if (notifyOnSwitch) {
            notifySwitchStream();
        } else {
            ILiveInfoModule module = ServiceCenter2.getService(ILiveInfoModule.class);
            module.setForcePullStream(false);
        }
    }

    public final ABSLine getLine(int lineIndex) {
        return multiLineData.getLine(lineIndex);
    }

    public final int getCurrentLineIndex() {
        return multiLineData.getLiveInfo().getLineIndex();
    }

    public int getCurrentBitrate() {
        return multiLineData.getLiveInfo().getBitrate();
    }

    /**
     * Uses the auto label when asked, and appends the dynamic-config limited-time wording while
     * the living status is 3 and the last switch did not see status 2. Example: status 3, last 0,
     * name "HD" gives "HD" plus the wording.
     */
    public String getCoderateText(boolean isAutoBitrate) {
        boolean isLimitFree = lastLiveStatus == 2;
        boolean needToast = multiLineData.getLiveInfo().getLivingStatus() == 3;
        String coderate = multiLineData.getLiveInfo().getCoderateName();
        if (isAutoBitrate) {
            coderate = "自动";
        }
        if (needToast && !isLimitFree) {
            String wording = ServiceCenter2.getService(IDynamicConfigModule.class).getString("resolution_limit_duration_wording", "(限时免费)");
            coderate = coderate + wording;
        }
        return coderate;
    }

    public final void stopCdnPlay() {
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().stopPlay(roomId);
        stopUpdateP2PToken();
    }

    /**
     * Queued so that stopping runs in order after any pending switch work on the handler thread.
     */
    public void stopPlay() {
        post(this::stopCdnPlay);
    }

    /**
     * Applies a plain living-info update. A forced switch (needSwitch true) clears
     * needValidateCdnToken, so the auto switch that follows may skip the token query. The branches
     * are tried in order: forced switch, current index no longer listed, 2G/3G on a free SIM away
     * from a free line, 2G/3G with a flow package away from a CDN line, P2P support changed.
     * Otherwise only the bitrate list and the title are refreshed.
     */
    public final void setMultiStreamInfoFromLivingInfo() {
        needValidateCdnToken = !needSwitch;
        updateStreamSetting(false);
        if (multiLiveInfo != null && needSwitch) {
            MultiLineConfig.getInstance().setLiveCompatibleFlag(multiLiveInfo.getLiveCompatibleFlag(), currentPack.getTag());
            updateLivePlayerParams();
        }
        setBeginLiveNotice();
        if (hasValidLine() && isExtraFilterPassed()) {
            liveBegin = true;
            KLog.info(TAG, "setMultiStreamInfoFromLivingInfo pid=%d, needSwitch=%b",
                    multiLiveInfo.getPresenterUid(), needSwitch);
            if (needSwitch) {
                preSwitchLine();
            } else if (!isCurrentIndexInList()) {
                KLog.info(TAG, "setMultiStreamInfoFromLivingInfo livingInfo changed after setStreamInfoList, switch line");
                multiLineData.getLiveInfo().setStreamInfoFromList(false);
                preSwitchLine();
            } else if (is2GOr3GActive() && ServiceCenter2.getService(IFreeFlowModule.class).isFreeSimCard() && !isCurrentFreeLine()) {
                KLog.info(TAG, "setMultiStreamInfoFromLivingInfo switchToFreeLine");
                switchToFreeLine();
            } else if (is2GOr3GActive() && ServiceCenter2.getService(IFreeFlowModule.class).isOpenFlowPackage() && !isCurrentCdnLine()) {
                KLog.info(TAG, "setMultiStreamInfoFromLivingInfo switchToFlowPackageFreeLine");
                switchToFlowPackageFreeLine();
            } else if (multiLineData.isSupportP2PModeChanged()) {
                KLog.info(TAG, "setMultiStreamInfoFromLivingInfo P2PModeChanged, switch line");
                preSwitchLine();
            } else {
                KLog.info(TAG, "setMultiStreamInfoFromLivingInfo livingInfo not changed just update line info");
                scheduleUpdateBitrateList(0L);
                // The bitrate title is taken from the first bitrate entry of the current line that
                // contains the current bitrate.
                if (multiLiveInfo != null) {
                    ABSLine line = multiLineData.getLine(getCurrentLineIndex());
                    if (line != null && line.getLineData() != null) {
                        List<MultiBitrateInfo> infos = line.getLineData().getBitrateInfoList();
                        if (!FP.empty(infos)) {
                            int bitrate = getCurrentBitrate();
                            for (MultiBitrateInfo info : infos) {
                                if (info.hasBitrate(bitrate)) {
                                    multiLineData.getLiveInfo().setBitrateTitle(info.getDisplayName());
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            KLog.info(TAG, "onLiveInfoArrived notice=null");
        }
    }

    /**
     * Loads a full-list pack: it copies the server bitrate, policy and compatibility settings into
     * the shared config and the live info, recreates the player, loads the lines flagged as from
     * the list, and switches. It needs multiLiveInfo and currentPack non-null, which
     * dealMultiLineInfo guarantees by setting them first.
     */
    public final void setStreamInfoList() {
        needValidateCdnToken = false;
        MultiLineConfig.getInstance().setOriginalBitrate(roomId, multiLiveInfo.getStreamSettingInfo().getOriginalBitrate());
        MultiLineConfig.getInstance().setServerDefaultBitrate(roomId, multiLiveInfo.getDefaultBitrate());
        MultiLineConfig.getInstance().setServerDefaultWifiBitrate(roomId, multiLiveInfo.getDefaultWifiBitrate());
        MultiLineConfig.getInstance().setSupportAutoBitrate(multiLiveInfo.isEnableAutoBitrate());
        MultiLineConfig.getInstance().setCdnPolicyLevel(roomId, multiLiveInfo.getCdnPolicyLevel());
        MultiLineConfig.getInstance().setLiveCompatibleFlag(multiLiveInfo.getLiveCompatibleFlag(), currentPack.getTag());
        multiLineData.getLiveInfo().setOriginalBitrate(multiLiveInfo.getStreamSettingInfo().getOriginalBitrate());
        multiLineData.getLiveInfo().setServerDefaultBitrate(multiLiveInfo.getDefaultBitrate());
        multiLineData.getLiveInfo().setServerDefaultWifiBitrate(multiLiveInfo.getDefaultWifiBitrate());
        multiLineData.getLiveInfo().setDefaultLineIndex(multiLiveInfo.getDefaultLineIndex());
        multiLineData.getLiveInfo().numberBroken = multiLiveInfo.isNumberBroken();
        multiLineData.getLiveInfo().extendInfo = multiLiveInfo.getExtendInfo();
        updateLivePlayerParams();
        multiLineData.setMultiLineInfo(multiLiveInfo, true);
        KLog.info(TAG, "setStreamInfoList");
        liveBegin = true;
        multiLineData.getLiveInfo().setStreamInfoFromList(true);
        preSwitchLine();
    }

    /**
     * Always refreshes the original bitrate and reports it. Only with checkUpdate, used by
     * onStreamSettingUpdated, does a changed original bitrate also re-apply server settings,
     * switch when the current index is no longer listed, and notify listeners.
     */
    public void updateStreamSetting(boolean checkUpdate) {
        if (multiLiveInfo != null && multiLiveInfo.getStreamSettingInfo() != null) {
            int oldOriginalBitrate = MultiLineConfig.getInstance().getOriginalBitrate(roomId);
            MultiLineConfig.getInstance().setOriginalBitrate(roomId, multiLiveInfo.getStreamSettingInfo().getOriginalBitrate());
            multiLineData.getLiveInfo().setOriginalBitrate(multiLiveInfo.getStreamSettingInfo().getOriginalBitrate());
            ServiceCenter2.getService(IVideoQualityReport.class).updateOriginalBitrate(getOriginalBitrate());

            if (checkUpdate && MultiLineConfig.getInstance().getOriginalBitrate(roomId) != oldOriginalBitrate) {
                multiLineData.getLiveInfo().setOriginalBitrate(multiLiveInfo.getStreamSettingInfo().getOriginalBitrate());
                setBeginLiveNotice();
                if (!isCurrentIndexInList()) {
                    KLog.info(TAG, "updateStreamSetting switchLine");
                    preSwitchLine();
                } else {
                    KLog.info(TAG, "updateStreamSetting just update line info");
                }
                notifyCurrentStreamChanged();
            }
        }
    }

    /**
     * Loads lines from the multi-stream living info without the list flag. Depending on the
     * live-info module it either re-switches to the suitable bitrate on the current line, or
     * checks once that the current index is still listed.
     */
    public final void setMultiStreamInfoFromLivingMultiStreamInfo() {
        KLog.info(TAG, "setMultiStreamInfoFromLivingMultiStreamInfo");
        multiLineData.setMultiLineInfo(multiLiveInfo, false);
        multiLineData.getLiveInfo().setStreamInfoFromList(false);
        multiLineData.setCurrentEnableMethod(getEnableMethod(getCurrentLineIndex(), getCurrentBitrate()));
        if (ServiceCenter2.getService(ILiveInfoModule.class).isNeedSwitchLastSelectedBitrate()) {
            int lineIndex = getCurrentLineIndex();
            realSwitchLineTo(lineIndex, lineSwitcher.findSuitableBitrate(lineIndex), true);
        } else if (ServiceCenter2.getService(ILiveInfoModule.class).isNeedCheckCurrentBitrateWhenUpdateBitrate()) {
            ServiceCenter2.getService(ILiveInfoModule.class).setNeedCheckCurrentBitrateWhenUpdateBitrate(false);
            if (!isCurrentIndexInList()) {
                preSwitchLine();
            }
        }
    }

    /**
     * Without multiLiveInfo the server defaults are set to zero and the compatible flag to 0 with
     * tag 1. Otherwise they are copied from multiLiveInfo, which needs currentPack non-null for
     * the tag. In both cases the lines are rebuilt from multiLiveInfo, which may be null.
     */
    public void setBeginLiveNotice() {
        KLog.info(TAG, "setBeginLiveNotice");
        if (multiLiveInfo == null) {
            MultiLineConfig.getInstance().setServerDefaultBitrate(roomId, 0);
            MultiLineConfig.getInstance().setServerDefaultWifiBitrate(roomId, 0);
            MultiLineConfig.getInstance().setCdnPolicyLevel(roomId, 0);
            MultiLineConfig.getInstance().setLiveCompatibleFlag(0L, 1);
            MultiLineConfig.getInstance().setSupportAutoBitrate(false);
        } else {
            if (multiLiveInfo.getStreamSettingInfo() != null) {
                MultiLineConfig.getInstance().setOriginalBitrate(roomId, multiLiveInfo.getStreamSettingInfo().getOriginalBitrate());
            }
            MultiLineConfig.getInstance().setServerDefaultBitrate(roomId, multiLiveInfo.getDefaultBitrate());
            MultiLineConfig.getInstance().setServerDefaultWifiBitrate(roomId, multiLiveInfo.getDefaultWifiBitrate());
            MultiLineConfig.getInstance().setSupportAutoBitrate(multiLiveInfo.isEnableAutoBitrate());
            multiLineData.getLiveInfo().setServerDefaultBitrate(multiLiveInfo.getDefaultBitrate());
            multiLineData.getLiveInfo().setServerDefaultWifiBitrate(multiLiveInfo.getDefaultWifiBitrate());
            MultiLineConfig.getInstance().setCdnPolicyLevel(roomId, multiLiveInfo.getCdnPolicyLevel());
            MultiLineConfig.getInstance().setLiveCompatibleFlag(multiLiveInfo.getLiveCompatibleFlag(), currentPack.getTag());

            if (multiLiveInfo != null) {
                multiLineData.getLiveInfo().numberBroken = multiLiveInfo.isNumberBroken();
                multiLineData.getLiveInfo().extendInfo = multiLiveInfo.getExtendInfo();
            }
        }
        multiLineData.setMultiLineInfo(multiLiveInfo, false);
    }

    /**
     * Requests a key type 4 token for the current FLV URL and stream name. The response updates
     * the player token, and the flac token as well while flac is on. The next refresh is scheduled
     * whether the request succeeds or fails.
     */
    public final void updateP2pToken() {
        CdnTokenPool.getInstance().getCdnTokenManager(roomId).getToken(4, multiLineData.getLiveInfo().getFlvUrl(), multiLineData.getLiveInfo().getStreamName(), new CdnTokenManager.OnGetCdnTokenListener() {
            @Override
            public void onError(DataException exception) {
                KLog.error(TAG, "query cdn media token failed ", exception);
            }

            @Override
            public void onResponse(String token) {
                KLog.info(TAG, "update p2p token :%s", token);
                ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().updateToken(roomId, token, false);

                //在开通flac的时候同时更新flacToken
                if (MultiLineConfig.getInstance().isFlacSwitchOn()) {
                    ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().updateToken(roomId, token, true);
                }
            }
        });
        // The delay is acquireTokenTimeOut() times 1000, so that value is taken as seconds.
        sendMessageDelayed(MSG_UPDATE_P2P_TOKEN, CdnTokenManager.acquireTokenTimeOut() * 1000);
    }

    public final void scheduleUpdateBitrateList(long delayTime) {
        removeMessage(MSG_UPDATE_BITRATE_LIST);
        sendMessageDelayed(MSG_UPDATE_BITRATE_LIST, delayTime);
    }

    /**
     * Refreshes the token for the current CDN line, only in auto-bitrate mode, after live begin
     * and with a valid line and bitrate. It uses key type 3 with the CDN key and the non-flac
     * stream name; HY lines are skipped.
     */
    public final void updateBitrateList() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "updateBitrateList, mIsCurrentAutoBitrate: %b", mIsCurrentAutoBitrate);
        }
        if (!mIsCurrentAutoBitrate || !liveBegin || !isLineAndBitrateValid()) {
            return;
        }
        ABSLine line = multiLineData.getLine(getCurrentLineIndex());
        if (line instanceof CDNLine) {
            CDNLine cdnLine = (CDNLine) line;
            String liveKey = cdnLine.getLineData().getCdnKey();
            String flacLiveKey = cdnLine.getStreamNameByFlac(false);
            CdnTokenPool.getInstance().getCdnTokenManager(roomId).getToken(3, liveKey, flacLiveKey, new CdnTokenListener(this, cdnLine));
        }
    }

    /**
     * Falls back from H265 to H264 on the current line. It records the HEVC failure, rebuilds the
     * lines and notifies, then looks for the bitrate entry whose HEVC bitrate (the plain bitrate
     * when the HEVC value is negative) equals the current bitrate. Example: entries [A: H265, HEVC
     * 4000; B: H264] at current 4000 match A, and since B follows as H264 the switch goes to B's
     * mapped bitrate. With no match, it switches to the suitable bitrate.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void switchToH264(final boolean setHevcFailed) {
        List<ABSLine> lines = multiLineData.getLines();
        if (FP.empty(lines)) {
            return;
        }
        int lineIndex = multiLineData.getLiveInfo().getLineIndex();
        for (ABSLine line : lines) {
            if (lineIndex != line.getLineIndex()) {
                continue;
            }
            List<MultiBitrateInfo> infos = line.getLineData().getBitrateInfoList();
            if (FP.empty(infos)) {
                return;
            }
            KLog.info(TAG, "switchFromH265ToH264 setHevcFailed=%b", setHevcFailed);
            MultiLineConfig.getInstance().setHevcFailed(setHevcFailed);
            multiLineData.setMultiLineInfo(multiLiveInfo, false);
            notifyCurrentStreamChanged();
            for (int i = 0; i < infos.size(); i++) {
                MultiBitrateInfo info = ListUtils.get(infos, i, null);
                if (info == null) {
                    continue;
                }
                // A negative HEVC bitrate means the entry has none, so its plain bitrate is
                // compared instead.
                final int hevcBitRate = info.getHEVCBitRate() >= 0 ? info.getHEVCBitRate() : info.getBitrate();
                int bitRate = multiLineData.getLiveInfo().getBitrate();
                if (hevcBitRate != bitRate) {
                    continue;
                }
                KLog.info(TAG, "switchFromH265ToH264 hevcBitrate=%d, bitrate=%d", info.getHEVCBitRate(), info.getBitrate());
                // 当前是h264码率
                if (!info.isH265()) {
                    realSwitchLineTo(lineIndex, info.getBitrate(), true);
                    return;
                }
                // 下一个码率为264码率时切换到该码率
                if (i + 1 < infos.size() &&
                    ListUtils.get(infos, i + 1, null) != null &&
                    !ListUtils.get(infos, i + 1, null).isH265()) {
                    int resultBitrate = lineSwitcher.getBitrateForInfo(line.getLineData().isHevcEnabled(), ListUtils.get(infos, i + 1, null));
                    KLog.info(TAG, "switchFromH265ToH264 resultBitrate=%d", resultBitrate);
                    realSwitchLineTo(lineIndex, resultBitrate, true);
                    return;
                }
            }
            int bitRate = lineSwitcher.findSuitableBitrate(lineIndex);
            realSwitchLineTo(lineIndex, bitRate, true);
            return;
        }
    }

    /**
     * Queued; it applies the commentary stream to the CDN line whose index is current and does
     * nothing when that line is not a CDN line.
     */
    public void onSwitchCommentary(String commentaryStreamName) {
        post(new Runnable() {
            @Override
            public void run() {
                KLog.info(TAG, "onSwitchCommentary StreamName=%s", commentaryStreamName);
                List<CDNLine> lines = multiLineData.getCdnLines();
                for (CDNLine line : lines) {
                    if (line.getLineIndex() == getCurrentLineIndex()) {
                        switchCommentary(line, commentaryStreamName);
                        break;
                    }
                }
            }
        });
    }

    /**
     * With tied audio it broadcasts a request for the commentary stream. Otherwise it stops flac
     * on the line, unless flac is switched on.
     */
    public final void requestCommentaryStream(CDNLine line, boolean isTieAudioStream) {
        if (isTieAudioStream) {
            ArkUtils.send(new LiveChannelEvent.OnRequestCommentaryStream());
        } else {
            if (!MultiLineConfig.getInstance().isFlacSwitchOn()) {
                line.stopFlac();
            }
        }
    }

    /**
     * With flac off, flac is stopped unless tied audio is using it. With flac on, a flac token
     * query starts for the current bitrate and the P2P decision made for flac.
     */
    public final void updateFlacState(CDNLine line) {
        if (!MultiLineConfig.getInstance().isFlacSwitchOn()) {
            if (!tieAudioStream) {
                line.stopFlac();
            }

            return;
        }
        boolean bUseP2p = MultiLineConfig.getInstance().getLiveStreamConfig().shouldUseP2p(roomId, line.getIsP2pMode(), line.getLineIndex(), line.getP2pUrl(), line.isFreeLine(), true);
        queryCdnTokenForLine(line, getCurrentBitrate(), true, bUseP2p, true);
    }

    /**
     * Publishes the current pack's lines to the UI list. Without a current pack it uses id 0, a
     * null name and the normal tag, so no new UI entry is created but listeners are still called.
     */
    public final void notifyCurrentStreamChanged() {
        long groupId = 0;
        String groupName = null;
        StreamInfoPack pack = currentPack;
        int tag = StreamInfoTag.NORMAL_STREAM.mValue;
        boolean isVRStream = false;
        if (pack != null) {
            groupId = pack.getKey();
            groupName = pack.getKeyName();
            tag = pack.getTag();
            isVRStream = pack.isVirtualRoomStream();
        }

        Pair<List<ABSLine>, List<ABSLine>> pair = filterHYLine(multiLineData.getLines());
        notifyMultiStreamChanged(groupId, groupName, pair.first, pair.second, tag, isFilterAllInfo(multiLiveInfo), isVRStream);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private Pair<List<ABSLine>, List<ABSLine>> filterHYLine(List<ABSLine> lines) {
        List<ABSLine> uiShowLineList = new ArrayList<>();
        List<ABSLine> hideLineList = new ArrayList<>();
        if (isCurrentMultiStream()) {
            if (!ListUtils.empty(lines)) {
                for (ABSLine line : lines) {
                    if (!ServiceCenter2.getService(ILiveComponent.class).getLiveInfoController().isHYLine(line.getLineIndex())) {
                        ListUtils.add(uiShowLineList, line);
                    } else {
                        ListUtils.add(hideLineList, line);
                    }
                }
            }
        } else {
            ListUtils.addAll(uiShowLineList, lines, true);
        }

        KLog.info(TAG, "filterHYLine  uiShowLineListSize:%s hideLineList:%s", uiShowLineList.size(), hideLineList.size());
        return Pair.create(uiShowLineList, hideLineList);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void notifyMultiStreamChanged(long groupId, String groupName, List<ABSLine> lines, List<ABSLine> hideLines, int tag, boolean isFilterAllInfo, boolean isVRStream) {
        int lineIndex = getCurrentLineIndex();
        int bitrate = getAdaptedBitrate();
        boolean packAdded = false;
        boolean isFlac = MultiLineConfig.getInstance().isFlacSupport();
        int uiPacksSize = uiPacks != null ? uiPacks.size() : 0;
        for (int i = 0; i < uiPacksSize; i++) {
            MultiStreamInfo3 uiPack = ListUtils.get(uiPacks, i, null);
            if (uiPack == null) {
                continue;
            }
            if (uiPack.getId() == groupId) {
                KLog.info(TAG, "notifyMultiStreamChanged pack update groupId:%s", groupId);
                uiPack.update(lines, bitrate, lineIndex, isFlac);
                packAdded = true;
                break;
            }
        }

        if (!packAdded && groupId > 0 && !FP.empty(groupName)) {
            MultiStreamInfo3 pack = new MultiStreamInfo3(groupId, groupName, lines, bitrate, lineIndex, isFlac, isFilterAllInfo);
            pack.setHideLines(hideLines);
            pack.setCurrentStreamType(tag);
            pack.setVirtualRoomStream(isVRStream);
            ListUtils.add(uiPacks, pack);
        }

        long oldKey = currentPack != null ? currentPack.getKey() : 0;
        int packSize = uiPacks != null ? uiPacks.size() : 0;
        KLog.info(TAG, "notifyMultiStreamChanged groupId:%s groupName:%s multiStreamInfoUIPacksSize:%s", groupId, groupName, packSize);
        for (IMultiStreamSwitchListener listener : switchListeners) {
            KLog.info(TAG, "notifyMultiStreamChanged listener:%s multilineAdapter:%s", listener, this);
            listener.onMultiStreamUpdated(roomId, oldKey, uiPacks);
        }
    }

    public void notifySwitchStream() {
        int lineIndex = getCurrentLineIndex();
        int bitrate = getAdaptedBitrate();
        for (IMultiStreamSwitchListener listener : switchListeners) {
            listener.onSwitchStream(roomId, lineIndex, bitrate);
        }
    }

    /**
     * Returns 1, the auto marker, while the current play is in auto mode, and the stored bitrate
     * otherwise.
     */
    public final int getAdaptedBitrate() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "adapterAutoBitrate, mIsCurrentAutoBitrate: %b", mIsCurrentAutoBitrate);
        }
        int bitrate = getCurrentBitrate();
        // 码率 1 表示自动码率
        return !mIsCurrentAutoBitrate ? bitrate : 1;
    }

    /**
     * With valid lines, it lets lineSwitcher auto-switch by CDN policy when the current index is
     * not listed. Otherwise it retries the current line and bitrate, but only if the retry policy
     * allows. Without valid lines it forces the next switch and queues setMultiLiveInfo(null),
     * which only tells listeners the info is empty.
     */
    public final boolean preSwitchLine() {
        boolean hasValidLine = multiLineData.hasValidLine();
        KLog.info(TAG, "preSwitchLine hasValidLine=%b", hasValidLine);
        if (hasValidLine) {
            if (!isCurrentIndexInList()) {
                int cdnPolicyType = MultiLineConfig.getInstance().getCdnPolicyLevel(roomId);
                KLog.info(TAG, "autoSwitchByStrategy cdnPolicyType=%d", cdnPolicyType);
                lineSwitcher.autoSwitch(cdnPolicyType);
            } else {
                int lineIndex = getCurrentLineIndex();
                int bitrate = getCurrentBitrate();

                // 检查重试策略
                if (RetryPolicyManager.getInstance().retry(roomId, lineIndex)) {
                    KLog.info(TAG, "switchToCurrentLine lineIndex=%d, bitrate=%d", lineIndex, bitrate);
                    realSwitchLineTo(lineIndex, bitrate, true);
                }
            }
        } else {
            KLog.info(TAG, "switchLineFailed");
            needSwitch = true;
            setMultiLiveInfo(null);
        }
        return hasValidLine;
    }

    /**
     * True only when neither the stored line index nor the bitrate is the invalid constant.
     */
    public final boolean isLineAndBitrateValid() {
        int lineIndex = getCurrentLineIndex();
        int bitrate = getCurrentBitrate();
        return lineIndex != LineConstants.INVALID_LINE_INDEX && bitrate != LineConstants.INVALID_BITRATE;
    }

    public final boolean isCurrentIndexInList() {
        return multiLineData.isCurrentIndexInList();
    }

    public final boolean is2GOr3GActive() {
        return NetworkUtils.is2GOr3GActive();
    }

    public boolean isCurrentFreeLine() {
        return multiLineData.isCurrentFreeLine(ServiceCenter2.getService(IFreeFlowModule.class).getFreeSimCardProvider());
    }

    /**
     * Central switch step on the handler thread. It may move the target from a free line to the
     * main line, corrects the bitrate, and runs the force-pull and shouldSwitchLine checks. The
     * previous line and coderate are read before saveCurLineInfo runs. A seamless delay
     * (pendingSwitch) applies only for a manual switch on the same non-HY line outside the U3D
     * page with seamless switching enabled; otherwise the player is recreated unless pendingNotify
     * is set.
     */
    public void realSwitchLineTo(int lineIndex, int bitrate, boolean isAutoBitrate) {
        lastLiveStatus = multiLineData.getLiveInfo().getLivingStatus();
        // Any queued network re-check is dropped; shouldSwitchLine schedules a new one if the
        // network is still down.
        removeMessage(MSG_CHECK_NETWORK);
        Pair<Integer, Integer> pair = adjustLineRate(lineIndex, bitrate);

        lineIndex = pair.first;
        bitrate = multiLineData.correctBitrate(lineIndex, pair.second);

        notifyOnSwitch = checkForcePullStream(lineIndex, bitrate);
        boolean isNeedSwitch = shouldSwitchLine(lineIndex);
        int originLineIndex = multiLineData.getLiveInfo().getLineIndex();
        currentCoderate = multiLineData.getLiveInfo().getCoderateName();
        if (mIsCurrentAutoBitrate) {
            currentCoderate = "自动";
        }
        saveCurLineInfo(lineIndex, bitrate, isAutoBitrate);

        if (isNeedSwitch) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "realSwitchLineTo, mIsCurrentAutoBitrate = false");
            }
            boolean needDelay = MultiLineConfig.getInstance().getLiveStreamConfig().isSeamlessSwitch();
            if (!needDelay || isAutoBitrate || originLineIndex != lineIndex || ServiceCenter2.getService(ILiveComponent.class).getLiveInfoController().isHYLine(lineIndex)
                || U3DConfig.getInstance().isU3DChannelPage()) {
                pendingSwitch = false;
                if (!pendingNotify) {
                    updateLivePlayerParams();
                }
            } else {
                pendingSwitch = true;
            }
            KLog.info(TAG, "realSwitchLine lineIndex=%d, bitrate=%d, isAutoSwitch=%b,arrived:%b", lineIndex, bitrate, isAutoBitrate, needSwitch);
            ServiceCenter2.getService(IMonitorCenter.class).getVideoLoadStat().onStreamLineSelect(lineIndex, bitrate);

            if (ServiceCenter2.getService(ILiveComponent.class).getLiveInfoController().isHYLine(lineIndex)) {
                switchHYLine(lineIndex, bitrate, isAutoBitrate);
            } else {
                switchCdnLine(lineIndex, bitrate, isAutoBitrate);
            }
            needSwitch = false;
            KLog.info(TAG, "finish switchLine");
        } else {
            // A refused switch tells listeners it was filtered and forces the next living-info
            // update to switch again.
            notifySwitchLineFiltered();
            pendingNotify = false;
            needSwitch = true;
            KLog.info(TAG, "switchLineFailed lineIndex=%d, bitrate=%d, isAutoSwitch=%b, shouldSwitch=%b, ", lineIndex, bitrate, isAutoBitrate, isNeedSwitch);
        }
    }

    /**
     * 调整线路和码率
     *
     * @return <CurLineIndex, CurBitrate>
     */
    public Pair<Integer, Integer> adjustLineRate(int lineIndex, int bitrate) {
        Pair<Integer, Integer> ret = Pair.create(lineIndex, bitrate);
        KLog.info(TAG, "adjustLineRate before lineIndex:%s rateCode:%s", lineIndex, bitrate);
        LiveInfo2 liveInfo2 = multiLineData.getLiveInfo();
        if (liveInfo2 == null) {
            return ret;
        }
        if (NetworkUtils.isWifiActive() && liveInfo2.isForceMainStream() && !MultiLineFreeFlowAdapter.dynamicFreeSimSupport()) {
            if (multiLineData.isFreeLine(lineIndex)) {
                MultiLineData data = multiLineData;
                ret = data.selectMainLine(lineIndex, bitrate, data.getLiveInfo().getLineIndex(), multiLiveInfo.isMultiStream());
                liveInfo2.setForceMainStream(false);
            }
            KLog.info(TAG, "adjustLineRate after lineIndex:%s rateCode:%s", ret.first, ret.second);
        }
        return ret;
    }

    /**
     * Closes voice play, then works on the CDN line with the given index and returns without doing
     * anything if there is none. P2P is used unless FLV is forced over IPv6 or the P2P policy
     * refuses it. A change of P2P mode cancels a pending seamless switch. A token is queried
     * unless the switch is automatic, validation is off and the line is not audio.
     */
    public final void switchCdnLine(int lineIndex, int bitrate, boolean isAutoBitrate) {
        // 切换之前，先关闭语音播放
        if (ServiceCenter2.getService(IVoiceModule.class).hasOpenVoicePlay()) {
            ServiceCenter2.getService(IVoiceModule.class).onClosedVoicePlay();
        }

        List<CDNLine> lines = multiLineData.getCdnLines();
        for (CDNLine line : lines) {
            if (line.getLineIndex() != lineIndex) {
                continue;
            }
            boolean isForceFlvStream = ServiceCenter2.getService(IPlayerModule.class).forceIpV6PullFlvStream(true).first;
            boolean isLivingInfoSupportP2P = MultiLineConfig.getInstance().getLiveStreamConfig().resolveP2pEnable(false, false, true);
            KLog.info(TAG, "switchCDNLine needValidateCdnMediaToken=%b, autoSwitch=%b forceFlvStream:%s supportP2P:%s", needValidateCdnToken, isAutoBitrate, isForceFlvStream, isLivingInfoSupportP2P);
            boolean useP2p = !isForceFlvStream && MultiLineConfig.getInstance().getLiveStreamConfig().shouldUseP2p(roomId, line.getIsP2pMode(), line.getLineIndex(), line.getP2pUrl(), line.isFreeLine(), false);
            KLog.info(TAG, "switchCDNLine useP2p=%b", useP2p);
            if (multiLineData.getLiveInfo().isUseP2p() != useP2p || !pendingSwitch) {
                pendingSwitch = false;
            } else {
                if (notifyOnSwitch) {
                    notifyStartAutoStreamSwitch(isAutoBitrate);
                }
            }

            if (!isAutoBitrate || needValidateCdnToken || line.isAudioStream()) {
                queryCdnTokenForLine(line, bitrate, false, useP2p, isAutoBitrate);
            } else {
                startCdnPlay(line, line.getFlvAntiCode(), bitrate, useP2p, true);
            }
            needValidateCdnToken = true;
            break;
        }
    }

    /**
     * An empty commentary name is ignored. Otherwise a key type 5 token is requested for the
     * line's CDN key, and the listener starts commentary play.
     */
    public final void switchCommentary(CDNLine line, String commentaryStreamName) {
        KLog.info(TAG, "switchCommentary commentaryStreamName =%s", commentaryStreamName);
        if (TextUtils.isEmpty(commentaryStreamName)) {
            return;
        }
        CdnTokenPool.getInstance().getCdnTokenManager(roomId).getToken(5, line.getLineData().getCdnKey(), commentaryStreamName, new CommentaryCdnTokenListener(this, line, commentaryStreamName));
    }

    /**
     * Saves the room's show-play flag before forcing it on, so the token listener can restore the
     * earlier state. It opens a switch transaction for the target. The flac stream name is used
     * only for flac without P2P, and the key type is 1 for flac and 2 for normal streams.
     */
    public final void queryCdnTokenForLine(CDNLine line, int bitrate, boolean isFlac, boolean useP2p, boolean isAutoSwitch) {
        // 记录切换前的显示状态，供获取 token 后使用
        boolean isShowPlay = MultiLineConfig.getInstance().isShowPlay(roomId);
        MultiLineConfig.getInstance().setIsShowPlay(roomId, true);
        SwitchTransaction.getInstance().switchTo(line.getLineIndex(), bitrate);

        KLog.info(TAG, "queryCdnTokenBegin lineIndex=%d, bitrate=%d, isFlac=%b", line.getLineIndex(), bitrate, isFlac);

        String keyTypeCdnKey = line.getLineData().getCdnKey();
        String cdnVKey = line.getStreamNameByFlac(!useP2p && isFlac);
        int keyType = isFlac ? 1 : 2;
        CdnTokenPool.getInstance().getCdnTokenManager(roomId).getToken(keyType, keyTypeCdnKey, cdnVKey, new SwitchLineCdnTokenListener(this, line, bitrate, isShowPlay,
                isFlac, useP2p, isAutoSwitch));
    }

    /**
     * Propagates the new id to the line data and the switcher when they exist; before init only
     * roomId changes.
     */
    public void resetPlayerId(long playerId) {
        this.roomId = playerId;
        MultiLineData data = multiLineData;
        if (data != null) {
            data.resetPlayerId(playerId);
        }
        MultiLineSwitcher switcher = lineSwitcher;
        if (switcher != null) {
            switcher.setRoomId(playerId);
        }
    }

    /**
     * Checks in order: in channel, line exists, not paused, network up (scheduling a re-check in 5
     * s when it is down), and no listener filter. On 2G/3G it shows a stream prompt and refuses
     * when the free-flow module reports that 2G/3G switching was not agreed to. For a free target
     * the prompt shows unless the player is already on that free line and no switch is forced; for
     * another target it shows when leaving a free line, changing line or forced.
     */
    public final boolean shouldSwitchLine(int lineIndex) {
        if (!MultiLineConfig.getInstance().isInChannel(roomId)) {
            KLog.info(TAG, "isInChannel=false");
            return false;
        }
        if (getLine(lineIndex) == null) {
            KLog.info(TAG, "line is null");
            return false;
        }

        if (MultiLineConfig.getInstance().isPausePlay(roomId)) {
            KLog.info(TAG, "isPausePlay=true");
            return false;
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            KLog.info(TAG, "isNetworkAvailable false");
            sendMessageDelayed(MSG_CHECK_NETWORK, DEFAULT_CHECK_NETWORK_DELAY);
            return false;
        }
        for (IMultiStreamSwitchListener listener : switchListeners) {
            if (listener.filterSwitchStream()) {
                KLog.info(TAG, "shouldSwitchLine filterSwitchStream");
                return false;
            }
        }
        boolean isShouldSwitch = true;
        if (is2GOr3GActive()) {
            int curLineIndex = multiLineData.getLiveInfo().getLineIndex();
            boolean isHYLine = ServiceCenter2.getService(ILiveComponent.class).getLiveInfoController().isHYLine(lineIndex);
            boolean currentIsFreeLine = false;
            List<ABSLine> freeLines = getFreeLines();
            boolean switchToFreeLine = false;
            if (!FP.empty(freeLines)) {
                for (ABSLine line : freeLines) {
                    if (line.getLineIndex() == curLineIndex) {
                        currentIsFreeLine = true;
                    }
                    if (line.getLineIndex() == lineIndex) {
                        switchToFreeLine = true;
                    }
                }
            }

            KLog.info(TAG, "shouldSwitchLine currentIsFreeLine=%b, switchToFreeLine=%b", currentIsFreeLine, switchToFreeLine);
            if (switchToFreeLine) {
                KLog.info(TAG, "shouldSwitchLine switchToFreeLine");
                if (!currentIsFreeLine || curLineIndex != lineIndex || needSwitch) {
                    ServiceCenter2.getService(ILiveComponent.class).getNetworkController().switchStreamPrompt(true, !isHYLine, roomId);
                }

                if (!FP.empty(freeLines) || !isUnder2G3GWithoutPermission()) {
                    isShouldSwitch = true;
                } else {
                    KLog.info(TAG, "shouldSwitchLine false is not freeSimCard or under2G3GButDisagree");
                    isShouldSwitch = false;
                }
            } else {
                KLog.info(TAG, "shouldSwitchLine switchToOtherLine");

                if (currentIsFreeLine || curLineIndex != lineIndex || needSwitch) {
                    ServiceCenter2.getService(ILiveComponent.class).getNetworkController().switchStreamPrompt(false, !isHYLine, roomId);
                }

                //切到另一个流 不需要判断是否是免流sim卡
                if (!isUnder2G3GWithoutPermission()) {
                    isShouldSwitch = true;
                } else {
                    KLog.info(TAG, "shouldSwitchLine under2G3GButDisagree");
                    isShouldSwitch = false;
                }
            }
        }
        KLog.info(TAG, "shouldSwitchLine shouldSwitch=%b", isShouldSwitch);
        return isShouldSwitch;
    }

    /**
     * True when the free-flow module reports that 2G/3G use was not agreed to; this is logged as
     * an error.
     */
    public final boolean isUnder2G3GWithoutPermission() {
        if (ServiceCenter2.getService(IFreeFlowModule.class).under2G3GButDisagree()) {
            KLog.error(TAG, "enabled to switch under 2G3G without permission");
            return true;
        }
        return false;
    }

    public final void switchHYLine(int lineIndex, int bitrate, boolean isAutoSwitch) {
        LiveInfo2 liveInfo = multiLineData.getLiveInfo();
        liveInfo.setUseP2p(false);
        String dlnaPlayUrl = null;
        boolean isH265 = isCurrentH265();
        KLog.info(TAG, "switchHYLine isAllowToPlay=%s isVodPlaying=%s lineIndex=%s", MultiLineConfig.getInstance().isAllowToPlay(roomId),
                ServiceCenter2.getService(IHYPlayerComponent.class).isVodPlaying(), lineIndex);

        if (MultiLineConfig.getInstance().isAllowToPlay(roomId) && multiLineData.getHYLine(lineIndex) != null) {
            stopUpdateP2PToken();
            StreamConfig streamConfig = multiLineData.getHYLine(lineIndex).switchTo(roomId, bitrate, isH265);
            if (MultiLineConfig.getInstance().isDisableLowLatencyModeForLine4()) {
                streamConfig.getLiveStreamConfig().setLoginModel(0);
            } else {
                if (multiLiveInfo.isDecoderLowDelayMode()) {
                    streamConfig.getPlayerConfig().setEnableDecoderLowDelayMode(true);
                    streamConfig.getLiveStreamConfig().setLoginModel(multiLiveInfo.getLoginModel());
                }
            }

            streamConfig.setPullReason(getLiveInfo().getPullStreamReason());
            getLiveInfo().setPullStreamReason(HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM);
            dlnaPlayUrl = streamConfig.getStreamUrl();
            if (roomId != 0 || !ServiceCenter2.getService(IHYPlayerComponent.class).isVodPlaying()) {
                ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().startPlay(roomId, streamConfig);
            }
        }
        onSwitchLineFinish(dlnaPlayUrl, lineIndex, bitrate, isH265, isAutoSwitch);
        notifySwitchFinish(isAutoSwitch);
    }

    /**
     * Statuses 1000–1002 are not line errors; 1001 and 1002 also stop flac and tell listeners.
     * Reports for other lines are ignored. A retry verdict of 1 sets force-main-stream for
     * statuses 401–405 or 0, 1, 1100 and 1101. Any other non-zero verdict forces the next switch,
     * and 3 is logged as a final failure.
     */
    public void onFlvHttpStatusChanged(final int publishId, final int lineIndex, final int status) {
        post(new Runnable() {
            @Override
            public void run() {
                KLog.info(TAG, "onFlvHttpStatusChanged liveBegin=%b, publishId=%d, curIndex=%d, lineIndex=%d, status=%d",
                        liveBegin, publishId, getCurrentLineIndex(), lineIndex, status);
                if (!liveBegin) {
                    return;
                }
                // 频道主播在网络切换的时候，http状态码为有效状态
                if (status >= 1000 && status <= 1002) {
                    if (status >= 1001) {
                        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().stopPlayFlac(roomId);

                        MultiLineConfig.getInstance().switchFlac(false);
                        for (IMultiStreamSwitchListener listener : switchListeners) {
                            listener.onSwitchFlac(roomId, false);
                        }
                    }
                    return;
                }
                int curLineIndex = getCurrentLineIndex();
                if (lineIndex != curLineIndex) {
                    return;
                }
                // 正常情况, 删除网络切换的消息
                if (0 == status) {
                    removeMessage(MSG_CHECK_NETWORK);
                } else if (10 == status) {
                    removeMessage(MSG_CHECK_NETWORK);
                } else if (1100 == status) {
                    removeMessage(MSG_CHECK_NETWORK);
                }
                int retryCode = RetryPolicyManager.getInstance().retry(roomId, lineIndex, status);
                if (retryCode == 1) {
                    boolean needRefreshToken = status == 0 || status == 1 || status == 1100 || status == 1101;
                    if ((status >= 401 && status <= 405) || needRefreshToken) {
                        getLiveInfo().setForceMainStream(true);
                    }
                } else if (retryCode != 0) {
                    needSwitch = true;
                    if (retryCode == 3) {
                        KLog.info(TAG, "retry fail");
                    }
                }
            }
        });
    }

    /**
     * True when the app is in the foreground, or playback continues in a floating window, in
     * background play or on TV.
     */
    public final boolean isExtraFilterPassed() {
        boolean result;

        boolean inForeground = BaseApp.isForeGround() || ServiceCenter2.getService(IFloatingVideoModule.class).isFloatingShowing() || ServiceCenter2.getService(IBackgroundPlayModule.class).isBackgroundPlaying()
                || ServiceCenter2.getService(TVScreen4LiveRoomApi.class).isTVLivePlaying();
        result = inForeground;

        KLog.info(TAG, "extraFilter=%s", result);
        return result;
    }

    /**
     * Queued, and ignored while there is no multiLiveInfo or the info is null; otherwise the new
     * settings are checked for an original-bitrate change.
     */
    public void onStreamSettingUpdated(final MultiStreamSettingInfo streamSettingInfo) {
        post(new Runnable() {
            @Override
            public void run() {
                if (multiLiveInfo != null && streamSettingInfo != null) {
                    multiLiveInfo.setStreamSettingInfo(streamSettingInfo);
                    updateStreamSetting(true);
                }
            }
        });
    }

    /**
     * Returns false, meaning listeners are not notified, when force-pull is set and the target
     * differs from the current line and bitrate. It also returns false when the target is
     * unchanged with bitrate 0, which additionally clears the flag. Example: force-pull on at
     * (3,0) gives false for target (3,0) or (3,2000); with force-pull off it gives true. The
     * bitmap cache is cleared in every case.
     */
    public final boolean checkForcePullStream(int lineIndex, int bitrate) {
        ILiveInfoModule module = ServiceCenter2.getService(ILiveInfoModule.class);
        boolean forcePullStream = module.isForcePullStream();
        boolean isNeedSwitch = true;
        int oldBitrate = multiLineData.getLiveInfo().getBitrate();
        if (bitrate == oldBitrate && lineIndex == multiLineData.getLiveInfo().getLineIndex()) {
            if (forcePullStream && bitrate == 0) {
                module.setForcePullStream(false);
                isNeedSwitch = false;
            }
            BitmapUtils2.clearBitmapCache();
        } else {
            BitmapUtils2.clearBitmapCache();
            if (forcePullStream) {
                isNeedSwitch = false;
            }
        }
        return isNeedSwitch;
    }

    /**
     * Stops the periodic refresh and tells the P2P monitor the media was left, but only when P2P
     * is in use.
     */
    public final void stopUpdateP2PToken() {
        KLog.info(TAG, "stopUpdateP2PToken");
        removeMessage(MSG_UPDATE_P2P_TOKEN);
        if (multiLineData.getLiveInfo().isUseP2p()) {
            P2PMonitor.getInstance().onLeaveMedia(roomId);
        }
    }

    public void stopUpdate() {
        post(() -> {
            removeMessage(MSG_UPDATE_BITRATE_LIST);
            stopUpdateP2PToken();
        });
    }

    /**
     * False when there is no current pack yet, so the first pack never counts as a tag change.
     */
    public final boolean isTagChanged(StreamInfoPack streamInfoPack) {
        if (currentPack != null && streamInfoPack.getTag() != currentPack.getTag()) {
            return true;
        }
        return false;
    }

    /**
     * Allows forced auto bitrate while the manual switch count is below the SDK limit, or below
     * the local limit when the SDK limit is 0 or less. Once the SDK window in seconds has passed
     * since the last auto-room join, the count is cleared. Example: SDK limit 0, local limit 3, 2
     * switches gives 2 < 3, so true.
     */
    public final boolean isForceAutoBitrate() {
        int sdkForceCount = MultiRateDataCache.getInstance().getSDKForceAutoCnt();
        int limitCount = MultiRateDataCache.getInstance().getForceAutoBitrateLimit();
        long lastSwitchTime = MultiRateDataCache.getInstance().getJoinAutoLiveRoomLastTime() / 1000;
        long currentTime = System.currentTimeMillis() / 1000;
        long diffTime = 0;
        if (lastSwitchTime > 0) {
            diffTime = currentTime - lastSwitchTime;
        }
        long sdkForceTime = MultiRateDataCache.getInstance().getSDKForceAutoEffectiveTime();

        int switchCount = MultiRateDataCache.getInstance().getManualSwitchCount();

        KLog.info(TAG, "isForceAutoBitrate sdkForceAutoCnt = %d, forceAutoCnt = %d, lastJoinRoomTime = %d ,currentTime = %d ,diffTime = %d ,sdkForceTime = %d, switchCount = %d",
                sdkForceCount, limitCount, lastSwitchTime, currentTime, diffTime, sdkForceTime, switchCount);
        // 超过生效时间后清空手动切换次数
        if (sdkForceTime > 0 && lastSwitchTime > 0 && diffTime >= sdkForceTime) {
            MultiRateDataCache.getInstance().clearManualSwitchCount();
            switchCount = 0;
        }
        return switchCount < (sdkForceCount <= 0 ? limitCount : sdkForceCount);
    }

    /**
     * False unless auto bitrate is supported and the current line offers bitrate 1, and always
     * false after an automatic 4K HDR switch. Otherwise, in order: forced auto within its limit, a
     * saved auto preference, an automatic switch while already in auto, or seamless-default-auto
     * on Wi-Fi with no saved bitrate.
     */
    public final boolean needAutoBitrate(boolean isAutoBitrate) {
        if (!MultiLineConfig.getInstance().isSupportAutoBitrate()) {
            return false;
        }
        boolean useAutoBitRate = false;
        ABSLine line = multiLineData.getLine(getCurrentLineIndex());
        if (line != null && line.getLineData() != null && line.hasBitrate(1)) {
            if (ServiceCenter2.getService(ILiveInfoModule.class).hasAutoSwitched4KHdr()) {
                return false;
            }

            if (ServiceCenter2.getService(ILiveComponent.class).getLiveInfoController().isNeedForceAutoBitrate() && isAutoBitrate && isForceAutoBitrate()) {
                return true;
            }
            if (MultiRateDataCache.getInstance().getSaveAutoBitrate() == 1) {
                return true;
            }
            if (mIsCurrentAutoBitrate && isAutoBitrate) {
                return true;
            }
            // 宽松模式下默认是自动码率，wifi环境每次切换都用默认码率
            boolean isSeamlessPatternDefaultAuto = MultiLineConfig.getInstance().isSeamlessPatternDefaultAuto();
            boolean noSavedBitrate = MultiRateDataCache.getInstance().getSaveBitrate(roomId) == LineConstants.INVALID_BITRATE;
            if (isSeamlessPatternDefaultAuto && noSavedBitrate && NetworkUtils.isWifiActive()) {
                useAutoBitRate = true;
            }
        }
        return useAutoBitRate;
    }

    public boolean isSupportH265(int lineIndex) {
        MultiLineData data = multiLineData;
        return data != null ? data.isSupportH265(lineIndex) : false;
    }

    public boolean isExistH265() {
        return multiLineData.isExistH265();
    }

    public boolean isVirtualRoomMode() {
        return virtualRoomMode;
    }

    public boolean isTieAudioStream() {
        return tieAudioStream;
    }

    public void setTieAudioStream(boolean tieAudioStream) {
        this.tieAudioStream = tieAudioStream;
    }

    public void setPendingSwitch(boolean pendingSwitch) {
        this.pendingSwitch = pendingSwitch;
    }

    public boolean isCurrentH265() {
        return multiLineData.getLiveInfo().isH265Enabled();
    }

    /**
     * Returns the enable method of the matching bitrate entry. It gives 0 when the line is
     * missing, has no entries or has no entry with that bitrate.
     */
    public final int getEnableMethod(int lineIndex, int rateCode) {
        for (ABSLine line : multiLineData.getLines()) {
            if (line.getLineIndex() == lineIndex) {
                List<MultiBitrateInfo> bitrateInfoList = line.getLineData().getBitrateInfoList();
                if (bitrateInfoList != null && bitrateInfoList.size() > 0) {
                    for (MultiBitrateInfo bitrateInfo : bitrateInfoList) {
                        if (bitrateInfo == null || bitrateInfo.getBitrate() != rateCode) {
                            continue;
                        }
                        return bitrateInfo.iEnableMethod;
                    }
                }
                return 0;
            }
        }
        return 0;
    }

    /**
     * Clears queued work, resets (with updatePresenter set to the reset argument), then quits the
     * looper with quitSafely. Work already due, including the clear posted by reset, still runs
     * before the thread ends.
     */
    public void release(final boolean reset) {
        Handler mHandler = handler;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        reset(true, reset);
        if (mHandler != null) {
            handler.getLooper().quitSafely();
        }
    }

    /**
     * All queued work is removed first, so the data clear below is the only pending task. The
     * flags after it are reset at once on the caller's thread, while pack data is cleared later on
     * the handler thread.
     */
    public void reset(final boolean reset, final boolean updatePresenter) {
        KLog.info(TAG, "reset");
        removeAllMessages();
        if (updatePresenter) {
            post(new Runnable() {
                @Override
                public void run() {
                    virtualRoomMode = false;
                    clearData();
                    ListUtils.clear(packList);
                    multiLiveInfo = null;
                    currentPack = null;
                    ListUtils.clear(uiPacks);
                    setBeginLiveNotice();
                    MultiLineConfig.getInstance().reset(reset);
                    notifyCurrentStreamChanged();
                    tieAudioStream = false;
                }
            });
        }
        pendingSwitch = false;
        needValidateCdnToken = true;
        needSwitch = true;
        liveBegin = false;
        mIsCurrentAutoBitrate = false;
        RetryPolicyManager.getInstance().reset(roomId);
        SwitchTransaction.getInstance().reset();
        ServiceCenter2.getService(IVoiceModule.class).resetRealNeedVoicePlay();
    }

    /**
     * Must run before any switch. The line data uses playerId, while the switcher gets the current
     * roomId. The shared config init is queued on the handler thread.
     */
    public void init(long playerId) {
        KLog.info(TAG, "init");
        multiLineData = new MultiLineData(playerId);
        lineSwitcher = new MultiLineSwitcher(roomId, multiLineData, this);
        post(new Runnable() {
            @Override
            public void run() {
                MultiLineConfig.getInstance().init();
            }
        });
    }

    public void clearData() {
        multiLineData.clearData();
    }

    /**
     * A non-resetting or switch-god pack replaces only the entry with its key; a resetting pack
     * empties the list. Only packs with valid info are added. Example: list [1,2] and append pack
     * 2 gives [1,2]; a list-sourced pack 3 gives [3].
     */
    public final void updatePackList(StreamInfoPack streamInfoPack) {
        if (streamInfoPack != null) {
            if (!isResetPack(streamInfoPack) || streamInfoPack.isSwitchGod()) {
                for (StreamInfoPack pack : packList) {
                    if (pack.getKey() == streamInfoPack.getKey()) {
                        ListUtils.remove(packList, pack);
                        break;
                    }
                }
            } else {
                ListUtils.clear(packList);
            }

            if (streamInfoPack.hasValidStreamInfo()) {
                ListUtils.add(packList, streamInfoPack);
            }
        }
    }

    public List<ABSLine> getFreeLines() {
        return multiLineData.getFreeLines(ServiceCenter2.getService(IFreeFlowModule.class).getFreeSimCardProvider());
    }

    public boolean isSwitchGodPack() {
        StreamInfoPack pack = currentPack;
        if (pack != null) {
            return pack.isSwitchGod();
        }
        return false;
    }

    /**
     * True for a VR-tagged current pack when no valid line remains.
     */
    public final boolean isVrStreamEmpty() {
        StreamInfoPack pack = currentPack;
        return pack != null && pack.getTag() == StreamInfoTag.VR_STREAM.mValue && !hasValidLine();
    }

    public final int getOriginalBitrate() {
        return MultiLineConfig.getInstance().getOriginalBitrate(roomId);
    }

    public boolean hasValidLine() {
        return multiLineData.hasValidLine();
    }

    /**
     * Null before init; otherwise the shown and hidden line lists.
     */
    public Pair<List<ABSLine>, List<ABSLine>> getLines() {
        MultiLineData data = multiLineData;
        return data != null ? filterHYLine(data.getLines()) : null;
    }

    public void getDlnaFullUrl(int lineIndex, int bitrate, boolean isH265, IGetDlnaFullUrlListener listener) {
        multiLineData.getDlnaFullUrl(lineIndex, bitrate, isH265, roomId, listener);
    }

    public void switchMultiLiveInfoById(long groupId) {
        switchMultiLiveInfo(groupId);
    }

    /**
     * Queued lookup of the pack with the given key. A found non-VR pack sets the configured stream
     * tag. When the key is missing it falls back to the first pack, but only if nothing is
     * current. Virtual-room mode follows the target before dealMultiLineInfo runs, because that
     * method reads it.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public void switchMultiLiveInfo(final long groupId) {
        post(new Runnable() {
            @Override
            public void run() {
                StreamInfoPack targetPack = null;
                for (final StreamInfoPack pack : packList) {
                    if (pack.getKey() == groupId) {
                        targetPack = pack;
                        break;
                    }
                }

                if (targetPack != null) {
                    if (!targetPack.isVirtualRoomStream()) {
                        MultiLineConfig.getInstance().setStreamTag(targetPack.getTag());
                    }
                } else {
                    if (currentPack == null && !ListUtils.empty(packList)) {
                        targetPack = ListUtils.get(packList, 0, null);
                    }
                }

                if (targetPack != null) {
                    virtualRoomMode = targetPack.isVirtualRoomStream();
                    KLog.info(TAG, "switchMultiLiveInfo groupId=%s, finallyGroupId=%s", groupId, targetPack.getKey());
                    dealMultiLineInfo(targetPack);
                } else {
                    virtualRoomMode = false;
                    KLog.info(TAG, "switchMultiLiveInfo fail, groupId=%s", groupId);
                }
            }
        });

    }

    /**
     * Returns 1 when the current line is an HY line and 0 otherwise, and also passes the value to
     * the listener if one is given.
     */
    public int getLatencyMode(IMultiLineLatencyModeListener listener) {
        // 1 表示当前为低延迟线路
        int latencyMode = ServiceCenter2.getService(ILiveComponent.class).getLiveInfoController().isHYLine(getCurrentLineIndex()) ? 1 : 0;
        if (listener == null) {
            return latencyMode;
        }
        listener.onAcquireLatencyMode(latencyMode);
        return latencyMode;
    }

    public void changeLatencyMode(int kind, IMultiLineLatencyModeListener multiLineLatencyModeListener) {
        if (multiLineLatencyModeListener == null) {
            ArkUtils.crashIfDebug(TAG, new RuntimeException("multiLineLatencyModeListener can not be null!"));
            return;
        }

        if (kind == 0) {
            restoreNormalStream();
        } else if (kind == 1) {
            boolean isHasLowLatencyModeLine = hasLowLatencyLine();
            if (!isHasLowLatencyModeLine) {
                //不支持极速模式
                multiLineLatencyModeListener.onChangeLatencyMode(0, "The Living Room not support Latency mode ");
            } else {
                boolean isCurrentLowLatencyModeLine = ServiceCenter2.getService(ILiveComponent.class).getLiveInfoController().isHYLine(getCurrentLineIndex());
                //已是当前线路
                if (isCurrentLowLatencyModeLine) {
                    multiLineLatencyModeListener.onChangeLatencyMode(1, "success");
                    return;
                }

                if (multiLiveInfo != null) {
                    multiLiveInfo.setSecondaryHashPolicy(3);
                    multiLiveInfo.setDecoderLowDelayMode(true);
                }
                applyLineAndBitrate(4, 0, false);

                multiLineLatencyModeListener.onChangeLatencyMode(1, "success");
            }
        }

    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void restoreNormalStream() {
        MultiLineData data = multiLineData;
        if (data == null || !data.hasValidLine()) {
            return;
        }

        List<ABSLine> mLines = multiLineData.getLines();

        int lineIndex = LineConstants.INVALID_LINE_INDEX;
        int bitrate = LineConstants.INVALID_BITRATE;

        for (ABSLine line : mLines) {
            if (ServiceCenter2.getService(ILiveComponent.class).getLiveInfoController().isHYLine(line.getLineIndex())) {
                continue;
            }

            lineIndex = line.getLineIndex();
            List<MultiBitrateInfo> bitrateInfos = line.getLineData().getBitrateInfoList();
            if (bitrateInfos != null && bitrateInfos.size() > 0) {
                MultiBitrateInfo multiBitrateInfo = ListUtils.get(bitrateInfos, 0, null);
                bitrate = multiBitrateInfo != null ? multiBitrateInfo.getBitrate() : bitrate;
            }
            break;
        }

        if (multiLiveInfo != null) {
            multiLiveInfo.setSecondaryHashPolicy(0);
            multiLiveInfo.setDecoderLowDelayMode(false);
        }
        applyLineAndBitrate(lineIndex, bitrate, false);
    }

    /**
     * True when any line is an HY line; false before init or without valid lines.
     */
    public final boolean hasLowLatencyLine() {
        MultiLineData data = multiLineData;
        if (data == null || !data.hasValidLine()) {
            return false;
        }

        List<ABSLine> mLines = multiLineData.getLines();

        for (ABSLine line : mLines) {
            if (ServiceCenter2.getService(ILiveComponent.class).getLiveInfoController().isHYLine(line.getLineIndex())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends the line and coderate switch event with the previous coderate ("null" when empty),
     * system or user origin, and the presenter uid. The view reference uses a landscape module
     * name in landscape, and a quality label when the coderate changed or a line label when it did
     * not.
     */
    public final void reportSwitch(boolean isAutoSwitch) {
        String coderate = multiLineData.getLiveInfo().getCoderateName();
        if (mIsCurrentAutoBitrate) {
            coderate = "自动";
        }
        KLog.info(TAG, "reportSwitch");
        HashMap<String, String> map = new HashMap<>(5);
        MapUtils.put(map, "line", String.valueOf(multiLineData.getLiveInfo().getLineIndex()));
        MapUtils.put(map, "coderate", coderate);
        MapUtils.put(map, "fromcoderate", TextUtils.isEmpty(currentCoderate) ? "null" : currentCoderate);
        MapUtils.put(map, "switch", isAutoSwitch ? "system" : "user");
        MapUtils.put(map, "uid", String.valueOf(multiLiveInfo.getPresenterUid()));
        boolean isCoderateChanged = !TextUtils.isEmpty(currentCoderate) && !currentCoderate.equals(coderate);
        RefInfo unBindViewRef = RefManagerEx.getInstance()
                .getUnBindViewRef(OrientationUtil.isLandscape() ? "横屏模块" : "", "清晰度按钮",
                        isCoderateChanged ? "画质" : "线路");
        ServiceCenter2.getService(INewReportModule.class)
                .eventWithRef("Click/Media/Switch/StreamLine/CodeRate", unBindViewRef, map);
    }

    public void postNoopEvent(int event) {
        post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public void onNoopEvent(int kind) {
    }

    /**
     * Adds the listener once, then queues a first update so it receives the current UI packs in
     * order after pending work.
     */
    public void addMultiStreamSwitchListener(final IMultiStreamSwitchListener listener) {
        if (!ListUtils.contains(switchListeners, listener)) {
            ListUtils.add(switchListeners, listener);
        }
        post(new Runnable() {
            @Override
            public void run() {
                KLog.info(TAG, "addMultiStreamSwitchListener listener:%s multiLineAdapter:%s", listener, this);
                notifyListenerUpdated(listener);
            }
        });
    }

    public final void notifyListenerUpdated(IMultiStreamSwitchListener listener) {
        long oldKey = currentPack != null ? currentPack.getKey() : 0;
        listener.onMultiStreamUpdated(roomId, oldKey, uiPacks);
    }

    /**
     * 与另一个线路对象交换监听器列表
     */
    public void swapListenersWith(MultiLineModule another) {
        if (another == null) {
            return;
        }
        List<IMultiStreamSwitchListener> temp = new ArrayList<>(switchListeners);

        ListUtils.clear(switchListeners);
        ListUtils.addAll(switchListeners, another.switchListeners, false);

        // 把自己的监听列表放到另一个对象中
        ListUtils.clear(another.switchListeners);
        ListUtils.addAll(another.switchListeners, temp, false);
    }

    /**
     * Removal is queued, so notifications already waiting on the handler thread still reach the
     * listener.
     */
    public void releaseMultiStreamSwitchListener(IMultiStreamSwitchListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                KLog.info(TAG, "releaseMultiStreamSwitchListener  listener:%s multiLineAdapter:%s", listener, this);
                ListUtils.remove(switchListeners, listener);
            }
        });
    }

    /**
     * The first render completes a pending seamless switch as a success. In P2P mode it also tells
     * the monitor and schedules the token refresh.
     */
    public void onRenderStart() {
        if (pendingSwitch) {
            pendingSwitch = false;
            notifySwitchStreamResult(true);
        }
        if (!multiLineData.getLiveInfo().isUseP2p()) {
            return;
        }
        P2PMonitor.getInstance().onRenderStart(roomId);
        sendMessageDelayed(MSG_UPDATE_P2P_TOKEN, CdnTokenManager.acquireTokenTimeOut() * 1000);
    }

    /**
     * Only the P2P-to-FLV restart reason is handled, and it is forwarded with reason -1.
     */
    public void onPlayParamNotify(int groupId, int width, String downloadBank, int downloadSpeed, int reason, boolean useP2P, String cdnIP) {
        if (reason == HYConstant.ON_PLAY_PARAM_REASON.RESTART_STREAM_P2PTOFLV.getType()) {
            switchP2pToFlv(-1);
        }
    }

    /**
     * Ignored for room 0 while VOD plays. Otherwise, after live begin, it only reports the
     * fallback with bitrate 0 replaced by the original bitrate.
     */
    public void switchP2pToFlv(int reason) {
        if (roomId == 0 && ServiceCenter2.getService(IHYPlayerComponent.class).isVodPlaying()) {
            KLog.info(TAG, "main player vod playing  , ignore switchP2PtoFlv!");
            return;
        }
        post(() -> {
            KLog.info(TAG, "switchP2pToFlv mLiveBegin = " + liveBegin);
            if (!liveBegin) {
                return;
            }
            int lineIndex = getCurrentLineIndex();
            int bitRate = getCurrentBitrate();
            ServiceCenter2.getService(IVideoQualityReport.class).onSwitchP2pToFlvNotify(lineIndex, bitRate == 0 ? getOriginalBitrate() : bitRate, reason);
        });
    }

    /**
     * Stores the flac switch, then updates flac on the current CDN line and notifies listeners.
     * Nothing beyond the stored switch happens when the current line is not a CDN line.
     */
    public void switchFlac(final boolean bFlacSwitch) {
        post(new Runnable() {
            @Override
            public void run() {
                KLog.info(TAG, "switchFlac switchFlac=%b", bFlacSwitch);
                MultiLineConfig.getInstance().switchFlac(bFlacSwitch);
                List<CDNLine> lines = multiLineData.getCdnLines();
                for (CDNLine line : lines) {
                    if (line.getLineIndex() != getCurrentLineIndex()) {
                        continue;
                    }
                    updateFlacState(line);
                    for (IMultiStreamSwitchListener listener : switchListeners) {
                        listener.onSwitchFlac(roomId, bFlacSwitch);
                    }
                    break;
                }
            }
        });
    }

    public void onVideoDecodeSlow(final int decodeSlowType) {
        post(new Runnable() {
            @Override
            public void run() {
                for (IMultiStreamSwitchListener listener : switchListeners) {
                    listener.onVideoDecodeSlow(decodeSlowType);
                }
            }
        });
    }

    /**
     * Queued, and acts only while the current stream is H265.
     */
    public void switchFromH265ToH264(final boolean setHevcFailed) {
        post(new Runnable() {
            @Override
            public void run() {
                if (isCurrentH265()) {
                    switchToH264(setHevcFailed);
                }
            }
        });
    }

    /**
     * Replaces the current pack without switching playback. The current line and bitrate are read
     * first and saved again after setBeginLiveNotice rebuilds the lines, so the selection survives
     * the rebuild.
     */
    public void updateStreamInfoPack(StreamInfoPack streamInfoPack) {
        post(() -> {
            int currentLineIndex = getCurrentLineIndex();
            int currentBitrate = getCurrentBitrate();

            updatePackList(streamInfoPack);
            if (isResetPack(streamInfoPack)) {
                ListUtils.clear(uiPacks);
            }

            multiLiveInfo = streamInfoPack.getMultiLiveInfo();
            currentPack = streamInfoPack;
            updateStreamSetting(false);
            setBeginLiveNotice();

            saveCurLineInfo(currentLineIndex, currentBitrate, false);

            notifyCurrentStreamChanged();
        });
    }

    public boolean isCurrentMultiStream() {
        if (multiLiveInfo == null) {
            return false;
        } else {
            return multiLiveInfo.isMultiStream();
        }
    }

    /**
     * Re-plays the stored line and bitrate as an automatic switch. If either is invalid it goes
     * through preSwitchLine instead.
     */
    public void reSwitchLine() {
        KLog.info(TAG, "reSwitchLine");
        post(new Runnable() {
            @Override
            public void run() {
                int lineIndex = getCurrentLineIndex();
                int bitrate = getCurrentBitrate();

                if (lineIndex != LineConstants.INVALID_LINE_INDEX && bitrate != LineConstants.INVALID_BITRATE) {
                    KLog.info(TAG, "switchToCurrentLine lineIndex=%d, bitrate=%d", lineIndex, bitrate);
                    realSwitchLineTo(lineIndex, bitrate, true);
                } else {
                    preSwitchLine();
                }
            }
        });

    }

    /**
     * Any line that is not an HY line counts as a CDN line.
     */
    public boolean isCurrentCdnLine() {
        return !ServiceCenter2.getService(ILiveComponent.class).getLiveInfoController().isHYLine(getCurrentLineIndex());
    }

    public void setPausePlay(final boolean isPausePlay) {
        post(new Runnable() {
            @Override
            public void run() {
                MultiLineConfig.getInstance().setPausePlay(roomId, isPausePlay);

            }
        });
    }

    /**
     * Builds lines for a background pack in a throwaway data object, so its UI entry can be
     * refreshed without touching the current lines.
     */
    public final void notifyStreamPackUpdated(StreamInfoPack pack) {
        if (pack != null && pack.hasValidStreamInfo()) {
            MultiLineData data = new MultiLineData(roomId);
            data.setMultiLineInfo(pack.getMultiLiveInfo(), false);
            long packKey = pack.getKey();
            String packKeyName = pack.getKeyName();
            Pair<List<ABSLine>, List<ABSLine>> pair = filterHYLine(data.getLines());
            notifyMultiStreamChanged(packKey, packKeyName, pair.first, pair.second, pack.getTag(), isFilterAllInfo(pack.getMultiLiveInfo()), pack.isVirtualRoomStream());
        }
    }

    public boolean isFilterAllInfo(MultiStreamInfo2 info) {
        return info != null && info.isFilterAll();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void setMultiLiveInfo(StreamInfoPack streamInfoPack) {
        post(new Runnable() {
            @Override
            public void run() {
                if (filterMultiLineInfo(streamInfoPack)) {
                    dealMultiLineInfo(streamInfoPack);
                } else {
                    if (streamInfoPack != null) {
                        KLog.info(TAG, "setMultiLiveInfo isFilter");
                        if (currentPack != null && currentPack.getKey() != streamInfoPack.getKey()) {
                            notifyCurrentStreamChanged();
                        } else if (ListUtils.empty(packList)) {
                            notifyCurrentStreamChanged();
                        } else {
                            currentPack = null; // 避免走isResetPack判断中的reset
                            StreamInfoPack lastPack = ListUtils.get(packList, 0, null);
                            dealMultiLineInfo(lastPack);
                        }
                    }
                }
            }
        });
    }

}
