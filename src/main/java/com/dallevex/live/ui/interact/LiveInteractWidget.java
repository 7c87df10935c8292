/*
 * Lays out live interaction entries vertically, showing the highest-priority ones directly and
 * folding the rest into a ViewPager with a row of dots. addInteract keeps mInteracts in ascending
 * priority order, then refreshInteracts removes every child and rebuilds the layout against a
 * three-slot limit that also counts visible sibling views in the parent given to setParent. Pager
 * pages come from the view list of InteractPagerAdapter, and page changes move the selected dot.
 * Signal events rebuild the layout only between onResume and onPause, and taps on default items go
 * to the listener from setListener.
 */
package com.dallevex.live.ui.interact;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.duowan.ark.ArkValue;
import com.duowan.auk.asignal.SignalCenter;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import ryxq.je4;
import ryxq.jw2;
import ryxq.ld4;
import ryxq.md4;

public class LiveInteractWidget extends LinearLayout implements ViewPager.OnPageChangeListener {

    public static final String TAG = "LiveInteractWidget";

    /**
     * These slots are shared by visible sibling views outside this widget, by interacts shown
     * directly, and by the pager when one exists.
     */
    public static final int ALLOW_INTERACT_COUNT = 3;

    public interface InteractItemClickListener {

        void onInteractItemClick(LiveInteract interact);
    }

    public LinearLayout mIndicator;

    public ViewPager mViewPager;

    /**
     * Holds one dot per pager page in creation order, and is cleared together with the child views
     * by removeAllWidget.
     */
    public List<View> mIndicatorViewList = new ArrayList<>();

    /**
     * addInteract keeps this list in ascending priority order, so the highest-priority entries sit
     * at the end.
     */
    public List<LiveInteract> mInteracts = new LinkedList<>();

    public InteractPagerAdapter mAdapter;

    public InteractItemClickListener listener;

    /**
     * Visible children of this parent, other than LiveInteractWidget instances, count against
     * ALLOW_INTERACT_COUNT.
     */
    public ViewGroup mParent;

    // 已添加控件数量
    public int outInteractCount = 0;

    public LiveInteractWidget(Context context) {
        super(context);
        init(context, null);
    }

    public LiveInteractWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LiveInteractWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void addInteract(LiveInteract interact) {
        // Duplicates are ignored without a rebuild, where equality means the same hyExt or the
        // same view object.
        if (mInteracts == null || mInteracts.contains(interact)) {
            return;
        }

        // Walks from the tail and inserts after the last entry with a priority less than or equal
        // to the new one, so ties keep arrival order. For example, priorities [1,5,5] plus a new 5
        // give [1,5,5,5], while a new 0 fails every check, reaches index 0 and goes first.
        for (int index = mInteracts.size() - 1; index >= 0; --index) {
            //数字越大优先级越高
            if (interact.getPriority() >= mInteracts.get(index).getPriority()) {
                mInteracts.add(index + 1, interact);
                // The sibling count is refreshed first because refreshInteracts reads
                // outInteractCount.
                updateOutInteractCount();
                refreshInteracts();
                return;
            } else if (index == 0){
                mInteracts.add(0, interact);
                updateOutInteractCount();
                refreshInteracts();
                return;
            }
        }

        // Reached only for an empty list, since the loop otherwise returns at index 0 at the
        // latest.
        mInteracts.add(interact);
        updateOutInteractCount();
        refreshInteracts();
    }

    public boolean contains(LiveInteract interact) {
        return mInteracts != null && mInteracts.contains(interact);
    }

    /**
     * Inserting at index 0 puts each later, higher-priority interact above earlier ones and above
     * any pager that setupViewPager already appended.
     */
    public final void addInteractView(LiveInteract interact) {
        ViewGroup container = createInteractView(interact);

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = jw2.b(5);
        params.bottomMargin = jw2.b(5);
        super.addView(container, 0, params);
    }

