/*
 * Shows a list of gift items as swipeable pages of PropertyGridView inside a BaseViewPager, with a
 * DotMark as the page indicator and a PropertyEmptyView when the list is empty. setProps hands the
 * list to the inner PropsPagerAdapter, which cuts it into pages, reuses page views it already
 * holds, creates new ones and drops extra ones, then sizes the grid and the pager height for the
 * current style. A selection made in any page is passed to the outer OnItemSelectedListener and
 * then applied across all pages so that the pages share one selection. Gift ids shown on "all
 * gifts" pages are gathered in mStatShownPropId when the first page is built, on each page change
 * and when the panel is shown. They are reported and cleared when the panel's LiveData says it is
 * hidden; the observer is tied to attach and detach.
 */
package com.duowan.kiwi.props.impl.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.PagerAdapter;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.kiwi.pay.api.IGoldBeanOfflineModule;
import com.duowan.kiwi.props.api.PropItemFrame;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.ui.widget.BaseViewPager;
import com.duowan.kiwi.ui.widget.DotMark;
import com.dallevex.huyaui.widget.HuyaViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import app.core.ArrayUtils2;
import app.core.MapUtils;
import app.core.MathUtils2;
import app.core.ListUtils;
import app.core.ServiceCenter2;

/**
 * Portrait live mode and horizontal live mode can be used, the attributes are the same, and the judgment is based on {@link PropItemFrame.Style}
 */
public class PortraitPropertyPager extends FrameLayout {

    public static final String TAG = "PortraitPropertyPager";

    //每列显示4个礼物
    public static final int COUNT_PER_COLUMN_DOUBLE = 4;
    //每列显示8个礼物
    public static final int COUNT_PER_COLUMN_SINGLE = 8;

    //每一页的数量
    public static final int COUNT_PER_PAGE_MAX = 8;
    //每一页的数量 手绘礼物
    public static final int COUNT_PER_PAGE_MAX_HAND_DRAWN = 4;

    /**
     * Found in initView from the inflated layout; most methods cast its adapter to
     * PropsPagerAdapter, so they need initView to have run first.
     */
    public BaseViewPager mPropsPager = null;
    public DotMark mDotMark = null;
    /**
     * Width and height of one gift cell; they stay -1 until setPropIconSize is called, and the
     * pager height is numRows times mItemHeight, so call it before setProps.
     */
    public int mItemWidth = -1;
    public int mItemHeight = -1;
    /**
     * The display style decides page capacity, grid columns and rows, dot visibility and colors;
     * change it through setDisplayMode so the existing pages are laid out again.
     */
    public PropItemFrame.Style mStyle = PropItemFrame.Style.GAME_PORTRAIT;
    public OnItemSelectedListener mOnItemSelectedListener = null;
    @Nullable
    public PropertyGridView.OnGiftItemCallback mOnGiftItemCallback;

    /**
     * Holds listeners added before the pager exists; initView attaches any that are queued.
     */
    public List<HuyaViewPager.OnPageChangeListener> mOnPageChangedListeners = new ArrayList<>();

    @Nullable
    public PropertyEmptyView mEmptyView;

    /**
     * True only until the first page view is created; only that first page's items are recorded as
     * shown, and only if it is an all-gifts tab.
     */
    public boolean isFirstCreate = true;

    ////统计数据相关, 单次列表打开里用户时显示过的选项id
    //清空策略：在面板被关闭时去上报、清除曝光的礼物
    //collection逻辑:在礼物item被用户显示的时候 收集，并保存到list中，不重复保存
    public List<Integer> mStatShownPropId = new ArrayList<>();

    /**
     * Driven by the panel-visible LiveData: hiding reports and empties the shown-id list, and
     * showing counts the page now on screen.
     */
    public Observer<Boolean> mPanelShowStateObserver = isShow -> {
        if (!isShow) {
            reportAndClearShownGifts();
        } else {
            collectionShowGiftItem();
        }
    };

