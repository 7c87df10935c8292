/*
 * A RelativeLayout panel that pages between a barrage tab and a video tab for one video.
 * onFinishInflate looks up the pager and tab strip. show(vid, begintime) then stores both values,
 * picks report or delete mode from the user's permission, builds a new TabPagerAdapter, binds the
 * strip and makes the panel visible, so show must come after inflation. The adapter's
 * instantiateItem picks each page by its tab title, inflates a list view and hands it the stored
 * vid and begin time. The dismiss button, a click whose view id is fl_root, or a dismiss callback
 * from the video list hides the panel.
 */
package com.duowan.kiwi.videoview.report;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.astuetz.PagerSlidingTabStrip;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ui.widget.BaseViewPager;
import com.dallevex.mtp.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;

public class PagerReportVideoView extends RelativeLayout implements View.OnClickListener, ReportVideoListView.ReportDismissClickListener {
    public static final String TAG = "PagerUserVideoView";

    /**
     * Tab titles are read from BaseApp.gContext resources once, at class initialization;
     * instantiateItem matches pages by these exact strings, so each title must differ from the
     * others.
     */
    public static final String BARRAGE_REPORT_TAB = BaseApp.gContext.getResources().getString(R.string.barrage_report_tab);
    public static final String BARRAGE_DELETE_TAB = BaseApp.gContext.getResources().getString(R.string.barrage_delete_tab);

    /**
     * Set in show() from the user's delete permission; it decides whether the first tab is the
     * delete tab or the report tab.
     */
    public boolean mIsDeleteMode = false;
    public static final String VIDEO_TAB = BaseApp.gContext.getResources().getString(R.string.video_tab);
    public BaseViewPager mViewPager;

    public PagerAdapter mPagerAdapter;
    public PagerSlidingTabStrip mTabStrip;
    public long mVid;
    /**
     * Begin time passed to show(); both barrage pages receive it together with mVid in
     * requestData.
     */
    public long mBeiginTime;

    public PagerReportVideoView(Context context) {
        super(context);
    }

    public PagerReportVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerReportVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Builds a list of exactly two titles, barrage tab first and video tab second; for example,
     * with mIsDeleteMode true the result is [BARRAGE_DELETE_TAB, VIDEO_TAB].
     */
    private List<String> setUpTitles() {
        List<String> ret = new ArrayList<String>();
        if (mIsDeleteMode) {
            ListUtils.add(ret, BARRAGE_DELETE_TAB);
        } else {
            ListUtils.add(ret, BARRAGE_REPORT_TAB);
        }
        ListUtils.add(ret, VIDEO_TAB);
        return ret;
    }

    public void dismiss() {
        setVisibility(GONE);
    }

    /**
     * Runs from onFinishInflate; show() dereferences mViewPager and mTabStrip found here. The
     * panel listens to its own clicks, and onClick dismisses only for the dismiss button id or
     * fl_root.
     */
    public void initViews() {
        mViewPager = (BaseViewPager) findViewById(R.id.reportpager_pager);
        mTabStrip = (PagerSlidingTabStrip) findViewById(R.id.reportpager_indicator);
        mTabStrip.setTypeface(Typeface.DEFAULT_BOLD);

        findViewById(R.id.reportpager_dismissbtn).setOnClickListener(this);
        setOnClickListener(this);
    }

    public long getVid() {
        return mVid;
    }

    @Override
    public void onClick(View v) {
        // Clicks from views with any other id do nothing.
        switch (v.getId()) {
            case R.id.reportpager_dismissbtn:
                dismiss();
                break;
            case R.id.fl_root:
                dismiss();
                break;
        }
    }

    @Override
    public void onReportDismiss() {
        setVisibility(GONE);
    }

    /**
     * A new instance is created on every show(); the titles list fixes both the page count and
     * which view each position gets.
     */
    public class TabPagerAdapter extends PagerAdapter {
        public List<String> titles;

