/*
 * Draws a horizontal or vertical seek bar (a track, a filled segment, an optional marker dot, a
 * drawable thumb and a value label) and turns touch drags into an integer progress between min and
 * max. The constructor reads styled attributes and builds the paints. onMeasure then fixes the
 * pixel ends of the track and its cross-axis position, which both onDraw and onTouchEvent rely on.
 * Drags store progress through setProgress and notify the listener. The pressed flag decides
 * whether the label is shown, and it is cleared after a configurable delay on release.
 */
package com.dallevex.live.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import app.core.DensityUtil5;

public class PointTextSeekBar extends View {

	private final static int DEF_BACKGROUND_COLOR = 0xff888888;
	private final static int DEF_PROGRESS_COLOR = 0xffff0000;

	/**
	 * 默认进度
	 */
	private final static int PROGRESS_DEFAULT = 80;
	/**
	 * 最大值
	 */
	private final static int PROGRESS_MAX = 100;
	/**
	 * 最小值
	 */
	private final static int PROGRESS_MIN = 0;
	/**
	 * 进度文字与中间圆圈间距
	 */
	public int mTextMargin = 10;
	/**
	 * 文字的字体大小。（不能用sp）
	 */
	public float mTextSize = 40;
	/**
	 * 文字的字体颜色
	 */
	public int mTextColor = 0xff000000;
	/**
	 * 进度条的厚度
	 */
	public float mProgressWidth = DensityUtil5.dp2px(3);

	public int mBackgroundColor = DEF_BACKGROUND_COLOR;
	public int mProgressColor = DEF_PROGRESS_COLOR;

	/**
	 * 最大进度值
	 */
	public int max = PROGRESS_MAX;
	/**
	 * 最小进度值，一般情况下为0
	 */
	public int min = PROGRESS_MIN;
	/**
	 * 当前进度
	 */
	public int progress = PROGRESS_DEFAULT;

	public PaintFlagsDrawFilter mPaintFlags;
	public Paint mProgressPaint;
	public Rect mTextRect;

	/**
	 * Cross-axis coordinate of the track line: its y for a horizontal bar and its x for a vertical
	 * one, set in onMeasure.
	 */
	public int mProgressTop;
	public Paint mTextPaint;

	/**
	 * 用户自定义thumb
	 */
	public Drawable mThumb;

	public int mThumbWidth;
	public int mThumbHeight;

	/**
	 * Half the thumb width; it is used as the inset of both track ends and as the thumb's offset
	 * on the cross axis.
	 */
	public int mHalfThumb;

