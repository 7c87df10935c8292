/*
 * Delivers a successful user-card response, mirroring CardErrorTask. The response is logged only
 * in debuggable builds. It is then passed to the query's callback, or broadcast as a success event
 * when there is none.
 */
package com.duowan.kiwi.userinfo.base.impl.userexinfo.module;

import com.duowan.HUYA.GetUserCardRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.userinfo.base.api.usererinfo.EventUserExInfo;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModule;

public class CardResponseTask implements Runnable {

    public final UserCardQuery query;
    public final GetUserCardRsp response;

    public CardResponseTask(UserCardQuery query, GetUserCardRsp response) {
        this.query = query;
        this.response = response;
    }

    @Override
    public void run() {
        if (ArkValue.debuggable()) {
            KLog.debug(UserExInfoModule.TAG, "[getVipCard]->[onResponse] response=%s, source=%s", response, query.info.source);
        }
        IUserExInfoModule.QueryUserExInfoCallback callback = query.callback;
        if (callback!=null) {
            callback.onSuccess(response);
        } else {
            // Only the event path carries query.info.source, so listeners can tell which request
            // this answer belongs to.
            ArkUtils.send(new EventUserExInfo.OnGetVipCardSuccess(response, query.info.source));
        }
    }
}
