/*
 * A contract for adding, removing and checking calendar entries. Entries are described by
 * HuyaCalendarEvent, and removeNotices and queryNotices find them by title.
 */
package com.duowan.subscribe.api;

import android.app.Activity;

import java.util.List;

public interface ICalendarHelper {


    class HuyaCalendarEvent {
        public String title;    // 日历事件的标题
        public long time;        // 日历事件的时间
        public String desc;     // 日历事件的描述
        /**
         * Defaults to 1 when the three-argument constructor is used, and only the four-argument
         * constructor overrides it.
         */
        public int duration = 1; // 日历事件持续的时间

        public HuyaCalendarEvent(long time, String title, String desc) {
            this.time = time;
            this.title = title;
            this.desc = desc;
        }

        public HuyaCalendarEvent(long time, String title, String desc, int duration) {
            this.time = time;
            this.title = title;
            this.desc = desc;
            this.duration = duration;
        }
    }

    interface ICalendarCallback {
        void onResult(boolean success);
    }

    /**
     * Takes an Activity and reports a single success or failure flag through callback.onResult
     * instead of returning a value.
     */
    void insertNotices(Activity activity, List<HuyaCalendarEvent> events, ICalendarCallback callback);

    void removeNotices(String title);

    boolean queryNotices(String title);

    void reportCalendarStatus();
}
