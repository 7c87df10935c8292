/*
 * Renders up to three comment rows plus a thumb-up button from view_three_comments. Each row shows
 * a clickable nickname, an optional clickable reply target, a colon and emoticon-matched content.
 * setComments puts sub-comments before comments, keeps the first three and hides the thumb-up
 * button. setCommentsB puts the first comment first, with its thumb-up strategy and count, then
 * fills the free slots with the last sub-comments. Both hide every row first and then bind each
 * shown item through bindSubCommentItem, which builds the text with buildCommentContent.
 * showOnlyComment changes only row 0, which gets an ellipsized nickname and a line break before
 * the content.
 */
package com.duowan.kiwi.base.moment.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.duowan.HUYA.CommentInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.moment.thumbup.CommentThumbUpStrategy;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.ui.widget.ClickableSpanTextView;
import com.duowan.kiwi.ui.widget.ThumbUpButton;
import com.duowan.kiwi.ui.widget.thumbup.ThumbUpConstants;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.ArrayUtils2;
import app.core.CommentUtils;
import app.core.ColoredClickSpan;
import app.core.IconSpanBuilder;
import app.core.ListUtils;
import app.core.ServiceCenter2;

/**
 * 评论列表：显示三条评论，包含点赞部分
 */
public class ThreeCommentsLayout extends LinearLayout {

    public static final String TAG = "ThreeCommentsLayout";

    /**
     * This is evaluated once at class load through BaseApp.gContext, so that context must exist
     * before the class is first used; it is the pixel width limit used by ellipsizeText.
     */
    public static final float LIMIT = BaseApp.gContext.getResources().getDimension(R.dimen.nick_name_width_limit);
    public static final int MAX_COMMENT_COUNT = 3;
    /**
     * These are color resource ids, not colors, and are resolved with ContextCompat.getColor each
     * time a row is bound.
     */
    public int NICK_COLOR = R.color.color_2a64d9;
    public int TEXT_COLOR = R.color.default_font_color;


    public ThumbUpButton mThumbUpButton;
    /**
     * Each array index is a display row: index 0 to 2 map to message1 to message3.
     */
    public ClickableSpanTextView[] mCommentViews;
    public TextView mCommentMoreView;
    /**
     * When true, a nickname click whose uid equals mPageUid logs instead of opening that user's
     * home.
     */
    public boolean needCheckPageId = false;

    //视频页
    public boolean showOnlyComment = false;

    public long mPageUid;

    /**
     * A new strategy replaces this on every initThumbUpStrategy call and is handed to the button.
     */
    public CommentThumbUpStrategy mStrategy;

    public ThreeCommentsLayout(Context context) {
        this(context, null);
    }

    public ThreeCommentsLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThreeCommentsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    public final void initViews(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_three_comments, this, true);
        // In the layout editor the lookups are skipped, so the layout previews but the view fields
        // stay null.
        if (isInEditMode()) {
            return;
        }
        mThumbUpButton = contentView.findViewById(R.id.thumb_up_button);

