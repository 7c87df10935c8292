/*
 * Shows a full-screen dialog that back presses and outside touches do not close, built from an
 * AlertNetworkView and a close button. Each setter keeps its value in a field and also pushes it
 * to the view once that view has been looked up; initViews, called from the constructor, looks the
 * views up and applies any stored listener or tip text. show and dismiss wrap the Dialog calls and
 * log exceptions instead of throwing them, and dismiss skips the call while the owning activity is
 * finishing.
 */
package com.duowan.kiwi.ui.fagment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.duowan.ark.ui.BaseActivity;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.R;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.ui.widget.AlertNetworkView;

import app.core.ServiceCenter2;
import app.core.DialogSystemUiHelper;

public class AlertNetworkDialog extends Dialog {

    public static final String TAG = "AlertNetworkDialogFragment";

    public AlertNetworkView mAlertNetworkView;
    public AlertNetworkView.OnClickAlertNetworkListener mListener;
    public View mCloseView;
    public View.OnClickListener mCloseViewListener;
    public int freeVisible = View.GONE;
    public int mAlertStrId = 0;

    public AlertNetworkDialog(@NonNull Context context) {
        super(context, R.style.AlertNetworkDialog);
        setContentView(R.layout.dialog_alert_network);
        // Must follow setContentView, because initViews finds its views in that layout.
        initViews();

    }

    public final void initViews() {
        mAlertNetworkView = (AlertNetworkView) findViewById(R.id.alert_network);
        if(mListener != null) mAlertNetworkView.setOnClickAlertNetworkListener(mListener);
        if(mAlertStrId != 0) mAlertNetworkView.setTipText(mAlertStrId);
        // Free-view visibility here comes from the free-flow module's SIM-card switch.
        mAlertNetworkView.setFreeViewVisible(ServiceCenter2.getService(IFreeFlowModule.class).isFreeSimCardSwitchOn() ? View.VISIBLE : View.GONE);
        mCloseView = findViewById(R.id.btn_close);
        if(mCloseViewListener != null) mCloseView.setOnClickListener(mCloseViewListener);
    }

    @Override
    public void dismiss() {
        // Runs before the finishing check, so the callback is cleared even when the dismiss itself
        // is skipped.
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).clearOnDestroyCallback();
        }
        if (getContext() instanceof Activity) {
            if (((Activity) getContext()).isFinishing()) {
                KLog.error(TAG, getContext() + " is finishing, can't dismiss");
                return;
            }
        }

        try {
            super.dismiss();
        } catch (Exception e) {
            KLog.error(TAG, "exception when dismiss: %s", e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both are set here so that back presses and outside touches leave the dialog open.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getWindow() != null) {
            // Set in onStart, once the window is available, so the dialog fills the screen in both
            // directions.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public void setAlertStr(int strId) {
        // Kept in the field so initViews can apply it; when the view is already bound, the text is
        // updated right away.
        mAlertStrId = strId;
        if (mAlertNetworkView != null) {
            mAlertNetworkView.setTipText(strId);
        }
    }

    public void setCloseViewListener(View.OnClickListener listener) {
        mCloseViewListener = listener;
        if (mCloseView != null) {
            mCloseView.setOnClickListener(listener);
        }
    }

    public void setFreeVisible(int visible) {
        freeVisible = visible;
        if (mAlertNetworkView != null) {
            mAlertNetworkView.setFreeViewVisible(visible);
        }
    }

    public void setOnClickAlertNetworkListener(AlertNetworkView.OnClickAlertNetworkListener listener) {
        mListener = listener;
        if (mAlertNetworkView != null) {
            mAlertNetworkView.setOnClickAlertNetworkListener(listener);
        }
    }

    @Override
    public void show() {
        // Applied before super.show attaches the dialog window to the screen.
        DialogSystemUiHelper.applySystemVisibility(this, getContext());
        try {
            super.show();
        }catch (Exception e){
            KLog.error(TAG, "show dialog error, msg = %s", e.getMessage());
        }

    }
}
