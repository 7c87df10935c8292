/*
 * Contract for the main recharge screen. It supplies the target account and whether the recharge
 * goes to another user, receives the result of the account check and the package list, and exposes
 * the cost and package currently chosen for building an order.
 */
package com.duowan.kiwi.base.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.duowan.kiwi.pay.entity.PayChannel;
import com.duowan.kiwi.pay.entity.PayPackageItem;
import com.duowan.kiwi.pay.util.RechargeAccountStore;

import java.util.List;

public interface RechargeHuyaView extends RechargeView {
    @NonNull
    String getDepositUid();

    RechargeAccountStore.SimpleAccount getDepositAccount();
    boolean isRechargeToOther();
    /**
     * The cached flag tells the screen whether the account details came from a stored lookup
     * rather than a fresh check.
     */
    void onAccountChecked(String accountName, long accountId, String nickname, boolean cached);
    void onAccountNotFound();
    void setProducts(List<PayPackageItem> packageItemList);
    void showProgressDialog(@StringRes int messageResId);

    double getCost();
    @Nullable PayPackageItem getCurrentPayPackageInfo();

    void updatePayType(List<PayChannel> payChannels);
}
