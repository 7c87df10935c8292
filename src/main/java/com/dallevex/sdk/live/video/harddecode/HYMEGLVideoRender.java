/*
 * Renders decoded video frames from a shared frame buffer onto one or more output surfaces, using
 * a dedicated render thread that owns the EGL context. Public methods post work to that thread's
 * handler, and the thread's Choreographer drives doFrame on each vsync, which draws every
 * registered target through its own raw-frame render. Optional stages run inside the draw path:
 * plugin filters, mosaic masking and GIF export. Surface removal blocks the caller on a semaphore
 * until the render thread has released the surface or two seconds pass. Teardown also runs on the
 * render thread, after which its looper quits.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.Matrix;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Choreographer;
import android.view.Surface;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYPluginFilter;
import com.dallevex.sdk.api.HYVODExportConfig;
import com.dallevex.sdk.api.HYVODExportListener;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.hyrender.opengles.EglCore;
import app.core.GlUtil;
import com.dallevex.sdk.live.gles.WindowSurface;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.RenderFrameBuffer;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

@TargetApi(16)
public class HYMEGLVideoRender
	extends HYMVideoRender
	implements Choreographer.FrameCallback {
	public HYVODExportListener mGIFListener = null;
	public RenderFrameBuffer mFrameBuffer;
	public Handler mRenderHandler;
	public HandlerThread mRenderThread;
	public Surface mCurSurface;
	/**
	 * Keyed by the surface object handed in by the caller, either a Surface or a SurfaceTexture,
	 * so adding the same object twice reuses its entry.
	 */
	public Map<Object, EGLRenderTarget> mEGLRenderTargets;
	/**
	 * Forces the next draw even when the frame buffer has no new frame; set by surface setup and
	 * setRotate and cleared once a frame is drawn.
	 */
	public boolean mNeedRepaint = false;
	/**
	 * True while a Choreographer callback is pending or running, so start does not post a second
	 * one.
	 */
	public boolean misHandling = false;
	public EglCore mEglCore;
	public float mTransAngle = 0.0F;

	public class EGLRenderTarget extends HYRenderTarget {
		private EGLRenderTarget() {
		}

		public HYMRawFrameRender mRawFrameRender;
	}

	/**
	 * The most recently added target; screenshots and GIF capture read from this one rather than
	 * from the target being drawn.
	 */
	public EGLRenderTarget mEGLRenderTarget = null;

	/**
	 * Tracks whether plugin filters have received onSurfaceCreated, so they are created once
	 * across several targets and released once.
	 */
	public boolean mIsSurfaceCreated = false;
	public boolean mEnableFilter = false;
	public boolean mEnableGifMode = false;

	public HYGIFEncoder mGIFEncoder;

	public HYMVideoRender.HYMRenderMosaic mRenderMosaic;

	public int mMosaicType;

	/**
	 * Reads the mosaic type once here, then starts the render thread; EGL setup is the first task
	 * queued on it, so later posted work runs after it.
	 */
	public HYMEGLVideoRender(String description, RenderFrameBuffer frameBuffer, boolean enableFilter) {
		super("HYMediaPlayer/HYMEGLVideoRender", description);
		this.mFrameBuffer = frameBuffer;
		this.mRenderMosaic = new HYMVideoRender.HYMRenderMosaic();
		this.mEGLRenderTargets = new ConcurrentHashMap<Object, EGLRenderTarget>();
		this.mEnableFilter = enableFilter;
		this.mMosaicType = HYMedia.getInstance().queryMosaicType();
		createRenderThread();
	}

	private void createRenderThread() {
		YCLog.info(TAG, "createRenderThread" + this.mDescription);
		// Android thread priorities run from higher (negative) to lower (positive), so -19 gives
		// this thread a high priority.
		this.mRenderThread = new HandlerThread("HYMEGLVideoRender", -19);
		this.mRenderThread.start();
		this.mRenderThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			public void uncaughtException(Thread thread, Throwable throwable) {
				YCLog.info(HYMEGLVideoRender.this.TAG, "render thread uncaughtException" + HYMEGLVideoRender.this.mDescription);
				YCLog.info(HYMEGLVideoRender.this.TAG, YCLog.getExceptionString(throwable) + HYMEGLVideoRender.this.mDescription);
			}
		});
		this.mRenderHandler = new Handler(this.mRenderThread.getLooper());
		this.mRenderHandler.post(new Runnable() {
			public void run() {
				HYMEGLVideoRender.this.handleSetupEGL();
			}
		});
	}

	/**
	 * Captures the current frame as a bitmap only when GIF mode is on and the encoder accepts this
	 * presentation time; failures are logged so drawing goes on.
	 */
	private void exportFrameToGif(ByteBuffer frame) {
		try {
			long renderPts = this.mFrameBuffer.getRenderPts();
			if (this.mEnableGifMode && this.mGIFEncoder != null && this.mGIFEncoder.isRenderToGif(renderPts)) {
				Bitmap bitmap = this.mEGLRenderTarget.mRawFrameRender.getScreenshotBitmap(this.mFrameBuffer, frame);

				this.mGIFEncoder.addBitMap(bitmap, renderPts);
			}
		} catch (Exception exception) {
			YCLog.error(TAG, "exportFrameToGif exception:" + YCLog.getExceptionString(exception) + this.mDescription);
		}
	}

	private void handleAddOutputSurface(HYOutputSurface outputSurface) {
		YCLog.info(TAG, "handleAddOutputSurface surface:" + outputSurface + this.mDescription);

		try {
			// Detaching the context first lets an old window surface for the same key be released
			// while it is not current.
			this.mEglCore.makeNothingCurrent();

			EGLRenderTarget target = this.mEGLRenderTargets.get(outputSurface.surface);

			if (target == null) {
				target = new EGLRenderTarget();
			}

			if (target.mWindowSurface != null) {
				target.mWindowSurface.release();
			}

			// Only Surface and SurfaceTexture are accepted; for anything else the method returns
			// before the target is stored, so nothing is registered.
			if (outputSurface.surface instanceof Surface) {
				target.mWindowSurface = new WindowSurface(this.mEglCore, (Surface)outputSurface.surface, false);
			} else if (outputSurface.surface instanceof SurfaceTexture) {
				target.mWindowSurface = new WindowSurface(this.mEglCore, (SurfaceTexture)outputSurface.surface);
			} else {

				YCLog.error(TAG, "handleAddOutputSurface surface error:" + target.mOutputSurface + this.mDescription);

				return;
			}
			target.mOutputSurface = outputSurface;
			target.mPause = false;

			if (target.mRawFrameRender == null) {
				target.mRawFrameRender = new HYMRawFrameRender(this.mDescription);
			}
			target.mRawFrameRender.enablePause(false);
			target.mRawFrameRender.setVideoScaleMode(outputSurface.scaleMode);

			// The new surface is made current before the render is sized and configured, because
			// those calls act on the current context.
			target.mWindowSurface.makeCurrent();
			target.mRawFrameRender.setVideoSize(outputSurface.width, outputSurface.height);
			target.mRawFrameRender.setVideoEnhanceListener(this.mEnhanceListener);
			target.mRawFrameRender.enableEnhance(this.mEnableEnhance);
			target.mRawFrameRender.setGLVersion(this.mEglCore.getGlVersion());
			target.mRawFrameRender.updateStreamInfo(this.mStreamInfo);

			this.mEGLRenderTargets.put(outputSurface.surface, target);

			this.mEGLRenderTarget = target;
			if (this.mEnableFilter) {
				boolean created = this.mIsSurfaceCreated;
				for (HYPluginFilter filter : HYMedia.getInstance().getPluginFilters()) {
					// onSurfaceCreated runs once for each filter, until a release clears
					// mIsSurfaceCreated. Every filter also receives onSurfaceChanged.
					if (!created) {
						filter.onSurfaceCreated();
						this.mIsSurfaceCreated = true;
					}
					filter.onSurfaceChanged(outputSurface.width, outputSurface.height);
				}
			}
			this.mNeedRepaint = true;
			this.mIsFirstRender = false;

			// Removing before posting keeps a single pending vsync callback even if one is already
			// queued; Choreographer.getInstance belongs to the calling thread, so doFrame runs on
			// the render thread.
			Choreographer.getInstance().removeFrameCallback(this);
			Choreographer.getInstance().postFrameCallback(this);
			this.misHandling = true;
		}
		catch (Exception exception) {
			YCLog.info(TAG, "handleAddOutputSurface caught exception:" + YCLog.getExceptionString(exception) + this.mDescription);
		}
	}

	/**
	 * A frame is drawn when the buffer reports a new frame or a repaint is pending, and rendering
	 * is enabled; otherwise the target only refreshes its current image. A paused target still
	 * consumes the frame and counts it, but draws nothing.
	 */
	private void handleDrawFrame(long frameTimeNanos, EGLRenderTarget target) {
		try {
			if (this.mFrameBuffer != null) {
				float[] renderInfo = null;
				boolean render = this.mFrameBuffer.render();
				ByteBuffer frame = this.mFrameBuffer.getFrame();
				if (frame != null) {
					onVideoSizeChangedIfNeed(this.mFrameBuffer.getWidth(), this.mFrameBuffer.getHeight());
					if (this.mNeedRepaint && target.mRawFrameRender != null) {
						target.mRawFrameRender.setRotate(this.mTransAngle);
					}

					if (this.mRenderMosaic != null) {
						// Mosaic state is applied through the render of the target being drawn.
						target.mRawFrameRender.updateMosaic(this.mRenderMosaic.isRender(this.mFrameBuffer.getRenderPts()), this.mRenderMosaic.getMosaicArea(this.mFrameBuffer.getRenderPts()), this.mRenderMosaic.getMosaicColor(this.mFrameBuffer.getRenderPts()), this.mMosaicType);
					}

					// Example: with no new frame but a pending rotation, render is false and
					// mNeedRepaint is true, so the frame is redrawn once and the flag cleared.
					if ((render || this.mNeedRepaint) && this.mEnableRender) {

						renderStartIfNeed();

						this.mNeedRepaint = false;
						exportFrameToGif(frame);
						if (!target.mPause && target.mWindowSurface != null) {
							target.mWindowSurface.makeCurrent();

							renderInfo = target.mRawFrameRender.uploadFrame(this.mFrameBuffer, frame);

							if (this.mEnableFilter && (HYMedia.getInstance().getPluginFilters()).size() > 0 && renderInfo != null) {
								target.mRawFrameRender.drawYUVToOneFrame(this.mFrameBuffer);

								// Each filter receives the render's own texture, and only the
								// texture ID returned by the last filter in the list is drawn.
								int textureId = -1;
								for (HYPluginFilter filter : HYMedia.getInstance().getPluginFilters()) {
									// Rotating 180 degrees about Z gives diag(-1,-1,1,1); scaling
									// X by -1 then yields diag(1,-1,1,1), a vertical flip passed
									// to each filter.
									float[] filterMatrix = new float[16];
									Matrix.setIdentityM(filterMatrix, 0);
									Matrix.rotateM(filterMatrix, 0, 180.0F, 0.0F, 0.0F, 1.0F);
									Matrix.scaleM(filterMatrix, 0, -1.0F, 1.0F, 1.0F);
									textureId = filter.onFilterCallback(this.mFrameBuffer
										.getRenderPts(), this.mFrameBuffer.getOriginPts(), target.mRawFrameRender.getTextureID(), filterMatrix, GlUtil.IDENTITY_MATRIX, (int)renderInfo[0], (int)renderInfo[1]);

								}

								target.mRawFrameRender.renderTexture(textureId);
							} else {

								target.mRawFrameRender.refreshFrame();
							}

							// Stamps the buffer with this vsync's time before swapping it to the
							// display.
							target.mWindowSurface.setPresentationTime(frameTimeNanos);
							target.mWindowSurface.swapBuffers();
							if (this.mRenderListener != null && renderInfo != null) {
								// renderInfo entries 2 and 3 come first here and entries 0 and 1
								// last, the same 0 and 1 that are passed to the filters.
								this.mRenderListener.onRenderingInfo((int)renderInfo[2], (int)renderInfo[3], (int)renderInfo[0], (int)renderInfo[1]);
							}
						}

						// Runs for paused targets too, so playback keeps advancing while a surface
						// is being removed.
						this.mFrameBuffer.onRenderNofity();
						this.mDrawCount++;
						if (this.mRenderedPtsListener != null) {
							this.mRenderedPtsListener.onVideoRenderedPtsChanged(this.mFrameBuffer.getRenderPts());
						}
					} else {

						if (!target.mPause) {
							if (target.mWindowSurface != null) {
								target.mWindowSurface.makeCurrent();
							}
							target.mRawFrameRender.refreshFrame();
						}
					}
				}
			}
		} catch (Exception exception) {
			YCLog.error(TAG, "handleDrawFrame exception :" + YCLog.getExceptionString(exception));
		}
	}

	/**
	 * The shapes are owned by this task; they are released right after their data is added to the
	 * mosaic state.
	 */
	private void handleMosaicInfo(HYMVideoRender.InputMaskShapes shapes) {
		this.mRenderMosaic.addMosaicInfo(shapes);
		shapes.release();
	}

	/**
	 * Tears down every target, the filters, the EGL context and the mosaic state on the render
	 * thread, then wakes any caller waiting in removeOutputSurface.
	 */
	private void handleReleaseEGL() {
		Choreographer.getInstance().removeFrameCallback(this);

		this.misHandling = false;

		stopGifEncoder(false);

		for (EGLRenderTarget target : this.mEGLRenderTargets.values()) {
			// Each render is released before its window surface, and filters are released with
			// that surface current, since GL objects need a live context.
			if (target.mRawFrameRender != null) {
				target.mRawFrameRender.release();
				target.mRawFrameRender = null;
			}

			if (target.mWindowSurface != null) {
				try {
					if (this.mEnableFilter && this.mIsSurfaceCreated) {
						target.mWindowSurface.makeCurrent();
						for (HYPluginFilter filter : HYMedia.getInstance().getPluginFilters()) {
							filter.onFilterRelease();
							this.mIsSurfaceCreated = false;
						}
					}
				} catch (Exception exception) {
					YCLog.info(this.TAG, "handleReleaseEGL makeCurrent caught exception:" + YCLog.getExceptionString(exception) + this.mDescription);
				}

				target.mWindowSurface.release();
				target.mWindowSurface = null;
			}
		}
		this.mEGLRenderTarget = null;

		this.mEGLRenderTargets.clear();
		// Cleared and dropped together; this is the final teardown step for the targets, and the
		// looper quits right after this method.
		this.mEGLRenderTargets = null;

		if (this.mEglCore != null) {
			this.mEglCore.release();
			this.mEglCore = null;
		}

		if (this.mRenderListener != null) {
			this.mRenderListener.onRenderDestroy();
		}
		// Releasing a permit here lets a removeOutputSurface caller return without waiting out its
		// two-second timeout.
		this.mRemoveSurfaceSem.release();

		this.mRenderMosaic.release();
		this.mRenderMosaic = null;

		YCLog.info(TAG, "handleReleaseEGL permit:" + this.mRemoveSurfaceSem.availablePermits() + this.mDescription);
	}

	/**
	 * Unregisters the target for the given surface, frees its render and window surface, and
	 * releases the semaphore the caller waits on.
	 */
	private void handleRemoveOutputSurface(HYOutputSurface outputSurface) {
		try {
			EGLRenderTarget target = this.mEGLRenderTargets.remove(outputSurface.surface);
			if (this.mEGLRenderTarget == target) {
				// If the removed target was the screenshot/GIF source, any remaining target takes
				// over, with no defined order among them; null when none are left.
				this.mEGLRenderTarget = this.mEGLRenderTargets.isEmpty() ? null : this.mEGLRenderTargets.values().iterator().next();
			}
			if (target != null) {
				if (target.mWindowSurface != null) {
					target.mWindowSurface.makeCurrent();
					// Filters are released only when the last target goes, since they are shared
					// by all targets.
					if (this.mEnableFilter && this.mIsSurfaceCreated && this.mEGLRenderTargets.size() == 0) {
						for (HYPluginFilter filter : HYMedia.getInstance().getPluginFilters()) {
							filter.onFilterRelease();
							this.mIsSurfaceCreated = false;
						}
					}
					if (target.mRawFrameRender != null) {
						// The target has already been dropped from the map, so its render is
						// released while its surface is still current.
						target.mRawFrameRender.release();
						target.mRawFrameRender = null;
					}
					target.mWindowSurface.release();
					target.mWindowSurface = null;
				}
				YCLog.info(this.TAG, "handleRemoveOutputSurface permit:" + this.mRemoveSurfaceSem.availablePermits() + " srf:" + outputSurface + " compare with:" + target.mOutputSurface + this.mDescription);
			}
			// Released even when no target matched, so the caller is not held for the full
			// timeout; an exception before this point leaves it waiting up to two seconds.
			this.mRemoveSurfaceSem.release();
		} catch (Exception exception) {
			YCLog.info(TAG, "handleRemoveOutputSurface caught exception:" + YCLog.getExceptionString(exception) + this.mDescription);
		}
	}

	private void handleSetupEGL() {
		YCLog.info(TAG, "handleSetupEGL" + this.mDescription);
		try {
			// On failure mEglCore stays null, and a later handleAddOutputSurface throws at
			// makeNothingCurrent and only logs.
			this.mEglCore = new EglCore(null, 2);
		} catch (Exception exception) {
			YCLog.info(this.TAG, "handleSetupEGL caught exception:" + YCLog.getExceptionString(exception) + this.mDescription);
		}
	}

	/**
	 * Replaces any running encoder with one sized from the frame buffer's current dimensions;
	 * encoder callbacks post their state changes to the render thread, where the encoder fields
	 * are read and written.
	 */
	private void handleSetupGifEncoder(final HYVODExportConfig config) {
		YCLog.info(TAG, "handleSetupGifEncoder config:" + config + this.mDescription);

		HYGIFEncoder.OnGifEncoderListener onGifEncoderListener = new HYGIFEncoder.OnGifEncoderListener()
		{
			public void onGifEncoderProcess(float progress) {
				YCLog.info(HYMEGLVideoRender.this.TAG, "onGifEncoderProcess " + progress + HYMEGLVideoRender.this.mDescription);
				if (HYMEGLVideoRender.this.mGIFListener != null) {
					HYMEGLVideoRender.this.mGIFListener.progressCallback(progress);
				}
			}

			public void onGifEncoderError(int errorCode) {
				YCLog.info(HYMEGLVideoRender.this.TAG, "onGifEncoderError " + errorCode + HYMEGLVideoRender.this.mDescription);
				if (HYMEGLVideoRender.this.mGIFListener != null) {
					HYMEGLVideoRender.this.mGIFListener.errorCallback(HYVODExportListener.ExportResult.DecodingError);
				}
				if (HYMEGLVideoRender.this.mRenderHandler != null) {
					HYMEGLVideoRender.this.mRenderHandler.post(new Runnable()
					{
						public void run() {
							HYMEGLVideoRender.this.stopGifEncoder(true);
						}
					});
				}
			}

			public void onGifEncoderFinished(String path) {
				YCLog.info(HYMEGLVideoRender.this.TAG, "onGifEncoderFinished" + HYMEGLVideoRender.this.mDescription);
				if (HYMEGLVideoRender.this.mGIFListener != null) {
					HYMEGLVideoRender.this.mGIFListener.completeCallback(path);
				}
				if (HYMEGLVideoRender.this.mRenderHandler != null) {
					HYMEGLVideoRender.this.mRenderHandler.post(new Runnable()
					{
						public void run() {
							HYMEGLVideoRender.this.mEnableGifMode = false;
							HYMEGLVideoRender.this.mGIFEncoder = null;
						}
					});
				}
			}
		};
		// Any previous export is forced to stop before the new encoder is assigned.
		stopGifEncoder(true);
		this.mGIFEncoder = new HYGIFEncoder(this.mDescription, onGifEncoderListener, config, this.mFrameBuffer
			.getWidth(), this.mFrameBuffer
			.getHeight(), 1);
		this.mEnableGifMode = true;
	}

	/**
	 * Teardown and the looper quit share one task, so work queued earlier still runs; once the
	 * looper has quit, later posts are not delivered.
	 */
	private void releaseRenderThread() {
		this.mRenderHandler.post(new Runnable() {
			public void run() {
				HYMEGLVideoRender.this.handleReleaseEGL();
				HYMEGLVideoRender.this.mRenderHandler.getLooper().quit();
			}
		});
	}

	/**
	 * The force flag goes straight to the encoder's finish; stopExport passes true unless the
	 * stream ended, and teardown passes false.
	 */
	private void stopGifEncoder(boolean force) {
		YCLog.info(TAG, "stopGifEncoder force:" + force + this.mDescription);
		if (this.mGIFEncoder != null) {
			this.mGIFEncoder.finish(force);
			this.mGIFEncoder = null;
		}
		this.mEnableGifMode = false;
	}

	public void addOutputSurface(final HYOutputSurface surface) {
		YCLog.info(TAG, "addOutputSurface:" + surface + this.mDescription);
		this.mRenderHandler.post(new Runnable() {
			public void run() {
				HYMEGLVideoRender.this.handleAddOutputSurface(surface);
			}
		});
	}

	/**
	 * Holding the lock while posting means the task cannot report before the caller is waiting.
	 * Called from the render thread itself, the task cannot run until this returns, so the wait
	 * times out and false is returned.
	 */
	public boolean checkIsEnhance() {
		// queried on the render thread; waits at most 200 ms for the answer
		final Object lock = new Object();
		synchronized (lock) {
			final boolean[] isEnhance = {false};
			try {
				this.mRenderHandler.post(new Runnable() {
					public void run() {
						synchronized (lock) {
							isEnhance[0] = false;
							for (HYMEGLVideoRender.EGLRenderTarget target : HYMEGLVideoRender.this.mEGLRenderTargets.values()) {
								if (target.mRawFrameRender != null) {
									// True if any target's render reports enhancement.
									isEnhance[0] = isEnhance[0] | target.mRawFrameRender.checkIsEnhance();
								}
							}
							lock.notify();
						}
					}
				});
				lock.wait(200L);
			} catch (Throwable throwable) {
				isEnhance[0] = false;
			}
			return isEnhance[0];
		}
	}

	public void doFrame(long frameTimeNanos) {
		// Called on each vsync on the render thread. Every target is drawn, each with the repaint
		// request pending for this vsync, and the callback is posted again so the loop continues
		// until release removes it.
		boolean repaint = this.mNeedRepaint;
		for (EGLRenderTarget target : this.mEGLRenderTargets.values()) {
			this.mNeedRepaint |= repaint;
			handleDrawFrame(frameTimeNanos, target);
		}

		// Counts vsyncs, while the draw count goes up once per target actually drawn.
		this.mTotalCount++;

		renderStatistic();

		Choreographer.getInstance().postFrameCallback(this);
		this.misHandling = true;
	}

	public void enableEnhance(final boolean enable) {
		YCLog.info(TAG, "enableEnhance:" + enable + ", " + this.mDescription);
		super.enableEnhance(enable);
		if (this.mRenderHandler != null) {
			this.mRenderHandler.post(new Runnable() {
				public void run() {
					for (HYMEGLVideoRender.EGLRenderTarget target : HYMEGLVideoRender.this.mEGLRenderTargets.values()) {
						if (target.mRawFrameRender != null) {
							target.mRawFrameRender.enableEnhance(enable);
						}
					}
				}
			});
		}
	}

	public void exportMedia(final HYVODExportConfig config, HYVODExportListener listener) {
		this.mGIFListener = listener;

		if (this.mRenderHandler != null) {
			this.mRenderHandler.post(new Runnable() {
				public void run() {
					HYMEGLVideoRender.this.handleSetupGifEncoder(config);
				}
			});
		}
	}

	public void getScreenshot(final HYMediaPlayer.OnScreenshotListener screenshotListener, int width, int height) {
		// With no known video size the listener gets null at once on the calling thread; otherwise
		// it is answered from the render thread.
		if (this.mLastVideoWidth == 0 || this.mLastVideoHeight == 0) {
			YCLog.info(this.TAG, "getScreenshot w:" + this.mLastVideoWidth + " h:" + this.mLastVideoHeight + this.mDescription);

			screenshotListener.onScreenshot(null);
			return;
		}
		this.mRenderHandler.post(new Runnable() {
			public void run() {
				try {
					if (HYMEGLVideoRender.this.mEGLRenderTarget != null && HYMEGLVideoRender.this.mEGLRenderTarget.mRawFrameRender != null) {
						if (HYMedia.getInstance().getScreenshotPriority() > 0) {
							// When the priority is above zero, API 19 and later use the
							// image-reader path at full size, and older devices capture at half
							// size, for example 1280x720 becomes 640x360.
							if (Build.VERSION.SDK_INT >= 19) {
								HYMEGLVideoRender.this.mEGLRenderTarget.mRawFrameRender.getScreenshotWithImageReader(HYMEGLVideoRender.this.mLastVideoWidth, HYMEGLVideoRender.this.mLastVideoHeight, screenshotListener, HYMEGLVideoRender.this.mEglCore);
							} else {
								HYMEGLVideoRender.this.mEGLRenderTarget.mRawFrameRender.getScreenshot(HYMEGLVideoRender.this.mLastVideoWidth / 2, HYMEGLVideoRender.this.mLastVideoHeight / 2, screenshotListener);
							}
						} else {
							HYMEGLVideoRender.this.mEGLRenderTarget.mRawFrameRender.getScreenshot(HYMEGLVideoRender.this.mLastVideoWidth, HYMEGLVideoRender.this.mLastVideoHeight, screenshotListener);
						}
					} else {
						screenshotListener.onScreenshot(null);
					}
				} catch (Exception exception) {
					YCLog.info(HYMEGLVideoRender.this.TAG, "getScreenshot exception:", YCLog.getExceptionString(exception));
					screenshotListener.onScreenshot(null);
				}
			}
		});
	}

	public String getStatisticString() {
		return " tgt:" + this.mEGLRenderTargets.size();
	}

	public boolean hasRenderTarget() {
		return (this.mEGLRenderTargets.size() > 0);
	}

	public void release() {
		releaseRenderThread();
	}

	/**
	 * Pauses the target right away so the render thread stops drawing to it, then waits for the
	 * render thread to release it. Nothing is posted when the surface or the target map is null.
	 */
	public void removeOutputSurface(final HYOutputSurface outputSurface) {
		EGLRenderTarget target;
		try {
			Map<Object, EGLRenderTarget> targets = this.mEGLRenderTargets;
			if (outputSurface.surface != null && targets != null) {
				if ((target = targets.get(outputSurface.surface)) != null) {
					target.mPause = true;

					YCLog.info(this.TAG, "removeOutputSurface enter permit:" + this.mRemoveSurfaceSem.availablePermits() + " suf:" + outputSurface + " compare with:" + target.mOutputSurface + this.mDescription);
				}
				// Draining first means a permit left over from an earlier removal or teardown
				// cannot satisfy this wait.
				this.mRemoveSurfaceSem.drainPermits();
				this.mRenderHandler.post(new Runnable()
				{
					public void run() {
						HYMEGLVideoRender.this.handleRemoveOutputSurface(outputSurface);
					}
				});

				// wait up to 2 s for the render thread to release the surface
				try {
					// The timed acquire's result is ignored. After a timeout the caller carries on
					// while the surface may still be in use; a permit left behind is drained by the
					// next removal.
					this.mRemoveSurfaceSem.tryAcquire(2L, TimeUnit.SECONDS);
				} catch (InterruptedException interruptedException) {
					Thread.currentThread().interrupt();
					interruptedException.printStackTrace();
					YCLog.error(TAG, YCLog.getExceptionString(interruptedException) + this.mDescription);
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			YCLog.error(TAG, YCLog.getExceptionString(exception) + this.mDescription);
		}

		YCLog.info(this.TAG, "removeOutputSurface leave permit:" + this.mRemoveSurfaceSem.availablePermits() + " suf:" + outputSurface + this.mDescription);
	}

	public void removeVideoRenderedPtsListener() {
		YCLog.info(TAG, "removeVideoRenderedPtsListener " + this.mDescription);
		if (this.mRenderHandler != null) {
			this.mRenderHandler.post(new Runnable() {
				public void run() {
					HYMEGLVideoRender.this.mRenderedPtsListener = null;
				}
			});
		}
	}

	public void setRenderMosaic(long beginPts, long endPts, HYConstant.HySafeRoiMaskProto maskProto) {
		if (maskProto == null || maskProto.contrs == null) {
			YCLog.info(TAG, "setRenderMosaic illegal input!" + this.mDescription);

			return;
		}
		YCLog.info(TAG, "setRenderMosaic begin:" + beginPts + ", endPts:" + endPts + " w:" + maskProto.frameWidth + " h:" + maskProto.frameHeight + ", size:" + maskProto.contrs
			.size() + this.mDescription);

		Vector<HYMVideoRender.MaskShape> vector = new Vector<HYMVideoRender.MaskShape>();
		for (HYConstant.HyMaskShape hyMaskShape : maskProto.contrs) {
			vector.add(new HYMVideoRender.MaskShape(hyMaskShape.x, hyMaskShape.y, hyMaskShape.w, hyMaskShape.h, hyMaskShape.pixelColor));
		}

		// Mask geometry is copied into render-side shapes tagged with the source frame size and
		// the time range, then handed to the render thread.
		final HYMVideoRender.InputMaskShapes masks = new HYMVideoRender.InputMaskShapes(maskProto.frameWidth, maskProto.frameHeight);
		masks.input(beginPts, endPts, vector);
		if (this.mRenderHandler != null) {
			this.mRenderHandler.post(new Runnable() {
				public void run() {
					HYMEGLVideoRender.this.handleMosaicInfo(masks);
				}
			});
		}
	}

	/**
	 * The fields are written from the caller's thread; the render thread applies the angle on its
	 * next draw, because the repaint flag forces one.
	 */
	public void setRotate(float rotateX, float rotateY, float transAngle) {
		YCLog.info(TAG, "setRotate:" + transAngle + this.mDescription);

		this.mTransAngle = transAngle;
		this.mNeedRepaint = true;
	}

	/**
	 * Starts the vsync loop if no callback is pending; the check runs on the render thread, where
	 * the flag is otherwise updated.
	 */
	public void start() {
		super.start();

		this.mRenderHandler.post(new Runnable() {
			public void run() {
				if (!HYMEGLVideoRender.this.misHandling) {
					Choreographer.getInstance().postFrameCallback(HYMEGLVideoRender.this);
					HYMEGLVideoRender.this.misHandling = true;
				}
			}
		});
	}

	/**
	 * A stop at end of stream lets the encoder finish normally; any other stop forces it.
	 */
	public void stopExport(final boolean isEOS) {
		YCLog.info(TAG, "stopExport " + isEOS + this.mDescription);
		if (this.mRenderHandler != null) {
			this.mRenderHandler.post(new Runnable() {
				public void run() {
					HYMEGLVideoRender.this.stopGifEncoder(!isEOS);
				}
			});
		}
	}

	/**
	 * Forwards the request to each target's render on the render thread after the base class
	 * handles it.
	 */
	public void trySendStatistic(final boolean isHDR) {
		super.trySendStatistic(isHDR);
		this.mRenderHandler.post(new Runnable() {
			public void run() {
				for (HYMEGLVideoRender.EGLRenderTarget target : HYMEGLVideoRender.this.mEGLRenderTargets.values()) {
					if (target.mRawFrameRender != null) {
						target.mRawFrameRender.trySendStatistic(isHDR);
					}
				}
			}
		});
	}

	/**
	 * The base class keeps the info for targets added later, and each existing render is updated
	 * on the render thread.
	 */
	public void updateStreamInfo(final HYStreamInfo streamInfo) {
		YCLog.info(TAG, "updateStreamInfo info:" + streamInfo);
		super.updateStreamInfo(streamInfo);
		this.mRenderHandler.post(new Runnable() {
			public void run() {
				for (HYMEGLVideoRender.EGLRenderTarget target : HYMEGLVideoRender.this.mEGLRenderTargets.values()) {
					if (target.mRawFrameRender != null) {
						target.mRawFrameRender.updateStreamInfo(streamInfo);
					}
				}
			}
		});
	}
}
