/*
 * Shows the detail page of one lucky-draw moment as the view half of an MVP pair with
 * LuckyDrawDetailPresenter. The ids arrive through newInstance's arguments. In onViewCreated the
 * presenter parses them, the views are bound and loading starts. The presenter then answers
 * through the three show* methods, which switch the same four views between loading, error and
 * content states. showContentView fills the page from one GetLuckyDrawDetailRsp and splits on the
 * draw status: a pending branch shows a countdown, and a finished branch shows winner avatars and
 * a won or lost image. Network recovery and login events trigger reloads.
 */
package com.duowan.kiwi.base.moment.fragment.luckydraw;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.HUYA.DrawWinnerItem;
import com.duowan.HUYA.GetLuckyDrawDetailRsp;
import com.duowan.HUYA.MomentLuckyDrawInfo;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.base.moment.impl.R;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.common.base.fragment.BaseMvpFragment;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import com.duowan.biz.util.image.ImageLoader;
import app.core.ImageOptions2;
import app.core.ListUtils;
import app.core.KRouterCore;
import app.core.PersonalPageParams;
import app.core.ServiceCenter2;
import app.core.TimeUtil;
import com.dallevex.mtp.utils.NetworkUtils;
import com.duowan.ark.ArkProperties;
import de.greenrobot.event.Subscribe;

public class LuckyDrawDetailFragment extends BaseMvpFragment<LuckyDrawDetailPresenter> implements ILuckyDrawView {

    private static final String TAG = "LuckyDrawDetailFragment";
    // 抽奖进行中
    public static final int STATUS_BEFORE_DRAW = 0;

    /**
     * Content, tips, loading and empty views form the four-way state switch; each show* method
     * sets all four, so every state stands on its own whatever was shown before.
     */
    private View mContainerView;
    private View mContainerTipsView;
    private View mLoadingView;
    private View mEmptyView;
    private TextView mEmptyText;
    private SimpleDraweeView mAuthorAvatarView;
    private TextView mAuthorNameView;
    private TextView mPublishTimeView;
    private TextView mContentView;
    private TextView mPrizeTextView;
    private TextView mPrizeCountView;
    private View mHeaderView;
    private TextView mWinningStatusView;
    private View mWinnerLayout;
    private ImageView mLuckyImageView;
    private TextView mEtaView;
    private View mPrizeLayout;
    private TextView mDrawTimeView;
    private View mEtaLayout;
    private TextView mWinnerListView;
    private TextView mConditionView;
    private RecyclerView mWinnerRecyclerView;

    @Override
    public LuckyDrawDetailPresenter createPresenter() {
        // Delegates to newPresenter, so a subclass can supply a different presenter without
        // overriding the framework hook.
        return newPresenter();
    }

    /**
     * Both ids travel only through the argument bundle, which onViewCreated hands to the
     * presenter, so these keys must match what parseArguments reads.
     */
    public static LuckyDrawDetailFragment newInstance(long vidId, long momentId) {
        LuckyDrawDetailFragment fragment = new LuckyDrawDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("ACTIVITIES_MOMENT_ID", momentId);
        bundle.putLong("ACTIVITIES_VID_ID", vidId);
        fragment.setArguments(bundle);

        return fragment;
    }

