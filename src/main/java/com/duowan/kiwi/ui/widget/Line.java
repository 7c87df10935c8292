/*
 * Draws a 1dp anti-aliased stroke in line_color along the bottom pixel row of the view. When
 * mLocation is nonzero the line rises to a peak at that x, forming a 10dp-wide notch. setLocation
 * moves the peak and redraws.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.dallevex.mtp.utils.DensityUtil;

public class Line extends View {
	public Paint mPaint;

	public Path mPath;

	public int mColor;
	
	public int mLocation = 0;

	public Line(Context context) {
		super(context);

		initPaint();
	}
	public Line(Context context, AttributeSet attrs){
		super(context, attrs);

        initPaint();
	}

    public Line(Context context, AttributeSet attrs, int defStyle) {
    	super(context, attrs, defStyle);

       initPaint();
    }
    
    public final void initPaint(){
    	mPaint = new Paint(Paint.DITHER_FLAG);

		mColor = getResources().getColor(R.color.line_color);
		
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(DensityUtil.dip2px(this.getContext(), 1));
		mPaint.setColor(mColor);
		mPaint.setAntiAlias(true);
		mPath = new Path();
    }

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		int height = getHeight();

		// A location of 0 gives a plain straight line.
		if(mLocation == 0){
			mPath.reset();
			mPath.moveTo(0, height -1);
			mPath.lineTo(getWidth(), height - 1);
			
			mPath.close();
		}else{
			mPath.reset();
			
			// Example: if dip2px gives 30 here, with height 20 and mLocation 100 the path runs
			// along y 19 to x 85, up to (100, 9), down to (115, 19), then on to the right edge.
			int chooseSize = DensityUtil.dip2px(getContext(), 10);
			
			mPath.moveTo(0f, height - 1);
			mPath.lineTo(mLocation - (chooseSize/2), height - 1);
			mPath.lineTo(mLocation, height/2 - 1);
			mPath.lineTo(mLocation + (chooseSize/2), height - 1);
			mPath.lineTo(width, height - 1);
		}
		
		canvas.drawPath(mPath, mPaint);
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setLocation(int location){
		mLocation = location;
		invalidate();
	}
}
