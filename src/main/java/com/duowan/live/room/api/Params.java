/*
 * Holds fixed request and verification app ids, plus a string id chosen once at class load from
 * build flags.
 */
package com.duowan.live.room.api;

import com.duowan.ark.ArkValue;
import com.dallevex.live.common.base.feature.AppFeature;

public class Params {

    public static final int WUP_APP_ID = 10057;//wup请求的appID 游戏开播
    public static final int WUP_TEST_APP_ID = 10060;//灰度环境

    public static final String UDB_VERIFY_APP_ID = "5060";

    /**
     * Four-way choice: onlyGame picks the game pair, otherwise the assist pair, and a debuggable
     * or snapshot build takes the -test variant of that pair.
     */
    public static final String huya_crash_appId = AppFeature.onlyGame ? (ArkValue.debuggable() || ArkValue.gIsSnapshot ? "yym08-game-and-test" : "yym08-game-and") : (ArkValue.debuggable() || ArkValue.gIsSnapshot ? "yym08-assist-and-test" : "yym08-assist-and");
    public static final String huya_crash_appId_test = "yym08-assist-and-test";
}
