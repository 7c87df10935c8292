/*
 * Sends the add-tally request for new gift count records and hands the outcome back to the
 * presenter. The presenter builds it with the request and calls execute. The network layer then
 * calls onResponse or onError, each of which logs and posts a runnable to the main handler, so the
 * view is only touched on the main thread. The presenter, sticker info and records are kept as
 * fields because those runnables read them.
 */
package com.dallevex.live.giftcount.presenter;

import com.android.volley.VolleyError;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.HUYA.LiveItemTallyReq;
import com.duowan.live.HUYA.LiveItemTallyRsp;
import com.dallevex.live.giftcount.api.IGiftCounWupApi;
import com.dallevex.live.textwidget.bean.PluginStickerInfo;

import java.util.ArrayList;

import com.duowan.ark.data.transporter.param.NetworkResult;
import com.dallevex.mtp.data.exception.DataException;

public class AddItemTallyTask extends IGiftCounWupApi.addLiveItemTallyWup {

    public final GiftCountInputPresenter presenter;

    public final PluginStickerInfo info;

    public final ArrayList records;

    public AddItemTallyTask(GiftCountInputPresenter presenter, LiveItemTallyReq req, PluginStickerInfo info, ArrayList records) {
        super(req);
        this.presenter = presenter;
        this.info = info;
        this.records = records;
    }

    @Override
    public LiveItemTallyRsp onReadResponse(NetworkResult response) throws DataException {
        return super.onReadResponse(response);
    }

    @Override
    public void onResponse(final LiveItemTallyRsp rsp, boolean fromCache) {
        L.info(GiftCountInputPresenter.getTag(), "addLiveItemTally " + rsp);
        ArkValue.gMainHandler.post(new AddItemSuccessRunnable(this, rsp));
    }

    @Override
    public void onError(final VolleyError error) {
        L.error(GiftCountInputPresenter.getTag(), "addLiveItemTally error " + error);
        ArkValue.gMainHandler.post(new AddItemErrorRunnable(this, error));
    }
}
