package com.dallevex.mtp.dynamicconfig.api;

import java.util.Map;

/**
 * 条件回调：可屏蔽轮询请求和结果通知，默认都放行
 */
public abstract class AbsConditionCallback {

    public boolean canProcessNetworkQuery() {
        return true;
    }

    public boolean needNotifyDynamicResult(Map<String, String> map) {
        return true;
    }

    public boolean needNotifyExperimentResult(Map<String, String> map) {
        return true;
    }
}
