/*
 * Runs the guard purchase screen on top of BaseRechargeFragment. initArgs reads a GuardOpParam and
 * channel info from the arguments, and the setup hooks fill the account and content rows from
 * them. pay builds a GuardParam and hands it to GuardRechargePresenter, which answers through the
 * GuardRechargeView callbacks. After a recharge succeeds, the fragment reports the order and polls
 * the pay result every 5 s on BaseApp.gStartupHandler until it sees success, failure or the 2
 * minute timeout. It then shows GuardRechargeResultDialogFragment, or defers that to onResume when
 * fragment actions cannot run; the presenter's order id ties payment, reporting and polling
 * together.
 */
package com.duowan.kiwi.base.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ILiveInfoHelper;
import com.duowan.kiwi.R;
import com.duowan.kiwi.base.view.GuardRechargeView;
import com.duowan.kiwi.common.helper.activityparam.GuardOpParam;
import com.duowan.kiwi.common.helper.activityparam.SimpleChannelInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.pay.entity.GuardPayResult;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.dallevex.mtp.utils.DecimalUtils;
import com.dallevex.mtp.utils.StringUtils;
import com.draviria.krouter.annotation.RouterPath;

import app.core.RechargeSucceededEvent;
import app.core.BasePayPresenter;
import app.core.ConversationTipHolder;
import app.core.GuardParam;
import app.core.GuardRechargePresenter;
import app.core.NobleViewHolder;
import app.core.ParseUtil2;
import app.core.PayResultHolder;
import app.core.PayStrategy;
import app.core.ServiceCenter2;

@RouterPath(path = "pay/openGuard", type = 1)
public class OpenGuardFragment extends BaseRechargeFragment implements GuardRechargeView {
    public static final String TAG = "OpenGuardFragment";
    /**
     * Set from the GuardOpParam in initArgs; mAnchorName is also shortened there for display.
     */
    public String mGuardType;
    public long mAnchorID;
    public String mAnchorName = "";
    public NobleViewHolder mAccountView;
    public GuardRechargePresenter mPresenter;
    public SimpleChannelInfo mChannelInfo;
    public GuardOpParam mGuardParam;
    /**
     * Created lazily and reused, because removeCallbacks only cancels a post made with the same
     * Runnable instance.
     */
    public Runnable mQueryPayResultRunnable;
    /**
     * Set when polling starts; onQueryPayResultDoing measures the timeout from it.
     */
    public long mFirstQueryPayResultTime;
    public Runnable mDismissNobleResultDialogRunnable;
    /**
     * Set by showResultDialog when fragment actions are not allowed; onResume clears it and shows
     * the dialog.
     */
    public boolean mNeedShowResultDialogOnResume = false;
    public static final int SHOW_RESULT_DURATION = 2000; // ms
    /**
     * Polling interval and limit in ms. A reply still in progress re-posts a query 5000 ms later
     * until 120000 ms have passed since the first query, which allows at most about 24 follow-up
     * queries, fewer when replies are slow.
     */
    public static final int QUERY_PAY_RESULT_DURATION = 5000; //ms;
    public static final int QUERY_PAY_RESULT_TIMEOUT = 120000;//ms 2min

    /**
     * The channel ids come from the live info helper while the user is in a channel, and otherwise
     * from mChannelInfo, which initArgs sets to DEFAULT_CHANNEL when none was passed. This needs
     * initArgs to have set both mGuardParam and mChannelInfo.
     */
    private GuardParam buildGuardParam() {
        long UID = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo().getUid();
        long SID;
        long SubSid;
        if (ServiceCenter2.getService(ILiveInfoModule.class).isInChannel()) {
            SID = ServiceCenter2.getService(ILiveInfoHelper.class).getSid();
            SubSid = ServiceCenter2.getService(ILiveInfoHelper.class).getSubSid();
        } else {
            SID = mChannelInfo.getChannelId();
            SubSid = mChannelInfo.getSubChannelId();
        }
        return new GuardParam("", "", mGuardParam.getType(), mGuardParam.getGuardLevel(),
                mGuardParam.getTransmitData(), mGuardParam.getMonthInt(), getCurrentPayChannel(), mGuardParam.getArchorIdLong(), SID, SubSid, UID);
    }

