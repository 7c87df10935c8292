/*
 * Tracks casting of the current live room or video to a TV and publishes that state through
 * bindable properties. Callbacks from the casting flow (onTVConnecting or onTVReconnecting, then
 * onTVPlaying or onTVPlayingFail, then onTVClose or onTVDisconnected) update mCurrentStatus,
 * mTVParam and mCurDevice, and pause, resume or notify the local live and video players. The
 * stream listener registered in onStart caches the bitrate list of the playing stream in
 * mAllBitrateInfo. getLiveUsableBitrateInfo later filters that list by device and publishes the
 * result to mCurrentLineBitrateInfo. initConfig runs once at start and reads the on/off switch and
 * the device-name filter lists from dynamic config; many queries and transitions lock on the
 * instance.
 */
package com.duowan.kiwi.tvscreen.impl.play;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.livestatistic.ILivePageListener;
import com.duowan.base.report.videoquality.IVideoQualityReport;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.live.api.multiline.IMultiStreamSwitchListener;
import com.duowan.kiwi.live.api.multiline.IMultiStreamSwitchListenerAdapter;
import com.duowan.kiwi.live.model.ABSLine;
import com.duowan.kiwi.live.model.MultiBitrateInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.tvscreen.api.ITVPlayingModule;
import com.duowan.kiwi.tvscreen.api.entity.TVDevice;
import com.duowan.kiwi.tvscreen.impl.TVScreenSyncManager;
import com.duowan.kiwi.tvscreen.impl.module.DynamicHelper;
import com.duowan.kiwi.tvscreen.impl.module.TVScreenHelper;
import com.duowan.kiwi.tvscreen.impl.util.HuyaDeviceUtil;
import com.duowan.kiwi.tvscreen.tvplay.TVStatus;
import com.duowan.kiwi.videocontroller.data.IHyScreencastVideoInfoModule;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.dallevex.cast.control.Device;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.core.BindingHelper;
import app.core.DeviceValidator;
import app.core.ListUtil;
import app.core.MultiLineInfo;
import app.core.MultiStreamInfo3;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.TVConnectingInfo;
import app.core.TVPlayingFailEvent;

/**
 * Service holding the casting state; most synchronized methods and the synchronized blocks in
 * onTVConnecting and onTVPlaying share the instance monitor.
 */
@Service
public class TVPlayingModule extends AbsXService implements ITVPlayingModule {
    public static final String TAG = "TVPlayingModule";

    /**
     * Starts as INVALID and is overwritten by each lifecycle callback; receivers bound through
     * bindingTVStatus are notified on every set.
     */
    public DependencyProperty<TVStatus> mCurrentStatus = new DependencyProperty<>(TVStatus.INVALID);
    /**
     * Null until onTVPlaying or setCurrentSelectDevice sets it; onTVClose and onChangeTVPlaying
     * reset it to null.
     */
    public DependencyProperty<Device> mCurDevice = new DependencyProperty<>(null);
    /**
     * Plain cached list, not bindable, replaced on each matching stream update; after processing
     * it is in reversed order with HDR and auto entries removed.
     */
    public List<MultiBitrateInfo> mAllBitrateInfo = null;

    /**
     * Written only by getLiveUsableBitrateInfo, so bound receivers see nothing until that method
     * is called with a non-empty cache.
     */
    public DependencyProperty<List<MultiBitrateInfo>> mCurrentLineBitrateInfo = new DependencyProperty<>(null);
    /**
     * Describes what is being cast; isVideo() separates video casts from live casts, and the value
     * is null again after onTVClose.
     */
    public DependencyProperty<TVConnectingInfo> mTVParam = new DependencyProperty<>(null);
    /**
     * Recorded by setCurrentPlayingBitrate, reapplied to the local player in onTVPlaying for live
     * casts, and cleared to null by onTVClose.
     */
    public DependencyProperty<Integer> mCurrentLivePlayingBitrate = new DependencyProperty<>(null);
    /**
     * Defaults to true and is overwritten only by initConfig; when false, the three is...Playing
     * queries return false before looking at anything else.
     */
    public boolean isOpenTV = true;
    /**
     * Player id from the most recent stream update; getOriginalBitrate needs it to resolve bitrate
     * 0.
     */
    public long mCurrentPlayerId = 0L;
    /**
     * One-shot flag set by setShouldFilterSwitchStream and cleared by onSwitchLineFiltered; while
     * true, filterSwitchStream reports true.
     */
    public boolean shouldFilterStream = false;
    /**
     * Device-name substrings parsed from config for live pages; null when config is missing or
     * does not parse.
     */
    public List<String> mFilterNameList;
    /**
     * Device-name substrings for non-live pages, filled the same way as mFilterNameList.
     */
    public List<String> mFilterVideoNameList;

