/*
 * Recharges coins by package, either for the current user or, when the recharge_to_other argument
 * is set, for another account entered in a RechargeToOtherView. An other-account payment first
 * checks the typed account through the presenter. The check runs when the input loses focus or
 * when pay is pressed, and a successful check opens a confirmation dialog that sends the payment.
 * mPackageView supplies the selected package and cost, and it saves its state when the page is
 * hidden and restores it when the page is shown again. A help tip with a clickable link is
 * appended below the content.
 */
package com.duowan.kiwi.base.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.PitayaRechargePackage;
import com.duowan.kiwi.base.presenter.RechargeHuyaPresenter;
import com.duowan.kiwi.base.view.RechargeHuyaView;
import com.duowan.kiwi.base.view.RechargeToOtherView;
import com.duowan.kiwi.pay.entity.PayPackageItem;
import com.duowan.kiwi.pay.util.RechargeAccountStore;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;

import java.util.List;

import app.core.BasePayPresenter;
import app.core.PayStrategy;
import app.core.ServiceCenter2;

/**
 * 币充值渠道
 */
public abstract class CopyRechargeHuyaFragment extends CopyBaseRechargeFragment implements RechargeHuyaView {
    public static final String TAG = "RechargeHuyaFragment";

    /**
     * Read from the arguments in initData, and false when there are none. It decides whether
     * setupAccountView builds the other-account input and whether pay goes through the account
     * check.
     */
    public boolean mIsRechargeToOther;

    public PitayaRechargePackage mPackageView;
    public RechargeToOtherView mRechargeToOtherView;

    public RechargeHuyaPresenter mPresenter;

