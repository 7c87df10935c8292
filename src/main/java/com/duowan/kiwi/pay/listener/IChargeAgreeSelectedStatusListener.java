package com.duowan.kiwi.pay.listener;

/**
 * 充值协议选中改变监听器
 */
public interface IChargeAgreeSelectedStatusListener {

    /**
     * 用户协议选中状态改变回调
     *
     * @param status 选中状态
     */
    void onAgreeSelectedStatusChanged(int status);

}
