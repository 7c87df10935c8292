/*
 * Shows a progress dialog with a circular bar, a percentage label, a message and an optional
 * button, registered under FRAGMENT_TAG plus a caller tag. Callers get the fragment back from show
 * or showForceNew and then drive it. updateProgress sets the percentage and buffers it until the
 * views exist, setFailed swaps the bar for a message, and dismissSafely closes the dialog. Text,
 * button label and the touch-outside flag travel in the arguments and are applied in
 * onViewCreated. The cancelable flag, button callback and state listener are plain fields set
 * after construction. Pressing the button reports the current percentage as an event, dismisses
 * the dialog, then runs the callback.
 */
package com.duowan.kiwi.ui.fagment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.dallevex.huyaui.widget.HuyaCircleProgressBar;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;
import app.core.ServiceCenter2;

public class WaterWaveCycleProgressDialogFragment extends BaseDialogFragment {
    public static final String TAG = "CircleProgressDialogFragment";
    /**
     * Prefix for fragment-manager tags; TAG is only the log tag, so the two differ by the trailing
     * colon.
     */
    public static final String FRAGMENT_TAG = "CircleProgressDialogFragment:";

    public static final String KEY_CONTENT_TEXT = "content_text";
    public static final String KEY_BUTTON_TEXT = "button_text";
    public static final String KEY_IS_CANCELED = "is_canceled";

    /**
     * Last percentage actually drawn, and the value the button click reports. It stays 0 until the
     * views exist and updateProgress runs.
     */
    public int mCurrentProgress;

    public HuyaCircleProgressBar mCircleProgressBar;

    public TextView mProgressText;
    public TextView mContent;

    public TextView mButton;

    public ButtonClickCallback mButtonClickCallback = null;

    public OnDialogStateListener mOnDialogStateListener = null;

    /**
     * Holds a percentage given to updateProgress before the views are created; onViewCreated
     * applies it.
     */
    public int mInitProgress = 0;

    /**
     * This flag is not kept in the arguments, so only an instance built by show or showForceNew
     * carries the caller's value. An instance the framework creates on restore gets false, which
     * makes the dialog non-cancelable.
     */
    public boolean mCancelable = false;

    /**
     * Set only by dismissSafely. A dismissal by back key, by touch outside or by dismiss() leaves
     * it false.
     */
    public boolean mIsDismissed = false;

    public interface ButtonClickCallback {
        void onClick();
    }

    public interface OnDialogStateListener {
        void onCancel();

        void onDismiss();
    }

    public static WaterWaveCycleProgressDialogFragment show(String tag, FragmentActivity activity, final String content, final String buttonText, final boolean isCanceled) {
        // cancelable defaults to false here, so this overload gives a dialog that ignores the back
        // key.
        return show(tag, activity, content, buttonText, isCanceled, false);
    }

    public static WaterWaveCycleProgressDialogFragment show(String tag, FragmentActivity activity, final String content, final String buttonText, final boolean isCanceled, final boolean cancelable) {
        tag = FRAGMENT_TAG + tag;

        // An existing fragment under the tag is reused as it is. The new content, button text and
        // flags are ignored, and the fragment is dismissed, then shown again.
        WaterWaveCycleProgressDialogFragment fragment = (WaterWaveCycleProgressDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = new WaterWaveCycleProgressDialogFragment();
            fragment.mCancelable = cancelable;
            Bundle bundle = new Bundle();
            bundle.putString(KEY_CONTENT_TEXT, content);
            bundle.putString(KEY_BUTTON_TEXT, buttonText);
            bundle.putBoolean(KEY_IS_CANCELED, isCanceled);
            fragment.setArguments(bundle);
        } else if (shouldExecuteFragmentActions(activity)) {
            fragment.dismiss();
        }
        // Showing also needs a live fragment manager and a non-finishing activity. The fragment is
        // returned even when it is not shown; its updateProgress calls then only buffer into
        // mInitProgress.
        if (shouldExecuteFragmentActions(activity) && !activity.getSupportFragmentManager().isDestroyed() && !activity.isFinishing()) {
            fragment.show(activity.getSupportFragmentManager(), tag);
        }
        return fragment;
    }

    public static WaterWaveCycleProgressDialogFragment showForceNew(String tag, FragmentActivity activity, final String content, final String buttonText, final boolean isCanceled, final boolean cancelable) {
        tag = FRAGMENT_TAG + tag;

        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        WaterWaveCycleProgressDialogFragment fragment = (WaterWaveCycleProgressDialogFragment) fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            // The old instance is removed while allowing state loss and is never reused, so the
            // new arguments always take effect. The removal is queued ahead of the show
            // transaction below.
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }

