/*
 * Scroll container that inflates the lottery detail layout as its content and paints a fixed
 * background color. Every constructor does this through inflateLayout, so the view is complete
 * once it is created.
 */
package com.duowan.kiwi.lottery.impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.duowan.ark.app.BaseApp;

public class LotteryDetailView extends ScrollView {
    public LotteryDetailView(Context context) {
        super(context);
        inflateLayout(context);
    }

    public LotteryDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public LotteryDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    public final void inflateLayout(Context context) {
        // A ScrollView holds one direct child, so this layout must have a single root.
        LayoutInflater.from(context).inflate(2131494950, this);
        int colorResId = 2131101013;

        // The color is resolved through the application context, not the view's own context.
        setBackgroundColor(ContextCompat.getColor(BaseApp.gContext, colorResId));
    }
}
