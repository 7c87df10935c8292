/*
 * Binds one moment feed row, showing a single picture or a video cover, to its view holder and
 * wires every tap on it. fillHolder runs a fixed chain of bind steps over one
 * MomentSinglePicViewObject. The audit status then decides whether taps open the video feed, topic
 * pages, comment dialogs and sharing, or only show the auditing toast. Like, share and
 * comment-favor callbacks change counters on that same view object in place, so a later rebind of
 * the row shows the updated numbers. All reporting goes through getEventHandler, which falls back
 * to a default handler when the line item has none.
 */
package com.duowan.kiwi.base.moment.viewcomponent;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.HUYA.AccompanyMasterSkillDetail;
import com.duowan.HUYA.CommentInfo;
import com.duowan.HUYA.MomentAttachment;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widget.ViewHolder;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.base.moment.impl.R;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.moment.api.IMomentModule;
import com.duowan.kiwi.base.moment.fragment.CommentEditDialogFragment;
import com.duowan.kiwi.base.moment.fragment.CommentOptionDialogFragment;
import com.duowan.kiwi.base.moment.listline.MomentSinglePicViewObject;
import com.duowan.kiwi.base.moment.pojo.CommentVO;
import com.duowan.kiwi.base.moment.widget.AccompanyFeedContainer;
import com.duowan.kiwi.base.moment.widget.FeedControlBar;
import com.duowan.kiwi.base.moment.widget.TextViewWithShowMore;
import com.duowan.kiwi.base.moment.widget.ThreeCommentsLayout;
import com.duowan.kiwi.base.share.biz.api.IShareComponent;
import com.duowan.kiwi.base.share.biz.api.model.ShareReportParam;
import com.duowan.kiwi.common.constants.TransitionJumpParam;
import com.duowan.kiwi.common.constants.VideoJumpParam;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.ui.widget.AutoAdjustImageView;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.duowan.kiwi.ui.widget.CornerMarkView;
import com.duowan.kiwi.ui.widget.ThumbUpButton;
import com.duowan.kiwi.ui.widget.thumbup.ThumbUpConstants;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.duowan.base.report.generalinterface.IReportModule;
import com.brisaria.share.HYShareHelper;
import com.brisaria.share.exception.KiwiShareErrorType;

import java.util.List;

import ryxq.BaseFeedComponent;
import ryxq.ColorClickableSpan;
import ryxq.DefaultFeedEventHandler;
import ryxq.DiscoverConfig;
import ryxq.EmptyThumbUpInfo;
import ryxq.EnvConfig;
import ryxq.FeedEventHandler;
import ryxq.ImageDisplayConfig;
import com.duowan.biz.util.image.ImageLoader;
import app.core.ListUtils;
import ryxq.LuckyDrawSpanHelper;
import ryxq.MomentMoreOptions;
import ryxq.MomentThumbUpInfo;
import ryxq.Router;
import app.core.ServiceCenter2;
import ryxq.ShareListener;
import ryxq.ThumbUpInfo;
import com.duowan.biz.util.ToastUtil;
import ryxq.VideoInfoConverter;

/**
 * The generic parameters tie this component to its holder, the single-picture view object and a
 * FeedEventHandler; the inherited position is passed to reports and to the comment click
 * listeners.
 */
@ViewComponent(value = com.dallevex.pitaya.R.string.alert_2g_3g_free_toast)
public class MomentSinglePictureComponent extends BaseFeedComponent<MomentSinglePictureComponent.FeedSinglePictureViewHolder, MomentSinglePicViewObject, FeedEventHandler> {

    private static final int firstShapeRes = R.drawable.feed_top_first_shape;
    private static final int secondShapeRes = R.drawable.feed_top_second_shape;
    private static final int thirdShapeRes = R.drawable.feed_top_third_shape;
    private static final int normalShapeRes = R.drawable.feed_top_normal_shape;
    private static final int topIconRes = R.drawable.icon_feed_top;

    /**
     * Keeps the line item and list position in the base class; the line item also supplies the
     * event handler returned by getEventHandler.
     */
    public MomentSinglePictureComponent(LineItem lineItem, int position) {
        super(lineItem, position);
    }

