/*
 * Abstract portrait panel that subclasses implement as the mini-app component pager. Callers find
 * it in a FragmentManager by FRAGMENT_TAG and configure it through the three setters.
 */
package com.duowan.kiwi.interaction.api;

import com.duowan.kiwi.ui.channelpage.fragment.BasePortraitPanel;
import com.duowan.kiwi.ui.interaction.ActionItemListener;

public abstract class AbsMiniAppComponentPagerFragment extends BasePortraitPanel {

    /**
     * 用于FragmentManager查找和添加、删除Fragment
     */
    public static final String FRAGMENT_TAG = "MiniAppComponentPager";

    /**
     * FM模式
     */
    public static final String KEY_FM_MODE = "fm_mode";

    /**
     * Receives the listener that action items in the pager report to.
     */
    public abstract void setActionItemListener(ActionItemListener actionItemListener);

    public abstract void setLandscape(boolean isLandscape);

    /**
     * 设置可见性变化回调
     */
    public abstract void setOnVisibleChangeListener(OnVisibleChangeListener onVisibleChangeListener);

    /**
     * 可见性变化回调
     */
    public interface OnVisibleChangeListener {
        /**
         * 可见性变化
         *
         * @param isShow
         */
        void onVisibleChange(boolean isShow);
    }
}
