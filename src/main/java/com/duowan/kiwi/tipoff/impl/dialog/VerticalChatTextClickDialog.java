/*
 * Shows a bottom dialog for a tapped chat line, with the line's text, a report button and, when
 * allowed, a repeat button. The static show decides canRepeat and builds a ContentMessage. It
 * packs that message, the multi-screen id and the switch status (as a string) into the arguments,
 * shows the dialog on the top activity only if several checks pass, and returns whether it did.
 * onViewCreated unpacks the arguments, lays out buttons by repeatability and privilege, and
 * renders the line. Report sends ordinary users through a login check and
 * VerticalReportConfirmDialog, and privileged users straight to the tip-off UI. Repeat checks
 * login, then repeats the content. Both buttons log through ReportHelper3 and dismiss.
 */
package com.duowan.kiwi.tipoff.impl.dialog;

import android.app.Activity;
import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseActivity;
import com.duowan.kiwi.base.barrage.IBarrageComponent;
import com.duowan.kiwi.base.barrage.IPubReportModule;
import com.duowan.kiwi.base.emoticon.api.IEmoticonModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.presenterinfo.api.IPresenterInfoComponent;
import com.duowan.kiwi.tipoff.api.ITipOffComponent;
import com.duowan.kiwi.tipoff.api.message.ContentMessage;
import com.duowan.kiwi.tipoff.api.message.UserMessage;
import com.duowan.kiwi.ui.utils.ClickUtil;
import com.duowan.kiwi.ui.widget.KiwiDialog;
import com.duowan.pubscreen.api.output.ISpeakerBarrage;
import com.dallevex.mtp.utils.FP;

import java.io.Serializable;

import app.core.ReportHelper3;
import app.core.ServiceCenter2;

public class VerticalChatTextClickDialog extends KiwiDialog {
    public static final String TAG = "VerticalChatTextClickDialog";
    public static final String KEY_REPORT_MESSAGE = "key_report_message";
    public static final String KEY_REPORT_ID = "key_report_id";
    public static final String KEY_REPORT_STATUS = "key_report_status";

    /**
     * Computed once at class initialization; it is the fixed width of the report button when it is
     * shown alone.
     */
    public static final int SIMPLE_BUTTON_WIDTH = BaseApp.gContext.getResources().getDimensionPixelOffset(2131165637);

    public TextView mTvMessage;
    public ContentMessage mMessage;
    /**
     * Both values are kept as strings; show converts the int status with switchStatus + "", e.g. 1
     * becomes "1".
     */
    public String mMultiScreenId;
    public String mSwitchStatus;

    private void initTargetInfo() {
        Bundle args = getArguments();
        if (args == null) {
            dismissAllowingStateLoss();
            return;
        }
        Serializable serializable = args.getSerializable(KEY_REPORT_MESSAGE);
        if (serializable instanceof ContentMessage) {
            mMessage = (ContentMessage) serializable;
        }
        mMultiScreenId = args.getString(KEY_REPORT_ID);
        mSwitchStatus = args.getString(KEY_REPORT_STATUS);
    }

