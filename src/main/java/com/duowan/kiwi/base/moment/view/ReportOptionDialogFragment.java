/*
 * Fetches moment report reasons from the server and shows them as a bottom-sheet list; picking one
 * sends a report for the moment and closes the sheet. The public show overloads send the reason
 * request. On a non-empty reply, they pass the reasons and moment id to showInner. showInner
 * checks that fragment actions are allowed and the user is logged in, then adds the dialog under
 * TAG. Inside the dialog, onViewCreated reads the arguments and builds the list, while hide
 * removes the dialog from outside.
 */
package com.duowan.kiwi.base.moment.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.duowan.HUYA.GetReportReasonReq;
import com.duowan.HUYA.GetReportReasonRsp;
import com.duowan.HUYA.ReportMomentReq;
import com.dallevex.mtp.data.exception.DataException;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.ui.BaseDialogFragment;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.base.moment.impl.R;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.base.report.generalinterface.IReportModule;

import java.util.ArrayList;
import java.util.List;

import com.duowan.ark.ArkUtils;
import app.core.ListUtils;
import ryxq.MomentRequest;
import app.core.ServiceCenter2;
import com.duowan.biz.util.ToastUtil;

public class ReportOptionDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private static final String TAG = "ReportOptionDialogFragment";

    /**
     * Holds the reasons from the arguments bundle, shown in list order; a clicked item's position
     * indexes this list.
     */
    private List<String> mReports;
    private long mMomId;
    private ListView mReportListView;

    private ArrayAdapter<String> mAdapter;

    private static final String KEY_REPORT_REASEON_LIST = "report_reason_list";
    private static final String KEY_REPORT_MOMENT_ID = "report_moment_id";

    /**
     * Shows a login prompt instead of the dialog when the user is logged out.
     */
    public static void showInner(final Activity activity, final ArrayList<String> reports, long mommentId) {

        if (!checkCanShow(activity)) {
            return;
        }

        FragmentManager fm = activity.getFragmentManager();
        if (fm == null) {
            ArkUtils.reportError("params invalid", new Object[0]);
            return;
        }

        FragmentTransaction ft = fm.beginTransaction();
        // Any dialog already under TAG is removed in the same transaction that adds the new one,
        // so at most one report sheet is attached.
        ReportOptionDialogFragment prev = (ReportOptionDialogFragment) fm.findFragmentByTag(TAG);
        if (prev != null) {
            ft.remove(prev);
        }

        // create and show the dialog
        ReportOptionDialogFragment reportOption = new ReportOptionDialogFragment();
        final Bundle args = new Bundle();
        // Reasons and moment id travel in the arguments bundle, so loadArguments can read them
        // back in onViewCreated.
        args.putStringArrayList(KEY_REPORT_REASEON_LIST, reports);
        args.putLong(KEY_REPORT_MOMENT_ID, mommentId);
        reportOption.setArguments(args);
        reportOption.show(ft, TAG);
    }

    /**
     * reportTyp is sent as the request's type, which selects the reason list the server returns;
     * the two-argument overload always sends type 1.
     */
    public static void show(final Activity activity, long momId, final int reportTyp) {
        KLog.info(TAG, "momentId=%s, report=%d", momId, reportTyp);
        final long momentId = momId;

        GetReportReasonReq getReportReasonReq = new GetReportReasonReq();
        getReportReasonReq.setType(reportTyp);
        new MomentRequest.GetReportReason(getReportReasonReq) {
            // The generic response is cast and routed through handleResponse, so both delivery
            // paths share the same empty check.
            @Override
            public void onResponse(Object response, boolean fromCache) {
                handleResponse((GetReportReasonRsp) response, fromCache);
            }

            @Override
            public void handleResponse(GetReportReasonRsp response, boolean fromCache) {
                super.handleResponse(response, fromCache);
                // A null reply or an empty reason list is only logged; no dialog and no toast are
                // shown.
                if (response != null && !FP.empty(response.getReasons())) {
                    showInner(activity, response.getReasons(), momentId);
                } else {
                    KLog.info(TAG, "getReportReason response is empty");
                }
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> t) {
                super.onError(error, t);
                KLog.info(TAG, "getReportReason response is error");
                // Errors reach the user as a generic server-failure toast.
                ToastUtil.showToast(R.string.fail_by_server_tip);
            }
        }.execute();
    }

    public static void show(final Activity activity, long momId) {
        final long momentId = momId;

        GetReportReasonReq getReportReasonReq = new GetReportReasonReq();
        getReportReasonReq.setType(1);
        new MomentRequest.GetReportReason(getReportReasonReq) {
            @Override
            public void onResponse(Object response, boolean fromCache) {
                handleResponse((GetReportReasonRsp) response, fromCache);
            }

            @Override
            public void handleResponse(GetReportReasonRsp response, boolean fromCache) {
                super.handleResponse(response, fromCache);
                if (response != null && !FP.empty(response.getReasons())) {
                    showInner(activity, response.getReasons(), momentId);
                } else {
                    KLog.info(TAG, "getReportReason response is empty");
                }
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> t) {
                super.onError(error, t);
                KLog.info(TAG, "getReportReason response is error");
                ToastUtil.showToast(R.string.fail_by_server_tip);
            }
        }.execute();
    }

    private static boolean checkCanShow(Activity activity) {
        // This check runs first, so a blocked activity never triggers the login prompt.
        if (!shouldExecuteFragmentActions(activity)) {
            KLog.info(TAG, "[show] activity has saved state");
            return false;
        }

        // A logged-out user gets a login alert with the report prompt text and no dialog.
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            ServiceCenter2.getService(ILoginComponent.class).getLoginModule().loginAlert(activity, R.string.tip_off_login_prompt);
            return false;
        }

        return true;
    }

    public static void hide(Activity activity) {
        // Does nothing for a missing or finishing activity.
        if (null == activity || activity.isFinishing()) {
            KLog.info(TAG, "[show] activity state error");
            return;
        }

        FragmentManager fm = activity.getFragmentManager();
        Fragment prev = fm.findFragmentByTag(TAG);
        if (prev != null) {
            // commitAllowingStateLoss lets the removal go through even after the activity's state
            // has been saved.
            fm.beginTransaction().remove(prev).commitAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before the dialog's content is set, which happens
        // after this view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_report_option, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are loaded before initView because initView reads mReports.
        loadArguments();
        initView(view);

    }

    private void loadArguments() {
        Bundle data = getArguments();
        if (null == data) {
            KLog.info(TAG, "argument is null");
            dismissDialog();
            return;
        }

        mReports = data.getStringArrayList(KEY_REPORT_REASEON_LIST);
        mMomId = data.getLong(KEY_REPORT_MOMENT_ID, 0);
    }

    private void initView(View view) {
        // With nothing to choose from, the dialog closes instead of showing an empty list.
        if (FP.empty(mReports)) {
            KLog.info(TAG, "reports is empty");
            dismissDialog();
            return;
        }

        view.findViewById(R.id.cancel_btn).setOnClickListener(this);

        mReportListView = (ListView) view.findViewById(R.id.id_moment_listview);

        // Each reason is rendered into the item_report_tip text view of the item layout.
        mAdapter = new ArrayAdapter<String>(getActivity(), R.layout.item_report_option_view, R.id.item_report_tip, mReports);
        mReportListView.setAdapter(mAdapter);
        mReportListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                ServiceCenter2.getService(IReportModule.class).event("Click/VideoList/Report");

                // The lookup passes "" as the fallback value for this position.
                final String reason = ListUtils.get(mReports, position, "");
                // One click sends the report and closes the sheet; there is no confirmation step.
                reportMoment(reason);
                dismissDialog();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        //set wide of dialog
        Dialog dialog = getDialog();
        if (null == dialog) {
            return;
        }

        Window window = getDialog().getWindow();
        if (null == window) {
            return;
        }

        // A ColorDrawable created without a color is transparent, so the window draws no default
        // frame behind the layout.
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attr.gravity = Gravity.BOTTOM; //底部对齐
        window.setAttributes(attr);
        window.setWindowAnimations(R.style.AnimBottom); //动画
    }

    @Override
    public void onClick(View view) {
        // Only the cancel button closes the dialog here.
        if (view.getId() == R.id.cancel_btn) {
            dismissDialog();
            return;
        }

        // With no network other clicks do nothing beyond the toast.
        if (!ArkUtils.networkAvailable()) {
            ToastUtil.showToast(R.string.no_network);
            return;
        }
    }

    private void reportMoment(String reason) {
        ReportMomentReq req = new ReportMomentReq();
        req.setMomId(mMomId);
        req.setReason(reason);
        new MomentRequest.ReportMoment(req).execute();

        // The success toast is shown as soon as the request is started, without waiting for its
        // result.
        ToastUtil.showToast(R.string.video_report_success_tip);
    }

    private void dismissDialog() {
        dismiss();
    }
}
