/*
 * Value delivered through IHomepage's refresh-all subscription: a flag plus the occurId of the
 * trigger.
 */
package com.duowan.kiwi.base.homepage.api;

public class AutoRefreshAllResult {
    public boolean needRefreshAll;
    public String occurId;// 触发刷新的业务名称

    public AutoRefreshAllResult(boolean needRefreshAll, String occurId) {
        this.needRefreshAll = needRefreshAll;
        this.occurId = occurId;
    }
}
