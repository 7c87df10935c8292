/*
 * Listens for attendee-count pushes on uri 8006 while the manager is alive and hands each decoded
 * count to the callback given at construction. onCreate registers the watcher and onDestroy
 * unregisters the same instance, so handleAttendeeCount runs only between those two calls.
 */
package com.dallevex.live.liveroom.baselive.module;

import androidx.annotation.NonNull;

import com.duowan.HUYA.AttendeeCountNotice;
import com.duowan.networkmars.push.IPushWatcher;
import com.duowan.networkmars.push.TransmitService;
import com.duowan.taf.jce.JceInputStream;
import com.dallevex.live.service.IManager;

/**
 * 直播间观众数量
 */
public class LiveNumManager extends IManager{

    public String logTag = "LiveNumManager";
    /**
     * Must be non-null, because handleAttendeeCount calls it without a check.
     */
    @NonNull
    public NumCallback mNumCallback;

    public LiveNumManager(@NonNull NumCallback callback) {
        mNumCallback = callback;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TransmitService.getInstance().registerWatcher(mPushWatcher, 8006);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TransmitService.getInstance().unregisterWatcher(mPushWatcher, 8006);
    }

    /**
     * Set with the field, before the constructor body runs, so the watcher exists by the time
     * onCreate registers it.
     */
    public IPushWatcher mPushWatcher = new IPushWatcher() {
        @Override
        public void onCastPush(int uri, byte[] body) {
            // 8006: 观众人数推送
            if (uri == 8006) {
                handleAttendeeCount(body);
            }
        }
    };

    public final void handleAttendeeCount(byte[] body) {
        AttendeeCountNotice notice = new AttendeeCountNotice();
        // Decodes the whole push body as an AttendeeCountNotice. Only its iAttendeeCount reaches
        // the callback.
        notice.readFrom(new JceInputStream(body));
        new StringBuilder().append("onAttendeeCountNotice, packet=").append(notice);
        mNumCallback.onAttendeeCount(notice.iAttendeeCount);
    }

    public interface NumCallback{
        void onAttendeeCount(int num);
    }
}
