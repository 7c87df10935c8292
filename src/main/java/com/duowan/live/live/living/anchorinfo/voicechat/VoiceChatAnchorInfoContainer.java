/*
 * Android view for the voice chat anchor header. init inflates the layout and caches its child
 * views, and the other setters write counts, titles and states into those views. A tap on the
 * avatar opens anchor details, either as an extension panel or as a dialog fragment. The presenter
 * built in createPresenter is used again when a live stream starts, to sync contribution info for
 * the current user.
 */
package com.duowan.live.live.living.anchorinfo.voicechat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import app.core.ViewInflater;
import app.core.ToastUtil3;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.common.viphead.NewNobleAvatarView;
import com.duowan.live.common.widget.WaveView;
import com.duowan.live.live.living.anchorinfo.AnchorInfoDialogFragment;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.liveconfig.api.LiveProperties;

import app.core.AnchorInfoProperties;
import app.core.ClickThrottle4;
import app.core.ExtManager;
import app.core.NetworkUtils2;
import app.core.NumberFormatter;
import app.core.ServiceCenter;

public class VoiceChatAnchorInfoContainer extends BaseViewContainer<VoiceChatAnchorInfoPresenter> implements IVoiceChatAnchorInfoView, View.OnClickListener {

    public NewNobleAvatarView mAnchorAvatar;
    public TextView mTvPopularity;
    public TextView mTvFans;
    public TextView mTvCharm;
    /**
     * Running total of shares seen since this view was created; addShareCount adds each increment
     * to it and shows the sum.
     */
    public int mAddShareCount = 0;
    public TextView mTvShareCount;
    public ImageView mIvRoomLockIcon;
    public FrameLayout mMuteLayout;
    public WaveView mAnimationView;
    public TextView mTvLiveTime;
    public FrameLayout mFlAvatar;
    public TextView mTvTitle;
    public RelativeLayout mRlLiveInfo;

    @Override
    public void onHostRank(int rank) {
    }

    public VoiceChatAnchorInfoContainer(Context context) {
        super(context);
    }

    public VoiceChatAnchorInfoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoiceChatAnchorInfoContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public VoiceChatAnchorInfoPresenter createPresenter() {
        return new VoiceChatAnchorInfoPresenter(this);
    }

    @Override
    public void init() {
        // In a layout editor preview nothing is inflated, so every cached child field stays null.
        if (isInEditMode()) {
            return;
        }
        // The child fields below are null until this point; setters called before init would fail,
        // except the three that check for null.
        ViewInflater.inflate(getContext(), R.layout.voice_chat_list_item_anchor_info, this, true);
        mAnimationView = findViewById(R.id.wave_view);
        mMuteLayout = findViewById(R.id.mute_layout);
        mFlAvatar = findViewById(R.id.fl_avatar);
        mAnchorAvatar = findViewById(R.id.wdh_img_roomer_head_item_living_main_anchor_info);
        mTvPopularity = findViewById(R.id.wdh_anchor_popularity);
        mTvFans = findViewById(R.id.wdh_anchor_fans);
        mTvCharm = findViewById(R.id.wdh_anchor_charm);

        mTvShareCount = findViewById(R.id.wdh_anchor_shares);
        mIvRoomLockIcon = findViewById(R.id.iv_room_lock_icon);
        mTvLiveTime = findViewById(R.id.tv_live_time);
        mTvTitle = findViewById(R.id.tv_title);
        mRlLiveInfo = findViewById(R.id.rl_live_info);
        mFlAvatar.setOnClickListener(this);
        // The default portrait depends on the module name: the voice chat SDK build gets its own
        // placeholder, and other builds get the generic one.
        if ("VoiceChatSdk".equals(LiveProperties.mainModuleName.get())) {
            UserApi.updatePortrait(mAnchorAvatar.getAvatarImageView(), R.drawable.kx_icon_avatar_alone_noimage);
        } else {
            UserApi.updatePortrait(mAnchorAvatar.getAvatarImageView(), R.drawable.uil_def_icon);
        }
    }

