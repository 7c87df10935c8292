/*
 * Shows the screen after a recharge succeeds. It reads the amount, account, coin type and
 * recharge-to-other flag from the fragment arguments and renders highlighted success, account and
 * balance texts. When recharging to oneself, it keeps the balance line live by binding to the
 * matching user property. onViewCreated sets up the texts and binds, and onDestroyView unbinds
 * using the same two fields, so mIsRechargeToOther and mCoinType must keep the values set at
 * creation. The back button reports a click event and finishes the activity, setting RESULT_OK
 * only when mComponent.retryCount is at least 10000.
 */
package com.duowan.kiwi.base.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.kiwi.pay.api.IChargeToolModule;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.draviria.krouter.annotation.RouterPath;

import java.math.BigDecimal;

import app.core.FirstRechargeHelper;
import app.core.ServiceCenter2;

@RouterPath(path = "pay/rechargeSuccess", type = 1)
public class RechargeSuccessFragment extends RechargePackageFragment<FirstRechargeHelper> {

    /**
     * Read from "recharge_to_other". When true, the balance panel is hidden, no property is bound,
     * and the account line uses the passed account unchanged.
     */
    public boolean mIsRechargeToOther;
    /**
     * Read from "recharge_type", and 0 when absent. It is kept so onDestroyView unbinds the same
     * property onViewCreated bound. Any value other than 1, 2 or 4 gives an empty coin label, an
     * empty balance and no binding.
     */
    public int mCoinType;

