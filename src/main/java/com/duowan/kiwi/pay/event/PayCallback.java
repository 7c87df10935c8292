package com.duowan.kiwi.pay.event;

public class PayCallback {

    /**
     * 获取付费表情服务端返回结果
     */
    public enum OnGetEmotionPlayInfoResult {
        /**
         * Three outcomes only: failing to fetch the punch-line pay info, and the two results of
         * recharging.
         */
        GetPunchLinePayInfoFail,
        RechargeSuccess,
        RechargeFail
    }
}
