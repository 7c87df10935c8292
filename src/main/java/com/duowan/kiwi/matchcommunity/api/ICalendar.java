/*
 * Calendar access with lifecycle hooks, where the insert and remove calls return an int status.
 * The constants defined alongside are OK, NO_PERMISSION, FAILED_INSERT, FAILED_REMOVE and
 * FAILED_UNKNOWN.
 */
package com.duowan.kiwi.matchcommunity.api;

public interface ICalendar {
    public static final String HUYA_CALENDAR_ACCOUNT = "HuyaCalendarAccount";
    public static final int INVALID_CALENDAR_ID = -1;
    public static final long TIME_DELAY_TO_INSERT_CALENDAR = 30000;
    public static final int OK = 0;
    /**
     * FAILED_UNKNOWN has the same value, -1, as INVALID_CALENDAR_ID, so a bare -1 does not tell
     * the two apart.
     */
    public static final int FAILED_UNKNOWN = -1;
    public static final int NO_PERMISSION = 1;
    public static final int FAILED_INSERT = 2;
    public static final int FAILED_REMOVE = 3;

    int insertCalendar(String title, String description, long startTime, long endTime);

    void onStart();

    void onStop();

    int removeCalendar(String title, String description, long startTime);
}
