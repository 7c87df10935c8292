package com.duowan.biz.ui;

/**
 * Holds the callback a page implements to be refreshed when it is asked to scroll back and reload.
 */
public class ScrollToHelper {

    /**
     * Asks the page to reload its content.
     */
    public interface RefreshListener {
        void onRefresh();
    }
}
