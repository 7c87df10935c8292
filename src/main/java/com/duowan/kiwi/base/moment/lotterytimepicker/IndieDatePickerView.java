/*
 * Wraps a WheelDateTime wheel in a layout with title, submit and cancel controls, and reports the
 * chosen moment to a single OnTimeSelectListener. Callers set the range and starting position
 * through setRange, setTime or setPicker, all of which delegate to the wheel. On a submit click,
 * the view reads the wheel's time string, parses it back into a Date with the wheel's own format,
 * and then calls onTimeSelect.
 */
package com.duowan.kiwi.base.moment.lotterytimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.ark.util.KLog;
import com.duowan.base.moment.impl.R;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import ryxq.WheelDateTime;

public class IndieDatePickerView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "IndieDatePickerView";

    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";

    private TextView tvTitle;
    private View btnSubmit, btnCancel;

    WheelDateTime mWheelDate;
    private OnTimeSelectListener timeSelectListener;

    /**
     * Extends Serializable, so an implementation can be stored wherever serializable values are
     * required.
     */
    public interface OnTimeSelectListener extends Serializable {
        void onTimeSelect(Date date);
        void onCancel();
    }

    public IndieDatePickerView(Context context) {
        super(context);
        initView(context);
    }

    public IndieDatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.lottery_indie_pickerview_time, this);

        // The buttons are tagged so that onClick can tell them apart by tag rather than by id.
        btnSubmit = findViewById(com.bigkoo.pickerview.R.id.btnSubmit);
        btnSubmit.setTag(TAG_SUBMIT);
        btnCancel = findViewById(com.bigkoo.pickerview.R.id.btnCancel);
        btnCancel.setTag(TAG_CANCEL);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        tvTitle = (TextView) findViewById(com.bigkoo.pickerview.R.id.tvTitle);
        View view = findViewById(com.bigkoo.pickerview.R.id.timepicker);
        mWheelDate = new WheelDateTime(view);
    }

    /**
     * The start and end years are set individually first; the combined call then hands the wheel
     * every bound.
     */
    public void setRange(int startYear, int endYear, int startMonth, int endMonth, int startDay, int endDay, int startHour, int endHour, int startMinute, int endMinute) {
        mWheelDate.setStartYear(startYear);
        mWheelDate.setEndYear(endYear);
        mWheelDate.setRange(startYear, endYear,
                startMonth, endMonth,
                startDay, endDay,
                startHour, endHour,
                startMinute, endMinute);
    }

    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date == null) {
            KLog.debug(TAG, "setTime() date == null");
            return;
        } else {
            calendar.setTime(date);
        }
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so setTime passes January to the wheel as 0. Callers of
        // setPicker must use the same convention to land on the same month.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);

        mWheelDate.setPicker(year, month, day, hours, minutes);
    }

    public void setPicker(int year, int month, int day, int h, int m) {
        mWheelDate.setPicker(year, month, day, h, m);
    }

    /**
     * 设置是否循环滚动
     *
     * @param cyclic 是否循环滚动
     */
    public void setCyclic(boolean cyclic) {
        mWheelDate.setCyclic(cyclic);
    }

    @Override
    public void onClick(View v) {
        // Every clicked view is expected to carry a String tag, and any tag other than cancel
        // counts as submit.
        String tag = (String) v.getTag();
        if (timeSelectListener != null) {
            if (tag.equals(TAG_CANCEL)) {
                timeSelectListener.onCancel();
            } else {
                try {
                    // The text is parsed with the wheel's own dateFormat, so format and parser
                    // agree. If parsing fails, the stack trace is printed and no callback is made.
                    Date date = mWheelDate.dateFormat.parse(mWheelDate.getTime());
                    timeSelectListener.onTimeSelect(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
