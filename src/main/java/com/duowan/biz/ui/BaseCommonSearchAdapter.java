/*
 * List adapter whose subclasses replace their whole dataset through setData.
 */
package com.duowan.biz.ui;

import android.widget.BaseAdapter;

import java.util.List;

abstract public class BaseCommonSearchAdapter<T> extends BaseAdapter {
    public abstract void setData(List<T> datas);
}
