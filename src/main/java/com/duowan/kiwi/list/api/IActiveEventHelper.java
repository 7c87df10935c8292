/*
 * Interface for reacting when an activity reservation is made or cancelled. Each case comes in two
 * overloads, one for an ActiveEventInfo and one for a plain CalenderEvent, and both pass along the
 * source page.
 */
package com.duowan.kiwi.list.api;

import android.app.Activity;

import com.duowan.HUYA.ActiveEventInfo;

/**
 * 活动日历帮助类
 */
public interface IActiveEventHelper {

    class CalenderEvent {
        public String mTitle;
        public String mDesc;
        public long   mActiveBeginTime;

        /**
         * Stores the three arguments as given, without checks, so a null title or description
         * passes through.
         */
        public CalenderEvent(String title, String desc, long activeBeginTime) {
            mTitle = title;
            mDesc = desc;
            mActiveBeginTime = activeBeginTime;
        }
    }

    /**
     * 活动预约成功通知
     */
    void subscribeSuccess(Activity activity, ActiveEventInfo aEventInfo, String sourcePage);
    void subscribeSuccess(Activity activity, CalenderEvent event, String sourcePage);
    /**
     * 活动取消预约通知
     */
    void unSubscribeSuccess(ActiveEventInfo aEventInfo, String sourcePage);

    void unSubscribeSuccess(CalenderEvent event, String sourcePage);

}
