package com.dallevex.live.common.api.ui;

import android.view.View;

/**
 * Chained toast builder: set the action, type and duration first, then call showToast.
 */
public interface ToastApi {

    /**
     * Values accepted by setType.
     */
    int TYPE_NORMAL = 0;
    int TYPE_WARNING = 1;


    /**
     * 弹出Toast消息，在上一条Toast展示消失之后展示
     *
     * @param message toast要显示的字符串内容
     */
    boolean showToast(String message);

    /**
     * 弹出Toast
     *
     * @param message    toast内容
     * @param alwaysShow true： 替换当前Toast，马上弹出 false: 不替换当前Toast，在其之后现实
     */
    boolean showToast(String message, boolean alwaysShow);

    /**
     * 设置Toast操作
     *
     * @param actionStr      右边的操作文字内容
     * @param onClickToolBar Toast点击Callback
     */
    ToastApi setAction(String actionStr, View.OnClickListener onClickToolBar);


    /**
     * 设置Toast类型
     *
     * @param type TYPE_NORMAL = 0; TYPE_WARNING = 1;
     */
    ToastApi setType(int type);

    /**
     * 设置Duration
     *
     * @param duration Toast.LENGTH_LONG/ Toast.LENGTH_SHORT
     */
    ToastApi setDuration(int duration);

    /**
     * True replaces the toast on screen at once; false queues it after the current one.
     */
    ToastApi setAlwaysShow(boolean alwaysShow);

    boolean hideToast();

}
