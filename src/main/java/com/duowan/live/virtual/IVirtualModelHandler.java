/*
 * Callbacks a virtual model handler takes from the host: application setup, lifecycle events,
 * loading-image display and the switch to camera mode.
 */
package com.duowan.live.virtual;

import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

public interface IVirtualModelHandler {

    void setApplication(Application app);

    void onCreate();

    void onDestroy();

    void loadingImage(Context context, ImageView imageModel);

    void stopVirtualLoading();

    void onResume();

    void onStop();

    void change2CameraMode();
}
