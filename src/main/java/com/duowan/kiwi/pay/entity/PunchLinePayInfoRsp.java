/*
 * Response envelope for punch-line pay info that mirrors PayInfoRsp, but carries
 * PunchLinePayInfoData, whose pay types are PayChannel entries rather than PayType.
 */
package com.duowan.kiwi.pay.entity;

import com.duowan.auk.NoProguard;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;

public class PunchLinePayInfoRsp implements NoProguard {
    public int status;

    public PunchLinePayInfoData data;

    public String msg;

    public int getStatus() {
        return status;
    }

    public PunchLinePayInfoData getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setData(PunchLinePayInfoData data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // Prints the same PayInfoRsp{ prefix as PayInfoRsp, so log lines from both classes share
        // one label and must be told apart by their contents.
        return "PayInfoRsp{" +
                "status=" + status +
                ", data=" + data +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * Follows the same copy rule as PayInfoRsp.simpleClone: status, msg and the bean price object
     * carry over, the PayChannel and package lists become new ArrayLists, and data must be
     * non-null.
     */
    public PunchLinePayInfoRsp simpleClone() {
        PunchLinePayInfoRsp ret = new PunchLinePayInfoRsp();
        ret.status = status;
        ret.msg = msg;

        ret.data = new PunchLinePayInfoData();
        ret.data.setBeanPrice(data.getBeanPrice());

        List<PayChannel> ptArr = new ArrayList<PayChannel>();
        if (!FP.empty(data.getPayType())) {
            ListUtils.addAll(ptArr, data.getPayType(), false);
        }
        ret.data.setPayType(ptArr);

        List<PayPackageItem> ppiArr = new ArrayList<PayPackageItem>();
        if (!FP.empty(data.getPayPackage())) {
            ListUtils.addAll(ppiArr, data.getPayPackage(), false);
        }
        ret.data.setPayPackage(ppiArr);

        return ret;
    }
}
