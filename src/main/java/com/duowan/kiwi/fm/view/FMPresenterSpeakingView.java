/*
 * View whose background is an oval radial gradient, transparent in the middle and fading to the FM
 * mode background color at the edge, with a radius taken from the avatar dialog size.
 */
package com.duowan.kiwi.fm.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.fm.R;

import app.core.ColorUtils3;

public class FMPresenterSpeakingView extends View {


    public FMPresenterSpeakingView(Context context) {
        this(context, null);
    }

    public FMPresenterSpeakingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FMPresenterSpeakingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The alpha byte is 00, so the first two gradient stops are fully transparent.
        int startColor = Color.parseColor("#00FFFFFF");
        int centerColor = Color.parseColor("#00FFFFFF");
        int endColor = ColorUtils3.getColor(R.color.color_fm_mode_background);
        int[] colors = new int[]{startColor, centerColor, endColor};

        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);

        // Pixel size read from the dimension resource through the app context; it sets how far the
        // gradient reaches from the center.
        float radius = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.fm_rounded_avatar_dialog_size);
        drawable.setGradientRadius(radius);

        setBackgroundDrawable(drawable);
    }

}
