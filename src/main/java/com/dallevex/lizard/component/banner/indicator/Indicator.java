/*
 * Page indicator contract: supplies its view and config, and gets page scroll callbacks plus page
 * changes with the total count.
 */
package com.dallevex.lizard.component.banner.indicator;

import android.view.View;

import androidx.annotation.NonNull;

import com.dallevex.lizard.component.banner.OnPageChangeListener;

public interface Indicator extends OnPageChangeListener {
    /**
     * @return 指示器的View
     */
    @NonNull
    View getIndicatorView();


    IndicatorConfig getIndicatorConfig();

    void onPageChanged(int position, int count);
}
