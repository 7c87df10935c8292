/*
 * Shows a short-lived, toast-like dialog with a tip text and an optional confirm button, and
 * closes it by itself after a delay. newInstance packs the tip, the button text and the width into
 * the arguments. onCreate reads them back, and onCreateView and onResume build and size the view
 * from them. show dismisses and removes any fragment already registered under TAG, commits this
 * one, sets the process-wide mShown flag and posts dismissRunnable on the main looper. dismiss,
 * onCancel and that runnable each cancel the pending post and clear the flag.
 */
package com.duowan.biz.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.ark.ArkValue;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;

public class ToastStyleDialogFragment extends BaseDialogFragment {
    public static final String TAG = "ToastStyleDialogFragment";
    public static final String KEY_TIP_CONTENT = "key_tip_content";
    public static final String KEY_CLICK_CONTENT = "key_click_content";
    public static final String KEY_WIDTH = "key_width";
    public static final String KEY_DURATION = "key_duration";

    /**
     * Static, so every instance in the process shares it: show adds nothing while it is true, and
     * each dismiss path resets it. It is volatile so a read on any thread sees the latest write.
     */
    public static volatile boolean mShown = false;

    public String mTipContent = "";
    public String mClickContent = "";
    /**
     * Passed to Window.setLayout, which takes pixels; 0 or below means wrap content.
     */
    public int mWidth;
    /**
     * Created by show on the main looper and null before that, which is why dismiss and onCancel
     * check it.
     */
    public Handler mMainHandler = null;
    public View.OnClickListener onClickListener = null;


    /**
     * The shorter overloads fill in an empty button text and width 0, so the button is hidden and
     * the window wraps its content.
     */
    public static ToastStyleDialogFragment newInstance(@NonNull String tipContent) {
        return newInstance(tipContent, "");
    }

    public static ToastStyleDialogFragment newInstance(@NonNull String tipContent, String clickContent) {
        return newInstance(tipContent, clickContent, 0);
    }

    public static ToastStyleDialogFragment newInstance(@NonNull String tipContent, String clickContent,
                                                       int width) {
        Bundle args = new Bundle();
        args.putString(KEY_TIP_CONTENT, tipContent);
        args.putString(KEY_CLICK_CONTENT, clickContent);
        args.putInt(KEY_WIDTH, width);

        ToastStyleDialogFragment fragment = new ToastStyleDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }


    /**
     * Posted by show with the requested delay. It goes through the overridden dismiss, so an
     * automatic close cleans up the flag and the post the same way a manual one does.
     */
    public Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            ToastStyleDialogFragment.this.dismiss();
        }
    };

    @Override
    public void dismiss() {
        // Removes a still-pending auto-dismiss so it cannot fire after a manual or button dismiss.
        if (mMainHandler != null) {
            mMainHandler.removeCallbacks(dismissRunnable);
        }

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "dismiss");
        }
        Activity activity = getActivity();
        // Skips dismissing when the activity is gone or finishing, or the fragment is not added,
        // and then only clears mShown.
        if (null == activity || activity.isFinishing()) {
            mShown = false;
            return;
        }
        if (!isAdded()) {
            mShown = false;
            return;
        }
        // dismissAllowingStateLoss lets this run even after the activity has saved its state,
        // without the fragment manager throwing. When mShown is already false, nothing is
        // dismissed.
        if (mShown) {
            dismissAllowingStateLoss();
            mShown = false;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // With no dialog, turning showsDialog off makes the base class treat this as an ordinary
        // fragment instead of placing its view in a dialog.
        if (getDialog() == null) {
            KLog.error(TAG, "onActivityCreated getDialog() == null！！！");
            setShowsDialog(false);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mMainHandler != null) {
            mMainHandler.removeCallbacks(dismissRunnable);
        }
        mShown = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the fields keep their defaults: empty texts and width 0.
        if (getArguments() == null) {
            return;
        }

        // A missing key yields a null string; the TextUtils.isEmpty checks in onCreateView treat
        // null the same as empty.
        mTipContent = getArguments().getString(KEY_TIP_CONTENT);
        mClickContent = getArguments().getString(KEY_CLICK_CONTENT);
        mWidth = getArguments().getInt(KEY_WIDTH);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.dialog_toast_tip, container, false);

        TextView tvTip = mainView.findViewById(R.id.toast_tip_text);
        if (TextUtils.isEmpty(mTipContent)) {
            tvTip.setVisibility(View.GONE);
        } else {
            tvTip.setText(mTipContent);
        }

        TextView tvConfirm = mainView.findViewById(R.id.toast_tip_confirm);
        if (TextUtils.isEmpty(mClickContent)) {
            tvConfirm.setVisibility(View.GONE);
        } else {
            tvConfirm.setText(mClickContent);
            tvConfirm.setVisibility(View.VISIBLE);
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KLog.info(TAG, "tipConfirm click");
                    // With no listener set, a tap does nothing, not even dismiss. With one set,
                    // the dialog is dismissed before the listener runs.
                    if (ToastStyleDialogFragment.this.onClickListener != null) {
                        dismiss();
                        ToastStyleDialogFragment.this.onClickListener.onClick(v);
                    }
                }
            });
        }

        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // Example: newInstance(tip) stores width 0, which gives WRAP_CONTENT in both
                // directions; a width of 600 fixes the width at 600 px and still wraps the height.
                window.setLayout(mWidth <= 0 ? WindowManager.LayoutParams.WRAP_CONTENT : mWidth, WindowManager.LayoutParams.WRAP_CONTENT);
                // 去除dimAmount，不能直接修改mWindow.dimAmount，需要使用mWindow.setAttributes，
                WindowManager.LayoutParams windowParams = window.getAttributes();
                // 设置背景逗暗为0.0f
                windowParams.dimAmount = 0.0f;
                window.setAttributes(windowParams);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void setClickListener(View.OnClickListener l) {
        this.onClickListener = l;
    }

    /**
     * duration is the auto-dismiss delay in milliseconds, as Handler.postDelayed expects. The
     * result is the shared mShown flag after the attempt, not a record of this call alone.
     */
    public boolean show(FragmentActivity activity, long duration) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "show activity:%s, mShown:%s", activity, mShown);
        }
        if (activity == null || activity.isFinishing()) {
            return false;
        }

        ToastStyleDialogFragment fragment = (ToastStyleDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG);
        // An earlier toast under TAG is dismissed first, which also clears mShown so this one can
        // pass the check below.
        if (fragment != null && shouldExecuteFragmentActions(activity)) {
            fragment.dismiss();
        }

        // A new handler is made on every call, and the auto-dismiss post goes through it.
        mMainHandler = new Handler(Looper.getMainLooper());

        if (!mShown && !isAdded() && shouldExecuteFragmentActions(activity)) {
            try {
                FragmentManager fm = activity.getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();

                // Removing any fragment still under TAG in the same transaction leaves the new one
                // as the only fragment with that tag once it is committed.
                Fragment f = fm.findFragmentByTag(TAG);
                if (f != null) {
                    transaction.remove(f);
                }

                if (!shouldExecuteFragmentActions(activity)) {
                    return false;
                }

                super.show(transaction, TAG);
                KLog.info(TAG, "real show!! duration:%s", duration);
                // This is reached only if show did not throw; an exception leaves mShown unchanged
                // and posts no timer.
                mShown = true;
                if (mMainHandler != null) {
                    mMainHandler.postDelayed(dismissRunnable, duration);
                }
            } catch (Exception e) {
                KLog.error(TAG, e);
            }
        }

        return mShown;
    }
}
