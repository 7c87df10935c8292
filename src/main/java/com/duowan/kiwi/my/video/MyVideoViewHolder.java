/*
 * Binds one MyVideoViewModel to a row of the video list and shows the widgets that fit its publish
 * status. The constructor caches every child view once. bindViewHolder sets the cover and duration
 * and then picks one changeStatusTo* method by status. Each of those methods starts with
 * hideAllWidgets, which resets visibility and background to a fixed baseline, and then shows only
 * its own widgets. That reset matters because holders are reused for other rows, and without it a
 * state's leftover widgets would appear on the next row. The more and republish buttons call back
 * into the owning MyVideoFragment.
 */
package com.duowan.kiwi.my.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.R;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.DecimalFormatHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.FP;

import app.core.ArrayUtils2;
import app.core.ImageConfigConstants;
import app.core.ImageDisplayHelper;

public class MyVideoViewHolder extends ViewHolder {
    public static final String TAG = MyVideoViewHolder.class.getSimpleName();

    public SimpleDraweeView mCover;

    public ImageView mVideoShadow;

    public TextView mDuration;

    public TextView mTitle;

    public TextView mSubTitle;

    public TextView mPublishing;

    public TextView mAuditing;

    public TextView mError;

    public ProgressBar mProgress;

    public FrameLayout mRepublish;

    public TextView mCount;

    public TextView mComments;

    public View mMore;

    public View mRoot;

    /**
     * The fragment that receives the more-menu and republish callbacks.
     */
    public MyVideoFragment mFragment;//绑定的视频信息列表fragment

    public MyVideoViewModel mViewModel;

    public MyVideoViewHolder(MyVideoFragment fragment, View item){
        super(item);
        mFragment = fragment;
        mRoot = item;

        mCover = (SimpleDraweeView) item.findViewById(2131297541);
        mVideoShadow = (ImageView) item.findViewById(2131304285);
        mDuration = (TextView) item.findViewById(2131297838);

        mTitle = (TextView) item.findViewById(R.id.title);
        mSubTitle = (TextView) item.findViewById(2131302734);
        mPublishing = (TextView) item.findViewById(2131302699);
        mAuditing = (TextView) item.findViewById(2131299327);
        mError = (TextView) item.findViewById(2131299342);
        mProgress = (ProgressBar) item.findViewById(2131302698);
        mRepublish = (FrameLayout) item.findViewById(2131302700);

        mCount = (TextView) item.findViewById(2131301554);
        mComments = (TextView) item.findViewById(2131301553);

        mMore = item.findViewById(2131299685);
    }
    
