/*
 * Shows a dialog with a CircleProgressBar, a message and a single button, and can be found by its
 * tag and updated while a task runs. getInstance returns the fragment already registered under
 * TAG, or builds a new one with the texts in its arguments; onViewCreated reads those arguments
 * and binds the views. updateProgress may be called before the views exist, in which case the
 * values wait in fields until the view is created. setFailed swaps the bar for a message, the
 * button dismisses the dialog and then calls its callback, and cancelling notifies the state
 * listener.
 */
package com.duowan.live.common.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.dallevex.live.ui.BaseSupportDialogFragment;
import com.duowan.ark.util.thread.ThreadUtils;

public class CircleProgressDialogFragment extends BaseSupportDialogFragment {

    public static final String TAG = "CircleProgressDialogFragment";

    public CircleProgressBar mCircleProgressBar;
    public TextView mContent;
    public TextView mButton;

    public static final String KEY_CONTENT_TEXT = "content_text";
    public static final String KEY_BUTTON_TEXT = "button_text";
    public static final String KEY_IS_CANCELED = "is_canceled";

    public ButtonClickCallback mButtonClickCallback = null;
    public OnDialogStateListener mOnDialogStateListener = null;

    public int mInitProgress = 0;
    public int mInitMaxProgress = 100;

    public static CircleProgressDialogFragment getInstance(FragmentManager fragmentManager, String tipMsg, String buttonText, boolean isCanceled) {
        // A fragment already registered under TAG is returned unchanged, so the texts and cancel
        // flag passed in are used only when a new one is created.
        CircleProgressDialogFragment fragment = (CircleProgressDialogFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new CircleProgressDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString(KEY_CONTENT_TEXT, tipMsg);
            bundle.putString(KEY_BUTTON_TEXT, buttonText);
            bundle.putBoolean(KEY_IS_CANCELED, isCanceled);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    public void dismissSafely() {
        try {
            // Allowing state loss lets this run after the host has saved its state; any throwable
            // is logged and not rethrown.
            dismissAllowingStateLoss();
        } catch (Throwable throwable) {
            L.warn(TAG, throwable.toString());
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Notified only on a cancel, such as a back press or an allowed outside touch, not when
        // the button dismisses the dialog.
        super.onCancel(dialog);
        if (mOnDialogStateListener != null) {
            mOnDialogStateListener.onCancel();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131494069, container, false);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Gives the window a fixed size from dimension resources each time the dialog starts.
        if (getDialog().getWindow() != null) {
            int width = ArkValue.gContext.getResources().getDimensionPixelOffset(2131166724);
            int height = ArkValue.gContext.getResources().getDimensionPixelOffset(2131166636);
            getDialog().getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, 2131886631);

        Bundle bundle = getArguments();
        String contentText = "";
        String buttonText = "";
        // Default used when no arguments are present, in which case an outside touch cannot cancel
        // the dialog.
        boolean isCanceled = false;
        if (bundle != null) {
            contentText = bundle.getString(KEY_CONTENT_TEXT);
            buttonText = bundle.getString(KEY_BUTTON_TEXT);
            isCanceled = bundle.getBoolean(KEY_IS_CANCELED, false);
        }

        if(getDialog() != null)
            getDialog().setCanceledOnTouchOutside(isCanceled);

        mCircleProgressBar = (CircleProgressBar) findViewById(2131297292);
        // Applies the values parked by updateProgress before the view existed, or the defaults of
        // 0 out of 100.
        mCircleProgressBar.setProgress(mInitProgress);
        mCircleProgressBar.setMaxProgress(mInitMaxProgress);

        mContent = (TextView) findViewById(R.id.content);
        mContent.setText(contentText);

        mButton = (TextView) findViewById(2131297177);
        mButton.setText(buttonText);
        // Dismisses before running the callback, so the callback runs while the dialog is already
        // closing.
        mButton.setOnClickListener(v -> {
            dismissSafely();
            if (mButtonClickCallback != null) {
                mButtonClickCallback.onClick();
            }
        });

    }

    public void setButtonClickCallback(ButtonClickCallback buttonClickCallback) {
        this.mButtonClickCallback = buttonClickCallback;
    }

    public void setFailed(String msg) {
        // Does nothing while the fragment is not visible, so a failure reported before showing or
        // after dismissal is dropped.
        if (!isVisible()) {
            return;
        }
        // The view change is handed to ThreadUtils.runOnMainThread, so this method can be called
        // from a worker thread.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                mCircleProgressBar.setVisibility(View.INVISIBLE);
                mContent.setText(msg);

            }
        });

    }

    public interface ButtonClickCallback {
        void onClick();
    }

    public void setStateListener(OnDialogStateListener onDialogStateListener) {
        mOnDialogStateListener = onDialogStateListener;
    }

    public interface OnDialogStateListener {
        void onCancel();
    }

    public void show(FragmentManager fragmentManager) {
        // Registers under TAG, the same tag getInstance looks up, so a dialog already shown is
        // found and reused.
        super.show(fragmentManager, TAG);
    }

    public void updateProgress(int progress, int maxProgress) {
        // The bar is null until onViewCreated, so the values are stored for later; once the bar
        // exists they are applied and redrawn at once, because the bar's setters don't invalidate.
        if (mCircleProgressBar == null) {
            mInitProgress = progress;
            mInitMaxProgress = maxProgress;
        } else {
            mCircleProgressBar.setProgress(progress);
            mCircleProgressBar.setMaxProgress(maxProgress);
            mCircleProgressBar.invalidate();
        }
    }

}
