package com.dallevex.permissions.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.dallevex.permissions.R;

/**
 * Title-less dialog that shows a fixed camera-permission layout and closes on a touch outside it;
 * it defines no buttons or callbacks of its own.
 */
public class CameraPermissionDialog extends Dialog {

    public static final String TAG = "CameraPermissionDialog";

    public Context mContext;

    public CameraPermissionDialog(Context context) {
        super(context);
        mContext = context;
        setCanceledOnTouchOutside(true);
        // Window features must be requested before content is added, which is why this runs here,
        // ahead of setContentView in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_camera_permission_alert);
    }
}
