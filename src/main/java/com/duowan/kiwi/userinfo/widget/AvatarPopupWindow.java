/*
 * Full-screen popup that lets the user take a photo with the camera or pick one from the gallery,
 * with its own show and dismiss animations. The constructor inflates the layout and wires the two
 * action buttons and a cancel button. Each action button first closes the popup, then offers the
 * click to an optional ChoosePopupWindowBtnCallback (index 0 for camera, 1 for gallery); a true
 * return stops all further handling. When not intercepted, the camera path checks the CAMERA
 * permission on Android M and above before launching, the gallery path launches directly, and both
 * report a click event. The static accessors let the anonymous listeners reach the instance's
 * state.
 */
package com.duowan.kiwi.userinfo.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.R;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;
import app.core.PermissionRequestHelper;
import app.core.ServiceCenter2;
import app.core.SystemActivityLauncher;

/**
 * Avatar choose popup window
 */
public class AvatarPopupWindow extends PopupWindow {

    public static final String TAG = "AvatarPopupWindow";

    /**
     * Built once at class load from the external storage root plus a fixed file name.
     */
    public static final String CHOOSE_IMAGE_FILE_PATH = Environment
            .getExternalStorageDirectory()
            + "/"
            + "choose_image.jpg";
    public Context mContext;
    /**
     * Set only when the constructor's context is an Activity; otherwise it stays null and the
     * camera and gallery launches receive null.
     */
    public Activity mActivity;
    /**
     * Destination handed to the camera launcher for the captured photo.
     */
    public Uri mCameraOutputUri;
    /**
     * Anchor view used by showFromBottom.
     */
    public View mParent;

    public View contentView;

    public LinearLayout mAnimationView;

    public Animation pushOutAnimation;
    public Animation pushInAnimation;
    public Animation alphaOutAnimation;

    public Uri chooseUri = null;
    public ChoosePopupWindowBtnCallback mClickCallback = null;
    public PermissionRequestHelper mPermissionRequestHelper;

    /**
     * initContentView must run before setContentView, because it is what creates contentView.
     */
    public AvatarPopupWindow(Context context, Uri output, View parent) {
        super(context);
        mContext = context;
        mCameraOutputUri = output;
        mParent = parent;
        if (mContext instanceof Activity) {
            mActivity = (Activity) mContext;
        }

        initContentView();
        setContentView(contentView);
    }

    /**
     * The callback is stored after the listeners are wired; this works because listeners read it
     * through getClickCallback at click time, not at construction.
     */
    public AvatarPopupWindow(Context context, Uri output, View parent, ChoosePopupWindowBtnCallback clickCallback) {
        this(context, output, parent);
        mClickCallback = clickCallback;
    }


