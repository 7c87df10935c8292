/*
 * Shows one discovery banner: its cover image, its title and an optional content-type badge, and
 * handles taps on the cover. onFinishInflate finds the child views by id, and initData fills them
 * afterwards. If those views are missing, initData only records the position and binds nothing. A
 * tap on the cover opens the banner's action URL through the springboard service and sends click
 * reports. Those reports use the fixed entrance and navigation labels and the last bound position.
 */
package com.duowan.kiwi.discovery.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.HUYA.DiscoverHotHeadBanner;
import com.dallevex.mtp.utils.FP;
import com.duowan.base.report.tool.IHuyaClickReportUtilModule;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.kiwi.discovery.impl.R;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.widget.AutoAdjustImageView;
import com.duowan.base.report.generalinterface.IReportModule;

import ryxq.DiscoverConfig;
import com.duowan.biz.util.image.ImageLoader;
import app.core.ServiceCenter2;

/**
 * 运营活动入口横幅
 */
public class HotBannerItemLayout extends RelativeLayout {

    private AutoAdjustImageView mImage;
    private ViewGroup mVideoContainer;
    public TextView mTextView;
    private TextView mTextIcon;
    /**
     * Fixed entrance and navigation labels passed to the ref tracer and to the video-card click
     * report.
     */
    private String mEntrance = "发现";
    private String mNavi = "banner";
    private DiscoverHotHeadBanner discoverHotHeadBanner;
    /**
     * Set on every initData call, even one that binds nothing, and read when the cover is tapped,
     * so reports carry the most recently set position.
     */
    private int mPosition;

    public HotBannerItemLayout(Context context) {
        this(context, null);
    }

    public HotBannerItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotBannerItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mImage = (AutoAdjustImageView) findViewById(R.id.hot_banner_item_cover);
        mVideoContainer = (ViewGroup)findViewById(R.id.fl_video_play_container);
        mTextView = (TextView) findViewById(R.id.hot_banner_item_title);
        mTextIcon = (TextView) findViewById(R.id.hot_banner_item_icon);
    }

    public void initData(final DiscoverHotHeadBanner banner, int position) {
        mPosition = position;
        // mTextIcon is not checked here, so a layout that lacks the badge view would fail below.
        if (mTextView == null || mImage == null || banner == null) {
            return;
        }
        discoverHotHeadBanner = banner;
        ImageLoader.getInstance().displayImage(banner.getCoverUrl(), mImage, DiscoverConfig.ImageOptions.HOT_BANNER);
        // Concatenation turns a null title into the text "null" instead of throwing; the same
        // string is reused as the report label in the click listener.
        final String title = "" + banner.getTitle();
        mTextView.setText(title);
        // Each bind replaces the listener, which captures this call's banner and title.
        mImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty action URL makes the tap do nothing at all: no report is sent and no
                // page opens.
                if (FP.empty(banner.getActionUrl())){
                    return;
                }
                ServiceCenter2.getService(IReportModule.class).event("Click/DiscoveryPage/Banner", title);
                // The view's context is cast to Activity, so the view must be hosted directly in
                // an Activity context.
                ServiceCenter2.getService(ISpringBoard.class).iStart((Activity) getContext(), banner.getActionUrl());
                ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().markClick(mEntrance, mNavi, String.valueOf(mPosition));
                // Only type 2 banners also report a video-card click, with the banner's video id
                // and mPosition in both position arguments.
                if (banner.getContentType() == 2) {
                    ServiceCenter2.getService(IHuyaClickReportUtilModule.class).reportClickVideoCard(mEntrance, mNavi, mNavi, mPosition, mPosition, banner.getVideoId(), 0, "");
                }
            }
        });
        // Types 1, 2 and 4 each get a label and a background (2 and 4 share one drawable). Any
        // other type hides the badge, which also clears a badge left from an earlier bind.
        if (banner.getContentType() == 1) {
            mTextIcon.setText(getResources().getString(R.string.active_state_living));
            mTextIcon.setBackgroundResource(R.drawable.state_orange_soild_bg);
            mTextIcon.setVisibility(VISIBLE);
        } else if (banner.getContentType() == 2) {
            mTextIcon.setText(getResources().getString(R.string.video));
            mTextIcon.setBackgroundResource(R.drawable.state_71baff_soild_bg);
            mTextIcon.setVisibility(VISIBLE);
        } else if (banner.getContentType() == 4) {
            mTextIcon.setText(getResources().getString(R.string.mobile_replay));
            mTextIcon.setBackgroundResource(R.drawable.state_71baff_soild_bg);
            mTextIcon.setVisibility(VISIBLE);
        } else {
            mTextIcon.setVisibility(GONE);
        }
    }

    /**
     * Returns the container found in onFinishInflate so other code can place content in it; it is
     * null before inflation.
     */
    public ViewGroup getVideoContainer() {
        return mVideoContainer;
    }
}
