/*
 * Base class for the noble purchase screens, running a pay-then-poll flow. onViewCreated reads
 * NobleOpParam and channel info from the arguments, and finishes the activity if the arguments or
 * op param are missing. pay() builds a NobleParam and hands it to the NoblePresenter, and a
 * successful order is stored in mOnGetOrderInfoSuccess. A later recharge success reports that
 * order and queries its result; each "doing" answer schedules another query 5 seconds later until
 * success, failure or a 2-minute timeout. Success refreshes noble info, gold beans and balance,
 * then shows a result dialog that finishes the activity after 2 seconds, or a toast if state is
 * already saved.
 */
package com.duowan.kiwi.base.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseActivity;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.view.NobleRechargeView;
import com.duowan.kiwi.common.constants.NobleOpParam;
import com.duowan.kiwi.common.helper.activityparam.SimpleChannelInfo;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.pay.entity.NoblePayResult;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;

import app.core.RechargeSucceededEvent;
import app.core.NobleParam;
import app.core.NoblePresenter;
import app.core.ParseUtil2;
import app.core.PayResultHolder;
import app.core.PayStrategy;
import app.core.ServiceCenter2;

public abstract class BaseNobleFragment extends BaseRechargeFragment implements NobleRechargeView {

    public static final String TAG = "BaseNobleFragment";

    /**
     * This is the delay in ms before the next result query, used while the result is still
     * pending.
     */
    public static final int QUERY_PAY_RESULT_DURATION = 5 * 1000;
    /**
     * The timeout is measured from mFirstQueryPayResultTime. That field is set when recharge
     * success sends the first query.
     */
    public static final int QUERY_PAY_RESULT_TIMEOUT = 2 * 60 * 1000;
    /**
     * This is how long in ms the result dialog stays up before the dismiss runnable finishes the
     * activity.
     */
    public static final int SHOW_RESULT_DURATION = 2 * 1000;

    /**
     * Source text for the purchase, built in initArgs. It stays empty until then.
     */
    public String mOpSource = "";

    public NoblePresenter mPresenter;
    /**
     * Holds the order from onGetOrderInfoSuccess. Recharge reporting and polling read the order id
     * from its pay info, and they do nothing while this field or its pay info is null.
     */
    public PayResultHolder mOnGetOrderInfoSuccess;

    public long mFirstQueryPayResultTime;

    /**
     * Both runnables are created lazily once and then reused, so removeCallbacks matches the same
     * instance that was posted.
     */
    public Runnable mQueryPayResultRunnable;
    public Runnable mDismissNobleResultDialogRunnable;

    public SimpleChannelInfo mChannelInfo;

    public NobleOpParam mOpParam;

    public abstract int getRenewMonth();

    public abstract void showRechargingDialog();

    /**
     * Returns what ParseUtil2.parseDouble yields, with 0.0 as its fallback. If it throws
     * NumberFormatException, the error is logged and 0 is returned.
     */
    public double getCostFromParam() {
        double cost = 0;
        try {
            String costStr = mOpParam.getNeedYYCoin();
            cost = ParseUtil2.parseDouble(costStr, 0.0);
        } catch (NumberFormatException e) {
            KLog.error(TAG, "[getCostFromParam] throws NumberFormatException, needYYCoin=%s, exception=%s", mOpParam.getNeedYYCoin(), e);
        }
        return cost;
    }

    /**
     * Same pattern as getCostFromParam: the level is parsed with fallback 0, and 0 is returned
     * after logging if parsing throws.
     */
    public int getRechargeNobleLevel() {
        int level = 0;
        try {
            String levelStr = mOpParam.getLevel();
            level = ParseUtil2.parseInt(levelStr, 0);
        } catch (NumberFormatException e) {
            KLog.error(TAG, "[getRechargeNobleLevel] throws NumberFormatException, level=%s, exception=%s", mOpParam.getLevel(), e);
        }
        return level;
    }

    public String getOpSource() {
        return mOpSource;
    }

    /**
     * Left empty, so this base adds nothing to the recharge container.
     */
    @Override
    public void setupRechargeContentView(ViewGroup container) {
        // do nothing
    }

    @Override
    public void queryPayInfo() {
        ServiceCenter2.getService(IExchangeModule.class).queryNoblePayInfo();
    }

    @Override
    public void pay(double amount, String id) {
        PayStrategy strategy = getCurrentPayStrategy();
        // Without a selected strategy, nothing is paid, the recharging state is not set and no
        // dialog is shown.
        if (strategy == null) {
            KLog.error(TAG, "[pay] strategy is null");
            return;
        }

        NobleParam param = buildNobleParam();

        // Recharging is flagged before the presenter call, and the dialog is shown only after the
        // call.
        setIsRecharging();
        mPresenter.pay(strategy, param);

        showRechargingDialog();
    }

