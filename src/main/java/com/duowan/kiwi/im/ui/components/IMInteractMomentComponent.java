/*
 * Renders one row of the interaction-message list: who liked, commented on, replied to or
 * mentioned a moment, with a thumbnail or excerpt of that moment on the right. bindViewHolderInner
 * resets recycled images, fills the middle and right parts, shows raw ids only in debuggable
 * builds, wires two click listeners and reports a show event, in that order. Both listeners mark
 * the row read by writing -1 into the MomentIntertactionItem held by the ViewObject, then route by
 * content status and iType to a video feed, an action route, a detail page or a profile, and
 * report the click. ViewHolder finds the row's views once, and ViewObject carries the item plus
 * per-view params through a Parcel.
 */
package com.duowan.kiwi.im.ui.components;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.HUYA.MomentIntertactionItem;
import com.duowan.HUYA.UserBase;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.R;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.base.moment.api.IMomentModule;
import com.duowan.kiwi.common.constants.VideoJumpParam;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.im.ui.widgets.InteractTextView;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.IViewParams;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.listline.params.ImageViewParams;
import com.duowan.kiwi.listline.params.SimpleDraweeViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.listline.params.ViewParams;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.duowan.kiwi.ui.widget.DotView;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.FP;
import com.draviria.krouter.KRBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.ImageConfigConstants;
import app.core.ItemClickCallback;
import app.core.ImageOptions2;
import app.core.KRouterCore;
import app.core.MapUtils;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.TimeFormatUtil;

/**
 * List-line component for one interaction message; it binds manually through bindViewHolderInner
 * and reads its data from mListLineItem rather than from the viewObject argument.
 */
@ViewComponent(323)
public class IMInteractMomentComponent extends BaseListLineComponent<IMInteractMomentComponent.ViewHolder, IMInteractMomentComponent.ViewObject, ItemClickCallback> implements BaseListLineComponent.IBindManual {
    public static final int LAYOUT_ID = R.layout.list_line_im_interact_moment;

    /**
     * Base route for the picture-text detail page; jumpComplexPage appends further query
     * parameters with "&", so this string must already carry a query part.
     */
    public static final String PIC_DETAIL =
        "https://m.streaming.example/?hyaction=newrn&rnmodule=kiwi-PostDetailPage&rnentry=PostDetailPage&rntitle=PostDetailPage&hideBar=true&rnpagename=图文详情页&section=0";
    /**
     * Resolved once, when the class is first loaded, so BaseApp.gContext must already be set by
     * then.
     */
    public static final String COMMENT_DETAIL_TITLE = BaseApp.gContext.getString(R.string.kiwi_moment_im_interact_comment_detail);

    public IMInteractMomentComponent(@NonNull LineItem<ViewObject, ItemClickCallback> item, final int componentPosition) {
        super(item, componentPosition);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull IMInteractMomentComponent.ViewHolder holder, @NonNull IMInteractMomentComponent.ViewObject viewObject, @NonNull ListLineCallback callback) {
        // The bound data comes from the line item held by the component, not from the viewObject
        // parameter.
        if (mListLineItem.getLineItem() != null) {
            ViewObject item = mListLineItem.getLineItem();
            if (item == null) {
                return;
            }
            // Runs before any image load so that a recycled row never shows the avatar or picture
            // left over from the item it showed before.
            clearBoundImage(holder);

            bindMiddlePart(holder, item);

            bindRightPart(holder, item);

            // bindDebugInfo runs only in debuggable builds, which matches the ViewHolder showing
            // the debug text view only in those builds.
            if(ArkValue.debuggable()){
                bindDebugInfo(holder, item);
            }

            bindClickListener(activity, holder, item);

            // Runs on every bind, so a row that scrolls back into view reports again; the
            // readStatus it reports is whatever the item holds at that moment.
            reportOnShow(item);
        }
    }

