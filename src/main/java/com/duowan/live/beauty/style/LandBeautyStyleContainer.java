/*
 * Landscape variant of the beauty style container: it supplies view_beauty_style as its layout and
 * reports itself as landscape.
 */
package com.duowan.live.beauty.style;

import android.content.Context;
import android.util.AttributeSet;

public class LandBeautyStyleContainer extends BaseBeautyStyleContainer {
    public LandBeautyStyleContainer(Context context) {
        super(context);
    }

    public LandBeautyStyleContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LandBeautyStyleContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getResourcesLayoutId() {
        return R.layout.view_beauty_style;
    }

    /**
     * Always true; the base container can use this to branch on orientation.
     */
    @Override
    public boolean isLand() {
        return true;
    }
}
