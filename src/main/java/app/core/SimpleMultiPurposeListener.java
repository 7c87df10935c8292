package app.core;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 多功能监听器的空实现，只需覆写关心的回调
 */
public class SimpleMultiPurposeListener implements RefreshEventsListener {

    @Override
    public void onRefresh(@NonNull RefreshLayoutControl refreshLayout) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayoutControl refreshLayout) {
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayoutControl refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }

    @Override
    public void onHeaderMoving(CacheContract header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
    }

    @Override
    public void onHeaderReleased(CacheContract header, int headerHeight, int maxDragHeight) {
    }

    @Override
    public void onHeaderStartAnimator(CacheContract header, int headerHeight, int maxDragHeight) {
    }

    @Override
    public void onHeaderFinish(CacheContract header, boolean success) {
    }

    @Override
    public void onFooterMoving(LoadMoreFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
    }

    @Override
    public void onFooterReleased(LoadMoreFooter footer, int footerHeight, int maxDragHeight) {
    }

    @Override
    public void onFooterStartAnimator(LoadMoreFooter footer, int footerHeight, int maxDragHeight) {
    }

    @Override
    public void onFooterFinish(LoadMoreFooter footer, boolean success) {
    }
}
