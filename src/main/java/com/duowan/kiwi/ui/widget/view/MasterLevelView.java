/*
 * Shows a level number over a band image chosen from the level, using a bold typeface for the
 * number. Unlike the tag view it stays visible for non-positive levels and shows them as 0. The
 * band rule is ten levels per image across six images, with a normal or gray set chosen by the
 * flag.
 */
package com.duowan.kiwi.ui.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Range;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.biz.util.FontUtil;
import com.duowan.kiwi.ui.widget.AbsLevelView;

import app.core.ArrayUtils2;

public class MasterLevelView extends AbsLevelView {

    public static final int[] normalDrawableIdArray = {
            2131231597, 2131231598,
            2131231599, 2131231600,
            2131231601, 2131231602
    };

    public static final int[] grayDrawableIdArray = {
            2131231589, 2131231590,
            2131231591, 2131231592,
            2131231593, 2131231594
    };

    public MasterLevelView(@NonNull Context context) {
        super(context);
    }

    public MasterLevelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MasterLevelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return 2131494792;
    }

    @Override
    public void initViews(Context context) {
        // Base setup runs before the typeface is applied to tvLevel.
        super.initViews(context);
        FontUtil.setTextCommonBoldTypeface(tvLevel);
    }

    @Override
    public void setLevel(int level, boolean isAlive) {
        if (level <= 0) {
            // Clamping means a negative level shows "0", and (0-1)/10 truncates to 0, picking the
            // first image.
            level = 0;
        }
        tvLevel.setText(String.valueOf(level));

        int levelItemIndex = Range.create(0, 5).clamp((level - 1) / 10);
        int itemDrawable = ArrayUtils2.getInt(isAlive ? normalDrawableIdArray : grayDrawableIdArray, levelItemIndex, Color.TRANSPARENT);
        mIvLevel.setImageResource(itemDrawable);
    }
}
