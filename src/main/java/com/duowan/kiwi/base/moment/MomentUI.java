package com.duowan.kiwi.base.moment;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.text.SpannableString;
import android.util.Range;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.CommentInfo;
import com.duowan.HUYA.MomentInfo;
import com.duowan.HUYA.MomentSectionInfo;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.moment.api.IMediaAdapter;
import com.duowan.kiwi.base.moment.api.IMomentUI;
import com.duowan.kiwi.base.moment.listline.MomentSinglePicViewObject;
import com.duowan.kiwi.base.moment.pojo.CommentVO;
import com.duowan.kiwi.floatingvideo.data.ReportInfoData;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.ui.widget.thumbdown.ThumbDownStrategy;
import com.dallevex.pitaya.moment.module.SpringBoardMomentUI;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.core.FeedBaseStrategy;
import app.core.ItemClickCallback;

/**
 * 动态列表的 UI 工具: 在调用方的列表里按动态 id 找到条目并改动它的动态数据（评论、点赞、删除），
 * 以及打开动态详情页。列表条目是 MomentFactory 构造的，动态挂在 MomentSinglePicViewObject 上。
 */
public class MomentUI implements IMomentUI {

    private static final String TAG = "MomentUI";

    /**
     * 条目里的动态，不是动态条目时为 null
     */
    private static MomentInfo momentOf(LineItem<? extends Parcelable, ? extends ItemClickCallback> item) {
        if (item != null && item.getLineItem() instanceof MomentSinglePicViewObject) {
            return ((MomentSinglePicViewObject) item.getLineItem()).mMomentInfo;
        }
        return null;
    }

    private static CommentInfo findComment(MomentInfo info, long commentId) {
        if (info.vComment != null) {
            for (CommentInfo comment : info.vComment) {
                if (comment.lComId == commentId) {
                    return comment;
                }
            }
        }
        return null;
    }

