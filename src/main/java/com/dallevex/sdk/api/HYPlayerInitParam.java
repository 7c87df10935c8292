/*
 * Collects the options used to create a player instance as public fields with defaults, to be set
 * directly before creation. Two nested enums pair each constant with a fixed int code, and the
 * chosen audio mode is stored alongside the other options.
 */
package com.dallevex.sdk.api;

import android.view.Surface;

/**
 * 播放器实例创建参数
 */
public class HYPlayerInitParam {
    public boolean enableHardwareDecoder = true;                           // 是否使用硬解码器  默认true 使用硬解码器
    public boolean enableHevcHardwareDecoder = true;                       // 是否使用h265硬解码  默认 true
    public boolean enableAudioMode = false;                                // 只拉音频流，不拉视频流
    public boolean enableVRMode = false;                                   // 是否启用vr模式
    public boolean enablePluginFilter = false;                             // 是否启用滤镜渲染
    public HYConstant.VRStyle vrStyle = HYConstant.VRStyle.panoramic360;   // vr模式
    public HYConstant.PlayerViewType viewType = HYConstant.PlayerViewType.SurfaceView;// 播放视图类型
    public Surface externalSurface = null;                                 // 外部传入的Surface
    public boolean enableExternalSurface = false;                          // 是否传入外部Surface false：内部创建Surface，true：使用外部传入的Surface,和ExternalSurface配套使用
    public boolean enableLowdelayMode = false;                             // 是否开启低延时模式
    public boolean enableDecodeAutoMode = false;                           //是否开启解码自动模式

    /**
     * Each constant carries an explicit int, read through the value field or getValue, so the
     * codes do not depend on declaration order; here they run from 0 (UNKNOWN) to 3 (PUBG).
     */
    public enum LivePlayerVideoGameType {
        PLAYER_VIDEO_GAME_UNKNOWN(0),
        PLAYER_VIDEO_GAME_LOL(1),
        PLAYER_VIDEO_GAME_KOG(2),
        PLAYER_VIDEO_GAME_PUBG(3);
        public final int value;

        LivePlayerVideoGameType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The codes start at 1, not 0, so getValue gives 1 for audio with video and 2 for audio
     * without video.
     */
    public enum LivePlayerAudioMode {
        PLAYER_PROXY_AUDIO_WITH_VIDEO(1),
        PLAYER_PROXY_AUDIO_WITHOUT_VIDEO(2);
        public final int value;
        LivePlayerAudioMode(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    }
    
    public LivePlayerAudioMode audioMode = LivePlayerAudioMode.PLAYER_PROXY_AUDIO_WITH_VIDEO;

    /**
     * Does nothing itself; every option takes its value from the field initializers above.
     */
    public HYPlayerInitParam() {

    }

    @Override
    public String toString() {
        return "HYPlayerInitParam{" +
                "enableHardwareDecoder=" + enableHardwareDecoder +
                ", enableHevcHardwareDecoder=" + enableHevcHardwareDecoder +
                ", enableAudioMode=" + enableAudioMode +
                ", enableVRMode=" + enableVRMode +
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