    protected LuckyDrawDetailPresenter newPresenter() {
        return new LuckyDrawDetailPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_lucky_draw_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        // Without arguments nothing is parsed, no view is bound and no load starts, so every view
        // field stays null.
        if (args == null) {
            return;
        }

        // Arguments are parsed first so loadData has the ids. Views are bound before loadData so
        // any show* callback it triggers finds them set.
        mPresenter.parseArguments(args);
        initViews();
        mPresenter.loadData();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetworkStatusChanged(ArkProperties.NetworkAvailableSet<Boolean> event) {
        // Reloads only when connectivity returns and the content container is not visible, that is
        // while the error or loading state shows; a screen already showing data is left alone.
        if (event.newValue) {
            if (mContainerView.getVisibility() != View.VISIBLE) {
                mPresenter.loadData();
            }
        }
    }

    /**
     * Runs on a background thread and reloads whatever state is shown, so the detail is fetched
     * again for the newly logged-in user.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLoginSuccess(EventLogin.LoginResult loginResult) {
        KLog.debug(TAG, "onLoginSuccess");
        mPresenter.loadData();
    }

    private void initViews() {
        mEmptyView = findViewById(R.id.empty_fl);
        // The message text is looked up inside the empty container rather than in the whole
        // layout.
        mEmptyText = (TextView) mEmptyView.findViewById(R.id.empty);
        mLoadingView = findViewById(R.id.loading);
        mContainerView = findViewById(R.id.ll_lucky_container_view);
        mContainerTipsView = findViewById(R.id.ll_lucky_container_tips_view);

        mAuthorAvatarView = findViewById(R.id.author_avatar);
        mAuthorNameView = findViewById(R.id.author_name);
        mPublishTimeView = findViewById(R.id.publish_time);
        mContentView = findViewById(R.id.content);
        mPrizeTextView = findViewById(R.id.prize_text);
        mPrizeCountView = findViewById(R.id.prize_count);
        mConditionView = findViewById(R.id.condition);
        mHeaderView = findViewById(R.id.lucky_draw_header);
        mWinningStatusView = findViewById(R.id.lucky_draw_winning_status_text);
        mWinnerLayout = findViewById(R.id.won_list_layout);
        mLuckyImageView = findViewById(R.id.lucky_draw_winning_status_iv);
        mEtaView = findViewById(R.id.draw_time_eta);
        mPrizeLayout = findViewById(R.id.prize_layout);
        mDrawTimeView = findViewById(R.id.draw_time);
        mEtaLayout = findViewById(R.id.draw_time_eta_layout);
        mWinnerListView = findViewById(R.id.tv_winner_list);
        mWinnerRecyclerView = findViewById(R.id.winners_recycler);

        // Winner avatars scroll horizontally; the decoration puts 13dp between neighbours,
        // converted to pixels for the current screen density.
        mWinnerRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mWinnerRecyclerView.addItemDecoration(new ItemSpacingDecoration(DensityUtil.dip2px(getActivity(), 13)));
    }

    /**
     * Fills the content views from one response; showContentView calls it before revealing the
     * container. The click listener captures rsp, so each new response rebinds it to that
     * response's lPid.
     */
    public void initData(final GetLuckyDrawDetailRsp rsp) {
        // 作者头像、用户名点击监听器
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KRouterCore.builderFromString("personalpage/personalPage").withLong(PersonalPageParams.uid, rsp.lPid).start(getActivity());
            }
        };
        // Avatar, name and publish time share the one listener and all open the same personal
        // page.
        mAuthorAvatarView.setOnClickListener(listener);
        mAuthorNameView.setOnClickListener(listener);
        mPublishTimeView.setOnClickListener(listener);

        MomentLuckyDrawInfo drawInfo = rsp.tDrawInfo;
        updateWinningStatus(drawInfo.iStatus, rsp.sUserStatus);
        // Only status 0 counts as pending; every other value takes the finished branch with the
        // winner list.
        if (drawInfo.iStatus == STATUS_BEFORE_DRAW) {
            showBeforeDrawState(rsp);
        } else {
            showAfterDrawState(rsp);
        }

