/*
 * Binds one top-level comment into a list row, much like SubCommentComponent, but with a reply
 * button, a reply-count hint and a content area that triggers ReplyAction. bindData fills the
 * avatar, the nickname with its author badge, emoticon-matched content, time, the like button, the
 * hint and the anchor-favor line, then sets every click listener again. Like taps update the
 * shared CommentInfo in place. The reply button opens CommentEditDialogFragment with a CommentVO
 * for this comment, while a tap on the content area goes to ReplyAction.onReply.
 */
package com.duowan.kiwi.base.moment.viewcomponent;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.duowan.HUYA.CommentInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.base.moment.fragment.CommentEditDialogFragment;
import com.duowan.kiwi.base.moment.pojo.CommentVO;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.ui.widget.ThumbUpButton;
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
import ryxq.ThrottledClickListener;
import ryxq.TimeFormatter;

/**
 * 顶层评论组件
 */
@ViewComponent(value = R.string.alert_switch)
public class TopCommentComponent extends BaseComponent<TopCommentComponent.Holder, TopCommentComponent.ViewObject, TopCommentComponent.ReplyAction> {

    public TopCommentComponent(LineItem item, int child) {
        super(item, child);
    }

    /**
     * Returns before touching any view when the comment is null, leaving a recycled row as it was.
     * Otherwise all five listeners are replaced, so no callback from a previous comment remains.
     */
    @Override
    protected void bindData(@NonNull Activity activity, @NonNull final Holder holder, @NonNull final ViewObject viewObject, @NonNull ListLineCallback callback) {
        final CommentInfo comment = viewObject.comment;
        if (comment == null) {
            return;
        }

        ImageLoader.getInstance().displayImage(comment.sIconUrl, holder.avatar, DiscoverConfig.Options.DRAWEE_DEFAULT_AVATAR_OPTIONS);

        // The else branch clears the badge, because a recycled row may still show it from an
        // earlier author comment.
        if (CommentUtils.isAuthor(comment, viewObject.currentUserId)) {
            Drawable authorTag = ContextCompat.getDrawable(activity, com.duowan.base.moment.impl.R.drawable.ic_author);
            holder.nickText.setCompoundDrawablesWithIntrinsicBounds(null, null, authorTag, null);
        } else {
            holder.nickText.setCompoundDrawables(null, null, null, null);
        }

        holder.nickText.setText(comment.sNickName);
        // Content goes straight through the emoticon module; unlike the reply row, there is no
        // reply-to prefix here.
        holder.contentText.setText(ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(BaseApp.gContext, comment.sContent));

        holder.timeText.setText(TimeFormatter.format(comment.iCTime));
        holder.likeButton.setVisibility(View.VISIBLE);

        holder.replyButton.setVisibility(View.VISIBLE);

        holder.likeButton.setCount(comment.iFavorCount);
        holder.likeButton.setStrategy(new CommentThumbUpStrategy(comment.lMomId, comment.lComId));
        // iOpt of 1 means liked and any other value not liked. The strategy is rebuilt from this
        // comment's moment and comment ids on every bind.
        holder.likeButton.setState(comment.iOpt == 1);
        holder.likeButton.setOnLikeStateChangedListener(new ThumbUpButton.OnLikeStateChangedListener() {
            @Override
            public void onLikeStateChanged(boolean isLike, int count) {
                // On like, iOpt becomes 1, CommentLikeHelper is told, the count rises by one (5
                // becomes 6) and the indicator is made visible. Unlike reverses the state and
                // count but leaves visibility to bindLikeIndicator below.
                if (isLike) {
                    comment.iOpt = 1;
                    CommentLikeHelper.updateLikeState(comment, viewObject.currentUserId, true);
                    comment.setIFavorCount(comment.getIFavorCount() + 1);
                    holder.likeIndicator.setVisibility(View.VISIBLE);
                    ServiceCenter2.getService(IReportModule.class).event("Click/CommentPage/Comments/Like");

                    KLog.debug(TAG,"comment.getIFavorCount():" + comment.getIFavorCount());

                } else {
                    comment.iOpt = 0;
                    CommentLikeHelper.updateLikeState(comment, viewObject.currentUserId, false);
                    comment.setIFavorCount(comment.getIFavorCount() - 1);
                    ServiceCenter2.getService(IReportModule.class).event("Click/CommentPage/Comments/CancelLike");

                    KLog.debug(TAG,"comment.getIFavorCount():" + comment.getIFavorCount());
                }
                // Rebuilds the indicator from the updated comment, so its text and visibility
                // follow the new like state without a rebind.
                CommentLikeHelper.bindLikeIndicator(holder.likeIndicator, comment, viewObject.anchorName);
            }
        });


        // The format resource is filled with iReplyCount as read at bind time. Nothing in this
        // component changes that count, so the hint changes only on the next bind.
        holder.hintText.setText(BaseApp.gContext.getString(com.duowan.base.moment.impl.R.string.hint_related_comment,comment.iReplyCount));

        holder.avatar.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onSingleClick(View v) {
                RouterHelper.goPersonalHome(activity, comment.lUid, comment.sNickName, comment.sIconUrl);
                ServiceCenter2.getService(IReportModule.class).event("Click/CommentPage/UserPic");

            }
        });

        holder.nickText.setText(comment.sNickName);
        holder.nickText.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onSingleClick(View v) {
                RouterHelper.goPersonalHome(activity, comment.lUid, comment.sNickName, comment.sIconUrl);
                ServiceCenter2.getService(IReportModule.class).event("Click/CommentPage/UserName");

            }
        });

        // Only the content container, not the whole row, triggers the reply action here; it
        // reports the plain Comments event even when no presenter is set.
        holder.contentContainer.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (getReplyAction() != null) {
                    getReplyAction().onReply(activity, comment);
                }
                ServiceCenter2.getService(IReportModule.class).event("Click/CommentPage/Comments");

            }
        });

        // The dialog hint quotes the comment as "nickname：content", e.g. "Bob：nice" for nickname
        // Bob and content "nice"; the CommentVO also carries the CommentInfo itself.
        holder.replyButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onSingleClick(View v) {
                String hint = comment.sNickName + "：" + comment.sContent;
                CommentVO params = new CommentVO.Builder(1).setComment(comment).setHint(hint).build();
                CommentEditDialogFragment.show(activity, params, true, false);
            }
        });

        // Sets the indicator for this comment at bind time, so a recycled row shows the current
        // comment's favor line instead of the previous one.
        CommentLikeHelper.bindLikeIndicator(holder.likeIndicator, comment, viewObject.anchorName);
    }

    /**
     * The Parcel constructor reads the base fields, then comment, currentUserId and anchorName,
     * the same order writeToParcel writes them. Keep both sides in step when adding fields.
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
     * onReply is empty here, so a content tap only reports an event unless a subclass overrides
     * it.
     */
    public static class ReplyAction extends ItemPresenter {
        public void onReply(Activity activity, CommentInfo comment){

        }

    }

    /**
     * Looks up the nine row views once at construction. contentContainer is held as a plain View
     * because it is only used as a click target.
     */
    @ComponentViewHolder
    public static class Holder extends ViewHolder {
        private final SimpleDraweeView avatar;
        private final TextView nickText;
        private final View contentContainer;
        private final TextView contentText;
        private final TextView timeText;
        private final TextView replyButton;
        private final ThumbUpButton likeButton;
        private final TextView hintText;
        private final TextView likeIndicator;

        public Holder(View view) {
            super(view);
            avatar = (SimpleDraweeView) view.findViewById(com.duowan.base.moment.impl.R.id.avatar);
            nickText = (TextView) view.findViewById(com.duowan.base.moment.impl.R.id.nick_text);
            contentContainer = view.findViewById(com.duowan.base.moment.impl.R.id.content_container);
            contentText = (TextView) view.findViewById(com.duowan.base.moment.impl.R.id.comment_content_text);
            timeText = (TextView) view.findViewById(com.duowan.base.moment.impl.R.id.time_text);
            replyButton = (TextView) view.findViewById(com.duowan.base.moment.impl.R.id.reply_btn);
            likeButton = (ThumbUpButton) view.findViewById(com.duowan.base.moment.impl.R.id.like_btn);
            hintText = (TextView) view.findViewById(com.duowan.base.moment.impl.R.id.hint_text);
            likeIndicator = (TextView) view.findViewById(com.duowan.base.moment.impl.R.id.tv_like_indicator);
        }
    }
}
