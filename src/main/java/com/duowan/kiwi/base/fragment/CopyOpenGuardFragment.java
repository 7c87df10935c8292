/*
 * Opens or renews a guard for an anchor. initArgs reads a GuardOpParam and channel info from the
 * fragment arguments, and pay turns them into a GuardParam that goes to the
 * GuardRechargePresenter. When onRechargeSuccess gets an order id, it reports the payment, starts
 * the pay-result query and records the start time. Each onQueryPayResultDoing then posts the same
 * query Runnable on BaseApp.gStartupHandler again, five seconds later, until the result arrives,
 * the query fails or 120 seconds have passed. On success, the result dialog is shown at once, or
 * on the next onResume if fragment actions are not allowed yet.
 */
package com.duowan.kiwi.base.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.view.GuardRechargeView;
import com.duowan.kiwi.common.helper.activityparam.GuardOpParam;
import com.duowan.kiwi.common.helper.activityparam.SimpleChannelInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.pay.entity.GuardPayResult;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.dallevex.mtp.utils.DecimalUtils;
import com.dallevex.mtp.utils.StringUtils;

import app.core.ConversationTipHolder;
import app.core.RechargeSucceededEvent;
import app.core.NobleBadgeHolder;
import app.core.PayResultHolder;
import app.core.GuardRechargePresenter;
import app.core.BasePayPresenter;
import app.core.PayStrategy;
import app.core.ServiceCenter2;
import app.core.GuardParam;
import app.core.ParseUtil2;
/**
 * This use for open and renewal guard fragment
 */
public abstract class CopyOpenGuardFragment extends BaseRechargeFragment implements GuardRechargeView {

    public static final String TAG = "OpenGuardFragment";

    /**
     * Timings are in milliseconds: the query gives up 2 minutes after the first query and re-polls
     * every 5 seconds, so there are at most about 24 follow-up queries.
     */
    public static final int QUERY_PAY_RESULT_TIMEOUT = 120000;
    public static final int QUERY_PAY_RESULT_DURATION = 5000;
    public static final int SHOW_RESULT_DURATION = 2000;

    public String mAnchorName = "";
    public long mAnchorID;
    public String mGuardType;
    public GuardRechargePresenter mPresenter;

    /**
     * Set in onRechargeSuccess just before the first query. onQueryPayResultDoing measures the
     * timeout from this value.
     */
    public long mFirstQueryPayResultTime;
    /**
     * There is one shared instance, so removeCallbacks in the result, timeout and destroy paths
     * cancels exactly the poll that postDelayed queued.
     */
    public Runnable mQueryPayResultRunnable;
    public NobleBadgeHolder mAccountView;

    public SimpleChannelInfo mChannelInfo;

    /*开通服务参数*/
    public GuardOpParam mGuardParam;

    public Runnable mDismissNobleResultDialogRunnable;

    /**
     * Set when showResultDialog cannot run fragment actions. onResume clears it and shows the
     * dialog once.
     */
    public boolean mNeedShowResultDialogOnResume = false;


    /**
     * Requires initArgs to have set mGuardParam; mChannelInfo falls back to DEFAULT_CHANNEL there,
     * so it is never null after a successful initArgs. The uid is the current user's, taken from
     * the user info module.
     */
    private GuardParam buildGuardParam() {
        long uid = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo().getUid();
        return new GuardParam(
            "", "", mGuardParam.getType(), mGuardParam.getGuardLevel(),
            mGuardParam.getTransmitData(), mGuardParam.getMonthInt(),
            getCurrentPayChannel(),
            mGuardParam.getArchorIdLong(),
            mChannelInfo.getChannelId(), mChannelInfo.getSubChannelId(), uid
        );
    }

    public Long getArchorId() {
        return mAnchorID;
    }

    public int getRenewMonth() {
        return 1;
    }

