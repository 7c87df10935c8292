/*
 * Extends IUIExtender with access to an Activity plus attach and detach calls, each taking a
 * non-null IActivityUI parent.
 */
package com.duowan.kiwi.props.api;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.duowan.kiwi.liveui.IActivityUI;
import com.duowan.kiwi.liveui.IUIExtender;

public interface IPropsUIExtender extends IUIExtender {
    Activity getActivity();

    void attach(@NonNull IActivityUI parent);

    void detach(@NonNull IActivityUI parent);
}
