/*
 * Drives three wheel views inside a given root view as a year, month and day picker. initViews
 * must run before any other call that touches the wheels, because it looks them up, fills them and
 * selects the given date. Whenever the year or month changes, updateDayAdapter rebuilds the day
 * range from DAYS_IN_MONTH, using 29 for February in leap years, and the listeners pull the
 * selected day back into the new range. getSelectedDate turns the wheel positions back into a date
 * string.
 */
package app.core;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.custom.lib.WheelView;
import com.duowan.ark.app.BaseApp;

/**
 * 自定义滚轮日期选择器
 */
public class WheelDatePicker {
    public View rootView;
    public WheelView yearWheel;
    public WheelView monthWheel;
    public WheelView dayWheel;
    /**
     * Days per month, indexed by month minus one; February's 28 is raised to 29 in leap years
     * where it is read.
     */
    public static int[] DAYS_IN_MONTH = new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    /**
     * Set startYear and endYear before initViews, because the year adapter and every year-to-index
     * conversion use them.
     */
    public int startYear = 1990;
    public int endYear = 2100;

    /**
     * @param rootView the container view
     */
    public WheelDatePicker(View rootView) {
        this.rootView = rootView;
        setRootView(rootView);
    }

    /**
     * init views and events
     */
    public void initViews(int year, int month, int date) {
        Context context = rootView.getContext();

        yearWheel = rootView.findViewById(R.id.year_wheel);
        final ArrayWheelAdapter spinnerYearAdapter = new ArrayWheelAdapter(startYear, endYear);
        spinnerYearAdapter.setLabel(context.getString(R.string.hyme_date_year));
        yearWheel.setAdapter(spinnerYearAdapter);
        // Wheel positions are zero-based offsets: the year index is year minus startYear, the
        // month index is month minus 1, and the day index is date minus 1.
        yearWheel.setCurrentItem(year - startYear);

        monthWheel = rootView.findViewById(R.id.month_wheel);
        final ArrayWheelAdapter spinnerMonthAdapter = new ArrayWheelAdapter(1, 12);
        spinnerMonthAdapter.setLabel(context.getString(R.string.hyme_date_month));
        monthWheel.setAdapter(spinnerMonthAdapter);
        monthWheel.setCurrentItem(month - 1);

        dayWheel = rootView.findViewById(R.id.day_wheel);
        updateDayAdapter(year, month);
        dayWheel.setCurrentItem(date - 1);
        WheelItemSelectedListener yearWheelListener = new WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int currentYear = index + startYear;
                // Month lengths are read by month index, and an index outside the table falls back
                // to 30.
                int days = ArrayUtils2.getInt(DAYS_IN_MONTH, monthWheel.getCurrentItem(), 30);
                if (checkLeapYear(currentYear)) {
                    if (days == 28) {
                        days = 29;
                    }
                }
                updateDayAdapter(currentYear, monthWheel.getCurrentItem() + 1);
                int currentDays = dayWheel.getCurrentItem();
                // The pre-decrement turns the day count into the last valid day index. For
                // example, with March 31 selected, picking 2023 is not needed, but moving to
                // February 2023 gives index 30 > 27, so day 28 is selected. In 2024, the limit is
                // index 28, which is day 29.
                if(currentDays > --days) {
                	dayWheel.setCurrentItem(days);
                }
            }
        };

        WheelItemSelectedListener monthWheelListener = new WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int days = ArrayUtils2.getInt(DAYS_IN_MONTH, index, 30);
                int year = startYear + yearWheel.getCurrentItem();
                //如果是闰年，且是2月，则设置为29天
                if (checkLeapYear(year)) {
                    if (days == 28) {
                        days = 29;
                    }
                }
                // The new adapter keeps the day wheel's current position, so the following check
                // clamps it when the new month is shorter.
                updateDayAdapter(year, index + 1);
                int currentDays = dayWheel.getCurrentItem();
                if(currentDays > --days) {
                    dayWheel.setCurrentItem(days);
                }
            }
        };

        // Only year and month have listeners; picking a day needs no range change.
        monthWheel.setOnItemSelectedListener(monthWheelListener);
        yearWheel.setOnItemSelectedListener(yearWheelListener);
        final float textSize = 24;
        dayWheel.setTextSize(textSize);
        monthWheel.setTextSize(textSize);
        yearWheel.setTextSize(textSize);

    }


    /**
     * get current's year, month, day with -
     */
    public String getSelectedDate() {
        StringBuffer sb = new StringBuffer();
        // Builds year-month-day with no zero padding and a trailing space, for example 2024-2-9
        // followed by a space.
        sb.append((yearWheel.getCurrentItem() + startYear)).append("-")
                .append((monthWheel.getCurrentItem() + 1)).append("-")
                .append((dayWheel.getCurrentItem() + 1)).append(" ");
        return sb.toString();
    }

    /**
     * set loop
     */
    public void setCyclic(boolean cyclic) {
        yearWheel.setCyclic(cyclic);
        monthWheel.setCyclic(cyclic);
        dayWheel.setCyclic(cyclic);
    }

    /**
     * check is leap year
     */
    public final boolean checkLeapYear(int year) {
        // Gregorian rule: 2024 and 2000 are leap years, but 1900 is not, because it divides by 100
        // and not by 400.
        if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
            return true;
        }
        return false;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public final void updateDayAdapter(int currentYear, int currentMonth) {
        // currentMonth is 1-based, and a month outside 1 to 12 falls back to 30 days. The adapter
        // is replaced on every call.
        int maxDay = ArrayUtils2.getInt(DAYS_IN_MONTH, currentMonth - 1, 30);
        if (checkLeapYear(currentYear) && currentMonth == 2) {
            maxDay = 29;
        }
        ArrayWheelAdapter spinnerDayAdapter = new ArrayWheelAdapter(1, maxDay);
        spinnerDayAdapter.setLabel(BaseApp.gContext.getString(R.string.hyme_date_day));
        dayWheel.setAdapter(spinnerDayAdapter);
    }
}
