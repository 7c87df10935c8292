/*
 * A tab cell that inflates a label and an indicator view into itself. Its selected state controls
 * the indicator, which is shown when selected and GONE otherwise. The text color is applied from a
 * color-state-list resource id.
 */
package com.duowan.kiwi.props.impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;

import app.core.ViewInflater;

public class PropertyTabItem extends FrameLayout {

    public TextView mTxtItem;
    public View mIndicator;

    public PropertyTabItem(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public PropertyTabItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PropertyTabItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context){
        ViewInflater.inflate(context, 2131494930, this);
        mTxtItem = (TextView) findViewById(R.id.text);
        mIndicator = findViewById(2131299322);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // GONE rather than INVISIBLE, so an unselected indicator takes no layout space.
        mIndicator.setVisibility(selected ? VISIBLE : GONE);
    }

    public void setText(String text){
        mTxtItem.setText(text);
    }

    public void setTextColor(int color){
        // The argument is a color resource id, not a color value; it is resolved to a
        // ColorStateList, and Resources throws NotFoundException if the id does not exist.
        mTxtItem.setTextColor(getResources().getColorStateList(color));
    }

}
