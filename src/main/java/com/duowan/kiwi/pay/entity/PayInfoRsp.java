/*
 * Response envelope for pay info: a numeric status, a message and the PayInfoData payload.
 * simpleClone gives a copy whose lists can be changed without touching this one's.
 */
package com.duowan.kiwi.pay.entity;

import com.duowan.auk.NoProguard;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;

public class PayInfoRsp implements NoProguard {

    public int status;

    public PayInfoData data;

    public String msg;

    public int getStatus() {
        return status;
    }

    public PayInfoData getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setData(PayInfoData data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "PayInfoRsp{" +
                "status=" + status +
                ", data=" + data +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * Keeps status and msg, shares the same BeanPrice object, and puts new ArrayLists into a fresh
     * PayInfoData. Each list is filled through ListUtils.addAll only when FP.empty reports entries
     * in the source. data must be non-null, since getBeanPrice is called on it directly.
     */
    public PayInfoRsp simpleClone() {
        PayInfoRsp ret = new PayInfoRsp();
        ret.status = status;
        ret.msg = msg;

        ret.data = new PayInfoData();
        ret.data.setBeanPrice(data.getBeanPrice());

        List<PayType> ptArr = new ArrayList<PayType>();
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
