/*
 * Specializes PagerReportVideoView by finding its pager and tab strip in this layout and setting
 * both child lists to UI type 1.
 */
package com.duowan.kiwi.videoview.report;

import android.content.Context;
import android.util.AttributeSet;

import com.astuetz.PagerSlidingTabStrip;
import com.duowan.kiwi.ui.widget.BaseViewPager;

public class VerticalPagerReportVideoView extends PagerReportVideoView {

    public VerticalPagerReportVideoView(Context context) {
        super(context);
    }

    public VerticalPagerReportVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalPagerReportVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        mViewPager = (BaseViewPager) findViewById(R.id.video_page_layout);
        mTabStrip = (PagerSlidingTabStrip) findViewById(R.id.video_page_tab);
        // Registers this view as its own click listener, so the parent class must implement
        // OnClickListener.
        setOnClickListener(this);
    }

    @Override
    public void setUpBarrageViewType(ReportOrDeleteBarrageListView reportOrDeleteBarrageListView,
                                     boolean isDeleteMode){
        // Passes UI type 1 together with the caller's delete-mode flag.
        reportOrDeleteBarrageListView.setUpBarrageViewType(1,isDeleteMode);
    }

    @Override
    public void setUpVideoViewType(ReportVideoListView vReportVideoListView,
                                   long vid) {
        // UI type 1 makes ReportVideoListView use its non-zero row layout and the Video-SP event
        // name.
        vReportVideoListView.setUpVideoViewType(1,vid);
    }
}
