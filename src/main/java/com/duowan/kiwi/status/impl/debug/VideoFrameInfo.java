/*
 * A debug fragment that shows live-playback diagnostics: room ids, current line and bitrate,
 * stream URL, per-line and per-bitrate HEVC details, frame loss, P2P statistics, load timings and
 * HEVC slow-decode counts. onViewCreated fills the views once from the live, live-info and monitor
 * services, registers mNotifier on the event bus and adds mMultiStreamSwitchListener;
 * onDestroyView removes both. Bus events and stream-switch callbacks pass their data to private
 * methods that update state and views inside runnables given to BaseApp.runOnMainThread. The P2P
 * and viewer-stat handlers share the counter and rate fields and both render them through p2pStat,
 * so either refresh shows the latest values from both.
 */
package com.duowan.kiwi.status.impl.debug;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.ArkView;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.biz.util.ClipboardUtils;
import com.duowan.kiwi.background.api.IBackgroundPlayModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.live.api.multiline.IMultiStreamSwitchListener;
import com.duowan.kiwi.live.api.multiline.IMultiStreamSwitchListenerAdapter;
import com.duowan.kiwi.live.api.panel.ShowCdnPanelEvent;
import com.duowan.kiwi.live.constant.StreamLineFilterOption;
import com.duowan.kiwi.live.model.ABSLine;
import com.duowan.kiwi.live.model.MultiBitrateInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.player.LiveOMXConfig;
import com.duowan.kiwi.ui.ChannelPageBaseFragment;
import com.duowan.kiwi.videoplayer.util.MediaPlayerConfig;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.ResourceUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import app.core.MultiLineUpdateEvent;
import app.core.MathUtils2;
import app.core.MultiStreamInfo3;
import app.core.VideoLoadTimeDetailEvent;
import app.core.VideoFrameLossEvent;
import app.core.FrameTimeHolder;
import app.core.LoadDetailMap;
import app.core.ServiceCenter2;
import app.core.MapUtils;
import app.core.LiveInfo2;

public class VideoFrameInfo extends ChannelPageBaseFragment {
    public static final String TAG = "VideoFrameInfo";

    /**
     * Counts of viewer-stat reports whose value under key 523 was positive, and of those where it
     * was not; both grow for the life of this fragment and feed mDiscardCntRate and the
     * total-reports figure.
     */
    public long mDiscardCnt = 0;
    public long mNormalCnt = 0;
    /**
     * Rates persist between events: when a rate's zero guard fails during an update, the field
     * keeps its previous value instead of being reset.
     */
    public float mP2PSaveRate = 0.f;
    public float mDiscardCntRate = 0.f;

    public float mP2pValidStreamSum = 0.f; // p2p流量
    public float mCdnTotalStreamSum = 0.f;//cdn流量
    public float mP2PSaveSumRate = 0.f;// p2p累计节省率
    /**
     * mCdnTotalPeerNodes, the two punch counts and mSubstreamMaxDelay are overwritten with each
     * report's value, whereas the stream and resend sums accumulate across reports.
     */
    public float mCdnTotalPeerNodes = 0.f;/*在线节点数量*/
    public float mCdnTryPunchNum = 0.f;//尝试打通次数
    public float mCdnPunchFailNum = 0.f;//打通失败次数
    //punch success rate
    public float mPunchSuccessRate = 0.f;
    public float mResendSliceTotal = 0.f;//补片总量
    public float mResendSliceValid = 0.f;//有效补片
    public float mResendSliceRate = 0.f;//视频补片率
    public float mResendSilceValidRate = 0.f;//视频补片有效率
    public float mSubstreamMaxDelay = 0.f;//子流最大延迟
    /**
     * Flag delivered with each FrameTimeHolder event and printed as the last field of the P2P
     * line.
     */
    public boolean mCdnp = false;

    /**
     * Integer keys looked up in the P2P stat map; a key absent from a report reads as 0. They are
     * static but not final, so assigning one changes the lookup for every instance.
     */
    public static class P2pStatKeys {
        public static int p2pValidStream = 2;/** cdn节省流量 */
        public static int cdnTotalStream = 3;/** cdn总下载流量 */
        public static int cdnTotalPeerNodes = 22;/*在线节点数量*/
        public static int cdnTryPunchNum = 29;//尝试打通次数
        public static int cdnPunchFailNum = 30;//打通失败次数