    @Override
    public void onStart() {
        // Config is read before the bindings are made, so isOpenTV and the filter lists are in
        // place before any callback uses them.
        initConfig();
        ServiceCenter2
                .getService(ILiveInfoModule.class)
                .getLiveInfo()
                .bindingPresenterUid(this, new ViewBinder<TVPlayingModule, Long>() {
                    @Override
                    public boolean bindView(TVPlayingModule modal, Long presenterId) {
                        // On each presenter change with a cast in progress, live playback is
                        // paused only when the TV is casting this presenter's live room. Example:
                        // mTVParam has presenter 100 and is live; room 100 gives pause true, room
                        // 200 gives pause false. A uid of 0 or no mTVParam leaves everything
                        // unchanged and returns false.
                        if (presenterId > 0 && mTVParam.get() != null) {
                            boolean isTVPlaying = mTVParam.get().getPresenterUid() == presenterId
                                    && !mTVParam.get().isVideo();
                            KLog.info(TAG, "bind isTVPlaying=%s", isTVPlaying);
                            ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setPausePlay(isTVPlaying);
                            // 在乐播中界面的时候就不需要报数了
                            if (isTVPlaying) {
                                ServiceCenter2.getService(IVideoQualityReport.class).cancelReport();
                            }
                            return true;
                        }
                        return false;
                    }
                });

        // Huya TV event
        ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().addMultiStreamSwitchListener(mMultiStreamSwitchListener);
    }

    @Override
    public void onStop() {
    }

    @Override
    public <RECEIVER> void bindingTVStatus(RECEIVER receiver, ViewBinder<RECEIVER, TVStatus> binder) {
        BindingHelper.bindingView(receiver, mCurrentStatus, binder);
    }

    /**
     * 只在当前视频为 vid 时才把状态转给 binder
     */
    @Override
    public <V> void bindingTVStatus(final long vid, V receiver, final ViewBinder<V, TVStatus> binder) {
        // Wraps the caller's binder so a status change reaches it only while the screencast
        // module's current video id equals vid; otherwise false is returned and the binder is not
        // called.
        BindingHelper.bindingView(receiver, mCurrentStatus, new ViewBinder<V, TVStatus>() {
            @Override
            public boolean bindView(V view, TVStatus status) {
                if (ServiceCenter2.getService(IHyScreencastVideoInfoModule.class).getCurrentVideoId() == vid) {
                    return binder.bindView(view, status);
                }
                return false;
            }
        });
    }

    @Override
    public <RECEIVER> void bindCurrentDevice(RECEIVER receiver, ViewBinder<RECEIVER, Device> binder) {
        BindingHelper.bindingView(receiver, mCurDevice, binder);
    }

    @Override
    public <V> void unbindingTVStatus(V receiver) {
        BindingHelper.unbinding(receiver, mCurrentStatus);
    }

    @Override
    public <V> void unbindCurrentDevice(V receiver) {
        BindingHelper.unbinding(receiver, mCurDevice);
    }

    @Override
    public <RECEIVER> void bindBitrateInfo(RECEIVER receiver, ViewBinder<RECEIVER, List<MultiBitrateInfo>> binder) {
        BindingHelper.bindingView(receiver, mCurrentLineBitrateInfo, binder);
    }

    @Override
    public <RECEIVER> void unbindBitrateInfo(RECEIVER receiver) {
        BindingHelper.unbinding(receiver, mCurrentLineBitrateInfo);
    }

    @Override
    public void onTVConnecting(TVConnectingInfo tvParam) {
        synchronized (TVPlayingModule.this) {
            KLog.info(TAG, "onTVConnecting");

            // The status is set before the parameters, so a status binder that reads mTVParam at
            // this point still sees the previous cast.
            mCurrentStatus.set(TVStatus.CONNECTING);
            mTVParam.set(tvParam);
            if (mTVParam.get() != null && !mTVParam.get().isVideo()) {
                // 电视连接的是直播，才暂停直播播放
                ILiveTicket ticket = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
                // The argument can also be false: connecting a live cast of a different presenter
                // un-pauses local live playback instead of pausing it.
                ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setPausePlay(mTVParam.get().getPresenterUid() == ticket.getPresenterUid());
            }

            // 投屏前在播放视频，暂停
            long curVideoId = ServiceCenter2.getService(IHyScreencastVideoInfoModule.class).getCurrentVideoId();
            // For a video cast, the local video is told about the connection and paused only when
            // it is the same video being cast.
            if (mTVParam.get() != null
                    && mTVParam.get().isVideo()
                    && curVideoId == mTVParam.get().getVideoId()) {
                ServiceCenter2.getService(IHyScreencastVideoInfoModule.class).onTVConnecting(mTVParam.get().getVideoId());
                ServiceCenter2.getService(IHyScreencastVideoInfoModule.class).setPausePlay();
            }
        }
    }