    public final void initContentView() {
        LayoutInflater layoutInflater = (LayoutInflater) mContext
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        // Without an inflater contentView stays null; dismissIfShowing checks for that, and
        // showFromBottom's try block catches the failure from the null animation view.
        if (layoutInflater == null) {
            return;
        }

        contentView = layoutInflater.inflate(2131495057, null);

        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setAnimationStyle(2131886098);
        // ARGB colour with alpha 0x05 out of 0xFF, so the backdrop is almost fully transparent
        // black.
        setBackgroundDrawable(new ColorDrawable(0x05000000));

        // A touch on the content view that no child consumes reaches this listener and closes the
        // popup; returning false leaves the event unconsumed.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closeWindow(AvatarPopupWindow.this);
                return false;
            }
        });

        mAnimationView = (LinearLayout) contentView
                .findViewById(R.id.ll_animation_view);

        // One map is shared by both buttons; each click overwrites the same "key" entry before
        // reporting.
        final Map<String, String> params = new HashMap<>();

        TextView takePicture = (TextView) contentView.findViewById(R.id.btn_take_photo);
        TextView albumPicture = (TextView) contentView.findViewById(R.id.btn_pick_photo);

        takePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeWindow(AvatarPopupWindow.this);
                // The popup is already closing before the callback is asked, so an intercepting
                // callback cannot keep it open.
                if (getClickCallback(AvatarPopupWindow.this) != null && getClickCallback(AvatarPopupWindow.this).interceptClick(0)) {
                    return;
                }

                //不是依赖外部存储的权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Without the permission, the camera is not opened here; the request is sent
                    // with code 659, and opening the camera afterwards is left to whoever handles
                    // that permission result.
                    if (PermissionChecker.checkSelfPermission(getActivity(AvatarPopupWindow.this), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // A helper set through setPermissionRequestHelper takes precedence over
                        // requesting directly on the Activity.
                        if (mPermissionRequestHelper != null) {
                            mPermissionRequestHelper.requestPermissions(new String[]{Manifest.permission.CAMERA},
                                    659);
                        } else {
                            ActivityCompat.requestPermissions(getActivity(AvatarPopupWindow.this), new String[]{Manifest.permission.CAMERA}, 659);
                        }
                    } else {
                        SystemActivityLauncher.openCamera(getActivity(AvatarPopupWindow.this), getCameraOutputUri(AvatarPopupWindow.this));
                    }
                } else {
                    // Below Android M the permission is granted at install time, so the camera
                    // opens without a runtime check.
                    SystemActivityLauncher.openCamera(getActivity(AvatarPopupWindow.this), getCameraOutputUri(AvatarPopupWindow.this));
                }

                // Reported whether the camera opened or a permission request was sent instead, but
                // not when the callback intercepted the click.
                MapUtils.put(params, "key", "拍照");
                ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/uploadmode/dataeditingpage", params);
            }
        });

        albumPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeWindow(AvatarPopupWindow.this);
                if (getClickCallback(AvatarPopupWindow.this) != null && getClickCallback(AvatarPopupWindow.this).interceptClick(1)) {
                    return;
                }

                SystemActivityLauncher.openGallery(getActivity(AvatarPopupWindow.this));

                MapUtils.put(params, "key", "从相册中选");
                ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/uploadmode/dataeditingpage", params);
            }
        });

        // Cancel dismisses only, with no callback and no report.
        contentView.findViewById(R.id.popup_menu_cancel).setOnClickListener(v -> dismissIfShowing());

        pushInAnimation = AnimationUtils.loadAnimation(mContext,
                2130772139);
        pushOutAnimation = AnimationUtils.loadAnimation(mContext,
                2130772140);

        alphaOutAnimation = AnimationUtils.loadAnimation(mContext,
                2130771983);
        // When the fade-out ends, dismiss() is called again from here.
        alphaOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public static Activity getActivity(AvatarPopupWindow avatarPopupWindow) {
        return avatarPopupWindow.mActivity;
    }

    public static void closeWindow(AvatarPopupWindow avatarPopupWindow) {
        avatarPopupWindow.dismissIfShowing();
    }

    public static Uri getCameraOutputUri(AvatarPopupWindow avatarPopupWindow) {
        return avatarPopupWindow.mCameraOutputUri;
    }

    public static ChoosePopupWindowBtnCallback getClickCallback(AvatarPopupWindow avatarPopupWindow) {
        return avatarPopupWindow.mClickCallback;
    }

    /**
     * Starts the slide-out on the inner layout and the fade-out on the whole content, then
     * dismisses at once without waiting for them.
     */
    public void dismissView() {
        mAnimationView.startAnimation(pushOutAnimation);
        contentView.startAnimation(alphaOutAnimation);
        dismiss();
    }

    /**
     * Guards against a missing content view and against dismissing a popup that is not showing.
     */
    public final void dismissIfShowing() {
        if (null != contentView && isShowing()) {
            dismissView();
        }
    }

    public void setPermissionRequestHelper(PermissionRequestHelper permissionRequestHelper) {
        mPermissionRequestHelper = permissionRequestHelper;
    }

    /**
     * The slide-in starts before the popup is shown at the bottom of the parent; any exception
     * from showing is logged rather than thrown.
     */
    public void showFromBottom() {
        try {
            mAnimationView.startAnimation(pushInAnimation);
            showAtLocation(mParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            update();
        } catch (Exception e) {
            KLog.error(TAG, e);
        }

    }
}