    /**
     * Built lazily. When run, it removes any dialog tagged NobleRechargeResultDialogFragment,
     * allowing state loss, and then finishes the host activity.
     */
    private Runnable getDismissNobleResultDialogRunnable() {
        if (mDismissNobleResultDialogRunnable == null) {
            mDismissNobleResultDialogRunnable = new Runnable() {
                @Override
                public void run() {
                    Fragment fragment = getParentFragmentManager().findFragmentByTag("NobleRechargeResultDialogFragment");
                    if (fragment != null) {
                        getParentFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                    }
                    getActivity().finish();
                }
            };

        }
        return mDismissNobleResultDialogRunnable;
    }

    private String getGuardLevel() {
        return mGuardParam.getGuardLevel();
    }

    private String getMonth() {
        return mGuardParam.getMonth();
    }

    /**
     * Built lazily so that every post and remove uses the same object. Each run sends a new
     * pay-result query, but only if the presenter holds a non-empty order id.
     */
    private Runnable getQueryPayResultRunnable() {
        if (mQueryPayResultRunnable == null) {
            mQueryPayResultRunnable = new Runnable() {
                @Override
                public void run() {
                    if (!StringUtils.isNullOrEmpty(mPresenter.getOrderId())) {
                        ServiceCenter2.getService(IExchangeModule.class).queryGuardPayResultNew(mPresenter.getOrderId());

                    }
                }
            };
        }
        return mQueryPayResultRunnable;
    }

    public String getArchorName() {
        return mAnchorName;
    }

    public String getContent() {
        if (getMonth() == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "getMonth is null ");
            }

