package com.duowan.kiwi.hyplayer.api.strategy;

import android.content.Context;
import android.view.ViewGroup;

import com.duowan.kiwi.hyplayer.api.event.ICaptureCallback;

/**
 * 视频播放策略基类
 */
public interface IPlayerStrategy extends IBaseStrategy {

    /**
     * 切换解码器
     *
     * @param bHardware true:硬解， false软解
     */
    boolean switchDecoder(boolean bHardware);

    /**
     * 绑定视频播放器
     *
     * @param playerType 播放器类型
     */
    void attachVideoPlayer(int playerType);

    /**
     * 切换缩放模式
     */
    void switchScaleMode(int scaleType);

    /**
     * 创建视频条目
     */
    void createVideoView(Context context, ViewGroup container);

    /**
     * 销毁视频条目
     */
    void destroyVideoView(ViewGroup container);

    /**
     * 创建播放器成功
     */
    void onVideoViewCreated();

    /**
     * 获取视频尺寸
     *
     * @return [0]视频原始的宽 [1]视频原始的高
     */
    int[] getVideoSize();

    /**
     * 获取视频尺寸
     *
     * @param type 取0时，返回数据 0表示视频的原始的宽和高
     *             取1时，返回数据 1表示视频需要显示的宽和高
     * @return [0]视频原始的宽 [1]视频原始的高
     */
    int[] getVideoSize(long type);

    /**
     * 截图
     */
    void captureFrame(ICaptureCallback callback);


    /**
     * 获取当前播放pts
     */
    long getRenderPts();

    /**
     * 设置播放画面大小
     * @param width 宽
     * @param height 高
     */
    void resizePlayer(int width, int height);

    /**
     * 分离视频播放器
     */
    void detachVideoPlayer();

    /**
     * 设置当前数据源的类型
     */
    void setAudioMode(boolean audioMode);
}
