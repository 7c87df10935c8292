/*
 * Holds the web addresses of the feedback form, feedback history, help center and hid help center
 * pages. Each constant uses a test host when ArkValue.debuggable() is true and a production host
 * otherwise. Because these are static final fields of an interface, the choice is made once, when
 * the interface is initialized.
 */
package com.duowan.live.feedback;

import com.duowan.ark.ArkValue;

/**
 * App端的常量定义类
 */
public interface WupConstants {
    public static final String feedbackPageUrl = ArkValue.debuggable() ?
            "https://support-test.example/s/app/ur/index.html#/feedback?product=HYAPP&typeId=2":
                "https://support.example/s/app/ur/index.html#/feedback?product=HYAPP&typeId=2";
    public static final String feedbackHistoryUrl = ArkValue.debuggable() ?
            "https://support-test.example/s/app/ur/index.html#/historyList?product=HYAPP&typeId=2" :
                    "https://support.example/s/app/ur/index.html#/historyList?product=HYAPP&typeId=2";
    public static final String helpCenterUrl = ArkValue.debuggable() ? "https://help-test.example/h5/08helpcenter_help/index.html" :
            "https://help.example/tg/zs_help"; // 正式
    public static final String helpCenterHidUrl = ArkValue.debuggable() ?
            "https://support-test.example/s/app/ur/index.html#/helpCenter?product=HYAPP&typeId=2&hid=23519" :
            "https://support.example/s/app/ur/index.html#/helpCenter?product=HYAPP&typeId=2&hid=23539";



}
