/*
 * Declares room-level helpers supplied elsewhere: the preview's maximum size and full-screen
 * bounds, opening activities by type or by URL with a title, and popup data queued per type, then
 * shown for that type against an activity.
 */
package com.duowan.live.room.api;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.PresenterPopData;

public interface ICommonService {

    Point getPreviewMaxSize();

    Rect getPortFullRect();

    void openTypeActivity(FragmentActivity fragmentActivity, int type);

    void openWebActivity(FragmentActivity fragmentActivity, String url, String title);

    void addPopupData(int type, PresenterPopData presenterPopData);

    void showPopups(int type, FragmentActivity fragmentActivity);
}
