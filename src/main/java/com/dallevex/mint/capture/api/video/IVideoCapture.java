package com.dallevex.mint.capture.api.video;

import android.content.Context;
import android.os.Looper;

import com.dallevex.mint.capture.api.CaptureError;
import com.dallevex.mint.capture.api.video.camera.CameraParam;
import com.dallevex.mint.common.capturecollect.ICaptureCollect;
import com.dallevex.mint.common.data.FrameData;

import java.lang.ref.WeakReference;

import app.core.ProgramDrawer;

/**
 * Describe:视频采集基类
 */
public abstract class IVideoCapture {

    public interface Listener {

        /**
         * 回调采集数据
         *
         * @param frame 采集的数据
         */
        void onCaptureResult(FrameData frame);

        /**
         * 回调采集所需的fps（动态更新）
         *
         * @param fps fps
         */
        void onCaptureFps(int fps);

        /**
         * 回调采集错误码
         *
         * @param error 错误码
         */
        void onCaptureError(CaptureError error);

        /**
         * 回调CameraParam参数
         *
         * @param param CameraParam
         */
        void onCameraStart(CameraParam param);
    }

    /**
     * Public and possibly null; subclasses should check it before calling back.
     */
    public Listener mListener;

    /**
     * 设置视频采集回调
     *
     * @param listener 采集回调
     */
    public void setListener(Listener listener) {
        this.mListener = listener;
    }

    /**
     * 传入相关配置，启动采集
     *
     * @param config 采集所需的必要参数
     */
    public abstract boolean start(VideoCaptureConfig config);

    /**
     * 停止采集
     */
    public abstract void stop();

    /**
     * 更新显示方向
     */
    public abstract void updateDisplayOrientation();

    public void setLooper(Looper looper) {

    }

    /**
     * 更新采集分辨率
     */
    public void updateCaptureSize(int w, int h) {

    }

    /**
     * 配置视频采集所需要的必要参数
     */
    public static class VideoCaptureConfig {
        /**
         * Holds the Context weakly so the config does not keep an Activity alive; get() may return
         * null once it has been collected.
         */
        public WeakReference<Context> weakContext;
        public int width;
        public int height;
        public int fps;
        public ProgramDrawer drawExt;
        /**
         * draw2d is the drawer type the mixer supports, and drawExt is the external extension
         * drawer; either may be null.
         */
        public ProgramDrawer draw2d;//混合器支持的类型
        /**
         * Stays null unless the seven-argument constructor is used.
         */
        public ICaptureCollect iCaptureCollect;

        /**
         * 相关配置信息
         *
         * @param context context
         * @param width   视频宽
         * @param height  视频高
         * @param fps     帧率
         */
        public VideoCaptureConfig(Context context, int width, int height, int fps) {
            this.weakContext = new WeakReference<Context>(context);
            this.width = width;
            this.height = height;
            this.fps = fps;
        }

        /**
         * 相关配置信息
         *
         * @param context context
         * @param width   视频宽
         * @param height  视频高
         * @param fps     帧率
         * @param draw    绘制ExtProgram
         */
        public VideoCaptureConfig(Context context, int width, int height, int fps, ProgramDrawer draw, ProgramDrawer draw2d) {
            // Chains to the basic constructor, so the context is also wrapped weakly here.
            this(context, width, height, fps);
            this.drawExt = draw;
            this.draw2d = draw2d;
        }

        /**
         * 相关配置信息
         *
         * @param context        context
         * @param width          视频宽
         * @param height         视频高
         * @param fps            帧率
         * @param draw           绘制ExtProgram
         * @param iCaptureCollect KPI
         */
        public VideoCaptureConfig(Context context, int width, int height, int fps, ProgramDrawer draw, ProgramDrawer draw2d, ICaptureCollect iCaptureCollect) {
            this(context, width, height, fps, draw, draw2d);
            this.iCaptureCollect = iCaptureCollect;
        }


    }
}
