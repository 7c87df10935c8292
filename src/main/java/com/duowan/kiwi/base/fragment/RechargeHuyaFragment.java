/*
 * Builds a coin recharge screen that either tops up the signed-in user or, when the arguments set
 * recharge_to_other, another account that the user types in. This class supplies the package
 * picker, the optional account view and a RechargeHuyaPresenter. The presenter loads packages,
 * checks accounts and pays, and it reports back through the RechargeHuyaView callbacks. initData
 * runs before super.onViewCreated, so the mode flag is already set by the time setupAccountView
 * can be called. onViewCreated and onResume use mPresenter directly, so getPresenter must have
 * created it first. Event-bus registration lasts from onCreateView to onDestroyView, and
 * recharge-success events show a result dialog during that time.
 */
package com.duowan.kiwi.base.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYAWEB.FirstRechargeTips;
import com.duowan.HUYAWEB.GetFirstRechargeInfoRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.adapter.AmountAdapter;
import com.duowan.kiwi.base.presenter.RechargeHuyaPresenter;
import com.duowan.kiwi.base.view.RechargeHuyaView;
import com.duowan.kiwi.base.view.RechargePackageView;
import com.duowan.kiwi.base.view.RechargeToOtherView;
import com.duowan.kiwi.pay.api.IGoldBeanOfflineModule;
import com.duowan.kiwi.pay.entity.PayChannel;
import com.duowan.kiwi.pay.entity.PayPackageItem;
import com.duowan.kiwi.pay.event.OnFirstRechargeSuccess;
import com.duowan.kiwi.pay.event.RechargeSuccessEvent;
import com.duowan.kiwi.pay.ui.IPayDialogHelper;
import com.duowan.kiwi.pay.util.RechargeAccountStore;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.dallevex.kiwiui.widget.KiwiRedDot;
import com.dallevex.mtp.utils.FP;
import com.draviria.krouter.annotation.RouterPath;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;
import java.util.Set;

import app.core.BasePayPresenter;
import app.core.MapUtils;
import app.core.PayStrategy;
import app.core.ServiceCenter2;

@RouterPath(path = "pay/rechargeHuya", type = 1)
public class RechargeHuyaFragment extends BaseRechargeFragment implements RechargeHuyaView {

    public final static String TAG = "RechargeHuyaFragment";

    public RechargePackageView mPackageView;
    public RechargeToOtherView mRechargeToOtherView;
    public RechargeHuyaPresenter mPresenter;
    /**
     * Fixed by initData from the arguments; false when there are no arguments.
     */
    public boolean mIsRechargeToOther;
    @Nullable
    public KiwiRedDot mRechargeAwardTips;

    /**
     * Falls back to "other" when there are no arguments or no "from" key; the value goes to the
     * presenter with each payment.
     */
    private String getRechargeFrom() {
        return getArguments() != null ? getArguments().getString("from", "other") : "other";
    }

