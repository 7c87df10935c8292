/*
 * Per-player front end for multi-line live streaming. It owns a line manager and a switch manager
 * bound to one player id, registers four listeners on the shared live player, and forwards most
 * interface calls either to the line manager or to the global MultiLineConfig singleton. Most
 * player callbacks carry a player id and act only when it equals playerId, so events for other
 * players pass through untouched. Construction registers the listeners and the report field
 * providers. quit unregisters the listeners and releases the line manager, while cleanData resets
 * this player's P2P, bitrate and CDN token state.
 */
package app.core;

import android.annotation.SuppressLint;
import android.util.Pair;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.base.report.livestatistic.IHuyaStatisAgent;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.base.report.videoquality.IVideoQualityReport;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.hyplayer.api.live.ILiveDecodeListener;
import com.duowan.kiwi.hyplayer.api.live.ILiveHttpStatusListener;
import com.duowan.kiwi.hyplayer.api.live.ILiveMetaInfoListener;
import com.duowan.kiwi.hyplayer.api.live.ILivePlayStatusListener;
import com.duowan.kiwi.live.api.multiline.IMultiLineLatencyModeListener;
import com.duowan.kiwi.live.api.multiline.IMultiLineModule;
import com.duowan.kiwi.live.api.multiline.IMultiStreamSwitchListener;
import com.duowan.kiwi.live.listener.IGetDlnaFullUrlListener;
import com.duowan.kiwi.live.model.ABSLine;
import com.duowan.kiwi.live.model.MultiBitrateInfo;
import com.duowan.kiwi.live.model.StreamInfoPack;
import com.duowan.kiwi.live.multiline.cache.MultiRateDataCache;
import com.duowan.kiwi.live.multiline.module.lineinfo.CdnTokenPool;
import com.duowan.kiwi.live.multiline.module.lineinfo.MultiLineConfig;
import com.duowan.kiwi.live.p2p.P2PMonitor;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveroom.adapter.ILiveRoomSessionAdapter;
import com.duowan.kiwi.player.IPlayerModule;
import com.duowan.kiwi.player.LiveOMXConfig;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

public class MultiLineModuleImpl implements IMultiLineModule
{
    /**
     * Initialized with playerId and lineManager; resetPlayerId runs init again so both managers
     * stay bound to the same id.
     */
    public MultiLineListenerImpl switchManager;
    public MultiLineModule  lineManager;
    /**
     * Compared against the id carried by the filtered player callbacks; 0 is also the id that
     * setInChannel(boolean) targets.
     */
    public long             playerId = 0;
    /**
     * Resolves a StreamConfig from stream info for getUrlFromStreamInfoList and keeps no
     * per-player binding.
     */
    public MultiLinePreviewAdapter       urlResolver;

    public ILivePlayStatusListener playStatusListener = new ILivePlayStatusListener()
    {
        @Override
        public void onPlayLoading(long playerId) {

        }

        @Override
        public void onPlayBegin(long playerId) {
            // Only play begin is acted on: a matching id tells the line manager that rendering has
            // started.
            if (MultiLineModuleImpl.this.playerId == playerId) {
                lineManager.onRenderStart();
            }
        }

        @Override
        public void onPlayEnd(long playerId) {

        }
    };

    public ILiveMetaInfoListener metaInfoListener = new ILiveMetaInfoListener()
    {
        @Override
        public void onMetaInfo(int meta, int value) {
            // Stores value on the current live info whatever meta kind or player id is reported;
            // meta itself is not read.
            lineManager.getLiveInfo().setMetaValue(value);
        }

        @Override
        public void onPlayParam(int hostType, int streamType, String url, int hostTypeWithExtraInfo, int urlSeq, boolean fromCache, String ip) {
            // Play parameters from any player are forwarded as long as a line manager exists.
            if (lineManager != null)
                lineManager.onPlayParamNotify(hostType, streamType, url, hostTypeWithExtraInfo, urlSeq, fromCache, ip);
        }

        @Override
        public void onSizeChanged(long playerId, int width, int height) {

        }
    };

