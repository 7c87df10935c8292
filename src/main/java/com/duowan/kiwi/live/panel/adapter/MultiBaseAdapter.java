package com.duowan.kiwi.live.panel.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;

/**
 * Base for the group, line and rate list adapters backed by a ListView. Subclasses supply the item
 * text, the view and the lookup of the selected item; selection is kept as a single long id, not a
 * position.
 */
public abstract class MultiBaseAdapter<T> extends BaseAdapter {

    public static final int INVALID_LAYOUT_RESID = -1;
    public int mMinWidth;
    public int mTextSize;
    public int mBackground;
    /**
     * given item id
     */
    public long mSelectedId = Long.MIN_VALUE;
    /**
     * T list
     */
    public List<T> mList = new ArrayList<>();
    public Context mContext;
    /**
     * custom layout of item
     */
    public int mLayoutResId = INVALID_LAYOUT_RESID;

    public MultiBaseAdapter(Context context) {
        this(context, INVALID_LAYOUT_RESID);
    }

    public MultiBaseAdapter(Context context, @LayoutRes int layoutResId) {
        super();
        mLayoutResId = layoutResId;
        mContext = context;
    }

    /**
     * update T list
     *
     * @param t T
     */
    public synchronized void updateItems(T t) {
        // Replaces the whole list with the single item t; a null t still goes through to
        // ListUtils.add, so check how that call treats null if it can reach here.
        ListUtils.clear(mList);
        ListUtils.add(mList, t);
        notifyDataSetChanged();
    }

    /**
     * update T list
     *
     * @param $List items
     */
    public synchronized void updateItems(List<T> $List) {
        // A null list leaves the adapter empty rather than keeping the old items, and the view is
        // still refreshed.
        ListUtils.clear(mList);
        if ($List != null) {
            ListUtils.addAll(mList, $List, false);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes all items from the list
     */
    public synchronized void clearItems() {
        ListUtils.clear(mList);
        notifyDataSetChanged();
    }

    /**
     * set given item id
     *
     * @param itemId item id
     */
    public void setSelectedId(long itemId) {
        // Only stores the id; unlike switchLine and switchBitrate it does not refresh, so callers
        // must update items or notify afterwards.
        mSelectedId = itemId;
    }

    /**
     * Styling values are kept only for the default layout; with a custom layout they are ignored,
     * and the fields stay 0.
     */
    public void setAcquire(int textSize, int minWidth, @DrawableRes int background) {
        // custom layout
        if (mLayoutResId == INVALID_LAYOUT_RESID) {
            mTextSize = textSize;
            mMinWidth = minWidth;
            mBackground = background;
        }
    }

    /**
     * decorate the given TextView
     *
     * @param textView TextView
     */
    public void decorateView(TextView textView) {
        // custom layout
        if (mLayoutResId == INVALID_LAYOUT_RESID) {
            textView.setBackgroundResource(mBackground);
            textView.setMinWidth(mMinWidth);
            // The size is applied in raw pixels, so textSize must already be converted, for
            // example from sp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        }
    }

    /**
     * The int line id widens to long, so it compares directly with the ids the subclasses read
     * from their items.
     */
    public void switchLine(int newLineId) {
        mSelectedId = newLineId;
        notifyDataSetChanged();
    }

    public void switchBitrate(int newBitrate) {
        mSelectedId = newBitrate;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public T getItem(int position) {
        // Out-of-range positions give null instead of throwing; subclasses that dereference the
        // result rely on positions coming from getCount.
        if (position < 0 || position >= mList.size()) {
            return null;
        }
        return ListUtils.get(mList, position, null);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across updateItems; selection uses
        // mSelectedId instead.
        return position;
    }

    public List<T> getList() {
        return mList;
    }

    public long getSelectedId() {
        return mSelectedId;
    }

    /**
     * The base has no way to match items to mSelectedId, so it always returns null; subclasses
     * override it with their own match.
     */
    public synchronized T getSelectedItem() {
        return null;
    }

    /**
     * displayed text of item
     *
     * @param position item position
     * @return text of given item
     */
    public abstract String getItemText(int position);
}
