/*
 * Callbacks for a popup container: creation with a view that may be null, a configuration change,
 * clearing of its popups, and destruction.
 */
package com.duowan.kiwi.miniapp.api.host;

import android.view.View;

import androidx.annotation.Nullable;

public interface IMiniAppPopupContainerController {

    void onCreate(@Nullable View view);

    void onConfigurationChanged();

    void clearPopupContainer();

    void onDestroy();
}
