package com.dallevex.sdk.live.video.harddecode;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;

import com.dallevex.sdk.live.video.encode.SurfaceEncoder;

/**
 * Picks the device's best hardware (OMX) H.264 decoder: the first decoder in the codec list that
 * takes video/avc and is not a software or disabled codec. null means there is none.
 */
public class OMXDecoderRank {

    private static final OMXDecoderRank sInstance = new OMXDecoderRank();

    private String mBestDecoder;
    private boolean mRanked;

    public static OMXDecoderRank instance() {
        return sInstance;
    }

    public synchronized String getBestDecoder() {
        if (!mRanked) {
            mRanked = true;
            for (int i = 0; i < MediaCodecList.getCodecCount() && mBestDecoder == null; i++) {
                MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
                if (info.isEncoder() || SurfaceEncoder.isDisabledCodec(info.getName())) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    if (MediaFormat.MIMETYPE_VIDEO_AVC.equalsIgnoreCase(type)) {
                        mBestDecoder = info.getName();
                        break;
                    }
                }
            }
        }
        return mBestDecoder;
    }
}
