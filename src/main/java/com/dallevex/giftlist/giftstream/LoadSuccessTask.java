/*
 * Applies one page of gift records to the view on the main thread after
 * RecordInfoCallback.onResponse posts it. It reads and updates presenter state through the
 * callback. offset advances only for a load-more page that returned items.
 */
package com.dallevex.giftlist.giftstream;

import com.duowan.HUYA.GetLiveItemRecordInfoRsp;
import com.duowan.HUYA.LiveItemRecord;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;

import app.core.ValueConverter;

public class LoadSuccessTask implements Runnable {
    public final RecordInfoCallback callback;
    public final GetLiveItemRecordInfoRsp response;

    public LoadSuccessTask(RecordInfoCallback callback, GetLiveItemRecordInfoRsp response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        callback.presenter.view.switchUI(0);

        ArrayList<LiveItemRecord> list = response.vItem;
        long totalValue = ValueConverter.convert(response.lTotalItemVal);
        // noMore is true when the page is empty or shorter than a full page; for example, 37
        // records with pageSize 100 means nothing follows.
        callback.presenter.view.finishLoad(FP.empty(list) || list.size() < callback.presenter.pageSize);

        if (!FP.empty(list)) {
            if (!callback.refresh) {
                callback.presenter.offset += callback.presenter.pageSize;
            }

            callback.presenter.view.setData(callback.presenter.getDataSource(totalValue, list, callback.refresh), callback.refresh);
        } else {
            // An empty refresh switches to UI 3, while an empty load-more keeps UI 0 and leaves
            // the rows already shown.
            if (callback.refresh) {
                callback.presenter.view.switchUI(3);
            } else {
                callback.presenter.view.switchUI(0);
            }
        }
    }
}
