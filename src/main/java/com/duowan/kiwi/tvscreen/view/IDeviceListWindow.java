/*
 * Describes the TV device list window: showing it for an Activity with an optional upgrade check,
 * filling it with TVDeviceItem entries, updating tips, and hiding or dismissing it.
 */
package com.duowan.kiwi.tvscreen.view;

import android.app.Activity;

import java.util.List;

import ryxq.TVDeviceItem;

/**
 * tv设备列表页面
 */
public interface IDeviceListWindow {
    boolean isShowing();

    void showDevice(Activity activity, boolean checkUpgrade);

    void updateTvTips(String text);

    void hideSearching();

    void dismissDevice();

    void reSetSelectedItemID();

    void setDeviceList(List<TVDeviceItem> deviceList);
}
