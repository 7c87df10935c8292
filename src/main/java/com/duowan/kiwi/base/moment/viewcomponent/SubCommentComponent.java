/*
 * Binds one reply comment, the CommentInfo held in ViewObject, into a list row: avatar, nickname
 * with an author badge, content with an optional clickable reply-to prefix and emoticons, time, a
 * like button and an anchor-favor line. The list framework builds the component from a LineItem
 * and position, then calls bindData with a Holder whose views were looked up once in its
 * constructor. Like taps change the shared CommentInfo in place, so the new count and like state
 * stay with the data when the row is bound again. A tap on the row goes to the ReplyAction
 * presenter, and taps on the avatar or nickname open the user's personal page.
 */
package com.duowan.kiwi.base.moment.viewcomponent;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.duowan.HUYA.CommentInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widget.ViewHolder;
import com.dallevex.mtp.utils.FP;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.ui.widget.ThumbUpButton;
import com.duowan.kiwi.ui.widget.thumbup.ThumbUpConstants;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.duowan.base.report.generalinterface.IReportModule;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.pitaya.R;

import ryxq.BaseComponent;
import ryxq.CommentLikeHelper;
import com.duowan.kiwi.base.moment.thumbup.CommentThumbUpStrategy;
import ryxq.CommentUtils;
import ryxq.DiscoverConfig;
import com.duowan.biz.util.image.ImageLoader;
import ryxq.ItemPresenter;
import app.core.ServiceCenter2;
import ryxq.StyledClickableSpan;
import ryxq.ThrottledClickListener;
import ryxq.TimeFormatter;

/**
 * 副评论组件
 */
@ViewComponent(value = R.string.alert_refresh)
public class SubCommentComponent extends BaseComponent<SubCommentComponent.Holder, SubCommentComponent.ViewObject, SubCommentComponent.ReplyAction> {

    public SubCommentComponent(LineItem lineItem, int position) {
        super(lineItem, position);
    }

