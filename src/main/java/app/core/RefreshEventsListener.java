package app.core;

import androidx.annotation.NonNull;

/**
 * 刷新事件监听
 */
public interface RefreshEventsListener extends PlaybackCallbacks, OnRefreshStateChangedListener {


    /**
     * Called once a pull-down refresh has been triggered and the data should reload.
     */
    @Override
    void onRefresh(@NonNull RefreshLayoutControl refreshLayout);

    /**
     * 在拖动的时候
     *
     * @param header          下拉座
     * @param isDragging      是否处于拖动状态
     * @param percent         下拉的百分比
     * @param offset          下拉的高度
     * @param headerHeight    header的高度
     * @param extendHeight    Header的最大拖动高度
     */
    void onHeaderMoving(CacheContract header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight);

    /**
     * 在释放的时候
     *
     * @param header          下拉座
     * @param headerHeight    header的高度
     * @param extendHeight    Header的最大拖动高度
     */
    void onHeaderReleased(CacheContract header, int headerHeight, int extendHeight);

    /**
     * 在开始滚动动画的时候
     *
     * @param header          下拉座
     * @param headerHeight    header的高度
     * @param extendHeight    Header的最大拖动高度
     */
    void onHeaderStartAnimator(CacheContract header, int headerHeight, int extendHeight);

    /**
     * 在动画结束的时候
     *
     * @param header          下拉座
     * @param success         数据是否成功刷新或加载
     */
    void onHeaderFinish(CacheContract header, boolean success);

    /**
     * 在拖动的时候
     *
     * @param footer          底部
     * @param isDragging      是否处于拖动状态
     * @param percent         上拉的百分比
     * @param offset          上拉的高度
     * @param footerHeight    footer的高度
     * @param extendHeight    Footer的最大拖动高度
     */
    void onFooterMoving(LoadMoreFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight);

    /**
     * 在释放的时候
     *
     * @param footer          底部
     * @param footerHeight    footer的高度
     * @param extendHeight    Footer的最大拖动高度
     */
    void onFooterReleased(LoadMoreFooter footer, int footerHeight, int extendHeight);

    /**
     * 在开始滚动动画的时候
     *
     * @param footer          底部
     * @param footerHeight    footer的高度
     * @param extendHeight    Footer的最大拖动高度
     */
    void onFooterStartAnimator(LoadMoreFooter footer, int footerHeight, int extendHeight);

    /**
     * 在动画结束的时候
     *
     * @param footer          底部
     * @param success         数据是否成功刷新或加载
     */
    void onFooterFinish(LoadMoreFooter footer, boolean success);
}