    /**
     * The bind steps write views and listeners, so each step must set every view it owns on every
     * call, or a recycled holder keeps values from the row it showed before.
     */
    @Override
    protected void fillHolder(@NonNull final Activity activity, @NonNull final FeedSinglePictureViewHolder holder, @NonNull final MomentSinglePicViewObject object, @NonNull ListLineCallback listCallback) {
        bindAuthorActions(activity, holder, object);
        bindDescription(holder, object, activity);
        bindTopMark(activity, holder, object);
        bindMediaState(holder, object);
        bindCounters(holder, object);
        bindComments(activity, holder, object);

        // Both branches set listeners on the same four targets (picture, content text, comment
        // button, share button), so switching a holder between a passed and an auditing moment
        // replaces all of them.
        if (MomentSinglePicViewObject.isAuditPassed(object.status)) {
            bindVideoActions(activity, holder, object);
        } else {
            bindAuditingActions(activity, holder, object);
        }

        // The show report fires on each bind, so a row that scrolls back into view is reported
        // again.
        getEventHandler().reportItemShow(object, position);
        bindAccompany(activity, holder, object);
    }

    /**
     * Only the first attachment is looked at, and only when its iDataType is 1 are its bytes
     * decoded as an AccompanyMasterSkillDetail; a null or empty list, any other type or a decode
     * failure hides the container.
     */
    private void bindAccompany(Activity activity, FeedSinglePictureViewHolder holder, MomentSinglePicViewObject object) {
        List<MomentAttachment> attachmentList = object.attachments;
        if(attachmentList == null || attachmentList.size() == 0){
            holder.accompanyContainer.setVisibility(View.GONE);
            return;
        }
        MomentAttachment attachment = attachmentList.get(0);
        if(attachment.iDataType == 1){
            // Any exception from parsing or filling the container lands in the catch and hides the
            // container instead of breaking the whole bind.
            try {
                AccompanyMasterSkillDetail detail = new AccompanyMasterSkillDetail();
                WupHelper.parseJce(attachment.sData, detail);
                holder.accompanyContainer.setVisibility(View.VISIBLE);
                holder.accompanyContainer.setAccompany(detail, true);
                // The click listener carries the decoded skill stat, the row's accompanyExtra and
                // a fixed report path string.
                holder.accompanyContainer.setOnClickListener(new AccompanyFeedContainer.SkillClickListener(detail.tStat, object.accompanyExtra, "usr/click/skilllabel/userfeedpage"));
            } catch (Exception e){
                holder.accompanyContainer.setVisibility(View.GONE);
            }
        } else {
            holder.accompanyContainer.setVisibility(View.GONE);
        }

    }

    /**
     * A null topMark hides the corner mark; otherwise the mark view is refreshed from the mark
     * data.
     */
    private void bindTopMark(Activity activity, FeedSinglePictureViewHolder holder, MomentSinglePicViewObject object) {
        if (object.topMark == null) {
            holder.topMarkView.setVisibility(View.GONE);
            return;
        }
        holder.topMarkView.update(object.topMark);
    }

