package app.core;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.custom.lib.WheelView;

import java.util.Calendar;

/**
 * 自定义滚轮时间选择器：年、月、日、时、分五个滚轮
 */
public class WheelTimePicker {
    /**
     * Wheels are null until initViews runs; setCyclic and getSelectedTime need it called first.
     */
    public View rootView;
    public WheelView yearWheel;
    public WheelView monthWheel;
    public WheelView dayWheel;
    public WheelView hourWheel;
    public WheelView minuteWheel;
    public int startYear = 1990;
    public int endYear = 2100;
    /**
     * Selections earlier than now plus this many minutes move up to that time; 0 allows any time.
     */
    public int selectTimeLaterNMin = 0;

    public WheelTimePicker(View rootView) {
        this.rootView = rootView;
    }

    /**
     * month is 1-based, as in WheelDatePicker; hour is 0..23.
     */
    public void initViews(int year, int month, int day, int hour, int minute) {
        Context context = rootView.getContext();

        yearWheel = rootView.findViewById(R.id.year_wheel);
        ArrayWheelAdapter yearAdapter = new ArrayWheelAdapter(startYear, endYear);
        yearAdapter.setLabel(context.getString(R.string.hyme_date_year));
        yearWheel.setAdapter(yearAdapter);
        yearWheel.setCurrentItem(year - startYear);

        monthWheel = rootView.findViewById(R.id.month_wheel);
        ArrayWheelAdapter monthAdapter = new ArrayWheelAdapter(1, 12);
        monthAdapter.setLabel(context.getString(R.string.hyme_date_month));
        monthWheel.setAdapter(monthAdapter);
        monthWheel.setCurrentItem(month - 1);

        dayWheel = rootView.findViewById(R.id.day_wheel);
        updateDayAdapter(year, month);
        dayWheel.setCurrentItem(day - 1);

        hourWheel = rootView.findViewById(R.id.hour_wheel);
        hourWheel.setAdapter(new ArrayWheelAdapter(0, 23));
        hourWheel.setCurrentItem(hour);

        minuteWheel = rootView.findViewById(R.id.minute_wheel);
        minuteWheel.setAdapter(new ArrayWheelAdapter(0, 59));
        minuteWheel.setCurrentItem(minute);

        WheelItemSelectedListener dateListener = new WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // A year or month change rebuilds the day wheel; a day past the new month's end is
                // clamped to its last day (e.g. 31 to 30).
                int currentYear = startYear + yearWheel.getCurrentItem();
                int currentMonth = monthWheel.getCurrentItem() + 1;
                int currentDay = dayWheel.getCurrentItem();
                updateDayAdapter(currentYear, currentMonth);
                int lastDayIndex = dayWheel.getItemsCount() - 1;
                dayWheel.setCurrentItem(Math.min(currentDay, lastDayIndex));
                clampToEarliest();
            }
        };
        WheelItemSelectedListener timeListener = new WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                clampToEarliest();
            }
        };
        yearWheel.setOnItemSelectedListener(dateListener);
        monthWheel.setOnItemSelectedListener(dateListener);
        dayWheel.setOnItemSelectedListener(timeListener);
        hourWheel.setOnItemSelectedListener(timeListener);
        minuteWheel.setOnItemSelectedListener(timeListener);

        final float textSize = 24;
        yearWheel.setTextSize(textSize);
        monthWheel.setTextSize(textSize);
        dayWheel.setTextSize(textSize);
        hourWheel.setTextSize(textSize);
        minuteWheel.setTextSize(textSize);
        clampToEarliest();
    }

    /**
     * 选中时间，格式 yyyy-M-d-H-m（不补零）
     */
    public String getSelectedTime() {
        StringBuilder sb = new StringBuilder();
        sb.append(yearWheel.getCurrentItem() + startYear).append("-")
                .append(monthWheel.getCurrentItem() + 1).append("-")
                .append(dayWheel.getCurrentItem() + 1).append("-")
                .append(hourWheel.getCurrentItem()).append("-")
                .append(minuteWheel.getCurrentItem());
        return sb.toString();
    }

    public void setCyclic(boolean cyclic) {
        yearWheel.setCyclic(cyclic);
        monthWheel.setCyclic(cyclic);
        dayWheel.setCyclic(cyclic);
        hourWheel.setCyclic(cyclic);
        minuteWheel.setCyclic(cyclic);
    }

    public void setSelectTimeLaterNMin(int minutesLater) {
        this.selectTimeLaterNMin = minutesLater;
        if (yearWheel != null) {
            clampToEarliest();
        }
    }

    /**
     * The years run from year + startYearOffset to year + endYearOffset; the wheels then show the
     * given time.
     */
    public void setRange(int year, int month, int day, int hour, int minute, int startYearOffset, int endYearOffset) {
        this.startYear = year + startYearOffset;
        this.endYear = year + endYearOffset;
        initViews(year, month, day, hour, minute);
    }

    /**
     * With selectTimeLaterNMin set, a selection before now plus that many minutes moves to it.
     */
    public final void clampToEarliest() {
        if (selectTimeLaterNMin <= 0) {
            return;
        }
        Calendar earliest = Calendar.getInstance();
        earliest.add(Calendar.MINUTE, selectTimeLaterNMin);
        Calendar selected = Calendar.getInstance();
        selected.clear();
        selected.set(yearWheel.getCurrentItem() + startYear, monthWheel.getCurrentItem(), dayWheel.getCurrentItem() + 1,
                hourWheel.getCurrentItem(), minuteWheel.getCurrentItem());
        if (!selected.before(earliest)) {
            return;
        }
        int year = earliest.get(Calendar.YEAR);
        int month = earliest.get(Calendar.MONTH) + 1;
        yearWheel.setCurrentItem(year - startYear);
        monthWheel.setCurrentItem(month - 1);
        updateDayAdapter(year, month);
        dayWheel.setCurrentItem(earliest.get(Calendar.DAY_OF_MONTH) - 1);
        hourWheel.setCurrentItem(earliest.get(Calendar.HOUR_OF_DAY));
        minuteWheel.setCurrentItem(earliest.get(Calendar.MINUTE));
    }

    /**
     * currentMonth is 1-based; the day wheel gets a fresh adapter with that month's day count.
     */
    public final void updateDayAdapter(int currentYear, int currentMonth) {
        int maxDay = ArrayUtils2.getInt(WheelDatePicker.DAYS_IN_MONTH, currentMonth - 1, 30);
        boolean leap = (currentYear % 4 == 0 && currentYear % 100 != 0) || currentYear % 400 == 0;
        if (leap && currentMonth == 2) {
            maxDay = 29;
        }
        ArrayWheelAdapter dayAdapter = new ArrayWheelAdapter(1, maxDay);
        dayAdapter.setLabel(rootView.getContext().getString(R.string.hyme_date_day));
        dayWheel.setAdapter(dayAdapter);
    }
}