    /**
     * Called again each time the holder is reused. The cover and duration are set before the
     * status switch so that the state methods can overwrite the cover.
     */
    public void bindViewHolder(final MyVideoViewModel viewModel) {
        mViewModel = viewModel;

        if (ArkValue.debuggable())
            KLog.debug(TAG, "bindViewHolder viewModel:" + viewModel);
        ImageDisplayHelper.display(viewModel.coverPath, mCover, ImageConfigConstants.DisplayConfigs.defaultConfig);
        mDuration.setText(viewModel.duration);

        // A fallback to PUBLISHING is used if the ordinal is out of range. A null status would
        // still throw on ordinal(). NET_ERROR has no case and falls to default, which logs,
        // resets the widgets through hideAllWidgets and sets the title.
        MyVideoViewModel.MyVideoStatus status = ArrayUtils2.get(MyVideoViewModel.MyVideoStatus.values(), viewModel.status.ordinal(),
                MyVideoViewModel.MyVideoStatus.PUBLISHING);
        switch (status) {
            case PUBLISHING:
                changeStatusToPublishing(viewModel.videoTitle, viewModel.progress);
                break;
            case LOCAL_ERROR:
                changeStatusToPublishFail(viewModel.videoTitle, viewModel.subTitle);//发布失败状态
                break;
            case NET_PUBLISHING:
                changeStatusToNetPublishing(viewModel.videoTitle);//服务器发布操作
                break;
            case NET_AUDITING:
                changeStatusToAuditing(viewModel.videoTitle, viewModel.subTitle);//服务器审核状态
                break;
            case NET_BACK:
                changeStatusToAuditBack(viewModel.videoTitle, viewModel.subTitle, viewModel.errorReason);//服务器回档状态
                break;
            case NET_LOCK:
                changeStatusToLocked(viewModel.videoTitle, viewModel.subTitle, viewModel.errorReason);//服务器锁定状态
                break;
            case PUBLISHED:
                changeStatusToPublishSuccess(viewModel.videoTitle, viewModel.subTitle, viewModel.playSum, viewModel.commentSum);//服务器发布成功状态
                break;
            default:
                KLog.error(TAG, "case default!");
                hideAllWidgets();
                mTitle.setText(viewModel.videoTitle);
                break;

        }

        // Reads the mViewModel field at click time, so the dialog always gets the model from the
        // latest bind.
        mMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewModel != null) {//界面初始化的时候绑定viewModel值
                    mFragment.showMoreDialog(v, mViewModel);
                }
            }
        });

        // The republish frame is only made visible in the LOCAL_ERROR state.
        mRepublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewModel != null) {
                    // Passes the fid captured at this bind. Local upload rows carry the upload's
                    // fid; server-mapped models keep the default "".
                    mFragment.republish(viewModel.fid);
                } else {//点击按钮时mViewModel为空, 此时打log
                    KLog.error(TAG, "mViewModel is null when republish be clicked");
                }
            }
        });
    }

    /**
     * Baseline for every state. Status widgets are GONE and the more button is INVISIBLE, so it
     * keeps its layout space. The background returns to the default drawable, which undoes the
     * published-state background. Title, duration and cover are not touched here; callers set
     * them.
     */
    private void hideAllWidgets() {
        mSubTitle.setVisibility(View.GONE);
        mPublishing.setVisibility(View.GONE);
        mAuditing.setVisibility(View.GONE);
        mError.setVisibility(View.GONE);
        mRepublish.setVisibility(View.GONE);
        mProgress.setVisibility(View.GONE);
        mCount.setVisibility(View.GONE);
        mComments.setVisibility(View.GONE);
        mMore.setVisibility(View.INVISIBLE);
        mRoot.setBackgroundResource(2131101013);
    }

    /**
     * 视频上传本地缓存进度显示
     * @param title 头部标题
     * @param progress 上传进度
     */
    private void changeStatusToPublishing(String title, int progress) {
        // The string is only built and logged in debuggable builds.
        if(ArkValue.debuggable())
            KLog.debug(TAG, "changeStatusToPublishing,title:"+title+",progress:"+progress);
        hideAllWidgets();

        mTitle.setText(title);
        mPublishing.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.VISIBLE);
        // ProgressBar clamps the value to its own range, so an out-of-range progress shows as
        // empty or full rather than failing.
        mProgress.setProgress(progress);
    }

    /**
     * 视频上传本地缓存发布失败
     * @param title 头部名称
     * @param subTitle 头部较低名称
     */
    private void changeStatusToPublishFail(String title, String subTitle) {
        if(ArkValue.debuggable())
            KLog.debug(TAG, "changeStatusToPublishFail,title:"+title+",subtitle:"+subTitle);
        hideAllWidgets();
        // A failed local upload shows the error text, the republish button and the more menu.
        mError.setVisibility(View.VISIBLE);
        mRepublish.setVisibility(View.VISIBLE);
        mMore.setVisibility(View.VISIBLE);

        mTitle.setText(title);
        mSubTitle.setText(subTitle);

        // The error text is always the same fixed resource string, since local failures have no
        // server reason.
        String errorMsg = BaseApp.gContext.getString(2131825394);
        mError.setText(errorMsg);
    }

    /**
     * 服务器发布状态
     */
    private void changeStatusToNetPublishing(String title) {
        if(ArkValue.debuggable())
            KLog.debug(TAG, "changeStatusToNetPublishing,title:"+title);
        hideAllWidgets();

        mTitle.setText(title);
        // Only the publishing label is shown; there is no progress bar and no more menu while the
        // server processes the video.
        mPublishing.setVisibility(View.VISIBLE);
    }

    /**
     * 服务器正在审核上传状态
     * @param title 头部
     * @param subTitle 头部下状态栏title
     */
    private void changeStatusToAuditing(String title, String subTitle) {
        if(ArkValue.debuggable())
            KLog.debug(TAG, "changeStatusToAuditing,title:"+title+",subtitle:"+subTitle);
        hideAllWidgets();
        mSubTitle.setVisibility(View.VISIBLE);//服务器默认显示头部布局时间状态
        mAuditing.setVisibility(View.VISIBLE);
        // The more menu is shown, but MyVideoMoreDialogFragment leaves only delete for audited
        // videos.
        mMore.setVisibility(View.VISIBLE);

        mTitle.setText(title);
        mSubTitle.setText(subTitle);
    }

    /**
     * 服务器回档状态
     * @param title 头部标题
     * @param subTitle 头部下标题
     * @param errorReason 回档原因
     */
    private void changeStatusToAuditBack(String title, String subTitle, String errorReason) {
        if(ArkValue.debuggable())
            KLog.debug(TAG, "changeStatusToAuditBack,title:"+title+",subtitle:"+subTitle+",fail reason:"+errorReason);
        hideAllWidgets();
        // Displaying an empty path replaces the cover that bindViewHolder loaded just before, so
        // rolled-back videos show no cover image.
        ImageDisplayHelper.display("", mCover, ImageConfigConstants.DisplayConfigs.defaultConfig);
        mError.setVisibility(View.VISIBLE);

        mMore.setVisibility(View.VISIBLE);

        mTitle.setText(title);
        mSubTitle.setText(subTitle);

        // Uses the server's state description when one is given, and a fixed resource string
        // otherwise.
        if (FP.empty(errorReason)) {
            errorReason = BaseApp.gContext.getString(2131820968);
        }
        mError.setText(errorReason);
    }

    /**
     * 服务器上传状态锁定
     */
    private void changeStatusToLocked(String title, String subTitle, String errorReason) {
        if(ArkValue.debuggable())
            KLog.debug(TAG, "changeStatusToLocked,title:"+title+",subtitle:"+subTitle+",fail reason:"+errorReason);
        hideAllWidgets();
        // As in the rolled-back state, the cover is cleared over the one loaded in bindViewHolder.
        ImageDisplayHelper.display("", mCover, ImageConfigConstants.DisplayConfigs.defaultConfig);
        mError.setVisibility(View.VISIBLE);

        mMore.setVisibility(View.VISIBLE);

        mTitle.setText(title);
        mSubTitle.setText(subTitle);

        // Falls back to a different resource string from the rolled-back state when the server
        // sends no reason.
        if (FP.empty(errorReason)) {
            errorReason = BaseApp.gContext.getString(2131824272);
        }
        mError.setText(errorReason);
    }

    /**
     * 服务器的视频发布成功状态
     */
    private void changeStatusToPublishSuccess(String title, String subTitle, long playSum, long commentSum) {
        if(ArkValue.debuggable())
            KLog.debug(TAG, "changeStatusToPublishSuccess,title:"+title+",subtitle:"+subTitle);
        hideAllWidgets();
        mSubTitle.setVisibility(View.VISIBLE);//服务器默认显示头部布局时间状态
        mCount.setVisibility(View.VISIBLE);
        mComments.setVisibility(View.VISIBLE);
        mMore.setVisibility(View.VISIBLE);
        // Only the published state changes the row background; hideAllWidgets restores it on the
        // next bind.
        mRoot.setBackgroundResource(2131231110);

        mTitle.setText(title);
        mSubTitle.setText(subTitle);

        // Play and comment counts are formatted with DecimalFormatHelper.formatWithCHNUnit before
        // display.
        String playStr = String.valueOf(DecimalFormatHelper.formatWithCHNUnit(playSum));
        mCount.setText(playStr);

        String commentStr = String.valueOf(DecimalFormatHelper.formatWithCHNUnit(commentSum));
        mComments.setText(commentStr);
    }
}