    @Override
    public void onGetOrderInfoSuccess(PayResultHolder rsp) {
        // Status and finish are applied before the null check, so recharging ends even when the
        // response is unusable.
        showStatus(1);
        setRechargeFinish();

        if (rsp == null || rsp.getRspData() == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "rsp=null || rsp.getPayStrategy() == null, return");
            }
            return;
        }
        // Stored for onRechargeSuccess and the poll runnable, which both take the order id from
        // it.
        mOnGetOrderInfoSuccess = rsp;

        // A missing pay info gives an empty URL rather than null.
        String payUrl = "";
        if (rsp.getPayInfo() != null) {
            payUrl = rsp.getPayInfo().getPayUrl();
        }
        rsp.getRspData().notifyOrderSuccess(getActivity(), payUrl);
    }

    @Override
    public void onGetOrderInfoFail() {
        showStatus(-1);
        setRechargeFinish();
    }

    @Override
    public void onRechargeSuccess(RechargeSucceededEvent rsp) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onRechargeSuccess");
        }
        // The event counts only when it follows a stored order with pay info; otherwise it is
        // logged and ignored.
        if (mOnGetOrderInfoSuccess != null && mOnGetOrderInfoSuccess.getPayInfo() != null) {
            setRechargeFinish();

            ServiceCenter2.getService(IExchangeModule.class).reportPayNobleSuccess(mOnGetOrderInfoSuccess.getPayInfo().getOrderId(), mChannelInfo.getGameId());
            // The timeout clock starts right before the first result query, and
            // onQueryPayResultDoing compares against it.
            mFirstQueryPayResultTime = System.currentTimeMillis();
            ServiceCenter2.getService(IExchangeModule.class).queryNoblePayResultNew(mOnGetOrderInfoSuccess.getPayInfo().getOrderId());
            showQueryingResultDialog();
        } else {
            KLog.warn(TAG, "[onRechargeSuccess] return");
        }
    }

    @Override
    public void onRechargeFail(int hyPayErr, String rechargeErrInfo) {
        showStatus(hyPayErr, rechargeErrInfo);
        setRechargeFinish();
    }

    @Override
    public void showQueryingResultDialog() {
        showProgressDialog(2131825453);
    }

    @Override
    public void onQueryPayResultDoing() {
        // Example: a pending answer 125 s after the first query exceeds the 120 s limit and ends
        // as a timeout, while at 30 s the next query is posted 5 s later.
        if (System.currentTimeMillis() - mFirstQueryPayResultTime >= QUERY_PAY_RESULT_TIMEOUT) {
            onQueryResultTimeOut();
        } else {
            // Removing the runnable first keeps at most one query of this runnable queued on the
            // handler.
            BaseApp.gStartupHandler.removeCallbacks(getQueryPayResultRunnable());
            BaseApp.gStartupHandler.postDelayed(getQueryPayResultRunnable(), QUERY_PAY_RESULT_DURATION);
        }
    }

    @Override
    public void onQueryPayResultSuccess(NoblePayResult.PayResultData rsp) {
        dismissProgressDialog();

        // Stops any scheduled re-query, since the result is now known.
        BaseApp.gStartupHandler.removeCallbacks(getQueryPayResultRunnable());

        // These refreshes run even when rsp is null; only the result display needs rsp.
        long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        ServiceCenter2.getService(INobleComponent.class).getModule().queryNobleInfo(uid);
        ServiceCenter2.getService(IUserInfoModule.class).queryGoldBeanTicket();
        queryBalance();
        if (rsp == null) {
            return;
        }
        String nobleName;
        // An empty result name falls back to the op param's name, and a months value of zero or
        // less falls back to getRenewMonth().
        if (TextUtils.isEmpty(rsp.nobleName)) {
            nobleName = mOpParam.mNobleName;
        } else {
            nobleName = rsp.nobleName;
        }
        int months = rsp.months;
        if (months <= 0) {
            months = getRenewMonth();
        }

        FragmentActivity activity = getActivity();

        // The dialog can only be shown while the activity state is not yet saved; otherwise fall back to a toast
        if (activity instanceof BaseActivity && !((BaseActivity) activity).hasStateSaved()) {
            showResultDialog(nobleName, months);
            // After SHOW_RESULT_DURATION, the runnable finishes the activity and removes the
            // dialog.
            BaseApp.runOnMainThreadDelayed(getDismissNobleResultDialogRunnable(), SHOW_RESULT_DURATION);
        } else {
            showResultWithToast(nobleName, months);
        }
    }

    private void showResultWithToast(String nobleName, int renewMonth) {
        String result;
        // Type "2" formats a message with both name and months, any other type formats the name
        // only, and a fixed string is put in front of either.
        if ("2".equals(mOpParam.getType())) {
            result = BaseApp.gContext.getString(2131825599, nobleName, renewMonth);
        } else {
            result = BaseApp.gContext.getString(2131824958, nobleName);
        }
        result = BaseApp.gContext.getString(2131825951) + result;
        ToastUtil.showToast(result);
    }

    private void showResultDialog(String nobleName, int renewMonth) {
        // Any earlier result dialog with the same tag is removed in the same transaction, so only
        // one is shown.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("NobleRechargeResultDialogFragment");
        if (prev != null) {
            ft.remove(prev);
        }
        NobleRechargeResultDialogFragment dialogFragment = NobleRechargeResultDialogFragment.newInstance(ParseUtil2.parseInt(mOpParam.getLevel(), 0), nobleName, mOpParam.getType(), renewMonth);
        dialogFragment.show(ft, "NobleRechargeResultDialogFragment");
    }

    private Runnable getDismissNobleResultDialogRunnable() {
        if (mDismissNobleResultDialogRunnable == null) {
            mDismissNobleResultDialogRunnable = new Runnable() {

                @Override
                public void run() {
                    // Finishes the activity first, then removes the dialog with
                    // commitAllowingStateLoss, because state may already be saved by the time this
                    // runs.
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.finish();

                    FragmentManager manager = getFragmentManager();
                    if (manager == null) {
                        return;
                    }

                    Fragment fragment = manager.findFragmentByTag("NobleRechargeResultDialogFragment");
                    if (fragment != null) {
                        manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
                    }
                }
            };
        }
        return mDismissNobleResultDialogRunnable;
    }

    @Override
    public void onQueryPayResultFail(String resultMsg) {
        dismissProgressDialog();
        showMsg(resultMsg);
        BaseApp.gStartupHandler.removeCallbacks(getQueryPayResultRunnable());
    }

    @Override
    public void onQueryResultTimeOut() {
        // Reuses the failure path with a timeout message, which also cancels any queued query.
        dismissProgressDialog();
        onQueryPayResultFail(getString(2131825449));
    }

    @Override
    public NoblePresenter getPresenter() {
        // Created lazily and shared by pay() and onResume().
        if (mPresenter == null) {
            mPresenter = new NoblePresenter(this);
        }
        return mPresenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().onResume();
    }

    @Override
    public void onDestroy() {
        // Cancels a queued query so the runnable does not fire after the fragment is destroyed.
        BaseApp.gStartupHandler.removeCallbacks(getQueryPayResultRunnable());
        super.onDestroy();
    }

    private NobleParam buildNobleParam() {
        // Combines the op params, the renew months and the current pay channel with the anchor and
        // channel ids; the two empty strings are passed as they are.
        NobleParam param = new NobleParam(mOpParam.getType(),
                mOpParam.getLevel(),
                mOpParam.getOpSource(),
                mOpParam.getTransmitData(),
                getRenewMonth(),
                getCurrentPayChannel(), "", "",
                mChannelInfo.getAnchorUid(),
                mChannelInfo.getChannelId(),
                mChannelInfo.getSubChannelId());
        return param;
    }

    private Runnable getQueryPayResultRunnable() {
        if (mQueryPayResultRunnable == null) {
            mQueryPayResultRunnable = new Runnable() {

                @Override
                public void run() {
                    // Re-queries the stored order, or does nothing if no order with pay info has
                    // been stored.
                    if (mOnGetOrderInfoSuccess != null && mOnGetOrderInfoSuccess.getPayInfo() != null) {
                        ServiceCenter2.getService(IExchangeModule.class).queryNoblePayResultNew(mOnGetOrderInfoSuccess.getPayInfo().getOrderId());
                    }
                }
            };
        }
        return mQueryPayResultRunnable;
    }

    private void initArgs() {
        // Missing arguments or a missing op param finish the host activity and leave mOpParam
        // null. Missing channel info falls back to DEFAULT_CHANNEL.
        Bundle args = getArguments();
        if (args == null) {
            getActivity().finish();
            return;
        }

        mOpParam = (NobleOpParam) args.getSerializable("noble_op_param");
        if (mOpParam == null) {
            getActivity().finish();
            return;
        }

        mChannelInfo = (SimpleChannelInfo) args.getSerializable("simple_channel_info");
        if (mChannelInfo == null) {
            mChannelInfo = SimpleChannelInfo.DEFAULT_CHANNEL;
        }

        // Op source "2" gets a fixed string. Otherwise the anchor name is formatted in, and a name
        // over 12 characters keeps only its first 11 inside another format string, so a
        // 15-character name keeps indices 0 to 10.
        if ("2".equals(mOpParam.getOpSource())) {
            mOpSource = getString(2131824988);
        } else {
            String anchorName = mChannelInfo.getAnchorName();
            if (anchorName.length() > 12) {
                anchorName = getString(2131825952, anchorName.substring(0, 11));
            }
            mOpSource = getString(2131824987, anchorName);
        }
    }

    @Override
    public void onPayTypeItemClick(AdapterView<?> adapterView, View view, int position, long id) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initArgs runs before super.onViewCreated, so the op and channel params are set before
        // the base view setup.
        initArgs();
        super.onViewCreated(view, savedInstanceState);

        updatePayButtonText(getString(2131824855));
        // The balance is fetched once the view exists, and again after each successful purchase in
        // onQueryPayResultSuccess.
        queryBalance();
    }

    private void queryBalance() {
        ServiceCenter2.getService(IExchangeModule.class).getHuyaCoinBalance();
    }

}
