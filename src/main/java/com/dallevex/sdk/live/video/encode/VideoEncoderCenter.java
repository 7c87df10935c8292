/*
 * Keeps one hardware texture encoder per stream id and feeds what it produces into the channel
 * session. createEncoder builds a TextureEncoder whose listener copies each codec header and
 * encoded frame out of the codec buffer. The listener can also write that copy to a per-stream
 * H264Dump file, and it passes the copy to ChannelSession.handleInvoke through pushVideoFrame. For
 * encoded frames it also collects per-stream timing lists and posts them through HYMedia about
 * once a second. pushVideoTexture, forceKeyFrame and changeBitrate find the encoder by stream id,
 * so they reach it only between createEncoder and destroyEncoder for that id.
 */
package com.dallevex.sdk.live.video.encode;

import android.annotation.SuppressLint;
import android.graphics.SurfaceTexture;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.ChannelSession;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.MediaInvoke;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.TextureMovieEncoder;
import com.dallevex.sdk.live.video.harddecode.H264Dump;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class VideoEncoderCenter {

    public final String TAG = "VideoEncoderCenter";

    public ChannelSession mChannelSession;
    /**
     * Per-stream timing window made of parallel lists: the i-th pts, start and end entries belong
     * to the same encoded frame, and all three are appended together and cleared together.
     */
    public class EncoderStasticList {
        /**
         * Tick value when the current window began or was last reported; 0 means no window has
         * started yet, and the one-minute expiry of idle streams is also measured from it.
         */
        public long mLastEncoderVideoStasticStamp = 0;
        public List<Long> mPtsList = new ArrayList<>();
        public List<Long> mStartTimeList = new ArrayList<>();
        public List<Long> mEndTimeList = new ArrayList<>();

        private EncoderStasticList() {
        }

        /**
         * Clears only the lists; the caller sets mLastEncoderVideoStasticStamp itself right after.
         */
        public void reset() {
            mPtsList.clear();
            mStartTimeList.clear();
            mEndTimeList.clear();
        }
    }

    /**
     * An entry exists only for streams created with isFullHardEncode, and it stays until
     * destroyEncoder removes it.
     */
    @SuppressLint("UseSparseArrays")
    public Map<Long, TextureEncoder> mEncoders = new HashMap<>();
    /**
     * Entries are created on a stream's first encoded frame and pruned on later frames of any
     * stream.
     */
    public Map<Long, EncoderStasticList> mStreamIdStasticMap = new HashMap<>();

    /**
     * Filled only when dumping is enabled at createEncoder time; each file is named after its
     * stream id, so stream 42 writes to "42.h264".
     */
    public Map<Long, H264Dump> mDumps = new HashMap<>();
    /**
     * createEncoder overwrites this from HYMedia's setting each time it builds a hardware encoder,
     * so a value set through enableDump lasts only until the next creation.
     */
    public boolean mEnableDump = false;

    public VideoEncoderCenter(ChannelSession channelSession) {
        mChannelSession = channelSession;
    }

    public synchronized void enableDump(boolean enable) {
        YCLog.info(TAG, "enable hardware encoder dump:" + enable);
        mEnableDump = enable;
    }

    /**
     * Returns true in both branches, so the result does not tell the caller whether a hardware
     * encoder was built; the software branch only logs and registers nothing, which later makes
     * forceKeyFrame fall back to the session.
     */
    public synchronized boolean createEncoder(final long streamId, int width, int height, int frameRate, int kbps, boolean isFullHardEncode,
                                boolean hardMirror, boolean enableInRecord, boolean enableOutRecord) {
        if (isFullHardEncode) {
            // hardMirror picks the codec: true selects the H265 mime type, false selects H264.
            String mimeType = hardMirror == true ? HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265.getType() : HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264.getType();
            TextureMovieEncoder.VideoConfig config = new TextureMovieEncoder.VideoConfig(width,
                    height, 0, 0, frameRate, kbps, 0, mimeType, streamId, enableInRecord, enableOutRecord);
            TextureEncoder encoder = new TextureEncoder(config,
                    new EncoderListener() {
                        @Override
                        public void onPreviewTextureAvailable(SurfaceTexture surfaceTexture) {
                        }

                        @Override
                        public void onEncodeError(String desc, long streamId, int errNo) {
                            YCLog.info(TAG, "onEncodeError desc:" + desc + ", streamId:" + streamId + ", errorCode:" + errNo);
                            HYMedia.getInstance().sendMessage(611, new YCMessage.EncodedVideoError(streamId, errNo, desc));
                        }

                        @Override
                        public void onEncodedHeaderAvailable(ByteBuffer buffer, int offset, int size, long streamId) {
                            pushVideoFrame(streamId, buffer, offset, size,
                                    0, 0, 1, 0, null, null);
                        }

                        @Override
                        public void onEncodedDataAvailable(ByteBuffer buffer, int offset, int size, long ts, long pts, long encodeTs, boolean updateTexture, long streamId, byte[] codecType) {
                            // This single tick reading is the frame's end time, the window clock
                            // and the expiry clock, so all three agree for this frame.
                            long ticks = ChannelSession.getTickCountLong();

                            // drop statistics of streams that have not reported for a minute
                            for (Iterator<Map.Entry<Long, EncoderStasticList>> it = mStreamIdStasticMap.entrySet().iterator(); it.hasNext();) {
                                Map.Entry<Long, EncoderStasticList> item = it.next();
                                // The stamp moves only when a window starts or a report goes out;
                                // with a stamp of 5000, the entry is dropped once ticks pass
                                // 65000.
                                if (ticks > item.getValue().mLastEncoderVideoStasticStamp + 60000) {
                                    it.remove();
                                }
                            }
                            if (!mStreamIdStasticMap.containsKey(streamId)) {
                                mStreamIdStasticMap.put(streamId, new EncoderStasticList());
                            }

                            EncoderStasticList list = mStreamIdStasticMap.get(streamId);
                            list.mPtsList.add(pts);
                            list.mStartTimeList.add(encodeTs);
                            list.mEndTimeList.add(ticks);
                            // The first frame after creation starts the window at the current
                            // tick.
                            if (0 == list.mLastEncoderVideoStasticStamp) {
                                list.mLastEncoderVideoStasticStamp = ticks;
                            }
                            // The frame is appended before this check, so it belongs to the report
                            // it triggers: with a stamp of 10000, frames at 10400 and 11000 are
                            // both reported at 11000, and 11000 becomes the new stamp.
                            if (ticks >= list.mLastEncoderVideoStasticStamp + 1000) {
                                HYMedia.getInstance().sendMessage(612,
                                        new YCMessage.EncoderVideoStastic(streamId, list.mPtsList, list.mStartTimeList, list.mEndTimeList));
                                list.reset();
                                list.mLastEncoderVideoStasticStamp = ticks;
                            }

                            // The (int) casts keep only the low 32 bits of pts, encode start and
                            // tick values.
                            Map<Integer, Integer> keyValue = new HashMap<>();

                            keyValue.put(41, (int)pts);
                            keyValue.put(42, (int)encodeTs);
                            keyValue.put(43, (int)ticks);

                            // updateTexture is mapped to flag 1 or 0, and the frame's codec type
                            // and timing map travel with the data.
                            pushVideoFrame(streamId, buffer, offset, size,
                                    ts, pts, 0, updateTexture == true ? 1 : 0, codecType, keyValue);
                        }
                    });
            mEncoders.put(streamId, encoder);

            // The global dump setting is read again here, so each new encoder follows the current
            // HYMedia choice.
            mEnableDump = HYMedia.getInstance().getEnableEncoderDump();
            if (mEnableDump) {
                H264Dump dump = new H264Dump();
                dump.init(String.valueOf(streamId) + ".h264");
                mDumps.put(streamId, dump);
            }

            YCLog.info(TAG, "createEncoder hardware streamId:" + streamId + " w:" + width + " h:" + height + " fps:" + frameRate + " kbps:" + kbps);
        } else {
            YCLog.info(TAG, "createEncoder software streamId:" + streamId);
        }

        return true;
    }

    /**
     * For an unknown id both lookups are null and only the log runs; the dump is closed
     * independently of whether an encoder existed.
     */
    public synchronized void destroyEncoder(long streamId) {
        TextureEncoder encoder = mEncoders.get(streamId);

        YCLog.info(TAG, "destroyEncoder hardware streamId:" + streamId + " encoder:" + encoder);

        if (encoder != null) {
            encoder.release();
            mEncoders.remove(streamId);
        }

        H264Dump dump = mDumps.get(streamId);
        if (dump != null) {
            dump.close();
        }
    }

    /**
     * Arguments pass through in the order given, height before width; returns false when no
     * hardware encoder exists for the id, otherwise the encoder's result.
     */
    public synchronized boolean pushVideoTexture(long streamId, int textureId, int height, int width, int rotation,
                                          long ts, float[] transformMatrix, byte[] codecType) {
        TextureEncoder encoder = mEncoders.get(streamId);
        if (encoder != null) {
            return encoder.encodeFrame(textureId, height, width, rotation, ts, transformMatrix, codecType);
        }
        return false;
    }

    /**
     * Streams without a hardware encoder here, such as those created on the software path, get the
     * key frame request through the channel session instead.
     */
    public synchronized void forceKeyFrame(long streamId) {
        TextureEncoder encoder = mEncoders.get(streamId);
        if (encoder != null) {
            YCLog.info(TAG, "forceKeyFrame streamId:" + streamId +
                    " encoder:" + encoder);
            encoder.forceKeyFrame();
        } else {
            mChannelSession.handleInvoke(MediaInvoke.forceKeyFrame(streamId));
        }
    }

    /**
     * Does nothing when the id has no hardware encoder; the value is passed on as kbps.
     */
    public synchronized void changeBitrate(long streamId, int bitrate) {
        TextureEncoder encoder = mEncoders.get(streamId);
        if (encoder != null) {
            YCLog.info(TAG, "changeBitrate streamId:" + streamId +
                    " bitrateInKbps:" + bitrate);
            encoder.setBitrate(bitrate);
        }
    }

    /**
     * Copies size bytes starting at offset into a fresh array, leaving the buffer's position at
     * offset + size; that copy is both dumped and pushed. Returns true only when handleInvoke
     * returns 1, and the callers here ignore it.
     */
    private boolean pushVideoFrame(long streamId, ByteBuffer buffer, int offset, int size,
                                   long ts, long pts, int format, int flag, byte[] codecType,
                                   Map<Integer, Integer> keyValue) {
        byte[] dataToSend = new byte[size];
        buffer.position(offset);
        buffer.get(dataToSend, 0, size);

        // Writing needs both the flag and a dump for this stream.
        if (mEnableDump) {
            H264Dump dump = mDumps.get(streamId);
            if (dump != null) {
                dump.fillFrame(dataToSend);
            }
        }
        long r = mChannelSession.handleInvoke(MediaInvoke.pushEncodedVideoFrame(streamId, dataToSend, ts, pts,
                format, flag, codecType, keyValue));


        return r == 1;
    }
}
