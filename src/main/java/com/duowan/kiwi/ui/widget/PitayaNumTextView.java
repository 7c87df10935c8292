/*
 * A text view that applies a font from the app's assets in every constructor and checks its height
 * after each measure and draw. When the text size is at least the measured height, adjustHeight
 * turns off font padding and sets the height to the text size plus about 5 dp.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.duowan.ark.app.BaseApp;

public class PitayaNumTextView extends AppCompatTextView {

    public boolean mHasSet = false;

    public PitayaNumTextView(Context context) {
        super(context);
        loadTypeface();
    }

    public PitayaNumTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadTypeface();
    }

    public PitayaNumTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadTypeface();
    }

    private int getExtraHeight()
    {
        if (isInEditMode())
            return 0;
        // The value is 5 dp rounded to pixels, e.g. density 3.0 gives 15; in edit mode (layout
        // preview) it skips the app context and returns 0.
        return (int) (BaseApp.gContext.getResources().getDisplayMetrics().density * 5.0F + 0.5F);
    }

    public final void adjustHeight() {
        // Example: with 48px text and a measured height of 40, the height becomes 63 at density 3.
        if (getTextSize() >= getMeasuredHeight()) {
            setIncludeFontPadding(false);
            setHeight((int)(getTextSize() + getExtraHeight()));
        }
    }

    public final void loadTypeface() {
        try {
            // Any failure while loading is caught and printed, and the view keeps its current
            // typeface.
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "font/Helvetica Narrow.ttf");
            if (typeface != null)
                super.setTypeface(typeface);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        adjustHeight();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        adjustHeight();
    }
}
