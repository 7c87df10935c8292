package com.duowan.kiwi.props.impl.optimize.view.listener;

/**
 * 赠送按钮状态监听器
 */
public interface IGiftButtonActionListener {
    /**
     * 按压下起始
     */
    void onPressDown();

    /**
     * 长按状态变化
     *
     * @param longPress true/ false
     */
    void onLongPressChanged(boolean longPress);

    /**
     * 按压结束
     */
    void onPressCancel();

    /**
     * 抬起时触发
     */
    void onPressUp();

    /**
     * 赠送按钮点击
     */
    void onClick();
}
