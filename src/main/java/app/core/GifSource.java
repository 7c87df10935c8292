/*
 * Describes where GIF data comes from, with one subclass per kind of input. Each subclass only
 * stores its input and, in open, builds a GifInfoHandle from it. createHandleWith calls open and
 * then hands the decode options to the new handle. createGifDrawable wraps that handle in a
 * GifDrawable together with the previous drawable and the executor. Each call opens a new handle,
 * so one source can be decoded more than once.
 */
package app.core;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import pl.droidsonroids.gif.GifIOException;
import pl.droidsonroids.gif.GifInfoHandle;

/**
 * Base class holding data about source of GIF animation.
 */
public abstract class GifSource {

  public GifSource() {
  }

  /**
   *
   * Opens a new handle for decoding
   *
   * @return openedhandle, could be passed to {@link GifDrawable#GifDrawable(GifInfoHandle, GifDrawable, ScheduledThreadPoolExecutor, boolean)}
   * @throws IOException when could not open
   */
  public abstract GifInfoHandle open() throws IOException;

  /**
   * The handle comes from createHandleWith, so every drawable made here already carries
   * decOptions' sampleSize and hasAlpha.
   */
  public final GifDrawable createGifDrawable(GifDrawable oldDrawable, ScheduledThreadPoolExecutor executor, boolean isRenderingTriggeredOnDraw, DecodeOptions decOptions) throws IOException {
    GifInfoHandle gifInfoHandle = createHandleWith(decOptions);
    return new GifDrawable(gifInfoHandle, oldDrawable, executor, isRenderingTriggeredOnDraw);
  }

  @NonNull
  public final GifInfoHandle createHandleWith(@NonNull DecodeOptions decOptions) throws IOException {
    // Any IOException from open propagates before the options are touched.
    GifInfoHandle gifInfoHandle = open();
    // sampleSize and hasAlpha are passed to the fresh handle's x method before it is returned.
    gifInfoHandle.x(decOptions.sampleSize, decOptions.hasAlpha);
    return gifInfoHandle;
  }

  /**
   * 文件路径数据资源
   */
  public static final class FilePathSource extends GifSource {
    public final String filePath;

    public FilePathSource(@NonNull File file) {
      // Only the path string is kept, so the file is read when open is called, not here.
      this.filePath = file.getPath();
    }

    public FilePathSource(@NonNull String filePath) {
      this.filePath = filePath;
    }

    @Override
    public GifInfoHandle open() throws GifIOException {
      return new GifInfoHandle(filePath);
    }
  }

  /**
   * 文件描述信息数据资源
   */
  public static final class FileDescriptorSource extends GifSource {
    public final FileDescriptor fileDescriptor;


    public FileDescriptorSource(@NonNull FileDescriptor fd) {
      fileDescriptor = fd;
    }

    @Override
    public GifInfoHandle open() throws IOException {
      return new GifInfoHandle(fileDescriptor);
    }
  }

  /**
   * AssetFileDescriptor 数据资源
   */
  public static class AssetFileDescriptorSource extends GifSource {
    /**
     * Unlike most sibling sources this class is not final and can be subclassed.
     */
    public final AssetFileDescriptor fileDescriptor;

    public AssetFileDescriptorSource(@NonNull AssetFileDescriptor fd) {
      fileDescriptor = fd;
    }

    @Override
    public GifInfoHandle open() throws IOException {
      return new GifInfoHandle(fileDescriptor);
    }
  }

  /**
   * asset数据源
   */
  public static final class AssetSource extends GifSource {
    public final AssetManager assetManager;
    public final String assetName;

    public AssetSource(@NonNull AssetManager am, @NonNull String assetName) {
      this.assetManager = am;
      this.assetName = assetName;
    }

    @Override
    public GifInfoHandle open() throws IOException {
      // The asset is opened as a file descriptor on each open call, so a missing asset fails at
      // open time, not at construction.
      return new GifInfoHandle(assetManager.openFd(assetName));
    }
  }

  /**
   * inputStream
   */
  public static final class InputStreamSource extends GifSource {
    public final InputStream inputStream;

    public InputStreamSource(@NonNull InputStream is) {
      this.inputStream = is;
    }

    @Override
    public GifInfoHandle open() throws IOException {
      // The same stream object is handed over on every open call, so a second open reuses a stream
      // that the first one may have read.
      return new GifInfoHandle(inputStream);
    }
  }

  /**
   * uri
   */
  public static final class UriSource extends GifSource {
    public final ContentResolver contentResolver;
    public final Uri uri;

    public UriSource(@Nullable ContentResolver contentResolver, @NonNull Uri uri) {
      // contentResolver may be null; it is passed to GifInfoHandle.openUri as it is.
      this.contentResolver = contentResolver;
      this.uri = uri;
    }


    @Override
    public GifInfoHandle open() throws IOException {
     return GifInfoHandle.openUri(contentResolver,uri);
    }
  }

  /**
   * drawable id
   */
  public static class ResourceSource extends GifSource {
    public final Resources resources;
    public final int resId;

    public ResourceSource(@NonNull Resources res, @DrawableRes @RawRes int resId) {
      this.resources = res;
      this.resId = resId;
    }

    @Override
    public GifInfoHandle open() throws IOException {
      // openRawResourceFd is called on each open, so an invalid resId surfaces only when decoding
      // starts.
      return new GifInfoHandle(resources.openRawResourceFd(resId));
    }
  }

  /**
   * ByteBuffer 数据资源
   */
  public static final class ByteBufferSource extends GifSource {
    public final ByteBuffer buffer;

    public ByteBufferSource(@NonNull ByteBuffer buffer) {
      this.buffer = buffer;
    }

    @Override
    public GifInfoHandle open() throws GifIOException {
      // The buffer object itself is passed, so its position and contents at open time are what the
      // handle receives.
      return new GifInfoHandle(buffer);
    }
  }

  /**
   * byte 数组数据资源
   */
  public static final class ByteArraySource extends GifSource {
    public final byte[] bytes;

    public ByteArraySource(@NonNull byte[] bytes) {
      this.bytes = bytes;
    }

    @Override
    public GifInfoHandle open() throws GifIOException {
      return new GifInfoHandle(bytes);
    }
  }
}
