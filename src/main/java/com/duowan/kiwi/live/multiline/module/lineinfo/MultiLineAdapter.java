/*
 * Coordinates line and bitrate switching for one live player identified by playerId. Stream info
 * packs arrive through onStreamInfoPackChanged, handleFilteredPack or switchMultiLiveInfo and are
 * merged into streamInfoPacks; dealMultiLineInfo then decides whether a pack becomes current and
 * hands off to onLiveBegin, handleFromListSwitch or onLivingInfoArrived. Those paths usually end
 * in preSwitchLine, which goes through switchLine and shouldSwitchLine into switchHYLineInternal,
 * or into switchCdnLineIfIndexMatches, where a CDN token is fetched before startPlay. Most public
 * entry points post onto a private handler, so lineData, multiLiveInfo, currentPack and the flags
 * are mostly touched on that thread. init2 must run after the constructor, because lineData, gson,
 * listType and lineSwitchController are only created there.
 */
package com.duowan.kiwi.live.multiline.module.lineinfo;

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
import com.duowan.kiwi.freeflow.api.constant.FreeSimCardProvider;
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
import com.duowan.kiwi.live.p2p.P2PMonitor;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.VRStyle;
import com.duowan.kiwi.player.ILivePlayerComponent;
import com.duowan.kiwi.player.IPlayerModule;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYLiveStreamConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;

import ryxq.LivePlayerConfig;
import ryxq.FloatingManager;
import ryxq.LineConstants;
import ryxq.LineItem;
import ryxq.LineSwitchController;
import app.core.ListUtils;
import ryxq.LiveInfo;
import app.core.LiveStreamConfig;
import app.core.MapUtils;
import ryxq.MultiLiveInfo;
import ryxq.ObConfig;
import ryxq.OrientationUtils;
import ryxq.PayEnvironment;
import ryxq.PlayerHelper;
import app.core.ServiceCenter2;
import ryxq.StreamInfoGroup;
import ryxq.SwitchStrategy;
import ryxq.UpdateInfo;

public class MultiLineAdapter {
    private static final String TAG = "[KWMultiLineModule]LISTENER";

    /**
     * Passed to every shared service and singleton call. A playerId of 0 is handled specially:
     * while a VOD is playing, startPlay is skipped for it and switchP2pToFlv returns early.
     * setPlayerId also pushes a new value into lineData and lineSwitchController.
     */
    public long playerId;

    /**
     * Set by switchToLineWithBitrate for an in-place auto-bitrate switch on the current line.
     * While it is set, switchLine skips updateLivePlayerSettings, getLivePlayerConfig asks for a
     * seamless switch, and switchCdnLineInternal reports success at once. Every CDN switch clears
     * it, and so does every filtered switch.
     */
    public boolean needFlacSwitch = false;
    /**
     * Created in init2 together with listType. isFreeLineConfigured uses both to parse the dynamic
     * free-line config as a list of string-to-boolean maps.
     */
    public Gson gson;
    public Type listType;

    /**
     * Receives both the three message codes below and every runnable passed to post. release2
     * quits its looper, and work posted after that point is not run.
     */
    public Handler handler;
    /**
     * Drives the periodic P2P token refresh. onPlayBegin schedules it, requestCdnToken re-arms it
     * after each run, and stopUpdateP2PToken removes it.
     */
    private final static int MSG_QUERY_TOKEN = 1003;

    /**
     * Scheduled through scheduleSwitchTimeout and handled by updateBitrateList.
     * switchCdnLineInternal cancels it at the start and re-arms it once the new stream has been
     * started.
     */
    private static final int MSG_UPDATE_BITRATE = 1004;
    /**
     * Posted with a 5000 ms delay by shouldSwitchLine when no network is available. Each new
     * switchLine call cancels it, as do FLV statuses 0, 10 and 1100.
     */
    private static final int MSG_CHECK_NET_WORK = 1002;
    /**
     * Delay in milliseconds before the MSG_UPDATE_BITRATE that follows a started CDN stream.
     */
    private static final long SWITCH_LINE_TIME_OUT = 3000L;

    /**
     * Created in init2 with this adapter as a back reference. It supplies default and HEVC
     * bitrates and runs autoSwitchByStrategy when the saved line is no longer in the list.
     */
    public LineSwitchController lineSwitchController = null;

    public MultiLineData lineData;
    /**
     * Recomputed by checkRealNeedSwitch on every switchLine call. When it is true,
     * finishSwitchLine notifies onSwitchStream and switchCdnLineIfIndexMatches may announce a
     * background auto switch. When it is false, finishSwitchLine only clears the force-pull flag.
     */
    public boolean mRealNeedSwitch = true;
    /**
     * Packs this adapter knows about, matched by getKey. updatePackList keeps the keys unique and
     * adds only packs with valid stream info. filterMultiLineInfoCheck removes invalid ones.
     */
    public List<StreamInfoPack> streamInfoPacks = new ArrayList<>();
    /**
     * UI groups handed to listeners through onMultiStreamUpdated. notifyMultiStreamChanged updates
     * or appends them. They are cleared together with streamInfoPacks whenever
     * shouldClearListOnPack is true.
     */
    public List<StreamInfoGroup> multiStreamInfoPacks = new ArrayList<>();
    public MultiLiveInfo multiLiveInfo;
    public StreamInfoPack currentPack;


    /**
     * Rate name from before the switch, captured in switchLine before saveCurLineInfo overwrites
     * it. reportSwitch sends it as fromcoderate and compares it with the new name.
     */
    public String mCoderateName = null;
    /**
     * Volatile because posted runnables read it on the handler thread while reset2 may clear it
     * from the caller's thread. onLiveBegin, onLivingInfoArrived and handleFromListSwitch set it.
     * It gates updateBitrateList, switchP2pToFlv and onFlvHttpStatusChanged.
     */
    public volatile boolean mLiveBegin = true;
    /**
     * When false, an automatic switch to a non-audio CDN line reuses the line's own FLV anti code
     * instead of fetching a token. It is set back to true after each CDN switch.
     * handleFromListSwitch clears it, and onLivingInfoArrived sets it to the opposite of
     * mRealNeedForceSwitch.
     */
    public boolean mNeedQueryToken = true;
    /**
     * True after reset, after a filtered or failed switch, after a tag change, or after an FLV
     * status that needs action. switchLine clears it once a switch has been dispatched. While it
     * is true, onLivingInfoArrived forces preSwitchLine and shouldSwitchLine shows the 2G/3G
     * prompt even for the current line.
     */
    public boolean mRealNeedForceSwitch = true;
    /**
     * Set when a virtual-room pack is chosen through switchMultiLiveInfo. While it is set,
     * dealMultiLineInfo refuses to switch to any pack that is not a virtual-room stream. Any list
     * pack clears it.
     */
    public boolean virtualRoomBlocked = false;
    /**
     * Marks a user switch on the same non-HY line done in place. While it is set,
     * notifySwitchFinish is silent. onPlayBegin, notifySwitchStreamResult,
     * handleSwitchStreamResult or a later CDN switch with a changed P2P mode clears it.
     */
    public boolean wantSwitchLineInBackground = false;

    //是否由sdk自动切至自动码率
    public boolean mIsCurrentAutoBitrate = false;
    /**
     * Copy-on-write, so each notify loop iterates a snapshot and is not disturbed when
     * addSwitchListener adds entries from another thread.
     */
    public List<IMultiStreamSwitchListener> switchListeners = new CopyOnWriteArrayList<>();

