/*
 * Renders one rank list, chosen by the "tag" argument, and hands loading to an IRankPresenter
 * (FmAccompanyBasePresenter by default). The presenter is created in onCreate, registered in
 * onViewCreated and unregistered in onDestroyView. Loading starts only from startRefresh, and
 * results come back through onGetList, onBindBottomViewHolder, onQueryNoData and onQueryError. The
 * hour tag also shows a pinned bottom row bound by its own FmAccompanyViewHolder. A click on an
 * hour item switches channel, while master and plain rank items open a user card.
 */
package com.duowan.kiwi.ranklist.fragment.accompany;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.HUYA.ACMasterRankItem;
import com.duowan.HUYA.ACRankItem;
import com.duowan.HUYA.ACRoomHourRankItem;
import com.duowan.HUYA.AccompanyMasterSkillDetail;
import com.duowan.HUYA.GameLiveInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.ui.PullAbsListFragment;
import com.duowan.biz.ui.PullFragment;
import com.duowan.biz.ui.PullListFragment;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.ranklist.holder.FmAccompanyViewHolder;
import com.duowan.kiwi.ranklist.presenter.FmAccompanyBasePresenter;
import com.duowan.kiwi.ranklist.presenter.IRankPresenter;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.springboard.api.SpringBoardUriFactory;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.core.KRouterCore;
import app.core.LiveInfoFactory;
import app.core.ServiceCenter2;
import app.core.ListUtils;

public class FmAccompanyBaseRankFragment extends PullListFragment<Object> {

    public static final String TAG = "FmAccompanyBaseRankFragment";
    /**
     * There is a single item layout, so all rows share one view type.
     */
    public int[] mItemIds = new int[]{2131493532};
    /**
     * Both flags are set by onGetList and are passed to every row and to the bottom row.
     */
    public boolean mNeedShowScore;
    public boolean mNeedShowIcon;
    public int mEmptyTextResId;
    public View mBottomView;
    public FmAccompanyViewHolder mBottomHolder;
    public TextView mBottomText;

    public String mTag;
    public IRankPresenter mPresenter;

