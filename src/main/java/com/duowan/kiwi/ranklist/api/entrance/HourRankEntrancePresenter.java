/*
 * Keeps an HourRankEntrance in step with hour-rank updates and channel changes. onCreate registers
 * a binder with IRankModule keyed by this presenter, and onDestroy unbinds with the same key, so
 * the two calls must stay paired. Each pushed notice goes to updateHourRankInfo unless the
 * inherited mPause flag is set. A main-thread EventBus subscriber resets the entrance on channel
 * change.
 */
package com.duowan.kiwi.ranklist.api.entrance;

import com.duowan.HUYA.RevenueHourRankNotice;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.ranklist.api.IRankModule;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.LifeCyclePauseListener;
import app.core.ServiceCenter2;

/**
 * 频道页 小时榜入口
 */

public class HourRankEntrancePresenter extends LifeCyclePauseListener {
    public final String TAG = "HourRankEntrancePresenter";

    public HourRankEntrance mHourRankEntrance;

    public HourRankEntrancePresenter(HourRankEntrance hourRankEntrance) {
        mHourRankEntrance = hourRankEntrance;
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onChangeChannelEvent(LiveChannelEvent.ChangeChannelEvent event) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[onChangeChannelEvent]");
        }

        // Channel changes flagged isFromFloating keep the current entrance contents; all others
        // clear it.
        if (!event.isFromFloating) {
            mHourRankEntrance.reset();
        }

    }

    @Override
    public void onCreate() {
        ServiceCenter2.getService(IRankModule.class).bindHourRankChanged(this, new ViewBinder<HourRankEntrancePresenter, RevenueHourRankNotice>() {
            @Override
            public boolean bindView(HourRankEntrancePresenter viewHolder, RevenueHourRankNotice newValue) {
                // A notice that arrives while paused is dropped rather than queued, so the
                // entrance keeps its older data until the next push.
                if (mPause) {
                    return false;
                }
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "bindHourRankChanged [bindView]");
                }
                mHourRankEntrance.updateHourRankInfo(newValue);
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[onDestroy]");
        }

        ServiceCenter2.getService(IRankModule.class).unbindHourRankChanged(this);
    }
}
