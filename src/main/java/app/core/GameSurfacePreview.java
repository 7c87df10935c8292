/*
 * Draws frames onto an Android Surface with GLES20. setConfig stores the request and creates the
 * SurfaceInput window for the surface, and setSize gives the view size. onFrame makes that window
 * current, clears it to transparent, draws the target texture over the whole view, draws each item
 * into its own sub-rectangle and swaps buffers. Frames are skipped until setConfig has produced a
 * renderer and the size is nonzero; release drops the renderer, so later frames are skipped again.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.util.Log;
import android.view.Surface;

import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.filter.api.beatuty.bean.SmartAssistantDrawData;

import java.util.List;

public class GameSurfacePreview extends FrameSink {
	public final EglCore2 eglCore;
	public final Surface surface;

	public SurfaceInput renderer;
	public ImageBitmapRequest listener;

	public List<SmartAssistantDrawData> drawItems;

	public int viewWidth = 0;
	public int viewHeight = 0;

	/**
	 * -1 means no target texture, and onFrame then draws only the items.
	 */
	public int targetTextureId = -1;

	public GameSurfacePreview(EglCore2 eglCore, Surface surface) {
		this.eglCore = eglCore;
		this.surface = surface;
	}

	@Override
	public void onFrame(FrameData frame) {
		if (renderer == null || viewWidth == 0 || viewHeight == 0) {
			LogHelper2.info("GameSurfacePreview", "no set surface");
			return;
		}
		try {
			// A failure to make the surface current is logged, and the frame is then dropped so
			// nothing is drawn into whatever context is current.
			renderer.makeCurrent();
		} catch (Exception e) {
			LogHelper2.errorFormat("GameSurfacePreview", "switchToSurface ", Log.getStackTraceString(e));
			return;
		}
		// Binds the default framebuffer so drawing goes to the surface rather than to any
		// offscreen buffer left bound.
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
		GLES20.glClearColor(0, 0, 0, 0);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

		if (targetTextureId != -1) {
			GLES20.glViewport(0, 0, viewWidth, viewHeight);
			listener.targetSpec.drawWithMatrix(targetTextureId, GlUtil.IDENTITY_MATRIX, -1);
		}

		if (drawItems != null && drawItems.size() > 0) {
			for (SmartAssistantDrawData item : drawItems) {
				if (item != null) {
					// preViewPutRect wins over putRect when set. Example: a 1000x500 view and a
					// rect from (0.1, 0.2) to (0.5, 0.6) give viewport x 100, y 500 - 300 = 200,
					// and size 400x200.
					RectF tempRect = item.preViewPutRect != null ? item.preViewPutRect : item.putRect;
					// GL viewport origin is bottom-left, the rect is top-left based
					GLES20.glViewport((int)(viewWidth  * tempRect.left), (int)(viewHeight - viewHeight  * tempRect.bottom),
							(int)(viewWidth * tempRect.width()), (int)(viewHeight * tempRect.height()));
					listener.targetSpec.drawBlendedBuffer(item.resultTextureId, item.clipTextureBuffer);
				}
			}
		}

		if (renderer != null) {
			renderer.eglCore.swapBuffers(renderer.eglSurface);
		}
	}

	@Override
	public void setConfig(ImageBitmapRequest listener) {
		try {
			// listener is stored before the renderer is built. If SurfaceInput throws, the error
			// is only logged, renderer stays null and onFrame keeps returning early.
			this.listener = listener;
			GlUtil.checkGlError("startPreview");
			this.renderer = new SurfaceInput(eglCore, surface, false);
			GlUtil.checkGlError("startPreview end");
		}catch (Exception e){
			LogHelper2.errorThrowable("GameSurfacePreview",e);
		}

	}

	@Override
	public void setFilter(DrawData filter) {

	}

	@Override
	public DrawData getFilter() {
		return null;
	}

	@Override
	public void setAlpha(float alpha) {

	}


	@Override
	public void release() {
		if (renderer != null) {
			renderer.releaseSurface2();
			renderer = null;
		}
	}


	@Override
	public void setOverlay(int resId, Bitmap bitmap) {

	}

	@Override
	public void setSize(int cropWidth, int cropHeight) {
		if (viewWidth != cropWidth || viewHeight != cropHeight) {
			viewWidth = cropWidth;
			viewHeight = cropHeight;
		}
	}

	public int getViewHeight() {
		return viewHeight;
	}

	public int getViewWidth() {
		return viewWidth;
	}

	public void setTargetTextureId(int targetTextureId) {
		this.targetTextureId = targetTextureId;
	}

	public void updateDrawItem(List<SmartAssistantDrawData> items) {
		this.drawItems = items;
	}

}
