/*
 * The subset of adapter operations the banner needs, whatever the item type.
 */
package com.dallevex.lizard.component.banner;

import androidx.recyclerview.widget.RecyclerView;

public interface IBannerAdapter {

    void setOnBannerListener(OnBannerListener OnBannerListener);

    int getItemCount();

    int getRealCount();

    void setIncreaseCount(int increaseCount);

    /**
     * Returns the adapter itself so it can be installed on a RecyclerView or ViewPager2.
     */
    RecyclerView.Adapter asAdapter();
}
