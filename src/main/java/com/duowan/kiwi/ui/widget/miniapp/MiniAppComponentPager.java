/*
 * Shows mini-app entries as swipeable pages, each a four-column grid of up to eight icons, plus an
 * optional grid of local action buttons. setData copies the incoming list, and ItemPageAdapter
 * splits it into pages. computeMaxHeight then sizes the pager from the first page and refreshes
 * it. Each page gets its own RecyclerView with an ItemAdapter that binds the icon, title and red
 * dot and reports shows and clicks to ItemListener. The DotMark follows the selected page, and
 * newIdSet is shared between setData and binding to decide the isNew flag.
 */
package com.duowan.kiwi.ui.widget.miniapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.duowan.HUYA.interactiveComInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.ui.interaction.ActionItem;
import com.duowan.kiwi.ui.interaction.ActionItemListener;
import com.duowan.kiwi.ui.interaction.ActionItemViewBinder;
import com.duowan.kiwi.ui.widget.DotMark;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.huyaui.widget.HuyaViewPager;
import com.dallevex.kiwiui.widget.KiwiViewPager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.drakeet.multitype.MultiTypeAdapter;

import app.core.ListUtils;
import app.core.CollectionUtils;

public class MiniAppComponentPager extends FrameLayout {

    public static final String TAG = "MiniAppComponentPager";

    /**
     * Holds this view's own copy of the last non-null list passed to setData; the pages refer to
     * the same item objects.
     */
    public final List<interactiveComInfo> data = new ArrayList<>();

    public TextView title;
    public KiwiViewPager pager;
    public DotMark dotMark;

    public ItemPageAdapter adapter;
    /**
     * Holds component ids passed through the shown callback. setData trims it to ids still
     * present, and each bind adds to it.
     */
    public final Set<Integer> newIdSet = new HashSet<>();

    /**
     * Both flags are read while binding, which is why their setters notify the page adapter so the
     * items are rebound.
     */
    public boolean isPortrait = false;
    public boolean isWhiteText = false;

    public boolean showLocalItem = false;
    public ItemListener listener = null;

    public RecyclerView buttonRv;
    public MultiTypeAdapter rvAdapter;
    /**
     * A fixed list built once in initView. Index 1 is the effect toggle that updateEffectState
     * edits.
     */
    public List<ActionItem> actionData = new ArrayList<>();
    public ActionItemListener actionListener = null;


    public MiniAppComponentPager(@NonNull Context context) {
        super(context);
        initView();
    }

