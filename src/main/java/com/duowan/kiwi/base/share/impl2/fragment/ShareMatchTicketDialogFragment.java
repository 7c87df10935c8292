/*
 * Shows a match-ticket image above a share board in a dialog fragment. When the user taps a
 * platform, it first makes sure storage write permission is held, then puts the ticket view's
 * cached bitmap and QR link into share params. It then either saves the bitmap as a PNG or passes
 * the params to the listener, and dismisses the dialog. The ticket map and share config may arrive
 * before the view exists: the map waits in a field until initView applies it, and the config is
 * applied in initView or posted to the main thread later. Orientation read in onCreate fixes the
 * theme and window animation, so any configuration change dismisses the dialog.
 */
package com.duowan.kiwi.base.share.impl2.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.kiwi.base.share.api2.listener.OnShareBoardListener2;
import com.duowan.kiwi.base.share.api2.listener.SharePictureListener;
import com.duowan.kiwi.base.share.impl2.view.KiwiShareView;
import com.duowan.kiwi.base.share.impl2.view.MatchTicketView;
import com.duowan.kiwi.springboard.api.EventToHide;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.mtp.utils.FP;
import com.brisaria.social.share.ShareParams;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.PermissionRequestHelper;
import app.core.PermissionRequestHelper2;
import app.core.MediaImageUtils;
import app.core.DensityUtil2;
import app.core.ArrayUtils2;
import app.core.KiwiShareParams;
import app.core.ShareConfig2;
import app.core.ScreenUtil3;

public class ShareMatchTicketDialogFragment extends BaseDialogFragment {

    /**
     * Used both as the log tag and as the fragment tag passed to show(fm, TAG).
     */
    public static final String TAG = "SharePictureDialogFragment";

    /**
     * Request code sent with the storage request and matched again in onRequestPermissionsResult.
     */
    public static final int RC_REQUIRED_PERMISSIONS = 110;

    /**
     * Gathers permission results across callbacks; onRequestPermissionsResult waits until
     * isAllSettled before reading its merged arrays.
     */
    public final PermissionRequestHelper mPermissionRequestHelper = new PermissionRequestHelper2(this, null);
    public SharePictureListener mShareListener;
    public KiwiShareView mKiwiShareView;
    public ShareConfig2 mShareConfig2;
    public boolean mIsLandscape;
    public MatchTicketView mMatchTicketView;
    /**
     * Held only until initView hands it to the ticket view, then cleared, so a view created again
     * later gets no map.
     */
    public ReadableMap mMatchTicketInfoMap;

    private void initView() {
        View closeView = findViewById(R.id.close_view);
        closeView.setOnClickListener(v -> dismissShareDialog());

        mMatchTicketView = (MatchTicketView) findViewById(R.id.layout_match_ticket_view);
        if (mMatchTicketInfoMap != null) {
            mMatchTicketView.setMatchTicketInfoMap(mMatchTicketInfoMap);
            mMatchTicketInfoMap = null;
        }
        mKiwiShareView = (KiwiShareView) findViewById(R.id.share_layout);
        mKiwiShareView.setOnShareBoardListener(new OnShareBoardListener2() {
            @Override
            public void onPlatformSelected(KiwiShareType type) {
                KLog.info(TAG, "onClick, type=%s", type);
                // When permission is missing, a request has just been started and this tap is
                // dropped; nothing replays the share after a grant, so the user must tap again.
                if (!requestPermission()) {
                    KLog.info(TAG, "shareView, requestPermission false !!!");
                    return;
                }
                // May be null; only the save branch checks it, and the platform branch passes
                // whatever it gets to the listener.
                Bitmap cacheBitmap = mMatchTicketView.getCacheBitmap();
                KiwiShareParams params = new KiwiShareParams(type);
                params.contentType = ShareParams.ContentType.PIC;
                params.image = cacheBitmap;
                params.url = mMatchTicketView.getQrCodeLink();

                if (type == KiwiShareType.SaveToLocal) {
                    boolean saveSuccess = false;
                    if (cacheBitmap != null && getActivity() != null) {
                        // The name gets the current millisecond time appended, e.g. 123456 gives
                        // "MatchTicket123456", so repeated saves get different names.
                        String path = "MatchTicket" + System.currentTimeMillis();
                        saveSuccess = MediaImageUtils.savePng(getActivity(), cacheBitmap, path);
                    }
                    // Picks one of two string resources, depending on whether the PNG write
                    // succeeded.
                    ToastUtil.showToastRes(saveSuccess ? 2131824456 : 2131824455);
                    if (null != mShareListener) {
                        // Saving reports through onContentClick instead of onPlatformSelected, so
                        // the listener can tell a local save from a platform share.
                        mShareListener.onContentClick(params);
                    }
                } else {
                    if (null != mShareListener) {
                        mShareListener.onPlatformSelected(type, params);
                    }
                }
                // Reached in both branches but not on the permission early return, so the dialog
                // stays open for a retry.
                dismissShareDialog();
            }

            @Override
            public void onDismiss() {
                if (null != mShareListener) {
                    mShareListener.onDismiss();
                }
            }

        });
        // Config set before the view existed is applied here; a later setShareConfig call applies
        // it directly.
        if (mShareConfig2 != null) {
            mKiwiShareView.setShareConfig(mShareConfig2, mIsLandscape);
        }
    }

