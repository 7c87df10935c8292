/*
 * Shows a confirmation sheet for reporting a piece of content, with two choices. The static show
 * method stores the ContentMessage in the fragment arguments. onViewCreated reads it back into
 * mMessage before it wires the buttons. The first choice only logs a check with flag false and
 * closes. The second submits the content through the tip-off module, logs with flag true, then
 * closes. onStart restyles the dialog window to full width, bottom gravity, the VerticalDialogAnim
 * animations and an empty background drawable.
 */
package com.duowan.kiwi.tipoff.impl.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import com.duowan.kiwi.tipoff.api.ITipOffComponent;
import com.duowan.kiwi.tipoff.api.message.ContentMessage;
import com.duowan.kiwi.ui.widget.KiwiDialog;

import java.io.Serializable;

import app.core.ReportHelper3;
import app.core.ServiceCenter2;

public class VerticalReportConfirmDialog extends KiwiDialog {

    public static final String TAG = "VerticalReportConfirmDialog";

    public static final String KEY_REPORT_MESSAGE = "key_report_message";
    public static final String KEY_REPORT_LISTENER = "key_report_listener";

    public ContentMessage mMessage;

    public static void show(FragmentManager manager, ContentMessage message) {
        // A null manager or message just returns, so the caller gets no dialog and no error.
        if (manager == null || message == null) {
            return;
        }

        VerticalReportConfirmDialog dialog = new VerticalReportConfirmDialog();
        Bundle args = new Bundle();
        // The message goes into the arguments rather than a field, so the framework can restore it
        // if the dialog is recreated.
        args.putSerializable(KEY_REPORT_MESSAGE, message);
        dialog.setArguments(args);
        dialog.show(manager, TAG);
    }

    @Override
    public boolean useContextSystemVisibility() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.kiwi_dialog_vertical_report_confirm, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.VerticalDialogAnim);
        // An empty ColorDrawable is transparent, so the inflated layout supplies the whole visible
        // shape instead of the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initTargetInfo runs first, so mMessage is set before the listeners in initViews can
        // fire.
        initTargetInfo();
        initViews(view);
    }

    private void initTargetInfo() {
        Bundle args = getArguments();
        if (args == null) {
            // With no arguments there is nothing to report, so the dialog closes.
            // dismissAllowingStateLoss does not throw when state has already been saved, unlike
            // plain dismiss.
            dismissAllowingStateLoss();
            return;
        }

        Serializable message = args.getSerializable(KEY_REPORT_MESSAGE);
        // A value of any other type leaves mMessage null.
        if (message instanceof ContentMessage) {
            mMessage = (ContentMessage) message;
        }
    }

    private void initViews(View view) {
        view.findViewById(R.id.choice_fuzzy).setOnClickListener(closeOption -> {
            ReportHelper3.reportCheck(mMessage.getContent(), false);
            dismissAllowingStateLoss();
        });

        view.findViewById(R.id.choice_precise).setOnClickListener(closeOption -> {
            // The report is submitted before the check is logged. The null second argument is
            // passed as is to tipOffContent.
            onReportClick();
            ReportHelper3.reportCheck(mMessage.getContent(), true);
            dismissAllowingStateLoss();
        
        });
    }
    
    private void onReportClick(){
        ServiceCenter2.getService(ITipOffComponent.class).getTipOffModule().tipOffContent(mMessage,null);
    }
}
