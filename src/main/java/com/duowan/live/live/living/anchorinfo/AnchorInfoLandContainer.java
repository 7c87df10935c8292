/*
 * Landscape anchor-info strip that shows the avatar, popularity, fans, charm, share count, host
 * rank and anchor level, with AnchorInfoLandPresenter pushing data in through the
 * IAnchorInfoLandView callbacks. Starting a live stream triggers a rank request through mHander,
 * and each onHostRank reply schedules the next request 30 seconds later. The rank request and its
 * reschedule therefore form a chain kept alive by replies. A tap on the portrait opens either an
 * HYExt card or the native AnchorInfoDialogFragment. onDestroy removes every pending handler
 * message, so no delayed rank request or hide runs afterwards.
 */
package com.duowan.live.live.living.anchorinfo;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.HUYA.PresenterGrowInfo;
import com.duowan.HUYA.PresenterLevelBase;
import com.duowan.HUYA.PresenterLevelNotice;
import com.duowan.HUYA.PresenterLevelProgressRsp;
import com.duowan.ark.ArkValue;
import app.core.ViewInflater;
import app.core.ToastUtil3;
import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.common.viphead.NobleAvatarView;
import com.duowan.live.live.living.anchorinfo.data.AnchorInfoConfig;
import com.duowan.live.live.living.anchorinfo.event.AnchorInfoCallback;
import com.duowan.live.live.living.anchorinfo.presenter.AnchorInfoLandPresenter;
import com.duowan.live.live.living.anchorinfo.presenter.IAnchorInfoLandView;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.hyext.api.IReactService;

import app.core.LevelIconUtil;
import app.core.NetworkUtils2;
import app.core.ParseUtil;
import app.core.SafeArrays;
import app.core.AnchorInfoProperties;
import app.core.ClickThrottle4;
import app.core.DensityUtil5;
import app.core.ImageLoader2;
import app.core.ExtManager;
import app.core.ServiceCenter;
import app.core.StatReporter2;

