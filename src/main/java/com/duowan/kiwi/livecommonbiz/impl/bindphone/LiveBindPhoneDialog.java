/*
 * Shows the bind-phone prompt and reports analytics events chosen by where it was opened from.
 * show(Activity, String, int) applies system UI visibility, stores the source in mSource, and then
 * shows the note. onShow and onClick both read mSource, so the source has to be set before the
 * dialog appears. Sources 1 and 2 each have their own page-view and confirm events. Only source 1
 * reports cancel. The confirm button also opens the bind-phone page.
 */
package com.duowan.kiwi.livecommonbiz.impl.bindphone;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.ui.widget.BindPhoneDialog;

import app.core.DialogSystemUiHelper;
import app.core.ServiceCenter2;

public class LiveBindPhoneDialog extends BindPhoneDialog implements DialogInterface.OnClickListener {
    /**
     * Sources 1 and 2 select event names; any other value, including the default 0, reports no
     * events.
     */
    public int mSource;
    {
        // This is an instance initializer, so every constructor passes this object to
        // setOnClickListener before any button can be pressed.
        this.setOnClickListener(this);
    }

    public LiveBindPhoneDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // -1 and -2 are the Android DialogInterface codes for the positive and negative buttons.
        switch (which) {
            case -1:
                Context context = BaseApp.gStack.getCurrentActivity();
                // The instanceof test also rejects null when no activity is on the stack; the
                // confirm event is reported either way.
                if (context instanceof Activity) {
                    RouterHelper.startBindPhone(context);
                }

                if (mSource == 1) {
                    ServiceCenter2.getService(IReportModule.class).event("Click/ChannelText/BindPhone/OK");
                } else if (mSource == 2) {
                    ServiceCenter2.getService(IReportModule.class).event("Click/BindPhone/BeansBox");
                }
                break;
            case -2:
                if (mSource == 1) {
                    ServiceCenter2.getService(IReportModule.class).event("Click/ChannelText/BindPhone/Cancel");
                }

            default:
                break;
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (mSource == 1) {
            ServiceCenter2.getService(IReportModule.class).event("PageView/ChannelText/BindPhone");
        } else if (mSource == 2) {
            ServiceCenter2.getService(IReportModule.class).event("PageView/BindPhone/BeansBox");
        }
    }

    public final void show(Activity activity, String bindPhoneNote, int source) {
        DialogSystemUiHelper.applySystemVisibility(this, activity);
        mSource = source;
        show(bindPhoneNote);
    }
}