    @Override
    public void onTVReconnecting(TVConnectingInfo tvParam) {
        KLog.info(TAG, "onTVReconnecting");

        // Same steps as onTVConnecting, but sets RECONNECTING and does not take the instance lock.
        mCurrentStatus.set(TVStatus.RECONNECTING);
        mTVParam.set(tvParam);
        if (mTVParam.get() != null && !mTVParam.get().isVideo()) {
            // 电视连接的是直播，才暂停直播播放
            ILiveTicket ticket = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
            ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setPausePlay(mTVParam.get().getPresenterUid() == ticket.getPresenterUid());
        }

        // 投屏前在播放视频，暂停
        long curVideoId = ServiceCenter2.getService(IHyScreencastVideoInfoModule.class).getCurrentVideoId();
        if (mTVParam.get() != null
                && mTVParam.get().isVideo()
                && curVideoId == mTVParam.get().getVideoId()) {
            ServiceCenter2.getService(IHyScreencastVideoInfoModule.class).onTVConnecting(mTVParam.get().getVideoId());
            ServiceCenter2.getService(IHyScreencastVideoInfoModule.class).setPausePlay();
        }
    }

    @Override
    public void onTVPlaying(Device device) {
        synchronized (TVPlayingModule.this) {
            KLog.info(TAG, "onTVPlaying");
            // A null device is treated as a failure; the nested call to the synchronized
            // onTVPlayingFail re-enters the monitor already held here.
            if (device != null) {
                mCurDevice.set(device);
                mCurrentStatus.set(TVStatus.PLAYING);

                //不是乐视频界面，恢复暂停中的直播播放
                if (mTVParam.get() != null && !mTVParam.get().isVideo()) {
                    // Reapplies the bitrate last passed to setCurrentPlayingBitrate. It is skipped
                    // when none is recorded (null, for example after onTVClose) or when it is
                    // negative, for example -1.
                    Integer bitrate = mCurrentLivePlayingBitrate.get();
                    if (bitrate != null && bitrate >= 0) {
                        ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().switchBitrateTo(bitrate);
                    }
                }

                // 投屏时在播放视频，恢复播放
                long curVideoId = ServiceCenter2.getService(IHyScreencastVideoInfoModule.class).getCurrentVideoId();
                // Tells the screencast video module that casting of the local video has started,
                // but only when the cast video id matches the current one.
                if (mTVParam.get() != null
                        && mTVParam.get().isVideo()
                        && curVideoId == mTVParam.get().getVideoId()) {
                    ServiceCenter2.getService(IHyScreencastVideoInfoModule.class).onTVPlaying();
                }
            } else {
                KLog.warn(TAG, "Warning device is null and call onTVPlayingFail");
                onTVPlayingFail();
            }
        }
    }

    @Override
    public synchronized void onTVPlayingFail() {
        KLog.info(TAG, "onTVPlayingFail");
        // Only the status changes here; mTVParam and mCurDevice keep their values, and the event
        // goes out through the ArkUtils bus.
        mCurrentStatus.set(TVStatus.FAILED);
        ArkUtils.send(new TVPlayingFailEvent());

    }

    @Override
    public synchronized void onTVClose() {
        KLog.info(TAG, "onTVClose");
        mCurrentStatus.set(TVStatus.CLOSED);

        // Captured before mTVParam is cleared, because after the reset the check would always see
        // null.
        boolean isTVVideoPlaying = (mTVParam.get() != null && mTVParam.get().isVideo());

        mCurDevice.set(null);
        mTVParam.set(null);
        // 关闭时，如果有正在连接直播的，取消连接
        // 开启直播播放
        if (!isTVVideoPlaying) {
            // Live playback is un-paused for any non-video case, including when no parameters were
            // set.
            ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setPausePlay(false);
        }

        // 重置play状态
        mCurrentLivePlayingBitrate.set(null);
    }

    @Override
    public void onTVDisconnected() {
        KLog.info(TAG, "onTVDisconnected");
        // Changes the status only; the device and parameters stay in place for a later reconnect
        // or close.
        mCurrentStatus.set(TVStatus.DISCONNECT);
    }

    @Override
    public void setCurrentPlayingBitrate(boolean isLive, int bitrate) {
        // Stores the value whatever isLive is, then forwards it to the sync manager, which backs
        // bindTVBitrate and getCurrentPlayingBitrate.
        mCurrentLivePlayingBitrate.set(bitrate);
        TVScreenSyncManager.INSTANCE.onBitrateChanged(isLive, bitrate);
    }

