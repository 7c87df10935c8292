/*
 * Handles "recharge" by mapping the product_type parameter to a numeric recharge type and opening
 * IExchangeModule's recharge view. The "from" parameter is passed along and defaults to "other".
 * Known string types map directly to a number. An unknown type depends on the charge tool's
 * first-recharge flag, and an empty type depends on the gold bean offline flag. getActivity
 * prefers the given context when it is an Activity and otherwise takes the current active
 * activity.
 */
package com.duowan.kiwi.springboard.impl.to.assets;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.HYAction.ReCharge;
import com.duowan.ark.ArkValue;
import com.duowan.kiwi.pay.api.IChargeToolModule;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.pay.api.IGoldBeanOfflineModule;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.ServiceCenter2;

@RouterAction(hyAction = "recharge", desc = "充值界面")
public class ReChargeAction implements ActionHandler {

    /**
     * Both keys are read at class initialization from fresh ReCharge instances.
     */
    public static final String KEY_PRODUCT_TYPE = new ReCharge().product_type;
    public static final String KEY_FROM = new ReCharge().from;

    /**
     * These strings are compared against product_type and differ from the numbers sent to
     * toRecharge; for example, "3" maps to 2.
     */
    public static final String TYPE_GOLD_BEAN = "2";
    public static final String TYPE_SILVER_BEAN = "3";
    public static final String TYPE_HUYA_COIN = "5";


    private Activity getActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        // Used when the router context is not an Activity, such as an application context.
        return ArkValue.getCurrentActiveActivity();
    }

    /**
     * Every branch of doAction ends in exactly one call to this method.
     */
    private void toRecharge(Context context, int productType, String from) {
        Activity activity = getActivity(context);
        ServiceCenter2.getService(IExchangeModule.class).showRechargeView(activity, productType, from);
    }

    @Override
    public void doAction(@NonNull Context context, @NonNull ActionParams actionParams) {
        //业务：充值界面
        //hyaction: recharge

        String productType = ActionParamUtils.getNotNullString(actionParams, KEY_PRODUCT_TYPE);
        String from = ActionParamUtils.getNotNullString(actionParams, KEY_FROM, "other");

        // For example, "2" gives 1 and "5" gives 4, while an unknown value such as "7" goes to the
        // first-recharge check.
        if (!TextUtils.isEmpty(productType)) {
            if (TYPE_GOLD_BEAN.equals(productType)) {
                toRecharge(context, 1, from);
            } else if (TYPE_SILVER_BEAN.equals(productType)) {
                toRecharge(context, 2, from);
            } else if (TYPE_HUYA_COIN.equals(productType)) {
                toRecharge(context, 4, from);
            } else {
                // An unrecognized type gives 6 on a first recharge and 1 otherwise.
                boolean firstRecharge = ServiceCenter2.getService(IChargeToolModule.class).isFirstRecharge();
                if (firstRecharge) {
                    toRecharge(context, 6, from);
                } else {
                    toRecharge(context, 1, from);
                }
            }
        } else {
            // An empty or missing product_type gives 4 when gold beans are offline and 1
            // otherwise.
            IGoldBeanOfflineModule chargeModule = ServiceCenter2.getService(IGoldBeanOfflineModule.class);
            if (chargeModule.isGoldBeanOffline()) {
                toRecharge(context, 4, from);
            } else {
                toRecharge(context, 1, from);
            }
        }
    }
}
