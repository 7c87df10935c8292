/*
 * Holds one mutable identifier for the recharge page currently shown, starting as "none". The
 * setter replaces it, and isCurrentRechargePage compares it null-safely through TextUtils.equals.
 */
package com.duowan.kiwi.pay.util;

import android.text.TextUtils;

import com.duowan.kiwi.pay.api.IGlobalRechargePageHolder;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

@Service
public class GlobalRechargePageHolder extends AbsXService implements IGlobalRechargePageHolder {

    public String mCurrentRechargePage = "none";

    @Override
    public boolean isCurrentRechargePage(String pageUrl) {
        return TextUtils.equals(mCurrentRechargePage, pageUrl);
    }

    @Override
    public void setCurrentRechargePage(String pageUrl) {
        mCurrentRechargePage = pageUrl;
    }
}
