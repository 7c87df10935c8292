/*
 * Full-screen dialog that hosts a mini app text input bar and answers one React Native promise
 * with the text the user enters. A caller builds it with create(text, hint), attaches a promise
 * with setPromise, then calls showSafely. onCreateView gets the input bar from the input bar
 * service and wires its callbacks. Resuming starts editing after a short delay. Pausing, a
 * configuration change, losing focus, a tap on the root view or pressing send all stop editing and
 * dismiss the dialog. The promise is resolved with the entered text, or rejected when showing
 * fails or the dialog closes first, and is cleared after each answer so it is settled at most
 * once.
 */
package com.dallevex.kiwi.hyext.impl.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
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

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.kiwi.inputbar.api.IInputBarComponent;
import com.dallevex.live.rn.ui.inputbar.IMiniAppInputBar;
import com.facebook.react.bridge.Promise;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;

import app.core.CouponDismissEvent;
import app.core.ServiceCenter2;

/**
 * Mini APP版本的输入弹幕界面
 *
 */
public class MiniAppInputBarDialog extends BaseDialogFragment {

    public static final String TAG = "MiniAppInputBarDialog";

    /**
     * Prefix combined with the showing activity's simple class name to form the fragment tag, so
     * each activity class gets its own tag.
     */
    public static final String FRAGMENT_TAG = "MiniAppInputBarDialog:";

    public static final String KEY_ARGS_TEXT = "MiniAppInputBarDialog_args_text";

    public static final String KEY_ARGS_HINT = "MiniAppInputBarDialog_args_hint";

    /**
     * Pending promise; set to null right after it is resolved or rejected, so later paths skip it.
     */
    public Promise mPromise = null;

    /**
     * Stays null until onCreateView runs, and showEditor and hideEditor do nothing while it is
     * null.
     */
    public IMiniAppInputBar mInputBar = null;

    /**
     * Text and hint go into the fragment arguments, where showEditor reads them on each resume.
     */
    public static MiniAppInputBarDialog create(String text, String hint) {
        MiniAppInputBarDialog dialog = new MiniAppInputBarDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ARGS_TEXT, text);
        bundle.putString(KEY_ARGS_HINT, hint);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void showSafely(@NonNull FragmentActivity activity) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        FragmentManager fm = activity.getSupportFragmentManager();
        if (null == fm) {
            return;
        }

        // For an activity class named LiveActivity the tag becomes
        // "MiniAppInputBarDialog:LiveActivity".
        String tag = FRAGMENT_TAG + activity.getClass().getSimpleName();
        Fragment current = fm.findFragmentByTag(tag);
        // A second show for the same activity class while one is already added is logged and
        // ignored.
        if (current != null && current.isAdded()) {
            HyExtLogger.debug(TAG, "try to show when already added");
            return;
        }
        try {
            // show can throw after state is saved; the exception is printed, the dialog is not
            // shown and the promise is rejected.
            super.show(fm, tag);
        } catch (Exception e) {
            e.printStackTrace();
            if (mPromise != null) {
                mPromise.reject(TAG, e);
                mPromise = null;
            }
        }
    }

    public void setPromise(Promise promise) {
        mPromise = promise;
    }

    @UiThread
    private void showEditor() {
        if (mInputBar == null) {
            return;
        }
        String hint = null;
        String text = null;
        final Bundle bundle = getArguments();
        if (bundle != null) {
            text = bundle.getString(KEY_ARGS_TEXT);
            hint = bundle.getString(KEY_ARGS_HINT);
        }
        // Either value may be null when the arguments lack it.
        mInputBar.setTextAndHint(text, hint);

        // Editing starts 200 ms later on the main thread, after a CouponDismissEvent(true) is
        // posted; the runnable uses mInputBar as it is when it runs.
        BaseApp.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                ArkUtils.send(new CouponDismissEvent(true));
                mInputBar.requestEdit(true);
            }
        }, 200);
    }

    @UiThread
    private void hideEditor() {
        if (mInputBar == null) {
            return;
        }

        // Posts CouponDismissEvent(false), ends editing, then dismisses with state loss allowed so
        // this can run from onPause after state is saved.
        ArkUtils.send(new CouponDismissEvent(false));
        mInputBar.requestEdit(false);
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, 2131887214);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Places the dialog window at the bottom, centred horizontally.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        }

        // The returned object is used both as IMiniAppInputBar and, by the cast below, as the
        // dialog's root View.
        IMiniAppInputBar inputBar = ServiceCenter2.getService(IInputBarComponent.class)
                .getUI()
                .createMiniAppInputBar(getActivity());

        View rootView = ((View) inputBar);
        // Any click that reaches the root view closes the editor and the dialog.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideEditor();
            }
        });

        inputBar.setOnInputStateCallback(new IMiniAppInputBar.OnInputStateCallback() {
            @Override
            public boolean onKeyBackClicked() {
                // Returning false leaves the back key to default handling.
                return false;
            }

            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                // Losing window focus closes the dialog; gaining it does nothing.
                if (!hasFocus) {
                    hideEditor();
                }
            }

            @Override
            public void onSendTextClicked() {
                hideEditor();
            }

            @Override
            public void onTextInputComplete(String text) {
                // Only the first completed input resolves the promise; later ones find it null.
                if (mPromise != null) {
                    mPromise.resolve(text);
                    mPromise = null;
                }
            }
        });

        mInputBar = inputBar;
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Size and soft input mode are set again on every start.
        checkDialogSize();
    }

    /**
     * 设置Dialog尺寸满屏
     */
    private void checkDialogSize() {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // The keyboard starts hidden and the window pans instead of resizing, while the layout
        // fills the whole screen.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including after onHiddenChanged, refills text and hint and starts editing
        // again.
        showEditor();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing dismisses the dialog, so leaving the screen ends input and onDismiss rejects a
        // still-pending promise.
        hideEditor();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change closes the dialog instead of keeping it across the change.
        hideEditor();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A promise still pending on dismiss is logged and rejected, so the caller always gets
        // an answer.
        super.onDismiss(dialog);

        // Sent on every dismiss, even when hideEditor already posted the same event.
        ArkUtils.send(new CouponDismissEvent(false));
        if (mPromise != null) {
            HyExtLogger.error(TAG, "onDismiss but promise not called");
            mPromise.reject(TAG, "dialog dismissed without input");
            mPromise = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding closes the dialog through hideEditor; showing restarts editing.
        if (hidden) {
            hideEditor();
        } else {
            showEditor();
        }
    }
}
