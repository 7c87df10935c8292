/*
 * Gives the same index-based access to a MediaCodec's input and output buffers on every API level.
 * Below Lollipop, the constructor takes the codec's buffer arrays once and lookups index into
 * them. From Lollipop on, the arrays stay null and each lookup asks the codec directly.
 */
package app.core;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.os.Build;

import java.nio.ByteBuffer;

/**
 * 音视频解码器的一些通用逻辑抽出来的工具类
 */

public class MediaCodecBuffers {

    public final MediaCodec codec;
    public final ByteBuffer[] inputBuffers;
    public final ByteBuffer[] outputBuffers;

    public MediaCodecBuffers(MediaCodec codec) {
        this.codec = codec;
        // On older API levels the arrays are taken at construction, so the codec must already be
        // started when this object is built.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            inputBuffers = codec.getInputBuffers();
            outputBuffers = codec.getOutputBuffers();
        } else {
            inputBuffers = null;
            outputBuffers = null;
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public ByteBuffer getInputBuffer(int index) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return codec.getInputBuffer(index);
        } else {
            // On older levels the lookup reads the cached array, with null given as the default
            // value.
            return ArrayUtils2.get(inputBuffers, index, null);
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public ByteBuffer getOutputBuffer(int index) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return codec.getOutputBuffer(index);
        } else {
            return ArrayUtils2.get(outputBuffers, index, null);
        }
    }
}