	/**
	 * 是否是竖直进度条
	 */
	public boolean isVertical;
	/**
	 * dp转px
	 */
	public static float dipToPx(Context context, float dp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp,context.getResources().getDisplayMetrics());
	}
	/**
	 * 进度条开始位置(竖直代表Y)
	 */
	public int mProgressStart;
	/**
	 * 进度条结束位置(竖直代表Y)
	 */
	public int mProgressStop;
	/**
	 * 进度值文字后缀
	 */
	public String mTextTag = "";

	public SeekBarProgressListener mListener;
	public Drawable mTextThumb;
	public int mTextThumbWidth;

	public void setTextTag(String mTextTag) {
		this.mTextTag = mTextTag;
	}

	public void setTextThumbWidth(int mTextThumbWidth) {
		this.mTextThumbWidth = mTextThumbWidth;
	}

	public void setTextThumbHeight(int mTextThumbHeight) {
		this.mTextThumbHeight = mTextThumbHeight;
	}

	public int mTextThumbHeight;

	public boolean mSeekOnlyPressThumb = false;
	public boolean mPressThumb;
	/**
	 * Delay in ms before a release clears the pressed state; 0 clears it at once. Touch-down sets
	 * it to defaultDelayTime, and showTextProgress sets it to customDelayTime.
	 */
	public int delayTime = 0;
	public int customDelayTime = 0;

	public int defaultDelayTime = 0;
	public boolean isShowOrigin = false;
	public boolean isHideText = false;
	public int mPointSize = 6;

	public int mPointColor = Color.WHITE;
	/**
	 * Value at which the marker dot is drawn when isShowOrigin is set.
	 */
	public int mPointProgress = 50;

	public boolean mIsPressToShowText;
	/**
	 * Asset font read only in parseAttributes, so changing it after construction has no effect on
	 * the text paint.
	 */
	public String mTypePath = "font/DINAlternateBold.ttf";
	public PointTextSeekBar(Context context) {
		this(context, null);
	}

	public PointTextSeekBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PointTextSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		parseAttributes(context, attrs, defStyleAttr);
	}

	public final void parseAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
		// The numeric branches below match positions in this array (0 is point_color, 18 is
		// thumb), so reordering or inserting entries here requires updating every index.
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, new int[]{R.attr.point_color, R.attr.point_size, R.attr.press_to_show_text, R.attr.show_origin_point,
				R.attr.custom_delay_time, R.attr.default_delay_time,
				R.attr.isVertical, R.attr.backgroundColor, R.attr.isHideText, R.attr.maxProgress, R.attr.minProgress, R.attr.curProgress,
				R.attr.progressColor, R.attr.progressWidth, R.attr.textColor, R.attr.textMargin, R.attr.textSize, R.attr.textThumb, R.attr.thumb}, defStyleAttr, 0);

		// Only attributes actually set in XML or style are visited, so absent ones keep their
		// field initialisers. For example, progress stays 80, and mIsPressToShowText stays false
		// even though its getBoolean default is true.
		int N = a.getIndexCount();

		// getIndex 返回的是上面属性数组中的下标
		for (int i = 0; i < N; i++) {
			int type = a.getIndex(i);
			if (type == 18) {
				mThumb = a.getDrawable(type);
			} else if (type == 17) {
				mTextThumb = a.getDrawable(type);
			} else if (type == 7) {
				mBackgroundColor = a.getColor(type, DEF_BACKGROUND_COLOR);
			} else if (type == 12) {
				mProgressColor = a.getColor(type, DEF_PROGRESS_COLOR);
			} else if (type == 14) {
				mTextColor = a.getColor(type, Color.WHITE);
			} else if (type == 15) {
				mTextMargin = a.getDimensionPixelSize(type, 0);
			} else if (type == 16) {
				mTextSize = a.getDimensionPixelSize(type, 10);
			} else if (type == 9) {
				max = a.getInteger(type, PROGRESS_MAX);
			} else if (type == 10) {
				min = a.getInteger(type, PROGRESS_MIN);
			} else if (type == 11) {
				progress = a.getInteger(type, 50);
			} else if (type == 13) {
				mProgressWidth = a.getDimensionPixelSize(type, DensityUtil5.dp2px(3));
			} else if (type == 6) {
				isVertical = a.getBoolean(type, false);
			} else if (type == 2) {
				mIsPressToShowText = a.getBoolean(type, true);
			} else if (type == 3) {
				isShowOrigin = a.getBoolean(type, false);
			} else if (type == 8) {
				isHideText = a.getBoolean(type, false);
			} else if (type == 4) {
				customDelayTime = a.getInteger(type, 0);
			} else if (type == 5) {
				defaultDelayTime = a.getInteger(type, 0);
			} else if (type == 1) {
				mPointSize = a.getInteger(type, 0);
			} else if (type == 0) {
				mPointColor = a.getColor(type, Color.WHITE);
			}
		}
		a.recycle();

		mProgressPaint = new Paint();

		// The round cap lets each drawLine end in a semicircle, so the track and fill look like
		// rounded bars.
		mProgressPaint.setStrokeWidth(mProgressWidth);
		mProgressPaint.setStrokeCap(Paint.Cap.ROUND);

		mTextPaint = new Paint();
		mTextPaint.setTextSize(mTextSize);
		mTextPaint.setColor(mTextColor);
		mTextPaint.setAntiAlias(true); //抗锯齿
		mTextPaint.setTextAlign(Paint.Align.CENTER);
		mTextPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(),mTypePath));
		mTextPaint.setShadowLayer(3,0,DensityUtil5.dp2px(1), Color.parseColor("#40000000"));
		mPaintFlags = new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		mTextRect = new Rect();

	}

	public int getBackgroundColor() {
		return mBackgroundColor;
	}

	public int getMax() {
		return max;
	}

	public int getProgress() {
		return progress;
	}

	public int getProgressColor() {
		return mProgressColor;
	}

	public float getProgressWidth() {
		return mProgressWidth;
	}

	public int getTextColor() {
		return mTextColor;
	}

	public int getTextMargin() {
		return mTextMargin;
	}

	public float getTextSize() {
		return mTextSize;
	}

	public Drawable getThumb() {
		return mThumb;
	}

	/**
	 * Tests against the bounds set during the last draw, so it returns false before the thumb has
	 * been drawn once.
	 */
	public final boolean isThumbTouched(MotionEvent event) {
		if (mThumb != null) {
			return mThumb.getBounds().contains((int) event.getX(), (int) event.getY());
		}
		return false;
	}

	/**
	 * 是否正在拖动进度条
	 *
	 * @param pressed
	 */
	public final void setPressThumb(boolean pressed) {
		// Skips the redraw when the state does not change.
		if (pressed != mPressThumb) {
			mPressThumb = pressed;
			invalidate();
		}
	}

	public boolean isVertical() {
		return isVertical;
	}

	/**
	 * With a nonzero delay the argument is ignored: the posted runnable always clears the pressed
	 * state. Removing earlier callbacks keeps at most one pending clear.
	 */
	public final void setPressThumbDelayed(final boolean pressed) {
		if (delayTime != 0) {
			removeCallbacks(runnable);
			postDelayed(runnable, delayTime);
		} else {
			setPressThumb(pressed);
		}
	}

	public Runnable runnable = new Runnable() {

		@Override
		public void run() {
			setPressThumb(false);
		}
	};

	@Override
	public void onDraw(Canvas canvas) {
		canvas.setDrawFilter(mPaintFlags);
		if (isVertical) {
			drawVerticalProgress (canvas);
		} else {
			drawHorizontalProgress (canvas);
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// A size already set through setThumbWidth/Height or an earlier measure is kept; the
		// drawable's intrinsic size is used only while the field is 0.
		if (mThumbWidth == 0) {
			mThumbWidth = mThumb != null ? mThumb.getIntrinsicWidth() : 0;
		}

		if (mThumbHeight == 0) {
			mThumbHeight = mThumb != null ? mThumb.getIntrinsicHeight() : 0;
		}

		mHalfThumb = mThumbWidth / 2;

		if (mTextThumbWidth == 0) {
			mTextThumbWidth = mTextThumb != null ? mTextThumb.getIntrinsicWidth() : 0;
		}

		if (mTextThumbHeight == 0) {
			mTextThumbHeight = mTextThumb != null ? mTextThumb.getIntrinsicHeight() : 0;
		}

		// Measures a sample label, "-100" plus the suffix, to reserve room for the label beside
		// the track rather than the width of the current value.
		String text = "-100" + mTextTag;

		mTextPaint.getTextBounds(text, 0, text.length(), mTextRect);

		// Vertical bars run bottom to top, so mProgressStart is the larger y. The track's x is
		// pushed right by the text-thumb width, or by the text width plus margin, leaving the
		// label on the left.
		if (isVertical) {
			mProgressStart = getMeasuredHeight() - mHalfThumb - getPaddingBottom();
			mProgressStop = getPaddingTop() + mHalfThumb;

			int textHeight = mTextThumb != null ? mTextThumbWidth : Math.abs(mTextRect.width()) + mTextMargin;
			this.mProgressTop =  getPaddingLeft() + mHalfThumb + (textHeight);
		} else {
			// Example: width 300, no padding, thumb 20 px gives ends at 10 and 290, a 280 px
			// track; mProgressTop then sits below the label height plus margin and half the thumb.
			mProgressStart = getPaddingLeft() + mHalfThumb;
			mProgressStop = getMeasuredWidth() - mHalfThumb - getPaddingRight();

			int textHeight = (mTextThumb != null ? mTextThumbHeight : Math.abs(mTextRect.height())) + mTextMargin;
			this.mProgressTop =  getPaddingTop() + mHalfThumb + (textHeight);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}

		int x,y;
		// This local shadows the field; the field changes only through setProgress.
		int progress = 0;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.delayTime = defaultDelayTime;
			// Cancels a pending delayed clear, so a new touch keeps the label visible.
			removeCallbacks(runnable);
			if (mSeekOnlyPressThumb) {
				boolean pressed = isThumbTouched(event);
				setPressThumb(pressed);
				// Returning false here stops the view from receiving the rest of this gesture when
				// the touch misses the thumb.
				return pressed;
			}
			setPressThumb(true);
			break;
		case MotionEvent.ACTION_MOVE:
			if (isVertical) {
				y = (int) event.getY();
				// Signed pixel distance from the zero point to the bottom end (min); it is
				// subtracted so the result is offset by min. Example:
				// min -50, max 50, 200 px track gives 100 px, and a touch 150 px up yields
				// progress 50.
				int thumbHeight=(int)((float)-min/getProgressRange()*(mProgressStart-mProgressStop));
				if (y>mProgressStart) {
					progress = min;
				} else if (y<mProgressStop) {
					progress = max;
				} else {
					progress = (int)(((mProgressStart - event.getY()- thumbHeight ) / (mProgressStart - mProgressStop)) * (getProgressRange()));
				}
			} else {
				x = (int) event.getX();
				// Example: min 0, max 100, ends 10 and 290, x 150 gives (140 / 280) * 100 = 50.
				if (x <= mProgressStart) {
					//小于条框区域使用最小值
					progress = min;
				} else if (x >= mProgressStop) {
					//大于条框区域使用最大值
					progress = max;
				} else {
					progress = (int) (min + (x - mProgressStart) * 1.0f / (mProgressStop - mProgressStart) * getProgressRange());
				}
			}

			// The local progress is clamped by setProgress, and the listener receives the
			// stored, clamped value.
			setProgress(progress);
			if (mListener != null) {
				mListener.onProgress(this, this.progress, false);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			setPressThumbDelayed(false);
			break;
		case MotionEvent.ACTION_UP: {
			// On release the listener gets the final value with the third argument true, while
			// drags above pass false.
			setPressThumbDelayed(false);
			if (mListener != null) {
				mListener.onProgress(this, this.progress, true);
			}
		} break;
		default:
			break;
		}
		// Every event is consumed while the view is enabled.
		return true;
	}

	@Override
	public void setBackgroundColor(int backgroundColor) {
		// Only stores the track colour without calling the View implementation; it appears on the
		// next draw.
		mBackgroundColor = backgroundColor;
	}

	public void setDelayTime(int delayTime) {
		this.delayTime = delayTime;
	}

	/**
	 * Progress is not re-clamped here; it keeps its value until the next setProgress.
	 */
	public void setMax(int max) {
		this.max = max;
	}

	public void setMin(int min) {
		this.min = min;
	}

	public void setPointProgress(int mPointProgress) {
		this.mPointProgress = mPointProgress;
	}

	public void setProgress(int progress) {
		// Values below min become min; values above max are capped at max.
		if(this.min<0){
			if(progress<this.min){
				progress=this.min;
			}
		}else if (progress < this.min) {
			progress = this.min;
		}
		if (progress > this.max) {
			progress = this.max;
		}
		this.progress = progress;
		invalidate();
	}

	public void setProgressColor(int progressColor) {
		mProgressColor = progressColor;
	}

	public void setProgressListener(SeekBarProgressListener progressListener) {
		mListener = progressListener;
	}

	public void setProgressWidth(float progressWidth) {
		mProgressWidth = progressWidth;
		// The paint is updated too, because the stroke width is otherwise read only at
		// construction.
		mProgressPaint.setStrokeWidth(progressWidth);
	}

	public void setSeekOnlyPressThumb(boolean seekOnlyPressThumb) {
		mSeekOnlyPressThumb = seekOnlyPressThumb;
	}

	public void setTextColor(int textColor) {
		mTextColor = textColor;
		mTextPaint.setColor(textColor);
	}

	public void setTextMargin(int textMargin) {
		mTextMargin = textMargin;
	}

	public void setTextSize(float textSize) {
		mTextSize = textSize;
		mTextPaint.setTextSize(textSize);
	}

	public void setThumb(Drawable thumb) {
		// The cached thumb size is kept unless it is 0, so a replacement drawable of another size
		// needs setThumbWidth and setThumbHeight.
		mThumb = thumb;
	}

	public void setThumbHeight(int thumbHeight) {
		mThumbHeight = thumbHeight;
	}

	public void setThumbWidth(int thumbWidth) {
		mThumbWidth = thumbWidth;
	}

	public void setVertical(boolean vertical) {
		isVertical = vertical;
	}

	public interface SeekBarProgressListener {
		void onProgress(PointTextSeekBar seekBar, int progress, boolean fromUser);
	}

	/**
	 * Despite its name, top is the x centre of the thumb. The bubble hangs from the top padding,
	 * and the baseline is its middle plus a quarter of the text height: bubble 40 px and text 20
	 * px give paddingTop + 25.
	 */
	public final void drawHorizontalTextThumb(Canvas canvas, int top, String text) {
		int l = top - mTextThumbWidth / 2;
		int t = getPaddingTop();
		mTextThumb.setBounds(l, t, l + mTextThumbWidth, t + mTextThumbHeight);
		mTextThumb.draw(canvas);
		canvas.drawText(text, top, t + this.mTextThumbHeight / 2 + Math.abs(mTextRect.height()) / 4, mTextPaint);
	}

	public final void drawHorizontalProgress (Canvas canvas) {
		String text = this.progress + mTextTag;

		mTextPaint.getTextBounds(text, 0, text.length(), mTextRect);

		mProgressPaint.setColor(mBackgroundColor);
		canvas.drawLine(mProgressStart, mProgressTop, mProgressStop, mProgressTop, mProgressPaint);

		int deltaProgress = getProgressX();
		int top = mProgressStart + deltaProgress ;

		// With a negative min, the fill runs from the pixel of value 0 to the thumb in either
		// direction. Example: min -50, max 50 and a 280 px track put zero 140 px in from the
		// start.
		if (this.progress != 0) {
			mProgressPaint.setColor(mProgressColor);
			if (this.min<0) {
				int origin = mProgressStart + ((int)((float)Math.abs(this.min) / getProgressRange() * (mProgressStop - mProgressStart)));
				canvas.drawLine(Math.min(origin, top), mProgressTop, Math.max(origin, top), mProgressTop, mProgressPaint);
			}else{
				canvas.drawLine(mProgressStart, mProgressTop, top, mProgressTop, mProgressPaint);
			}
		}
		if (isShowOrigin){
			int point = mPointProgress;
			// The offset of value 0 from the start end is -min.
			int originDeff = -min;
			int progress = getProgress();
			if (min < 0){
				point = point + originDeff;
				// Uses the dot colour when the dot lies on the other side of zero from the
				// progress or farther from zero, i.e. outside the fill. For example, point 20 and
				// progress 30 give 600 > 0 and 20 < 30, so the progress colour is used.
				if(mPointProgress * progress < 0 || Math.abs(mPointProgress) > Math.abs(progress)){
					mProgressPaint.setColor(mPointColor);
				}else {
					mProgressPaint.setColor(mProgressColor);
				}
			}else {
				// With a non-negative min, the dot takes the fill colour only once progress has
				// passed it.
				if (point < progress){
					mProgressPaint.setColor(mProgressColor);
				}else {
					mProgressPaint.setColor(mPointColor);
				}
			}
			float pointX = (mProgressStart + (Math.abs(point)  * 1.0f/ getProgressRange()) * (Math.abs(mProgressStop - mProgressStart)));
			// mPointSize is in dp and is the dot's diameter, so half of it converted to px is the
			// radius.
			canvas.drawCircle(pointX,  mProgressTop, dipToPx(getContext(),mPointSize) / 2, mProgressPaint);

		}
		if (mThumb != null) {
			// The thumb is centred on the progress x and, using the half width, on the track line.
			int l = top - mHalfThumb;
			int t = mProgressTop - mHalfThumb;
			mThumb.setBounds(l, t, l + mThumbWidth, t + mThumbHeight);
			mThumb.draw(canvas);
		}
		if (isHideText){
			return;
		}
		// When labels show only on press, nothing is drawn while released; otherwise plain text is
		// drawn always, and the bubble replaces it only while pressed.
		if (mIsPressToShowText) {
			if (mPressThumb) {
				if (mTextThumb != null) {
					drawHorizontalTextThumb(canvas, top, text);
				} else {
					// The text paint is centred horizontally, so the baseline sits above the thumb
					// by the margin, centred on its x.
					canvas.drawText(text, top, mProgressTop - mHalfThumb - mTextMargin, mTextPaint);
				}
			}
		}else {
			if (mPressThumb && mTextThumb != null) {
				drawHorizontalTextThumb(canvas, top, text);
			} else {
				canvas.drawText(text, top, mProgressTop - mHalfThumb - mTextMargin, mTextPaint);
			}
		}
	}

	public final void drawVerticalProgress(Canvas canvas) {
		// The vertical label is the bare number, without mTextTag.
		String text = String.valueOf(this.progress);

		mTextPaint.getTextBounds(text, 0, text.length(), mTextRect);

		mProgressPaint.setColor(mBackgroundColor);
		canvas.drawLine(mProgressTop, mProgressStart, mProgressTop, mProgressStop, mProgressPaint);

		int deltaProgress = getProgressX();
		// Progress grows upward, so the pixel offset is subtracted from the bottom end.
		int top = mProgressStart - deltaProgress;

		if (this.progress != 0) {
			mProgressPaint.setColor(mProgressColor);
			if (this.min<0) {
				int origin = mProgressStart - ((int)((float)Math.abs(this.min) / getProgressRange() * (Math.max(mProgressStop, mProgressStart) - Math.min(mProgressStop, mProgressStart))));
				canvas.drawLine(mProgressTop , Math.max(origin, top),mProgressTop,Math.min(origin, top), mProgressPaint);
			}else{
				canvas.drawLine(mProgressTop, mProgressStart, mProgressTop, top, mProgressPaint);
			}
		}
		if (isShowOrigin){
			int point = mPointProgress;
			int originDeff = -min;
			int progress = getProgress();
			if (min < 0){
				point = point + originDeff;
				if(mPointProgress * progress < 0 || Math.abs(mPointProgress) > Math.abs(progress)){
					mProgressPaint.setColor(mPointColor);
				}else {
					mProgressPaint.setColor(mProgressColor);
				}
			}else {
				if (point < progress){
					mProgressPaint.setColor(mProgressColor);
				}else {
					mProgressPaint.setColor(mPointColor);
				}
			}
			float pointY = (mProgressStart - (Math.abs(point) * 1.0f / getProgressRange()) * (Math.abs(mProgressStop - mProgressStart)));
			canvas.drawCircle(mProgressTop, pointY, dipToPx(getContext(),mPointSize) / 2, mProgressPaint);
		}
		if (mThumb != null) {
			int l = top - mHalfThumb;
			int t = mProgressTop - mHalfThumb;
			// The x and y arguments are swapped relative to the horizontal bar: t is the x from
			// the track line and l is the y from the progress position.
			mThumb.setBounds(t, l, t + mThumbWidth, l + mThumbHeight);
			mThumb.draw(canvas);
		}
		if (isHideText){
			return;
		}
		if (mIsPressToShowText) {
			if (mPressThumb) {
				if (mTextThumb != null) {
					drawVerticalTextThumb(canvas, top, text);
				} else {
					canvas.drawText(text, mProgressTop - mTextMargin - mHalfThumb - mTextRect.width() / 2, top + mTextRect.height() / 2, mTextPaint);
				}
			}
		}else {
			// Unlike the horizontal bar, a present text thumb is drawn whether or not the thumb is
			// pressed.
			if (mTextThumb != null ){
				drawVerticalTextThumb(canvas, top, text);
			} else {
				canvas.drawText(text, mProgressTop - mTextMargin - mHalfThumb - mTextRect.width() / 2, top + mTextRect.height() / 2, mTextPaint);
			}
		}
	}
	/**
	 * 竖直滑动条，绘制带文字的thumb
	 * @param canvas
	 * @param top
	 * @param text 文字
	 */
	public final void drawVerticalTextThumb(Canvas canvas, int top, String text) {
		// The bubble sits at the left padding, centred vertically on the progress y; the text is
		// shifted left of its centre by an eighth of the text width.
		int t = top - mTextThumbHeight / 2;
		int l = getPaddingLeft();
		mTextThumb.setBounds(l, t, l + mTextThumbWidth, t + mTextThumbHeight);
		mTextThumb.draw(canvas);
		canvas.drawText(text, l + mTextThumbWidth / 2 - Math.abs(mTextRect.width()) / 8, top + mTextRect.height() / 2, mTextPaint);
	}

	private int getProgressX() {
		// Pixel offset of the current value from mProgressStart. Max and min make it independent
		// of which end is larger: with min -50, max 50, progress 0 and a 200 px track it gives
		// 100.
		return (int)(Math.abs(progress - min) * 1.0f / getProgressRange() * (Math.max(mProgressStop, mProgressStart) - Math.min(mProgressStop, mProgressStart)));
	}

	private int getProgressRange() {
		return this.max - this.min;
	}

	public void showTextProgress(){
		// Sets the flag without a redraw request; the clear scheduled next calls
		// setPressThumb(false), which redraws. With customDelayTime 0 the flag is cleared at once.
		mPressThumb = true;
		this.delayTime = customDelayTime;
		setPressThumbDelayed(false);
	}
}
