/*
 * Removes the gift-count plugin on the device and asks the server to delete its saved tallies.
 * removeGiftCountPlugin clears the marker id, drops the first saved plugin of type 4 from the
 * user's list, saves the list and clears the stored gift-count info. It then passes the plugin's
 * gift-count entries to removeGiftCountServer, which turns the saved entries into tally records
 * and sends one delete request. A transport error or a non-zero return code is only logged. The
 * constructor, reset and release have empty bodies.
 */
package com.dallevex.live.giftcount.action;

import com.duowan.auk.util.L;
import com.duowan.live.HUYA.ItemTallyRecord;
import com.duowan.live.HUYA.LiveItemTallyReq;
import com.duowan.live.HUYA.LiveItemTallyRsp;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.giftcount.api.IGiftCounWupApi;
import com.dallevex.live.giftcount.model.GiftCountInfo;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.textwidget.bean.PluginStickerInfo;
import com.dallevex.live.textwidget.utils.helper.PluginSaveHelper;
import com.dallevex.mtp.hyns.NS;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import app.core.MagicsStateHolder;
import app.core.StickerProperties;

public class GiftCountRemoveManager {
    private static final String TAG = "GiftCountRemoveManager";

    public GiftCountRemoveManager() {
    }

    public void reset() {
    }

    public void release() {
    }


    public void removeGiftCountPlugin(PluginStickerInfo mPlugin) {
        // -1 is written before anything else.
        StickerProperties.markGiftCountId.set(-1);
        List<PluginStickerInfo> pluginList = PluginSaveHelper.getNewSavePluginStickerList(LoginApi.getUid());
        // Only the first type 4 entry is removed; the break also stops the loop from running on
        // the shifted indices after the removal.
        for (int index = 0; index < pluginList.size(); index++) {
            if (pluginList.get(index).type == 4) {
                pluginList.remove(index);
                break;
            }
        }
        // The trimmed list is saved under the current MagicsStateHolder value, cast to int.
        PluginSaveHelper.saveStickerPluginList(LoginApi.getUid(), (int) MagicsStateHolder.getInstance().getValue(), pluginList);
        PluginSaveHelper.clearGiftCountInfo();
        ArrayList<GiftCountInfo> giftCountList = mPlugin.giftCountInfos;
        // With no entries, the on-device removal is already done and no server call is made.
        if (giftCountList == null) {
            return;
        }
        removeGiftCountServer(giftCountList);
    }


    public void removeGiftCountServer(ArrayList<GiftCountInfo> giftCountList) {
        ArrayList<ItemTallyRecord> list = new ArrayList<>();
        for (GiftCountInfo giftCountData : giftCountList) {
            // Entries whose status is not saved are skipped. If none are saved, an empty record
            // list is still sent.
            if (giftCountData.isStatusSaved()) {
                ItemTallyRecord tallyRecord = new ItemTallyRecord();
                tallyRecord.iItemType = giftCountData.itemType;
                // Count and both times are zeroed, so only type, target and title carry values
                // from the entry.
                tallyRecord.iItemCount = 0;
                tallyRecord.iTargetValue = giftCountData.targetCount;
                tallyRecord.sTitle = giftCountData.title;
                tallyRecord.lAddTime = 0;
                tallyRecord.lfinishTime = 0;
                list.add(tallyRecord);
            }
        }
        updateServerGiftCountDelItem(list);
    }

    private void updateServerGiftCountDelItem(ArrayList<ItemTallyRecord> list) {
        LiveItemTallyReq req = new LiveItemTallyReq();
        req.tUserId = BaseApi.getUserId();
        req.lPid = LoginApi.getUid();
        req.vRecords = list;
        L.info(TAG, "delLiveItemTally req=" + req);
        // The request runs on the io scheduler and its result is handled on the Android main
        // thread.
        NS.get(IGiftCounWupApi.class).delLiveItemTally(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WupObserver<LiveItemTallyRsp>() {
            @Override
            public void onError(Throwable e) {
                logDeleteFailure();
            }

            @Override
            public void onNext(LiveItemTallyRsp rsp) {
                L.info(TAG, "delLiveItemTally response " + rsp);
                // A non-zero return code counts as a failure, the same as an error, and is only
                // logged.
                if (rsp.iReturnCode != 0) {
                    logDeleteFailure();
                }
            }
        });
    }

    public final void logDeleteFailure() {
        L.error(TAG, "deleteFail: ");
    }
}