        public TabPagerAdapter(List<String> titles) {
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object != null) {
                container.removeView((View) object);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return (view == object);
        }

        @Override
        public CharSequence getPageTitle(int index) {
            // An out-of-range index yields an empty title instead of throwing.
            return ListUtils.get(titles, index, "");
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "instantiateItem");
            }
            String curTitle = ListUtils.get(titles, position, "");
            if (TextUtils.equals(curTitle, PagerReportVideoView.getBarrageReportTab())) {
                // Inflated with a null parent and then added explicitly, so the layout root's own
                // layout params are not applied; data is requested as soon as the page is created.
                ReportOrDeleteBarrageListView reportBarrageListView = (ReportOrDeleteBarrageListView) LayoutInflater.from(container.getContext()).inflate(R.layout.reports_reportbarrage_listview, null);
                setUpBarrageViewType(reportBarrageListView, false);
                reportBarrageListView.requestData(getVidOf(PagerReportVideoView.this), getBeginTimeOf(PagerReportVideoView.this));
                container.addView(reportBarrageListView);
                return reportBarrageListView;
            } else if (StringUtils.equal(curTitle, PagerReportVideoView.getBarrageDeleteTab())) {
                ReportOrDeleteBarrageListView reportBarrageListView = (ReportOrDeleteBarrageListView) LayoutInflater.from(container.getContext()).inflate(R.layout.reports_reportbarrage_listview, null);
                setUpBarrageViewType(reportBarrageListView, true);
                reportBarrageListView.requestData(getVidOf(PagerReportVideoView.this), getBeginTimeOf(PagerReportVideoView.this));
                container.addView(reportBarrageListView);
                return reportBarrageListView;

            } else {
                ReportVideoListView reportVideoListView = (ReportVideoListView) LayoutInflater.from(container.getContext()).inflate(R.layout.reports_reportvideo_listview, null);
                setUpVideoViewType(reportVideoListView, getVidOf(PagerReportVideoView.this));
                // Lets the video list close this whole panel through onReportDismiss.
                reportVideoListView.setReportDismissClick(PagerReportVideoView.this);
                container.addView(reportVideoListView);
                return reportVideoListView;
            }
        }
    }

    public void setUpBarrageViewType(ReportOrDeleteBarrageListView reportBarrageListView, boolean isDeleteMode) {
        // This panel always passes view type 0, with delete mode chosen per tab.
        reportBarrageListView.setUpBarrageViewType(0, isDeleteMode);
    }

    public void setUpVideoViewType(ReportVideoListView reportVideoListView, long vid) {
        reportVideoListView.setUpVideoViewType(0, vid);
    }

    /**
     * Each call rebuilds the adapter, so every page is created again and the barrage data is
     * requested again for the new vid and begin time.
     */
    public void show(long vid, long begintime) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "show vid = :%s beginTime = :%s", vid, begintime);
        }
        // Permission is read on each show, so a change since the previous show takes effect.
        mIsDeleteMode = VideoUserTypeHelper.INSTANCE.isUserHasDeletePermission();
        this.mVid = vid;
        this.mBeiginTime = begintime;
        mPagerAdapter = new TabPagerAdapter(setUpTitles());
        mViewPager.setAdapter(mPagerAdapter);
        mTabStrip.setViewPager(mViewPager);
        setVisibility(VISIBLE);
    }

    /**
     * Static accessors the inner adapter uses to read the outer panel's vid and begin time.
     */
    public static long getVidOf(PagerReportVideoView obj) {
        return obj.mVid;
    }

    public static long getBeginTimeOf(PagerReportVideoView obj) {
        return obj.mBeiginTime;
    }

    public static String getBarrageReportTab() {
        return BARRAGE_REPORT_TAB;
    }

    public static String getBarrageDeleteTab() {
        return BARRAGE_DELETE_TAB;
    }

}
