/*
 * Decodes the video track of a file path or file-descriptor region with MediaCodec and renders
 * each frame straight onto a caller-supplied Surface, paced to the track's frame rate. A caller
 * sets a source, a surface and optionally an IVideoCallback, then calls start(). That call runs
 * the whole extract, decode and render loop on the calling thread and returns only when the stream
 * ends, the stopped flag is set, or an error occurs. startDecoder owns the extractor and codec for
 * one run: it creates them, hands them to decodeFrames, and frees them through releaseCodecs
 * before reporting onFinishDecode.
 */
package com.duowan.kiwi.alphavideo.decoder;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.view.Surface;

import java.io.FileDescriptor;
import java.nio.ByteBuffer;

import app.core.AppLogger2;
import app.core.FileRegion;

public class EffectDecoder
{
	/**
	 * These exist only during a startDecoder run; releaseCodecs sets them back to null afterward.
	 */
	public MediaExtractor extractor = null;
	public MediaCodec decoder = null;
	public ByteBuffer[] decoderInputBuffers = null;
	public Surface surface = null;
	/**
	 * formatWidth and formatHeight come from the track format. frameWidth and frameHeight start
	 * equal to them and are replaced whenever the codec reports a new output format. Only the
	 * values current at the first rendered frame reach onVideoSizeReady.
	 */
	public int formatWidth = 0;
	public int formatHeight = 0;
	public int frameWidth = 0;
	public int frameHeight = 0;
	/**
	 * Checked on every pass of the decode loop; stop() and release() set it to end decoding.
	 */
	public boolean stopped = false;
	/**
	 * Makes onVideoSizeReady fire at most once per run; releaseCodecs clears it.
	 */
	public boolean videoSizeReported = false;

	/**
	 * At most one source is held, because each setter clears the other; startDecoder tries the
	 * path first.
	 */
	public String dataSourcePath = null;
	public FileRegion fileDescriptorSource = null;

	public IVideoCallback videoCallback = null;

	public static EffectDecoder newInstance()
	{
		return new EffectDecoder();
	}

	/**
	 * Ends any running loop and drops the source, but does not free the codec here. A running
	 * startDecoder frees it in its finally block.
	 */
	public void release()
	{
		stopped = true;
		dataSourcePath = null;
		if (fileDescriptorSource != null)
		{
			fileDescriptorSource.reset();
			fileDescriptorSource = null;
		}
		AppLogger2.info("EffectDecoder", "release");
	}

	public void setFileDescriptorSource(FileDescriptor fd, long offset, long length)
	{
		dataSourcePath = null;
		fileDescriptorSource = new FileRegion();
		fileDescriptorSource.fd = fd;
		fileDescriptorSource.offset = offset;
		fileDescriptorSource.length = length;
	}

	public void setDataSource(String dataSource)
	{
		fileDescriptorSource = null;
		dataSourcePath = dataSource;
		AppLogger2.info("EffectDecoder", "setDataSource : " + dataSourcePath);
	}

	public void setSurface(Surface textureSurface)
	{
		surface = textureSurface;
		AppLogger2.info("EffectDecoder", "setSurface : " + surface);
	}

	public void setVideoCallback(IVideoCallback callback)
	{
		videoCallback = callback;
		AppLogger2.info("EffectDecoder", "setVideoCallback : " + videoCallback);
	}

	/**
	 * Decodes synchronously, so calling this on the UI thread blocks it until playback ends.
	 * Clearing stopped first lets a stopped decoder be started again.
	 */
	public void start()
	{
		stopped = false;
		startDecoder();
	}

	public void stop()
	{
		stopped = true;
	}

	/**
	 * Returns the index of the first track whose MIME type starts with "video/", or -1 when there
	 * is none.
	 */
	public static int findVideoTrack(MediaExtractor extractor)
	{
		int numTracks = extractor.getTrackCount();
		for (int i = 0; i < numTracks; ++i) {
			MediaFormat format = extractor.getTrackFormat(i);
			String mime = format.getString(MediaFormat.KEY_MIME);
			if (mime.startsWith("video/")) {
				return i;
			}
		}
		return -1;
	}

	public final void releaseCodecs()
    {
        try
        {
			AppLogger2.info("EffectDecoder", "close start");
			// Reset here so the next run reports the size again.
			videoSizeReported = false;
            if (decoder != null)
            {
                // A failing stop() is only logged, so release() still runs and the codec is still
                // freed.
                try
                {
                    decoder.stop();
                }
                catch(Exception e)
                {
                    AppLogger2.info("EffectDecoder", "close stop error : " + e);
                }
                decoder.release();
                // Setting the field to null makes a second call do nothing, which matters because
                // startDecoder calls this both before and after a run.
                decoder = null;
            }
            if (extractor != null)
            {
                extractor.release();
                extractor = null;
            }
            AppLogger2.info("EffectDecoder", "close end");
        }
        catch(Exception e)
        {
            AppLogger2.info("EffectDecoder", "close error : " + e);
        }
    }

