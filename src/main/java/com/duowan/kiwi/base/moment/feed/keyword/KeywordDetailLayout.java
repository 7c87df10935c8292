/*
 * Builds the keyword detail screen, which has a collapsing header with the keyword's title, counts
 * and brief above a two-tab pager of feed lists, and serves as the view for a KeywordPresenter. A
 * pull-to-refresh gesture or a tab fragment calls doRefresh with a sort type, which equals the tab
 * index. The presenter answers through notifyDataChanged, setTitle, setBrief and the other
 * IKeywordView callbacks, which route data to the tab fragment at that index. Tab fragments add
 * themselves to mTabFragments as the pager adapter creates them. The app bar offset and a
 * touch-down flag are kept here so the enclosing pull-to-refresh layout can decide when a pull may
 * start.
 */
package com.duowan.kiwi.base.moment.feed.keyword;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.appcompat.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.FP;
import com.duowan.base.moment.impl.R;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.ui.PullFragment;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.kiwi.common.adapter.GetCurrentPagerAdapter;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.ui.widget.BaseViewPager;
import androidx.viewpager.widget.ViewPager;
import com.duowan.base.report.generalinterface.IReportModule;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import com.duowan.ark.app.ActivityStack;
import app.core.ImmersionHelper;
import app.core.ItemClickCallback;
import app.core.KeywordPresenter;
import app.core.ListUtils;
import com.dallevex.mtp.utils.NetworkUtils;
import app.core.ServiceCenter2;
import com.duowan.biz.util.ToastUtil;

public class KeywordDetailLayout extends FrameLayout implements IKeywordView, PullToRefreshBase.OnRefreshListener {

    /**
     * Creates one KeywordDetailTabFragment per tab name and passes the position as that fragment's
     * sort type. Keyword and tab names are copied from the view once, in the constructor, so the
     * view's keyword must already be set when the adapter is built.
     */
    static class KeywordPagerAdapter extends GetCurrentPagerAdapter {
        private String keyword;
        private String[] tabNames;
        IKeywordView keywordView;
        FragmentCreatedListener listener;

        public void setListener(FragmentCreatedListener listener) {
            this.listener = listener;
        }

        KeywordPagerAdapter(FragmentManager fm, IKeywordView view) {
            super(fm);
            keyword = view.getKeyword();
            tabNames = view.getTabNames();
            keywordView = view;
        }

        @Override
        public Fragment getItem(int position) {
            KeywordDetailTabFragment fragment = KeywordDetailTabFragment.newInstance(keyword, position);
            fragment.setIKeywordView(keywordView);
            // Lets the owner collect each fragment as it is made; the layout uses this to fill
            // mTabFragments.
            if(listener != null)
                listener.onFragmentCreated(fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // The page count follows the tab names, so each added name adds a tab.
            return tabNames.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabNames[position];
        }

        @Override
        public String getTag() {
            return "KeywordDetailAdapter";
        }
    }

    private BaseViewPager mPager;
    private PagerSlidingTabStrip mPagerStrip;
    private View mShareBtn;

    private CollapsingToolbarLayout mToolbarLayout;
    private TextView mBriefView;
    private AppBarLayout mAppBar;
    private View mTitleDivider;

    private Toolbar mToolBar;
    private TextView mTitleView;
    private TextView mContentView;
    private TextView mHeaderTitleView;
    private TextView mHeaderContentView;
    private ImageButton mBackBtn;

    /**
     * Tab fragments in the order the adapter created them. Lookups by sort type or current
     * position index into this list, so each lookup is guarded for the case where fewer fragments
     * exist yet.
     */
    private ArrayList<IKeywordTabFragment> mTabFragments = new ArrayList<>();
    /**
     * The enclosing pull-to-refresh container. It is null when built with the one-argument
     * constructor, and then the code that ends a refresh is skipped.
     */
    private PullToRefreshBase mPullToRefreshBase;

    private String mKeyword;
    /**
     * Index of the selected tab, which doubles as the sort type sent with data requests; it starts
     * at 0 for the first tab.
     */
    private int mCurrentSortType;
    /**
     * Last app bar offset: 0 when fully expanded, and negative as the bar collapses.
     */
    public int mVerticalOffset = 0;
    /**
     * This initializer runs before initViews, so the hosting context must be a
     * KeywordDetailActivity or construction fails with a ClassCastException.
     */
    KeywordDetailActivity activity = (KeywordDetailActivity) getContext();
    private KeywordPagerAdapter mKeywordPagerAdapter;