    /**
     * Fills every view from viewObject.comment and replaces all four listeners (like, avatar,
     * nickname, row) on each bind, so a recycled Holder does not keep callbacks from its previous
     * comment. The one exception is a null comment: bindData then returns before touching any
     * view, and the row keeps whatever it showed last.
     */
    @Override
    protected void bindData(@NonNull Activity activity, @NonNull Holder holder, @NonNull ViewObject viewObject, @NonNull ListLineCallback callback) {
        final CommentInfo comment = viewObject.comment;
        if (comment == null) {
            return;
        }
        ImageLoader.getInstance().displayImage(comment.sIconUrl, holder.avatar, DiscoverConfig.Options.DRAWEE_DEFAULT_AVATAR_OPTIONS);

        // The badge is set with intrinsic bounds so it needs no explicit sizing. The else branch
        // clears it, because a recycled row may still carry the badge from an earlier author
        // comment.
        if (CommentUtils.isAuthor(comment, viewObject.currentUserId)) {
            Drawable authorTag = ContextCompat.getDrawable(activity, com.duowan.base.moment.impl.R.drawable.ic_author);
            holder.nickText.setCompoundDrawablesWithIntrinsicBounds(null, null, authorTag, null);
        } else {
            holder.nickText.setCompoundDrawables(null, null, null, null);
        }

        holder.nickText.setText(comment.sNickName);
        holder.contentText.setText(buildContent(activity, comment));

        // The favor line is shown only for comments that CommentUtils marks as anchor comments.
        // Its text is the format resource with anchorName filled in, and it is hidden (GONE) for
        // every other comment.
        if (CommentUtils.isAnchorComment(viewObject.comment)) {
            holder.likeIndicator.setVisibility(View.VISIBLE);
            String hint = activity.getResources().getString(com.duowan.base.moment.impl.R.string.comment_anchor_favor_format);
            holder.likeIndicator.setText(String.format(hint, viewObject.anchorName));
        } else {
            holder.likeIndicator.setVisibility(View.GONE);
        }

        holder.timeText.setText(TimeFormatter.format(comment.iCTime));

        holder.likeButton.setVisibility(View.VISIBLE);
        // iOpt of 1 means liked and any other value shows as not liked. The strategy is built from
        // this comment's moment and comment ids, so each bind gets a strategy for the current
        // comment.
        holder.likeButton.setCount(comment.iFavorCount);
        holder.likeButton.setStrategy(new CommentThumbUpStrategy(comment.lMomId, comment.lComId));
        holder.likeButton.setState(comment.iOpt == 1);
        holder.likeButton.setOnLikeStateChangedListener(new ThumbUpButton.OnLikeStateChangedListener() {
            @Override
            public void onLikeStateChanged(boolean isLike, int count) {
                // Updates the shared CommentInfo rather than using the button's count argument.
                // iOpt flips and the favor count moves by one, e.g. 5 becomes 6 on like and
                // returns to 5 on unlike. CommentLikeHelper then records the change and a report
                // event is sent.
                if (isLike) {
                    comment.iOpt = 1;
                    comment.setIFavorCount(comment.getIFavorCount() + 1);
                    CommentLikeHelper.updateLikeState(comment, viewObject.currentUserId, true);
                    ServiceCenter2.getService(IReportModule.class).event("Click/CommentPage/Comments/Like");

                } else {
                    comment.iOpt = 0;
                    comment.setIFavorCount(comment.getIFavorCount() - 1);
                    CommentLikeHelper.updateLikeState(comment, viewObject.currentUserId, false);
                    ServiceCenter2.getService(IReportModule.class).event("Click/CommentPage/Comments/CancelLike");

                }
                // Rebuilds the indicator from the updated comment and anchor name, so it follows
                // the new like state without a full rebind.
                CommentLikeHelper.bindLikeIndicator(holder.likeIndicator, comment, viewObject.anchorName);
            }
        });

        // Avatar and nickname open the same personal page with the same uid, nickname and icon;
        // only the reported event differs.
        holder.avatar.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onSingleClick(View v) {
                RouterHelper.goPersonalHome(activity, comment.lUid, comment.sNickName, comment.sIconUrl);
                ServiceCenter2.getService(IReportModule.class).event("Click/CommentPage/UserPic");
            }
        });

        holder.nickText.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onSingleClick(View v) {
                RouterHelper.goPersonalHome(activity, comment.lUid, comment.sNickName, comment.sIconUrl);
                ServiceCenter2.getService(IReportModule.class).event("Click/CommentPage/UserName");
            }
        });

        // Tapping elsewhere on the row asks the ReplyAction to reply to this comment. The null
        // check covers rows bound without a presenter, and the reply event is reported either way.
        holder.itemView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (getReplyAction() != null) {
                    getReplyAction().onReply(activity, comment);
                }
                ServiceCenter2.getService(IReportModule.class).event("Click/CommentPage/Comments/Reply");
            }
        });
    }

    /**
     * The result starts with the reply prefix and a clickable "nickname：" span only when
     * lReplyToComId is above 0 and the replied-to uid differs from the author's. The
     * emoticon-matched body follows. A reply to one's own comment, or an lReplyToComId of 0 or
     * less, gives just the body, and the builder stays empty when both parts are absent.
     */
    @NonNull
    private CharSequence buildContent(Activity activity, @NonNull final CommentInfo comment) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (comment.lReplyToComId > 0 && comment.lReplyToUid != comment.lUid) {
            //回复xxxx的前缀
            builder.append(ThumbUpConstants.REPLY_PREFIX);
            //被回复者昵称
            String anthorName = comment.sReplyToNickName + "：";
            builder.append(anthorName);
            // The span covers the nickname plus the full-width colon. For nickname "Bob" the
            // appended text is "Bob：", so end is start + 4; indexOf takes the first match anywhere
            // in the builder's text.
            int start = builder.toString().indexOf(anthorName);
            int end = start + anthorName.length();
            // Clicking the nickname opens the replied-to user's page by uid and nickname, passing
            // an empty icon URL.
            builder.setSpan(new StyledClickableSpan(ThumbUpConstants.REPLY_NICK_NORMAL_COLOR, ThumbUpConstants.REPLY_NICK_HIGHLIGHT_COLOR, false) {
                @Override
                public void onClick(View widget) {
                    //这里要传回复评论人信息。
                    RouterHelper.goPersonalHome(activity, comment.lReplyToUid, comment.sReplyToNickName, "");
                    ServiceCenter2.getService(IReportModule.class).event("Click/CommentPage/UserName");
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The emoticon module turns the body into a SpannableString. It is appended only when
        // FP.empty reports it non-empty.
        SpannableString content = ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(BaseApp.gContext, comment.sContent);
        if (!FP.empty(content)) {
            builder.append(content);
        }
        return builder;
    }

    /**
     * Row data: the comment, the viewing user's id (checked for the author badge and passed to
     * CommentLikeHelper) and the anchor name for the favor line. The Parcel constructor reads in
     * the order writeToParcel writes: base fields, comment, currentUserId, anchorName. A change to
     * one side must be mirrored on the other.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {
        public CommentInfo comment;
        public long currentUserId;
        public String anchorName;

        public ViewObject(Parcel in) {
            super(in);
            comment = in.readParcelable(CommentInfo.class.getClassLoader());
            currentUserId = in.readLong();
            anchorName = in.readString();
        }

        public ViewObject() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeParcelable(comment, flags);
            dest.writeLong(currentUserId);
            dest.writeString(anchorName);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ViewObject> CREATOR = new Creator<ViewObject>() {
            @Override
            public ViewObject createFromParcel(Parcel in) {
                return new ViewObject(in);
            }

            @Override
            public ViewObject[] newArray(int size) {
                return new ViewObject[size];
            }
        };
    }

    /**
     * Looks up the six row views once at construction. bindData then reads these private fields
     * directly, which the enclosing class is allowed to do.
     */
    @ComponentViewHolder
    public static class Holder extends ViewHolder {
        private final SimpleDraweeView avatar;
        private final TextView nickText;
        private final TextView contentText;
        private final TextView timeText;
        private final ThumbUpButton likeButton;
        private final TextView likeIndicator;

        public Holder(View view) {
            super(view);
            avatar = (SimpleDraweeView) view.findViewById(com.duowan.base.moment.impl.R.id.avatar);
            nickText = (TextView) view.findViewById(com.duowan.base.moment.impl.R.id.nick_text);
            contentText = (TextView) view.findViewById(com.duowan.base.moment.impl.R.id.comment_content_text);
            timeText = (TextView) view.findViewById(com.duowan.base.moment.impl.R.id.time_text);
            likeButton = (ThumbUpButton) view.findViewById(com.duowan.base.moment.impl.R.id.like_btn);
            likeIndicator = (TextView) view.findViewById(com.duowan.base.moment.impl.R.id.tv_like_indicator);
        }
    }

    /**
     * Presenter for row taps. onReply is empty here, so a row tap only reports an event unless a
     * subclass overrides it.
     */
    public static class ReplyAction extends ItemPresenter {
        public void onReply(Activity activity, CommentInfo comment) {

        }
    }
}
