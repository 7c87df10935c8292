/*
 * Declares a setter and getters for cover bitmap width and height, plus coverActivity taking an
 * Activity, multi flag and uid.
 */
package com.dallevex.live.cover.api;

import android.app.Activity;

public interface ICoverService {

    void setCoverBitmapWH(int coverBitmapWidth, int coverBitmapHeight);

    int getCoverBitmapWidth();

    int getCoverBitmapHeight();

    void coverActivity(Activity srcActivity, boolean isMulti, long presenterUid);
}
