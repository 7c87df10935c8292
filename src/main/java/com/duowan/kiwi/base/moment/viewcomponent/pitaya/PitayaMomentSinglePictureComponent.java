/*
 * Binds one feed row for a moment that carries a single picture or a video cover, and sets up
 * every click target on it. bindView fills the header, the title and the text with clickable topic
 * keywords, the corner mark, the media area, the like/comment/share bar, the comment preview and
 * the accompany attachment, in that order. It then chooses between published and auditing click
 * handlers from the moment's status, and reports the impression. The like, share and comment-favor
 * callbacks change the counts and states on the MomentSinglePicViewObject in place and update the
 * views themselves. Every holder view is looked up once in FeedSinglePictureViewHolder and reset
 * on each bind, because holders are reused across rows.
 */
package com.duowan.kiwi.base.moment.viewcomponent.pitaya;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.moment.api.IMomentModule;
import com.duowan.kiwi.base.moment.api.pitaya.IPitayaMoment;
import com.duowan.kiwi.base.moment.fragment.CommentEditDialogFragment;
import com.duowan.kiwi.base.moment.fragment.CommentOptionDialogFragment;
import com.duowan.kiwi.base.moment.listline.MomentSinglePicViewObject;
import com.duowan.kiwi.base.moment.pojo.CommentVO;
import com.duowan.kiwi.base.moment.thumbup.BaseThumbUpStrategy;
import com.duowan.kiwi.base.moment.viewcomponent.parsers.MomentMultiPicParser;
import com.duowan.kiwi.base.moment.widget.TextViewWithShowMore;
import com.duowan.kiwi.base.moment.widget.ThreeCommentsLayout;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.ui.widget.AutoAdjustImageView;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.duowan.kiwi.ui.widget.CornerMarkView;
import com.duowan.kiwi.ui.widget.thumbup.ThumbUpConstants;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.duowan.base.report.generalinterface.IReportModule;
import com.dallevex.pitaya.R;
import com.brisaria.share.HYShareHelper;
import com.brisaria.share.exception.KiwiShareErrorType;

import java.util.List;

import ryxq.DiscoverConfig;
import ryxq.DefaultMomentPresenter;
import ryxq.ClickableTextSpan;
import ryxq.EnvConfig;
import com.duowan.biz.util.image.ImageLoader;
import ryxq.ImageOptions;
import ryxq.LuckyDrawSpanHelper;
import ryxq.MomentPresenter;
import ryxq.MomentViewComponent;
import ryxq.NoOpThumbUpStrategy;
import ryxq.PageRouter;
import app.core.ServiceCenter2;
import app.core.ListUtils;
import ryxq.ShareListener;
import app.core.ShareHelper;
import ryxq.ThumbUpStrategy;
import com.duowan.biz.util.ToastUtil;

/**
 * Feed list component that draws a single-picture or video moment into a
 * FeedSinglePictureViewHolder. It reads its presenter from the line item for navigation and
 * reporting, and falls back to a default presenter when the item has none.
 */
@ViewComponent(layoutId = R.string.alert_back_homepage)
public class PitayaMomentSinglePictureComponent extends MomentViewComponent<PitayaMomentSinglePictureComponent.FeedSinglePictureViewHolder, MomentSinglePicViewObject, MomentPresenter> {

    /**
     * Drawable resource ids resolved from the shared moment module's R class rather than this
     * module's own R.
     */
    private static final int firstShapeRes = com.duowan.base.moment.impl.R.drawable.feed_top_first_shape;
    private static final int secondShapeRes = com.duowan.base.moment.impl.R.drawable.feed_top_second_shape;
    private static final int thirdShapeRes = com.duowan.base.moment.impl.R.drawable.feed_top_third_shape;
    private static final int normalShapeRes = com.duowan.base.moment.impl.R.drawable.feed_top_normal_shape;
    private static final int topIconRes = com.duowan.base.moment.impl.R.drawable.icon_feed_top;

    /**
     * The base class keeps the line item and the position; position is later passed to the
     * presenter's report calls and to the comment listeners.
     */
    public PitayaMomentSinglePictureComponent(LineItem item, int position) {
        super(item, position);
    }


