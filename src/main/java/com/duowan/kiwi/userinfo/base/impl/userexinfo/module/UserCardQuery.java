/*
 * User-card request that keeps its query info and optional callback, and moves both outcomes onto
 * the main thread. Each response or error first runs the base handler, then is wrapped in
 * CardResponseTask or CardErrorTask, which read this object's info and callback.
 */
package com.duowan.kiwi.userinfo.base.impl.userexinfo.module;

import com.duowan.HUYA.GetUserCardRsp;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModel;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModule;
import com.duowan.kiwi.userinfo.base.api.wupfunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;

public class UserCardQuery extends WupFunction.UserCardWupFunction.getUserCard {
    public final IUserExInfoModel.QueryUserExInfo info;
    public final IUserExInfoModule.QueryUserExInfoCallback callback;

    public UserCardQuery(UserExInfoModule userExInfoModule, long lUid, long lPId,
                         IUserExInfoModel.QueryUserExInfo info, IUserExInfoModule.QueryUserExInfoCallback callback) {
        // Ids reach the base request in this order; UserExInfoModule passes the anchor id as lUid
        // and the queried user id as lPId.
        super(lUid, lPId);
        this.info = info;
        this.callback = callback;
    }

    @Override
    public void onResponse(final GetUserCardRsp response, boolean fromCache) {
        super.onResponse(response, fromCache);
        ThreadUtils.runOnMainThread(new CardResponseTask(this, response));
    }

    @Override
    public void onError(final DataException error, Transporter<?, ?> transporter) {
        super.onError(error, transporter);
        ThreadUtils.runOnMainThread(new CardErrorTask(this, error));
    }
}