public class AnchorInfoLandContainer extends BaseViewContainer<AnchorInfoLandPresenter> implements View.OnClickListener,
        IAnchorInfoLandView {

    public NobleAvatarView mAvatarView;
    public TextView mTvPopularity;
    public TextView mTvFans;
    public TextView mTvCharm;
    public LinearLayout mLlAnchorInfo;
    public TextView mTvShareCount;
    public TextView mTvRankNum;
    public ImageView mIvRankArrow;
    public TextView mTvRankNumTips;
    public View mRlRankNumTips;

    public ImageView mAnchorLevelImage;
    public TextView mAnchorLevelText;

    /**
     * Running total of shares reported through addShareCount since the view was created.
     */
    public int mAddShareCount = 0;
    /**
     * Rank text shown until a positive rank arrives; later non-positive ranks keep whatever value
     * was last stored here.
     */
    public String mHostRank = "999";
    public boolean mShowMore = false;
    public boolean mEnableShowMore = true;

    /**
     * Message codes posted to mHander; MSG_GET_HOST_RANK drives the periodic rank request.
     */
    public static final int MSG_GET_HOST_RANK = 1001;
    public static final int MSG_HIDE_HOST_RANK_TIPS = 1002;
    public static final int MSG_HIDE_MORE_ANCHOR_INFO = 1003;

    public AnchorInfoLandContainer(Context context) {
        super(context);
    }

    public AnchorInfoLandContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnchorInfoLandContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public AnchorInfoLandPresenter createPresenter() {
        if (isInEditMode()) {
            return null;
        }
        return new AnchorInfoLandPresenter(this);
    }

    @Override
    public void init() {
        if (isInEditMode()) {
            return;
        }
        ViewInflater.inflate(getContext(), R.layout.anchor_info_land, this, true);
        mAvatarView = findViewById(R.id.iv_anchor_portrait);
        mAvatarView.setOnClickListener(this);

        mTvPopularity = findViewById(R.id.tv_audience);
        mTvFans = findViewById(R.id.tv_start_num);
        mTvCharm = findViewById(R.id.tv_charm_num);
        mLlAnchorInfo = findViewById(R.id.ll_anchor_info);
        mLlAnchorInfo.setOnClickListener(this);

        mTvShareCount = findViewById(R.id.tv_share_count);

        mTvRankNum = findViewById(R.id.tv_rank_num);
        mTvRankNum.setOnClickListener(this);
        mIvRankArrow = findViewById(R.id.iv_rank_arrow);
        mIvRankArrow.setOnClickListener(this);
        mTvRankNumTips = findViewById(R.id.tv_rank_num_tips);
        mRlRankNumTips = findViewById(R.id.rl_rank_num_tips);
        mRlRankNumTips.setOnClickListener(this);

        mAnchorLevelImage = findViewById(R.id.iv_live_room_anchor_level);
        mAnchorLevelImage.setOnClickListener(this);
        mAnchorLevelText = findViewById(R.id.tv_live_room_anchor_level);
        mAnchorLevelText.setOnClickListener(this);

        // Sets the default portrait drawable for the avatar image.
        UserApi.updatePortrait(mAvatarView.getAvatarImageView(), R.drawable.default_portrait);
        showMoreAnchorInfo(false);
    }

    @Override
    public void onStartLiveSuccess() {
        mHander.sendEmptyMessage(MSG_GET_HOST_RANK);
        if (null != mBasePresenter) {
            mBasePresenter.getPresenterLevelProgress();
        }
        if (AnchorInfoConfig.showMoreAnchorInfo()) {
            // Clearing the stored flag before acting makes the expanded display happen once, not
            // on every start.
            AnchorInfoConfig.setShowMoreAnchorInfo(false);
            showMoreAnchorInfo(true);
            mHander.sendEmptyMessageDelayed(MSG_HIDE_MORE_ANCHOR_INFO, 3000);
        }
        if (null != mBasePresenter) {
            mBasePresenter.syncContributionPresenterInfo(UserApi.getUserId());
        }
    }

    @Override
    public void onHostRank(int rank) {
        if (rank > 0) {
            mHostRank = ParseUtil.formatRank(rank);
        }
        mTvRankNum.setText(getContext().getString(R.string.living_host_rank, mHostRank));
        mHander.removeMessages(MSG_GET_HOST_RANK);
        mHander.sendEmptyMessageDelayed(MSG_GET_HOST_RANK, 30 * 1000);
    }

    /**
     * Builds the tip text with the rank number in orange and places it under the rank text using
     * that view's window coordinates. The tip and its 3-second auto-hide only happen when the tip
     * sits in a RelativeLayout.
     */
    private void showHostRankTips() {
        int[] anchorLocation = new int[2];
        mTvRankNum.getLocationInWindow(anchorLocation);
        String numStr = getContext().getString(R.string.living_host_rank_num, mHostRank);
        String content = getContext().getString(R.string.living_host_rank_content, numStr);
        SpannableString spannableString = new SpannableString(content);
        int start = content.indexOf(numStr);
        ForegroundColorSpan span = new ForegroundColorSpan(0xffffa200);
        spannableString.setSpan(span, start, start + numStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvRankNumTips.setText(spannableString);
        if (mTvRankNumTips.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            // An UNSPECIFIED spec lets the tip report its natural width before layout, which the
            // centring below needs.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            mTvRankNumTips.measure(widthSpec, widthSpec);
            int width = mTvRankNumTips.getMeasuredWidth();
            // Center the tips horizontally below the rank text
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvRankNumTips.getLayoutParams();
            layoutParams.topMargin = SafeArrays.getInt(anchorLocation, 1, 0) + mTvRankNum.getHeight() - DensityUtil5.getOffset();
            // With the rank text at x=200 and width 60, and a tip 100 wide, leftMargin = 200 - 50
            // + 30 = 180, so both centres sit at 230. A missing array entry reads as 0.
            layoutParams.leftMargin = SafeArrays.getInt(anchorLocation, 0, 0) - width / 2 + mTvRankNum.getWidth() / 2;
            mTvRankNumTips.setLayoutParams(layoutParams);
            mRlRankNumTips.setVisibility(View.VISIBLE);
            // Restarts the 3-second hide timer, so repeated calls extend the display rather than
            // stacking timers.
            mHander.removeMessages(MSG_HIDE_HOST_RANK_TIPS);
            mHander.sendEmptyMessageDelayed(MSG_HIDE_HOST_RANK_TIPS, 3 * 1000);
        }
    }

    private void hideHostRankTips() {
        mHander.removeMessages(MSG_HIDE_HOST_RANK_TIPS);
        mRlRankNumTips.setVisibility(View.GONE);
    }

    @Override
    public void onShowAnchorInfo() {
        if (ClickThrottle4.isWithinInterval(1000)) {
            return;
        }
        if (!NetworkUtils2.isConnected(ArkValue.gContext)) {
            ToastUtil3.show("网络异常，请检查网络连接");
        } else {
            // Prefer the configured HYExt card, fall back to the native dialog
            String url = AnchorInfoProperties.anchorInfoProperty.get();
            IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
            if (url == null || reactService == null) {
                AnchorInfoDialogFragment.getInstance(getSupportFragmentManager()).show(getSupportFragmentManager());
            } else {
                boolean isRunning = ExtManager.getInstance().isFloatRunning(url);
                if (!isRunning) {
                    reactService.openHYExt(url, getSupportFragmentManager());
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_anchor_portrait:
                onShowAnchorInfo();
                break;
            case R.id.ll_anchor_info:
                showMoreAnchorInfo(true);
                break;
            case R.id.iv_rank_arrow:
                showMoreAnchorInfo(!mShowMore);
                break;
            case R.id.tv_rank_num:
                StatReporter2.event("Click/Live2/recommendtop", "点击/直播间/看官推荐排行");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onDestroy() {
        mHander.removeMessages(MSG_GET_HOST_RANK);
        mHander.removeMessages(MSG_HIDE_HOST_RANK_TIPS);
        mHander.removeMessages(MSG_HIDE_MORE_ANCHOR_INFO);
    }

    @Override
    public void setPopularity(int popularity) {
        String text = getContext().getString(R.string.anchor_info_popularity, ParseUtil.formatPopularity(popularity));
        mTvPopularity.setText(text);
    }

    @Override
    public void setFans(int fans) {
        String text = getContext().getString(R.string.anchor_info_fans, String.valueOf(fans));
        mTvFans.setText(text);
    }

    @Override
    public void setCharm(long charm) {
        String text = getContext().getString(R.string.anchor_info_charm, String.valueOf(charm));
        mTvCharm.setText(text);
    }

    @Override
    public void setShowCharm(boolean show) {
        mTvCharm.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void addShareCount(int shareCount) {
        mAddShareCount += shareCount;
        mTvShareCount.setText(getContext().getString(R.string.anchor_info_share_count, mAddShareCount));
    }

    public void setShowShare(boolean show) {
        mTvShareCount.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setNobleLevel(int level) {
        mAvatarView.setNobleLevel(level);
    }

    @Override
    public void enableShowMore(boolean enable) {
        mEnableShowMore = enable;
    }

    private void showMoreAnchorInfo(boolean show) {
    }

    @Override
    public void onUpdatePresenterLevel(AnchorInfoCallback.PresenterLevelNoticeEvent event) {
        if (null == event || null == event.notice || null == mAnchorLevelImage) {
            return;
        }
        PresenterLevelNotice notice = event.notice;
        PresenterLevelBase base = notice.tLevelBase;
        PresenterGrowInfo growInfo = notice.tGrowInfo;
        if (null == base || null == growInfo) {
            return;
        }
        int level = base.iLevel;
        // The local icon depends on the level, whether iLightUp equals 1, and whether
        // iAwardBuffReaminDay differs from -1.
        int levelImageResId = LevelIconUtil.getLevelIcon(level, notice.iLightUp == 1, growInfo.iAwardBuffReaminDay != -1);
        String levelIconUrl = base.sCurrLevelIcon;
        mAnchorLevelText.setText(String.valueOf(level));
        // A non-empty remote icon URL is preferred, and the local resource is passed along to
        // ImageLoader2 with it.
        if (levelIconUrl == null || levelIconUrl.equals("")) {
            mAnchorLevelImage.setImageResource(levelImageResId);
        } else {
            ImageLoader2.loadImage(getContext(), mAnchorLevelImage, levelIconUrl, levelImageResId);
        }
    }

    @Override
    public void onShowPresenterLevel(PresenterLevelProgressRsp rsp) {
        if (null == rsp || null == rsp.tLevelBase || null == rsp.tGrowInfo) {
            mAnchorLevelImage.setVisibility(View.GONE);
            mAnchorLevelText.setVisibility(View.GONE);
            return;
        }
        mAnchorLevelImage.setVisibility(View.VISIBLE);
        mAnchorLevelText.setVisibility(View.VISIBLE);

        PresenterLevelBase base = rsp.tLevelBase;
        PresenterGrowInfo growInfo = rsp.tGrowInfo;
        int level = base.iLevel;
        int levelImageResId = LevelIconUtil.getLevelIcon(level, rsp.iLightUp == 1, growInfo.iAwardBuffReaminDay != -1);
        String levelIconUrl = base.sCurrLevelIcon;
        mAnchorLevelText.setText(String.valueOf(level));
        if (levelIconUrl == null || levelIconUrl.equals("")) {
            mAnchorLevelImage.setImageResource(levelImageResId);
        } else {
            ImageLoader2.loadImage(getContext(), mAnchorLevelImage, levelIconUrl, levelImageResId);
        }
    }

    /**
     * Created with the looper of the thread constructing the view, so messages run on that thread.
     */
    public Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_HOST_RANK:
                    // No rank is requested without a stored channel label or presenter. Since only
                    // onHostRank reschedules, the 30-second chain stops in that case.
                    ChannelInfoConfig.LastChannelLabel channelLabel = ChannelInfoConfig.getLastChannelLabelData();
                    if (channelLabel != null) {
                        if (null != mBasePresenter) {
                            mBasePresenter.getHostLiveShareRank(channelLabel.getLabelId());
                        }
                    }
                    break;

                case MSG_HIDE_MORE_ANCHOR_INFO:
                    showMoreAnchorInfo(false);
                    break;
            }
        }
    };
}
