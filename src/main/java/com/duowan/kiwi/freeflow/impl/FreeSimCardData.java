/*
 * Holds one free-sim-card check response and maps its fields to a FreeSimCardType. A response
 * counts as successful only when code is 0.
 */
package com.duowan.kiwi.freeflow.impl;

import com.duowan.auk.NoProguard;
import com.dallevex.mtp.utils.FP;

/**
 * "data":{"code":0, "msg":"用户注册成功","product":90063345,"phone":"****","ip":"*****","txwangka":1,"albaoka":0}}
 */
public class FreeSimCardData implements NoProguard {
    public int code;
    public String msg;
    public String product;
    public String phone;
    public String ip;
    public int txwangka;
    public int albaoka;

    /**
     * Sets code to 0, so a value built this way always reports isSuccess.
     */
    public FreeSimCardData(int txwangka, int albaoka) {
        this.txwangka = txwangka;
        this.albaoka = albaoka;
        code = 0;
    }

    public FreeSimCardData() {

    }

    public boolean isSuccess() {
        return code == 0;
    }

    /**
     * The order of checks matters: txwangka == 1, then albaoka == 1, then the product list, then
     * "00000000". For example, txwangka 0, albaoka 1 and a listed product give ALBAOKA. A null or
     * empty product with both flags off gives INVALID. TXDAWANGKA and TXTIANWANGKA are never
     * returned here.
     */
    public FreeSimCardType getFreeSimCardType() {
        if (txwangka == 1) {
            return FreeSimCardType.TXWANGKA;
        }

        if (albaoka == 1) {
            return FreeSimCardType.ALBAOKA;
        }

        if (FP.empty(product)) {
            return FreeSimCardType.INVALID;
        }

        if (product.equals("90063345") || product.equals("90155946") || product.equals("90305357")
                || product.equals("90350506") || product.equals("90350781") ) {
            return FreeSimCardType.TXWANGKA;
        }

        if (product.equals("00000000")) {
            return FreeSimCardType.TXQIANGZHIJIHUO;
        }

        return FreeSimCardType.INVALID;
    }

    @Override
    public String toString() {
        return String.format("code=%d, txwangka=%d, albaoka=%d, product=%s, phone=%s, ip=%s",
                code, txwangka, albaoka, product, phone, ip);
    }
}
