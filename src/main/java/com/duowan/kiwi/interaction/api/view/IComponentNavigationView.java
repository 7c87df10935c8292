/*
 * Declares the contract for the bar of component buttons in the live room. Its view-like members
 * have the same signatures as Android View methods, so callers can measure, hide, show and post to
 * it, while lookups by mComId return a button or its location. Callers call onAttach and onDetach
 * around its use, and listeners report finished updates, clicks and position changes for
 * neighbouring widgets.
 */
package com.duowan.kiwi.interaction.api.view;

import android.view.ViewTreeObserver;

import com.duowan.kiwi.interaction.api.data.ComponentNavigationExtraInfo;
import com.duowan.kiwi.interaction.api.listener.ComponentClickListener;
import com.duowan.kiwi.interaction.api.view.button.ComponentView;

public interface IComponentNavigationView {

    void clear();

    ViewTreeObserver getViewTreeObserver();

    int getBottom();

    int getTop();

    int getHeight();

    int getVisibility();

    void setVisibility(int visibility);

    void onAttach();

    void onDetach();

    boolean post(Runnable runnable);

    void setComponentClickListener(ComponentClickListener componentClickListener);

    void setOnComponentNavigationListener(OnComponentNavigationListener onComponentNavigationListener);

    void setAutoViewToShowCurrentView(int type);

    /**
     * Returns a coordinate array for the button with the given mComId; the array format is left to
     * the implementation.
     */
    int[] findComponentViewLocalBymComId(int mComId);

    /**
     * 根据mComId查找对应的组件按钮
     */
    ComponentView findComponentViewBymComId(int mComId);

    /**
     * @return 返回组件按钮栏是否为空
     */
    boolean isEmpty();

    /**
     * 外层面板显隐状态变化
     */
    void onParentPanelViewVisibleChanged();

    /**
     * 设置组件更新完成监听
     */
    void setOnUpdateViewListener(OnUpdateViewListener onUpdateViewListener);

    interface OnUpdateViewListener {
        void onUpdateCompleted();
    }

    //组件跳转
    abstract class OnComponentNavigationListener {

        /**
         * Each position hook has an empty body, so subclasses override only the ones they need;
         * only getComponentNavigationExtraInfo must be implemented.
         */
        public void onTreasureMapPositionNeedChanged(boolean needChanged, boolean isLandscape) {
        }

        public void onMicQueuePositionNeedChanged(boolean needChanged) {
        }

        public void onAdPositionNeedChanged(boolean needChanged) {
        }
        public abstract ComponentNavigationExtraInfo getComponentNavigationExtraInfo();
    }

    /**
     * Extends the marker interface so it can be passed to setComponentClickListener; implementers
     * must answer needShowTreasureTip, while onComponentClicked does nothing by default.
     */
    interface ComponentNavigationClickListener extends ComponentClickListener {
        default void onComponentClicked() {
        }

        boolean needShowTreasureTip();
    }
}
