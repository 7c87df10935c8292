package app.core;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.duowan.HUYA.RMessage;
import com.duowan.kiwi.base.barrage.IPubReportModule;
import com.duowan.kiwi.tipoff.impl.report.admin.ReportedAdminList;

import java.util.ArrayList;

/**
 * 管理员被举报消息列表：刷新时查询，结果（ReportedListResult）到达后填充列表或显示空视图
 */
public class ReportedListLogic {

    private final Activity mActivity;
    private final ReportedAdminList mList;
    private final View mLoading;
    private final TextView mEmpty;

    public ReportedListLogic(Activity activity, ReportedAdminList list, View loading, TextView empty) {
        mActivity = activity;
        mList = list;
        mLoading = loading;
        mEmpty = empty;
    }

    public void refresh() {
        mLoading.setVisibility(View.VISIBLE);
        mEmpty.setVisibility(View.GONE);
        ServiceCenter2.getService(IPubReportModule.class).getReportedMessageList();
    }

    public void onGetMessage(boolean success, ArrayList<RMessage> data) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        mLoading.setVisibility(View.GONE);
        // 查询失败时 data 为 null，与空列表一样显示空视图
        mList.setData(success ? data : null);
        mEmpty.setVisibility(success && data != null && !data.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