        mCommentViews = new ClickableSpanTextView[MAX_COMMENT_COUNT];
        ArrayUtils2.set(mCommentViews, 0, (ClickableSpanTextView) contentView.findViewById(R.id.message1));
        ArrayUtils2.set(mCommentViews, 1, (ClickableSpanTextView) contentView.findViewById(R.id.message2));
        ArrayUtils2.set(mCommentViews, 2, (ClickableSpanTextView) contentView.findViewById(R.id.message3));
        mCommentMoreView = contentView.findViewById(R.id.more_message);
    }

    public final void hideCommentViews() {
        // Every row is hidden before binding, so rows past the list size stay gone; with two
        // items, rows 0 and 1 show and row 2 stays hidden.
        for (ClickableSpanTextView subCommentView : mCommentViews) {
            subCommentView.setVisibility(GONE);
        }
    }

    /**
     * 绑定点赞
     *
     * @return 返回点赞按钮
     */
    public ThumbUpButton getThumbUpButton() {
        return mThumbUpButton;
    }

    public void initThumbUpStrategy(long momId, long commentId) {
        mStrategy = new CommentThumbUpStrategy(momId, commentId);
        mThumbUpButton.setStrategy(mStrategy);
    }

    /**
     * 评论列表点击事件
     */
    public interface OnCommentClickListener {
        /**
         * 点击事件
         *
         * @param view        被点击的评论 view
         * @param commentInfo 被点击的评论
         */
        void onCommentClick(View view, CommentInfo commentInfo);
    }

    /**
     * 子评论在前、评论在后，最多显示三条，不显示点赞
     *
     * @param context       context
     * @param commentCount  数量
     * @param comments      评论列表
     * @param subComments   子评论列表
     * @param videoAuthorId 视频作者id
     * @param listener      点击事件
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public void setComments(Context context, int commentCount, @NonNull List<CommentInfo> comments,
                            @NonNull List<CommentInfo> subComments, long videoAuthorId,
                            OnCommentClickListener listener) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "setComments,comment list" + comments.size() + ",comment count:" + commentCount);
        }

        List<CommentInfo> allList = new ArrayList<>();
        // Sub-comments are added ahead of comments; with 2 sub-comments and 3 comments, the merged
        // list has 5 items and the three shown are both sub-comments and the first comment.
        ListUtils.addAll(allList, subComments, false);
        ListUtils.addAll(allList, comments, false);

        mThumbUpButton.setVisibility(GONE);

        List<CommentInfo> showList;
        if (allList.size() > MAX_COMMENT_COUNT) {
            showList = ListUtils.subListCopy(allList, 0, MAX_COMMENT_COUNT, new ArrayList<CommentInfo>());
        } else {
            showList = allList;
        }

        // The whole view is hidden when commentCount is 0, even if the lists hold items.
        if (!FP.empty(allList) && commentCount > 0) {
            this.setVisibility(VISIBLE);
            hideCommentViews();
            for (int i = 0; i < showList.size(); i++) {
                bindSubCommentItem(context, ArrayUtils2.get(mCommentViews, i, null),
                        ListUtils.get(showList, i, null),
                        videoAuthorId, listener, i);
            }
            return;
        }
        this.setVisibility(GONE);
    }

    /**
     * 视频页面的评论逻辑
     *
     * @param activity      context
     * @param commentCount  数量
     * @param comments      评论列表
     * @param subComments   子评论列表
     * @param videoAuthorId 视频作者id
     * @param listener      点击事件
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public void setCommentsB(Activity activity, int commentCount, @NonNull List<CommentInfo> comments,
                             @NonNull List<CommentInfo> subComments, long videoAuthorId,
                             OnCommentClickListener listener) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "setCommentsB,comment list" + comments.size() + ",comment count:" + commentCount);
        }

        // The button is shown here and then hidden again below when there is no top-level comment.
        mThumbUpButton.setVisibility(VISIBLE);

        List<CommentInfo> showList = new ArrayList<>();

        if (comments.size() >= 1) {
            // The list size was already checked, so the default empty CommentInfo is only a
            // fallback.
            CommentInfo first = ListUtils.get(comments, 0, new CommentInfo());
            ListUtils.add(showList, first);

            initThumbUpStrategy(first.lMomId, first.lComId);
            mThumbUpButton.setVisibility(VISIBLE);
            setThumbUpCount(first.iFavorCount);
        } else {
            mThumbUpButton.setVisibility(GONE);
        }

        // Slots left after the first comment: 3 - 1 = 2, or all 3 when there are no comments.
        int r = MAX_COMMENT_COUNT - showList.size();
        int showListSize = showList.size();
        // This walks sub-comments from the end and inserts each one at the same index right after
        // the first comment. With comment C, sub-comments s1 to s4 and two free slots, the list
        // goes from [C, s4] to [C, s3, s4], keeping the original order.
        for (int i = subComments.size() - 1; i >= 0 && r > 0; i--, r--) {
            CommentInfo sub = ListUtils.get(subComments, i, null);
            ListUtils.add(showList, showListSize, sub);
        }

        // Unlike setComments, commentCount is not consulted here; any item makes the view visible.
        if (showList.size() > 0) {
            this.setVisibility(VISIBLE);
            hideCommentViews();
            for (int i = 0; i < showList.size(); i++) {
                bindSubCommentItem(activity, ArrayUtils2.get(mCommentViews, i, null),
                        ListUtils.get(showList, i, null),
                        videoAuthorId, listener, i);
            }
        } else {
            this.setVisibility(GONE);
        }

    }


    /**
     * 样式设置
     *
     * @param context       context
     * @param view          view
     * @param commentVo     评论内容
     * @param videoAuthorId 视频作者id
     * @param listener      点击事件
     * @param commentNum    序号
     */
    private void bindSubCommentItem(Context context, @NonNull ClickableSpanTextView view,
                                    @Nullable CommentInfo commentVo,
                                    long videoAuthorId,
                                    OnCommentClickListener listener, int commentNum) {
        // A null item hides its row instead of binding it.
        if (commentVo == null) {
            view.setVisibility(GONE);
            return;
        }
        view.setVisibility(VISIBLE);
        view.setTextColor(ContextCompat.getColor(context, TEXT_COLOR));

        //视频页面的内容：可能需要折叠
        if (commentNum == 0 && showOnlyComment) {
            // Only row 0 in video mode is set with a SPANNABLE buffer type; other rows use the
            // default.
            view.setText(buildCommentContent(context, commentVo, videoAuthorId, commentNum), TextView.BufferType.SPANNABLE);
        } else {
            view.setText(buildCommentContent(context, commentVo, videoAuthorId, commentNum));
        }


        //test 便于测试
        if (ArkValue.isLocalBuild()) {
            // In local builds, rows with a nonzero iStatus turn grey and rows with status 0 get
            // the default font color, overriding TEXT_COLOR.
            if (commentVo.iStatus != 0) {
                view.setTextColor(ContextCompat.getColor(BaseApp.gContext, R.color.color_b8c0d9));
            } else {
                view.setTextColor(ContextCompat.getColor(context, R.color.default_font_color));
            }
        }

        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the clicked row view and the comment that was bound to it.
                listener.onCommentClick(v, commentVo);
            }
        });
    }


    /**
     * 构造评论展示：名字 + 文本
     *
     * @param context       context
     * @param commentInfo   评论内容
     * @param videoAuthorId 视频作者id
     * @return 拼装后的评论内容
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    @NonNull
    private CharSequence buildCommentContent(final Context context,
                                             @NonNull final CommentInfo commentInfo, long videoAuthorId, int commentNum) {
        final SpannableStringBuilder ssb = new SpannableStringBuilder();
        SpannableString style1;
        //本人回复的内容
        if (commentInfo.lReplyToComId != 0L &&
                ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid() == commentInfo.lUid) {
            // For a reply written by the logged-in user, the d2 string resource replaces the
            // nickname; both a reply id and a matching uid are required.
            style1 = new SpannableString(BaseApp.gContext.getString(R.string.d2));
        } else {
            String commentNickName = commentInfo.sNickName;
            //是否进行裁剪
            if (showOnlyComment && commentNum == 0) {
                //计算最终的裁剪长度
                commentNickName = ellipsizeText(ArrayUtils2.get(mCommentViews, 0, null), commentInfo.sNickName);
            }

            // The video author's nickname gets an icon span, and other nicknames are plain text.
            boolean isOwnerAuthor = CommentUtils.isSameUser(commentInfo, videoAuthorId);
            if (isOwnerAuthor) {
                style1 = IconSpanBuilder.createIconSpan(context, commentNickName);
            } else {
                style1 = new SpannableString(commentNickName);
            }
        }
        // The click span covers the whole name segment, including the icon span when there is one.
        style1.setSpan(new ColoredClickSpan(ContextCompat.getColor(context, NICK_COLOR),
                        ThumbUpConstants.thumbUpInactiveColor, false) {
                    @Override
                    public void onClick(View widget) {
                        // needCheckPageId and mPageUid are read when the click happens, so setters
                        // called after binding still apply.
                        if (needCheckPageId && commentInfo.lUid == mPageUid) {
                            KLog.info(TAG, "click user name not jump cause uid equals:" + mPageUid);
                        } else {
                            RouterHelper.goPersonalHome(context, commentInfo.lUid,
                                    commentInfo.sNickName, commentInfo.sIconUrl);
                            ServiceCenter2.getService(IReportModule.class).event("Click/CommentPage/UserName");
                        }

                    }
                }, 0, style1.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        ssb.append(style1);


        //非回复评论：昵称后直接加冒号
        if (commentInfo.lReplyToComId == 0L) {
            // A top-level comment renders as "Nick：content", and in video row 0 as "Nick："
            // followed by a new line and the content.
            appendColon(context, ssb);
        }

        //视频页第一条特殊
        if (showOnlyComment && commentNum == 0) {
            ssb.append("\n");
        }

        //子评论样式处理：被回复人昵称
        if (commentInfo.lReplyToComId != 0L) {
            // A reply renders as the name, then ThumbUpConstants.thumbUpText, then the clickable
            // target name, a colon and the content.
            ssb.append(ThumbUpConstants.thumbUpText);
            style1 = new SpannableString(commentInfo.sReplyToNickName);
            style1.setSpan(new ColoredClickSpan(ContextCompat.getColor(context, NICK_COLOR),
                            ThumbUpConstants.thumbUpInactiveColor, false) {
                        @Override
                        public void onClick(View widget) {
                            // This compares the reply target's uid with the page uid when
                            // needCheckPageId is set.
                            if (needCheckPageId && commentInfo.lReplyToUid == mPageUid) {
                                KLog.info(TAG, "click reply user name not jump cause uid equals:" + mPageUid);
                            } else {
                                // The reply target opens with an empty icon URL, since only the
                                // target's uid and nickname are used here.
                                RouterHelper.goPersonalHome(context, commentInfo.lReplyToUid,
                                        commentInfo.sReplyToNickName, "");
                                ServiceCenter2.getService(IReportModule.class).event("Click/CommentPage/UserName");
                            }

                        }
                    }, 0, style1.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(style1);
            appendColon(context, ssb);
        }

        SpannableString spannableString = ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(BaseApp.gContext, commentInfo.sContent);
        // A null match result becomes an empty string, so only the name part remains.
        return ssb.append((null == spannableString ? new SpannableString("") : spannableString));
    }

    /**
     * Counts comments whose iStatus is 0; statuses [0, 1, 0] give 2.
     */
    private int findNormalCommentCount(List<CommentInfo> comments) {
        int count = 0;
        for (CommentInfo comment : comments) {
            if (0 == comment.iStatus) {
                count++;
            }
        }
        return count;
    }


    /**
     * A full-width colon in the nickname color that, unlike the names, carries no click span.
     */
    public final void appendColon(Context context, SpannableStringBuilder ssb) {
        SpannableString style;//追加 ： 冒号
        style = new SpannableString("：");
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, NICK_COLOR)), 0, style.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(style);
    }


    /**
     * A name that fits LIMIT is returned whole. Otherwise characters are dropped from the end,
     * down to a shortest prefix of 11 characters, and the first prefix that fits gets "..."
     * appended. For example, a 20-character name tries prefixes of 19, 18 and so on down to 11
     * characters. If none fits, the full name is returned unchanged.
     */
    public final String ellipsizeText(TextView view, String sNickName) {

        //需要先判断一下宽度
        if (view.getPaint().measureText(sNickName) <= LIMIT) {
            return sNickName;
        } else {
            for (int i = sNickName.length() - 1; i > 10; i--) {
                if (ArkValue.debuggable()) {
                    KLog.debug("cutttt:i=" + i);
                }
                String temp = sNickName.substring(0, i);
                if (view.getPaint().measureText(temp) <= LIMIT) {
                    return temp + "...";
                }

            }
        }
        return sNickName;
    }

    public void setNeedCheckPageId(boolean checkPageId) {
        this.needCheckPageId = checkPageId;
    }

    public void setPageUid(long uid) {
        this.mPageUid = uid;
    }

    public void setThumbUpCount(int count) {
        // The button is null in the layout editor, so the count is only set when the lookup ran.
        if (mThumbUpButton != null) {
            mThumbUpButton.setCount(count);
        }
    }
}
