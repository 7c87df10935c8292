/*
 * Shows gift pages in a ViewPager2 with one page per PropTab, optionally linked to an external
 * TabLayout for titles. All page state sits in mSinglePageDatas, where list order is page order;
 * each entry holds a tab, its items and the selected prop id. The adapter reads that list by
 * position, while setPropItems, findTabById, traceIdOfGift and indexOfGift search it by tab id.
 * The first updatePropTabs call creates the adapter and the tab mediator, so setTabLayout must
 * come before it for tabs to get titles. Item and touch callbacks from each page are passed on to
 * mOnItemSelectedListener, and tab shows and per-tab load counts are reported at most once per
 * instance.
 */
package com.duowan.kiwi.props.impl.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.biz.ui.TabLayoutUtilsKt;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.bean.PropTab;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.MapUtils;
import app.core.RecyclerViewHelper;
import app.core.ListUtils;
import app.core.ServiceCenter2;

/**
 * 礼物列表
 */
public class PropsViewPager extends FrameLayout {
    public static final String TAG = "PropsViewPager";

    public TabLayout mPropTabLayout;
    public ViewPager2 mPropViewPager;

    public PropsViewPagerAdapter mPropViewPagerAdapter;
    /**
     * Entries are only ever appended, by initSinglePageData and only for unseen tab ids, so a
     * page's position stays fixed once it exists.
     */
    public List<SinglePageData> mSinglePageDatas = new ArrayList<>();
    public PropsSinglePage.OnItemSelectedListener mOnItemSelectedListener;

    /**
     * 每个 PropsViewPager 实例维护一份
     */
    public List<PropTab> mStatShowTab = new ArrayList<>();
    /**
     * 每个Tab加载的礼物数上传一次
     */
    public List<Integer> mStatLoadNumTabIndex = new ArrayList<>();

    public PropsViewPager(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public PropsViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PropsViewPager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The mediator is built only on the first updatePropTabs call, so a layout set later gets tab
     * styling on page changes but no tab titles.
     */
    public void setTabLayout(TabLayout tabLayout) {
        mPropTabLayout = tabLayout;
    }

    public final void initViews(Context context) {
        mPropViewPager = new ViewPager2(context);
        mPropViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Starts at NO_POSITION (-1), so the first selection reports no previous page and only
            // records itself.
            public int lastPosition = RecyclerView.NO_POSITION;

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onPageSelected position=" + position);
                }
                TabLayoutUtilsKt.setTabTextStyle(mPropTabLayout, position, Typeface.BOLD);
                TabLayoutUtilsKt.setTabTextColor(mPropTabLayout, position, 2131100475);
                // The load count is reported for the newly selected page first, then the show
                // count for the page being left.
                reportTabLoadNum(position);
                reportGiftNumOnPageChange(lastPosition, position);
            }

