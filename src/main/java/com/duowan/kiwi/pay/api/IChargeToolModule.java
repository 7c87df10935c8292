package com.duowan.kiwi.pay.api;

/**
 * 充值相关的工具方法
 */
public interface IChargeToolModule {

    /**
     * 是否首充
     */
    boolean isFirstRecharge();
    /**
     * Opens the common exchange dialog on the given activity.
     */
    void showCommonExchangeDialog(androidx.fragment.app.FragmentActivity fragmentActivity, int rechargeType, int costNum, float amount, String account, boolean showCheckbox, boolean isAnchorCusRecharge);
}
