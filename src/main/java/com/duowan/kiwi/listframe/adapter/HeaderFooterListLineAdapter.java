/*
 * Wraps a ListLineRecyclerViewAdapter so that a RecyclerView shows at most one header view above
 * the inner adapter's items and at most one footer view below them. Outer positions fall into
 * three bands: header, inner and footer. Item counts, view types, binding and item lookups are
 * shifted by the header count before they reach the inner adapter. The inner adapter's own change
 * notices come back through a registered observer that applies the same offset, while data-editing
 * calls are simply forwarded. A placeholder header is installed at construction and replaced by
 * the first real header. The public add and remove methods hop to the main thread when called from
 * another thread.
 */
package com.duowan.kiwi.listframe.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.lizard.ILZViewCallBack;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.ItemClickCallback;
import app.core.ViewInflater;
import app.core.ListUtils;

/**
 * A wrapper adapter class that allows to add header or footer views at the top or bottom of an existing adapter,
 * able to notify it of each data change.
 */
public class HeaderFooterListLineAdapter extends ListLineRecyclerViewAdapter {


    public static final String TAG = "HeaderFooterListLineAdapter";

    //view holder type
    public static final int TYPE_HEADER_VIEW = 1 << 31;
    /**
     * View types share one int space. Headers take Integer.MIN_VALUE plus their position, footers
     * start one higher, and inner items are shifted up by Integer.MAX_VALUE / 2, so
     * onCreateViewHolder can tell the bands apart from the type alone. With at most one header,
     * the header type is always MIN_VALUE, one below the footer's MIN_VALUE + 1.
     */
    public static final int TYPE_FOOTER_VIEW = (1 << 31) + 1;
    //维护一个标记，表示当前header是否是填充的占位view
    public boolean flagFakeHeader = false;
    /**
     * Holds the real list items. The constructor installs an empty one, so data calls work before
     * any setAdapter call.
     */
    public ListLineRecyclerViewAdapter mInnerAdapter;
    //header list
    public ArrayList<View> mHeaderViews = new ArrayList<>();
    //footer list
    public ArrayList<View> mFooterViews = new ArrayList<>();

    /**
     * Passes the inner adapter's change notices to the RecyclerView after shifting each inner
     * position by the current header count. Example: with one header, an insert of 2 items at
     * inner position 0 becomes an insert at outer positions 1 and 2.
     */
    public RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {

        @Override
        public void onChanged() {
            super.onChanged();
            // A failure in the full refresh is reported through crashIfDebug and logged instead of
            // being thrown back into the inner adapter's notify call.
            try {
                notifyDataSetChanged();
            } catch (Exception e) {
                ArkUtils.crashIfDebug(TAG, e);
                KLog.error(TAG, e);
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            notifyItemRangeInserted(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            final int headerViewsCount = getHeaderViewsCount();
            // Only a single move is reported, with both ends shifted; itemCount is not forwarded.
            notifyItemMoved(fromPosition + headerViewsCount, toPosition + headerViewsCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            notifyItemRangeRemoved(positionStart + getHeaderViewsCount(), itemCount);
        }
    };


    public HeaderFooterListLineAdapter(@NonNull Activity activity) {
        super(activity);

        // An empty inner adapter is installed first, so item counts and the observer exist before
        // the header is added.
        setAdapter(new ListLineRecyclerViewAdapter(activity));
        // The placeholder is added directly, on whatever thread runs the constructor. The flag is
        // raised only afterwards, and this add takes the empty-list branch, inserting the
        // placeholder at position 0.
        addHeaderViewInMainThread(new FakeHeader(activity));
        flagFakeHeader = true;

    }

    /**
     * Swaps the inner adapter. The old adapter's items are reported removed just after the header
     * and it stops being observed; then the new adapter is observed and its items are reported
     * inserted at the same offset. The argument must be non-null, because the observer is
     * registered on it directly.
     */
    public void setAdapter(ListLineRecyclerViewAdapter adapter) {
        if (mInnerAdapter != null) {
            notifyItemRangeRemoved(getHeaderViewsCount(), mInnerAdapter.getItemCount());
            mInnerAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mInnerAdapter = adapter;
        mInnerAdapter.registerAdapterDataObserver(mDataObserver);
        notifyItemRangeInserted(getHeaderViewsCount(), mInnerAdapter.getItemCount());
    }

    @Override
    @Deprecated
    public void setListLineCallback(ListLineCallback callback) {
        // The callback goes only to the inner adapter; the superclass method is not called.
        mInnerAdapter.setListLineCallback(callback);
    }

    @Override
    public void setLzViewCallBack(ILZViewCallBack lzViewCallBack) {
        // Set on both this wrapper and the inner adapter; the inner adapter receives it only once
        // one has been assigned.
        super.setLzViewCallBack(lzViewCallBack);
        if (mInnerAdapter != null) {
            mInnerAdapter.setLzViewCallBack(lzViewCallBack);
        }
    }

    /**
     * Add a header view. If the header is already added,
     * we don't add it again.
     */
    public void addHeaderView(final View header) {
        // Calls from other threads are posted to the main thread and return at once, so the header
        // may not yet be in mHeaderViews when this method returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    addHeaderViewInMainThread(header);
                }
            });
            return;
        }
        addHeaderViewInMainThread(header);
    }

