package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.core.PullRefreshView;

/**
 * Pull-to-refresh loading layout: a frame around the app's PullRefreshView header or footer that
 * forwards the pull states to it.
 */
public class LoadingLayout extends FrameLayout {

    public final PullRefreshView mRefreshView;

    public LoadingLayout(Context context, PullRefreshView refreshView) {
        super(context);
        mRefreshView = refreshView;
        View view = refreshView.getView();
        addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Height of the header content; the pull distance that arms a refresh.
     */
    public int getContentSize() {
        return mRefreshView.getContentSize();
    }

    public void onPull(float scale) {
        mRefreshView.onPull(scale);
    }

    public void pullToRefresh() {
        mRefreshView.pullToRefresh();
    }

    public void releaseToRefresh() {
        mRefreshView.releaseToRefresh();
    }

    public void refreshing() {
        mRefreshView.refreshing();
    }

    public void reset() {
        mRefreshView.reset();
    }

    public void hideAllViews() {
        mRefreshView.hideAllViews();
    }

    public void showInvisibleViews() {
        mRefreshView.showInvisibleViews();
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.height = height;
        }
        mRefreshView.setHeight(height);
        requestLayout();
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.width = width;
        }
        mRefreshView.setWidth(width);
        requestLayout();
    }
}
