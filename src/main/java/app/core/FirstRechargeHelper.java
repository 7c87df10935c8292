/*
 * Follows the first-recharge reward status for one activity. When a recharge result arrives with
 * request code 1001 and RESULT_OK, a pending reward is claimed and the onStatusChanged hook runs.
 * Claiming marks the status as 2, both here and in the user info module's cached response, and
 * then asks the exchange module to refresh the first-recharge info. showReceiveDialog shows a
 * congratulation alert naming nickName.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.GetFirstRechargePackRsp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;

public class FirstRechargeHelper {

    public static final String TAG = "RechargePackageFragment";
    /**
     * Only 0 counts as pending. The value starts at 2, so nothing is pending until code elsewhere
     * sets it to 0.
     */
    public int rechargeStatus = 2;
    public final FragmentActivity activity;
    public int retryCount = 0;
    /**
     * Inserted into the dialog message; it is not set anywhere in this class.
     */
    public String nickName;

    public FirstRechargeHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * 是否有待领取的奖励
     */
    public boolean isRewardPending() {
        return rechargeStatus == 0;
    }

    /**
     * 充值结果
     */
    public void onRechargeResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled results are ignored, and onStatusChanged does not run
        // for them.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            if (isRewardPending()) {
                claimFirstRechargeReward();
            }
            onStatusChanged(true);
        }
    }

    /**
     * 领取首充奖励并刷新首充信息
     */
    public void claimFirstRechargeReward() {
        if (isRewardPending()) {
            // Cleared before the service calls, so a repeated call skips this branch and does not
            // mark the reward twice.
            rechargeStatus = 2;
            GetFirstRechargePackRsp rsp = ServiceCenter2.getService(IUserInfoModule.class).getFirstRechargeStatus();
            if (rsp != null) {
                rsp.iStatus = 2;
                ServiceCenter2.getService(IUserInfoModule.class).updateFirstRechargeStatus(rsp);
            }
        }
        // The refresh runs even when no reward was pending.
        ServiceCenter2.getService(IExchangeModule.class).getFirstRechargeInfo();
    }

    /**
     * An empty hook for subclasses. It receives true after a successful recharge result.
     */
    public void onStatusChanged(boolean isUpdate) {
    }

    /**
     * 展示领取弹框
     */
    public void showReceiveDialog() {
        KLog.info(TAG, "start showReceivePackageDialog");
        // A missing or finishing activity cannot host a dialog, so the method only logs a warning.
        if (activity == null || activity.isFinishing()) {
            KLog.warn(TAG, "showReceivePackageDialog, activity is invalid");
            return;
        }
        KiwiAlert.Builder builder = new KiwiAlert.Builder(activity);
        builder.setMessage(activity.getString(R.string.yymobile_first_recharge_receive_promt, nickName));
        builder.setTitle(R.string.yymobile_first_recharge_congratulations_to_you);
        builder.setPositiveButton(R.string.yay);
        builder.show();
    }
}
