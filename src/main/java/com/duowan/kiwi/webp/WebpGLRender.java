/*
 * GLSurfaceView renderer that plays a decoded WebP animation. Each onDrawFrame pulls the next
 * frame from the WebpDecoder, turns it into a bitmap, uploads it as a texture and draws it as one
 * scaled 2D sprite. onSurfaceCreated rebuilds the vertex, index and shader resources, and
 * onSurfaceChanged sets the coordinate system and camera that drawing relies on. open and close
 * flip mRequestOpen and switch between continuous and on-demand rendering; release frees the GL
 * resources on the GL thread.
 */
package com.duowan.kiwi.webp;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.gl.texture.KGLDensityBitmap;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.Reflect;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.core.GlSprite;
import app.core.GlUtils;
import app.core.MathUtils2;
import app.core.OrthoProjection;
import app.core.QuadIndexBuffer;
import app.core.QuadVertexBuffer;
import app.core.ScaleConfig;
import app.core.ShaderProgram;
import app.core.TextureHandle;

public class WebpGLRender implements GLSurfaceView.Renderer {

	public static final String TAG = WebpGLRender.class.getSimpleName();

	public WeakReference<GLSurfaceView> mGLSurfaceView;

	public WebpDecoder mWebpDecoder;

	public OrthoProjection mCamera;

	public ShaderProgram mProgram;

	public GlSprite mUnit2D;

	public QuadVertexBuffer mTextureRect2D;

	public QuadIndexBuffer mDrawOrder2D;

	public ScaleConfig mCoordinate;

	public int mHeight = 0;

	public int mWidth = 0;

	/**
	 * Read on the GL thread and written by open and close, which callers may invoke from other
	 * threads, hence atomic.
	 */
	public AtomicBoolean mRequestOpen = new AtomicBoolean(true);

	public AtomicBoolean mRequestClear = new AtomicBoolean(false);

	public WebpGLRender(GLSurfaceView view, WebpDecoder webpDecoder, int height, int width) {
		mGLSurfaceView = new WeakReference<>(view);
		mWebpDecoder = webpDecoder;
		mHeight = height;
		mWidth = width;
	}

	public void cleanScreen() {
		close();
	}

	private void clear() {
		GLES20.glClearColor(0, 0f, 0f, 0);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
	}

	public void close() {
		mRequestOpen.set(false);
		// On-demand mode stops the continuous loop. The one requested render then runs onDrawFrame
		// with the flag off, which clears the surface and resets the sprite.
		mGLSurfaceView.get().setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
		mGLSurfaceView.get().requestRender();
	}

