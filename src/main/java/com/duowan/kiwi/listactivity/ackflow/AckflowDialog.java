/*
 * Popup that previews either a video moment or a user's live room and lets the user jump to it.
 * Each content constructor first runs the base constructor, which inflates the layout and looks up
 * the views. It then stores its model and calls bindData to fill those views. show reports a
 * pageview, and each button click reports its own event before dismissing. The type and item id
 * sent with these events come from whichever model is present.
 */
package com.duowan.kiwi.listactivity.ackflow;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.duowan.HUYA.MomentInfo;
import com.duowan.HUYA.UserLiveStatus;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.kiwi.common.constants.VideoJumpParam;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.springboard.api.action.Live;
import com.duowan.base.report.generalinterface.IReportModule;
import com.facebook.drawee.view.SimpleDraweeView;

import shared.AvatarLoader;
import shared.DiscoverConfig;
import shared.ImageDefaults;
import com.duowan.biz.util.image.ImageLoader;
import app.core.ServiceCenter2;
import shared.UriHelper;

public class AckflowDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = "AckflowDialog";

    private SimpleDraweeView mIvBanner;
    private TextView mTvLive;
    private SimpleDraweeView mIvAuthorAvater;
    private TextView mTvNickName;
    private TextView mTvFansNum;
    private TextView mTvTitle;

    /**
     * At most one of these is set by the content constructors; wherever both are checked, the
     * moment takes precedence.
     */
    private MomentInfo mMomentInfo;
    private UserLiveStatus mUserLiveStatus;

    /**
     * Dims the background, makes the dialog cancelable, inflates the layout and caches its views.
     * A dialog built with only this constructor keeps the layout's default content, because no
     * model is bound.
     */
    public AckflowDialog(@NonNull Context context) {
        super(context, R.style.Theme_Dialog_Ackflow);
        getWindow().getDecorView().setBackgroundResource(R.color.black_transparent_40);
        setCancelable(true);
        setContentView(R.layout.dialog_ack_flow);
        initViews();
    }

    /**
     * Calls this(context) first because bindData writes into the view fields that initViews fills;
     * binding before that would touch null views.
     */
    public AckflowDialog(@NonNull Context context, @NonNull MomentInfo momentInfo) {
        this(context);
        mMomentInfo = momentInfo;
        bindData();
    }

    /**
     * The moment branch shows the video cover, play count and duration with a play icon, and hides
     * the live badge. The live branch shows the room cover and the viewer count with a user icon,
     * and shows the badge only while the user is living.
     */
    private void bindData() {
        if (mMomentInfo != null) {
            AvatarLoader.load(mMomentInfo.getAvatarUrl(), mIvAuthorAvater, ImageDefaults.AVATAR_PLACEHOLDER);
            ImageLoader.getInstance().displayImage(mMomentInfo.getVideoInfo().getCoverUrl(), mIvBanner, DiscoverConfig.DraweeOptionsBuilder.BANNER_OPTIONS);
            mTvNickName.setText(mMomentInfo.getNickName());
            mTvTitle.setText(mMomentInfo.getTitle());
            // Play count and duration share one text view, separated by four spaces.
            String watchnum = DecimalFormatHelper.formatCount(mMomentInfo.getVideoInfo().getPlayCount()) + "    " + mMomentInfo.getVideoInfo().getDuration();
            mTvFansNum.setText(watchnum);
            mTvFansNum.setCompoundDrawablesWithIntrinsicBounds(BaseApp.gContext.getResources().getDrawable(R.drawable.ic_video_relate_play_num), null, null, null);
            mTvLive.setVisibility(View.GONE);
        } else if (mUserLiveStatus != null) {
            AvatarLoader.load(mUserLiveStatus.getAvatarUrl(), mIvAuthorAvater, ImageDefaults.AVATAR_PLACEHOLDER);
            ImageLoader.getInstance().displayImage(mUserLiveStatus.getCoverUrl(), mIvBanner, DiscoverConfig.DraweeOptionsBuilder.BANNER_OPTIONS);
            mTvNickName.setText(mUserLiveStatus.getNickName());
            mTvTitle.setText(mUserLiveStatus.getLiveTitle());
            mTvFansNum.setText(DecimalFormatHelper.formatCount(mUserLiveStatus.getUserCount()));
            mTvFansNum.setCompoundDrawablesWithIntrinsicBounds(BaseApp.gContext.getResources().getDrawable(R.drawable.x_icon_user_count), null, null, null);
            mTvLive.setVisibility(mUserLiveStatus.isLiving() ? View.VISIBLE : View.GONE);
        }
    }

    public AckflowDialog(@NonNull Context context, @NonNull UserLiveStatus userLiveStatus) {
        this(context);
        mUserLiveStatus = userLiveStatus;
        bindData();
    }

    private void initViews() {
        mIvBanner = (SimpleDraweeView) findViewById(R.id.iv_ack_flow_banner);
        mTvLive = (TextView) findViewById(R.id.tv_ack_flow_live);
        mIvAuthorAvater = (SimpleDraweeView) findViewById(R.id.iv_ack_flow_avater);
        mTvNickName = (TextView) findViewById(R.id.tv_ack_flow_nickname);
        mTvFansNum = (TextView) findViewById(R.id.tv_ack_flow_fans);
        mTvTitle = (TextView) findViewById(R.id.tv_ack_flow_title);
        findViewById(R.id.tv_ack_flow_go).setOnClickListener(this);
        findViewById(R.id.iv_ack_flow_close).setOnClickListener(this);
    }

    /**
     * Report label is "2" when a moment is set and "1" otherwise, including when no model is set
     * at all.
     */
    private String getReportType() {
        return mMomentInfo != null ? "2" : "1";
    }

    /**
     * Returns the video id for a moment, the user id for a live status, or an empty string when
     * neither is available.
     */
    private String getReportItemId() {
        if (mMomentInfo != null && mMomentInfo.getVideoInfo() != null) {
            return mMomentInfo.getVideoInfo().lVid + "";
        }
        if (mUserLiveStatus != null) {
            return mUserLiveStatus.lUid + "";
        }
        return "";
    }

    @Override
    public void show() {
        // The pageview is reported only after the base show has run.
        super.show();
        reportEvent(getReportType(), getReportItemId());
    }

    public void reportEvent(String label, String itemid) {
        ServiceCenter2.getService(IReportModule.class).eventDelegate("pageview/liveshowpage/commandpopup")
                .put("label", label)
                .put("itemid", itemid)
                .send();
    }

    @Override
    public void onClick(View v) {
        // The go button opens the moment's video detail by vid, or opens the live room through the
        // springboard with uid and is_living query parameters. Both buttons report a click
        // labelled with the report type and then dismiss; with no model set, go only logs before
        // doing so.
        int id = v.getId();
        if (id == R.id.tv_ack_flow_go) {
            if (mMomentInfo != null) {
                VideoJumpParam param = new VideoJumpParam.Builder()
                        .setVid(mMomentInfo.getVideoInfo().lVid)
                        .build();
                RouterHelper.toVideoDetail(getContext(), param);
            } else if (mUserLiveStatus != null) {
                ISpringBoard springBoard = ServiceCenter2.getService(ISpringBoard.class);
                Uri uri = UriHelper.newUriBuilder(new Live().action).appendQueryParameter("uid", String.valueOf(mUserLiveStatus.getUid()))
                        .appendQueryParameter("is_living", String.valueOf(mUserLiveStatus.isLiving())).build();
                springBoard.iStart(getOwnerActivity(), uri);
            } else {
                KLog.debug(TAG, "watch now is error");
            }
            ServiceCenter2.getService(IReportModule.class).event("click/liveshowpage/commandpopup/play", getReportType());
            dismiss();
        } else if (id == R.id.iv_ack_flow_close) {
            ServiceCenter2.getService(IReportModule.class).event("click/liveshowpage/commandpopup/close", getReportType());
            dismiss();
        }
    }
}
