/*
 * Gives a view a lazily created LZViewBackgroundDrawable that carries its color, border and
 * corner-radius settings. The first setter call that needs it creates the drawable and installs it
 * as the view's background, keeping any existing background as an upper layer. Later calls reuse
 * the same drawable, and getBackgroundDrawable stays null until then.
 */
package com.dallevex.lizard.component;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.dallevex.lizard.component.viewgroup.LZViewBackgroundDrawable;

public class LZViewBackgroundManager {
    public View mView;
    @Nullable
    public LZViewBackgroundDrawable mBackgroundDrawable;

    public LZViewBackgroundManager(View v) {
        mView = v;
    }

    /**
     * Runs its creation branch only once; when the view already has a background, a two-layer
     * LayerDrawable is installed with the new drawable at index 0, so it is drawn beneath the old
     * background.
     */
    private LZViewBackgroundDrawable getOrCreateViewBackground() {
        if (mBackgroundDrawable == null) {
            mBackgroundDrawable = new LZViewBackgroundDrawable(mView.getContext());
            Drawable backgroundDrawable = mView.getBackground();
            ViewHelper.setBackground(mView, null);

            if (backgroundDrawable == null) {
                ViewHelper.setBackground(mView, mBackgroundDrawable);
            } else {
                Drawable[] layers = new Drawable[2];
                layers[0] = mBackgroundDrawable;
                layers[1] = backgroundDrawable;
                LayerDrawable layerDrawable = new LayerDrawable(layers);
                ViewHelper.setBackground(mView, layerDrawable);
            }
        }
        return mBackgroundDrawable;
    }

    @Nullable
    public LZViewBackgroundDrawable getBackgroundDrawable() {
        return mBackgroundDrawable;
    }

    public void setBackgroundColor(int color) {
        // A transparent color with no drawable yet is a no-op, so the view is not rewrapped just
        // to paint nothing; once the drawable exists, 0 is applied to it like any other color.
        if (color == 0 && mBackgroundDrawable == null) {
            return;
        }

        getOrCreateViewBackground().setColor(color);
    }

    public void setBorderColor(int position, float color, float alpha) {
        getOrCreateViewBackground().setBorderColor(position, color, alpha);
    }

    public void setBorderRadius(float radius) {
        getOrCreateViewBackground().setRadius(radius);
    }

    public void setBorderStyle(@Nullable String style) {
        getOrCreateViewBackground().setBorderStyle(style);
    }

    public void setBorderWidth(int position, float width) {
        getOrCreateViewBackground().setBorderWidth(position, width);
    }

    public void setBorderRadius(float borderRadius, int position) {
        getOrCreateViewBackground().setRadius(borderRadius, position);
    }
}
