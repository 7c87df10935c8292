/*
 * Bottom-anchored date picker dialog wrapping an IndieDatePickerView. Builder packs an initial
 * date, a title and a year range into the fragment's arguments and hands over the listener
 * directly. onCreate reads those values back, onViewCreated applies them to the picker, and a
 * selection or cancel is forwarded to the listener before the dialog dismisses itself. The dialog
 * also dismisses whenever it pauses, so it never survives going to the background.
 */
package com.duowan.kiwi.userinfo.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.kiwi.R;
import com.duowan.kiwi.ui.widget.timepicker.IndieDatePickerView;
import com.dallevex.mtp.utils.FP;

import java.util.Calendar;
import java.util.Date;

import app.core.AppUtils3;

public class DatePickerDialogFragment extends BaseDialogFragment implements IndieDatePickerView.OnTimeSelectListener {

    public static final String TAG = "DatePickerDialogFragment";
    public static final String KEY_DATE = "date";
    public static final String KEY_TITLE = "title";
    public static final String KEY_START = "startYear";
    public static final String KEY_END = "endYear";
    /**
     * Not stored in the arguments, so a fragment recreated from its bundle has a null listener and
     * forwards nothing.
     */
    public IndieDatePickerView.OnTimeSelectListener mListener;
    public String mTitle = "";
    public Date mDate;
    public int mStartYear;
    public int mEndYear;

    public DatePickerDialogFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2131493674, container, false);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to the saved state only when there are no arguments; absent keys read back as
        // null for date and title and 0 for the years.
        Bundle bundle = getArguments() == null ? savedInstanceState : getArguments();

        if (bundle != null) {
            mDate = (Date) bundle.getSerializable(KEY_DATE);
            mTitle = bundle.getString(KEY_TITLE);
            mStartYear = bundle.getInt(KEY_START);
            mEndYear = bundle.getInt(KEY_END);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        IndieDatePickerView indieDatePickerView =
                (IndieDatePickerView) findViewById(R.id.indie_data_picker);
        if (!FP.empty(mTitle)) {
            indieDatePickerView.setTitle(mTitle);
        }
        // Both years must be positive; a bundle without them reads 0 and the picker keeps its own
        // range.
        if (mStartYear > 0 && mEndYear > 0) {
            indieDatePickerView.setRange(mStartYear, mEndYear);
        }
        if (mDate != null) {
            indieDatePickerView.setTime(mDate);
        }
        // Registered last, so the settings above are applied before any selection can be reported.
        indieDatePickerView.setOnTimeSelectListener(this);
    }


    @Override
    public void onCancel() {
        if (mListener != null) {
            mListener.onCancel();
        }
        dismiss();
    }

    @Override
    public void onTimeSelect(Date date) {
        if (mListener != null) {
            mListener.onTimeSelect(date);
        }
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Placed at the bottom, full width and content height, with the window background cleared
        // and outside touches cancelling.
        if (getDialog() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setBackgroundDrawable(null);
            getDialog().setCanceledOnTouchOutside(true);
            getDialog().getWindow().setAttributes(params);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the dialog whenever the fragment pauses.
        dismiss();
    }

    public static class Builder {

        public FragmentActivity activity;
        public String title = "";
        public Date date;
        public IndieDatePickerView.OnTimeSelectListener listener;

        /**
         * The Builder has no setters for the years, so every dialog it shows uses 1900 up to the
         * year current when the Builder was made, e.g. 1900 to the device's current year.
         */
        public int startYear = 1900;
        public int endYear;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            endYear = calendar.get(Calendar.YEAR);
        }

        public Builder setDate(Date date) {
            this.date = date;
            return this;
        }

        public Builder setListener(IndieDatePickerView.OnTimeSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public void show() {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            DatePickerDialogFragment existedDialog = (DatePickerDialogFragment) fragmentManager.findFragmentByTag(DatePickerDialogFragment.TAG);
            // If a dialog with this tag is already in the manager, the call returns and nothing
            // new is shown.
            if (existedDialog != null) return;
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            DatePickerDialogFragment fragment = new DatePickerDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable(KEY_DATE, date);
            bundle.putString(KEY_TITLE, title);
            bundle.putInt(KEY_START, startYear);
            bundle.putInt(KEY_END, endYear);
            // The listener is set as a field instead of going in the bundle, since a listener
            // object is not a bundle value.
            fragment.mListener = listener;
            fragment.setArguments(bundle);
            fragment.show(fragmentTransaction, TAG);
            AppUtils3.executePendingSafely(TAG, fragmentManager);
        }
    }
}
