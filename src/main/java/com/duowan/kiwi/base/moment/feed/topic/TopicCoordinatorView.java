/*
 * Builds the collapsing header of the topic detail screen around a list fragment. The constructor
 * inflates the layout, wires the back and share buttons, and places a TopicDetailFragment for the
 * intent's topic id into the layout's fragment container. The list area and share button stay
 * hidden until updateTopicProfile receives a topic response; it fills in the cover, brief, titles
 * and counts, then reveals both. As the app bar scrolls, an offset listener switches between a
 * light header showing the introduction block and a dark compact toolbar, and sets the status bar
 * to match. refresh and the share button both hand off to the fragment.
 */
package com.duowan.kiwi.base.moment.feed.topic;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.graphics.Color;
import androidx.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.HUYA.GetVideoListByTopicRsp;
import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.base.moment.impl.R;
import com.duowan.biz.util.DecimalFormatHelper;
import com.facebook.drawee.view.SimpleDraweeView;

import com.duowan.biz.util.PermissionUtils;
import app.core.ImageOptions2;
import com.duowan.biz.util.image.ImageLoader;
import app.core.ImmersionHelper;

public class TopicCoordinatorView extends FrameLayout implements View.OnClickListener {
    private static final String TAG = "TopicCoordinatorView";

    private SimpleDraweeView mBgImageView;
    private AppBarLayout mAppBarLayout;
    private CollapsingToolbarLayout mCollapsToorBarLayout;
    private TextView mTvToolBarTitle;
    private TextView mTvToolBarInfo;
    private TextView mTvTopicProfile;
    private TextView mTvIntruoductionTitle;
    private TextView mTvIntruodutionInfo;

    private ImageView mBackImageView;
    private ImageView mShareImageView;

    private View mToolBar;
    private View contentView;
    private View mToolBarView;
    private View mIntroductionView;
    private View mDetailContentView;
    /**
     * The only list fragment this view creates; refresh and share are delegated to it. It stays
     * null if the activity or its intent was missing at construction.
     */
    private TopicDetailFragment mTopicDetialFragment;
    private Activity mActivity;

    /**
     * Latest offset reported by the app bar: 0 when fully expanded and negative as it collapses.
     * Read through getVerticalOffset.
     */
    private int mVerticalOffset;

    public TopicCoordinatorView(@NonNull Context context) {
        super(context);
        // The context must be an Activity, and a FragmentActivity for initFragment, because it is
        // cast and later used to finish the screen and to host the fragment. initViews runs first
        // so that the layout holding the fragment container is already attached to this view.
        mActivity = (Activity) context;
        initViews();
        initFragment();
    }

