/*
 * A pay strategy that starts no payment: launchPay ignores its arguments and immediately posts
 * RechargeSucceededEvent through ArkUtils.send, logging first in debug builds.
 */
package app.core;

import android.app.Activity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

public class RechargeResultListener extends PayStrategy {
    @Override
    public void launchPay(Activity activity, String mPayChannel, boolean hasH5) {
        if (ArkValue.debuggable()) {
            KLog.debug(this, "onOrderSuccess, send OnRechargeSuccess event");

        }
        ArkUtils.send(new RechargeSucceededEvent());
    }
}
