/*
 * Handles the "commonrecharge" router action by opening the charge tool's common exchange dialog.
 * It first hands the action to HyactionClose. It then reads the template, product, amount, price,
 * extra JSON and status parameters. getActivity resolves the host activity from the app's activity
 * stack, looking beneath an H5JumpNativeActivity when one is on top. doAction returns without
 * showing anything when that host is not a FragmentActivity that is still alive.
 */
package com.duowan.kiwi.springboard.impl.to.assets;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.duowan.HYAction.CommonRecharge;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.pay.api.IChargeToolModule;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.duowan.kiwi.springboard.api.HyactionClose;
import com.duowan.kiwi.springboard.impl.pages.H5JumpNativeActivity;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.ParseUtil2;
import app.core.ServiceCenter2;

@RouterAction(hyAction = "commonrecharge", desc = "充值弹窗")
public class CommonRechargeAction implements ActionHandler {

    /**
     * Every key constant below is read once from this shared instance at class initialization, so
     * each holds the parameter name the CommonRecharge descriptor exposes.
     */
    public static final CommonRecharge HY_ACTION = new CommonRecharge();

    public static final String KEY_TEMPLATE = HY_ACTION.template_id;
    public static final String KEY_PRODUCT = HY_ACTION.products_id;
    public static final String KEY_CUSTOM_AMOUNT = HY_ACTION.amount;
    public static final String KEY_EXTRA = HY_ACTION.extend_json;
    public static final String KEY_STATUS = HY_ACTION.status;
    public static final String KEY_PRICE = HY_ACTION.price;

    // Skips the intermediate H5 jump page to reach the activity underneath
    private Activity getActivity() {
        // Index 0 is checked first, and index 1 is taken only when index 0 is the H5 jump page.
        Context currentActivity = BaseApp.gStack.getBelowActivity(0);
        if (currentActivity instanceof H5JumpNativeActivity) {
            currentActivity = BaseApp.gStack.getBelowActivity(1);
        }
        // A non-Activity entry yields null, and doAction then returns early at its instanceof
        // check.
        return currentActivity instanceof Activity ? (Activity) currentActivity : null;
    }

    @Override
    public void doAction(@NonNull Context context, @NonNull ActionParams actionParams) {
        // This runs before any parsing, so the close action happens even when the dialog is never
        // shown.
        HyactionClose.INSTANCE.doAction(context, actionParams);

        // The second argument to ParseUtil2 is the fallback: 1 for the template, and 0 for the
        // product, amount and price.
        int templateId = ParseUtil2.parseInt(ActionParamUtils.getNotNullString(actionParams, KEY_TEMPLATE), 1);
        int productId = ParseUtil2.parseInt(ActionParamUtils.getNotNullString(actionParams, KEY_PRODUCT), 0);
        float num = ParseUtil2.parseFloat(ActionParamUtils.getNotNullString(actionParams, KEY_CUSTOM_AMOUNT), 0.0f);
        float price = ParseUtil2.parseFloat(ActionParamUtils.getNotNullString(actionParams, KEY_PRICE), 0f);
        String extra = ActionParamUtils.getNotNullString(actionParams, KEY_EXTRA);

        int status = ParseUtil2.parseInt(ActionParamUtils.getNotNullString(actionParams, KEY_STATUS), 0);
        // Only the exact value 1 turns the flag on; 0, 2 or the 0 fallback leave it off.
        boolean statusOn = status == 1;

        Activity activity = getActivity();
        // instanceof is false for null, so a missing host also exits here.
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        // Skips showing a dialog on an activity that is already being torn down.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        // Arguments go in the order template, product, price, amount, extra, the fixed false, and
        // the status flag.
        ServiceCenter2.getService(IChargeToolModule.class)
                .showCommonExchangeDialog((FragmentActivity) activity,
                        templateId, productId, price, num, extra, false, statusOn);
    }
}
