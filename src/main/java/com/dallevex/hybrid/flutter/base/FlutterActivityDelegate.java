/*
 * Wraps an Activity that may be null, given once at construction and exposed through a final field
 * and a getter. Its onCreate hook takes the saved-state bundle but has an empty body.
 */
package com.dallevex.hybrid.flutter.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

public class FlutterActivityDelegate {

    @Nullable
    public final Activity mActivity;

    public FlutterActivityDelegate(@Nullable Activity activity) {
        this.mActivity = activity;
    }

    @Nullable
    public final Activity getActivity() {
        return mActivity;
    }

    public void onCreate(Bundle savedInstanceState) {

    }
}
