/*
 * Shows a full-screen fragment dialog asking the user to enable the floating-window permission. It
 * loads a cover image from the "floating_permission_cover_url" argument and passes taps on its
 * open and ignore buttons to listeners set by the caller, reporting each tap. newInstance() caches
 * one dialog in a static field. The static mShown flag blocks a second show() until dismiss() or a
 * failed commit clears it. Subclasses change only the layout and the fallback cover drawable.
 */
package com.duowan.kiwi.floats.permission.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.floatingvideocoreimpl.R;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.dallevex.mtp.utils.FP;

import java.lang.ref.WeakReference;

import app.core.ServiceCenter2;

public class FloatingPermissionDialog extends BaseDialogFragment {
    public static final String TAG = "FloatingPermissionDialo";
    public static final String COVER_URL = "floating_permission_cover_url";
    public View.OnClickListener mConfirmClickListener;
    public View.OnClickListener mIgnoreClickListener;
    public static FloatingPermissionDialog sDialog;
    /**
     * Static, so it is one flag shared by this class and every subclass instance, not one per
     * dialog.
     */
    public static boolean mShown;
    /**
     * Built once in the static initializer below and shared by every cover load.
     */
    public static final IImageLoaderStrategy.ImageDisplayConfig OPTIONS_PERMISSION_DIALOG_COVER;

    private void initBackKeyListener() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Back is consumed and routed through this class's dismiss() so that the cached
            // instance and the listeners are cleared too.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    public static FloatingPermissionDialog newInstance() {
        if (null == sDialog) {
            sDialog = new FloatingPermissionDialog();
        }
        return sDialog;
    }

    /**
     * The cache and the listeners are cleared first, even when the fragment is not added or its
     * activity is finishing. Only the transaction and the mShown reset depend on that check. The
     * state-loss variant avoids an exception when the activity has already saved its state.
     */
    public void dismiss() {
        sDialog = null;
        mIgnoreClickListener = null;
        mConfirmClickListener = null;
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing() && isAdded() && mShown) {
            dismissAllowingStateLoss();
            mShown = false;
        }
    }

    public boolean isShowing() {
        return mShown;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners do not survive a state restore, so the dialog is closed right away
        if (savedInstanceState != null && (mConfirmClickListener == null || mIgnoreClickListener == null)) {
            dismiss();
        }
    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(this.getLayoutResId(), container, false);
        ImageView ignoreLiveRemind = rootView.findViewById(R.id.iv_ignore_live_remind);
        ImageView goAndOpen = rootView.findViewById(R.id.iv_go_open);
        ignoreLiveRemind.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Taps do nothing, and send no report, when no listener has been set.
                if (mIgnoreClickListener != null) {
                    mIgnoreClickListener.onClick(v);
                    ServiceCenter2.getService(IReportModule.class)
                            .event("Click/WindowSwitchPopup/Cancel");
                }
            }
        });

        goAndOpen.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onClick(v);
                    ServiceCenter2.getService(IReportModule.class)
                            .event("Click/WindowSwitchPopup/Open");
                }
            }
        });

        rootView.findViewById(R.id.iv_live_message_cover);
        ServiceCenter2.getService(IReportModule.class).event("PageView/WindowSwitchPopup");
        return rootView;
    }

    /**
     * A blank or missing URL shows the default drawable at once. Otherwise the loader fills the
     * view later through ImageLoadListener, which falls back to the same default on failure.
     */
    public void onImageUrlChanged() {
        View rootView = this.getView();
        if (rootView != null) {
            ImageView coverImg = rootView.findViewById(R.id.iv_live_message_cover);
            if (coverImg != null) {
                String imageUrl = this.getArguments().getString("floating_permission_cover_url");
                if (FP.empty(imageUrl)) {
                    coverImg.setImageResource(getDefaultImgResId());
                } else {
                    ImageLoader.getInstance().loaderImage(coverImg, imageUrl, OPTIONS_PERMISSION_DIALOG_COVER, new ImageLoadListener(this, coverImg));
                }
            }
        }
    }

    public int getLayoutResId() {
        return 2131493511;
    }

    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT for both width and height, so the dialog window fills the
                // screen.
                window.setLayout(-1, -1);
            }
        }
    }

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initBackKeyListener();
        // Runs after the view exists, because onImageUrlChanged finds the cover through getView().
        this.onImageUrlChanged();
    }

    public void setOnConfirmListener(View.OnClickListener onConfirmlistener) {
        this.mConfirmClickListener = onConfirmlistener;
    }

    public void setOnIgnoreListener(View.OnClickListener onIgnorelistener) {
        this.mIgnoreClickListener = onIgnorelistener;
    }

    public void show(FragmentActivity activity) {
        // mShown is set before the commit so that a second call arriving before the fragment is
        // added is refused.
        if (!this.isAdded() && !mShown && BaseDialogFragment.shouldExecuteFragmentActions(activity)) {
            mShown = true;
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // Any fragment already holding TAG is removed in the same transaction, so at most one
            // copy stays attached.
            Fragment prev = fm.findFragmentByTag(TAG);
            if (prev != null) {
                ft.remove(prev);
            }

            try {
                super.show(ft, TAG);
            } catch (Exception e) {
                // A failed commit clears mShown so a later show() is not refused.
                mShown = false;
                ArkUtils.crashIfDebug(TAG, e);
            }

            // This event is sent whenever the guard passed, even if the commit above threw.
            ServiceCenter2.getService(IReportModule.class)
                    .event("Click/Shangjing/Mic/Seat/Information");
        }
    }

    public int getDefaultImgResId() {
        return R.drawable.bg_jp_floating_permission_cover;
    }

    static {
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        // ARGB_4444 stores 2 bytes per pixel instead of 4 for ARGB_8888, which halves the bitmap
        // memory for a 1000x500 cover from about 2 MB to about 1 MB. The fade lasts 300 ms.
        builder.setDecodeOptions(new ImageDecodeOptions(
                (new ImageDecodeOptionsBuilder()).setBitmapConfig(Bitmap.Config.ARGB_4444)));
        builder.setFadeDuration(300);
        OPTIONS_PERMISSION_DIALOG_COVER = builder.build();
    }

    /**
     * Holds the dialog and the view weakly, so a slow load does not keep a closed dialog alive.
     * Each callback checks for null before using either one.
     */
    public static class ImageLoadListener implements IImageLoaderStrategy.BitmapLoadListener {
        public WeakReference<FloatingPermissionDialog> dialogRef;
        public WeakReference<ImageView> viewRef;

        public ImageLoadListener(FloatingPermissionDialog dialog, ImageView imageView) {
            this.dialogRef = new WeakReference(dialog);
            this.viewRef = new WeakReference(imageView);
        }

        public void onLoadingComplete(Bitmap bitmap) {
            ImageView imgView = this.viewRef.get();
            if (imgView != null) {
                imgView.setImageBitmap(bitmap);
            }

        }

        public void onLoadingFail(String reason) {
            KLog.info(TAG, "failed reason: " + reason);
            // The base drawable is used when the dialog has already been collected, so a
            // subclass's own default applies only while that dialog is still reachable.
            int defaultImgResId = R.drawable.bg_jp_floating_permission_cover;
            FloatingPermissionDialog dialog = this.dialogRef.get();
            if (dialog != null) {
                defaultImgResId = dialog.getDefaultImgResId();
            }

            ImageView imgView = this.viewRef.get();
            if (imgView != null) {
                imgView.setImageResource(defaultImgResId);
            }

        }
    }
}
