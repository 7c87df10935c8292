package app.core;

import androidx.annotation.NonNull;

/**
 * 上拉加载更多 监听器。参实现下面方法，处理上拉加载更多相关操作
 */
public interface OnLoadMoreListener {

    /**
     * 触发加载更多
     * @param refreshLayout 刷新布局
     */
    void onLoadMore(@NonNull RefreshLayoutControl refreshLayout);
}
