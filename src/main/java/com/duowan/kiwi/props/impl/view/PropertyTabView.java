/*
 * A fixed row of tab cells inflated from a layout. Each child is cast to PropertyTabItem, labelled
 * from mTextRes by its index, and set to select itself on click. mSelection starts at 0 and the
 * first cell starts marked as selected. setSelection updates every cell's selected state and
 * notifies the listener only when the index changes. Hiding the selected tab moves the selection
 * to index 0.
 */
package com.duowan.kiwi.props.impl.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.kiwi.props.api.PropItemFrame;

import app.core.ArrayUtils2;
import app.core.ViewInflater;

/**
 * 属性分页选择按钮
 *
 */
public class PropertyTabView extends LinearLayout {
    public PropertyTabItem[] mViews;
    /**
     * Label string ids, looked up by child index.
     */
    public final int[] mTextRes = new int[]{
            2131822067,
            2131822066,
            2131822068
    };
    public int mSelection = 0;
    public OnItemSelectListener mOnItemSelectListener;

    public PropertyTabView(Context context) {
        super(context);
        initViews(context);
    }

    public PropertyTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PropertyTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public int getSelection() {
        return mSelection;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void initViews(Context context) {
        ViewInflater.inflate(context, 2131494932, this);
        // The array is sized to the inflated child count; any child that is not a PropertyTabItem
        // makes the cast below throw ClassCastException.
        mViews = new PropertyTabItem[getChildCount()];
        for (int i = 0; i < getChildCount(); i++) {
            ArrayUtils2.set(mViews, i, (PropertyTabItem) getChildAt(i));
            if (ArrayUtils2.get(mViews, i, null) == null) {
                continue;
            }
            // A final copy of i, captured by the click listener.
            final int position = i;
            ArrayUtils2.get(mViews, i, null).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelection(position);
                }
            });

            PropertyTabItem item = ArrayUtils2.get(mViews, i, null);
            if (null != item) {
                item.setText(getResources().getString(ArrayUtils2.getInt(mTextRes, i, 0)));
            }
        }
        // Marks the first cell directly to match the initial mSelection of 0; no listener is
        // called here.
        ArrayUtils2.get(mViews, 0, null).setSelected(true);
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        mOnItemSelectListener = listener;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public final void setSelection(int selection) {
        // Re-selecting the current index neither updates the cells nor notifies the listener.
        if (mSelection == selection) {
            return;
        }
        mSelection = selection;
        for (int i = 0; i < mViews.length; i++) {
            if (ArrayUtils2.get(mViews, i, null) == null) {
                continue;
            }
            // Only the cell at the new index is selected; an index outside the array leaves every
            // cell unselected.
            ArrayUtils2.get(mViews, i, null).setSelected(selection == i);
        }

        if (null != mOnItemSelectListener) {
            mOnItemSelectListener.onItemSelected(selection);
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void setDisplayStyle(@NonNull PropItemFrame.Style style) {
        for (int i = 0; i < mViews.length; i++) {
            if (ArrayUtils2.get(mViews, i, null) == null) {
                continue;
            }
            // Uses the same two color resource ids, chosen by style, as PropertyTabNewView.
            ArrayUtils2.get(mViews, i, null).setTextColor(style == PropItemFrame.Style.GAME_LANDSCAPE ?
                    2131101343 :
                    2131101344);
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void setTabItemVisible(int idx, boolean visible) {
        PropertyTabItem tabItem = ArrayUtils2.get(mViews, idx, null);
        if (null == tabItem) {
            return;
        }
        if (visible) {
            tabItem.setVisibility(VISIBLE);
        } else {
            tabItem.setVisibility(GONE);
            // Hiding the selected tab moves the selection to 0 and notifies the listener. If tab 0
            // itself is hidden while selected, setSelection(0) returns at once, because the index
            // has not changed.
            if (mSelection == idx) {
                setSelection(0);
            }
        }
    }

    public interface OnItemSelectListener {
        void onItemSelected(int idx);
    }
}
