package com.dallevex.sdk.live.video.encode;

/**
 * Compares what the encoder really outputs with the bitrate it was set to. When it falls short of
 * the wanted bitrate, the encoder is set higher (up to the initial bitrate) so that its output
 * reaches the wanted rate.
 */
public class BitrateFeedback {
    public long mInitBitrate;
    public double mFactor = 1.0;
    public boolean mEnable = false;

    public void setInitBitrate(long bps) {
        mInitBitrate = bps;
    }

    /**
     * setBps is the encoder's bitrate, dstBps the wanted one, outBps the measured output.
     */
    public void evaluate(long setBps, long dstBps, long outBps) {
        if (setBps <= 0) {
            return;
        }
        mFactor = (double) outBps / setBps;
        mEnable = outBps < dstBps && mFactor < 1.0;
    }

    public boolean isEnable() {
        return mEnable;
    }

    public double getFactor() {
        return mFactor;
    }

    public long getFbBitrate(long dstBps) {
        return Math.min((long) (dstBps / mFactor), mInitBitrate);
    }
}