    /**
     * 当前APP是否连上乐播的TV
     *
     * @return
     */
    @Override
    public synchronized boolean isTVLivePlaying() {
        // True only for a live cast whose sid and subSid equal the current room's; the presenter
        // uid is not compared. Example: ticket 10/20 with parameters 10/20 gives true, while 10/21
        // gives false.
        if (!this.isOnpenTV()) {
            KLog.info(TAG, "Server not open TV");
            return false;
        }
        if (mTVParam.get() == null) {
            return false;
        }
        if (mTVParam.get().isVideo()) {
            return false;
        }

        ILiveTicket ticket = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        // An all-zero ticket returns false even when mTVParam also carries zero ids, which would
        // otherwise compare as equal.
        if (ticket.getPresenterUid() == 0 && ticket.getSubSid() == 0 && ticket.getSid() == 0) {
            KLog.info(TAG, "isTVPlaying return false cause PresenterUid  and suid ,sid == 0");
            return false;
        }

        return ticket.getSid() == mTVParam.get().getSid()
                && ticket.getSubSid() == mTVParam.get().getSubSid();
    }

    /**
     * 当前APP是否连上乐播的TV
     *
     * @return
     */
    @Override
    public synchronized boolean isTVPlaying() {
        // Combines the live and video checks with OR and, unlike isTVLivePlaying, ignores
        // isVideo(). A video cast can therefore return true through the sid/subSid comparison
        // alone.
        if (!this.isOnpenTV()) {
            KLog.info(TAG, "Server not open TV");
            return false;
        }
        if (mTVParam.get() == null) {
            return false;
        }

        ILiveTicket ticket = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        boolean ifPlaying = false;
        if (ticket.getPresenterUid() == 0 && ticket.getSubSid() == 0 && ticket.getSid() == 0) {
            KLog.info(TAG, "isTVPlaying return false cause PresenterUid  and suid ,sid == 0");
        } else {
            ifPlaying = ifPlaying || (ticket.getSid() == mTVParam.get().getSid()
                    && ticket.getSubSid() == mTVParam.get().getSubSid());
        }

        // 判断视频是否相同
        long curVideoId = ServiceCenter2.getService(IHyScreencastVideoInfoModule.class).getCurrentTVPlayingVideoId();
        // A screencast video id of 0 skips the video comparison, so a zero video id in mTVParam
        // cannot match it.
        if (curVideoId != 0) {
            ifPlaying = ifPlaying || (mTVParam.get().getVideoId() == curVideoId);
        }

        return ifPlaying;
    }

    /**
     * 当前APP是否连上乐播的TV
     *
     * @return
     */
    @Override
    public synchronized boolean isTVVideoPlaying() {
        // True only for a video cast whose video id equals the non-zero id the screencast module
        // reports as playing on the TV.
        if (!this.isOnpenTV()) {
            KLog.info(TAG, "Server not open TV");
            return false;
        }

        if (mTVParam.get() == null) {
            return false;
        }

        if (!mTVParam.get().isVideo()) {
            return false;
        }

        long curVideoId = ServiceCenter2.getService(IHyScreencastVideoInfoModule.class).getCurrentTVPlayingVideoId();
        if (curVideoId == 0) {
            return false;
        }
        return mTVParam.get().getVideoId() == curVideoId;
    }

    @Override
    public synchronized Device getCurrentDevice() {
        return mCurDevice.get();
    }

    @Override
    public synchronized void onChangeTVPlaying() {
        KLog.info(TAG, "onChangeTVPlaying");
        // Only the device is dropped; the status and parameters are left as they are.
        mCurDevice.set(null);
    }

    @Override
    public boolean isCanShowFloating(long presenterId) {
        // Compares only the presenter uid of mTVParam; the status is not consulted, so a failed
        // but not yet closed cast of the same presenter still returns true.
        KLog.info(TAG, "presenterId:" + presenterId);

        if (mTVParam.get() == null) {
            KLog.info(TAG, "retrun mTVParam is null");
            return false;
        }

        if (mTVParam.get().getPresenterUid() != presenterId) {
            return false;
        }

        return true;
    }

    @Override
    public String getCurrentDeviceName() {
        // Returns an empty string rather than null when no device is set.
        return mCurDevice.get() == null ? "" : mCurDevice.get().getFriendlyName();
    }

    @Override
    public synchronized TVStatus getCurrentTVStatus() {
        return mCurrentStatus.get();
    }

    /**
     * 根据默认降序生成多线路多码率列表
     *
     * @return
     */
    private List<MultiBitrateInfo> dealBitrateInfo(MultiLineInfo index, MultiStreamInfo3 streamInfo3) {
        // With hideLineInfo, the result holds at most one entry: the first bitrate equal to
        // getQuality(), or none. Otherwise it is a copy of the line's whole list.
        List<MultiBitrateInfo> bitrates = new ArrayList<>();
        if (streamInfo3.hideLineInfo) {
            Iterator<MultiBitrateInfo> iterator = index.getBitrateList().iterator();
            while (iterator.hasNext()) {
                MultiBitrateInfo bitrateInfo = iterator.next();
                if (bitrateInfo.getBitrate() == streamInfo3.getQuality()) {
                    ListUtils.add(bitrates, bitrateInfo);
                    break;
                }
            }
        } else {
            ListUtils.addAll(bitrates, index.getBitrateList(), false);
        }

        return bitrates;
    }

