package com.dallevex.mint.encode.api.video;

import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.encode.api.video.core.IEncodeCore;

import app.core.ProgramDrawer;

/**
 * 类: 视频编码基类
 */
public abstract class IVideoEncoder {

    public Listener mListener;

    public interface Listener {
        /**
         * Receives each encoded frame; a buffer-backed EncodeData must be read before the codec
         * reuses its buffer.
         */
        void onEncodeResult(EncodeData data);

        /**
         * 创建编码器 编码器M侧不管理实例化编码器
         * 释放由编码器为主导
         */
        IEncodeCore onCreateEncodeCore(boolean isEnableAsync, boolean isLowLatency);

        /** Whether a theme template draws on this texture before it is encoded. */
        boolean onDrawEncode(int textureId);

        /** Draws the own covers onto the frame to encode. */
        void onSelfEncodeCover(ProgramDrawer drawExt, ProgramDrawer draw2d, int width, int height);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * 开始编码器（如果是异步编码器可以多次）
     * @param vc config
     * @return 初始化结果
     */
    public abstract boolean start(EncodeConfig vc);

    /**
     * 结束编码器 同步编码器完全停止
     */
    public abstract void stop();

    public abstract void drainData(FrameData data);

    /**
     * Adjust bit rate.
     */
    public abstract void adjustBitRate(int newBitrate);

    /**
     * 监听线程中request an immediate IDR frame.
     */
    public abstract void requireAnVideoIFrame();

    /**
     * 判断是不是硬编码
     */
    public boolean isHardEncode() {
        // Subclasses that encode in software must override this, since the default claims hardware
        // encoding.
        return true;
    }
}
