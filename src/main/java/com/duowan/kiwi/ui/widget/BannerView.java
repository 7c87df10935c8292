/*
 * Shows a list of BannerItem as a looping carousel: a ViewPager with a dot indicator and a title,
 * with automatic paging run by a BannerPagerHelper. init compares the new list with the current
 * one and either only re-attaches the helper or rebuilds the adapter, dots and visit record. With
 * more than one item the adapter reports Integer.MAX_VALUE pages, and wrapIndex maps every pager
 * position back to a list index. Ad items (iType 6) are drawn through two caller-supplied
 * functions, and page changes update the dots and title and feed the first-visit record read by
 * isFirstShowOrClick.
 */
package com.duowan.kiwi.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.core.util.Pair;
import androidx.viewpager.widget.PagerAdapter;

import com.duowan.HUYA.ActiveEventInfo;
import com.duowan.HUYA.AdInfo;
import com.duowan.HUYA.BannerItem;
import com.duowan.ark.ArkValue;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.biz.ui.FrameAnimationView;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.ui.ViewClickProxy;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.huyaui.widget.HuyaViewPager;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.thread.ThreadUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import app.core.ArrayUtils2;
import app.core.BlurUtils;
import app.core.ImageConfigConstants;
import app.core.ImageDisplayHelper;
import app.core.MathUtils2;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.BannerPagerHelper;

public class BannerView extends RelativeLayout {

    public static final String TAG = "BannerView";
    /**
     * Sentinel for mTopOffset; needSetTopOffset stays true until setTopOffset stores some other
     * value.
     */
    public static final int TOP_OFFSET_UNSET = -1;

    public static final int BANNER_PADDING = 11;

    public DotsView mDots;
    public TextView mTitle;

    /**
     * Created in initViews, which every constructor calls, so all later methods can use it and
     * mPagerLikeBanner without null checks.
     */
    public BaseViewPager mBannerViewPager;
    public OnPageChangedListener mPageChangedListener;
    public OnSubscribeClickListener mOnSubscribeClickListener;
    public BannerPagerHelper mPagerLikeBanner;
    public ViewPagerAdapter mPagerAdapter;
    /**
     * Wrapped index of the page shown last, or -1 before any visit; recordVisit marks it as left
     * when the next page is recorded.
     */
    public int mLastVisitIndex = -1;
    /**
     * One flag per banner, true once that banner has been shown and then left; init replaces it
     * with a fresh all-false array whenever the data changes.
     */
    public boolean[] mIsFirstVisitArray;

    /**
     * The adapter holds this same list object, so both read the same items.
     */
    public List<BannerItem> mBannerItems = new ArrayList<>();
    public List<String> mPaths;
    public List<String> mTitles;
    public int mTopOffset = TOP_OFFSET_UNSET;
    public OnItemClickListener mOnItemClickListener;
    /**
     * Supplied by the caller; maps an ad BannerItem to its AdInfo plus an extra object that is
     * passed on unchanged to mSetDownload.
     */
    public Function1<BannerItem, Pair<AdInfo, Object>> mGetLocalAdInfo;
    /**
     * Supplied by the caller; wires the download button for template 164 ads and gets a click
     * callback that reports the ad click.
     */
    public Function4<AdInfo, ProgressTextView, Object, ViewClickProxy.OnClickListener, Unit> mSetDownload;

    public interface OnItemClickListener {
        void onItemClick(View view, int index, Point rawPoint,  Point point, int templateId);
    }

    public interface OnSubscribeClickListener {
        void onEventClick(ActiveEventInfo info);
        void onEventBound(BannerItemHolder holder, ActiveEventInfo info);
    }

    public interface OnPageChangedListener {
        void onPageSelected(int index);
    }

    public IImageLoaderStrategy.ImageDisplayConfig options = ImageConfigConstants.DisplayConfigs.roundedRgbConfig;

