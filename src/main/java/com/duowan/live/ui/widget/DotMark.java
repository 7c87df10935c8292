/*
 * Horizontal row of dot images marking the selected position among mDotCount items. Each dot is an
 * ImageView tagged with its Integer index, so setCurrentIndex and setDotCount find dots with
 * findViewWithTag rather than by child position. The constructors call setup, which reads sizes,
 * spacing, background resources, count and initial index from XML attributes into mDotData and may
 * build the dots. setDotCount rebuilds the whole row, while setCurrentIndex swaps the backgrounds
 * of only the old and new dots.
 */
package com.duowan.live.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class DotMark extends LinearLayout {
	public int mCurrentIndex  = 0;
	public int mDotCount      = 0;
	
	/**
	 * Stays null until readAttributes runs with non-null attributes; createDots and both setters
	 * read resources and sizes from it.
	 */
	public DotData mDotData = null;
	
	public DotMark(Context context) {
        super(context);
        setup(context,null);
    }

    public DotMark(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context,attrs);
    }

    public DotMark(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup(context,attrs);
    }

    // ///////////////////////////////////////////////////////////////////////////////
    //                     			Store class 		                             //
    // ///////////////////////////////////////////////////////////////////////////////
    public class DotData {
    	public int normalResId   = -1;
    	public int selectedResId = -1;
    	
    	public int dotWidth   = 0;
    	public int dotHeight  = 0;
    	public int dotSpacing = 0;
    }
    
    // ///////////////////////////////////////////////////////////////////////////////
    //						Internal Function Define Region                          //
    // ///////////////////////////////////////////////////////////////////////////////
    
    /**
     * 功能：		初始化圆点标记
     * 条件：        构造时调用
     */
    public final void setup(Context context,AttributeSet attrs) {
    	
    	this.setOrientation(LinearLayout.HORIZONTAL);
    	
        readAttributes(attrs);
    }
    
    /**
     * 功能：    	 属性读取
     * 条件：        setup过程中调用
     * 事后：        读取到属性数据
     */
    public final void readAttributes(AttributeSet attrs) {
    	if (attrs == null) {
    		return ;
    	}
    	
        // Each getter's first argument below is a position in this array, not an attribute id, so
        // reordering the array changes which value each field receives.
        final TypedArray a = getContext().obtainStyledAttributes(attrs,
                new int[]{2130969215, 2130969288, 2130969289, 2130969290, 2130969291, 2130969293, 2130969294});
        
        mDotData = new DotData();
        // Count comes from position 1 and index from position 0; both default to 0, in which case
        // no dots are built.
        mDotCount                 = a.getInteger(1, 		0);
        mCurrentIndex             = a.getInteger(0, 	0);
        mDotData.normalResId      = a.getResourceId(3, -1);
        mDotData.selectedResId    = a.getResourceId(4, -1);
        mDotData.dotWidth         = a.getDimensionPixelSize(6,0);
        mDotData.dotHeight        = a.getDimensionPixelSize(2, 0);
        mDotData.dotSpacing       = a.getDimensionPixelSize(5, 0);
        

        // Dots are built from the attributes only when the index is below the count.
        if (mCurrentIndex < mDotCount) {
        	createDots();
        }
        a.recycle();
        
    }
    
    /**
     * 功能：创建dot
     */
    public final void createDots() {
    	
    	// Appends to any children already present, so a caller that rebuilds must first remove the
    	// old dots, as setDotCount does.
    	for (int i = 0; i < mDotCount; ++ i) {
        	ImageView dot = new ImageView(getContext());

        	LayoutParams params = new LinearLayout.LayoutParams(mDotData.dotWidth, mDotData.dotHeight);
        	
        	// Spacing goes before every dot except the first, so n dots have n-1 gaps; with width
        	// 10 and spacing 5, three dots span 40 pixels.
        	if (i != 0) {
        		if (getOrientation() == LinearLayout.HORIZONTAL) {
        			params.setMargins(mDotData.dotSpacing, 0, 0, 0);
        		} else {
        			params.setMargins(0, mDotData.dotSpacing, 0, 0);
        		}
        	}
        	
        	dot.setLayoutParams(params);
        	dot.setScaleType(ImageView.ScaleType.FIT_XY);
        	// Only the dot whose index equals mCurrentIndex gets the selected background; every
        	// other dot gets the normal one.
        	dot.setBackgroundResource(mCurrentIndex == i?mDotData.selectedResId:mDotData.normalResId);
        	// The boxed Integer tag is what findViewWithTag later matches by equals, letting the
        	// setters pass a plain int index.
        	dot.setTag(i);
        	
        	addView(dot);
        }
    }
    
    // ///////////////////////////////////////////////////////////////////////////////
    //								Public                                           //
    // ///////////////////////////////////////////////////////////////////////////////
    /**
     * 功能：获取当前选中的索引位置
     * @return　当前选中的索引位置
     */
    public int getCurrentIndex() {
    	return mCurrentIndex;
    }
    
    /**
     * 功能：		  切换至 其他页
     * @param index	  目录页的下标索引，0为第一个。
     */
    public void setCurrentIndex(int index) {
    	// Indices at or past the count are ignored; a negative index passes this check, finds no
    	// dot, and leaves no dot shown as selected once the old one is cleared.
    	if (index == mCurrentIndex || mDotCount <= index) {
    		return ;
    	}
    		
    	// Step1： 复位原页
    	View view = findViewWithTag(mCurrentIndex);
    	if (view != null) {
    		view.setBackgroundResource(mDotData.normalResId);
    	}
    	
    	// Step2： 设置选中位
    	view = findViewWithTag(index);
    	if (view != null) {
    		view.setBackgroundResource(mDotData.selectedResId);
    	}
    	
    	// Step3:更新当前下标位
    	mCurrentIndex = index;
    }
    /**
     * 功能：		  设置圆点个数，若个数为<i>0</i>则移除所有圆点
     * @param count	  合法的个数（包含0）
     */
    public void setDotCount(int count) {
    	// Step1： 检测合法性
    	if (count < 0 || count == mDotCount) {
    		return ;
    	}
    	
    	// Step2： 清除原先已有控件
    	for (int i = 0; i < mDotCount; ++ i) {
    		View view = findViewWithTag(i);
    		removeView(view);
    	}
    	
    	// Step3：更新新添加的个数
    	mDotCount = count;
    	
    	// Step4：若下标越界，移到最后一位
    	if (mCurrentIndex + 1 > count) {
    		mCurrentIndex = count - 1;
    	}
    	
    	// Step5：重建dot
    	createDots();
    }
}
