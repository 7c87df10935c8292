/*
 * Turns raffle cast pushes into EventBus events. When started, it registers for two command ids
 * carrying MatchRaffleResultNotice. onCastPush sends 7055 to the result banner path, which runs
 * off the calling thread and may wait for an image. It sends 7054 to the winner notice.
 * onRaffleWinnerNoticePacket builds the same winner event from a PushPackets.RaffleWinner.
 */
package com.duowan.kiwi.match.impl;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.duowan.HUYA.MatchRaffleResultNotice;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.kiwi.base.transmit.api.IPushService;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.match.api.IRaffleModule;
import com.duowan.kiwi.match.api.data.RaffleModel;
import com.dallevex.oak.componentkit.service.AbsXService;

import ryxq.EventBus;
import androidx.annotation.NonNull;
import ryxq.PushPackets;
import ryxq.RaffleImageCache;
import app.core.ServiceCenter2;

public class RaffleModule extends AbsXService implements IPushWatcher, IRaffleModule {

    private static final String TAG = "RaffleModule";

    @Override
    public void onStart() {
        super.onStart();
        // Registration happens on each onStart, so the module receives cast pushes only after it
        // has been started.
        registerPushWatchers();
    }

    /**
     * The same RaffleAwardNotice as the cast path is built, here from the packet's award name and
     * URL.
     */
    public void onRaffleWinnerNoticePacket(PushPackets.RaffleWinner packet) {
        KLog.info(TAG, "onPush, winner notice");
        RaffleModel.RaffleAwardData data = new RaffleModel.RaffleAwardData(packet.awardName, packet.awardUrl);
        EventBus.post(new RaffleModel.RaffleAwardNotice(data));
    }

    private void handleCastWinnerNotice(@NonNull MatchRaffleResultNotice notice) {
        KLog.info(TAG, "onCastPush, winner notice");
        // The cast in onCastPush passes a null payload through, so this check keeps a null notice
        // from posting an empty award.
        if (notice != null) {
            RaffleModel.RaffleAwardData data = new RaffleModel.RaffleAwardData(notice.getAwardName(), notice.getAwardUrl());
            EventBus.post(new RaffleModel.RaffleAwardNotice(data));
        }
    }

    private void showRaffleResult(@NonNull MatchRaffleResultNotice notice) {
        KLog.info(TAG, "result notice");
        final RaffleModel.RaffleData data = new RaffleModel.RaffleData();
        data.mType = RaffleModel.Type.Result;
        data.mContent = notice.getContent();
        // A missing banner info leaves the image URL null, which is then treated like an empty
        // URL.
        final String imageUrl = notice.getBannerInfo() == null ? null : notice.getBannerInfo().getImageUrl();
        data.mImageUrl = imageUrl;

        // An empty URL or an already cached bitmap means there is nothing to wait for, so the data
        // is posted at once; mBitmap is not set on this path.
        if (TextUtils.isEmpty(imageUrl) || RaffleImageCache.getBitmap(imageUrl) != null) {
            KLog.info(TAG, "load banner already %s", imageUrl);
            EventBus.post(data);
        } else {
            // Otherwise posting waits for the download; on success the bitmap is attached, and on
            // failure the image is cleared so the result still shows as text.
            RaffleImageCache.load(imageUrl, new IImageLoaderStrategy.BitmapLoadListener() {
                @Override
                public void onLoadingComplete(Bitmap bitmap) {
                    data.mBitmap = bitmap;
                    EventBus.post(data);
                    KLog.info(TAG, "load banner succeed %s", imageUrl);
                }

                @Override
                public void onLoadingFail(String errorMsg) {
                    data.clearImage();
                    EventBus.post(data);
                    KLog.error(TAG, "load banner failed %s \nfor reason %s", imageUrl, errorMsg);
                }
            });
        }
    }

    private void showRaffleResultAsync(@NonNull final MatchRaffleResultNotice notice) {
        // The result is built on a worker thread, so the EventBus post happens there or in the
        // image loader callback.
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                showRaffleResult(notice);
            }
        });
    }

    private void registerPushWatchers() {
        IPushService pushService = ServiceCenter2.getService(ITransmitService.class).pushService();
        pushService.registerCastPush(this, 7055, MatchRaffleResultNotice.class);
        pushService.registerCastPush(this, 7054, MatchRaffleResultNotice.class);
    }

    @Override
    public void onCastPush(int cmd, Object data) {
        // Command ids other than these two are ignored.
        switch (cmd) {
            case 7055:
                showRaffleResultAsync((MatchRaffleResultNotice) data);
                break;
            case 7054:
                handleCastWinnerNotice((MatchRaffleResultNotice) data);
                break;
        }
    }
}
