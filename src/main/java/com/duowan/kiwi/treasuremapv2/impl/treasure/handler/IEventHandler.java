package com.duowan.kiwi.treasuremapv2.impl.treasure.handler;

/**
 * @描述 事件处理器接口
 */
public interface IEventHandler {

    /** 宝箱被点击事件 */
    void onBoxClicked(int index);

    /** 宝箱状态变更 */
    void onBoxStateChanged(int index);

    /** 进度变更 */
    void onTreasureProgressUpdated(int percent, int progress, boolean showAnim);

    /** 动画完成 */
    void onAnimationFinished();

    /** 视图创建完毕 */
    void onViewCreated();
}