    @Override
    public void setupAccountView(ViewGroup container) {
        mAccountView = new NobleViewHolder(container, 0);
        mAccountView.setTitleText(getString(R.string.open_guard_account));
        mAccountView.setContentText(getArchorName());
    }

    @Override
    public void setupComboView(ViewGroup container) {
    }

    @Override
    public void setupRechargeContentView(ViewGroup rechargeViewContainer) {
        ConversationTipHolder c = new ConversationTipHolder(rechargeViewContainer);
        c.setTitleText(getString(R.string.open_guard_conten));
        c.setCountText(getContent());
        String guard_message = null;
        // The renewal message is used only when the last level is present and is not the literal
        // string "null"; a null or "null" last level gives the open message.
        if (mGuardParam.getmLastLevel() == null ? false : !"null".equals(mGuardParam.getmLastLevel())) {
            guard_message = getString(R.string.renew_guard_message);
        } else {
            guard_message = getString(R.string.open_guard_message);
        }
        c.setSubtitleText(guard_message);
    }

    @Override
    public void onPayTypeItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void pay(double cost, String payChannel) {
        PayStrategy strategy = getCurrentPayStrategy();
        // With no strategy, the method returns before marking the recharge or showing any dialog.
        if (strategy == null) {
            KLog.error(TAG, "[pay] strategy is null");
            return;
        }
        GuardParam param = buildGuardParam();
        // The recharge is marked and the presenter call made before the progress dialog appears;
        // the presenter callbacks later clear the mark through setRechargeFinish.
        setIsRecharging();
        mPresenter.payGuard(strategy, param);
        showRechargingDialog();
    }

    @Override
    public double getCost() {
        return getCostFromParam();
    }

    @Override
    public void queryPayInfo() {
        ServiceCenter2.getService(IExchangeModule.class).queryGuardPayInfo();
    }


    @Override
    public BasePayPresenter getPresenter() {
        // mPresenter is assigned only here, so pay, onRechargeSuccess and the polling runnable,
        // which read the field directly, rely on this method having run first.
        if (mPresenter == null) {
            mPresenter = new GuardRechargePresenter(this);
        }
        return mPresenter;
    }

    @Override
    public void onGetOrderInfoSuccess(PayResultHolder holder) {
        // Status and recharge state are updated first, so a missing holder or response still ends
        // the recharge. The pay URL falls back to an empty string when there is no pay info.
        showStatus(1);
        setRechargeFinish();
        if (holder == null || holder.getRspData() == null) {
            return;
        }
        String payUrl = holder.getPayInfo() == null ? "" : holder.getPayInfo().getPayUrl();
        holder.getRspData().notifyOrderSuccess(getActivity(), payUrl);
    }

    @Override
    public void onGetOrderInfoFail() {
        showStatus(-1);
        setRechargeFinish();
    }

    @Override
    public void onRechargeSuccess(RechargeSucceededEvent result) {
        KLog.warn(TAG, "[onRechargeSuccess] return1");
        String chargeOrderId = mPresenter.getOrderId();
        // An empty order id ends the callback before anything else, so the recharge stays marked
        // and no polling starts.
        if (StringUtils.isNullOrEmpty(chargeOrderId)) {
            return;
        }
        setRechargeFinish();
        // The current game id is reported while in a channel, and 0 otherwise.
        if (ServiceCenter2.getService(ILiveInfoModule.class).isInChannel()) {
            ServiceCenter2.getService(IExchangeModule.class).reportPayGuardSuccess(chargeOrderId, ServiceCenter2.getService(ILiveInfoHelper.class).getGameId());
        }else{
            ServiceCenter2.getService(IExchangeModule.class).reportPayGuardSuccess(chargeOrderId, 0);
        }
        // Starts the poll cycle: the timestamp is recorded before the first query so the timeout
        // counts from here.
        mFirstQueryPayResultTime = System.currentTimeMillis();
        ServiceCenter2.getService(IExchangeModule.class).queryGuardPayResultNew(chargeOrderId);
        showQueryingResultDialog();
    }

    @Override
    public void onRechargeFail(int resultCode, String resultMsg) {
        showStatus(resultCode, resultMsg);
        setRechargeFinish();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Arguments are parsed before super.onViewCreated so that mGuardParam and mAnchorName are
        // set if the base call reaches the setup hooks that read them.
        initArgs();
        super.onViewCreated(view, savedInstanceState);
        updatePayButtonText(getString(R.string.open_guard_button_text));
        queryBalance();
    }

