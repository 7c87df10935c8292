/*
 * Shows one top-ranked idol as an avatar, nickname and live indicator, and turns a tap into a
 * switch to that idol's live channel. The constructor reads avatar size, background size and
 * background image from XML attributes, then inflates the layout, finds the child views and
 * applies those sizes. bindData fills or hides the view and installs the click handler. A tap runs
 * dispatchClick and then jumpToLiveRoom, which checks the item and the host Activity, sends the
 * click reports and posts a channel-change event.
 */
package com.duowan.kiwi.ranklist.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.duowan.HUYA.GameLiveInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.tool.IReportEnterLiveRoomModule;
import com.duowan.biz.ui.FrameAnimationView;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.ranklist.api.data.BaseIdolRankItemBean;
import com.duowan.kiwi.ranklist.report.ReportConst;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.dallevex.mtp.utils.FP;

import app.core.ImageConfigConstants;
import app.core.ImageDisplayUtil;
import app.core.LiveInfoFactory;
import app.core.ServiceCenter2;

public class IdolTopItemView extends ConstraintLayout {
    public static final String TAG = "IdolPreTopItemView";

    public float mAvatarSize;
    public float mAvatarBgSize;

    public CircleImageView mAvatar;
    public ImageView mAvatarBg;
    public TextView mNickname;
    public FrameAnimationView mAnimView;

    @DrawableRes
    public int mAvatarBgResId;

    public IdolTopItemView(Context context) {
        this(context, null);
    }

    public IdolTopItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IdolTopItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray typedArray = context.obtainStyledAttributes(attrs,
                new int[]{R.attr.av_bg_src, R.attr.av_size, R.attr.av_bg_size});
        // Indices follow the order of the attribute array above: 0 is av_bg_src, 1 is av_size and
        // 2 is av_bg_size. Any attribute that is missing reads as 0.
        mAvatarBgSize = typedArray.getDimension(2, 0);
        mAvatarSize = typedArray.getDimension(1, 0);
        mAvatarBgResId = typedArray.getResourceId(0, 0);
        typedArray.recycle();

        init(context);
    }

    public final void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.idol_top_item, this, true);
        findViews();
        // applyAvatarSize reads mAvatar and mAvatarBg, so it must run after findViews.
        applyAvatarSize();
    }

    public final void findViews() {
        mAvatar = findViewById(R.id.iv_avatar);
        mAvatarBg = findViewById(R.id.iv_avatar_bg);
        mNickname = findViewById(R.id.tv_name);
        mAnimView = findViewById(R.id.anim_view);
    }

    public final void applyAvatarSize() {
        {
            LayoutParams avatarParams = (LayoutParams) mAvatar.getLayoutParams();
            // The cast drops the fraction, so a 40.7f dimension gives a 40-pixel avatar.
            avatarParams.width = (int) mAvatarSize;
            avatarParams.height = (int) mAvatarSize;
            mAvatar.setLayoutParams(avatarParams);
        }

        {
            LayoutParams avatarBgParans = (LayoutParams) mAvatarBg.getLayoutParams();
            avatarBgParans.width = (int) mAvatarBgSize;
            avatarBgParans.height = (int) mAvatarBgSize;
            mAvatarBg.setLayoutParams(avatarBgParans);
        }

        mAvatarBg.setImageResource(mAvatarBgResId);
    }

    /**
     * Null hides the view but keeps its layout space, and it removes the click handler so an empty
     * slot does nothing when tapped. Non-null shows the view and replaces any earlier listener
     * with one bound to this item.
     */
    public void bindData(BaseIdolRankItemBean itemBean) {
        if (itemBean != null) {
            // 有数据显示
            setVisibility(View.VISIBLE);
            // 头像
            setAvatar(itemBean.mAvatarUrl);
            // 昵称
            mNickname.setText(itemBean.mNickName);
            // 有无开播的标志
            mAnimView.setVisibility(itemBean.mIsLiving ? View.VISIBLE : View.GONE);

            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击跳转
                    dispatchClick(IdolTopItemView.this, itemBean);
                }
            });
        } else {
            // 没数据不可见
            setOnClickListener(null);
            setVisibility(View.INVISIBLE);
        }
    }

    public static void dispatchClick(IdolTopItemView itemView, BaseIdolRankItemBean itemBean) {
        itemView.jumpToLiveRoom(itemBean);
    }

    private void setAvatar(final String avatar) {
        // Skips loading when the URL is empty or equals the string held as the avatar view's tag.
        if (!FP.empty(avatar) && !avatar.equals(mAvatar.getTag())) {
            ImageConfigConstants.DisplayConfigs configs = null;
            ImageDisplayUtil.displayImageDirect(avatar, mAvatar, configs.liveCardConfig);
        }
    }

    public final void jumpToLiveRoom(BaseIdolRankItemBean itemBean) {
        final String action = itemBean.mAction;
        // Taps do nothing without an action string, or when mIsCurrentAnchor is set.
        if (FP.empty(action) || itemBean.mIsCurrentAnchor) {
            return;
        }
        // The view's context must be an Activity that is not finishing.
        final Activity activity = (Activity) getContext();
        if (activity == null || activity.isFinishing()) {
            KLog.info(TAG, "activity is null or isFinishing");
            return;
        }
        // The click is reported before the action is parsed, so it is still reported when
        // createInfo returns null and no channel change follows.
        reportItemClick(itemBean);
        GameLiveInfo liveInfo = LiveInfoFactory.createInfo(action);
        if (liveInfo != null) {
            // The channel switch is requested by posting a ChangeChannelEvent through
            // ArkUtils.send.
            ArkUtils.send(new LiveChannelEvent.ChangeChannelEvent(liveInfo));
        }
    }

    public final void reportItemClick(BaseIdolRankItemBean itemBean) {
        // The label is the prefix, then the rank, then "1", so rank 2 yields the prefix followed
        // by "21".
        final String item = ReportConst.rankReportPrefix + itemBean.mRank + "1";
        // Sends the current room's presenter uid and game id along with the clicked item's uid.
        ServiceCenter2.getService(IReportEnterLiveRoomModule.class).reportLiveRoomInnerClick(
                "Shangjing/IdolList/Anchor",
                item, ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(),
                ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId(),
                itemBean.mUid, 0);
        // A separate named event is logged for every reported click.
        ServiceCenter2.getService(IReportModule.class).event("Click/Shangjing/idol/yesterday/online");
    }
}