    public MiniAppComponentPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MiniAppComponentPager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext())
                .inflate(2131494809, this, true);
        title = findViewById(2131300792);
        pager = findViewById(2131300790);
        dotMark = findViewById(2131300788);

        buttonRv = findViewById(2131300791);
        GridLayoutManager lm = new GridLayoutManager(getContext(), 4);
        buttonRv.setLayoutManager(lm);

        // Order matters: updateEffectState finds the effect toggle by position 1.
        ListUtils.add(actionData, new ActionItem(1, 2131237132, "分享"));
        ListUtils.add(actionData, new ActionItem(2, 2131232218, "打开特效"));
        ListUtils.add(actionData, new ActionItem(3, 2131236704, "举报"));
        rvAdapter = new MultiTypeAdapter(actionData);


        adapter = new ItemPageAdapter();
        pager.setAdapter(adapter);
        // Only page selection is handled; it moves the DotMark highlight to the new page.
        pager.setOnPageChangeListener(new HuyaViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                dotMark.setCurrentIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public List<interactiveComInfo> getData() {
        return data;
    }

    public void setShowLocalItem(boolean showLocalItem) {
        this.showLocalItem = showLocalItem;
    }

    public void setActionListener(ActionItemListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Changes the icon and label of the item at index 1, then refreshes just that row. rvAdapter
     * is only attached to buttonRv by setData while showLocalItem is set.
     */
    public void updateEffectState(boolean isOpenEffect) {
        // 更新ActionItem的状态
        if (null != actionData) {
            ActionItem item = ListUtils.get(actionData, 1, new ActionItem(0, 0, ""));
            item.setImageRes(isOpenEffect ? 2131232218 : 2131232215);
            if (isOpenEffect) {
                item.setName("打开特效");
            } else {
                item.setName("关闭特效");
            }
        }

        // notify item change
        rvAdapter.notifyItemChanged(1);
    }


    /**
     * Refreshes the local action grid and the remote pages. The action grid is shown, and the
     * title hidden, only while showLocalItem is set, so setShowLocalItem and setActionListener
     * must be called first. A null list leaves the remote pages unchanged. A non-zero height is
     * used as the pager height; 0 means fit the first page.
     */
    public void setData(List<interactiveComInfo> data, int height) {
        // 本地数据
        if (showLocalItem) {
            rvAdapter.register(ActionItem.class, new ActionItemViewBinder(actionListener));
            buttonRv.setAdapter(rvAdapter);
            buttonRv.setVisibility(View.VISIBLE);
            title.setVisibility(GONE);
        } else {
            buttonRv.setVisibility(View.GONE);
        }

        // remote data update
        if (data == null) {
            KLog.info(TAG, "data is null, just return !!!");
            return;
        }

        // 记录新的 id set，并过滤
        final Set<Integer> oldIdSet = new HashSet<>(newIdSet);
        CollectionUtils.clear(newIdSet);
        for (interactiveComInfo item : data) {
            if (item != null && item.tStaticInfo != null) {
                if (CollectionUtils.contains(oldIdSet, item.tStaticInfo.iComID, false)) {
                    CollectionUtils.add(newIdSet, item.tStaticInfo.iComID);
                }
            }
        }

        ListUtils.clear(this.data);
        ListUtils.addAll(this.data, data, false);
        adapter.setData(this.data);

        // This must follow adapter.setData. computeMaxHeight reads the new pages, and its
        // notifyDataSetChanged call is what rebuilds the pages on screen.
        int maxHeight = adapter.computeMaxHeight();
        // With height 0 and six items, the first page has ceil(6/4) = 2 rows, so the pager gets 2
        // × rowHeight.
        pager.getLayoutParams().height = height == 0 ? maxHeight : height;
        pager.requestLayout();
        dotMark.setDotCount(adapter.getCount());
        // INVISIBLE rather than GONE keeps the dot row's space when there are zero or one pages.
        dotMark.setVisibility(adapter.getCount() <= 1 ? View.INVISIBLE : View.VISIBLE);
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    public void setPortrait(boolean portrait) {
        this.isPortrait = portrait;
        adapter.notifyDataSetChanged();
    }

    public void setWhiteText(boolean white) {
        this.isWhiteText = white;

        if (white) {
            title.setTextColor(getResources().getColor(2131101577));
        } else {
            title.setTextColor(getResources().getColor(2131101043));
        }
        adapter.notifyDataSetChanged();
        invalidate();
    }

    public void setTitleVisible(boolean visible) {
        title.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public class ItemPageAdapter extends PagerAdapter {

        public final List<List<interactiveComInfo>> pages = new ArrayList<>();

        public final int rowHeight = BaseApp.gContext.getResources().getDimensionPixelOffset(2131166115);

        public ItemPageAdapter() {
            //Do nothing
        }

        /**
         * Chunks the items in order into pages of eight. For example, 19 items give pages of 8, 8
         * and 3, and an empty list gives no pages. This method does not notify the pager;
         * computeMaxHeight does that.
         */
        private void setData(List<interactiveComInfo> data) {
            ListUtils.clear(pages);
            List<interactiveComInfo> pageData = new ArrayList<>();
            int itemNum = 0;
            for (interactiveComInfo item : data) {
                ListUtils.add(pageData, item);
                itemNum++;
                if (itemNum >= 8) {
                    itemNum = 0;
                    ListUtils.add(pages, pageData);
                    pageData = new ArrayList<>();
                }
            }
            if (!pageData.isEmpty()) {
                ListUtils.add(pages, pageData);
            }
        }

        /**
         * Only the first page is measured, because every page before the last one is full, so the
         * first page has the most rows. Eight items give ceil(8/4) = 2 rows and three give 1. With
         * no pages, the height is 0, but the adapter is still notified.
         */
        public final int computeMaxHeight() {
            List<interactiveComInfo> maxList;
            int height = 0;
            if (!pages.isEmpty()) {
                maxList = ListUtils.get(pages, 0, new ArrayList<>());
                if (maxList != null && !maxList.isEmpty()) {
                    int row = (int) Math.ceil((double) maxList.size() * 1 / 4);
                    height = row * rowHeight;
                    KLog.info(TAG, "notifyDataSetChanged, max row is %s",row);
                }
            }
            notifyDataSetChanged();
            return height;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is a new four-column grid bound to that page's sublist.
            RecyclerView recyclerView = new RecyclerView(getContext());
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            List<interactiveComInfo> pageData = ListUtils.get(pages, position, new ArrayList<>());
            recyclerView.setAdapter(new ItemAdapter(pageData));
            container.addView(recyclerView, new ViewGroup.LayoutParams(-1, -1));
            return recyclerView;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE makes the ViewPager destroy and recreate every page on
            // notifyDataSetChanged. That is how new data, orientation changes and text colour
            // changes reach the grids.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (object instanceof View) {
                container.removeView((View) object);
            }
        }


    }

    public class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder2> {

        public final List<interactiveComInfo> data;

        /**
         * A null list is treated as an empty page.
         */
        public ItemAdapter(List<interactiveComInfo> data) {
            if (data == null) {
                this.data = new ArrayList<>();
            } else {
                this.data = data;
            }
        }

        @NonNull
        @Override
        public ItemViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext())
                    .inflate(2131494808, parent, false);
            return new ItemViewHolder2(view);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder2 holder, int position) {
            // A missing item leaves the holder as it was last bound, including its click listener.
            interactiveComInfo info = ListUtils.get(data, position, null);
            if (info == null) {
                KLog.info(TAG, "onBindViewHolder, position: %s, data is null !!!", position);
                return;
            }
            // The click reports the item, its position within this page, and whether its red-dot
            // flag is set.
            holder.itemView.setOnClickListener((v) -> {
                if (listener != null) {
                    listener.onItemClicked(info, position, info.tDynInfo != null && info.tDynInfo.bRed);

                }
            });
            if (info.tStaticInfo != null) {
                // Portrait uses sIcomUrl2 and landscape uses sIconUrl1. An empty URL skips
                // loading, leaving whatever image the recycled holder already had.
                String icon = isPortrait ? info.tStaticInfo.sIcomUrl2 : info.tStaticInfo.sIconUrl1;
                if (!TextUtils.isEmpty(icon)) {
                    IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
                    builder.setDisplayFlag(!isPortrait);
                    IImageLoaderStrategy.ImageDisplayConfig config = builder.build();
                    ImageLoader.getInstance().displayImage(icon, holder.iconView, config);
                }
                holder.titleView.setText(info.tStaticInfo.sComName);
                if (isWhiteText) {
                    holder.titleView.setTextColor(getResources().getColor(2131101577));
                } else {
                    holder.titleView.setTextColor(getResources().getColor(2131101044));
                }
            }
            // The red dot is reset first because holders are reused; it is shown only when the
            // dynamic info flags it.
            holder.redDot.setVisibility(INVISIBLE);
            if (info.tDynInfo != null && info.tDynInfo.bRed) {
                holder.redDot.setVisibility(VISIBLE);
            }
            if (listener != null) {
                // isNew is false without static info. Otherwise it is the value returned by adding
                // the id to newIdSet, which setData seeded with ids that were already reported.
                listener.onItemShown(info, position, info.tDynInfo != null && info.tDynInfo.bRed, info.tStaticInfo != null && CollectionUtils.add(newIdSet, info.tStaticInfo.iComID));
            }
        }
    }

    /**
     * The icon and title views are looked up through the ids in the imported library R class, and
     * the red dot through an app resource id.
     */
    public static class ItemViewHolder2 extends RecyclerView.ViewHolder {

        public SimpleDraweeView iconView;
        public TextView titleView;
        public View redDot;

        public ItemViewHolder2(@NonNull View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.icon);
            titleView = itemView.findViewById(R.id.text);
            redDot = itemView.findViewById(2131301993);
        }
    }

    /**
     * In both callbacks, index is the position within the item's page, not within the whole list.
     * alertActivity is the item's red-dot flag.
     */
    public interface ItemListener {

        void onItemShown(interactiveComInfo data, int index, boolean alertActivity, boolean isNew);

        void onItemClicked(interactiveComInfo data, int index, boolean alertActivity);
    }
}
