/*
 * Shows a weekly contribution rank for one user id, either overall or for a single skill, with an
 * icon tip line under the list. newInstance stores the id and skill id as arguments. onCreateView
 * reads them back and creates the presenter, and onViewCreated finds the views and builds the page
 * status controller. Each onResume or startRefresh then asks the presenter for the rank. The
 * presenter answers through onGetList, onQueryError or onNetworkUnavailable, which switch the page
 * between loading, content, empty and network error, while RankAdapter and RankViewHolder turn
 * each ACRankItem into one row.
 */
package com.duowan.kiwi.ranklist.pitaya;

import kotlin.Pair;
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
import com.duowan.ark.ui.BaseFragment;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.feature.RefreshFeature;
import com.duowan.kiwi.listframe.scheme.viewpager.IViewPagerRefreshListener;
import com.duowan.kiwi.ranklist.api.MobileLiveRankHelper;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.dallevex.pitaya.mvp.status.BiasPitayaViewStatus;
import com.dallevex.pitaya.mvp.status.PitayaPageStatus;
import com.dallevex.pitaya.mvp.status.PitayaStatus;
import com.dallevex.pitaya.ui.status.JavaViewStatusBuilder;
import com.dallevex.pitaya.ui.status.PageStatusTransformer;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import app.core.ListUtils;
import app.core.UserLevelViewBindUtil;

public class PitayaWeekContributionFragment extends BaseFragment implements IViewPagerRefreshListener
{
    /**
     * Read from the "uid" argument and passed as the id of every rank query.
     */
    public long pid;
    /**
     * Above zero selects the per-skill query. The -1 default is replaced in onCreateView whenever
     * arguments exist, and Bundle.getInt gives 0 for a missing key, which also selects the overall
     * query.
     */
    public int skillId = -1;
    public RecyclerView mRecyclerView;
    /**
     * Created by the first non-empty result and reused for every later one.
     */
    public RankAdapter mAdapter;
    public PitayaWeekPresenter mPitayaWeekPresenter;
    /**
     * Built in initView. onGetList, onQueryError and onNetworkUnavailable all go through it, so
     * they depend on onViewCreated having run first.
     */
    public PageStatusTransformer mStatusController;
    public TextView mBottomTip;

    /**
     * Called from onViewCreated only after mRecyclerView and mBottomTip have been looked up, since
     * every step here uses one of them.
     */
    private void initView()
    {
        mBottomTip.setVisibility(View.VISIBLE);
        onBindBottomTip();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Registers the views the page can switch between under string keys. Each key passed to
        // transform in this class, such as "internal_status_empty" or "internal_status_loading",
        // has to match a key registered here.
        mStatusController = PageStatusTransformer.newInstance(mRecyclerView, new JavaViewStatusBuilder()
                .putStatus(PitayaStatus.content(mRecyclerView))
                .putStatus(new Pair<>("internal_status_empty", new BiasPitayaViewStatus(new PitayaPageStatus("榜上空空无人", "anim/default_motion_empty.json", true), 0.1f)))
                .putStatus(new Pair<>("internal_status_network_error", new BiasPitayaViewStatus(new PitayaPageStatus(getString(R.string.adf), "anim/default_motion_neterror.json", true), 0.1f)))
                .putStatus(new Pair<>("internal_status_loading", new BiasPitayaViewStatus(new PitayaPageStatus(null, "anim/def_page_loading.json", true), 0.1f)))
                .build());
        // The page opens in the loading state and stays there until the presenter reports a list,
        // an error or no network.
        mStatusController.transform("internal_status_loading");
    }

    /**
     * Values go into the argument Bundle rather than fields so they survive the framework
     * recreating the fragment. onCreateView reads them back under the same "uid" and "skillId"
     * keys.
     */
    public static PitayaWeekContributionFragment newInstance(long uid, int skillId)
    {
        PitayaWeekContributionFragment frag = new PitayaWeekContributionFragment();
        Bundle args = new Bundle();
        args.putLong("uid", uid);
        args.putInt("skillId", skillId);
        frag.setArguments(args);
        return frag;
    }

