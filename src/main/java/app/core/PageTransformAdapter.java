/*
 * Pager scroll callback that runs a page transformer over every child the layout manager has laid
 * out. A child's offset is its adapter position minus the current position, minus the scroll
 * fraction, so the settled page gets 0, the next page 1 and the previous one -1. With no
 * transformer set, scrolling does nothing, and page selection and scroll-state changes are
 * ignored.
 */
package app.core;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallevex.huyaui.helper.HuyaUIUtilsKt;
import com.dallevex.huyaui.viewpager2.widget.HuyaViewPager2;

import java.util.Locale;

/**
 * Applies the page transformer to every laid-out child while the pager scrolls.
 */
public final class PageTransformAdapter extends HuyaViewPager2.OnPageChangeCallback {

    public final LinearLayoutManager layoutManager;
    public HuyaViewPager2.PageTransformer pageTransformer;

    public PageTransformAdapter(LinearLayoutManager layoutManager) {
        super();
        this.layoutManager = layoutManager;
    }

    @Nullable
    public HuyaViewPager2.PageTransformer getPageTransformer() {
        return pageTransformer;
    }

    public void setPageTransformer(@Nullable HuyaViewPager2.PageTransformer transformer) {
        this.pageTransformer = transformer;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageTransformer == null) {
            return;
        }
        // Example: at position 3 scrolled 0.25 toward 4, the child at 3 gets -0.25 and the child
        // at 4 gets 0.75.
        float transformOffset = -positionOffset;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            final View view = layoutManager.getChildAt(i);
            // Reports a null child along with its index and the current child count.
            if (view == null) {
                HuyaUIUtilsKt.crashIfDebug(String.format(Locale.US,
                        "LayoutManager returned a null child at pos %d/%d while transforming pages",
                        i, layoutManager.getChildCount()));
            }
            int currentPos = layoutManager.getPosition(view);
            final int currentPosOffset = currentPos - position;
            final float viewOffset = transformOffset + (float) currentPosOffset;

            pageTransformer.transformPage(view, viewOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
