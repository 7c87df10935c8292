/*
 * A full-screen transparent dialog fragment that hosts a MiniAppInputBar at the bottom and hands
 * the typed text to a React Native Promise. Callers build it with create(text, hint), attach the
 * promise with setPromise, then call showSafely. Resuming and unhiding call showEditor, which
 * fills text and hint and then focuses the bar after a delay. Pause, hiding, configuration
 * changes, send, a click on the bar itself and window focus loss call hideEditor, which drops
 * focus and then dismisses after a delay. Dropping focus resolves the promise with the text, and a
 * dismissal with the promise still pending rejects it.
 */
package com.dallevex.live.rn.ui.inputbar;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.facebook.react.bridge.Promise;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.live.rn.R;
import com.dallevex.live.ui.BaseSupportDialogFragment;
import com.duowan.ark.util.thread.ThreadUtils;

public class MiniAppInputBarDialog extends BaseSupportDialogFragment {
    public static final String TAG = "MiniAppInputBarDialog";

    /**
     * showSafely appends the activity's simple class name, so while one such dialog is added,
     * another showSafely on that activity does nothing.
     */
    public static final String FRAGMENT_TAG     = "MiniAppInputBarDialog:";
    public static final String KEY_ARGS_TEXT    = "MiniAppInputBarDialog_args_text";
    public static final String KEY_ARGS_HINT    = "MiniAppInputBarDialog_args_hint";

    public IMiniAppInputBar    mInputBar   = null;
    /**
     * Settled at most once, because each path that resolves or rejects it then sets it to null.
     */
    public Promise             mPromise    = null;

    public static MiniAppInputBarDialog create(String text, String hint) {
        MiniAppInputBarDialog dialog = new MiniAppInputBarDialog();
        Bundle arguments = new Bundle();
        arguments.putString(KEY_ARGS_TEXT, text);
        arguments.putString(KEY_ARGS_HINT, hint);
        dialog.setArguments(arguments);
        return dialog;
    }

    private void checkDialogSize() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Called from onStart, once the dialog window exists. The window fills the screen
                // with a transparent background, and the soft input starts hidden and pans the
                // window instead of resizing it.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    private int getContextRect(FragmentActivity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    @UiThread
    private void hideEditor() {
        // Does nothing, including no dismiss, before onCreateView has set mInputBar.
        if (null == mInputBar) return;
        // Focus is dropped first, which resolves the promise through onTextInputComplete before
        // the delayed dismiss runs, so onDismiss then finds no pending promise.
        mInputBar.requestEdit(false);
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                dismissAllowingStateLoss();
            }
        }, 200);
    }

    @UiThread
    private void showEditor() {
        if (null == mInputBar) return;
        String text = null, hint = null;

        Bundle bundle = getArguments();
        if (bundle != null) {
            text = bundle.getString(KEY_ARGS_TEXT);
            hint = bundle.getString(KEY_ARGS_HINT);
        }
        // Runs on every showEditor, so each resume resets the box to the creation text, unless
        // that text is null or empty.
        mInputBar.setTextAndHint(text, hint);
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Focus and keyboard are requested after a delay, not in the same pass as setting
                // the text.
                mInputBar.requestEdit(true);
            }
        }, 200);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change closes the dialog the same way a send does.
        hideEditor();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.hyrn_MiniAppTransparentDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, Bundle savedInstanceState) {
        Window win = getDialog().getWindow();
        if (win != null) {
            win.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }

        MiniAppInputBar inputBar = new MiniAppInputBar(getActivity());
        inputBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideEditor();
            }
        });
        inputBar.setOnInputStateCallback(new IMiniAppInputBar.OnInputStateCallback() {
            @Override
            public void onWindowFocusChanged(boolean isFocused) {
                // Only losing window focus closes the dialog; regaining it does nothing.
                if (!isFocused) {
                    hideEditor();
                }
            }

            @Override
            public void onSendTextClicked() {
                hideEditor();
            }

            @Override
            public void onTextInputComplete(String text) {
                // The first completion wins: later ones find the promise null and do nothing.
                if (null != mPromise) {
                    mPromise.resolve(text);
                    mPromise = null;
                }
            }

            @Override
            public boolean onKeyBackClicked() {
                // Returning false lets the back key go on to normal handling.
                return false;
            }
        });
        mInputBar = inputBar;
        return inputBar;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // If the dialog closes without a result, the promise is rejected, so the caller always
        // gets an answer.
        if (null != mPromise) {
            ReactLog.error(TAG, "onDismiss but promise not called");
            mPromise.reject(TAG, "dialog dismissed without input");
            mPromise = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding closes the editor and dismisses; showing again refills and refocuses it.
        if (hidden) {
            hideEditor();
        } else {
            showEditor();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        hideEditor();
    }

    @Override
    public void onResume() {
        super.onResume();
        showEditor();
    }

    @Override
    public void onStart() {
        super.onStart();
        checkDialogSize();
    }

    public void setPromise(Promise promise) {
        mPromise = promise;
    }

    public void showSafely(@NonNull Activity activity) {
        // Returns without showing when the activity is finishing or destroyed, or is not a
        // FragmentActivity.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        if (!(activity instanceof FragmentActivity)) {
            return;
        }

        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        if (null == manager) {
            return;
        }

        String wholeTag = FRAGMENT_TAG + activity.getClass().getSimpleName();
        Fragment dialog = manager.findFragmentByTag(wholeTag);
        // An already added dialog with the same tag blocks this one, so this instance is not
        // shown.
        if (dialog != null && dialog.isAdded()) {
            ReactLog.debug(TAG, "try to show when already added");
            return;
        }

        try {
            // show can throw, for example once the activity state has been saved; the exception is
            // printed and the dialog stays unshown.
            super.show(manager, wholeTag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