        fragment = new WaterWaveCycleProgressDialogFragment();
        fragment.mCancelable = cancelable;
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CONTENT_TEXT, content);
        bundle.putString(KEY_BUTTON_TEXT, buttonText);
        bundle.putBoolean(KEY_IS_CANCELED, isCanceled);
        fragment.setArguments(bundle);

        // Unlike show, this path checks no activity state. Any exception from show, such as one
        // thrown after state is saved, is logged, and the unshown fragment is still returned.
        try {
            fragment.show(fragmentManager, tag);
        } catch (Throwable e) {
            KLog.warn(TAG, "show err!", e);
        }
        return fragment;
    }

    public void dismissSafely() {
        try {
            // The flag is set before dismissing, so isDismissed reports true even if
            // dismissAllowingStateLoss throws.
            mIsDismissed = true;
            dismissAllowingStateLoss();
        } catch (Throwable e) {
            KLog.warn(TAG, e);
        }
    }

    public boolean isDismissed() {
        return mIsDismissed;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here, before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, 2131887379);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131493809, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These defaults apply only when there are no arguments. With arguments, a missing string
        // key yields null: setText shows it as empty, and TextUtils.isEmpty treats it as empty,
        // which hides the button.
        String content = "";
        String buttonText = "";
        boolean isCanceled = false;
        Bundle bundle = getArguments();
        if (bundle != null) {
            content = bundle.getString(KEY_CONTENT_TEXT);
            buttonText = bundle.getString(KEY_BUTTON_TEXT);
            isCanceled = bundle.getBoolean(KEY_IS_CANCELED, false);
        }

        // Touch-outside cancelling follows the isCanceled argument, which is read separately from
        // mCancelable.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(isCanceled);
        }

        mCircleProgressBar = (HuyaCircleProgressBar) findViewById(2131297292);

        mProgressText = (TextView) findViewById(2131303705);

        // Applies any progress buffered before the views existed. Both progress views must be
        // found first, because updateProgress writes to each of them.
        updateProgress(mInitProgress);

        mContent = (TextView) findViewById(R.id.content);
        mContent.setText(content);

        mButton = (TextView) findViewById(2131297177);
        if (TextUtils.isEmpty(buttonText)) {
            mButton.setVisibility(View.GONE);
        } else {
            mButton.setVisibility(View.VISIBLE);
            mButton.setText(buttonText);
        }

        // The report is built off the main thread and reads mCurrentProgress when the task runs.
        // With "42%" on the label, load_percent is normally "42".
        mButton.setOnClickListener(v -> {
            ThreadUtils.runAsync(() -> {
                Map<String, String> map = new HashMap<>();
                MapUtils.put(map, "load_percent", mCurrentProgress + "");
                MapUtils.put(map, "tool_type", "视频工具");
                ServiceCenter2.getService(INewReportModule.class).eventWithProps("usr/click/common_load_toast", map);
            });
            // Dismissal comes before the callback, so the callback runs with isDismissed already
            // true.
            dismissSafely();
            if (mButtonClickCallback != null) {
                mButtonClickCallback.onClick();
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // mCancelable is read when the dialog is built, so changing the field after the dialog
        // exists does not affect it.
        if (!mCancelable) {
            dialog.setCancelable(false);
            // 拦截所有按键（包括返回键），防止关闭
            dialog.setOnKeyListener((DialogInterface dialog1, int keyCode, KeyEvent event) -> true);
        }

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The window size is set only once both the dialog and its window exist.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }

        // Width comes from a dimension resource in pixels and height wraps the content. Setting
        // this in onStart replaces the default dialog window size.
        int width = BaseApp.gContext.getResources().getDimensionPixelOffset(2131165837);
        getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void updateProgress(int progress) {
        // Before onViewCreated the bar is null, so the value is only stored and mCurrentProgress
        // and the label stay unchanged. For example, updateProgress(30) followed by onViewCreated
        // draws 30 and shows "30%".
        if (this.mCircleProgressBar == null) {
            this.mInitProgress = progress;
            return;
        }
        this.mCircleProgressBar.setProgress(progress);
        this.mCircleProgressBar.invalidate();
        mCurrentProgress = progress;

        // The label shows the raw int with a percent sign and no clamping, so 150 displays as
        // "150%".
        this.mProgressText.setText(progress + "%");
    }

    public void setButtonClickCallback(ButtonClickCallback callback) {
        this.mButtonClickCallback = callback;
    }

    public void setStateListener(OnDialogStateListener listener) {
        this.mOnDialogStateListener = listener;
    }

    public void setFailed(final String message) {
        // The call is ignored unless the fragment is visible when it is made. The view change is
        // posted to the main thread, so callers on other threads can use it.
        if (!isVisible()) {
            return;
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // INVISIBLE keeps the bar's space, so the layout does not shift; the percentage
                // label and button stay as they were.
                mCircleProgressBar.setVisibility(View.INVISIBLE);

                mContent.setText(message);
            }
        });

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancel and dismiss are reported separately. A cancelled dialog also gets dismissed, so
        // the listener can receive both calls.
        if (mOnDialogStateListener != null) {
            mOnDialogStateListener.onCancel();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDialogStateListener != null) {
            mOnDialogStateListener.onDismiss();
        }
    }
}
