/*
 * Renders one interaction notification in a list: a comment, a like or a mention, as chosen by
 * momNotifyType. bindViewHolderInner takes the ImInteractObject from mListLineItem. It resets both
 * images, then fills the avatar, title, content and time text, then shows or hides the right-hand
 * image and video marker, adds id text on local builds, and sets the click listeners last. A row
 * click opens sActionUrl through ISpringBoard when that URL is present. Otherwise it opens comment
 * detail, video feed detail or the moment page, depending on type and ids. Every click also sends
 * a report carrying the moment id and the interaction type. ImInteractObject is a Parcelable data
 * holder whose write and read orders mirror each other.
 */
package com.duowan.kiwi.im.ui.components;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.common.constants.VideoJumpParam;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.im.ui.widgets.InteractTextView;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;
import java.util.Map;

import app.core.ImageConfigConstants;
import app.core.ImageOptions2;
import app.core.ItemClickCallback;
import app.core.KRouterCore;
import app.core.MapUtils;
import app.core.ServiceCenter2;

@ViewComponent(317)
public class ImInteractComponent extends BaseListLineComponent<ImInteractComponent.ImInteractViewHolder, ImInteractComponent.ImInteractObject, ItemClickCallback>
        implements BaseListLineComponent.IBindManual {
    /**
     * The row layout that supplies the ids looked up in ImInteractViewHolder.
     */
    public static final int LAYOUT_ID = R.layout.list_line_im_interact;


    /**
     * The title is read once, when the class is initialised, so BaseApp.gContext must already be
     * set by then. The value does not follow a later change of the app's resources.
     */
    public static final String COMMENT_DETAIL_TITLE = BaseApp.gContext.getString(2131826229);

    public ImInteractComponent(LineItem<ImInteractObject, ItemClickCallback> lineItem, int position) {
        super(lineItem, position);
    }

    @Override
    public void bindViewHolderInner(
            @NonNull Activity activity,
            @NonNull ImInteractComponent.ImInteractViewHolder viewHolder,
            @NonNull ImInteractComponent.ImInteractObject viewObject,
            @NonNull ListLineCallback listLineCallback) {
        // The data comes from mListLineItem, not from the viewObject argument. When it is null,
        // nothing is rebound and a recycled row keeps its earlier contents.
        final ImInteractObject lineItem = mListLineItem.getLineItem();
        if (lineItem != null) {
            // Clearing first keeps a recycled row from showing the previous item's avatar or right
            // image while the new images load.
            clearBoundImage(viewHolder);
            bindMiddlePart(viewHolder, lineItem);
            bindRightPart(viewHolder, lineItem);
            // Same condition that makes mDebugText visible in the holder, so the id text is filled
            // only when it can be seen.
            if (ArkValue.isLocalBuild()) {
                bindDebugInfo(viewHolder, lineItem);
            }
            bindClickListener(activity, viewHolder, lineItem);
        }
    }

    /**
     * A row click goes to the action URL when one is given; only without a URL does momNotifyType
     * choose the destination. The avatar listener is set in every case.
     */
    private void bindClickListener(final Activity context, final ImInteractViewHolder holder, final ImInteractObject data) {
        if (FP.empty(data.sActionUrl)) {
            if (data.momNotifyType == ImInteractObject.MOM_NOTIFY_TYPE_COMMENT) {
                // When the moment id equals the parent comment id, commentId is passed on;
                // otherwise pCommentId is. For example, momentId 500 with pCommentId 500 and
                // commentId 42 opens comment 42, while pCommentId 300 opens 300.
                final boolean isClickParent = data.momentId == data.pCommentId;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterHelper.toCommentDetail(context, data.momentId, data.momentType, data.momPostUid, isClickParent ? data.commentId : data.pCommentId, true, COMMENT_DETAIL_TITLE, 0);
                        reportItem(data);
                    }
                });
            } else if (data.momNotifyType == ImInteractObject.MOM_NOTIFY_TYPE_LIKE) {
                // A like with both comment ids positive is treated as a like on a comment and
                // opens its comment detail, passing -1 as the post owner uid. Otherwise, for
                // example with pCommentId 0, it opens the video feed detail for the moment id
                // alone.
                if (data.pCommentId > 0 && data.commentId > 0) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RouterHelper.toCommentDetail(context, data.momentId, data.momentType, -1, data.commentId, true, COMMENT_DETAIL_TITLE, 0);
                            reportItem(data);
                        }
                    });
                } else {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VideoJumpParam.VideoJumpParamBuilder builder = new VideoJumpParam.VideoJumpParamBuilder();
                            builder.setMomId(data.momentId);
                            VideoJumpParam videoJumpParam = builder.build();
                            RouterHelper.toVideoFeedDetail(context, videoJumpParam);
                            reportItem(data);
                        }
                    });
                }
            } else if (data.momNotifyType == ImInteractObject.MOM_NOTIFY_TYPE_AT) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A mention opens the moment page for momentId, with focus_comment set to
                        // false.
                        KRouterCore.builderFromString("video/complex_moment").withLong("moment_id", data.momentId).withBoolean("focus_comment", false).navigate(context);
                        reportItem(data);
                    }
                });
            }
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is read through obtainViewObject() when the click happens, not from
                    // the captured data.
                    ServiceCenter2.getService(ISpringBoard.class).iStart(context, obtainViewObject().sActionUrl);
                    reportItem(data);
                }
            });
        }

        // An avatar click sends two reports: a tab-specific avatar event, then reportItem. Only
        // the comment type maps to the CommentTab event; likes, mentions and any other type map to
        // ZanTab.
        holder.mHeadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.personalPage(context, data.uid);
                if (data.momNotifyType == ImInteractObject.MOM_NOTIFY_TYPE_COMMENT) {
                    ServiceCenter2.getService(IReportModule.class).event("Click/Interact/CommentTab/Avatar");
                } else {
                    ServiceCenter2.getService(IReportModule.class).event("Click/Interact/ZanTab/Avatar");
                }
                reportItem(data);
            }
        });
    }

    /**
     * Writes three lines of ids, for example "M:500", "pC:300" and "C:42", one per line.
     */
    private void bindDebugInfo(ImInteractViewHolder holder, ImInteractObject lineItem) {
        StringBuffer sb = new StringBuffer();
        sb.append("M:").append(lineItem.momentId);
        sb.append("\n");
        sb.append("pC:").append(lineItem.pCommentId);
        sb.append("\n");
        sb.append("C:").append(lineItem.commentId);
        holder.mDebugText.setText(sb.toString());
    }

    private void bindMiddlePart(ImInteractViewHolder holder, ImInteractObject lineItem) {
        holder.mHeadIcon.setTag(R.id.refresh_image, "");
        ImageLoader.getInstance().displayImage(lineItem.headUrl, holder.mHeadIcon, ImageOptions2.progressiveConfig);
        // InteractTextView builds the title from the sender name, the action text and the target
        // name.
        holder.mTitleText.setInteractText(lineItem.name, lineItem.actionString, lineItem.targetName);
        // For a like, text is preferred and run through emoticon matching. Without text, a fixed
        // resource string is shown for a video or for an image. When neither applies, the content
        // text is cleared.
        if (lineItem.momNotifyType == ImInteractObject.MOM_NOTIFY_TYPE_LIKE) {
            if (!FP.empty(lineItem.rightTextString)) {
                CharSequence sequence = ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(BaseApp.gContext, lineItem.rightTextString);
                holder.mContentText.setText(sequence, TextView.BufferType.SPANNABLE);
            } else {
                if (isVideo(lineItem)) {
                    CharSequence sequence = BaseApp.gContext.getResources().getText(2131824032);
                    holder.mContentText.setText(sequence);
                } else if (!FP.empty(lineItem.rightImageUrl)) {
                    CharSequence sequence = BaseApp.gContext.getResources().getText(2131824030);
                    holder.mContentText.setText(sequence);
                } else {
                    holder.mContentText.setText("");
                }
            }
        } else if (lineItem.momNotifyType == ImInteractObject.MOM_NOTIFY_TYPE_AT) {
            CharSequence sequence = ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(BaseApp.gContext, lineItem.rightTextString);
            holder.mContentText.setText(sequence, TextView.BufferType.SPANNABLE);
        } else {
            CharSequence sequence = ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(BaseApp.gContext, lineItem.contentString);
            holder.mContentText.setText(sequence, TextView.BufferType.SPANNABLE);
        }
        // timeText is shown exactly as supplied, with no formatting here.
        holder.mTimeText.setText(lineItem.timeText);
    }

    /**
     * The image and the video marker are decided independently. A video moment without
     * rightImageUrl hides the image but still shows the marker.
     */
    private void bindRightPart(ImInteractViewHolder holder, ImInteractObject lineItem) {
        if (!FP.empty(lineItem.rightImageUrl)) {
            holder.mRightImage.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(lineItem.rightImageUrl, holder.mRightImage, ImageConfigConstants.DisplayConfigs.defaultRgbConfig);
        } else {
            holder.mRightImage.setVisibility(View.GONE);
        }
        if (isVideo(lineItem)) {
            holder.mVideoIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.mVideoIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * A default avatar stands in until the new head image loads. The right image is emptied so a
     * hidden or reused view shows nothing old.
     */
    private void clearBoundImage(ImInteractViewHolder holder) {
        holder.mHeadIcon.setImageResource(R.drawable.default_img_head);
        holder.mRightImage.setImageDrawable(null);
    }

    /**
     * A row counts as video when momentType is 1 or a positive vid is set. For example, momentType
     * 0 with vid 7 is still video.
     */
    private boolean isVideo(ImInteractObject lineItem) {
        return lineItem.momentType == 1 || lineItem.vid > 0;
    }

    /**
     * Sends the moment id as a decimal string and the interaction type name under the
     * usr/click/interaction/oldinteractionlist event.
     */
    private void reportItem(ImInteractObject data) {
        Map<String, String> map = new HashMap<String, String>();
        MapUtils.put(map, "momentid", String.valueOf(data.momentId));
        MapUtils.put(map, "interactiontype", getInteractionType(data.momNotifyType));
        ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/interaction/oldinteractionlist", map);
    }

    /**
     * Maps the three notification types to "at", "comment" and "like". Any other value yields an
     * empty string, so the report is still sent.
     */
    private String getInteractionType(int momNotifyType) {
        if (momNotifyType == ImInteractObject.MOM_NOTIFY_TYPE_AT) {
            return "at";
        }
        if (momNotifyType == ImInteractObject.MOM_NOTIFY_TYPE_COMMENT) {
            return "comment";
        }
        if (momNotifyType == ImInteractObject.MOM_NOTIFY_TYPE_LIKE) {
            return "like";
        }
        return "";
    }

    @ComponentViewHolder
    public static class ImInteractViewHolder extends ListViewHolder {
        public CircleImageView mHeadIcon;
        public InteractTextView mTitleText;
        public TextView mContentText;
        public TextView mTimeText;
        public TextView mDebugText;
        public SimpleDraweeView mRightImage;
        public ImageView mVideoIndicator;

        /**
         * Debug text visibility is fixed once, when the holder is created, using the same
         * local-build check as bindViewHolderInner.
         */
        public ImInteractViewHolder(View itemView) {
            super(itemView);
            mHeadIcon = (CircleImageView) itemView.findViewById(R.id.comment_icon);
            mTitleText = itemView.findViewById(R.id.comment_content);
            mContentText = (TextView) itemView.findViewById(R.id.comment_des);
            mTimeText = (TextView) itemView.findViewById(R.id.comment_time);
            mDebugText = (TextView) itemView.findViewById(R.id.debug_info);
            mRightImage = (SimpleDraweeView) itemView.findViewById(R.id.moment_img);
            mVideoIndicator = (ImageView) itemView.findViewById(R.id.video_indicator);
            if (ArkValue.isLocalBuild()) {
                mDebugText.setVisibility(View.VISIBLE);
            } else {
                mDebugText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A plain data record for one notification row, filled by its creator and read by the binding
     * methods above.
     */
    public static class ImInteractObject implements Parcelable {
        public static final int MOM_NOTIFY_TYPE_COMMENT = 0;
        public static final int MOM_NOTIFY_TYPE_LIKE = 1;
        public static final int MOM_NOTIFY_TYPE_AT = 2;
        public int momNotifyType;         //评论通知 0, 提及通知 2, 赞通知 1
        public long uid;                  //对方uid，用于跳转个人页
        public long momPostUid;           //动态/评论所属uid
        public long momentId;             //动态唯一id
        public long commentId;            //评论id
        public long pCommentId;           //父 评论id

        public String headUrl;            //头像
        public String name;               //昵称或者标题
        public String actionString;       //评论或者赞
        public String targetName;         //默认接受方
        public String contentString;      //内容
        public String timeText;           //时间
        public String rightImageUrl;      //右侧图片，不一定有
        public long vid;                  //右侧图片为视频
        public int momentType;            //动态类型
        /**
         * Text shown as content for likes and mentions, in place of contentString.
         */
        public String rightTextString;
        //点击跳转地址
        public String sActionUrl;

        /**
         * Strings start as null and numbers as 0, so an untouched object has momNotifyType 0 and
         * binds as a comment.
         */
        public ImInteractObject() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all seventeen fields in a fixed order with no superclass part.
         * ImInteractObject(Parcel) must read them in the same order and with the same types, int,
         * long or String.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.momNotifyType);
            dest.writeLong(this.uid);
            dest.writeLong(this.momPostUid);
            dest.writeLong(this.momentId);
            dest.writeLong(this.commentId);
            dest.writeLong(this.pCommentId);
            dest.writeString(this.headUrl);
            dest.writeString(this.name);
            dest.writeString(this.actionString);
            dest.writeString(this.targetName);
            dest.writeString(this.contentString);
            dest.writeString(this.timeText);
            dest.writeString(this.rightImageUrl);
            dest.writeLong(this.vid);
            dest.writeInt(this.momentType);
            dest.writeString(this.rightTextString);
            dest.writeString(this.sActionUrl);
        }

        /**
         * Mirrors writeToParcel field by field. Swapping two reads of the same type would silently
         * exchange their values.
         */
        public ImInteractObject(Parcel in) {
            this.momNotifyType = in.readInt();
            this.uid = in.readLong();
            this.momPostUid = in.readLong();
            this.momentId = in.readLong();
            this.commentId = in.readLong();
            this.pCommentId = in.readLong();
            this.headUrl = in.readString();
            this.name = in.readString();
            this.actionString = in.readString();
            this.targetName = in.readString();
            this.contentString = in.readString();
            this.timeText = in.readString();
            this.rightImageUrl = in.readString();
            this.vid = in.readLong();
            this.momentType = in.readInt();
            this.rightTextString = in.readString();
            this.sActionUrl = in.readString();
        }

        /**
         * Reconstruction delegates to ImInteractObject(Parcel), which holds the read order.
         */
        public static final Creator<ImInteractObject> CREATOR = new Creator<ImInteractObject>() {
            @Override
            public ImInteractObject createFromParcel(Parcel source) {
                return new ImInteractObject(source);
            }

            @Override
            public ImInteractObject[] newArray(int size) {
                return new ImInteractObject[size];
            }
        };
    }
}
