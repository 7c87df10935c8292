/*
 * Shows a centered, non-cancelable dialog naming the listed mini apps whose extVersionType is not
 * 3 and asking the user to accept running them. show() marks the fragment manager in
 * SHOWING_CACHE, drops apps with a repeated extUuid through filter, stores the result in
 * mMiniAppInfoList, then commits. onViewCreated later reads that list to build the message. Accept
 * and refuse both dismiss and call OnAuthListener once. The cache entry is cleared when the view
 * is destroyed or the commit fails.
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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.core.HyLog;
import app.core.MapUtils;
import app.core.ListUtils;
import app.core.CollectionUtils;

public final class HyExtTestAuthDialogFragment extends DialogFragment {

    public static final String TAG = "HyExtTestAuthDialogFragment";
    public static final String FRAGMENT_TAG = "HyExtTestAuthDialogFragment";
    /**
     * Keyed by FragmentManager.toString(). An entry means this dialog is showing on that manager
     * and blocks further show calls there.
     */
    public static final Map<String, Boolean> SHOWING_CACHE = new HashMap<>(3);

    /**
     * Written by show() after deduplication and read when the view is created; null until then.
     */
    public List<MiniAppInfo> mMiniAppInfoList = null;
    /**
     * Called once, then cleared by the button handlers.
     */
    public OnAuthListener mOnAuthListener;

    // Keeps only the first mini app for each extUuid.
    private List<MiniAppInfo> filter(List<MiniAppInfo> miniAppInfoList) {
        // Apps are kept in list order; a later entry with an already seen extUuid is dropped, and
        // apps with a null extUuid are treated by CollectionUtils.
        Set<String> extUuidSet = new HashSet<>();
        List<MiniAppInfo> filteredList = new ArrayList<>();
        // Example: apps with extUuid a, b, a keep the first a and b, giving two entries.
        for (MiniAppInfo miniAppInfo : miniAppInfoList) {
            String extUuid = miniAppInfo.getExtUuid();
            if (CollectionUtils.contains(extUuidSet, extUuid, false)) {
                continue;
            }
            CollectionUtils.add(extUuidSet, extUuid);
            ListUtils.add(filteredList, miniAppInfo);
        }
        return filteredList;
    }

    /**
     * Does no activity-state check; that check happens later in show(). Returns the fragment
     * already attached under FRAGMENT_TAG or a new one, so it never returns null.
     */
    @NonNull
    @SuppressWarnings("all")
    public static synchronized HyExtTestAuthDialogFragment get(@NonNull FragmentActivity activity) {
        HyExtTestAuthDialogFragment fragment = null;
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm != null) {
            fragment = (HyExtTestAuthDialogFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        }
        return fragment == null ? new HyExtTestAuthDialogFragment() : fragment;
    }

    /**
     * True for a null, destroyed or finishing activity; show() uses it to skip showing.
     */
    public static synchronized boolean isActivityDestroy(Activity activity) {
        return activity == null || activity.isDestroyed() || activity.isFinishing();
    }

    public interface OnAuthListener {
        void onAccept();
        void onRefuse();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.OakBeanKumaFragmentStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window is centered. The layout is inflated with attachToRoot false, and the dialog
        // fragment places the returned view itself.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }

        return inflater.inflate(R.layout.oak_hyext_auth_test_dialog_fragment, container, false);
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
                // dismiss runs first, then the listener once. Nulling the listener stops a
                // repeated click from reporting again.
                dismiss();
                if (mOnAuthListener != null) {
                    mOnAuthListener.onRefuse();
                    mOnAuthListener = null;
                }
            }
        });
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
                if (mOnAuthListener != null) {
                    mOnAuthListener.onAccept();
                    mOnAuthListener = null;
                }
            }
        });

        // Set by show() before the dialog is shown; a dialog restored without show() uses an empty
        // list here.
        List<MiniAppInfo> miniAppInfoList = mMiniAppInfoList != null ? mMiniAppInfoList : new ArrayList<MiniAppInfo>();
        List<String> extNameList = new ArrayList<>(3);
        for (MiniAppInfo miniAppInfo : miniAppInfoList) {
            // Only apps whose extVersionType is not 3 are named. If every app is type 3 the list
            // stays empty, and join returns an empty string for the message.
            if (miniAppInfo.getExtVersionType() != 3) {
                ListUtils.add(extNameList, miniAppInfo.getExtName());
            }
        }

        String authTxt = "当前小程序列表中 %s 为非正式版本，没有经过完整的审核和评估，可能出现不正常的表现，如果您了解虎牙小程序的开发流程，请点击“接受”继续。";
        // The template's single %s is filled with the joined names.
        String info = String.format(authTxt, join(extNameList));
        TextView infoView = view.findViewById(R.id.auth_info);
        infoView.setText(info);
    }

    /**
     * Joins with the full-width comma "，" and no spaces, e.g. ["A", "B", "C"] gives "A，B，C". A
     * single name is returned as is, and an empty list gives "".
     */
    public static String join(List<String> extNameList) {
        if (extNameList.size() == 1) {
            return ListUtils.get(extNameList, 0, "");
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < extNameList.size(); i++) {
            if (i > 0) {
                builder.append("，");
            }
            builder.append(ListUtils.get(extNameList, i, ""));
        }
        return builder.toString();
    }

    public void setOnAuthListener(OnAuthListener onAuthListener) {
        this.mOnAuthListener = onAuthListener;
    }

    public synchronized void show(@NonNull FragmentActivity activity, List<MiniAppInfo> miniAppInfoList) {
        if (isActivityDestroy(activity)) {
            HyLog.errorTag(TAG, "try show when activity is destroyed or finishing");
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        // The fragment must not be added yet, a manager must exist, and this manager must have no
        // showing entry. Cancelable is turned off so only the two buttons close the dialog.
        if (!isAdded() && fm != null && !MapUtils.containsKey(SHOWING_CACHE, fm.toString(), false)) {
            setCancelable(false);
            MapUtils.put(SHOWING_CACHE, fm.toString(), true);
            // Filtering runs only when the dialog is really going to show. It comes before the
            // commit so onViewCreated sees the deduplicated list.
            mMiniAppInfoList = filter(miniAppInfoList);
            showSafely(fm, FRAGMENT_TAG);
        } else {
            HyLog.debugTag(TAG, "try to show when already added");
        }
    }

    // Shows the dialog, logging instead of throwing when the fragment transaction fails.
    private void showSafely(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            HyLog.errorTag(TAG, "%s", e);
            // Clearing the entry after a failed commit lets a later show on the same manager try
            // again.
            MapUtils.remove(SHOWING_CACHE, manager.toString());
        }
    }
}
