/*
 * Encodes a stream of video frames into an animated GIF, doing the encoding work on a dedicated
 * HandlerThread. Frames arrive in one of two ways: as Bitmaps through addBitmap, or as GL textures
 * through addTexture, which renders the texture into an offscreen framebuffer and reads it back
 * into a Bitmap. Both paths post MSG_ADD_BITMAP, so scaling, watermarking and BurstLinker writes
 * happen in arrival order off the caller's thread. The constructor must run first: it sizes the
 * output, initialises BurstLinker, creates the FBO and starts the worker. finish queues
 * MSG_FINISH, whose release frees resources and notifies the listener.
 */
package com.dallevex.hyrender.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.util.Log;

import com.dallevex.gifmaker.BurstLinker;
import com.dallevex.hyrender.renderer.OffscreenSurface;

import java.nio.IntBuffer;

import app.core.GifExportConfig;
import app.core.HyCodecLogger;

public class GIFEncoder {
  public int width = 0;
  public int height = 0;
  /**
   * Output GIF size from adjustTargetRatio, always even; used both to initialise BurstLinker and
   * to scale every frame.
   */
  public int targetWidth = 0;
  public int targetHeight = 0;
  public int fboId = -1;
  public int secondFboId = -1;
  public int textureId = -1;
  public int secondTextureId = -1;
  public boolean running = false;
  public String outputPath;
  public Bitmap waterMark;
  public float waterMarkRatio;
  public int offsetX;
  public int offsetY;
  public int fps;
  public long durationMs;
  public long beginTimestamp;
  public long lastFramePts = 0;
  /**
   * -1 means no frame has been accepted yet; progress is derived from lastFramePts minus
   * firstFramePts.
   */
  public long firstFramePts = -1;
  public float progress = 0;
  public long startTimeMs = 0;
  public int frameCount;
  public long lastProgressTimeMs;
  public String tag;
  public OnGifEncoderListener listener = null;
  /**
   * Counts consecutive frames dropped by the first two rules of shouldAddFrame, capped at 8, and
   * is reset only when a frame passes every check.
   */
  public int skipCount;

  public HandlerThread workerThread;
  public Handler handler;

  public BurstLinker burstLinker;

  public interface OnGifEncoderListener {
    void onProgress(float progress);

    void onFinish(String path);

    void onError(int errCode);
  }

  public GIFEncoder(String id, OnGifEncoderListener listener, GifExportConfig config, int w, int h,
      int isVideoState) {
    // Any exception thrown before running is set is caught and reported as onError(1), leaving
    // running false so both add methods ignore frames.
    try {
      this.width = w;
      this.height = h;
      this.tag = " " + id;
      this.listener = listener;
      this.outputPath = config.outputFilename;
      this.beginTimestamp = config.beginTimestamp;
      this.durationMs = config.durationMs;
      this.fps = config.fps;
      this.offsetX = config.offsetX;
      this.offsetY = config.offsetY;
      this.waterMarkRatio = config.waterMarkRatio;

      adjustTargetRatio(config.maxWidth, config.maxHeight);
      this.burstLinker = new BurstLinker();
      burstLinker.init(targetWidth, targetHeight, outputPath, 1 << 2);

      if (config.waterMarkFile != null) {
        waterMark = BitmapFactory.decodeFile(config.waterMarkFile);
        if (waterMark != null)
          HyCodecLogger.info(
              TAG,
              "waterMark w:" + waterMark.getWidth() + ", h:" + waterMark.getHeight()
              );
        else {
          HyCodecLogger.info(TAG, "waterMark loaf fail, path:" + config.waterMarkFile);
        }
      }

      // The FBO is only created when isVideoState is 0, and addTexture renders into fboId, so the
      // texture path depends on this branch and a current GL context.
      if (isVideoState == 0) {
        createFbo();
      }

      setupWorker();
      this.running = true;
      startTimeMs = System.currentTimeMillis();
      HyCodecLogger.info(
          TAG,
          "initGIFEncoder width:" + w + ", height:" + h + ", config:" + config + tag
          );
    } catch (Exception e) {
      HyCodecLogger.error(
          TAG, "new exception:" + HyCodecLogger.getStackTraceString(e) + tag);
      if (this.listener != null) this.listener.onError(1);
    }
  }