	public final void decodeFrames(MediaFormat decoderFormat)
    {
		AppLogger2.info("EffectDecoder", "decodeFrames start");
        // Each dequeue waits up to 10,000 µs (10 ms); on timeout it returns a negative status
        // instead of blocking.
        final long kTimeOutUs = 10000;
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean sawInputEOS = false;
        boolean deocderDone = false;

		// Configuring with the surface makes the codec render into it, so frame data is never
		// copied out; releaseOutputBuffer(res, true) below displays each frame.
		decoder.configure(decoderFormat, surface, null, 0);
		decoder.start();
		decoderInputBuffers = decoder.getInputBuffers();
		formatWidth = decoderFormat.getInteger(MediaFormat.KEY_WIDTH);
		formatHeight = decoderFormat.getInteger(MediaFormat.KEY_HEIGHT);
		frameWidth = formatWidth;
		frameHeight = formatHeight;
		// Falls back to 30 fps when the track format has no frame-rate key, because getInteger
		// then throws.
		int frameRate = 30;
		try
		{
			frameRate = decoderFormat.getInteger(MediaFormat.KEY_FRAME_RATE);
		}
		catch(Exception ignored) {}

		while (!deocderDone && !stopped)
        {
			long now = System.currentTimeMillis();
            // At most one sample is fed per pass. Once end of stream has been queued, only output
            // is drained.
            if (!sawInputEOS)
            {
                int inpitBufferIndex = decoder.dequeueInputBuffer(kTimeOutUs);
                if (inpitBufferIndex >= 0)
                {
                    ByteBuffer buffer = decoderInputBuffers[inpitBufferIndex];
                    int sampleSize = extractor.readSampleData(buffer, 0);
                    // A negative size means the extractor has no more samples, so an empty buffer
                    // flagged end-of-stream is queued.
                    if (sampleSize < 0)
                    {
                        decoder.queueInputBuffer(inpitBufferIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        sawInputEOS = true;
                    }
                    else
                    {
                        long presentationTimeUs = extractor.getSampleTime();
                        decoder.queueInputBuffer(inpitBufferIndex, 0, sampleSize, presentationTimeUs, 0);
                        extractor.advance();
                    }
                }
            }
            
            final int res = decoder.dequeueOutputBuffer(info, kTimeOutUs);
            if (res >= 0)
            {
				if (!videoSizeReported)
				{
					videoSizeReported = true;
					if (videoCallback != null)
						videoCallback.onVideoSizeReady(formatWidth, formatHeight, frameWidth, frameHeight);
				}
                // The end-of-stream buffer is still released and rendered before the loop stops.
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0)
                    deocderDone = true;
                decoder.releaseOutputBuffer(res, true);
				if (videoCallback != null)
					videoCallback.onFrameRendered();
            }
			else if (res == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED)
			{
				// The new output dimensions replace frameWidth and frameHeight.
				MediaFormat format = decoder.getOutputFormat();
				frameWidth = format.getInteger(MediaFormat.KEY_WIDTH);
				frameHeight = format.getInteger(MediaFormat.KEY_HEIGHT);
			}
			else
			{
                // Other statuses, such as a dequeue timeout, are only logged and the loop
                // continues.
                AppLogger2.info("EffectDecoder", "decodeFrames failed : " + res);
			}
			// throttle to the stream's frame rate
			long elapsed = System.currentTimeMillis() - now;
			// At 30 fps each pass gets 1000/30 = 33 ms (integer division), so a pass that took 5
			// ms sleeps 28 ms. The pause applies to every pass, including passes that rendered
			// nothing, and a frame rate of 0 or less skips it.
			if (frameRate > 0 && elapsed < 1000 / frameRate)
			{
				try
				{
					Thread.sleep(1000 / frameRate - elapsed);
				}
				catch(Exception ignored) {}
			}
        }
    }

	public final void startDecoder()
	{
		try
		{
			AppLogger2.info("EffectDecoder", "startDecoder");

			MediaFormat decoderFormat = null;

			// Frees anything left from an earlier run before new objects are created.
			releaseCodecs();

			extractor = new MediaExtractor();
			if (dataSourcePath != null)
				extractor.setDataSource(dataSourcePath);
			else if (fileDescriptorSource != null)
				extractor.setDataSource(fileDescriptorSource.fd, fileDescriptorSource.offset, fileDescriptorSource.length);
			else
				throw new RuntimeException("No video data source");

			int videoTrack = findVideoTrack(extractor);
			if (videoTrack < 0)
				throw new RuntimeException("No video track found");
			extractor.selectTrack(videoTrack);
			decoderFormat = extractor.getTrackFormat(videoTrack);

			// The decoder is chosen by the track's MIME type; decodeFrames configures and starts
			// it.
			decoder = MediaCodec.createDecoderByType(decoderFormat.getString(MediaFormat.KEY_MIME));
			decodeFrames(decoderFormat);
		}
		catch (Exception ex)
		{
			// Any failure in setup or decoding is reported to the callback here, and the finally
			// block still runs afterward.
			if (videoCallback != null)
				videoCallback.onDecodeError(ex);
			AppLogger2.info("EffectDecoder", "decodeFrame error : " + ex);
		}
		finally
		{
			// Runs after success, error or stop, so each start() ends with the codecs freed and,
			// when a callback is set, one onFinishDecode.
			releaseCodecs();
			if (videoCallback != null)
			{
				videoCallback.onFinishDecode();
				AppLogger2.info("EffectDecoder", "onFinishDecode");
			}
		}
	}

	/**
	 * 视频播放回调
	 */
	public interface IVideoCallback
	{
		/**
		 * Called after each output buffer is rendered to the surface. Every callback runs on the
		 * thread that called start().
		 */
		void onFrameRendered();
		void onDecodeError(Exception ex);
		void onFinishDecode();
		/**
		 * Called once per run, just before the first frame's onFrameRendered.
		 */
		void onVideoSizeReady(int formatWidth, int formatHeight, int frameWidth, int frameHeight);
	}
}
