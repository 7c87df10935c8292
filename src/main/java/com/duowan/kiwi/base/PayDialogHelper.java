/*
 * Exposes the payment and recharge dialogs as a service. Each method except showRechargeDialog
 * hands its arguments straight to the static showInstance of a fragment, while showRechargeDialog
 * builds a KiwiAlert itself. The class holds no state, so calls can come in any order, and every
 * showCommonExchangeDialog overload ends in CommonRechargeFragment.showInstance.
 */
package com.duowan.kiwi.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.FirstRechargePackageNotice;
import com.duowan.kiwi.base.fragment.CommonPayFragment;
import com.duowan.kiwi.base.fragment.CommonRechargeFragment;
import com.duowan.kiwi.base.fragment.EmoticonRechargeFragment;
import com.duowan.kiwi.base.fragment.PunchLineRechargeFragment;
import com.duowan.kiwi.base.fragment.RechargeSuccessDialogFragment;
import com.duowan.kiwi.pay.entity.CommonPayActionBean;
import com.duowan.kiwi.pay.entity.CommonRechargeParam;
import com.duowan.kiwi.pay.event.RechargeSuccessEvent;
import com.duowan.kiwi.pay.ui.IPayDialogHelper;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

/**
 * 充值dialog帮助类
 */
@Service
public class PayDialogHelper extends AbsXService implements IPayDialogHelper {

    @Override
    public void showCommonExchangeDialog(FragmentActivity context, CommonRechargeParam commonRechargeParam) {
        CommonRechargeFragment.showInstance(context, commonRechargeParam);
    }

    @Override
    public void showEmotionExchangeDialog(FragmentActivity context, int count, long style, String pageSource) {
        EmoticonRechargeFragment.showInstance(context, count, style, pageSource);
    }

    @Override
    public void showPunchLineExchangeDialog(FragmentActivity context, int remainCount, long style) {
        PunchLineRechargeFragment.showInstance(context, remainCount, style);
    }

    @Override
    public void showCommonExchangeDialog(final FragmentActivity context, int goodsType, int count, float presentNum, float price, String pageSource,
                                         boolean triggerGoodsPurchase, boolean onlyGiveCurrency) {
        // The parameters arrive as count, presentNum, price, but the constructor takes them as
        // count, price, presentNum, with an empty string between presentNum and pageSource; keep
        // this order if either signature changes.
        CommonRechargeFragment.showInstance(context, new CommonRechargeParam(goodsType, count, price, presentNum, "", pageSource,
            triggerGoodsPurchase, onlyGiveCurrency));
    }

    public void showCommonExchangeDialog(FragmentActivity context, int goodsType, int count, float price, String pageSource,
                                         boolean triggerGoodsPurchase, boolean onlyGiveCurrency) {
        // This overload has no bonus amount and forwards 0.0F as presentNum, so a call with price
        // 6.0 becomes the full overload with presentNum 0 and price 6.0.
        showCommonExchangeDialog(context, goodsType, count, 0.0F, price, pageSource, triggerGoodsPurchase, onlyGiveCurrency);
    }

    @Nullable
    @Override
    public Dialog showRechargeDialog(Context context, int message, int confirmStringResId, DialogInterface.OnClickListener listener) {
        // A null context returns null before any builder is made, which is why the result is
        // marked nullable and callers must check it.
        if (context == null) {
            return null;
        }
        KiwiAlert.Builder builder = new KiwiAlert.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton(confirmStringResId);
        // The positive text comes from the caller and the negative text from a fixed resource id,
        // and the one listener given to the builder receives the clicks.
        builder.setNegativeButton(2131822081);
        builder.setOnClickListener(listener);
        return builder.show();
    }

    @Override
    public void showCommonPayDialog(FragmentActivity context, @NonNull CommonPayActionBean commonPayActionBean) {
        CommonPayFragment.Companion.showInstance(context, commonPayActionBean);
    }

    @Override
    public void showRechargeSuccessDialog(FragmentActivity mContext, @Nullable FirstRechargePackageNotice firstRechargeNotice, @Nullable RechargeSuccessEvent rechargeSuccessEvent) {
        RechargeSuccessDialogFragment.showInstance(mContext, firstRechargeNotice, rechargeSuccessEvent);
    }
}