    public final void addPagerItem(LiveInteract interact) {
        // Does nothing until setupViewPager has created the pager, the adapter and the indicator
        // row.
        if (mAdapter == null || mIndicatorViewList == null || mIndicator == null || mViewPager == null) {
            return;
        }

        ViewGroup container = createInteractView(interact);
        // Pages are prepended, so the last interact added becomes page 0.
        mAdapter.getViewList().add(0, container);
        mAdapter.notifyDataSetChanged();

        ImageView imageView = new ImageView(getContext());
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.indicator_pager_background));
        mIndicatorViewList.add(imageView);
        // Only the first dot created starts out selected.
        if (mIndicatorViewList.size() == 1) {
            imageView.setSelected(true);
        }

        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(jw2.b(5), jw2.b(5));
        imageParams.rightMargin = jw2.b(2);
        imageParams.leftMargin = jw2.b(2);
        mIndicator.addView(imageView, imageParams);
        // A single dot is hidden, so the row shows only when there are at least two pages.
        if (mIndicatorViewList == null || mIndicatorViewList.size() <= 1) {
            mIndicator.setVisibility(View.GONE);
        } else {
            mIndicator.setVisibility(View.VISIBLE);
        }

    }

    public final ViewGroup createInteractView(final LiveInteract interact) {
        // A supplied view is detached from any previous parent so it can be re-added after each
        // rebuild. Views that are not ViewGroups get a FrameLayout wrapper, because callers need a
        // ViewGroup.
        if (interact.getView() != null) {
            if (interact.getView().getParent() != null) {
                ((ViewGroup) interact.getView().getParent()).removeView(interact.getView());
            }
            if (interact.getView() instanceof ViewGroup) {
                return (ViewGroup) interact.getView();
            }
            FrameLayout wrapper = new FrameLayout(getContext());
            wrapper.addView(interact.getView());
            return wrapper;
        }

        // Without a custom view, the default item layout shows the icon from iconUrl, or the
        // fallback drawable when iconUrl is null.
        ViewGroup container = (ViewGroup) LayoutInflater.from(ArkValue.gContext).inflate(R.layout.layout_live_interact_item, null);
        ImageView interactImage = (ImageView) container.findViewById(R.id.live_interact_item_image);

        if (interact.getIconUrl() != null) {
            je4.h(getContext(), interactImage, interact.getIconUrl(), R.drawable.video_rec_pic_small, null);
        } else {
            interactImage.setImageResource(R.drawable.video_rec_pic_small);
        }
        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after the view was built still
                // receives taps, and with no listener set the tap is dropped.
                if (getItemClickListener(LiveInteractWidget.this) != null) {
                    getItemClickListener(LiveInteractWidget.this).onInteractItemClick(interact);
                }
            }
        });

        return container;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This runs only on ACTION_DOWN, once per gesture, before the children get the event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            md4.b(false);
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Counts visible children of mParent that are not LiveInteractWidget instances, so this widget
     * never takes a slot itself. With no parent set, the previous count is kept.
     */
    public final void updateOutInteractCount() {
        if (mParent == null) {
            return;
        }

        int count = 0;
        for (int i = 0; i < mParent.getChildCount(); ++i) {
            View view = mParent.getChildAt(i);
            if (view != null && view.getVisibility() == View.VISIBLE && !(view instanceof LiveInteractWidget)) {
                count++;
            }
        }

        outInteractCount = count;
    }

    public final void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public final void setupViewPager(Context context) {
        // Each call creates a fresh pager and adapter, so it relies on removeAllWidget having
        // cleared the old ones. The pager and the indicator row are appended after existing
        // children, and direct interacts inserted later go above them.
        mViewPager = new ViewPager(context);
        mAdapter = new InteractPagerAdapter();
        mViewPager.setBackground(getResources().getDrawable(R.color.color_000000_alpha_20));
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(this);

        mIndicator = new LinearLayout(context);
        mIndicator.setGravity(Gravity.CENTER);
        mIndicator.setBackground(getResources().getDrawable(R.color.color_000000_alpha_20));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(jw2.b(60), jw2.b(40));
        params.gravity = Gravity.CENTER;
        params.topMargin = jw2.b(5);
        params.bottomMargin = jw2.b(5);
        super.addView(mViewPager, params);

        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, jw2.b(20));
        super.addView(mIndicator, indicatorParams);


    }

    public final void refreshInteracts() {
        if (mInteracts == null) {
            return;
        }

        // Rebuilds from scratch, and creates a pager only when interacts plus outside views reach
        // ALLOW_INTERACT_COUNT, because the pager then takes one slot itself.
        removeAllWidget();

        boolean haveViewPager = false;
        //需要的item个数小于3个，直接显示，不需要viewpager
        if (mInteracts.size() + outInteractCount >= ALLOW_INTERACT_COUNT) {
            setupViewPager(getContext());
            haveViewPager = true;
        }
        L.info(TAG, "outInteractCount: " + outInteractCount);
        for (int i = 0; i < mInteracts.size(); ++i) {
            // Entry i is shown directly when it, the entries after it, the pager slot and the
            // outside views fit in three slots. For example, four interacts with no outside views
            // give totals of 5 and 4 for i=0 and i=1, which go to the pager, and 3 and 2 for i=2
            // and i=3, which are shown, so the two highest priorities stay visible.
            if ((mInteracts.size() - i + (haveViewPager ? 1 : 0) + outInteractCount) <= ALLOW_INTERACT_COUNT) {
                addInteractView(mInteracts.get(i));
            } else {
                addPagerItem(mInteracts.get(i));
            }
        }
    }

    @IASlot(executorID = 1)
    public void onInteractWidgetChange(ld4 event) {
        L.info(TAG, "onInteractWidgetChange");
        // Runs for ld4 signals only while registered, and recounts siblings first because the
        // rebuild depends on that count.
        updateOutInteractCount();
        refreshInteracts();
    }

    @Override
    public void onPageSelected(int position) {
        // Clears every dot, then selects the one at the new page position.
        for (View view : mIndicatorViewList) {
            view.setSelected(false);
        }

        mIndicatorViewList.get(position).setSelected(true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void onPause() {
        // Signal slots such as onInteractWidgetChange fire only between onResume and onPause.
        SignalCenter.unregister(this);
    }

    public void onResume() {
        SignalCenter.register(this);
    }

    /**
     * Puts every interact into the pager regardless of slot count, and because pages are
     * prepended, the highest-priority entry ends up on page 0.
     */
    public void packUpAllView() {
        removeAllWidget();

        setupViewPager(getContext());

        for (int i = 0; i < mInteracts.size(); ++i) {
            addPagerItem(mInteracts.get(i));
        }
    }

    public void removeAllWidget() {
        if (mIndicatorViewList != null) {
            // Removes every child, pager and indicator included, while mAdapter and mViewPager
            // keep pointing at the detached objects until setupViewPager replaces them.
            removeAllViews();
            mIndicatorViewList.clear();
        }
    }

    public void removeHYExt(String hyExt) {
        LiveInteract deleteInteract = null;
        // Scans the whole list, so the last entry with a matching hyExt is the one removed, and
        // entries without a hyExt are never matched.
        for (LiveInteract interact : mInteracts) {
            if (interact.getHyExt() != null && TextUtils.equals(hyExt, interact.getHyExt())) {
                deleteInteract = interact;
            }
        }

        if (deleteInteract != null) {
            removeInteract(deleteInteract);
        }
    }

    public void removeInteract(LiveInteract interact) {
        if (!mInteracts.contains(interact)) {
            return;
        }

        mInteracts.remove(interact);

        // Rebuilds using the outInteractCount from the last recount, because this path does not
        // count siblings again.
        refreshInteracts();
    }

    public void setListener(InteractItemClickListener listener) {
        this.listener = listener;
    }

    public void setParent(ViewGroup layout) {
        this.mParent = layout;
    }

    /**
     * Each page is a view from the list that also serves as its own key, so isViewFromObject
     * compares by identity.
     */
    public static class InteractPagerAdapter extends PagerAdapter {
        public List<View> views = new ArrayList<>();

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            try {
                // Detaches the page view from any current parent before adding it at index 0. Any
                // exception is printed, and the view is still returned as the key.
                if (views.get(position).getParent() == null) {
                    ((ViewPager) container).addView(views.get(position), 0);
                } else {
                    ((ViewGroup) views.get(position).getParent()).removeView(views.get(position));
                    ((ViewPager) container).addView(views.get(position), 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return views.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(((View) object));
        }

        /**
         * Replaces the list reference, while getViewList returns the live list that addPagerItem
         * edits directly before calling notifyDataSetChanged.
         */
        public void setViewList(List<View> viewList) {
            this.views = viewList;
        }

        public List<View> getViewList() {
            return views;
        }
    }

    /**
     * Static accessor through which the click handlers from createInteractView read the current
     * listener.
     */
    public static InteractItemClickListener getItemClickListener(LiveInteractWidget widget) {
        return widget.listener;
    }
}