    public BannerView(Context context) {
        super(context);
        initViews(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    //按下时暂停自动滚动，抬起或取消时恢复
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Pause on DOWN and resume on UP or CANCEL, so the carousel does not page while a finger
        // is on it; the event still goes on to super, so the pager can be swiped.
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            stopAuto();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAuto();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The helper is released when the view leaves the window; reattaching needs a new init
        // call with changed data or the same data to re-attach the pager.
        mPagerLikeBanner.release();
    }

    public boolean isAutoRunning() {
        // The helper's visibility state is what decides whether paging runs, so it serves as the
        // running flag.
        return mPagerLikeBanner.isViewVisible();
    }

    public boolean needSetTopOffset() {
        return mTopOffset == TOP_OFFSET_UNSET;
    }

    public void setTopOffset(int topOffset) {
        mTopOffset = topOffset;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setAttachedVisibleListener(IViewVisibleListener listener) {
        // Adapts the listener to the helper's visibility callback through a method reference.
        mPagerLikeBanner.setViewVisibleListener(listener::isVisibleToUser);
    }

    /**
     * 设置banner数据，数据未变化时只重新绑定ViewPager
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public void init(List<BannerItem> banners) {
        if (ArkValue.debuggable()) {
            KLog.debug("testBanner", "调用init, bannerItem.size =" + (banners == null ? 0 : banners.size()) + ",mBannerSize = " + mBannerItems.size());
        }

        // Nothing is cleared on an empty list: the previous banners stay on screen.
        if (FP.empty(banners)) {
            return;
        }
        boolean isDataDifferent = false;
        // The element checks only run when the sizes match; a different size always leads to a
        // full rebuild.
        boolean isSizeSame = mBannerItems != null && mBannerItems.size() == banners.size();
        if (isSizeSame) {
            for (int i = 0; i < mBannerItems.size(); i++) {
                BannerItem bannerItem = ListUtils.get(mBannerItems, i, null);
                // A null entry in the current list counts as unchanged, whatever the new list
                // holds at that index.
                if (null == bannerItem) {
                    continue;
                }
                BannerItem post = ListUtils.get(banners, i, null);
                if (!bannerItem.equals(post)) { //都做成不同就刷新了
                    isDataDifferent = true;
                    break;
                }
            }
            if (!isDataDifferent) { //如果尺寸相同且内容完全相同，不刷新
                // Unchanged data keeps the adapter, dots and visit flags, and only re-attaches the
                // pager to the helper, which matters after onDetachedFromWindow released it.
                mPagerLikeBanner.attachViewPager(mBannerViewPager);
                return;
            }
        }

        // The caller's list object itself is stored, not a copy.
        mBannerItems = banners;
        mIsFirstVisitArray = new boolean[mBannerItems.size()];//每次banner变动，记录就重新来，清空
        initViewPager();
        updateDots();
    }


    public void setCurrentItem(int position) {
        mBannerViewPager.setCurrentItem(position);
    }

    public void getLocalAdInfo(Function1<BannerItem, Pair<AdInfo, Object>> getLocalAdInfo) {
        mGetLocalAdInfo = getLocalAdInfo;
    }

    public void setDownload(Function4<AdInfo, ProgressTextView, Object, ViewClickProxy.OnClickListener, Unit> setDownload) {
        this.mSetDownload = setDownload;
    }

    /**
     * 获取指定位置的banner
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public BannerItem getBannerItem(int pos) {
        // Returns null both for an empty list and for a pos outside 0..size-1; no wrapping is
        // applied here, unlike getCurrentItem.
        if (FP.empty(mBannerItems)) {
            KLog.warn(TAG, "getCurrentItem, mPaths is empty");
            return null;
        }
        if (pos >= 0 && pos < mBannerItems.size()) {
            return ListUtils.get(mBannerItems, pos, null);
        }
        return null;
    }

    public BannerItem getCurrentBannerItem() {
        return getBannerItem(getCurrentItem());
    }


    public int getCurrentItem() {
        if (FP.empty(mBannerItems)) {
            KLog.warn(TAG, "getCurrentItem, mPaths is empty");
            return 0;
        }

        // The pager position can be far past the list size in looping mode; for example, pager
        // page 7 with 3 banners gives banner 1.
        return wrapIndex(mBannerViewPager.getCurrentItem(), mBannerItems.size());
    }

    //点位数量选纸片数量
    public final void updateDots() {
        if (ArkValue.debuggable()) {
            KLog.debug("testBanner", "mDots.setCount()=" + mBannerItems.size());
        }

        // Dot 0 is selected to match initViewPager, which puts the pager on page 0.
        mDots.setCount(mBannerItems.size());
        mDots.dotSelect(0);
        // A single banner hides the dots, which matches the adapter showing one non-looping page
        // in that case.
        mDots.setVisibility(1 == mBannerItems.size() ? GONE : VISIBLE);
    }

    //获取ViewPager的适配器
    public ViewPagerAdapter getPagerAdapter() {
        return mPagerAdapter;
    }

    //初始化控件
    public final void initViews(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.banner_view_view_pager, this);

        mBannerViewPager = (BaseViewPager) rootView.findViewById(R.id.banner_view_pager);
        //主界面已显示时才预加载相邻页
        final int offscreenLimit = KiwiBaseActivity.sUiShown ? 3 : 0;
        // setOffscreenPageLimit can change this limit later.
        mBannerViewPager.setOffscreenPageLimit(offscreenLimit);

        mDots = (DotsView) rootView.findViewById(R.id.dots);
        mTitle = (TextView) rootView.findViewById(R.id.title);
        mPagerLikeBanner = new BannerPagerHelper();
    }

    public void stopAuto() {
        // Pausing goes straight to the helper; resuming goes through refreshVisibility, so the
        // helper can decide from visibility whether to start again.
        mPagerLikeBanner.pause();
    }

    public void startAuto() {
        mPagerLikeBanner.refreshVisibility();
    }

    public void setOffscreenPageLimit(int offscreenLimit) {
        mBannerViewPager.setOffscreenPageLimit(offscreenLimit);
    }

    public class ViewPagerAdapter extends PagerAdapter {
        public List<BannerItem> mItems;
        public ArrayList<ActiveEventInfo> mActiveEvents = new ArrayList<>();

        /**
         * Returns the first event whose iID equals id; null items and items without an event are
         * skipped.
         */
        @org.jetbrains.annotations.Nullable
        public ActiveEventInfo getItemById(int id) {
            for (BannerItem item : mItems) {
                if (item == null) {
                    continue;
                }
                ActiveEventInfo info = item.tEventInfo;
                if (info != null && info.iID == id) {
                    return info;
                }
            }
            return null;
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        @org.jetbrains.annotations.Nullable
        public ActiveEventInfo getCurrentActiveEvent(int index) {
            BannerItem item = ListUtils.get(mItems, index, null);
            if (item == null) {
                return null;
            }
            return item.tEventInfo;
        }

        /**
         * Filled once, on the first call that finds the cache empty; if no item has an event the
         * list stays empty and is rebuilt on each call.
         */
        public ArrayList<ActiveEventInfo> getAllActiveEvents() {
            if (mActiveEvents.isEmpty()) {
                for (BannerItem item : mItems) {
                    if (item == null || item.tEventInfo == null) {
                        continue;
                    }
                    ListUtils.add(mActiveEvents, item.tEventInfo);
                }
            }
            return mActiveEvents;
        }

        // 待复用的View列表
        public LinkedList<View> mRecycledViews = new LinkedList<View>();

        /**
         * The list is used as given; with the BannerView list it is the same object as
         * mBannerItems.
         */
        public ViewPagerAdapter(List<BannerItem> items) {
            mItems = items;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            int smallCount = mItems.size();
            // One banner gives exactly one page, so it cannot be swiped; otherwise the page count
            // is effectively endless and positions are wrapped, so the items repeat in order.
            return smallCount == 1?smallCount:Integer.MAX_VALUE;
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (ArkValue.debuggable()) {
                KLog.debug("testBanner", "instantiateItem, pos=" + position + ", mData.size()=" + mItems.size());
            }

            // Maps the huge pager position to a list index, e.g. 5 with 2 items gives 1.
            final int pos = wrapIndex(position, mItems.size());

            if (!FP.empty(mItems)) {
                final BannerItem bannerItem = ListUtils.get(mItems, pos, null);
                BannerItemHolder holder;
                // A view handed back by destroyItem is reused if one is waiting; its holder is
                // read from the tag set on it when it was first bound.
                if (mRecycledViews.isEmpty()) {
                    holder = new BannerItemHolder(LayoutInflater.from(getContext()).inflate(R.layout.banner_view_item, null));
                    initHolder(holder);
                } else {
                    holder = (BannerItemHolder) mRecycledViews.getFirst().getTag();
                    mRecycledViews.removeFirst();
                }

                // The holder is stored on the view as its tag so that a recycled view can give
                // back its holder.
                holder.itemView.setTag(holder);
                holder.imageView.setTag(Integer.valueOf(R.id.tag_index));
                BannerItem item = ListUtils.get(mItems, pos, null);
                // The event overlay only appears for type 8 items with an event of positive id;
                // other items hide it, which also clears the overlay from a reused holder.
                if (item != null && item.iType == 8 && item.tEventInfo != null && item.tEventInfo.iID > 0) {
                    holder.activeEventLayout.setVisibility(View.VISIBLE);
                    if (mOnSubscribeClickListener != null) {
                        mOnSubscribeClickListener.onEventBound(holder, bannerItem.tEventInfo);
                    }
                    // The click handler is set on each bind because holders are reused for other
                    // items.
                    holder.activeEventButtonView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View source) {
                            if (mOnSubscribeClickListener != null) {
                                mOnSubscribeClickListener.onEventClick(bannerItem.tEventInfo);
                            }
                        }
                    });
                } else {
                    holder.activeEventLayout.setVisibility(View.GONE);
                }
                // Type 6 items are ads drawn by bindAdItem; other items hide the ad side panel,
                // which a reused holder may still show, and load sItem's image.
                if (item != null && item.iType == 6) {
                    bindAdItem(holder, item, mItems.size(), pos);
                } else {
                    if (item != null) {
                        holder.imageViewRightContainer.setVisibility(View.GONE);
                        displayImage(holder.imageView, item.sImage);
                    }
                }
                // The proxy passes the touch point with the click; pos is already wrapped, so
                // wrapIndex leaves it as it is.
                new ViewClickProxy(holder.bannerAdContainer,
                        (view, point, rawPoint) -> {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClick(view, wrapIndex(pos, mItems.size()), point, rawPoint, 0);
                            }
                        });
                // The item view is itself the page key returned to the pager, which
                // isViewFromObject checks by identity.
                container.addView(holder.itemView);
                return holder.itemView;
            }
            KLog.warn("testBanner", "bannerItem == null");
            return null;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and re-create every page when the data set
            // changes.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View recycledView = (View) object;
            container.removeView(recycledView);
            // Removed pages go into the reuse queue that instantiateItem takes from.
            ListUtils.add(mRecycledViews, recycledView);
        }

    }

    public static class BannerItemHolder extends ViewHolder {
        public LinearLayout bannerAdContainer;
        public FrameLayout imageViewRightContainer;
        public KiwiImageView bannerAdIcon;
        public KiwiText bannerAdText;
        public KiwiImageView imageView;
        public View activeEventLayout;
        public ProgressTextView bannerAdDownload;
        public TextView activeEventDescView;
        public TextView activeEventButtonView;
        public TextView activeEventStatusView;
        public FrameAnimationView activeEventLivingIndicatorView;

        public BannerItemHolder(View itemView) {
            super(itemView);
        }
    }

    public void setOnSubscribeClickListener(OnSubscribeClickListener onSubscribeClickListener) {
        mOnSubscribeClickListener = onSubscribeClickListener;
    }

    /**
     * Looks up every child view once when a holder is created; reused holders skip this. The main
     * image uses the loading drawable as both placeholder and failure image, all stretched with
     * FIT_XY.
     */
    public static void initHolder(BannerItemHolder holder) {
        if (null == holder) {
            return;
        }
        holder.bannerAdContainer = holder.itemView.findViewById(R.id.banner_ad_container);
        holder.imageViewRightContainer = holder.itemView.findViewById(R.id.banner_image_bg_right_container);
        holder.bannerAdIcon = holder.itemView.findViewById(R.id.banner_ad_icon);
        holder.bannerAdText = holder.itemView.findViewById(R.id.banner_ad_text);
        holder.bannerAdDownload = holder.itemView.findViewById(R.id.banner_ad_download);
        holder.imageView = (KiwiImageView) holder.itemView.findViewById(R.id.image);
        holder.imageView.getHierarchy().setPlaceholderImage(R.drawable.home_loading, ScalingUtils.ScaleType.FIT_XY);
        holder.imageView.getHierarchy().setFailureImage(R.drawable.home_loading, ScalingUtils.ScaleType.FIT_XY);
        holder.imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);

        holder.activeEventLayout = holder.itemView.findViewById(R.id.content_layout);
        holder.activeEventDescView = (TextView) holder.itemView.findViewById(R.id.banner_active_event_desc);
        holder.activeEventButtonView = (TextView) holder.itemView.findViewById(R.id.banner_active_event_button);
        holder.activeEventLivingIndicatorView = (FrameAnimationView) holder.itemView.findViewById(R.id.iv_living_indicator);
        holder.activeEventStatusView = (TextView) holder.itemView.findViewById(R.id.tv_living);
    }

    public void setOnPageChangedListener(OnPageChangedListener listener) {
        mPageChangedListener = listener;
    }

    public static int wrapIndex(int position, int size) {
        if (size == 0) {
            return 0;
        }
        // Java's % keeps the sign of the left side, so a negative remainder is shifted into range:
        // -1 with size 3 gives -1, then 2. Size 0 returns 0 above.
        int index = position % MathUtils2.max(size, 1);
        if (index < 0) {
            index = index + size;
        }
        return index;
    }

    //添加viewpager
    public final void initViewPager() {
        if (ArkValue.debuggable()) {
            KLog.debug("testBanner", "initViewPager: new mPagerAdapter,mBannerItems.size=" + mBannerItems.size());
        }

        // A new adapter starts with an empty reuse queue, so views from the old adapter are not
        // reused.
        mPagerAdapter = new ViewPagerAdapter(mBannerItems);

        mBannerViewPager.setAdapter(mPagerAdapter);

        // Attaching gives the helper the pager that has the new adapter.
        mPagerLikeBanner.attachViewPager(mBannerViewPager);

        mBannerViewPager.setOnPageChangeListener(new HuyaViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //滑动过就继续滚动
                if (!isAutoRunning()) {
                    startAuto();
                }
            }

            @Override
            @SuppressLint("AvoidExMethodDefaultNull")
            public void onPageSelected(int position) {
                if (FP.empty(mBannerItems)) {
                    return;
                }
                // The dot, title and listener all use the wrapped index, never the raw pager
                // position.
                mDots.dotSelect(wrapIndex(position, mBannerItems.size()));
                BannerItem item = ListUtils.get(mBannerItems, wrapIndex(position, mBannerItems.size()), null);
                if (item != null) {
                    mTitle.setText(item.sContent);
                }

                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[onPageSelected], size=%d, selected=%d", mBannerViewPager.getAdapter().getCount(), wrapIndex(position, mBannerItems.size()));
                }

                // Visits are only recorded while a page listener is set, so without one
                // isFirstShowOrClick never sees a left page.
                if (mPageChangedListener != null) {
                    recordVisit(position);
                    mPageChangedListener.onPageSelected(wrapIndex(position, mBannerItems.size()));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Page 0 wraps to banner 0, matching the dot selected in updateDots.
        mBannerViewPager.setCurrentItem(0);//预置当前位

        // Posting defers the first report until a later pass of the main loop, then treats banner
        // 0 as selected the same way onPageSelected does for later pages.
        mBannerViewPager.post(new Runnable() {
            @Override
            public void run() {
                if (mPageChangedListener != null) {

                    recordVisit(0);
                    mPageChangedListener.onPageSelected(wrapIndex(0, mBannerItems.size()));
                }
            }
        });
    }

    /**
     * 绑定广告数据
     */
    public final void bindAdItem(BannerItemHolder holder, BannerItem item, int size, int position) {
        // Without both ad functions, an ad item is drawn like an ordinary banner from sImage.
        if (mGetLocalAdInfo == null || mSetDownload == null) {
            holder.imageViewRightContainer.setVisibility(View.GONE);
            displayImage(holder.imageView, item.sImage);
            return;
        }
        Pair<AdInfo, Object> adInfo = mGetLocalAdInfo.invoke(item);
        if (adInfo == null) {
            return;
        }
        // Template 164 gets the wide layout: side panel with brand, icon, a blurred copy of the
        // image as background and a download button; any other template shows only the ad image.
        if (adInfo.first.templateId == 164) {
            holder.imageViewRightContainer.setVisibility(View.VISIBLE);
            holder.bannerAdDownload.setVisibility(View.VISIBLE);
            holder.bannerAdText.setText(adInfo.first.brand);
            displayImage(holder.bannerAdIcon, adInfo.first.iconUrl);
            displayImage(holder.imageView, adInfo.first.imageUrl);
            loadBlurBackground(holder.imageViewRightContainer, adInfo.first.imageUrl);
            if (mSetDownload != null) {
                // The click callback passed to the download setup reports the ad with template id
                // 164 instead of the 0 used by the page click.
                mSetDownload.invoke(adInfo.first, holder.bannerAdDownload, adInfo.second, (view, point, rawPoint) -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, wrapIndex(position, size), point, rawPoint, 164);
                    }
                });
            }
        } else {
            holder.imageViewRightContainer.setVisibility(View.GONE);
            displayImage(holder.imageView, adInfo.first.imageUrl);
        }
    }

    public final void displayImage(final SimpleDraweeView imageView, final String url) {
        // An empty or null url leaves whatever the view already shows, including a reused holder's
        // old image.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        ImageDisplayHelper.displayWithListener(url, imageView, options, new IImageLoaderStrategy.ImageLoadListener() {
            @Override
            public void onLoadingStarted(String imageUri, WeakReference<View> view, boolean iSReady) {

            }

            @Override
            public void onLoadingFailed(String imageUri, WeakReference<View> view,
                                        Throwable error, boolean iSReady) {

            }

            @Override
            public void onLoadingCancelled(String imageUri, WeakReference<View> view) {

            }

            @Override
            public void onLoadingComplete(String imageUri, WeakReference<View> view, boolean iSReady) {
                // Each completed image load counts as a home page banner display for the report
                // tool.
                ServiceCenter2.getService(IReportToolModule.class).getDisplayTimeHelper().onHomePageBannerShow();
            }
        });
    }

    public final void loadBlurBackground(View view, String imageUrl) {
        ImageLoader.getInstance().loaderImage(imageUrl,
                null, new IImageLoaderStrategy.BitmapLoadListener() {
                    @Override
                    public void onLoadingComplete(Bitmap bitmap) {
                        // The blur and the background change run on the main thread because the
                        // load callback may come from another thread; 25.0F is the blur radius
                        // passed to BlurUtils.
                        ThreadUtils.runOnMainThread(() -> {
                            Bitmap newBitmap = BlurUtils.blurBitmap(getContext(), bitmap, 25.0F);
                            view.setBackground(new BitmapDrawable(newBitmap));
                        });
                    }

                    @Override
                    public void onLoadingFail(@Nullable String reason) {
                    }
                });
    }

    public final void recordVisit(int position) {
        int adapterPosition = wrapIndex(position, mBannerItems.size());
        // Returns before changing mLastVisitIndex when there is no visit array, e.g. before the
        // first successful init.
        if (mIsFirstVisitArray == null || mIsFirstVisitArray.length <= 0) {
            return;
        }
        if (mLastVisitIndex >= 0 && mLastVisitIndex < mIsFirstVisitArray.length) {
            // Only the page being left is marked, not the new one, so the current page still
            // counts as a first show until the next page is recorded. For example, recording 0
            // then 2 marks index 0 only.
            ArrayUtils2.setBoolean(mIsFirstVisitArray, mLastVisitIndex, true); //上次展示过的位置不再是第一次出现
        }
        mLastVisitIndex = adapterPosition;
    }

    /**
     * @param adapterPosition ViewPager中的位置，会换算为 mBannerItems 中的下标
     * @return 返回上次点击和展示的状态
     */
    public boolean isFirstShowOrClick(int adapterPosition) {
        // The array holds true for an item that has already been shown and then left, so the
        // result is its negation. When nothing is stored for pos, the result is false.
        int pos = wrapIndex(adapterPosition, mBannerItems.size());
        // Uses the same wrapping as the pager, so a raw pager position can be passed.
        return !ArrayUtils2.getBoolean(mIsFirstVisitArray, pos, true);
    }
}
