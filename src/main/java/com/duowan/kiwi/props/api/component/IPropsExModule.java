/*
 * Declares extra gift data: super-fans card counts, supported camps looked up by name or item id,
 * camp icons by URL, the user's current camp, and a JSON string of send content.
 */
package com.duowan.kiwi.props.api.component;

import android.graphics.Bitmap;

import com.duowan.HUYA.SupportCampItem;

public interface IPropsExModule {

    void onStart();

    void onStop();

    /**
     * 获取超粉卡数量
     */
    void getSuperFansCardCount();

    /**
     * 获取支持队伍的ItemId
     *
     * @param campName 队伍名称
     */
    long getSupportInfoId(String campName);

    /**
     * 通过itemId获取队伍信息
     */
    SupportCampItem getSupportItem(long itemId);

    /**
     * 获取队伍图标信息
     */
    Bitmap getSupportItemIcon(String url);

    /**
     * 获取用户当前正在助力的队伍信息
     */
    SupportCampItem getUserSupportItem();

    String getSendContentJson();
}
