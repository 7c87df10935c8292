/*
 * Declares the operations a refresh layout offers: moving, resetting and animating the spinner
 * offset, setting state and spinner height, and asking for redraw, remeasure or touch routing for
 * a given BaseCacheApi argument. Every method except animateOffset and getRefreshLayout returns
 * the kernel, so calls can be chained.
 */
package app.core;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshKernel {
    ValueAnimator animateOffset(int i);

    @NonNull
    RefreshLayoutControl getRefreshLayout();

    RefreshKernel moveSpinner(int i, boolean z);

    RefreshKernel requestDrawBackgroundFor(@NonNull BaseCacheApi hevcCodecConfig, int i);

    RefreshKernel requestNeedTouchEventFor(@NonNull BaseCacheApi hevcCodecConfig, boolean z);

    RefreshKernel requestRemeasureHeightFor(@NonNull BaseCacheApi hevcCodecConfig);

    RefreshKernel resetOffset();

    RefreshKernel setLoadMoreEnabled(boolean enabled);

    RefreshKernel setSpinnerHeight(int spinnerHeight);

    RefreshKernel setState(@NonNull RefreshState refreshState);
}
