/*
 * Callback the banner adapter invokes when a page is clicked.
 */
package com.dallevex.lizard.component.banner;

public interface OnBannerListener<T> {
    void OnBannerClick(int position);
}