    /**
     * Turns the contact-service phrase inside the tip into a tinted link that opens the service
     * page through the springboard service. The tip text must contain that phrase, because start
     * comes from indexOf.
     */
    private CharSequence getTip() {
        String tip = getString(R.string.pay_huya_coin_tip);
        String spanStr = getString(R.string.pay_contact_service);
        final String url = getString(R.string.pay_contact_service_url);
        final String title = getString(R.string.pay_contact_service_title);
        SpannableString ss = new SpannableString(tip);
        int start = tip.indexOf(spanStr);
        int end = start + spanStr.length();
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ServiceCenter2.getService(ISpringBoard.class).iStart(getActivity(), url, title);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Only the new UI drops the link underline; the old UI keeps the default span
                // styling.
                if (isNewRechargeUI()) {
                    ds.setUnderlineText(false);
                }
            }
        }, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(PayStrategy.secondaryColor), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    @Override
    public int getContentViewId() {
        // The new layout is used whenever isNewRechargeUI is true, which means the gold-bean
        // offline flag is set.
        if (isNewRechargeUI()) {
            return R.layout.fragment_recharge_huya_ui;
        }
        return super.getContentViewId();
    }

    @Override
    public double getCost() {
        return mPackageView.getCost();
    }

    @Override
    @Nullable
    public PayPackageItem getCurrentPayPackageInfo() {
        return mPackageView.getCurrentPayPackageInfo();
    }

    @Override
    public RechargeAccountStore.SimpleAccount getDepositAccount() {
        // Returns null in self-recharge mode, because the account view exists only when recharging
        // to another account.
        return mRechargeToOtherView == null ? null : mRechargeToOtherView.getAccount();
    }

    @NonNull
    @Override
    public String getDepositUid() {
        // Returns an empty string rather than null when there is no account view, which matches
        // the NonNull contract.
        return mRechargeToOtherView == null ? "" : String.valueOf(mRechargeToOtherView.getAccount().getUid());
    }

    @Override
    public BasePayPresenter getPresenter() {
        // Created lazily on the first call and cached after that, so every caller gets the same
        // presenter.
        if (mPresenter == null) {
            mPresenter = new RechargeHuyaPresenter(getActivity(), this);
        }
        return mPresenter;
    }

    @Override
    public boolean isNewRechargeUI() {
        return ServiceCenter2.getService(IGoldBeanOfflineModule.class).isGoldBeanOffline();
    }

    @Override
    public boolean isRechargeToOther() {
        return mIsRechargeToOther;
    }

    @Override
    public boolean needShowRechargeTips() {
        // Tips are hidden only in the new UI while recharging to another account. Every other
        // combination shows them.
        return !isNewRechargeUI() || !mIsRechargeToOther;
    }

    @Override
    public void onAccountChecked(String yyId, long uid, String nick, boolean needConfirm) {
        if (mRechargeToOtherView != null) {
            mRechargeToOtherView.updateAccount(yyId, uid, nick, true);
        }
        if (needConfirm) {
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
        Activity activity = getActivity();
        if (activity != null) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Registered here and unregistered in onDestroyView, so success events are handled only
        // while the view exists.
        ArkUtils.register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ServiceCenter2.getService(IUserInfoModule.class).unBindHuyaCoin(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ArkUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetFirstChargePackageSuccess(OnFirstRechargeSuccess firstRechargeSuccess) {
        ServiceCenter2.getService(IPayDialogHelper.class).showRechargeSuccessDialog(getActivity(), firstRechargeSuccess.getData(), null);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetRechargeSuccess(RechargeSuccessEvent successEvent) {
        // Shows the dialog only when the event's target mode matches this screen. A screen for
        // another account therefore ignores the user's own recharges, and a self-recharge screen
        // ignores recharges for other accounts.
        if (mIsRechargeToOther == successEvent.isRechargeToOther()) {
            ServiceCenter2.getService(IPayDialogHelper.class).showRechargeSuccessDialog(getActivity(), null, successEvent);
        }
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        // The checked package position is saved when the page is hidden and restored in
        // onVisibleToUser.
        mPackageView.saveCheckedPosition();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPayTypeItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Choosing a pay type ends editing of the account field; the focus listener from
        // setupAccountView then checks a non-empty id.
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
        // Must come before super.onViewCreated so that mIsRechargeToOther is known during view
        // setup.
        initData();

        super.onViewCreated(view, savedInstanceState);
        appendTip(getTip());

        mPresenter.updateViewUsePreFetchedInfo();
        // The tip view may be absent from the layout. Every user of it checks for null, and the
        // award tips are then skipped.
        mRechargeAwardTips = view.findViewById(R.id.tv_recharge_tips);
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        ServiceCenter2.getService(IReportModule.class).event("pageview/PayHuyab");
        mPackageView.restoreCheckedItem();
    }

    @Override
    public void pay(double cost, String deviceInfo) {
        // Recharging another account always goes through confirmation. An empty id shows a toast.
        // An unchecked id starts a check with needConfirm true, and onAccountChecked then opens
        // the dialog. A checked id opens the dialog at once.
        if (mIsRechargeToOther && mRechargeToOtherView != null) {
            RechargeAccountStore.SimpleAccount account = mRechargeToOtherView.getAccount();
            if (TextUtils.isEmpty(account.getYy())) {
                ToastUtil.showToastResId(R.string.pay_recharge_to_other_account_tip);
                return;
            }
            if (!account.getChecked()) {
                mPresenter.checkAccount(account.getYy(), true);
                return;
            }
            showConfirmRechargeToOther();
            return;
        }
        // Self-recharge pays directly and passes whether the award tip is currently visible.
        mPresenter.pay(getCurrentPayStrategy(), deviceInfo, getRechargeFrom(), hasRechargeAwardTips());
    }

    @Override
    public void queryPayInfo() {
        mPresenter.loadPayInfo();
    }

    @Override
    public void setProducts(List<PayPackageItem> products) {
        mPackageView.updatePayPackages(products);
    }

    @Override
    public boolean showHuyaChannel() {
        return false;
    }

    @Override
    public void setupAccountView(ViewGroup container) {
        // The divider is always hidden. The account view is added only in recharge-to-other mode,
        // so otherwise the container stays empty.
        hideAccountDivider();
        if (mIsRechargeToOther) {
            mRechargeToOtherView = new RechargeToOtherView(container.getContext());
            mRechargeToOtherView.setMOnEditFocusChangeListener(new RechargeToOtherView.OnEditFocusChangeListener() {
                @Override
                public void onFocusChanged(boolean hasFocus) {
                    RechargeAccountStore.SimpleAccount account = mRechargeToOtherView.getAccount();
                    // The typed id is checked without confirmation when the field loses focus, but
                    // only if it is non-empty.
                    if (!hasFocus && !TextUtils.isEmpty(account.getYy())) {
                        mPresenter.checkAccount(account.getYy(), false);
                    }
                }
            });
            container.addView(mRechargeToOtherView);
        }
    }

    @Override
    public void setupComboView(ViewGroup container) {

    }

    @Override
    public void setupRechargeContentView(ViewGroup container) {
        mPackageView = new RechargePackageView(container);
        // In the new UI the package list is titled as a pull-down; otherwise it gets the standard
        // content title.
        mPackageView.setTitle(getString(isNewRechargeUI() ? R.string.pay_huya_coin_pull_down : R.string.pay_charge_content_title));
        mPackageView.setAmountAdapter(new AmountAdapter(getActivity()));
        mPackageView.setOnPackageItemClickListener(new RechargePackageView.OnUpdateCostListener() {
            @Override
            public void onCostUpdated() {
                if (mRechargeToOtherView != null) {
                    mRechargeToOtherView.clearEditFocus();
                }
                // The cost is updated before the tips, because updateRechargeAwardTips reads
                // getCost to choose its tip.
                updateCost();
                updateRechargeAwardTips();
            }
        });
    }

    @Override
    public void updatePayType(List<PayChannel> channels) {
        super.updatePayType(channels);
        // Recomputes the tips after the base class refreshes the channels.
        updateRechargeAwardTips();
    }

    private boolean hasRechargeAwardTips() {
        // Visible means an award tip currently applies; pay passes this to the presenter.
        return mRechargeAwardTips != null && mRechargeAwardTips.getVisibility() == View.VISIBLE;
    }

    private void initData() {
        final Bundle bundle = getArguments();
        if (bundle != null) {
            mIsRechargeToOther = bundle.getBoolean("recharge_to_other");
        }
    }

    private void showConfirmRechargeToOther() {
        final Activity activity = getActivity();
        // Returns without a dialog if the activity is gone or finishing, and only logs a warning.
        if (activity == null || activity.isFinishing()) {
            KLog.warn(TAG, "activity invalid");
            return;
        }

        RechargeAccountStore.SimpleAccount account = mRechargeToOtherView.getAccount();
        // The message shows the target id, the nickname and the package cost, so the user can
        // confirm the recipient before paying.
        String kiCost = BaseApp.gContext.getString(R.string.pay_dialog_k_coin, String.valueOf(mPackageView.getCost()));
        String message = BaseApp.gContext.getString(R.string.pay_dialog_message, account.getYy(), account.getNick(), kiCost);
        KiwiAlert.Builder builder = new KiwiAlert.Builder(activity);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.pay_dialog_confirm);
        builder.setNegativeButton(R.string.cancel);
        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // Network availability is rechecked on confirm, because time may pass while
                    // the dialog is open; without a network only a status is shown.
                    if (!ArkUtils.networkAvailable()) {
                        showStatus(-2);
                        return;
                    }
                    mPresenter.pay(getCurrentPayStrategy(), getCurrentPayChannel(), getRechargeFrom(), hasRechargeAwardTips());
                }
            }
        });
        builder.show();
    }

    private void updateRechargeAwardTips() {
        // Award tips are never shown when recharging another account, and nothing happens if the
        // layout has no tip view.
        if (mIsRechargeToOther || mRechargeAwardTips == null) {
            return;
        }
        GetFirstRechargeInfoRsp firstRechargeInfo = ServiceCenter2.getService(IUserInfoModule.class).getFirstRechargeInfo();
        // The cost is scaled to hundredths and then rounded, so the fraction is kept. A
        // cost of 6.5 gives 650.
        long currentCost = Math.round(getCost() * 100);
        String giftTip = "";
        if (firstRechargeInfo != null && !FP.empty(firstRechargeInfo.mTips)) {
            // pick the tip with the largest threshold not above the current cost
            Set<Long> keys = MapUtils.keySet(firstRechargeInfo.mTips);
            // The loop relies on keys arriving in ascending order, because it stops at the first
            // key above the cost. With keys 600 and 3000, a cost of 6.5 (650) matches 600 and
            // stops at 3000. A cost of 5 (500) stops at once and leaves matchKey at 0.
            long matchKey = 0L;
            for (Long key : keys) {
                if (currentCost < key) {
                    break;
                }
                matchKey = key;
            }
            // A missing key yields a freshly built FirstRechargeTips instead of null, so the check
            // below sees that object's text.
            FirstRechargeTips tip = MapUtils.get(firstRechargeInfo.mTips, matchKey, new FirstRechargeTips());
            if (tip != null && !TextUtils.isEmpty(tip.sTip)) {
                giftTip = tip.sTip;
            }
        }
        // Hides the view whenever no non-empty tip was found, including when no first-recharge
        // info is present.
        if (TextUtils.isEmpty(giftTip)) {
            mRechargeAwardTips.setVisibility(View.GONE);
        } else {
            mRechargeAwardTips.setText(giftTip);
            mRechargeAwardTips.setVisibility(View.VISIBLE);
        }
    }
}
