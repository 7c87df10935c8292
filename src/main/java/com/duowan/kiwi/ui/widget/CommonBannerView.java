/*
 * Shows a list of items as an endlessly swipeable banner with page dots, leaving view-holder
 * creation and binding to subclasses. The first non-empty setData builds the adapter through
 * init(List). Later calls go through updateData only when the size or any element differs by
 * equals; it pauses auto-scroll, resets to page 0, resizes the dots and first-visit flags, then
 * resumes. The adapter reports a huge page count, and toRelativePosition folds pager positions
 * back onto list indexes. Auto-scroll lives in BannerPagerHelper: touches pause it, lifting the
 * finger resumes it, and detaching from the window releases it.
 */
package com.duowan.kiwi.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.huyaui.widget.HuyaViewPager;
import com.dallevex.kiwiui.widget.KiwiText;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.core.ArrayUtils2;
import app.core.BannerPagerHelper;
import app.core.ImageConfigConstants;
import app.core.MathUtils2;
import app.core.ListUtils;

public abstract class CommonBannerView<T, V extends RecyclerView.ViewHolder> extends RelativeLayout {
    public static final String TAG = "CommonBannerView";
    /**
     * Sentinel for mTopOffset; needSetTopOffset stays true until setTopOffset stores another
     * value.
     */
    public static final int TOP_OFFSET_UNSET = -1;
    public BaseViewPager mBannerViewPager;
    public KiwiText mTitle;
    public DotsView mDots;

    public ViewPagerAdapter mPagerAdapter;
    public OnItemClickListener mOnItemClickListener;
    public OnPageChangedListener mPageChangedListener;
    /**
     * init and updateData hand this same list to the adapter, so the adapter's data and this field
     * refer to one list.
     */
    public List<T> mBannerItems = new ArrayList<>();
    public int mTopOffset = TOP_OFFSET_UNSET;
    public IImageLoaderStrategy.ImageDisplayConfig options = ImageConfigConstants.DisplayConfigs.roundedRgbConfig;

    public BannerPagerHelper mPagerLikeBanner;
    /**
     * List index of the page last reported as selected; stays -1 until a selection happens while
     * the flag array is non-empty.
     */
    public int mLastVisitIndex = -1;
    public boolean[] mIsFirstVisitArray;//每一位标记banner在选中第一次才被真正展现或者点击

    public interface IViewVisibleListener {
        boolean isVisibleToUser();
    }

    public interface OnPageChangedListener {
        void onPageSelected(int relativePos);
    }

    /**
     * Pages are never indexed by pager position directly: each position is wrapped to a list
     * index, and detached page views are pooled for reuse.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        public List<T> data;
        public LinkedList<View> recycledViews = new LinkedList<>();

        public ViewPagerAdapter(List<T> d) {
            data = d;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // The removed view is pooled; its tag holds its view holder, set in instantiateItem,
            // which is how a later page reuses it.
            View v = (View) object;
            container.removeView(v);
            ListUtils.add(recycledViews, v);
        }

        @Override
        public int getCount() {
            // Any size other than one reports Integer.MAX_VALUE pages so swiping can go on
            // indefinitely; a single item gets exactly one page and cannot scroll.
            return data.size() != 1 ? Integer.MAX_VALUE : 1;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and re-instantiate every live page on
            // notifyDataSetChanged, so updateData rebinds the visible pages with the new items.
            return POSITION_NONE;
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (ArkValue.debuggable()) {
                KLog.debug("testBanner", "instantiateItem, pos=" + position + ", mData.size()=" + data.size());
            }
            // For example, with 3 items, pager position 7 binds item 1.
            int realPos = toRelativePosition(position, data.size());
            V vh;
            // Reuse the oldest pooled page if there is one; otherwise the subclass builds a new
            // holder.
            if (recycledViews.isEmpty()) {
                vh = createViewHolder(getContext());
            } else {
                vh = (V) recycledViews.getFirst().getTag();
                recycledViews.removeFirst();
            }
            // The tag is set on fresh holders as well, so destroyItem's pooled view can later
            // yield its holder.
            vh.itemView.setTag(vh);
            T item = ListUtils.get(data, realPos, null);
            bindBannerItemData(vh, item);

            container.addView(vh.itemView);
            return vh.itemView;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        public void updateData(List<T> newData) {
            data = newData;
            notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener {
    }

    /**
     * Maps a pager position to a list index, returning 0 for an empty list. A negative remainder
     * is shifted up, e.g. position -1 with 4 items gives -1 % 4 = -1, then 3.
     */
    public static int toRelativePosition(int position, int listSize) {
        if (listSize == 0) {
            return 0;
        }

        int relativePos = position % MathUtils2.max(listSize, 1);
        if (relativePos < 0) {
            relativePos = relativePos + listSize;
        }
        return relativePos;
    }

