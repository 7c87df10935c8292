/*
 * A grid page of prop items that shows one tab's props, highlights the selected one and passes
 * clicks, long presses and touch ends to an OnItemSelectedListener. setData stores a
 * PropsViewPager.SinglePageData, and every getter and the adapter read from that object, so a new
 * data object rebinds the whole grid and scrolls to the selected item. Exposure stats come from
 * two places: a child-attach listener records items as they scroll in, and the panel-visibility
 * observer records what is already on screen when the panel shows. When the panel hides, the
 * observer reports the collected ids and positions and clears them. The observer is registered on
 * attach and removed on detach, tied to the hosting FragmentActivity.
 */
package com.duowan.kiwi.props.impl.view;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.pay.api.IGoldBeanOfflineModule;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.bean.PropTab;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.api.component.IPropsViewModelHelper;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.duowan.kiwi.props.impl.R;
import com.duowan.kiwi.props.impl.impl.PropsLimitUtil;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.google.gson.Gson;

import facebook.drawee.span.EasySpanKt;
import facebook.drawee.span.SimpleDraweeSpanTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.core.MathUtils2;
import app.core.DiyGiftClickEvent;
import app.core.DensityUtil;
import app.core.ServiceCenter2;
import app.core.RecyclerViewHelper;
import com.duowan.kiwi.ui.widget.recycler.layoutmanager.FixGridLayoutManager;
import app.core.ListUtils;
import app.core.MapUtils;

/**
 * A FrameLayout that holds the RecyclerView grid plus an empty view, which is added lazily on top
 * of it.
 */
public class PropsSinglePage extends FrameLayout {

    /**
     * Column count for the grid layout manager; a row therefore holds four items, and adapter
     * index 9 sits in row 2, column 1 (zero-based).
     */
    public static final int PER_COLUMN_COUNT = 4;
    public static final String TAG = "PropsSinglePage";
    /**
     * Read once when the class loads, from the application context, so every item uses the same
     * pixel height whatever context inflated the page.
     */
    public static final int PER_ITEM_HEIGHT = BaseApp.gContext.getResources().getDimensionPixelSize(2131165439);
    public RecyclerView mPropsPager;
    public SinglePageAdapter mPropsPagerAdapter;

    /**
     * Stays null until setOnItemSelectedListener is called; every callback path checks for null,
     * so an unset listener only drops events.
     */
    public OnItemSelectedListener mOnItemSelectedListener = null;

    /**
     * Created on the first call to showEmptyView that shows it; stays null while the page has
     * always had items.
     */
    @Nullable
    public PropertyEmptyView mEmptyView;

    /**
     * Distinct prop ids seen during one panel showing; its size becomes the gift_num value, and it
     * is cleared after each report.
     */
    public List<Integer> mStatShownPropId = new ArrayList<>();

    /**
     * Keyed by prop id; the first recorded entry wins, so an item keeps the position where it was
     * first seen until the map is cleared by a report.
     */
    public Map<Integer, ShowGiftStatItem> mStatShowItems = new HashMap<>();

    /**
     * Null until setData runs; getPropItems, getPropTab and getSelectedPropId fall back to an
     * empty list, the default tab and -1 in that case.
     */
    public PropsViewPager.SinglePageData mSinglePageData;

    /**
     * False (panel hidden) flushes both stat collections through reportTabShowGiftNum. True (panel
     * shown) scans the visible range, because items already attached at that point never fire the
     * attach listener again.
     */
    public Observer<Boolean> mPanelShowStateObserver = b -> {
        if (!b) {
            reportTabShowGiftNum();
        } else {
            collectShowGiftStats();
        }
    };

    /**
     * Each constructor calls initView, so mPropsPager and mPropsPagerAdapter are set before any
     * other method can run.
     */
    public PropsSinglePage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PropsSinglePage(Context context) {
        super(context);
        initView(context);
    }

    public PropsSinglePage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void notifyDataSetChanged() {
        if (mPropsPagerAdapter != null) {
            mPropsPagerAdapter.notifyDataSetChanged();
        }
    }