        //resend count
        public static int resendSliceTotal = 502;
        public static int resendSliceValid = 503;

        //Key for the maximum sub-stream latency
        public static int substreamMaxDelay = 50;
    }

    /**
     * Eleven placeholders filled positionally by both stat handlers: %s takes the pre-formatted
     * decimal strings, %d the long counts and int-cast floats, %b the flag, and %% prints a
     * literal percent sign. Changing the order or a conversion here needs the same change in both
     * String.format calls, or formatting throws.
     */
    public String p2pStat = "P2P 20S节省率:%s%%,P2P总节省率:%s%%,P2P卡比:%s%%,P2P卡顿次数:%d,质量上报总次数:%d,当前打通节点数:%d,打洞成功率:%s%%," +
            "补片率:%s%%,补片有效率:%s%%,子流最大延迟:%d,cdnp:%b";

    /**
     * Latest load-time JSON, seeded in onViewCreated and replaced whole by each
     * VideoLoadTimeDetailEvent; null hides the load-time view.
     */
    public JsonObject mVideoLoadTimeDetail;

    /**
     * Event-bus subscriber registered in onViewCreated and unregistered in onDestroyView; the bus
     * picks a handler by its event parameter type, so the two onMultiLineUpdate overloads receive
     * different events.
     */
    public Object mNotifier = new Object() {

        @Subscribe(threadMode = ThreadMode.MainThread)
        public final void onMultiLineUpdate(MultiLineUpdateEvent event) {
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public final void onMultiLineUpdate(VideoLoadTimeDetailEvent event) {
            mVideoLoadTimeDetail = event.json;
            updateVideoLoadTime();
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onVideoFrameLoss(VideoFrameLossEvent event) {
            onVideoFrameLossNotify(event.playCount, event.netLossCnt, event.discardCnt);
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onVideoP2PStat(FrameTimeHolder event) {
            onVideoP2PStatInfo(event.timeByIndex, event.enabledFlag);
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onVideoViewerStat(LoadDetailMap event) {
            onVideoViewerStatInfo(event.detailValues);
        }
    };

    /**
     * Shows the three frame-loss counts with their sum, e.g. 100, 3 and 2 display total 105; any
     * exception from the view lookup or text update is ignored.
     */
    private void onVideoFrameLossNotify(final int playCount, final int netLossCnt, final int discardCnt) {
        BaseApp.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                String lossStr = getResourceSafely().getString(R.string.tag_main_state_loss);
                lossStr += String.format("playCount: %d netLossCnt: %d discardCnt: %d total: %d", playCount, netLossCnt, discardCnt, playCount + netLossCnt + discardCnt);
                try {
                    mFrameLossInfo.get().setText(lossStr);
                } catch (Exception e) {

                }
            }
        });

    }

    /**
     * Folds one P2P stat report into the shared fields and redraws the P2P line. Values come from
     * statMap with missing keys read as 0; exceptions are logged rather than propagated.
     */
    private void onVideoP2PStatInfo(final Map<Integer, Long> statMap, final boolean cdnp) {
        BaseApp.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Set before the try block so the flag updates even when reading or formatting
                // below fails.
                mCdnp = cdnp;
                try {
                    float p2pValidStream = MapUtils.get(statMap, P2pStatKeys.p2pValidStream, 0L);
                    float cdnTotalStream = MapUtils.get(statMap, P2pStatKeys.cdnTotalStream, 0L);
                    float cdnTryPunchNum = MapUtils.get(statMap, P2pStatKeys.cdnTryPunchNum, 0L);
                    float cdnPunchFailNum = MapUtils.get(statMap, P2pStatKeys.cdnPunchFailNum, 0L);
                    float resendSliceTotal = MapUtils.get(statMap, P2pStatKeys.resendSliceTotal, 0L);
                    float resendSliceValid = MapUtils.get(statMap, P2pStatKeys.resendSliceValid, 0L);

                    mSubstreamMaxDelay = MapUtils.get(statMap, P2pStatKeys.substreamMaxDelay, 0L);

                    mCdnTotalPeerNodes = MapUtils.get(statMap, P2pStatKeys.cdnTotalPeerNodes, 0L);

                    // Two fixed decimals, so 30 formats as 30.00 and 75.5 as 75.50.
                    DecimalFormat df = new DecimalFormat("0.00");
                    // Save rate for this report only, e.g. 300 saved and 700 CDN give 300 / 1000 *
                    // 100 = 30.00; when both are 0 the guard skips and the previous rate remains.
                    if ((p2pValidStream + cdnTotalStream) > 0) {
                        mP2PSaveRate = p2pValidStream / MathUtils2.max(p2pValidStream + cdnTotalStream, 1) * 100;
                    }
                    // Cumulative save rate over every report since this fragment was created, e.g.
                    // reports (300, 700) then (100, 900) give 400 / 2000 * 100 = 20.00.
                    mP2pValidStreamSum += p2pValidStream;
                    mCdnTotalStreamSum += cdnTotalStream;
                    if ((mP2pValidStreamSum + mCdnTotalStreamSum) > 0) {
                        mP2PSaveSumRate = mP2pValidStreamSum / MathUtils2.max(mP2pValidStreamSum + mCdnTotalStreamSum, 1) * 100;
                    }

                    mCdnTryPunchNum = cdnTryPunchNum;
                    mCdnPunchFailNum = cdnPunchFailNum;
                    // Punch success from this report only, e.g. 20 tries with 5 failures give (20
                    // - 5) / 20 * 100 = 75.00; with no tries the old rate is still shown.
                    if (mCdnTryPunchNum > 0) {
                        mPunchSuccessRate = (mCdnTryPunchNum - mCdnPunchFailNum) / mCdnTryPunchNum * 100;
                    }
                    // Resend totals accumulate, but mResendSliceRate uses only this report's
                    // resend total over its CDN volume, while the valid rate is cumulative valid
                    // over cumulative total times 100.
                    mResendSliceTotal += resendSliceTotal;
                    mResendSliceValid += resendSliceValid;
                    if (cdnTotalStream > 0) {
                        mResendSliceRate = resendSliceTotal / cdnTotalStream;
                    }
                    if (mResendSliceTotal > 0) {
                        mResendSilceValidRate = mResendSliceValid / mResendSliceTotal * 100;
                    }
                    // %d accepts only integral values, hence the int casts of the float fields.
                    String s = String.format(p2pStat,
                            df.format(mP2PSaveRate),
                            df.format(mP2PSaveSumRate),
                            df.format(mDiscardCntRate),
                            mDiscardCnt,//卡顿次数
                            (mDiscardCnt + mNormalCnt),
                            (int) mCdnTotalPeerNodes,
                            df.format(mPunchSuccessRate),
                            df.format(mResendSliceRate),
                            df.format(mResendSilceValidRate),
                            (int) mSubstreamMaxDelay,
                            mCdnp
                    );
                    // A missing view or formatting error here lands in the catch below and is
                    // logged.
                    mP2pStat.get().setText(s);
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, s);
                    }
                } catch (Exception e) {
                    KLog.error(TAG, e);
                }
            }
        });

    }

    /**
     * Counts one viewer-stat report toward the discard rate, but only when the map holds key 523
     * and the multi-line live info reports P2P in use; any other report leaves every counter
     * untouched.
     */
    private void onVideoViewerStatInfo(final Map<Integer, Integer> statMap) {
        BaseApp.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                boolean hysLiving = ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().getLiveInfo().isUseP2p();
                if (!MapUtils.containsKey(statMap, 523, false) || !hysLiving) {
                    return;
                }

                // A positive value counts as a discard; zero or below counts as normal.
                if (MapUtils.get(statMap, 523, 0) > 0) {
                    mDiscardCnt++;
                } else {
                    mNormalCnt++;
                }
                DecimalFormat df = new DecimalFormat("0.00");
                // Example: 2 discards and 48 normal give 2 / 50 * 100 = 4.00.
                mDiscardCntRate = ((float) mDiscardCnt) / MathUtils2.max(mDiscardCnt + mNormalCnt, 1) * 100;

                String s = String.format(p2pStat,
                        df.format(mP2PSaveRate),
                        df.format(mP2PSaveSumRate),
                        df.format(mDiscardCntRate),
                        mDiscardCnt,
                        (mDiscardCnt + mNormalCnt),
                        (int) mCdnTotalPeerNodes,
                        df.format(mPunchSuccessRate),
                        df.format(mResendSliceRate),
                        df.format(mResendSilceValidRate),
                        (int) mSubstreamMaxDelay,
                        mCdnp
                );
                mP2pStat.get().setText(s);
                // Turns the text red once the discard rate reaches 3.9 or 10 discards are counted;
                // the 4.00 example above triggers it by rate alone.
                float safeRate = 3.9f;
                if (mDiscardCntRate >= safeRate || mDiscardCnt >= 10) {
                    mP2pStat.get().setTextColor(getResourceSafely().getColor(R.color.video_err_red));
                }
            }
        });
    }

    public ArkView<TextView> mLiveRoomInfo;

    /**
     * Receives multi-stream updates and switch notices from the multi-line module; both callbacks
     * move to the main thread and skip work while the fragment is not visible.
     */
    public IMultiStreamSwitchListener mMultiStreamSwitchListener = new IMultiStreamSwitchListenerAdapter() {
        @Override
        public void onMultiStreamUpdated(final long playId, final long streamId, final List<MultiStreamInfo3> multiStreamInfoList) {
            BaseApp.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (!isVisible()) {
                        return;
                    }

                    // Uses the first non-null entry whose id matches streamId; if none matches,
                    // nothing is updated.
                    if (!FP.empty(multiStreamInfoList)) {
                        for (MultiStreamInfo3 multiStreamInfo : multiStreamInfoList) {
                            if (multiStreamInfo != null && multiStreamInfo.getId() == streamId) {
                                showMultilineInfo(multiStreamInfo.getLines());
                                updateCurrentLineInfo(multiStreamInfo.getLineIndex(), multiStreamInfo.getQuality());
                                break;
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void onSwitchStream(final long playId, final int lineIndex, final int bitrateIndex) {
            BaseApp.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (!isVisible()) {
                        return;
                    }

                    updateCurrentLineInfo(lineIndex, bitrateIndex);
                }
            });
        }
    };
    public ArkView<TextView> mCurrentLineInfo;

    public ArkView<TextView> mStreamUrl;

    public ArkView<Button> mCopyUrl;

    public ArkView<Button> mOpenPanel;

    public ArkView<TextView> mFrameLossInfo;

    public ArkView<TextView> mP2pStat;

    public ArkView<Button> mSwitchOb;

    public ArkView<Button> mSwitchPlayer;

    /**
     * ENABLE and DEVELOP_BITRATE hold the same text as the literals compared in showMultilineInfo.
     */
    public static final String ENABLE = "enable";

    public static final String DEVELOP_BITRATE = "DEVELOP_BITRATE";

    public ArkView<TextView> mMultilineInfo;

    public ArkView<TextView> mBackgroundAbTest;

    public ArkView<TextView> mArrow;

    public ArkView<Button> mSwitchStream;

    public ArkView<Button> mTestOpenSecond;

    /**
     * Bit flags of a queryHevcSupport result, matching the 0x1 and 0x2 masks applied in
     * showMultilineInfo.
     */
    public static final int SUPPORT_HARD_DECODE_H265 = 0x1;

    public static final int SUPPORT_SOFT_DECODE_H265 = 0x2;

    public ArkView<TextView> mHevcDecodeSlow;

    public ArkView<TextView> mHyMicSize;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_frame_info;
    }


    /**
     * Undoes both registrations made in onViewCreated so neither bus events nor stream callbacks
     * keep reaching this fragment after its views are destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ArkUtils.unregister(mNotifier);
        ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().releaseMultiStreamSwitchListener(mMultiStreamSwitchListener);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ArkUtils.register(mNotifier);

        // Uses mStreamUrl's visibility as the toggle state and shows or hides the five detail
        // views together; updateCurrentLineInfo can still set mP2pStat on its own.
        mArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStreamUrl.getVisibility() == View.VISIBLE) {
                    mStreamUrl.setVisibility(View.GONE);
                    mP2pStat.setVisibility(View.GONE);
                    mBackgroundAbTest.setVisibility(View.GONE);
                    mFrameLossInfo.setVisibility(View.GONE);
                    mHyMicSize.setVisibility(View.GONE);
                } else {
                    mStreamUrl.setVisibility(View.VISIBLE);
                    mP2pStat.setVisibility(View.VISIBLE);
                    mBackgroundAbTest.setVisibility(View.VISIBLE);
                    mFrameLossInfo.setVisibility(View.VISIBLE);
                    mHyMicSize.setVisibility(View.VISIBLE);
                }
            }
        });
        mOpenPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArkUtils.send(new ShowCdnPanelEvent());
            }
        });

        mCopyUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the stream URL of the multi-line module's current live info.
                String url = ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().getLiveInfo().getStreamUrl();
                ClipboardUtils.copyToClipboard(url);
            }
        });

        // Toggles playback: when no VOD is playing it switches to a fixed VOD address at the
        // current screen display style; otherwise it returns to live with that style and restarts
        // live media.
        mSwitchPlayer.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                if(!ServiceCenter2.getService(IHYPlayerComponent.class).isVodPlaying()){

                    int displayStyle = MediaPlayerConfig.getScreenDisplayStyle();
                    String url = "http://vod.example/1951/247571048/1300/44c1825bbcfde0e45c7847b3c9a483ab.m3u8";
                    ServiceCenter2.getService(IHYPlayerComponent.class).switchToVod(url, 0L, displayStyle, true);
                }else{

                    int displayStyle = MediaPlayerConfig.getScreenDisplayStyle();
                    ServiceCenter2.getService(IHYPlayerComponent.class).switchToLive(displayStyle);
                    ServiceCenter2.getService(ILiveComponent.class).getLiveController().startMedia();
                }
            }

        });


        // Starts the four-step room-switch chain: one switch now and three more at 15-second
        // intervals.
        mSwitchStream.setOnClickListener(new SwitchLiveInfoClickListener(this));

        mTestOpenSecond.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
            }

        });

        // Initial fill of the views that need no callback; the line and multiline text appear only
        // after the first multi-stream callback.
        updateHevcDecodeSlow();
        updateChannelInfo();
        updateBackgroundAbTest();

        ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().addMultiStreamSwitchListener(mMultiStreamSwitchListener);

        updateMic();

        // Seeds the load-time view with the current stats; later values arrive via VideoLoadTimeDetailEvent
        // events.
        this.mVideoLoadTimeDetail = ServiceCenter2.getService(IMonitorCenter.class).getVideoLoadStat().getVideoLoadTimeDetail();
        updateVideoLoadTime();

        mArrow.get().performLongClick();
    }

    /**
     * Shows the current mic count through the mic_status string resource.
     */
    private void updateMic() {
        ILiveInfoModule liveInfoModule = ServiceCenter2.getService(ILiveInfoModule.class);
        int micSize = liveInfoModule.getMicSize();
        this.mHyMicSize.get().setText(getString(R.string.mic_status, new Object[]{Integer.valueOf(micSize)}));
    }

    /**
     * Maps the background-play style to a label: 0 and 1 have their own labels, every other value
     * shares the third.
     */
    private void updateBackgroundAbTest() {
        int style = ServiceCenter2.getService(IBackgroundPlayModule.class).getConfig().getShowBackgroundPlayStyle();
        String styleDesc = "";
        switch (style) {
            case 0:
                styleDesc = "不启用ABTest";
                break;
            case 1:
                styleDesc = "默认开启";
                break;
            default:
                styleDesc = "默认关闭";
                break;
        }

        mBackgroundAbTest.get().setText(String.format("后台播放ABTest：%s", styleDesc));
    }

    /**
     * Shows user, presenter, sid and subSid from the login and live info services; all are longs,
     * matching the %d conversions.
     */
    private void updateChannelInfo() {
        ILiveInfoModule liveInfoModule = ServiceCenter2.getService(ILiveInfoModule.class);
        long sid = liveInfoModule.getLiveInfo().getSid();
        long subSid = liveInfoModule.getLiveInfo().getSubSid();
        long presenterUid = liveInfoModule.getLiveInfo().getPresenterUid();
        long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        mLiveRoomInfo.get().setText(String.format("基本信息：(用户:%d, 主播:%d, sid:%d, subSid:%d)", uid, presenterUid, sid, subSid));
    }

    /**
     * Shows the current line and bitrate with P2P state and HD parameter, plus the stream URL, and
     * shows the P2P stat view only while the live info uses P2P. A bitrate index of exactly 1 is
     * replaced by the live info's bitrate before display.
     */
    private void updateCurrentLineInfo(int lineIndex, int bitrateIndex) {
        LiveInfo2 liveInfo = ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().getLiveInfo();

        StringBuilder multiInfo = new StringBuilder();
        if (bitrateIndex == 1) {
            bitrateIndex = liveInfo.getBitrate();
        }
        multiInfo.append(String.format("当前线路：(%d, %d)，", lineIndex, bitrateIndex));
        multiInfo.append(getString(R.string.livingroom_p2p_status_tip, liveInfo.isUseP2p()));
        multiInfo.append(String.format("，P2P极速高清参数：%d", liveInfo.getP2pHdParam()));
        mCurrentLineInfo.get().setText(multiInfo.toString());
        mStreamUrl.get().setText(String.format("协议：%s", liveInfo.getStreamUrl()));
        if (liveInfo.isUseP2p()) {
            mP2pStat.setVisibility(View.VISIBLE);
        } else {
            mP2pStat.setVisibility(View.GONE);
        }


    }

    /**
     * Builds the load-time summary from fixed JSON keys. Each segment appears only when its keys
     * exist, and durations are end minus start as ints, e.g. pullStreamStart 1200 and
     * flvRecvFristIFrame 1650 give 450ms for the pull segment; every segment except the render one
     * is followed by a separator.
     */
    private void updateVideoLoadTime() {

        if (this.mVideoLoadTimeDetail == null) {
            this.mVideoLoadTime.get().setVisibility(View.GONE);
        } else {

            this.mVideoLoadTime.get().setVisibility(View.VISIBLE);

            StringBuilder multiInfo = new StringBuilder();

            JsonElement ele = this.mVideoLoadTimeDetail.get("renderEnd");
            if (ele != null)
            {
                multiInfo.append(String.format("秒开：%sms", new Object[]{ele.getAsString()}));

                multiInfo.append("，");
            }

            JsonElement startEle = this.mVideoLoadTimeDetail.get("getLivingInfoBegin");
            JsonElement endEle = this.mVideoLoadTimeDetail.get("getLivingInfoEnd");
            if ((startEle != null) && (endEle != null))
            {
                multiInfo.append(String.format("获取线路：%dms", new Object[]{Integer.valueOf(endEle.getAsInt() - startEle.getAsInt())}));

                multiInfo.append("，");
            }
            ele = this.mVideoLoadTimeDetail.get("uiBeginToEndTime");
            if (ele != null) {
                multiInfo.append(String.format("UI创建：%sms", new Object[]{ele.getAsString()}));

                multiInfo.append("，");
            }
            startEle = this.mVideoLoadTimeDetail.get("pullStreamStart");
            endEle = this.mVideoLoadTimeDetail.get("flvRecvFristIFrame");
            if ((startEle != null) && (endEle != null))
            {
                multiInfo.append(String.format("拉流：%dms", new Object[]{Integer.valueOf(endEle.getAsInt() - startEle.getAsInt())}));

                multiInfo.append("，");
            }
            startEle = this.mVideoLoadTimeDetail.get("flvRecvFristIFrame");
            endEle = this.mVideoLoadTimeDetail.get("renderEnd");
            if ((startEle != null) && (endEle != null))
            {
                multiInfo.append(String.format("渲染：%dms", new Object[]{Integer.valueOf(endEle.getAsInt() - startEle.getAsInt())}));
            }

            this.mVideoLoadTime.get().setText(multiInfo.toString());

        }
    }

    public ArkView<TextView> mVideoLoadTime;

    /**
     * Builds the multiline summary: one entry per line, bitrate details only for the line matching
     * the live info's selected index, then filtered bitrates, index limits, server bitrate, filter
     * flags, H.265 flags and strategy. An empty or missing list shows a single placeholder message
     * instead.
     */
    private void showMultilineInfo(List<ABSLine> streams) {

        LiveInfo2 liveInfo = ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().getLiveInfo();

        StringBuilder multiInfo = new StringBuilder();

        if (FP.empty(streams)) {

            multiInfo.append("线路信息：暂无线路信息");

        } else {

            StringBuilder sb = new StringBuilder();

            StringBuilder bitrateSb = new StringBuilder();

            int currSelectLineIndex = liveInfo.getLineIndex();

            sb.append("线路信息：");
            // Each entry reads (line index|CDN type|HEVC label|ratio%).
            for (ABSLine stream : streams) {

                sb.append(String.format("(%d|%s|%s|%s%%)，", stream.getLineIndex(), stream.getLineData().getCdnType(),

                        stream.getLineData().isHevcEnabled() ? "启用HEVC" : "不启用HEVC", stream.getLineData().getRatio()));

                if (stream.getLineIndex() == currSelectLineIndex) {
                    if (!FP.empty(stream.getLineData().getBitrateInfoList())) {
                        List<MultiBitrateInfo> bitrateInfoList = stream.getLineData().getBitrateInfoList();

                        bitrateSb.append("码率信息：");

                        for (MultiBitrateInfo info : bitrateInfoList) {

                            boolean canDecode = false;

                            boolean isHardDecode = LiveOMXConfig.isSwitchOn();

                            if (isHardDecode) {
                                // The result & 0x1 tells hard decode (SUPPORT_HARD_DECODE_H265)
                                // and & 0x2 soft decode; the masked result must equal the same flag
                                // to count as decodable.
                                canDecode = (ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().queryHevcSupport(info.getBitrate()) & 0x1) == 1;
                            } else {
                                canDecode = (ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().queryHevcSupport(info.getBitrate()) & 0x2) == 2;
                            }

                            // The decode label nests two choices: not decodable gives
                            // noDynamicH265, decodable gives hardDynamicH265 or softDynamicH265 by
                            // the hard-decode switch; e.g. support 3 with hard decode on gives 3 &
                            // 1 = 1, so hardDynamicH265.
                            bitrateSb.append(String.format("%d|%d(%s|%s|%s)", new Object[]{Integer.valueOf(info.getBitrate()), Integer.valueOf(info.getHEVCBitRate()), info.getDisplayName(), info.isH265() ? "H265" : "H264", canDecode ? isHardDecode ? "hardDynamicH265" : "softDynamicH265" : "noDynamicH265"}));

                            bitrateSb.append("，");
                        }

                    }
                }

            }

            // Filtered bitrates are listed whether or not a line matched the selected index, with
            // the same decode check and format as above.
            List<MultiBitrateInfo> incompatibleBitrateInfoList = liveInfo.getInCompatibleBitrateList();
            if (!FP.empty(incompatibleBitrateInfoList)) {

                bitrateSb.append("\n");
                bitrateSb.append("过滤码率：");

                for (MultiBitrateInfo info : incompatibleBitrateInfoList) {
                    boolean canDecode = false;

                    boolean isHardDecode = LiveOMXConfig.isSwitchOn();

                    if (isHardDecode) {
                        canDecode = (ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().queryHevcSupport(info.getBitrate()) & 0x1) == 1;
                    } else {
                        canDecode = (ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().queryHevcSupport(info.getBitrate()) & 0x2) == 2;
                    }

                    bitrateSb.append(String.format("%d|%d(%s|%s|%s)", new Object[]{Integer.valueOf(info.getBitrate()), Integer.valueOf(info.getHEVCBitRate()), info.getDisplayName(), info.isH265() ? "H265" : "H264", canDecode ? isHardDecode ? "hardDynamicH265" : "softDynamicH265" : "noDynamicH265"}));

                    bitrateSb.append("，");
                }

            }

            int maxLineIndex = liveInfo.getMaxLineIndex();
            int maxWifiLineIndex = liveInfo.getMaxWifiLineIndex();
            int originLineIndex = liveInfo.getOriginLineIndex();
            int localLineIndex = liveInfo.getLocalLineIndex();

            // Both filter checks compare the same filterOption field, so at most one of
            // onlyShowOwnLine and onlyShowCdnLine is true.
            boolean onlyShowOriginLine = liveInfo.filterOnlyOriginLine;
            boolean onlyShowOwnLine = liveInfo.filterOption == StreamLineFilterOption.HY;
            boolean onlyShowCdnLine = liveInfo.filterOption == StreamLineFilterOption.CDN;
            int serverPushBitrate = liveInfo.getServerDefaultBitrate();

            sb.append(String.format("最大:%d，WIFI最大:%d，原画:%d，本地:%d", new Object[]{Integer.valueOf(maxLineIndex), Integer.valueOf(maxWifiLineIndex), Integer.valueOf(originLineIndex), Integer.valueOf(localLineIndex)})).append("\n").append("服务器下发码率:").append(serverPushBitrate).append("\n");

            multiInfo.append(sb.toString());
            multiInfo.append(bitrateSb.toString());
            multiInfo.append("\n");
            multiInfo.append(String.format("仅显示原画:%s，仅显示Acme线路:%s，仅显示cdn线路:%s", new Object[]{Boolean.valueOf(onlyShowOriginLine), Boolean.valueOf(onlyShowOwnLine), Boolean.valueOf(onlyShowCdnLine)}));

            // Reads the DEVELOP_BITRATE meta value with a default of disable; only a
            // case-insensitive enable selects the developer strategy label, which overrides the
            // policy level.
            boolean isDevelopStrategy = "enable".equalsIgnoreCase(ResourceUtils.getMetaValue(BaseApp.gContext, "DEVELOP_BITRATE", "disable"));

            multiInfo.append("\n");
            multiInfo.append(String.format("从列表：%s", new Object[]{liveInfo.isStreamInfoFromList() ? "是" : "否"}));
            multiInfo.append("，");
            multiInfo.append(String.format("当前机型支持265：%s", new Object[]{ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().getLiveStreamConfig().isDynamicH265Support()? "是" : "否"}));
            multiInfo.append("，");
            multiInfo.append(String.format("支持265：%s", new Object[]{ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().getLiveStreamConfig().isH265Enable()? "是" : "否"}));
            multiInfo.append("，");
            multiInfo.append(String.format("265解码失败：%s", new Object[]{!liveInfo.hevcFailed ? "否" : "是"}));
            multiInfo.append("，");
            // Without the developer strategy, policy level 0 gives the first label and any other
            // level the second.
            multiInfo.append(String.format("策略：%s", new Object[]{isDevelopStrategy ?  "开发" : ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().getCdnPolicyLevel() == 0 ? "调度" : "强切"}));
        }
        mMultilineInfo.get().setText(multiInfo.toString());
    }

    /**
     * Lists per-session and daily HEVC slow-decode counts as (key:count) pairs; a null or empty
     * array adds nothing, and the view is hidden when neither contributes text.
     */
    private void updateHevcDecodeSlow() {

        StringBuilder multiInfo = new StringBuilder();

        SparseIntArray counts = ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().getLiveInfo().getHevcDecodeSlowCounts();
        if ((counts != null) && (counts.size() > 0)) {
            multiInfo.append("当次卡的次数：");
            for (int i = 0; i < counts.size(); i++) {
                multiInfo.append(String.format("(%d:%d),", new Object[]{Integer.valueOf(counts.keyAt(i)), Integer.valueOf(counts.valueAt(i))}));
            }
        }

        SparseIntArray dayCounts = ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().getLiveInfo().getDailyHevcDecodeSlowCounts();
        if ((dayCounts != null) && (dayCounts.size() > 0)) {
            multiInfo.append("\n");
            multiInfo.append("当天卡的次数：");
            for (int i = 0; i < dayCounts.size(); i++) {
                multiInfo.append(String.format("(%d:%d)，", new Object[]{Integer.valueOf(dayCounts.keyAt(i)), Integer.valueOf(dayCounts.valueAt(i))}));
            }

        }

        if (!FP.empty(multiInfo)) {
            mHevcDecodeSlow.setVisibility(View.VISIBLE);
            mHevcDecodeSlow.get().setText(multiInfo.toString());
        } else {
            mHevcDecodeSlow.setVisibility(View.GONE);
        }
    }
}