    public CommonBannerView(Context context) {
        this(context, null);
    }

    public CommonBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Inflates the banner layout into this view and looks up the pager, dots and title that
        // every later method relies on.
        View v = LayoutInflater.from(context).inflate(2131493286, this);
        mBannerViewPager = (BaseViewPager) v.findViewById(2131296770);
        mBannerViewPager.setOffscreenPageLimit(0);
        mDots = (DotsView) v.findViewById(2131297764);
        mTitle = (KiwiText) v.findViewById(R.id.title);
        // The helper drives auto-scroll; it is attached to the pager only once initViewPager runs.
        mPagerLikeBanner = new BannerPagerHelper();
    }

    private void initDots() {
        if (ArkValue.debuggable()) {
            KLog.debug("testBanner", "mDots.setCount()=" + mBannerItems.size());
        }
        // One dot per item, starting at the first; dots are hidden for a single item, matching the
        // adapter's single page.
        mDots.setCount(mBannerItems.size());
        mDots.dotSelect(0);
        mDots.setVisibility(1 == mBannerItems.size() ? GONE : VISIBLE);
    }

    private void initViewPager() {
        if (ArkValue.debuggable()) {
            KLog.debug("testBanner", "initViewPager: new mPagerAdapter,mBannerItems.size=" + mBannerItems.size());
        }
        mPagerAdapter = new ViewPagerAdapter(mBannerItems);
        mBannerViewPager.setAdapter(mPagerAdapter);
        // Attached after setAdapter, so the helper sees a pager that already has its pages.
        mPagerLikeBanner.attachViewPager(mBannerViewPager);

        mBannerViewPager.setOnPageChangeListener(new HuyaViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Any scroll movement restarts auto-scroll whenever isAutoRunning reports false.
                if (!isAutoRunning()) {
                    startAuto();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            @SuppressLint("AvoidExMethodDefaultNull")
            public void onPageSelected(final int position) {
                // Guards the modulo below and the listener from running with no items.
                if (FP.empty(mBannerItems)) {
                    return;
                }
                mDots.dotSelect(toRelativePosition(position, mBannerItems.size()));
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[onPageSelected], size=%d, selected=%d", mBannerViewPager.getAdapter().getCount(), toRelativePosition(position, mBannerItems.size()));
                }
                // First-visit bookkeeping only happens while a page listener is set.
                if (null != mPageChangedListener) {
                    changeFirstVisitState(position);
                    mPageChangedListener.onPageSelected(toRelativePosition(position, mBannerItems.size()));
                }
            }
        });
        // The pager starts at page 0, which is list index 0.
        mBannerViewPager.setCurrentItem(0);
        // Reports the starting page to the listener once the current message is handled, updating
        // first-visit state the same way onPageSelected does.
        mBannerViewPager.post(new Runnable() {
            @Override
            public void run() {
                if (null != mPageChangedListener) {
                    changeFirstVisitState(0);
                    mPageChangedListener.onPageSelected(toRelativePosition(0, mBannerItems.size()));
                }
            }
        });
    }

    /**
     * Marks the page being left as visited, then records the new one. A page's flag therefore
     * turns true only after the user moves away from it. For example, showing 0 and then selecting
     * 1 sets slot 0 to true and mLastVisitIndex to 1. Nothing is recorded while the flag array is
     * null or empty.
     */
    private void changeFirstVisitState(int position) {
        int index = toRelativePosition(position, mBannerItems.size());

        if (mIsFirstVisitArray != null && mIsFirstVisitArray.length > 0) {
            if (mLastVisitIndex >= 0 && mLastVisitIndex < mIsFirstVisitArray.length) {
                ArrayUtils2.setBoolean(mIsFirstVisitArray, mLastVisitIndex, true);
            }
            mLastVisitIndex = index;
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void setData(List<T> bannerItem) {
        if (ArkValue.debuggable()) {
            KLog.debug("testBanner", "setData, bannerItem.size =" + (bannerItem == null ? 0 : bannerItem.size()) + ",mBannerSize = " + mBannerItems.size());
        }
        // Null or empty input is ignored, so the banner keeps its current items.
        if (FP.empty(bannerItem)) return;

        if (mPagerAdapter == null) {
            init(bannerItem);
        } else {
            //是否利用order差异性判断
            boolean isDifferent = mBannerItems.size() != bannerItem.size();

            if (!isDifferent) {
                for (int i = 0; i < mBannerItems.size(); i++) {
                    T old = ListUtils.get(mBannerItems, i, null);
                    T newData = ListUtils.get(bannerItem, i, null);
                    if (old != null && !old.equals(newData)) {
                        isDifferent = true;
                        break;
                    }
                }
            }

            // Identical data leaves the pager position and auto-scroll untouched.
            if (isDifferent) {
                updateData(bannerItem);
            }
        }
    }

    /**
     * Auto-scroll is stopped before the swap so it cannot advance mid-rebuild. mBannerItems is
     * replaced before the adapter refresh because wrapping and dot counts read its size. The
     * first-visit flags restart at all false.
     */
    private void updateData(List<T> bannerItem) {
        stopAuto();
        mBannerItems = bannerItem;
        mPagerAdapter.updateData(bannerItem);
        setCurrentItem(0);
        initDots();
        mIsFirstVisitArray = new boolean[mBannerItems.size()];
        startAuto();
    }

    /**
     * Builds the adapter and listeners for the first data set. Auto-scroll is not started here;
     * the first scroll or touch release starts it.
     */
    public void init(List<T> adPaths) {
        mBannerItems = adPaths;
        initViewPager();
        initDots();
        mIsFirstVisitArray = new boolean[mBannerItems.size()];
    }

    /**
     * Returns the list index of the current page, not the raw pager position, or 0 when there are
     * no items.
     */
    public int getCurrentItem() {
        if (FP.empty(mBannerItems)) {
            KLog.warn(TAG, "getCurrentItem, mPaths is empty");
            return 0;
        }

        int currentItem = mBannerViewPager.getCurrentItem();
        return toRelativePosition(currentItem, mBannerItems.size());
    }

    /**
     * Returns null for an empty list or an index outside 0..size-1.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public T getBannerItem(int index) {
        if (FP.empty(mBannerItems)) {
            KLog.warn(TAG, "getCurrentItem, mPaths is empty");
            return null;
        }

        if (index < 0 || index >= mBannerItems.size()) {
            return null;
        }

        return ListUtils.get(mBannerItems, index, null);
    }

    public T getCurrentBannerItem() {
        return getBannerItem(getCurrentItem());
    }

    public List<T> getBannerItemList() {
        return mBannerItems;
    }

    public ViewPagerAdapter getPagerAdapter() {
        return mPagerAdapter;
    }

    /**
     * The index is wrapped first, so raw pager positions are accepted. True means the page's flag
     * is still false, meaning it has not been left since the data was last set. Lookup uses true
     * as the fallback value.
     */
    public boolean isFirstShowOrClick(int index) {
        index = toRelativePosition(index, mBannerItems.size());
        return !ArrayUtils2.getBoolean(mIsFirstVisitArray, index, true);
    }

    /**
     * Takes a raw pager position, not a list index.
     */
    public void setCurrentItem(int position) {
        mBannerViewPager.setCurrentItem(position);
    }

    public void setOffscreenPageLimit(int limit) {
        mBannerViewPager.setOffscreenPageLimit(limit);
    }

    public boolean needSetTopOffset() {
        return mTopOffset == TOP_OFFSET_UNSET;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Down pauses auto-scroll, while up or cancel resumes it; the event is still dispatched
        // normally either way.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopAuto();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startAuto();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public boolean isAutoRunning() {
        // Auto-scroll counts as running exactly when the helper reports the view visible.
        return mPagerLikeBanner.isViewVisible();
    }

    public void startAuto() {
        mPagerLikeBanner.refreshVisibility();
    }

    public void stopAuto() {
        mPagerLikeBanner.pause();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The helper is detached from the pager before it is released.
        mPagerLikeBanner.detachViewPager();
        mPagerLikeBanner.release();
    }


    private void bannerBindImage(SimpleDraweeView img, T bannerItem) {
    }

    /**
     * Called for every instantiated page; the item comes from ListUtils.get with a null fallback.
     */
    public abstract void bindBannerItemData(V vh, T item);

    /**
     * Called only when no pooled page view is available.
     */
    public abstract V createViewHolder(Context context);

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnPageChangedListener(OnPageChangedListener listener) {
        mPageChangedListener = listener;
    }

    public void setTopOffset(int offset) {
        mTopOffset = offset;
    }

    /**
     * Forwarded to the helper, which uses it to judge visibility for auto-scroll.
     */
    public void setAttachedVisibleListener(IViewVisibleListener listener) {
        mPagerLikeBanner.setViewVisibleListener(listener);
    }

}
