/*
 * Declares the contract for adding, finding and removing reminder events in the system calendar,
 * and for checking whether that calendar can be used. Events are described by HuyaCalendarEvent.
 * Insertion reports its outcome through ICalendarCallback rather than a return value.
 */
package com.duowan.kiwi.basesubscribe.api.calendar;

import android.app.Activity;

import java.util.List;

public interface ICalendarHelper {
    public static class HuyaCalendarEvent {
        public String title;
        public String desc;
        //sec
        public long timeSec;
        /**
         * Stays 1 when the three-argument constructor is used; only the four-argument constructor
         * sets it.
         */
        public int duration = 1;
        public HuyaCalendarEvent(long timeSec, String title, String desc) {
            this.timeSec = timeSec;
            this.title = title;
            this.desc = desc;
        }

        public HuyaCalendarEvent(long timeSec, String title, String desc, int duration) {
            this.timeSec = timeSec;
            this.title = title;
            this.desc = desc;
            this.duration = duration;
        }
    }
    boolean queryNotices(String title);
    boolean queryNotices(HuyaCalendarEvent calendarEvent);

    interface ICalendarCallback
    {
        void onResult(boolean isSuccess);
    }

    /**
     * Takes an Activity and a whole list of events, and answers through the callback's success
     * flag instead of returning a value.
     */
    void insertNotices(Activity activity, List<HuyaCalendarEvent> calendarEventList, ICalendarCallback callback);

    void forceInsertNotices(Activity activity, List<HuyaCalendarEvent> calendarEventList, ICalendarCallback callback);

    void removeNotices(String title);
    void removeNotices(HuyaCalendarEvent calendarEvent);

    boolean isSystemCalendarEnable();

    void reportCalendarStatus();
}
