/*
 * RecyclerView adapter base holding an item list, a selected id and an item-click listener for
 * each list of the multi-stream panel. updateItems and clearItems replace the list under the
 * adapter's lock and then call notifyDataSetChanged. Callers that also change the selection should
 * call setSelectedId first so the redraw sees it. Every row is bound into a SelectableHolder with
 * its text from the subclass's getItemText, and a tap hands getItem(position) to the listener. The
 * styling stored by setAcquire and applied by decorateView takes effect only when no custom layout
 * id was given.
 */
package com.duowan.kiwi.live.panel.test;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.kiwi.R;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;
import app.core.ViewInflater;

public abstract class NewMultiBaseAdapter<T> extends RecyclerView.Adapter<SelectableHolder> {

    public static final int INVALID_LAYOUT_RESID = -1;
    /**
     * The selection starts at Long.MIN_VALUE and stays there until setSelectedId, switchLine or
     * switchBitrate stores an id.
     */
    public long mSelectedId = Long.MIN_VALUE;
    public List<T> mList = new ArrayList<>();
    public OnItemClickListener<T> mOnItemClickListener;
    public Context mContext;
    public int mLayoutResId = INVALID_LAYOUT_RESID;
    public int mMinWidth;
    public int mTextSize;
    public int mBackground;

    public NewMultiBaseAdapter(Context context) {
        this(context, INVALID_LAYOUT_RESID);
    }

    public NewMultiBaseAdapter(Context context, @LayoutRes int layoutResId) {
        super();
        mLayoutResId = layoutResId;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * update T list
     *
     * @param t T
     */
    public synchronized void updateItems(@NonNull T t) {
        // Leaves exactly one item in the list.
        ListUtils.clear(mList);
        ListUtils.add(mList, t);
        notifyDataSetChanged();
    }

    /**
     * update T list
     *
     * @param items items
     */
    public synchronized void updateItems(List<T> items) {
        ListUtils.clear(mList);
        // A null list leaves the adapter empty rather than keeping the old items.
        if (items != null) {
            ListUtils.addAll(mList, items, false);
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
     * Does not trigger a redraw; the panel pairs it with updateItems or notifyDataSetChanged.
     */
    public void setSelectedId(long itemId) {
        mSelectedId = itemId;
    }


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
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        }
    }

    public void switchLine(int newLineId) {
        // Unlike setSelectedId, this stores the widened int and redraws at once.
        mSelectedId = newLineId;
        notifyDataSetChanged();
    }

    public void switchBitrate(int newBitrate) {
        mSelectedId = newBitrate;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public T getItem(int position) {
        // Out-of-range positions, including any position on an empty list, return null instead of
        // throwing. The panel's click listeners drop null items.
        if (position < 0 || position >= mList.size()) {
            return null;
        }
        return ListUtils.get(mList, position, null);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change meaning whenever the list is replaced.
        return position;
    }

    public List<T> getList() {
        return mList;
    }

    public long getSelectedId() {
        return mSelectedId;
    }

    /**
     * Returns null unless overridden, so callers such as getCurrentGroup must handle a missing
     * selection.
     */
    public synchronized T getSelectedItem() {
        return null;
    }

    public abstract String getItemText(int position);

    @Override
    public void onBindViewHolder(@NonNull SelectableHolder selectableHolder, int position) {
        selectableHolder.titleText.setText(getItemText(position));
        // The listener is read at click time, so one set after binding still gets clicks. The item
        // is looked up by the position the row was bound with.
        selectableHolder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClickItem(getItem(position));
            }
        });
    }

    @NonNull
    @Override
    public SelectableHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Every view type inflates the same multi-item layout, whatever mLayoutResId holds.
        return new SelectableHolder(ViewInflater.inflate(mContext, R.layout.hy_item_layout_multi, viewGroup, false));
    }

    public interface OnItemClickListener<T> {
        void onClickItem(T t);
    }
}
