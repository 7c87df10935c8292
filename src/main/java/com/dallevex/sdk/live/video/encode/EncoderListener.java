package com.dallevex.sdk.live.video.encode;

import android.graphics.SurfaceTexture;

import java.nio.ByteBuffer;

/**
 * Output of a video encoder: the codec header, each encoded frame, errors, and the input texture
 * once it can be drawn into.
 */
public interface EncoderListener {
    void onPreviewTextureAvailable(SurfaceTexture surfaceTexture);

    void onEncodeError(String desc, long streamId, int errNo);

    void onEncodedHeaderAvailable(ByteBuffer buffer, int offset, int size, long streamId);

    void onEncodedDataAvailable(ByteBuffer buffer, int offset, int size, long pts, long dts, long encodeTs, boolean isSyncFrame, long streamId, byte[] extraData);
}
