package com.handmark.pulltorefresh.library;

/**
 * Pull-to-refresh overscroll helper: turns an inner view's overscroll past its edge into a
 * header/footer pull.
 */
public final class OverscrollHelper {

    static final float DEFAULT_OVERSCROLL_SCALE = 1f;

    public static void overScrollBy(PullToRefreshBase<?> view, int deltaX, int scrollX, int deltaY, int scrollY,
                                    int scrollRange, boolean isTouchEvent) {
        overScrollBy(view, deltaX, scrollX, deltaY, scrollY, scrollRange, 0, DEFAULT_OVERSCROLL_SCALE, isTouchEvent);
    }

    public static void overScrollBy(PullToRefreshBase<?> view, int deltaX, int scrollX, int deltaY, int scrollY,
                                    int scrollRange, int fuzzyThreshold, float scaleFactor, boolean isTouchEvent) {
        final int deltaValue, currentScrollValue, scrollValue;
        if (view.getPullToRefreshScrollDirection() == PullToRefreshBase.Orientation.HORIZONTAL) {
            deltaValue = deltaX;
            scrollValue = scrollX;
            currentScrollValue = view.getScrollX();
        } else {
            deltaValue = deltaY;
            scrollValue = scrollY;
            currentScrollValue = view.getScrollY();
        }

        // Only a fling (not a drag) on a refreshable view that is idle overscrolls the header
        if (!view.isPullToRefreshOverScrollEnabled() || view.isRefreshing() || isTouchEvent) {
            if (isTouchEvent && view.getState() == PullToRefreshBase.State.OVERSCROLLING) {
                view.setState(PullToRefreshBase.State.RESET);
            }
            return;
        }
        final PullToRefreshBase.Mode mode = view.getMode();
        if (!mode.permitsPullToRefresh() || deltaValue == 0) {
            return;
        }
        final int newScrollValue = deltaValue + scrollValue;
        if (newScrollValue < (0 - fuzzyThreshold)) {
            if (mode.showHeaderLoadingLayout()) {
                if (currentScrollValue == 0) {
                    view.setState(PullToRefreshBase.State.OVERSCROLLING);
                }
                view.setHeaderScroll((int) (scaleFactor * (currentScrollValue + newScrollValue)));
            }
        } else if (newScrollValue > (scrollRange + fuzzyThreshold)) {
            if (mode.showFooterLoadingLayout()) {
                if (currentScrollValue == 0) {
                    view.setState(PullToRefreshBase.State.OVERSCROLLING);
                }
                view.setHeaderScroll((int) (scaleFactor * (currentScrollValue + newScrollValue - scrollRange)));
            }
        } else if (Math.abs(newScrollValue) <= fuzzyThreshold
                || Math.abs(newScrollValue - scrollRange) <= fuzzyThreshold) {
            view.setState(PullToRefreshBase.State.RESET);
        }
    }
}