    /**
     * Builds share-menu flags by comparing the moment's uid with the uid of the current login. For
     * example, with a login uid of 42 and moment.uid 42, delete and owner are true and report is
     * false; with moment.uid 7, only report is true. It dereferences moment.videoInfo, so
     * videoInfo must be set. It is called at click time, so the flags follow the login state when
     * the menu opens, not when the row was bound.
     */
    @NonNull
    public static ShareHelper.Builder buildShareParams(MomentSinglePicViewObject moment, MomentPresenter presenter) {
        final ShareHelper.Builder builder = new ShareHelper.Builder();
        long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        builder.setCanDelete(moment.uid == uid);
        builder.setIsOwner(moment.uid == uid);
        builder.setCanReport(moment.uid != uid);
        builder.setMomId(moment.momId);
        builder.setVid(moment.videoInfo.lVid);
        builder.setReportPage(presenter.getReportPage());
        builder.setReportLocation(presenter.getReportLocation());
        builder.setReportSource(presenter.getReportSource());
        builder.setVideoInfo(moment.videoInfo);

        return builder;
    }

    /**
     * Each bind call resets every part of the reused holder, so a row recycled from another moment
     * shows no stale state. The impression is reported on every bind call, not once per moment.
     */
    @Override
    protected void bindView(@NonNull final Activity activity, @NonNull FeedSinglePictureViewHolder holder, @NonNull final MomentSinglePicViewObject object, @NonNull ListLineCallback callback) {
        bindHeader(activity, holder, object);
        bindText(holder, object, activity);
        bindCornerMark(activity, holder, object);
        bindMedia(holder, object);
        bindFeedControls(holder, object);
        bindComments(activity, holder, object);
        // Published moments get navigation and share handlers. Any other status gets handlers that
        // only show an "auditing, retry" toast, and these replace whatever an earlier published
        // moment left on the same views.
        if (MomentSinglePicViewObject.isPublished(object.status)) {
            bindVideoActions(activity, holder, object);
        } else {
            bindAuditingActions(activity, holder, object);
        }
        getPresenter().reportItemShown(object, position);
        bindAccompany(activity, holder, object);
    }

    /**
     * Shows the accompany card only for the first attachment, and only when its iDataType is 1.
     * The attachment's sData bytes are decoded into an AccompanyMasterSkillDetail through
     * WupHelper.parseJce. A null or empty list, another data type, or any exception during
     * decoding or binding hides the container instead of failing the row. Every path sets the
     * visibility explicitly because the container may still be visible from a previous row.
     */
    private void bindAccompany(Activity activity, FeedSinglePictureViewHolder holder, MomentSinglePicViewObject object) {
        List<MomentAttachment> attachments = object.attachments;
        if (attachments == null || attachments.size() == 0) {
            holder.accompanyFeed.setVisibility(View.GONE);
            return;
        }
        MomentAttachment attachment = attachments.get(0);
        if (attachment.iDataType == 1) {
            try {
                AccompanyMasterSkillDetail masterSkill = new AccompanyMasterSkillDetail();
                WupHelper.parseJce(attachment.sData, masterSkill);
                holder.accompanyFeed.setVisibility(View.VISIBLE);
                holder.accompanyFeed.setAccompany(masterSkill, true);
                // The click listener gets the skill's tStat, the moment's reportExtra and a fixed
                // report path, so taps are reported with the data of this skill.
                holder.accompanyFeed.setOnClickListener(new PitayaAccompanyFeedContainer.AccompanyClickListener(masterSkill.tStat, object.reportExtra, "usr/click/skilllabel/userfeedpage"));
            } catch (Exception e) {
                holder.accompanyFeed.setVisibility(View.GONE);
            }
        } else {
            holder.accompanyFeed.setVisibility(View.GONE);
        }
    }

    /**
     * A null corner mark hides the mark view; any other value is handed to CornerMarkView.update.
     */
    private void bindCornerMark(Activity activity, FeedSinglePictureViewHolder holder, MomentSinglePicViewObject moment) {
        if (moment.cornerMark == null) {
            holder.topMark.setVisibility(View.GONE);
            return;
        }
        holder.topMark.update(moment.cornerMark);
    }

