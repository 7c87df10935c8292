/*
 * Loads a moment's report reasons from the server and shows them in a bottom-anchored list dialog.
 * Tapping a reason sends a report and closes the dialog. Both show overloads send a
 * getReportReason request. When the response carries a non-empty vReason, they pass it to
 * showInner, which checks activity state and login, removes any earlier instance under TAG, and
 * shows a new one with the reasons and moment id in its arguments. When the view is created,
 * initData reads those arguments into mReports and mMomId, and setView binds them to the list,
 * whose item click calls reportMoment.
 */
package com.duowan.kiwi.base.moment.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.HUYA.GetReportReasonReq;
import com.duowan.HUYA.GetReportReasonRsp;
import com.duowan.HUYA.ReportMomentReq;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.momentui.MomentUiWupFunction;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;
import app.core.ServiceCenter2;

/**
 * 举报选项面板
 *
 */
public class ReportOptionDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    public static final String TAG = "ReportOptionDialogFragment";
    /**
     * Argument keys shared by showInner, which writes the bundle, and initData, which reads it
     * back, so both sides must use these same constants.
     */
    public static final String KEY_REPORT_REASEON_LIST = "report_reason_list";
    public static final String KEY_REPORT_MOMENT_ID = "report_moment_id";

    /**
     * Read from the arguments in initData and sent as lMomId by reportMoment; it stays 0 when the
     * key is absent.
     */
    public long mMomId;
    public List<String> mReports;    //举报原因列表

    /**
     * The adapter and list view are created in setView only when mReports is non-empty, so they
     * stay null if the dialog dismisses itself early.
     */
    public ArrayAdapter<String> mAdapter;  //举报原因列表的Adapter
    public ListView mReportListView;

    /**
     * 显示举报选项面板
     *
     * @param activity  activity
     * @param momId     说说ID
     * @param report    举报类型
     */
    @SuppressWarnings("ConstantConditions")
    public static void show(@NonNull final Activity activity, final long momId,
                            int report) {
        KLog.info(TAG, "momentId=%s, report=%d", momId, report);

        // The report parameter becomes the request's iReportType; the two-argument overload sends
        // 1 instead.
        GetReportReasonReq req = new GetReportReasonReq();
        req.iReportType = report;

        // The anonymous subclass overrides both callbacks, each calling super first, and execute()
        // sends the request; the callbacks capture activity and momId for later use.
        new MomentUiWupFunction.getReportReason(req) {
            @Override
            public void onResponse(GetReportReasonRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // A null response or an empty vReason only logs, so the user sees neither a dialog
                // nor a toast.
                if (response != null && !FP.empty(response.vReason)) {
                    showInner(activity, response.vReason, momId);
                } else {
                    KLog.info(TAG, "getReportReason response is empty");
                }
            }

            @Override
            public void onError(DataException e, Transporter<?, ?> transporter) {
                super.onError(e, transporter);
                KLog.info(TAG, "getReportReason response is error");
                // On failure a toast is shown from a string resource id and the dialog is not
                // opened.
                ToastUtil.showToastResId(2131824796);
            }
        }.execute();
    }

    /**
     * 显示举报选项面板，举报类型为1
     *
     * @param activity activity
     * @param momId    说说id
     */
    public static void show(@NonNull final Activity activity, final long momId) {
        // Same flow as the three-argument show with iReportType fixed at 1, except that the moment
        // id is not logged first.
        GetReportReasonReq req = new GetReportReasonReq();
        req.iReportType = 1;


        new MomentUiWupFunction.getReportReason(req) {
            @Override
            public void onResponse(GetReportReasonRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                if (response != null && !FP.empty(response.vReason)) {

                    showInner(activity, response.vReason, momId);
                } else {
                    KLog.info(TAG, "getReportReason response is empty");
                }
            }

            @Override
            public void onError(DataException e, Transporter<?, ?> transporter) {
                super.onError(e, transporter);
                KLog.info(TAG, "getReportReason response is error");
                ToastUtil.showToastResId(2131824796);
            }
        }.execute();
    }

    @SuppressWarnings("ConstantConditions")
    public static void showInner(@NonNull Activity activity, @NonNull ArrayList<String> reportList, long momId) {

        // isValidToShow runs before any fragment work, so a logged-out user gets the login prompt
        // instead of the dialog.
        if (!isValidToShow(activity)) {
            return;
        }

        // The cast assumes the activity is a FragmentActivity; any other Activity would throw
        // ClassCastException here.
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        if (fm == null) {
            ArkUtils.crashIfDebug("params invalid");
            return;
        }

        FragmentTransaction transaction = fm.beginTransaction();
        // Removing an earlier instance in the same transaction keeps at most one report dialog
        // under TAG, so a second show replaces the first instead of stacking.
        ReportOptionDialogFragment oldFrag = (ReportOptionDialogFragment) fm.findFragmentByTag(TAG);
        if (oldFrag != null) {
            transaction.remove(oldFrag);
        }

        ReportOptionDialogFragment fragment = new ReportOptionDialogFragment();
        Bundle b = new Bundle();
        // The reasons and moment id travel in the arguments bundle, which the fragment manager
        // restores when the fragment is recreated.
        b.putStringArrayList(KEY_REPORT_REASEON_LIST, reportList);
        b.putLong(KEY_REPORT_MOMENT_ID, momId);
        fragment.setArguments(b);

        // show commits the transaction; an IllegalStateException is swallowed, and then the dialog
        // simply does not appear.
        try {
            fragment.show(transaction, TAG);
        } catch (IllegalStateException e) {
            //ignore
        }
    }

    /**
     * Returns true only when shouldExecuteFragmentActions passes and the user is logged in. The
     * state check comes first, so a login prompt is never raised for an activity that failed it.
     */
    public static boolean isValidToShow(@NonNull Activity activity) {

        if (!shouldExecuteFragmentActions(activity)) {
            KLog.info(TAG, "[show] activity has saved state");
            return false;
        }

        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            //没有登录，先去登录
            ServiceCenter2.getService(ILoginUI.class).loginAlert(activity, 2131826178);
            return false;
        }

        return true;
    }

    /**
     * Removes the dialog found under TAG with commitAllowingStateLoss, so this still works after
     * state is saved. It does nothing when the activity is null or finishing, or when no dialog is
     * present.
     */
    public static void hide(@NonNull Activity activity) {
        if (activity == null || activity.isFinishing()) {
            KLog.info(TAG, "[show] activity state error");
            return;
        }

        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(TAG);
        if (fragment != null) {
            manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {
        // The network check runs before the id switch, so with no network even the cancel button
        // shows the toast and leaves the dialog open.
        if (!ArkUtils.networkAvailable()) {
            ToastUtil.showToastResId(2131824796);
            return;
        }
        switch (v.getId()) {
            case R.id.tv_report_cancel:
                onDismissClick();
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before the dialog's content is set, which is why this
        // call sits in onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(2131493789, container, false);

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run first, because setView reads the mReports that initData fills.
        initData();

        setView(view);
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // A default ColorDrawable is transparent and replaces the dialog background. The params
        // then stretch the window to full width, size it to its content and pin it to the bottom
        // edge.
        window.setBackgroundDrawable(new ColorDrawable());

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        // Enter and exit animations come from a style resource id.
        window.setWindowAnimations(2131886099);
    }


    private void initData() {
        Bundle b = getArguments();
        if (b == null) {
            KLog.info(TAG, "argument is null");
            // Without arguments there is nothing to show, so the dialog dismisses itself.
            onDismissClick();
            return;
        }

        ArrayList<String> tmpList = b.getStringArrayList(KEY_REPORT_REASEON_LIST);
        // The bundle's list becomes the adapter's backing list as-is; it may be null, which
        // setView handles by dismissing.
        mReports = tmpList;

        mMomId = b.getLong(KEY_REPORT_MOMENT_ID, 0);
    }

    private void onDismissClick() {
        dismiss();
    }

    private void setView(View view) {
        /**
         * @des 初始化控件 举报状态展示
         */
        if (FP.empty(mReports)) {
            KLog.info(TAG, "reports is empty");
            onDismissClick();
            return;
        }

        // Reached only with at least one reason, because a null or empty list dismisses the dialog
        // before any view is looked up.
        View cancelTv = view.findViewById(R.id.tv_report_cancel);
        cancelTv.setOnClickListener(this);
        mReportListView = (ListView) view.findViewById(R.id.lv_report_list);

        // Each row inflates a layout resource and shows its reason in tv_report_reason, so list
        // positions map one-to-one onto mReports.
        mAdapter = new ArrayAdapter<String>(getActivity(),
                2131494648, R.id.tv_report_reason, mReports);
        mReportListView.setAdapter(mAdapter);
        mReportListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The analytics event fires before the report for every reason tapped.
                ServiceCenter2.getService(IReportModule.class).event("Click/VideoList/Report");
                // ListUtils returns "" for an out-of-range position instead of throwing.
                String reason = ListUtils.get(mReports, position, "");
                reportMoment(reason);
                // The dialog closes right after the report request is sent, whatever its outcome.
                onDismissClick();
            }
        });
    }


    /**
     * 举报说说
     */
    private void reportMoment(String reason) {
        ReportMomentReq req = new ReportMomentReq();
        req.lMomId = mMomId;
        req.sReason = reason;

        // No callbacks are overridden, so the result is not observed and the next toast shows
        // without waiting on a response.
        new MomentUiWupFunction.reportMoment(req).execute();
        ToastUtil.showToastResId(2131826620);
    }


}