  public final void adjustTargetRatio(int widthLimit, int heightLimit) {
    // Uses the smaller of the two limits as the base; e.g. 1920x1080 with limits 480 and 640 gives
    // 480 by 480/1.778 = 270, while 1080x1920 gives 480*9/16 = 270 by 270/0.5625 = 480. A zero
    // result falls back to the source size, and odd sizes are bumped up by one, e.g. 271 becomes
    // 272.
    float ratio = 1.0f * width / height;
    widthLimit = widthLimit > heightLimit ? heightLimit : widthLimit;
    if (width > height) {
      this.targetWidth = widthLimit;
      this.targetHeight = (int) ((1.0f * widthLimit) / ratio);
    } else {
      this.targetWidth = widthLimit * 9 / 16;
      this.targetHeight = (int) ((1.0f * this.targetWidth) / ratio);
    }
    if (this.targetWidth == 0 || this.targetHeight == 0) {
      this.targetWidth = width;
      this.targetHeight = height;
    }

    // 是偶数，is even
    this.targetWidth += (this.targetWidth & 1);
    this.targetHeight += (this.targetHeight & 1);

    HyCodecLogger.info(
        TAG,
        "adjustTargetRatio widthLimit:" + widthLimit
            + ", targetW:" + targetWidth
            + ", targetH:" + targetHeight + tag
        );
  }

  public final Bitmap applyWaterMark(Bitmap original, Bitmap watermark, int width, int height) {
    // A null watermark or any drawing failure returns the original unchanged. Otherwise the
    // watermark is placed at the bottom-right, inset by offsetX and offsetY; e.g. a 60x20 mark on
    // 480x270 with offsets 10 is drawn at (410, 240).
    if (watermark == null) {
      return original;
    }
    Bitmap bmOverlay = null;
    try {
      bmOverlay = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bmOverlay);
      canvas.drawBitmap(original, 0, 0, null);
      canvas.drawBitmap(
          watermark,
          width - watermark.getWidth() - offsetX,
          height - watermark.getHeight() - offsetY,
          null
          );
      canvas.save();
      canvas.restore();

      return bmOverlay;
    } catch (Exception e) {
      HyCodecLogger.error(TAG, HyCodecLogger.getStackTraceString(e) + tag);
    }

