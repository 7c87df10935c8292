/*
 * RecyclerView adapter that reads counts, view types, item data and default sizes from a
 * SectionListView held through a weak reference. It builds header, footer or item holders by
 * view-type flag and binds each one to React content. Binding stores the (section, item) pair on
 * the holder, which tap and recycle callbacks read later, then reports the display to OnDisplay if
 * one is set. Once the list view has been collected, the adapter reports no items and binds
 * nothing.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.list.section;

import android.util.Pair;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

import app.core.BitFlags2;
import app.core.MapUtils;

public class SectionListAdapter extends RecyclerView.Adapter<BaseSectionItemViewHolder> {

    /**
     * Weak, so the adapter does not keep the list view alive; each method that reads it checks for
     * null.
     */
    public final WeakReference<SectionListView> mView;

    public OnDisplay mOnDisplay = null;

    public SectionListAdapter(SectionListView view) {
        this.mView = new WeakReference<>(view);
    }

    @Override
    public int getItemCount() {
        SectionListView listView = mView.get();
        return listView != null ? listView.getItemCount() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        SectionListView listView = mView.get();
        return listView != null ? listView.getItemViewType(position) : 0;
    }

    public void setOnDisplay(OnDisplay onDisplay) {
        this.mOnDisplay = onDisplay;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseSectionItemViewHolder holder, int position) {
        SectionListView view = mView.get();
        if (view == null) {
            return;
        }
        Map<String, Object> data = view.getItem(position);
        // The list's React tag is written into the item's own data map, so it reaches the React
        // props.
        MapUtils.put(data, "listViewReactTag", view.getReactListViewTag());
        int containerWidth = 0;
        int containerHeight = 0;
        String moduleName = null;
        Pair<Integer, Integer> sectionIndex = view.getSectionIndex(position);
        // Stored before bind, so taps and recycle callbacks use this position's indices.
        holder.updateIndex(sectionIndex);

        // Only the defaults for the matching holder type are passed. Headers and footers never get
        // a container width, so it stays 0.
        boolean isHeaderHolder = holder instanceof HeaderViewHolder;
        if (isHeaderHolder) {
            moduleName = view.getDefaultHeaderModule();
            containerHeight = view.getDefaultHeaderHeight();
        }
        boolean isFooterHolder = holder instanceof FooterViewHolder;
        if (isFooterHolder) {
            moduleName = view.getDefaultFooterModule();
            containerHeight = view.getDefaultFooterHeight();
        }
        boolean isItemHolder = holder instanceof ItemViewHolder;
        if (isItemHolder) {
            moduleName = view.getDefaultCellModule();
            containerWidth = view.getDefaultCellWidth();
            containerHeight = view.getDefaultCellHeight();
        }
        // A failing bind is printed and swallowed, so the display callback below still fires.
        try {
            holder.bind(view.getBridge(), moduleName, containerWidth, containerHeight, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mOnDisplay != null) {
            if (isHeaderHolder) {
                mOnDisplay.onHeaderDisplayed(sectionIndex.first, view.getReactListViewTag());
            }
            if (isFooterHolder) {
                mOnDisplay.onFooterDisplayed(sectionIndex.first, view.getReactListViewTag());
            }
            if (isItemHolder) {
                mOnDisplay.onItemDisplayed(sectionIndex.first, sectionIndex.second, view.getReactListViewTag());
            }
        }
    }

    @NonNull
    @Override
    public BaseSectionItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SectionListView listView = mView.get();
        if (listView == null) {
            ArkUtils.crashIfDebug("LintAutoFix", new NullPointerException("parent view can not be null"));
            return null;
        }
        BaseSectionItemViewHolder holder;
        // The header flag is tested first, so a type carrying both flags becomes a header; types
        // with neither flag become items.
        if (BitFlags2.hasFlag512(viewType)) {
            holder = new HeaderViewHolder(SectionItemView.create(parent.getContext(), listView.getDefaultHeaderHeight()), viewType, listView.getReactListViewTag());
            holder.setOnItemClickListener(listView.getOnItemClickListener());
        } else if (BitFlags2.hasFlag1024(viewType)) {
            holder = new FooterViewHolder(SectionItemView.create(parent.getContext(), listView.getDefaultFooterHeight()), viewType, listView.getReactListViewTag());
            holder.setOnItemClickListener(listView.getOnItemClickListener());
        } else {
            // Raises the pool limit to 48 for this item type each time such a holder is created.
            listView.getRecycledViewPool().setMaxRecycledViews(viewType, 48);
            holder = new ItemViewHolder(SectionItemView.create(parent.getContext(), listView.getDefaultCellWidth(), listView.getDefaultCellHeight()), viewType, listView.getReactListViewTag());
            holder.setOnItemClickListener(listView.getOnItemClickListener());
        }
        return holder;
    }

    @Override
    public void onViewRecycled(@NonNull BaseSectionItemViewHolder holder) {
        SectionListView view = mView.get();
        // The indices come from the holder's last bind, not from its current adapter position.
        if (mOnDisplay != null && view != null) {
            if (holder instanceof HeaderViewHolder) {
                mOnDisplay.onHeaderRecycled(holder.getSectionIndex(), view.getReactListViewTag());
            }
            if (holder instanceof FooterViewHolder) {
                mOnDisplay.onFooterRecycled(holder.getSectionIndex(), view.getReactListViewTag());
            }
            if (holder instanceof ItemViewHolder) {
                mOnDisplay.onItemRecycled(holder.getSectionIndex(), holder.getItemIndex(), view.getReactListViewTag());
            }
        }
    }

}
