/*
 * Decodes images for a view, first lowering the bitmap resolution when the image is larger than
 * the view on both axes. decode reads the view size through a weak reference and asks
 * getNoSampleSize for the image's natural size by decoding only the bounds. getSampleSize turns
 * the width and height ratios into a sample size, which replaces the encoded image's own only if
 * larger. Decoding then goes to the supplied custom decoder, or else to the pipeline's default
 * decoder. getDefaultImageDecoder fetches that decoder by reflection and caches it in a static
 * field shared by all instances.
 */
package com.dallevex.lizard.component.image;

import android.graphics.BitmapFactory;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;
import com.facebook.imageformat.DefaultImageFormats;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.image.QualityInfo;
import com.dallevex.lizard.log.LLog;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

/**
 * 根据View自动调节图片bitmap的inSampleSize的CustomeImageDecoderDelegate
 */
public class LZCustomImageDecoderDelegate implements ImageDecoder {
	public static final String TAG = "LZCustomImageDecoderDelegate";
	public final ImageDecoder customDecoder;
	/**
	 * Weak, so a pending decode does not keep the view alive; once it is cleared, no downsampling
	 * happens.
	 */
	public final WeakReference<View> viewRef;
	public               String      url;


	public LZCustomImageDecoderDelegate(View view, String url, ImageDecoder customeImageDecoder) {
		viewRef = new WeakReference<>(view);
		customDecoder = customeImageDecoder;
		this.url = url;
	}


	@Override public CloseableImage decode(
			@NonNull EncodedImage encodedImage,
			int length,
			@NonNull QualityInfo qualityInfo,
			@NonNull ImageDecodeOptions imageDecodeOptions) {

		int viewWidth = 0;
		int viewHeight = 0;

		View view = viewRef.get();
		if (view != null) {
			viewWidth = view.getWidth();
			viewHeight = view.getHeight();
		}

		// A view not yet laid out reports zero size, so sizing is skipped and the image decodes at
		// its current sample size.
		if (viewWidth > 0 && viewHeight > 0) {
			Pair<Integer, Integer> imageSize = getNoSampleSize(encodedImage, length, imageDecodeOptions);
			if (imageSize != null && imageSize.first > 0 && imageSize.second > 0) {
				final int imageWidth = imageSize.first;
				final int imageHeight = imageSize.second;
				// Shrinks only when the image exceeds the view on both axes, e.g. a 2000x500 image
				// in a 400x600 view is left alone.
				if (imageWidth > viewWidth && imageHeight > viewHeight) {
					int widthRatio = (int) Math.floor(imageWidth * 1.0d / viewWidth);
					int heightRatio = (int) Math.floor(imageHeight * 1.0d / viewHeight);
					// The smaller ratio keeps the result at least view-sized on the tighter axis.
					// E.g. 2000x1600 in 400x300 gives ratios 5 and 5 (floor of 5.33), so sample
					// size 4 and a 500x400 bitmap.
					int finalRatio = Math.min(widthRatio, heightRatio);
					//将缩放比例按照1/2^n的方式取值
					int finalScale = getSampleSize(finalRatio);
					// Never lowers a sample size already set before this decoder ran.
					if (finalScale > encodedImage.getSampleSize()) {
						encodedImage.setSampleSize(finalScale);
					}
				}
			}
		}

		if (customDecoder != null) {
			return customDecoder.decode(encodedImage, length, qualityInfo, imageDecodeOptions);
		} else {
			// Copies the options with the custom decoder cleared, so the default decoder decodes
			// the image itself instead of handing it to a custom decoder named in the options.
			ImageDecodeOptionsBuilder optionsBuilder = ImageDecodeOptions.newBuilder()
			                             .setFrom(imageDecodeOptions);
			optionsBuilder.setCustomImageDecoder(null);

			// Returns null when the default decoder could not be obtained.
			return getDefaultImageDecoder() != null ? getDefaultImageDecoder().decode(
					encodedImage, length, qualityInfo, optionsBuilder.build()) : null;
		}
	}

	/**
	 * Returns the smallest power of two whose square reaches the ratio, capped at 32, so the
	 * result never exceeds the ratio: 5 gives 4, 17 gives 8.
	 */
	private int getSampleSize(int ratio) {
		if (ratio <= 1) {
			return 1;
		} else if (ratio <= 4) {
			return 2;
		} else if (ratio <= 16) {
			return 4;
		} else if (ratio <= 64) {
			return 8;
		} else if (ratio <= 256) {
			return 16;
		} else {
			return 32;
		}
	}


	/**
	 * Static cache shared by all delegates; it stays null after a failed lookup, so the next call
	 * tries again.
	 */
	public static ImageDecoder factoryImageDecoder;

	private ImageDecoder getDefaultImageDecoder() {

		if (factoryImageDecoder == null) {

			try {

				Class cls = Class.forName("com.facebook.imagepipeline.core.ImagePipelineFactory");
				final Method getImageDecoder = cls.getDeclaredMethod("getImageDecoder");
				// setAccessible lets the reflective call go through even if the method is not
				// public.
				getImageDecoder.setAccessible(true);
				factoryImageDecoder = (ImageDecoder) getImageDecoder.invoke(ImagePipelineFactory.getInstance());

			} catch (Exception e) {
				LLog.error(TAG, "get defaultDecoder failed: %s", e);
			}
		}

		return factoryImageDecoder;
	}


	/**
	 * 获取图片原始尺寸
	 */
	private Pair<Integer, Integer> getNoSampleSize(
			@NonNull EncodedImage encodedImage,
			int length,
			@NonNull ImageDecodeOptions options) {

		// Split out the different codecs
		final com.facebook.imageformat.ImageFormat imageFormat = encodedImage.getImageFormat();
		// Animated and unknown formats return null, so decode skips downsampling for them.
		if (imageFormat == DefaultImageFormats.GIF) {
			return null;
		} else if (imageFormat == DefaultImageFormats.WEBP_ANIMATED) {
			return null;
		} else if (imageFormat == com.facebook.imageformat.ImageFormat.UNKNOWN) {
			return null;
		}

		InputStream inputStream = encodedImage.getInputStream();
		if (inputStream != null) {
			BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
			bitmapOptions.inPreferredConfig = options.bitmapConfig;
			// Reads only the header dimensions without allocating pixels; unparseable data leaves
			// outWidth and outHeight at -1, which decode's positive checks reject.
			bitmapOptions.inJustDecodeBounds = true;
			try {
				BitmapFactory.decodeStream(inputStream, null, bitmapOptions);
			} finally {
				try {
					// The stream is closed even if decoding throws; close failures are ignored.
					inputStream.close();
				} catch (IOException ignored) {
				}
			}

			return new Pair<>(bitmapOptions.outWidth, bitmapOptions.outHeight);
		}

		// Without a stream, the first length bytes of the pooled buffer are copied and their
		// bounds decoded the same way.
		CloseableReference<PooledByteBuffer> bufferRef = encodedImage.getByteBufferRef();
		if (bufferRef != null) {
			PooledByteBuffer byteBuffer = bufferRef.get();

			byte[] buffer = new byte[length];
			byteBuffer.read(0, buffer, 0, length);

			BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
			bitmapOptions.inPreferredConfig = options.bitmapConfig;
			bitmapOptions.inJustDecodeBounds = true;

			BitmapFactory.decodeByteArray(buffer, 0, length, bitmapOptions);

			return new Pair<>(bitmapOptions.outWidth, bitmapOptions.outHeight);

		}


		// Neither source is present, so no downsampling is done.
		return null;
	}
}
