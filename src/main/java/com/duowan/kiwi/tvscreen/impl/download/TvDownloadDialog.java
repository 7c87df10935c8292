/*
 * Shows a full-screen confirm/cancel dialog from dialog_tv_download and passes the user's choice
 * to an ITvDownloadListener set by the caller. The constructor binds the views first and attaches
 * the listeners second, and touches outside do not cancel the dialog. Confirm leaves the dialog
 * open for the listener to handle, while cancel closes it before notifying.
 */
package com.duowan.kiwi.tvscreen.impl.download;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.kiwi.tvscreen.impl.R;

/**
 * 投屏弹框UI定义
 */
public class TvDownloadDialog extends Dialog {

    public Activity mActivity;
    public TextView mConfirmText;
    public TextView mCancelText;
    public static final String TAG = TvDownloadDialog.class.getSimpleName();
    public ITvDownloadListener mTvDownloadListener;

    public TvDownloadDialog(@NonNull Context context) {
        this(context, R.style.FullScreenDialogThemeNoTitle);
    }

    public TvDownloadDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        setContentView(R.layout.dialog_tv_download);
        initViews(context);
        initListeners();
        setCanceledOnTouchOutside(false);
    }

    /**
     * Requires initViews to have run first; otherwise mConfirmText and mCancelText are still null
     * here.
     */
    public final void initListeners(){
        mConfirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a confirm click does nothing, while a cancel click still
                // dismisses the dialog.
                if (mTvDownloadListener != null) {
                    mTvDownloadListener.onConfirm();
                }
            }
        });

        mCancelText.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mTvDownloadListener != null) {
                    mTvDownloadListener.onCancel();
                }
            }
        });
    }

    public final void initViews(Context context){
        // The cast throws ClassCastException unless the dialog was created with an Activity
        // context.
        mActivity = (Activity)context;

        mConfirmText = (TextView)findViewById(R.id.dialog_text_confirm);
        mCancelText = (TextView)findViewById(R.id.dialog_text_cancel);
    }

    public void setTvDownloadListener(ITvDownloadListener listener) {
        mTvDownloadListener = listener;
    }

    public interface ITvDownloadListener {

        void onConfirm();

        void onCancel();
    }
}
