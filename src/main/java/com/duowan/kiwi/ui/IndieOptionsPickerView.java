/*
 * Wraps a WheelOptions picker of up to three wheels in an inflated layout with submit and cancel
 * buttons and a title. Callers fill the wheels with setPicker, optionally preselect indexes and
 * set labels or cyclic scrolling, then receive the chosen indexes through OnOptionsSelectListener
 * when a button is clicked. Every picker setter forwards straight to wheelOptions, passing null or
 * 0 for any wheel that an overload leaves out.
 */
package com.duowan.kiwi.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.biz.ui.R;

import java.io.Serializable;
import java.util.ArrayList;

import com.bigkoo.pickerview.custom.view.WheelOptions;

/**
 * 条件选择器
 */
public class IndieOptionsPickerView<T> extends LinearLayout implements View.OnClickListener {

	private View btnSubmit;
	private View btnCancel;
	private TextView tvTitle;
	/**
	 * Package-visible; it is built in the constructor from the optionspicker view, so it is
	 * non-null after construction and every picker setter delegates to it.
	 */
	WheelOptions<T> wheelOptions;

	private static final String TAG_SUBMIT = "submit";
	private static final String TAG_CANCEL = "cancel";
	private OnOptionsSelectListener optionsSelectListener;

	public interface OnOptionsSelectListener extends Serializable {
		void onOptionsSelect(int options1, int option2, int options3);

		void onCancel();
	}

	public IndieOptionsPickerView(Context context) {
		super(context);

		LayoutInflater.from(context).inflate(R.layout.indie_pickerview_options, this);

		// -----确定和取消按钮
		btnSubmit = findViewById(com.bigkoo.pickerview.R.id.btnSubmit);
		// These tags are how onClick tells the two buttons apart, since both buttons share this
		// class as their click listener.
		btnSubmit.setTag(TAG_SUBMIT);
		btnCancel = findViewById(com.bigkoo.pickerview.R.id.btnCancel);
		btnCancel.setTag(TAG_CANCEL);
		btnSubmit.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		tvTitle = (TextView) findViewById(com.bigkoo.pickerview.R.id.tvTitle);

		// ----转轮
		final View optionsPicker = findViewById(com.bigkoo.pickerview.R.id.optionspicker);
		wheelOptions = new WheelOptions<>(optionsPicker);
	}

	/**
	 * Ignores attrs and builds the same view as the one-argument constructor, so inflating from
	 * XML yields an identical picker.
	 */
	public IndieOptionsPickerView(Context context, AttributeSet attrs) {
		this(context);
	}
	/**
	 * 设置选项数据
	 */
	public void setPicker(ArrayList<T> optionsItems) {
		// Single-wheel data: the second and third lists are null and linkage is off.
		wheelOptions.setPicker(optionsItems, null, null, false);
	}

	/**
	 * 设置选项数据
	 */
	public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
		wheelOptions.setPicker(options1Items, options2Items, null, linkage);
	}

	public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
		wheelOptions.setPicker(options1Items, options2Items, options3Items, linkage);
	}

	/**
	 * 设置选中的item位置
	 */
	public void setSelectOptions(int option1) {
		// Unused wheel positions are passed as 0; for example, setSelectOptions(2) selects index 2
		// on the first wheel and 0 on the other two.
		wheelOptions.setCurrentItems(option1, 0, 0);
	}

	public void setSelectOptions(int option1, int option2) {
		wheelOptions.setCurrentItems(option1, option2, 0);
	}

	public void setSelectOptions(int option1, int option2, int option3) {

		wheelOptions.setCurrentItems(option1, option2, option3);
	}

	public void setLabels(String label1) {
		wheelOptions.setLabels(label1, null, null);
	}

	public void setLabels(String label1, String label2) {

		wheelOptions.setLabels(label1, label2, null);
	}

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
	 * @param cyclic1,cyclic2,cyclic3 分别设置第一项+第二项+第三项是否循环
	 */
	public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
		wheelOptions.setCyclic(cyclic1, cyclic2, cyclic3);
	}

	@Override
	public void onClick(View v) {
		String tag = (String) v.getTag();

		if (null == optionsSelectListener) {
			return;
		}

		if (tag.equals(TAG_CANCEL)) {
			optionsSelectListener.onCancel();
		} else {
			// Reads all three current indexes even for one- or two-wheel pickers and reports them.
			// It then also calls onCancel, so onCancel runs after both buttons.
			final int[] optionsCurrentItems = wheelOptions.getCurrentItems();
			optionsSelectListener.onOptionsSelect(optionsCurrentItems[0], optionsCurrentItems[1], optionsCurrentItems[2]);
			optionsSelectListener.onCancel();
		}
	}

	public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
		this.optionsSelectListener = optionsSelectListener;
	}

	public void setTitle(String title) {
		tvTitle.setText(title);
	}
}