    public ILiveDecodeListener decodeListener = new ILiveDecodeListener()
    {
        @Override
        public void onHevcDecodeError(long playerId) {
            // Logged before the id check, so the line also appears for other players' errors.
            KLog.info(TAG, "switchFromH265ToH264");
            if (MultiLineModuleImpl.this.playerId != playerId)
                return;
            // Passes true here, while the slow-decode path in checkHevcDecodeSlow passes false for
            // the same switch.
            lineManager.switchFromH265ToH264(true);
        }

        @Override
        public void onDecoderSwitched(long playerId, boolean isHW, boolean showTip, boolean isOMX) {
            if (MultiLineModuleImpl.this.playerId != playerId)
                return;

            // 点播正在播放时不处理解码切换
            if(playerId == 0 && ServiceCenter2.getService(IHYPlayerComponent.class).isVodPlaying())
                return;

            // The OMX path first updates the global OMX setting, with its second argument set when
            // no tip is shown, and then rejoins; the other path rejoins before the optional toast.
            if (isOMX) {
                LiveOMXConfig.switchOMX(true, !showTip);
                // Passing isExistH265 means live info is queried again only when an H.265 stream
                // exists; reSwitchLine runs either way.
                reJoinAndSwitchLine(lineManager.isExistH265());
            } else {
                reJoinAndSwitchLine(lineManager.isExistH265());
                if (showTip)
                {
                    // Toast display is posted to the main thread, where Android UI work must run.
                    ThreadUtils.runOnMainThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            ToastUtil.showToastResIdWithFlag(R.string.koom_player_h265_decode_error_tip, true);
                        }
                    });
                }
            }
        }

        @Override
        public void onVideoDecodeSlowNotify(long playerId, int decodeMode)
        {
            if (MultiLineModuleImpl.this.playerId != playerId)
                return;
            // The line manager hears about slow decoding only when checkHevcDecodeSlow has just
            // switched away from H.265; otherwise the notice ends here.
            if (checkHevcDecodeSlow()) {
                lineManager.onVideoDecodeSlow(decodeMode);
            }
        }
    };

    public ILiveHttpStatusListener httpStatusListener = new ILiveHttpStatusListener()
    {
        @Override
        public void onFlvOverHttpStatus(long playerId, int connectCount, int retryCount, int totalByteSize) {
            if (playerId == MultiLineModuleImpl.this.playerId) {
                lineManager.onFlvHttpStatusChanged(connectCount, retryCount, totalByteSize);
            }
        }

        @Override
        public void onStartAutoStreamSwitch(long playerId, int fromStreamId, int toStreamId) {
            // Only the target stream id reaches the line manager; fromStreamId is not used.
            if(playerId == MultiLineModuleImpl.this.playerId)
                lineManager.onNoopEvent(toStreamId);
        }

        @Override
        public void onSwitchStreamMode(long playerId, int switchMode)
        {

        }

        @Override
        public void onSwitchStreamResult(long playerId, StreamConfig streamConfig, boolean isAudio, boolean success, boolean force, int fileTypeCode)
        {
            // fileTypeCode is dropped; the remaining result flags are passed on in order.
            if(playerId == MultiLineModuleImpl.this.playerId)
                lineManager.onStartPlayResult(streamConfig, isAudio, success, force);
        }

        @Override
        public void onTieStreamResult(long playerId, int state, int socketType) {

        }
    };

    /**
     * Order matters: lineManager is created and initialized before switchManager.init receives it,
     * and both exist before the listeners are registered, because the listener callbacks
     * dereference lineManager.
     */
    public MultiLineModuleImpl(long playerId) {
        this.playerId = playerId;
        this.lineManager = new MultiLineModule(playerId);
        this.switchManager = new MultiLineListenerImpl();
        this.lineManager.init(this.playerId);
        this.switchManager.init(this.playerId, this.lineManager);

        // Each registration here is undone in quit; an instance that is never quit keeps receiving
        // player callbacks.
        ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().registerPlayStatusListener(playStatusListener);
        ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().registerMetaInfoListener(metaInfoListener);
        ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().registerDecodeListener(decodeListener);
        ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().registerHttpStatusListener(httpStatusListener);

        urlResolver = new MultiLinePreviewAdapter();

        // Runs last, so the providers find lineManager already set; they read it again on every
        // report.
        registerStreamFieldProviders();
    }


    @SuppressLint("AvoidExMethodDefaultNull")
    private boolean containBitRate(int originBit, List<ABSLine> multiLineList, List<ABSLine> singleLineList, int bitrate) {
        try {
            // 获取bitrateInfo 列表，singleLineList[0]
            if (multiLineList == null || multiLineList.size() == 0) {
                // 兼容单线
                if (null == singleLineList) {
                    return false;
                }
                // Only index 0 is consulted; the other single lines are not searched.
                ABSLine firstLine = ListUtils.get(singleLineList, 0, null);
                if (null == firstLine) {
                    return false;
                }
                List<MultiBitrateInfo> bitrateInfoList = firstLine.getLineData().getBitrateInfoList();
                if (null == bitrateInfoList) {
                    return false;
                }

                for (MultiBitrateInfo bitrateInfo : bitrateInfoList) {
                    if (bitrateInfo.getBitrate() == bitrate) {
                        return true;
                    }
                }
                return false;
            }

            for (ABSLine line : multiLineList) {
                MultiLineBitrateModel bitrateModel = line.getLineData();
                if (null == bitrateModel) {
                    continue;
                }
                if (bitrateModel.getBitrateType() != originBit) {
                    continue;
                }

                List<MultiBitrateInfo> bitrateInfoList = bitrateModel.getBitrateInfoList();
                // The first matching-type line without a list ends the search with false, even if
                // a later line of the same type could match.
                if (null == bitrateInfoList) {
                    return false;
                }

                for (MultiBitrateInfo bitrateInfo : bitrateInfoList) {
                    if (bitrateInfo.getBitrate() == bitrate) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            KLog.error(TAG, "containOriginBitRate fail:%s", e.getMessage());
        }
        return false;
    }

    /************************************************* 多线相关 *********************************************************/
    private static final String TAG                                   = "[KWMultiLineModule]MODULE";

    @Override
    public boolean currentLineContainOriginBitrate(int originBit) {
        // getLines yields null when there is no line manager, which makes the answer false.
        Pair<List<ABSLine>, List<ABSLine>> pair = getLines();
        if (null == pair) {
            return false;
        }
        // Bitrate 0 is searched for, so this is true only when a line of type originBit lists a
        // bitrate entry equal to 0.
        return containBitRate(originBit, pair.first, pair.second, 0);
    }

    @Override
    public boolean currentLineContainBitrate(int originBit, int bitRate) {
        Pair<List<ABSLine>, List<ABSLine>> pair = getLines();
        if (null == pair) {
            return false;
        }
        return containBitRate(originBit, pair.first, pair.second, bitRate);
    }

    @Override
    public void switchMultiLiveInfo(long presenterUid) {
        lineManager.switchMultiLiveInfo(presenterUid);
    }

    @Override
    public void addMultiStreamSwitchListener(IMultiStreamSwitchListener listener) {
        lineManager.addMultiStreamSwitchListener(listener);
    }

    @Override
    public void releaseMultiStreamSwitchListener(IMultiStreamSwitchListener listener) {
        lineManager.releaseMultiStreamSwitchListener(listener);
    }

    @Override
    public int getLineIndex()
    {
        // Returns LINE_DISPLAY_ERROR when there is no line manager.
        return lineManager != null ? lineManager.getLiveInfo().getLineIndex() : LineConstants.LINE_DISPLAY_ERROR;
    }

    @Override
    public Pair<List<ABSLine>, List<ABSLine>> getLines()
    {
        // first holds the multi lines and second the single lines, as containBitRate reads the
        // pair; null without a line manager.
        return lineManager != null ? lineManager.getLines() : null;
    }

    @Override
    public StreamConfig getUrlFromStreamInfoList(MultiStreamInfo2 streamInfo, boolean isEnablePHX265)
    {
        return urlResolver.getUrlFromStreamInfoList(streamInfo, isEnablePHX265);
    }

    /**
     * Only an H.265 stream counts. The current bitrate is added to this player's slow-decode count
     * in the global config, and a HevcDecodeSlowEvent is broadcast on every such call. When the
     * config answers true, the stream switches to H.264 and true is returned; every other case
     * returns false.
     */
    public final boolean checkHevcDecodeSlow()
    {
        if (lineManager.isCurrentH265()) {
            int bitrate = lineManager.getCurrentBitrate();
            KLog.info(TAG, "addHevcDecodeSlowCount bitrate=%d", bitrate);
            boolean shouldSwitchFromH265ToH264 = MultiLineConfig.getInstance().addHevcDecodeSlowCount(playerId, bitrate);
            ArkUtils.send(new HevcDecodeSlowEvent());
            if (shouldSwitchFromH265ToH264) {
                KLog.info(TAG, "addHevcDecodeSlowCount switchFromH265ToH264");
                lineManager.switchFromH265ToH264(false);
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Swaps the switch listeners of the two line modules; player ids are left unchanged.
     */
    public void syncFrom(MultiLineModuleImpl other)
    {
        if (other == null) {
            return;
        }
        // A null line manager on this side skips the swap; the other instance's manager is passed
        // on as it is.
        if (lineManager != null) {
            lineManager.swapListenersWith(other.lineManager);
        }
    }

    /**
     * switchStream decides whether live info is queried again with the current ticket before the
     * line is re-switched; the re-switch itself always happens.
     */
    public final void reJoinAndSwitchLine(boolean switchStream)
    {
        KLog.info(TAG, "switchLineAndReJoinChannel reJoin=%s", switchStream);
        if (switchStream) {
            ServiceCenter2.getService(ILiveInfoModule.class).queryLiveInfo(ServiceCenter2.getService(ILiveInfoModule.class).getLiveTicket());
        }
        reSwitchLine();
    }

    @Override
    public void setVRStyle(int vrMode)
    {
        MultiLineConfig.getInstance().setVRStyle(vrMode);
    }

    @Override
    public boolean setObConfig(ObConfig obConfig)
    {
        // The config may refuse the update; the outcome is logged and returned as is.
        if (MultiLineConfig.getInstance().setObConfig(obConfig))
        {
            KLog.info(TAG, "setObConfig = %s, update success", obConfig);
            return true;
        }
        else
        {
            KLog.info(TAG, "setObConfig = %s, update refuse ", obConfig);
            return false;
        }
    }

    @Override
    public void setLiveStreamConfig(LiveStreamConfig config) {
        MultiLineConfig.getInstance().setLiveStreamConfig(config);
    }

    @Override
    public LiveStreamConfig getLiveStreamConfig() {
        return MultiLineConfig.getInstance().getLiveStreamConfig();
    }

    @Override
    public boolean setStreamSuffix(String suffix)
    {
        if (MultiLineConfig.getInstance().setStreamSuffix(suffix))
        {
            KLog.info(TAG, "setStreamSuffix = %s, update success", suffix);
            return true;
        }
        else
        {
            KLog.info(TAG, "setStreamSuffix = %s, update refuse", suffix);
            return false;
        }
    }

    @Override
    public void setInChannel(boolean isInChannel)
    {
        // Targets player id 0, so it takes effect only on the instance whose playerId is 0.
        setInChannel(0, isInChannel);
    }

    @Override
    public void setInChannel(long playerId, boolean isInChannel)
    {
        // Calls for another player id are ignored.
        if(MultiLineModuleImpl.this.playerId == playerId)
            MultiLineConfig.getInstance().setInChannel(playerId, isInChannel);
    }

    @Override
    public void setIsNeedBackgroundPlay(boolean needPlay) {
        MultiLineConfig.getInstance().setIsNeedBackgroundPlay(needPlay);
    }

    @Override
    public boolean isPausePlay() {
        // Reads this player's pause state from the global config, not from the line manager.
        return MultiLineConfig.getInstance().isPausePlay(playerId);
    }

    @Override
    public void pausePlay() {
        lineManager.stopPlay();
    }

    @Override
    public int getCdnPolicyLevel() {
        return MultiLineConfig.getInstance().getCdnPolicyLevel(playerId);
    }

    @Override
    public boolean isAllowToPlay() {
        return MultiLineConfig.getInstance().isAllowToPlay(playerId);
    }

    @Override
    public void setInactivate(boolean isInactivate) {
        MultiLineConfig.getInstance().setInactivate(isInactivate);
    }

    @Override
    public void setNetWorkChange(boolean isNetWorkChange) {
        // Without a line manager the flag is dropped, since getLiveInfo reads through lineManager.
        if (lineManager == null) {
            return;
        }

        getLiveInfo().setNetworkChanged(isNetWorkChange);
    }

    @Override
    public void resetPlayerId(long playerId) {
        // The listeners read this field, so their filtering follows the new id at once; the line
        // manager and the switch manager are then rebound to match.
        this.playerId = playerId;
        if (lineManager != null)
        {
            lineManager.resetPlayerId(playerId);
        }
        if (switchManager != null)
        {
            switchManager.init(playerId, lineManager);
        }
    }

    @Override
    public void setPausePlay(boolean isPausePlay)
    {
        lineManager.setPausePlay(isPausePlay);
    }

    @Override
    public void restoreOriginStream()
    {
        if (lineManager != null)
        {
            // The presenter uid of the current live ticket is the group id switched back to.
            long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveTicket().getPresenterUid();
            KLog.info(TAG, "restoreOriginStream groupId:%s", presenterUid);
            lineManager.switchMultiLiveInfoById(presenterUid);
        }
    }

    @Override
    public boolean switchLineTo(int lineIndex)
    {
        // False when there is no line manager or when the line manager rejects the index.
        return lineManager != null && lineManager.switchLine(lineIndex);
    }

    @Override
    public void switchLineTo(int lineIndex, int bitRateValue, boolean smoothlyChange)
    {
        // The smooth flag is inverted before it is passed: smoothlyChange true sends false as the
        // third argument.
        lineManager.applyLineAndBitrate(lineIndex, bitRateValue, !smoothlyChange);
    }

    @Override
    public boolean switchBitrateTo(int bitrate)
    {
        return lineManager != null && lineManager.switchBitrate(bitrate);
    }

    @Override
    public LiveInfo2 getLiveInfo()
    {
        return lineManager.getLiveInfo();
    }

    @Override
    public String acquireCurrentStreamName()
    {
        // Empty string when there is no line manager.
        return lineManager != null ? lineManager.getCurrentStreamName() : "";
    }

    @Override
    public boolean isH265(int originBit) {
        return lineManager != null && lineManager.isSupportH265(originBit);
    }

    @Override
    public void switchCommentaryStream(String commentarySid)
    {
        if (lineManager != null) lineManager.onSwitchCommentary(commentarySid);
    }

    @Override
    public void setCommentaryMode(boolean isTie)
    {
        if (null == lineManager)
        {
            return;
        }
        // Re-switches when the tie state changes, and on every call with isTie true. Example: with
        // current false and isTie false nothing happens, while isTie true always sets the flag and
        // re-switches.
        if (isTie != lineManager.isTieAudioStream() || isTie) {
            lineManager.setTieAudioStream(isTie);
            reSwitchLine();
        }
    }

    @Override
    public boolean hasValidLine()
    {
        return lineManager.hasValidLine();
    }

    @Override
    public void reSwitchLine()
    {
        lineManager.reSwitchLine();
    }

    @Override
    public void setMultiLiveInfo(StreamInfoPack multiStreamInfoList)
    {
        lineManager.setMultiLiveInfo(multiStreamInfoList);
    }

    @Override
    public void setMultiStreamSettingInfo(MultiStreamSettingInfo settingInfo)
    {
        lineManager.onStreamSettingUpdated(settingInfo);
    }

    @Override
    public void notifyStreamInfoPack(StreamInfoPack info) {
        lineManager.updateStreamInfoPack(info);
    }

    /**
     * Passes the bitrate flag through and never releases P2P.
     */
    @Override
    public void cleanData(boolean needClundClearBitrate) {
        cleanData(needClundClearBitrate, false);
    }

    @Override
    public void cleanData(boolean needClundClearBitrate, boolean needReleaseP2p) {
        // Per-player P2P state and the line manager are reset first. The local bitrate cache and
        // the P2P level are then cleared without a player id, so that state is shared across
        // instances. Last, this player's CDN token manager is cleared and removed from the pool.
        P2PMonitor.getInstance().reset(playerId);
        lineManager.reset(needClundClearBitrate, needReleaseP2p);
        MultiRateDataCache.getInstance().clearLocalBitrate();
        // -1 is written as the P2P level on the shared live stream config.
        MultiLineConfig.getInstance().getLiveStreamConfig().setP2pLevel(-1);
        CdnTokenPool.getInstance().getCdnTokenManager(playerId).clear();
        CdnTokenPool.getInstance().removeCdnTokenManager(playerId);
    }

    @Override
    public void quit(boolean shouldCleanData)
    {
        // Unregisters the four listeners the constructor registered, so player callbacks stop
        // reaching this instance before the line manager is released.
        ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().unregisterPlayStatusListener(playStatusListener);
        ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().unregisterMetaInfoListener(metaInfoListener);
        ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().unregisterDecodeListener(decodeListener);
        ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().unregisterHttpStatusListener(httpStatusListener);
        if (lineManager != null)
        {
            lineManager.release(shouldCleanData);
        }
    }

    @Override
    public boolean isSwitchToGodLie() {
        // False when there is no line manager.
        return lineManager != null && lineManager.isSwitchGodPack();
    }

    @Override
    public boolean switchToFlowPackageFreeLine() {
        return lineManager.switchToFlowPackageFreeLine();
    }

    @Override
    public boolean switchToFreeLine() {
        return lineManager.switchToFreeLine();
    }

    @Override
    public boolean isCurrentFreeLine() {
        return lineManager.isCurrentFreeLine();
    }

    @Override
    public boolean hasFreeLine() {
        return !FP.empty(lineManager.getFreeLines());
    }

    @Override
    public boolean isObSupport() {
        return MultiLineConfig.getInstance().isObSupport();
    }

    @Override
    public boolean hasSwitchVirtualRoomStream() {
        return lineManager != null && lineManager.isVirtualRoomMode();
    }

    @Override
    public void removeLineInfo(int index) {
        // The index is posted to the line manager as a noop event; nothing is removed in this
        // method.
        lineManager.postNoopEvent(index);
    }

    @Override
    public void getDlnaFullUrl(int sid, int bitRate, boolean smoothlyChange, IGetDlnaFullUrlListener callback)
    {
        lineManager.getDlnaFullUrl(sid, bitRate, smoothlyChange, callback);
    }

    @Override
    public void leaveMedia()
    {
        lineManager.stopUpdate();
    }

    @Override
    public void joinChannel()
    {
        // Uses the session adapter's ticket, not the live info module's ticket used elsewhere; no
        // ticket means no join.
        ILiveTicket ticket = ServiceCenter2.getService(ILiveRoomSessionAdapter.class).getTicket();
        if (ticket != null) {
            ServiceCenter2.getService(IPlayerModule.class).joinLiveRoom(ticket.getPresenterUid());
        }
    }

    @Override
    public int queryHevcSupport(int sid)
    {
        return MultiLineConfig.getInstance().queryHevcSupport(sid);
    }

    @Override
    public int getViewerLatencyMode(final IMultiLineLatencyModeListener listener)
    {
        // Returns 0 when there is no line manager.
        return lineManager != null ? lineManager.getLatencyMode(listener) : 0;
    }

    @Override
    public void setViewerLatencyMode(int mode, final IMultiLineLatencyModeListener listener)
    {
        // Ignored when there is no line manager.
        if (lineManager != null) lineManager.changeLatencyMode(mode, listener);
    }

    @Override
    public void switchGodLie(ArrayList<String> godlieBean)
    {
        ServiceCenter2.getService(ILiveInfoModule.class).switchGodLie(godlieBean);
    }

    @Override
    public void switchFlac(boolean enable)
    {
        lineManager.switchFlac(enable);
    }

    @Override
    public boolean isOpenFlac()
    {
        return MultiLineConfig.getInstance().isFlacSwitchOn();
    }

    @Override
    public int getOriginalBitrate(long presenterId) {
        return MultiLineConfig.getInstance().getOriginalBitrate(presenterId);
    }

    @Override
    public void onPlayBegin(long playerId) {
        // Forwards render start whatever playerId is passed, whereas the play status listener
        // filters by id.
        if (lineManager != null) {
            lineManager.onRenderStart();
        }
    }

    public final void registerStreamFieldProviders() {
        // Each consumer gets its own LineStreamFields instance, and all of them read the same line
        // manager.
        ServiceCenter2.getService(IMonitorCenter.class).setStreamFieldProvider(new LineStreamFields());
        ServiceCenter2.getService(IVideoQualityReport.class).setStreamFieldProvider(new LineStreamFields());
        // The statistics agent is absent while the report tool module has none.
        IHuyaStatisAgent statisAgent = ServiceCenter2.getService(IReportToolModule.class).getHuyaStatisAgent();
        if (statisAgent != null) {
            statisAgent.setStreamFieldProvider(new LineStreamFields());
        }
    }

    /**
     * The report fields of the stream the line manager is playing.
     */
    private class LineStreamFields extends StreamFieldDefaults {
        /**
         * Fetched on every call, so each field reflects the line being played at report time.
         */
        private LiveInfo2 info() {
            return lineManager.getLiveInfo();
        }

        @Override
        public boolean isP2p() {
            return info().isUseP2p();
        }

        @Override
        public boolean isFlv() {
            // Always the opposite of isP2p.
            return !info().isUseP2p();
        }

        @Override
        public boolean isSwitchP2p() {
            // Whether this player fell back from p2p to flv, read from the global monitor.
            return P2PMonitor.getInstance().isP2pToFlv(playerId);
        }

        @Override
        public String getCdnType() {
            return info().getCdnType();
        }

        @Override
        public int getCdnBrand() {
            return info().getCdnBrand();
        }

        @Override
        public boolean isH265() {
            return info().isH265Enabled();
        }

        @Override
        public int getLineIndex() {
            return info().getLineIndex();
        }

        @Override
        public String getVideoLine() {
            return info().getLineName();
        }

        @Override
        public String getVideoDefinition() {
            return info().getBitrateTitle();
        }

        @Override
        public String getFreeSimCardTypeForCollector() {
            // The free SIM card type comes from the free flow service, not from line data.
            return ServiceCenter2.getService(IFreeFlowModule.class).getFreeSimCardTypeForCollector();
        }

        @Override
        public String getStreamName() {
            return info().getStreamName();
        }

        @Override
        public String getStreamUrl() {
            return info().getStreamUrl();
        }

        @Override
        public String getIpList() {
            return info().getIpList();
        }

        @Override
        public boolean isHardDecode() {
            return info().isHardDecode();
        }

        @Override
        public boolean shouldIncreaseCodeRate(long anchorUid, int lineIndex, int codeRate) {
            // Delegates to the global live stream config through the outer class's
            // getLiveStreamConfig.
            return getLiveStreamConfig().isFlvHdAllowed(anchorUid, lineIndex, codeRate);
        }
    }
}