    private void addDivider() {
        // If the refreshable view is null, the list keeps its default divider.
        ListView recycler = mPullView.get().getRefreshableView();
        if(recycler!=null)
        {
            Drawable dividerDrawable = getResources().getDrawable(2131232104);
            recycler.setDivider(dividerDrawable);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments holding "tag", as showRankListFragment supplies when it creates this
        // fragment.
        mTag = getArguments().getString("tag");
        // Must come after mTag is set, because createRankPresenter passes mTag to the presenter.
        mPresenter = createRankPresenter();
        // The empty text is chosen by tag: "bossRank", then "hourRank", and any other tag (master)
        // gets the third text.
        mEmptyTextResId = "bossRank".equals(mTag) ? 2131821864 : "hourRank".equals(mTag) ? 2131821866 : 2131821869;
    }

    /**
     * Override point that lets a subclass supply a different presenter; it reads mTag, so it only
     * works once onCreate has set the tag.
     */
    public IRankPresenter createRankPresenter() {
        return  new FmAccompanyBasePresenter(this, mTag);
    }

    @Override
    public int getContentViewId() {
        return 2131493531;
    }

    @Override
    public boolean adapterUseViewHolder() {
        return true;
    }

    @Override
    public ViewHolder onCreateViewHolder(View convertView, int type) {
        FmAccompanyViewHolder viewHolder = new FmAccompanyViewHolder(convertView, type);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object object, int index) {
        // Holders of any other type are left unbound.
        if(holder instanceof FmAccompanyViewHolder) {
            ((FmAccompanyViewHolder)holder).bindItemView(object, index, mNeedShowScore, mNeedShowIcon);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Disabled before super.onViewCreated, on the view already held by mPullView.
        mPullView.get().getRefreshableView().setVerticalScrollBarEnabled(false);
        super.onViewCreated(view, savedInstanceState);
        addDivider();
        mBottomView = view.findViewById(2131301771);
        mBottomText = view.findViewById(2131303023);
        // The bottom row uses type -1, which differs from the list's item type.
        mBottomHolder = new FmAccompanyViewHolder(mBottomView, -1);
        setEmptyTextResId(mEmptyTextResId);
        // Registered only after the views exist, so presenter callbacks can touch mBottomView and
        // the list.
        mPresenter.register();
        // Only the hour list shows the bottom row, with its background set and the text hidden;
        // every other tag hides the row.
        if("hourRank".equals(mTag)) {
            mBottomView.setVisibility(View.VISIBLE);
            mBottomView.setBackgroundResource(2131233042);
            mBottomText.setVisibility(View.GONE);
        } else {
            mBottomView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
    }


    /**
     * This and needRefreshOnVisibleToUser both return false, so the base class never loads by
     * itself; loading happens only through startRefresh.
     */
    @Override
    public boolean needRefreshOnViewCreated() {
        return false;
    }

    @Override
    public boolean needRefreshOnVisibleToUser() {
        return false;
    }

    @Override
    public void startRefresh(PullFragment.RefreshType refreshType) {
        // Every refresh type issues the same query, and the presenter reports back through the
        // callbacks below.
        mPresenter.queryRank();
    }

    public void onNetworkUnavailable() {
        // With no rows, the list shows the no-network empty state and ends the refresh with an
        // empty list. With rows already shown, it keeps them and only hides the loading indicator.
        if(getCount()<=0) {
            setEmptyTextResIdWithType(2131824796, PullAbsListFragment.EmptyType.NO_NETWORK);
            endRefresh(new ArrayList<Object>());
            hideBottomView();
        } else {
            hideLoading(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.unregister();
    }

    public void onQueryNoData() {
        endRefresh(new ArrayList<Object>());
        setEmptyTextResIdWithType(mEmptyTextResId, PullAbsListFragment.EmptyType.NO_CONTENT);
        hideBottomView();
    }

    public void onQueryError() {
        // An offline error is handled as a network failure. Otherwise the same split applies as in
        // onNetworkUnavailable, but with the load-failed empty state.
        if(!ArkUtils.networkAvailable()) {
            onNetworkUnavailable();
            return;
        }
        if (getCount() <= 0) {
            if(ArkValue.debuggable()) {
                KLog.debug(TAG, "[onQueryError] getCount <= 0");
            }
            KLog.info(TAG, "[hourRankList] query hourRankList error");
            setEmptyTextResIdWithType(2131824788, PullAbsListFragment.EmptyType.LOAD_FAILED);
            endRefresh(new ArrayList<Object>());
            hideBottomView();
        } else {
            if(ArkValue.debuggable()) {
                KLog.debug(TAG, "[onQueryError] getCount > 0");
            }
            hideLoading(true);
        }
    }

    public void hideLoading() {
        hideLoading(true);
    }

    @Override
    public int[] getItemLayoutIds() {
        return mItemIds;
    }

    /**
     * A null or empty list also shows the no-content state. The flags are stored before
     * endRefresh, so rows bind with the values for this result.
     */
    public void onGetList(List list, boolean showScore, boolean showIcon) {
        if(list == null || list.size() == 0) {
            onQueryNoData();
        }
        mNeedShowScore = showScore;
        mNeedShowIcon = showIcon;
        endRefresh(list);
    }

    public void onBindBottomViewHolder(ACRoomHourRankItem item) {
        // A null item hides the bottom row. Otherwise the row is bound with the flags from the
        // last onGetList and then given the bottom style.
        if(item == null) {
            mBottomView.setVisibility(View.GONE);
            return;
        }
        mBottomView.setVisibility(View.VISIBLE);
        mBottomHolder.bindData(item, mNeedShowScore, mNeedShowIcon);
        mBottomHolder.changeBottomStyle();
    }

    @Override
    public void onItemClick(@Nullable Object object) {
        // A master item opens the card of its nested tItemBase and is skipped when that is null;
        // an hour item switches rooms instead.
        if(object instanceof ACRoomHourRankItem) {
            jumpRoom((ACRoomHourRankItem)object);
        } else if(object instanceof ACMasterRankItem) {
            ACMasterRankItem masterRankItem = (ACMasterRankItem)object;
            if(masterRankItem.tItemBase != null) {
                checkUserInformation(masterRankItem.tItemBase);
            }
        } else if(object instanceof ACRankItem) {
            checkUserInformation((ACRankItem)object);
        }
    }

    private void checkUserInformation(ACRankItem item) {
        // A missing tLevel gives 0 for both the noble level and the attribute type.
        int nobleAttrType = item.tLevel != null ? item.tLevel.iAttrType : 0;
        int nobleLevel = item.tLevel == null ? 0 : item.tLevel.iNobleLevel;
        ILiveTicket info = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        // Combines the current channel's sid, sub-sid and presenter uid with the clicked user's
        // uid, avatar, nick and noble data into a user-card URI.
        ServiceCenter2.getService(ISpringBoard.class).iStart(getActivity(), SpringBoardUriFactory.parseForUserCard(
                info.getSid(), info.getSubSid(), info.getPresenterUid(), item.lUid,
                item.sAvatarUrl, item.sNick, nobleLevel, nobleAttrType, 401));
    }

    private void jumpRoom(final ACRoomHourRankItem item) {
        long presenterId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        // Nothing happens without a base item or a jump string, or when the item is the current
        // presenter.
        if(item.tItemBase!=null && !TextUtils.isEmpty(item.tItemBase.sJump) && item.tItemBase.lUid != presenterId) {
            //换房上报
            JsonObject prop = new JsonObject();
            long roomId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getRoomid();
            long uid = ServiceCenter2.getService(ILoginModule.class).getUid();
            final Date d = new Date();
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            final String fDate = sdf.format(d);
            prop.addProperty("roomid", roomId);
            prop.addProperty("auid", item.tItemBase.lUid);
            prop.addProperty("rank", item.tItemBase.lRank);
            prop.addProperty("uid", uid);
            prop.addProperty("live_type", "peiwan");
            prop.addProperty("time", fDate);
            ServiceCenter2.getService(IReportModule.class).event("usr/click/hourrank-anchor/jiaoyouroom", prop);
            //切换房间
            GameLiveInfo tLiveInfo = LiveInfoFactory.createInfo(item.tItemBase.sJump);
            if (tLiveInfo == null) {
                return;
            }
            ArkUtils.send(new LiveChannelEvent.ChangeChannelEvent(tLiveInfo));

        }
    }

    private void hideBottomView() {
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void jumpToPayActivity(ACMasterRankItem item) {
        // Stops when loginAlert returns false, that is, when login is not satisfied.
        if (!ServiceCenter2.getService(ILoginUI.class).loginAlert(getActivity(), 2131821868)) {
            return;
        }
        // The skill id stays -1 when the master has no skills or the first skill has no tStat;
        // otherwise it is the first skill's iSkillId.
        int lSkillId = -1;
        if (item.vSkill != null && item.vSkill.size() > 0) {
            if (ListUtils.get(item.vSkill, 0, null).tStat != null) {
                lSkillId = ListUtils.get(item.vSkill, 0, new AccompanyMasterSkillDetail()).tStat.iSkillId;
            }
        }
        KRouterCore.builderFromString("accompany/orderPay")
                .withString("srcExt", String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()))
                .withInt("skillId", lSkillId)
                .withInt("orderSource", 0)
                .withLong("masterId", item.tItemBase.lUid)
                .navigate(getActivity());

        // The report is sent after navigation starts, using the master's uid and rank.
        JsonObject prop = new JsonObject();
        long roomId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getRoomid();
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        long uid = ServiceCenter2.getService(ILoginModule.class).getUid();
        final Date d = new Date();
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        final String fDate = sdf.format(d);
        prop.addProperty("roomid", roomId);
        prop.addProperty("auid", item.tItemBase.lUid);
        prop.addProperty("rank", item.tItemBase.lRank);
        prop.addProperty("uid", uid);
        prop.addProperty("live_type", "peiwan");
        prop.addProperty("time", fDate);
        ServiceCenter2.getService(IReportModule.class).event("usr/click/dashenrank-dashen/jiaoyouroom",prop);
    }

    private void setBottomText() {
        // Images replace the first character (index 0) and the seventh (index 6), so the string
        // must have at least seven characters. Bounds are set to each drawable's intrinsic size so
        // that ImageSpan has a size to draw.
        SpannableString ss = new SpannableString(getString(2131821871));
        Drawable d = getResources().getDrawable(2131232684);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        ss.setSpan(new ImageSpan(d), 6, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        Drawable d2 = getResources().getDrawable(2131235665);
        d2.setBounds(0, 0, d2.getIntrinsicWidth(), d2.getIntrinsicHeight());
        ss.setSpan(new ImageSpan(d2), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mBottomText.setText(ss);
    }
}
