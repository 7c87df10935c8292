/*
 * Sets up a translucent OpenGL ES 2.0 surface drawn by a HeartPresentRenderer and passes add
 * requests from any thread to that renderer on the GL thread. add() and addUnique() each raise
 * their own pending count and queue their own task. When the task runs, it drains that count in
 * one call.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import java.util.concurrent.atomic.AtomicInteger;

import app.core.HeartPresentRenderer;

/**
 * GLSurfaceView that draws hearts; pending add requests are counted and handed to the renderer on the GL thread.
 */
public class HeartPresentView extends GLSurfaceView {

	/**
	 * Base for both queued tasks: an atomic pending count that callers raise and the GL thread
	 * drains and zeroes.
	 */
	public abstract class Counter implements Runnable {
		public AtomicInteger count = new AtomicInteger(0);

		public int getCount() {
			return this.count.get();
		}

		public void setCount(int val) {
			this.count.set(val);
		}
	}

	public HeartPresentRenderer mRender;
	public boolean isOnTop = false;
	public Counter mAdd;

	public Counter mAddUnique;

	private class AddTask extends Counter {
		private final HeartPresentView owner;

		public AddTask(HeartPresentView owner) {
			this.owner = owner;
		}

		@Override
		public void run() {
			if (getRenderer(owner) != null) {
				// The read and the reset are one atomic step, so an add() landing meanwhile stays
				// counted for the next run.
				getRenderer(owner).add(this.count.getAndSet(0));
			}
		}
	}

	public static HeartPresentRenderer getRenderer(HeartPresentView v) {
		return v.mRender;
	}

	private class UniqueAddTask extends Counter {
		private final HeartPresentView owner;

		public UniqueAddTask(HeartPresentView owner) {
			this.owner = owner;
		}

		@Override
		public void run() {
			if (getRenderer(owner) != null) {
				getRenderer(owner).addUnique(this.count.getAndSet(0));
			}
		}
	}

	/**
	 * Example: three add() calls before the GL thread runs queue the same task three times. The
	 * first run passes 3 and the other two pass 0.
	 */
	public void add() {
		this.mAdd.setCount(this.mAdd.getCount() + 1);
		queueEvent(this.mAdd);
	}

	public void addUnique() {
		this.mAddUnique.setCount(this.mAddUnique.getCount() + 1);
		queueEvent(this.mAddUnique);
	}

	public HeartPresentView(Context context) {
		super(context);
		init();
	}

	public HeartPresentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
		init();
	}

	/**
	 * Z-order reads isOnTop, so readAttributes must run first. With the context-only constructor
	 * isOnTop stays false and the view becomes a media overlay.
	 */
	public final void init() {
		if (isOnTop)
			setZOrderOnTop(true);
		else
			setZOrderMediaOverlay(true);
		setEGLContextClientVersion(2);
		setEGLConfigChooser(8, 8, 8, 8, 16, 0);
		getHolder().setFormat(PixelFormat.TRANSLUCENT);
		this.mAdd = new AddTask(this);
		this.mAddUnique = new UniqueAddTask(this);
		this.mRender = new HeartPresentRenderer(getContext());

		// GLSurfaceView requires the context version and config chooser to be set before
		// setRenderer.
		setRenderer(mRender);
		setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
	}

	public final void readAttributes(Context context, AttributeSet attrs) {
		int[] attrsArray = new int[] { 2130969686 };
		TypedArray ta = context.obtainStyledAttributes(attrs, attrsArray);
		isOnTop = ta.getBoolean(0, false);
		ta.recycle();
	}

	/**
	 * After stopping the renderer, frames are drawn only on request instead of continuously.
	 */
	public void stopRender() {
		mRender.stop();
		setRenderMode(RENDERMODE_WHEN_DIRTY);
	}
}