    private void initViews() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.pull_topic_video_view, null);
        mAppBarLayout = contentView.findViewById(R.id.app_bar_layout);
        mCollapsToorBarLayout = contentView.findViewById(R.id.collapsing_tool_bar_layout);
        mBgImageView = contentView.findViewById(R.id.bg_image_view);
        mTvTopicProfile = contentView.findViewById(R.id.tv_topic_profile);
        mBackImageView = contentView.findViewById(R.id.iv_topic_back);
        mShareImageView = contentView.findViewById(R.id.iv_topic_share);
        mToolBar = contentView.findViewById(R.id.pull_tool_bar);
        mIntroductionView = contentView.findViewById(R.id.ll_topic_introduction);
        mToolBarView = contentView.findViewById(R.id.ll_topic_toolbar_title);

        mTvToolBarTitle = contentView.findViewById(R.id.tv_toolbar_title);
        mTvToolBarInfo = contentView.findViewById(R.id.tv_toolbar_info);

        mTvIntruoductionTitle = contentView.findViewById(R.id.tv_topic_introduction_title);
        mTvIntruodutionInfo = contentView.findViewById(R.id.tv_topic_introduction_info);

        mDetailContentView = contentView.findViewById(R.id.content_view);

        mShareImageView.setOnClickListener(this);
        mBackImageView.setOnClickListener(this);

        // Both stay hidden until updateTopicProfile gets a topic, so neither an empty list area
        // nor a share button with nothing to share appears first.
        mDetailContentView.setVisibility(GONE);
        mShareImageView.setVisibility(GONE);

        ImmersionHelper.applyToolBar(mToolBar);

        contentView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(contentView);


        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                mVerticalOffset = verticalOffset;
                int triggerHeight = mCollapsToorBarLayout.getScrimVisibleHeightTrigger();
                // Switches to the dark toolbar once the visible height of the collapsing layout
                // falls below its scrim trigger. For example, with height 600 and trigger 200,
                // offset -450 gives 150 < 200, so the toolbar is dark; offset -300 gives 300, so
                // it stays white.
                if (mCollapsToorBarLayout.getMeasuredHeight() + verticalOffset < triggerHeight) {
                    //is dark mode
                    showDarkToolBar();
                    updateStatusBarStyle(true);
                } else {
                    showWhiteToolBar();
                    updateStatusBarStyle(false);
                }
            }
        });

    }

    /**
     * Collapsed state: black icons are shown, and the compact title row replaces the introduction
     * block.
     */
    private void showDarkToolBar() {
        mBackImageView.setImageResource(R.drawable.ic_topic_black_back);
        mShareImageView.setImageResource(R.drawable.ic_topic_black_share);

        mIntroductionView.setVisibility(GONE);
        mToolBarView.setVisibility(VISIBLE);
    }

    private void showWhiteToolBar() {

        mBackImageView.setImageResource(R.drawable.ic_topic_white_back);
        mShareImageView.setImageResource(R.drawable.ic_topic_white_share);

        mIntroductionView.setVisibility(VISIBLE);
        mToolBarView.setVisibility(GONE);
    }

    /**
     * Acts on whichever activity is on top, not on mActivity. A missing or finishing activity, or
     * a null window, only logs and leaves the status bar unchanged.
     */
    private void updateStatusBarStyle(boolean isDark) {
        Activity top = PermissionUtils.getTopActivity();
        if (!(top == null || top.isFinishing())) {
            Window sampleWindow = top.getWindow();
            if (sampleWindow == null) {
                KLog.info(TAG, "updateStatusBarStyle, window is null");
                return;
            }
            ImmersionHelper.setStatusBarDark(sampleWindow, isDark);
        } else {
            KLog.info(TAG, "updateStatusBarStyle, activity is invalid");
        }
    }

    private void initFragment() {
        if (mActivity == null || mActivity.getIntent() == null) {
            KLog.debug(TAG, "initFragment is error");
            return;
        }
        // Falls back to topic id 0 when the launching intent has no "topic_detail_id" extra.
        int topicId = mActivity.getIntent().getIntExtra("topic_detail_id", 0);
        // An existing fragment is reused. The transaction then replaces whatever sits in the
        // topic_detail_fragment container, and commitAllowingStateLoss keeps it from throwing if
        // the activity state was already saved.
        if (mTopicDetialFragment == null) {
            mTopicDetialFragment = TopicDetailFragment.newInstance(topicId);
        }

        ((FragmentActivity) mActivity).getSupportFragmentManager().beginTransaction().replace(R.id.topic_detail_fragment, mTopicDetialFragment).commitAllowingStateLoss();
    }

    public int getVerticalOffset() {
        return mVerticalOffset;
    }

    public void updateTopicProfile(GetVideoListByTopicRsp rsp) {
        // A response without a topic leaves the header, the hidden list and the share button
        // untouched.
        if (rsp == null || rsp.tVideoTopic == null) {
            return;
        }
        ImageLoader.getInstance().displayImage(rsp.tVideoTopic.sTopicCover, mBgImageView, ImageOptions2.defaultConfig);

        setProfileHintText(rsp.tVideoTopic.sTopicBrief);
        mTvToolBarTitle.setText(rsp.tVideoTopic.sTopicTitle);
        mTvIntruoductionTitle.setText(rsp.tVideoTopic.sTopicTitle);


        // The toolbar and the introduction block get the same title and count text, because only
        // one of them is visible at a time, depending on how far the header is collapsed.
        mTvToolBarInfo.setText(BaseApp.gContext.getString(R.string.feed_keyword_content, DecimalFormatHelper.formatCountWithUnitFloor(rsp.tVideoTopic.iTopicVideoNum), DecimalFormatHelper.formatCountWithUnitFloor(rsp.tVideoTopic.iTopicViews)));
        mTvIntruodutionInfo.setText(BaseApp.gContext.getString(R.string.feed_keyword_content, DecimalFormatHelper.formatCountWithUnitFloor(rsp.tVideoTopic.iTopicVideoNum), DecimalFormatHelper.formatCountWithUnitFloor(rsp.tVideoTopic.iTopicViews)));

        mDetailContentView.setVisibility(VISIBLE);
        mShareImageView.setVisibility(VISIBLE);
    }

    /**
     * An empty brief hides the profile line. Otherwise the localized prefix is prepended and only
     * the prefix is tinted: a 3-character prefix colours characters 0 to 2.
     * SPAN_EXCLUSIVE_EXCLUSIVE stops text added at its edges from taking the colour.
     */
    private void setProfileHintText(String profile) {
        if (FP.empty(profile)) {
            mTvTopicProfile.setVisibility(GONE);
            return;
        }
        String topicPrefix = getResources().getString(R.string.video_topic_prefix);
        String topicProfileStr = topicPrefix + profile;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(topicProfileStr);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, topicPrefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTopicProfile.setText(spannableStringBuilder);
        mTvTopicProfile.setVisibility(VISIBLE);
    }

    public void refresh() {
        if (null != mTopicDetialFragment) {
            mTopicDetialFragment.refresh();
        }
    }

    @Override
    public void onClick(View v) {
        // Back finishes the hosting activity. Share goes to the fragment, which asks its presenter
        // to share, and does nothing if no fragment was created.
        int vId = v.getId();
        if (vId == R.id.iv_topic_back) {
            mActivity.finish();
        } else if (vId == R.id.iv_topic_share) {
            if (mTopicDetialFragment != null) {
                mTopicDetialFragment.onShareClick();
            }
        }
    }
}