    /**
     * Picks the skill tip text when skillId is above zero, otherwise the general one. The text
     * must be at least seven characters long, because SpannableString.setSpan throws when the span
     * end 7 passes the text length.
     */
    public void onBindBottomTip()
    {
        SpannableString ss = new SpannableString(getActivity().getString(skillId > 0 ? R.string.hour_rank_list_contribution_help_3 : R.string.hour_rank_list_contribution_help));
        // icons replace the placeholder characters at index 6 and index 0 of the tip text
        Drawable drawable = getActivity().getResources().getDrawable(R.drawable.location);
        // Bounds are set to the intrinsic size because ImageSpan draws the drawable at its bounds,
        // and a freshly loaded drawable has empty bounds.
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
        // Paired with ArkUtils.unregister in onDestroy.
        ArkUtils.register(this);
        if (getArguments() != null)
        {
            this.pid = getArguments().getLong("uid");
            this.skillId = getArguments().getInt("skillId");
        }
        // The presenter keeps this fragment and calls back into it with query results.
        mPitayaWeekPresenter = new PitayaWeekPresenter(this);
        return inflater.inflate(R.layout.acitvity_masterfans, container, false);
    }

    @Override
    public void onDestroy()
    {
        ArkUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * Called on the main thread with the response list. A null or empty list shows the empty state
     * and leaves any existing adapter and its rows as they were. Otherwise the first list creates
     * the adapter, and later lists replace its data.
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
                // setData does not notify the adapter. Setting the same adapter again is what
                // makes the RecyclerView drop its current rows and bind the new list.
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
        // The message is not used; a failed query shows the same empty state as an empty list.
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
        // Queries on every resume, so coming back to the page reloads the rank. onViewCreated has
        // already built the status controller by now, so an immediate no-network report from the
        // presenter can switch the state.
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
        // Same query choice as onResume, for refreshes started by the surrounding pager.
        if (skillId > 0)
            mPitayaWeekPresenter.querySkillWeekRank(pid, skillId);
        else
            mPitayaWeekPresenter.queryWeekRank(pid);
    }

    @Override
    public void setRefreshFeature(@Nullable RefreshFeature refreshFeature)
    {

    }


    /**
     * One row per ACRankItem. items is replaced by setData and read directly, so the adapter
     * always shows whatever list it last received.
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
            // onGetList only creates or updates the adapter with a non-null, non-empty list, so
            // items is non-null here.
            return items.size();
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position)
        {
            if (viewHolder instanceof RankViewHolder)
            {
                ((RankViewHolder) viewHolder).bindItem(ListUtils.get(items, position, null));
                // The lambda reads items when the row is clicked, not when it is bound. It
                // therefore looks up the captured position in whatever list setData has installed
                // since; a fresh ACRankItem is given as the lookup's fallback before lUid is read.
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
            // Every row uses the same layout, so a single view type covers the whole list.
            return 0;
        }

        public void setData(List<ACRankItem> list)
        {
            this.items = list;
        }

    }

    /**
     * Looks up the row's views once in the constructor so each bind only sets values.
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
            // Names longer than 10 characters become their first 10 plus "...", so a 12-character
            // name shows as 13 characters. Names of 10 or fewer characters, empty names and null
            // pass through unchanged.
            String ellipsizedName = !TextUtils.isEmpty(nickName) && nickName.length() > 10 ? nickName.substring(0, 10) + "..." : nickName;
            this.nickText.setText(ellipsizedName);
        }

        public void setRank(long rank)
        {
            // "%02d" pads to two digits, so rank 3 shows "03" while 12 and 123 show as they are.
            // Ranks 1, 2 and 3 each get their own color and every other rank shares one. Every
            // branch sets a color, so a recycled row never keeps a top-three color.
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
            // Both branches set visibility because rows are recycled. GONE also frees the icon's
            // space when the level is zero or below.
            if (level > 0)
            {
                vipIcon.setImageResource(UserLevelViewBindUtil.getUserTypeIconResId(level));
                vipIcon.setVisibility(View.VISIBLE);
            } else
                vipIcon.setVisibility(View.GONE);
        }

        public void bindItem(ACRankItem acRankItem)
        {
            // Fills every view of the row from one item, each through its own setter.
            setBeanCount(acRankItem.lScore);
            setAvatarUrl(acRankItem.sAvatarUrl);
            bindNickName(acRankItem.sNick);
            setRank(acRankItem.lRank);
            setVipLevel(acRankItem.tVipLevel.iLevel);
        }
    }

}
