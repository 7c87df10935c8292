/*
 * Text view that loads its typeface from an app asset path, taken from the fontType layout
 * attribute when set and otherwise the default in mTypePath. The font is applied once, in the
 * constructor.
 */
package com.dallevex.live.common.ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class FontTextView extends AppCompatTextView {

    /**
     * Asset-relative path; the attribute, if present, overwrites it before the font loads.
     */
    public String mTypePath = "font/DINAlternateBold.ttf";

    public FontTextView(Context context) {
        this(context, null);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setType(attrs);

    }

    //设置Typeface字体
    private void setType(AttributeSet attrs) {

        if (null != attrs) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FontTextView);
            if (typedArray != null) {
                if (typedArray.hasValue(R.styleable.FontTextView_fontType)) {
                    mTypePath = typedArray.getString(R.styleable.FontTextView_fontType);
                }
                // The styled attributes are recycled once the path is read; they are not used
                // later.
                typedArray.recycle();
            }
        }

        // createFromAsset throws if no asset exists at the path.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), mTypePath);
        setTypeface(typeface);
    }
}
