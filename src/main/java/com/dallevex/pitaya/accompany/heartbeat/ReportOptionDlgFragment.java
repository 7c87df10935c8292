/*
 * Lets a signed-in user pick a reason from a bottom-sheet list and report another user by uid.
 * show() first fetches the reason list from the server and, only when it is non-empty, hands it to
 * showInner(). showInner() checks the activity state and login, replaces any instance already
 * under TAG, and passes the reasons and uid in the arguments bundle. When the view is created,
 * initData() copies those arguments into mReports and uid before setView() builds the list from
 * them, so that order must hold. Picking an item logs a click event, sends the report and closes
 * the dialog, and hide() removes the dialog by its tag.
 */
package com.dallevex.pitaya.accompany.heartbeat;

import android.app.Activity;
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.HUYA.ACReportFlippedCardReq;
import com.duowan.HUYA.GetReportReasonReq;
import com.duowan.HUYA.GetReportReasonRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.momentui.MomentUiWupFunction;
import com.duowan.biz.wup.pitayaui.PitayaUIFunction;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.dallevex.pitaya.accompany.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.ListUtils;
import app.core.ServiceCenter2;

/**
 * 举报原因选择弹窗
 */
public class ReportOptionDlgFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * TAG is also the fragment-manager tag, so hide() and showInner() find the live instance
     * through it.
     */
    public static final String TAG = "ReportOptionDlgFragment";
    public static final String KEY_REPORT_REASEON_LIST = "report_reason_list";
    public static final String KEY_REPORT_ID = "report_id";

    public ArrayAdapter<String> mAdapter;
    /**
     * Reasons shown in the list, read from the arguments in initData(); the list adapter is built
     * directly on this list.
     */
    public List<String> mReports;
    /**
     * Uid of the user being reported, read from KEY_REPORT_ID; it is 0 when the key is missing
     * from the arguments.
     */
    public long uid;

    public ListView mReportListView;

    /**
     * Removes the dialog if one is attached under TAG; commitAllowingStateLoss lets the removal go
     * through even after the activity has saved its state, and a null or finishing activity is
     * left alone.
     */
    public static void hide(FragmentActivity activity) {
        if (activity == null || activity.isFinishing()) {
            KLog.info(TAG, "[show] activity state error");
            return;
        }

        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(TAG);
        if (fragment != null) {
            fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Returns false without showing anything when shouldExecuteFragmentActions rejects the
     * activity; a signed-out user instead gets the login prompt with the report-needs-login
     * message, and the result is also false.
     */
    public static boolean isValidToShow(Activity activity) {
        if (!shouldExecuteFragmentActions(activity)) {
            KLog.info(TAG, "[show] activity has saved state");
            return false;
        }

        ILoginComponent component = ServiceCenter2.getService(ILoginComponent.class);
        if (!component.getLoginModule().isLogin()) {
            ILoginUI loginUI = ServiceCenter2.getService(ILoginUI.class);
            loginUI.loginAlert(activity, R.string.moment_need_login_to_report);
            return false;
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        // Tapping the container always dismisses the dialog; while offline any other click only
        // shows the no-network toast.
        int id = v.getId();
        if (id == R.id.container) {
            onDismissClick();
            return;
        }
        if(!ArkUtils.networkAvailable()) {
            ToastUtil.showToastResId(R.string.meeting_no_net_work);
            return;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set up, so it is
        // done here, ahead of returning the inflated view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        return inflater.inflate(R.layout.view_moment_report_option, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        // Styling needs the dialog and its window, either of which may be absent; each null check
        // then just keeps the default look.
        Window window = getDialog().getWindow();

        if (window == null) {
            return;
        }

        // remove background
        window.setBackgroundDrawable(new ColorDrawable());
        // Full width, content height and bottom gravity make the dialog sit as a sheet along the
        // screen's lower edge, entering and leaving with the child-fragment animation style.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        window.setWindowAnimations(com.duowan.base.fragment.R.style.ChildFragmentAnimation);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initData() must come first, because setView() reads mReports and the item click handler
        // reads uid, and both are filled in there.
        initData();
        setView(view);

    }

    private void setView(View root) {
        // With no reasons there is nothing to pick, so the dialog closes itself before any
        // listener or adapter is set up.
        if (FP.empty(mReports)) {
            KLog.info(TAG, "reports is empty");
            onDismissClick();
            return;
        }
        // Only the container gets this click listener, so clicks outside the list reach onClick's
        // dismiss branch.
        root.findViewById(R.id.container).setOnClickListener(this);
        mReportListView = (ListView) root.findViewById(R.id.report_list);
        // The adapter inflates item_report_reason for each row and puts each reason string into
        // that row's report_reason text view.
        mAdapter = new ArrayAdapter<String>(getActivity(), R.layout.item_report_reason,
                R.id.report_reason, mReports);
        mReportListView.setAdapter(mAdapter);
        mReportListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The tracking event carries the reported uid as a string under hisuid; for
                // example, uid 12345 gives props {hisuid=12345}.
                Map<String, String> props = new HashMap<>();
                props.put("hisuid", String.valueOf(uid));
                ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/report/kuolie_item", props);

                // The reason text at the clicked position is sent together with uid, and the
                // dialog closes right after.
                String reason = ListUtils.get(mReports, position, "");
                reportMoment(reason, uid);

                onDismissClick();
            }
        });

    }

    private void reportMoment(String reason, long momentId) {
        // Builds the report request from the reason text and the uid passed in as momentId; the
        // success toast follows execute() directly, and nothing here looks at the report's
        // response.
        ACReportFlippedCardReq req = new ACReportFlippedCardReq();
        req.sReason = reason;
        req.lUid = momentId;
        new PitayaUIFunction.ReportFlippedCard(req).execute();

        ToastUtil.showToastResId(R.string.str_report_ok);
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            KLog.info(TAG, "argument is null");
            onDismissClick();
            return;
        }
        // A missing or empty reason list is left for setView() to catch, and setView() then closes
        // the dialog.
        mReports = bundle.getStringArrayList(KEY_REPORT_REASEON_LIST);
        uid = bundle.getLong(KEY_REPORT_ID, 0);
    }

    private void onDismissClick() {
        dismiss();
    }

    /**
     * Fetches reasons of report type 1 before anything is shown. A null or empty response only
     * logs, an error shows the no-network toast, and only a non-empty list reaches showInner().
     * The activity must be a FragmentActivity, since the callback casts it to one.
     */
    public static void show(final Activity activity, final long hisUid) {
        GetReportReasonReq req = new GetReportReasonReq();
        req.iReportType = 1;
        new MomentUiWupFunction.getReportReason(req) {
            @Override
            public void onResponse(GetReportReasonRsp response, boolean b) {
                super.onResponse(response, b);
                if (response == null || FP.empty(response.vReason)) {
                    KLog.info(TAG, "getReportReason response is empty");
                    return;
                }
                showInner((FragmentActivity) activity, response.vReason, hisUid);
            }

            @Override
            public void onError(DataException e, Transporter<?, ?> transporter) {
                super.onError(e, transporter);
                KLog.info(TAG, "getReportReason response is error");
                ToastUtil.showToastResId(R.string.meeting_no_net_work);
            }
        }.execute();
    }

    public static void showInner(FragmentActivity activity, ArrayList<String> reasonList, long hisUid) {
        if (!isValidToShow(activity)) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm == null) {
            ArkUtils.crashIfDebug("params invalid");
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        // Removing an earlier instance in the same transaction that shows the new one keeps a
        // single dialog under TAG.
        ReportOptionDlgFragment fragment = (ReportOptionDlgFragment) fm.findFragmentByTag(TAG);
        if (fragment != null) {
            ft.remove(fragment);
        }
        fragment = new ReportOptionDlgFragment();
        Bundle data = new Bundle();
        data.putStringArrayList(KEY_REPORT_REASEON_LIST, reasonList);
        data.putLong(KEY_REPORT_ID, hisUid);
        fragment.setArguments(data);
        // 可能抛异常
        try {
            fragment.show(ft, TAG);
        } catch (IllegalStateException e) {
            // ignore 
        }
    }
}