    @Override
    public void onPause() {
        super.onPause();
        // mAccountView is bound in onResume and unbound here, so the pair follows the visible
        // period.
        mAccountView.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        mAccountView.bind();
        // Shows a result dialog that was deferred because fragment actions were not allowed when
        // the result arrived.
        if (mNeedShowResultDialogOnResume) {
            mNeedShowResultDialogOnResume = false;
            showResultDialog();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels any queued poll so it cannot run after the fragment is gone.
        BaseApp.gStartupHandler.removeCallbacks(getQueryPayResultRunnable());
        super.onDestroy();
    }

    @Override
    public void onQueryPayResultSuccess(GuardPayResult.PayResultData data) {
        dismissProgressDialog();
        // A success cancels any queued poll, refreshes the balance and then shows the result
        // dialog.
        BaseApp.gStartupHandler.removeCallbacks(getQueryPayResultRunnable());
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onQueryPayResultSuccess");
        }
        queryBalance();
        showResultDialog();
    }

    @Override
    public void onQueryPayResultFail(String retMsg) {
        BaseApp.gStartupHandler.removeCallbacks(getQueryPayResultRunnable());
        dismissProgressDialog();
        showMsg(retMsg);
    }

    @Override
    public void onQueryPayResultDoing() {
        // Example: the first query is sent at t=0 and a reply still in progress arrives at 118 s,
        // so a query is queued for 123 s. Its reply comes after 120 s and takes the timeout path.
        // Removing callbacks before posting keeps at most one poll queued.
        if((System.currentTimeMillis() - mFirstQueryPayResultTime) >= QUERY_PAY_RESULT_TIMEOUT){
            onQueryResultTimeOut();
        }else{
            BaseApp.gStartupHandler.removeCallbacks(getQueryPayResultRunnable());
            BaseApp.gStartupHandler.postDelayed(getQueryPayResultRunnable(), QUERY_PAY_RESULT_DURATION);
        }
    }

    @Override
    public void onQueryResultTimeOut() {
        dismissProgressDialog();
        // The timeout reuses the failure path, which cancels polling and shows the timeout
        // message.
        onQueryPayResultFail(getString(R.string.query_pay_result_timeout));
    }

    private Runnable getQueryPayResultRunnable() {
        if (mQueryPayResultRunnable == null) {
            mQueryPayResultRunnable = new Runnable() {
                @Override
                public void run() {
                    // The order id is read when the runnable runs, and an empty id skips the
                    // query, which also ends the poll cycle.
                    if (!StringUtils.isNullOrEmpty(mPresenter.getOrderId())) {
                        ServiceCenter2.getService(IExchangeModule.class).queryGuardPayResultNew(mPresenter.getOrderId());
                    }
                }
            };
        }
        return mQueryPayResultRunnable;
    }

    private Runnable getDismissNobleResultDialogRunnable() {
        if (mDismissNobleResultDialogRunnable == null) {
            mDismissNobleResultDialogRunnable = new Runnable() {
                @Override
                public void run() {
                    // Removes the noble result dialog by tag, allowing state loss, and then
                    // finishes the host activity.
                    Fragment dialog = getFragmentManager().findFragmentByTag(NobleRechargeResultDialogFragment.TAG);
                    if (dialog != null) {
                        getFragmentManager().beginTransaction().remove(dialog).commitAllowingStateLoss();
                    }
                    getActivity().finish();
                }
            };
        }
        return mDismissNobleResultDialogRunnable;
    }

    public double getCostFromParam() {
        double cost = 0;
        try {
            // needYYCoin is parsed with a 0.0 default, and a NumberFormatException is logged and
            // also yields 0.
            cost = ParseUtil2.parseDouble(mGuardParam.getNeedYYCoin(), 0.0);
        } catch (NumberFormatException e) {
            KLog.error(TAG, "[getCostFromParam] throws NumberFormatException, needYYCoin=%s, exception=%s", mGuardParam.getNeedYYCoin(), e);
        }

        return cost;
    }