    /**
     * Loads the avatar with the avatar image options and sets the nickname and the time text. The
     * more button opens the share/options menu and reports the tap.
     */
    private void bindHeader(Activity activity, FeedSinglePictureViewHolder holder, MomentSinglePicViewObject object) {
        ImageLoader.getInstance().displayImage(object.avatarUrl, holder.publisherPortrait, ImageOptions.AVATAR);
        holder.publisherName.setText(object.nickName);
        holder.publisherName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        holder.timeView.setText(object.timeText);
        holder.publisherPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        holder.moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share parameters are rebuilt on each tap from the current moment and presenter,
                // not cached from bind time.
                ShareHelper.Builder.showOptions(activity, v, buildShareParams(object, getPresenter()));
                getPresenter().reportMoreClicked(object);
            }
        });
    }

    /**
     * Opens the personal page route for the given uid, passed as the "target_uid" long extra.
     */
    private void jumpToPersonalPage(Activity activity, long uid) {
        PageRouter.build("personalpage/personalPage").withLong("target_uid", uid).navigation(activity);
    }

    /**
     * Handlers for published moments. The image always opens the video page. The text opens the
     * video page when momInfo is a video, and the complex moment page otherwise. The comment
     * button's behaviour depends on commentClickType, and share opens the dialog class that the
     * pitaya moment UI supplies.
     */
    private void bindVideoActions(final Activity activity, final FeedSinglePictureViewHolder holder, final MomentSinglePicViewObject object) {
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debug logs under the "TestSpeed" tag bracket each step of the click, so their
                // timestamps show how long navigation and reporting take.
                KLog.debug("TestSpeed", "setOnClickListener");
                jumpToVideoPage(activity, object);
                KLog.debug("TestSpeed", "jumpToVideoFeed");
                getPresenter().reportVideoEntryClicked(object, position);
                KLog.debug("TestSpeed", "reportVideoEntryClicked");
            }
        });
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (MomentMultiPicParser.isVideo(object.momInfo)) {
                    jumpToVideoPage(activity, object);
                } else {
                    PageRouter.build("pitayamoment/complex").withLong(
                            "moment_id", object.momId
                    ).navigation(activity);
                }
                getPresenter().reportVideoEntryClicked(object, position);
            }
        });


        // commentClickType 1 opens the comment list (or the editor when there are no comments), 2
        // always opens the comment editor, and any other value, 0 included, opens the complex
        // moment page.
        switch (object.commentClickType) {
            case 1:
                holder.controlBar.setCommentOnClickListener(new CommentListClickListener(object, activity, holder.image, position));
                break;
            case 2:
                holder.controlBar.setCommentOnClickListener(new CommentEditClickListener(object, activity));
                break;
            default:
                holder.controlBar.setCommentOnClickListener(new ComplexPageClickListener(object, activity, holder.image, position));
                break;
        }


        holder.controlBar.setShareOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().reportShareClicked(object);
                MomentMultiPicParser.parseShareInfo(object.momInfo);
                new ShareListener() {
                    @Override
                    public void onSuccess(HYShareHelper.ShareParams shareParams) {
                        if (shareParams.type == null || HYShareHelper.Type.Copy.equals(shareParams.type) || HYShareHelper.Type.IM.equals(shareParams.type)) {
                            return;
                        }
                        object.shareCount = object.shareCount + 1;
                        holder.controlBar.setShareCount(object.shareCount);
                        ServiceCenter2.getService(IMomentModule.class).shareMoment(object.momId);
                    }

                    @Override
                    public void onStart(HYShareHelper.ShareParams shareParams) {
                    }

                    @Override
                    public void onFailed(HYShareHelper.ShareParams shareParams, KiwiShareErrorType type) {
                    }

                    @Override
                    public void onCancel(HYShareHelper.ShareParams shareParams) {
                    }
                };

                // The share dialog is created by class name through Fragment.instantiate, which
                // requires a public no-argument constructor on that class. The moment info travels
                // as a Parcelable under "key_moment_info", and the dialog is shown with the tag
                // "PitayaShareDialog" on the activity's fragment manager.
                Class<? extends DialogFragment> shareClass = ServiceCenter2.getService(IPitayaMoment.class).getPitayaMomentUI().getShareDialogClass();
                DialogFragment dialogFragment = (DialogFragment) Fragment.instantiate(activity, shareClass.getName());
                Bundle bundle = new Bundle();
                bundle.putParcelable("key_moment_info", object.momInfo);
                dialogFragment.setArguments(bundle);
                dialogFragment.show(activity.getFragmentManager(), "PitayaShareDialog");
            }
        });

    }

    /**
     * A single listener is shared by the image, the text, the comment button and the share button,
     * so every tap on a moment that is not yet published only shows the retry toast.
     */
    private void bindAuditingActions(Activity activity, FeedSinglePictureViewHolder holder, final MomentSinglePicViewObject object) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(com.duowan.base.moment.impl.R.string.feed_auditing_retry);
            }
        };
        holder.image.setOnClickListener(listener);
        holder.contentView.setOnClickListener(listener);
        holder.controlBar.setCommentOnClickListener(listener);
        holder.controlBar.setShareOnClickListener(listener);
    }

    /**
     * Comment button handler used when commentClickType is 1. With zero comments it opens the
     * comment editor straight away, because there is no list to show. Otherwise it opens the video
     * page with its comment list flag set, or the complex page for non-video moments. Both the
     * video-entry and the comment-entry clicks are reported.
     */
    class CommentListClickListener implements View.OnClickListener {
        private final MomentSinglePicViewObject moment;
        private final Activity activity;
        private final int position;
        private AutoAdjustImageView imageView;

        public CommentListClickListener(MomentSinglePicViewObject moment, Activity activity, AutoAdjustImageView imageView, int position) {
            this.moment = moment;
            this.activity = activity;
            this.position = position;
            this.imageView = imageView;
        }

        @Override
        public void onClick(View v) {
            if (moment.commentCount == 0) {
                // The editor targets this moment's id and its author's uid.
                CommentEditDialogFragment.show(activity, CommentVO.create(moment.momId, moment.uid), false, false);
            } else {
                if (MomentMultiPicParser.isVideo(moment.momInfo)) {
                    // Both routes here read the id from momInfo.lMomId, while the other listeners
                    // use moment.momId.
                    PageRouter.build("videoPitaya/VideoPage").withLong("mom_id", moment.momInfo.lMomId).withBoolean("opencommentlist", true).navigation(activity);
                } else {
                    PageRouter.build("pitayamoment/complex").withLong(
                            "moment_id", moment.momInfo.lMomId
                    ).navigation(activity);
                }
                // The outer component's position and this listener's own position are the same
                // value, because bindVideoActions passes the component position into the
                // constructor.
                getPresenter().reportVideoEntryClicked(moment, PitayaMomentSinglePictureComponent.this.position);
                getPresenter().reportCommentEntryClicked(moment, position);
            }
        }
    }

    /**
     * Comment button handler used when commentClickType is 2. It always opens the comment editor
     * for this moment, whatever the comment count.
     */
    class CommentEditClickListener implements View.OnClickListener {
        private final MomentSinglePicViewObject moment;
        private final Activity activity;

        public CommentEditClickListener(MomentSinglePicViewObject moment, Activity activity) {
            this.moment = moment;
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            CommentEditDialogFragment.show(activity, CommentVO.create(moment.momId, moment.uid), false, false);
        }
    }

    /**
     * Default comment button handler. It always opens the complex moment page by moment id and
     * reports both the video-entry and the comment-entry clicks.
     */
    class ComplexPageClickListener implements View.OnClickListener {
        private final MomentSinglePicViewObject moment;
        private final Activity activity;
        private final int position;
        private AutoAdjustImageView imageView;

        public ComplexPageClickListener(MomentSinglePicViewObject moment, Activity activity, AutoAdjustImageView imageView, int position) {
            this.moment = moment;
            this.activity = activity;
            this.position = position;
            this.imageView = imageView;
        }

        @Override
        public void onClick(View v) {
            PageRouter.build("pitayamoment/complex").withLong(
                    "moment_id", moment.momId
            ).navigation(activity);
            getPresenter().reportVideoEntryClicked(moment, PitayaMomentSinglePictureComponent.this.position);
            getPresenter().reportCommentEntryClicked(moment, position);
        }
    }

    /**
     * Opens the video page for the moment id without the comment-list flag, unlike the route in
     * CommentListClickListener.
     */
    private void jumpToVideoPage(Activity activity, MomentSinglePicViewObject moment) {
        PageRouter.build("videoPitaya/VideoPage").withLong("mom_id", moment.momId).navigation(activity);

    }

    /**
     * The title is run through the emoticon module's matchText, and the content is built with
     * clickable topic spans; either view is hidden when its text is empty. Only debug or test
     * builds write the moment id, vid and video type into debugInfo, which the holder makes
     * visible only in those same builds.
     */
    private void bindText(FeedSinglePictureViewHolder holder, MomentSinglePicViewObject object, Activity activity) {
        if (FP.empty(object.title)) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            CharSequence content = ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(BaseApp.gContext, object.title);
            holder.titleView.setText(content);
        }

        if (FP.empty(object.content)) {
            holder.contentView.setVisibility(View.GONE);
        } else {
            holder.contentView.setVisibility(View.VISIBLE);
            holder.contentView.setText(buildTopicText(object, activity));
            holder.contentView.setLineSpacingExtra(com.duowan.base.moment.impl.R.dimen.dp2);
        }
        //input moment id and vid
        if (EnvConfig.isDebuggable() || EnvConfig.isTestEnv()) {
            holder.debugInfo.setText("moment id:" + object.momId + "\nvid:" + object.videoInfo.getVid() + "\nvideoType:" + object.videoInfo.iVideoType);
        }

    }

    /**
     * Makes every occurrence of every keyword in the content clickable. Spans only style the text
     * and never change it, so indexes from builder.toString() stay valid while spans are added.
     * The search resumes one character after each match start, so overlapping matches also get
     * spans: in "aaa" the keyword "aa" is marked at 0 and at 1. A "PageView/MomentsTopic" event
     * fires once per span while the text is built, not when it is shown.
     */
    private CharSequence buildTopicText(final MomentSinglePicViewObject object, final Activity activity) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(object.content);

        if (object.keywords != null) {
            for (final String keyword : object.keywords) {
                int startIndex = 0;
                while (true) {
                    startIndex = builder.toString().indexOf(keyword, startIndex);
                    if (startIndex < 0) {
                        break;
                    }
                    // A tap always reports the keyword click. It opens the keyword detail page and
                    // fires "Click/MomentsTopic" unless the row is already on that keyword's own
                    // page.
                    builder.setSpan(new ClickableTextSpan(ThumbUpConstants.LINK_COLOR, ThumbUpConstants.LINK_PRESSED_COLOR, false) {
                        @Override
                        public void onClick(View widget) {
                            getPresenter().reportKeywordClicked(object, keyword);
                            if (object.inKeywordPage && TextUtils.equals(object.pageKeyword, keyword)) {
                                //item title 和当前的话题一样,不用跳转
                            } else {
                                PageRouter.build("moment/keyword_detail").
                                        withString("keyword_title", keyword).
                                        withString("title", keyword).withBoolean("show_back", true)
                                        .withBoolean("show_divider", true)
                                        .navigation(activity);
                                ServiceCenter2.getService(IReportModule.class).event("Click/MomentsTopic");
                            }
                        }
                    }, startIndex, startIndex + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ServiceCenter2.getService(IReportModule.class).event("PageView/MomentsTopic");
                    startIndex += 1;
                }
            }
        }

        // The lucky draw icon is appended after the keyword pass, so the keyword search never runs
        // over the icon.
        if (object.luckyDraw > 0) {
            LuckyDrawSpanHelper.appendLuckyDrawIcon(activity, com.duowan.base.moment.impl.R.drawable.lucky_draw_image_span, builder, object.momId);
        }

        return builder;
    }

    /**
     * For video moments (mediaType 1), a published status shows the play icon and an unpublished
     * one shows the auditing label. The video branch also shows the shadow, the duration, and the
     * play and comment counts formatted by DecimalFormatHelper. For other media types these
     * overlays are hidden, and the image is hidden when there is no cover URL. Both branches take
     * the cover from videoInfo.
     */
    private void bindMedia(FeedSinglePictureViewHolder holder, MomentSinglePicViewObject object) {
        if (object.mediaType == 1) { // 视频
            if (MomentSinglePicViewObject.isPublished(object.status)) {
                holder.playIcon.setVisibility(View.VISIBLE);
                holder.auditing.setVisibility(View.GONE);
            } else {
                holder.playIcon.setVisibility(View.GONE);
                holder.auditing.setVisibility(View.VISIBLE);
            }

            holder.shadow.setVisibility(View.VISIBLE);
            holder.duration.setVisibility(View.VISIBLE);
            holder.duration.setText(object.videoInfo.getDuration());

            holder.image.setVisibility(View.VISIBLE);
            holder.playCount.setVisibility(View.VISIBLE);
            holder.playCount.setText(String.valueOf(DecimalFormatHelper.formatCount(object.videoInfo.getPlayCount())));
            holder.commentCount.setVisibility(View.VISIBLE);
            holder.commentCount.setText(String.valueOf(DecimalFormatHelper.formatCount(object.videoInfo.getCommentCount())));

            ImageLoader.getInstance().displayImage(object.videoInfo.getCover(), holder.image, DiscoverConfig.ImageConfig.COVER);
        } else {
            holder.playIcon.setVisibility(View.GONE);
            holder.shadow.setVisibility(View.GONE);
            holder.duration.setVisibility(View.GONE);
            holder.playCount.setVisibility(View.GONE);
            holder.commentCount.setVisibility(View.GONE);

            if (FP.empty(object.videoInfo.getCover())) {
                holder.image.setVisibility(View.GONE);
            } else {
                holder.image.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(object.videoInfo.getCover(), holder.image, DiscoverConfig.ImageConfig.COVER);
            }
        }
    }


    /**
     * Sets the counts on the control bar and chooses the like strategy. Only published moments get
     * a BaseThumbUpStrategy, whose callbacks update likeCount, likeState and the bar together.
     * Other statuses get a no-op strategy, so taps change nothing.
     */
    private void bindFeedControls(final FeedSinglePictureViewHolder holder, final MomentSinglePicViewObject object) {
        holder.controlBar.setShareCount(object.shareCount);
        holder.controlBar.setCommentsCount(object.commentCount);
        holder.controlBar.setLikeCount(object.likeCount);

        ThumbUpStrategy currentStrategy;
        if (MomentSinglePicViewObject.isPublished(object.status)) { //不是发布中状态才会可以点赞
            BaseThumbUpStrategy strategy = new BaseThumbUpStrategy();
            currentStrategy = strategy;
            strategy.setCallBack(new BaseThumbUpStrategy.CallBack() {
                @Override
                public void onLikeSuccess() {//点赞
                    // For example, a likeCount of 5 with likeState 0 becomes 6 with likeState 1
                    // after a successful like. Writing the state back to the object makes the next
                    // tap call cancelLike, and a rebind of this object show the new values.
                    object.likeCount = object.likeCount + 1;
                    object.likeState = 1;
                    holder.controlBar.setLikeCount(object.likeCount);
                    holder.controlBar.setInfo(true);
                }

                @Override
                public void onCancelLikeSuccess() {//取消点赞
                    object.likeCount = object.likeCount - 1;
                    object.likeState = 0;
                    holder.controlBar.setLikeCount(object.likeCount);
                    holder.controlBar.setInfo(false);
                }

                @Override
                public void onFailed() {

                }
            });
            strategy.setMomId(object.momId);


        } else {
            currentStrategy = new NoOpThumbUpStrategy();
        }

        // A likeState of 1 means liked; any other value shows as not liked.
        holder.controlBar.setInfo(object.likeState == 1);
        holder.controlBar.setLikeCount(object.likeCount);
        // The tap chooses like or cancel from object.likeState only when it happens, not from the
        // state at bind time. A likeState of 0 likes, and any other value cancels.
        holder.controlBar.setOnLikeStateChangeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (object.likeState == 0) {
                    currentStrategy.like();
                    getPresenter().reportLike(object);
                } else {
                    currentStrategy.cancelLike();
                    getPresenter().reportCancelLike(object);
                }
            }
        });
    }

    /**
     * Passes the page uid and the page-id check flag to the comment layout. The comment arrow is
     * shown when hot or recent comments exist. In showOnlyComment mode the layout's thumb-up
     * button mirrors the first hot comment, and setCommentsB is used. Otherwise setComments is
     * used, and the option dialog is read-only for a user who is not logged in through the login
     * component's pitaya() check.
     */
    private void bindComments(final Activity activity, final FeedSinglePictureViewHolder holder,
                              final MomentSinglePicViewObject object) {
        holder.comments.setPageUid(object.pageUid);
        holder.comments.setNeedCheckPageId(object.needCheckPageId);
        if (FP.empty(object.hotComments) && FP.empty(object.recentComments)) {
            holder.commentArrow.setVisibility(View.GONE);
        } else {
            holder.commentArrow.setVisibility(View.VISIBLE);
        }
        holder.comments.showOnlyComment = object.showOnlyComment;
        if (object.showOnlyComment) {
            if (!FP.empty(object.hotComments)) {
                // The button shows as liked only when the first hot comment's iOpt is 1.
                CommentInfo comment = ListUtils.get(object.hotComments, 0, null);
                holder.comments.getThumbUpButton().setState(comment.iOpt == 1);
            }
            // Thumb-up changes on the preview are written back to the first hot comment, so a
            // later bind of this object shows the updated count and state.
            holder.comments.getThumbUpButton().setOnLikeStateChangedListener((favor, state) -> {
                updateFavorState(object, favor, state);
            });
            holder.comments.setCommentsB(activity, object.commentCount, object.hotComments, object.recentComments, object.commentList, new ThreeCommentsLayout.OnCommentClickListener() {
                @Override
                public void onCommentClick(View view, final CommentInfo comment) {
                    getPresenter().reportCommentClicked(object);
                    // Comment options open only for published moments; other statuses only show
                    // the retry toast, after the click has already been reported.
                    if (!MomentSinglePicViewObject.isPublished(object.status)) {
                        ToastUtil.showToast(com.duowan.base.moment.impl.R.string.feed_auditing_retry);
                        return;
                    }
                    String replyTo;
                    int style = 1;
                    // A comment counts as a reply only when the reply-to nickname, uid and comment
                    // id are all set. For example, "A" with content "hi" gives "A：hi" and style 1.
                    // "A" replying to "B" gives A, the reply separator, then "B：", with style 2.
                    if (FP.empty(comment.sReplyToNickName) || comment.lReplyToUid == 0 || comment.lReplyToComId == 0) {
                        replyTo = comment.sNickName + "："+comment.sContent;
                        style = 1;
                    } else {
                        replyTo = comment.sNickName + ThumbUpConstants.REPLY_SEPARATOR + comment.sReplyToNickName + "：";
                        style = 2;
                    }

                    CommentVO commentParamsBuilder = new CommentVO.Builder(style)
                            .setComment(comment)
                            .setTargetUid(object.uid).setContent(replyTo)
                            .build();
                    // The source passed to the options dialog is 4 when the row sits on a user
                    // page and 3 otherwise.
                    int source = object.fromUserPage ? 4 : 3;
                    // This branch also hands the thumb-up button to the dialog, so the dialog can
                    // act on the button shown in the preview.
                    CommentOptionDialogFragment.show(activity, commentParamsBuilder, true, source, holder.comments.getThumbUpButton());
                }
            });
        } else {
            holder.comments.setComments(activity, object.commentCount, object.hotComments, object.recentComments, object.commentList, new ThreeCommentsLayout.OnCommentClickListener() {
                @Override
                public void onCommentClick(View view, final CommentInfo comment) {
                    getPresenter().reportCommentClicked(object);

                    if (!MomentSinglePicViewObject.isPublished(object.status)) {
                        ToastUtil.showToast(com.duowan.base.moment.impl.R.string.feed_auditing_retry);
                        return;
                    }
                    String replyTo;
                    int style = 1;
                    if (FP.empty(comment.sReplyToNickName) || comment.lReplyToUid == 0 || comment.lReplyToComId == 0) {
                        replyTo = comment.sNickName + "："+comment.sContent;
                        style = 1;
                    } else {
                        replyTo = comment.sNickName + ThumbUpConstants.REPLY_SEPARATOR + comment.sReplyToNickName + "：";
                        style = 2;
                    }

                    CommentVO commentParamsBuilder = new CommentVO.Builder(style)
                            .setComment(comment)
                            .setTargetUid(object.uid)
                            .setReadOnly(!ServiceCenter2.getService(ILoginComponent.class).pitaya())
                            .setContent(replyTo)
                            .build();
                    int source = object.fromUserPage ? 4 : 3;
                    CommentOptionDialogFragment.show(activity, commentParamsBuilder, true, source);
                }
            });
        }
    }

    /**
     * Adjusts the first hot comment by one favor: a favor adds 1 to iFavorCount and sets iOpt to
     * 1, and an unfavor subtracts 1 and sets iOpt to 0. For example, a count of 3 becomes 4 on
     * favor. An empty or null hot list leaves the object unchanged.
     */
    private static void updateFavorState(MomentSinglePicViewObject object, boolean favor, int state) {
        if (favor) {
            if (!FP.empty(object.hotComments)) {
                CommentInfo comment = ListUtils.get(object.hotComments, 0, null);
                comment.iFavorCount += 1;
                comment.iOpt = 1;
            }
        } else {
            if (!FP.empty(object.hotComments)) {
                CommentInfo comment = ListUtils.get(object.hotComments, 0, null);
                comment.iFavorCount -= 1;
                comment.iOpt = 0;
            }
        }
    }

    /**
     * Returns the line item's event presenter when it has one. Otherwise it creates a new
     * DefaultMomentPresenter on each call, so calls in that case share no presenter state.
     */
    private MomentPresenter getPresenter() {
        if (lineItem.getLineEvent() != null) {
            return lineItem.getLineEvent();
        }
        return new DefaultMomentPresenter();
    }

    /**
     * Finds every child view once, by ids from the shared moment module's resources. The debug
     * text view is shown only in debug or test builds, where a long press copies its text to the
     * clipboard; other builds hide it.
     */
    @ComponentViewHolder
    public static class FeedSinglePictureViewHolder extends ViewHolder {
        CircleImageView publisherPortrait;
        TextView publisherName;
        TextView timeView;
        View moreView;
        TextView titleView;
        TextViewWithShowMore contentView;
        TextView debugInfo;
        FrameLayout imageContainer;
        AutoAdjustImageView image;
        CornerMarkView topMark;
        View shadow;
        View playIcon;
        View auditing;
        TextView playCount;
        TextView commentCount;
        TextView duration;
        FeedControlBar controlBar;
        ImageView commentArrow;
        ThreeCommentsLayout comments;
        PitayaAccompanyFeedContainer accompanyFeed;

        public FeedSinglePictureViewHolder(View view) {
            super(view);
            publisherPortrait = (CircleImageView) view.findViewById(com.duowan.base.moment.impl.R.id.civ_feed_publisher_portrait);
            publisherName = (TextView) view.findViewById(com.duowan.base.moment.impl.R.id.tv_feed_publisher_name);
            timeView = (TextView) view.findViewById(com.duowan.base.moment.impl.R.id.tv_single_pic_time);
            moreView = view.findViewById(com.duowan.base.moment.impl.R.id.iv_more);
            titleView = (TextView) view.findViewById(com.duowan.base.moment.impl.R.id.tv_single_pic_title);
            contentView = (TextViewWithShowMore) view.findViewById(com.duowan.base.moment.impl.R.id.widget_single_pic_show_more);
            debugInfo = (TextView) view.findViewById(com.duowan.base.moment.impl.R.id.tv_single_pic_debug_info);
            imageContainer = (FrameLayout) view.findViewById(com.duowan.base.moment.impl.R.id.fl_single_pic_image_container);
            image = (AutoAdjustImageView) view.findViewById(com.duowan.base.moment.impl.R.id.iv_single_pic);
            topMark = (CornerMarkView) view.findViewById(com.duowan.base.moment.impl.R.id.cmv_feed_top);
            shadow = view.findViewById(com.duowan.base.moment.impl.R.id.view_single_pic_shadow);
            playIcon = view.findViewById(com.duowan.base.moment.impl.R.id.iv_single_pic_play_icon);
            auditing = view.findViewById(com.duowan.base.moment.impl.R.id.tv_single_pic_auditing);
            playCount = (TextView) view.findViewById(com.duowan.base.moment.impl.R.id.tv_play_count);
            commentCount = (TextView) view.findViewById(com.duowan.base.moment.impl.R.id.tv_comment_count);
            duration = (TextView) view.findViewById(com.duowan.base.moment.impl.R.id.tv_single_pic_duration);
            controlBar = (FeedControlBar) view.findViewById(com.duowan.base.moment.impl.R.id.fbc_single_pic_control_bar);
            commentArrow = (ImageView) view.findViewById(com.duowan.base.moment.impl.R.id.iv_comment_arrow);
            comments = (ThreeCommentsLayout) view.findViewById(com.duowan.base.moment.impl.R.id.layout_single_pic_comments);
            accompanyFeed = (PitayaAccompanyFeedContainer) view.findViewById(com.duowan.base.moment.impl.R.id.accompany_feed);
            if (EnvConfig.isDebuggable() || EnvConfig.isTestEnv()) {
                debugInfo.setVisibility(View.VISIBLE);
                debugInfo.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ClipboardManager cmb = (ClipboardManager) BaseApp.gContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The long press is consumed even when the clipboard service is missing,
                        // so no other long-click handling runs.
                        if (cmb == null)
                            return true;
                        // Copies the current debug text as plain text with the label "singlepic",
                        // then shows a confirmation toast.
                        cmb.setPrimaryClip(ClipData.newPlainText("singlepic", debugInfo.getText()));
                        ToastUtil.showText("动态id视频vid已拷贝");
                        return true;

                    }
                });
            } else {
                debugInfo.setVisibility(View.GONE);
            }
        }
    }


}
