/*
 * Hosts widgets inside an AppCompatActivity through a WidgetController built with the inner
 * HostCallback. onCreate attaches the controller and, when a saved bundle exists, passes it the
 * Parcelable stored under WIDGETS_TAG before the superclass runs. onSaveInstanceState writes the
 * controller's combined widget state back under that same key. The callback resolves view ids with
 * this activity's findViewById.
 */
package com.dallevex.android.support.widget;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.core.WidgetController;
import app.core.WidgetManager;

/**
 * 支持 widget 的 Activity
 *
 */

public class SupportWidgetActivity extends AppCompatActivity {

    public static final String WIDGETS_TAG = "android:huya:widgets";

    public WidgetController mWidgetController = WidgetController.createController(new HostCallback());

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        mWidgetController.attach();
        if (null != savedInstanceState) {
            // The key must match the one onSaveInstanceState writes; when it is absent,
            // getParcelable returns null and that null is handed to restoreSaveState.
            Parcelable parcelable = savedInstanceState.getParcelable(WIDGETS_TAG);
            mWidgetController.restoreSaveState(parcelable);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Parcelable parcelable = mWidgetController.saveAllState();
        // A null state writes no entry, so a later restore reads null for this key.
        if (null != parcelable) {
            outState.putParcelable(WIDGETS_TAG, parcelable);
        }
    }

    @Override
    public void onStart() {
        mWidgetController.detach();
        super.onStart();
    }

    @Nullable
    public WidgetManager getWidgetManager() {
        return mWidgetController.getWidgetManager();
    }

    public class HostCallback extends WidgetHostCallback<SupportWidgetActivity> {
        public HostCallback() {
            super(SupportWidgetActivity.this);
        }

        @Override
        public <V extends View> V onFindViewById(int id) {
            return SupportWidgetActivity.this.findViewById(id);
        }
    }

}
