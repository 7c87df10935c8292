/*
 * Bottom-sheet dialog that hosts an IndieTimePickerView and forwards its result. onCreate reads
 * the title, date, range count, unit and a later-minutes limit from the arguments, and falls back
 * to the saved-state bundle when there are no arguments. onViewCreated then applies these values
 * to the picker and registers this fragment as the picker's listener. A pick or a cancel is passed
 * to mListener, which the caller sets directly, and the dialog closes either way. The dialog also
 * closes whenever the fragment pauses.
 */
package com.duowan.kiwi.accompany.ui.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.kiwi.ui.widget.timepicker.IndieTimePickerView;
import com.dallevex.mtp.utils.FP;

import java.util.Date;

public class TimePickerDialogFragment extends BaseDialogFragment implements IndieTimePickerView.OnTimeSelectListener {
    public static final String TAG = "TimePickerDialogFragment";
    /**
     * Bundle keys read in onCreate; callers must use these same keys when they build the
     * arguments.
     */
    public static final String KEY_DATE = "date";
    public static final String KEY_TITLE = "title";
    public static final String KEY_NUM = "num";
    public static final String KEY_TIME_UTIL = "timeUtil";
    public static final String KEY_START = "startYear";
    public static final String KEY_END = "endYear";
    public static final String KEY_LATER_MIN = "laterMin";

    public String mTitle = "";
    public int mNum;
    public int mTimeUtil;
    public Date mDate;
    /**
     * -1 means no later-minutes limit is applied to the picker.
     */
    public int mLaterMin = -1;
    /**
     * May stay null; the dialog still dismisses on pick or cancel.
     */
    public IndieTimePickerView.OnTimeSelectListener mListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.time_picker_choose, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        IndieTimePickerView timePicker = (IndieTimePickerView) findViewById(R.id.timepicker);
        if (!FP.empty(mTitle)) {
            timePicker.setTitle(mTitle);
        }
        // A range needs all three values. With only a date, the picker just starts at that time;
        // with no date, neither call is made.
        if (mNum > 0 && mTimeUtil > 0 && mDate != null) {
            timePicker.setRange(mDate, mNum, mTimeUtil);
        } else if (mDate != null) {
            timePicker.setTime(mDate);
        }
        if (mLaterMin != -1) {
            timePicker.setSelectTimeLaterNMin(mLaterMin);
        }
        timePicker.setOnTimeSelectListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = savedInstanceState;
        }
        if (bundle != null) {
            mDate = (Date) bundle.getSerializable(KEY_DATE);
            mTitle = bundle.getString(KEY_TITLE);
            mNum = bundle.getInt(KEY_NUM);
            mTimeUtil = bundle.getInt(KEY_TIME_UTIL);
            // A bundle without laterMin keeps the -1 default, so no limit is applied.
            mLaterMin = bundle.getInt(KEY_LATER_MIN, -1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen ends the dialog rather than keeping it open for a later resume.
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a dialog there is no window to style, so the layout step is skipped.
        if (getDialog() == null) {
            return;
        }
        // Stretches the window to full width with a height that fits the content, anchors it to
        // the bottom and drops the window background so only the layout's own background shows.
        // Taps outside the dialog close it.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(layoutParams);
        getDialog().setCanceledOnTouchOutside(true);
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(null);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onTimeSelect(Date date) {
        if (mListener != null) {
            mListener.onTimeSelect(date);
        }
        dismiss();
    }

    @Override
    public void onCancel() {
        if (mListener != null) {
            mListener.onCancel();
        }
        dismiss();
    }
}