	private KGLDensityBitmap createBitmap(Bitmap bm) throws Exception {
		Reflect reflect = Reflect.on("com.duowan.ark.gl.texture.KGLDensityBitmap");
		// Builds the density-aware bitmap wrapper through reflection by calling its constructor
		// with the bitmap.
		return (KGLDensityBitmap) reflect.create(bm).get();
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		// Cleared every frame, so each branch below starts from a transparent surface.
		clear();

		if (!mRequestOpen.get()) {
			if (mUnit2D != null) {
				mUnit2D.reset();
				mUnit2D = null;
			}
			return;
		}

		long startTime = System.currentTimeMillis();
		WebpFrameData frameData = mWebpDecoder.getFrameData();
		if (frameData == null) {
			// When no new frame is available, the previous sprite is redrawn so the screen does
			// not go blank between frames.
			if (mUnit2D != null && mUnit2D.isValid()) {
				mUnit2D.render(mCoordinate, mCamera);
			}
			return;
		}
		if (frameData.mIsLastFrame) {
			// The last frame is still drawn below; close only stops further continuous rendering.
			close();
		}
		frameData.mImageHeight = frameData.mFrameHeight;
		frameData.mImageWidth = frameData.mFrameWidth;

		long afterDecode = System.currentTimeMillis();
		Bitmap bitmap = WebpUtils.generateWebpFrameBitmap(frameData);
		long afterGenerateBitmap = System.currentTimeMillis();
		KGLDensityBitmap kglbitmap = null;
		try {
			kglbitmap = createBitmap(bitmap);
		} catch (Exception e) {
			KLog.error(TAG, "createBitmap exception", e);
			return;
		}
		if (kglbitmap == null) {
			KLog.error(TAG, "bitmap is null");
			return;
		}
		TextureHandle texture = TextureHandle.createFromBitmap(kglbitmap);
		if (texture == null) {
			KLog.error(TAG, "texture is null");
			return;
		}
		// The old sprite is reset only after a new texture exists, so on any earlier failure it
		// stays available for redrawing.
		if (mUnit2D != null) {
			mUnit2D.reset();
			mUnit2D = null;
		}
		//创建2D图层
		mUnit2D = GlSprite.create(null, texture, mTextureRect2D, mDrawOrder2D);
		mUnit2D.setProgram(mProgram);
		// A single scale for both axes keeps the frame's aspect ratio, e.g. mWidth 720 over a 360
		// px bitmap gives 2.0; max(…, 1) avoids dividing by zero.
		float scale = 1f * mWidth / MathUtils2.max(kglbitmap.getWidth(), 1);
		mUnit2D.setScaleX(scale);
		mUnit2D.setScaleY(scale);
		//渲染2D图层
		mUnit2D.render(mCoordinate, mCamera);
		long after = System.currentTimeMillis();
		KLog.debug(TAG, "decodeWebpAnimNextFrame time = " + (afterDecode - startTime) + " , generateWebpFrameBitmap time = " + (afterGenerateBitmap - afterDecode)
				+ " , drawBitmap time = " + (after - afterGenerateBitmap));
		GlUtils.checkGlError(TAG);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		KLog.info(TAG, "onSurfaceChanged w:%d,h:%d", width, height);
		setCamera(width, height);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		KLog.info(TAG, "onSurfaceCreated");
		// A recreated surface comes with a fresh context, so old handles are dropped before new
		// ones are built.
		releaseGLRes();
		//创建camera
		mCamera = OrthoProjection.create();
		//创建矩形顶点
		mTextureRect2D = QuadVertexBuffer.createDefault();
		if (mTextureRect2D == null) {
			// Setup stops here on failure, so the resources created after this point stay null.
			ArkUtils.crashIfDebug("LintAutoFix", new RuntimeException("create rect vbo error"));
			return;
		}
		mTextureRect2D.init();
		mTextureRect2D.retain();
		//创建draw顺序
		mDrawOrder2D = QuadIndexBuffer.createQuad();
		if (mDrawOrder2D == null) {
			ArkUtils.crashIfDebug("LintAutoFix", new RuntimeException("create draw order vbo error"));
			return;
		}
		mDrawOrder2D.init();
		mDrawOrder2D.retain();
		//创建program程序
		mProgram = ShaderProgram.create();
		if (mProgram == null) {
			ArkUtils.crashIfDebug("LintAutoFix", new RuntimeException("create program error"));
			return;
		}
		KLog.info(TAG, "mProgram valid:%b", mProgram.isValid());
		mProgram.init();
	}

	public void open() {
		mRequestOpen.set(true);
		mGLSurfaceView.get().setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
	}

	private void releaseGLRes() {
		KLog.info(TAG, "releaseGLRes");
		if (mUnit2D != null) {
			mUnit2D.reset();
			mUnit2D = null;
		}
		if (mProgram != null) {
			mProgram.reset();
			mProgram = null;
		}
		if (mTextureRect2D != null) {
			mTextureRect2D.reset();
			mTextureRect2D = null;
		}
		if (mDrawOrder2D != null) {
			mDrawOrder2D.reset();
			mDrawOrder2D = null;
		}
	}

	public void release() {
		// queueEvent runs the cleanup on the GL thread, where the context that owns these objects
		// is current.
		mGLSurfaceView.get().queueEvent(new Runnable() {
			@Override
			public void run() {
				releaseGLRes();
			}
		});
	}

	private void setCamera(int width, int height) {
		KLog.info(TAG, "setCamera w:%d h:%d", width, height);
		//初始化坐标系
		float scale = 1f * height / MathUtils2.max(width, 1);
		mCoordinate = ScaleConfig.of(
				scale, -scale, 1f,
				2.0f, -1f, 0f,
				-1.0f, 1f, 2.0f,
				1f, 1f, 1f);
		mCoordinate.setPage(width, height);
		mCoordinate.setDivisor(width);
		// The viewport and both matrices are derived from mCoordinate, so it must be set up before
		// them.
		mCamera.setViewport(0, 0, width, height);
		mCamera.updateViewMatrix(mCoordinate);
		mCamera.updateProjectionMatrix(mCoordinate);
	}

}
