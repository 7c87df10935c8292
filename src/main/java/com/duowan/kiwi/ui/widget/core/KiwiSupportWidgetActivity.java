/*
 * Activity base that owns a widget controller and ties it to the activity lifecycle and saved
 * state. The controller is made in an instance initializer, so it exists before any lifecycle
 * call. onCreate attaches it and restores widget state from the bundle before super.onCreate,
 * onSaveInstanceState stores its state under WIDGETS_TAG, and onStart detaches it. Widgets find
 * views through HostCallback, which looks them up in this activity.
 */
package com.duowan.kiwi.ui.widget.core;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;
import com.dallevex.android.support.widget.WidgetHostCallback;

import app.core.WidgetController;
import app.core.WidgetManager;

/**
 * 支持Widget管理
 */
public class KiwiSupportWidgetActivity extends FloatingPermissionActivity {

    public static final String TAG = "KiwiSupportWidgetActivity";

    public static final String WIDGETS_TAG = "android:huya:widgets";

    public WidgetController mWidgetController;

    {
        mWidgetController = WidgetController.createController(new HostCallback());
    }

    @Nullable
    public WidgetManager getWidgetManager() {
        return mWidgetController.getWidgetManager();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        mWidgetController.attach();
        if (null != savedInstanceState) {
            Parcelable parcelable = savedInstanceState.getParcelable(WIDGETS_TAG);
            mWidgetController.restoreSaveState(parcelable);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Parcelable parcelable = mWidgetController.saveAllState();
        // A null state is not written, so a later restore may receive null from getParcelable.
        if (parcelable != null)
            outState.putParcelable(WIDGETS_TAG, parcelable);
    }

    @Override
    public void onStart() {
        try {
            // A failure here is logged and swallowed so that onStart still reaches the superclass.
            mWidgetController.detach();
        } catch (Exception e) {
            KLog.error(TAG, "can not find container view to add");
        }
        super.onStart();
    }

    public class HostCallback extends WidgetHostCallback<KiwiSupportWidgetActivity> {

        public HostCallback() {
            super(KiwiSupportWidgetActivity.this);
        }

        @Override
        public <V extends View> V onFindViewById(int id) {
            return KiwiSupportWidgetActivity.this.findViewById(id);
        }
    }
}