            return null;
        }
        // Each part is parsed as a float and truncated. For example, month "3" and level "2.0"
        // give "3个月,V2"; an unparsable part becomes 0.
        return (int) ParseUtil2.safelyParseFloat(getMonth(), 0.0F) + "个月,V" + (int) ParseUtil2.safelyParseFloat(getGuardLevel(), 0.0F);
    }

    @Override
    public double getCost() {
        return getCostFromParam();
    }

    /**
     * A needYYCoin value such as "abc" is logged and gives a cost of 0, so the error does not
     * propagate.
     */
    public double getCostFromParam() {
        double needYYCoin;
        try {
            needYYCoin = Double.parseDouble(mGuardParam.getNeedYYCoin());
        } catch (NumberFormatException e) {
            KLog.error(TAG, "[getCostFromParam] throws NumberFormatException, needYYCoin=%s, exception=%s", mGuardParam.getNeedYYCoin(), e);
            needYYCoin = 0;
        }
        return needYYCoin;
    }

    /**
     * Creates the presenter lazily. pay, onRechargeSuccess and the query Runnable read mPresenter
     * directly, so they depend on this having run first.
     */
    @Override
    public BasePayPresenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new GuardRechargePresenter(this);
        }
        return mPresenter;
    }

    /**
     * A missing Bundle or guard_op_param finishes the activity and returns, leaving the other
     * fields at their defaults.
     */
    private void initArgs() {
        Bundle argument = getArguments();
        if (argument == null) {
            getActivity().finish();
            return;
        }
        mGuardParam = (GuardOpParam) argument.getSerializable("guard_op_param");
        if (mGuardParam == null) {
            getActivity().finish();
            return;
        }
        mGuardType = mGuardParam.getType();
        mChannelInfo = (SimpleChannelInfo) argument.getSerializable("simple_channel_info");
        if (null == mChannelInfo) {
            mChannelInfo = SimpleChannelInfo.DEFAULT_CHANNEL;
        }
        mAnchorName = mGuardParam.getmPresenterNick();

        // The anchor id is parsed only from a non-empty value, and an unparsable id becomes 0.
        // Names longer than 12 characters keep their first 11, so a 15-character name is cut to 11
        // before being formatted with recharge_nick_normal.
        if (mGuardParam.getmPresenterYYid() != null && !mGuardParam.getmPresenterYYid().isEmpty() ) {

            mAnchorID = DecimalUtils.safelyParseLong(mGuardParam.getmPresenterYYid(), 0);

            KLog.info(TAG,"mGuardParam.getmPresenterYYid()=%s, anchorId=%d",mGuardParam.getmPresenterYYid(),mAnchorID);

        }

        if (mAnchorName.length() > 12) {
            mAnchorName = getString(R.string.recharge_nick_normal, mAnchorName.substring(0, 11));
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        mAccountView.unbindAccount();
    }

    @Override
    public void onPayTypeItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * If the first query started at time t and it is now t+120000 or later, the query times out.
     * Otherwise removing before posting keeps at most one poll pending.
     */
    @Override
    public void onQueryPayResultDoing() {
        if (System.currentTimeMillis() - mFirstQueryPayResultTime >= QUERY_PAY_RESULT_TIMEOUT) {
            onQueryResultTimeOut();
            return;
        }
        BaseApp.gStartupHandler.removeCallbacks(getQueryPayResultRunnable());
        BaseApp.gStartupHandler.postDelayed(getQueryPayResultRunnable(), QUERY_PAY_RESULT_DURATION);
    }

    @Override
    public void onQueryPayResultFail(String errorMessage) {
        // Cancels any pending poll so that no further query fires after the error message.
        BaseApp.gStartupHandler.removeCallbacks(getQueryPayResultRunnable());
        dismissProgressDialog();
        showMsg(errorMessage); //提示不明结果
    }

    @Override
    public void onQueryPayResultSuccess(GuardPayResult.PayResultData payResultData) {
        dismissProgressDialog();
        BaseApp.gStartupHandler.removeCallbacks(getQueryPayResultRunnable());
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onQueryPayResultSuccess");
        }
        // The coin balance is refreshed because the purchase changed it.
        queryBalance();
        showResultDialog();
    }

    @Override
    public void onQueryResultTimeOut() {
        dismissProgressDialog();
        // Goes through onQueryPayResultFail, which also cancels the pending poll.
        onQueryPayResultFail(getString(R.string.recharge_query_result_time_out));
    }

    @Override
    public void onGetOrderInfoSuccess(PayResultHolder response) {
        // The status and the end of recharging are set before the null check, so an empty response
        // still resets the recharging state. A missing pay info gives an empty URL.
        showStatus(1);
        setRechargeFinish();
        if (response == null || response.getRspData() == null) {
            return;
        }
        String url = response.getPayInfo() == null ? "" : response.getPayInfo().getPayUrl();
        response.getRspData().notifyOrderSuccess(getActivity(), url);


    }

    @Override
    public void onGetOrderInfoFail() {
        showStatus(-1);
        setRechargeFinish();
    }

    @Override
    public void onRechargeFail(int status, String msg) {
        showStatus(status, msg);
        setRechargeFinish();
    }

    @Override
    public void onRechargeSuccess(RechargeSucceededEvent response) {
        KLog.warn(TAG, "[onRechargeSuccess] return1");
        // Without an order id this returns before setRechargeFinish, so the recharging state stays
        // set.
        String orderId = mPresenter.getOrderId();
        if (StringUtils.isNullOrEmpty(orderId)) {
            return;
        }

        setRechargeFinish();
        // The game id is reported only while in a channel; otherwise 0 is sent.
        if (ServiceCenter2.getService(ILiveInfoModule.class).isInChannel()) {
            ServiceCenter2.getService(IExchangeModule.class).reportPayGuardSuccess(orderId, mChannelInfo.getGameId());
        } else {
            ServiceCenter2.getService(IExchangeModule.class).reportPayGuardSuccess(orderId, 0);
        }
        // Must be set before the first query, because the timeout check in onQueryPayResultDoing
        // subtracts it.
        mFirstQueryPayResultTime = System.currentTimeMillis();
        ServiceCenter2.getService(IExchangeModule.class).queryGuardPayResultNew(orderId);
        showQueryingResultDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        mAccountView.bindAccount();
        if (mNeedShowResultDialogOnResume) {
            mNeedShowResultDialogOnResume = false;
            showResultDialog();
        }
    }

    @Override
    public void onDestroy() {
        // Removes a poll still queued on the shared handler so that it does not run after the
        // fragment is gone.
        BaseApp.gStartupHandler.removeCallbacks(getQueryPayResultRunnable());
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs before the base setup so that view setup code reading mGuardParam, such as
        // setupRechargeContentView, finds it set.
        initArgs();
        super.onViewCreated(view, savedInstanceState);
        updatePayButtonText(getString(R.string.btnText_open_guard));
        queryBalance();

    }

    /**
     * The cost and wayId arguments are ignored. The amount and channel come from buildGuardParam
     * and the current pay strategy. Without a strategy, nothing is sent.
     */
    @Override
    public void pay(double cost, String wayId) {
        PayStrategy strategy = getCurrentPayStrategy();
        if (strategy == null) {
            KLog.error(TAG, "[pay] strategy is null");
            return;
        }
        GuardParam param = buildGuardParam();
        setIsRecharging();
        mPresenter.payGuard(strategy, param);
        showRechargingDialog();
    }

    public void showRechargingDialog() {
        showProgressDialog(R.string.recharge_now);
    }

    @Override
    public void queryPayInfo() {
        ServiceCenter2.getService(IExchangeModule.class).queryGuardPayInfo();
    }


    private void queryBalance() {
        ServiceCenter2.getService(IExchangeModule.class).getHuyaCoinBalance();
    }

    public void showQueryingResultDialog() {
        showProgressDialog(R.string.recharge_query_result_msg);
    }

    private void showResultDialog() {
        // An earlier result dialog with the same tag is removed in the same transaction that shows
        // the new one, so only one is present.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        Fragment fragment = getParentFragmentManager().findFragmentByTag("GuardRechargeResultDialogFragment");
        if (fragment != null) {
            transaction.remove(fragment);
        }
        // a missing last level counts as "no previous guard", like the "null" string
        int lastLevel = (mGuardParam.getmLastLevel() == null || "null".equals(mGuardParam.getmLastLevel())) ? -1 : (int) ParseUtil2.safelyParseFloat(mGuardParam.getmLastLevel(), -1.0F);
        DialogFragment guardResultDialog = GuardRechargeResultDialogFragment.newInstance(lastLevel, (int) ParseUtil2.safelyParseFloat(getGuardLevel(), 0.0F),
                getArchorName(), mGuardParam.getType(), mGuardParam.getMonthInt());
        // When fragment actions are not allowed, the transaction is left unused and the flag
        // defers the dialog to onResume.
        if (BaseDialogFragment.shouldExecuteFragmentActions(getActivity())) {
            guardResultDialog.show(transaction, "GuardRechargeResultDialogFragment");
        } else {
            mNeedShowResultDialogOnResume = true;
        }

    }

    @Override
    public void setupComboView(ViewGroup comboContainView) {
        //no combo
    }

    @Override
    public void setupRechargeContentView(ViewGroup contentView) {
        ConversationTipHolder contentHolder = new ConversationTipHolder(contentView);
        contentHolder.setTitleText(getString(R.string.guiard_level_name));
        contentHolder.setCountText(getContent());
        // A present previous level, one that is neither null nor "null", marks the order as a
        // renewal; otherwise the open-guard tip is shown.
        if ((mGuardParam.getmLastLevel() != null) && (!"null".equals(mGuardParam.getmLastLevel()))) {
            contentHolder.setSubtitleText(getString(R.string.recharge_renewal));
        } else {
            contentHolder.setSubtitleText(getString(R.string.open_guard_tip));
        }

    }

    @Override
    public abstract void setupAccountView(ViewGroup accountContainView);
}
