/*
 * Popup container lifecycle: created with a possibly null view, told of configuration changes,
 * then destroyed.
 */
package com.duowan.kiwi.popuppipeline.api;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface IPopupContainer {
    void onConfigurationChanged();

    void onCreate(@Nullable View view);

    void onDestroy();

    @NonNull
    IPopupContainerHost requireHost();
}
