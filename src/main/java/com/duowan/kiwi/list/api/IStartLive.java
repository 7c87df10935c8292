/*
 * Loads start-live button info and reports its switch status and action.
 */
package com.duowan.kiwi.list.api;

public interface IStartLive {

    /**
     * Switch status values; -1 is named invalid.
     */
    int SWITCH_TOOL_ONLY = 0;
    int SWITCH_INNER = 1;
    int SWITCH_ALERT = 2;
    int SWITCH_INVALID = -1;

    void loadMobileLiveBtnInfo();

    int getSwitchStatus();

    String getMobileLiveBtnAction();
}