    private void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mIsRechargeToOther = arguments.getBoolean("recharge_to_other");
        }
    }

    /**
     * Skipped when the activity is gone or finishing. The message shows the account's yy, nick and
     * package cost. Only the positive button acts: without a network it shows status -2, otherwise
     * it pays with the current strategy and channel.
     */
    private void showConfirmRechargeToOther() {

        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            KLog.warn(TAG, "activity invalid");
            return;
        }
        RechargeAccountStore.SimpleAccount account = mRechargeToOtherView.getAccount();


        String cost = BaseApp.gContext.getString(R.string.huya_coin, String.valueOf(mPackageView.getCost()));
        String message = BaseApp.gContext.getString(R.string.account_confirm_info, account.getYy(), account.getNick(), cost);

        KiwiAlert.Builder builder = new KiwiAlert.Builder(activity);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.btn_confirm);
        builder.setNegativeButton(R.string.btn_cancel);

        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (!ArkUtils.networkAvailable()) {
                        showStatus(-2);
                        return;
                    }
                    mPresenter.pay(getCurrentPayStrategy(), getCurrentPayChannel(), "", false);
                }
            }
        });
        builder.show();
    }


    @Override
    public double getCost() {
        return mPackageView.getCost();
    }

    @Nullable
    @Override
    public PayPackageItem getCurrentPayPackageInfo() {
        return mPackageView.getCurrentPayPackageInfo();
    }


    /**
     * Null when no other-account view exists, which means the recharge is for the current user.
     */
    @Override
    public RechargeAccountStore.SimpleAccount getDepositAccount() {
        if (mRechargeToOtherView == null) {
            return null;
        }
        return mRechargeToOtherView.getAccount();
    }

    @Override
    @NonNull
    public String getDepositUid() {
        // Returns an empty string rather than null when there is no other-account view, matching
        // the NonNull contract.
        if (mRechargeToOtherView == null) {
            return "";
        }
        return String.valueOf(mRechargeToOtherView.getAccount().getUid());
    }

    @Override
    public BasePayPresenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new RechargeHuyaPresenter(getActivity(), this);
        }
        return mPresenter;
    }

    /**
     * The link spans cover the first occurrence of exchange_recharge_detail_title inside the
     * description text, which is offset by the leading newline. Clicking the link opens the
     * pay-help URL through the springboard service.
     */
    public CharSequence getTip() {
        String descriptionText = "\n" + getString(R.string.huyamonet_description);
        final String mLinkText = getString(R.string.exchange_recharge_detail_title);
        final String mLinkTitle = getString(R.string.webView_payhelp);
        final String mLinkUrl = getString(R.string.payhelp_url);
        SpannableString descriptionSpan = new SpannableString(descriptionText);

        int start = descriptionText.indexOf(mLinkText);
        int end = start + mLinkText.length();

        descriptionSpan.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        descriptionSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ServiceCenter2.getService(ISpringBoard.class).iStart(getActivity(),mLinkTitle,mLinkUrl);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        descriptionSpan.setSpan(new ForegroundColorSpan(PayStrategy.primaryColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return descriptionSpan;
    }

    @Override
    public boolean isRechargeToOther() {
        return mIsRechargeToOther;
    }

    @Override
    public void onAccountChecked(String yy, long uid, String nikeName, boolean success) {
        // The view is marked as checked even when success is false. Only a successful check goes
        // on to the confirmation dialog.
        if (mRechargeToOtherView != null) {
            mRechargeToOtherView.updateAccount(yy, uid, nikeName, true);
        }
        if (success) {
            showConfirmRechargeToOther();
        }
    }

    @Override
    public void onAccountNotFound() {
        if (mRechargeToOtherView != null) {
            mRechargeToOtherView.onAccountNotFound();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Resize mode lets the layout shrink when the keyboard opens for the account input.
        Activity activity = getActivity();
        if (activity != null) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ServiceCenter2.getService(IUserInfoModule.class).unBindHuyaCoin(this);
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        // Saves the package selection when the page is hidden; onVisibleToUser restores it.
        mPackageView.saveState();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPayTypeItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Removes focus from the account input when a pay type is tapped.
        if (mRechargeToOtherView != null) {
            mRechargeToOtherView.clearEditFocus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs before the base setup so that mIsRechargeToOther is already set when
        // setupAccountView decides whether to add the other-account input.
        initData();
        super.onViewCreated(view, savedInstanceState);
        appendTip(getTip());
        mPresenter.updateViewUsePreFetchedInfo();
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        ServiceCenter2.getService(IReportModule.class).event("pageview/PayHuyab");
        mPackageView.restoreState();
    }

    @Override
    public void pay(double cost, String wayId) {
        // The other-account flow stops on an empty yy with a toast. An unchecked account is sent
        // for checking, and onAccountChecked then shows the confirmation. Only an already checked
        // account goes straight to confirmation. The cost argument is not used in either path.
        if (mIsRechargeToOther && mRechargeToOtherView != null) {
            RechargeAccountStore.SimpleAccount account = mRechargeToOtherView.getAccount();
            if (TextUtils.isEmpty(account.getYy())) {
                ToastUtil.showToastResId(R.string.account_not_input);
                return;
            }
            if (!account.getChecked()) {
                mPresenter.checkAccount(account.getYy(), true);
                return;
            }
            showConfirmRechargeToOther();
            return;
        }
        mPresenter.pay(getCurrentPayStrategy(), wayId, "", false);
    }

    @Override
    public void queryPayInfo() {
        mPresenter.loadPayInfo();
    }

    @Override
    public void setProducts(List<PayPackageItem> packages) {
        mPackageView.updatePayPackages(packages);
    }

    @Override
    public void setupAccountView(ViewGroup accountContainView) {
        hideAccountDivider();
        // The input is added only for recharge-to-other. When it loses focus with a non-empty yy,
        // it starts a check with false as the flag, unlike the check started by pay, which passes
        // true.
        if (mIsRechargeToOther) {
            mRechargeToOtherView = new RechargeToOtherView(accountContainView.getContext());
            mRechargeToOtherView.setMOnEditFocusChangeListener(new RechargeToOtherView.OnEditFocusChangeListener() {
                @Override
                public void onFocusChanged(boolean hasFocus) {
                    RechargeAccountStore.SimpleAccount account = mRechargeToOtherView.getAccount();
                    if (!hasFocus && !TextUtils.isEmpty(account.getYy())) {
                        mPresenter.checkAccount(account.getYy(), false);
                    }
                }
            });
            accountContainView.addView(mRechargeToOtherView);
        }


    }

    @Override
    public void setupComboView(ViewGroup comboContainView) {
        // no combo
    }

    @Override
    public void afterUpdateCost(String cost) {
    }

    @Override
    public void setupServicesTipView(ViewGroup servicesTipContainView) {

    }

    @Override
    public boolean showHuyaChannel() {
        return false;//它自己就是该渠道，不需要再显示该渠道
    }
}
