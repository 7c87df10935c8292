/*
 * Pairs a template id with the channel lists for gold-coin and platform-coin payment and a marker
 * for which of the two to offer first. selectGoldFirst reads that marker.
 */
package com.duowan.kiwi.pay.config;

import com.duowan.auk.NoProguard;
import com.duowan.system.AppConstant;

import java.util.Arrays;
import java.util.List;

public class ExchangeTemplate implements NoProguard {

    public static final int PREF_GOLD = 1;          //优先金币支付
    public static final int PREF_HYB  = 2;          //优先平台币支付

    public int id;

    public List<String> goldPayTypes;   // 金币支付通道

    public List<String> hyBPayTypes;    // 平台币支付通道

    public int pref = PREF_HYB;              // 两种支付方式中优先选择的一种

    public static ExchangeTemplate getDefault() {
        ExchangeTemplate template = new ExchangeTemplate();
        template.id = 0;
        // The default leaves hyBPayTypes null and pref at PREF_HYB. Its first gold channel depends
        // on AppConstant.getPitaya(), and ZfbApp always follows it.
        template.goldPayTypes = Arrays.asList(AppConstant.getPitaya() ? "WeixinPitaya" : "WeixinApp", "ZfbApp");
        return template;
    }

    public boolean selectGoldFirst() {
        // Any pref other than PREF_HYB selects gold first, so PREF_GOLD does, and so does an
        // unknown value such as 0.
        return pref != PREF_HYB;
    }

    @Override
    public String toString() {
        return "ExchangeTemplate{" +
                "id=" + id +
                ", goldPayTypes=" + goldPayTypes +
                ", hyBPayTypes=" + hyBPayTypes +
                ", pref=" + pref +
                '}';
    }
}