    public String getContent() {

        // Returns null when there is no month. Otherwise, for month "3", level "2" and last level
        // "0" the result is "3次, V2", and for last level "1" it is "3次, 将升至V2"; the float values
        // are truncated to int.
        if (getMonth() == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "getMonth is null ");
            }
            return null;
        }
        float month = ParseUtil2.parseFloat(getMonth(), 0.0F);
        float guardlevelValue = ParseUtil2.parseFloat(getGuardLevel(), 0.0F);
        float lastLevelvalue = ParseUtil2.parseFloat(mGuardParam.getmLastLevel(), 0.0F);
        StringBuilder stringBuilder = new StringBuilder();
        if (0 == lastLevelvalue) {
            stringBuilder.append((int) month).append("次").append(", ").append("V").append((int) guardlevelValue);
        } else {
            stringBuilder.append((int) month).append("次").append(", ").append("将升至V").append((int) guardlevelValue);
        }

        return stringBuilder.toString();
    }

    private String getMonth() {
        return mGuardParam.getMonth();
    }

    private String getGuardLevel() {
        return mGuardParam.getGuardLevel();
    }

    public String getArchorName() {
        return mAnchorName;
    }

    public Long getArchorId() {
        return mAnchorID;
    }

    private void initArgs() {
        Bundle bundle = getArguments();
        // A missing bundle or GuardOpParam finishes the activity and returns, leaving the
        // remaining fields at their defaults.
        if (bundle == null) {
            getActivity().finish();
            return;
        }

        mGuardParam = (GuardOpParam) bundle.getSerializable("guard_op_param");
        if (mGuardParam == null) {
            getActivity().finish();
            return;
        }
        mGuardType = mGuardParam.getType();

        mChannelInfo = (SimpleChannelInfo) bundle.getSerializable("simple_channel_info");
        if (mChannelInfo == null) {
            // The fallback gives buildGuardParam channel ids to read when the user is not in a
            // channel.
            mChannelInfo = SimpleChannelInfo.DEFAULT_CHANNEL;
        }
        mAnchorName = mGuardParam.getmPresenterNick();

        // The anchor id is parsed with a default of 0, and a null or empty id leaves it at 0.
        if (mGuardParam.getmPresenterYYid() != null) {
            if (!mGuardParam.getmPresenterYYid().isEmpty()) {
                mAnchorID = DecimalUtils.safelyParseLong(mGuardParam.getmPresenterYYid(), 0);
                KLog.info(TAG, "mGuardParam.getmPresenterYYid()=%s, anchorId=%d", mGuardParam.getmPresenterYYid(), mAnchorID);
            }
        }
        // Names longer than 12 characters are cut to their first 11 characters and formatted into
        // a string resource, so a 15-character name keeps 11 characters.
        if (mAnchorName.length() > 12) {
            mAnchorName = getString(R.string.open_noble_name_substring, mAnchorName.substring(0, 11));
        }


    }

    public int getRenewMonth() {
        return 1;
    }

    public void showQueryingResultDialog() {
        showProgressDialog(R.string.guard_dialog_querying_message);
    }

    public void showRechargingDialog() {
        showProgressDialog(R.string.guard_dialog_recharge_message);
    }

    private void queryBalance() {
        ServiceCenter2.getService(IExchangeModule.class).getHuyaCoinBalance();
    }

    private void showResultDialog() {
        // An existing result dialog is removed in the same transaction that shows the new one, so
        // only one copy remains.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        Fragment dialog = getFragmentManager().findFragmentByTag(GuardRechargeResultDialogFragment.TAG);
        if (dialog != null) {
            fragmentTransaction.remove(dialog);
        }

        // A last level of "null" maps to -1 and an unparsable one also gives -1, while an
        // unparsable guard level gives 0; the result dialog compares the two values.
        GuardRechargeResultDialogFragment openNobleResultDialogFragment = GuardRechargeResultDialogFragment.newInstance(
                "null".equals(mGuardParam.getmLastLevel())?-1:(int)ParseUtil2.parseFloat(mGuardParam.getmLastLevel(),-1.0F),
                (int)ParseUtil2.parseFloat(getGuardLevel(),0.0F),
                getArchorName(),
                mGuardParam.getType(),
                mGuardParam.getMonthInt());
        // When fragment actions are not allowed, the flag defers the dialog to the next onResume.
        if (BaseDialogFragment.shouldExecuteFragmentActions(getActivity())) {
            openNobleResultDialogFragment.show(fragmentTransaction, GuardRechargeResultDialogFragment.TAG);
        } else {
            mNeedShowResultDialogOnResume = true;
        }
    }
}
