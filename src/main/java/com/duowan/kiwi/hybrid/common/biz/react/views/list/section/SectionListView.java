/*
 * A RecyclerView that lays out React-rendered sections on a GridLayoutManager, with a span count
 * derived from the item widths in the section data. The view manager feeds it sizes, module names
 * and the sections array. setSections wraps the array in SectionData, which then answers every
 * item, view type and position query, and schedules a span-count update for when the list has a
 * width. Scroll offsets are counted only while the view is attached to a window, and the
 * content-size getters measure only the children laid out at that moment.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.list.section;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkUtils;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.PixelUtil;

import java.util.HashSet;
import java.util.Map;

import app.core.BitFlags2;
import app.core.MapUtils;
import app.core.MathUtils2;
import app.core.ReactSectionData;
import app.core.CollectionUtils;
import app.core.SectionData;

public class SectionListView extends RecyclerView {

    /**
     * Default sizes as received from JS props. They stay 0 until a non-zero value arrives, because
     * setHeight and setWidth ignore zero.
     */
    public double cellWidth = 0;
    public double cellHeight = 0;
    public double headerHeight = 0;
    public double footerHeight = 0;
    public String cellModule = null;
    public String headerModule = null;
    public String footerModule = null;
    public ReactInstanceManager mBridge;

    /**
     * Null until the first setSections call. The query methods below dereference it directly, so
     * they must not run before that call.
     */
    public SectionData mSections;
    public GridLayoutManager mGridLayoutManager;
    public SectionListAdapter mListAdapter;
    public SectionPtrListView mParent;

    /**
     * Starts as a no-op so getOnItemClickListener returns a listener even before the event helper
     * installs the real one.
     */
    public BaseSectionItemViewHolder.OnItemClickListener mOnItemClickListener = new BaseSectionItemViewHolder.OnItemClickListener() {
        @Override
        public void onItemClick(int section, int row, int reactViewTag) {
        }
    };

    /**
     * Accumulated scroll offsets in pixels, updated by mOnScrollListener only between attach and
     * detach.
     */
    public int mOffsetX;
    public int mOffsetY;

    public SectionListView(@NonNull Context context) {
        this(context, null);
    }

    public SectionListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final OnScrollListener mOnScrollListener = new OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            mOffsetX += dx;
            mOffsetY += dy;
        }
    };

    /**
     * Starts with a single column and an 8-item prefetch; postUpdateSpanCount later replaces the
     * span count and the size lookup. The adapter is built with this view, so it reads sections
     * through it.
     */
    public final void init(@NonNull Context context) {
        //创建一个默认模版
        mGridLayoutManager = new GridLayoutManager(context, 1);
        mGridLayoutManager.setInitialPrefetchItemCount(8);
        setLayoutManager(mGridLayoutManager);
        mListAdapter = new SectionListAdapter(this);
        setAdapter(mListAdapter);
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

    /**
     * A null bridge is reported through crashIfDebug and leaves any earlier bridge in place.
     */
    public void initWithBridge(ReactInstanceManager bridge) {
        if (bridge == null) {
            ArkUtils.crashIfDebug("LintAutoFix", new NullPointerException());
            return;
        }
        mBridge = bridge;
    }

    /**
     * Each zero argument is skipped. This lets the single-prop setters in the view manager pass
     * zeros for the other two sizes, but it also means a size cannot be set back to 0.
     */
    public void setHeight(double cellHeight, double headerHeight, double footerHeight) {
        if (cellHeight != 0.) {
            this.cellHeight = cellHeight;
        }
        if (headerHeight != 0) {
            this.headerHeight = headerHeight;
        }
        if (footerHeight != 0) {
            this.footerHeight = footerHeight;
        }
    }

    public void setWidth(double cellWidth) {
        if (cellWidth != 0) {
            this.cellWidth = cellWidth;
        }
    }

    /**
     * Null or empty names are ignored. A valid name is also set as the primary key on the static
     * TYPE_RESOLVER, which every instance shares.
     */
    public void setCellModule(String cellModule) {
        if (TextUtils.isEmpty(cellModule)) return;
        this.cellModule = cellModule;
        ReactSectionData.TYPE_RESOLVER.setPrimaryKey(cellModule);
    }

    /**
     * If sections already exist, their titles are updated now; otherwise setSections applies the
     * stored name when the data arrives.
     */
    public void setHeaderModule(String headerModule) {
        if (TextUtils.isEmpty(headerModule)) return;
        this.headerModule = headerModule;
        if (mSections != null) mSections.setTitles(headerModule, null);
        ReactSectionData.TYPE_RESOLVER.setSecondaryKey(headerModule);
    }

    public void setFooterModule(String footerModule) {
        if (TextUtils.isEmpty(footerModule)) return;
        this.footerModule = footerModule;
        if (mSections != null) mSections.setTitles(null, footerModule);
        // The footer module is passed to setSecondaryKey on the resolver here, like the header
        // module, while setCellModule passes its value to setPrimaryKey.
        ReactSectionData.TYPE_RESOLVER.setSecondaryKey(footerModule);
    }

    /**
     * Each call builds a new SectionData and reapplies whichever modules were set earlier, so the
     * order in which the sections and module props arrive does not lose titles. The span update
     * runs asynchronously, after notifyDataSetChanged has already been issued.
     */
    public void setSections(ReadableArray sections) {
        mSections = new SectionData(sections);
        if (!TextUtils.isEmpty(headerModule) || !TextUtils.isEmpty(footerModule))//init module
        {
            mSections.setTitles(headerModule, footerModule);
        }
        updateSpanCount(mSections.getItemWidthSet());
        mListAdapter.notifyDataSetChanged();
    }

    /**
     * Euclid's algorithm, with gcd(0, 0) returning 1 so that lcm never divides by zero; e.g.
     * gcd(12, 8) -> gcd(8, 4) -> gcd(4, 0) = 4.
     */
    public static int gcd(int a, int b) { // 最大公约数
        if(b == 0) return a ==0?1:a;
        return gcd(b, a%MathUtils2.nonZeroOrDefault(b,1));
    }

    /**
     * Folds the set as ans = ans / gcd(ans, i) * i, dividing first to limit growth; e.g. {3, 2}
     * gives 1 -> 3 -> 6. An empty set gives 1, and any 0 member makes the result 0.
     */
    public static int lcm(HashSet<Integer> numbers) {
        int ans = 1;
        for (int i : numbers) {
            ans = ans/MathUtils2.nonZeroOrDefault(gcd(ans,i),1)*i;
        }
        return ans;
    }

    private void postUpdateSpanCount(HashSet<Integer> itemWidthSet) {
        // The inner width is converted from pixels by dividing by density, which falls back to 1
        // if it is zero.
        float density=MathUtils2.nonZeroOrDefault(getResources().getDisplayMetrics().density,1.F);
        HashSet cellModulusSet = new HashSet();
        double listWidth=(getWidth() - getPaddingLeft() - getPaddingRight()) / density;
        // For each distinct item width, counts how many items fit in one row. E.g. a 360-wide list
        // with widths 120 and 180 gives 3 and 2, and their lcm, 6, becomes the span count.
        for (int width : itemWidthSet) {
            CollectionUtils.add(cellModulusSet,(int)Math.round(Math.floor(listWidth / MathUtils2.nonZeroOrDefault(width,1))));
        }
        final int spanCount = lcm(cellModulusSet);
        // An item wider than the list gives 0 per row and an lcm of 0, so the grid is left as it
        // is. An unchanged span count also keeps the existing lookup.
        if (spanCount > 0) {
            if(mGridLayoutManager.getSpanCount()==spanCount)
            {
                return;
            }
            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                // Span size is width * spanCount / listWidth, rounded up; with the numbers above,
                // a 120 item takes 2 of 6 spans and a 180 item takes 3. View types carrying flag
                // 512 or 1024, and items that report no width, fill the whole row.
                @Override
                public int getSpanSize(int position) {
                    int viewType=getItemViewType(position);
                    if(BitFlags2.hasFlag512(viewType)||BitFlags2.hasFlag1024(viewType)){
                        return getGridLayoutManager(SectionListView.this).getSpanCount();
                    }
                    int width = getItemWidth(position);
                    if(width==0) {
                        return getGridLayoutManager(SectionListView.this).getSpanCount();
                    }
                    return (int)Math.round(Math.ceil ((width * spanCount)/MathUtils2.nonZeroOrDefault(listWidth,1.0)));
                }
            });
            mGridLayoutManager.getSpanSizeLookup().setSpanIndexCacheEnabled(true);
            mGridLayoutManager.setSpanCount(spanCount);
        }
    }

    /**
     * Posts to the view's queue and retries every 5 ms until the inner width is positive, so the
     * computation never runs with a width of 0.
     */
    private void updateSpanCount(HashSet<Integer> itemWidthSet) {
        // wait until the list has been laid out with a usable width
        SectionListView.this.post(new Runnable() {
            @Override
            public void run() {
                final int listWidth = (getWidth() - getPaddingLeft() - getPaddingRight());
                if (listWidth > 0) {
                    postUpdateSpanCount( itemWidthSet);
                } else {
                    SectionListView.this.postDelayed(this, 5);
                }
            }
        });
    }

    public static GridLayoutManager getGridLayoutManager(SectionListView sectionListView) {
        return sectionListView.mGridLayoutManager;
    }

    /**
     * Only view types with flag 256 read the item's "w" value. It is cast to Double and truncated,
     * e.g. 120.7 becomes 120. Every other item reports 0, which the span lookup treats as a full
     * row.
     */
    public int getItemWidth(int pos) {
        int viewType = getItemViewType(pos);
        if (BitFlags2.hasFlag256(viewType)) {
            Map<String, Object> o = getItem(pos);
            if (MapUtils.containsKey(o, "w",false)) {
                return ((Double) MapUtils.get(o, "w", 0)).intValue();
            }
        }
        return 0;
    }

    public int getItemCount() {
        return mSections.getItemCount();
    }

    public int getScrollPosition(int section, int row) {
        return mSections.getScrollPosition(section, row);
    }

    public Map<String, Object> getItem(int pos) {
        return mSections.getItem(pos);
    }

    public Pair<Integer, Integer> getSectionIndex(int position) {
        return mSections.getSectionIndex(position);
    }

    public int getItemViewType(int pos) {
        return mSections.getItemViewType(pos);
    }

    public void setOnItemClickListener(BaseSectionItemViewHolder.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public BaseSectionItemViewHolder.OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    /**
     * Converts the pixel counters to dp. After a detach and reattach, counting resumes from the
     * kept values.
     */
    public double getContentOffsetX() {
        return PixelUtil.toDIPFromPixel(mOffsetX);
    }

    public double getContentOffsetY() {
        return PixelUtil.toDIPFromPixel(mOffsetY);
    }


    /**
     * Measures only the children currently attached to the RecyclerView. Width is the widest
     * child, and height is the sum of every child's height plus padding, so off-screen items are
     * left out and cells sharing a grid row are added together.
     */
    public double getContentSizeWidth() {
        int width = 0;
        for (int i = 0, n = getChildCount(); i < n; i++) {
            View view = getChildAt(i);
            width = Math.max(width, view.getWidth() + view.getPaddingLeft() + view.getPaddingRight());
        }
        return PixelUtil.toDIPFromPixel(width);
    }

    public double getContentSizeHeight() {
        int height = 0;
        for (int i = 0, n = getChildCount(); i < n; i++) {
            View view = getChildAt(i);
            height += view.getHeight() + view.getPaddingTop() + view.getPaddingBottom();
        }
        return PixelUtil.toDIPFromPixel(height);
    }

    /**
     * Rounds the stored default to a whole number, half up, e.g. 44.5 becomes 45.
     */
    public int getDefaultCellWidth() {
        return (int) Math.round(cellWidth);
    }

    public int getDefaultCellHeight() {
        return (int) Math.round(cellHeight);
    }

    public String getDefaultCellModule() {
        return cellModule;
    }

    public int getDefaultHeaderHeight() {
        return (int) Math.round(headerHeight);
    }

    public int getDefaultFooterHeight() {
        return (int) Math.round(footerHeight);
    }

    public String getDefaultHeaderModule() {
        return headerModule;
    }

    public String getDefaultFooterModule() {
        return footerModule;
    }

    /**
     * Reads the container's id, so setParentView must have run first; the view manager calls it in
     * createViewInstance.
     */
    public int getReactListViewTag() {
        return mParent.getId();
    }

    public void setParentView(SectionPtrListView sectionPtrListView) {
        mParent = sectionPtrListView;

    }

    public ReactInstanceManager getBridge() {
        return mBridge;
    }

    /**
     * Stores the listener on the adapter rather than on this view.
     */
    public void setOnViewDisplayListener(OnDisplay onViewDisplayListener) {
        mListAdapter.setOnDisplay(onViewDisplayListener);
    }
}