    /**
     * Wires the avatar and whole-row clicks; both mutate viewObject.mItemData, so state changes
     * made here survive later rebinds of the same object.
     */
    private void bindClickListener(final Activity activity, final ViewHolder holder, final ViewObject viewObject) {
        holder.mIvImInteractHead.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("AvoidExMethodDefaultNull")
            @Override
            public void onClick(View v) {
                // Hides the dot at once, and the -1 written below keeps it hidden on the next
                // bind, because bindMiddlePart shows the dot only for iReadStatus 0.
                holder.mDvImInteractUnread.setVisibility(View.GONE);
                // The original status is kept before the reset so reportItem can still say whether
                // the interaction was new when it was clicked.
                int readStatus = viewObject.mItemData.iReadStatus;
                viewObject.mItemData.iReadStatus = -1;
                if (viewObject.mItemData.iContentStatus == 1) {   // 已删除
                    ToastUtil.showToastResId(R.string.kiwi_moment_im_interact_content_has_been_deleted);
                } else if (viewObject.mItemData.iContentStatus == 2 || isCommentEmpty(viewObject)) {
                    ToastUtil.showToastResId(R.string.kiwi_moment_im_interact_comment_has_been_deleted);
                } else {
                    // Like items (iType 0 or 1) have no user avatar, since bindMiddlePart shows a
                    // fixed drawable, so the avatar click opens the content itself.
                    if (isFavor(viewObject.mItemData)) {
                        // A zero moment id is treated as deleted content; the early return also
                        // skips the click report below.
                        if (viewObject.mItemData.lMomId == 0) {
                            ToastUtil.showToastResId(R.string.kiwi_moment_im_interact_content_has_been_deleted);
                            return;
                        }
                        // Moment type 1 opens the video feed detail with that moment placed on
                        // top; other types follow sAction when present and otherwise the complex
                        // page.
                        if (viewObject.mItemData.iMomType == 1) {
                            VideoJumpParam.VideoJumpParamBuilder builder = new VideoJumpParam.VideoJumpParamBuilder();
                            builder.setMomId(viewObject.mItemData.lMomId);
                            builder.setContentToTop(1);
                            VideoJumpParam param = builder.build();
                            RouterHelper.toVideoFeedDetail(activity, param);
                        } else {
                            if (!TextUtils.isEmpty(viewObject.mItemData.sAction)) {
                                KRouterCore.builderFromString(viewObject.mItemData.sAction).start(activity);
                            } else {
                                jumpComplexPage(viewObject, activity);
                            }
                        }
                    } else {
                        // Every other interaction type opens the profile of the first acting user;
                        // with no users or a null first entry nothing opens, but the click is
                        // still reported.
                        ArrayList<UserBase> userList = viewObject.mItemData.vOptUser;
                        if (userList != null && !userList.isEmpty()) {
                            UserBase user = ListUtils.get(userList, 0, null);
                            if (user != null) {
                                RouterHelper.personalPage(activity, user.lUid);
                            }
                        }
                    }
                }
                // The avatar ref location carries one more trailing segment than the row click,
                // which tells the two clicks apart in the ref trail.
                RefInfo refInfo = RefManager.getInstance().getViewRefWithLocation(holder.mItemView, "互动消息", getInteractTypeName(viewObject.mMomNotifyUid), "内容卡片", "index" + mComponentPosition, "个人页入口");
                RefManager.getInstance().markChangePage(refInfo);
                reportItem(viewObject, readStatus, "usr/click/avatar/interactionlist", refInfo);
            }
        });

        // Whole-row click; it differs from the avatar click in three ways: it follows sAction for
        // deleted comments, applies the zero-id check to every type, and caches the item before
        // navigating.
        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.mDvImInteractUnread.setVisibility(View.GONE);
                int readStatus = viewObject.mItemData.iReadStatus;
                viewObject.mItemData.iReadStatus = -1;
                if (viewObject.mItemData.iContentStatus == 1) {   // 已删除
                    ToastUtil.showToastResId(R.string.kiwi_moment_im_interact_content_has_been_deleted);
                } else if (viewObject.mItemData.iContentStatus == 2 || isCommentEmpty(viewObject)) {
                    // A deleted comment may still carry an action route, and if so the row click
                    // follows it instead of only showing the toast.
                    if (!TextUtils.isEmpty(viewObject.mItemData.sAction)) {
                        KRouterCore.builderFromString(viewObject.mItemData.sAction).start(activity);
                    } else {
                        ToastUtil.showToastResId(R.string.kiwi_moment_im_interact_comment_has_been_deleted);
                    }
                } else {
                    // Returning here skips the ref marking and click report, as in the avatar
                    // path.
                    if (viewObject.mItemData.lMomId == 0) {
                        ToastUtil.showToastResId(R.string.kiwi_moment_im_interact_content_has_been_deleted);
                        return;
                    }
                    //点击互动消息item时，初始化缓存的互动消息
                    ServiceCenter2.getService(IMomentModule.class).setMomentInteractionItem(viewObject.mItemData);
                    // Same routing as the like branch of the avatar click, but applied to every
                    // interaction type.
                    if (viewObject.mItemData.iMomType == 1) {
                        VideoJumpParam.VideoJumpParamBuilder builder = new VideoJumpParam.VideoJumpParamBuilder();
                        builder.setMomId(viewObject.mItemData.lMomId);
                        builder.setContentToTop(1);
                        VideoJumpParam param = builder.build();
                        RouterHelper.toVideoFeedDetail(activity, param);
                    } else {
                        if (!TextUtils.isEmpty(viewObject.mItemData.sAction)) {
                            KRouterCore.builderFromString(viewObject.mItemData.sAction).start(activity);
                        } else {
                            jumpComplexPage(viewObject, activity);
                        }
                    }
                }
                RefInfo refInfo = RefManager.getInstance().getViewRefWithLocation(holder.mItemView, "互动消息", getInteractTypeName(viewObject.mMomNotifyUid), "内容卡片", "index" + mComponentPosition);
                RefManager.getInstance().markChangePage(refInfo);
                reportItem(viewObject, readStatus, "usr/click/interaction/interactionlist", refInfo);
            }
        });

    }

    /**
     * Dumps type, status and the four ids on separate lines so routing decisions can be checked on
     * a device.
     */
    private void bindDebugInfo(ViewHolder holder, ViewObject viewObject){
        holder.mTvImInteractDebugInfo.setText( "iType:" + viewObject.mItemData.iType + " iContentStatus:" + viewObject.mItemData.iContentStatus+
                "\nM:"+viewObject.mItemData.lMomId+
                "\nP:"+viewObject.mItemData.lParentId+
                "\nC:"+viewObject.mItemData.lComId+
                "\nR:"+viewObject.mItemData.lReplyToComId);

    }

    /**
     * Builds the title from up to two nick names plus the total count, picks the avatar, and fills
     * content, time and unread dot.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void bindMiddlePart(ViewHolder holder, ViewObject viewObject) {
        holder.mIvImInteractHead.setTag(R.id.view_vertical, "");
        ArrayList<UserBase> userList = viewObject.mItemData.vOptUser;
        StringBuilder nickName = new StringBuilder();

        // With no users nickName stays empty, and the title then shows only the emoticon-matched
        // sContent.
        if (userList != null && !userList.isEmpty()) {
            int showNum = userList.size();
            // Only the first two users are named; showNum is capped at 2, so the loop never reads
            // past index 1 whatever subListCopy returns.
            if (showNum > 2) {
                userList = ListUtils.subListCopy(userList, 0, 2, userList);
                showNum = 2;
            }
            for (int i = 0; i < showNum; i++) {
                UserBase user = ListUtils.get(userList, i, null);
                if (user != null) {
                    String userName = user.sNickName;
                    // Names over five characters are cut to five plus "...", e.g. "ABCDEFG"
                    // becomes "ABCDE...".
                    if (userName != null && userName.length() > 5) {
                        userName = userName.substring(0, 5) + "...";
                    }
                    nickName.append(userName);
                    // The separator goes only between entries, so two users give "A、B"; if the
                    // first entry is null no separator is added before the second name.
                    if (i < showNum - 1) {
                        nickName.append("、");
                    }
                }
            }
            // The count suffix depends on iOptCount, not on the list size: three users with
            // iOptCount 3 give "A、B" followed by the total 3, while two users with iOptCount 2
            // give just "A、B".
            if (viewObject.mItemData.iOptCount > 2) {
                nickName.append("等总计").append(viewObject.mItemData.iOptCount).append("人");
            }
        }

        String nameString = nickName.toString();

        // sContent goes through the emoticon matcher; when names exist only its plain string is
        // passed to setInteractText, so the spans are dropped there.
        SpannableString sp = ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(BaseApp.gContext, viewObject.mItemData.sContent);
        if (FP.empty(nameString)) {
            holder.mTvImInteractTitle.setText(sp);
        } else {
            holder.mTvImInteractTitle.setInteractText(nickName.toString(), " ", sp.toString());
        }

        boolean faster = isFavor(viewObject.mItemData);
        // Like items show a fixed drawable; other items load the first user's avatar, and with no
        // URL the default avatar set by clearBoundImage stays.
        if (faster) {
            holder.mIvImInteractHead.setImageDrawable(BaseApp.gContext.getResources().getDrawable(R.drawable.user_level_1, null));
        } else {
            if (userList != null && !userList.isEmpty()) {
                UserBase user = ListUtils.get(userList, 0, null);
                if (user != null) {
                    if (!TextUtils.isEmpty(user.sAvatarUrl)) {
                        ImageLoader.getInstance().displayImage(user.sAvatarUrl, holder.mIvImInteractHead, ImageOptions2.progressiveConfig);
                    }
                }
            }
        }
        // Like items have no content line; every other type shows the emoticon-matched
        // sCommentContent as spannable text.
        if (faster) {
            holder.mTvImInteractContent.setText("");
        } else if (viewObject.mItemData.iType == 5) {
            holder.mTvImInteractContent.setText(ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(BaseApp.gContext, viewObject.mItemData.sCommentContent), TextView.BufferType.SPANNABLE);
        } else {
            holder.mTvImInteractContent.setText(ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(BaseApp.gContext, viewObject.mItemData.sCommentContent), TextView.BufferType.SPANNABLE);
        }
        // iCTime is formatted by TimeFormatUtil; its unit and format come from that utility.
        holder.mTvImInteractTime.setText(TimeFormatUtil.formatTime(viewObject.mItemData.iCTime));
        holder.mDvImInteractUnread.setVisibility(viewObject.mItemData.iReadStatus == 0 ? View.VISIBLE : View.GONE);
        // Runs last so it overrides the content text set above for deleted or empty comments.
        if ((viewObject.mItemData.iContentStatus == 2 || isCommentEmpty(viewObject))) {
            holder.mTvImInteractContent.setText(R.string.kiwi_moment_im_interact_comment_has_been_deleted);
        }
    }

    /**
     * Hides both right-side views first, then shows exactly one: the deleted label, the entity
     * picture, the video cover, or the entity text, in that order of priority.
     */
    private void bindRightPart(ViewHolder holder, ViewObject viewObject) {
        holder.mTvImInteractRight.setVisibility(View.GONE);
        holder.mIvImInteractRight.setVisibility(View.GONE);
        if (viewObject.mItemData.iContentStatus == 1) { // 已删除
            holder.mTvImInteractRight.setText(R.string.kiwi_moment_im_interact_content_has_been_deleted);
            holder.mTvImInteractRight.setVisibility(View.VISIBLE);
        } else {
            // A picture URL wins over a video cover; e.g. an entity with both shows the picture,
            // yet the play indicator below still appears because the cover URL is set.
            if (!FP.empty(viewObject.mItemData.sEntityPictureUrl)) {
                holder.mIvImInteractRight.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(viewObject.mItemData.sEntityPictureUrl, holder.mIvImInteractRight,
                    ImageConfigConstants.DisplayConfigs.roundedConfig);
            } else if (!FP.empty(viewObject.mItemData.sEntityVideoCoverUrl)) {
                holder.mIvImInteractRight.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(viewObject.mItemData.sEntityVideoCoverUrl, holder.mIvImInteractRight,
                    ImageConfigConstants.DisplayConfigs.roundedConfig);
            } else {
                // With neither image, the right side falls back to emoticon-matched entity text,
                // shown even when that text is empty.
                holder.mTvImInteractRight.setText(ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(BaseApp.gContext, viewObject.mItemData.sEntityText));
                holder.mTvImInteractRight.setVisibility(View.VISIBLE);
            }
        }
        // Decided on the cover URL alone, independent of the branch above, so the indicator can
        // also appear beside the deleted label.
        if (!FP.empty(viewObject.mItemData.sEntityVideoCoverUrl)) {
            holder.mIvImInteractVideoIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.mIvImInteractVideoIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Resets only the two image views that load asynchronously; text views are overwritten by the
     * bind steps that follow.
     */
    private void clearBoundImage(ViewHolder holder) {
        holder.mIvImInteractHead.setImageResource(R.drawable.kiwi_default_avatar);
        holder.mIvImInteractRight.setImageDrawable(null);
    }

    /**
     * Types 2, 3 and 4 are comment-style interactions; getInteractType reports the same three as
     * "comment".
     */
    private boolean isComment(MomentIntertactionItem item) {
        return item != null && (item.iType == 2 ||
            item.iType == 4 ||
            item.iType == 3);
    }

    /**
     * True only for a comment-style item whose comment text is null or empty; callers treat that
     * like a deleted comment.
     */
    private boolean isCommentEmpty(ViewObject item) {
        return isComment(item.mItemData) && TextUtils.isEmpty(item.mItemData.sCommentContent);
    }

    /**
     * Types 0 and 1 are likes; type 1 also has its own comment and reply lookup in
     * jumpComplexPage.
     */
    private boolean isFavor(MomentIntertactionItem item) {
        return item != null && (item.iType == 0 || item.iType == 1);
    }

    /**
     * Opens either the complex moment page, for attachment type 1, or the picture-text detail page
     * with the comment to show derived from iType.
     */
    private void jumpComplexPage(@NonNull ViewObject viewObject, Activity activity) {
        KLog.info(TAG, "item.mItemData.iMomentAttchMentType: " + viewObject.mItemData.iMomentAttchMentType);
        // The complex page gets the moment id, no comment focus, and the raw scene bytes and scene
        // type through a bundle.
        if (viewObject.mItemData.iMomentAttchMentType == 1) {
            Bundle bundle = new Bundle();
            bundle.putLong("moment_id", viewObject.mItemData.lMomId);
            bundle.putBoolean("focus_comment", false);
            bundle.putByteArray("key_topic_content", viewObject.mItemData.vSceneData);
            bundle.putInt("key_topic_type", viewObject.mItemData.iScene);
            KRBuilder builder = KRouterCore.builderFromString("video/complex_moment");
            builder.appendBundle(bundle);
            builder.start(activity);
        } else {
            // Ids stay 0 for types that match no branch, such as 0 and 5, so the detail page opens
            // without a target comment.
            long commentId = 0;
            long replyToCommentId = 0;

            if (viewObject.mItemData.iType == 2) {
                commentId = viewObject.mItemData.lComId;
            } else if (viewObject.mItemData.iType == 3 || viewObject.mItemData.iType == 4) {
                commentId = viewObject.mItemData.lParentId;
                replyToCommentId = viewObject.mItemData.lComId;
            } else if (viewObject.mItemData.iType == 1) {
                // For type 1 a parent equal to the moment means a top-level comment, giving
                // commentId=lComId and replyId=0; otherwise it is handled like a reply.
                if (viewObject.mItemData.lParentId != viewObject.mItemData.lMomId) {
                    commentId = viewObject.mItemData.lParentId;
                    replyToCommentId = viewObject.mItemData.lComId;
                } else {
                    commentId = viewObject.mItemData.lComId;
                }
            }
            // Appends four query pairs to PIC_DETAIL; the ids are formatted as decimal longs.
            String url = String.format("%s&lMomId=%s&scene=%s&commentId=%s&replyId=%s", PIC_DETAIL, viewObject.mItemData.lMomId, viewObject.mItemData.iScene, commentId, replyToCommentId);
            KRouterCore.builderFromString(url).start(activity);
        }
    }

    /**
     * Sends a click event with new-flag, interaction type and moment id; type is the event id
     * chosen by the listener.
     */
    private void reportItem(ViewObject viewObject, int readStatus, String type, RefInfo refInfo) {
        HashMap<String, String> props = new HashMap<>();
        // Uses the status captured before the click reset it, so a first click on an unread row
        // reports "1".
        MapUtils.put(props, "newinteraction", readStatus == 0 ? "1" : "0");
        MapUtils.put(props, "interactiontype", getInteractType(viewObject.mItemData.iType));
        MapUtils.put(props, "momentid", String.valueOf(viewObject.mItemData.lMomId));

        if (!TextUtils.isEmpty(viewObject.mItemData.sAction)) {
            Uri uri = Uri.parse(viewObject.mItemData.sAction);
            String gameid = "";
            // getQueryParameter works only on hierarchical URIs, so an opaque action leaves gameid
            // as the empty string.
            if (uri != null && !uri.isOpaque()) {
                gameid = uri.getQueryParameter("gameID");
            }
            MapUtils.put(props, "gameid", gameid);
            KLog.info(TAG, "reportItem gameid: " + gameid);
        }
        // Click events go through the new report module with the ref info, while reportOnShow uses
        // the older props-only module.
        ServiceCenter2.getService(INewReportModule.class).eventWithRef(type, refInfo, props);
    }

    /**
     * Same properties as reportItem, but read from the live iReadStatus, so a row clicked earlier
     * reports "0" when shown again.
     */
    private void reportOnShow(ViewObject viewObject) {
        HashMap<String, String> props = new HashMap<>();
        MapUtils.put(props, "newinteraction", viewObject.mItemData.iReadStatus == 0 ? "1" : "0");
        MapUtils.put(props, "interactiontype", getInteractType(viewObject.mItemData.iType));
        MapUtils.put(props, "momentid", String.valueOf(viewObject.mItemData.lMomId));

        if (!TextUtils.isEmpty(viewObject.mItemData.sAction)) {
            Uri uri = Uri.parse(viewObject.mItemData.sAction);
            String gameid = "";
            if (uri != null && !uri.isOpaque()) {
                gameid = uri.getQueryParameter("gameID");
            }
            MapUtils.put(props, "gameid", gameid);
            KLog.info(TAG, "reportOnShow gameid: " + gameid);
        }
        ServiceCenter2.getService(IReportModule.class).eventWithProps("show/interaction", props);
    }

    /**
     * Maps iType to a report label; unknown types give the empty string.
     */
    private String getInteractType(int iType) {
        switch (iType) {
            case 0:
            case 1:
                return "like";
            case 2:
            case 3:
            case 4:
                return "comment";
            case 5:
                return "at";
        }
        return "";
    }

    /**
     * Maps mMomNotifyUid to the tab label used in the ref location; 0 and any unmatched value give
     * the same label as the 0 case.
     */
    private String getInteractTypeName(long type) {
        if (type == 0) {
            return "全部消息";
        } else if (type == 1860462485L) {
            return "评论";
        } else if (type == 1099531740257L) {
            return "@我";
        } else if (type == 1860749853L) {
            return "赞";
        } else {
            return "全部消息";
        }
    }

    /**
     * Finds each row view once at construction; bind code reads these fields directly.
     */
    @ComponentViewHolder
    public static class ViewHolder extends ListViewHolder {
        public View mItemView;

        public DotView mDvImInteractUnread;

        public CircleImageView mIvImInteractHead;

        public com.duowan.kiwi.im.ui.widgets.InteractTextView mTvImInteractTitle;

        public TextView mTvImInteractContent;

        public TextView mTvImInteractTime;

        public TextView mTvImInteractDebugInfo;

        public FrameLayout mFlImInteractRightContainer;

        public SimpleDraweeView mIvImInteractRight;

        public ImageView mIvImInteractVideoIndicator;

        public TextView mTvImInteractRight;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        public void findViewHolderInner(View rootView) {
            mItemView = rootView;

            mDvImInteractUnread = rootView.findViewById(R.id.dv_im_interact_unread);

            mIvImInteractHead = rootView.findViewById(R.id.iv_im_interact_head);

            mTvImInteractTitle = rootView.findViewById(R.id.tv_im_interact_title);

            mTvImInteractContent = rootView.findViewById(R.id.tv_im_interact_content);

            mTvImInteractTime = rootView.findViewById(R.id.tv_im_interact_time);

            mTvImInteractDebugInfo = rootView.findViewById(R.id.tv_im_interact_debuginfo);

            mFlImInteractRightContainer = rootView.findViewById(R.id.fl_im_interact_rightContainer);

            mIvImInteractRight = rootView.findViewById(R.id.iv_im_interact_right);

            mIvImInteractVideoIndicator = rootView.findViewById(R.id.iv_im_interact_video_indicator);

            mTvImInteractRight = rootView.findViewById(R.id.tv_im_interact_right);
            // Matches the debuggable check in bindViewHolderInner, so the debug text is visible
            // only in builds where it is filled.
            if(ArkValue.debuggable()){
                mTvImInteractDebugInfo.setVisibility(View.VISIBLE);
            }else{
                mTvImInteractDebugInfo.setVisibility(View.GONE);
            }
        }

        /**
         * Returns the views in the same order that ViewObject.getParams returns their params.
         */
        @Override
        public List<View> getViews() {
            List<View> views = new ArrayList<>();

            ListUtils.add(views, mItemView);

            ListUtils.add(views, mDvImInteractUnread);

            ListUtils.add(views, mIvImInteractHead);

            ListUtils.add(views, mTvImInteractTitle);

            ListUtils.add(views, mTvImInteractContent);

            ListUtils.add(views, mTvImInteractTime);

            ListUtils.add(views, mTvImInteractDebugInfo);

            ListUtils.add(views, mFlImInteractRightContainer);

            ListUtils.add(views, mIvImInteractRight);

            ListUtils.add(views, mIvImInteractVideoIndicator);

            ListUtils.add(views, mTvImInteractRight);
            return views;
        }
    }

    /**
     * Row data: per-view params keyed by fixed view keys, the interaction item, and the uid that
     * picks the ref label.
     */
    @SuppressWarnings({"unchecked", "WeakerAccess"})
    public static class ViewObject extends BaseViewObject implements Parcelable {
        public final ViewParams mItemViewParams = new ViewParams();

        public final ViewParams mDvImInteractUnreadParams = new ViewParams();

        public final ImageViewParams mIvImInteractHeadParams = new ImageViewParams();

        public final TextViewParams mTvImInteractTitleParams = new TextViewParams();

        public final TextViewParams mTvImInteractContentParams = new TextViewParams();

        public final TextViewParams mTvImInteractTimeParams = new TextViewParams();

        public final TextViewParams mTvImInteractDebugInfoParams = new TextViewParams();

        public final ViewParams mFlImInteractRightContainerParams = new ViewParams();

        public final SimpleDraweeViewParams mIvImInteractRightParams = new SimpleDraweeViewParams();

        public final ImageViewParams mIvImInteractVideoIndicatorParams = new ImageViewParams();

        public final TextViewParams mTvImInteractRightParams = new TextViewParams();

        // Shared with the click listeners, which write iReadStatus into it, and handed to
        // IMomentModule on a row click.
        public MomentIntertactionItem mItemData = new MomentIntertactionItem();

        // Not written to the Parcel, so an object recreated from a Parcel holds 0 here, which
        // getInteractTypeName maps like an unmatched value.
        public long mMomNotifyUid = 0;

        // Lists the params in the same order as ViewHolder.getViews lists the views.
        @Override
        public List<IViewParams> getParams() {
            List<IViewParams> params = new ArrayList<>();

            ListUtils.add(params, mItemViewParams);

            ListUtils.add(params, mDvImInteractUnreadParams);

            ListUtils.add(params, mIvImInteractHeadParams);

            ListUtils.add(params, mTvImInteractTitleParams);

            ListUtils.add(params, mTvImInteractContentParams);

            ListUtils.add(params, mTvImInteractTimeParams);

            ListUtils.add(params, mTvImInteractDebugInfoParams);

            ListUtils.add(params, mFlImInteractRightContainerParams);

            ListUtils.add(params, mIvImInteractRightParams);

            ListUtils.add(params, mIvImInteractVideoIndicatorParams);

            ListUtils.add(params, mTvImInteractRightParams);
            return params;
        }

        // Each params object gets a constant key built from the component name and the view it
        // describes.
        public ViewObject() {
            super();

            mItemViewParams.viewKey = "IMInteractMomentComponent-ITEM_VIEW_CONTAINER";

            mDvImInteractUnreadParams.viewKey = "IMInteractMomentComponent-DV_IM_INTERACT_UNREAD";

            mIvImInteractHeadParams.viewKey = "IMInteractMomentComponent-IV_IM_INTERACT_HEAD";

            mTvImInteractTitleParams.viewKey = "IMInteractMomentComponent-TV_IM_INTERACT_TITLE";

            mTvImInteractContentParams.viewKey = "IMInteractMomentComponent-TV_IM_INTERACT_CONTENT";

            mTvImInteractTimeParams.viewKey = "IMInteractMomentComponent-TV_IM_INTERACT_TIME";

            mTvImInteractDebugInfoParams.viewKey = "IMInteractMomentComponent-TV_IM_INTERACT_DEBUG_INFO";

            mFlImInteractRightContainerParams.viewKey = "IMInteractMomentComponent-FL_IM_INTERACT_RIGHT_CONTAINER";

            mIvImInteractRightParams.viewKey = "IMInteractMomentComponent-IV_IM_INTERACT_RIGHT";

            mIvImInteractVideoIndicatorParams.viewKey = "IMInteractMomentComponent-IV_IM_INTERACT_VIDEO_INDICATOR";

            mTvImInteractRightParams.viewKey = "IMInteractMomentComponent-TV_IM_INTERACT_RIGHT";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        // Writes the base state first and then the item; the Parcel constructor must read them in
        // the same order.
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeParcelable(this.mItemData, flags);
        }

        // Reads the base state first, then the item with its own class loader so the nested
        // Parcelable can be rebuilt.
        public ViewObject(Parcel in) {
            super(in);
            this.mItemData = in.readParcelable(MomentIntertactionItem.class.getClassLoader());
        }

        // Required by Parcelable; it delegates to the Parcel constructor above.
        public static final Creator<ViewObject> CREATOR = new Creator<ViewObject>() {
            @Override
            public ViewObject createFromParcel(Parcel source) {
                return new ViewObject(source);
            }

            @Override
            public ViewObject[] newArray(int size) {
                return new ViewObject[size];
            }
        };
    }
}
