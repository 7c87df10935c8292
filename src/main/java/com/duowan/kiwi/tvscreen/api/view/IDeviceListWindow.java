/*
 * Declares what callers need from a window that lists TV cast devices: showing it through a
 * FragmentManager and uid or through an Activity, refreshing it with device changes and playback
 * details, dismissing it and asking whether it is visible; the install guide requires a non-null
 * FragmentManager.
 */
package com.duowan.kiwi.tvscreen.api.view;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.duowan.kiwi.tvscreen.api.event.TVScreenEvent;

public interface IDeviceListWindow {

    void showDevice(FragmentManager fragmentManager, int uid);

    void showDevice(Activity activity, boolean isNeedShowList);

    void dismissDevice(boolean isImmediate);

    /**
     * 更新界面
     */
    void setDeviceList(TVScreenEvent.OnCastDeviceChange deviceChange);

    void hideSearching();

    void reSetSelectedItemID();

    void updateSeekTime(long seekTime);

    void updateVideoId(long vid);

    void updateTvTips(String tvTips);

    /**
     * TV的安装引导
     */
    void showInstallGuide(@NonNull FragmentManager fragmentManager, int uid);

    boolean isShowing();

}
