package com.duowan.kiwi.pay.api;

/**
 * 记录当前打开的充值页，充值结果只交给发起充值的页面处理
 */
public interface IGlobalRechargePageHolder {

    /**
     * 是否当前充值页
     */
    boolean isCurrentRechargePage(String pageUrl);

    void setCurrentRechargePage(String pageUrl);
}