    /**
     * 根据默认降序生成多线路多码率列表
     *
     * @return
     */
    private List<MultiLineInfo> dealLine(MultiStreamInfo3 streamInfo3) {
        // The source list follows hideLineInfo; each line's MultiLineInfo is collected in order.
        List<ABSLine> multiStreamInfo = streamInfo3.hideLineInfo ? streamInfo3.getHideLines() : streamInfo3.getLines();

        List<MultiLineInfo> list = new ArrayList<>();
        for (ABSLine line : multiStreamInfo) {
            ListUtils.add(list, line.getLineData().getLineInfo());
        }
        return list;
    }

    /**
     * Line 回调
     */
    public IMultiStreamSwitchListener mMultiStreamSwitchListener = new IMultiStreamSwitchListenerAdapter() {
        @Override
        public boolean filterSwitchStream() {
            // Checked by the multi-line module before it switches streams; true while this room's
            // live is on the TV or while the one-shot flag is set.
            return isTVLivePlaying() || shouldFilterStream;
        }

        @Override
        public void onMultiStreamUpdated(long playerId, long streamId, List<MultiStreamInfo3> multiStreamInfos) {
            super.onMultiStreamUpdated(playerId, streamId, multiStreamInfos);
            // The player id is stored even when the update is empty, so getOriginalBitrate always
            // uses the latest player.
            mCurrentPlayerId = playerId;
            if (FP.empty(multiStreamInfos)) {
                KLog.info(TAG, "onMultiStreamUpdated empty");
                return;
            }

            // Only entries for the reported streamId that are not hidden are used; if none match,
            // mAllBitrateInfo keeps its old value, and if several match, the last one wins.
            for (MultiStreamInfo3 multiStreamInfo3 : multiStreamInfos) {
                if (multiStreamInfo3 == null
                        || multiStreamInfo3.getId() != streamId
                        || multiStreamInfo3.isHidden()) {
                    continue;
                }

                List<MultiLineInfo> multiLineInfos = dealLine(multiStreamInfo3);

                // Looks up the line whose index equals the stream's selected line index.
                MultiLineInfo index = updateLineList(multiLineInfos, multiStreamInfo3.getLineIndex());

                if (index != null) {
                    // Pipeline example: entries [a, b, c], where b is the auto entry, become [a,
                    // c] after filterBitrate and [c, a] after the reverse.
                    List<MultiBitrateInfo> bitrates = dealBitrateInfo(index, multiStreamInfo3);
                    bitrates = filterBitrate(bitrates); // 过滤自动码率
                    Collections.reverse(bitrates); // 把 原画放到前面
                    mAllBitrateInfo = bitrates;
                } else {
                    // No matching line clears the cache, so getLiveUsableBitrateInfo returns null
                    // until the next usable update.
                    mAllBitrateInfo = null;
                }
            }
        }

        @Override
        public void onSwitchLineFiltered(long id, int lineIndex, int bitrate) {
            super.onSwitchLineFiltered(id, lineIndex, bitrate);
            // Clears the flag after a filtered switch, so setShouldFilterSwitchStream(true) blocks
            // switching only until this callback fires.
            TVPlayingModule.this.shouldFilterStream = false;
        }
    };

    public MultiLineInfo updateLineList(@NotNull List<MultiLineInfo> mLineInfos, int curSelectLine) {
        // Returns the first non-null line whose index equals curSelectLine, or null.
        return getLineById(mLineInfos, curSelectLine);
    }


    private MultiLineInfo getLineById(@NotNull List<MultiLineInfo> mLineInfos, int lineId) {
        // An empty list or no match yields null; null entries are skipped and each comparison is
        // logged.
        if (!FP.empty(mLineInfos)) {
            for (MultiLineInfo lineInfo : mLineInfos) {
                if (lineInfo == null) {
                    continue;
                }
                KLog.info(TAG, "currentLineIndex:%s cacheLineIndex:%s", lineId, lineInfo.getLineIndex());
                if (lineInfo.getLineIndex() == lineId) {
                    return lineInfo;
                }
            }
        }
        return null;
    }

