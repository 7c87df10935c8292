/*
 * Shows a bottom-anchored, non-cancelable dialog asking the user to let a mini app read account
 * information, with accept and refuse buttons. Callers get an instance from get(), set an
 * AuthCallback, then call show() with the app's info. show() records the fragment manager in
 * SHOWING_CACHE before committing, so a second request on the same manager is refused. A button
 * click dismisses the dialog and calls the callback once.
 */
package com.dallevex.oak.miniapp.internal.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.core.HyLog;
import app.core.MapUtils;

public class HyExtAuthDialogFragment extends DialogFragment {

    public static final String TAG = "HyExtAuthDialogFragment";
    public static final String FRAGMENT_TAG = "HyExtAuthDialogFragment";
    /**
     * Keyed by FragmentManager.toString(), so each fragment manager shows at most one auth dialog
     * at a time; the entry is cleared in onDestroyView or when the show commit throws.
     */
    public static final Map<String, Boolean> SHOWING_CACHE = new HashMap<>(3);

    /**
     * Returns null for a destroyed or finishing activity. Otherwise it reuses the fragment already
     * attached under FRAGMENT_TAG or creates a new one. A new one has no callback, so its buttons
     * only dismiss until setAuthCallback is called.
     */
    @Nullable
    @SuppressWarnings("all")
    public static synchronized HyExtAuthDialogFragment get(@NonNull FragmentActivity activity) {
        if (isActivityDestroy(activity)) {
            HyLog.errorTag(TAG, "try get when activity is destroyed or finishing");
            return null;
        }
        HyExtAuthDialogFragment fragment = null;
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm != null) {
            fragment = (HyExtAuthDialogFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        }
        return fragment == null ? new HyExtAuthDialogFragment() : fragment;
    }

    public static synchronized boolean isActivityDestroy(Activity activity) {
        return activity == null || activity.isDestroyed() || activity.isFinishing();
    }

    // Shows the dialog, logging instead of throwing when the fragment transaction fails.
    private void showSafely(FragmentManager manager, String tag) {
        try {
            // DialogFragment.show commits a transaction, which can throw once state is saved; the
            // failure is logged and the manager's SHOWING_CACHE entry is cleared.
            super.show(manager, tag);
        } catch (Exception e) {
            HyLog.errorTag(TAG, "%s", e);
            MapUtils.remove(SHOWING_CACHE, manager.toString());
        }
    }

    public interface AuthCallback {
        void onAccept();
        void onRefuse();
    }

    public MiniAppInfo mMiniAppInfo;
    /**
     * Cleared after its first use, so one callback is answered at most once.
     */
    public AuthCallback mAuthCallback = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.OakBeanKumaBottomFragmentStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog window is anchored to the bottom edge and centered horizontally.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }

        return inflater.inflate(R.layout.oak_hyext_auth_dialog_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof FragmentActivity) {
            FragmentManager fm = activity.getSupportFragmentManager();
            if (fm != null) {
                MapUtils.remove(SHOWING_CACHE, fm.toString());
            }
        }
    }

    @Override
    public synchronized void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // dismiss runs before the callback, and the callback is nulled afterwards so a
                // repeated click cannot report twice.
                dismiss();
                if (mAuthCallback != null) {
                    mAuthCallback.onRefuse();
                    mAuthCallback = null;
                }
            }
        });
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
                if (mAuthCallback != null) {
                    mAuthCallback.onAccept();
                    mAuthCallback = null;
                }
            }
        });

        String extName = null;
        if (mMiniAppInfo != null) {
            extName = mMiniAppInfo.getExtName();
        }
        HyLog.infoTag(TAG, "show auth dialog for %s", extName);
        // The template's single %s receives the app's ext name. With no MiniAppInfo, String.format
        // writes "null" there.
        String authTxt = "是否允许 %s 获取你的虎牙账号信息，包括：";
        String info = String.format(Locale.CHINA, authTxt, extName);
        TextView infoView = view.findViewById(R.id.auth_info);
        infoView.setText(info);
    }

    public void setAuthCallback(AuthCallback authCallback) {
        this.mAuthCallback = authCallback;
    }

    synchronized public void show(@NonNull FragmentActivity activity, MiniAppInfo miniAppInfo) {
        if (isActivityDestroy(activity)) {
            HyLog.errorTag(TAG, "try show when activity is destroyed or finishing");
            return;
        }
        mMiniAppInfo = miniAppInfo;
        FragmentManager fm = activity.getSupportFragmentManager();
        // Three guards: the fragment is not already added, a manager exists, and this manager's
        // toString() key has no showing entry. With cancelable off, back presses and outside taps
        // do not close the dialog; only the buttons do.
        if (!isAdded() && fm != null && !MapUtils.containsKey(SHOWING_CACHE, fm.toString(), false)) {
            setCancelable(false);
            // The key is stored before the commit so another show on the same manager is refused.
            // showSafely removes it again if the commit throws.
            MapUtils.put(SHOWING_CACHE, fm.toString(), true);
            showSafely(fm, FRAGMENT_TAG);
        } else {
            HyLog.debugTag(TAG, "try to show when already added");
        }
    }
}
