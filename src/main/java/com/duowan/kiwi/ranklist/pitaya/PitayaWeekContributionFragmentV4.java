/*
 * Same weekly contribution rank page as PitayaWeekContributionFragment, built on BaseFragmentV4
 * and paired with PitayaWeekPresenterV4. Arguments set in newInstance are unpacked in
 * onCreateView, where the presenter is also created. onViewCreated finds the views and builds the
 * status controller, and onResume and startRefresh request the overall or per-skill rank. The
 * presenter's callbacks onGetList, onQueryError and onNetworkUnavailable switch between loading,
 * content, empty and network error, and RankAdapter with RankViewHolder renders each ACRankItem
 * row.
 */
package com.duowan.kiwi.ranklist.pitaya;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.ACRankItem;
import com.duowan.ark.ArkUtils;
import com.duowan.biz.ui.BaseFragmentV4;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.feature.RefreshFeature;
import com.duowan.kiwi.listframe.scheme.viewpager.IViewPagerRefreshListener;
import com.duowan.kiwi.ranklist.api.MobileLiveRankHelper;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.dallevex.pitaya.mvp.status.PitayaStatus;
import com.dallevex.pitaya.ui.status.JavaViewStatusBuilder;
import com.dallevex.pitaya.ui.status.PageStatusTransformer;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import app.core.ListUtils;
import app.core.UserLevelViewBindUtil;

public class PitayaWeekContributionFragmentV4 extends BaseFragmentV4 implements IViewPagerRefreshListener
{
    /**
     * Read from the "uid" argument and used as the id for each rank query.
     */
    public long pid;
    /**
     * Above zero selects the per-skill query. When arguments exist, onCreateView overwrites the -1
     * default, and a missing key gives 0, which means the overall rank.
     */
    public int skillId = -1;
    public RecyclerView mRecyclerView;
    /**
     * Made by the first non-empty list and kept for later lists.
     */
    public RankAdapter mAdapter;
    public PitayaWeekPresenterV4 mPitayaWeekPresenter;
    /**
     * Set up in initView. All three presenter callbacks use it, so they rely on onViewCreated
     * having run.
     */
    public PageStatusTransformer mStatusController;
    public TextView mBottomTip;

    /**
     * Runs from onViewCreated right after both views are found.
     */
    private void initView()
    {
        mBottomTip.setVisibility(View.VISIBLE);
        onBindBottomTip();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Registers the content, empty, network error and loading states through the PitayaStatus
        // factory methods instead of explicit keys and animation files.
        mStatusController = PageStatusTransformer.newInstance(mRecyclerView, new JavaViewStatusBuilder()
                .putStatus(PitayaStatus.content(mRecyclerView))
                .putStatus(PitayaStatus.empty("榜上空空无人", true))
                .putStatus(PitayaStatus.netError(getString(R.string.adf), true))
                .putStatus(PitayaStatus.loading(null, true))
                .build());
        // Loading is shown until the presenter delivers a list, an error or a no-network report.
        mStatusController.transform("internal_status_loading");
    }

    /**
     * Stores the values in the argument Bundle so a recreated fragment still has them;
     * onCreateView reads the same keys back.
     */
    public static PitayaWeekContributionFragmentV4 newInstance(long uid, int skillId)
    {
        PitayaWeekContributionFragmentV4 frag = new PitayaWeekContributionFragmentV4();
        Bundle args = new Bundle();
        args.putLong("uid", uid);
        args.putInt("skillId", skillId);
        frag.setArguments(args);
        return frag;
    }

    /**
     * Skill tip text when skillId is above zero, general tip otherwise. The text needs at least
     * seven characters, or setSpan throws for the span ending at 7.
     */
    public void onBindBottomTip()
    {
        SpannableString ss = new SpannableString(getActivity().getString(skillId > 0 ? R.string.hour_rank_list_contribution_help_3 : R.string.hour_rank_list_contribution_help));
        // icons replace the placeholder characters at index 6 and index 0 of the tip text
        Drawable drawable = getActivity().getResources().getDrawable(R.drawable.location);
        // ImageSpan draws at the drawable's bounds, which start empty, so each icon is sized to
        // its intrinsic width and height first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ss.setSpan(new ImageSpan(drawable), 6, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        drawable = getActivity().getResources().getDrawable(R.drawable.ic_tasklist_fou_stk);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ss.setSpan(new ImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        mBottomTip.setText(ss);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Matched by ArkUtils.unregister in onDestroy.
        ArkUtils.register(this);
        if (getArguments() != null)
        {
            this.pid = getArguments().getLong("uid");
            this.skillId = getArguments().getInt("skillId");
        }
        // Gives the presenter this fragment to report results to.
        mPitayaWeekPresenter = new PitayaWeekPresenterV4(this);
        return inflater.inflate(R.layout.acitvity_masterfans, container, false);
    }

