/*
 * Runs a nickname change as a small state machine held in mCurrentStatus. The view reports clicks,
 * the presenter moves between states and asks ModifyNickNameModel for network work, and the model
 * reports back through the on…Success and on…Fail callbacks. A save is accepted only in IDLE. It
 * leads to phone binding when the cached status has no phone, then an audit of the name, a warning
 * dialog and a first modify call. When the server returns a verify URL, an SMS verification page
 * and a second modify call follow. The user status response fills mPayTypeList and picks a default
 * option, and mModifyPayChannel carries the chosen channel into the modify calls and the reports.
 */
package com.duowan.kiwi.userinfo.nickname;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.HUYA.GetADTaskRsp;
import com.duowan.HUYA.NickCardStatus;
import com.duowan.HUYA.UserNickStatusRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.system.AppConstant;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.MapUtils;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.TeenagerUrls;

public class ModifyNickNamePresenter {

    public static final String TAG = ModifyNickNamePresenter.class.getSimpleName();

    /**
     * Current step of the flow. It starts at ILLEGAL until the first user status arrives, and
     * onSaveButtonClick and onPaymentChecked act only while it is IDLE.
     */
    public ModifyStatus mCurrentStatus;
    /**
     * Channel used by modifyNickName, modifySecondTime and the report map. Only a successful
     * onPaymentChecked changes it, so it stays Free until an affordable option is picked in IDLE.
     */
    public ModifyPayChannel mModifyPayChannel;
    @NonNull
    public IModifyNikeNameView mView;
    public ModifyNickNameModel mModel;
    /**
     * Name from the last save click, kept so the flow can resume after phone binding and reuse it
     * for the second modify call after SMS verification.
     */
    public String mNickName;
    /**
     * Options shown to the view, rebuilt on every status response; the positions given to
     * onPaymentChecked index into this list.
     */
    public List<ModifyNamePayType> mPayTypeList;

    public enum ModifyStatus {
        ILLEGAL,//非法状态，未获得用户数据
        IDLE,//空闲状态
        BINDING_PHONE_DIALOG,//无绑定手机，提示绑定的对话框
        BINDING_PHONE,//跳转到绑定手机的页面
        AUDITING,//正在审核
        RECHARGING_DIALOG,//余额不足的充值对话框
        WARNING_DIALOG,//警告对话框
        MODIFYING,//第一次调用修改接口，不带短信校验码
        VERIFYING,//跳转到验证的页面
        MODIFYING_WITH_CODE;//再次调用修改接口，带短信校验码
    }

    public ModifyNickNamePresenter(@NonNull IModifyNikeNameView view) {
        mCurrentStatus = ModifyStatus.ILLEGAL;
        mModifyPayChannel = ModifyPayChannel.Free;
        mNickName = "";
        mPayTypeList = new ArrayList<>();
        mView = view;
        // The model is given this presenter so its results come back through the callback methods
        // below.
        mModel = new ModifyNickNameModel(this);
    }

    public void changeStatus(ModifyStatus nextState) {
        KLog.info(TAG, "--------change status [" + mCurrentStatus.name() + "] -> [" + nextState.name() + "]----------");
        mCurrentStatus = nextState;
    }

    public void onCreate() {
        mModel.onCreate();
    }

    public void onDestroy() {
        mModel.onDestroy();
    }

    public void onBindDialogCancel() {
        KLog.info(TAG, "onBindDialogCancel");
        changeStatus(ModifyStatus.IDLE);
    }

    public void onBindPhoneDialogPositiveClick() {
        KLog.info(TAG, "onBindPhoneDialogPositiveClick");
        bindPhone();
    }

    public void onBindPhoneFail() {
        KLog.info(TAG, "onBindPhoneFail");
        changeStatus(ModifyStatus.IDLE);
    }

    public void onBindPhoneSuccess() {
        KLog.info(TAG, "bindPhoneSuccess,current nick name:" + mNickName);
        // Marks the cached status as bound so a later save skips the bind dialog, then resumes the
        // save with the stored name, or drops to IDLE if none was stored.
        mModel.getUserNickData().iPhoneState = 1;
        if (FP.empty(mNickName)) {
            KLog.error(TAG, "onBindPhoneSuccess,lost nick name");
            changeStatus(ModifyStatus.IDLE);
        } else {
            auditUserNickName(mNickName);
        }
    }