    public MultiLineAdapter(long pid) {

        playerId = pid;

        // The callback dispatches the three message codes. Returning true marks every message as
        // handled, including codes it does not know. The constructor sets only playerId and this
        // handler, so init2 must follow before any method reads lineData.
        handler = ThreadUtils.newThreadHandler("MULTILIEN", new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == MSG_QUERY_TOKEN) {
                    requestCdnToken();
                } else if (msg.what == MSG_CHECK_NET_WORK) {
                    ServiceCenter2.getService(ILiveComponent.class).getNetworkController().checkNetworkStatus(playerId);
                } else if (msg.what == MSG_UPDATE_BITRATE) {
                    updateBitrateList();
                }

                return true;
            }
        });
    }

    /**
     * True only when the current pack carries the VR tag and lineData has no valid line.
     * dealMultiLineInfo then stops playback and calls onVRStreamInfoEmpty on every listener.
     */
    public final boolean isVrStreamPack() {
        return currentPack != null && currentPack.getTag() == StreamInfoTag.VR_STREAM.mValue && !hasValidLine();
    }

    /**
     * Runs from MSG_UPDATE_BITRATE. It acts only while the player is in SDK auto bitrate, the live
     * has begun and the saved line and bitrate are both valid. HY lines are skipped because they
     * are not CDNLine instances. For a CDN line it requests a token for the line's FLV URL and
     * non-flac stream name, and CdnTokenCallback handles the answer.
     */
    public final void updateBitrateList() {
        KLog.debug(TAG, "updateBitrateList, mIsCurrentAutoBitrate: %b", mIsCurrentAutoBitrate);
        if (mIsCurrentAutoBitrate && mLiveBegin && hasValidBitrateLine()) {
            ABSLine line = lineData.getLine(getCurrentLineIndex());
            if (line instanceof CDNLine) {
                CDNLine cdnLine = (CDNLine) line;
                String lineTag = cdnLine.getLineData().getFlvUrl();
                String streamName = cdnLine.getStreamNameByFlac(false);
                CdnTokenPool.getInstance().getCdnTokenManager(playerId).
                        getToken(System.currentTimeMillis(), false, lineTag, streamName,
                                new CdnTokenCallback(this, cdnLine));
            }
        }
    }


    //获取码率
    public int getCurrentBitrate() {
        // Reads the bitrate saved in lineData's live info, so it needs init2 to have run. Auto
        // bitrate is not reflected here; computeAutoBitrate adds that.
        return lineData.getLiveInfo().getBitrate();
    }

    public final int getCurrentLineIndex() {
        return lineData.getLiveInfo().getLineIndex();
    }

    //判断hasHYLine
    public final boolean hasHYLineInList() {
        // Walks the lines in list order and asks the live-info controller about each line index.
        // It is false when lineData is missing or has no valid line.
        if (lineData != null && lineData.hasValidLine()) {
            List<ABSLine> lines = lineData.getLines();
            for (ABSLine line : lines) {
                if (ServiceCenter2.getService(ILiveComponent.class).getLiveInfoController().isHYLine(line.getLineIndex())) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void switchToDefaultLine() {
        if (lineData != null && lineData.hasValidLine()) {
            List<ABSLine> lines = lineData.getLines();
            int lineIndex = LineConstants.INVALID_LINE_INDEX;
            int bitrate = LineConstants.INVALID_BITRATE;

            for (ABSLine line : lines) {
                if (!ServiceCenter2.getService(ILiveComponent.class).getLiveInfoController().isHYLine(line.getLineIndex())) {
                    lineIndex = line.getLineIndex();

                    List<MultiBitrateInfo> sortedList = line.getLineData().getBitrateInfoList();
                    if (sortedList != null && sortedList.size() > 0) {
                        MultiBitrateInfo bitrateInfo = ListUtils.get(sortedList, 0, null);
                        if (bitrateInfo != null) {
                            bitrate = bitrateInfo.getBitrate();
                        }
                    }

                    break;
                }
            }
            // Turns low-latency mode off in the shared info before switching, so a later HY switch
            // does not carry over login model 3 from setLatencyMode.
            if (multiLiveInfo != null) {
                multiLiveInfo.setLoginModel(0);
                multiLiveInfo.setLowLatencyMode(false);
            }
            switchToLineWithBitrate(lineIndex, bitrate, false);
        }
    }

    public void switchToLineWithBitrate(final int lineIndex, final int bitrate, final boolean isAutoSwitch) {
        // A bitrate of 1 stands for auto bitrate, the same value computeAutoBitrate reports. On a
        // seamless-capable line that is already current, the stream is switched in place.
        // Otherwise the current bitrate is kept and switched to on the handler thread with
        // isAutoSwitch true.
        if (bitrate == 1) {
            if (MultiLineConfig.getInstance().getLiveStreamConfig().isSupportSeamlessSwitch() && lineIndex == getCurrentLineIndex()) {
                needFlacSwitch = true;
                reSwitchLine();
            } else {
                // Read before saveCurLineInfo records bitrate 1 below, so the posted switch keeps
                // the previous concrete bitrate and only the saved state says auto.
                final int currentBitrate = getCurrentBitrate();
                post(() -> switchLineTo(currentBitrate, lineIndex, true));
            }
            saveCurLineInfo(lineIndex, bitrate, isAutoSwitch);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    switchLineTo(bitrate, lineIndex, isAutoSwitch);
                }
            });
        }
    }

    /**
     * For a line that supports H265, the requested bitrate is replaced by findHevcBitrate for the
     * first list entry with the same bitrate. If no entry matches, the request passes through
     * unchanged. A missing line forces INVALID_BITRATE, so an invalid request falls back to
     * preSwitchLine instead of switchLine.
     */
    public final void switchLineTo(int bitrate, int lineIndex, boolean isAutoSwitch) {
        ABSLine line = getLine(lineIndex);
        if (line != null) {
            boolean supportH265 = line.getLineData().isSupportH265();
            if (supportH265) {
                List<MultiBitrateInfo> sortedList = line.getLineData().getBitrateInfoList();
                label:
                for (MultiBitrateInfo info : sortedList) {
                    if (info.getBitrate() == bitrate) {
                        int findHevcBitrate = lineSwitchController.findHevcBitrate(line.getLineData().isSupportH265(), info);
                        KLog.info(TAG, "switchLineTo lineIndex=%d, bitrate=%d, findHevcBitrate=%d", lineIndex, bitrate, findHevcBitrate);
                        bitrate = findHevcBitrate;
                        break label;
                    }
                }
            }
        } else {
            bitrate = LineConstants.INVALID_BITRATE;
        }
        if (lineIndex != LineConstants.INVALID_LINE_INDEX && bitrate != LineConstants.INVALID_BITRATE) {
            switchLine(lineIndex, bitrate, isAutoSwitch);
        } else {
            preSwitchLine();
        }
    }

    public void switchLine(int lineIndex, int bitrate, boolean isAutoSwitch) {
        // Any pending network re-check is dropped, because shouldSwitchLine below tests the
        // network again and re-posts the check if it is still missing.
        removeMessageOf(MSG_CHECK_NET_WORK);
        // On Wi-Fi, when a main-line switch is pending, adjustLineRate may redirect a free line to
        // the main line. correctBitrate then fits the bitrate to the line that was finally chosen.
        Pair<Integer, Integer> redirectValue = adjustLineRate(lineIndex, bitrate);
        lineIndex = redirectValue.first;
        bitrate = lineData.correctBitrate(lineIndex, redirectValue.second);
        // Must run before saveCurLineInfo. checkRealNeedSwitch compares the target against the
        // stored line and bitrate, and the save overwrites them.
        mRealNeedSwitch = checkRealNeedSwitch(lineIndex, bitrate);
        boolean shouldSwitch = shouldSwitchLine(lineIndex);
        // The current line index and rate name are captured before the save as well. The first
        // drives the in-place seamless test below, and the second becomes fromcoderate in
        // reportSwitch.
        int currentLineIndex = lineData.getLiveInfo().getLineIndex();
        mCoderateName = lineData.getLiveInfo().getCoderateName();
        if (mIsCurrentAutoBitrate) {
            mCoderateName = "自动";
        }
        // The target is saved even when shouldSwitch is false, so a later preSwitchLine or
        // reSwitchLine retries the same line and bitrate.
        saveCurLineInfo(lineIndex, bitrate, isAutoSwitch);
        if (shouldSwitch) {
            KLog.debug(TAG, "realSwitchLineTo, mIsCurrentAutoBitrate = false");
            // An in-place switch needs all of the following: seamless support, a user switch (not
            // automatic), the same line as now, a non-HY line, and not being on the U3D channel
            // page. Any other case gets a normal switch, and player settings are refreshed unless
            // this is a flac-style seamless switch.
            if (MultiLineConfig.getInstance().getLiveStreamConfig().isSupportSeamlessSwitch() && !isAutoSwitch &&
                    currentLineIndex == lineIndex && !ServiceCenter2.getService(ILiveComponent.class).getLiveInfoController().isHYLine(lineIndex) && !U3DConfig.getInstance().isU3DChannelPage()) {
                wantSwitchLineInBackground = true;
            } else {
                wantSwitchLineInBackground = false;
                if (!needFlacSwitch) {
                    updateLivePlayerSettings();
                }
            }

            KLog.info(TAG, "realSwitchLine lineIndex=%d, bitrate=%d, isAutoSwitch=%b,arrived:%b", lineIndex, bitrate, isAutoSwitch, mRealNeedForceSwitch);
            ServiceCenter2.getService(IMonitorCenter.class).getVideoLoadStat().onStreamLineSelect(lineIndex, bitrate);
            if (ServiceCenter2.getService(ILiveComponent.class).getLiveInfoController().isHYLine(lineIndex)) {
                switchHYLineInternal(lineIndex, bitrate, isAutoSwitch);
            } else {
                switchCdnLineIfIndexMatches(lineIndex, bitrate, isAutoSwitch);
            }
            // Cleared as soon as a switch is dispatched, whatever its later outcome. A failure
            // reported through onFlvHttpStatusChanged sets it again.
            mRealNeedForceSwitch = false;
            KLog.info(TAG, "finish switchLine");
        } else {
            // A refused switch tells listeners about the line and rate now saved. It also drops
            // any pending flac switch and forces the next living-info update to switch again.
            notifySwitchLineFiltered();
            needFlacSwitch = false;
            mRealNeedForceSwitch = true;
            KLog.info(TAG, "switchLineFailed lineIndex=%d, bitrate=%d, isAutoSwitch=%b, shouldSwitch=%b, ", lineIndex, bitrate, isAutoSwitch, shouldSwitch);
        }

    }

    public final void updateLivePlayerSettings() {
        // Nothing is pushed while playback is paused. is265 is true only in a debuggable build
        // that runs in the test environment.
        if (MultiLineConfig.getInstance().isPausePlay(playerId)) {
            return;
        }

        boolean is265 = ArkValue.debuggable() && PayEnvironment.isTestEnv();
        long vrStyle = MultiLineConfig.getInstance().getVrStyle();
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().updatePlayerSettings(playerId,
                is265,
                vrStyle,
                MultiLineConfig.getInstance().isObEnable());
    }

    public void saveCurLineInfo(int lineIndex, int bitrate, boolean isAutoSwitch) {
        lineData.saveCurLineInfo(lineIndex, bitrate, isAutoSwitch);
    }

    /**
     * computeAutoBitrate reports 1 instead of the concrete bitrate while the SDK is in auto mode.
     * Listeners see the same convention in notifySwitchStream and notifyMultiStreamChanged.
     */
    public final void notifySwitchLineFiltered() {
        int lineIndex = getCurrentLineIndex();
        int bitrate = computeAutoBitrate();
        for (IMultiStreamSwitchListener listener : switchListeners) {
            listener.onSwitchLineFiltered(playerId, lineIndex, bitrate);
        }
    }

    public final void notifySwitchFinish(boolean isAutoSwitch) {
        // While an in-place background switch is in progress, finish callbacks are held back.
        // Listeners learn the outcome through onSwitchStreamResult instead.
        if (!wantSwitchLineInBackground) {
            for (IMultiStreamSwitchListener listener : switchListeners) {
                listener.onSwitchFinish(isAutoSwitch);
            }
        }
    }

    /**
     * Closes voice-only playback first and then looks for the CDN line with the given index. If no
     * line matches, nothing starts and mNeedQueryToken keeps its value.
     */
    public final void switchCdnLineIfIndexMatches(int lineIndex, int bitrate, boolean isAutoSwitch) {
        if(ServiceCenter2.getService(IVoiceModule.class).hasOpenVoicePlay()) {
            ServiceCenter2.getService(IVoiceModule.class).onClosedVoicePlay();
        }

        List<CDNLine> lines = lineData.getCdnLines();
        for (CDNLine line : lines) {
            if (line.getLineIndex() == lineIndex) {
                // The first element of this pair decides forced FLV here. switchCdnLineInternal
                // reads the second element of the call with false to decide forced IPv6.
                boolean isForceFlvStream = (boolean) ServiceCenter2.getService(IPlayerModule.class).forceIpV6PullFlvStream(true).first;
                boolean isSupportIpv6 = MultiLineConfig.getInstance().getLiveStreamConfig().isSupportP2p(false, false, true);
                KLog.info(TAG, "switchCDNLine needValidateCdnMediaToken=%b, autoSwitch=%b forceFlvStream:%s supportP2P:%s", mNeedQueryToken, isAutoSwitch, isForceFlvStream, isSupportIpv6);
                // P2P is used only when FLV is not forced and the stream config allows P2P for
                // this line's mode, index, P2P URL and free-line status, with flac off.
                boolean useP2P = !isForceFlvStream && MultiLineConfig.getInstance().getLiveStreamConfig().canUseP2p(playerId,
                        line.getIsP2pMode(), line.getLineIndex(), line.getP2pUrl(), line.isFreeLine(), false);
                KLog.info(TAG, "switchCDNLine useP2p=%b", useP2P);

                // The background flag survives only when the P2P mode stays the same and an
                // in-place switch was requested. Otherwise it is cleared, so notifySwitchFinish
                // will report normally. When it survives and a real switch is needed, listeners
                // are told an automatic switch has started.
                if (lineData.getLiveInfo().isUseP2p() != useP2P || !wantSwitchLineInBackground) { //切换后才通知自动切流结果
                    wantSwitchLineInBackground = false;
                } else {
                    if (mRealNeedSwitch) {
                        notifyAutoStreamSwitchStart(isAutoSwitch);
                    }
                }

                // The token fetch is skipped only for an automatic switch to a non-audio line
                // while mNeedQueryToken is false. Every other case goes through
                // queryCdnTokenAndPlay and SwitchLineCallback.
                if (isAutoSwitch && !mNeedQueryToken && !line.isAudioStream()) {
                    switchCdnLineInternal(line, line.getFlvAntiCode(), bitrate, useP2P, true);
                } else {
                    queryCdnTokenAndPlay(line, bitrate, false, useP2P, isAutoSwitch);
                }

                // Re-armed after every matched switch, so the token shortcut applies to at most
                // one switch after handleFromListSwitch or onLivingInfoArrived clears it.
                mNeedQueryToken = true;
                break;
            }
        }
    }

    /**
     * The lineData parameter is the CDN line and shadows the field; this.lineData is the adapter's
     * MultiLineData. When playing is not allowed, only the bookkeeping after the block runs:
     * finishSwitchLine gets a null URL and H264, and then come the finish notification, the flac
     * update and the report.
     */
    public final void switchCdnLineInternal(CDNLine lineData, String flvAntiCode, int bitrate, boolean useP2P, boolean isAutoSwitch) {
        // Pending bitrate updates are cancelled here and re-armed by scheduleSwitchTimeout once
        // the new stream has been started.
        removeMessageOf(MSG_UPDATE_BITRATE); // 取消所有MSG_UPDATE_BITRATE消息
        KLog.info(TAG, "switchCDNLine useP2p:%s isAllowToPlay=%s isVodPlaying=%s",
                useP2P, MultiLineConfig.getInstance().isAllowToPlay(playerId), ServiceCenter2.getService(IHYPlayerComponent.class).isVodPlaying());

        String playUrl = null;
        boolean isH265 = false;
        boolean isAllowToPlay = MultiLineConfig.getInstance().isAllowToPlay(playerId);

        if (isAllowToPlay) {
            // Runs before setUseP2p on the next line, because stopUpdateP2PToken reads the old P2P
            // flag to decide whether to deactivate P2P for the stream being replaced.
            stopUpdateP2PToken();
            // Must come before getLivePlayerConfig, which reads this.lineData's live-info P2P flag
            // when building the config.
            this.lineData.getLiveInfo().setUseP2p(useP2P);
            LivePlayerConfig config = getLivePlayerConfig(lineData, flvAntiCode, bitrate);

            HYLiveStreamConfig streamConfig = config.getStreamConfig();
            if (this.lineData != null) {
                this.lineData.getLiveInfo().setCdnInfo(config.getCdnInfo());
                this.lineData.getLiveInfo().setIpList(streamConfig.getIpList());
            }

            // Only a non-P2P stream asks the player module whether IPv6 must be forced.
            if (!useP2P) {
                boolean isForceIpv6 = (boolean) ServiceCenter2.getService(IPlayerModule.class).forceIpV6PullFlvStream(false).second;
                streamConfig.setForceIpv6(isForceIpv6);
            }
            KLog.info(TAG, "switchCDNLine, useP2p:%s forceIpV6:%s",
                    useP2P, streamConfig.isForceIpv6());

            isH265 = config.getDecoderConfig().getCodecType() == HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265;
            // Auto bitrate is forced through the live-info controller and the stream config
            // whenever isNeedAutoBitrate agrees. Otherwise the adapter leaves SDK auto mode, which
            // changes what computeAutoBitrate and the rate names report.
            if (isNeedAutoBitrate(isAutoSwitch)) {
                ServiceCenter2.getService(ILiveComponent.class).getLiveInfoController().forceAutoBitrate();
                mIsCurrentAutoBitrate = true;
                KLog.debug(TAG, "switchCDNLine, mIsCurrentAutoBitrate = true");
                config.getStreamConfig().setAutoBitrate(true);
            } else {
                mIsCurrentAutoBitrate = false;
                KLog.debug(TAG, "switchCDNLine, mIsCurrentAutoBitrate = false");
            }

            if (MultiLineConfig.getInstance().isSupportAutoBitrate()) {
                MultiRateDataCache.getInstance().updateJoinAutoLiveRoomLastTime();
            }

            // With an OB config present, the stream is marked as OB and given its grid rows,
            // columns and cell size. Without one, OB is switched off explicitly so a previous
            // setting does not carry over.
            ObConfig config1 = MultiLineConfig.getInstance().getObConfig();
            if (config1 == null) {
                streamConfig.setIsOBStream(false);
            } else {
                streamConfig.setIsOBStream(true);
                streamConfig.setRows(config1.rows);
                streamConfig.setColumns(config1.columns);
                streamConfig.setGridWidth(config1.gridWidth);
                streamConfig.setGridHeight(config1.gridHeight);
            }

            // The pull reason is used once for this start and then reset to the default, so the
            // next switch does not repeat it.
            config.setPullStreamReason(getLiveInfo2().getPullStreamReason());

            //切完流 HYPlayer 的重置拉流原因
            getLiveInfo2().setPullStreamReason(HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM);

            // Playback does not start for player 0 while a VOD plays, but the URL, the timeout and
            // the notifications below still run. The stream message map describes every CDN line,
            // with flac and forced FLV turned off.
            if (playerId != 0 || !(ServiceCenter2.getService(IHYPlayerComponent.class).isVodPlaying())) {
                config.setStreamMessageMap(generateStreamMessage(false, flvAntiCode));
                config.getStreamConfig().setFlac(false);
                config.getStreamConfig().setForceFlv(false);

                ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().
                        startPlay(playerId, config);
            }

            playUrl = config.getPlayUrl();
            if (useP2P) {
                P2PMonitor.getInstance().onUseP2p(playerId);
            }

            // A flac-style seamless switch reports success as soon as the stream is started,
            // without waiting for onPlayBegin.
            if (needFlacSwitch) {
                notifySwitchStreamResult(true);
            }
            scheduleSwitchTimeout(SWITCH_LINE_TIME_OUT);
        }
        // The order is: clear the flag, save and report through finishSwitchLine, notify finish,
        // then start or stop flac for the new line based on the flac setting.
        needFlacSwitch = false;
        finishSwitchLine(playUrl, lineData.getLineIndex(), bitrate, isH265, isAutoSwitch);
        notifySwitchFinish(isAutoSwitch);
        applyFlacSwitch(lineData);

        // Both P2P monitor markers are reset after every CDN switch attempt, whether or not
        // playback started.
        P2PMonitor.getInstance().setSwitchSuccess(playerId, false);
        P2PMonitor.getInstance().setWeakNetSwitch(playerId, false);
        // 上报切线原因
        reportSwitch(isAutoSwitch);
    }

    /**
     * HY lines never use P2P. H265 comes from the saved live info rather than from the line. When
     * the HY line is missing or playing is not allowed, finishSwitchLine still records the target
     * with a null URL.
     */
    public final void switchHYLineInternal(int lineIndex, int bitrate, boolean isAutoSwitch) {
        lineData.getLiveInfo().setUseP2p(false);
        boolean isH265 = isCurrentH265();
        KLog.info(TAG, "switchHYLine isAllowToPlay=%s isVodPlaying=%s lineIndex=%s",
                MultiLineConfig.getInstance().isAllowToPlay(playerId), ServiceCenter2.getService(IHYPlayerComponent.class).isVodPlaying(), lineIndex);
        String playUrl = null;
        if (MultiLineConfig.getInstance().isAllowToPlay(playerId)) {
            if (lineData.getHYLine(lineIndex) != null) {
                stopUpdateP2PToken();
                LivePlayerConfig config = lineData.getHYLine(lineIndex).switchTo(playerId, bitrate, isH265);

                if (MultiLineConfig.getInstance().isDisableLowLatencyModeForLine4()) {
                    config.getStreamConfig().setLoginModel(0);
                } else if (multiLiveInfo.isLowLatencyMode()) {
                    //开启硬解低延迟解码模式
                    config.getDecoderConfig().setEnableDecoderLowDelayMode(true);
                    //设置直播流加速模式
                    config.getStreamConfig().setLoginModel(multiLiveInfo.getLoginModel());
                }
                //HYPlayer 的拉流原因
                config.setPullStreamReason(getLiveInfo2().getPullStreamReason());
                //切完流 HYPlayer 的重置拉流原因
                getLiveInfo2().setPullStreamReason(HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM);

                playUrl = config.getPlayUrl();
                if (playerId != 0 || !(ServiceCenter2.getService(IHYPlayerComponent.class).isVodPlaying())) {
                    ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().
                            startPlay(playerId, config);
                }
            }
        }
        finishSwitchLine(playUrl, lineIndex, bitrate, isH265, isAutoSwitch);
        notifySwitchFinish(isAutoSwitch);
    }



    /**
     * Example: with a saved bitrate of 2000 the result is 2000, but while mIsCurrentAutoBitrate is
     * set it is 1. That is the same value switchToLineWithBitrate treats as auto.
     */
    public final int computeAutoBitrate() {
        KLog.debug(TAG, "adapterAutoBitrate, mIsCurrentAutoBitrate: %b", mIsCurrentAutoBitrate);
        int bitrate = getCurrentBitrate();
        if (mIsCurrentAutoBitrate) {
            bitrate = 1;
        }

        return bitrate;
    }

    /**
     * Saves the final line and bitrate and the play URL, then reports the switch to video quality.
     * A bitrate of 0 is reported as the original bitrate; for example, 0 with an original of 8000
     * reports 8000. The policy tag is HashPolicy_ followed by the hash policy, or 0 when there is
     * no multiLiveInfo.
     */
    public final void finishSwitchLine(String playUrl, int lineIndex, int bitrate, boolean isH265, boolean isAutoSwitch) {
        KLog.debug(TAG, "switchLineFinish");
        saveCurLineInfo(lineIndex, bitrate, isAutoSwitch);
        lineData.getLiveInfo().setPlayUrl(playUrl);
        int originBit = getOriginalBitrate2();
        int hashPolicy = multiLiveInfo == null ? 0 : multiLiveInfo.getHashPolicy();
        StringBuilder builder = new StringBuilder();
        builder.append("HashPolicy_");
        builder.append(hashPolicy);
        ServiceCenter2.getService(IVideoQualityReport.class).onSwitchLine(lineIndex, bitrate == 0 ? originBit : bitrate,
                originBit, lineData.getLiveInfo().isUseP2p(), isH265, builder.toString());
        // Closes the transaction that queryCdnTokenAndPlay opened for this line and bitrate. HY
        // switches close it without a begin.
        SwitchTransaction.getInstance().finish(lineIndex, bitrate);
        // Listeners hear about the switch only when checkRealNeedSwitch found one was needed.
        // Otherwise the force-pull flag is cleared so the next comparison starts fresh.
        if (mRealNeedSwitch) {
            notifySwitchStream();
        } else {
            ServiceCenter2.getService(ILiveInfoModule.class).setForcePullStream(false);
        }
    }


    /**
     * Starts the flac stream of a CDN line with free-line flags computed for flac. The stream
     * message map and stream config are marked as flac. It uses the same player-0 VOD guard and
     * one-time pull reason as switchCdnLineInternal.
     */
    public final void switchFlac(CDNLine lineData, String flvAntiCode, int bitrate) {
        KLog.info(TAG, "switchFlac isAllowToPlay=%s isVodPlaying=%s",
                MultiLineConfig.getInstance().isAllowToPlay(playerId), ServiceCenter2.getService(IHYPlayerComponent.class).isVodPlaying());
        if (MultiLineConfig.getInstance().isAllowToPlay(playerId)) {
            Map<String, String> freeLineConfig = getFreeLineConfigs(lineData.getLineIndex(), true);
            LivePlayerConfig config = lineData.switchFlac(playerId, bitrate, flvAntiCode, freeLineConfig);
            //HYPlayer 的拉流原因
            config.setPullStreamReason(getLiveInfo2().getPullStreamReason());
            //切完流 HYPlayer 的重置拉流原因
            getLiveInfo2().setPullStreamReason(HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM);
            if (playerId != 0 || !(ServiceCenter2.getService(IHYPlayerComponent.class).isVodPlaying())) {
                config.setStreamMessageMap(generateStreamMessage(true, flvAntiCode));
                config.getStreamConfig().setFlac(true);
                config.getStreamConfig().setForceFlv(false);

                ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().
                        startPlay(playerId, config);
            }
        }
    }

    @NotNull
    private LivePlayerConfig getLivePlayerConfig(CDNLine lineData, String flvAntiCode, int bitrate) {
        Map<String, String> freeLineConfig = getFreeLineConfigs(lineData.getLineIndex(), false);
        LivePlayerConfig config = lineData.switchTo(playerId, bitrate, flvAntiCode, this.lineData.getLiveInfo().isUseP2p(), freeLineConfig);

        // 禁用低延迟模式
        config.getStreamConfig().setLoginModel(0);
        config.getDecoderConfig().setEnableDecoderLowDelayMode(false);

        config.setSeamlessSwitch(wantSwitchLineInBackground || needFlacSwitch);
        return config;
    }

    private Map<String, String> getFreeLineConfigs(int lineIndex, boolean isFlac) {
        List<ABSLine> freeLines = getFreeLines();
        Map<String, String> freeLineConfig = new HashMap<>();
        if (!FP.empty(freeLines)) {
            for (int i = 0; i < freeLines.size(); i++) {
                ABSLine curLine = ListUtils.get(freeLines, i, null);
                boolean isSupportForTF = MultiLineConfig.getInstance().getLiveStreamConfig().
                        canUseP2p(playerId, curLine.getIsP2pMode(), curLine.getLineIndex(), curLine.getLineData().getP2pUrl(), lineData.isFreeLine(lineIndex), isFlac);
                if (lineIndex != curLine.getLineIndex() && isSupportForTF) {
                    String configKey = null;
                    if (curLine.getLineData().getCdnType().equals(LineConstants.CDN_WS)) {
                        configKey = "multi_cdn_ws";
                    } else if (curLine.getLineData().getCdnType().equals(LineConstants.CDN_AL)) {
                        configKey = "multi_cdn_al";
                    } else if (curLine.getLineData().getCdnType().equals(LineConstants.CDN_TX)) {
                        configKey = "multi_cdn_tx";
                    }
                    if (configKey != null) {
                        MapUtils.put(freeLineConfig, configKey, "1");
                    }
                }
            }
        }
        return freeLineConfig;
    }

    public LiveInfo getLiveInfo2() {
        return lineData.getLiveInfo();
    }

    public final int getOriginalBitrate2() {
        return MultiLineConfig.getInstance().getOriginalBitrate(playerId);
    }

    /**
     * Returns null when there are no CDN lines or no original stream info. Otherwise it maps each
     * CDN line index to its message, with the room-wide bitrate values from multiLiveInfo.
     * Auto-bitrate support is sent as 1 or 0.
     */
    private Map<Integer, HYLivePlayer.HyStreamMessage> generateStreamMessage(boolean isFlac, String flvAntiCode) {
        if (lineData == null || ListUtils.empty(lineData.getCdnLines()) || multiLiveInfo == null || multiLiveInfo.getOriginalStreamInfo() == null) {
            KLog.info(TAG, "generateStreamMessage origin data == null");
            return null;
        }

        Map<Integer, HYLivePlayer.HyStreamMessage> result = new HashMap<>();
        for (int i = 0; i < lineData.getCdnLines().size(); i++) {
            CDNLine line = ListUtils.get(lineData.getCdnLines(), i, null);
            HYLivePlayer.HyStreamMessage message = generateStreamMessageForLine(line, isFlac, flvAntiCode,
                    multiLiveInfo.getOriginalStreamInfo().getBitrate(),
                    multiLiveInfo.isSupportAutoBitrate() ? 1 : 0,
                    multiLiveInfo.getDefaultBitrate(),
                    multiLiveInfo.getHashPolicy(),
                    multiLiveInfo.getMobileWifiDefaultBitrate(),
                    multiLiveInfo.getCdnPolicyLevel());

            MapUtils.put(result, line.getLineIndex(), message);
        }
        return result;
    }

    public final HYLivePlayer.HyStreamMessage generateStreamMessageForLine(CDNLine line, boolean isFlac, String flvAntiCode, int originBitRate, int enableAutoBitRate, int defaultBitRate, int hashPolicy, int mobileWifiDefaultBitRate, int policyLevel) {
        // A line with no bitrates or a presenter uid of 0 yields null instead of a message.
        if (line == null || ListUtils.empty(line.getBitrateInfoList()) || line.getLineData().getPresenterUid() == 0) {
            KLog.info(TAG, "generateStreamMessage  data == null");
            return null;
        }

        HYLivePlayer.HyStreamMessage message = new HYLivePlayer.HyStreamMessage();
        message.cdnType = line.getLineData().getCdnType();
        message.isMaster = line.getLineData().getStreamInfo().isMaster();
        message.streamName = line.getStreamNameByFlac(isFlac);
        message.flvUrl = line.getCdnUrl(false);
        message.flvUrlSuffix = line.getLineData().getStreamInfo().getFlvUrlSuffix();
        message.flvAntiCode = flvAntiCode;
        message.lineIndex = line.getLineIndex();
        message.isMultiStream = line.getLineData().getStreamInfo().isMultiStream();
        message.isP2pSupport = line.getLineData().getStreamInfo().isP2pSupport();
        message.p2pUrl = line.getCdnUrl(true);
        message.p2pUrlSuffix = line.getLineData().getStreamInfo().getP2pUrlSuffix();
        // The same anti code serves both FLV and P2P, and all HLS fields are set to empty strings.
        message.p2pAntiCode = flvAntiCode;
        message.freeFlag = line.getLineData().getFreeFlag();
        message.isHEVCSupport = line.getLineData().getStreamInfo().isHEVCSupport();
        message.priorityRate = line.getMobilePriorityRate();
        message.channelId = line.getSid();
        message.subChannelId = line.getSubSid();
        message.presenterUid = line.getLineData().getPresenterUid();
        message.originBitRate = originBitRate;
        message.enableAutoBitRate = enableAutoBitRate;
        message.defaultBitRate = defaultBitRate;
        message.hashPolicy = hashPolicy;
        message.mobileWifiDefaultBitRate = mobileWifiDefaultBitRate;
        message.cdnPolicyLevel = policyLevel;
        message.flvIpList = line.getIpList(playerId, isFlac, false);
        message.p2pIpList = line.getIpList(playerId, isFlac, true);
        message.mpExtArgs = line.getLineData().getStreamInfo().getMpExtArgs();
        message.hlsAntiCode = "";
        message.hlsUrlSuffix = "";
        message.hlsUrl = "";

        List<HYLivePlayer.HyStreamBitRateMessage> bitRateMessages = new ArrayList<>();

        // Auto-bitrate entries are left out, so the player receives only concrete bitrates with
        // their codec, compatibility flag, HEVC bitrate and display name.
        for (int i = 0; i < line.getBitrateInfoList().size(); i++) {
            MultiBitrateInfo bitrateInfo = ListUtils.get(line.getBitrateInfoList(), i, null);
            if (bitrateInfo != null && !bitrateInfo.isAutoBitrate()) {
                HYLivePlayer.HyStreamBitRateMessage bitRateMessage = new HYLivePlayer.HyStreamBitRateMessage();
                bitRateMessage.bitRate = bitrateInfo.getBitrate();
                bitRateMessage.codecType = bitrateInfo.getCodecType();
                bitRateMessage.compatibleFlag = bitrateInfo.getCompatibleFlag();
                bitRateMessage.HEVCBitRate = bitrateInfo.getHEVCBitRate();
                bitRateMessage.displayName = bitrateInfo.getDisplayName();
                ListUtils.add(bitRateMessages, bitRateMessage);
            }
        }
        message.bitRateMessages = bitRateMessages;
        return message;
    }

    public final boolean isCurrentIndexInList() {
        return lineData.isCurrentIndexInList();
    }

    public boolean isSeamlessLive() {
        if (multiLiveInfo == null) {
            return false;
        }
        return multiLiveInfo.isSeamlessLive();
    }


    public String getStreamName() {
        ABSLine line = getLine(getCurrentLineIndex());
        return line != null ? line.getStreamName() : "";
    }


    /**
     * Mode 0 switches to the first non-HY line. Mode 1 answers 0 when the room has no HY line, and
     * answers success at once when already on one. Otherwise it sets login model 3 with low
     * latency, then switches to line index 4 with bitrate 0. Success is reported after posting,
     * before the switch runs. Other modes get no callback.
     */
    public void setLatencyMode(final int latencyMode, final IMultiLineLatencyModeListener multiLineLatencyModeListener) {
        if (multiLineLatencyModeListener == null) {
            ArkUtils.crashIfDebug(TAG, new RuntimeException("multiLineLatencyModeListener can not be null!"));
            return;
        }
        if(latencyMode == 0) {
            switchToDefaultLine();
        } else if (latencyMode == 1) {
            if (!hasHYLineInList()) {
                multiLineLatencyModeListener.onChangeLatencyMode(0, "The Living Room not support Latency mode ");
            } else {
                if(ServiceCenter2.getService(ILiveComponent.class).getLiveInfoController().isHYLine(getCurrentLineIndex())) {
                    multiLineLatencyModeListener.onChangeLatencyMode(1, "success");
                    return;
                }
                if (multiLiveInfo != null) {
                    multiLiveInfo.setLoginModel(3);
                    multiLiveInfo.setLowLatencyMode(true);
                }
                switchToLineWithBitrate(4, 0, false);
                multiLineLatencyModeListener.onChangeLatencyMode(1, "success");
            }
        }
    }

    /**
     * The listener is added on the caller's thread, without duplicates. Its first snapshot of the
     * current groups is delivered later on the handler thread.
     */
    public void addSwitchListener(final IMultiStreamSwitchListener listener) {
        if (!ListUtils.contains(switchListeners, listener)) {
            ListUtils.add(switchListeners, listener);
        }
        post(new Runnable() {
            @Override
            public void run() {
                KLog.info(TAG, "addMultiStreamSwitchListener listener:%s multiLineAdapter:%s", listener, this);
                notifyListenerCurrentState(listener);
            }
        });
    }

    /**
     * The group id is 0 when no pack is current. The listener receives the live
     * multiStreamInfoPacks list, not a copy.
     */
    public final void notifyListenerCurrentState(IMultiStreamSwitchListener listener) {
        long groupId = 0;
        if (currentPack != null) {
            groupId = currentPack.getKey();
        }

        listener.onMultiStreamUpdated(playerId, groupId, multiStreamInfoPacks);
    }

    /**
     * Removal is posted, so callbacks already queued before it can still reach the listener.
     */
    public void removeSwitchListener(final IMultiStreamSwitchListener listener) {
        post(new Runnable() {

            @Override
            public void run() {
                KLog.info(TAG, "releaseMultiStreamSwitchListener  listener:%s multiLineAdapter:%s", listener, this);
                ListUtils.remove(switchListeners, listener);
            }
        });
    }

    public void notifySwitchStream() {
        int lineIndex = getCurrentLineIndex();
        int bitrate = computeAutoBitrate();
        for (IMultiStreamSwitchListener listener : switchListeners) {
            listener.onSwitchStream(playerId, lineIndex, bitrate);
        }
    }

    /**
     * Looks up the pack by key on the handler thread. A virtual-room pack sets virtualRoomBlocked;
     * any other pack clears it and records its tag as the stream tag. An unknown key falls back to
     * the first known pack only while no pack is current. With nothing found, only a log line is
     * written.
     */
    public void switchMultiLiveInfo(final long groupId) {
        post(new Runnable() {
            @Override
            public void run() {
                StreamInfoPack pack = null;
                for (StreamInfoPack tmpPack : streamInfoPacks) {
                    if (tmpPack.getKey() == groupId) {
                        pack = tmpPack;
                        break;
                    }
                }

                if (pack != null) {
                    if (pack.isVirtualRoomStream()) {
                        virtualRoomBlocked = true;
                    } else {
                        virtualRoomBlocked = false;
                        MultiLineConfig.getInstance().setStreamTag(pack.getTag());
                    }

                } else if (currentPack == null && !ListUtils.empty(streamInfoPacks)) {
                    pack = ListUtils.get(streamInfoPacks, 0, null);
                }

                if (pack != null) {
                    KLog.info(TAG, "switchMultiLiveInfo groupId=%s, finallyGroupId=%s", groupId, pack.getKey());
                    dealMultiLineInfo(pack);
                } else {
                    KLog.info(TAG, "switchMultiLiveInfo fail, groupId=%s", groupId);
                }
            }
        });
    }

    /**
     * Swaps the two adapters' listener lists. Example: this holds A and other holds B; afterwards
     * this holds B and other holds A. A null other changes nothing.
     */
    public void copyListenersFrom(MultiLineAdapter other) {
        if (other == null) return;
        ArrayList<IMultiStreamSwitchListener> temp = new ArrayList<>(switchListeners);
        ListUtils.clear(this.switchListeners);
        ListUtils.addAll(this.switchListeners, other.switchListeners, false);

        ListUtils.clear(other.switchListeners);
        ListUtils.addAll(other.switchListeners, temp, false);
    }

    /**
     * Clears the background flag before notifying. The rate name comes from live info, or is the
     * auto label while the SDK is in auto bitrate.
     */
    public void notifySwitchStreamResult(boolean isSuccess) {
        wantSwitchLineInBackground = false;
        String coderateName = lineData.getLiveInfo().getCoderateName();
        KLog.debug(TAG, "notifySwitchStreamResult, mIsCurrentAutoBitrate: %b", mIsCurrentAutoBitrate);
        if (mIsCurrentAutoBitrate) {
            coderateName = "自动";
        }
        for (IMultiStreamSwitchListener listener : switchListeners) {
            listener.onSwitchStreamResult(isSuccess, coderateName);
        }
    }

    /**
     * Only reports the P2P-to-FLV fallback to video quality, with a bitrate of 0 mapped to the
     * original bitrate. It does not switch lines. onPlayParamCallback passes -1 as the target
     * line.
     */
    public void switchP2pToFlv(final int lineIndex) {
        if (playerId == 0L
                && (ServiceCenter2.getService(IHYPlayerComponent.class).isVodPlaying())) {
            KLog.info(TAG, "main player vod playing  , ignore switchP2PtoFlv!");
            return;
        }

        post(() -> {
            KLog.info(TAG, "switchP2pToFlv mLiveBegin = " + mLiveBegin);
            if (mLiveBegin) {
                int curLineIndex = getCurrentLineIndex();
                int bitrate = getCurrentBitrate();

                //P2P切Flv埋点上报
                ServiceCenter2.getService(IVideoQualityReport.class).
                        onSwitchP2pToFlvNotify(curLineIndex, bitrate == 0 ? getOriginalBitrate2() : bitrate, lineIndex);
            }
        });
    }

    public boolean isCurrentH265() {
        return lineData.getLiveInfo().isH265();
    }

    /**
     * The H265 check runs on the handler thread just before switching, so a request that arrives
     * after the stream has already left H265 does nothing.
     */
    public void switchFromH265ToH264(final boolean hevcFailed) {
        post(new Runnable() {
            @Override
            public void run() {
                if (isCurrentH265()) {
                    switchFromH265ToH264Internal(hevcFailed);
                }
            }
        });
    }

    /**
     * Records HEVC failure and rebuilds the line data so listeners see the new lists. It then
     * searches for the entry matching the current bitrate, comparing its HEVC bitrate when that is
     * 0 or more. A non-H265 match switches to its plain bitrate. An H265 match followed by a
     * non-H265 entry switches to that entry's HEVC bitrate. Otherwise the search goes on, and the
     * last resort is the controller's default bitrate.
     */
    public final void switchFromH265ToH264Internal(boolean hevcFailed) {
        List<ABSLine> lines = lineData.getLines();
        if (FP.empty(lines)) {
            return;
        }
        int lineIndex = lineData.getLiveInfo().getLineIndex();
        ABSLine line = null;
        for (ABSLine tmpLine : lines) {
            if (tmpLine.getLineIndex() == lineIndex) {
                line = tmpLine;
                break;
            }
        }
        if (line == null) {
            return;
        }
        List<MultiBitrateInfo> bitrateInfoList = line.getLineData().getBitrateInfoList();
        if (FP.empty(bitrateInfoList)) {
            return;
        }
        KLog.info(TAG, "switchFromH265ToH264 setHevcFailed=%b", hevcFailed);
        MultiLineConfig.getInstance().setHevcFailed(hevcFailed);
        lineData.setMultiLineInfo(multiLiveInfo, false);
        notifyCurrentStreamChanged();
        for (int i = 0; i < bitrateInfoList.size(); i++) {
            MultiBitrateInfo info = ListUtils.get(bitrateInfoList, i, null);
            int infoBitrate = info.getHEVCBitRate() >= 0 ? info.getHEVCBitRate() : info.getBitrate();
            if (infoBitrate == lineData.getLiveInfo().getBitrate()) {
                KLog.info(TAG, "switchFromH265ToH264 hevcBitrate=%d, bitrate=%d", info.getHEVCBitRate(), info.getBitrate());
                if (!info.isH265()) {
                    switchLine(lineIndex, info.getBitrate(), true);
                    return;
                }
                int nextIndex = i + 1;
                if (nextIndex < bitrateInfoList.size() && !ListUtils.get(bitrateInfoList, nextIndex, null).isH265()) {
                    int resultBitrate = lineSwitchController.findHevcBitrate(line.getLineData().isSupportH265(), ListUtils.get(bitrateInfoList, nextIndex, null));
                    KLog.info(TAG, "switchFromH265ToH264 resultBitrate=%d", resultBitrate);
                    switchLine(lineIndex, resultBitrate, true);
                    return;
                }
            }
        }
        switchLine(lineIndex, lineSwitchController.getDefaultBitrate(lineIndex), true);
    }

    /**
     * Both steps are posted so they run after work already queued on the handler thread.
     */
    public void stopUpdateTasks() {
        post(new Runnable() {
            @Override
            public void run() {
                removeMessageOf(MSG_UPDATE_BITRATE);
                stopUpdateP2PToken();
            }
        });
    }

    /**
     * Sends the line, the new rate name (or the auto label), the previous name (or null), whether
     * the switch was system or user, and the presenter uid. The ref path uses its first label when
     * a previous name exists and differs from the new one, and the second label otherwise.
     */
    public final void reportSwitch(boolean isAutoSwitch) {
        String coderate = lineData.getLiveInfo().getCoderateName();
        if (mIsCurrentAutoBitrate) {
            coderate = "自动";
        }

        KLog.info(TAG, "reportSwitch");
        Map<String, String> map = new HashMap<String, String>(5);
        MapUtils.put(map, "line", String.valueOf(lineData.getLiveInfo().getLineIndex()));
        MapUtils.put(map, "coderate", coderate);
        MapUtils.put(map, "fromcoderate", TextUtils.isEmpty(mCoderateName) ? "null" : mCoderateName);
        MapUtils.put(map, "switch", isAutoSwitch ? "system" : "user");
        MapUtils.put(map, "uid", String.valueOf(multiLiveInfo.getPresenterUid()));

        boolean isSwitchCoderate = !TextUtils.isEmpty(mCoderateName) && !mCoderateName.equals(coderate);
        String landscape = OrientationUtils.isLandscape() ? "横屏模块" : "";
        RefInfo refInfo = RefManagerEx.getInstance().getUnBindViewRef(landscape, "清晰度按钮", isSwitchCoderate ? "画质" : "线路");
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("Click/Media/Switch/StreamLine/CodeRate", refInfo, map);
    }

    public boolean isSwitchGod() {
        if (currentPack != null)
            return currentPack.isSwitchGod();
        else
            return false;
    }

    /**
     * Returns false when the bitrate is already current or there is no lineData. Otherwise it
     * posts the switch and returns true before any result. The line index is read only when the
     * posted task runs.
     */
    public boolean switchLineByBitrate(final int bitrate) {
        if (bitrate == getCurrentBitrate()) {
            return false;
        }
        if (lineData == null) {
            return false;
        }
        post(() -> switchLineTo(bitrate, getCurrentLineIndex(), false));
        return true;
    }

    /**
     * Returns false for the current line, a missing lineData or an unknown index. The bitrate used
     * is the one current when the posted task runs, and true means only that the switch was
     * queued.
     */
    public boolean switchLineByIndex(final int lineIndex) {
        if (lineIndex == getCurrentLineIndex()) {
            return false;
        }
        if (lineData == null) {
            return false;
        }
        if (lineData.getLine(lineIndex) == null) {
            return false;
        }
        post(() -> switchLineTo(getCurrentBitrate(), lineIndex, false));
        return true;
    }

    public boolean hasValidLine() {
        return lineData.hasValidLine();
    }

    /**
     * Keeps lineData and lineSwitchController in step with this adapter's id; each of them is
     * skipped when it has not been created yet.
     */
    public void setPlayerId(long playerId) {
        this.playerId = playerId;
        if (lineData != null) {
            lineData.resetPlayerId(playerId);
        }

        if (lineSwitchController != null) {
            lineSwitchController.setPlayerId(playerId);
        }
    }

    public boolean isSupportH265(int lineIndex) {
        boolean isSupport = false;
        if (lineData != null) {
            isSupport = lineData.isSupportH265(lineIndex);
        }
        return isSupport;
    }

    public boolean isExistH265() {
        return lineData.isExistH265();
    }

    public int getLatencyMode(IMultiLineLatencyModeListener multiLineLatencyModeListener) {
        // Being on an HY line counts as latency mode 1 and any other line as 0. The listener, when
        // given, receives the same value that is returned.
        int latencyMode = (ServiceCenter2.getService(ILiveComponent.class).getLiveInfoController().isHYLine(getCurrentLineIndex())) ? 1 : 0;
        if (multiLineLatencyModeListener == null) {
            return latencyMode;
        } else {
            multiLineLatencyModeListener.onAcquireLatencyMode(latencyMode);
            return latencyMode;
        }
    }

    /**
     * Captures the saved line and bitrate first, then merges the pack, makes it current and
     * refreshes settings without switching. setBeginLiveNotice rebuilds lineData from the new
     * info, so the saved selection is written back afterwards before listeners are told.
     */
    public void onStreamInfoPackChanged(final StreamInfoPack pack) {
        post(() -> {
            int curLine = getCurrentLineIndex();
            int bitrate = getCurrentBitrate();

            updatePackList(pack);

            if (shouldClearListOnPack(pack)) {
                ListUtils.clear(multiStreamInfoPacks);
            }
            multiLiveInfo = pack.getMultiLiveInfo();
            currentPack = pack;

            updateStreamSetting(false);
            setBeginLiveNotice();

            saveCurLineInfo(curLine, bitrate, false);
            notifyCurrentStreamChanged();
        });
    }

    /**
     * True for a pack that does not append or that came from the list. It is also true when the
     * current pack came from the list and the new pack has a different key. A null pack gives
     * false.
     */
    public final boolean shouldClearListOnPack(StreamInfoPack pack) {
        if (pack != null && (!pack.isAppend() || pack.isFromList())) {
            return true;
        } else if (pack != null && currentPack != null && currentPack.isFromList() && currentPack.getKey() != pack.getKey()) {
            return true;
        }

        return false;
    }

    /**
     * A clearing pack empties the list unless it is a switch-god pack; otherwise only an entry
     * with the same key is removed. The pack is appended only when it has valid stream info.
     * Example: keys k1 and k2 plus a valid appending pack k2 leave k1 followed by the new k2.
     */
    public final void updatePackList(StreamInfoPack pack) {
        if (pack != null) {
            if (shouldClearListOnPack(pack) && !pack.isSwitchGod()) {
                ListUtils.clear(streamInfoPacks);
            } else {
                StreamInfoPack removedPack = null;
                for (StreamInfoPack tmpPack : streamInfoPacks) {
                    if (tmpPack.getKey() == pack.getKey()) {
                        removedPack = tmpPack;
                        break;
                    }
                }

                if (removedPack != null) {
                    ListUtils.remove(streamInfoPacks, removedPack);
                }
            }

            if (pack.hasValidStreamInfo()) {
                ListUtils.add(streamInfoPacks, pack);
            }
        }
    }

    /**
     * With a free SIM card this behaves like switchToFreeLine. Otherwise, when there is a valid
     * line, it lets the controller choose a line for the current CDN policy level. The result
     * tells whether anything was attempted.
     */
    public boolean switchToFlowPackageFreeLine() {
        if (ServiceCenter2.getService(IFreeFlowModule.class).isFreeSimCard()) {
            KLog.info(TAG, "switchToFlowPackageFreeLine isFreeSimCard");
            //免流卡，切换到免流卡流的免流线路
            return switchToFreeLine();
        } else {
            boolean hasValidLine = hasValidLine();
            KLog.info(TAG, "switchToFlowPackageFreeLine hasValidLine=%b", hasValidLine);
            if (hasValidLine) {
                int cdnPolicyType = MultiLineConfig.getInstance().getCdnPolicyLevel(playerId);
                KLog.info(TAG, "switchToFlowPackageFreeLine autoSwitchByStrategy cdnPolicyType=%d", cdnPolicyType);
                lineSwitchController.autoSwitchByStrategy(cdnPolicyType);
            }
            return hasValidLine;
        }
    }

    public boolean isCurrentFreeLine() {
        return lineData.isCurrentFreeLine(ServiceCenter2.getService(IFreeFlowModule.class).getFreeSimCardProvider());
    }

    /**
     * Uses the first free line with the controller's default bitrate as an automatic switch. It
     * returns true once the switch is posted and false when no free line exists.
     */
    public boolean switchToFreeLine() {
        List<ABSLine> freeLines = getFreeLines();
        if (FP.empty(freeLines)) {
            return false;
        }

        final ABSLine freeLine = ListUtils.get(freeLines, 0, null);
        post(new Runnable() {
            @Override
            public void run() {
                int freeLineBitrate = lineSwitchController.getDefaultBitrate(freeLine.getLineIndex());
                KLog.info(TAG, "switchToFreeLine lineIndex=%d, bitrate=%d", freeLine.getLineIndex(), freeLineBitrate);
                switchLine(freeLine.getLineIndex(), freeLineBitrate, true);
            }
        });

        return true;
    }

    public void setPausePlay(final boolean isPause) {
        post(new Runnable() {
            @Override
            public void run() {
                MultiLineConfig.getInstance().setPausePlay(playerId, isPause);
            }
        });
    }

    /**
     * Checked in order: auto bitrate supported, then the current line (not the target) offers
     * bitrate 1. After that any one of these is enough: a forced auto switch still within its
     * count, a saved auto choice, staying automatic while already auto, or default-auto with no
     * saved bitrate on Wi-Fi.
     */
    public final boolean isNeedAutoBitrate(boolean isAutoSwitch) {

        if (!MultiLineConfig.getInstance().isSupportAutoBitrate()) {
            return false;
        }

        ABSLine lineData = this.lineData.getLine(getCurrentLineIndex());
        if (lineData != null) {
            if (lineData.getLineData() != null && lineData.hasBitrate(1)) {
                //  强制自动码率
                if (ServiceCenter2.getService(ILiveComponent.class).getLiveInfoController().isNeedForceAutoBitrate() && isAutoSwitch && isForceAutoBitrate()) {
                    return true;
                }
                // 本地对码率修改过,是自动码率
                if (MultiRateDataCache.getInstance().getSaveAutoBitrate() == 1) {
                    return true;
                }
                if (mIsCurrentAutoBitrate && isAutoSwitch) {
                    return true;
                }
                boolean isDefaultAutoBitrate = MultiLineConfig.getInstance().isSeamlessPatternDefaultAuto();
                // True when no bitrate has been saved, that is when the stored value equals
                // INVALID_BITRATE.
                boolean hasSavedBitrate = MultiRateDataCache.getInstance().getSaveBitrate(playerId) == LineConstants.INVALID_BITRATE;
                if (isDefaultAutoBitrate && hasSavedBitrate && NetworkUtils.isWifiActive()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Allows forcing auto only while the manual switch count is below the SDK count, or below the
     * config limit when the SDK count is 0 or less. Times are in seconds. Example: SDK count 0,
     * limit 3 and two manual switches give true. Once the effective time has passed since the last
     * auto-room join, the count is cleared first, so the result is true.
     */
    public final boolean isForceAutoBitrate() {
        int sdkForceAutoCnt = MultiRateDataCache.getInstance().getSDKForceAutoCnt();
        int param_auto_bitrate_limit = MultiRateDataCache.getInstance().getForceAutoBitrateLimit();
        long time = MultiRateDataCache.getInstance().getJoinAutoLiveRoomLastTime() / 1000;
        long currentTime = System.currentTimeMillis() / 1000;
        long diffTime = time > 0 ? (currentTime - time) : 0;
        long sdkForceAutoEffectiveTime = MultiRateDataCache.getInstance().getSDKForceAutoEffectiveTime();
        int switchCount = MultiRateDataCache.getInstance().getManualSwitchCount();
        KLog.info(TAG, "isForceAutoBitrate sdkForceAutoCnt = %d, forceAutoCnt = %d, lastJoinRoomTime = %d" +
                        " ,currentTime = %d ,diffTime = %d ,sdkForceTime = %d, switchCount = %d",
                sdkForceAutoCnt, param_auto_bitrate_limit, time, currentTime, diffTime, sdkForceAutoEffectiveTime, switchCount);
        if (sdkForceAutoEffectiveTime > 0 && time > 0 && diffTime >= sdkForceAutoEffectiveTime) {
            MultiRateDataCache.getInstance().clearManualSwitchCount();
            switchCount = 0;
        }
        return switchCount < (sdkForceAutoCnt > 0 ? sdkForceAutoCnt : param_auto_bitrate_limit);
    }

    public void notifyVideoDecodeSlow(final int decodeType) {
        post(new Runnable() {
            @Override
            public void run() {
                for (IMultiStreamSwitchListener listener : switchListeners) {
                    listener.onVideoDecodeSlow(decodeType);
                }
            }
        });
    }

    /**
     * Of all the parameters, only the reason is read. A P2P-to-FLV restart is reported through
     * switchP2pToFlv with -1 as the target line.
     */
    public void onPlayParamCallback(int retryTimes, int maxTimes,
                                    String message, int streamType, int reason, boolean remainAutoBitrateState,
                                    String activeStreamName) {
        if (reason == HYConstant.ON_PLAY_PARAM_REASON.RESTART_STREAM_P2PTOFLV.getType()) {
            switchP2pToFlv(-1);
        }
    }

    /**
     * Runs only while the live has begun. Statuses 1000 to 1002 are handled for any line: 1001 and
     * 1002 stop flac and notify listeners. Other statuses count only for the current line. A
     * strategy result of 1 marks a main-line switch for adjustLineRate when the status is 401 to
     * 405 or a retry status. Any other non-zero result forces the next switch.
     */
    public void onFlvHttpStatusChanged(final int publishId, final int lineIndex, final int status) {
        post(new Runnable() {
            @Override
            public void run() {
                KLog.info(TAG, "onFlvHttpStatusChanged liveBegin=%b, publishId=%d, curIndex=%d, lineIndex=%d, status=%d",
                        mLiveBegin, publishId, getCurrentLineIndex(), lineIndex, status);
                if (!mLiveBegin) {
                    return;
                }
                if (status >= 1000 && status <= 1002) {
                    if (status >= 1001) {
                        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().stopFlac(playerId);
                        MultiLineConfig.getInstance().switchFlac(false);
                        for (IMultiStreamSwitchListener listener : switchListeners) {
                            listener.onSwitchFlac(playerId, false);
                        }
                    }
                    return;
                }
                if (lineIndex != getCurrentLineIndex()) {
                    return;
                }
                if (status == 0 || status == 10 || status == 1100) {
                    removeMessageOf(MSG_CHECK_NET_WORK);
                }
                int result = SwitchStrategy.getInstance().handleFlvHttpStatus(playerId, lineIndex, status);
                if (result == 1) {
                    boolean isRetryStatus = status == 0 || status == 1 || status == 1100 || status == 1101;
                    // Because && binds tighter than ||, this reads as (401 to 405) or a retry
                    // status.
                    if (status >= 401 && status <= 405 || isRetryStatus) {
                        getLiveInfo2().setNeedSwitchMainLine(true);
                    }
                } else if (result != 0) {
                    mRealNeedForceSwitch = true;
                    if (result == 3) {
                        KLog.info(TAG, "retry fail");
                    }
                }
            }
        });
    }

    /**
     * First playback of a background switch reports success. For a P2P stream it starts the token
     * refresh loop; the timeout is multiplied by 1000, so a timeout of 60 schedules the first
     * refresh after 60000 ms.
     */
    public void onPlayBegin() {
        if (wantSwitchLineInBackground) {
            wantSwitchLineInBackground = false;
            notifySwitchStreamResult(true);
        }
        if (!lineData.getLiveInfo().isUseP2p()) {
            return;
        }
        P2PMonitor.getInstance().onP2pPlayBegin(playerId);
        sendDelayedMessage(MSG_QUERY_TOKEN, CdnTokenManager.acquireTokenTimeOut() * 1000);
    }

    /**
     * Runs on the handler thread. A coderate equal to the original bitrate is stored as 0, so with
     * an original of 8000 a result of 8000 is saved as 0. Success saves the H265 flag and finishes
     * as an automatic switch, and notifies the result unless this is flac. Failure is notified
     * only for non-flac results when notifyFailure is set.
     */
    public void handleSwitchStreamResult(final LivePlayerConfig config, final boolean success,
                                         final boolean notifyFailure, final boolean isFlac) {
        post(new Runnable() {
            @Override
            public void run() {
                wantSwitchLineInBackground = false;
                if (config.getStreamConfig().getCoderate() == getOriginalBitrate2()) {
                    config.getStreamConfig().setCoderate(0);
                }
                if (success) {
                    if (lineData != null) {
                        lineData.getLiveInfo().setH265(config.isH265());
                    }
                    finishSwitchLine(config.getPlayUrl(), config.getStreamConfig().getLineId(),
                            config.getStreamConfig().getCoderate(), config.isH265(), true);
                    if (!isFlac) {
                        notifySwitchStreamResult(true);
                    }
                } else if (!isFlac && notifyFailure) {
                    notifySwitchStreamResult(false);
                }
            }
        });
    }

    /**
     * Updates the group with the same id in place, or appends a new group only when the id is
     * positive and the name is not empty. Every listener then receives the whole list with the
     * current pack's key, which is 0 when there is none.
     */
    private void notifyMultiStreamChanged(long groupId, String groupName, List<ABSLine> lineInfoList, List<ABSLine> hideLineList, int streamInfoTag, boolean isUIInfoPack, boolean multiLineInfoUIVirtuallyStream) {
        int currentLineIndex = getCurrentLineIndex();
        int bitrate = computeAutoBitrate();
        boolean flacSupport = MultiLineConfig.getInstance().isFlacSupport();
        StreamInfoGroup multiStreamInfoUIPack;
        boolean foundMultiStreamInfoUIPack = false;
        int size = multiStreamInfoPacks != null ? multiStreamInfoPacks.size() : 0;
        for (int index = 0; index < size; index++) {
            multiStreamInfoUIPack = ListUtils.get(multiStreamInfoPacks, index, null);
            if (multiStreamInfoUIPack != null && multiStreamInfoUIPack.getGroupId() == groupId) {
                KLog.info(TAG, "notifyMultiStreamChanged pack update groupId:%s", groupId);
                foundMultiStreamInfoUIPack = true;
                multiStreamInfoUIPack.update(lineInfoList, currentLineIndex, bitrate, flacSupport);
                break;
            }
        }
        if (foundMultiStreamInfoUIPack == false && groupId > 0 && !FP.empty(groupName)) {
            multiStreamInfoUIPack = new StreamInfoGroup(groupId, groupName, lineInfoList, currentLineIndex, bitrate, flacSupport, isUIInfoPack);
            multiStreamInfoUIPack.setHideLines(hideLineList);
            multiStreamInfoUIPack.setStreamInfoTag(streamInfoTag);
            multiStreamInfoUIPack.setVirtualRoomStream(multiLineInfoUIVirtuallyStream);
            ListUtils.add(multiStreamInfoPacks, multiStreamInfoUIPack);
        }
        long currentMultiLineInfoUIPackKey = currentPack != null ? currentPack.getKey() : 0;
        long multiStreamInfoUIPacksSize = multiStreamInfoPacks != null ? multiStreamInfoPacks.size() : 0;
        KLog.info(TAG, "notifyMultiStreamChanged groupId:%s groupName:%s multiStreamInfoUIPacksSize:%s", groupId, groupName, multiStreamInfoUIPacksSize);
        for (IMultiStreamSwitchListener listener : switchListeners) {
            KLog.info(TAG, "notifyMultiStreamChanged listener:%s multilineAdapter:%s", listener, this);
            listener.onMultiStreamUpdated(playerId, currentMultiLineInfoUIPackKey, multiStreamInfoPacks);
        }
    }

    public boolean isVirtualRoom(MultiLiveInfo info) {
        return info != null && info.isVirtualRoom();
    }

    /**
     * Posts a retry of the saved line and bitrate as an automatic switch. When either value is
     * invalid, it lets preSwitchLine choose instead.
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
                    switchLine(lineIndex, bitrate, true);
                } else {
                    preSwitchLine();
                }
            }
        });
    }

    public final ABSLine getLine(int lineIndex) {
        return lineData.getLine(lineIndex);
    }

    public boolean isNotHYLine() {
        return !ServiceCenter2.getService(ILiveComponent.class).getLiveInfoController().isHYLine(getCurrentLineIndex());
    }

    public final boolean is2G3GActive() {
        return NetworkUtils.is2GOr3GActive();
    }

    /**
     * Both the saved line and the saved bitrate must differ from their INVALID constants.
     */
    public final boolean hasValidBitrateLine() {
        int lineIndex = getCurrentLineIndex();
        int bitrate = getCurrentBitrate();
        return lineIndex != LineConstants.INVALID_LINE_INDEX && bitrate != LineConstants.INVALID_BITRATE;
    }

    /**
     * A different target is a real switch unless the live-info module is forcing a pull. The same
     * target is a real switch unless a pull is forced at bitrate 0; in that case the force flag is
     * also cleared. Example: same line and bitrate 0 with force on gives false and turns force
     * off.
     */
    public final boolean checkRealNeedSwitch(int lineIndex, int bitrate) {
        boolean needRealSwitchToStream = true;
        boolean needForceNotifySwitch = ServiceCenter2.getService(ILiveInfoModule.class).isForcePullStream();
        int curBitrate = lineData.getLiveInfo().getBitrate();
        if (bitrate != curBitrate || lineIndex != lineData.getLiveInfo().getLineIndex()) {
            PlayerHelper.onCheckSwitch();
            if (needForceNotifySwitch) {
                needRealSwitchToStream = false;
            }
        } else {
            if (needForceNotifySwitch && bitrate == 0) {
                ServiceCenter2.getService(ILiveInfoModule.class).setForcePullStream(false);
                needRealSwitchToStream = false;
            }
            PlayerHelper.onCheckSwitch();
        }

        return needRealSwitchToStream;
    }

    /**
     * Builds a direct play URL from raw stream info without touching the current selection. It
     * takes the last line with bitrates, stopping early at a free-flow line. On Wi-Fi without a
     * free-line config, the priority-ratio line wins instead, or the first line when that id is
     * unknown. It returns null when nothing fits.
     */
    public String getUrlFromStreamInfoList(MultiLiveInfo info, boolean highQuality) {
        if (info != null && !FP.empty(info.getMultiLineList())) {
            List<LineItem> lineList = info.getMultiLineList();
            List<MultiBitrateInfo> infoList = null;
            MultiBitrateInfo bitrateInfo = null;
            LineItem curLine = null;

            LiveStreamConfig config = MultiLineConfig.getInstance().getLiveStreamConfig();
            if (config != null) {
                config.updateConfig(playerId, false, false);
            }

            Map<Integer, Integer> lineIdIndex = new HashMap<>();
            Map<Integer, String> lineIdNameReal = new HashMap<>();

            // Records each line id with its list position and name, so the priority-ratio pick can
            // be mapped back to a list entry.
            for (int i = 0; i < lineList.size(); i++) {
                LineItem lineItem = ListUtils.get(lineList, i, null);
                if (lineItem != null) {
                    MapUtils.put(lineIdIndex, lineItem.getLineId(), i);
                    MapUtils.put(lineIdNameReal, lineItem.getLineId(), lineItem.getLineName());
                    if (!FP.empty(lineItem.getBitrateList())) {
                        curLine = lineItem;
                        infoList = lineItem.getBitrateList();
                        if (isFreeFlowTypeFlag(curLine.getFreeFlowFlags())) {
                            break;
                        }
                    }
                }
            }

            if (NetworkUtils.isWifiActive() && !isFreeLineConfigured()) {
                int lineIndex = lineData.getLineIndexByPriorityRatio(info.isSeamlessLive(), lineIdNameReal);
                Integer targetIndex = MapUtils.get(lineIdIndex, lineIndex, null);
                curLine = ListUtils.get(lineList, targetIndex != null ? targetIndex : 0, null);
                if (curLine != null) {
                    infoList = curLine.getBitrateList();
                }
            }

            if (curLine != null && !FP.empty(infoList)) {
                String urlSuffix;
                // HY lines return only their stream name. CDN lines use the lowest bitrate entry,
                // or the last entry when highQuality is set; an HDR choice is replaced by the
                // entry with bitrate 0 when one exists.
                if (ServiceCenter2.getService(ILiveComponent.class).getLiveInfoController().isHYLine(curLine.getLineId())) {
                    urlSuffix = curLine.getStreamName();
                } else {
                    int index = highQuality && !FP.empty(infoList) ? (infoList.size() - 1) : 0;
                    bitrateInfo = ListUtils.get(infoList, index, null);

                    if (bitrateInfo.isHDR()) {
                        for (int i = 0; i < infoList.size(); i++) {
                            MultiBitrateInfo tempInfo = ListUtils.get(infoList, i, null);
                            if (tempInfo != null && tempInfo.getBitrate() == 0) {
                                bitrateInfo = tempInfo;
                                break;
                            }
                        }
                    }

                    int bitrate = bitrateInfo.getBitrate();

                    String bitrateSuffix = bitrate != 0 ? "&ratio=" + bitrate : "";
                    String codeSuffix = lineData.isH265(bitrateInfo.getCodecType()) ? "&codec=265" : "";
                    String cdnUrl = curLine.getCdnUrl();
                    String urlSuffix2 = curLine.getUrlSuffix();
                    String antiCode = curLine.getAntiCode();
                    String uid = MultiLineData.producePullStreamUid();
                    urlSuffix = String.format("%s/%s.%s?uid=%s&uuid=%s&%s", cdnUrl, curLine.getStreamName(), urlSuffix2, uid, uid, antiCode);
                    urlSuffix += bitrateSuffix + codeSuffix;
                    urlSuffix += "&lineId=" + curLine.getLineId();
                }

                KLog.info(TAG, "getUrlFromStreamInfoList url=%s", urlSuffix);
                return urlSuffix;
            }
            return null;
        }

        return null;
    }

    /**
     * True when the user is on 2G/3G and has not agreed to use it. shouldSwitchLine then refuses
     * switches that need that agreement.
     */
    public final boolean isUnder2G3GWithoutPermission() {
        if (ServiceCenter2.getService(IFreeFlowModule.class).under2G3GButDisagree()) {
            KLog.error(TAG, "enabled to switch under 2G3G without permission");
            return true;
        }

        return false;
    }

    /**
     * Requires a free SIM card, then accepts either of the two lowest flag bits. Example: flags 2
     * give true and flags 4 give false.
     */
    public boolean isFreeFlowTypeFlag(long flags) {
        if (!ServiceCenter2.getService(IFreeFlowModule.class).isFreeSimCard()) {
            return false;
        }

        if ((flags & 1) == 1) {
            return true;
        }

        if ((flags & 2) == 2) {
            return true;
        }

        return false;
    }

    public List<ABSLine> getFreeLines() {
        return lineData.getFreeLines(ServiceCenter2.getService(IFreeFlowModule.class).getFreeSimCardProvider());
    }

    /**
     * Returns null before init2. Otherwise it returns visible and hidden lines split as
     * filterHYLine does.
     */
    public Pair<List<ABSLine>, List<ABSLine>> getLines() {
        if (lineData != null) {
            return filterHYLine(lineData.getLines());
        }
        return null;
    }

    /**
     * Refuses in this order: not in the channel, unknown line, paused, no network (which also
     * schedules a re-check after 5 s), or any listener filtering. On 2G/3G it may show a prompt
     * and then refuses only when the user has not agreed; switching to a free line without a flow
     * package also passes when free lines exist.
     */
    public final boolean shouldSwitchLine(int lineIndex) {
        if (!MultiLineConfig.getInstance().isInChannel(playerId)) {
            KLog.info(TAG, "isInChannel=false");
            return false;
        }

        ABSLine line = getLine(lineIndex);
        if (line == null) {
            KLog.info(TAG, "line is null");
            return false;
        }

        if (MultiLineConfig.getInstance().isPausePlay(playerId)) {
            KLog.info(TAG, "isPausePlay=true");
            return false;
        }

        if (!NetworkUtils.isNetworkAvailable()) {
            KLog.info(TAG, "isNetworkAvailable false");
            sendDelayedMessage(MSG_CHECK_NET_WORK, 5 * 1000);
            return false;
        }

        boolean shouldSwitch = true;
        for (IMultiStreamSwitchListener listener : switchListeners) {
            if (listener.filterSwitchStream()) {
                KLog.info(TAG, "shouldSwitchLine filterSwitchStream");
                return false;
            }
        }

        if (is2G3GActive()) {
            int currentLineIndex = lineData.getLiveInfo().getLineIndex();
            boolean isSwitchHyLine = ServiceCenter2.getService(ILiveComponent.class).getLiveInfoController().isHYLine(lineIndex);
            boolean currentIsFreeLine = false;
            boolean switchToFreeLine = false;
            List<ABSLine> freeLines = getFreeLines();
            if (!FP.empty(freeLines)) {
                for (ABSLine curLine : freeLines) {
                    if (curLine.getLineIndex() == currentLineIndex) {
                        currentIsFreeLine = true;
                    }
                    if (curLine.getLineIndex() == lineIndex) {
                        switchToFreeLine = true;
                    }
                }
            }

            KLog.info(TAG, "shouldSwitchLine currentIsFreeLine=%b, switchToFreeLine=%b",
                    currentIsFreeLine, switchToFreeLine);
            if (switchToFreeLine && !ServiceCenter2.getService(IFreeFlowModule.class).isOpenFlowPackage()) {
                KLog.info(TAG, "shouldSwitchLine switchToFreeLine");
                // The free-line prompt appears unless the player is already on this same free line
                // and no forced switch is pending.
                if (!currentIsFreeLine || currentLineIndex != lineIndex || mRealNeedForceSwitch) {
                    ServiceCenter2.getService(ILiveComponent.class).getNetworkController().switchStreamPrompt(true, !isSwitchHyLine, playerId);
                }
                if (!FP.empty(freeLines) || !isUnder2G3GWithoutPermission()) {
                    shouldSwitch = true;
                } else {
                    shouldSwitch = false;
                    KLog.info(TAG, "shouldSwitchLine false is not freeSimCard or under2G3GButDisagree");
                }
            } else {
                KLog.info(TAG, "shouldSwitchLine switchToOtherLine");
                // The other-line prompt appears when leaving a free line, when changing line, or
                // when a forced switch is pending.
                if (currentIsFreeLine || currentLineIndex != lineIndex || mRealNeedForceSwitch) {
                    ServiceCenter2.getService(ILiveComponent.class).getNetworkController().switchStreamPrompt(false, !isSwitchHyLine, playerId);
                }

                if (!isUnder2G3GWithoutPermission()) {
                    shouldSwitch = true;
                } else {
                    shouldSwitch = false;
                    KLog.info(TAG, "shouldSwitchLine under2G3GButDisagree");
                }
            }
        }

        KLog.info(TAG, "shouldSwitchLine shouldSwitch=%b", shouldSwitch);
        return shouldSwitch;
    }

    /**
     * Applies the update to the current info and refreshes settings with switching allowed, so a
     * changed original bitrate can trigger a line switch. It does nothing when either value is
     * null.
     */
    public void setUpdateInfo(final UpdateInfo info) {
        post(new Runnable() {
            @Override
            public void run() {
                if (multiLiveInfo != null && info != null) {
                    multiLiveInfo.applyUpdateInfo(info);
                    updateStreamSetting(true);
                }
            }
        });
    }

    /**
     * Resets with pending work removed, unregisters from the event bus, then drops queued work and
     * quits the looper. After this, post calls are not run.
     */
    public void release2(final boolean realRelease) {
        reset2(true, realRelease);
        ArkUtils.unregister(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.getLooper().quitSafely();
        }
    }

    /**
     * All pending messages and runnables are removed first. A forced release then posts the
     * clearing of lines, packs and config. The flags and the strategy, transaction and voice state
     * are reset at once on the caller's thread.
     */
    public void reset2(final boolean isLineDataReset, final boolean forceRelease) {
        KLog.info(TAG, "reset");
        removeAllCallbacks();
        if (forceRelease) {
            //直接清空对象
            post(new Runnable() {
                @Override
                public void run() {
                    clearLineData();
                    ListUtils.clear(streamInfoPacks);
                    multiLiveInfo = null;
                    currentPack = null;
                    ListUtils.clear(multiStreamInfoPacks);
                    setBeginLiveNotice();
                    MultiLineConfig.getInstance().reset(isLineDataReset);

                    notifyCurrentStreamChanged();
                }
            });
        }
        wantSwitchLineInBackground = false;
        mNeedQueryToken = true;
        mRealNeedForceSwitch = true;
        mLiveBegin = false;
        mIsCurrentAutoBitrate = false;
        SwitchStrategy.getInstance().reset(playerId);
        SwitchTransaction.getInstance().reset();
        ServiceCenter2.getService(IVoiceModule.class).resetRealNeedVoicePlay();
    }

    public void clearLineData() {
        lineData.clearData();
    }

    /**
     * Describes the current pack (key 0, no name and the normal tag when there is none) with
     * lineData's lines split into visible and hidden. Without a name and positive key, no new
     * group is added; existing groups are still broadcast.
     */
    public final void notifyCurrentStreamChanged() {
        long groupId = currentPack != null ? currentPack.getKey() : 0;
        String groupName = currentPack != null ? currentPack.getKeyName() : null;
        KLog.info(TAG, "notifyMultiStreamChanged groupId:%s groupName:%s", groupId, groupName);
        int streamInfoTag = currentPack != null ? currentPack.getTag() : StreamInfoTag.NORMAL_STREAM.mValue;
        boolean multiLineInfoUIVirtuallyStream = currentPack != null && currentPack.isVirtualRoomStream();
        Pair<List<ABSLine>, List<ABSLine>> lineInfoList = filterHYLine(lineData.getLines());
        notifyMultiStreamChanged(groupId, groupName, lineInfoList.first, lineInfoList.second, streamInfoTag, isVirtualRoom(multiLiveInfo), multiLineInfoUIVirtuallyStream);
    }

    public void onSwitchGroup(long groupId) {
        switchMultiLiveInfo(groupId);
    }

    public final void sendDelayedMessage(int what, long delayMs) {
        handler.sendEmptyMessageDelayed(what, delayMs);
    }

    /**
     * Cancels the token refresh loop and, when the current stream uses P2P, tells the P2P monitor
     * it is no longer active.
     */
    public final void stopUpdateP2PToken() {
        KLog.info(TAG, "stopUpdateP2PToken");
        removeMessageOf(MSG_QUERY_TOKEN);
        if (lineData.getLiveInfo().isUseP2p()) {
            P2PMonitor.getInstance().onP2pDeactivate(playerId);
        }
    }

    public final void removeMessageOf(int what) {
        handler.removeMessages(what);
    }

    /**
     * Fetches a media token for the current URL and stream name and pushes it to the player, and
     * also to the flac stream when flac is on. It re-arms itself whatever the outcome, so the loop
     * runs until stopUpdateP2PToken removes the message.
     */
    public final void requestCdnToken() {
        CdnTokenPool.getInstance().getCdnTokenManager(playerId).
                getToken(System.currentTimeMillis(), false, lineData.getLiveInfo().getFlvUrl(), lineData.getLiveInfo().getStreamName(), new CdnTokenManager.OnGetCdnTokenListener() {

                    @Override
                    public void onError(DataException e) {
                        KLog.error(TAG, "query cdn media token failed ", e);
                    }

                    @Override
                    public void onResponse(String mediaToken) {
                        KLog.info(TAG, "update p2p token :%s", mediaToken);
                        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().updateP2pToken(playerId, mediaToken, false);
                        if (MultiLineConfig.getInstance().isFlacSwitchOn()) {
                            ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().updateP2pToken(playerId, mediaToken, true);
                        }
                    }
                });

        sendDelayedMessage(MSG_QUERY_TOKEN, CdnTokenManager.acquireTokenTimeOut() * 1000);
    }


    public final void removeAllCallbacks() {
        handler.removeCallbacksAndMessages(null);
    }

    //更新直播线路信息
    public void updateStreamSetting(boolean isNeedSwitch) {
        if (multiLiveInfo != null && multiLiveInfo.getOriginalStreamInfo() != null) {
            int originBitrate = MultiLineConfig.getInstance().getOriginalBitrate(playerId);
            MultiLineConfig.getInstance().setOriginalBitrate(playerId, multiLiveInfo.getOriginalStreamInfo().getBitrate());
            lineData.getLiveInfo().setOriginalBitrate(multiLiveInfo.getOriginalStreamInfo().getBitrate());
            ServiceCenter2.getService(IVideoQualityReport.class).updateOriginalBitrate(getOriginalBitrate2());
            if (!isNeedSwitch || MultiLineConfig.getInstance().getOriginalBitrate(playerId) == originBitrate) {
                return;
            }
            lineData.getLiveInfo().onOriginalBitrateChanged(multiLiveInfo.getOriginalStreamInfo().getBitrate());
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

    /**
     * Marks the live as begun and resets the switch strategy before checking anything. The switch
     * is skipped when the player is already playing with a live id equal to the one passed in, and
     * the saved line still matches in H265, P2P mode, stream name, URL and bitrate.
     * dealMultiLineInfo passes the previous info's live id. Otherwise preSwitchLine runs; when
     * skipped, a bitrate update is scheduled immediately.
     */
    public final void onLiveBegin(long notifyLiveId) {
        mLiveBegin = true;
        SwitchStrategy.getInstance().reset(playerId);
        int lineIndex = getCurrentLineIndex();
        int bitrate = getCurrentBitrate();
        boolean isCurH265 = isCurrentH265();
        String streamName = lineData.getLiveInfo().getStreamName();
        String cdnTag = lineData.getLiveInfo().getCurrentUrl();
        setBeginLiveNotice();
        boolean needSwitchLine = isExtraFilterPassed();

        if (needSwitchLine) {
            long lastLiveId = multiLiveInfo == null ? 0 : multiLiveInfo.getLiveId();
            // 验证参数是否相同
            if (ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().isPlaying() && notifyLiveId == lastLiveId) {
                ABSLine line = getLine(lineIndex);
                if (line != null && line.isH265Bitrate(bitrate) == isCurH265) {
                    if (!lineData.getLiveInfo().isUseP2p() || line.getIsP2pMode()) {
                        if (line.getStreamName().equals(streamName)) {
                            if (line.getLineData().getP2pUrl().equals(cdnTag) || line.getLineData().getFlvUrl().equals(cdnTag)) {
                                List<MultiBitrateInfo> sortedList = line.getLineData().getBitrateInfoList();
                                for (MultiBitrateInfo info : sortedList) {
                                    if (info.hasBitrate(bitrate)) {
                                        needSwitchLine = false;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            KLog.info(TAG, "onLiveBegin liveId=%d, lineIndex=%d, bitrate=%d, needSwitchLine=%b", notifyLiveId, lineIndex, bitrate, needSwitchLine);
        }

        if (needSwitchLine) {
            preSwitchLine();
        } else {
            scheduleSwitchTimeout(0);
        }
    }

    /**
     * With a valid line, it either lets the controller pick by CDN policy (when the saved line is
     * gone) or retries the saved line if the strategy allows. Without one, it forces the next
     * switch and runs the filtered-pack path with null, which can notify onStreamInfoEmpty.
     */
    public final boolean preSwitchLine() {
        boolean validLine = lineData.hasValidLine();
        KLog.info(TAG, "preSwitchLine hasValidLine=%b", validLine);
        if (validLine) {
            if (!isCurrentIndexInList()) {
                int cdnPolicyType = MultiLineConfig.getInstance().getCdnPolicyLevel(playerId);
                KLog.info(TAG, "autoSwitchByStrategy cdnPolicyType=%d", cdnPolicyType);
                lineSwitchController.autoSwitchByStrategy(cdnPolicyType);
            } else {
                int lineIndex = getCurrentLineIndex();
                int bitrate = getCurrentBitrate();
                if (SwitchStrategy.getInstance().canSwitchToLine(playerId, lineIndex)) {
                    KLog.info(TAG, "switchToCurrentLine lineIndex=%d, bitrate=%d", lineIndex, bitrate);
                    switchLine(lineIndex, bitrate, true);
                }
            }
        } else {
            KLog.info(TAG, "switchLineFailed");
            mRealNeedForceSwitch = true;
            handleFilteredPack(null);
        }
        return validLine;
    }

    public final void post(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * Uses the auto label when isNeedAutoBitrate would choose auto for this switch. That decision
     * is based on the current line.
     */
    public final void notifyAutoStreamSwitchStart(boolean isAutoSwitch) {
        KLog.debug(TAG, "onStartAutoStreamSwitch, mIsCurrentAutoBitrate: %b", mIsCurrentAutoBitrate);
        String name = lineData.getLiveInfo().getCoderateName();
        if (isNeedAutoBitrate(isAutoSwitch)) {
            name = "自动";
        }
        for (IMultiStreamSwitchListener listener : switchListeners) {
            listener.onStartAutoStreamSwitch(name);
        }
    }

    /**
     * Only seamless-live rooms hide HY lines from the UI list. Every other room shows a copy of
     * all lines and an empty hidden list.
     */
    private Pair<List<ABSLine>, List<ABSLine>> filterHYLine(List<ABSLine> lineInfoList) {
        if (isSeamlessLive()) {
            List<ABSLine> uiShowLineList = new ArrayList<>();
            List<ABSLine> hideLineList = new ArrayList<>();
            if (!ListUtils.empty(lineInfoList)) {
                for (ABSLine lineInfo : lineInfoList) {
                    if (!ServiceCenter2.getService(ILiveComponent.class).getLiveInfoController().isHYLine(lineInfo.getLineData().getLineId()))
                        ListUtils.add(uiShowLineList, lineInfo);
                    else {
                        ListUtils.add(hideLineList, lineInfo);
                    }
                }
            }
            KLog.info(TAG, "filterHYLine  uiShowLineListSize:%s hideLineList:%s", uiShowLineList.size(), hideLineList.size());
            return Pair.create(uiShowLineList, hideLineList);
        }
        List<ABSLine> tmp = new ArrayList<>();
        ListUtils.addAll(tmp, lineInfoList, true);
        KLog.info(TAG, "filterHYLine  uiShowLineListSize:%s hideLineList:%s", tmp.size(), 0);
        return Pair.create(tmp, new ArrayList<>());
    }

    /**
     * Redirects only on Wi-Fi, with a pending main-line switch, no free-line config, and a free
     * line as the target. The flag is consumed there, so the redirect happens once. Otherwise the
     * pair comes back unchanged.
     */
    public Pair<Integer, Integer> adjustLineRate(int lineIndex, int rate) {
        Pair<Integer, Integer> result = Pair.create(lineIndex, rate);
        KLog.info(TAG, "adjustLineRate before lineIndex:%s rateCode:%s", lineIndex, rate);
        LiveInfo liveInfo = lineData.getLiveInfo();
        if (liveInfo == null) {
            return result;
        }
        if (NetworkUtils.isWifiActive() && liveInfo.isNeedSwitchMainLine() && !isFreeLineConfigured()) {
            if (lineData.isFreeLine(lineIndex)) {
                result = lineData.selectMainLine(lineIndex, rate, lineData.getLiveInfo().getLineIndex(), multiLiveInfo.isSeamlessLive());
                liveInfo.setNeedSwitchMainLine(false);
            }

            KLog.info(TAG, "adjustLineRate after lineIndex:%s rateCode:%s", result.first, result.second);
        }
        return result;
    }

    /**
     * Starts true, or false for the TX provider, with the key tx, al or default. In the parsed
     * config, the last map that holds the key decides. When the config has entries but none holds
     * the key, the result is false. On any exception the value reached so far is returned.
     * Example: provider AL with [{al:false},{al:true}] gives true.
     */
    public final boolean isFreeLineConfigured() {
        boolean isFreeLine = true;
        try {
            int provider = ServiceCenter2.getService(IFreeFlowModule.class).getFreeSimCardProvider();
            String key = "default";
            if (provider == FreeSimCardProvider.TX_PROVIDER.value()) {
                key = "tx";
                isFreeLine = false;
            } else if (provider == FreeSimCardProvider.AL_PROVIDER.value()) {
                key = "al";
            }

            String configString = ServiceCenter2.getService(IDynamicConfigModule.class).getString("key_free_line_config", "");
            List<Map<String, Boolean>> configData = gson.fromJson(configString, listType);
            boolean hasConfig = false;
            if (configData != null && configData.size() > 0) {
                for (Map<String, Boolean> line : configData) {
                    Boolean isLineFree = MapUtils.get(line, key, null);
                    if (isLineFree != null) {
                        isFreeLine = isLineFree;
                        hasConfig = true;
                    }
                }
                if (!hasConfig) {
                    isFreeLine = false;
                }
            }
        } catch (Exception e) {
            KLog.error(TAG, "isFreeLine:%s", e.getMessage());
        }
        return isFreeLine;
    }

    /**
     * Must follow the constructor before any other call. The controller receives this.playerId
     * rather than the argument. Config init is posted so it runs on the handler thread.
     */
    public void init2(long playerId) {
        KLog.info(TAG, "init");
        lineData = new MultiLineData(playerId);
        gson = new Gson();
        listType = new TypeToken<List<Map<String, Boolean>>>() {
        }.getType();
        lineSwitchController = new LineSwitchController(this.playerId, lineData, this);
        post(new Runnable() {
            @Override
            public void run() {
                MultiLineConfig.getInstance().init();
            }
        });
        ArkUtils.register(this);
    }

    /**
     * Line switches go ahead only while the app is in the foreground, a floating window shows, or
     * background playback is active.
     */
    public final boolean isExtraFilterPassed() {
        boolean extraFilter = BaseApp.isForeGround() || FloatingManager.INSTANCE.isFloatingShowing() || ServiceCenter2.getService(IBackgroundPlayModule.class).isBackgroundPlaying();
        KLog.info(TAG, "extraFilter=%s", extraFilter);
        return extraFilter;
    }

    /**
     * Without info, the config is reset to zeros, the default compatibility flag and no auto
     * bitrate. With info, server defaults, policy level and compatibility are copied, the last one
     * together with currentPack's tag. Either way lineData is rebuilt from multiLiveInfo.
     */
    public void setBeginLiveNotice() {
        KLog.info(TAG, "setBeginLiveNotice");
        if (multiLiveInfo == null) {
            MultiLineConfig.getInstance().setServerDefaultBitrate(playerId, 0);
            MultiLineConfig.getInstance().setServerDefaultWifiBitrate(playerId, 0);
            MultiLineConfig.getInstance().setCdnPolicyLevel(playerId, 0);
            MultiLineConfig.getInstance().setLiveCompatibleFlag(0L, 1);
            MultiLineConfig.getInstance().setSupportAutoBitrate(false);
        } else {
            if (multiLiveInfo.getOriginalStreamInfo() != null) {
                MultiLineConfig.getInstance().setOriginalBitrate(playerId, multiLiveInfo.getOriginalStreamInfo().getBitrate());
            }

            MultiLineConfig.getInstance().setServerDefaultBitrate(playerId, multiLiveInfo.getDefaultBitrate());
            MultiLineConfig.getInstance().setServerDefaultWifiBitrate(playerId, multiLiveInfo.getMobileWifiDefaultBitrate());
            MultiLineConfig.getInstance().setSupportAutoBitrate(multiLiveInfo.isSupportAutoBitrate());
            lineData.getLiveInfo().setServerDefaultBitrate(multiLiveInfo.getDefaultBitrate());
            lineData.getLiveInfo().setServerDefaultWifiBitrate(multiLiveInfo.getMobileWifiDefaultBitrate());

            MultiLineConfig.getInstance().setCdnPolicyLevel(playerId, multiLiveInfo.getCdnPolicyLevel());
            MultiLineConfig.getInstance().setLiveCompatibleFlag(multiLiveInfo.getLiveCompatibleFlag(), currentPack.getTag());

            if (multiLiveInfo != null) {
                lineData.getLiveInfo().streamFlag = multiLiveInfo.getStreamFlag();
                lineData.getLiveInfo().streamExtInfo = multiLiveInfo.getStreamExtInfo();
            }

        }

        lineData.setMultiLineInfo(multiLiveInfo, false);
    }

    public void flushLine(int lineIndex) {
        post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * The first check that matches wins: a forced switch, a saved line that is gone, a 2G/3G free
     * SIM off its free line, a 2G/3G flow package on an HY line, or a changed P2P mode. Otherwise
     * no switch is made, a bitrate update is scheduled, and the rate name is refreshed from the
     * saved bitrate. Nothing happens in the background or without a valid line.
     */
    public final void onLivingInfoArrived() {
        mNeedQueryToken = !mRealNeedForceSwitch;

        updateStreamSetting(false);
        //通用直播兼容性数据更新到播放器设置
        if (multiLiveInfo != null && mRealNeedForceSwitch) {
            MultiLineConfig.getInstance().setLiveCompatibleFlag(multiLiveInfo.getLiveCompatibleFlag(), currentPack.getTag());
            updateLivePlayerSettings();
        }
        setBeginLiveNotice();
        if (hasValidLine() && isExtraFilterPassed()) {
            mLiveBegin = true;
            KLog.info(TAG, "setMultiStreamInfoFromLivingInfo pid=%d, needSwitch=%b", multiLiveInfo.getPresenterUid(), mRealNeedForceSwitch);
            if (mRealNeedForceSwitch) {
                preSwitchLine();
            } else if (!isCurrentIndexInList()) {
                KLog.info(TAG, "setMultiStreamInfoFromLivingInfo livingInfo changed after setStreamInfoList, switch line");
                lineData.getLiveInfo().setFromList(false);
                preSwitchLine();
            } else if (is2G3GActive() && ServiceCenter2.getService(IFreeFlowModule.class).isFreeSimCard() && !isCurrentFreeLine()) {
                KLog.info(TAG, "setMultiStreamInfoFromLivingInfo switchToFreeLine");
                switchToFreeLine();
            } else if (is2G3GActive() && ServiceCenter2.getService(IFreeFlowModule.class).isOpenFlowPackage() && !isNotHYLine()) {
                KLog.info(TAG, "setMultiStreamInfoFromLivingInfo switchToFlowPackageFreeLine");
                switchToFlowPackageFreeLine();
            } else if (lineData.isSupportP2PModeChanged()) {
                KLog.info(TAG, "setMultiStreamInfoFromLivingInfo P2PModeChanged, switch line");
                preSwitchLine();
            } else {
                KLog.info(TAG, "setMultiStreamInfoFromLivingInfo livingInfo not changed just update line info");
                scheduleSwitchTimeout(0);

                if (multiLiveInfo == null) {
                    return;
                }
                ABSLine line = lineData.getLine(getCurrentLineIndex());
                if (line == null || line.getLineData() == null) {
                    return;
                }
                List<MultiBitrateInfo> sortedList = line.getLineData().getBitrateInfoList();
                if (FP.empty(sortedList)) {
                    return;
                }
                int bitrate = getCurrentBitrate();
                for (MultiBitrateInfo info : sortedList) {
                    if (info.hasBitrate(bitrate)) {
                        lineData.getLiveInfo().setCoderateName(info.getDisplayName());
                        return;
                    }
                }
            }
        } else {
            KLog.info(TAG, "onLiveInfoArrived notice=null");
        }
    }

    /**
     * Records the new flac setting, then starts or stops flac only for the CDN line that is
     * current. Listeners are told only when such a line exists, so nothing is sent on an HY line.
     */
    public void switchFlacLive(final boolean switchFlac) {
        post(new Runnable() {
            @Override
            public void run() {
                KLog.info(TAG, "switchFlac switchFlac=%b", switchFlac);
                MultiLineConfig.getInstance().switchFlac(switchFlac);
                List<CDNLine> lines = lineData.getCdnLines();
                for (CDNLine line : lines) {
                    int lineIndex = getCurrentLineIndex();
                    if (line.getLineIndex() == lineIndex) {
                        applyFlacSwitch(line);
                        for (IMultiStreamSwitchListener listener : switchListeners) {
                            listener.onSwitchFlac(playerId, switchFlac);
                        }
                        break;
                    }
                }
            }
        });
    }

    /**
     * Flac on fetches a token and plays the flac stream, with P2P decided for flac. Flac off stops
     * flac on the given line.
     */
    public final void applyFlacSwitch(CDNLine line) {
        if (MultiLineConfig.getInstance().isFlacSwitchOn()) {
            boolean useP2P = MultiLineConfig.getInstance().getLiveStreamConfig().
                    canUseP2p(playerId, line.getIsP2pMode(), line.getLineIndex(), line.getP2pUrl(), line.isFreeLine(), true);
            queryCdnTokenAndPlay(line, getCurrentBitrate(), true, useP2P, true);
        } else {
            line.stopFlac();
        }
    }

    /**
     * Replaces any pending bitrate update, so only the latest schedule fires.
     */
    public final void scheduleSwitchTimeout(long delay) {
        removeMessageOf(MSG_UPDATE_BITRATE);
        sendDelayedMessage(MSG_UPDATE_BITRATE, delay);
    }

    /**
     * Remembers whether show-play was set before, hands that to the callback, then sets it. It
     * opens a transaction that finishSwitchLine closes. The flac stream name is used only when
     * flac is requested without P2P.
     */
    public final void queryCdnTokenAndPlay(final CDNLine line, int bitrate, boolean isFlac, boolean useP2P, boolean isAutoSwitch) {
        boolean wasShowPlay = MultiLineConfig.getInstance().isShowPlay(playerId);
        MultiLineConfig.getInstance().setIsShowPlay(playerId, true);
        SwitchTransaction.getInstance().begin(line.getLineIndex(), bitrate);
        KLog.info(TAG,
                "queryCdnTokenBegin lineIndex=%d, bitrate=%d, isFlac=%b",
                line.getLineIndex(),
                bitrate,
                isFlac);
        String cdnTag = line.getLineData().getFlvUrl();
        String streamName = line.getStreamNameByFlac(!useP2P && isFlac);
        CdnTokenPool.getInstance().getCdnTokenManager(playerId).
                getToken(System.currentTimeMillis(), isFlac, cdnTag, streamName,
                        new SwitchLineCallback(this, line, bitrate, wasShowPlay, isFlac, useP2P, isAutoSwitch));
    }

    public void getDlnaFullUrl(final int lineIndex, final int bitrate, final boolean isFlac, final
    IGetDlnaFullUrlListener listener) {
        lineData.getDlnaFullUrl(lineIndex, bitrate, isFlac, playerId, listener);
    }

    /**
     * A valid pack goes to dealMultiLineInfo. An invalid pack only refreshes listeners when
     * another pack is current or no packs remain. Otherwise the current pack is dropped and the
     * first remaining pack is dealt with. A null pack leads only to the empty notification inside
     * filterMultiLineInfoCheck.
     */
    public void handleFilteredPack(final StreamInfoPack pack) {
        post(new Runnable() {
            @Override
            public void run() {
                if (filterMultiLineInfoCheck(pack)) {
                    dealMultiLineInfo(pack);
                } else if (pack != null) {
                    KLog.info(TAG, "setMultiLiveInfo isFilter");
                    if (currentPack != null && currentPack.getKey() != pack.getKey() || ListUtils.empty(streamInfoPacks)) {
                        notifyCurrentStreamChanged();
                    } else {
                        currentPack = null;
                        StreamInfoPack filterPack = ListUtils.get(streamInfoPacks, 0, null);
                        dealMultiLineInfo(filterPack);
                    }
                }
            }
        });
    }

    public void stopLiveUpdates() {
        post(this::stopLivePlayerUpdate);
    }

    /**
     * Stops the player directly and cancels the token refresh; stopLiveUpdates posts this onto the
     * handler thread.
     */
    public final void stopLivePlayerUpdate() {
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().stopPlay(playerId);
        stopUpdateP2PToken();
    }

    public void preloadNextLives(int lineIndex) {
    }

    /**
     * Always false while no pack is current.
     */
    public final boolean isTagChanged(StreamInfoPack pack) {
        return currentPack != null && pack.getTag() != currentPack.getTag();
    }

    /**
     * Decides whether the pack replaces the current one, keeps the pack lists in step, then starts
     * playback by source: push, list, or living info. A pack that does not switch only refreshes
     * its UI group.
     */
    public final void dealMultiLineInfo(StreamInfoPack pack) {
        boolean fromList = pack.isFromList();
        boolean fromPush = pack.isFromPush();
        KLog.info(TAG, "dealMultiLineInfo, groupId=%s, name=%s", pack.getKey(), pack.getKeyName());

        if (fromList) {
            virtualRoomBlocked = false;
        }
        // No switch for a non-list, appending pack whose tag differs from the configured stream
        // tag, that arrives while another non-list pack is current under a different key, unless
        // it is a virtual-room stream while blocked.
        if (!fromList && MultiLineConfig.getInstance().getStreamTag() != pack.getTag() &&
                !ListUtils.empty(streamInfoPacks) && currentPack != null
                && currentPack.getKey() != pack.getKey()
                && !currentPack.isFromList() && pack.isAppend()
                && !(pack.isVirtualRoomStream() && virtualRoomBlocked)) {
            pack.setNeedSwitch(false);
        } else {
            pack.setNeedSwitch(true);
        }

        // While a virtual room is blocked, any pack that is not a virtual-room stream stays in the
        // background.
        if (!pack.isVirtualRoomStream() && virtualRoomBlocked) {
            pack.setNeedSwitch(false);
        }

        boolean needSwitch = pack.needSwitch();
        if (needSwitch) {
            for (IMultiStreamSwitchListener listener : switchListeners) {
                // Any listener can veto the switch for this tag; the first veto stops the loop.
                if (listener.onSwitchTag(pack.getTag())) {
                    KLog.info(TAG, "setMultiLiveInfo needSwitchIsFilter");
                    needSwitch = false;
                    break;
                }
            }
        }
        KLog.info(TAG, "setMultiLiveInfo fromList=%b, fromPush=%b, needSwitch=%b", fromList, fromPush, needSwitch);

        updatePackList(pack);

        if (shouldClearListOnPack(pack)) {
            ListUtils.clear(multiStreamInfoPacks);
        }

        // Read before multiLiveInfo is replaced, so onLiveBegin compares the previous live id with
        // the new one.
        long oldMultiLiveInfoPushId = multiLiveInfo == null ? 0 : multiLiveInfo.getLiveId();
        if (needSwitch) {
            if (isTagChanged(pack)) {
                mRealNeedForceSwitch = true;
            }

            long currentLiveCompatibleFlag = multiLiveInfo != null ? multiLiveInfo.getLiveCompatibleFlag() : 0;
            multiLiveInfo = pack.getMultiLiveInfo();
            currentPack = pack;

            if (fromPush) {
                onLiveBegin(oldMultiLiveInfoPushId);
            } else if (fromList) {
                handleFromListSwitch();
            } else {
                // The old compatibility flag is compared with the new pack's flag. A change to a
                // VR style forces the next switch.
                if (multiLiveInfo != null && currentLiveCompatibleFlag != pack.getMultiLiveInfo().getLiveCompatibleFlag()) {
                    VRStyle style = new VRStyle();
                    style.convert(pack.getMultiLiveInfo().getLiveCompatibleFlag());
                    if (style.isVR()) {
                        mRealNeedForceSwitch = true;
                    }
                    KLog.info(TAG, "setMultiStreamInfoFromLivingInfo currentLiveCompatibleFlag:%s serverLiveCompatibleFlag:%s",
                            multiLiveInfo.getLiveCompatibleFlag(), pack.getMultiLiveInfo().getLiveCompatibleFlag());
                }
                KLog.info(TAG, "setMultiStreamInfoFromLivingInfo imNeedSwitchWhenLivingInfoArrived=%s", mRealNeedForceSwitch);
                onLivingInfoArrived();
                if (isVrStreamPack()) {
                    stopLivePlayerUpdate();
                    for (IMultiStreamSwitchListener listener : switchListeners) {
                        listener.onVRStreamInfoEmpty();
                    }
                }
            }

            KLog.info(TAG, "setMultiLiveInfo tag=%s, key=%s, name=%s", currentPack.getTag(), currentPack.getKey(), currentPack.getKeyName());
            notifyCurrentStreamChanged();
        } else {
            updateSwitchPackInfo(pack);
        }
    }

    /**
     * Copies the list pack's settings into config and live info, refreshes player settings and
     * rebuilds lineData in list mode. Clearing mNeedQueryToken lets the next automatic CDN switch
     * reuse the line's anti code. It needs original stream info, which is read without a null
     * check.
     */
    public final void handleFromListSwitch() {
        mNeedQueryToken = false;
        MultiLineConfig.getInstance().setOriginalBitrate(playerId, multiLiveInfo.getOriginalStreamInfo().getBitrate());
        MultiLineConfig.getInstance().setServerDefaultBitrate(playerId, multiLiveInfo.getDefaultBitrate());
        MultiLineConfig.getInstance().setServerDefaultWifiBitrate(playerId, multiLiveInfo.getMobileWifiDefaultBitrate());
        MultiLineConfig.getInstance().setSupportAutoBitrate(multiLiveInfo.isSupportAutoBitrate());
        MultiLineConfig.getInstance().setCdnPolicyLevel(playerId, multiLiveInfo.getCdnPolicyLevel());
        MultiLineConfig.getInstance().setLiveCompatibleFlag(multiLiveInfo.getLiveCompatibleFlag(), currentPack.getTag());

        lineData.getLiveInfo().setOriginalBitrate(multiLiveInfo.getOriginalStreamInfo().getBitrate());
        lineData.getLiveInfo().setServerDefaultBitrate(multiLiveInfo.getDefaultBitrate());
        lineData.getLiveInfo().setServerDefaultWifiBitrate(multiLiveInfo.getMobileWifiDefaultBitrate());
        lineData.getLiveInfo().setLiveType(multiLiveInfo.getLiveType());

        lineData.getLiveInfo().streamFlag = multiLiveInfo.getStreamFlag();
        lineData.getLiveInfo().streamExtInfo = multiLiveInfo.getStreamExtInfo();

        updateLivePlayerSettings();
        lineData.setMultiLineInfo(multiLiveInfo, true);
        KLog.info(TAG, "setStreamInfoList");
        mLiveBegin = true;
        lineData.getLiveInfo().setFromList(true);
        preSwitchLine();
    }

    /**
     * Builds lines in a throwaway MultiLineData, so a background pack gets a UI group without
     * touching the current selection.
     */
    public final void updateSwitchPackInfo(StreamInfoPack pack) {
        if (pack == null) {
            return;
        }
        if (pack.hasValidStreamInfo()) {
            MultiLineData multiLineData = new MultiLineData(playerId);
            multiLineData.setMultiLineInfo(pack.getMultiLiveInfo(), false);
            long groupId = pack.getKey();
            String groupName = pack.getKeyName();
            List<ABSLine> lineList = multiLineData.getLines();
            Pair<List<ABSLine>, List<ABSLine>> lineInfoList = filterHYLine(lineList);
            notifyMultiStreamChanged(groupId, groupName, lineInfoList.first, lineInfoList.second, pack.getTag(), isVirtualRoom(pack.getMultiLiveInfo()), pack.isVirtualRoomStream());
        }
    }

    /**
     * An invalid pack is removed from both the pack list and the UI groups by key. When the
     * current data has no valid line either, every listener is told the stream info is empty. The
     * result says whether the pack is usable.
     */
    public final boolean filterMultiLineInfoCheck(StreamInfoPack pack) {
        boolean result = pack != null && pack.hasValidStreamInfo();

        KLog.info(TAG, "filterMultiLineInfo  before hasValidStreamInfo:%s", result);

        if (!result) {
            if (pack != null) {
                StreamInfoPack removedPack = null;
                for (StreamInfoPack tmpPack : streamInfoPacks) {
                    if (tmpPack.getKey() == pack.getKey()) {
                        removedPack = tmpPack;
                        break;
                    }
                }

                if (removedPack != null) {
                    ListUtils.remove(streamInfoPacks, removedPack);
                }

                StreamInfoGroup removedStreamInfoUIPacks = null;
                for (StreamInfoGroup tmpPack : multiStreamInfoPacks) {
                    if (tmpPack.getGroupId().longValue() == pack.getKey()) {
                        removedStreamInfoUIPacks = tmpPack;
                        break;
                    }
                }
                if (removedStreamInfoUIPacks != null) {
                    ListUtils.remove(multiStreamInfoPacks, removedStreamInfoUIPacks);
                }

            }

            if (!hasValidLine()) {
                for (IMultiStreamSwitchListener listener : switchListeners) {
                    listener.onStreamInfoEmpty();
                }
            }
        }

        return result;
    }

}