            /**
             * 页面切换时，上报上一页（lastPosition）的礼物展示数，并记录当前页为新的lastPosition
             */
            public final void reportGiftNumOnPageChange(int lastPosition, int position) {
                // Child 0 of a ViewPager2 is its internal RecyclerView; the previous page's count
                // is reported only while its holder is still bound, and is skipped without notice
                // once it has been recycled.
                if (lastPosition >= 0 && mPropViewPager.getChildCount() > 0 && mPropViewPager.getChildAt(0) instanceof RecyclerView
                        && ((RecyclerView) mPropViewPager.getChildAt(0)).findViewHolderForAdapterPosition(lastPosition) instanceof PageViewHolder) {
                    PageViewHolder viewHolder = (PageViewHolder) ((RecyclerView) mPropViewPager.getChildAt(0)).findViewHolderForAdapterPosition(lastPosition);
                    if (viewHolder != null && viewHolder.singlePage != null) {
                        viewHolder.singlePage.reportTabShowGiftNum();
                    }
                }
                // Updated even when nothing was reported, so the next change always refers to the
                // page that was just shown.
                this.lastPosition = position;
            }
        });
        this.addView(mPropViewPager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Must run after addView and relies on ViewPager2 building its RecyclerView in its
        // constructor; if child 0 is not a RecyclerView, the touch hook and RecyclerViewHelper
        // setup are skipped.
        View child = mPropViewPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            child.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning false leaves the event to the RecyclerView, so swiping still
                    // works; up and cancel also reach the listener, which lets it end a press that
                    // the pager took over.
                    if (event.getAction() == MotionEvent.ACTION_UP ||
                            event.getAction() == MotionEvent.ACTION_CANCEL) {
                        if (mOnItemSelectedListener != null) {
                            mOnItemSelectedListener.onTouchCanceled();
                        }
                    }
                    return false;
                }
            });
            RecyclerViewHelper.setup((RecyclerView) child);
        }
    }

    public void setOnItemSelectedListener(PropsSinglePage.OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Get index of the selected page
     *
     * @return page index
     */
    public int getSelection() {
        return mPropViewPager.getCurrentItem();
    }

    /**
     * Get tab id of the selection
     *
     * @return PropTab id
     */
    public int getSelectionTabId() {
        // Returns -1 when there is no adapter yet, or when the current position has no tab.
        SinglePageData pageData = getSelectionPageData();
        if (pageData != null && pageData.propTab != null) {
            return pageData.propTab.id;
        }
        return -1;
    }

    /**
     * Get tab name of the selection
     *
     * @return PropTab name
     */
    public String getSelectionTabName() {
        SinglePageData pageData = getSelectionPageData();
        if (pageData != null && pageData.propTab != null) {
            return pageData.propTab.name;
        }
        return "";
    }

    /**
     * Get page data of the selection
     *
     * @return SinglePageData
     */
    private SinglePageData getSelectionPageData() {
        if (mPropViewPagerAdapter != null) {
            return mPropViewPagerAdapter.getSinglePageData(getSelection());
        }
        return null;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void updatePropTabs(@NonNull List<PropTab> tabs) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "updatePropTabs tabs.size=" + tabs.size());
        }
        initSinglePageData(tabs);
        if (mPropViewPagerAdapter == null) {
            mPropViewPagerAdapter = new PropsViewPagerAdapter();
            mPropViewPager.setAdapter(mPropViewPagerAdapter);

            if (mPropTabLayout != null) {
                // Created and attached once; if no TabLayout was set at that point, no mediator is
                // ever attached.
                new TabLayoutMediator(mPropTabLayout, mPropViewPager,
                        (tabV, position) -> {
                            if (mPropViewPagerAdapter != null) {
                                SinglePageData pageData = mPropViewPagerAdapter.getSinglePageData(position);
                                PropTab tab = pageData != null ? pageData.propTab : null;
                                if (tab != null) {
                                    if (ArkValue.debuggable()) {
                                        KLog.debug(TAG, "bind tab=" + tab.name);
                                    }
                                    tabV.setCustomView(2131495297);
                                    tabV.setText(tab.name);
                                    // Runs each time a tab is bound, and reportTabShow filters out
                                    // repeats.
                                    reportTabShow(tab);
                                }
                            }
                        }).attach();
            }
        } else {
            notifyDataSetChanged();
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "updatePropTabs");
            }
        }
    }

    public void showTabPropsSinglePage(int position) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "showTabPropsSinglePage position=" + position);
        }
        // false jumps straight to the page without smooth scrolling.
        mPropViewPager.setCurrentItem(position, false);
    }

    /**
     * @return 获取当前页选中的礼物
     */
    public int getSelectedPropsType() {
        return getSelectedPropsType(getSelection());
    }

    /**
     * Takes a page position, unlike setPropItems, which takes a tab id; returns -1 when there is
     * no adapter or no page at that position.
     */
    public int getSelectedPropsType(int tabIndex) {
        if (mPropViewPagerAdapter != null) {
            SinglePageData pageData = mPropViewPagerAdapter.getSinglePageData(tabIndex);
            if (pageData != null) {
                return pageData.selectedPropId;
            }
        }
        return -1;
    }

    public void setSelectedPropsType(int propsId) {
        updateSelectedPropsType(getSelection(), propsId);
    }

    public final void updateSelectedPropsType(int tabIndex, int propsId) {
        if (mPropViewPagerAdapter != null) {
            SinglePageData pageData = mPropViewPagerAdapter.getSinglePageData(tabIndex);
            if (pageData != null) {
                pageData.selectedPropId = propsId;
                // Notifies the whole adapter, so every bound page is bound again and gets its new
                // selection.
                mPropViewPagerAdapter.notifyDataSetChanged();
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "setSelectedPropsType");
                }
            }
        }
    }

    public void notifyDataSetChanged() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "notifyDataSetChanged");
        }
        if (mPropViewPager.getAdapter() != null) {
            mPropViewPager.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Looks up the page by tab id and changes only its data; unknown ids are ignored. The page
     * shows the new items once notifyDataSetChanged is called or the page is bound again.
     */
    public void setPropItems(int tabId, List<PropItem> propItems, int selectedPropId) {
        SinglePageData pageData = getSinglePageData(tabId);
        if (pageData != null) {
            pageData.propItems = propItems;
            pageData.selectedPropId = selectedPropId;
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "updatePropItems");
            }
        }
    }

    /**
     * @return 返回tab id=tabId 的tab
     */
    public PropTab findTabById(int tabId) {
        for (SinglePageData pageData : mSinglePageDatas) {
            if (pageData.propTab != null && pageData.propTab.id == tabId) {
                return pageData.propTab;
            }
        }
        return null;
    }

    /**
     * @return 返回tab id=tabId 的页面数据
     */
    @Nullable
    private SinglePageData getSinglePageData(int tabId) {
        for (SinglePageData pageData : mSinglePageDatas) {
            if (pageData.propTab != null && pageData.propTab.id == tabId) {
                return pageData;
            }
        }
        return null;
    }

    public final boolean hasTab(int tabId) {
        for (SinglePageData pageData : mSinglePageDatas) {
            if (pageData.propTab != null && pageData.propTab.id == tabId) {
                return true;
            }
        }
        return false;
    }

    /**
     * 初始化待展示的礼物Tab，已存在的Tab不重复添加
     */
    private void initSinglePageData(List<PropTab> propTabs) {
        for (PropTab propTab : propTabs) {
            // Skips ids already present, so duplicates within one list or across calls add a page
            // only once.
            if (!hasTab(propTab.id)) {
                SinglePageData pageData = new SinglePageData();
                pageData.propTab = propTab;
                ListUtils.add(mSinglePageDatas, pageData);
            }
        }
    }

    public static class PageViewHolder extends RecyclerView.ViewHolder {
        public PropsSinglePage singlePage;

        public PageViewHolder(@NonNull View itemView) {
            super(itemView);
            singlePage = itemView.findViewById(R.id.props_single_page);
        }
    }

    public class PropsViewPagerAdapter extends RecyclerView.Adapter<PageViewHolder> {
        @NonNull
        @Override
        public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(2131494844, parent, false);
            PageViewHolder holder = new PageViewHolder(root);
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onCreateViewHolder holder#mPropsSinglePage=" + holder.singlePage.hashCode());
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {
            // The listener below keeps this position's data and holder, so binding the holder
            // again replaces it with one for the new position.
            final SinglePageData data = getSinglePageData(position);
            holder.singlePage.setOnItemSelectedListener(new PropsSinglePage.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int itemType) {
                    KLog.info(TAG, "onItemSelected itemType=%d", itemType);
                    if (mOnItemSelectedListener != null) {
                        mOnItemSelectedListener.onItemSelected(itemType);
                    }
                    // The outer listener runs before this assignment, so getSelectedPropsType()
                    // called inside that callback still returns the previous id.
                    data.selectedPropId = itemType;
                    holder.singlePage.setSelectionProp(itemType);
                }

                @Override
                public void onItemLongClick(int itemType, int itemX0, int itemY0, int moveDeltaX) {
                    if (mOnItemSelectedListener != null) {
                        mOnItemSelectedListener.onItemLongClick(itemType, itemX0, itemY0, moveDeltaX);
                    }
                }

                @Override
                public void onTouchCanceled() {
                    if (mOnItemSelectedListener != null) {
                        mOnItemSelectedListener.onTouchCanceled();
                    }
                }
            });
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onBindViewHolder holder#mPropsSinglePage=" + holder.singlePage.hashCode() + " position=" + position);
            }
            holder.singlePage.setData(data);
        }

        @Override
        public int getItemCount() {
            return mSinglePageDatas.size();
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        public SinglePageData getSinglePageData(int position) {
            return ListUtils.get(mSinglePageDatas, position, null);
        }
    }

    public class SinglePageData {
        @Nullable
        public PropTab propTab;
        @Nullable
        public List<PropItem> propItems;
        /**
         * -1 means no prop is selected, which is also the value the getters return on a miss.
         */
        public int selectedPropId = -1;

        @Override
        public String toString() {
            return "SinglePageData{" +
                    "mPropTab=" + propTab +
                    ", mPropItems=" + propItems +
                    ", mSelectedPropId=" + selectedPropId +
                    '}';
        }
    }

    /***对外提供供业务使用**/
    @SuppressLint("AvoidExMethodDefaultNull")
    public String traceIdOfGift(int tabId, int giftId) {
        // Only the first page with a matching tab id is searched, and the loop then stops even if
        // the gift is absent; returns "" when no page or gift matches.
        if (!FP.empty(mSinglePageDatas)) {
            for (SinglePageData pageData : mSinglePageDatas) {
                if (pageData.propTab != null && pageData.propTab.id == tabId) {
                    if (!FP.empty(pageData.propItems)) {
                        for (int i = 0; i < pageData.propItems.size(); i++) {
                            PropItem propItem = ListUtils.get(pageData.propItems, i, null);
                            if (propItem != null && propItem.getId() == giftId) {
                                return propItem.mTraceID;
                            }
                        }
                    }
                    break;
                }
            }
        }
        return "";
    }

    /**
     * 根据tabId，查找id为giftId的礼物在该tab中的index，找不到返回-1
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public int indexOfGift(int tabId, int giftId) {
        // The returned index is the gift's position in that tab's propItems, with null entries
        // counted. Example: items [A, null, B] and giftId of B gives 2; no match gives -1.
        if (!FP.empty(mSinglePageDatas)) {
            for (SinglePageData pageData : mSinglePageDatas) {
                if (pageData.propTab != null && pageData.propTab.id == tabId) {
                    if (!FP.empty(pageData.propItems)) {
                        for (int i = 0; i < pageData.propItems.size(); i++) {
                            PropItem propItem = ListUtils.get(pageData.propItems, i, null);
                            if (propItem != null && propItem.getId() == giftId) {
                                return i;
                            }
                        }
                    }
                    break;
                }
            }
        }
        return -1;
    }

    public final void reportTabShow(PropTab tab) {
        // Deduplicated against the PropTab objects already reported by this instance.
        if (!ListUtils.contains(mStatShowTab, tab)) {
            HashMap<String, String> args = new HashMap<>();
            MapUtils.put(args, "tab", tab.name);
            ServiceCenter2.getService(INewReportModule.class).eventWithRef("show/gift_tab", RefManager.getInstance().getUnBindViewRef("礼物模块入口"), args);
            ListUtils.add(mStatShowTab, tab);
        }
    }

    public final void reportTabLoadNum(int position) {
        // Positions outside 0..getItemCount()-1 are ignored. A position is recorded as reported as
        // soon as one event is sent, so a page shown before its items arrive reports load_num 0
        // and is not reported again.
        if (mPropViewPagerAdapter != null && position >= 0 && position < mPropViewPagerAdapter.getItemCount()) {
            if (ListUtils.contains(mStatLoadNumTabIndex, position)) {
                return;
            }
            SinglePageData pageData = mPropViewPagerAdapter.getSinglePageData(position);
            if (pageData == null || pageData.propTab == null) {
                return;
            }
            HashMap<String, String> args = new HashMap<>();
            MapUtils.put(args, "tab", pageData.propTab.name);
            MapUtils.put(args, "load_num", String.valueOf(pageData.propItems == null ? 0 : ListUtils.size(pageData.propItems)));
            ServiceCenter2.getService(INewReportModule.class).eventWithRef("state/gift_loadnum", RefManager.getInstance().getUnBindViewRef("礼物模块入口"), args);
            ListUtils.add(mStatLoadNumTabIndex, position);
        }
    }
}
