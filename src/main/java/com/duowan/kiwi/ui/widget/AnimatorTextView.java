/*
 * A text view with setters for its left margin and width. Each setter changes the layout params in
 * place and requests a new layout only when the value differs, so repeated calls with the same
 * value cost nothing.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class AnimatorTextView extends AppCompatTextView {

    public AnimatorTextView(@NonNull Context context) {
        super(context);
    }

    public AnimatorTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatorTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLeftMargin(int left) {
        // The cast requires the view to already have layout params, and its parent must supply
        // margin-capable ones.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        if (params.leftMargin == left) {
            return;
        }
        params.leftMargin = left;
        setLayoutParams(params);
    }

    public void setViewWidth(int width) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params.width == width) {
            return;
        }
        params.width = width;
        setLayoutParams(params);
    }
}
