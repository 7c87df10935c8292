/*
 * Binds one MyVideoViewModel to a list row. bindViewHolder loads the cover and duration, picks one
 * changeStatusTo* method from the model's status, and wires the more and republish buttons to the
 * owning MyVideoFragment. Every status method first calls resetStatusViews, which hides all status
 * views, parks moreView as invisible and restores the white background, so a recycled row keeps
 * nothing from its previous model. Each method then reveals only the views its own state needs.
 * The last bound model is kept in viewModel so the more button passes the current one to the
 * fragment.
 */
package com.duowan.kiwi.myVideo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widget.ViewHolder;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.kiwi.base.userinfo.R;
import com.facebook.drawee.view.SimpleDraweeView;

import ryxq.DiscoverConfig;
import com.duowan.biz.util.image.ImageLoader;

public class MyVideoViewHolder extends ViewHolder {

    private static final String TAG = "MyVideoViewHolder";
    private SimpleDraweeView cover;
    private ImageView videoShadow;
    private TextView durationView;
    private TextView titleView;
    private TextView subTitleView;
    private TextView publishingView;
    private TextView auditingView;
    private TextView errorView;
    private ProgressBar progressBar;
    private FrameLayout republishView;
    private TextView playCountView;
    private TextView commentCountView;
    private View moreView;
    /**
     * Kept so resetStatusViews and the published state can swap the row background.
     */
    private View itemView;

    /**
     * Latest model passed to bindViewHolder; the more button reads it when clicked, not when
     * bound.
     */
    private MyVideoViewModel viewModel;
    private MyVideoFragment fragment;

    /**
     * Every child view is looked up once here, so later binds only change text, images and
     * visibility.
     */
    public MyVideoViewHolder(MyVideoFragment fragment, View itemView) {
        super(itemView);

        this.fragment = fragment;

        this.itemView = itemView;
        cover = (SimpleDraweeView) itemView.findViewById(R.id.cover);
        videoShadow = (ImageView) itemView.findViewById(R.id.video_shadow);
        durationView = (TextView) itemView.findViewById(R.id.duration);
        titleView = (TextView) itemView.findViewById(R.id.title);
        subTitleView = (TextView) itemView.findViewById(R.id.sub_title);
        publishingView = (TextView) itemView.findViewById(R.id.status_publishing);
        auditingView = (TextView) itemView.findViewById(R.id.info_auditing);
        errorView = (TextView) itemView.findViewById(R.id.info_error);
        progressBar = (ProgressBar) itemView.findViewById(R.id.status_progress);
        republishView = (FrameLayout) itemView.findViewById(R.id.status_republish);
        playCountView = (TextView) itemView.findViewById(R.id.play_count);
        commentCountView = (TextView) itemView.findViewById(R.id.play_comment);
        moreView = itemView.findViewById(R.id.iv_more);
    }