        ImageLoader.getInstance().displayImage(rsp.sIconUrl, mAuthorAvatarView, ImageOptions2.avatarConfig);
        mAuthorNameView.setText(rsp.sNickName);
        mPublishTimeView.setText(TimeUtil.format(rsp.tDrawInfo.lBeginTime));
        // An empty draw text hides the view instead of leaving a blank line; the text is set
        // either way.
        if (FP.empty(drawInfo.sDarwContent)) {
            mContentView.setVisibility(View.GONE);
        } else {
            mContentView.setVisibility(View.VISIBLE);
        }
        mContentView.setText(drawInfo.sDarwContent);
        mPrizeTextView.setText(drawInfo.sPresentName);
        // The count appears only for more than one prize: a count of 1 hides it, while 3 is
        // formatted into the count string.
        if (drawInfo.iPresentCount > 1) {
            mPrizeCountView.setVisibility(View.VISIBLE);
            mPrizeCountView.setText(String.format(getResources().getString(R.string.lucky_draw_detail_present_count), drawInfo.iPresentCount));
        } else {
            mPrizeCountView.setVisibility(View.GONE);
        }
        mConditionView.setText(rsp.sCondition);
    }

    /**
     * The header is visible only while the draw is pending; the server's status text is set in
     * both states.
     */
    private void updateWinningStatus(int iStatus, String status) {
        if (iStatus == STATUS_BEFORE_DRAW)
            mHeaderView.setVisibility(View.VISIBLE);
        else
            mHeaderView.setVisibility(View.GONE);

        mWinningStatusView.setText(status);
    }

    /**
     * 状态为正在进行中
     */
    private void showBeforeDrawState(GetLuckyDrawDetailRsp rsp) {
        // Hides the winner section and result image of the finished state, so a reload that
        // returns a pending draw does not keep them.
        mWinnerLayout.setVisibility(View.GONE);
        mLuckyImageView.setVisibility(View.GONE);
        // lEndTime is multiplied by 1000 to give milliseconds before the time remaining until then
        // is formatted against the current clock.
        String eta = TimeUtil.format(rsp.tDrawInfo.lEndTime * 1000l, System.currentTimeMillis());
        // When the remaining time formats as zero minutes, an in-progress label replaces the
        // countdown text.
        if ("0分钟".equals(eta))
            mEtaView.setText("开奖中");
        else
            mEtaView.setText("距离开奖还有 " + eta);
        mPrizeLayout.setBackground(getResourceSafely().getDrawable(R.drawable.lucky_draw_prize_bg_before));
        mDrawTimeView.setText(TimeUtil.format(rsp.tDrawInfo.lEndTime));
        mDrawTimeView.setVisibility(View.VISIBLE);
    }

    /**
     * 状态为开奖完成
     */
    private void showAfterDrawState(GetLuckyDrawDetailRsp rsp) {
        // The winner section is always shown here; its label and recycler appear only when there
        // is at least one winner.
        mWinnerLayout.setVisibility(View.VISIBLE);
        if (rsp.vWinners.size() > 0) {
            // A new adapter is built on every call. It holds the response's own list reference, so
            // later click checks read rsp.vWinners.
            WinnerAdapter winnerAdapter = new WinnerAdapter();
            winnerAdapter.setOnWinnerItemClickListener(new OnWinnerItemClickListener() {
                @Override
                public void onWinnerItemClick(DrawWinnerItem item) {
                    // Passes the tapped winner item to the presenter.
                    mPresenter.onWinnerClick(item);
                }
            });

            winnerAdapter.winners = rsp.vWinners;
            mWinnerRecyclerView.setVisibility(View.VISIBLE);
            mWinnerListView.setVisibility(View.VISIBLE);
            mWinnerRecyclerView.setAdapter(winnerAdapter);
        } else {
            mWinnerRecyclerView.setVisibility(View.GONE);
            mWinnerListView.setVisibility(View.GONE);
        }
        mPrizeLayout.setBackground(getResourceSafely().getDrawable(R.drawable.lucky_draw_prize_bg_after));
        // The countdown row is hidden once the draw has finished.
        mEtaLayout.setVisibility(View.GONE);
        mDrawTimeView.setText(TimeUtil.format(rsp.tDrawInfo.lEndTime));
        mDrawTimeView.setVisibility(View.VISIBLE);
        mLuckyImageView.setVisibility(View.VISIBLE);

        // 判断中奖状态
        boolean isMeWon = false;
        // Compares each winner's uid with the current user's uid and does not stop at a match. An
        // empty list leaves isMeWon false, so the lost image shows.
        for (DrawWinnerItem item : rsp.vWinners) {
            if (item.lUid == ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo().getUid()) {
                isMeWon = true;
            }
        }
        if (!isMeWon) {
            mLuckyImageView.setImageDrawable(getResources().getDrawable(R.drawable.lucky_draw_detail_failed));
        } else {
            mLuckyImageView.setImageDrawable(getResources().getDrawable(R.drawable.lucky_draw_detail_won));
        }
    }

    @Override
    public void showErrorView() {
        // Callbacks that arrive after the fragment has lost its activity are dropped before any
        // view or resource is touched.
        if (getActivity() == null) {
            KLog.debug(TAG, "showErrorView(): getActivity() == null, interrupt and return.");
            return;
        }

        // Picks the message by current connectivity: the network-unavailable text when offline,
        // otherwise the generic load-failure text.
        if (!NetworkUtils.isNetworkAvailable()) {
            mEmptyText.setText(R.string.loading_network_not_available);
        } else {
            mEmptyText.setText(R.string.fail_load);
        }
        Drawable drawable = getResourceSafely().getDrawable(com.duowan.biz.ui.R.drawable.x_loading_failed);
        // Draws the failure icon above the message text.
        mEmptyText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        mContainerTipsView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
        mContainerView.setVisibility(View.GONE);
    }

    @Override
    public void showContentView(GetLuckyDrawDetailRsp luckyDrawDetailRsp) {
        if (getActivity() == null) {
            KLog.debug(TAG, "showContentView(): getActivity() == null, interrupt and return.");
            return;
        }

        // The page is filled before the container becomes visible, so it is revealed already
        // populated.
        initData(luckyDrawDetailRsp);
        mContainerTipsView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
        mContainerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingView() {
        if (getActivity() == null) {
            KLog.debug(TAG, "showLoadingView(): getActivity() == null, interrupt and return.");
            return;
        }

        // The tips container holds both the loading and the empty views, so it stays visible while
        // only the empty view is hidden.
        mContainerTipsView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);
        mContainerView.setVisibility(View.GONE);
    }

    @Override
    public Context getViewContext() {
        // Returns null once the fragment is detached from its activity.
        return getActivity();
    }

    /**
     * Holds only the item view. Binding casts it to SimpleDraweeView, so the item layout's root
     * must be one.
     */
    public static class WinnerViewHolder extends RecyclerView.ViewHolder {
        public WinnerViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class WinnerAdapter extends RecyclerView.Adapter<WinnerViewHolder> {
        /**
         * Starts as an empty list so getItemCount works before showAfterDrawState assigns the
         * response's list.
         */
        public List<DrawWinnerItem> winners;

        private OnWinnerItemClickListener itemClickListener;

        public WinnerAdapter() {
            winners = new ArrayList<DrawWinnerItem>();
        }

        @Override
        public WinnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createWinnerViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(WinnerViewHolder holder, int position) {
            bindWinnerViewHolder(holder, position);
        }

        @Override
        public int getItemCount() {
            return winners.size();
        }

        public void setOnWinnerItemClickListener(OnWinnerItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public WinnerViewHolder createWinnerViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_lucky_draw_winner, parent, false);
            return new WinnerViewHolder(view);
        }

        public void bindWinnerViewHolder(WinnerViewHolder holder, final int position) {
            SimpleDraweeView draweeView = (SimpleDraweeView) holder.itemView;
            // A fresh DrawWinnerItem is passed as the default for a missing entry.
            DrawWinnerItem winner = ListUtils.getItem(winners, position, new DrawWinnerItem());
            draweeView.setImageURI(winner.sIconUrl);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The captured position is checked again at click time because the public list
                    // may have been replaced since binding; invalid positions are logged and
                    // ignored.
                    if (position < 0 || position >= winners.size()) {
                        KLog.debug(TAG, "onClick, index=%d invalid", position);
                        return;
                    }
                    // Here the default is null, so a missing item produces no click callback.
                    DrawWinnerItem winnerItem = ListUtils.getItem(winners, position, null);
                    if (itemClickListener != null && winnerItem != null) {
                        itemClickListener.onWinnerItemClick(winnerItem);
                    }
                }
            });
        }
    }

    /**
     * Lets the fragment receive winner taps from the static adapter without the adapter keeping a
     * fragment reference.
     */
    public interface OnWinnerItemClickListener {
        public void onWinnerItemClick(DrawWinnerItem item);
    }

    /***
     * 获奖用户列表RecyclerView间隔设置
     */
    public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        /**
         * Left inset in pixels, applied to every item except the first.
         */
        private int spacing;

        public ItemSpacingDecoration(int space) {
            this.spacing = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Skipping position 0 puts gaps only between items. Three avatars get left offsets of
            // 0, spacing and spacing, so no gap appears before the first.
            if (parent.getChildPosition(view) != 0) {
                outRect.left = spacing;
            }
        }
    }
}
