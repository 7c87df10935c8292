/*
 * Single-choice selection over the children of a ViewGroup. The constructor collects the children,
 * or only those whose tag equals the given tag, and registers itself as each one's click listener.
 * A click marks that view selected, clears the previous one and reports its index to
 * OnCheckedChangeListener; selectItem goes through performClick, so it takes the same path as a
 * tap.
 */
package com.duowan.kiwi.ui.widget;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

import java.util.ArrayList;

import app.core.ListUtils;

/**
 * 单选功能支持,默认实现点击变色，可通过监听器更改其他属性
 * Example:
 *  <RelativeLayout
 *         android:id="@+id/rl_sex"
 *         android:layout_width="138dp"
 *        android:layout_height="34dp">
 *
 *		<TextView
 *	             android:id="@+id/male" />
 *		<TextView android:id="@+id/female" />
 *  </RelativeLayout>
 *  private RadioHelper mSex;
 *  mSex = new RadioHelper((ViewGroup) findViewById(R.id.rl_sex));  //初始化
 *  mSex.setOnCheckedChangeListener(new RadioHelper.OnCheckedChangeListener() { //设置监听器（可选）
 *			@Override public void onCheckedChanged(int index, View view) {		}
 *	});
 */
public class RadioHelper implements View.OnClickListener {

    /**
     * Views in child order; their positions are the indexes reported to the listener.
     */
    public ArrayList<View> views;

    public View selectedView;

    /**
     * Size taken at the end of initItems; the index lookup in onClick scans only this many
     * entries.
     */
    public int count;

    public Object tag;

    public OnCheckedChangeListener listener;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(int index, View view);
    }

    public RadioHelper(ViewGroup layout) {
        this(layout, null);
    }

    public RadioHelper(ViewGroup layout, Object tag) {
        this.tag = tag;
        initItems(layout);
    }

    public final void initItems(ViewGroup layout) {
        // A null or childless layout leaves views null and count 0.
        if (layout == null || layout.getChildCount() < 1)
            return;
        views = new ArrayList<View>();
        int childcount = layout.getChildCount();
        for (int i = 0; i < childcount; i++) {
            View v = layout.getChildAt(i);
            // With a tag set, children without an equal tag are skipped and get no click listener
            // from this helper.
            if (tag != null) {
                if (v.getTag() != null && v.getTag().equals(tag)) {
                    addItem(v);
                }
            } else {
                addItem(v);
            }
        }
        count = views.size();
        // isInEditMode keeps this logging out of the layout preview.
        if (!layout.isInEditMode() && ArkValue.debuggable())
            KLog.debug(logTag, "size:"+count);
    }

    public final void addItem(View v) {
        v.setOnClickListener(this);
        ListUtils.add(views, v);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void selectItem(int index) {
        // A null list or a negative index returns early; the lookup below passes null as its
        // fallback, and a null result clicks nothing.
        if (views == null || views.size() < index || index < 0)
            return;

        View v = ListUtils.get(views, index, null);
        if (v != null) {
            v.performClick();
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Instance initializers run before the constructor body, so this is set by the time initItems
     * logs with it.
     */
    public String logTag = "RadioHelper";

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override public void onClick(View v) {
        // Clicking the selected view again changes nothing and fires no callback.
        if (v.equals(selectedView)) return;

        v.setSelected(true);
        if (selectedView != null) {
            selectedView.setSelected(false);
        }
        selectedView = v;
        // The index is found by a linear scan of the first count views.
        for (int i = 0; i < count; i++) {
            View view = ListUtils.get(views, i, null);
            if (v.equals(view)) {
                if (listener != null) {
                    listener.onCheckedChanged(i, view);
                }
                break;
            }
        }
    }
}
