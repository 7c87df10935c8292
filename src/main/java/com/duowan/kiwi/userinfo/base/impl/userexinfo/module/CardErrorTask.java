/*
 * Delivers a failed user-card query on whatever thread runs it. It logs the error, then hands it
 * to the query's callback if one was supplied, or otherwise fires a fail event.
 */
package com.duowan.kiwi.userinfo.base.impl.userexinfo.module;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.userinfo.base.api.usererinfo.EventUserExInfo;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModule;
import com.dallevex.mtp.data.exception.DataException;

public class CardErrorTask implements Runnable {
    public final UserCardQuery query;
    public final DataException error;

    public CardErrorTask(UserCardQuery query, DataException error) {
        this.query = query;
        this.error = error;
    }

    @Override
    public void run() {
        KLog.info(UserExInfoModule.TAG, "[getVipCard]->[onError] error:%s", error);
        IUserExInfoModule.QueryUserExInfoCallback callback = query.callback;
        // A supplied callback replaces the event, so only one of the two fires, and the fail event
        // carries no error details.
        if (callback!=null) {
            callback.onError(error);
        } else {
            ArkUtils.call(new EventUserExInfo.OnGetVipCardFail());
        }
    }
}
