/*
 * Shows one barrage (nickname and content from a ContentMessage) in a centered dialog and lets the
 * user confirm or cancel a report. show puts the message in the arguments. onViewCreated reads it,
 * wires the two buttons, then renders the text. Confirm sends tipOffContent with a null callback
 * and logs reportCheck with true. Cancel logs reportCheck with false, and both buttons dismiss.
 */
package com.duowan.kiwi.tipoff.impl.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.emoticon.api.IEmoticonModule;
import com.duowan.kiwi.tipoff.api.ITipOffComponent;
import com.duowan.kiwi.tipoff.api.message.ContentMessage;
import com.duowan.kiwi.ui.widget.KiwiDialog;
import com.dallevex.mtp.utils.FP;

import java.io.Serializable;

import app.core.ReportHelper3;
import app.core.ServiceCenter2;

public class LandscapeBarrageReportDialog extends KiwiDialog {
    public static final String TAG = "LandscapeBarrageReportDialog";
    public static final String KEY_REPORT_MESSAGE = "key_report_message";

    public TextView mTvMessage;
    public ContentMessage mMessage;

    private void initTargetInfo() {
        Bundle args = getArguments();
        if (args == null) {
            // Dismisses when there are no arguments, but onViewCreated still goes on to initViews
            // and setDisplayMessage with mMessage null; setDisplayMessage returns early in that
            // case.
            dismissAllowingStateLoss();
            return;
        }
        Serializable serializable = args.getSerializable(KEY_REPORT_MESSAGE);
        if (serializable instanceof ContentMessage) {
            mMessage = (ContentMessage) serializable;
        }
    }

    private void report() {
        // A null callback means this dialog handles no result from the tip-off call.
        ServiceCenter2.getService(ITipOffComponent.class).getTipOffModule().tipOffContent(mMessage, null);
    }

    private void setDisplayMessage() {
        if (mMessage == null) {
            return;
        }
        int color = BaseApp.gContext.getResources().getColor(2131099986);
        SpannableString ss = ServiceCenter2.getService(IEmoticonModule.class)
                .matchText(BaseApp.gContext, mMessage.getNickName() + ":  " + mMessage.getContent());
        // Offsets refer to the string passed to matchText. For nickname "Ann" the text is "Ann:
        // hi", and the span [0, 4) colors "Ann:".
        ss.setSpan(new ForegroundColorSpan(color), 0, FP.length(mMessage.getNickName()) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvMessage.setText(ss);
    }

    public static void show(FragmentManager fm, ContentMessage message) {
        if (fm == null || message == null) {
            return;
        }
        LandscapeBarrageReportDialog landscapeTipOffDialog = new LandscapeBarrageReportDialog();
        Bundle args = new Bundle();
        args.putSerializable(KEY_REPORT_MESSAGE, message);
        landscapeTipOffDialog.setArguments(args);
        landscapeTipOffDialog.show(fm, TAG);
    }

    public void initViews(View rootView) {
        mTvMessage = (TextView) rootView.findViewById(2131303746);
        rootView.findViewById(2131296974).setOnClickListener(v -> {
            // Cancel is still logged, with false, before dismissing.
            ReportHelper3.reportCheck(mMessage.getContent(), false);
            dismissAllowingStateLoss();
        });
        rootView.findViewById(2131297068).setOnClickListener(v -> {
            // The report request is sent before logging true and dismissing.
            report();
            ReportHelper3.reportCheck(mMessage.getContent(), true);
            dismissAllowingStateLoss();
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131494693, container, false);
    }

    @Override
    public boolean useContextSystemVisibility() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Width comes from a dimension resource and height wraps the content; the window is
        // centered with a transparent background.
        wlp.width = BaseApp.gContext.getResources().getDimensionPixelOffset(2131165895);
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: mMessage must be set before setDisplayMessage renders it.
        initTargetInfo();
        initViews(view);
        setDisplayMessage();
    }
}
