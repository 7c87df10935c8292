/*
 * A RecyclerView with a linear layout that shows rows from a SectionedDataSource through
 * RapidListAdapter, which init creates and which holds this view weakly. React props arrive
 * through the setters. setSections rebuilds the data source and refreshes the adapter. The module
 * setters record React module names for cells, headers and footers and register them with the
 * static SectionModel.typeMapper. The size setters keep default dimensions that the adapter reads
 * when creating and binding holders. The view also tracks its scroll offset while attached and
 * measures its laid-out children to report content size and offset in DIP.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.rapid;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkUtils;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.PixelUtil;

import java.util.Map;

import app.core.SectionModel;
import app.core.SectionedDataSource;

public class RapidListView extends RecyclerView {
    /**
     * getReactListViewTag reads this field's id, so it needs setting before any bind.
     */
    public RapidPtrListView mParent;
    public RapidListAdapter mListAdapter;
    public LinearLayoutManager mLinearLayoutManager;
    public int mOrientation = LinearLayoutManager.VERTICAL;
    public ReactInstanceManager mBridge;

    /**
     * Default sizes as set from React. 0 means unset, and setWidth and setHeight never write 0
     * back. The adapter uses these values rounded to int.
     */
    public double cellWidth = 0;
    public double cellHeight = 0;
    public double headerWidth = 0;
    public double headerHeight = 0;
    public double footerWidth = 0;
    public double footerHeight = 0;

    public String cellModule = null;
    public String headerModule = null;
    public String footerModule = null;

    /**
     * Null until setSections; the item, count, type and index methods below all read it.
     */
    public SectionedDataSource mSections;
    public int mOffsetX;
    public int mOffsetY;
    /**
     * A no-op by default, so the adapter can hand holders a listener before one is set.
     */
    public BaseRapidViewHolder.OnItemClickListener mOnItemClickListener = new BaseRapidViewHolder.OnItemClickListener() {
        @Override
        public void onItemClick(int section, int row, int reactTag) {

        }
    };

    /**
     * Keeps mOffsetX and mOffsetY as pixel totals. It is added on attach and removed on detach, so
     * scrolling while detached is not counted.
     */
    public final RecyclerView.OnScrollListener mOnScrollListener = new OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            mOffsetX += dx;
            mOffsetY += dy;
        }
    };

    public RapidListView(@NonNull Context context) {
        this(context, null);
    }

    public RapidListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        mLinearLayoutManager = new LinearLayoutManager(context);
        // Number of inner items RecyclerView prefetches when this list is nested inside another
        // scrolling RecyclerView.
        mLinearLayoutManager.setInitialPrefetchItemCount(8);
        setLayoutManager(mLinearLayoutManager);
        mListAdapter = new RapidListAdapter(this);
        setAdapter(mListAdapter);
    }

    public void initWithBridge(ReactInstanceManager bridge) {
        if (bridge == null) {
            // A null bridge leaves any earlier bridge in place.
            ArkUtils.crashIfDebug("LintAutoFix", new NullPointerException());
            return;
        }
        mBridge = bridge;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        addOnScrollListener(mOnScrollListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeOnScrollListener(mOnScrollListener);
    }

    public void setParentView(RapidPtrListView parent) {
        this.mParent = parent;
    }

    public void setOrientation(boolean horizontal) {
        // The field must match the layout manager, because the content-size methods branch on it.
        mOrientation = horizontal ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL;
        mLinearLayoutManager.setOrientation(mOrientation);
    }

    public void setSections(ReadableArray sections) {
        mSections = new SectionedDataSource(sections);
        // Header and footer modules set before the sections arrive are applied to the new data
        // source here; setHeaderModule and setFooterModule only reach a data source that already
        // exists.
        if (!TextUtils.isEmpty(headerModule) || !TextUtils.isEmpty(footerModule)) {
            mSections.setHeaderAndFooter(headerModule, footerModule);
        }
        // A full refresh, since the whole data source was replaced.
        mListAdapter.notifyDataSetChanged();
    }

    public void setCellModule(final String cellModule) {
        // Empty or null names are ignored, so a module cannot be cleared back to null here.
        if (TextUtils.isEmpty(cellModule)) {
            return;
        }
        this.cellModule = cellModule;
        // typeMapper is static on SectionModel, so this default key is shared by every
        // RapidListView.
        SectionModel.typeMapper.setDefaultKey(cellModule);
    }

    public void setHeaderModule(final String headerModule) {
        if (TextUtils.isEmpty(headerModule)) {
            return;
        }
        this.headerModule = headerModule;
        if (mSections != null) {
            // Passes null for the footer, whereas setSections passes both names.
            mSections.setHeaderAndFooter(headerModule, null);
        }
        SectionModel.typeMapper.setAltKey(headerModule);
    }

    public void setFooterModule(final String footerModule) {
        if (TextUtils.isEmpty(footerModule)) {
            return;
        }
        this.footerModule = footerModule;
        if (mSections != null) {
            mSections.setHeaderAndFooter(null, footerModule);
        }
        // Same setAltKey call as setHeaderModule, so whichever of the two runs last sets the alt
        // key.
        SectionModel.typeMapper.setAltKey(footerModule);
    }

    /**
     * Each non-empty name is passed to the mapper's getIdOrDefaultKey; addHeaderModules and
     * addFooterModules do the same with getIdOrAltKey and getIdOrOtherKey.
     */
    public void addCellModules(ReadableArray modules) {
        for (int i = 0; i < modules.size(); ++i) {
            String m = modules.getString(i);
            if (TextUtils.isEmpty(m)) {
                continue;
            }
            SectionModel.typeMapper.getIdOrDefaultKey(m);
        }
    }

    public void addHeaderModules(ReadableArray modules) {
        for (int i = 0; i < modules.size(); ++i) {
            String m = modules.getString(i);
            if (TextUtils.isEmpty(m)) {
                continue;
            }
            SectionModel.typeMapper.getIdOrAltKey(m);
        }
    }

    public void addFooterModules(ReadableArray modules) {
        for (int i = 0; i < modules.size(); ++i) {
            String m = modules.getString(i);
            if (TextUtils.isEmpty(m)) {
                continue;
            }
            SectionModel.typeMapper.getIdOrOtherKey(m);
        }
    }

    public void setWidth(double cell, double header, double footer) {
        // Zero means keep the current value, so setWidth(0, 120, 0) changes only headerWidth; a
        // width cannot be reset to 0 this way.
        if (cell != 0) {
            cellWidth = cell;
        }
        if (header != 0) {
            headerWidth = header;
        }
        if (footer != 0) {
            footerWidth = footer;
        }
    }

    public void setHeight(double cell, double header, double footer) {
        if (cell != 0) {
            cellHeight = cell;
        }
        if (header != 0) {
            headerHeight = header;
        }
        if (footer != 0) {
            footerHeight = footer;
        }
    }

    /**
     * index is the flat adapter position, which the data source maps to its entry.
     */
    public Map<String, Object> getItem(int index) {
        return mSections.getItem(index);
    }

    public int getItemCount() {
        return mSections.getTotalItemCount();
    }

    public int getItemViewType(int index) {
        return mSections.getItemType(index);
    }

    public Pair<Integer, Integer> getSectionIndex(int index) {
        return mSections.getSectionIndex(index);
    }

    public int getScrollPosition(int section, int row) {
        return mSections.getScrollPosition(section, row);
    }

    public String getDefaultCellModule() {
        return cellModule;
    }

    public String getDefaultHeaderModule() {
        return headerModule;
    }

    public String getDefaultFooterModule() {
        return footerModule;
    }

    /**
     * Returns the parent wrapper's id, not this view's, and requires setParentView first.
     */
    public int getReactListViewTag() {
        return mParent.getId();
    }

    private double getVerticalContentSizeWidth() {
        int width = 0;
        // Only children currently laid out are counted, so this measures the rows on screen rather
        // than all data. The vertical width takes the widest child, while the vertical height sums
        // them.
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            width = Math.max(width, child.getWidth() + child.getPaddingLeft() + child.getPaddingRight());
        }
        return PixelUtil.toDIPFromPixel(width);
    }

    private double getVerticalContentSizeHeight() {
        int height = 0;
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            // For children of 100 and 120 px with no padding this gives 220 px, returned as 110.0
            // at density 2.
            height += child.getHeight() + child.getPaddingTop() + child.getPaddingBottom();
        }
        return PixelUtil.toDIPFromPixel(height);
    }

    private double getHorizontalContentSizeWidth() {
        int width = 0;
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            width += child.getWidth() + child.getPaddingLeft() + child.getPaddingRight();
        }
        return PixelUtil.toDIPFromPixel(width);
    }

    private double getHorizontalContentSizeHeight() {
        int height = 0;
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            height = Math.max(height, child.getHeight() + child.getPaddingTop() + child.getPaddingBottom());
        }
        return PixelUtil.toDIPFromPixel(height);
    }

    public ReactInstanceManager getBridge() {
        return mBridge;
    }

    public BaseRapidViewHolder.OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(BaseRapidViewHolder.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnViewDisplayListener(OnDisplay listener) {
        mListAdapter.setOnDisplay(listener);
    }

    /**
     * Math.round rounds halves up before the int cast, so 44.5 gives 45 and 44.4 gives 44.
     */
    public int getDefaultCellWidth() {
        return (int) Math.round(cellWidth);
    }

    public int getDefaultCellHeight() {
        return (int) Math.round(cellHeight);
    }

    public int getDefaultHeaderHeight() {
        return (int) Math.round(headerHeight);
    }

    public int getDefaultFooterHeight() {
        return (int) Math.round(footerHeight);
    }

    /**
     * Chooses sum or max by orientation: children are summed along the scroll axis, and the
     * largest is taken across it.
     */
    public double getContentSizeHeight() {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            return getVerticalContentSizeHeight();
        } else {
            return getHorizontalContentSizeHeight();
        }
    }

    public double getContentSizeWidth() {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            return getVerticalContentSizeWidth();
        } else {
            return getHorizontalContentSizeWidth();
        }
    }

    /**
     * Offsets come from mOnScrollListener and are converted from pixels to DIP.
     */
    public double getContentOffsetX() {
        return PixelUtil.toDIPFromPixel(mOffsetX);
    }

    public double getContentOffsetY() {
        return PixelUtil.toDIPFromPixel(mOffsetY);
    }

    /**
     * The adapter uses these to decide whether a header or footer item view gets a fixed height;
     * zero or a negative value counts as none.
     */
    public boolean hasDefaultHeaderHeight() {
        return headerHeight > 0;
    }

    public boolean hasDefaultFooterHeight() {
        return footerHeight > 0;
    }
}