    /**
     * Avatar and nickname follow the same rule: a tap opens the author's personal page only when
     * pageUid differs from authorUid; otherwise it only logs. The report label (nickname or
     * avatar) tells the two entry points apart.
     */
    private void bindAuthorActions(final Activity activity, FeedSinglePictureViewHolder holder, final MomentSinglePicViewObject object) {

        // The avatar is loaded with the shared avatar display options into the circle image view.
        ImageLoader.getInstance().displayImage(object.avatarUrl, holder.avatarView, ImageDisplayConfig.avatarOptions);
        holder.nameView.setText(object.nickName);
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Equal uids mean the personal page would target the page owner's own uid, so no
                // navigation happens.
                if (object.pageUid != object.authorUid) {
                    openPersonalPage(activity, object.authorUid);
                    getEventHandler().reportAuthorClick("昵称", object);
                } else {
                    KLog.info(TAG, "feed name view clicked,but it's self,uid:" + object.pageUid);
                }
            }
        });
        holder.timeView.setText(object.timeText);
        holder.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (object.pageUid != object.authorUid) {
                    openPersonalPage(activity, object.authorUid);
                    getEventHandler().reportAuthorClick("头像", object);
                } else {
                    KLog.info(TAG, "feed portrait view clicked,but it's self,uid:" + object.pageUid);
                }
            }
        });

        // The more menu's delete, report and owner flags come from createShareParams, computed at
        // tap time against the current login uid.
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MomentMoreOptions.Params.show(activity, v, createShareParams(object, getEventHandler()));
                getEventHandler().reportMoreClick(object);
            }
        });
    }

    /**
     * Navigates by router path, passing the target uid as a long extra under target_uid.
     */
    private void openPersonalPage(Activity activity, long targetUid) {
        Router.build("personalpage/personalPage").withLong("target_uid", targetUid).navigate(activity);
    }

    /**
     * Listeners for a moment that has passed audit. Picture taps always open the video feed with
     * commentJump 0. Content taps depend on the login component's pitaya() flag, and the comment
     * button depends on commentClickMode.
     */
    private void bindVideoActions(final Activity activity, final FeedSinglePictureViewHolder holder, final MomentSinglePicViewObject object) {
        holder.pictureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KLog.debug("TestSpeed", "setOnClickListener");
                // The transition uses the picture view itself, so the shared-element animation
                // starts from this row's image.
                jumpToVideo(activity, object, 0, holder.pictureView);
                KLog.debug("TestSpeed", "jumpToVideoFeed");
                getEventHandler().reportVideoClick(object, position);
                KLog.debug("TestSpeed", "reportVideoEntryClicked");
            }
        });

        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When pitaya() is true the text opens the complex moment page by moment id;
                // otherwise the text tap behaves exactly like a picture tap, including the video
                // click report.
                if(ServiceCenter2.getService(ILoginComponent.class).pitaya()){
                    Router.build("pitayamoment/complex").withLong("moment_id", object.momentId).navigate(activity);
                } else {
                    jumpToVideo(activity, object, 0, holder.pictureView);
                    getEventHandler().reportVideoClick(object, position);
                }
            }
        });

        // Mode 1 opens the comment editor only while commentCount is 0 and otherwise jumps to the
        // video's comments. Mode 2 always opens the editor. Any other value always jumps to the
        // video with commentJump 1.
        switch (object.commentClickMode) {
            case 1:
                // 走条件判断
                holder.controlBar.setCommentOnClickListener(new ConditionalCommentClickListener(object, activity, holder.pictureView, position));
                break;
            case 2:
                // 走编辑评论框
                holder.controlBar.setCommentOnClickListener(new CommentEditClickListener(object, activity));
                break;
            default:
                //走播放器
                holder.controlBar.setCommentOnClickListener(new VideoEntryClickListener(object, activity, holder.pictureView, position));
                break;
        }

        holder.controlBar.setShareOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getEventHandler().reportShareClick(object);
                ShareReportParam param = getEventHandler().getShareReportParam(object);

                ShareListener shareListener = new ShareListener() {
                    @Override
                    public void onSuccess(HYShareHelper.ShareParams params) {
                        // The share count grows only when a type is set and it is neither Copy nor
                        // IM. The view object is incremented first, then the bar is refreshed and
                        // the module is told, so a later rebind shows the same value.
                        if (params.type != null
                                && !HYShareHelper.Type.Copy.equals(params.type)
                                && !HYShareHelper.Type.IM.equals(params.type)) {
                            object.shareCount++;
                            holder.controlBar.setShareCount(object.shareCount);
                            ServiceCenter2.getService(IMomentModule.class).shareMoment(object.momentId);
                        }
                    }

                    // Failure, cancel and start leave the counter and the bar unchanged.
                    @Override
                    public void onFailed(HYShareHelper.ShareParams params, KiwiShareErrorType errorType) {

                    }

                    @Override
                    public void onCancel(HYShareHelper.ShareParams params) {

                    }

                    @Override
                    public void onStart(HYShareHelper.ShareParams params) {

                    }
                };

                // The dialog is built from videoInfo's vid and title, so a passed moment must
                // carry a non-null videoInfo when share is tapped.
                ServiceCenter2.getService(IShareComponent.class).getShareUI().showShareDialog(activity, object.videoInfo.getVid(), object.videoInfo.getVideoTitle(), param, shareListener, null);
            }
        });
    }

    /**
     * Before audit passes, every tappable area, including comment and share, shows the same
     * auditing toast instead of navigating.
     */
    private void bindAuditingActions(Activity activity, FeedSinglePictureViewHolder holder, MomentSinglePicViewObject object) {
        View.OnClickListener onRetryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(R.string.feed_auditing_retry);
            }
        };
        holder.pictureView.setOnClickListener(onRetryListener);
        holder.contentView.setOnClickListener(onRetryListener);
        holder.controlBar.setCommentOnClickListener(onRetryListener);
        holder.controlBar.setShareOnClickListener(onRetryListener);
    }

    /**
     * The transition name is the picture view's id concatenated with the shared player transition
     * string, and the cover url is passed along. commentJump is 0 from picture or text taps and 1
     * from the comment listeners.
     */
    private void jumpToVideo(Activity activity, MomentSinglePicViewObject object, int commentJump, View pictureView) {
        TransitionJumpParam transitionJumpParam = new TransitionJumpParam(1,object.videoInfo.getCoverUrl(),pictureView.getId()+BaseApp.gContext.getString(R.string.player_transition_name));
        RouterHelper.toVideoFeed(activity, new VideoJumpParam.Builder().setMomentId(object.momentId).setCommentJump(commentJump).setVideoInfo(VideoInfoConverter.toVideoInfo(object.videoInfo, object.momentId)).setTransitionParam(transitionJumpParam).build(),pictureView,null);
    }

    /**
     * Looks up every child view once per inflated row; the fields are package-visible so the
     * component binds them directly.
     */
    @ComponentViewHolder
    public static class FeedSinglePictureViewHolder extends ViewHolder {
        CircleImageView avatarView;//头像
        TextView nameView;//昵称
        TextView timeView;//时间
        View moreButton;
        TextView titleView;//话题
        TextViewWithShowMore contentView;
        TextView debugInfoView;//调试信息，动态id视频vid

        FrameLayout imageContainer;
        AutoAdjustImageView pictureView;//图片
        CornerMarkView topMarkView;//置顶
        View shadowView;//底部阴影
        View playIconView;//视频
        View auditingView;//审核中
        TextView playCountView;//播放量
        TextView commentCountView;//评论数
        TextView durationView;//视频时长
        FeedControlBar controlBar;
        ImageView commentArrow;//评论箭头
        ThreeCommentsLayout commentsLayout;
        AccompanyFeedContainer accompanyContainer;

        public FeedSinglePictureViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.civ_feed_publisher_portrait);
            nameView = itemView.findViewById(R.id.tv_feed_publisher_name);
            timeView = itemView.findViewById(R.id.tv_single_pic_time);
            moreButton = itemView.findViewById(R.id.iv_more);
            titleView = itemView.findViewById(R.id.tv_single_pic_title);
            contentView = itemView.findViewById(R.id.widget_single_pic_show_more);
            debugInfoView = itemView.findViewById(R.id.tv_single_pic_debug_info);


            imageContainer = itemView.findViewById(R.id.fl_single_pic_image_container);
            pictureView = itemView.findViewById(R.id.iv_single_pic);
            topMarkView = itemView.findViewById(R.id.cmv_feed_top);
            shadowView = itemView.findViewById(R.id.view_single_pic_shadow);
            playIconView = itemView.findViewById(R.id.iv_single_pic_play_icon);
            auditingView = itemView.findViewById(R.id.tv_single_pic_auditing);
            playCountView = itemView.findViewById(R.id.tv_play_count);
            commentCountView = itemView.findViewById(R.id.tv_comment_count);
            durationView = itemView.findViewById(R.id.tv_single_pic_duration);
            controlBar = itemView.findViewById(R.id.fbc_single_pic_control_bar);
            commentArrow = itemView.findViewById(R.id.iv_comment_arrow);
            commentsLayout = itemView.findViewById(R.id.layout_single_pic_comments);
            accompanyContainer = itemView.findViewById(R.id.accompany_feed);


            // The debug line and its long-press copy exist only in debug or test environments;
            // elsewhere the view is hidden and gets no listener.
            if (!EnvConfig.isDebug() && !EnvConfig.isTestEnv()) {
                debugInfoView.setVisibility(View.GONE);
            } else {
                debugInfoView.setVisibility(View.VISIBLE);
                debugInfoView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        // The copied text is whatever bindDescription last put into the debug
                        // view: moment id, vid and video type.
                        ClipboardManager cmb = (ClipboardManager) BaseApp.gContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        // With no clipboard service the long press is still consumed, so no other
                        // long-click handling runs.
                        if (cmb == null) {
                            return true;
                        }
                        cmb.setPrimaryClip(ClipData.newPlainText("singlepic", debugInfoView.getText()));
                        ToastUtil.showToast("动态id视频vid已拷贝");
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Used for commentClickMode 1. It reads commentCount at tap time, not bind time: 0 opens the
     * comment editor for this moment and author; any other count jumps to the video with
     * commentJump 1 and reports the comment entry with the stored index.
     */
    class ConditionalCommentClickListener implements View.OnClickListener {

        private final MomentSinglePicViewObject viewObject;
        private final Activity activity;
        private final int index;
        private AutoAdjustImageView imageView;

        public ConditionalCommentClickListener(MomentSinglePicViewObject viewObject, Activity activity, AutoAdjustImageView imageView, int index) {
            this.viewObject = viewObject;
            this.activity = activity;
            this.index = index;
            this.imageView = imageView;
        }

        @Override
        public void onClick(View v) {
            if (viewObject.commentCount == 0) {
                CommentEditDialogFragment.show(activity, CommentVO.create(viewObject.momentId, viewObject.authorUid), false, false);
            } else {
                jumpToVideo(activity, viewObject, 1, imageView);
                getEventHandler().reportCommentEntryClick(viewObject, index);
            }
        }
    }

    /**
     * Default-mode listener: it always jumps to the video's comments and reports the comment
     * entry, whatever the comment count.
     */
    class VideoEntryClickListener implements View.OnClickListener {

        private final MomentSinglePicViewObject viewObject;
        private final Activity activity;
        private final int index;
        private AutoAdjustImageView imageView;

        public VideoEntryClickListener(MomentSinglePicViewObject viewObject, Activity activity, AutoAdjustImageView imageView, int index) {
            this.viewObject = viewObject;
            this.activity = activity;
            this.index = index;
            this.imageView = imageView;
        }

        @Override
        public void onClick(View v) {
            jumpToVideo(activity, viewObject, 1, imageView);
            getEventHandler().reportCommentEntryClick(viewObject, index);
        }
    }

    /**
     * Mode 2 listener: it always opens the comment editor for this moment, with the author as
     * owner, and reports nothing.
     */
    class CommentEditClickListener implements View.OnClickListener {


        private final MomentSinglePicViewObject viewObject;
        private final Activity activity;

        public CommentEditClickListener(MomentSinglePicViewObject viewObject, Activity activity) {
            this.viewObject = viewObject;
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            CommentEditDialogFragment.show(activity, CommentVO.create(viewObject.momentId, viewObject.authorUid), false, false);
        }
    }

    /**
     * 更新单个评论的点赞数和开关
     */
    private static void updateCommentFavor(MomentSinglePicViewObject object, boolean isFavor, int index) {
        // Only the first comment in the list changes, and only when the list is non-empty. For
        // example, iFavorCount 5 becomes 6 with iOpt 1 on a favor, then goes back to 5 with iOpt 0
        // on an unfavor.
        if (isFavor) {
            if (!FP.empty(object.comments)) {
                CommentInfo commentInfo = ListUtils.get(object.comments, 0, null);
                commentInfo.iFavorCount += 1;
                commentInfo.iOpt = 1;
            }
        } else {
            if (!FP.empty(object.comments)) {
                CommentInfo commentInfo = ListUtils.get(object.comments, 0, null);
                commentInfo.iFavorCount -= 1;
                commentInfo.iOpt = 0;
            }
        }
    }

    /**
     * The arrow shows when either the main or the extra comment list has entries. showOnlyComment
     * picks setCommentsB, which is tied to the thumb-up button and the first comment's favor
     * state; otherwise setComments binds all comments without it.
     */
    private void bindComments(final Activity activity, FeedSinglePictureViewHolder holder, final MomentSinglePicViewObject object) {
        holder.commentsLayout.setPageUid(object.pageUid);
        holder.commentsLayout.setNeedCheckPageId(object.needCheckPageId);

        // 显示评论箭头
        if (FP.empty(object.comments) && FP.empty(object.extraComments)) {
            holder.commentArrow.setVisibility(View.GONE);
        } else {
            holder.commentArrow.setVisibility(View.VISIBLE);
        }

        // 打开仅显示评论
        holder.commentsLayout.showOnlyComment = object.showOnlyComment;
        if (object.showOnlyComment) {
            // 初始化第一条评论点赞状态
            if (!FP.empty(object.comments)) {
                CommentInfo commentInfo = ListUtils.get(object.comments, 0, null);
                // The button starts favored exactly when the first comment's iOpt is 1.
                holder.commentsLayout.getThumbUpButton().setState(commentInfo.iOpt == 1);
            }

            // The listener edits the view object rather than the views, so the favor count
            // survives a rebind of the recycled row.
            holder.commentsLayout.getThumbUpButton().setOnLikeStateChangedListener((isFavor, index) -> {
                updateCommentFavor(object, isFavor, index);
            });

            holder.commentsLayout.setCommentsB(activity, object.commentCount, object.comments, object.extraComments, object.commentSource, new ThreeCommentsLayout.OnCommentClickListener() {
                @Override
                public void onCommentClick(View itemView, CommentInfo info) {
                    getEventHandler().reportCommentClick(object);
                    if (MomentSinglePicViewObject.isAuditPassed(object.status)) {
                        String nickName;
                        int nCommentType;
                        // A comment is a reply (type 2) only when the reply-to nickname, uid and
                        // comment id are all set; any missing one makes it a plain comment (type
                        // 1). For example, A replying to B displays A, the separator, B and a
                        // colon, while a plain comment displays A, a colon and the content.
                        if (FP.empty(info.sReplyToNickName) || info.lReplyToUid == 0 || info.lReplyToComId == 0) {
                            nickName = info.sNickName + "：" + info.sContent;
                            nCommentType = 1;
                        } else {
                            nickName = info.sNickName + ThumbUpConstants.replySeparator + info.sReplyToNickName + "：";
                            nCommentType = 2;
                        }
                        CommentVO commentVO = new CommentVO.Builder(nCommentType).setComment(info).setOwnerUid(object.authorUid).setDisplayText(nickName).build();
                        // Managers get option type 4 and everyone else 3. In this branch the
                        // dialog also receives the layout's thumb-up button.
                        int optType = object.isManager ? 4 : 3;
                        CommentOptionDialogFragment.show(activity, commentVO, true, optType, holder.commentsLayout.getThumbUpButton());
                    } else {
                        ToastUtil.showToast(R.string.feed_auditing_retry);
                    }
                }
            });
        } else {
            // 显示所有评论
            holder.commentsLayout.setComments(activity, object.commentCount, object.comments, object.extraComments, object.commentSource, new ThreeCommentsLayout.OnCommentClickListener() {

                @Override
                public void onCommentClick(View itemView, CommentInfo info) {
                    getEventHandler().reportCommentClick(object);
                    if (MomentSinglePicViewObject.isAuditPassed(object.status)) {
                        String nickName;
                        int nCommentType;
                        // Same reply-versus-plain rule and display text as the only-comment branch
                        // above.
                        if (FP.empty(info.sReplyToNickName) || info.lReplyToUid == 0 || info.lReplyToComId == 0) {
                            nickName = info.sNickName + "：" + info.sContent;
                            nCommentType = 1;
                        } else {
                            nickName = info.sNickName + ThumbUpConstants.replySeparator + info.sReplyToNickName + "：";
                            nCommentType = 2;
                        }
                        CommentVO commentVO = new CommentVO.Builder(nCommentType).setComment(info).setOwnerUid(object.authorUid).setDisplayText(nickName).build();
                        int optType = object.isManager ? 4 : 3;
                        // Unlike the only-comment branch, no thumb-up button is passed to the
                        // dialog here.
                        CommentOptionDialogFragment.show(activity, commentVO, true, optType);
                    } else {
                        ToastUtil.showToast(R.string.feed_auditing_retry);
                    }
                }
            });
        }
    }

    /**
     * Counts come straight from the view object. A passed moment gets a MomentThumbUpInfo keyed by
     * its moment id, and any other status gets an EmptyThumbUpInfo. likeState 1 shows as liked,
     * and any other value shows as not liked.
     */
    private void bindCounters(FeedSinglePictureViewHolder holder, MomentSinglePicViewObject object) {
        holder.controlBar.setShareCount(object.shareCount);
        holder.controlBar.setCommentsCount(object.commentCount);
        holder.controlBar.setLikeCount(object.likeCount);
        ThumbUpInfo legoUiInterface;
        if (MomentSinglePicViewObject.isAuditPassed(object.status)) {
            MomentThumbUpInfo topControlCount = new MomentThumbUpInfo();
            topControlCount.setMomentId(object.momentId);
            legoUiInterface = topControlCount;
        } else {
            EmptyThumbUpInfo uiInterface = new EmptyThumbUpInfo();
            legoUiInterface = uiInterface;
        }
        holder.controlBar.setInfo(legoUiInterface, (object.likeState == 1));

        // 点赞
        holder.controlBar.setOnLikeStateChangeListener(new ThumbUpButton.OnLikeStateChangedListener() {
            @Override
            public void onLikeStateChanged(boolean isLike, int likeType) {
                // Changes are applied to the view object in place: from likeCount 10, a like gives
                // 11 with likeState 1, and a following unlike returns to 10 with likeState 0.
                if (isLike) {
                    object.likeCount++;
                    object.likeState = 1;
                    getEventHandler().reportLike(object);
                } else {
                    object.likeCount--;
                    object.likeState = 0;
                    getEventHandler().reportUnlike(object);
                }
            }
        });
    }

    /**
     * mediaType 1 is treated as a video: a play icon or the auditing label depending on status,
     * plus shadow, duration, play count and comment count from videoInfo. Any other type hides
     * those overlays and treats the cover as a plain picture.
     */
    private void bindMediaState(FeedSinglePictureViewHolder holder, MomentSinglePicViewObject object) {
        if (object.mediaType == 1) {
            //视频
            if (MomentSinglePicViewObject.isAuditPassed(object.status)) {
                holder.playIconView.setVisibility(View.VISIBLE);
                holder.auditingView.setVisibility(View.GONE);
            } else {
                holder.playIconView.setVisibility(View.GONE);
                holder.auditingView.setVisibility(View.VISIBLE);
            }
            holder.shadowView.setVisibility(View.VISIBLE);
            holder.durationView.setVisibility(View.VISIBLE);
            holder.durationView.setText(object.videoInfo.getDurationText());
            holder.pictureView.setVisibility(View.VISIBLE);
            holder.playCountView.setVisibility(View.VISIBLE);
            holder.playCountView.setText(String.valueOf(DecimalFormatHelper.formatCount(object.videoInfo.getPlayCount())));
            holder.commentCountView.setVisibility(View.VISIBLE);
            holder.commentCountView.setText(String.valueOf(DecimalFormatHelper.formatCount(object.videoInfo.getCommentCount())));

            ImageLoader.getInstance().displayImage(object.videoInfo.getCoverUrl(), holder.pictureView,
                    ((DiscoverConfig.DraweeOptionsBuilder)null).coverOptions);
        } else {
            //图片
            holder.playIconView.setVisibility(View.GONE);
            holder.shadowView.setVisibility(View.GONE);
            holder.durationView.setVisibility(View.GONE);
            holder.playCountView.setVisibility(View.GONE);
            holder.commentCountView.setVisibility(View.GONE);
            // In picture mode the cover url from videoInfo is the image source, so an empty url
            // hides the picture view entirely.
            if (FP.empty(object.videoInfo.getCoverUrl())) {
                holder.pictureView.setVisibility(View.GONE);
            } else {
                holder.pictureView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(object.videoInfo.getCoverUrl(), holder.pictureView,
                        ((DiscoverConfig.DraweeOptionsBuilder)null).coverOptions);
            }
        }
    }

    /**
     * The title goes through the emoticon module's matchText before display, and the content goes
     * through buildTopicText for clickable keywords; an empty title or content hides its view.
     */
    private void bindDescription(FeedSinglePictureViewHolder holder, MomentSinglePicViewObject object, final Activity activity) {

        if (FP.empty(object.title)) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            CharSequence matchEmoticon = ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(BaseApp.gContext, object.title);
            holder.titleView.setText(matchEmoticon);
        }

        if (FP.empty(object.content)) {
            holder.contentView.setVisibility(View.GONE);
        } else {
            holder.contentView.setVisibility(View.VISIBLE);
            CharSequence topicText = buildTopicText(object, activity);
            holder.contentView.setText(topicText);
            holder.contentView.setLineSpacingExtra(R.dimen.dp2);
        }

        // Debug text is set only in debug or test builds, matching the rule the holder uses to
        // show the debug view.
        if (EnvConfig.isDebug() || EnvConfig.isTestEnv()) {
            holder.debugInfoView.setText("moment id:" + object.momentId + "\nvid:" + object.videoInfo.getVid() + "\nvideoType:" + object.videoInfo.iVideoType);
        }
    }

    /**
     * Highlights every occurrence of each keyword with a clickable colored span. The next search
     * starts one character past the last match, so overlapping matches are found too: keyword "aa"
     * in "aaa" gets spans 0–2 and 1–3. Spans do not change the text, so the indexes from toString
     * stay valid for the whole loop.
     */
    private CharSequence buildTopicText(MomentSinglePicViewObject object, final Activity activity) {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(object.content);

        // 带#标签
        if (object.keywords != null) {
            for (final String keyword : object.keywords) {
                int start = 0;
                while (true) {
                    int index = spannable.toString().indexOf(keyword, start);
                    if (index < 0) {
                        break;
                    }

                    spannable.setSpan(new ColorClickableSpan(ThumbUpConstants.highlightColor, ThumbUpConstants.highlightPressedColor, false) {
                        @Override
                        public void onClick(View widget) {
                            getEventHandler().reportTopicClick(object, keyword);
                            // The keyword page opens unless this feed is already that keyword's
                            // page, which avoids stacking the same page; the topic click is
                            // reported in both cases.
                            if (!object.fromKeywordPage || !TextUtils.equals(object.currentKeyword, keyword)) {
                                Router.build("moment/keyword_detail")
                                        .withString("keyword_title", keyword)
                                        .withString("title", keyword)
                                        .withBoolean("show_back", true)
                                        .withBoolean("show_divider", true).navigate(activity);
                                ServiceCenter2.getService(IReportModule.class).event("Click/MomentsTopic");
                            }
                        }
                    }, index, index + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // This page-view event fires once per highlighted match on every bind, not
                    // once per keyword.
                    ServiceCenter2.getService(IReportModule.class).event("PageView/MomentsTopic");
                    start = index + 1;
                }
            }
        }

        // The lucky-draw icon is appended after all keyword spans are set, so the keyword search
        // only covers the moment's own content.
        if (object.luckyDrawCount > 0) {
            LuckyDrawSpanHelper.appendIcon(activity, R.drawable.lucky_draw_image_span, spannable, object.momentId);
        }

        return spannable;
    }

    @NonNull
    public static MomentMoreOptions.Params createShareParams(MomentSinglePicViewObject object, FeedEventHandler listener) {
        MomentMoreOptions.Params builder = new MomentMoreOptions.Params();
        ILoginComponent login = ServiceCenter2.getService(ILoginComponent.class);
        long currentUid = login.getLoginModule().getUid();
        builder.setShowDelete(object.authorUid == currentUid);
        builder.setOwner(object.authorUid == currentUid);
        builder.setShowReport(object.authorUid != currentUid);
        builder.setMomentId(object.momentId);
        builder.setVid(object.videoInfo.lVid);
        builder.setDeleteCallback(listener.getDeleteCallback());
        builder.setReportCallback(listener.getReportCallback());
        builder.setExtraCallback(listener.getExtraCallback());
        builder.setVideoInfo(object.videoInfo);
        return builder;
    }

    /**
     * When the line item has no event, each call creates a new DefaultFeedEventHandler, so nothing
     * is kept between calls.
     */
    private FeedEventHandler getEventHandler() {
        return lineItem.getLineEvent() != null ? lineItem.getLineEvent() : new DefaultFeedEventHandler();
    }

}
