// Stand-in for the picker-view library's time picker (com.bigkoo.pickerview.custom, a fork of Android-PickerView; not served):
// only the picker types that the app's own pickers take.
package com.bigkoo.pickerview.custom;

public class TimePickerView {

    public enum Type {
        ALL,
        YEAR_MONTH_DAY,
        HOURS_MINS,
        MONTH_DAY_HOUR_MIN,
        YEAR_MONTH
    }
}
