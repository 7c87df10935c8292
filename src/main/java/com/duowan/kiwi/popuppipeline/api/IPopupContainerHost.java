/*
 * What a popup container needs from its host: activity, root view, container view id, pipeline id
 * and orientation.
 */
package com.duowan.kiwi.popuppipeline.api;

import android.app.Activity;
import android.view.View;

import androidx.annotation.IdRes;

public interface IPopupContainerHost {
    Activity getActivity();

    @IdRes
    int getContainerViewId();

    @IPopupPipeline.PipelineId
    int getPipeLineId();

    View getView();

    boolean isActivityDestroy();

    boolean isForLandscape();
}
