/*
 * When the refresh view is a CoordinatorLayout, turns off nested scrolling on the kernel's refresh
 * layout. It also registers an offset listener on each direct AppBarLayout child, so the flag
 * listener learns whether the bar is fully expanded or fully collapsed. Other views are left
 * alone, and any throwable is printed rather than propagated.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarSync {

    public static void syncAppBarWithCoordinator(View mRefreshView, RefreshKernel kernel, final FlagChangeListener flagListener) {
        try {
            if (mRefreshView instanceof CoordinatorLayout) {
                kernel.getRefreshLayout().setEnableNestedScroll(false);
                ViewGroup viewGroup = (ViewGroup) mRefreshView;
                // Each call registers a new listener, so calling twice on the same layout reports
                // every offset change twice.
                for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
                    View view = viewGroup.getChildAt(i);
                    if (view instanceof AppBarLayout) {
                        ((AppBarLayout) view).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            @Override
                            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                                boolean isTop = verticalOffset >= 0;
                                // verticalOffset is 0 when expanded and falls to minus the total
                                // scroll range when collapsed. With a range of 200, an offset of
                                // -200 gives isTop false and isBottom true, while 0 gives isTop
                                // true.
                                boolean isBottom = verticalOffset + appBarLayout.getTotalScrollRange() <= 0;
                                flagListener.onFlagsChanged(isTop, isBottom);
                            }
                        });
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
