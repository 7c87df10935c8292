/*
 * Shows a single-column option picker as a full-width dialog anchored to the bottom of the screen.
 * Callers configure it through Builder, which packs the options, title and confirm text into the
 * fragment arguments and hands the listener over directly. show does nothing if a fragment with
 * the same tag is already present. onCreate reads the arguments back, onViewCreated builds the
 * picker into the layout's panel, and a selection or cancel is forwarded to the listener before
 * the dialog dismisses itself.
 */
package com.duowan.kiwi.fm.view.picker;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.kiwi.ui.widget.timepicker.IndieOptionsPickerView;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.Calendar;

import app.core.AppUtils3;

/**
 * Bottom dialog that lets the user pick one entry from a list of options.
 */
public class PickPKDurationDialogFragment extends BaseDialogFragment implements IndieOptionsPickerView.OnOptionsSelectListener {

    /**
     * Tag used both to add the dialog and to detect an existing one in Builder.show.
     */
    public static final String TAG = "PickPKDurationDialogFragment";
    /**
     * Argument key under which the option strings are stored.
     */
    public static final String KEY_DATE = "date";
    public static final String KEY_TITLE = "title";
    public static final String KEY_CONFIRM = "confirm";
    public ArrayList<String> data;
    public IndieOptionsPickerView.OnOptionsSelectListener mListener;
    public String mTitle = "";
    public String mConfirmString = "";

    /**
     * Cancel and selection both notify the listener first and then close the dialog.
     */
    @Override
    public void onCancel() {
        if (mListener != null) {
            mListener.onCancel();
        }
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments take priority over saved state, so the Builder's values are used whenever they
        // exist.
        if (bundle != null) savedInstanceState = bundle;
        if (savedInstanceState != null) {
            data = savedInstanceState.getStringArrayList(KEY_DATE);
            mTitle = savedInstanceState.getString(KEY_TITLE);
            mConfirmString = savedInstanceState.getString(KEY_CONFIRM);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout holds only the container; the picker itself is added in onViewCreated.
        View root = inflater.inflate(R.layout.duo_picker_layout, container, false);
        return root;
    }

    @Override
    public void onOptionsSelect(int index0, int index1, int index2) {
        if (mListener != null) {
            mListener.onOptionsSelect(index0, index1, index2);
        }
        dismiss();
    }

    /**
     * Dismissing on pause means the dialog never stays open once the host leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getDialog() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with a height that fits the
            // picker.
            params.width = -1;
            params.height = -2;
            getDialog().getWindow().setAttributes(params);

            Window window = getDialog().getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();

            // Gravity is set after the size, on the same window attributes, to pin the sheet to
            // the bottom edge.
            wlp.gravity = Gravity.BOTTOM;
            window.setAttributes(wlp);

        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The picker is created in code and inserted into R.id.panel, then filled with the options
        // read in onCreate.
        IndieOptionsPickerView pickerView = new IndieOptionsPickerView<>(getActivity());
        ViewGroup panel = (ViewGroup) findViewById(R.id.panel);
        panel.addView(pickerView);
        pickerView.setPicker(data);
        pickerView.setCyclic(false);
        // An empty title or confirm text leaves the picker's own defaults in place.
        if (!FP.empty(mTitle)) pickerView.setTitle(mTitle);
        if (!FP.empty(mConfirmString)) pickerView.setConfirmString(mConfirmString);
        pickerView.setOnoptionsSelectListener(this);
        pickerView.getBtnSubmit().setTextColor(getResourceSafely().getColor(R.color.warning_color));
    }

    /**
     * Collects dialog settings; title and confirm text default to empty strings, which the dialog
     * treats as unset.
     */
    public static class Builder {

        public FragmentActivity activity;
        public ArrayList<String> data;
        public IndieOptionsPickerView.OnOptionsSelectListener listener;
        public String title = "";
        public String confirmString = "";

        public Builder(FragmentActivity context) {
            activity = context;
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
        }

        public Builder setConfirmString(String confirmString) {
            this.confirmString = confirmString;
            return this;
        }

        public Builder setData(ArrayList<String> data) {
            this.data = data;
            return this;
        }

        public Builder setListener(IndieOptionsPickerView.OnOptionsSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public void show() {
            FragmentManager manager = activity.getSupportFragmentManager();
            // An existing fragment under TAG makes this call a no-op, so repeated calls do not
            // stack dialogs.
            PickPKDurationDialogFragment fragment = (PickPKDurationDialogFragment) manager.findFragmentByTag(TAG);
            if (fragment != null) {
                return;
            }
            FragmentTransaction transaction = manager.beginTransaction();
            PickPKDurationDialogFragment dialog = new PickPKDurationDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList(KEY_DATE, data);
            bundle.putString(KEY_TITLE, title);
            bundle.putString(KEY_CONFIRM, confirmString);
            // The listener goes into the dialog's field directly, while the options, title and
            // confirm text travel in the arguments bundle.
            dialog.mListener = listener;
            dialog.setArguments(bundle);
            dialog.show(transaction, TAG);
            AppUtils3.executePendingSafely(TAG, manager);
        }

    }
}
