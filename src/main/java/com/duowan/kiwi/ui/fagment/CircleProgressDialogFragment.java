/*
 * Shows a modal dialog with a circular progress bar, a message and an optional button, registered
 * in the activity's FragmentManager under a prefixed tag. Callers create it through show or
 * showForceNew and then feed progress through updateProgress. updateProgress caches values until
 * the views exist and applies them directly afterwards, while setFailed swaps the bar for an error
 * message. The Bundle arguments carry the texts and the touch-outside setting, whereas the
 * mCancelable field, set before showing, decides whether the back key and other keys can close the
 * dialog.
 */
package com.duowan.kiwi.ui.fagment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.ui.widget.CircleProgressBar;

public class CircleProgressDialogFragment extends BaseDialogFragment {

    public static final String TAG = "CircleProgressDialogFragment";

    /**
     * The caller's tag is appended to this prefix, so each caller's dialog gets its own
     * FragmentManager tag.
     */
    public static final String FRAGMENT_TAG = "CircleProgressDialogFragment:";

    public static final String KEY_CONTENT_TEXT = "content_text";
    public static final String KEY_BUTTON_TEXT = "button_text";
    public static final String KEY_IS_CANCELED = "is_canceled";


    public CircleProgressBar mCircleProgressBar;
    public TextView mContent;
    public View mLine;
    public TextView mButton;
    /**
     * The three listeners are held only in fields and not in the arguments, so a recreated
     * fragment starts without them.
     */
    public ButtonClickCallback mButtonClickCallback = null;
    public OnDialogStateListener mOnDialogStateListener = null;
    public OnDialogLifeCycleListener mOnDialogLifeCycleListener = null;

    /**
     * Pending values used when onViewCreated builds the bar; updateProgress writes here while
     * mCircleProgressBar is still null.
     */
    public int mInitProgress = 0;
    public int mInitMaxProgress = 100;

    /**
     * Lives only on this instance, not in the arguments. When false, onCreateDialog disables
     * cancelling and consumes every key event.
     */
    public boolean mCancelable = false;

    /**
     * Passes false for forceCancelable, so dialogs shown this way cannot be closed with the back
     * key.
     */
    public static CircleProgressDialogFragment show(String tag, FragmentActivity activity, String content, String button_text, boolean cancelAble) {
        return show(tag, activity, content, button_text, cancelAble, false);
    }

    /**
     * 强制重新创建
     */
    public static CircleProgressDialogFragment showForceNew(String tag, FragmentActivity activity, String content, String button_text, boolean cancelAble, boolean force) {
        // Unlike show, an existing fragment under the tag is removed rather than reused, and the
        // activity state is not checked. A failing show is only logged, and the new instance is
        // returned either way.
        CircleProgressDialogFragment dialog;

        String showTag = FRAGMENT_TAG + tag;
        FragmentManager fm = activity.getSupportFragmentManager();
        dialog = (CircleProgressDialogFragment) fm.findFragmentByTag(showTag);
        if (dialog != null) {
            // The old fragment is removed before the new one is shown under the same tag.
            fm.beginTransaction().remove(dialog).commitAllowingStateLoss();
        }

        dialog = new CircleProgressDialogFragment();
        // The force argument sets mCancelable. cancelAble only controls touch-outside closing,
        // through the arguments.
        dialog.mCancelable = force;

        Bundle bundle = new Bundle();
        bundle.putString(KEY_CONTENT_TEXT, content);
        bundle.putString(KEY_BUTTON_TEXT, button_text);
        bundle.putBoolean(KEY_IS_CANCELED, cancelAble);
        dialog.setArguments(bundle);
        try {
            dialog.show(fm, showTag);
        } catch (Throwable e) {
            KLog.warn(TAG, "show err!", e);
        }
        return dialog;

    }

    /**
     * Returns null when the activity is finishing or destroyed. A fragment found under the tag is
     * dismissed and shown again with its old arguments and mCancelable, so the content, button
     * text and flags passed now are ignored in that case.
     */
    public static CircleProgressDialogFragment show(String tag, FragmentActivity activity, String content, String button_text, boolean cancelAble, boolean forceCancelable) {
        CircleProgressDialogFragment dialog = null;

        if (!activity.isFinishing() && !activity.isDestroyed()) {

            String showTag = FRAGMENT_TAG + tag;
            FragmentManager fm = activity.getSupportFragmentManager();
            dialog = (CircleProgressDialogFragment) fm.findFragmentByTag(showTag);
            try {

                if (dialog == null) {
                    dialog = new CircleProgressDialogFragment();
                    dialog.mCancelable = forceCancelable;

                    Bundle bundle = new Bundle();
                    bundle.putString(KEY_CONTENT_TEXT, content);
                    bundle.putString(KEY_BUTTON_TEXT, button_text);
                    bundle.putBoolean(KEY_IS_CANCELED, cancelAble);
                    dialog.setArguments(bundle);
                } else {
                    // Both dismiss and show are gated by shouldExecuteFragmentActions. When it
                    // returns false, the dialog is returned without being shown.
                    if (shouldExecuteFragmentActions(activity)) {

                        dialog.dismiss();
                    }
                }
                if (shouldExecuteFragmentActions(activity)) {
                    dialog.show(activity.getSupportFragmentManager(), showTag);
                }

            } catch (Exception e) {
                KLog.error(TAG, "show fail:%s", e.getMessage());
            }

        } else {
            KLog.info(TAG, "activity state is invalid , just return null !!!");
        }
        return dialog;
    }

