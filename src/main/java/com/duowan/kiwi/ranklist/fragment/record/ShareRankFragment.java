/*
 * Shows a pull-to-refresh list of PresenterShareRankItem entries for one presenter id, read from
 * the fragment arguments. startRefresh only fires a query through the rank-list module; the answer
 * comes back later as a GetPresenterShareRankCallback event on the main thread. onDataResult
 * filters that event by pid, sets the empty-state text and type, hides the loading view, hands the
 * rows to endRefresh, then lazily adds and toggles a footer. mLoadFailed carries the outcome of
 * the last response into onVisibleToUser, which decides between a no-network state and showing the
 * loading view. Rows are built and filled by the static createRecordRankHolder and
 * bindRecordRankHolder pair.
 */
package com.duowan.kiwi.ranklist.fragment.record;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.R;

import com.duowan.HUYA.PresenterShareRankItem;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.ui.PullAbsListFragment;
import com.duowan.biz.ui.PullFragment;
import com.duowan.biz.ui.PullListFragment;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.ranklist.api.IHYLiveRankListComponent;
import com.duowan.kiwi.ranklist.api.event.RankEvents;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

import app.core.ImageDisplayUtil;
import app.core.ImageOptions2;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

public class ShareRankFragment extends PullListFragment<PresenterShareRankItem> {
    public static final String TAG = "ShareRankFragment";

    /**
     * Presenter id taken from the "extra_uid" argument, or 0 if the key is absent; it is both the
     * query key and the filter for incoming result events.
     */
    public long mPid;
    /**
     * Footer row, inflated at most once and only after a result with at least one row.
     */
    public View mFooterView;
    /**
     * True from a failed response until the next successful one; onVisibleToUser reads it so the
     * loading view is not shown again over a load-failed state.
     */
    public boolean mLoadFailed = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Set in onAttach so mPid is in place before any refresh sends the query.
        if (getArguments() != null && getArguments().containsKey("extra_uid")) {
            mPid = getArguments().getLong("extra_uid");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts in the NO_CONTENT state; onDataResult and onVisibleToUser later replace both the
        // text and the type.
        setEmptyTextWithType("", PullAbsListFragment.EmptyType.NO_CONTENT);
    }

    @Override
    public View onCreateEmptyView() {
        return ViewInflater.inflate(getActivity(), 2131495365);
    }

    @Override
    public int getContentViewId() {
        return 2131495366;
    }

    @Override
    public int[] getItemLayoutIds() {
        return new int[]{2131495367};
    }

    @Override
    public boolean adapterUseViewHolder() {
        return true;
    }

    @Override
    public ViewHolder onCreateViewHolder(View convertView, int viewType) {
        return createRecordRankHolder(convertView);
    }

    /**
     * True when the adapter does not exist yet or its data copy is empty; used only by the offline
     * check in onVisibleToUser.
     */
    private boolean isAdapterEmpty() {
        if (getAdapter() == null) {
            return true;
        }
        return FP.empty(getAdapter().getDataSourceCopy());
    }

