/*
 * Shows a level number as a tag whose text stroke color and background image depend on a level
 * band and on whether the level is achieved. setLevel hides the view for non-positive levels, maps
 * the level to one of six band indexes, and picks the color from normalColors or grayColors and
 * the image from the matching drawable array. changToMicMode swaps the color arrays and only
 * affects later setLevel calls. tvLevel and mIvLevel come from AbsLevelView.
 */
package com.duowan.kiwi.ui.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Range;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.kiwi.ui.widget.AbsLevelView;
import com.duowan.kiwi.ui.widget.BaseStrokedTextView;

import app.core.ArrayUtils2;

public class MasterLevelTagView extends AbsLevelView {

    /**
     * Six entries, one per band index computed in setLevel; each drawable and color array here
     * must keep that length and order.
     */
    public static final int[] normalDrawableIdArray = {
            2131231703, 2131231704,
            2131231705, 2131231706,
            2131231707, 2131231708
    };

    public static final int[] grayDrawableIdArray = {
            2131231697, 2131231698,
            2131231699, 2131231700,
            2131231701, 2131231702
    };

    public static final int[] normalColorArray = {
            Color.parseColor("#23A46A"),
            Color.parseColor("#1882E1"),
            Color.parseColor("#F25625"),
            Color.parseColor("#8F2DD6"),
            Color.parseColor("#FF491B"),
            Color.parseColor("#F5005A")
    };

    public static final int[] grayColorArray = {
            Color.parseColor("#808E85"),
            Color.parseColor("#7B81A4"),
            Color.parseColor("#A77171"),
            Color.parseColor("#6B5D90"),
            Color.parseColor("#A27070"),
            Color.parseColor("#9B6F6F")
    };

    public static final int[] micNormalColorArray = {
            Color.parseColor("#23A46A"),
            Color.parseColor("#1882E1"),
            Color.parseColor("#F25625"),
            Color.parseColor("#8F2DD6"),
            Color.parseColor("#FF491B"),
            Color.parseColor("#F5005A")
    };

    public static final int[] micGrayColorArray = {
            Color.parseColor("#808E85"),
            Color.parseColor("#7B81A4"),
            Color.parseColor("#A77171"),
            Color.parseColor("#6B5D90"),
            Color.parseColor("#A27070"),
            Color.parseColor("#9B6F6F")
    };

    /**
     * These hold references to the shared static arrays, not copies, so writing into an element
     * would change it for every instance.
     */
    public int[] normalColors = normalColorArray;
    public int[] grayColors = grayColorArray;

    public MasterLevelTagView(@NonNull Context context) {
        super(context);
    }

    public MasterLevelTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MasterLevelTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return 2131494795;
    }

    /**
     * Call before setLevel; an already shown level keeps its old stroke color until setLevel runs
     * again.
     */
    public void changToMicMode() {
        normalColors = micNormalColorArray;
        grayColors = micGrayColorArray;
    }

    @Override
    public void setLevel(int level, boolean isAchieve) {
        if (level <= 0) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
        // The text is set even when the view is hidden, so it is current if the view is shown
        // again.
        tvLevel.setText(String.valueOf(level));
        // The cast throws unless the inflated layout gives tvLevel the BaseStrokedTextView type.
        BaseStrokedTextView bstTvLevel = (BaseStrokedTextView) tvLevel;

        // Ten levels per band: 1..10 gives 0, 11..20 gives 1, 51 and above clamp to 5; level 0
        // gives (0-1)/10 = 0 by truncation, and -25 gives -2, clamped to 0.
        int levelItemIndex = Range.create(0, 5).clamp((level - 1) / 10);
        int itemColor = ArrayUtils2.getInt(isAchieve ? normalColors : grayColors, levelItemIndex, Color.TRANSPARENT);
        int itemDrawable = ArrayUtils2.getInt(isAchieve ? normalDrawableIdArray : grayDrawableIdArray, levelItemIndex, Color.TRANSPARENT);

        bstTvLevel.setStrokeColor(itemColor);
        mIvLevel.setImageResource(itemDrawable);
    }
}
