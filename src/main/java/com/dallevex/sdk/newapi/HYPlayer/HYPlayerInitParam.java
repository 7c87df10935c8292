/*
 * Collects the options a player is created with as public fields that carry their defaults, so a
 * caller only assigns the ones it changes. Hardware and HEVC hardware decoding start on.
 * Audio-only, plugin filter, VR, low-delay and auto decode format start off. The view is a
 * SurfaceView with no external surface, and toString prints all twelve fields for logging.
 */
package com.dallevex.sdk.newapi.HYPlayer;

import android.view.Surface;

import com.dallevex.sdk.api.HYConstant;

public class HYPlayerInitParam {
    /**
     * Each constant carries an explicit code, 1 or 2, readable as the public value field or
     * through getValue; these codes do not match the ordinals 0 and 1.
     */
    public enum LivePlayerAudioMode {
        PLAYER_PROXY_AUDIO_WITH_VIDEO(1),//!< proxy模式的音频，音画同步
        PLAYER_PROXY_AUDIO_WITHOUT_VIDEO(2); //!< proxy模式的音频，音画不同步
        public final int value;
        LivePlayerAudioMode(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    }

    public boolean enableHardwareDecoder = true; //开启硬解，默认开启
    public boolean enableHevcHardwareDecoder = true; //开启Hevc硬解，默认开启
    public boolean enableAudioMode = false; //true为纯音频模式，默认为false
    public boolean enablePluginFilter = false; //true为启用插件滤镜，默认为false
    /**
     * VR_NORMAL is the default render mode even while enableVRMode stays false, because the two
     * fields are set independently.
     */
    public VRRenderMode vrRenderMode = VRRenderMode.VR_NORMAL; //VR渲染模式
    public boolean enableVRMode = false; //true为支持播放VR，默认为false
    /**
     * vr视频进行渲染样式的设置
     */
    public HYConstant.VRStyle vrStyle = HYConstant.VRStyle.panoramic360;

    public HYConstant.PlayerViewType viewType = HYConstant.PlayerViewType.SurfaceView;  //播放器view类型
    public Surface externalSurface = null; //设置externalSurface,使用外部surface渲染
    public boolean enableLowdelayMode = false; //true开启开播低延时加速，false关闭开播低延时加速，默认false
    public boolean enableDecodeAutoMode = false; // 是否开启自适应解码格式
    public LivePlayerAudioMode audioMode = LivePlayerAudioMode.PLAYER_PROXY_AUDIO_WITH_VIDEO; //音频模式

    @Override
    public String toString() {
        return "HYPlayerInitParam{" +
                "enableHardwareDecoder=" + enableHardwareDecoder +
                ", enableHevcHardwareDecoder=" + enableHevcHardwareDecoder +
                ", enableAudioMode=" + enableAudioMode +
                ", enableVRMode=" + enableVRMode +
                ", vrRenderMode=" + vrRenderMode +
                ", enablePluginFilter=" + enablePluginFilter +
                ", vrStyle=" + vrStyle +
                ", viewType=" + viewType +
                ", externalSurface=" + externalSurface +
                ", enableLowdelayMode=" + enableLowdelayMode +
                ", enableDecodeAutoMode=" + enableDecodeAutoMode +
                ", audioMode=" + audioMode +
                '}';
    }
}