    public void notifyItemChanged(int position) {
        if (mPropsPagerAdapter != null) {
            mPropsPagerAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Sends the close-page event before the DIY click event, then reports the click. A true result
     * tells the click, long-click and drag paths to skip normal selection; a null item or a
     * non-DIY item returns false.
     */
    public final boolean handleDiyGiftItem(PropItem propItem) {
        if (propItem != null && propItem.isDiyGiftPropId()) {
            ArkUtils.send(new PropsEvents.ClosePropertyPage(false));
            ArkUtils.send(new DiyGiftClickEvent(propItem.mId));
            reportDiyCarClick();
            return true;
        }
        return false;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onAttachedToWindow");
        }
        Context context = getContext();
        if (context instanceof FragmentActivity) {
            IPropsViewModelHelper propsViewModelHelper = ServiceCenter2.getService(IPropsComponent.class).getPropsViewModelHelper();
            FragmentActivity activity = (FragmentActivity) context;
            propsViewModelHelper.getPropsUIViewModel(activity).getMPropertyPortraitPanelIsShow().observe(activity, mPanelShowStateObserver);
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
                    .getPropsUIViewModel((FragmentActivity) context).getMPropertyPortraitPanelIsShow()
                    .removeObserver(mPanelShowStateObserver);
        }
    }

    /**
     * Walks the visible range from the grid layout manager and records every item not yet seen,
     * into both collections. Unlike the attach listener, it adds to the id list on any tab, but
     * reportTabShowGiftNum only sends that list for the gift tab.
     */
    public final void collectShowGiftStats() {
        if (mPropsPager.getLayoutManager() instanceof GridLayoutManager) {
            int firstPos = ((GridLayoutManager) mPropsPager.getLayoutManager()).findFirstVisibleItemPosition();
            int lastPos = ((GridLayoutManager) mPropsPager.getLayoutManager()).findLastVisibleItemPosition();
            // The layout manager answers -1 when nothing is laid out yet, for example before the
            // first layout pass; the loop is then skipped.
            if (firstPos == -1 || lastPos == -1) {
                return;
            }
            for (int i = firstPos; i <= lastPos; i++) {
                PropItem propItem = mPropsPagerAdapter.getPropItem(i);
                if (propItem != null && !ListUtils.contains(mStatShownPropId, propItem.getId())) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "collectionShowGiftItem#stat position=" + i + " prop.id=" + propItem.getId() + " prop.name=" + propItem.getName());
                    }
                    ListUtils.add(mStatShownPropId, propItem.getId());
                }

                if (propItem != null && !MapUtils.containsKey(mStatShowItems, propItem.getId(), false)) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "mStatShowItems stat position=" + i + " prop.id=" + propItem.getId() + " prop.name=" + propItem.getName());
                    }
                    // Positions are stored 1-based: the item at adapter index 5 is reported as
                    // position 6.
                    MapUtils.put(mStatShowItems, propItem.getId(), new ShowGiftStatItem(i + 1, propItem.getId(), propItem.getTraceId()));
                }

            }
        }
    }

    /**
     * Returns 0 if the layout manager is not a GridLayoutManager, and can return -1 when nothing
     * is laid out; the value is passed unchanged to onItemLongClick.
     */
    private int getFirstVisibleItemPosition() {
        if (mPropsPager.getLayoutManager() instanceof GridLayoutManager) {
            return ((GridLayoutManager) mPropsPager.getLayoutManager()).findFirstVisibleItemPosition();
        }
        return 0;
    }

    /**
     * Measures only the on-screen part of the first visible item, because getGlobalVisibleRect
     * clips to what is visible; an item scrolled so only 30 px show yields 30, and a missing view
     * yields 0.
     */
    private int getFirstVisibleItemHeight() {
        if (mPropsPager.getLayoutManager() instanceof GridLayoutManager) {
            int firstPos = getFirstVisibleItemPosition();
            View firstView = mPropsPager.getLayoutManager().findViewByPosition(firstPos);
            if (firstView != null) {
                Rect rect = new Rect();
                firstView.getGlobalVisibleRect(rect);
                return rect.bottom - rect.top;
            }
        }
        return 0;
    }

    /**
     * Linear search by id over the current items; when no item matches it returns 0, so setData
     * then scrolls to the top instead of failing.
     */
    public final int findPropIndex(int propId) {
        List<PropItem> items = getPropItems();
        for (int i = 0; i < items.size(); i++) {
            if (propId == ListUtils.get(items, i, new PropItem()).getId()) {
                return i;
            }
        }
        return 0;
    }

    @NonNull
    private List<PropItem> getPropItems() {
        if (mSinglePageData != null && mSinglePageData.propItems != null) {
            return mSinglePageData.propItems;
        }
        return new ArrayList<>();
    }

    @NonNull
    private PropTab getPropTab() {
        if (mSinglePageData != null && mSinglePageData.propTab != null) {
            return mSinglePageData.propTab;
        }
        return PropTab.getDefault();
    }

    private int getSelectedPropId() {
        // -1 means no selection, so no item compares equal while data is missing.
        return mSinglePageData == null ? -1 : mSinglePageData.selectedPropId;
    }

    public final void initView(Context context) {
        // Inflates the page layout straight into this FrameLayout (attach is true), so
        // findViewById below finds the pager inside it.
        LayoutInflater.from(context).inflate(2131494843, this, true);
        setClickable(true);

        mPropsPager = findViewById(R.id.property_panel_pager);
        RecyclerViewHelper.setup(mPropsPager);
        mPropsPagerAdapter = new SinglePageAdapter();
        RecyclerView.LayoutManager layoutManager = new FixGridLayoutManager(context, PER_COLUMN_COUNT, GridLayoutManager.VERTICAL, false);
        mPropsPager.setLayoutManager(layoutManager);
        // With no item animator, the full rebinds from setSelectionIndex swap content at once; the
        // only selection animation is the scale the view holder runs itself.
        mPropsPager.setItemAnimator(null);
        mPropsPager.setAdapter(mPropsPagerAdapter);

        // Catches the gesture end at the pager level, where a drag that the pager took over still
        // ends with UP or CANCEL. Returning false keeps the pager's own scrolling.
        mPropsPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    notifyItemTouchCancel();
                }
                return false;
            }
        });

        // Records stats as item views enter the window while the user scrolls. The id list is
        // filled only on the gift tab, while the position map is filled on every tab.
        mPropsPager.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // A view whose adapter position is unknown gives NO_POSITION here, and getPropItem
                // then returns null, so nothing is recorded.
                int pos = mPropsPager.getChildAdapterPosition(view);
                PropItem propItem = mPropsPagerAdapter.getPropItem(pos);
                if (propItem == null) {
                    return;
                }

                if (isGiftTab()) {
                    if (!ListUtils.contains(mStatShownPropId, propItem.getId())) {
                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "onChildViewAttachedToWindow#stat position=" + pos + " prop.id=" + propItem.getId() + " prop.name=" + propItem.getName());
                        }
                        ListUtils.add(mStatShownPropId, propItem.getId());
                    }
                }

                if (!MapUtils.containsKey(mStatShowItems, propItem.getId(), false)) {
                    MapUtils.put(mStatShowItems, propItem.getId(), new ShowGiftStatItem(pos + 1, propItem.getId(), propItem.getTraceId()));
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {

            }
        });
    }

    /**
     * Sends up to two events and clears each collection right after its event, so one panel
     * showing is counted once. Example: 12 distinct ids on the gift tab report gift_num "12".
     */
    public void reportTabShowGiftNum() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "mPropsSinglePage#report=" + PropsSinglePage.this.hashCode());
        }
        // The count event goes out only on the gift tab; on other tabs the id list is left as it
        // is.
        if (isGiftTab() && !ListUtils.empty(mStatShownPropId)) {
            HashMap<String, String> report = new HashMap<>();
            MapUtils.put(report, "gift_num", String.valueOf(ListUtils.size(mStatShownPropId)));
            ServiceCenter2.getService(INewReportModule.class).eventWithRef("show/gift_num", RefManager.getInstance().getUnBindViewRef("礼物模块入口"), report);
            ListUtils.clear(mStatShownPropId);
        }

        if (!mStatShowItems.isEmpty()) {
            // The item list follows the HashMap's key order rather than grid position, so the
            // position field inside each item is what carries placement.
            Set<Integer> keys = MapUtils.keySet(mStatShowItems);
            List<ShowGiftStatItem> items = new ArrayList<>();
            for (Integer pid : keys) {
                ListUtils.add(items, MapUtils.get(mStatShowItems, pid, new ShowGiftStatItem(-1, -1, "")));
            }

            HashMap<String, String> report2 = new HashMap<>();
            MapUtils.put(report2, "tab", getPropTab().name);
            // Gson turns the ShowGiftStatItem list into one JSON string stored under gift_ids,
            // next to the tab name.
            MapUtils.put(report2, "gift_ids", new Gson().toJson(items));
            ServiceCenter2.getService(INewReportModule.class).eventWithRef("show/gift_item", RefManager.getInstance().getUnBindViewRef("礼物模块入口"), report2);
            MapUtils.clear(mStatShowItems);
        }
    }

    /**
     * True only when the current tab's id is 1; with no data, the default tab's id decides.
     */
    public final boolean isGiftTab() {
        return getPropTab().id == 1;
    }

    private String getEmptyTips() {
        // Formats the empty-page message with the current tab's name as its single argument.
        return getResources().getString(2131826211, getPropTab().name);
    }

    /**
     * 更新页面数据并通知重绘
     */
    public void setData(PropsViewPager.SinglePageData pageData) {
        // pageData must not be null, since its selectedPropId is read two lines later. The order
        // matters: the field is stored first, so findPropIndex and the empty check already see the
        // new items.
        mSinglePageData = pageData;
        int newIndex = findPropIndex(pageData.selectedPropId);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "setProps props.size=%d, index=%d , propertyId=%d", getPropItems().size(), newIndex, getSelectedPropId());
        }
        if (getPropItems().size() == 0) {
            showEmptyView(true, getEmptyTips());
        } else {
            showEmptyView(false, null);
        }
        // An unmatched selection id still gets here with index 0, so the grid rebinds and scrolls
        // to the top.
        setSelectionIndex(newIndex);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    public void setSelectionIndex(int newIndex) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "setSelectionIndex newIndex=" + newIndex);
        }
        // A full rebind is what moves the highlight, because each bind compares item ids against
        // mSinglePageData.selectedPropId.
        notifyDataSetChanged();
        // Posted so the scroll runs after the layout pass that the rebind schedules; a scroll
        // requested before layout could target views that are not there yet.
        mPropsPager.post(() -> {
            mPropsPager.smoothScrollToPosition(newIndex);
        });
    }

    /**
     * Scrolls to the item with this id, or does nothing when no item matches. The highlight still
     * comes from mSinglePageData.selectedPropId, not from propId.
     */
    public void setSelectionProp(int propId) {
        if (mPropsPagerAdapter != null) {
            List<PropItem> records = getPropItems();
            for (int index = 0; index < records.size(); index++) {
                PropItem propItem = ListUtils.get(records, index, new PropItem());
                if (propId == propItem.getId()) {
                    setSelectionIndex(index);
                    return;
                }
            }
        }
    }

    /**
     * True only for tab id -10000; the expired badge is shown only on that tab.
     */
    public final boolean isSpecialTab() {
        return getPropTab().id == -10000;
    }

    /**
     * The adapter keeps no list of its own; every call reads the page's current data through
     * getPropItems, so replacing mSinglePageData is enough before a notify.
     */
    public class SinglePageAdapter extends RecyclerView.Adapter<SinglePageViewHolder> {

        @Override
        public int getItemCount() {
            return getPropItems().size();
        }


        @SuppressLint("AvoidExMethodDefaultNull")
        @Nullable
        public PropItem getPropItem(int position) {
            List<PropItem> list = getPropItems();
            // Positions at or past the end return null; NO_POSITION (-1) goes to ListUtils with
            // a null default.
            if (position >= list.size()) {
                return null;
            }
            return ListUtils.get(list, position, null);
        }

        @Override
        public void onBindViewHolder(@NonNull SinglePageViewHolder holder, int position) {
            PropItem propItem = getPropItem(position);
            // Selection is decided by id, not position, so the same item stays highlighted after
            // its position changes.
            boolean selected = getSelectedPropId() == propItem.getId();
            holder.setupItemInfo(propItem);
            holder.updateBackground(selected);
            holder.updateSelection(propItem, selected);
            holder.bindBadge(propItem.getId(), propItem.getScornerMark(), propItem.getSwitch());
            // A DIY item is handled first. Any other item notifies the listener only when it
            // differs from the current selection, so tapping the selected item does nothing.
            holder.itemView.setOnClickListener(v -> {
                if (handleDiyGiftItem(propItem)) {
                    // DIY礼物已单独处理
                } else if (isDiffSelection(propItem) && mOnItemSelectedListener != null) {
                    mOnItemSelectedListener.onItemSelected(propItem.getId());
                }
            });

            // The position captured at bind time is the one reported; a full rebind from
            // setSelectionIndex refreshes it.
            holder.itemView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    handleItemLongClick(position, propItem);
                    return true;
                }
            });

            // On ACTION_DOWN over the selected item, the touch is consumed and the drag starts at
            // once through handleItemLongClick, without waiting for a long press. The view's own
            // click and long-click handling then never sees that down. For other items the down
            // passes through, so a click can select them.
            holder.itemView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    boolean consumed = false;
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (isDiffSelection(propItem)) {
                                consumed = false;
                            } else {
                                consumed = true;
                                handleItemLongClick(position, propItem);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            // Only UP is handled here; CANCEL reaches the listener through the
                            // pager-level touch listener set up in initView.
                            notifyItemTouchCancel();
                            break;
                    }
                    return consumed;
                }
            });
        }

        private boolean isDiffSelection(@NonNull PropItem propItem) {
            return getSelectedPropId() != propItem.getId();
        }

        /**
         * A different item is selected first, so that a drag always starts from the selected item.
         * onItemLongClick then gets the item position plus the first visible position and the
         * visible height of that item, which the listener can use to place the drag relative to
         * the scrolled grid.
         */
        private void handleItemLongClick(int position, PropItem propItem) {
            if (handleDiyGiftItem(propItem)) {
                // DIY礼物已单独处理
            } else if (mOnItemSelectedListener != null) {
                //拖拽的pos要先选中
                if (isDiffSelection(propItem)) {
                    mOnItemSelectedListener.onItemSelected(propItem.getId());
                }
                mOnItemSelectedListener.onItemLongClick(position, getFirstVisibleItemPosition(), getFirstVisibleItemHeight(), propItem.getId());
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "handleItemLongClick position=" + position);
                }
            }
        }

        @NonNull
        @Override
        public SinglePageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The inflated item's layout params are replaced so that every cell is full width and
            // exactly PER_ITEM_HEIGHT tall.
            View view = LayoutInflater.from(parent.getContext()).inflate(2131494842, parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PER_ITEM_HEIGHT));
            return new SinglePageViewHolder(view);
        }
    }

    /**
     * Reached from the pager's UP/CANCEL and from an item's UP, so one gesture can notify the
     * listener twice.
     */
    public final void notifyItemTouchCancel() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onItemTouchCancel");
        }
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onTouchCanceled();
        }
    }

    /**
     * Callbacks for a selection change, for a press that starts a drag, and for the end of a
     * touch.
     */
    public interface OnItemSelectedListener {

        void onItemSelected(int propId);

        void onItemLongClick(int position, int firstVisiblePosition, int firstVisibleHeight, int propId);

        void onTouchCanceled();
    }

    public class SinglePageViewHolder extends RecyclerView.ViewHolder {
        public final SimpleDraweeView propIcon;
        public final TextView nameText;
        public final SimpleDraweeSpanTextView priceText;
        public final View expiredBadge;
        public final TextView countText;
        public final RelativeLayout bgLayout;
        public final SimpleDraweeView cornerMark;

        /**
         * The selection state from the last bind; updateSelection compares it with the new state
         * to decide whether to animate, so a recycled holder carries the state of the item it
         * showed before.
         */
        public boolean selected = false;

        public SinglePageViewHolder(@NonNull View itemView) {
            super(itemView);
            propIcon = itemView.findViewById(R.id.prop_icon);
            nameText = itemView.findViewById(R.id.prop_name);
            priceText = itemView.findViewById(R.id.property_text);
            expiredBadge = itemView.findViewById(R.id.expired_badge);
            countText = itemView.findViewById(R.id.count_badge);
            bgLayout = itemView.findViewById(R.id.item_bg);
            cornerMark = itemView.findViewById(R.id.scorner_mark);
        }

        /**
         * Drops the fraction only when there is none: 5.0 gives "5" and 2.5 gives "2.5".
         */
        public String formatCount(float count) {
            if (0 == (count % 1)) {
                return String.valueOf((int) count);
            } else {
                return String.valueOf(count);
            }
        }

        /**
         * Badges are ranked: free count first, then a server corner icon when the switch is 1,
         * then the week-star mark. The count and corner views are hidden first so a recycled cell
         * does not keep the old badge, while the expired badge is set on its own.
         */
        public void updateCountBadge(final int propId, final boolean isWeekStar, final String iconUrl, final int scornerSwitch) {
            long freeCount = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getFreeCountById(propId);
            long expiredCount = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getExpiredCountById(propId);

            countText.setVisibility(View.GONE);
            cornerMark.setVisibility(View.GONE);
            expiredBadge.setVisibility(
                    isSpecialTab() && expiredCount > 0 ? VISIBLE : View.GONE);
            if (freeCount > 0) {
                // Counts above 99 show a fixed resource string: 150 shows that string, 99 shows
                // "99".
                String countText = 99l < freeCount ? getResources().getString(2131825374) : String.valueOf(freeCount);
                this.countText.setText(countText);
                this.countText.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(iconUrl) && scornerSwitch == 1) {
                cornerMark.setImageURI("");
                cornerMark.setVisibility(View.VISIBLE);
                // The corner icon loads asynchronously; its width is fixed only once the image
                // size is known, in onFinalImageSet.
                cornerMark.setController(Fresco.newDraweeControllerBuilder().setUri(iconUrl).setAutoPlayAnimations(ImageLoader.getInstance().canAllowAutoPlay())
                        .setControllerListener(new BaseControllerListener<ImageInfo>() {
                            @Override
                            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                                super.onFinalImageSet(id, imageInfo, animatable);
                                ViewGroup.LayoutParams layoutParams = cornerMark.getLayoutParams();
                                if (imageInfo != null && layoutParams != null) {
                                    // Width follows the image's aspect ratio at the current layout
                                    // height: with the image height as divisor, a 60x20 image
                                    // gives ratio 3, so a 16 px tall mark becomes 48 px wide.
                                    float ratio = 1f * imageInfo.getWidth() / MathUtils2.safeDivisor(imageInfo.getHeight(), getResources().getDimension(2131165570));
                                    if (ArkValue.debuggable()) {
                                        KLog.debug(TAG, "onFinalImageSet ratio=" + ratio);
                                    }
                                    layoutParams.width = (int) (layoutParams.height * ratio);
                                    cornerMark.setLayoutParams(layoutParams);
                                }
                            }
                        })
                        .build());
            } else if (isWeekStar) {
                cornerMark.setVisibility(View.VISIBLE);
                // The week-star mark is a local resource with a fixed width instead of a ratio,
                // which resets any width left by a server icon on this recycled view.
                cornerMark.setImageURI(UriUtil.getUriForResourceId(2131235324));
                ViewGroup.LayoutParams layoutParams = cornerMark.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = (int) getResources().getDimension(2131165836);
                    cornerMark.setLayoutParams(layoutParams);
                }
            }
        }

        /**
         * Reloads the plain icon on every bind and reapplies the frame while selected; the scale
         * animates only on a transition: unselected to selected scales 1x to 1.2x, selected to
         * unselected scales back. A null item skips the icon work but still records the new state.
         */
        public void updateSelection(PropItem propItem, boolean isSelected) {
            if (propItem != null) {
                loadPropIcon(propIcon, propItem.getId());
                if (isSelected) {
                    final boolean wasSelected = selected;
                    ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getPropFrameDrawable(propItem, propFrameDrawable -> {
                        // Reads the live field, so a holder rebound as unselected before the frame
                        // arrives does not get the frame or the animation.
                        if (selected) {
                            // With no frame, the plain icon is loaded again; a frame that is not
                            // an AnimationDrawable leaves the plain icon in place.
                            if (propFrameDrawable == null) {
                                propIcon.setImageURI(ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getPropIconUri(propItem.getId()));
                            } else if (propFrameDrawable instanceof AnimationDrawable) {
                                AnimationDrawable frameAnim = (AnimationDrawable) propFrameDrawable;
                                propIcon.setImageDrawable(frameAnim);
                                frameAnim.start();
                            }
                            if (!wasSelected) {
                                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(propIcon, PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.2f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.2f));
                                animator.start();
                            }
                        }
                    });
                } else if (selected && !isSelected) {
                    // Reloading the plain icon stops any frame animation still running from the
                    // selected state before it shrinks back.
                    loadPropIcon(propIcon, propItem.getId());
                    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(propIcon, PropertyValuesHolder.ofFloat(View.SCALE_X, 1.2f, 1f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.2f, 1f));
                    animator.start();
                }
            }
            selected = isSelected;
        }

        /**
         * update the item background, selected or not
         */
        public void updateBackground(boolean isSelected) {
            // Swaps between two background drawables on every bind, so a recycled cell never keeps
            // the other state's background.
            Drawable drawable = isSelected ? getResources().getDrawable(2131237062) : getResources().getDrawable(2131237060);
            bgLayout.setBackgroundDrawable(drawable);
        }

        /**
         * Stops a running frame animation before the view gets the plain icon URI, so the old
         * AnimationDrawable is not left running after being replaced.
         */
        public void loadPropIcon(SimpleDraweeView draweeView, int propId) {
            Drawable d = draweeView.getDrawable();
            if (d instanceof AnimationDrawable) {
                AnimationDrawable animation = (AnimationDrawable) d;
                if (animation.isRunning()) {
                    animation.stop();
                }
            }
            draweeView.setImageURI(ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getPropIconUri(propId));
        }

        public void bindBadge(int propId, String iconUrl, int switchType) {
            // Looks up the week-star flag by id and leaves the badge choice to updateCountBadge.
            boolean isWeekStar = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().isWeekStarProp(propId);
            updateCountBadge(propId, isWeekStar, iconUrl, switchType);
        }

        /**
         * Picks the price text case by case: tabs flagged by PropsLimitUtil show nothing; prop id
         * 4 shows two prices; motorcade props show nothing; DIY props show their tooltip; every
         * other prop shows one price.
         */
        public void setupItemInfo(@NonNull PropItem propItem) {
            nameText.setText(propItem.getName());
            if (PropsLimitUtil.isTabHidePrice(getPropTab().id)) {
                priceText.setText("");
            } else {
                // Icon spans use a fixed dp size turned into pixels, so the currency icons scale
                // with screen density.
                int iconWidth = DensityUtil.dp2px(8.12f);
                int iconHeight = DensityUtil.dp2px(8.57f);

                // When this flag is set, prices use the YB value with literal text labels;
                // otherwise they use the green-bean value with icon spans.
                boolean isForceShowHyCoin = ServiceCenter2.getService(IGoldBeanOfflineModule.class).enableForceShowHyCoin();
                if (4 == propItem.getId()) {
                    if (isForceShowHyCoin) {
                        String formatBasePrice = formatCount(propItem.getYB());
                        String formatNumPrice = formatCount(propItem.getWhiteBean());
                        // The format placeholders are filled by setRichText: YB 10 and white bean
                        // 2.5 give "10 %1$s/2.5 %2$s" with the two labels put in.
                        priceText.setRichText(formatBasePrice + " %1$s/" + formatNumPrice + " %2$s", "星币", "银豆");
                    } else {
                        String formatBasePrice = formatCount(propItem.getGreenBean());
                        String formatNumPrice = formatCount(propItem.getWhiteBean());
                        priceText.setRichText(formatBasePrice + " %1$s/" + formatNumPrice + " %2$s", EasySpanKt.createSpan(getContext(), UriUtil.getUriForResourceId(2131234953), iconWidth, iconHeight),
                                EasySpanKt.createSpan(getContext(), UriUtil.getUriForResourceId(2131234954), iconWidth, iconHeight));
                    }
                } else if (propItem.isMotorcadePropId()) {
                    priceText.setText("");
                } else if (propItem.isDiyGiftPropId()) {
                    priceText.setText(propItem.getPropsToolTip());
                } else {
                    if (isForceShowHyCoin) {
                        String formatBasePrice = formatCount(propItem.getYB());
                        priceText.setRichText(formatBasePrice + " %1$s", "星币");
                    } else {
                        String formatBasePrice = formatCount(propItem.getGreenBean());
                        priceText.setRichText(formatBasePrice + " %1$s", EasySpanKt.createSpan(getContext(), UriUtil.getUriForResourceId(2131234953), iconWidth, iconHeight));
                    }

                }
            }
        }
    }

    /**
     * The empty view is created once; its text is set on every show, so a page rebound to another
     * tab shows that tab's message.
     */
    public final void showEmptyView(boolean show, String message) {
        // Hiding never creates the view; it only hides one that a show call created earlier.
        int visibility = show ? View.VISIBLE : View.GONE;
        if (show) {
            if (mEmptyView == null) {
                mEmptyView = new PropertyEmptyView(getContext());
                LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                addView(mEmptyView, layoutParams);
            }
            mEmptyView.setText(message);
            mEmptyView.setVisibility(visibility);
        } else {
            if (mEmptyView != null) {
                mEmptyView.setVisibility(visibility);
            }
        }
    }

    public final void reportDiyCarClick() {
        // Goes through IReportModule with a fixed event name and no parameters, unlike the
        // exposure events, which use INewReportModule with a page ref.
        ServiceCenter2.getService(IReportModule.class).event("usr/click/diycar");
    }
}
