/*
 * Static WebP entry points, grouped by name into an animation decoder, a demuxer that takes a
 * frame index, native buffer allocation and freeing, and a one-shot ARGB decode. The ARGB decode
 * takes one-element width and height arrays so it can hand the size back, and webpToBitmap reads
 * index 0 of each.
 */
package com.duowan.kiwi.webp;

import java.nio.ByteBuffer;

public class WebpJni {

    public static final WebpInfo initWebpAnim(byte[] source, int length) {
        return null;
    }

    public static final WebpFrameData decodeWebpAnimNextFrame(Object pixels) {
        return null;
    }

    public static final void resetWebpAnimDecoder() {}

    public static final void deinitWebpAnim() {}

    public static final void deinitWebpDemux() {}

    public static final int initWebpDemux(byte[] source, int length) {
        return 0;
    }

    public static final WebpFrameData decodeWebpDemuxFrame(int index) {
        return null;
    }

    public static final ByteBuffer allocNativeBuffer(long length) {
        return null;
    }

    public static final void freeNativeBuffer(ByteBuffer buffer) {}

    public static final byte[] webPDecodeARGB(byte[] source, int size, int[] width,int[] height) {
        return null;
    }
}
