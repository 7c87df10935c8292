/*
 * Applies a transform to every visible child of a LinearLayoutManager while scrolling, giving each
 * child its offset from the current page, while the two other callbacks do nothing.
 */
package app.core;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.reactnative.community.viewpager2.widget.ViewPager2;

import java.util.Locale;

public final class PageTransformCallback extends ViewPager2.i {
    public final LinearLayoutManager layoutManager;
    public ViewPager2.k pageTransformer;

    public PageTransformCallback(LinearLayoutManager linearLayoutManager) {
        this.layoutManager = linearLayoutManager;
    }

    public ViewPager2.k getPageTransformer() {
        return this.pageTransformer;
    }

    /**
     * For position i and fraction f, each child gets its layout position minus i minus f, so with
     * i 2 and f 0.25 the child at 3 gets 0.75 and the child at 2 gets -0.25. Nothing happens while
     * no transformer is set.
     */
    public void onPageScrolled(int i, float f, int i2) {
        if (this.pageTransformer != null) {
            float f2 = -f;
            for (int i3 = 0; i3 < this.layoutManager.getChildCount(); i3++) {
                View childAt = this.layoutManager.getChildAt(i3);
                if (childAt != null) {
                    this.pageTransformer.transformPage(childAt, (this.layoutManager.getPosition(childAt) - i) + f2);
                } else {
                    // A null child is treated as an error and reported with its index and the
                    // current child count.
                    throw new IllegalStateException(String.format(Locale.US, "LayoutManager returned a null child at pos %d/%d while transforming pages", Integer.valueOf(i3), Integer.valueOf(this.layoutManager.getChildCount())));
                }
            }
        }
    }

    @Override
    public void a(int i) {
    }

    @Override
    public void b(int i) {
    }

    public void setPageTransformer(@Nullable ViewPager2.k kVar) {
        this.pageTransformer = kVar;
    }
}