    private void addHeaderViewInMainThread(final View header) {
        try {
            if (header == null) {
                ArkUtils.crashIfDebug("LintAutoFix", new RuntimeException("header is null"));
                return;
            }
            // The header list holds at most one view. It is filled when empty, replaced only while
            // it holds the placeholder, and otherwise the new header is ignored with a log line.
            if (FP.empty(mHeaderViews)) {
                ListUtils.add(mHeaderViews, header);
                notifyItemInserted(0);
            }  else if (flagFakeHeader) {//如果header装填的都是空内容，替换
                KLog.info(TAG,"replace fake header");
                ListUtils.clear(mHeaderViews);
                ListUtils.add(mHeaderViews, header);
                // Replacing the placeholder keeps the header count at one, so a change at position
                // 0 is reported rather than an insert, and onBindViewHolder puts the new view into
                // the existing container.
                notifyItemChanged(0);
                flagFakeHeader = false;
            } else {
                KLog.info(TAG,"header is not empty");
            }
        } catch (Exception e) {
            ArkUtils.crashIfDebug(TAG, e);
            KLog.error(TAG, e);
        }
    }
    /**
     * Add a footer view. If the footer is already added,
     * we don't add it again.
     */
    public void addFooterView(final View footer) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    addFooterViewInMainThread(footer);
                }
            });
            return;
        }
        addFooterViewInMainThread(footer);
    }

    private void addFooterViewInMainThread(View footer) {
        try {
            KLog.info(TAG, "addFooterViewInMainThread start");
            if (footer == null) {
                ArkUtils.crashIfDebug("LintAutoFix", new RuntimeException("footer is null"));
                return;
            }
            // A second footer is ignored while one is present.
            if (FP.empty(mFooterViews)) {
                ListUtils.add(mFooterViews, footer);
                // After the add, the footer is the last position. Example: 1 header + 3 items +
                // footer gives 5 items, so position 4 is reported inserted.
                notifyItemInserted(getItemCount() - 1);
            } else {
                KLog.info(TAG,"footView is not empty");
            }
            KLog.info(TAG, "addFooterViewInMainThread end");
        } catch (Exception e) {
            ArkUtils.crashIfDebug(TAG, e);
            KLog.error(TAG, e);
        }
    }

    /**
     * The argument is not consulted: whatever header is present, placeholder included, is removed.
     * flagFakeHeader is left as it was, but the next add finds the list empty and takes the insert
     * branch anyway.
     */
    public void removeHeaderView(final View view) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    removeHeaderViewInMainThread(view);
                }
            });
            return;
        }
        removeHeaderViewInMainThread(view);
    }

    private void removeHeaderViewInMainThread(View view) {
        try {
            if (mHeaderViews.size() > 0) {
                ListUtils.clear(mHeaderViews);
                notifyItemRemoved(0);
            } else {
                KLog.info(TAG, "remove header is empty");
            }
        } catch (Exception e) {
            ArkUtils.crashIfDebug(TAG, e);
            KLog.error(TAG, e);
        }
    }

    /**
     * As with removeHeaderView, the given view is not compared; any present footer is removed.
     */
    public void removeFooterView(final View view) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    removeFooterViewInMainThread(view);
                }
            });
            return;
        }
        removeFooterViewInMainThread(view);
    }

    private void removeFooterViewInMainThread(View view) {
        try {
            if (mFooterViews.size() > 0) {
                ListUtils.clear(mFooterViews);
                // The count is taken after clearing, so it equals the removed footer's index.
                // Example: 1 header + 3 items + footer gives 5; after clearing, getItemCount() is
                // 4, the footer's former position.
                notifyItemRemoved(getItemCount());
            } else {
                KLog.info(TAG, "remove footView is empty");
            }
        } catch (Exception e) {
            ArkUtils.crashIfDebug(TAG, e);
            KLog.error(TAG, e);
        }
    }

    public int getHeaderViewsCount() {
        return mHeaderViews.size();
    }

    public int getFooterViewsCount() {
        return mFooterViews.size();
    }

    /**
     * Counts only the inner adapter's items, excluding header and footer.
     */
    public int getRealItemCount(){
        return mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return getHeaderViewsCount() + getFooterViewsCount() + mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        int numHeaders = getHeaderViewsCount();
        int itemCount = mInnerAdapter.getItemCount();

        // Example with 1 header, 3 inner items and 1 footer: position 0 gives MIN_VALUE, position
        // 2 gives MAX_VALUE / 2 plus the inner type of item 1, and position 4 gives MIN_VALUE + 1
        // + (4 - 1 - 3), which is MIN_VALUE + 1.
        if (position < numHeaders) {
            return TYPE_HEADER_VIEW + position;
        } else if (position >= numHeaders && position < numHeaders + itemCount) {
            int innerViewType = mInnerAdapter.getItemViewType(position - numHeaders);
            // An inner type at or above MAX_VALUE / 2 is reported through crashIfDebug, and 0 is
            // returned instead of a shifted type.
            if (innerViewType >= Integer.MAX_VALUE / 2) {
                ArkUtils.crashIfDebug("LintAutoFix", new IllegalArgumentException("your adapter's return value of getViewTypeCount() must < " + "Integer.MAX_VALUE / 2"));
                return 0;
            }
            return Integer.MAX_VALUE / 2 + innerViewType;
        } else {
            return TYPE_FOOTER_VIEW + position - numHeaders - itemCount;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header band is every type below MIN_VALUE + header count. Each header holder gets a
        // fresh FrameLayout container.
        if (viewType < TYPE_HEADER_VIEW + getHeaderViewsCount()) { //header
            // The header content is attached in onBindViewHolder; here only the container is created
            FrameLayout headItemView = new FrameLayout(parent.getContext());
            if (headItemView.getParent() != null) {
                KLog.error("TraceIllegalState", "HeaderFooterListLineAdapter: headItemView has a parent, removed.");
                ViewInflater.removeFromParent(headItemView);
            }
            return new HeaderViewHolder(headItemView);

        } else if (viewType >= TYPE_FOOTER_VIEW && viewType < Integer.MAX_VALUE / 2) { //footer

            KLog.info(TAG, "footerView create: ");
            KLog.info("TraceIllegalState", "HeaderFooterListLineAdapter: viewType = " + viewType + ", mFooterViews size = " + mFooterViews.size());
            // viewType - TYPE_FOOTER_VIEW is the footer's index, 0 for the single footer. The
            // footer view itself becomes the holder's itemView; unlike the header, it is not
            // wrapped in a container.
            View footItemView = ListUtils.get(mFooterViews, viewType - TYPE_FOOTER_VIEW, new FrameLayout(parent.getContext()));

            if (footItemView != null) {
                // Android lets a View have only one parent, so a footer that is still attached
                // somewhere is detached before it becomes an itemView.
                if (footItemView.getParent() != null) {
                    KLog.error("TraceIllegalState", "HeaderFooterListLineAdapter: footerView has a parent, removed.");
                    ViewInflater.removeFromParent(footItemView);
                }
            }
            return new HeaderFooterViewHolder(footItemView);

        } else { //inner adapter's normal item
            KLog.info(TAG, "otherView create: ");
            // Removes the shift added in getItemViewType, so the inner adapter sees its own view
            // type.
            return mInnerAdapter.onCreateViewHolder(parent, viewType - Integer.MAX_VALUE / 2);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binds without payloads; the three-argument form handles every band.
        onBindViewHolder(holder, position, null);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @Nullable List<Object> payloads) {
        final int numHeaders = getHeaderViewsCount();
        final int numInnerViews = mInnerAdapter.getItemCount();
        // Inner positions are shifted back by the header count. Payloads are passed on as given,
        // which is null when called from the two-argument form.
        if (position >= numHeaders && position < numHeaders + numInnerViews) { //inner adapter's normal item
            mInnerAdapter.onBindViewHolder(holder, position - numHeaders, payloads);
        } else if (position < numHeaders) { //header
            // The current header view is moved into this holder's container each time the holder
            // is bound.
            if (holder instanceof HeaderViewHolder) {
                ((HeaderViewHolder) holder).updateInnerView(getHeaderView());
            }

            // Handle StaggeredGridLayout
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // Header and footer span every column when the RecyclerView uses a
            // StaggeredGridLayoutManager.
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            }
        } else { //footer
            // Handle StaggeredGridLayout
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // Footer content is not rebound here, because the holder's itemView is the footer view
            // itself.
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are the outer positions, so they shift when items are inserted or removed before
        // them and do not identify items.
        return position;
    }

    @Override
    @Nullable
    public LineItem<? extends Parcelable, ? extends ItemClickCallback> getItem(int position) {
        int numHeaders = getHeaderViewsCount();
        // Header and footer positions have no LineItem and give null; inner positions are shifted
        // back by the header count.
        if (position < numHeaders) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "position is belong to header");
            }
            return null;
        } else if (position < numHeaders + mInnerAdapter.getItemCount()) {
            return mInnerAdapter.getItem(position - numHeaders);
        } else {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "position is belong to footer");
            }
            return null;
        }
    }

    @Nullable
    public LineItem<? extends Parcelable, ? extends ItemClickCallback> getRealItem(int position) {
        // Takes an inner position, without the header offset. Positions at or past the inner count
        // give null and an error log.
        if (position < mInnerAdapter.getItemCount()) {
            return mInnerAdapter.getItem(position);
        } else {
            KLog.error(TAG, "position is out of mInnerAdapter size");
            return null;
        }
    }

    @Override
    public int getPosition(LineItem<? extends Parcelable, ? extends ItemClickCallback> lineItem) {
        // The position comes straight from the inner adapter; the header count is not added.
        return mInnerAdapter.getPosition(lineItem);
    }

    @Override
    public void add(@NonNull List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> list) {
        // The data methods from here through clear() only forward to the inner adapter. A change
        // reaches the RecyclerView only when the inner adapter notifies its observers, which
        // mDataObserver shifts, or when the caller uses the notifyReal* methods below.
        mInnerAdapter.add(list);
    }

    @Override
    public void addAndNotify(@NonNull List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> list) {
        mInnerAdapter.addAndNotify(list);
    }

    @Override
    public void add(@NonNull LineItem<? extends Parcelable, ? extends ItemClickCallback> item) {
        mInnerAdapter.add(item);
    }

    @Override
    public void insertListAndNotify(@NonNull List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> list, int position) {
        // The list is inserted without a direct notify. The notification relies on the inner
        // adapter reporting through the registered observer.
        mInnerAdapter.insertListAndNotify(list, position);
    }

    @Override
    public void insertList(@NonNull List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> list, int position) {
        mInnerAdapter.insertList(list, position);
    }

    @Override
    public void insert(@NonNull LineItem<? extends Parcelable, ? extends ItemClickCallback> item, int position) {
        mInnerAdapter.insert(item, position);
    }

    @Override
    public void insertAndNotify(@NonNull LineItem<? extends Parcelable, ? extends ItemClickCallback> item, int position) {
        mInnerAdapter.insertAndNotify(item, position);
    }

    @Override
    public void replace(@NonNull List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> list) {
        mInnerAdapter.replace(list);
    }

    @Override
    public void replaceAndNotify(@NonNull List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> list) {
        mInnerAdapter.replaceAndNotify(list);
    }

    @Override
    public List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> getDataSourceCopy() {
        return mInnerAdapter.getDataSourceCopy();
    }

    @Override
    @NonNull
    public List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> getDataSource() {
        return mInnerAdapter.getDataSource();
    }

    @Override
    public LineItem<? extends Parcelable, ? extends ItemClickCallback> remove(LineItem<? extends Parcelable, ? extends ItemClickCallback> item) {
        return mInnerAdapter.remove(item);
    }

    @Override
    public boolean removeAndNotify(LineItem<? extends Parcelable, ? extends ItemClickCallback> item) {
        return mInnerAdapter.removeAndNotify(item);
    }

    @Override
    public boolean removeChangeAndNotify(LineItem<? extends Parcelable, ? extends ItemClickCallback> item) {
        return mInnerAdapter.removeChangeAndNotify(item);
    }

    @Override
    public void clear() {
        mInnerAdapter.clear();
    }

    @Override
    public void notifyRealItemChanged(int position) {
        // The notifyReal* methods take inner positions and add the header count. Example: with one
        // header, inner position 2 is notified as outer position 3.
        notifyItemChanged(position + getHeaderViewsCount());
    }

    @Override
    public void notifyRealItemChanged(int position, @Nullable Object payload) {
        notifyItemChanged(position + getHeaderViewsCount(), payload);
    }

    public void notifyRealItemMoved(int fromPosition, int toPosition) {
        notifyItemMoved(fromPosition + getHeaderViewsCount(), toPosition + getHeaderViewsCount());
    }

    @Override
    public void notifyRealItemRangeInsert(int positionStart, int itemCount) {
        notifyItemRangeInserted(positionStart + getHeaderViewsCount(), itemCount);
    }

    public void notifyRealItemRangeRemoved(int positionStart, int itemCount) {
        notifyItemRangeRemoved(positionStart + getHeaderViewsCount(), itemCount);
    }

    public void notifyRealItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
        notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount, payload);
    }

    public boolean isDataType(int position) {
        // Example: with one header, position 0 has type MIN_VALUE, which is below MIN_VALUE + 1,
        // so it is not data. A footer's type falls between TYPE_FOOTER_VIEW and MAX_VALUE / 2, so
        // it is not data either.
        int viewType = getItemViewType(position);
        if (viewType < TYPE_HEADER_VIEW + getHeaderViewsCount()) {
            return false;
        } else if ((viewType >= TYPE_FOOTER_VIEW) && (viewType < Integer.MAX_VALUE / 2)) {
            return false;
        }
        return true;

    }

    /**
     * The item view is a container that hosts the real header view,
     * so the header view itself is never attached to several parents.
     */
    public static class HeaderViewHolder extends ViewHolder {

        /**
         * True while this holder's container shows the placeholder FakeHeader; set by
         * updateInnerView.
         */
        public boolean isFakeHead = false;
        public HeaderViewHolder(View itemView) {
            super(itemView);
            isFakeHead = false;
        }

        public void updateInnerView(View realHeaderView) {
            // A null header leaves the container's current content in place.
            if (realHeaderView == null) {
                return;
            }
            isFakeHead = false;
            if (realHeaderView instanceof FakeHeader) {
                isFakeHead = true;
            }

            // Old content is cleared and the header is detached from any other parent first. The
            // single header view may still sit in another holder's container, and a View can have
            // only one parent.
            if (itemView instanceof ViewGroup) {
                ((ViewGroup) itemView).removeAllViews();
                ViewInflater.removeFromParent(realHeaderView);
                ((ViewGroup) itemView).addView(realHeaderView);

            }
        }
    }

    /**
     * Used for footer holders, whose itemView is the footer view itself.
     */
    public static class HeaderFooterViewHolder extends ViewHolder {
        public HeaderFooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public View getHeaderView() {
        return getHeaderViewsCount() > 0 ? ListUtils.get(mHeaderViews, 0, null) : null;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public View getFooterView() {
        return getFooterViewsCount() > 0 ? ListUtils.get(mFooterViews, 0, null) : null;
    }

    public boolean isHeader(int position) {
        // With at most one header, a header can only be at position 0.
        return getHeaderViewsCount() > 0 && position == 0;
    }

    public boolean isFooter(int position) {
        // The footer, when present, is always the last position.
        return getFooterViewsCount() > 0 && position == getItemCount() - 1;
    }
}
