/*
 * Plain holder for one decoded animation frame: its pixel buffer, placement offsets, frame and
 * image size, delay, and the dispose and blend modes named by the constants.
 */
package com.duowan.kiwi.webp;

import java.nio.ByteBuffer;

public class WebpFrameData {
	public static final int sWebpMuxDisposeNone = 0; //保持此帧,来渲染下一帧
	public static final int sWebpMuxDisposeBackground = 1;

	public static final int sWebpMuxBlend = 0;
	public static final int sWebpMuxNoBlend = 1;

	public int mImageWidth = 0;
	public int mImageHeight = 0;
	public int mFrameIndex = 0;
	public int mXOffset = 0; //屏幕像素x起始点
	public int mYOffset = 0; //屏幕像素y起始点
	public int mFrameHeight = 0; //图像帧高度
	public int mFrameWidth = 0; //图像帧宽度
	public int mDisposeMethod = sWebpMuxDisposeNone; //是否保持此帧图像
	public int mBlendMethod = sWebpMuxBlend; //是否覆盖在上一帧的图像上
	public int mFrameDelay = 0;
	public boolean mIsLastFrame = false;
	public ByteBuffer mFramedata = null;

	public WebpFrameData() {

	}

	/**
	 * In the argument order height comes before width and blend before dispose; mIsLastFrame is
	 * not set here and stays false.
	 */
	public WebpFrameData(int imgWidth, int imgHeight, int index, int offx, int offy,
			int height, int width, int blendMethod, int disposeMethod, int frameDuration, ByteBuffer data) {
		mImageWidth = imgWidth;
		mImageHeight = imgHeight;
		mFrameIndex = index;
		mXOffset = offx;
		mYOffset = offy;
		mFrameHeight = height;
		mFrameWidth = width;
		mDisposeMethod = disposeMethod;
		mBlendMethod = blendMethod;
		mFrameDelay = frameDuration;
		mFramedata = data;
	}
}
