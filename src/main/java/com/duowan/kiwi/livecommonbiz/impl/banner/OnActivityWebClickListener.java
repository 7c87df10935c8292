/*
 * Callback for a press on a web banner, given the item view that was pressed.
 */
package com.duowan.kiwi.livecommonbiz.impl.banner;

public interface OnActivityWebClickListener {
    void onBannerClick(IActivityWebBannerItemView view);
}
