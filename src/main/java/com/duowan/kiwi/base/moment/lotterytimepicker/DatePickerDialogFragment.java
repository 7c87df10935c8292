/*
 * Shows a full-width dialog that holds an IndieDatePickerView and passes the user's pick or cancel
 * on to a caller's listener. Callers set it up through the nested Builder. Builder.show() packs
 * the title, preset date and range bounds into the arguments bundle; onCreate unpacks them into
 * fields, and onViewCreated pushes them into the picker. The fragment registers itself as the
 * picker's listener, forwards each callback to the Builder-supplied listener and then dismisses
 * itself. It also dismisses itself on every pause.
 */
package com.duowan.kiwi.base.moment.lotterytimepicker;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.duowan.ark.ui.BaseDialogFragment;
import com.dallevex.mtp.utils.FP;
import com.duowan.base.moment.impl.R;

import java.util.Calendar;
import java.util.Date;

import ryxq.AppInstallChecker;

public class DatePickerDialogFragment extends BaseDialogFragment implements IndieDatePickerView.OnTimeSelectListener {
    private static final String TAG = "DatePickerDialogFragment";

    /**
     * Builder.show() writes these bundle keys and onCreate reads them back, so both sides must use
     * the same key for each value.
     */
    private static final String KEY_TITLE = "title";
    private static final String KEY_DATE = "date";
    private static final String KEY_START_YEAR = "KEY_START_YEAR";
    private static final String KEY_END_YEAR = "KEY_END_YEAR";
    private static final String KEY_START_MONTH = "KEY_START_MONTH";
    private static final String KEY_END_MONTH = "KEY_END_MONTH";
    private static final String KEY_START_DAY = "KEY_START_DAY";
    private static final String KEY_END_DAY = "KEY_END_DAY";
    private static final String KEY_START_HOUR = "KEY_START_HOUR";
    private static final String KEY_END_HOUR = "KEY_END_HOUR";
    private static final String KEY_START_MINUTE = "KEY_START_MINUTE";
    private static final String KEY_END_MINUTE = "KEY_END_MINUTE";

    private String mTitle = "";

