package app.core;

import androidx.annotation.NonNull;

/**
 * 二级监听器
 */
public interface TwoLevelListener {
    /**
     * 二级开启的时候调用
     *
     * @param refreshLayout 刷新布局
     */
    boolean onTwoLevel(@NonNull RefreshLayoutControl refreshLayout);
}
