/*
 * Shows a dialog fragment for choosing a cover photo from the album only. getInstance stores the
 * request code in the arguments, onCreate reads it back into mRequestCode, onCreateView styles the
 * dialog window and inflates the layout, and onViewCreated routes the buttons and the outer layout
 * to one shared onClick. Only the album button starts anything: it asks for storage read
 * permission and opens the picker with the stored request code, while every click closes the
 * dialog.
 */
package com.duowan.live.cover;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.duowan.live.channelsetting.PhotoSelector;
import com.duowan.live.common.ImagePickerActivity;
import com.dallevex.permissions.Action;

import app.core.PermissionFacade;

public class CoverPhotoSelector extends PhotoSelector {

    public static String TAG = CoverPhotoSelector.class.getSimpleName();
    public Button mBtnCamera, mBtnGalaxy, mBtnCancel;
    public RelativeLayout mRlPhotoSelector;

    /**
     * The request code travels in the arguments Bundle rather than a field, so it is still there
     * when the system recreates the fragment.
     */
    public static CoverPhotoSelector getInstance(int requestCode) {
        CoverPhotoSelector photoSelector = new CoverPhotoSelector();
        Bundle bundle = new Bundle();
        bundle.putInt("key_request_code", requestCode);
        photoSelector.setArguments(bundle);
        return photoSelector;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.galaxy) {
            // The activity is captured now because the grant callback can arrive after the
            // dismissal below, when getActivity may return null.
            final Activity activity = getActivity();
            // The request is asynchronous: the picker opens only once permission is granted, and a
            // denial does nothing.
            PermissionFacade.get().runtime().request(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onGranted(new Action<Void>() {
                        @Override
                        public void onAction(@Nullable Void data) {
                            imagePicker(activity, mRequestCode, ImagePickerActivity.PICTYPE_ALBUM, false, 0, 0);
                        }
                    }).onDenied(new Action<Void>() {
                @Override
                public void onAction(@Nullable Void data) {
                }
            }).start();
        }

        // This runs for every click, including cancel and the outer layout, without waiting for
        // the permission result; the state-loss variant still dismisses after the host has saved
        // its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.inputOuterDialogStyle);
        setCancelable(true);

        Bundle args = getArguments();
        if (args != null) {
            // If the key is absent the code becomes 0; with no arguments at all, mRequestCode
            // keeps its inherited value.
            mRequestCode = args.getInt("key_request_code", 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog exists by now, so its window is styled here, before the content view is set.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.line_room_photo_selector_dialog_anim;
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View rootView = inflater.inflate(R.layout.line_room_photo_selector, container);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBtnCamera = (Button) view.findViewById(R.id.camera);
        mBtnGalaxy = (Button) view.findViewById(R.id.galaxy);
        mBtnCancel = (Button) view.findViewById(R.id.cancel);
        mRlPhotoSelector = (RelativeLayout) view.findViewById(R.id.rl_photo_selector);
        mBtnCamera.setOnClickListener(this);
        mBtnGalaxy.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mRlPhotoSelector.setOnClickListener(this);
        // Cover photos can only be picked from the album
        mBtnCamera.setVisibility(View.GONE);
        // The description view belongs to the camera option and is hidden with it.
        view.findViewById(R.id.cover_from_describe).setVisibility(View.GONE);
    }
}