    /**
     * Runs on each bind and replaces both click listeners each time, so they act on this model
     * rather than on one bound earlier to the same recycled row.
     */
    void bindViewHolder(final MyVideoViewModel model) {
        this.viewModel = model;
        KLog.debug(TAG, "bindViewHolder viewModel:" + model);
        ImageLoader.getInstance().displayImage(model.coverPath, this.cover, DiscoverConfig.ImageOptions.COVER);
        durationView.setText(model.duration);
        // A model whose status was never set (NO_STATUS or NET_IGNORED in fromDetail) only gets its
        // status views reset and its title set; NET_ERROR has no case and does the same via default.
        if (model.status == null) {
            resetStatusViews();
            titleView.setText(model.videoTitle);
        } else
        switch (MyVideoViewModel.MyVideoStatus.values()[model.status.ordinal()]) {
            case PUBLISHING:
                changeStatusToPublishing(model.videoTitle, model.progress);
                break;
            case LOCAL_ERROR:
                changeStatusToPublishFail(model.videoTitle, model.subTitle);
                break;
            case NET_PUBLISHING:
                changeStatusToNetPublishing(model.videoTitle);
                break;
            case NET_AUDITING:
                changeStatusToAuditing(model.videoTitle, model.subTitle);
                break;
            case NET_BACK:
                changeStatusToAuditBack(model.videoTitle, model.subTitle, model.errorReason);
                break;
            case NET_LOCK:
                changeStatusToLocked(model.videoTitle, model.subTitle, model.errorReason);
                break;
            case PUBLISHED:
                changeStatusToPublishSuccess(model.videoTitle, model.subTitle, model.playSum, model.commentSum);
                break;
            default:
                KLog.error(TAG, "case default!");
                resetStatusViews();
                titleView.setText(model.videoTitle);
                break;
        }

        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyVideoViewHolder.this.viewModel != null) {
                    fragment.showMoreDialog(view, MyVideoViewHolder.this.viewModel);
                }
            }
        });

        republishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyVideoViewHolder.this.viewModel != null) {
                    // model.fid is only filled by fromUploadRequests, and the republish button is
                    // only shown for LOCAL_ERROR, which only that method produces, so this click
                    // carries a local upload's fid.
                    fragment.republish(model.fid);
                }else{
                    KLog.error(TAG,"mViewModel is null when republish be clicked");
                }
            }
        });
    }

    /**
     * 正在发布状态
     */
    private void changeStatusToPublishing(String title, int progress) {
        KLog.debug(TAG, "changeStatusToPublishing,title:" + title + ",progress:" + progress);
        // The subtitle, more button and counts stay hidden; only the title, publishing label and
        // progress bar show, with progress taken straight from the upload request.
        resetStatusViews();
        titleView.setText(title);
        publishingView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(progress);
    }

    /**
     * 发布失败
     */
    private void changeStatusToPublishFail(String title, String subtitle) {
        KLog.debug(TAG, "changeStatusToPublishFail,title:" + title + ",subtitle:" + subtitle);
        // Shows the error label with the fixed publish_fail string, the republish button and the
        // more button.
        resetStatusViews();
        errorView.setVisibility(View.VISIBLE);
        republishView.setVisibility(View.VISIBLE);
        moreView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        subTitleView.setText(subtitle);
        String errorText = BaseApp.gContext.getString(R.string.publish_fail);
        errorView.setText(errorText);
    }

    /**
     * 网络发布中
     */
    private void changeStatusToNetPublishing(String title) {
        KLog.debug(TAG, "changeStatusToNetPublishing,title:" + title );
        // Only the title and publishing label show; moreView keeps the INVISIBLE state from
        // resetStatusViews, so the row offers no menu in this state.
        resetStatusViews();
        titleView.setText(title);
        publishingView.setVisibility(View.VISIBLE);

    }

    /**
     * 网络审核中
     */
    private void changeStatusToAuditing(String title, String subtitle) {
        KLog.debug(TAG, "changeStatusToAuditing,title:" + title + ",subtitle:" + subtitle);
        // Shows the subtitle, auditing label and more button; any errorReason copied by fromDetail
        // is not displayed in this state.
        resetStatusViews();
        subTitleView.setVisibility(View.VISIBLE);
        auditingView.setVisibility(View.VISIBLE);
        moreView.setVisibility(View.VISIBLE);

        titleView.setText(title);
        subTitleView.setText(subtitle);
    }

    /**
     * 审核退回
     */
    private void changeStatusToAuditBack(String title, String subtitle, String failReason) {
        KLog.debug(TAG, "changeStatusToAuditBack,title:" + title + ",subtitle:" + subtitle + ",fail reason:"+failReason);
        resetStatusViews();
        // Issues a second cover load with an empty path, replacing the coverPath request made at
        // the top of bindViewHolder.
        ImageLoader.getInstance().displayImage("", cover, DiscoverConfig.ImageOptions.COVER);
        errorView.setVisibility(View.VISIBLE);
        moreView.setVisibility(View.VISIBLE);

        titleView.setText(title);
        subTitleView.setText(subtitle);
        String reason = failReason;
        // Falls back to the audit_fail_reason string when the server sent no reason, e.g. an empty
        // errorReason from fromDetail.
        if (FP.empty(failReason)) {
            reason = BaseApp.gContext.getString(R.string.audit_fail_reason);
        }
        errorView.setText(reason);
    }

    /**
     * 锁定状态
     */
    private void changeStatusToLocked(String title, String subtitle, String failReason) {
        KLog.debug(TAG, "changeStatusToLocked,title:" + title + ",subtitle:" + subtitle + ",fail reason:"+failReason);
        resetStatusViews();
        // Same cover override as the returned state.
        ImageLoader.getInstance().displayImage("", cover, DiscoverConfig.ImageOptions.COVER);
        errorView.setVisibility(View.VISIBLE);
        moreView.setVisibility(View.VISIBLE);

        titleView.setText(title);
        subTitleView.setText(subtitle);
        String reason = failReason;
        // Without a server reason the locked_reason string is shown instead.
        if (FP.empty(failReason)) {
            reason = BaseApp.gContext.getString(R.string.locked_reason);
        }
        errorView.setText(reason);
    }

    /**
     * 发布成功状态
     */
    private void changeStatusToPublishSuccess(String title, String subtitle, long playCount, long commentCount) {
        KLog.debug(TAG, "changeStatusToPublishSuccess,title:" + title + ",subtitle:" + subtitle);
        // The reset must come first so the list item background set below replaces the white one;
        // this is the only state that uses that background.
        resetStatusViews();
        subTitleView.setVisibility(View.VISIBLE);
        playCountView.setVisibility(View.VISIBLE);
        commentCountView.setVisibility(View.VISIBLE);
        moreView.setVisibility(View.VISIBLE);
        itemView.setBackgroundResource(R.drawable.background_list_item);

        titleView.setText(title);
        subTitleView.setText(subtitle);
        // formatCount turns the raw count into display form, and String.valueOf converts its
        // result to text for the view.
        String playCountText = String.valueOf(DecimalFormatHelper.formatCount(playCount));
        playCountView.setText(playCountText);
        String commentCountText = String.valueOf(DecimalFormatHelper.formatCount(commentCount));
        commentCountView.setText(commentCountText);
    }

    /**
     * Called at the start of every state so each starts from the same baseline: every status view
     * GONE, moreView INVISIBLE so it still takes its space, and a white background.
     */
    private void resetStatusViews() {
        subTitleView.setVisibility(View.GONE);
        publishingView.setVisibility(View.GONE);
        auditingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        republishView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        playCountView.setVisibility(View.GONE);
        commentCountView.setVisibility(View.GONE);
        //其中moreView一直占位，但只有满足某些情况才会显示
        moreView.setVisibility(View.INVISIBLE);
        itemView.setBackgroundResource(R.color.white);
    }
}
