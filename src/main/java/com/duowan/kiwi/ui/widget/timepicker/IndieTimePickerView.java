/*
 * Date-and-time picker view laid out like IndieDatePickerView, but backed by a WheelTimePicker
 * that adds hour and minute wheels, initialised from the current time. A submit click parses the
 * wheel's selected text with the pattern yyyy-MM-dd-HH-mm and passes the Date to the listener;
 * cancel calls onCancel. setRange and setTime take a Date, fall back to now when it is null, and
 * hand its fields to the wheel.
 */
package com.duowan.kiwi.ui.widget.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.custom.TimePickerView;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.core.WheelTimePicker;

public class IndieTimePickerView extends LinearLayout implements View.OnClickListener {
    public static final String TAG_SUBMIT = "submit";
    public static final String TAG_CANCEL = "cancel";

    public View btnSubmit, btnCancel;
    public TextView tvTitle;
    public OnTimeSelectListener timeSelectListener;

    public WheelTimePicker mWheelDate;

    public IndieTimePickerView(Context context, TimePickerView.Type type) {
        super(context);
        initView(context);
    }

    public IndieTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Shared by both constructors; the listener must be set afterwards, and clicks before that do
     * nothing.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(2131494497, this);

        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setTag(TAG_SUBMIT);
        btnCancel = findViewById(R.id.btnCancel);
        btnCancel.setTag(TAG_CANCEL);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        tvTitle = findViewById(R.id.tvTitle);

        View wheelView = findViewById(R.id.timepicker);
        mWheelDate = new WheelTimePicker(wheelView);

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        int year = cal.get(Calendar.YEAR);
        // Calendar months are 0-based, so the month is shifted into 1 to 12 here.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        mWheelDate.initViews(year, month, day, hour, minute);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Any tag other than cancel counts as submit.
        String tag = (String) v.getTag();
        if (timeSelectListener != null) {
            if (tag.equals(TAG_CANCEL)) {
                timeSelectListener.onCancel();
            } else {
                try {
                    // Text that does not match the five-field pattern prints the stack trace and
                    // skips onTimeSelect.
                    Date date = new SimpleDateFormat("yyyy-MM-dd-HH-mm", Locale.getDefault()).parse(mWheelDate.getSelectedTime());
                    timeSelectListener.onTimeSelect(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setCyclic(boolean cyclic) {
        mWheelDate.setCyclic(cyclic);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    /**
     * 设置选中时间最早为给定时间后几分钟
     *
     * @param minutesLater 选中时间比给定时间晚
     */
    public void setSelectTimeLaterNMin(int minutesLater) {
        mWheelDate.setSelectTimeLaterNMin(minutesLater);
    }

    /**
     * The two year offsets are passed along with the date's fields; a null date anchors the range
     * at the current time.
     */
    public void setRange(Date date, int startYearOffset, int endYearOffset) {
        Calendar cal = Calendar.getInstance();
        if (date == null) {
            cal.setTimeInMillis(System.currentTimeMillis());
        } else {
            cal.setTime(date);
        }

        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        mWheelDate.setRange(year, month, day, hour, minute, startYearOffset, endYearOffset);
    }

    /**
     * A null date shows the current time.
     */
    public void setTime(Date date) {
        Calendar cal = Calendar.getInstance();
        if (date == null) {
            cal.setTimeInMillis(System.currentTimeMillis());
        } else {
            cal.setTime(date);
        }

        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        mWheelDate.initViews(year, month, day, hour, minute);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Same callbacks as the date picker's listener, but here the Date also carries the hour and
     * minute.
     */
    public interface OnTimeSelectListener extends Serializable {
        void onTimeSelect(Date date);

        void onCancel();
    }
}