    @Override
    public void setPopularity(int ccu) {
        // The count is formatted first, then put into the ccu_count string resource.
        String popularity = NumberFormatter.formatCount(ccu);
        popularity = getContext().getString(R.string.ccu_count, popularity);
        mTvPopularity.setText(popularity);
    }

    @Override
    public void setFans(int fans) {
        String fansNum = getContext().getString(R.string.VideoLiveActivity_fans_num, String.valueOf(fans));
        mTvFans.setText(fansNum);
    }

    @Override
    public void setCharm(long charm) {
        String popularity = getContext().getString(R.string.charm_value, String.valueOf(charm));
        mTvCharm.setText(popularity);

    }

    @Override
    public void setNobleLevel(int noblelevel) {
        mAnchorAvatar.setNobleLevel(noblelevel);
    }

    public void setLiveTitle(String liveTitle) {
        mTvTitle.setText(liveTitle);
    }

    @Override
    public void onStartLiveSuccess() {
        if (mBasePresenter != null) {
            mBasePresenter.syncContributionPresenterInfo(UserApi.getUserId());
        }
    }

    @Override
    public void addShareCount(int shareCountIncrement) {
        // The label shows the running total, not the increment: for example, calls with 2 and then
        // 3 show 5.
        mAddShareCount += shareCountIncrement;
        mTvShareCount.setText(getContext().getString(R.string.shares_count, mAddShareCount));
    }

    @Override
    public void showRoomLock(boolean show) {
        // Returns quietly if init has not cached the icon yet.
        if (mIvRoomLockIcon == null) {
            return;
        }
        mIvRoomLockIcon.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void setLiveTime(String liveTime) {
        if (mTvLiveTime == null) {
            return;
        }
        mTvLiveTime.setText(liveTime);
    }

    @Override
    public void updateAnchorMicState(boolean isOnMic) {
        if (mMuteLayout == null) {
            return;
        }
        // The mute overlay is the inverse of the mic state: it shows when the anchor is off the
        // mic and hides when they are on it.
        mMuteLayout.setVisibility(isOnMic ? GONE : VISIBLE);
    }

    public void setShowLiveTitle(boolean showTitle) {
        // Title and info row are exclusive: showing the title hides the live info row, and the
        // reverse.
        mRlLiveInfo.setVisibility(showTitle ? GONE : VISIBLE);
        mTvTitle.setVisibility(showTitle ? VISIBLE : GONE);
    }

    @Override
    public void onShowAnchorInfo() {
        // A second tap within 1000 ms is ignored, so taps in quick succession cannot open the
        // panel twice.
        if (ClickThrottle4.isWithinInterval(1000L)) {
            return;
        }
        // With no network the user gets a toast and nothing opens.
        if (!NetworkUtils2.isNetworkAvailable(ArkValue.gContext)) {
            ToastUtil3.show("网络异常，请检查网络连接");
            return;
        }
        String anchorInfoProperty = AnchorInfoProperties.anchorInfoProperty.get();
        IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
        // The extension panel is used only when both the configured property and the react service
        // exist; if either is missing, the built-in dialog fragment opens instead.
        if (anchorInfoProperty != null && reactService != null) {
            // If that panel is already floating, it is not opened again.
            if (!ExtManager.getInstance().isFloatRunning(anchorInfoProperty)) {
                reactService.openHYExt(anchorInfoProperty, getSupportFragmentManager());
            }
        } else {
            AnchorInfoDialogFragment.getInstance(getSupportFragmentManager()).show(getSupportFragmentManager());
        }
    }

    @Override
    public void onClick(View view) {
        // The avatar frame is the only view that registers this listener in init.
        switch (view.getId()) {
            case R.id.fl_avatar: {
                onShowAnchorInfo();
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // The wave animation is stopped on destroy, if it was ever created.
        if (mAnimationView != null) {
            mAnimationView.stop();
        }
    }
}
