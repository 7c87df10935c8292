/*
 * A level badge that shows the level number in the inherited tvLevel and chooses the badge image
 * in the inherited mIvLevel by band of ten levels. Levels up to 10 use array index 0, 11–20 index
 * 1, 21–30 index 2, 31–40 index 3, and 41 and above index 4. The four-argument setLevel chooses
 * the advanced, noble or gray array, then loads the URL image with the local band drawable as
 * placeholder. The deprecated two-argument form sets the drawable directly. initViews runs after
 * the parent's version, then makes the level text bold.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.ArrayUtils2;

import com.duowan.biz.util.FontUtil;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 类描述：主播等级icon
 * 只接受等级，展现规则根据等级。
 */
public class PresenterLevelView extends AbsLevelView {

    /**
     * Each array has five entries indexed by band, and the advanced and normal arrays share the
     * same first drawable.
     */
    public static final int[] advancedDrawableIdArray = {R.drawable.presenter_level_1_10_black, R.drawable.presenter_level_11_20_yellow, R.drawable.presenter_level_21_30_orange, R.drawable.presenter_level_31_40_red, R.drawable.presenter_level_41_50_blue,};

    public static final int[] normalDrawableIdArray = {R.drawable.presenter_level_1_10_black, R.drawable.presenter_level_11_20, R.drawable.presenter_level_21_30, R.drawable.presenter_level_31_40, R.drawable.presenter_level_41_50,};

    public static final int[] grayDrawableIdArray = {R.drawable.presenter_level_gray_1_10, R.drawable.presenter_level_gray_11_20, R.drawable.presenter_level_gray_21_30, R.drawable.presenter_level_gray_31_40, R.drawable.presenter_level_gray_41_50,};

    public PresenterLevelView(@NonNull Context context) {
        super(context);
    }

    public PresenterLevelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PresenterLevelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.kiwi_presenter_level;
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        FontUtil.setTextCommonBoldTypeface(tvLevel);
    }

    /**
     * @param isNoble 是否激活贵族
     * @param isAdvanced 高级主播
     * @param levelIconImgUrl 等级图标地址
     */
    public void setLevel(int level, boolean isNoble, boolean isAdvanced, @Nullable String levelIconImgUrl) {
        // Levels of zero or below are shown as "0" and use the first band.
        if (level <= 0) {
            level = 0;
        }
        int[] array;
        // isAdvanced is checked first, so it wins over isNoble when both are true.
        if (isAdvanced) {
            array = advancedDrawableIdArray;
        } else if (isNoble) {
            array = normalDrawableIdArray;
        } else {
            array = grayDrawableIdArray;
        }
        tvLevel.setText(String.valueOf(level));
        // Example: level 25, noble and not advanced, picks normalDrawableIdArray[2].
        int localResId = 0;
        if (level <= 10) {
            localResId = ArrayUtils2.getInt(array, 0, 0);
        } else if (level <= 20) {
            localResId = ArrayUtils2.getInt(array, 1, 0);
        } else if (level <= 30) {
            localResId = ArrayUtils2.getInt(array, 2, 0);
        } else if (level <= 40) {
            localResId = ArrayUtils2.getInt(array, 3, 0);
        } else {
            localResId = ArrayUtils2.getInt(array, 4, 0);
        }
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setPlaceholderResId(localResId);
        // mIvLevel must be a SimpleDraweeView in this layout, or the cast fails.
        ImageLoader.getInstance().displayImage(levelIconImgUrl, (SimpleDraweeView) mIvLevel, builder.build());
    }

    @Override
    @Deprecated
    public void setLevel(int level, boolean isNoble) {
        if (level <= 0) {
            level = 0;
        }
        int[] array;
        if (isNoble) {
            array = normalDrawableIdArray;
        } else {
            array = grayDrawableIdArray;
        }
        tvLevel.setText(String.valueOf(level));
        if (level <= 10) {
            mIvLevel.setImageResource(ArrayUtils2.getInt(array, 0, 0));
        } else if (level <= 20) {
            mIvLevel.setImageResource(ArrayUtils2.getInt(array, 1, 0));
        } else if (level <= 30) {
            mIvLevel.setImageResource(ArrayUtils2.getInt(array, 2, 0));
        } else if (level <= 40) {
            mIvLevel.setImageResource(ArrayUtils2.getInt(array, 3, 0));
        } else {
            mIvLevel.setImageResource(ArrayUtils2.getInt(array, 4, 0));
        }
    }
}
