/*
 * A TextView that loads its typeface from a font file in the app assets when it is constructed. It
 * uses the DIN path by default and takes an override from the typefacepath XML attribute.
 */
package com.duowan.live.common.ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 支持自定义ttf文件来显示TextView
 */
public class FontTextView extends AppCompatTextView {
    /**
     * This path is read only inside setType during construction, so changing it afterwards does
     * not change the typeface.
     */
    public String mTypePath="font/DINAlternateBold.ttf";

    public FontTextView(Context context) {
        // Passing null attrs skips attribute reading, so the default font path is used.
        this(context,null);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setType(attrs);
    }

    private void setType(AttributeSet attrs){
        if(attrs!=null){
            TypedArray ta=getContext().obtainStyledAttributes(attrs,R.styleable.FontTextView);
            if(ta!=null){
                if(ta.hasValue(R.styleable.FontTextView_typefacepath)){
                    mTypePath= ta.getString(R.styleable.FontTextView_typefacepath);
                }
                // The TypedArray is recycled only after the path string has been copied out of it.
                ta.recycle();
            }
        }
        // Typeface.createFromAsset throws if no asset exists at this path, which would fail
        // construction of the view.
        Typeface mTypeface=Typeface.createFromAsset(getContext().getAssets(),mTypePath);
        setTypeface(mTypeface);
    }
}
