/*
 * Wraps a first-recharge package response. The outer status and msg describe the request; the
 * nested data status drives every check except isSuccess.
 */
package com.duowan.kiwi.pay.entity;

import com.duowan.auk.NoProguard;

public class RechargePackageRsp implements NoProguard {
    public PackageData data;
    public String msg;
    public int status;

    /**
     * Returns false when data is null. It tests the same condition as isFirstPackageReceived, data
     * status 1.
     */
    public boolean isBindMobile() {
        return data != null && data.status == 1;
    }

    /**
     * 已领取首冲
     */
    public boolean isFirstPackageReceived() {
        return data != null && data.status == 1;
    }

    /**
     * 领取首冲需要绑定
     */
    public boolean isReceiveFirstPackageNeedBind() {
        return data != null && data.status == 4;
    }

    /**
     * 领取首冲是否成功
     */
    public boolean isReceiveFirstPackageSuccess() {
        // Status 1 or 2 both count as success: 2 gives true, while 4, the needs-binding case,
        // gives false.
        return data != null && (data.status == 1 || data.status == 2);
    }

    public boolean isSuccess() {
        // Checks only the outer status for 200 and ignores data, so it can be true while data is
        // null.
        return status == 200;
    }

    /**
     * An inner, non-static class, so creating one needs an enclosing RechargePackageRsp instance.
     */
    public class PackageData implements NoProguard {
        /**
         * 获得首冲礼包状态 1-已领取 2-领取成功 4-未绑定手机
         * */
        public int status;
    }
}
