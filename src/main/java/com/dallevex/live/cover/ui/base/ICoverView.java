/*
 * Lists what a cover presenter asks of its screen: the verify prompt, the progress dialog and the
 * failed-cover text.
 */
package com.dallevex.live.cover.ui.base;

public interface ICoverView {
    /**
     * 未实名认证时出现的弹窗
     */
    void showVerifyDialog();

    /**
     * 封面组件带动画的loading效果
     */

    void showProgress(boolean isIcon);

    /**
     * 隐藏封面组件的动画效果
     */
    void dismissProgress();

    /**
     * 封面规范不过的时候，出现的提示文案
     */
    String fetchDismatchReason();


}
