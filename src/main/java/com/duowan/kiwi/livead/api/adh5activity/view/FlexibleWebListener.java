package com.duowan.kiwi.livead.api.adh5activity.view;

public interface FlexibleWebListener {
    void onAutoRefresh();

    void onStart(boolean expand);

    /**
     * @param visible whether the web view is visible
     * @param type    IFlexibleWebView.MODE_NORMAL = 1;
     *                IFlexibleWebView.MODE_EXPAND = 2;
     */
    void onVisibleChanged(boolean visible, int type);
}
