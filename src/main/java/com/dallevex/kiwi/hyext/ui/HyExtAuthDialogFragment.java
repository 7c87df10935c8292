/*
 * Shows a non-cancelable dialog anchored to the bottom of the screen that asks the user whether an
 * extension may read their account information, and passes the answer to an OnAuthListener.
 * Callers get an instance from get(), set a listener, then call show() with the ExtMain whose name
 * is later formatted into the prompt in onViewCreated. SHOWING_CACHE is written in show() and
 * cleared in onDestroyView(), so a second show on the same FragmentManager is refused while one
 * dialog is up. Either button dismisses the dialog, calls the listener once, then drops it.
 */
package com.dallevex.kiwi.hyext.ui;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.duowan.HUYA.ExtMain;
import com.dallevex.kiwi.hyext.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import util.Log;
import util.MapUtil;

/**
 * HyExt 用户授权确认对话框
 */
public class HyExtAuthDialogFragment extends DialogFragment {

    private static final String TAG = "HyExtAuthDialogFragment";
    private static final String FRAGMENT_TAG = "HyExtAuthDialogFragment";

    /**
     * Keyed by the FragmentManager's toString(), so at most one auth dialog is marked as showing
     * per manager. The entry is set in show() before the transaction commits and cleared in
     * onDestroyView() or when the commit throws.
     */
    private static final Map<String, Boolean> SHOWING_CACHE = new HashMap<>(3);

    /**
     * Set to null after either button fires, so each listener set here receives at most one
     * callback, even if a button is tapped twice before the dialog closes.
     */
    private OnAuthListener mOnAuthListener = null;

    /**
     * Assigned in show() before the transaction commits, so onViewCreated, which runs after the
     * commit executes, sees it; a null value still shows the dialog, with "null" formatted as the
     * name.
     */
    private ExtMain mExtMain;

    /**
     * Returns null for a destroyed or finishing activity; otherwise returns the fragment already
     * registered under FRAGMENT_TAG, or a new instance that is not yet attached until show() is
     * called.
     */
    @Nullable
    public synchronized static HyExtAuthDialogFragment get(@NonNull Activity activity) {
        if (isActivityUnavailable(activity)) {
            Log.e(TAG, "try get when activity is destroyed or finishing");
            return null;
        }
        HyExtAuthDialogFragment fragment = null;
        FragmentManager fragmentManager = activity.getFragmentManager();
        if (fragmentManager != null) {
            fragment = (HyExtAuthDialogFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        }
        return fragment == null ? new HyExtAuthDialogFragment() : fragment;
    }

    /**
     * The checks run in order: activity state, then stored ExtMain, then the guard, and the cache
     * entry is marked before the commit so a racing second call sees it; making it non-cancelable
     * means only the two buttons close the dialog.
     */
    public synchronized void show(@NonNull Activity activity,ExtMain extMain) {
        if (isActivityUnavailable(activity)) {
            Log.e(TAG, "try show when activity is destroyed or finishing");
            return;
        }
        mExtMain = extMain;
        FragmentManager fragmentManager = activity.getFragmentManager();

        // isAdded() catches this same instance being shown twice, while the cache entry catches a
        // different instance being shown on the same manager.
        if (isAdded() || fragmentManager == null
                || MapUtil.getBoolean(SHOWING_CACHE, fragmentManager.toString(), false)) {
            Log.w(TAG, "try to show when already added");
            return;
        }
        setCancelable(false);
        SHOWING_CACHE.put(fragmentManager.toString(), true);

        showSafely(fragmentManager, FRAGMENT_TAG);
    }

    private synchronized static boolean isActivityUnavailable(Activity activity) {
        return activity == null || activity.isDestroyed() || activity.isFinishing();
    }

    public void setOnAuthListener(OnAuthListener onAuthListener) {
        this.mOnAuthListener = onAuthListener;
    }

    private void showSafely(FragmentManager fragmentManager, String fragmentTag) {
        try {
            // Exceptions from the transaction, such as committing after state save, are logged and
            // not thrown. The SHOWING_CACHE entry is cleared in that case.
            super.show(fragmentManager, fragmentTag);
        } catch (Exception e) {
            Log.e(TAG, "%s", e);
            SHOWING_CACHE.remove(fragmentManager.toString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is built in onCreateDialog, which is why it is
        // called here rather than in onCreateView.
        setStyle(STYLE_NORMAL, R.style.Widget_Dialog_HyExt);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // DialogFragment builds its Dialog before onCreateView when it shows as a dialog, so
        // getDialog() is available here to set the window gravity.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }
        return inflater.inflate(R.layout.fragment_hyext_auth, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.btn_refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the listener runs while the dialog is already being torn
                // down.
                dismiss();
                if (mOnAuthListener != null) {
                    mOnAuthListener.onRefuse();
                    mOnAuthListener = null;
                }
            }
        });

        view.findViewById(R.id.btn_consent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnAuthListener != null) {
                    mOnAuthListener.onConsent();
                    mOnAuthListener = null;
                }
            }
        });

        String extName = mExtMain != null ? mExtMain.extName : null;
        Log.i(TAG, "show auth dialog for %s", extName);

        String extInfoFormat = "是否允许 %s 获取你的虎牙账号信息，包括：";

        // With extName "Foo", the prompt reads with "Foo" substituted for %s; Locale.CHINA only
        // affects locale-sensitive conversions, and %s has none.
        String extInfo = String.format(Locale.CHINA, extInfoFormat, extName);

        TextView tvExtInfo = (TextView) view.findViewById(R.id.tv_ext_info);
        tvExtInfo.setText(extInfo);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The key is rebuilt from the host activity's manager, so it matches the entry show()
        // stored when the dialog was shown through that activity's FragmentManager.
        Activity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getFragmentManager();
            if (fragmentManager != null) {
                SHOWING_CACHE.remove(fragmentManager.toString());
            }
        }
    }

    @Override
    public synchronized void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public interface OnAuthListener {
        void onRefuse();

        void onConsent();
    }
}
