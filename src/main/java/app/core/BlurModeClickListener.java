/*
 * Click listener that captures a BlurDetailView, a BlurMode, an index, a view and a LinearLayout
 * at construction. On each click it passes all of them, plus the clicked view, to
 * BlurDetailView._init_$lambda_0. The captured values are final, so one instance always forwards
 * the same five values.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;

import com.guoxiaoxing.phoenix.picture.edit.widget.blur.BlurDetailView;
import com.guoxiaoxing.phoenix.picture.edit.widget.blur.BlurMode;

public final class BlurModeClickListener implements View.OnClickListener {

    public final BlurDetailView blurDetailView;
    public final BlurMode blurMode;
    public final int index;
    public final View view;
    public final LinearLayout linearLayout;

    public BlurModeClickListener(BlurDetailView blurDetailView, BlurMode blurMode, int index, View view, LinearLayout linearLayout) {
        this.blurDetailView = blurDetailView;
        this.blurMode = blurMode;
        this.index = index;
        this.view = view;
        this.linearLayout = linearLayout;
    }

    @Override
    public final void onClick(View it) {
        BlurDetailView._init_$lambda_0(blurDetailView, blurMode, index, view, linearLayout, it);
    }
}
