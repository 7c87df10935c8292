/*
 * Shows a modal progress dialog with optional text. Each caller tag is prefixed with TAG, so the
 * activity's fragment manager holds at most one fragment per tag. Callers use the static
 * showProgress to create or reuse the fragment, isShowing to query it and dismiss to remove it.
 * Content and flags travel in the arguments bundle, are read back in onCreate and are applied in
 * onViewCreated. The cancel listener is a plain field: it is set on each showProgress call, fired
 * from onCancel and cleared in onDestroy.
 */
package com.duowan.kiwi.ui.fagment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkValue;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.FP;

import app.core.AppUtils3;

public class ProgressDialogFragment extends BaseDialogFragment {
    public static final String TAG = "ProgressDialogFragment:";

    /**
     * Argument keys written by showProgress and read back in onCreate.
     */
    public static final String KEY_CONTENT = "key_content";
    public static final String KEY_CANCELABLE = "cancelable";
    public static final String KEY_CANCELED_ON_TOUCH_OUT_SIDE = "canceledOnTouchOutside";

    public String mContent;    //内容
    public OnDialogCancelListener mListener;
    public boolean mCancelable;
    public boolean mCanceledOnTouchOutside;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the content from a layout resource without attaching it to the container, since
        // the dialog window hosts the view.
        return inflater.inflate(2131493772, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Applies the flag read from the arguments; with no arguments it stays at its default of
        // false.
        setCancelable(mCancelable);

        TextView tvContent = (TextView) findViewById(2131302970);
        // When FP.empty reports the content empty, the text view is set to GONE, so it takes no
        // space instead of showing a blank line.
        if (FP.empty(mContent)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(mContent);
        }

        getDialog().setCanceledOnTouchOutside(mCanceledOnTouchOutside);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the listener means a destroyed fragment no longer holds or calls the caller's
        // callback.
        mListener = null;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read before super.onCreate, and setStyle runs here so the style is set
        // before the dialog is built. Missing keys read as null content and false flags.
        Bundle bundle = getArguments();
        if (bundle != null) {
            setContent(bundle.getString(KEY_CONTENT));
            mCancelable = bundle.getBoolean(KEY_CANCELABLE);
            mCanceledOnTouchOutside = bundle.getBoolean(KEY_CANCELED_ON_TOUCH_OUT_SIDE);
        }
        setStyle(DialogFragment.STYLE_NO_TITLE, 2131887379);
        super.onCreate(savedInstanceState);
    }

    /**
     * Overload where canceledOnTouchOutside defaults to true, while cancelable must still be
     * given.
     */
    public static void showProgress(String tag, FragmentActivity fragmentActivity, String content, final boolean cancelable, OnDialogCancelListener listener) {
        showProgress(tag, fragmentActivity, content, cancelable, true, listener);
    }

    public static void showProgress(String tag, FragmentActivity fragmentActivity, String content, final boolean cancelable,
                                    final boolean canceledOnTouchOutside, OnDialogCancelListener listener) {
        // The bare tag "upload" becomes "ProgressDialogFragment:upload". isShowing and dismiss add
        // the same prefix, so callers always pass the bare tag.
        tag = TAG + tag;

        ProgressDialogFragment dialogFragment = (ProgressDialogFragment) fragmentActivity.getSupportFragmentManager().findFragmentByTag(tag);
        // Only a new fragment takes the given content and flags. A reused one keeps its original
        // arguments and is dismissed, then shown again under the same tag.
        if (null == dialogFragment) {
            dialogFragment = new ProgressDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString(KEY_CONTENT, content);
            bundle.putBoolean(KEY_CANCELABLE, cancelable);
            bundle.putBoolean(KEY_CANCELED_ON_TOUCH_OUT_SIDE, canceledOnTouchOutside);
            dialogFragment.setArguments(bundle);
        } else {
            if (shouldExecuteFragmentActions(fragmentActivity)) {
                dialogFragment.dismiss();
            }
        }
        // The listener is replaced even on a reused fragment, so only the latest caller is told of
        // a cancel.
        dialogFragment.mListener = listener;

        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        // show is skipped when the base class reports fragment actions unsafe or when the activity
        // or manager is destroyed. The listener is still assigned in that case.
        if (BaseDialogFragment.shouldExecuteFragmentActions(fragmentActivity)) {
            if (!fragmentActivity.isDestroyed() && !fragmentManager.isDestroyed()) {
                dialogFragment.show(fragmentManager, tag);
            }
        }
    }

    public interface OnDialogCancelListener {
        void onCancel();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Only a cancel, such as the back key or a touch outside when allowed, reaches the
        // listener; a plain dismiss does not call it.
        if (mListener != null) {
            mListener.onCancel();
        }
    }

    /**
     * 判断dialog 是否是显示状态
     */
    public static boolean isShowing(FragmentActivity frameworkFragment, String tag) {
        // A null or finishing activity counts as not showing, and its fragment manager is not
        // touched.
        if (frameworkFragment == null || frameworkFragment.isFinishing()) {
            return false;
        }
        tag = TAG + tag;

        ProgressDialogFragment dialogFragment = (ProgressDialogFragment) frameworkFragment.getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment that exists but is not visible also yields false.
        if (null != dialogFragment && dialogFragment.isVisible()) {
            return true;
        }

        return false;
    }

    public static void dismiss(String tag, FragmentActivity fragmentActivity) {
        if (fragmentActivity == null) {
            return;
        }

        FragmentManager manager = fragmentActivity.getSupportFragmentManager();
        if (manager == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "dismiss, tag:%s, manager is null", tag);
            }
            return;
        }
        AppUtils3.executePendingSafely(TAG, manager);
        Fragment in = manager.findFragmentByTag(TAG + tag);
        // No fragment under the prefixed tag means there is nothing to dismiss; this case is
        // logged only in debuggable builds.
        if (null == in) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "dismiss, tag:%s is dismissed", tag);
            }
            return;
        }
        // Running pending transactions before the lookups lets a show that was just committed take
        // effect, so the lookups find it. The second lookup then uses dismissAllowingStateLoss, which still
        // works after the state has been saved.
        AppUtils3.executePendingSafely(TAG, manager);
        ProgressDialogFragment dialogFragment = (ProgressDialogFragment) fragmentActivity.getSupportFragmentManager().findFragmentByTag(TAG + tag);
        if (null != dialogFragment) {
            dialogFragment.dismissAllowingStateLoss();
        } else {
            // Reached only if the fragment vanishes between the two lookups; this is logged as an
            // error in every build.
            KLog.error(TAG, "dismiss dialog failure, dialog is null : %b", dialogFragment == null);
        }

    }
}