    private void setDisplayMessage() {
        if (mMessage == null) {
            return;
        }
        SpannableString ss = ServiceCenter2.getService(IEmoticonModule.class)
                .matchText(BaseApp.gContext, mMessage.getNickName() + ":  " + mMessage.getContent());
        int color = BaseApp.gContext.getResources().getColor(2131099986);
        ss.setSpan(new ForegroundColorSpan(color), 0, FP.length(mMessage.getNickName()) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvMessage.setText(ss);
    }

    /**
     * Returns false for a throttled click, a null barrage, a top context that is not a live
     * FragmentActivity, a null manager, or an activity whose state is saved.
     */
    public static boolean show(ISpeakerBarrage barrage, String multiScreenId, int switchStatus) {
        if (!ClickUtil.Companion.canClick()) {
            return false;
        }

        if (barrage == null) {
            return false;
        }
        // All three must hold: the barrage is repeatable, the presenter allows repeats, and the
        // author is not the logged-in user.
        boolean canRepeat = barrage.isRepeatable()
                && ServiceCenter2.getService(IPresenterInfoComponent.class).getPresenterInfoModule().isBarrageRepeatEnabled()
                && barrage.getUid() != ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        if (canRepeat) {
            // Runs as soon as canRepeat holds, before the context checks, so it happens even when
            // show later returns false.
            ServiceCenter2.getService(IBarrageComponent.class).getPubTextModule().clickBarrage();
        }
        ContentMessage message = new ContentMessage(barrage.getUid(), barrage.getNickName(), barrage.getContent(), canRepeat);
        VerticalChatTextClickDialog dialog = new VerticalChatTextClickDialog();
        Bundle args = new Bundle();
        args.putSerializable(KEY_REPORT_MESSAGE, message);
        args.putString(KEY_REPORT_ID, multiScreenId);
        args.putString(KEY_REPORT_STATUS, switchStatus + "");
        dialog.setArguments(args);

        // The dialog is attached to whatever activity is on top of BaseApp's stack, not to a
        // caller-supplied one.
        Context context = BaseApp.gStack.getTopContext();
        if (!(context instanceof FragmentActivity) || ((Activity) context).isFinishing()) {
            return false;
        }
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        if (fm == null) {
            return false;
        }

        // DialogFragment.show commits a transaction, which throws IllegalStateException once state
        // is saved, so this case returns false instead.
        if (context instanceof BaseActivity && ((BaseActivity) context).hasStateSaved()) {
            return false;
        }
        dialog.show(fm, TAG);
        // Logged only after the dialog is shown; the second argument is the inverse of the
        // privilege flag.
        ReportHelper3.reportBubbleShow(barrage.getContent(), !ServiceCenter2.getService(IPubReportModule.class).isPrivilegeUser(), canRepeat);
        return true;
    }

    public void initViews(View rootView) {
        mTvMessage = (TextView) rootView.findViewById(2131303746);
        View btnContainer = rootView.findViewById(2131300152);
        View btnReport = rootView.findViewById(2131300150);
        View btnCopy = rootView.findViewById(2131300149);
        // Read once and captured by both listeners, so a change while the dialog is open is not
        // seen by the clicks.
        boolean privilegeUser = ServiceCenter2.getService(IPubReportModule.class).isPrivilegeUser();
        btnReport.setOnClickListener(v -> onReportClick(privilegeUser));
        btnCopy.setOnClickListener(v -> onRepeatClick(privilegeUser));

        // 调整样式: 使按钮按实际宽度显示
        if (!mMessage.isRepeatable()) {
            // For a non-repeatable line, the container wraps and centers, the report button drops
            // its weight for the fixed width, and copy is hidden.
            LinearLayout.LayoutParams containerParam = (LinearLayout.LayoutParams) btnContainer.getLayoutParams();
            containerParam.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            containerParam.gravity = Gravity.CENTER_HORIZONTAL;
            btnContainer.setLayoutParams(containerParam);

            LinearLayout.LayoutParams reportParam = (LinearLayout.LayoutParams) btnReport.getLayoutParams();
            reportParam.weight = 0f;
            reportParam.width = SIMPLE_BUTTON_WIDTH;
            btnReport.setLayoutParams(reportParam);

            btnCopy.setVisibility(View.GONE);
        }

        // Privileged users get a different report-button label.
        if (privilegeUser) {
            ((TextView) btnReport.findViewById(2131297102))
                    .setText(2131825664);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131495582, container, false);
    }

    @Override
    public boolean useContextSystemVisibility() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        handleOnStart();
    }

    public void handleOnStart() {
        // Anchors the window to the bottom at full width with a transparent background, as in the
        // other bottom dialogs.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        window.setWindowAnimations(2131886099);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: arguments are unpacked before initViews reads mMessage.isRepeatable().
        initTargetInfo();
        initViews(view);
        setDisplayMessage();
    }

    public void onReportClick(boolean privilegeUser) {
        Context context = BaseApp.gStack.getTopContext();
        // If the top context is not a live activity, navigation is skipped, but logging and
        // dismissal below still happen.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            if (!privilegeUser) {
                // Continues to the confirm dialog only when loginAlert returns true.
                if (ServiceCenter2.getService(ILoginUI.class).loginAlert((Activity) context, 2131826178)) {
                    if (context instanceof FragmentActivity) {
                        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
                        VerticalReportConfirmDialog.show(fm, mMessage);
                    }
                }
            } else {
                // Privileged users skip the confirm dialog and get a UserMessage built from the
                // same uid, nickname and content.
                UserMessage message = new UserMessage(mMessage.getUid(), mMessage.getNickName(), mMessage.getContent(), 2, 0);
                // 特权用户直接打开举报界面
                if (context instanceof FragmentActivity) {
                    ServiceCenter2.getService(ITipOffComponent.class).getTipOffUI().show(((FragmentActivity) context).getSupportFragmentManager(), message);
                }
            }
        }
        // Logged on every report click, whichever branch ran.
        ReportHelper3.reportBubbleReport(mMessage.getContent(), !privilegeUser, mMessage.isRepeatable());
        dismissAllowingStateLoss();
    }

    public void onRepeatClick(boolean privilegeUser) {
        Context context = BaseApp.gStack.getTopContext();
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            // The repeat goes ahead only when loginAlert returns true.
            if (ServiceCenter2.getService(ILoginUI.class).loginAlert((Activity) context, 2131825720)) {
                ServiceCenter2.getService(IBarrageComponent.class).getPubTextModule().repeat((Activity) context, mMessage.getContent());
            }
        }
        // Logs the multi-screen id and switch status taken from the arguments, then dismisses on
        // every repeat click.
        ReportHelper3.reportBubbleCopy(mMessage.getContent(), !privilegeUser, mMultiScreenId, mSwitchStatus);
        dismissAllowingStateLoss();
    }
}
