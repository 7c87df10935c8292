/*
 * Defines the calls an encoding core exposes: start with an EncodeConfig, stop, frame input with
 * presentation time and FrameTimestamps, I-frame requests, runtime bitrate changes and a readiness
 * check. Encoded output comes back through the Listener as EncodeData, and input ByteBuffers the
 * core is done with are handed back through freeBuffer.
 */
package com.dallevex.mint.encode.api.video.core;

import androidx.annotation.NonNull;

import com.dallevex.mint.encode.api.video.EncodeConfig;
import com.dallevex.mint.encode.api.video.EncodeData;

import java.nio.ByteBuffer;

import app.core.FrameTimestamps;

/**
 * 编码接口
 * 编码core 之间通过 EncodeData 传输数据
 *
 */

public interface IEncodeCore {


    /**
     * 开始编码
     *
     * 编码参数
     */
    boolean start(@NonNull EncodeConfig config);

    /**
     * 停止编码
     */
    void stop();

    void preEncode();

    void encode(ByteBuffer byteBuffer, long presentationTimeUs, FrameTimestamps frameTimestamps);

    void afterEncode(long shouldDequeueBufTimeNs);

    void requireAnVideoIFrame();
    /**
     * 动态设置bitrate
     * */
    void adjustBitRate(int bitRate);

    void setListener(Listener listener);

    interface Listener {
        //编码结果出来
        void onEncodeResult(EncodeData output);
        //释放编码前的内存
        void freeBuffer(@NonNull ByteBuffer buffer);
    }

    boolean isReady();
}
