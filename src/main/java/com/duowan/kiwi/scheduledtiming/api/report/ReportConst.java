/*
 * Holds the string keys for timed-close report events as plain constants; the values mix
 * slash-separated paths and underscore-separated names.
 */
package com.duowan.kiwi.scheduledtiming.api.report;

public interface ReportConst {

    public static final String CLICK_SETTING_TIMED_CLOSE = "click/setting_timed_close";

    /**
     * The exact text matters, including case, which differs from CLICK_SETTING_TIMED_CLOSE, so
     * values must not be reformatted.
     */
    public static final String CLICK_SLEEPMODE_TIME = "Click/SleepMode/Time";

    public static final String SLEEP_SET_TIME = "sleep_set_time";

    public static final String SLEEP_CHANGE_TIME = "sleep_change_time";

    public static final String SLEEP_RESET_TIME = "sleep_reset_time";

    public static final String SLEEP_CANCEL_RESET = "sleep_cancel_reset";

    public static final String SHOW_TIMEOUT_DIALOG = "show/timed_off_play_popup";

    public static final String SLEEP_ON = "sleep_on";

    public static final String SLEEP_OFF = "sleep_off";

    public static final String SLEEP_FINISH = "sleep_finish";

    public static final String SLEEP_PROTECT = "sleep_protect";
}
