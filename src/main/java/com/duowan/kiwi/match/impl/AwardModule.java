/*
 * Answers each AwardRequestEvent on a background thread by firing two independent requests, one
 * for awards and one for treasure, with the same login token and cache policy. Both requests feed
 * one shared AwardResultHelper. After every response or error, the helper decides whether a
 * combined AwardResultEvent is posted. Errors pass null data so the helper still records that side
 * as finished.
 */
package com.duowan.kiwi.match.impl;

import com.dallevex.mtp.data.exception.DataException;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.biz.json.web.AwardResult;
import com.duowan.biz.json.web.TreasureResult;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.data.ILoginModel;
import com.duowan.kiwi.match.api.IAwardModule;
import com.dallevex.oak.componentkit.service.AbsXService;

import de.greenrobot.event.ThreadMode;

import ryxq.AppContext;
import ryxq.AwardRequestBase;
import ryxq.AwardRequestEvent;
import ryxq.AwardResultEvent;
import ryxq.AwardResultHelper;
import ryxq.EventBus;
import app.core.ServiceCenter2;
import de.greenrobot.event.Subscribe;

public class AwardModule extends AbsXService implements IAwardModule {
    @Override
    public void onStart() {
        super.onStart();
    }
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void getAwardResult(AwardRequestEvent event) {
        //get award and treasure independently
        final AwardResultHelper helper = new AwardResultHelper();
        // CacheFirst is the default, and the event can ask for NetFirst instead, for example to
        // force fresh data after a refresh.
        CacheType cacheType = CacheType.CacheFirst;
        if (event.netFirst) {
            cacheType = CacheType.NetFirst;
        }
        // The token is read once, and both requests use the same token and token type.
        ILoginModel.UdbToken udbToken = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getToken(AppContext.getContext());
        new AwardRequestBase.AwardRequest(udbToken.token, udbToken.tokenType) {
            @Override
            public void onResponse(Object o, boolean b) {
                handleAwardResult((AwardResult)o, b);
            }
            public void handleAwardResult(AwardResult response, boolean isFromCache) {
                // The base handler runs first, and only then is the helper consulted; a response
                // with null data reaches the helper the same way an error does.
                super.onResponse(response, isFromCache);
                if (helper.shouldNotifyAward(response.getData())) {
                    EventBus.post(new AwardResultEvent(helper.buildResult()));
                }
            }
            @Override
            public void onError(DataException e) {
                super.onError(e);
                // The error is reported to the helper as null data, so a failed award request can
                // still let the combined result be posted.
                if (helper.shouldNotifyAward(null)) {
                    EventBus.post(new AwardResultEvent(helper.buildResult()));
                }
            }
        }.execute(cacheType);
        new AwardRequestBase.TreasureRequest(udbToken.token, udbToken.tokenType) {
            @Override
            public void onResponse(Object o, boolean b) {
                handleTreasureResult((TreasureResult)o, b);
            }
            public void handleTreasureResult(TreasureResult response, boolean isCache) {
                super.onResponse(response, isCache);
                // This mirrors the award path, but through the helper's treasure side, so each
                // half is tracked separately.
                if (helper.shouldNotifyTreasure(response.getData())) {
                    EventBus.post(new AwardResultEvent(helper.buildResult()));
                }
            }
            @Override
            public void onError(DataException e) {
                super.onError(e);
                if (helper.shouldNotifyTreasure(null)) {
                    EventBus.post(new AwardResultEvent(helper.buildResult()));
                }
            }
        }.execute(cacheType);

    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