    private int mStartYear;
    private int mEndYear;
    private int mStartMonth;
    private int mEndMonth;
    private int mStartDay;
    private int mEndDay;
    private int mStartHour;
    private int mEndHour;
    private int mStartMinute;
    private int mEndMinute;
    private Date mDate;
    /**
     * Builder.show() sets this field directly rather than through the arguments bundle, so it is
     * only present on an instance that Builder created.
     */
    private IndieDatePickerView.OnTimeSelectListener mListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments take precedence, and the saved state is read only when no arguments were set.
        // Any key missing from the chosen bundle leaves its int field at 0 and mDate null.
        Bundle bundle = getArguments();
        if (null == bundle) {
            bundle = savedInstanceState;
        }
        if (null != bundle) {
            mDate = (Date) bundle.getSerializable(KEY_DATE);
            mTitle = bundle.getString(KEY_TITLE);

            mStartYear = bundle.getInt(KEY_START_YEAR);
            mEndYear = bundle.getInt(KEY_END_YEAR);
            mStartMonth = bundle.getInt(KEY_START_MONTH);
            mEndMonth = bundle.getInt(KEY_END_MONTH);
            mStartDay = bundle.getInt(KEY_START_DAY);
            mEndDay = bundle.getInt(KEY_END_DAY);
            mStartHour = bundle.getInt(KEY_START_HOUR);
            mEndHour = bundle.getInt(KEY_END_HOUR);
            mStartMinute = bundle.getInt(KEY_START_MINUTE);
            mEndMinute = bundle.getInt(KEY_END_MINUTE);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lottery_fragment_date_picker, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The widening is done here, once the dialog's window exists, so the picker spans the full
        // screen width while its height follows the content.
        if (null != getDialog()) {
            ViewGroup.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes((WindowManager.LayoutParams) layoutParams);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Because the dialog dismisses on pause, it never outlives the screen going to the
        // background; a returning screen must call show() again.
        dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        IndieDatePickerView pickerView = (IndieDatePickerView) findView(R.id.time_picker);
        // A null or empty title leaves whatever title the picker layout already shows.
        if (!FP.empty(mTitle)) {
            pickerView.setTitle(mTitle);
        }

        // A start or end year of 0 (the value when no range was stored) skips setRange and leaves
        // the wheel's own range in place. Builder always stores a nonzero start and end year
        // unless setRange overrides them.
        if (mStartYear > 0 && mEndYear > 0) {
            pickerView.setRange(mStartYear, mEndYear, mStartMonth, mEndMonth, mStartDay, mEndDay, mStartHour, mEndHour, mStartMinute, mEndMinute);
        }
        // A preset date wins. Without one, the wheel is placed at the stored start values, which
        // with Builder defaults are the current year and 0 for month, day, hour and minute.
        if (null != mDate) {
            pickerView.setTime(mDate);
        } else {
            pickerView.setPicker(mStartYear, mStartMonth, mStartDay, mStartHour, mStartMinute);
        }
        pickerView.setOnTimeSelectListener(this);
    }

    @Override
    public void onTimeSelect(Date date) {
        // The listener is optional; the dialog dismisses either way.
        if (null != mListener) {
            mListener.onTimeSelect(date);
        }
        dismiss();
    }

    @Override
    public void onCancel() {
        if (null != mListener) {
            mListener.onCancel();
        }
        dismiss();
    }

    /**
     * Collects picker settings through chained setters; nothing is created until show().
     */
    public static class Builder {

        private String title = "";
        private int startYear;
        private int endYear;
        private int startMonth;
        private int endMonth;
        private int startDay;
        private int endDay;
        private int startHour;
        private int endHour;
        private int startMinute;
        private int endMinute;
        private Date date;

        private IndieDatePickerView.OnTimeSelectListener listener;
        private Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
            // 设置一个所有显示时间的一个默认区间
            Calendar startCal = Calendar.getInstance();
            startCal.setTimeInMillis(System.currentTimeMillis());
            startYear = startCal.get(Calendar.YEAR);
            endYear = startCal.get(Calendar.YEAR) + 1;
        }

        public Builder setDate(Date date) {
            this.date = date;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setListener(IndieDatePickerView.OnTimeSelectListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Replaces all ten bounds at once, including the default years; the month, day, hour and
         * minute bounds stay 0 unless set here.
         */
        public Builder setRange(int startYear, int endYear, int startMonth, int endMonth, int startDay, int endDay, int startHour, int endHour, int startMinute, int endMinute) {
            this.startYear = startYear;
            this.endYear = endYear;

            this.startMonth = startMonth;
            this.endMonth = endMonth;

            this.startDay = startDay;
            this.endDay = endDay;

            this.startHour = startHour;
            this.endHour = endHour;

            this.startMinute = startMinute;
            this.endMinute = endMinute;
            return this;
        }

        public void show() {
            FragmentManager fragmentManager = activity.getFragmentManager();
            // If a fragment is already attached under this tag, show() returns without creating a
            // second one, so repeated calls do not stack dialogs.
            DatePickerDialogFragment fragment = (DatePickerDialogFragment) fragmentManager.findFragmentByTag(TAG);
            if (null != fragment) {
                return;
            }
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            DatePickerDialogFragment dialog = new DatePickerDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable(KEY_DATE, this.date);
            bundle.putString(KEY_TITLE, this.title);

            bundle.putInt(KEY_START_YEAR, this.startYear);
            bundle.putInt(KEY_END_YEAR, this.endYear);

            bundle.putInt(KEY_START_MONTH, startMonth);
            bundle.putInt(KEY_END_MONTH, endMonth);

            bundle.putInt(KEY_START_DAY, startDay);
            bundle.putInt(KEY_END_DAY, endDay);

            bundle.putInt(KEY_START_HOUR, startHour);
            bundle.putInt(KEY_END_HOUR, endHour);

            bundle.putInt(KEY_START_MINUTE, startMinute);
            bundle.putInt(KEY_END_MINUTE, endMinute);

            dialog.mListener = this.listener;

            dialog.setArguments(bundle);
            // Commits the transaction under TAG, which is the same tag the duplicate check above
            // looks up.
            dialog.show(fragmentTransaction, TAG);
            AppInstallChecker.check(TAG, fragmentManager);
        }
    }

}