    /**
     * 遍历所有item，收集在当前页面全部显示的礼物id
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void collectionShowGiftItem() {
        // The current index can exceed the page list after pages are trimmed, so it is checked
        // before the page is read.
        PropsPagerAdapter propsAdapter = (PropsPagerAdapter) mPropsPager.getAdapter();
        int currentIndex = mPropsPager.getCurrentItem();
        if (currentIndex >= propsAdapter.pageViews.size()) {
            return;
        }
        //1先拿到当前页面，然后判断下 是不是全部页面，是的话开启collection 方法
        PropertyGridView propertyGridView = ListUtils.get(propsAdapter.pageViews, currentIndex, null);
        if (propertyGridView != null && propertyGridView.isAllGiftTab() && propertyGridView.getAdapter() != null) {
            //2遍历单页面所有item，按条件筛选
            int mCount = propertyGridView.getAdapter().getCount();
            for (int i = 0; i < mCount; ++i) {
                // Ids come from the grid adapter's getItemId narrowed to int; the contains check
                // keeps each id once per panel opening, so paging back and forth adds nothing new.
                int giftId = (int) propertyGridView.getAdapter().getItemId(i);
                if (!ListUtils.contains(mStatShownPropId, giftId)) {
                    ListUtils.add(mStatShownPropId, giftId);
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "collectionShowGiftItem giftId=" + giftId);
                    }
                }

            }
        }
    }

    /**
     * 创建一页礼物视图，首次创建全部礼物页时记录曝光的礼物id
     */
    private PropertyGridView createPropView(List<PropItem> items, int numRows, int numColumns, long selectionPropId,
                                            int mCustomTabId, boolean isGameLandscape) {
        PropertyGridView view = new PropertyGridView(getContext(),
                mItemWidth, mItemHeight, mCustomTabId, isGameLandscape);
        view.setRowCount(numRows);
        view.setNumColumns(numColumns);
        view.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        // Each page forwards its events to the outer listener, which may be null; a selection is
        // then applied to every page so that only one page keeps a selected item.
        view.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int itemType) {
                KLog.info(TAG, "[GiftSelection-manual] onItemSelected itemType=%d", itemType);
                if (mOnItemSelectedListener != null) {
                    mOnItemSelectedListener.onItemSelected(itemType);
                }
                // The item type is used as the property id for the cross-page selection.
                setUniqueSelection(itemType);
            }

            @Override
            public void onTouchCanceled() {
                if (mOnItemSelectedListener != null) {
                    mOnItemSelectedListener.onTouchCanceled();
                }
            }

            @Override
            public boolean canTouchMove() {
                if (mOnItemSelectedListener != null) {
                    return mOnItemSelectedListener.canTouchMove();
                }
                // With no outer listener, touch moves are allowed by default.
                return true;
            }

