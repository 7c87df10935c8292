/*
 * Fetches the report reasons for a report type from the server and, when any come back, shows a
 * report-option dialog carrying those reasons and the moment id. Control runs from show through
 * the request callback to showInner, which checks first with checkCanShow that the activity can
 * still take fragment actions and that the user is logged in. Every dismissal of the dialog posts
 * a ReportDialogDismissEvent on the event bus.
 */
package com.duowan.kiwi.matchcommunity.impl.fragment;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;

import com.duowan.HUYA.GetReportReasonReq;
import com.duowan.HUYA.GetReportReasonRsp;
import com.dallevex.mtp.data.exception.DataException;
import com.duowan.ark.data.transporter.Transporter;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.moment.view.ReportOptionDialogFragment;
import com.duowan.kiwi.matchcommunity.event.MatchCommunityEvent;
import com.duowan.kiwi.matchcommunity.impl.R;

import java.util.ArrayList;

import common.EventBus;
import common.ToastUtil;
import common.MomentRequests;
import app.core.ServiceCenter2;

public class ReportMomentDialogFragment extends ReportOptionDialogFragment {

    /**
     * Argument keys under which showInner stores the reason list and the moment id in the dialog's
     * bundle.
     */
    private static final String KEY_REPORT_REASEON_LIST = "report_reason_list";
    private static final String KEY_REPORT_MOMENT_ID = "report_moment_id";
    private static final String TAG = "ReportMomentDialogFragment";

    /**
     * Only reportType goes into the request; momentId is held by the anonymous callback and used
     * once the reasons arrive.
     */
    public static void show(final Activity activity, final long momentId, final int reportType) {
        KLog.info(TAG,"momentId=%s, report=%d", momentId, reportType);
        GetReportReasonReq req = new GetReportReasonReq();
        req.setReportType(reportType);
        new MomentRequests.GetReportReason(req){
            @Override
            public void onResponse(GetReportReasonRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // A null response or an empty reason list only logs and shows nothing, while a
                // request error also shows a toast.
                if (response == null || FP.empty(response.getReasonList())) {
                    KLog.info(TAG,"getReportReason response is empty");
                    return;
                }
                showInner(activity, response.getReasonList(), momentId);
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> transporter) {
                super.onError(error, transporter);
                KLog.info(TAG,"getReportReason response is error");
                ToastUtil.showToast(R.string.match_community_fail_by_server_tip);
            }
        }.execute();
    }

    /**
     * Can be called directly with a reason list already at hand, which skips the network request.
     */
    public static void showInner(Activity activity, ArrayList<String> reasonList, long momentId) {
        if (!checkCanShow(activity)){
            return;
        }

        FragmentManager fm = activity.getFragmentManager();
        if (null == fm){
            EventBus.reportError("params invalid");
            return;
        }

        FragmentTransaction ft = fm.beginTransaction();
        // Any earlier dialog under the same tag is removed in the same transaction that show
        // commits, so at most one report dialog is left under this tag.
        ReportOptionDialogFragment pre = (ReportOptionDialogFragment) fm.findFragmentByTag(TAG);
        if (pre != null) {
            ft.remove(pre);
        }

        ReportOptionDialogFragment f = new ReportMomentDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(KEY_REPORT_REASEON_LIST, reasonList);
        bundle.putLong(KEY_REPORT_MOMENT_ID, momentId);
        f.setArguments(bundle);
        f.show(ft, TAG);
    }

    /**
     * The saved-state check comes first, so an activity that can no longer take fragment actions
     * never shows the login alert; a logged-out user gets the login prompt and no dialog.
     */
    private static boolean checkCanShow(Activity activity) {
        if (!shouldExecuteFragmentActions(activity)) {
            KLog.info(TAG,"[show] activity has saved state");
            return false;
        }

        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()){
            ServiceCenter2.getService(ILoginComponent.class).getLoginModule().loginAlert(activity, R.string.match_community_tip_off_login_prompt);
            return false;
        }
        return true;
    }

    /**
     * The event is posted after the superclass handling on every dismissal, however the dialog was
     * closed.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        EventBus.post(new MatchCommunityEvent.ReportDialogDismissEvent());
    }
}
