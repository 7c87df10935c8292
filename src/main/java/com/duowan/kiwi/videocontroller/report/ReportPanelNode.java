/*
 * Builds a two-tab dialog panel for reporting a video. The first tab lists barrage messages to
 * report, or to delete when the user has delete permission, and the second lists video report
 * reasons. show(vid, beginTime) stores the ids and the permission flag, then makes a fresh pager
 * adapter whose titles decide, in instantiateItem, which list view each page inflates and how it
 * is set up. Report data from setReportInfoData is handed to every page, and both the clicks
 * matched in onClick and the video list's dismiss callback end in hide().
 */
package com.duowan.kiwi.videocontroller.report;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.astuetz.PagerSlidingTabStrip;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.floatingvideo.data.ReportInfoData;
import com.duowan.kiwi.ui.widget.BaseViewPager;
import com.duowan.kiwi.videocontroller.dialog.DialogLeafNode;
import com.dallevex.mtp.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;

public class ReportPanelNode extends DialogLeafNode implements View.OnClickListener, ReportVideoListView.ReportDismissClickListener {
    public static final String TAG = ReportPanelNode.class.getSimpleName();

    /**
     * Resolved once, at class load, from the app context. instantiateItem picks a page type by
     * comparing the tab title with these strings, so tab titles and page types are linked only
     * through them.
     */
    public static final String BARRAGE_REPORT_TAB = BaseApp.gContext.getResources().getString(R.string.report_barrage_title);
    public static final String BARRAGE_DELETE_TAB = BaseApp.gContext.getResources().getString(R.string.delete_barrage);
    public static final String VIDEO_TAB = BaseApp.gContext.getResources().getString(R.string.report_video_title);

    public PagerAdapter mPagerAdapter;

    public BaseViewPager mViewPager;
    public PagerSlidingTabStrip mTabStrip;
    public long mVid;
    public long mBeginTime;
    // 是否支持 删除弹幕
    public boolean mIsDeleteMode = false;
    public ReportInfoData mReportInfoData; //举报埋点所需数据


    @Override
    public int getLayoutId() {
        return R.layout.panel_report_layout;
    }


    @Override
    public void initView(View root) {
        super.initView(root);
        init(root);
    }

    /**
     * Reads mIsDeleteMode, so show must set it first. The result always has two titles: the
     * barrage tab at index 0 and the video tab at index 1.
     */
    private List<String> setUpTitles() {
        List<String> titles = new ArrayList<>();
        if (mIsDeleteMode) {
            ListUtils.add(titles, BARRAGE_DELETE_TAB);
        } else {
            ListUtils.add(titles, BARRAGE_REPORT_TAB);
        }
        ListUtils.add(titles, VIDEO_TAB);
        return titles;
    }

    public class ReportPanelAdapter extends PagerAdapter {
        public List<String> titles;

        public ReportPanelAdapter(List<String> titles) {
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Works because instantiateItem returns the page view itself as the key object.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "instantiateItem");
            }

            // A position outside the list yields an empty title, which matches neither barrage tab
            // and so builds the video page.
            String title = ListUtils.get(titles, position, "");

            if (TextUtils.equals(title, BARRAGE_REPORT_TAB)) {
                ReportOrDeleteBarrageListView barrageListView = (ReportOrDeleteBarrageListView) LayoutInflater.from(container.getContext()).inflate(R.layout.ryc_barrage_layout, null);
                setUpBarrageViewType(barrageListView, false);  // 正常举报弹幕 显示举报按钮
                barrageListView.setReportInfo(mReportInfoData);
                // Arguments are mVid then mBeginTime; requestData hands them on in this order as
                // the presenter's video id and begin time, whatever its parameter names say.
                barrageListView.requestData(mVid, mBeginTime);
                container.addView(barrageListView);
                return barrageListView;
            } else if (StringUtils.equal(title, BARRAGE_DELETE_TAB)) {
                ReportOrDeleteBarrageListView barrageListView = (ReportOrDeleteBarrageListView) LayoutInflater.from(container.getContext()).inflate(R.layout.ryc_barrage_layout, null);
                setUpBarrageViewType(barrageListView, true);
                // Same as the report branch but in delete mode; setReportInfo runs after
                // requestData here, and only stores the data.
                barrageListView.requestData(mVid, mBeginTime);
                barrageListView.setReportInfo(mReportInfoData);

                container.addView(barrageListView);
                return barrageListView;
            } else {
                ReportVideoListView reportVideoListView = (ReportVideoListView) LayoutInflater.from(container.getContext()).inflate(R.layout.ryc_report_video_layout, null);
                // Uses uiType 0, so the video list takes the portrait row layout and the HP click
                // event id.
                setUpVideoViewType(reportVideoListView, mVid);
                reportVideoListView.setReportDismissClick(ReportPanelNode.this);
                reportVideoListView.setReportInfo(mReportInfoData);
                container.addView(reportVideoListView);
                return reportVideoListView;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added to the container.
            if (object != null) {
                container.removeView((View) object);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return ListUtils.get(titles, position, "");
        }
    }

    public void init(View view) {
        mViewPager = (BaseViewPager) view.findViewById(R.id.vp_barrage_report);
        mTabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.tab_barrage_report);
        mTabStrip.setTabMargin(0, 0);
        mTabStrip.setSelectedTabMargin(0, 0);
        mTabStrip.setTypeface(Typeface.DEFAULT_BOLD);
        addEventListener(view);
    }

    public void addEventListener(final View view) {
        view.findViewById(R.id.btn_close_barrage_report).setOnClickListener(this);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The root view is registered too, so a tap on it hides the panel only when its id is
        // video_detail_container; clicks with any other id are ignored.
        switch (v.getId()) {
            case R.id.btn_close_barrage_report:
                hide();
                break;
            case R.id.video_detail_container:
                hide();
                break;
        }
    }

    /**
     * Permission is read on every show, so the tab set can differ between shows. The new adapter
     * rebuilds the pages with the new vid and begin time, and the tab strip is rebound to the
     * pager so it reads the new titles.
     */
    public void show(long vid, long beginTime) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "show vid = :%s beginTime = :%s", vid, beginTime);
        }
        mIsDeleteMode = VideoUserTypeHelper.INSTANCE.isUserHasDeletePermission();
        mVid = vid;
        mBeginTime = beginTime;

        mPagerAdapter = new ReportPanelAdapter(setUpTitles());
        mViewPager.setAdapter(mPagerAdapter);
        mTabStrip.setViewPager(mViewPager);
        show();
    }

    public void setUpVideoViewType(ReportVideoListView reportVideoListView, long Id) {
        reportVideoListView.setUpVideoViewType(0, Id);
    }

    public void setUpBarrageViewType(ReportOrDeleteBarrageListView barrageListView, boolean isDeleteMode) {
        // Barrage pages are also set up with uiType 0.
        barrageListView.setUpBarrageViewType(0, isDeleteMode);
    }

    @Override
    public void onReportDismiss() {
        hide();
    }

    public void setReportInfoData(ReportInfoData data) {
        mReportInfoData = data;
    }

    public long getVid() {
        return mVid;
    }
}
