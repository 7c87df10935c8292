package com.duowan.kiwi.list.api;

import com.duowan.HUYA.UserRecItem;

import java.util.List;

import app.core.UserRecViewHolder;

/**
 * 可以用于触摸唤起和返还预览的接口
 */
public interface ITouchPreview {

    /**
     * 遍历屏幕内所有可见控件找到含有IPreviewLineItem的对象
     */
    List<UserRecViewHolder> findAllPreviewData();

    /**
     * 找到触摸点坐标下的含有IPreviewLineItem的对象
     */
    UserRecViewHolder findPreviewDataByCoordinate(float x, float y);

    /**
     * 找到ItemView中含有传入UserRecItem的对象
     */
    UserRecViewHolder findPreviewDataByData(UserRecItem item);

}
