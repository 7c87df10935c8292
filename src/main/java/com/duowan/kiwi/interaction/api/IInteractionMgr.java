package com.duowan.kiwi.interaction.api;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

/**
 * 显示互动的管理接口
 */

public interface IInteractionMgr {


    /**
     * 显示互动面板
     */
    public void showInteractionFragment(FragmentManager childFragmentManager, final int fragmentContainerId, final boolean isLandscape, boolean immediately, InteractionType interactionType);

    /**
     * 显示互动面板
     * @param immediately 是否过渡动画
     * @param screenHeight 当前屏幕高度
     * */
    public void showInteractionFragment(FragmentManager childFragmentManager, final int fragmentContainerId, final boolean isLandscape, boolean immediately, InteractionType interactionType, boolean isFullScreen, int screenHeight);


    /**
     * 隐藏互动面板
     *
     * @param childFragmentManager 父级FM
     * @param immediately          是否立即隐藏
     */
    void hideInteractionFragment(FragmentManager childFragmentManager, boolean finish, boolean immediately);

    /**
     * 当前fragment是否显示
     *
     * @return true 显示 false 隐藏
     */
    public boolean isInteractionFragmentVisible(@Nullable FragmentManager childFragmentManager);

    /**
     * back键按下
     *
     * @return true 处理操作完成，false 未处理
     */
    public boolean onBackPressed(@Nullable FragmentManager childFragmentManager);

    /**
     * Only one listener is set at a time. Passing another replaces it.
     */
    void setOnVisibleChangeListener(IInteractionMgr.OnVisibleChangeListener onVisibleChangeListener);

    /**
     * Receives true when the interaction panel is shown and false when it is hidden.
     */
    public interface OnVisibleChangeListener {

        /**
         * 可见性变化
         *
         * @param isShow
         */
        public void onVisibleChange(boolean isShow);

    }
}
