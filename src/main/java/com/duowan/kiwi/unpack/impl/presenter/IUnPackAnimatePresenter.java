package com.duowan.kiwi.unpack.impl.presenter;

import common.AnimateItem;

public interface IUnPackAnimatePresenter {

    /**
     * 动画状态 :  闲置状态。 可以进行动画执行
     */
    int STATE_IDLE = 0;

    /**
     * 动画状态 :  执行状态。 无法进行动画执行
     */
    int STATE_RUNNING = 1;

    /**
     * 获取结束动画  开箱数
     * 88888 : 全服
     */
    int CODE_ALL = 88888;

    /**
     * 获取结束动画  开箱数
     * 99999 : 无结束动画
     */
    int CODE_NONE = 99999;

    /**
     * 查询动画item
     */
    AnimateItem getAnimateItem(int id);

    /**
     * Returns whether the item was accepted into the queue; the rule for refusing it is decided by
     * the implementation.
     */
    boolean enqueueAnimate(AnimateItem item);

    //开箱动画表演
    void playAnimation();

    /**
     * @return boolean 是否在表演
     */
    boolean isPlaying();

    /**
     * Sets the box count shown by the animation; 88888 and 99999 are reserved codes.
     */
    void setBoxCount(int count);
}
