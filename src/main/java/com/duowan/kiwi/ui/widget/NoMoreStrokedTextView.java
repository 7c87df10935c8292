package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;

/**
 * Stroked text view that redraws its cached bitmap only while it is flagged for update:
 * the stroke is drawn first, then the text on top of it, both centered in the view.
 */
public class NoMoreStrokedTextView extends BaseStrokedTextView{

	public NoMoreStrokedTextView(Context context) {
		super(context);
	}

	public NoMoreStrokedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoMoreStrokedTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		// The cached bitmap is only repainted when mUpdateCachedBitmap is set; otherwise the last
		// rendering is reused as is.
		if (mCache != null)
		{
			if (mUpdateCachedBitmap)
			{
				final int width = getMeasuredWidth();
				final int height = getMeasuredHeight();

				mCanvas.setBitmap(mCache);
				// Clears the previous rendering so old glyphs do not show through the transparent
				// areas.
				mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

				mPaint.setStrokeWidth(mStrokeWidth);
				mPaint.setColor(mStrokeColor);
				mPaint.setTextSize(getTextSize());

				String text = getText().toString();

				int textWidth = (int) mPaint.measureText(text);
				Rect bounds = new Rect();
				mPaint.getTextBounds("x", 0, 1, bounds);
				bounds.right += 2 * mStrokeWidth;

				int x = (width - textWidth) / 2;
				// Baseline is placed using the height of "x", so text is vertically centered on
				// its lowercase height rather than the full ascent.
				int y = (height + bounds.height()) / 2;

				mCanvas.drawText(text, x, y, mPaint);
				
				// Second pass with zero stroke width and the text color paints the fill on top of
				// the stroke drawn above.
				mPaint.setStrokeWidth(0);
				mPaint.setColor(mTextColor);
				mCanvas.drawText(text, x, y, mPaint);
				
				mUpdateCachedBitmap = false;
			}
			canvas.drawBitmap(mCache, 0, 0, null);
		}
		else
		{
			super.onDraw(canvas);
		}
	}
}
