package com.duowan.auk.ui.widget;

/**
 * 页面通过它给出要加载的布局，0 表示没有布局
 */
public interface IGetLayoutId {
    int getLayoutId();
}
