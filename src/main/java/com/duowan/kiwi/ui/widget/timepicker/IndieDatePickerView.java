/*
 * Date picker view with a title and submit and cancel buttons above a wheel date picker that
 * starts at today's date. The buttons are told apart by the string tags set in initView. A submit
 * click parses the wheel's selected text with the pattern yyyy-MM-dd into a Date for the
 * registered listener.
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

import app.core.WheelDatePicker;

public class IndieDatePickerView extends LinearLayout implements View.OnClickListener {
    public static final String TAG_SUBMIT = "submit";
    public static final String TAG_CANCEL = "cancel";

    public View btnSubmit, btnCancel;
    public TextView tvTitle;
    public OnTimeSelectListener timeSelectListener;

    public WheelDatePicker mWheelDate;

    public IndieDatePickerView(Context context, TimePickerView.Type type) {
        super(context);
        initView(context);
    }

    public IndieDatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Called by both constructors, so the listener must be set later through
     * setOnTimeSelectListener; until then clicks do nothing.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(2131494494, this);

        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setTag(TAG_SUBMIT);
        btnCancel = findViewById(R.id.btnCancel);
        btnCancel.setTag(TAG_CANCEL);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        tvTitle = findViewById(R.id.tvTitle);

        View wheelView = findViewById(R.id.timepicker);
        mWheelDate = new WheelDatePicker(wheelView);

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        int year = cal.get(Calendar.YEAR);
        // Calendar months start at 0, so January reaches the wheel as 1.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        mWheelDate.initViews(year, month, day);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Any tag other than cancel is treated as submit.
        String tag = (String) v.getTag();
        if (timeSelectListener != null) {
            if (tag.equals(TAG_CANCEL)) {
                timeSelectListener.onCancel();
            } else {
                try {
                    // If the selected text does not match the pattern, the stack trace is printed
                    // and onTimeSelect is not called.
                    Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(mWheelDate.getSelectedDate());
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


    public void setRange(int startYear, int endYear) {
        mWheelDate.setStartYear(startYear);
        mWheelDate.setEndYear(endYear);
    }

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
        // A null date falls back to now, and the month is shifted by one as in initView, so a
        // December date reaches the wheel as 12.
        mWheelDate.initViews(year, month + 1, day);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public interface OnTimeSelectListener extends Serializable {
        void onTimeSelect(Date date);

        void onCancel();
    }
}
