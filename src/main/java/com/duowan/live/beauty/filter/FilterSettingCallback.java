/*
 * Single-method callback receiving one LiveBeautyFilterConfigBean through onFilterSet.
 */
package com.duowan.live.beauty.filter;

import com.duowan.live.bean.LiveBeautyFilterConfigBean;

public interface FilterSettingCallback {
    void onFilterSet(LiveBeautyFilterConfigBean item);
}
