/*
 * Declares UI helpers for moment feeds: factories for fragments, media adapters and thumb up or
 * down strategies, dialog calls bound to a FragmentActivity, and list helpers working on a feed's
 * List of LineItem. That list type matches the one IMomentModule.registerFeedPage takes, so one
 * list can feed both. The list helpers return an int or a Range of Integer and leave acting on the
 * result to the caller. buildFeedLineItem turns MomentInfo lists into such line items, optionally
 * with section info keyed by Long.
 */
package com.duowan.kiwi.base.moment.api;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.text.SpannableString;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.CommentInfo;
import com.duowan.HUYA.MomentInfo;
import com.duowan.HUYA.MomentSectionInfo;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.kiwi.base.moment.CreateLineItemCallback;
import com.duowan.kiwi.base.moment.OnCommentEditDialogDismissListener;
import com.duowan.kiwi.base.moment.pojo.CommentVO;
import android.util.Range;
import com.duowan.kiwi.floatingvideo.data.ReportInfoData;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.ui.widget.thumbdown.ThumbDownStrategy;

import java.util.List;
import java.util.Map;

import app.core.FeedBaseStrategy;
import app.core.ItemClickCallback;

public interface IMomentUI {

    int getSingleMomentLayout();

    Fragment newFeedFragmentInstance();

    boolean isMomentSinglePicComponentType(int type);

    /**
     * Checks a RecyclerView.ViewHolder, while the next two methods take the ark ViewHolder type.
     */
    boolean isFeedSinglePictureViewHolder(RecyclerView.ViewHolder holder);

    boolean isMomentSinglePicViewHolder(ViewHolder holder);

    boolean isMomentMultiPicViewHolder(ViewHolder holder);

    /**
     * Receives the caller's live list rather than a copy; the int returned is the caller's to
     * interpret.
     */
    int deleteComment(long lMomId, long lCommentid, List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> feedData);

    int findMomentCount(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> feedData);

    int findPositionByMomId(long lMomId, List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> mFeedData);

    /**
     * android.util.Range bounds are inclusive at both ends, so a result of 3 to 5 spans three
     * items: upper minus lower plus one.
     */
    Range<Integer> findMomentDeleteRange(long lMomId, List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> feedData);

    /**
     * Returns the same inclusive Range type as findMomentDeleteRange but also receives the list to
     * act on.
     */
    Range<Integer> deleteMoment(long lMomId, List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> feedData);

    int updateComment(@NonNull CommentInfo comment, List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> feedData);

    int updateSetTop(long pid, long commentId, int topType, List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> feedData);

    int updateCommentsFavor(long pid, long commentId, int iOp, List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> feedData);

    void showBlackOptionDialogFromUserCard(FragmentActivity activity, long uid, long lPresenterUid, String strNick);

    void showDeleteOptionDialogfromVideo(FragmentActivity activity, long uid, long lPresenterUid, long lCommentId);

    void showDeleteBarrageDialogfromVideo(FragmentActivity activity, long uid, long lPresenterUid, long lCommentId, String strNick);

    void showBlackOptionDialogfromVideo(FragmentActivity activity, long uid, long lPresenterUid, String strNick, String strSource);

    /**
     * Two booleans control reply mode and the ishypertension flag; dismissal is reported through
     * the listener.
     */
    void showCommentEditDialogFragment(FragmentActivity activity, CommentVO comment, boolean isReply, boolean ishypertension, OnCommentEditDialogDismissListener listener);

    void hideCommentEditDialogFragment(FragmentActivity activity);

    void hideCommentOptionDialogFragment(FragmentActivity activity);

    void showCommentOptionDialogFragment(FragmentActivity activity, CommentVO comment, boolean isSupportAdmin, int source);

    /**
     * Same as the overload above plus an int position argument.
     */
    void showCommentOptionDialogFragment(FragmentActivity activity, CommentVO comment, boolean isSupportAdmin, int source, int position);

    void updateAuthorFavor(TextView favorView, CommentInfo comment, String from);

    void updateAuthorFavorData(CommentInfo comment, long lPresenterUid, boolean isLoginOff);

    Fragment createLuckyDrawDetailFragment();

    /**
     * Three overloads: this one takes src and ReportInfoData, the next drops ReportInfoData, the
     * last drops src too.
     */
    void showComplexMoment(Activity activity, long momId, boolean isAutomaticPlay, int src, ReportInfoData reportInfo);

    void showComplexMoment(Activity activity, long momId, boolean isAutomaticPlay, int src);

    void showComplexMoment(Activity activity, long momId, boolean isAutomaticPlay);

    /**
     * isImageType chooses the adapter kind and defaultRatio is a float passed in unchanged.
     */
    IMediaAdapter createMediaAdapter(Context context, boolean isImageType, float defaultRatio);

    SpannableString addAuthorToNick(Context ctx, String postNick);

    FeedBaseStrategy newFeedThumbUpStrategy();

    FeedBaseStrategy newFeedPublishingThumbUpStrategy();

    FeedBaseStrategy newFeedAuditingThumbUpStrategy();

    ThumbDownStrategy newFeedThumbDownStrategy();

    /**
     * The only strategy factory that takes arguments, namely the moment and comment ids.
     */
    FeedBaseStrategy newCommentThumbUpStrategy(long momId, long commentId);
    /**
     * The overload below adds a Map from Long to MomentSectionInfo before the callback.
     */
    List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> buildFeedLineItem(boolean isGetPrivilegeOwner, boolean canDeleteAndReport, List<MomentInfo> infos, CreateLineItemCallback callback);

    List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> buildFeedLineItem(boolean isGetPrivilegeOwner, boolean canDeleteAndReport, List<MomentInfo> infos, Map<Long, MomentSectionInfo> sectionInfos, CreateLineItemCallback callback);

    LineItem<? extends Parcelable, ? extends ItemClickCallback> buildFeedDivider();
}