    return original;
  }

  public final void createFbo() {
    // Allocates a framebuffer and a source-sized texture, but the texture is attached to the FBO
    // only inside addTexture on each frame. This needs the GL context current on the calling
    // thread.
    HyCodecLogger.info(TAG, "createFBO w:" + width + ", h:" + height + tag);
    int[] fbos = new int[1];
    // create offscreen FBO and attach an offscreen texture to it
    GLES20.glGenFramebuffers(1, fbos, 0);
    fboId = fbos[0];

    textureId = createTexture(width, height);
  }

  public void finish(boolean isForce) {
    HyCodecLogger.info(TAG, "finish isForce:" + isForce + tag);
    // A forced finish removes queued frames so release runs next. A normal finish queues behind
    // pending frames, which are written first. Once release has nulled the handler, nothing is
    // posted.
    Handler h = handler;
    if (h != null) {
      if (isForce) h.removeMessages(MSG_ADD_BITMAP);
      h.sendMessage(h.obtainMessage(MSG_FINISH, isForce));
    }
  }

  public void addBitmap(Bitmap tempBM, long pts) {
    // Unlike addTexture, no shouldAddFrame throttling is applied. The bitmap is handed to the
    // worker, which reads it later.
    if (!running) return;
    if (tempBM == null) return;

    if (isDurationReached(pts)) {
      finish(false);
    } else {
      lastFramePts = pts;
      if (firstFramePts == -1) {
        firstFramePts = pts;
      }

      Handler h = handler;
      if (h != null) h.sendMessage(h.obtainMessage(MSG_ADD_BITMAP, tempBM));
    }
  }

  public void addTexture(
      int textureId,
      int textureTarget,
      float[] transform,
      long pts,
      OffscreenSurface surface
      ) {
    // Must run on the GL thread that owns fboId and textureId.
    if (!running) return;

    if (!shouldAddFrame(pts)) return;

    if (isDurationReached(pts)) {
      finish(false);
    } else {
      lastFramePts = pts;
      if (firstFramePts == -1) {
        firstFramePts = pts;
      }

      try {
        // One int per pixel, matching the RGBA/UNSIGNED_BYTE bytes glReadPixels writes, which
        // copyPixelsFromBuffer then copies into the ARGB_8888 bitmap.
        IntBuffer pixelBuffer = IntBuffer.wrap(new int[width * height]);
        pixelBuffer.position(0);

        GLES20.glViewport(0, 0, width, height);
        // draw offscreen
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fboId);

        // The parameter textureId shadows the field: this.textureId is the FBO's render target,
        // while the parameter is the source texture drawn below.
        GLES20.glFramebufferTexture2D(
            GLES20.GL_FRAMEBUFFER,
            GLES20.GL_COLOR_ATTACHMENT0,
            GLES20.GL_TEXTURE_2D,
            this.textureId,
            0
            );

        final float[] MVPMatrix = new float[16];
        // 2D sources draw with an identity matrix; other targets use the supplied transform
        // rotated 180 degrees about X and shifted by -1 in Y.
        if (textureTarget == GLES20.GL_TEXTURE_2D) {
          Matrix.setIdentityM(MVPMatrix, 0);
          surface.drawTexture(textureId, GLES20.GL_TEXTURE_2D, MVPMatrix, -1, false, null, null, null, -1,
              false, 0, null, 0.0f, 0.0f);
        } else {
          Matrix.rotateM(MVPMatrix, 0, transform, 0, 180, 1.f, 0.f, 0.f);
          Matrix.translateM(MVPMatrix, 0, 0, -1, 0);
          surface.mFullFrameRect.drawFrame(textureId, MVPMatrix, -1);
        }

        GLES20.glReadPixels(
            0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixelBuffer
            );
        // Rebinds the default framebuffer so later drawing by the caller does not land in this
        // FBO.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bmp.copyPixelsFromBuffer(pixelBuffer);
        Handler h = handler;
        if (h != null) h.sendMessage(h.obtainMessage(MSG_ADD_BITMAP, bmp));
      } catch (Exception e) {
        HyCodecLogger.error(
            TAG, "addTextureId error throwable " + HyCodecLogger.getStackTraceString(e) + tag
            );
        if (listener != null) listener.onError(2);
      }
    }
  }

  public final int createTexture(int width, int height) {
    // Allocates storage with null data, so contents are undefined until rendered into; uses linear
    // filtering and clamp-to-edge.
    int[] textures = new int[1];
    GLES20.glGenTextures(1, textures, 0);
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
    GLES20.glTexParameterf(
        GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR
    );
    GLES20.glTexParameterf(
        GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR
    );
    GLES20.glTexParameteri(
        GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE
    );
    GLES20.glTexParameteri(
        GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE
    );
    GLES20.glTexImage2D(
        GLES20.GL_TEXTURE_2D,
        0,
        GLES20.GL_RGBA,
        width,
        height,
        0,
        GLES20.GL_RGBA,
        GLES20.GL_UNSIGNED_BYTE,
        null
    );

    return textures[0];
  }

  private final static int MSG_ADD_BITMAP = 2;
  private final static int MSG_FINISH = 1;
  private static final String TAG = "GIFEncoder";

  public final void setupWorker() {
    HyCodecLogger.info(TAG, "setupWorker" + tag);
    workerThread = new HandlerThread(TAG, Process.THREAD_PRIORITY_URGENT_AUDIO);
    workerThread.start();
    workerThread.setUncaughtExceptionHandler(
        new Thread.UncaughtExceptionHandler() {
          @Override
          public void uncaughtException(Thread t, Throwable e) {
            HyCodecLogger.info(TAG, "player thread uncaughtException :: " + e.getMessage() + tag);
            HyCodecLogger.error(
                TAG, Log.getStackTraceString(e) + tag
                );
          }
        }
    );
    handler = new Handler(
        workerThread.getLooper(),
        new Handler.Callback() {
          @Override
          public boolean handleMessage(Message msg) {
            // The looper handles messages one at a time in post order, so frames reach BurstLinker
            // in sequence. msg.obj for MSG_FINISH is the boolean passed to finish.
            switch (msg.what) {
              case MSG_ADD_BITMAP:
                handleAddBitmap((Bitmap) msg.obj);
                break;
              case MSG_FINISH:
                release((boolean) msg.obj);
                break;
              default:
                break;
            }
            return true;
          }
        }
    );
  }

  public final void handleAddBitmap(Bitmap tempBM) {
    try {
      // write bm
      Bitmap afterScale = Bitmap.createScaledBitmap(tempBM, targetWidth, targetHeight, true);
      if (waterMark != null) {
        Bitmap afterWaterMark =
            Bitmap.createScaledBitmap(
                waterMark,
                (int) (waterMark.getWidth() * waterMarkRatio),
                (int) (waterMark.getHeight() * waterMarkRatio),
                true
                );
        afterScale = applyWaterMark(afterScale, afterWaterMark, targetWidth, targetHeight);
      }
      if (burstLinker != null) {
        burstLinker.connect(afterScale, 1 << 2, 0, 0, 0, 1000 / fps);
      }

      frameCount++;
    } catch (Exception e) {
      HyCodecLogger.error(TAG, "handleAddBitmap error " + HyCodecLogger.getStackTraceString(e) + tag);
      if (listener != null) listener.onError(3);
    }

    // Progress is computed even if the frame failed; e.g. lastFramePts - firstFramePts of 2500
    // with durationMs 5000 gives 50.
    this.progress =
        Math.round((this.lastFramePts - this.firstFramePts + 0f) / this.durationMs * 100f);

    // Reports at most once per second, and skips multiples of 100 such as 0 and 100; release
    // reports the final 100.
    if (System.currentTimeMillis() - lastProgressTimeMs >= 1000) {
      if (listener != null && this.progress % 100 != 0) {
        listener.onProgress(this.progress);
        lastProgressTimeMs = System.currentTimeMillis();
      }
    }
  }

  public final void release(boolean isForce) {
    // Runs on the worker thread. onProgress(100) and onFinish are sent only for a non-forced
    // finish with no exception; every other step runs regardless.
    boolean failed = false;
    try {
      if (burstLinker != null) {
        burstLinker.release();
      }

      deleteGlObjects();
    } catch (Exception e) {
      failed = true;
      HyCodecLogger.error(
          TAG, "release exception:" + HyCodecLogger.getStackTraceString(e) + tag
          );
      if (listener != null) listener.onError(1);
    }

    if (!isForce && !failed) {
      if (listener != null) {
        listener.onProgress(100.f);
        listener.onFinish(outputPath);
      }
    }
    // Quitting drops any messages still queued; nulling handler makes later finish and addBitmap
    // posts no-ops.
    workerThread.quit();
    handler = null;
    running = false;
    burstLinker = null;

    HyCodecLogger.info(
        TAG,
        "Process " + frameCount + " frames finished, cost:" + (System.currentTimeMillis()
            - this.startTimeMs) + tag
        );
  }

  /**
   * 是否需要跳过该帧，比如计算时长进度已经完成, is it needed skip the frame
   */
  public final boolean isDurationReached(long pts) {
    // Returns true only when progress has started, pts is more than durationMs past firstFramePts,
    // and at least 75% of durationMs of wall time has passed since construction. For example,
    // durationMs 5000 needs pts - firstFramePts > 5000 and 3750 ms elapsed. Otherwise later frames
    // are still accepted.
    long currentMs = System.currentTimeMillis();
    long encodeMs = currentMs - startTimeMs;
    if (this.progress > 0 && (pts - firstFramePts) > this.durationMs) {
      if (encodeMs >= this.durationMs * 0.75f)
        return true;
    }
    return false;
  }

  public boolean shouldAddFrame(long newFramePts) {
    // Three drop rules. First, frames before beginTimestamp. Second, before any frame is accepted,
    // frames more than 1000 past beginTimestamp. Both rules stop dropping after 8 consecutive
    // skips. Third, frames closer than 1000/fps to the last accepted one, with no cap; e.g. at fps
    // 10 with last 1000, pts 1050 is dropped and 1100 is kept. Rule-three drops leave skipCount
    // unchanged.
    boolean result = true;
    if (newFramePts < beginTimestamp && this.skipCount < 8) { // need skip first 8 frame
      result = false;
      this.skipCount++;
    } else if (firstFramePts == -1 && (newFramePts - beginTimestamp > 1000)
        && this.skipCount < 8) {
      result = false;
      this.skipCount++;
    } else if (lastFramePts != 0 && Math.abs(newFramePts - lastFramePts) < 1000 / fps) {
      result = false;
    } else {
      this.skipCount = 0;
    }

    return result;
  }

  public final void deleteGlObjects() {
    // Deletes only ids that are not -1, then resets every id to -1 so a second call deletes
    // nothing.
    if (fboId != -1) GLES20.glDeleteFramebuffers(1, new int[] {this.fboId}, 0);
    if (secondFboId != -1) GLES20.glDeleteFramebuffers(1, new int[] {this.secondFboId}, 0);
    if (textureId != -1) GLES20.glDeleteTextures(1, new int[] {this.textureId}, 0);
    if (secondTextureId != -1)
      GLES20.glDeleteTextures(1, new int[] {this.secondTextureId}, 0);

    textureId = -1;
    fboId = -1;
    secondFboId = -1;
    secondTextureId = -1;
  }
}
