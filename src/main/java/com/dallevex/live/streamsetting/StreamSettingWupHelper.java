/*
 * Sends the current encoder settings to the server as a change-stream-setting request and reacts
 * to the reply. Both methods return at once unless LiveConfigManager has params, then build the
 * same request from its bitrate, frame rate, encode height and codec flag. sendChangeRate saves
 * the resolution preference on success, posts the caller's callback to the main handler and sends
 * a restart event carrying the outcome. sendChangeRateWithReport takes no callback and does the
 * stat, saving and restart events only when showToast is true.
 */
package com.dallevex.live.streamsetting;

import com.android.volley.VolleyError;
import com.duowan.HUYA.ChangeStreamSettingReq;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.streamsetting.event.StreamSettingCallback;
import com.dallevex.live.streamsetting.wup.StreamSettingWup;
import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.liveconfig.api.LiveSPConfig;
import com.dallevex.mint.encode.api.video.EncodeConfig;

import app.core.ChannelTypeUtils;
import app.core.LiveConfigManager;
import app.core.StatReporter2;

public class StreamSettingWupHelper {

    public interface Callback {
        void onError3();

        void onSuccess();
    }

    /**
     * With no params it returns without calling back, so neither the success nor the failure toast
     * appears.
     */
    public static void sendChangeRate(final Callback callback) {
        if (!LiveConfigManager.getInstance().hasParams()) {
            L.error("StreamSettingWupHelper", "onChangeRate, mLiveManager == null");
            return;
        }

        final LiveConfigManager config = LiveConfigManager.getInstance();

        ChangeStreamSettingReq req = new ChangeStreamSettingReq();
        req.tId = UserApi.getUserId();
        // Integer division by 1000 truncates, so 2,500,999 becomes 2500.
        req.iBitRate = (int) (config.getVideoBitrate3() / 1000);
        req.iFrameRate = config.getVideoFrameRate3();
        // The resolution field carries the encode height, not a definition index.
        req.iResolution = config.getEncodeHeight3();
        // Sends the ordinal of the chosen codec enum, H265 when the property is on and H264
        // otherwise.
        req.iCodecType = LiveProperties.enableH265.get() ?
                EncodeConfig.CodecType.H265.ordinal() : EncodeConfig.CodecType.H264.ordinal();


        new StreamSettingWup.ChangeStreamSetting(req) {

            @Override
            public void onError(VolleyError error) {
                L.error("StreamSettingWupHelper", "wup changeRate fail");

                // Posted to the main handler so the callback, which may build a snack bar, runs on
                // the main thread; the restart event below is sent right away from this handler.
                Runnable commandToDo = new Runnable() {
                    @Override
                    public void run() {
                        callback.onError3();
                    }
                };

                ArkValue.gMainHandler.post(commandToDo);

                ArkUtils.send(new StreamSettingCallback.StreamRestartEvent(false));
            }


            @Override
            public void onResponse(final JceStruct response, boolean fromCache) {
                StatReporter2.event("Status/Live2/More/Quality/Item", "点击/直播间/更多/开播画质/选项", LiveConfigManager.getInstance().getDefinitionName());

                // Definition 5 saves into the HD slot; otherwise the last label type chooses
                // between the game slot and the general slot.
                if (LiveConfigManager.getInstance().getDefinition3() == 5) {
                    L.info("StreamSettingWupHelper", "wup changeRate success setHD");
                    LiveSPConfig.setHdResolution(LiveConfigManager.getInstance().getResolution3());
                } else if (ChannelTypeUtils.isDefaultInt(ChannelInfoConfig.getLastLabelType())) {
                    L.info("StreamSettingWupHelper", "wup changeRate success isGameType");
                    LiveSPConfig.setGameResolution(LiveConfigManager.getInstance().getResolution3());
                } else {
                    L.info("StreamSettingWupHelper", "wup changeRate success live");
                    LiveSPConfig.setResolution(LiveConfigManager.getInstance().getResolution3());
                }

                Runnable commandToDo = new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess();
                    }
                };

                ArkValue.gMainHandler.post(commandToDo);

                ArkUtils.send(new StreamSettingCallback.StreamRestartEvent(true));
            }
        }.execute();
    }

    /**
     * Same request as sendChangeRate, but the outcome reaches callers only through events and only
     * when showToast is true; there is no game-channel slot here, so non-HD definitions always
     * save to the general slot.
     */
    public static void sendChangeRateWithReport(final boolean showToast) {
        if (!LiveConfigManager.getInstance().hasParams()) {
            L.error("StreamSettingWupHelper", "onChangeRate, mLiveManager == null");
            return;
        }

        final LiveConfigManager config = LiveConfigManager.getInstance();

        ChangeStreamSettingReq req = new ChangeStreamSettingReq();
        req.tId = UserApi.getUserId();
        req.iBitRate = (int) (config.getVideoBitrate3() / 1000);
        req.iFrameRate = config.getVideoFrameRate3();
        req.iResolution = config.getEncodeHeight3();
        req.iCodecType = LiveProperties.enableH265.get() ?
                EncodeConfig.CodecType.H265.ordinal() : EncodeConfig.CodecType.H264.ordinal();

        new StreamSettingWup.ChangeStreamSetting(req) {

            @Override
            public void onError(VolleyError error) {
                L.error("StreamSettingWupHelper", "wup changeRate fail");
                // When showToast is false, a failure is only logged and no restart event is sent.
                if (showToast) {
                    ArkUtils.send(new StreamSettingCallback.StreamRestartEvent(false));
                }
            }

            @Override
            public void onResponse(final JceStruct response, boolean fromCache) {
                L.info("StreamSettingWupHelper", "wup changeRate success");

                if (showToast) {
                    StatReporter2.event("Status/Live2/More/Quality/Item",
                                    "点击/直播间/更多/开播画质/选项", LiveConfigManager.getInstance().getDefinitionName());
                    if (LiveConfigManager.getInstance().getDefinition3() == 5) {
                        LiveSPConfig.setHdResolution(LiveConfigManager.getInstance().getResolution3());
                    } else {
                        LiveSPConfig.setResolution(LiveConfigManager.getInstance().getResolution3());
                    }

                    ArkUtils.send(new StreamSettingCallback.StreamRestartEvent(true));
                }
            }
        }.execute();
    }

}