    public void setStateListener(OnDialogStateListener onDialogStateListener) {
        mOnDialogStateListener = onDialogStateListener;
    }

    public void setOnDialogLifeCycleListener(OnDialogLifeCycleListener onDialogLifeCycleListener) {
        mOnDialogLifeCycleListener = onDialogLifeCycleListener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mOnDialogStateListener != null) {
            mOnDialogStateListener.onCancel();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here, before the dialog is built.
        setStyle(STYLE_NO_TITLE, 2131887379);
        // Runs after the style is set, so the listener sees an already configured fragment.
        if (mOnDialogLifeCycleListener != null) {
            mOnDialogLifeCycleListener.onCreate();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Besides setCancelable(false), the key listener returns true for every key, which
        // consumes back presses before the dialog can handle them.
        if (!mCancelable) {
            dialog.setCancelable(false);
            dialog.setOnKeyListener((dialog1, keyCode, event) -> true);

        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131493668, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mOnDialogLifeCycleListener != null) {
            mOnDialogLifeCycleListener.onPause();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Defaults apply when no arguments exist: an empty message, a hidden button and no closing
        // on outside touch.
        String title = "";
        String cancel_btn = "";
        boolean openCloseOnTouchOutside = false;
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString(KEY_CONTENT_TEXT);
            cancel_btn = bundle.getString(KEY_BUTTON_TEXT);
            openCloseOnTouchOutside = bundle.getBoolean(KEY_IS_CANCELED, false);
        }

        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(openCloseOnTouchOutside);
        }

        mCircleProgressBar = (CircleProgressBar) findViewById(2131297292);
        // Applies values cached by earlier updateProgress calls; without such calls this is 0 of
        // 100.
        mCircleProgressBar.setProgress(mInitProgress);
        mCircleProgressBar.setMaxProgress(mInitMaxProgress);
        mContent = (TextView) findViewById(R.id.content);
        mContent.setText(title);
        mLine = findViewById(2131299995);
        mButton = (TextView) findViewById(2131297177);
        // Null or empty button text hides both the divider line and the button.
        if (TextUtils.isEmpty(cancel_btn)) {
            mLine.setVisibility(View.GONE);
            mButton.setVisibility(View.GONE);
        } else {
            mLine.setVisibility(View.VISIBLE);
            mButton.setVisibility(View.VISIBLE);
            mButton.setText(cancel_btn);
        }

        // The dialog is dismissed before the callback runs, so the callback sees it already
        // closing.
        mButton.setOnClickListener(v -> {
            dismissSafely();
            if (mButtonClickCallback != null) {
                mButtonClickCallback.onClick();
            }
        });
    }

    public void setButtonClickCallback(ButtonClickCallback buttonClickCallback) {
        mButtonClickCallback = buttonClickCallback;
    }

    public interface ButtonClickCallback {
        void onClick();
    }

    /**
     * Before the view exists the values are only cached. For example, updateProgress(30, 200) on a
     * fresh dialog shows 30 of 200 once onViewCreated runs.
     */
    public void updateProgress(final int progress, final int maxProgress) {
        if (mCircleProgressBar == null) {
            mInitProgress = progress;
            mInitMaxProgress = maxProgress;
        } else {
            mCircleProgressBar.setProgress(progress);
            mCircleProgressBar.setMaxProgress(maxProgress);
            mCircleProgressBar.invalidate();
        }
    }

    /**
     * Does nothing unless the fragment is visible. The change is posted through ThreadUtils: the
     * bar becomes INVISIBLE, keeping its space, and the message text is replaced.
     */
    public void setFailed(final String message) {
        if (!isVisible()) {
            return;
        }

        ThreadUtils.runOnMainThread(new Runnable() {

            @Override
            public void run() {
                mCircleProgressBar.setVisibility(View.INVISIBLE);
                mContent.setText(message);
            }
        });
    }

    /**
     * dismissAllowingStateLoss permits the dismissal after the state is saved, and anything it
     * throws is logged and swallowed.
     */
    public void dismissSafely() {
        try {
            dismissAllowingStateLoss();
        } catch (Throwable e) {
            KLog.warn(TAG, e);
        }
    }

    /**
     * Reported from onCancel, for example when the dialog is cancelled by an outside touch or the
     * back key while cancellable.
     */
    public interface OnDialogStateListener {
        void onCancel();
    }

    /**
     * onCreate is reported after the style is set; onPause is reported after the fragment's own
     * pause.
     */
    public interface OnDialogLifeCycleListener {
        void onCreate();
        void onPause();
    }
}