    @Override
    public int findPositionByMomId(long lMomId, List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> mFeedData) {
        if (mFeedData != null) {
            for (int i = 0; i < mFeedData.size(); i++) {
                MomentInfo info = momentOf(mFeedData.get(i));
                if (info != null && info.lMomId == lMomId) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public int findMomentCount(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> feedData) {
        int count = 0;
        if (feedData != null) {
            for (LineItem<? extends Parcelable, ? extends ItemClickCallback> item : feedData) {
                if (momentOf(item) != null) {
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public Range<Integer> findMomentDeleteRange(long lMomId, List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> feedData) {
        // 一条动态在列表里占一行，找不到时返回空区间 [0, 0)
        int position = findPositionByMomId(lMomId, feedData);
        if (position < 0) {
            return new Range<>(0, 0);
        }
        return new Range<>(position, position + 1);
    }

    @Override
    public Range<Integer> deleteMoment(long lMomId, List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> feedData) {
        Range<Integer> range = findMomentDeleteRange(lMomId, feedData);
        if (range.getLower() < range.getUpper()) {
            feedData.subList(range.getLower(), range.getUpper()).clear();
        }
        KLog.info(TAG, "deleteMoment momId=%d range=%s", lMomId, range);
        return range;
    }

    @Override
    public int deleteComment(long lMomId, long lCommentid, List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> feedData) {
        int position = findPositionByMomId(lMomId, feedData);
        if (position < 0) {
            return -1;
        }
        MomentInfo info = momentOf(feedData.get(position));
        if (info.vComment != null) {
            Iterator<CommentInfo> it = info.vComment.iterator();
            while (it.hasNext()) {
                if (it.next().lComId == lCommentid) {
                    it.remove();
                }
            }
        }
        if (info.iCommentCount > 0) {
            info.iCommentCount--;
        }
        syncViewObject(feedData.get(position), info);
        return position;
    }

    @Override
    public int updateComment(@NonNull CommentInfo comment, List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> feedData) {
        int position = findPositionByMomId(comment.lMomId, feedData);
        if (position < 0) {
            return -1;
        }
        MomentInfo info = momentOf(feedData.get(position));
        if (info.vComment == null) {
            info.vComment = new ArrayList<>();
        }
        // 新发的评论排在最前
        info.vComment.add(0, comment);
        info.iCommentCount++;
        syncViewObject(feedData.get(position), info);
        return position;
    }

    @Override
    public int updateCommentsFavor(long pid, long commentId, int iOp, List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> feedData) {
        int position = findPositionByMomId(pid, feedData);
        if (position < 0) {
            return -1;
        }
        CommentInfo comment = findComment(momentOf(feedData.get(position)), commentId);
        if (comment == null || comment.iOpt == iOp) {
            return -1;
        }
        // iOp: 1 点赞, 0 取消点赞
        comment.iOpt = iOp;
        comment.iFavorCount += iOp == 1 ? 1 : -1;
        return position;
    }

    private static void syncViewObject(LineItem<? extends Parcelable, ? extends ItemClickCallback> item, MomentInfo info) {
        ((MomentSinglePicViewObject) item.getLineItem()).commentCount = info.iCommentCount;
    }

    @Override
    public void showComplexMoment(Activity activity, long momId, boolean isAutomaticPlay, int src, ReportInfoData reportInfo) {
        KLog.info(TAG, "showComplexMoment momId=%d src=%d", momId, src);
        new SpringBoardMomentUI().showComplexMoment(activity, momId, false, src);
    }

    @Override
    public void showComplexMoment(Activity activity, long momId, boolean isAutomaticPlay, int src) {
        showComplexMoment(activity, momId, isAutomaticPlay, src, null);
    }

    @Override
    public void showComplexMoment(Activity activity, long momId, boolean isAutomaticPlay) {
        showComplexMoment(activity, momId, isAutomaticPlay, 0);
    }

    @Override
    public int getSingleMomentLayout() {
        return 0;
    }

    @Override
    public Fragment newFeedFragmentInstance() {
        return null;
    }

    @Override
    public boolean isMomentSinglePicComponentType(int type) {
        return false;
    }

    @Override
    public boolean isFeedSinglePictureViewHolder(RecyclerView.ViewHolder holder) {
        return false;
    }

    @Override
    public boolean isMomentSinglePicViewHolder(ViewHolder holder) {
        return false;
    }

    @Override
    public boolean isMomentMultiPicViewHolder(ViewHolder holder) {
        return false;
    }

    @Override
    public int updateSetTop(long pid, long commentId, int topType, List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> feedData) {
        return -1;
    }

    @Override
    public void showBlackOptionDialogFromUserCard(FragmentActivity activity, long uid, long lPresenterUid, String strNick) {
    }

    @Override
    public void showDeleteOptionDialogfromVideo(FragmentActivity activity, long uid, long lPresenterUid, long lCommentId) {
    }

    @Override
    public void showDeleteBarrageDialogfromVideo(FragmentActivity activity, long uid, long lPresenterUid, long lCommentId, String strNick) {
    }

    @Override
    public void showBlackOptionDialogfromVideo(FragmentActivity activity, long uid, long lPresenterUid, String strNick, String strSource) {
    }

    @Override
    public void showCommentEditDialogFragment(FragmentActivity activity, CommentVO comment, boolean isReply, boolean ishypertension, OnCommentEditDialogDismissListener listener) {
    }

    @Override
    public void hideCommentEditDialogFragment(FragmentActivity activity) {
    }

    @Override
    public void hideCommentOptionDialogFragment(FragmentActivity activity) {
    }

    @Override
    public void showCommentOptionDialogFragment(FragmentActivity activity, CommentVO comment, boolean isSupportAdmin, int source) {
    }

    @Override
    public void showCommentOptionDialogFragment(FragmentActivity activity, CommentVO comment, boolean isSupportAdmin, int source, int position) {
    }

    @Override
    public void updateAuthorFavor(TextView favorView, CommentInfo comment, String from) {
    }

    @Override
    public void updateAuthorFavorData(CommentInfo comment, long lPresenterUid, boolean isLoginOff) {
    }

    @Override
    public Fragment createLuckyDrawDetailFragment() {
        return null;
    }

    @Override
    public IMediaAdapter createMediaAdapter(Context context, boolean isImageType, float defaultRatio) {
        return null;
    }

    @Override
    public SpannableString addAuthorToNick(Context ctx, String postNick) {
        return null;
    }

    @Override
    public FeedBaseStrategy newFeedThumbUpStrategy() {
        return null;
    }

    @Override
    public FeedBaseStrategy newFeedPublishingThumbUpStrategy() {
        return null;
    }

    @Override
    public FeedBaseStrategy newFeedAuditingThumbUpStrategy() {
        return null;
    }

    @Override
    public ThumbDownStrategy newFeedThumbDownStrategy() {
        return null;
    }

    @Override
    public FeedBaseStrategy newCommentThumbUpStrategy(long momId, long commentId) {
        return null;
    }

    @Override
    public List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> buildFeedLineItem(boolean isGetPrivilegeOwner, boolean canDeleteAndReport, List<MomentInfo> infos, CreateLineItemCallback callback) {
        return null;
    }

    @Override
    public List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> buildFeedLineItem(boolean isGetPrivilegeOwner, boolean canDeleteAndReport, List<MomentInfo> infos, Map<Long, MomentSectionInfo> sectionInfos, CreateLineItemCallback callback) {
        return null;
    }

    @Override
    public LineItem<? extends Parcelable, ? extends ItemClickCallback> buildFeedDivider() {
        return null;
    }
}