    private KeywordPresenter mPresenter;
    private View contentView;

    public KeywordDetailLayout(Context context) {
        super(context);
        initViews();
    }

    /**
     * initViews runs inside this(context) before mPullToRefreshBase is assigned, so nothing in
     * initViews may rely on it.
     */
    public KeywordDetailLayout(Context context, PullToRefreshBase pullToRefreshBase) {
        this(context);
        mPullToRefreshBase = pullToRefreshBase;
    }

    private void initViews() {
        mPresenter = new KeywordPresenter(this);
        mPresenter.init(new Bundle());
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_keyword_detail, this, true);

        mBackBtn = contentView.findViewById(R.id.back_btn);
        mPager = contentView.findViewById(R.id.pager);
        mPagerStrip = contentView.findViewById(R.id.pager_strip);
        mToolbarLayout = contentView.findViewById(R.id.toolbar_layout);
        mBriefView = contentView.findViewById(R.id.brief);
        mTitleDivider = contentView.findViewById(R.id.title_divider);
        mAppBar = contentView.findViewById(R.id.app_bar);
        mToolBar = contentView.findViewById(R.id.tool_bar);
        mTitleView = contentView.findViewById(R.id.actionbar_title);
        mContentView = contentView.findViewById(R.id.actionbar_content);
        mHeaderTitleView = contentView.findViewById(R.id.header_title);
        mHeaderContentView = contentView.findViewById(R.id.header_content);
        mShareBtn = contentView.findViewById(R.id.share_btn);

        // The keyword is assigned before the adapter is created because the adapter copies it in
        // its constructor.
        mKeyword = activity.getKeyword();
        mPresenter.setKeyword(mKeyword);

        mKeywordPagerAdapter = new KeywordPagerAdapter(activity.getSupportFragmentManager(), this);
        mKeywordPagerAdapter.setListener(new FragmentCreatedListener() {
            @Override
            public void onFragmentCreated(IKeywordTabFragment fragment) {
                ListUtils.add(mTabFragments,fragment);
            }
        });
        mPager.setAdapter(mKeywordPagerAdapter);
        // Keeps up to two pages on each side alive, so with two tabs both fragments stay created
        // and their entries in mTabFragments stay usable.
        mPager.setOffscreenPageLimit(2);

