/*
 * Reporting contract for splash ad display: outcome codes, plus hooks for logging show attempts,
 * page opens, dumps and splash requests and responses.
 */
package com.duowan.kiwi.adsplash.api;

public interface IAdSplashMonitor {

    /**
     * Distinct consecutive codes from 0 to 10, named for the possible outcomes of trying to show
     * the ad page.
     */
    int SHOW_RESULT_SUCCESS = 0;
    int SHOW_RESULT_EXCEPTION = 1;
    int SHOW_RESULT_TEENAGER_MODE_ON = 2;
    int SHOW_RESULT_CONFIG_EMPTY = 3;
    int SHOW_RESULT_CONFIG_TIMEOUT = 4;
    int SHOW_RESULT_HOT_START_NOT_SHOW_REAL_TIME_AD = 5;
    int SHOW_RESULT_TEST_SWITCH_OFF = 6;
    int SHOW_RESULT_GET_MSPLASH_TIMEOUT = 7;
    int SHOW_RESULT_SUCCESS_SLOT_AD = 8;
    int SHOW_RESULT_NOT_NEED_WAIT = 9;
    int SHOW_RESULT_NEED_SKIP_AD_FROM_DEEPLINK = 10;

    // 展示结果上报
    void reportTryShowAdPage(int useWebviewPreLoad, int showAdPageResult);

    void adPageOpenRecord(String stackTraceString);

    // 开屏dump
    void adPageDump(String host);

    void reportGetMSplashReq(int scene);

    void reportGetMSplashRsp(Object adEntity);

}