    @Override
    public FirstRechargeHelper createLogic(FragmentActivity activity) {
        return new FirstRechargeHelper(activity);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fra_first_recharge_success;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // If the arguments were null, both fields keep their defaults (false, 0), so the switch
        // matches no case and nothing is unbound.
        unbindBalanceProperty(mIsRechargeToOther, mCoinType);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments nothing is set up, not even the back button listener.
        if (null == bundle) {
            return;
        }


        mComponent.rechargeStatus = bundle.getInt("first_recharge_status", 2);
        mComponent.nickName = bundle.getString("first_recharge_package");
        // The value stored here later decides the activity result in back().
        mComponent.retryCount = bundle.getInt("first_recharge_bean_count", 0);

        String rechargeAccount = bundle.getString("recharge_account");
        String rechargeCount = bundle.getString("recharge_count");
        mIsRechargeToOther = bundle.getBoolean("recharge_to_other", false);
        mCoinType = bundle.getInt("recharge_type");

        // Skipped, with an error log, when no count string was passed.
        setSuccessTip(rechargeCount, mCoinType);

        // For a self recharge the passed account is replaced by text built from the logged-in
        // user's info.
        String account = getRechargeAccount(rechargeAccount, mIsRechargeToOther);
        setAccountInfo(account, mIsRechargeToOther);

        // The balance is drawn once from the current property value; the binding then redraws it
        // whenever the property changes to a positive value.
        setBalanceInfo(mIsRechargeToOther, mCoinType);
        bindBalanceProperty(mIsRechargeToOther, mCoinType);

        TextView help = (TextView) findViewById(R.id.recharge_fail_help);

        Drawable drawable = getResources().getDrawable(R.drawable.ic_item_section_bad_new);
        int offset = getResources().getDimensionPixelSize(R.dimen.dimens_14dp);
        // setCompoundDrawables uses the drawable's bounds as they are, so they are set to a 14dp
        // square first; the top slot places the icon above the help text.
        drawable.setBounds(0, 0, offset, offset);
        help.setCompoundDrawables(null, drawable, null, null);

        findViewById(R.id.recharge_success_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackBtnClick();
            }
        });

    }

    /**
     * Formats the account into the self or other template string and colours the first place where
     * the account text appears in the result.
     */
    private void setAccountInfo(String account, boolean isRechargeToOther) {
        int resId = isRechargeToOther ? R.string.pay_to_other_account_info : R.string.pay_to_self_account_info;

        String accountInfo = BaseApp.gContext.getString(resId, account);
        SpannableString spannableString = new SpannableString(accountInfo);
        int accountPos = accountInfo.indexOf(account);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(BaseApp.gContext,
                R.color.fc_normal_three)), accountPos, accountPos + account.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView view = (TextView) findViewById(R.id.recharge_success_account_hint);
        if (null != view) {
            view.setText(spannableString);
        } else {
            ArkUtils.crashIfDebug("Recharge Success Fragment view null");
        }
    }

    /**
     * Fills recharge_success_hint with the count and coin label, then gives the count's first
     * occurrence three spans: main HUD colour, 20dip size and bold. For example, if "100" starts
     * at index 4 of the formatted text, all three spans cover 4 to 7.
     */
    private void setSuccessTip(String rechargeCount, int coinType) {
        if (TextUtils.isEmpty(rechargeCount)) {
            KLog.error("RechargeSuccessFragment", "rechargeCount is empty");
            return;
        }
        String coinTip = getCoinTypeStr(coinType);

        String successHint = BaseApp.gContext.getString(R.string.recharge_success_hint, rechargeCount, coinTip);
        SpannableString spannableString = new SpannableString(successHint);
        int successPos = successHint.indexOf(rechargeCount);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(BaseApp.gContext,
                R.color.new_color_main_hud)), successPos, successPos + rechargeCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(20, true), successPos, successPos + rechargeCount.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), successPos, successPos + rechargeCount.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView view = (TextView) findViewById(R.id.recharge_success_hint);
        if (null != view) {
            view.setText(spannableString);
        } else {
            ArkUtils.crashIfDebug("Recharge Success Fragment view null");
        }

    }

    /**
     * Called once at creation and again by each binder callback with isRechargeToOther false. Each
     * call reads the balance fresh through getBalanceStr, so the binders only trigger a re-read
     * and do not pass their value along.
     */
    private void setBalanceInfo(boolean isRechargeToOther, int coinType) {
        if (isRechargeToOther) {
            View view = findViewById(R.id.recharge_success_balance_panel);
            // Recharging to another account only hides the balance panel; no text is built.
            view.setVisibility(View.GONE);
        } else {
            String coinTip = getCoinTypeStr(coinType);
            String balanceStr = getBalanceStr(coinType);

            String balanceHint = BaseApp.gContext.getString(R.string.pay_balance_hint, balanceStr, coinTip);

            SpannableString spannableString = new SpannableString(balanceHint);
            // Colours the first occurrence of the balance text in the formatted hint.
            int successPos = balanceHint.indexOf(balanceStr);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(BaseApp.gContext,
                    R.color.fc_normal_three)), successPos, successPos + balanceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            TextView view = (TextView) findViewById(R.id.recharge_success_balance);
            if (null != view) {
                view.setText(spannableString);
            } else {
                ArkUtils.crashIfDebug("Recharge Success Fragment view null");
            }
        }

    }

    // coin types: 1 gold bean, 2 silver bean, 4 huya coin
    @NonNull
    private String getCoinTypeStr(int coinType) {
        int strRes = 0;
        switch (coinType) {
            case 2:
                strRes = R.string.ticket;
                break;
            case 4:
                // This label comes from the com.duowan.biz resources, not this module's R.
                strRes = com.duowan.biz.R.string.pay_huya_coin;
                break;
            case 1:
                strRes = R.string.gold;
                break;
        }

        // strRes stays 0 when no case matches, and an empty string is returned instead of a
        // resource lookup.
        return strRes > 0 ? BaseApp.gContext.getString(strRes) : "";
    }


    /**
     * Reads the current balance for the coin type from the user property. Bean counts go through
     * formatCountWithUnitPlain and the coin value through formatBigDecimalWithUnit. An unknown
     * type returns "".
     */
    @NonNull
    private String getBalanceStr(int coinType) {
        String balance = "";
        switch (coinType) {
            case 2:
                balance = DecimalFormatHelper.formatCountWithUnitPlain(ServiceCenter2.getService(IUserInfoModule.class).getUserProperty().getSilverBean());
                break;
            case 4:
                balance = DecimalFormatHelper.formatBigDecimalWithUnit(ServiceCenter2.getService(IUserInfoModule.class).getUserProperty().getHuyaCoin());
                break;
            case 1:
                balance = DecimalFormatHelper.formatCountWithUnitPlain(ServiceCenter2.getService(IUserInfoModule.class).getUserProperty().getGoldBean());
                break;
        }
        return balance;

    }

    /**
     * For a self recharge with user base info available, builds the account from a string resource
     * using the split nickname from IChargeToolModule and the user's ID. With null base info, the
     * passed account is kept. A null or empty result becomes "", so setAccountInfo's indexOf and
     * length calls get a non-null string.
     */
    private String getRechargeAccount(String rechargeAccount, boolean isRechargeToOther) {
        if (!isRechargeToOther) {
            IUserInfoModel.UserBaseInfo userBaseInfo = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo();
            if (null != userBaseInfo) {
                rechargeAccount = BaseApp.gContext.getString(2131821938, ServiceCenter2.getService(IChargeToolModule.class).getSplitAccount(userBaseInfo.getNickName()), String.valueOf(userBaseInfo.getHuyaId()));
            }
        }
        if (TextUtils.isEmpty(rechargeAccount)) {
            rechargeAccount = "";
        }
        return rechargeAccount;
    }

    /**
     * Registers a binder only for the property matching coinType; onDestroyView must unbind with
     * the same type. coinType is final because the anonymous binders capture it. Each binder
     * redraws only for a positive value and returns false.
     */
    private void bindBalanceProperty(boolean isRechargeToOther, final int coinType) {

        KLog.info("bindBalanceProperty", "isRechargeToOther:" + isRechargeToOther + "|coinType:" + coinType);

        // Nothing is bound when recharging to others, matching the hidden panel and the same early
        // return in unbindBalanceProperty.
        if (isRechargeToOther) {
            KLog.error("unbindBalanceProperty", "return");
            return;
        }

        switch (coinType) {
            case 2:
                ServiceCenter2.getService(IUserInfoModule.class).bindSilverBean(this, new ViewBinder<RechargeSuccessFragment, Long>() {
                    @Override
                    public boolean bindView(RechargeSuccessFragment rechargeSuccessFragment, Long value) {
                        if (value > 0) {
                            setBalanceInfo(false, coinType);
                        }
                        return false;
                    }
                });
                break;
            case 4:
                ServiceCenter2.getService(IUserInfoModule.class).bindHuyaCoin(this, new ViewBinder<RechargeSuccessFragment, BigDecimal>() {
                    @Override
                    public boolean bindView(RechargeSuccessFragment rechargeSuccessFragment, BigDecimal value) {
                        // The coin binder also checks for null and compares through floatValue, so
                        // 0.5 triggers a redraw while 0 leaves the text as it is.
                        if (null != value && value.floatValue() > 0) {
                            setBalanceInfo(false, coinType);
                        }
                        return false;
                    }
                });
                break;
            case 1:
                ServiceCenter2.getService(IUserInfoModule.class).bindGoldBean(this, new ViewBinder<RechargeSuccessFragment, Long>() {
                    @Override
                    public boolean bindView(RechargeSuccessFragment rechargeSuccessFragment, Long value) {
                        if (value > 0) {
                            setBalanceInfo(false, coinType);
                        }
                        return false;
                    }
                });
                break;
        }
    }

    private void unbindBalanceProperty(boolean isRechargeToOther, int coinType) {
        KLog.info("unbindBalanceProperty", "isRechargeToOther:" + isRechargeToOther + "|coinType:" + coinType);

        if (isRechargeToOther) {
            KLog.error("unbindBalanceProperty", "return");
            return;
        }
        // These cases mirror bindBalanceProperty, so the binder registered for each type is the
        // one removed.
        switch (coinType) {
            case 2:
                ServiceCenter2.getService(IUserInfoModule.class).unBindSilverBean(this);
                break;
            case 4:
                ServiceCenter2.getService(IUserInfoModule.class).unBindHuyaCoin(this);
                break;
            case 1:
                ServiceCenter2.getService(IUserInfoModule.class).unBindGoldBean(this);
                break;
        }
    }

    private void onBackBtnClick() {
        ServiceCenter2.getService(IReportModule.class).event("Click/PaySuccess/Back");
        back();
    }

    /**
     * Only a retryCount of 10000 or more sets RESULT_OK, with an empty Intent. For example, 12000
     * gives OK, while 9999 sets nothing and the activity keeps its default RESULT_CANCELED when
     * finish() runs.
     */
    private void back() {
        int rechargeResult = (mComponent.retryCount >= 10000) ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
        if (Activity.RESULT_OK == rechargeResult) {
            Intent intent = new Intent();
            getActivity().setResult(Activity.RESULT_OK, intent);
        }
        getActivity().finish();
    }

}
