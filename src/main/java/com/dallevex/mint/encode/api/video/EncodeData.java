/*
 * Carries one encoded video frame from the encoder to its consumer, either as a reference to the
 * codec's output ByteBuffer or as a byte array. getData turns the buffer form into an array on
 * first use and caches it, so every later call returns that same array.
 */
package com.dallevex.mint.encode.api.video;

import java.nio.ByteBuffer;

import app.core.FrameTimestamps;

/**
 * 类: EncodeData <br>
 * Usage: 推流使用 相对mediacodec直出少一次拷贝 <br>
 */

public class EncodeData {
    //only pipe use
    public final FrameTimestamps videoCollect;
    public final int frameType;
    public final ByteBuffer buff;
    public final boolean isHardEncode;
    public byte[] data;
    public long pts;
    public long dts;

    //use case: pipe use mediacodec's buffer!!!
    public EncodeData(int frameType, ByteBuffer buff, long pts, long dts, boolean isHardEncode, FrameTimestamps collect) {
        this.frameType = frameType;
        this.buff = buff;
        this.data = null;
        this.pts = pts;
        this.dts = dts;
        this.isHardEncode = isHardEncode;
        this.videoCollect = collect;
    }

    public EncodeData(int frameType, byte[] data, long pts, long dts, boolean isHardEncode, FrameTimestamps collect) {
        this.frameType = frameType;
        this.buff = null;
        this.data = data;
        this.pts = pts;
        this.dts = dts;
        this.isHardEncode = isHardEncode;
        this.videoCollect = collect;
    }

    /**
     * Copies size bytes out of csd immediately, advancing csd's position; if fewer than size bytes
     * remain, ByteBuffer.get throws BufferUnderflowException. This form is marked not hard-encoded
     * and carries no timestamps object.
     */
    public EncodeData(int type, ByteBuffer csd, int size, long pts, long dts) {
        this.frameType = type;
        this.buff = null;
        this.data = new byte[size];
        csd.get(data);
        this.pts = pts;
        this.dts = dts;
        this.isHardEncode = false;
        this.videoCollect = null;
    }

    /**
     * The buffer can be read only once, because get moves its position up to its limit, so the
     * copy is kept in data. For example, a buffer at position 0 with limit 1200 yields a 1200-byte
     * array and is left with nothing remaining. The buffer must still be valid when this is first
     * called.
     */
    public byte[] getData() {
        if (data != null) {
            return data;
        }
        data = new byte[buff.remaining()];
        buff.get(data);
        return data;
    }
}
