/*
 * Shows the alert dialogs used around betting and sends users to recharging. Each dialog is built
 * with KiwiAlert and acts only when its positive button is pressed. The continue-bet dialog
 * resumes the bet through IGamblingModule. The pay-confirm dialog appears only after the login
 * check passes, then opens the recharge view and reports which button was clicked. Recharge
 * requests all go through showRechargeView2, which turns the flag into a view mode.
 */
package app.core;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.gambling.api.IGamblingModule;
import com.duowan.kiwi.gambling.impl.SettlementDialog;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.ui.widget.KiwiAlert;

public class GamblingDialogHelper {

    public static void showRecharge(Activity activity, boolean recharge) {
        showRechargeView2(activity, recharge);
    }

    public static void showContinueBetDialog(Activity activity, String gamblingItemName, final long subBalance, float subRate, final long oldBalance, final float oldRate) {
        if (activity == null) {
            return;
        }
        // The message takes six values: the new balance, item name and rate, then the old balance,
        // item name and rate.
        String msgRate = activity.getString(2131821068, new Object[]{Long.valueOf(subBalance), gamblingItemName, Float.valueOf(subRate), Long.valueOf(oldBalance), gamblingItemName, Float.valueOf(oldRate)});
        KiwiAlert.Builder builder = new KiwiAlert.Builder(activity);
        builder.setTitle(2131821961);
        builder.setMessage(msgRate);
        builder.setNegativeButton(2131821050);
        builder.setPositiveButton(2131821045);
        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // -1 is DialogInterface.BUTTON_POSITIVE; only that button continues the bet, and
                // it passes the old balance and rate, not the new ones.
                if (which == -1) {
                    ServiceCenter2.getService(IGamblingModule.class).continueBet(oldBalance, oldRate);
                }
            }
        });
        builder.show();
    }

    public static void showPayConfirmDialog(final Activity activity, final boolean recharge) {
        if (activity == null) {
            KLog.error("GamblingDialogHelper", "invalid activity");
        } else if (ServiceCenter2.getService(ILoginUI.class).loginAlert(activity, 2131821962)) {
            KiwiAlert.Builder builder = new KiwiAlert.Builder(activity);
            builder.setTitle(2131826210);
            builder.setMessage(2131821054);
            builder.setNegativeButton(2131821197);
            builder.setPositiveButton(2131825477);
            builder.setOnClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == -1) {
                        GamblingDialogHelper.showRecharge(activity, recharge);
                        ServiceCenter2.getService(IReportModule.class).event("Click/Live/Pay/ShowpopupPaymoney");
                    } else {
                        // Any button other than the positive one, including the negative, is
                        // reported as a cancel.
                        ServiceCenter2.getService(IReportModule.class).event("Click/Live/Pay/ShowpopupCancel");
                    }
                }
            });
            builder.show();
            ServiceCenter2.getService(IReportModule.class).event("PageView/Live/Pay/Showpopup");
        } else {
            KLog.error("GamblingDialogHelper", "no login");
        }
    }

    public static void showSettlementDialog(Activity activity, boolean win, String gamblingItemName, int gamblingItemSize) {
        // A plain Activity is ignored, since SettlementDialog needs a FragmentActivity.
        if (activity instanceof FragmentActivity) {
            SettlementDialog.showInstance((FragmentActivity) activity, win, gamblingItemName, gamblingItemSize);
        }
    }

    public static void showRechargeView2(Activity activity, boolean recharge) {
        // true maps to mode 1 and false to mode 2.
        ServiceCenter2.getService(IExchangeModule.class).showRechargeView(activity, recharge ? 1 : 2);
    }
}
