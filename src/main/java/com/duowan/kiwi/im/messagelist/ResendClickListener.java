/*
 * Shows a non-cancelable confirmation dialog when the resend control is clicked and, only on the
 * positive button, asks the IM component to resend the stored message item in its session. Clicks
 * pass through the debouncing base class before reaching doClick.
 */
package com.duowan.kiwi.im.messagelist;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.duowan.HUYA.MsgSendRsp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.im.api.IImComponent;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.ui.DebouncingOnClickListener;
import com.duowan.kiwi.ui.widget.KiwiAlert;

import app.core.ServiceCenter2;

/**
 * Asks for confirmation and resends a message when confirmed.
 */
public class ResendClickListener extends DebouncingOnClickListener {

    private static final String TAG = "IMMessageListItemBindFu";

    private final Activity activity;
    private final IImModel.MsgItem item;
    private final IImModel.MsgSession session;

    public ResendClickListener(Activity activity, IImModel.MsgItem item, IImModel.MsgSession session) {
        this.activity = activity;
        this.item = item;
        this.session = session;
    }

    @Override
    public void doClick(View v) {
        KiwiAlert.Builder builder = new KiwiAlert.Builder(activity);
        builder.setMessage(R.string.confirm_resend);
        // Not cancelable, so back or outside taps cannot close it; only a button press reaches the
        // listener, which then dismisses it.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.resend);
        builder.setNegativeButton(R.string.cancel);
        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Any other button, including cancel, skips the resend and only dismisses the
                // dialog.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    IImComponent service = ServiceCenter2.getService(IImComponent.class);
                    service.resendMsg(item, session, new IImModel.MsgCallBack<MsgSendRsp>() {
                        @Override
                        public void callBack(int responseCode, MsgSendRsp msgSendRsp) {
                            // Only the response code is logged; nothing in the list is updated
                            // from here.
                            KLog.info(TAG, "responseCode:%s", responseCode);
                        }
                    });
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
