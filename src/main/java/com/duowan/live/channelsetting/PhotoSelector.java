/*
 * Bottom-sheet dialog that lets the user pick a photo from the camera or the gallery, then hands
 * off to ImagePickerActivity with crop settings and a request code. getInstance stores the output
 * size, request code and crop flag as arguments, and onCreate reads them back into fields. The
 * gallery path first asks for storage permission. show guards against showing twice, and dismiss
 * clears that guard.
 */
package com.duowan.live.channelsetting;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.live.common.ImagePickerActivity;
import com.dallevex.live.ui.BaseSupportDialogFragment;
import com.dallevex.permissions.Action;

import app.core.PermissionFacade;
import app.core.ToastUtil3;

public class PhotoSelector extends BaseSupportDialogFragment implements View.OnClickListener {
    public static final String KEY_OUTPUT_X = "key_output_x";
    public static final String KEY_OUTPUT_Y = "key_output_y";
    public static final String KEY_REQUEST_CODE = "key_request_code";
    public static final String KEY_NEED_CROP = "key_need_crop";

    public static String TAG = PhotoSelector.class.getSimpleName();
    public TextView mTvCamera;
    public TextView mTvGalaxy;
    public RelativeLayout mRlPhotoSelector;

    /**
     * Set by show before the fragment transaction takes effect and cleared by dismiss, covering
     * the gap in which isAdded is still false.
     */
    public boolean mShown = false;

    public int mOutputX;
    public int mOutputY;
    public int mRequestCode;
    /**
     * Matches the argument default, so cropping stays on when no arguments were given.
     */
    public boolean mNeedCrop = true;

    public static PhotoSelector getInstance(int outputX, int outputY, int requestCode) {
        return getInstance(outputX, outputY, requestCode, true);
    }

    /**
     * Values go through the arguments Bundle rather than fields, so the fragment framework keeps
     * them when it recreates the fragment.
     */
    public static PhotoSelector getInstance(int outputX, int outputY, int requestCode, boolean needCrop) {
        PhotoSelector photoSelector = new PhotoSelector();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_OUTPUT_X, outputX);
        bundle.putInt(KEY_OUTPUT_Y, outputY);
        bundle.putBoolean(KEY_NEED_CROP, needCrop);
        bundle.putInt(KEY_REQUEST_CODE, requestCode);
        photoSelector.setArguments(bundle);
        return photoSelector;
    }

    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_camera) {
            // The camera path starts the picker directly, with no permission request made here.
            imagePicker(getActivity(), mRequestCode, ImagePickerActivity.PICTYPE_CAMERA, mNeedCrop, mOutputX, mOutputY);
        } else if (id == R.id.tv_galaxy) {
            final Activity activity = getActivity();
            // Captures the activity before dismiss, since getActivity on a removed fragment can be
            // null when the callback runs. The request is strict only below Android R, and a
            // denial only shows a toast.
            PermissionFacade.get().runtime().request(Manifest.permission.READ_EXTERNAL_STORAGE).onGranted(new Action<Void>() {
                @Override
                public void onAction(@Nullable Void data) {
                    imagePicker(activity, mRequestCode, ImagePickerActivity.PICTYPE_ALBUM, mNeedCrop, mOutputX, mOutputY);
                }
            }).onDenied(new Action<Void>() {
                @Override
                public void onAction(@Nullable Void data) {
                    ToastUtil3.show(R.string.yr_photos_channelsetting_storage_permissions);
                }
            }).strict(Build.VERSION.SDK_INT < Build.VERSION_CODES.R).start();
        }
        // Every click closes the sheet, including the background layout and the camera option; the
        // gallery pick itself happens later in the permission callback, which uses the activity
        // captured before the request.
        dismiss();
    }

    /**
     * Forwards all picking, cropping and result delivery to ImagePickerActivity under the given
     * request code.
     */
    public static void imagePicker(Activity activity, int requestCode, int pickType, boolean needCrop, int outputX, int outputY) {
        ImagePickerActivity.start(activity, requestCode, pickType, needCrop, outputX, outputY);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragment_StatusBar);
        setCancelable(true);
        // Missing keys fall back to 0 for size and request code and true for cropping.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mOutputX = bundle.getInt(KEY_OUTPUT_X, 0);
            mOutputY = bundle.getInt(KEY_OUTPUT_Y, 0);
            mRequestCode = bundle.getInt(KEY_REQUEST_CODE, 0);
            mNeedCrop = bundle.getBoolean(KEY_NEED_CROP, true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window tweaks are applied before the content view is inflated: slide animation, no
        // title, transparent background.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.Animation_DownDown;
        // Touches outside the window do not cancel it; the full-screen background layout's own
        // click dismisses instead.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View rootView = inflater.inflate(R.layout.yr_photos_channelsetting_photo_selector, container);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvCamera = (TextView) view.findViewById(R.id.tv_camera);
        mTvGalaxy = (TextView) view.findViewById(R.id.tv_galaxy);
        mRlPhotoSelector = (RelativeLayout) view.findViewById(R.id.rl_photo_selector);
        mTvCamera.setOnClickListener(this);
        mTvGalaxy.setOnClickListener(this);
        // The background layout shares this listener, so tapping outside the two options runs only
        // the dismiss in onClick.
        mRlPhotoSelector.setOnClickListener(this);
    }

    /**
     * A second call while the dialog is pending or showing does nothing, so a double tap cannot
     * add the fragment twice.
     */
    public void show(FragmentManager manager) {
        if (isAdded() || mShown) {
            return;
        }
        mShown = true;
        super.show(manager, TAG);
    }
}
