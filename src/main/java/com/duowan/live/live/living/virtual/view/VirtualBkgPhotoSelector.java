/*
 * Presents a dialog for choosing a picture from the album. The factory stores the request code in
 * the fragment arguments, and onCreate copies it into the inherited mRequestCode. View setup hides
 * the camera button and the anti-addiction view, then registers every remaining control with
 * onClick. onClick launches the album picker only for the gallery button and dismisses the dialog
 * on every click.
 */
package com.duowan.live.live.living.virtual.view;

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

public class VirtualBkgPhotoSelector extends PhotoSelector {

    public static String TAG = VirtualBkgPhotoSelector.class.getSimpleName();

    public Button mBtnCamera;
    public Button mBtnGalaxy;
    public Button mBtnCancel;
    public RelativeLayout mRlPhotoSelector;

    /**
     * The request code travels through the fragment arguments under "key_request_code", so it is
     * still available when the fragment is re-created; onCreate reads it back.
     */
    public static VirtualBkgPhotoSelector getInstance(int requestCode) {
        VirtualBkgPhotoSelector instance = new VirtualBkgPhotoSelector();
        Bundle bundle = new Bundle();
        bundle.putInt("key_request_code", requestCode);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onClick(View v) {
        // Only the gallery button starts an action; cancel and the root layout fall through to the
        // dismissal below.
        switch (v.getId()) {
            case R.id.btn_galaxy:
                // Opens the picker in album mode, tagged with the request code taken from the
                // arguments in onCreate.
                PhotoSelector.imagePicker(getActivity(),mRequestCode, ImagePickerActivity.PICTYPE_ALBUM,false,0,0);
                break;
        }
        // Runs for every click, including the gallery one, so the dialog always closes; the
        // state-loss variant does not throw if the host state has already been saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CommonDialogTheme);
        setCancelable(true);

        Bundle bundle = getArguments();
        // When there are no arguments, mRequestCode keeps its inherited value; when the key is
        // absent it becomes 0.
        if (bundle != null) {
            mRequestCode = bundle.getInt("key_request_code", 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The window is styled before the layout is returned: bottom-dialog animation, no cancel
        // on outside touch (the back key still cancels because of setCancelable(true)), no title,
        // and a transparent background.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.ChannelSettingBottomDialog;
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.dlg_photoselector, container);
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        mBtnCamera = (Button) rootView.findViewById(R.id.btn_camera);
        mBtnGalaxy = (Button) rootView.findViewById(R.id.btn_galaxy);
        mBtnCancel = (Button) rootView.findViewById(R.id.btn_cancel);
        mRlPhotoSelector = (RelativeLayout) rootView.findViewById(R.id.root_photoselector);

        mBtnCamera.setOnClickListener(this);
        mBtnGalaxy.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        // The root layout shares the same handler, so tapping it dismisses the dialog.
        mRlPhotoSelector.setOnClickListener(this);

        // Hiding the camera button leaves only the album and cancel choices.
        mBtnCamera.setVisibility(View.GONE);
        rootView.findViewById(R.id.antiAddiction).setVisibility(View.GONE);

    }
}
