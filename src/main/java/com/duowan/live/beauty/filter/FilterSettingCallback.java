package com.duowan.live.beauty.filter;

import com.dallevex.live.beauty.base.bean.LiveBeautyFilterConfigBean;

/**
 * Receives the filter bean chosen by the user.
 */
public interface FilterSettingCallback {
    void onFilterSet(LiveBeautyFilterConfigBean item);
}