    /**
     * 过滤码率
     *
     * @param list
     * @return
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private List<MultiBitrateInfo> filterBitrate(List<MultiBitrateInfo> list) {
        // 如果只有自动码率 则放开限制
        if (list != null && list.size() == 1) {
            // A single-entry list is returned unchanged, even when that entry is the auto or HDR
            // one.
            return list;
        }

        // A null list becomes a new empty list, so callers can always reverse and store the
        // result.
        if (list == null) {
            return new ArrayList<>();
        }

        // Drops every HDR entry and every entry that both has bitrate 1 and carries the display
        // name "自动".
        List<MultiBitrateInfo> results = FP.filter(new FP.Pred<MultiBitrateInfo>() {
            @Override
            public boolean pred(MultiBitrateInfo k) {
                // 去除HDR
                return !k.isHDR() && !(k.hasBitrate(1) && TextUtils.equals("自动", k.getDisplayName()));
            }
        }, list);

        // 防止出现空的码率列表
        if (FP.empty(results)) {
            // If everything was removed, the last non-HDR entry is kept on its own. Example:
            // [auto, hdr] filters to nothing, temp becomes [auto], and the result is [auto].
            List<MultiBitrateInfo> temp = FP.filter(new FP.Pred<MultiBitrateInfo>() {
                @Override
                public boolean pred(MultiBitrateInfo k) {
                    // 去除HDR
                    return !k.isHDR();
                }
            }, list);
            MultiBitrateInfo info = ListUtils.get(temp, temp.size() - 1, null);
            if (info != null) {
                results = new ArrayList<>();
                ListUtils.add(results, info);
            }
        }
        return results;
    }

    private List<MultiBitrateInfo> filterBitrateByDevice(Device device) {
        // Keeps entries that are not auto and whose bitrate, with 0 resolved through
        // getOriginalBitrate, is at most the device's live maximum. Example: with a maximum of
        // 4000, an entry of 2000 is kept and an entry of 0 resolving to 8000 is dropped. It reads
        // mAllBitrateInfo directly.
        final int maxBitrate = HuyaDeviceUtil.INSTANCE.getMaxLiveBitrate(device);
        // 去除自动码率和超过设备上限的码率
        return FP.filter(new FP.Pred<MultiBitrateInfo>() {
            @Override
            public boolean pred(MultiBitrateInfo k) {
                int bitrate = getOriginalBitrate(k.getBitrate());
                return !k.isAutoBitrate()
                        && bitrate <= maxBitrate;
            }
        }, mAllBitrateInfo);
    }

    @Override
    public List<MultiBitrateInfo> getLiveUsableBitrateInfo(Device curDevice) {
        // With no cached list, null is returned and the published list is left unchanged.
        if (mAllBitrateInfo == null || FP.empty(mAllBitrateInfo)) {
            return null;
        }

        // 只有自动码率 直接展示
        if (mAllBitrateInfo.size() == 1) {
            // A single entry is published and returned without device filtering.
            mCurrentLineBitrateInfo.set(mAllBitrateInfo);
            return mAllBitrateInfo;
        }

        // The returned list is always filtered by curDevice. For devices that are not brand TVs,
        // the published list is filtered by a different device, so the two lists can differ.
        List<MultiBitrateInfo> results = filterBitrateByDevice(curDevice);
        if (DeviceValidator.isBrandTv(curDevice)) {
            mCurrentLineBitrateInfo.set(results);
        } else {
            // Looks for a scanned TV device with the same IP as curDevice and filters by that
            // device; without a match, a Device with manufacturer "HY" and model name "HYTV" is
            // used.
            List<TVDevice> list = TVScreenHelper.getInstance().getDevices();
            TVDevice tvDevice = FP.find(new FP.Pred<TVDevice>() {
                @Override
                public boolean pred(TVDevice k) {
                    return FP.eq(curDevice.getIp(), k.getDevice().getIp());
                }
            }, list);

            if (tvDevice != null) {
                mCurrentLineBitrateInfo.set(filterBitrateByDevice(tvDevice.getDevice()));
            } else {
                Device huyaDevice = new Device();
                huyaDevice.setManufacturer("HY");
                huyaDevice.setModelName("HYTV");
                mCurrentLineBitrateInfo.set(filterBitrateByDevice(huyaDevice));
            }
        }

        return results;
    }

    @Override
    public void disableTvScreenFeature() {
        // Only calls setSdkReady(true) on the helper; nothing in this class changes.
        TVScreenHelper.getInstance().setSdkReady(true);
    }

    @Override
    public int getOriginalBitrate(int bitrate) {
        // Bitrate 0 is resolved by the multi-line module for the player id from the last stream
        // update; any other value is returned unchanged.
        if (bitrate == 0) { // 获取原始的码率
            return ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().getOriginalBitrate(mCurrentPlayerId);
        }

        return bitrate;
    }

    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public boolean isNeedFilter(Device currentDevice) {
        String deviceName = currentDevice.getFriendlyName();
        // The filter list depends on whether the current activity implements ILivePageListener; a
        // match is a substring test on the friendly name. Example: name "Hall X1" with list ["X1"]
        // gives true.
        if (BaseApp.gStack.getCurrentActivity() instanceof ILivePageListener) {
            if (FP.empty(mFilterNameList)) {
                KLog.info(TAG, "live isNeedFilter mFilterNameList is empty");
            } else {
                for (int i = 0; i < mFilterNameList.size(); i++) {
                    String device = ListUtils.get(mFilterNameList, i, null);
                    boolean isFind = deviceName.contains(device);
                    if (isFind) {
                        return true;
                    }
                }
            }
        } else {
            if (FP.empty(mFilterVideoNameList)) {
                KLog.info(TAG, "video isNeedFilter mFilterVideoNameList is empty");
            } else {
                // On non-live pages a brand TV is decided only by its version code, and the name
                // list is skipped. This check is reached only when the video list is non-empty.
                if (DeviceValidator.isBrandTv(currentDevice)) {
                    return !DynamicHelper.isHuyaTvVersionSupported(currentDevice.getVersionCode());
                }

                for (int i = 0; i < mFilterVideoNameList.size(); i++) {
                    String device = ListUtils.get(mFilterVideoNameList, i, null);
                    boolean isFind = deviceName.contains(device);
                    if (isFind) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean isOnpenTV() {
        // Returns the config switch read by initConfig, which is true when the config is absent.
        return isOpenTV;
    }

    /**
     * 初始化 服务配置
     */
    private void initConfig() {

        KLog.info(TAG, "initConfig");
        // A missing config returns early and leaves the defaults: isOpenTV true and both lists
        // null.
        IDynamicConfigModule dynamicConfig = ServiceCenter2.getService(IDynamicConfigModule.class);
        IDynamicConfigResult tvScreenInfo = dynamicConfig.getConfig();
        if (tvScreenInfo == null) {
            KLog.info(TAG, "initConfig return resultMap is null");
            return;
        }
        // The switch defaults to true when the key is absent.
        isOpenTV = tvScreenInfo.getBooleanValue("hyadr_should_Open_TV", true);
        /**
         * hyadr_fliter_tv_name 为直播时 过滤的列表，不展示相关选项
         * hyadr_fliter_video_tv_name 表示的是视频投屏时也不能看视频相关
         */
        IDynamicConfigResult fliterConfig = ServiceCenter2.getService(IDynamicConfigModule.class).getConfig();
        if (fliterConfig == null) {
            KLog.info(TAG, " fliterResult is null");
            return;
        }
        // Both keys hold JSON arrays of strings. Each is parsed in its own try block, so a
        // malformed value is logged and leaves only its own list unset.
        String fliterDevicesName = fliterConfig.get("hyadr_fliter_tv_name");
        String filterVideoDevicesName = fliterConfig.get("hyadr_fliter_video_tv_name");

        if (FP.empty(fliterDevicesName)) {
            KLog.info(TAG, "retrun cause fliterDevicesName is empty");
        } else {
            try {
                JsonParser parser = new JsonParser();
                JsonElement element = parser.parse(fliterDevicesName);
                Gson gson = new Gson();
                Type type = new TypeToken<List<String>>() {
                }.getType();
                mFilterNameList = gson.fromJson(element, type);
            } catch (Exception e) {
                KLog.error(TAG, "Exception ", e);
            }
        }

        if (FP.empty(filterVideoDevicesName)) {
            KLog.info(TAG, "retrun cause filterVideoDevicesName is empty");
        } else {
            try {
                JsonParser parser = new JsonParser();
                JsonElement element = parser.parse(filterVideoDevicesName);
                Gson gson = new Gson();
                Type type = new TypeToken<List<String>>() {
                }.getType();
                mFilterVideoNameList = gson.fromJson(element, type);
            } catch (Exception e) {
                KLog.error(TAG, "Exception ", e);
            }
        }
    }

