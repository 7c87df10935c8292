/*
 * Declares the dialogs that pay flows open: a recharge prompt, a recharge-success notice, and
 * common pay and exchange dialogs. Most methods take a FragmentActivity as host, while the
 * recharge prompt needs only a Context.
 */
package com.duowan.kiwi.pay.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.FirstRechargePackageNotice;
import com.duowan.kiwi.pay.entity.CommonPayActionBean;
import com.duowan.kiwi.pay.entity.CommonRechargeParam;
import com.duowan.kiwi.pay.event.RechargeSuccessEvent;

public interface IPayDialogHelper {

    /**
     * Nullable, so callers must check the returned dialog before using it.
     */
    @Nullable
    Dialog showRechargeDialog(Context context, int amount, int payWay, DialogInterface.OnClickListener listener);

    /**
     * Both the first-recharge notice and the success event may be null.
     */
    void showRechargeSuccessDialog(FragmentActivity context, @Nullable FirstRechargePackageNotice notice, @Nullable RechargeSuccessEvent rechargeSuccessEvent);

    void showCommonPayDialog(FragmentActivity activity, @NonNull CommonPayActionBean bean);

    /**
     * Takes the exchange settings as separate arguments; the overload below takes them bundled in
     * one CommonRechargeParam.
     */
    void showCommonExchangeDialog(FragmentActivity activity, int payWay, int count,
                                  float item, float gift, String title, boolean exchangeOnly, boolean noLive);

    void showCommonExchangeDialog(FragmentActivity activity, CommonRechargeParam params);

    void showEmotionExchangeDialog(FragmentActivity activity, int payWay, long presenterUid, String presenterNick);

    void showPunchLineExchangeDialog(FragmentActivity activity, int payWay, long uid);
}
