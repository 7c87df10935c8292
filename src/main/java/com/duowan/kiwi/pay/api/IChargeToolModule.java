package com.duowan.kiwi.pay.api;

/**
 * 充值相关的工具方法
 */
public interface IChargeToolModule {

    /**
     * 是否首充
     */
    boolean isFirstRecharge();
}