    @Override
    public void onDestroy()
    {
        ArkUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread with the response list. For a null or empty list it shows the empty
     * state and keeps any existing adapter unchanged. For a non-empty list it creates the adapter
     * the first time and replaces its data afterwards.
     */
    public void onGetList(List<ACRankItem> list)
    {
        if (list != null && list.size() > 0)
        {
            if (mAdapter == null)
            {
                mAdapter = new RankAdapter(list);
                mRecyclerView.setAdapter(mAdapter);
            } else
            {
                mAdapter.setData(list);
                // Because setData sends no change notification, attaching the adapter again is
                // what rebinds the list.
                mRecyclerView.setAdapter(mAdapter);
            }
            mStatusController.transform("internal_status_content_view");
        } else
            mStatusController.transform("internal_status_empty");

    }

    public void onNetworkUnavailable()
    {
        mStatusController.transform("internal_status_network_error");
    }

    public void onQueryError(String message)
    {
        // message is ignored; errors end in the empty state.
        mStatusController.transform("internal_status_empty");
    }

    @Override
    public void onPageFocusAcquire()
    {

    }

    @Override
    public void onPageFocusLose()
    {

    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Every resume reloads the rank. The status controller already exists by now, so a
        // no-network report sent straight back by the presenter can be shown.
        if (skillId > 0)
            mPitayaWeekPresenter.querySkillWeekRank(pid, skillId);
        else
            mPitayaWeekPresenter.queryWeekRank(pid);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mBottomTip = (TextView) findViewById(R.id.bottom_tip);
        initView();
    }

    @Override
    public void startRefresh(@Nullable RefreshListener.RefreshMode refreshMode, @Nullable RefreshListener.RefreshOrigin refreshOrigin)
    {
        // The presenter is only created in onCreateView, so a refresh requested before that does
        // nothing.
        if (mPitayaWeekPresenter != null)
        {
            if (skillId > 0)
                mPitayaWeekPresenter.querySkillWeekRank(pid, skillId);
            else
                mPitayaWeekPresenter.queryWeekRank(pid);
        }
    }

    @Override
    public void setRefreshFeature(@Nullable RefreshFeature refreshFeature)
    {

    }


    /**
     * Adapter over items, which setData replaces; it always shows the list it last received.
     */
    public static class RankAdapter extends RecyclerView.Adapter
    {

        public List<ACRankItem> items;

        public RankAdapter(List<ACRankItem> list)
        {
            this.items = list;
        }

        @Override
        public int getItemCount()
        {
            // Only non-null, non-empty lists ever reach this adapter through onGetList.
            return items.size();
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position)
        {
            if (viewHolder instanceof RankViewHolder)
            {
                ((RankViewHolder) viewHolder).bindItem(ListUtils.get(items, position, null));
                // items is read at click time, so the captured position indexes the current list.
                // A new ACRankItem is the lookup's fallback before lUid is taken.
                viewHolder.itemView.setOnClickListener(v -> RouterHelper.personalPage(v.getContext(), ListUtils.get(items, position, new ACRankItem()).lUid));
            }
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType)
        {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_masterfans, viewGroup, false);
            RankViewHolder rankViewHolder = new RankViewHolder(v);
            return rankViewHolder;
        }

        @Override
        public int getItemViewType(int position)
        {
            // A single layout serves every row.
            return 0;
        }

        public void setData(List<ACRankItem> list)
        {
            this.items = list;
        }

    }

    /**
     * Row views are found once in the constructor and reused on each bind.
     */
    public static class RankViewHolder extends RecyclerView.ViewHolder
    {
        public TextView rankText;
        public CircleImageView avatarView;
        public TextView nickText;
        public TextView beanText;
        public ImageView vipIcon;

        public RankViewHolder(View itemView)
        {
            super(itemView);
            rankText = itemView.findViewById(R.id.rank);
            avatarView = itemView.findViewById(R.id.avatar);
            nickText = itemView.findViewById(R.id.nickname);
            beanText = itemView.findViewById(R.id.beans);
            vipIcon = itemView.findViewById(R.id.vip_level_icon);
        }

        public void setAvatarUrl(String icon)
        {
            this.avatarView.setImageURI(icon);
        }

        public void setBeanCount(long count)
        {
            this.beanText.setText(MobileLiveRankHelper.formatBeanNumber(count));
        }

        public void bindNickName(String nickName)
        {
            // A name over 10 characters is cut to 10 plus "...", so 15 characters show as 13.
            // Shorter names, empty names and null are left as they are.
            String ellipsizedName = !TextUtils.isEmpty(nickName) && nickName.length() > 10 ? nickName.substring(0, 10) + "..." : nickName;
            this.nickText.setText(ellipsizedName);
        }

        public void setRank(long rank)
        {
            // Pads to at least two digits, so 7 becomes "07" and 45 stays "45". The first three
            // ranks each have a distinct color and all others share one. Setting a color in every
            // branch keeps recycled rows from carrying a stale color.
            this.rankText.setText(String.format("%02d", rank));
            if (rank == 1)
                rankText.setTextColor(0xffffb449);
            else if (rank == 2)
                rankText.setTextColor(0xffa8c1ff);
            else if (rank == 3)
                rankText.setTextColor(0xffd5aa95);
            else
                rankText.setTextColor(0xffdedede);

        }

        public void setVipLevel(int level)
        {
            // Recycled rows need both branches to set visibility. GONE drops the icon's space for
            // levels of zero or less.
            if (level > 0)
            {
                vipIcon.setImageResource(UserLevelViewBindUtil.getUserTypeIconResId(level));
                vipIcon.setVisibility(View.VISIBLE);
            } else
                vipIcon.setVisibility(View.GONE);
        }

        public void bindItem(ACRankItem acRankItem)
        {
            // Binds score, avatar, nickname, rank and VIP level from the item through the matching
            // setters.
            setBeanCount(acRankItem.lScore);
            setAvatarUrl(acRankItem.sAvatarUrl);
            bindNickName(acRankItem.sNick);
            setRank(acRankItem.lRank);
            setVipLevel(acRankItem.tVipLevel.iLevel);
        }
    }

}