    /**
     * Delivered on the main thread because the handler touches views and list state directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataResult(RankEvents.GetPresenterShareRankCallback rsp) {
        // Results for any other presenter id are dropped, so each fragment only takes answers to
        // its own query.
        if (rsp.pid != mPid) {
            return;
        }

        // Both branches hide the loading view; success picks the NO_CONTENT empty state and clears
        // mLoadFailed, failure picks LOAD_FAILED and sets it.
        if (rsp.success) {
            mLoadFailed = false;
            setEmptyTextResIdWithType(2131821634, PullAbsListFragment.EmptyType.NO_CONTENT);
            View emptyView = getEmptyView();
            if (emptyView != null) {
                View loadingView = emptyView.findViewById(R.id.loading_view);
                loadingView.setVisibility(View.GONE);
            }

        } else {
            mLoadFailed = true;
            KLog.error(TAG, "onDataResult failure");
            setEmptyTextResIdWithType(2131826750, PullAbsListFragment.EmptyType.LOAD_FAILED);
            View emptyView = getEmptyView();
            if (emptyView != null) {
                View loadingView = emptyView.findViewById(R.id.loading_view);
                loadingView.setVisibility(View.GONE);
            }
        }

        // A null result is passed on as an empty list, so endRefresh always runs and the refresh
        // state always ends.
        if (rsp.result != null) {
            endRefresh(rsp.result);
        } else {
            KLog.info(TAG, "onDataResult null");
            endRefresh(new ArrayList<>());
        }

        // Create must come before show, since show does nothing while mFooterView is null; both
        // read getCount after endRefresh has stored the new rows.
        createFooterIfNeed();
        showFooterIfNeed();
    }

    @Override
    public void startRefresh(PullFragment.RefreshType refreshType) {
        // refreshType is ignored; nothing is returned here, and the rows arrive only through
        // onDataResult.
        ServiceCenter2.getService(IHYLiveRankListComponent.class).getModule().queryShareRankListWithPid(mPid);
    }

    @Override
    public boolean needShowLoadingWhenRefreshOnResume() {
        return false;
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        View emptyView = getEmptyView();
        // Offline with nothing on screen: end the refresh with no rows, show NO_NETWORK and hide
        // the loading view; otherwise show the loading view unless the last response failed.
        if (!NetworkUtils.isNetworkAvailable() && isAdapterEmpty()) {
            endRefresh(new ArrayList<>());
            setEmptyTextResIdWithType(2131825468, PullAbsListFragment.EmptyType.NO_NETWORK);
            if (emptyView != null) {
                View loadingView = emptyView.findViewById(R.id.loading_view);
                loadingView.setVisibility(View.GONE);
            }
        } else if (emptyView != null && !mLoadFailed) {
            View loadingView = emptyView.findViewById(R.id.loading_view);
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder convertView, PresenterShareRankItem item, int position) {
        RecordRankHolder recordRankHolder = (RecordRankHolder) convertView;
        // position is zero-based and passed as one-based, so the first row gets itemPos 1.
        bindRecordRankHolder(recordRankHolder, position + 1, item);
    }

    @Override
    public void onItemClick(PresenterShareRankItem item) {
        // Null items are ignored; otherwise a click event is reported and the personal home opens
        // with the item's uid, nick and avatar.
        if (null != item) {
            ServiceCenter2.getService(IReportModule.class).event("Clice/Live/ShareGroup/List");
            RouterHelper.goPersonalHome(getActivity(), item.lUid, item.sNick, item.sAvatarUrl);
        }
    }

    /**
     * If the first result is empty no footer is added; a later non-empty result adds it then.
     */
    private void createFooterIfNeed() {
        if (mFooterView == null) {
            if (getCount() > 0) {
                mFooterView = ViewInflater.inflate(getActivity(), 2131495368);
                mPullView.get().getRefreshableView().addFooterView(mFooterView);
            }
        }
    }