    /**
     * The eight getters and setters below only delegate to DeviceValidator, which keeps separate
     * last choices for brand TVs and for other devices.
     */
    @Override
    public int getLastTimeChooseBitrateForHuyaTVDevice() {
        return DeviceValidator.getLastBitrateForBrandDevice();
    }

    @Override
    public int getLastTimeChooseDefinitionForHuyaTVDevice() {
        return DeviceValidator.getLastDefinitionForBrandDevice();
    }

    @Override
    public int getLastTimeChooseBitrateForNormalDevice() {
        return DeviceValidator.getLastBitrateForNormalDevice();
    }

    @Override
    public int getLastTimeChooseDefinitionForNormalDevice() {
        return DeviceValidator.getLastDefinitionForNormalDevice();
    }

    @Override
    public void setLastTimeChooseBitrateForHuyaTVDevice(int value) {
        DeviceValidator.setLastBitrateForBrandDevice(value);
    }

    @Override
    public void setLastTimeChooseDefinitionForHuyaTVDevice(int value) {
        DeviceValidator.setLastDefinitionForBrandDevice(value);
    }

    @Override
    public void setLastTimeChooseBitrateForNormalDevice(int value) {
        DeviceValidator.setLastBitrateForNormalDevice(value);
    }

    @Override
    public void setLastTimeChooseDefinitionForNormalDevice(int value) {
        DeviceValidator.setLastDefinitionForNormalDevice(value);
    }

