/*
 * Contract for a pull-to-refresh indicator: callers move it through pull, release, refreshing and
 * reset states and resize it.
 */
package app.core;

import android.view.View;

public interface PullRefreshView extends Marker2 {
    View getView();
    void hideAllViews();
    void pullToRefresh();
    void releaseToRefresh();
    void refreshing();
    void reset();
    void showInvisibleViews();
    void setHeight(int height);
    void setWidth(int width);
    void onPull(float mScrollYheight);
    int getContentSize();
}
