/*
 * A vertical, centered layout that inflates its content from a layout resource and holds one text
 * view. Callers fill that view through setText, and setStyle hides it for the landscape game
 * style.
 */
package com.duowan.kiwi.props.impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;

import com.duowan.kiwi.props.api.PropItemFrame;

import app.core.ViewInflater;

public class PropertyEmptyView extends LinearLayout {

    public TextView mTextView;

    public PropertyEmptyView(Context context) {
        super(context);
        initView(context);
    }

    public PropertyEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PropertyEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        ViewInflater.inflate(context, 2131493241, this);

        // The id comes from the constraintlayout library's R class, so the inflated layout's text
        // view must carry that same id to be found.
        mTextView = findViewById(R.id.text);
    }

    /**
     * Any style other than GAME_LANDSCAPE, including null, makes the text visible.
     */
    public void setStyle(PropItemFrame.Style style) {
        if (style == PropItemFrame.Style.GAME_LANDSCAPE) {
            mTextView.setVisibility(GONE);
        } else {
            mTextView.setVisibility(VISIBLE);
        }
    }

    public void setText(String s) {
        mTextView.setText(s);
    }
}