    @Override
    public boolean hasScreencastDevices() {
        // Despite the variable name, the value is true when the helper's device list is not empty.
        boolean isEmpty = !ListUtil.isEmpty(TVScreenHelper.getInstance().getDevices());
        KLog.info(TAG, "hasScreencastDevices: " + isEmpty);
        return isEmpty;
    }

    @Override
    public void setCurrentSelectDevice(Device device) {
        if (device != null) {
            KLog.info(TAG, "setCurrentSelectDevice, device is:" + device.getFriendlyName());
        } else {
            KLog.info(TAG, "etCurrentSelectDevice, device is null");
        }

        // Sets or clears the device without touching the status; a null argument is accepted and
        // clears it.
        mCurDevice.set(device);
    }

    @Override
    public void setShouldFilterSwitchStream(boolean shouldFilterStream) {
        // Read by filterSwitchStream and reset by onSwitchLineFiltered.
        this.shouldFilterStream = shouldFilterStream;
    }


    @Override
    public int getMaxLivePlayingBitrateForNormalDevice() {
        // The limit for ordinary devices is taken from a blank Device with no fields set.
        Device huyaDevice = new Device();
        int maxBitrate = HuyaDeviceUtil.INSTANCE.getMaxLiveBitrate(huyaDevice);
        return maxBitrate;
    }

    @Override
    public int getMaxVodPlayingBitrateForNormalDevice() {
        Device huyaDevice = new Device();
        int maxBitrate = HuyaDeviceUtil.INSTANCE.getMaxVodBitrate(huyaDevice);
        return maxBitrate;
    }

    @Override
    public int getMaxVodBitrateForHuyaDevice() {
        // Picks the device to query: a blank Device when none is selected, the selected device
        // itself for a brand TV, otherwise the helper's TV for the current device, falling back to
        // a blank Device.
        int clerity;
        if (mCurDevice.get() == null) {
            clerity = HuyaDeviceUtil.INSTANCE.getMaxVodBitrate(new Device());
        } else if (DeviceValidator.isBrandTv(mCurDevice.get())) {
            clerity = HuyaDeviceUtil.INSTANCE.getMaxVodBitrate(mCurDevice.get());
        } else {
            TVDevice tvDevice = TVScreenHelper.getInstance().getHuyaTvOfCurrentDevice();
            if (tvDevice != null) {
                clerity = HuyaDeviceUtil.INSTANCE.getMaxVodBitrate(tvDevice.getDevice());
            } else {
                clerity = HuyaDeviceUtil.INSTANCE.getMaxVodBitrate(new Device());
            }
        }
        return clerity;
    }


    @Override
    public String getMaxBitrateName(boolean isLive) {
        // Always queries the fixed "HY"/"HYTV" device, whatever device is currently selected.
        Device huyaDevice = new Device();
        huyaDevice.setManufacturer("HY");
        huyaDevice.setModelName("HYTV");
        if (isLive) {
            return HuyaDeviceUtil.INSTANCE.getMaxLiveBitrateName(huyaDevice);
        } else {
            return HuyaDeviceUtil.INSTANCE.getMaxVodBitrateName(huyaDevice);
        }
    }

    @Override
    public <V> void bindTVBitrate(boolean isVideo, V view, ViewBinder<V, Integer> binder) {
        // Bitrate binding and lookup live in the sync manager, which also receives every
        // setCurrentPlayingBitrate call.
        TVScreenSyncManager.INSTANCE.bindTVBitrate(isVideo, view, binder);
    }

    @Override
    public <V> void unbindTVBitrate(boolean isVideo, V view) {
        TVScreenSyncManager.INSTANCE.unbindTVBitrate(isVideo, view);
    }

    @Override
    public int getCurrentPlayingBitrate(boolean isVideo) {
        return TVScreenSyncManager.INSTANCE.getBitrate(isVideo);
    }

    @Override
    public <V> void bindTVBarrageSwitch(boolean isVideo, V view, ViewBinder<V, Integer> binder) {
        // The barrage switch state is also kept per live or video in the sync manager; these two
        // methods only delegate to it.
        TVScreenSyncManager.INSTANCE.bindBarrageSwitch(isVideo, view, binder);
    }

    @Override
    public <V> void unbindTVBarrageSwitch(boolean isVideo, V view) {
        TVScreenSyncManager.INSTANCE.unbindBarrageSwitch(isVideo, view);
    }
}
