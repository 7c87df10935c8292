/*
 * Horizontal banner carousel that loops and can play a video on the current page. initData stores
 * the banners and builds a BannerAdapter whose count is Integer.MAX_VALUE (1 for a single banner),
 * starting at a high position so the user can swipe backwards at once. toRealPosition maps pager
 * positions back to banner indexes. Auto-advance is a chain of AutoRunTask runnables on mHandler,
 * started and stopped by the visibility calls, touches and window attach and detach. Video goes
 * through BannerAutoPlayHelper, started when a page becomes primary and stopped or resumed as
 * visibility and the network type reported by VideoNetworkTool change.
 */
package com.duowan.kiwi.discovery.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.HUYA.DiscoverHotHeadBanner;
import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.discovery.impl.R;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.ui.widget.ViewPager;
import com.duowan.kiwi.videoplayer.util.VideoNetworkTool;
import com.duowan.kiwi.videoplayer.wrapper.BannerAutoPlayHelper;
import com.duowan.base.report.generalinterface.IReportModule;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import ryxq.EnvConfig;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class BannerViewPager extends ViewPager implements VideoNetworkTool.NetworkToolListener {
    public static final String TAG = "BannerView";
    /**
     * Banners from the last non-empty initData call; onPageSelected also uses its size to map
     * positions.
     */
    private List<DiscoverHotHeadBanner> mBannerItemBeans = new ArrayList<>();
    private BannerViewPager.BannerAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private OnPageChangedListener mPageChangedListener;
    /**
     * Newest task in the auto-advance chain; a cancelled task compares itself with this to decide
     * whether to clear mIsAuto.
     */
    private BannerViewPager.AutoRunTask mAutoRun = null;
    /**
     * Set false by onInvisibleToUser; an AutoRunTask that fires while it is false ends the chain
     * without advancing.
     */
    private boolean isVisibleToUser = true;
    private Handler mHandler = new Handler();
    /**
     * True while an auto-advance chain is meant to run; startAuto returns early while it is set,
     * so at most one chain is started.
     */
    private boolean mIsAuto = false;
    private BannerAutoPlayHelper mBannerAutoPlayHepler;
    private VideoNetworkTool mNetworkTool;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBannerAutoPlayHepler = new BannerAutoPlayHelper(getContext());
        // The tool reports network type changes through the NetworkToolListener callbacks below;
        // it is registered in onVisibleToUser and unregistered in onInvisibleToUser.
        mNetworkTool = new VideoNetworkTool(getContext());
        mNetworkTool.setListener(this);
    }

    public void initData(List<DiscoverHotHeadBanner> banners) {
        // An empty list keeps the current banners and adapter as they are.
        if (FP.empty(banners)) {
            return;
        }
        ListUtils.clear(mBannerItemBeans);
        ListUtils.addAll(mBannerItemBeans, banners, false);
        // Each accepted call builds a new adapter and resets the current position.
        setupAdapter();
    }

    public void onInvisibleToUser() {
        isVisibleToUser = false;
        mNetworkTool.unregister();
        mBannerAutoPlayHepler.onInvisible();
        if (isAutoRunning()) {
            stopAuto();
        }
    }

    public void onVisibleToUser() {
        isVisibleToUser = true;
        mNetworkTool.register();
        mBannerAutoPlayHepler.onVisible();
        // Resumes video on the current banner if it has one, by the same path a switch to Wi-Fi
        // takes.
        onChangeToWifi();
        if (!isAutoRunning()) {
            startAuto();
        }
    }

    /**
     * 滑动场景下 控制视频播放  暂停//
     */
    public void onVisibleChange() {
        // Playing needs the view at least partly on screen and VISIBLE; getGlobalVisibleRect
        // returns false once it is scrolled fully out of view.
        if (BannerViewPager.this.getGlobalVisibleRect(new Rect()) && BannerViewPager.this.getVisibility() == View.VISIBLE) {
            mBannerAutoPlayHepler.resume();
            if (!isAutoRunning()) {
                startAuto();
            }
        } else {
            mBannerAutoPlayHepler.pause();
            if (isAutoRunning()) {
                stopAuto();
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnPageChangedListener(OnPageChangedListener listener) {
        mPageChangedListener = listener;
    }

    private void setupAdapter() {
        mAdapter = new BannerAdapter(mBannerItemBeans);
        setAdapter(mAdapter);
        setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mIsAuto)
                    startAuto();
            }

            @Override
            public void onPageSelected(int position) {
                KLog.debug(TAG, "[onPageSelected], size=%d, selected=%d", getAdapter().getCount(), toRealPosition(position, mBannerItemBeans.size()));
                if (mPageChangedListener != null) {
                    // Listeners get the banner index, not the looping pager position.
                    mPageChangedListener.onPageChanged(toRealPosition(position, mBannerItemBeans.size()));
                }
            }
        });
        int pageMargin = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.dp13);
        setPageMargin(pageMargin);
        // Keeps three pages on each side attached, so neighbouring banners shown inside the page
        // margin stay built.
        setOffscreenPageLimit(3);
        // Starts at a multiple of the banner count so the first page shows banner 0 with room to
        // swipe backwards: 3 banners start at position 30000, and 30000 % 3 = 0.
        setCurrentItem(mBannerItemBeans.size() * 10000);
    }

    public void updateBannerSize() {
        ViewGroup.LayoutParams mLayoutParament = getLayoutParams();
        // Banner width is the screen width minus dp67 on each side, and the height is 0.5625
        // (9/16) of it; on a 1080 px screen with dp67 at 201 px the width is 678 px and the height
        // 381 px.
        int mBannerRealWidth = EnvConfig.screenWidth - BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.dp67) * 2;
        mLayoutParament.height = (int) (0.5625f * mBannerRealWidth);
        setLayoutParams(mLayoutParament);
    }

    /**
     * Each run advances one page and posts a fresh task 6 s later. cancel() only sets a flag, so a
     * flagged task ends the chain when it fires, clearing mIsAuto only if no newer task replaced it.
     */
    class AutoRunTask implements Runnable {
        private static final int AUTO_PLAY_DELAY = 6000;
        private boolean cancelled = false;

        private AutoRunTask() {
        }

        void cancel() {
            this.cancelled = true;
        }

        @Override
        public void run() {
            if (!cancelled) {
                if (isVisibleToUser) {
                    // Advances one pager position; the next task is stored in mAutoRun before it
                    // is posted, so a later cancel() reaches it.
                    setCurrentItem(getCurrentItem() + 1);
                    mAutoRun = new AutoRunTask();
                    mHandler.postDelayed(mAutoRun, AUTO_PLAY_DELAY);
                } else {
                    // Off screen, so the chain ends here and mIsAuto is cleared, which lets the
                    // next startAuto begin a new chain.
                    mIsAuto = false;
                }
            } else if (mAutoRun == this) {
                mIsAuto = false;
            }
        }
    }

    public void startAuto() {
        if (mIsAuto) {
            return;
        }
        // A previous task may still be queued; cancelling it keeps two chains from advancing the
        // pager together.
        if (mAutoRun != null) {
            mAutoRun.cancel();
        }
        // With no banners there is nothing to rotate, and mIsAuto stays false.
        if (FP.empty(mBannerItemBeans)) {
            return;
        }
        mAutoRun = new BannerViewPager.AutoRunTask();
        mHandler.postDelayed(mAutoRun, 6000);
        mIsAuto = true;
    }

    public void stopAuto() {
        mHandler.removeCallbacksAndMessages(BannerViewPager.this);
        // The queued task stays in the handler; its cancel flag makes it end the chain without
        // advancing when it fires.
        if (mAutoRun != null) {
            mAutoRun.cancel();
        }
        mIsAuto = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger on the banner pauses auto-advance, and lifting or cancelling the gesture
        // restarts it with a full 6 s delay.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                stopAuto();
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                startAuto();
                break;
            }
        }
        // The event is still passed on, so swiping works while auto-advance is paused.
        return super.dispatchTouchEvent(ev);
    }

    public boolean isAutoRunning() {
        return mIsAuto;
    }

    public interface OnItemClickListener {
        void onItemClick(int realPosition);
    }

    public interface OnPageChangedListener {
        void onPageChanged(int realPosition);
    }

    /**
     * Maps a pager position to a banner index, keeping the result in 0..size-1 for negative input:
     * position -1 with size 3 gives -1 % 3 = -1, then 2. A size of 0 would divide by zero, which
     * initData avoids by ignoring empty lists.
     */
    private int toRealPosition(int position, int size) {
        int realPosition = position % size;
        if (realPosition < 0) {
            realPosition += size;
        }
        return realPosition;
    }

    class BannerAdapter extends PagerAdapter {

        /**
         * Banner count at construction, used as the modulus for every position this adapter
         * handles.
         */
        private int realCount;
        private HotBannerItemLayout currentView;
        private DiscoverHotHeadBanner currentBanner;
        /**
         * Pager position last made primary; -1 makes the first setPrimaryItem call report and
         * start video.
         */
        private int lastPosition = -1;
        /**
         * Views removed in destroyItem, reused by instantiateItem before any new view is inflated.
         */
        private LinkedList<View> recycledViews = new LinkedList<>();
        private List<DiscoverHotHeadBanner> banners = new ArrayList<>();

        public BannerAdapter(List<DiscoverHotHeadBanner> banners) {
            this.realCount = banners.size();
            ListUtils.addAll(this.banners, banners, false);
        }

        @Override
        public int getCount() {
            // One banner gives one page, so it cannot be swiped; otherwise the count is
            // effectively unbounded to imitate a loop.
            return banners.size() == 1 ? 1 : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final int realPosition = toRealPosition(position, realCount);
            HotBannerItemLayout item;
            if (recycledViews.isEmpty()) {
                item = (HotBannerItemLayout) LayoutInflater.from(getContext()).inflate(R.layout.hot_banner_component_item, null);
            } else {
                item = (HotBannerItemLayout) recycledViews.getFirst();
                recycledViews.removeFirst();
            }
            item.initData(ListUtils.get(banners, realPosition, null), realPosition);
            // The listener captures realPosition, so a click reports this banner's index even on a
            // reused view.
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(realPosition);
                    }
                }
            });
            container.addView(item);
            return item;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // setPrimaryItem is called again for the same page during layout; the position check
            // makes the page-view report and the video start happen once per newly selected page.
            if (position != lastPosition) {
                currentView = (HotBannerItemLayout) object;
                // Falls back to a new empty DiscoverHotHeadBanner so the report and video checks
                // below have an object to read.
                currentBanner = ListUtils.get(banners, toRealPosition(position, realCount), new DiscoverHotHeadBanner());
                ServiceCenter2.getService(IReportModule.class).event("PageView/DiscoveryPage/Banner", currentBanner.getReportTag());
                // A banner with a video url plays it in the page's video container; one without
                // stops any video left from the previous page.
                if (!FP.empty(currentBanner.getVideoUrl())) {
                    playVideo(currentView.getVideoContainer(), currentBanner.getVideoUrl(), currentBanner.getVideoSize());
                } else {
                    stopVideo();
                }
                lastPosition = position;
            }

        }

        public HotBannerItemLayout getCurrentView() {
            return currentView;
        }

        public DiscoverHotHeadBanner getCurrentBanner() {
            return currentBanner;
        }

        private void playVideo(ViewGroup videoContainer, String videoUrl, int videoSize) {
            if (mBannerAutoPlayHepler == null) {
                return;
            }
            // Stops the earlier video before the new one starts.
            stopVideo();
            mBannerAutoPlayHepler.play(videoContainer, videoUrl, videoSize);
        }

        private void stopVideo() {
            if (mBannerAutoPlayHepler == null) {
                return;
            }
            mBannerAutoPlayHepler.stop();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The removed page goes to the recycle list; if an exception occurs it is printed and
            // the view is not recycled.
            try {
                View view = (View) object;
                container.removeView(view);
                ListUtils.add(recycledViews, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onChangeToWifi() {
        // Replays the current page's video when the network changes to Wi-Fi, and is also called
        // from onVisibleToUser; each guard returns early while there is no helper, adapter,
        // current page, banner or video url.
        if (mBannerAutoPlayHepler == null) {
            return;
        }
        if (mAdapter == null) {
            return;
        }
        if (mAdapter.getCurrentView() == null) {
            return;
        }
        if (mAdapter.getCurrentBanner() == null) {
            return;
        }
        if (FP.empty(mAdapter.getCurrentBanner().getVideoUrl())) {
            return;
        }
        mBannerAutoPlayHepler.play(mAdapter.getCurrentView().getVideoContainer(), mAdapter.getCurrentBanner().getVideoUrl(), mAdapter.getCurrentBanner().getVideoSize());
    }

    @Override
    public void onChangeTo2G3G() {
        // On mobile data the video stops unless the free-flow module reports a free SIM card, in
        // which case playback continues.
        if (!ServiceCenter2.getService(IFreeFlowModule.class).isFreeSimCard()) {
            if (mBannerAutoPlayHepler == null) {
                return;
            }
            mBannerAutoPlayHepler.stop();
        }
    }

    @Override
    public void onChangeToNoNetwork() {
        if (mBannerAutoPlayHepler == null) {
            return;
        }
        // Losing the network stops the video.
        mBannerAutoPlayHepler.stop();
    }

    /**
     * Whether auto-advance was running at the last detach.
     */
    private boolean mAutoBeforeDetach = false;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Auto-advance stopped by a detach starts again on reattach.
        if (mAutoBeforeDetach) {
            // The flag is reset first, so a second attach does not restart again.
            mAutoBeforeDetach = false;
            startAuto();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Records the auto state before stopAuto clears it, so onAttachedToWindow restarts only a
        // carousel that was running.
        mAutoBeforeDetach = mIsAuto;
        stopAuto();
        // A null token removes every pending runnable and message on this view's handler,
        // including the queued AutoRunTask.
        mHandler.removeCallbacksAndMessages(null);
    }
}
