/*
 * Builds on GoTVInputViewContainer by substituting its own layout and adding a portrait type
 * selector. Taps in the selector feed selectBarrageType, and the selector stays visible in both
 * orientations.
 */
package com.duowan.kiwi.gotv.impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.kiwi.gotv.impl.barragemode.view.NewGoTVInputTypeViewPortrait;

/**
 * 新版 TV房 发言区域
 */
public class NewGoTVInputViewContainer extends GoTVInputViewContainer {
    public NewGoTVInputTypeViewPortrait mNewInputTypeViewPortrait;

    public NewGoTVInputViewContainer(@NonNull Context context) {
        super(context);
    }

    public NewGoTVInputViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewGoTVInputViewContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.barrage_gotv_input_new_ly;
    }

    @Override
    public void initView() {
        super.initView();
        mNewInputTypeViewPortrait = findViewById(R.id.barrage_gotv_input_type_view_portrait);
        mNewInputTypeViewPortrait.setListener(btn -> {
            selectBarrageType(btn, true);
        });
    }

    @Override
    public void setViewBarVisibleIfNeed(boolean landscape) {
        // The landscape flag never hides the selector; it only switches the selector's mode.
        mNewInputTypeViewPortrait.setVisibility(View.VISIBLE);
        mNewInputTypeViewPortrait.setLandscapeMode(landscape);
    }
}
