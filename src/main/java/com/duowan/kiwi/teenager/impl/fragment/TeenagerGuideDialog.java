/*
 * Teenager-mode guide dialog, run as a dialog task with TEENAGER_GUIDE priority. show reports a
 * page view, sets the TeenagerGuide_Showing config flag and posts an open event. Cancel and
 * dismiss clear that flag, and dismiss also posts a close event. Building the view records the
 * guide as shown, finds the views, attaches click listeners and loads the configured text. Both
 * buttons report a click and dismiss the dialog, and the second opens the teenager-mode page
 * first.
 */
package com.duowan.kiwi.teenager.impl.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.R;
import com.duowan.kiwi.dialogtask.DialogFragmentSupportTask;
import com.duowan.kiwi.dialogtask.DialogPriority;
import com.duowan.kiwi.teenager.api.ITeenagerComponent;
import com.duowan.kiwi.teenager.api.event.TeenagerDialogCloseEvent;
import com.duowan.kiwi.teenager.api.event.TeenagerDialogOpenEvent;
import com.duowan.system.AppConstant;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;

import org.jetbrains.annotations.NotNull;

import app.core.ServiceCenter2;
import app.core.TeenagerModeConfig;
import com.duowan.kiwi.teenager.impl.TeenagerUI;

/**
 * 青少年模式引导弹窗
 */
public class TeenagerGuideDialog extends DialogFragmentSupportTask {

    /**
     * Fragment tag that getInstance looks up and that tag() returns.
     */
    public static final String TAG = "TeenagerGuideDialog";
    @Nullable
    public DialogInterface.OnDismissListener onDismissListener;
    public View mTvConfirm;
    public View mTvGoOpen;
    public TextView mTvGuideText;

    /**
     * Returns the fragment already registered under TAG if there is one, and otherwise a fresh
     * instance. A null manager also yields a new one.
     */
    public static TeenagerGuideDialog getInstance(@NonNull FragmentManager fragmentManager) {
        TeenagerGuideDialog dialog = fragmentManager != null ? (TeenagerGuideDialog) fragmentManager.findFragmentByTag(TAG) : null;
        return dialog == null ? new TeenagerGuideDialog() : dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // An added or visible dialog returns early, so the report, flag and open event only
            // follow a real show.
            if (isAdded() || isVisible()) {
                return;
            }
            super.show(manager, tag);
            ServiceCenter2.getService(IReportModule.class).event("sys/pageshow/youngwindow/app");
            Config.getInstance(BaseApp.gContext).setBoolean("TeenagerGuide_Showing", true);
            ArkUtils.send(new TeenagerDialogOpenEvent());
        } catch (Exception e) {
            // Any exception from show is only logged at debug level, so the caller sees no
            // failure.
            KLog.debug(TAG, "show is failed: " + e);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
        // Cancelling clears the showing flag here as well as in onDismiss.
        Config.getInstance(BaseApp.gContext).setBoolean("TeenagerGuide_Showing", false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
        Config.getInstance(BaseApp.gContext).setBoolean("TeenagerGuide_Showing", false);
        ArkUtils.send(new TeenagerDialogCloseEvent());
    }

    @NotNull
    @Override
    public String tag() {
        return TAG;
    }

    @NotNull
    @Override
    public DialogPriority getDialogPriority() {
        return DialogPriority.TEENAGER_GUIDE;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The guide is recorded as shown only when the component's UI is a TeenagerUI.
        if (ServiceCenter2.getService(ITeenagerComponent.class).getUI() instanceof TeenagerUI) {
            ((TeenagerUI) ServiceCenter2.getService(ITeenagerComponent.class).getUI()).recordGuideShown();
        }
        // AppConstant.getPitaya() picks which of the two layouts is inflated.
        return inflater.inflate(AppConstant.getPitaya() ? R.layout.dialog_teenager_guide_vs : R.layout.dialog_teenager_guide, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A transparent window background leaves only the inflated layout visible.
        getDialog().getWindow().getDecorView().setBackgroundResource(R.color.transparent);
        // findView must run first, because the listeners and the text setup both use the fields it
        // fills.
        findView(view);
        initListeners();
        initView();
    }

    private void findView(View view) {
        mTvConfirm = view.findViewById(R.id.tx_confirm);
        mTvGoOpen = view.findViewById(R.id.tx_go_open);
        mTvGuideText = view.findViewById(R.id.tx_guide_text);
    }

    private void initListeners() {
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceCenter2.getService(IReportModule.class).event("usr/click/confirm/youngwindow");
                // dismissAllowingStateLoss lets the click close the dialog even after the host's
                // state has been saved.
                dismissAllowingStateLoss();
            }
        });
        mTvGoOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceCenter2.getService(IReportModule.class).event("usr/click/enter/youngwindow");
                ServiceCenter2.getService(ITeenagerComponent.class).getUI().goOpenTeenagerPage(getActivity());
                dismissAllowingStateLoss();
            }
        });
    }

    private void initView() {
        mTvGuideText.setMovementMethod(ScrollingMovementMethod.getInstance());
        updateGuideText();
    }

    private void updateGuideText() {
        String text = TeenagerModeConfig.getInstance().getGuideDialogText();
        // When the configured text is empty, the layout's own text stays in place.
        if (FP.empty(text)) {
            return;
        }
        mTvGuideText.setText(text);
    }
}
