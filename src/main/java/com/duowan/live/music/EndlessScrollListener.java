/*
 * Triggers paging in an AbsListView: when the last visible row reaches the end of the list it
 * calls Listener.onLoad once, then waits until the item count grows before it can fire again. The
 * loading flag starts true, so nothing fires until the first batch of items has arrived.
 */
package com.duowan.live.music;

import android.widget.AbsListView;

public class EndlessScrollListener implements AbsListView.OnScrollListener {
    public int pageCount = 0;
    public int lastItemCount = 0;
    public boolean loading = true;
    public Listener listener = null;

    public EndlessScrollListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // A larger total than last seen means the requested page arrived, e.g. 0 to 20 items
        // clears loading and makes pageCount 1.
        if (loading) {
            if (totalItemCount > lastItemCount) {
                loading = false;
                lastItemCount = totalItemCount;
                pageCount++;
            }
        }
        // With 20 items, first visible 10 and 10 visible rows, 10+10 >= 20, so the next page is
        // requested.
        if (!loading && (firstVisibleItem + visibleItemCount >= totalItemCount)) {
            if (this.listener != null) {
                this.listener.onLoad();
            }
            // Set even without a listener, blocking repeats until the count grows.
            loading = true;
        }
    }

    /**
     * The argument is ignored and the listener stays null, so reaching the end only toggles
     * loading.
     */
    public EndlessScrollListener(int i) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public interface Listener {
        void onLoad();
    }


}
