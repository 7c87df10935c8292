/*
 * Feeds a RapidListView's sectioned data into RecyclerView. Item count, view types, row maps and
 * section indices all come from the list view. The adapter reaches that view only through a weak
 * reference, so once the view is collected the count and type methods return zero and bind and
 * recycle do nothing. Creation picks a header, footer or cell holder from flag bits in the view
 * type. Binding hands the holder its React module, height and row map, and both bind and recycle
 * report to the optional OnDisplay listener.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.rapid;

import android.util.Pair;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

import app.core.BitFlags;
import app.core.MapUtils;

public class RapidListAdapter extends RecyclerView.Adapter<BaseRapidViewHolder> {
    /**
     * Weak, so the adapter does not keep the list view alive; every method reads it anew and
     * checks for null.
     */
    public final WeakReference<RapidListView> mView;
    /**
     * Optional; while null, binding and recycling report nothing.
     */
    public OnDisplay mOnDisplay = null;

    public RapidListAdapter(RapidListView view) {
        mView = new WeakReference<>(view);
    }

    @Override
    public int getItemCount() {
        RapidListView view = mView.get();
        // Zero items once the view is gone, so RecyclerView shows nothing rather than calling into
        // a null view.
        return view != null ? view.getItemCount() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        RapidListView view = mView.get();
        return view != null ? view.getItemViewType(position) : 0;
    }

    public void setOnDisplay(OnDisplay onDisplay) {
        this.mOnDisplay = onDisplay;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRapidViewHolder holder, int position) {
        RapidListView view = mView.get();
        if (view != null) {
            // The row data is read at the bound position argument, and the React tag is written
            // into that same map before binding.
            Map properties = view.getItem(position);
            MapUtils.put(properties, "listViewReactTag", view.getReactListViewTag());
            // If the holder is none of the three holder types, bind receives a null module and a
            // height of -1.
            String module = null;
            int height = -1;
            boolean isHeader = holder instanceof HeaderViewHolder;
            if (isHeader) {
                module = view.getDefaultHeaderModule();
                height = view.getDefaultHeaderHeight();
            }
            boolean isFooter = holder instanceof FooterViewHolder;
            if (isFooter) {
                module = view.getDefaultFooterModule();
                height = view.getDefaultFooterHeight();
            }
            boolean isItem = holder instanceof ItemViewHolder;
            if (isItem) {
                module = view.getDefaultCellModule();
                height = view.getDefaultCellHeight();
            }
            // first is the section index and second the row within it. Storing them on the holder
            // lets onViewRecycled report the same indices later, when the adapter position may no
            // longer hold that row.
            Pair<Integer, Integer> sections = view.getSectionIndex(position);
            holder.updateIndex(sections);
            holder.bind(view.getBridge(), module, height, properties);
            // Header binds go to onItemChanged, footer binds to onItemHidden and cell binds to
            // onItemRangeChanged; RapidListEventHelper turns these into the will-display events.
            if (mOnDisplay != null) {
                if (isHeader) {
                    mOnDisplay.onItemChanged(sections.first, view.getReactListViewTag());
                }
                if (isFooter) {
                    mOnDisplay.onItemHidden(sections.first, view.getReactListViewTag());
                }
                if (isItem) {
                    mOnDisplay.onItemRangeChanged(sections.first, sections.second, view.getReactListViewTag());
                }
            }
        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseRapidViewHolder holder) {
        RapidListView view = mView.get();
        // Reports the section and row stored at the last bind, not a fresh lookup: onItemRemoved
        // for headers, onItemShown for footers, onItemMoved for cells.
        if (mOnDisplay != null && view != null) {
            if (holder instanceof HeaderViewHolder) {
                mOnDisplay.onItemRemoved(holder.getSection(), view.getReactListViewTag());
            }
            if (holder instanceof FooterViewHolder) {
                mOnDisplay.onItemShown(holder.getSection(), view.getReactListViewTag());
            }
            if (holder instanceof ItemViewHolder) {
                mOnDisplay.onItemMoved(holder.getSection(), holder.getItemPosition(), view.getReactListViewTag());
            }
        }
    }

    @NonNull
    @Override
    public BaseRapidViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RapidListView rapidListView = mView.get();
        // Without the list view no holder can be built; the error goes to ArkUtils.crashIfDebug
        // and null is returned.
        if (rapidListView == null) {
            ArkUtils.crashIfDebug("LintAutoFix", new NullPointerException("parent view can not be null"));
            return null;
        }
        BaseRapidViewHolder viewHolder;
        // The 512 flag is tested before the 1024 flag, so a view type carrying both becomes a
        // header, and a type with neither becomes a cell.
        if (BitFlags.hasFlag512(viewType)) {
            // With a positive header height the item view gets that fixed height, rounded from the
            // double (44.5 becomes 45); otherwise it is created without a height.
            if (rapidListView.hasDefaultHeaderHeight()) {
                RapidItemView itemView = RapidItemView.create(parent.getContext(), rapidListView.getDefaultHeaderHeight());
                viewHolder = new HeaderViewHolder(itemView, viewType, rapidListView.getReactListViewTag());
            } else {
                RapidItemView itemView = RapidItemView.create(parent.getContext());
                viewHolder = new HeaderViewHolder(itemView, viewType, rapidListView.getReactListViewTag());
            }
            viewHolder.setItemClickListener(rapidListView.getOnItemClickListener());
            return viewHolder;
        } else if (BitFlags.hasFlag1024(viewType)) {
            if (rapidListView.hasDefaultFooterHeight()) {
                RapidItemView itemView = RapidItemView.create(parent.getContext(), rapidListView.getDefaultFooterHeight());
                viewHolder = new FooterViewHolder(itemView, viewType, rapidListView.getReactListViewTag());
            } else {
                RapidItemView itemView = RapidItemView.create(parent.getContext());
                viewHolder = new FooterViewHolder(itemView, viewType, rapidListView.getReactListViewTag());
            }
            viewHolder.setItemClickListener(rapidListView.getOnItemClickListener());
            return viewHolder;
        }
        // Cells always get both the default width and height, even while those are still 0.
        RapidItemView itemView = RapidItemView.create(parent.getContext(), rapidListView.getDefaultCellWidth(), rapidListView.getDefaultCellHeight());
        viewHolder = new ItemViewHolder(itemView, viewType, rapidListView.getReactListViewTag());
        viewHolder.setItemClickListener(rapidListView.getOnItemClickListener());
        return viewHolder;
    }
}