        // The strip is shown only when there is more than one tab; with the fixed two names it is
        // always shown.
        if (getTabNames() != null && getTabNames().length > 1) {
            mPagerStrip.setVisibility(View.VISIBLE);
            mPagerStrip.setViewPager(mPager);
        } else {
            mPagerStrip.setVisibility(View.GONE);
        }

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected position becomes the sort type used by later refreshes and by the
                // show-empty and show-content lookups.
                mCurrentSortType = position;
                ServiceCenter2.getService(IReportModule.class).event("Click/MomentsTopic/Category", mKeyword + "-" + getTabNames()[position] );
                ServiceCenter2.getService(IReportModule.class).event("PageView/MomentsTopic/List", mKeyword + "-" + getTabNames()[mPager.getCurrentItem()] );
            }
        });
        initShareBtn();


        // Posted so that the status bar styling runs on a later pass of the UI thread's message
        // loop rather than during construction.
        post(() -> updateStatusBar());
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                mVerticalOffset = verticalOffset;
                // Compares the visible height of the collapsing area with the scrim trigger. Below
                // the trigger the compact toolbar texts and the divider show; otherwise the large
                // header texts show. Example: measured height 600, trigger 200 and offset -450
                // give 150, so the toolbar texts appear.
                int showScrollRange = mToolbarLayout.getScrimVisibleHeightTrigger();
                int dstScrollRangeHeight = verticalOffset + mToolbarLayout.getMeasuredHeight(); //目标CollapsableView的显示高度
                if ((dstScrollRangeHeight < showScrollRange)) {
                    mHeaderContentView.setVisibility(View.INVISIBLE);
                    mHeaderTitleView.setVisibility(View.INVISIBLE);
                    mTitleView.setVisibility(View.VISIBLE);
                    mContentView.setVisibility(View.VISIBLE);
                    mTitleDivider.setVisibility(View.VISIBLE);
                }
                else {
                    mTitleDivider.setVisibility(View.GONE);
                    mHeaderContentView.setVisibility(View.VISIBLE);
                    mHeaderTitleView.setVisibility(View.VISIBLE);
                    mTitleView.setVisibility(View.INVISIBLE);
                    mContentView.setVisibility(View.INVISIBLE);
                }

                // Fades the brief as the bar collapses. With height 600 and trigger 200 the
                // divisor is -400, so offset -200 gives alpha 0.5, and offset -400, where the
                // header switches to the toolbar, gives 0.
                float alpha = 1.0f - (float)verticalOffset / (float) (showScrollRange - mToolbarLayout.getMeasuredHeight());
                mBriefView.setAlpha(alpha);
            }
        });

        mBackBtn.setOnClickListener(v -> activity.onBackPressed());

        ImmersionHelper.applyToolBar(mToolBar);

        // Reports the page view for the tab shown on opening, before any selection change fires
        // onPageSelected.
        ServiceCenter2.getService(IReportModule.class).event("PageView/MomentsTopic/List", mKeyword + "-" + getTabNames()[mPager.getCurrentItem()] );

    }

    private void updateStatusBar() {

        setStatusBarLight(true);

    }


    /**
     * Takes the current activity from the app's stack rather than from the field, and does nothing
     * if there is none or it is finishing.
     */
    private void setStatusBarLight(boolean isLight) {
        Activity activity = (Activity) BaseApp.gStack.getCurrentActivity();
        if (activity == null || activity.isFinishing()) {

            return;
        }

        ImmersionHelper.setStatusBarDark(activity.getWindow(), isLight);
    }

    @Override
    public void doRefresh(PullFragment.RefreshType refreshType, int sortType) {
        // Without a network it shows a toast and ends any running pull animation so the spinner
        // does not stay. Otherwise the presenter fetches data for the keyword and sort type and
        // answers later through notifyDataChanged.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToastResId(R.string.no_network);
            if (mPullToRefreshBase != null && mPullToRefreshBase.isRefreshing()) {
                mPullToRefreshBase.onRefreshComplete();
            }
        } else {
            mPresenter.requestData(refreshType, mKeyword, sortType);
        }
    }

    @Override
    public String getKeyword() {
        return this.mKeyword;
    }

    @Override
    public void setIncreasable(boolean increasable) {
        // Forwards the has-more state to the fragment at the adapter's currentPosition, and skips
        // it when no fragment is registered there yet.
        IKeywordTabFragment tabFragment = ListUtils.getItem(mTabFragments, mKeywordPagerAdapter.currentPosition, null);
        if(tabFragment != null)
            tabFragment.onNotifyHasMore(increasable);
    }

    @Override
    public String[] getTabNames() {
        // The two names are fixed; their count sets the number of pages, and their order maps them
        // to sort types 0 and 1.
        return new String[]{"热门", "最新"};
    }

    @Override
    public int getCurrentTabFragmentScrollY() {
        // Returns 0 when the fragment for the selected tab has not been created, which the
        // pull-to-refresh layout reads as scrolled to the top.
        if(mTabFragments.size() > mCurrentSortType)
            return ListUtils.getItem(mTabFragments,mCurrentSortType,null).getCurrentScrollY();
        else return 0;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void showEmptyView() {
        // Like showContentView, this acts only once the fragment at the current sort type exists.
        if(mTabFragments.size() > mCurrentSortType)
            ListUtils.getItem(mTabFragments,mCurrentSortType,null).showEmptyView();
    }

    @Override
    public void showContentView() {
        if(mTabFragments.size() > mCurrentSortType)
            ListUtils.getItem(mTabFragments,mCurrentSortType,null).showContent();
    }

    public int getVerticalOffset() {
        return mVerticalOffset;
    }

    @Override
    public int getCurrentSortType() {
        return mCurrentSortType;
    }

    @Override
    public void notifyDataChanged(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> data, PullFragment.RefreshType refreshType, int sortType) {
        // Data goes to the fragment whose index equals the request's sort type, which is not
        // necessarily the visible tab. LoadMore appends, ReplaceAll replaces, and any other
        // refresh type changes nothing.
        IKeywordTabFragment tabFragment = ListUtils.getItem(mTabFragments,sortType,null);
        if(tabFragment != null) {
            if(refreshType == PullFragment.RefreshType.LoadMore)
                tabFragment.loadMore(data);
            else if(refreshType == PullFragment.RefreshType.ReplaceAll)
                tabFragment.replaceAll(data);
        }

        // Ends the pull animation whether or not a fragment took the data.
        if(mPullToRefreshBase != null && mPullToRefreshBase.isRefreshing()){
            mPullToRefreshBase.onRefreshComplete();
        }
    }

    @Override
    public void setTitle(String keyword, int watchNum, int emojiNum) {
        // Both counts are formatted once and shown in the toolbar texts and in the header texts,
        // so the collapsed and expanded views match.
        String newWatchNum = DecimalFormatHelper.formatCountWithUnitFloor(watchNum);
        String newEmojiNum = DecimalFormatHelper.formatCountWithUnitFloor(emojiNum);
        String contentFormat = BaseApp.gContext.getString(R.string.feed_keyword_content);
        mTitleView.setText(keyword);
        mContentView.setText(String.format(contentFormat,newWatchNum,newEmojiNum));
        mHeaderTitleView.setText(keyword);
        mHeaderContentView.setText(String.format(contentFormat,newWatchNum,newEmojiNum));
    }

    @Override
    public void setBrief(String brief) {
        // A null or empty brief hides the view. Otherwise the prefix is drawn bold in dark gray,
        // and the brief follows in the view's normal style.
        if ((brief != null) && (brief.length() > 0)) {
            mBriefView.setVisibility(VISIBLE);
            String title = "简介：";
            SpannableStringBuilder value = new SpannableStringBuilder(title + brief);

            ForegroundColorSpan grayColorSpan =  new ForegroundColorSpan(Color.rgb(51, 51, 51));
            // The spans cover only indices 0 up to the prefix length, so the brief text itself is
            // left unstyled.
            value.setSpan(grayColorSpan, 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            StyleSpan span = new StyleSpan(Typeface.BOLD);
            value.setSpan(span, 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mBriefView.setText(value);
        }
        else {
            mBriefView.setVisibility(GONE);
        }
    }

    @Override
    public void notifyFragmentHasMore(boolean hasMore) {
        IKeywordTabFragment tabFragment = ListUtils.getItem(mTabFragments,mKeywordPagerAdapter.currentPosition,null);
    }

    /**
     * Set at each touch-down: true while the app bar is less than 50 pixels from fully expanded,
     * for example at offset -30 but not at -60.
     */
    private boolean mEnablePullToRefresh;

    public boolean isEnablePullToRefresh() {
        return mEnablePullToRefresh;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN updates the flag, so the flag stays fixed for the whole gesture; the
        // event is passed on in every case.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mEnablePullToRefresh = mVerticalOffset > -50;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // A pull always replaces the list of the selected tab.
        doRefresh(PullFragment.RefreshType.ReplaceAll,getCurrentSortType());
    }

    public void onDestroy() {
        // The layout hooks into no lifecycle itself, so the presenter is released only when the
        // owner calls this.
        mPresenter.onDestroy();
    }

    public AppBarLayout getAppBarLayout() {
        return mAppBar;
    }

    public void initShareBtn() {
        // The share URL comes from dynamic config. With no URL or no keyword, the button is hidden
        // and gets no click handler.
        String shareUrl = ServiceCenter2.getService(IDynamicConfigModule.class).getString("key_keyword_detail_share_url",null);
        if(FP.empty(shareUrl) || FP.empty(mKeyword)) {
            mShareBtn.setVisibility(GONE);
            return;
        }
        mShareBtn.setVisibility(VISIBLE);
        mShareBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyword is URL-encoded and appended as the keyword query parameter, so
                // spaces and reserved characters stay valid in the link.
                mPresenter.share(shareUrl + "?keyword=" + URLEncoder.encode(mKeyword));
            }
        });
    }

    /**
     * Callback that the pager adapter fires for each fragment it creates.
     */
    interface FragmentCreatedListener {
        void onFragmentCreated(IKeywordTabFragment fragment);
    }
}