            @Override
            public void onItemLongClicked(int itemType, int propsId, boolean interceptVerticalMove) {
                if (mOnItemSelectedListener != null) {
                    mOnItemSelectedListener.onItemLongClicked(itemType, propsId, interceptVerticalMove);
                }
            }
        });
        view.setProps(items, selectionPropId);

        // Only the first page ever built is counted here; later pages are counted by
        // collectionShowGiftItem when the user turns to them.
        if (isFirstCreate && view.isAllGiftTab()) {
            for (PropItem item : items) {
                if (!ListUtils.contains(mStatShownPropId, item.getId())) {
                    ListUtils.add(mStatShownPropId, item.getId());
                }
            }
        }
        // Cleared after the first call whatever the tab, so rebuilding the pages later records
        // nothing here.
        isFirstCreate = false;
        return view;
    }

    public PortraitPropertyPager(Context context) {
        super(context);
        initView(context);
    }

    public PortraitPropertyPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PortraitPropertyPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public int getSelectedPropsType() {
        // Pages are scanned in order, and the first one with a selection other than -1 supplies
        // the result; -1 means no page has a selection.
        for (PropertyGridView view : ((PropsPagerAdapter) mPropsPager.getAdapter()).pageViews) {
            if (-1 != view.getSelection()) {
                return view.getSelection();
            }
        }
        return -1;
    }

    private void setPagerHeightAndRows(int numRows) {
        // For example, with two rows and an item height of 100 the pager becomes 200 high; layout
        // is only requested when the height actually changes.
        int height = numRows * mItemHeight;

        ViewGroup.LayoutParams layoutParams = mPropsPager.getLayoutParams();
        if (layoutParams.height != height) {
            layoutParams.height = height;
            mPropsPager.setLayoutParams(layoutParams);
        }
    }

    private void setCurrentPage(int index) {
        // Negative indexes, such as -1 from an unmatched selection, and indexes at or beyond the
        // page count are ignored, so the pager never jumps to a missing page.
        if (index < 0 || mPropsPager.getAdapter().getCount() <= index) {
            return;
        }

        if (mPropsPager.getCurrentItem() != index) {
            mPropsPager.setCurrentItem(index, false);
        }
    }

    public final void initView(Context context) {
        // The view consumes clicks itself, so taps on its empty areas are not passed to views
        // behind it.
        LayoutInflater.from(context).inflate(2131493242, this, true);
        setClickable(true);
        mPropsPager = findViewById(R.id.pager_view);
        mDotMark = findViewById(R.id.dot_mark);

        PropsPagerAdapter adapter = new PropsPagerAdapter();
        mPropsPager.setAdapter(adapter);
        mPropsPager.addOnPageChangeListener(new HuyaViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float percent,
                                       int offsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mDotMark.setCurrentIndex(position);
                //用户翻页时，新的页面是否被显示，需要上报后收集
                collectionShowGiftItem();
            }
        });
        if (mOnPageChangedListeners != null && !mOnPageChangedListeners.isEmpty()) {
            for (final HuyaViewPager.OnPageChangeListener listener : mOnPageChangedListeners) {
                mPropsPager.addOnPageChangeListener(listener);
            }
        }
        // Starts invisible but still takes up space, until updateDotMark finds more than one page.
        mDotMark.setVisibility(View.INVISIBLE);
    }

    public void addOnPageChangeListener(HuyaViewPager.OnPageChangeListener listener) {
        // Once the pager exists, listeners go straight to it; the queue is used only before
        // initView has set mPropsPager.
        if (mPropsPager != null) {
            mPropsPager.addOnPageChangeListener(listener);
        } else {
            ListUtils.add(mOnPageChangedListeners, listener);
        }
    }

    public interface OnItemSelectedListener {
        boolean canTouchMove();
        void onItemLongClicked(int itemType, int propsId, boolean interceptVerticalMove);
        void onItemSelected(int itemType);
        void onTouchCanceled();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.mOnItemSelectedListener = listener;
    }

    public void setPropIconSize(int width, int height) {
        this.mItemWidth = width;
        this.mItemHeight = height;
    }

    public boolean setDisplayMode(PropItemFrame.Style style) {
        // Returns false and does nothing when the style is unchanged; otherwise the pages are laid
        // out again from the item count of the last setProps.
        if (this.mStyle == style) {
            return false;
        }

        this.mStyle = style;
        PropsPagerAdapter adapter = (PropsPagerAdapter) this.mPropsPager.getAdapter();
        adapter.applyGridLayout();

        if (null != mEmptyView) {
            mEmptyView.setStyle(style);
        }

        if (null != mDotMark) {
            // Only hides the dots for HAND_DRAWN; switching to another style leaves them hidden
            // until updateDotMark runs in the next setProps.
            if (this.mStyle == PropItemFrame.Style.HAND_DRAWN) {
                mDotMark.setVisibility(View.GONE);
            }
        }
        return true;
    }


    public void setProps(@NonNull List<PropItem> props, int customTabId, String emptyInfo, int tabId) {
        //1.设置道具
        PropsPagerAdapter propsAdapter = (PropsPagerAdapter) mPropsPager.getAdapter();
        // The returned index is the page whose reused view reports the requested id as selected,
        // or -1.
        int pageIndex = propsAdapter.setProps(props, customTabId, tabId);
        updateDotMark(propsAdapter.getCount());

        //2.选取默认Page
        if (pageIndex >= 0) {
            // A matched page is shown and the dot index follows it; with no match,
            // resetToFirstPage shows page 0 and applies the default selection.
            setCurrentPage(pageIndex);
            mDotMark.setCurrentIndex(pageIndex);
        } else {
            resetToFirstPage();
        }
        KLog.info(TAG, "[GiftSelection-auto] setProps pageSize=%d,pageIndex=%d,propertyId=%d",
                propsAdapter.getCount(), pageIndex, customTabId);

        //3.显隐empty info
        if (props.size() == 0) {
            updateEmptyView(true, emptyInfo);
        } else {
            updateEmptyView(false, null);
        }
    }

    /**
     *
     * @param newPropertyId 用这个值勾选指定礼物
     */
    public void setSelection(long newPropertyId) {
        // Moves to the page that holds the id; when no page holds it the index is -1, which
        // setCurrentPage ignores, so the page stays where it is.
        int index = setUniqueSelection2(newPropertyId);
        setCurrentPage(index);
    }

    /**
     * @param propertyId
     *            The property id to be selected
     * @return The page index that the specified property id on
     */
    public int setUniqueSelection(long propertyId) {
        // Every page is asked, and the index of the last page that reports the id is returned, or
        // -1 when none does.
        return ((PropsPagerAdapter) mPropsPager.getAdapter()).setUniqueSelection(propertyId);
    }

    /**
     * @param propertyId
     *            The property id to be selected
     * @return The page index that the specified property id on
     */
    public int setUniqueSelection2(long propertyId) {
        return ((PropsPagerAdapter) mPropsPager.getAdapter()).setUniqueSelection2(propertyId);
    }

    /**
     * 获取当前item的高度
     */
    public int getItemHeight() {
        return mItemHeight;
    }

    public void notifyDataSetChanged() {
        // Refreshes the items of each existing page without changing the page count.
        for (PropertyGridView pageView : ((PropsPagerAdapter) mPropsPager.getAdapter()).pageViews) {
            pageView.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onAttachedToWindow");
        }
        Context context = getContext();
        // The observer is bound to the activity's lifecycle, so it is registered on attach and
        // removed on detach; without the removal a detached pager would keep receiving panel state
        // changes.
        if (context instanceof FragmentActivity) {
            ServiceCenter2.getService(IPropsComponent.class).getPropsViewModelHelper()
                    .getPropsUIViewModel((FragmentActivity) context).getMPropertyPortraitPanelIsShow().observe((FragmentActivity) context, mPanelShowStateObserver);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onDetachedFromWindow");
        }
        Context context = getContext();
        if (context instanceof FragmentActivity) {
            ServiceCenter2.getService(IPropsComponent.class).getPropsViewModelHelper()
                    .getPropsUIViewModel((FragmentActivity) context).getMPropertyPortraitPanelIsShow().removeObserver(mPanelShowStateObserver);
        }
    }

    /**
     * Goes back to page 0 and passes -1 to every page as the selection.
     */
    public void reset() {
        setCurrentPage(0);
        mDotMark.setCurrentIndex(0);
        setUniqueSelection(-1);
    }

    public boolean setDefaultSelection() {
        return ((PropsPagerAdapter) mPropsPager.getAdapter()).setDefaultSelection();
    }

    public final void reportAndClearShownGifts() {
        // Nothing is sent when no ids were collected; for example, 12 distinct ids are sent as
        // gift_num "12" and the list is then emptied for the next opening.
        if (ListUtils.empty(mStatShownPropId)) {
            return;
        }
        //面板hide时上报曝光过的礼物数量
        HashMap<String, String> map = new HashMap<>();
        MapUtils.put(map, "gift_num", String.valueOf(ListUtils.size(mStatShownPropId)));
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("sys/pageshow/gift_list",
                RefManager.getInstance().getUnBindViewRef("聊天/礼物模块入口"), map);
        ListUtils.clear(mStatShownPropId);
    }

    /**
     * 更新小圆点数量
     */
    public final void updateDotMark(int dotCount) {
        // HAND_DRAWN hides the dots and leaves out the space; otherwise one page or fewer keeps
        // them invisible but in place, and the dot count is updated in both cases.
        if (mStyle == PropItemFrame.Style.HAND_DRAWN) {
            mDotMark.setVisibility(View.GONE);
        } else {
            if (dotCount <= 1) {
                mDotMark.setVisibility(View.INVISIBLE);
            } else {
                mDotMark.setVisibility(View.VISIBLE);
            }
            mDotMark.setDotCount(dotCount);
        }
    }

    /**
     * 重置到第1页
     */
    public final void resetToFirstPage() {
        setCurrentPage(0);
        // setDefaultSelection selects item 0 of the first page only when there is more than one
        // page.
        setDefaultSelection();
        mDotMark.setCurrentIndex(0);
    }

    /**
     * 更新空提示语
     */
    public final void updateEmptyView(boolean createOrUpdate, String emptyDesc) {
        if (createOrUpdate) {
            // The empty view is created lazily once; its text is updated on every call.
            if (mEmptyView == null) {
                mEmptyView = new PropertyEmptyView(getContext());
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER;
                addView(mEmptyView, lp);
            }
            mEmptyView.setText(emptyDesc);
            mEmptyView.setStyle(mStyle);
            mEmptyView.setVisibility(VISIBLE);
        } else {
            // Hiding when the view was never created does nothing.
            if (null != mEmptyView) {
                mEmptyView.setVisibility(GONE);
            }
        }
    }

    public class PropsPagerAdapter extends PagerAdapter {
        /**
         * The page views owned by the adapter, in page order; setProps may replace this list with
         * a shorter copy when fewer pages are needed.
         */
        public List<PropertyGridView> pageViews = new LinkedList<>();

        public int propCount = 0;

        public PropsPagerAdapter() {
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages that are no longer in the list report POSITION_NONE, so notifyDataSetChanged
            // makes the ViewPager drop them after a trim.
            int position = ListUtils.indexOf(pageViews, object);
            return -1 != position ? position : POSITION_NONE;
        }

        @Override
        @SuppressLint("AvoidExMethodDefaultNull")
        public Object instantiateItem(ViewGroup container, int position) {
            // The page view is its own key: it is added to the container here and matched by
            // identity in isViewFromObject.
            PropertyGridView propsView = ListUtils.get(pageViews, position, null);
            if (propsView != null) {
                container.addView(propsView);
            }
            return propsView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((PropertyGridView) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        public boolean setDefaultSelection() {
            if (pageViews.size() > 1) {
                PropertyGridView pagerView = ListUtils.get(pageViews, 0, null);
                if (pagerView != null) {
                    KLog.info(TAG, "setDefaultSelection");
                    pagerView.setPropSelection(0);
                    return true;
                }
            }
            return false;
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        public int setProps(List<PropItem> props, long propertyId, int tabId) {
            // Stored so that applyGridLayout can recompute the grid later without the list.
            this.propCount = props.size();
            int countPerPage = mStyle == PropItemFrame.Style.HAND_DRAWN ? COUNT_PER_PAGE_MAX_HAND_DRAWN : COUNT_PER_PAGE_MAX;
            // For example, 19 items in GAME_PORTRAIT give 4 columns and 2 rows, in GAME_LANDSCAPE
            // 8 columns and 1 row; the grid always uses the eight-item maximum.
            int[] gridSize = this.computeGridSize(props.size(), COUNT_PER_PAGE_MAX);
            int numColumns = ArrayUtils2.getInt(gridSize, 0, 0);
            int numRows = ArrayUtils2.getInt(gridSize, 1, 0);
            // Pages are the item count divided by the page size and rounded up, so 19 items make 3
            // pages of 8 (4 in HAND_DRAWN makes 5), and 0 items make 0 pages; the max guards the
            // division.
            int pageSize = (int) Math.ceil(props.size() * 1.0f / (MathUtils2.max(countPerPage, 1)));
            // Extra page views at the end are dropped, so 3 pages after 5 keeps views 0 to 2.
            if (pageSize < getCount()) {
                pageViews = ListUtils.subListCopy(pageViews, 0, pageSize, new ArrayList<PropertyGridView>());
            }

            // Stays -1 unless a reused page reports the selection; pages created in this call
            // never set it, and when several pages match the last one wins.
            int pageIndex = -1;
            //手绘礼物总是展示虎牙币，其余样式由配置决定
            boolean force = PropItemFrame.Style.HAND_DRAWN == mStyle
                    || ServiceCenter2.getService(IGoldBeanOfflineModule.class).enableForceShowHyCoin();
            setPagerHeightAndRows(numRows);
            int pagerCount = getCount();
            for (int pagerIndex = 0; pagerIndex < pageSize; ++pagerIndex) {
                int pageEndIndex = pagerIndex + 1;
                pageEndIndex = pageEndIndex * countPerPage;
                // The last page's end is clamped to the list size: for 19 items page 2 covers
                // items 16 to 18.
                pageEndIndex = pageEndIndex >= props.size() ? props.size() : pageEndIndex;

                // Existing page views only get new items; beyond them, new views are created with
                // the current grid, tab id and force flag and added to the end.
                if (pagerIndex < pagerCount) {
                    PropertyGridView propsView = ListUtils.get(pageViews, pagerIndex, null);
                    if (propsView != null) {
                        boolean isSelected = propsView.setProps(ListUtils.subListCopy(props, pagerIndex * countPerPage,
                                pageEndIndex, new ArrayList<PropItem>()), propertyId);
                        if (isSelected) {
                            pageIndex = pagerIndex;
                        }
                    }
                } else {
                    PropertyGridView propsView = createPropView(ListUtils.subListCopy(props, pagerIndex * countPerPage,
                            pageEndIndex, new ArrayList<PropItem>()), numRows, numColumns, propertyId, tabId, force);

                    ListUtils.add(pageViews, propsView);
                }
            }
            // The grid is applied again to every page, so that reused views also take the current
            // rows, columns and colors.
            applyGridLayout();
            notifyDataSetChanged();
            return pageIndex;
        }

        /**
         * 根据页数和每页最大容量 指定最佳的布局参数
         */
        public final int[] computeGridSize(final int totalCount, final int countPerPage) {
            int numColumns = mStyle == PropItemFrame.Style.GAME_LANDSCAPE ? COUNT_PER_COLUMN_SINGLE : COUNT_PER_COLUMN_DOUBLE;
            // HAND_DRAWN always uses one row; otherwise one row when all items fit in a row, else
            // the page capacity divided by the columns, for example 8 / 4 = 2.
            int numRows = mStyle == PropItemFrame.Style.HAND_DRAWN  ? 1 : totalCount <= numColumns ? 1 :
                    countPerPage / MathUtils2.max(numColumns, 1);
            return new int[] { numColumns, numRows };
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        public int setUniqueSelection(long propertyId) {
            int pagerIndex = -1;
            for (int i = 0; i < pageViews.size(); ++i) {
                // The loop does not stop at a match, so every page gets the new id; the index of
                // the last page that reports it is returned.
                if (ListUtils.get(pageViews, i, null) != null && ListUtils.get(pageViews, i, null).setPropSelected(propertyId)) {
                    pagerIndex = i;
                }
            }
            return pagerIndex;
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        public int setUniqueSelection2(long propertyId) {
            int pagerIndex = -1;
            for (int i = 0; i < pageViews.size(); ++i) {
                // Same walk as setUniqueSelection, but it calls setPropSelected2 on each page.
                if (ListUtils.get(pageViews, i, null) != null && ListUtils.get(pageViews, i, null).setPropSelected2(propertyId)) {
                    pagerIndex = i;
                }
            }
            return pagerIndex;
        }

        public void applyGridLayout() {
            int[] gridSize = this.computeGridSize(propCount, COUNT_PER_PAGE_MAX);
            int numColumns = ArrayUtils2.getInt(gridSize, 0, 0);
            int numRows = ArrayUtils2.getInt(gridSize, 1, 0);

            // Height and rows come from the stored item count, so the result matches the one
            // setProps computed for the same style.
            setPagerHeightAndRows(numRows);
            for (PropertyGridView view : pageViews) {
                view.setNumColumns(numColumns);
                view.setRowCount(numRows);
                view.setWeekStarDrawable(2131237660);
                // GAME_LANDSCAPE gets its own name color, and the other styles share another; the
                // price color is the same for all.
                switch (mStyle) {
                    case GAME_LANDSCAPE:
                        view.setPropNameColor(2131101056);
                        view.setPropPriceColor(2131101045);
                        break;
                    default:
                        view.setPropNameColor(2131101043);
                        view.setPropPriceColor(2131101045);
                        break;
                }
                view.notifyDataSetChanged();
            }
            // Asks the ViewPager to check its pages again after the pages were changed.
            notifyDataSetChanged();
        }
    }
}