    /**
     * In portrait the dialog window is pinned to the bottom centre; in landscape it keeps the
     * gravity from its theme.
     */
    private void setWindowGravity() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (!ScreenUtil3.isLandscape(getActivity())) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            }
        }
    }

    @Override
    public boolean useContextSystemVisibility() {
        return true;
    }

    /**
     * Shows the dialog only if it is not already added, and logs any exception from the
     * transaction instead of throwing.
     */
    public void show(FragmentManager fm) {
        try {
            if (!isAdded()) {
                show(fm, TAG);
            } else {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "show failed, cause: isAdded() || mShown");
                }
            }
        } catch (Exception e) {
            KLog.warn(TAG, "show failed", e);
        }
    }

    /**
     * Also sets FLAG_FULLSCREEN on the window; it is called from onShow once the dialog is
     * visible.
     */
    public static void fullScreen(Window window) {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // hide the status and navigation bars in immersive mode
        int flag = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.getDecorView().setSystemUiVisibility(flag);
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // On API levels above 16, a destroyed manager makes this call do nothing.
        if (Build.VERSION.SDK_INT > 16) {
            if (manager.isDestroyed()) {
                return;
            }
        }
        // Exceptions are printed and swallowed, so a failed show leaves no dialog and gives no
        // error to the caller.
        try {
            // remove this fragment first, then show it
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Read once; it drives the theme here, the share board layout and the window animation,
        // and onConfigurationChanged dismisses the dialog so the value never goes stale.
        mIsLandscape = !DensityUtil2.isPortrait();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "SharePictureDialogFragment isLandscape:" + mIsLandscape);
        }
        if (!mIsLandscape) {
            setStyle(STYLE_NORMAL, R.style.dialog_style_theme_layer4_0);
        } else {
            setStyle(STYLE_NORMAL, R.style.kiwi_sys_dialog);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.kiwi_activity_match_ticket_share_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setWindowGravity();

        // The window starts not focusable and is made focusable only in onShow, where the
        // immersive flags are applied at the same time.
        if (getDialog() != null && getDialog().getWindow() != null) {
            final Window window = getDialog().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            getDialog().setOnShowListener(
                    new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            // clear FLAG_NOT_FOCUSABLE
                            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                            // set system bar to fullscreen
                            fullScreen(window);
                        }

                    }
            );
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Picks the slide animation that matches the orientation captured in onCreate.
        getDialog().getWindow().getAttributes().windowAnimations = mIsLandscape ? R.style.slide_right_in_out : R.style.slide_bottom_in_bottom_out;
    }

    @Override
    public void dismiss() {
        // allow dismissing after onSaveInstanceState
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the dialog instead of laying it out again, because its theme and animation were
        // chosen for the old orientation.
        dismissShareDialog();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        KLog.info(TAG, "onDismiss");
        if (null != mShareListener) {
            mShareListener.onDismiss();
        }
    }

    public void dismissShareDialog() {
        // Skipped when the fragment is detached or hidden, so a second call or a call before show
        // does nothing.
        if (isAdded() && !isHidden()) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Only hosts of type KiwiBaseActivity get a full-size window with no dim behind it; other
        // hosts keep the theme's size and dim.
        if (getActivity() instanceof KiwiBaseActivity) {
            Dialog dialog = getDialog();
            if (null == dialog) {
                return;
            }
            Window window = dialog.getWindow();
            if (null == window) {
                return;
            }
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.dimAmount = 0.0f;
            window.setAttributes(windowParams);
        }
        // Runs on every onStart, so a fragment that is restarted reports onShow again.
        if (mShareListener != null && getDialog() != null && getView() != null) {
            mShareListener.onShow(getDialog(), getView());
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventToHide(EventToHide hide) {
        // Events whose target is not 9 are ignored.
        if (hide.getTarget() != 9) {
            return;
        }
        dismissShareDialog();
    }

    /**
     * Returns true at once when the permission is already granted; otherwise it starts the request
     * and returns false.
     */
    public boolean requestPermission() {
        if (PermissionChecker.checkSelfPermission(BaseApp.gContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            mPermissionRequestHelper.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, RC_REQUIRED_PERMISSIONS);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case RC_REQUIRED_PERMISSIONS:
                // Empty arrays, such as from a cancelled request, end the handling with no toast.
                if (FP.empty(permissions) || FP.empty(grantResults)) {
                    return;
                }
                mPermissionRequestHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
                // Partial results are held by the helper until every requested permission has an
                // answer.
                if (!mPermissionRequestHelper.isAllSettled()) {
                    return;
                }
                permissions = mPermissionRequestHelper.getPermissions();
                grantResults = mPermissionRequestHelper.getGrantResults();
                // The defaults "" and -1 make an empty merged result fail the check below, so the
                // toast is shown.
                String firstPerm = ArrayUtils2.getString(permissions, 0, "");
                int firstRet = ArrayUtils2.getInt(grantResults, 0, -1);
                // A grant returns quietly; the share is not resumed and waits for the next tap.
                if (firstPerm.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) && firstRet == PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // Shown for a denial, asking the user to turn on external storage permission.
                ToastUtil.showToast("请打开外部存储权限");
                break;
            default:
                break;
        }
    }

    /**
     * Only takes effect if set before the view is created, because initView is the only reader.
     */
    public void setMatchTicketInfoMap(ReadableMap matchTicketInfoMap) {
        mMatchTicketInfoMap = matchTicketInfoMap;
    }

    public void setShareBoardListener(SharePictureListener listener) {
        mShareListener = listener;
    }

    /**
     * Stored for a later initView; if the share view already exists, it is applied on the main
     * thread using the current mIsLandscape.
     */
    public void setShareConfig(@NonNull ShareConfig2 config) {
        mShareConfig2 = config;
        if (mKiwiShareView != null) {
            BaseApp.runOnMainThread(() -> mKiwiShareView.setShareConfig(config, mIsLandscape));
        }
    }

}