    /**
     * Footer hidden when there are no rows; with rows, the divider is always shown and "more" only
     * at 10 or more, e.g. 9 rows hide it and 10 show it.
     */
    private void showFooterIfNeed() {
        if (mFooterView != null) {
            int count = getCount();
            if (count <= 0) {
                mFooterView.setVisibility(View.GONE);
            } else {
                mFooterView.setVisibility(View.VISIBLE);
                View more = mFooterView.findViewById(R.id.more);
                View hr = mFooterView.findViewById(R.id.hr);
                more.setVisibility(count >= 10 ? View.VISIBLE : View.GONE);
                hr.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Plain view holder; every field is filled in once by createRecordRankHolder.
     */
    public static class RecordRankHolder extends ViewHolder {
        public View mRoot;
        public View mAuthorArea;
        public TextView mNumberRank;
        public ImageView mImageRank;
        public SimpleDraweeView mAvatarImageView;
        public TextView mNickname;
        public ImageView mTopRankImage;
        public View mVideoArea;
        public ImageView mCoverImageView;
        public TextView mTitle;
        public TextView mPlayCount;
        public TextView mShareCount;
        public TextView mShareAddCount;

        public RecordRankHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up each child view once per row view, so binding can reuse the references.
     */
    public static RecordRankHolder createRecordRankHolder(View convertView) {
        RecordRankHolder rankHolder = new RecordRankHolder(convertView);
        rankHolder.mRoot = convertView;
        rankHolder.mAuthorArea = convertView.findViewById(R.id.author_area);
        rankHolder.mVideoArea = convertView.findViewById(R.id.video_area);
        rankHolder.mNumberRank = (TextView) convertView.findViewById(R.id.rank_number_tv);
        rankHolder.mImageRank = (ImageView) convertView.findViewById(R.id.rank_image_iv);
        rankHolder.mAvatarImageView = (SimpleDraweeView) convertView.findViewById(R.id.mw_avatar_iv);
        rankHolder.mNickname = (TextView) convertView.findViewById(R.id.nick_name_tv);
        rankHolder.mTopRankImage = (ImageView) convertView.findViewById(R.id.top_ranking_iv);
        rankHolder.mCoverImageView = (ImageView) convertView.findViewById(R.id.video_img);
        rankHolder.mTitle = (TextView) convertView.findViewById(R.id.title);
        rankHolder.mPlayCount = (TextView) convertView.findViewById(R.id.play_count_tv);
        rankHolder.mShareCount = (TextView) convertView.findViewById(R.id.tv_share_video_count);
        rankHolder.mShareAddCount = (TextView) convertView.findViewById(R.id.tv_share_fans_count);
        return rankHolder;
    }

    /**
     * The badge depends on item.iRank, not on position: any iRank of 3 or below shows an image
     * badge (1 and 2 have their own, anything else such as 3 or 0 takes the last pair), above 3
     * shows itemPos as text.
     */
    public static void bindRecordRankHolder(RecordRankHolder recordRankHolder, int itemPos, PresenterShareRankItem item) {
        ImageDisplayUtil.displayImage4(item.sAvatarUrl, recordRankHolder.mAvatarImageView, ImageOptions2.progressiveConfig);

        recordRankHolder.mNickname.setText(item.sNick);
        // Static method, so the app-wide context gives the resources; the format string takes the
        // video and live share counts.
        recordRankHolder.mShareCount.setText(BaseApp.gContext.getResources().getString(2131825565, item.iShareVideoCount, item.iShareLiveCount));
        recordRankHolder.mShareAddCount.setText(String.valueOf(item.iAttractFansCount));
        if (item.iRank <= 3) {
            recordRankHolder.mNumberRank.setVisibility(View.GONE);
            recordRankHolder.mImageRank.setVisibility(View.VISIBLE);
            if (item.iRank == 1) {
                recordRankHolder.mImageRank.setImageResource(2131236660);
                recordRankHolder.mTopRankImage.setImageResource(2131232034);
            } else if (item.iRank == 2) {
                recordRankHolder.mImageRank.setImageResource(2131236661);
                recordRankHolder.mTopRankImage.setImageResource(2131232036);
            } else {
                recordRankHolder.mImageRank.setImageResource(2131236662);
                recordRankHolder.mTopRankImage.setImageResource(2131232036);
            }
        } else {
            // The number shown is the list position, not iRank; e.g. position 6 gives itemPos 7
            // and shows "7".
            recordRankHolder.mNumberRank.setText(String.valueOf(itemPos));
            recordRankHolder.mNumberRank.setVisibility(View.VISIBLE);
            recordRankHolder.mImageRank.setVisibility(View.GONE);
            recordRankHolder.mTopRankImage.setImageResource(2131232035);
        }
    }

}
