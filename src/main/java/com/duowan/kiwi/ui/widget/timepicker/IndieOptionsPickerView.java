/*
 * Option picker view with a title and submit and cancel buttons over a WheelOptions group of up to
 * three wheels. setPicker supplies the option lists. setSelectOptions, setLabels and setCyclic
 * pass straight through, filling unused levels with 0 or null. A submit click reports the three
 * current indices to the listener and then also calls onCancel, so closing logic placed in
 * onCancel runs for both buttons.
 */
package com.duowan.kiwi.ui.widget.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.custom.view.WheelOptions;

import java.io.Serializable;
import java.util.ArrayList;

import app.core.ArrayUtils2;

/**
 * Options Picker
 * 提供仿IOS滚轮效果的选择器
 */
public class IndieOptionsPickerView<T> extends LinearLayout implements View.OnClickListener {
    public static final String TAG_SUBMIT = "submit";
    public static final String TAG_CANCEL = "cancel";

    public TextView btnSubmit;
    public TextView btnCancel;
    public TextView tvTitle;
    public OnOptionsSelectListener optionsSelectListener;
    public WheelOptions<T> wheelOptions;

    /**
     * Buttons are identified by the tags set in the constructor; with no listener set, clicks are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag();
        if (optionsSelectListener != null) {
            if (tag.equals(TAG_CANCEL)) {
                optionsSelectListener.onCancel();
            } else {
                int[] optionsCurrentItems = wheelOptions.getCurrentItems();
                // 0 is passed as the fallback for each of the three positions, so the listener
                // always receives three ints, even for a one-level picker.
                optionsSelectListener.onOptionsSelect(ArrayUtils2.getInt(optionsCurrentItems, 0, 0), ArrayUtils2.getInt(optionsCurrentItems, 1, 0), ArrayUtils2.getInt(optionsCurrentItems, 2, 0));
                // onCancel follows every selection, after onOptionsSelect returns.
                optionsSelectListener.onCancel();
            }
        }
    }

    public TextView getBtnSubmit() {
        return btnSubmit;
    }

    public IndieOptionsPickerView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(2131494496, this);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setTag(TAG_SUBMIT);
        btnCancel = findViewById(R.id.btnCancel);
        btnCancel.setTag(TAG_CANCEL);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        tvTitle = findViewById(R.id.tvTitle);

        View wheelView = findViewById(R.id.options1);
        wheelOptions = new WheelOptions<>(wheelView);
    }

    public IndieOptionsPickerView(Context context, AttributeSet attrs) {
        this(context);
    }

    /**
     * 设置选中的item位置
     *
     * @param option 位置
     */
    public void setSelectOptions(int option) {
        // The second and third wheels are set to index 0.
        wheelOptions.setCurrentItems(option, 0, 0);
    }

    /**
     * 设置选中的item位置
     *
     * @param option 位置
     */
    public void setSelectOptions(int option, int option2) {
        wheelOptions.setCurrentItems(option, option2, 0);
    }

    /**
     * 设置选中的item位置
     *
     * @param option 位置
     */
    public void setSelectOptions(int option, int option2, int option3) {
        wheelOptions.setCurrentItems(option, option2, option3);
    }

    public void setPicker(ArrayList<T> options) {
        // For a single-level list, levels two and three are null and linkage is off.
        wheelOptions.setPicker(options, null, null, false);
    }

    /**
     * 二级联动效果
     *
     * @param options1
     * @param options2
     * @param linkage  左右联动
     */
    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2, boolean linkage) {
        // Null is passed as the third level, so only two wheels receive data.
        wheelOptions.setPicker(options1, options2, null, linkage);
    }


    /**
     * 三级级联动效果
     *
     * @param options1
     * @param options2
     * @param options3
     * @param linkage  左右联动
     */
    public void setPicker(ArrayList<T> options1,
                          ArrayList<ArrayList<T>> options2,
                          ArrayList<ArrayList<ArrayList<T>>> options3,
                          boolean linkage) {
        wheelOptions.setPicker(options1, options2, options3, linkage);
    }

    /**
     * 设置选项的单位
     *
     * @param label1 单位
     */
    public void setLabels(String label1) {
        // Unspecified labels are passed as null.
        wheelOptions.setLabels(label1, null, null);
    }

    /**
     * 设置选项的单位
     *
     * @param label1 单位
     * @param label2 单位
     */
    public void setLabels(String label1, String label2) {
        wheelOptions.setLabels(label1, label2, null);
    }

    /**
     * 设置选项的单位
     *
     * @param label1 单位
     * @param label2 单位
     * @param label3 单位
     */
    public void setLabels(String label1, String label2, String label3) {
        wheelOptions.setLabels(label1, label2, label3);
    }

    /**
     * 设置是否循环滚动
     *
     * @param cyclic 是否循环
     */
    public void setCyclic(boolean cyclic) {
        wheelOptions.setCyclic(cyclic);
    }

    /**
     * 设置是否循环滚动
     *
     * @param cyclic1 是否循环
     * @param cyclic2 是否循环
     * @param cyclic3 是否循环
     */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheelOptions.setCyclic(cyclic1, cyclic2, cyclic3);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Only the submit text changes; the cancel button keeps its layout text.
     */
    public void setConfirmString(String confirmString) {
        btnSubmit.setText(confirmString);
    }

    /**
     * onOptionsSelect receives wheel indices, not option objects; callers map them back into the
     * lists they gave setPicker.
     */
    public interface OnOptionsSelectListener extends Serializable {
        void onOptionsSelect(int options1, int option2, int options3);

        void onCancel();
    }
}