    public void onGetUserStatusFailed() {
        KLog.info(TAG, "onGetUserStatusFailed");
        mView.endRefresh(false);
        // Without user data the flow goes back to ILLEGAL, which blocks saves until a later status
        // response succeeds.
        changeStatus(ModifyStatus.ILLEGAL);
    }

    public void onGetUserStatusSuccess(@NonNull UserNickStatusRsp userNickStatus) {
        KLog.info(TAG, "onGetUserStatusSuccess");
        mView.endRefresh(true);
        mView.setIsFree(isFreeToModify(userNickStatus));
        // Cleared first so repeated refreshes don't stack duplicate options.
        ListUtils.clear(mPayTypeList);
        ModifyNamePayType modifyNameCard = null;
        boolean modifyCardReachLimit = false;
        if (userNickStatus.tNickCard != null) {
            modifyNameCard = new ModifyNamePayType(ModifyPayChannel.ModifyNameCard, userNickStatus.tNickCard.iCardPrice, userNickStatus.tNickCard.lCardBalance,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            KLog.info(TAG, "go to jifenShop");
                            ServiceCenter2.getService(IReportModule.class).event("usr/click/exchange/changeusername");
                            RouterHelper.web(BaseApp.gContext, TeenagerUrls.JIFEN_SHOP_URL);
                            changeStatus(ModifyStatus.IDLE);
                        }
                    });
            // An option counts as affordable when price <= balance: price 1 with balance 3 is
            // affordable, price 5 with balance 3 is not.
            modifyCardReachLimit = userNickStatus.tNickCard.iCardPrice <= userNickStatus.tNickCard.lCardBalance;
            // Pitaya 模式下，只有余额足够时才展示改名卡
            if (AppConstant.getPitaya() && !modifyCardReachLimit) {
                modifyNameCard = null;
            }
        }

        ModifyNamePayType silverPayment = new ModifyNamePayType(ModifyPayChannel.Silver, userNickStatus.iSilverBeanPrice, userNickStatus.lSilverBeanBalance,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KLog.info(TAG, "go to recharge silver");
                        ServiceCenter2.getService(IReportModule.class).event("usr/click/recharge/changeusername");
                        ServiceCenter2.getService(IExchangeModule.class).showRechargeView(BaseApp.gContext, 2);
                        changeStatus(ModifyStatus.IDLE);
                    }
                });
        boolean silverReachLimit = userNickStatus.iSilverBeanPrice <= userNickStatus.lSilverBeanBalance;

        ModifyNamePayType goldenPayment = new ModifyNamePayType(ModifyPayChannel.Golden, userNickStatus.iGoldBeanPrice, userNickStatus.lGoldBeanBalance,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KLog.info(TAG, "go to recharge gold");
                        ServiceCenter2.getService(IReportModule.class).event("usr/click/recharge/changeusername");
                        ServiceCenter2.getService(IExchangeModule.class).showRechargeView(BaseApp.gContext, 1);
                        changeStatus(ModifyStatus.IDLE);
                    }
                });
        boolean goldenReachLimit = userNickStatus.iGoldBeanPrice <= userNickStatus.lGoldBeanBalance;

        // The card option goes first only when present, which shifts silver and gold down one
        // position, so default positions are looked up by channel rather than assumed.
        if (modifyNameCard != null) {
            ListUtils.add(mPayTypeList, modifyNameCard);
        }
        ListUtils.add(mPayTypeList, silverPayment);
        ListUtils.add(mPayTypeList, goldenPayment);
        // The default is the first affordable option in the order card, silver, gold. If none is
        // affordable, checkPos stays -1 and nothing is preselected.
        int checkPos = -1;
        if (modifyCardReachLimit) {
            checkPos = getDefaultCheckPos(mPayTypeList, ModifyPayChannel.ModifyNameCard);
        } else if (silverReachLimit) {
            checkPos = getDefaultCheckPos(mPayTypeList, ModifyPayChannel.Silver);
        } else if (goldenReachLimit) {
            checkPos = getDefaultCheckPos(mPayTypeList, ModifyPayChannel.Golden);
        }
        mView.setPayTypes(mPayTypeList, checkPos);
        // The first successful response leaves ILLEGAL; later refreshes don't disturb a step
        // already in progress.
        if (mCurrentStatus == ModifyStatus.ILLEGAL) {
            changeStatus(ModifyStatus.IDLE);
        }
        // Runs after the IDLE change so the default pick can set mModifyPayChannel; with checkPos
        // -1 it only logs an error and keeps the old channel.
        onPaymentChecked(checkPos);
    }

    public void onAuditUserNickNameSuccess() {
        UserNickStatusRsp userNickStatus = mModel.getUserNickData();
        KLog.info(TAG, "onAuditUserNickNameSuccess,data:" + userNickStatus);
        // The warning dialog depends on the cached status. When every price is zero, the free
        // dialog is shown; otherwise the price and balance of the selected channel go to the
        // not-free dialog.
        if (isFreeToModify(userNickStatus)) {
            showFreeWarning();
        } else {
            if (mModifyPayChannel == ModifyPayChannel.Silver) {
                showNotFreeWarning(mModifyPayChannel, userNickStatus.iSilverBeanPrice, userNickStatus.lSilverBeanBalance);
            } else if (mModifyPayChannel == ModifyPayChannel.Golden) {
                showNotFreeWarning(mModifyPayChannel, userNickStatus.iGoldBeanPrice, userNickStatus.lGoldBeanBalance);
            } else if (mModifyPayChannel == ModifyPayChannel.ModifyNameCard) {
                NickCardStatus nickCard = userNickStatus.tNickCard;
                showNotFreeWarning(mModifyPayChannel, nickCard.iCardPrice, nickCard.lCardBalance);
            } else {
                KLog.error(TAG, "onAuditUserNickNameSuccess,no payment channel:" + mModifyPayChannel);
                changeStatus(ModifyStatus.IDLE);
            }
        }
    }

    public void onAuditUserNickNameFail(String message) {
        KLog.info(TAG, "onAuditUserNickNameFail,message:" + message);
        // Falls back to a resource string when the server supplies no message.
        if (FP.empty(message)) {
            ToastUtil.showToastResId(2131820969);
        } else {
            ToastUtil.showToast(message);
        }
        changeStatus(ModifyStatus.IDLE);
    }

    public void onModifyNickNameSuccess(@NonNull String sms, @NonNull String verifyRegisterUrl) {
        KLog.info(TAG, "onModifyNickNameSuccess,message:" + sms + ",verify url:" + verifyRegisterUrl);
        // An empty verify URL means the change went through without SMS. Otherwise the
        // verification page opens, and the second modify call waits for onNickVerifySuccess.
        if (FP.empty(verifyRegisterUrl)) {
            onModifyWithCodeSuccess();
        } else {
            verifySms(verifyRegisterUrl);
        }
    }

    public void onModifyNickNameFail(@NonNull String msg, @NonNull String verifyRegisterUrl) {
        KLog.info(TAG, "onModifyNickNameFail");
        ToastUtil.showToast(msg);
        changeStatus(ModifyStatus.IDLE);
    }

    public void onModifyWithCodeSuccess() {
        KLog.info(TAG, "onModifyWithCodeSuccess");
        // Resets to IDLE before closing the screen, then reports success with the current channel.
        changeStatus(ModifyStatus.IDLE);
        mView.finish();
        reportModifyResult(true);
        ToastUtil.showToast("修改成功");
    }

    public void onModifyWithCodeFail(String message) {
        KLog.info(TAG, "onModifyWithCodeFail,message:" + message);
        ToastUtil.showToast(message);
        changeStatus(ModifyStatus.IDLE);
        reportModifyResult(false);
    }

    public void onNickVerifySuccess() {
        KLog.info(TAG, "onNickVerifySuccess");
        modifySecondTime();
    }

    public void onPayDialogCancel() {
        KLog.info(TAG, "onDialogCancel");
        changeStatus(ModifyStatus.IDLE);
        // The cancel report carries the channel selected at that moment.
        ServiceCenter2.getService(IReportModule.class).eventWithProps("Click/EditNickname/Cancel", getReportPayMap());
    }

    public void onWarningDialogPositive(String status) {
        KLog.info(TAG, "onWarningDialogPositive:");
        // The warning dialog passes back the name to submit, and the first modify call uses it
        // with the current channel.
        modifyNickName(status);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public boolean onPaymentChecked(int pos) {
        // Returns true only when pos is in range, the option's balance covers its price and the
        // flow is IDLE; only then is mModifyPayChannel replaced. For example, silver at price 10
        // with balance 8 returns false and keeps the previous channel.
        if (pos >= 0 && pos < mPayTypeList.size()) {
            ModifyNamePayType payType = ListUtils.get(mPayTypeList, pos, null);
            KLog.info(TAG, "onPaymentChecked mCurrentStatus :%s checkPos:%s payType:%s ------\n --------mPayTypeList",mCurrentStatus, pos, payType,mPayTypeList);
            if (payType != null && payType.getPayBalance() >= payType.getPayAmount() && mCurrentStatus == ModifyStatus.IDLE) {
                KLog.info(TAG, "onPaymentChecked success payType:%s", payType);
                mModifyPayChannel = payType.getPayChannel();
                return true;
            }
        } else {
            KLog.error(TAG, "onPaymentChecked illegal checkPos:%s ", pos);
        }
        return false;
    }

    public void onSaveButtonClick(@NonNull String nickName) {
        KLog.info(TAG, "onSaveButtonClick,nick name:" + nickName);
        // Stored before the state check, so even an ignored click updates the name used by later
        // steps.
        mNickName = nickName;
        if (mCurrentStatus == ModifyStatus.IDLE) {
            if (ArkUtils.networkAvailable()) {
                // A phone state of 0 in the cached status triggers the bind dialog; any other
                // value goes straight to the audit. The save report is sent only when the network
                // check passes.
                if (mModel.getUserNickData().iPhoneState == 0) {
                    showBindPhoneDialog();
                } else {
                    auditUserNickName(nickName);
                }
                ServiceCenter2.getService(IReportModule.class).event("Click/EditNickname/Save");
            } else {
                ToastUtil.showToast("网络异常，请稍后再试");
            }
        } else {
            KLog.error(TAG, "current status not idle,current state:" + mCurrentStatus);
        }

    }

    public void resetUserNickStatusData() {
        KLog.info(TAG, "resetUserNickStatusData");
        // Unlike onViewVisibleToUser, this calls getNickStatus rather than refreshNickStatus and
        // leaves the current state as it is.
        mModel.getNickStatus();
        mModel.getAdTask();
    }

    public void onViewVisibleToUser() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onViewVisibleToUser");
        }
        if (mCurrentStatus == ModifyStatus.VERIFYING) {//从验证界面回来
            // Leaving VERIFYING whenever the screen shows again frees the flow for a new save.
            changeStatus(ModifyStatus.IDLE);
        }
        mModel.refreshNickStatus();
        mModel.getAdTask();
    }

    public void onAdTaskResponse(GetADTaskRsp response) {
        mView.showBannerAd(response);
    }

    private void auditUserNickName(@NonNull String newNickName) {
        KLog.info(TAG, "auditUserNickName:" + newNickName);
        // AUDITING blocks further save clicks until an audit callback moves the state on.
        changeStatus(ModifyStatus.AUDITING);
        mModel.auditUserNick(newNickName);
    }

    /**
     * 跳转到绑定页面
     */
    private void bindPhone() {
        KLog.info(TAG, "bindPhone");
        changeStatus(ModifyStatus.BINDING_PHONE);
        mView.skipToBindPhone();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private int getDefaultCheckPos(List<ModifyNamePayType> payTypeList, ModifyPayChannel payType) {
        // Linear search for the first option with the given channel. It returns -1 for an empty
        // list or no match, for example when asked for ModifyNameCard after the card was left out.
        int checkPos = -1;
        if (ListUtils.empty(payTypeList)) {
            return checkPos;
        }
        for (int i = 0; i < payTypeList.size(); i++) {
            ModifyNamePayType type = ListUtils.get(payTypeList, i, null);
            if (type != null && payType.equals(type.getPayChannel())) {
                checkPos = i;
                break;
            }
        }
        return checkPos;
    }

    private Map<String, String> getReportPayMap() {
        Map<String, String> map = new HashMap<>();
        // Report values by channel: Free 1, card 2, gold 3, silver 4.
        switch (mModifyPayChannel) {
            case Silver:
                MapUtils.put(map, "pay", "4");
                break;
            case Golden:
                MapUtils.put(map, "pay", "3");
                break;
            case Free:
                MapUtils.put(map, "pay", "1");
                break;
            case ModifyNameCard:
                MapUtils.put(map, "pay", "2");
                break;
        }
        return map;
    }

    private boolean isFreeToModify(@NonNull UserNickStatusRsp data) {
        // Free only when both bean prices are zero and the card is absent or costs zero; gold 0,
        // silver 0 and card price 5 is not free.
        return data.iGoldBeanPrice == 0 && data.iSilverBeanPrice == 0
                && (data.tNickCard == null || data.tNickCard.iCardPrice == 0);
    }

    private void modifyNickName(@NonNull String newNickName) {
        KLog.info(TAG, "modifyNickName:" + newNickName + ",payment:" + mModifyPayChannel);
        // Channel code sent to the model: 2 for silver, 4 for the card, and 1 for gold and every
        // other channel, Free included. MODIFYING is set after the request is issued.
        if (mModifyPayChannel == ModifyPayChannel.Silver) {
            mModel.modifyNickName(newNickName, 2);
        } else if (mModifyPayChannel == ModifyPayChannel.ModifyNameCard){
            mModel.modifyNickName(newNickName, 4);
        } else {
            mModel.modifyNickName(newNickName, 1);
        }
        changeStatus(ModifyStatus.MODIFYING);
    }

    private void modifySecondTime() {
        KLog.info(TAG, "modifyWithCode,nick name:" + mNickName);
        // Repeats the modify with the stored name after SMS verification. For Free, no second
        // request is sent, but the state still becomes MODIFYING_WITH_CODE.
        if (mModifyPayChannel == ModifyPayChannel.Silver) {
            mModel.modifyNickNameSecond(mNickName, 2);
        } else if (mModifyPayChannel == ModifyPayChannel.Golden){
            mModel.modifyNickNameSecond(mNickName, 1);
        } else if (mModifyPayChannel == ModifyPayChannel.ModifyNameCard) {//改名卡
            mModel.modifyNickNameSecond(mNickName, 4);
        }

        changeStatus(ModifyStatus.MODIFYING_WITH_CODE);
        // The pay label comes from the cached status: free when all prices are zero, silver for
        // the silver channel, and gold for any other channel.
        if (isFreeToModify(mModel.getUserNickData())) {
            ServiceCenter2.getService(IReportModule.class).event("Click/EditNickname/Pay", "免费");
        } else {
            if (mModifyPayChannel == ModifyPayChannel.Silver) {
                ServiceCenter2.getService(IReportModule.class).event("Click/EditNickname/Pay", "银豆");
            } else {
                ServiceCenter2.getService(IReportModule.class).event("Click/EditNickname/Pay", "金豆");
            }
        }
    }

    private void reportModifyResult(boolean isSuccess) {
        KLog.info(TAG, "reportModifyResult isSuccess:%s mModifyPayChannel:%s", isSuccess, mModifyPayChannel);
        if (isSuccess) {
            ServiceCenter2.getService(IReportModule.class).eventWithProps("Click/EditNickname/SaveSuccess", getReportPayMap());
        } else {
            ServiceCenter2.getService(IReportModule.class).eventWithProps("Click/EditNickname/SaveFail", getReportPayMap());
        }
    }

    private void showBindPhoneDialog() {
        KLog.info(TAG, "showBindPhoneDialog");
        // BINDING_PHONE_DIALOG lasts until the positive click moves to BINDING_PHONE or the cancel
        // returns to IDLE.
        changeStatus(ModifyStatus.BINDING_PHONE_DIALOG);
        mView.showBindPhoneDialog();
        ServiceCenter2.getService(IReportModule.class).event("Click/EditNickname/SetPhone");
    }

    private void showFreeWarning() {
        KLog.info(TAG, "showFreeWarning");
        mView.showFreeWarningDialog();
        changeStatus(ModifyStatus.WARNING_DIALOG);
    }

    private void showNotFreeWarning(ModifyPayChannel payType, int cost, long balance) {
        KLog.info(TAG, "showNotFreeWarning," + "modifyPayChannel:" + payType.name()
                + ",price:" + cost + ",balance:" + balance);
        mView.showNotFreeWarningDialog(payType, cost, balance);
        // The state changes after the dialog is shown, so WARNING_DIALOG holds until
        // onWarningDialogPositive starts the modify call or another callback resets it.
        changeStatus(ModifyStatus.WARNING_DIALOG);
    }

    /**
     * 短信验证
     *
     * @param url 验证页面地址
     */
    private void verifySms(@NonNull String url) {
        KLog.info(TAG, "verify sms,url:" + url);
        mView.skipToVerify(url);
        // VERIFYING keeps saves blocked until onNickVerifySuccess starts the second call or the
        // screen becomes visible again.
        changeStatus(ModifyStatus.VERIFYING);
    }
}
