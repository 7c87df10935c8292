/*
 * Shows a centered, non-cancelable dialog that warns that some extensions in a list are not of the
 * release type, and asks the user to accept testing them. The choice goes to an OnAuthListener,
 * and matching events go to IReportModule. show() stores the list, commits the dialog, and sends
 * one pageview event for each extension. onViewCreated builds the warning from the names of the
 * entries whose extVersionType is not 3, joined by joinExtNames. A static map keyed by
 * FragmentManager.toString() refuses a second show on one manager until onDestroyView() clears the
 * entry.
 */
package com.dallevex.kiwi.hyext.ui;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.duowan.HUYA.ExtMain;
import com.duowan.base.report.generalinterface.IReportModule;
import com.dallevex.kiwi.hyext.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import util.Log;
import app.core.ServiceCenter2;
import app.core.ListUtils;
import util.MapUtil;

/**
 * HyExt 允许体验版小程序测试确认对话框
 */
public class HyExtTestAuthDialogFragment extends DialogFragment {

    private static final String TAG = "HyExtTestAuthDialogFragment";
    private static final String FRAGMENT_TAG = "HyExtTestAuthDialogFragment";

    /**
     * This map is separate from the one in HyExtAuthDialogFragment, so an open auth dialog does
     * not block this one on the same manager, and the reverse holds too.
     */
    private static final Map<String, Boolean> SHOWING_CACHE = new HashMap<>(3);

    private OnAuthListener mOnAuthListener;

    /**
     * May stay null; the report loops and the name collection each skip a null list.
     */
    private List<ExtMain> mExtMainList = null;

    /**
     * Unlike the auth dialog's get(), this does not check the activity state and never returns
     * null; it reuses the fragment registered under FRAGMENT_TAG, or else creates a new one.
     */
    @NonNull
    public synchronized static HyExtTestAuthDialogFragment get(@NonNull Activity activity) {
        HyExtTestAuthDialogFragment fragment = null;
        FragmentManager fragmentManager = activity.getFragmentManager();
        if (fragmentManager != null) {
            fragment = (HyExtTestAuthDialogFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        }
        return fragment == null ? new HyExtTestAuthDialogFragment() : fragment;
    }

    /**
     * The list is stored before super.show() because the commit runs asynchronously, so
     * onViewCreated reads mExtMainList only after this method has returned.
     */
    public synchronized void show(@NonNull Activity activity, List<ExtMain> extMainList) {
        FragmentManager fragmentManager = activity.getFragmentManager();

        if (isAdded() || fragmentManager == null
                || MapUtil.getBoolean(SHOWING_CACHE, fragmentManager.toString(), false)) {
            Log.w(TAG, "try to show when already added");
            return;
        }
        setCancelable(false);
        SHOWING_CACHE.put(fragmentManager.toString(), true);
        mExtMainList = extMainList;
        super.show(fragmentManager, FRAGMENT_TAG);

        // 上报弹窗
        if (mExtMainList != null) {
            for (ExtMain extMain : mExtMainList) {
                // For extId "abc" and version id 12 this gives
                // "pageview/hyext/abc/12/showtest/hyapp"; Locale.US keeps %d in ASCII digits
                // whatever the device locale is.
                String event = String.format(Locale.US, "pageview/hyext/%s/%d/showtest/hyapp", extMain.getExtId(), extMain.getExtVersionId());
                ServiceCenter2.getService(IReportModule.class).event(event);
            }
        }
    }

    public void setOnAuthListener(OnAuthListener onAuthListener) {
        this.mOnAuthListener = onAuthListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Widget_Dialog_HyExt_Test);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        return inflater.inflate(R.layout.fragment_hyext_test_auth, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.btn_refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Events are sent only while a listener is set, and the listener is cleared
                // afterwards, so a repeated tap sends neither a second callback nor duplicate
                // events.
                if (mOnAuthListener != null) {
                    mOnAuthListener.onRefuse();
                    if (mExtMainList != null) {
                        for (ExtMain extMain : mExtMainList) {
                            String event = String.format(Locale.US, "click/hyext/%s/%d/rejecttest/hyapp", extMain.getExtId(), extMain.getExtVersionId());
                            ServiceCenter2.getService(IReportModule.class).event(event);
                        }
                    }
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
                    if (mExtMainList != null) {
                        for (ExtMain extMain : mExtMainList) {
                            String event = String.format(Locale.US, "click/hyext/%s/%d/allowtest/hyapp", extMain.getExtId(), extMain.getExtVersionId());
                            ServiceCenter2.getService(IReportModule.class).event(event);
                        }
                    }
                    mOnAuthListener = null;
                }
            }
        });

        // The name list starts empty, and only a non-null list adds to it.
        List<ExtMain> extMainList = mExtMainList;

        // collect the names of extensions that are not the official release type
        List<String> nameList = new ArrayList<>(3);
        if (extMainList != null) {
            for (ExtMain extMain : extMainList) {
                // Entries whose extVersionType is 3 are left out of the warning; every other entry
                // contributes its extName.
                if (extMain.extVersionType != 3) {
                    ListUtils.add(nameList, extMain.extName);
                }
            }
        }

        String extInfoFormat = "当前小程序列表中 %s 为非正式版本，没有经过完整的审核和评估，可能出现不正常的表现，" +
                "如果您了解虎牙小程序的开发流程，请点击“接受”继续。";
        // With names ["A", "B"], the message reads "当前小程序列表中 A，B 为非正式版本…"; this format uses the
        // default locale, which does not matter for %s.
        String extInfo = String.format(extInfoFormat, joinExtNames(nameList));

        TextView tvExtInfo = (TextView) view.findViewById(R.id.tv_ext_info);
        tvExtInfo.setText(extInfo);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The manager is taken again from the host activity to rebuild the key that show() stored,
        // so a later show() on that manager is allowed.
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

    /**
     * A single name is returned as is; for several names each one after the first is preceded by a
     * full-width comma, so ["A", "B", "C"] becomes "A，B，C" with no trailing separator.
     */
    private static String joinExtNames(List<String> nameList) {
        if (nameList.size() == 1) {
            return ListUtils.get(nameList, 0, null);
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < nameList.size(); ++i) {
            if (i > 0) {
                sb.append("，");
            }
            sb.append(ListUtils.get(nameList, i, null));
        }
        return sb.toString();
    }

    public interface OnAuthListener {
        void onRefuse();

        void onConsent();
    }
}
