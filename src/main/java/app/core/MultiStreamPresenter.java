/*
 * Drives a line and bitrate selection panel for a live room. showPanel creates the panel on first
 * use, inflating the layout picked by panelType into the given container and wiring a listener
 * whose callbacks run hasPreCheckError, then switch line or bitrate through the live and player
 * services and hide the panel. The panel field is null until attachPanel succeeds with a
 * ViewGroup, and methods that use it without a null check, such as updateDefaultRate and
 * onVideoLineSelected, rely on that having happened. lastQuality and qualityChanged carry state
 * from reportImageDefinition into later reportSwitch calls, so the order of reports changes which
 * ref label is sent.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.live.model.MultiBitrateInfo;
import com.duowan.kiwi.live.multiline.cache.MultiRateDataCache;
import com.duowan.kiwi.live.multiline.module.lineinfo.MultiLineConfig;
import com.duowan.kiwi.live.panel.IAdversable;
import com.duowan.kiwi.live.panel.IBaseMultiPanel;
import com.duowan.kiwi.live.panel.IBaseMultiStreamPanel;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.duowan.kiwi.videoplayer.util.MediaPlayerConfig;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.sdk.api.HYConstant;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MultiStreamPresenter {
    private static final String TAG = "MultiStreamPresenter";
    /**
     * Compared against fixed strings to pick the layout, to enable the ad only for the landscape
     * game panel, and to choose the horizontal or vertical label for the high-quality-sound
     * report.
     */
    public final String panelType;
    /**
     * Bitrate of the previous image-definition report; 0 means none has been sent yet, so the
     * first report never sets qualityChanged.
     */
    public int lastQuality = 0;
    /**
     * Written by reportImageDefinition and read by reportSwitch to pick the third part of its ref.
     */
    public boolean qualityChanged;
    /**
     * Stays null until attachPanel inflates it, then is reused by every later showPanel call.
     */
    public IBaseMultiStreamPanel panel;

    public MultiStreamPresenter(String panelType) {
        this.panelType = panelType;
        init();
    }

    public final void init() {
    }

    public void showPanel(Context context, View container, String exposeSource) {
        // Only the first call creates the panel, sets its default rate and starts the ad; later
        // calls show the existing panel without refreshing them.
        if (panel == null) {
            attachPanel(context, container);
            updateDefaultRate();
            if (panel instanceof IAdversable && panelType.equals("cdn_panel_game_landscape")) {
                ((IAdversable)panel).initAD(exposeSource);
            }
        }
        panel.show();
        reportPanelVisible(true);
    }

    /**
     * 创建panel
     * @param container 用来添加浮层的容器，用它的位置等参数来确定浮层的位置
     */
    public final void attachPanel(Context context, View container) {
        if (container instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) container;
            // add panel
            View root = ViewInflater.inflate(context, getPanelLayoutId(), viewGroup, true);
            panel = root.findViewById(R.id.multi_stream_panel);
            // Every selection callback runs hasPreCheckError first; on failure it hides the panel
            // and returns false, so the panel does not apply the choice. A group selection does
            // nothing beyond hiding.
            panel.setActionListener(new IBaseMultiPanel.ActionListener() {

                @Override
                public boolean onGroupSelected(long groupId) {
                    if (hasPreCheckError()) {
                        hidePanel();
                        return false;
                    }
                    hidePanel();
                    return true;
                }

                @Override
                public boolean onLineItemSelected(String streamName, @NotNull MultiLineInfo lineInfo, int bitrate, MultiBitrateInfo defaultSwitchBitrateInfo) {
                    if (hasPreCheckError()) {
                        hidePanel();
                        return false;
                    }
                    // Returns false when no bitrate of the chosen line matches, which leads to the
                    // toast below.
                    boolean isSuccess = MultiStreamPresenter.this.onVideoLineSelected(streamName, lineInfo, bitrate, defaultSwitchBitrateInfo);
                    if (!isSuccess) {
                        KLog.error(TAG, "onClick to line of empty rates");
                        ToastUtil.showToastResId(R.string.e_empty_rates);
                    }
                    hidePanel();
                    return isSuccess;
                }

                @Override
                public boolean onRateItemSelected(String streamName, int line, @NonNull MultiBitrateInfo bitrate, MultiBitrateInfo defaultSwitchBitrateInfo) {
                    if (hasPreCheckError()) {
                        hidePanel();
                        return false;
                    }
                    // A rate change keeps the given line and tags the pull with the bitrate-switch
                    // reason.
                    switchLineAndRate(streamName, line, bitrate, HYConstant.PULL_STREAM_REASON.SWITCH_BITRATE_STREAM);
                    hidePanel();
                    //需要增加手动下调的次数上报
                    if (defaultSwitchBitrateInfo != null && defaultSwitchBitrateInfo.getBitrate() == 1) {
                        MultiRateDataCache.getInstance().updateManualSwitchCount();
                    }
                    // The switch at the line above has already been reported, so choosing HDR
                    // while the red dot is unconsumed reports has_red "1" once; only afterwards is
                    // the dot marked consumed.
                    if (bitrate.isHDR()) {
                        DeviceCapability.setHdrRedDotConsumed(true);
                    }
                    return true;
                }

                @Override
                public void onPanelClosed() {
                    hidePanel();
                }

                @Override
                public void switchFlac(boolean isOn) {
                    // Switches the audio mode in the multi-line module, then reports on or off
                    // with a label that depends on whether this is the landscape game panel.
                    ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().switchFlac(isOn);
                    ServiceCenter2.getService(IReportModule.class)
                            .event(panelType.equals("cdn_panel_game_landscape") ?
                                    "Click/HorizontalLive/HighQualitySound" :
                                    "Click/VerticalLive/HighQualitySound", (isOn ? "on" : "off"));
                }

            });
            // Gives the panel the container width so it can size itself against the container.
            panel.setContainerWidth(container.getWidth());
        } else {
            // A container that is not a ViewGroup leaves panel null and only crashes in debug
            // builds.
            ArkUtils.crashIfDebug("LintAutoFix", new UnsupportedOperationException("cannot add view to View"));
        }
    }

    /**
     * panel中切换line的处理逻辑
     * @param streamName 直播流名字
     * @param lineInfo 线路信息
     * @param line 选择的清晰度的值
     * @param defaultSwitchBitrateInfo 默认的清晰度
     */
    private boolean onVideoLineSelected(String streamName, @NotNull MultiLineInfo lineInfo, int line, MultiBitrateInfo defaultSwitchBitrateInfo) {
        List<MultiBitrateInfo> bitrates = lineInfo.getBitrateList();
        //根据清晰度 获取当前播放的清晰度
        MultiBitrateInfo selectedRate = BitrateUtil.getBitrateById(bitrates, line, defaultSwitchBitrateInfo);
        boolean validSelectedRate = selectedRate != null;
        if (!validSelectedRate) {
            return false;
        }
        // A line index of Integer.MIN_VALUE skips the switch, but the panel still gets the line's
        // bitrate list and the selected rate.
        if (lineInfo.getLineIndex() != Integer.MIN_VALUE) {
            switchLineAndRate(streamName, lineInfo.getLineIndex(), selectedRate, HYConstant.PULL_STREAM_REASON.SWITCH_LINE_STREAM);
        }
        panel.doRateUpdate(bitrates, selectedRate.getBitrate());
        return true;
    }

    /**
     * 执行线路切换
     * @param streamName 直播流名字
     * @param line 选择的线路
     * @param bitrate 选择的清晰度
     * @param reason 切换的原因
     */
    private void switchLineAndRate(String streamName, int line, @NonNull MultiBitrateInfo bitrate,
            HYConstant.PULL_STREAM_REASON reason) {
        // Clears the auto-switched 4K HDR flag and records the pull reason before switchLineTo, so
        // the module sees why this pull happens.
        ServiceCenter2.getService(ILiveInfoModule.class).setHasAutoSwitched4KHdr(false);
        ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule()
                .getLiveInfo().setPullStreamReason(reason);
        int bitrateValue = bitrate.getBitrate();
        String bitrateName = bitrate.getDisplayName();
        KLog.info(TAG, "clickToSwitchLine line=%d, bitrate=%d", line, bitrateValue);
        //开始播放
        ServiceCenter2.getService(ILiveComponent.class).getLiveController().resumeMediaStatus();
        LiveRoomType roomType = LiveRoomType.getType(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo());
        // Switch MediaPlayer to screen style if not mobile room.
        boolean isMobileRoom = (LiveRoomType.SJ_ROOM == roomType);
        int style = isMobileRoom
                ? MediaPlayerConfig.getWindowDisplayStyle() : MediaPlayerConfig.getScreenDisplayStyle();
        //开始切换播放
        ServiceCenter2.getService(IHYPlayerComponent.class).switchToLive(style);
        ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().switchLineTo(line, bitrateValue, true);

        // 埋点的上报
        String streamMode = getStreamMode(streamName); //视频流名称需要做特殊处理，比如“全景流”替换为 "vr"
        reportImageDefinition(streamMode, line, bitrateValue, bitrate.iEnableMethod, bitrate.isHDR());
        //VideoStream 为一种数据上报方式
        reportSwitch(getLineTitle(line, bitrateName));
    }

    public final String getStreamMode(String streamName) {
        // Returns "vr" only when the name contains "全景"; null or empty names give "normal". For
        // example "全景流" gives "vr" and "蓝光" gives "normal".
        String streamMode = FP.empty(streamName) || !streamName.contains("全景") ? "normal" : "vr";
        return streamMode;
    }

    public final int getPanelLayoutId() {
        // Five panel types share four layouts; any other panelType returns 0, which attachPanel
        // then passes to the inflater as the layout id.
        if (panelType.equals("cdn_panel_game_landscape")) {
            return R.layout.node_multi_stream_panel_game;
        }
        if (panelType.equals("cdn_panel_game_portrait")
                || panelType.equals("cdn_panel_mobile")
                || panelType.equals("cdn_panel_fm")) {
            return R.layout.node_multi_stream_panel_other;
        }
        if (panelType.equals("cdn_panel_star")) {
            return R.layout.node_multi_stream_panel_star;
        }
        if (panelType.equals("cdn_panel_beauty")) {
            return R.layout.node_multi_stream_panel_beauty;
        }
        if (panelType.equals("cdn_panel_immerse")) {
            return R.layout.node_multi_stream_panel_immerse;
        }
        return 0;
    }

    public final String getLineTitle(int line, String bitrate) {
        // Builds the label from the lineAndBitrate string resource, filled with the line number
        // and the bitrate display name.
        return BaseApp.gContext.getString(R.string.lineAndBitrate, line, bitrate);
    }

    public final boolean checkEndLive() {
        // Treats the live as ended unless both isLiving and isBeginLiving hold. Each check in this
        // group shows its own toast and logs when it returns true.
        if (!(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isLiving()
                && ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving())) {
            ToastUtil.showToastResId(R.string.e_lines_endlive);
            KLog.error(TAG, "[preCheck:endLive]");
            return true;
        }
        return false;
    }

    public final boolean checkNetworkUnavailable() {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToastResId(R.string.e_lines_no_network);
            KLog.error(TAG, "[preCheck:net unavailable]");
            return true;
        }
        return false;
    }

    public final boolean check2G3G() {
        // Fails only when the user is on 2G or 3G without consent and the SIM card is not a
        // free-flow card.
        if (ServiceCenter2.getService(IFreeFlowModule.class).under2G3GButDisagree()
                && !ServiceCenter2.getService(IFreeFlowModule.class).isFreeSimCard()) {
            ToastUtil.showToastResId(R.string.e_lines_not_disagree_2g);
            KLog.error(TAG, "[preCheck:2g3g without permission]");
            return true;
        }
        return false;
    }

    public final boolean checkNotPaid() {
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isNotAllowPlay()) {
            ToastUtil.showToastResId(R.string.e_lines_not_paid);
            KLog.error(TAG, "[preCheck:net not paid]");
            return true;
        }
        return false;
    }

    public final boolean hasPreCheckError() {
        // Checks run in this order and short-circuit, so only the first failing check shows its
        // toast; a user offline and on an unpaid room sees the network toast only.
        return check2G3G() || checkNetworkUnavailable() || checkEndLive() || checkNotPaid();
    }

    public boolean hidePanel() {
        // Returns false without reporting when the panel is absent or not visible, so "Close" is
        // reported only for a panel that was showing.
        if (!isPanelShowing()) {
            return false;
        }
        reportPanelVisible(false);
        if (panel != null)
            panel.dismiss();
        return true;
    }

    public boolean isPanelShowing() {
        return panel != null && panel.getVisibility() == View.VISIBLE;
    }

    public final void updateDefaultRate() {
        // Builds the default-rate title from the saved bitrate at index 0 and sets it on the
        // panel, which must already exist.
        String bitrateTitle = MultiLineConfig.getInstance().defaultBitrateToTitle(0,
                MultiRateDataCache.getInstance().getSaveBitrate(0));
        panel.setDefaultRate(bitrateTitle);
    }


    /**
     * Sends "Open" or "Close" through reportSwitch.
     */
    public final void reportPanelVisible(boolean open) {
        if (open) {
            reportSwitch("Open");
        } else {
            reportSwitch("Close");
        }
    }

    public final void reportImageDefinition(String streamMode, int line, int bitrate, int status, boolean isRedClick) {
        HashMap<String, String> kv = new HashMap<>();
        ILiveTicket liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        // Room type is chosen in order mobile, star, FM; any other room is a game room labeled by
        // the current orientation.
        MapUtils.put(kv, "roomtype", liveInfo.isMobileLiveRoom() ? "beautylive" :
                liveInfo.isStarShowRoom() ? "starlive" :
                        liveInfo.isFMLiveRoom() ? "fmlive" :
                ((OrientationUtil.isLandscape()) ? "gamelivehorizontal" : "gamelivevertical"));
        MapUtils.put(kv, "mode", streamMode);
        MapUtils.put(kv, "line", String.valueOf(line));
        // "original" is set from the passed value before substitution: 0 becomes the line's
        // original bitrate and then 1 becomes the current bitrate. A passed 0 with an original
        // bitrate of 8000 reports original "1" and quality "8000".
        MapUtils.put(kv, "original", bitrate == 0 ? "1" : "0");
        if (bitrate == 0) {
            bitrate = ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().getLiveInfo().getOriginalBitrate();
        }
        if (bitrate == 1) {
            bitrate = ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().getLiveInfo().getBitrate();
        }
        MapUtils.put(kv, "quality", String.valueOf(bitrate));
        MapUtils.put(kv, "screen_type", (OrientationUtil.isLandscape()) ? "horizontal" : "vertical");
        // has_red is "1" only when the selection was HDR and the HDR red dot is not yet consumed.
        MapUtils.put(kv, "has_red", ((DeviceCapability.isHdrRedDotConsumed() || !isRedClick) ? "0" : "1"));
        MapUtils.put(kv, "userstatus", String.valueOf(ServiceCenter2.getService(IUserInfoModule.class).getGamePlayerStatus()));
        MapUtils.put(kv, "usertype", String.valueOf(ServiceCenter2.getService(IUserInfoModule.class).getGamePlayerUserType()));
        MapUtils.put(kv, "status", String.valueOf(status));
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "reportVideoStream %s", kv);
        }
        // With lastQuality 2000 and a new bitrate of 4000, qualityChanged becomes true; with
        // lastQuality 0 it stays false. The ref label compares without the zero test, so a first
        // report still uses "画质", and a repeat of the same bitrate uses "线路".
        qualityChanged = (bitrate != lastQuality && lastQuality > 0);
        RefInfo ref = RefManagerEx.getInstance().getUnBindViewRef(OrientationUtil.isLandscape() ? "横屏模块" : "",
                "清晰度按钮",
                (bitrate != lastQuality) ? "画质" : "线路");
        // Updated only after the ref is built, so the comparison above uses the previous value.
        lastQuality = bitrate;
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("usr/click/imagedefinition_set/liveroom", ref, kv);
    }

    /**
     * 切换直播流
     */
    public void switchStream(List<MultiStreamInfo3> streams, MultiStreamInfo3 activeStream) {
        // Calls that arrive before the panel exists are dropped, here and in the two update
        // methods below.
        if (panel !=null)
            panel.switchStream(streams, activeStream);
    }

    /**
     * 切换flac
     */
    public void switchFlac2(boolean isChecked) {
        if (panel !=null)
            panel.switchFlac(isChecked);
    }

    public void onMultiStreamUpdated(List<MultiStreamInfo3> multiStreams, MultiStreamInfo3 activeStream) {
        if (panel != null) {
            panel.updateLineInfo(multiStreams, activeStream);
        }
    }

    public void onDestroy() {
        // Hides first so a visible panel still reports "Close", then resets the panel and detaches
        // it from its parent.
        KLog.info(TAG, "onDestroy");
        hidePanel();
        if (panel != null) {
            panel.reset();
            ViewInflater.removeFromParent((View)panel);
        }
    }

    public final void reportSwitch(String label) {
        boolean openByOrientation = OrientationUtil.isLandscape();

        // The ref for any label but "Open" ends with "画质" or "线路" according to qualityChanged;
        // "Open" gets a two-part ref with no third part. Every label is sent under the same event
        // name together with the presenter uid.
        String moduleType = openByOrientation ? "横屏模块" : "";
        RefInfo refInfo = RefManagerEx.getInstance().getUnBindViewRef(moduleType,
                "清晰度按钮",
                qualityChanged ? "画质" : "线路");
        if ("Open".equals(label)) {
            refInfo = RefManagerEx.getInstance().getUnBindViewRef(openByOrientation ? "横屏模块" : "",
                    "清晰度按钮");
        }

        ServiceCenter2.getService(IReportModule.class).eventDelegate("Click/HorizontalLive/VideoStream")
                .put("label", label)
                .put("ayyuid", String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()))
                .sendWithRef(refInfo);
    }
}
