/*
 * Shows a weekly contribution ranking as a pull-to-refresh list, plus a header card for the
 * logged-in user's own entry. A WeekRankPresenter built with this fragment is created in onCreate,
 * started in onViewCreated and stopped in onDestroyView. Pull-to-refresh calls queryWeekRank on
 * it, and results come back through the IWeekRankView methods implemented here. Each WeekRankItem
 * row is filled by bindViewInfo and bindWeekRank. The string from getUIType chooses landscape or
 * portrait widths, the user-card source and the report event, and subclasses override it.
 */
package com.duowan.kiwi.ranklist.fragment.weekrank;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.HUYA.RankDecoInfoUBP;
import com.duowan.HUYA.UserWeekRankScoreInfo;
import com.duowan.HUYA.WeekRankBottomPattern;
import com.duowan.HUYA.WeekRankItem;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.ui.PullAbsListFragment;
import com.duowan.biz.ui.PullFragment;
import com.duowan.biz.ui.PullListFragment;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.badge.view.utils.SuperFansUtil;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.duowan.kiwi.ranklist.api.event.RankEvents;
import com.duowan.kiwi.ranklist.interfaces.IRankUI;
import com.duowan.kiwi.ranklist.interfaces.IWeekRankView;
import com.duowan.kiwi.ranklist.presenter.WeekRankPresenter;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.springboard.api.SpringBoardUriFactory;
import com.duowan.kiwi.ui.DebouncingOnClickListener;
import com.duowan.kiwi.ui.widget.NobleAvatarNewView;
import com.duowan.kiwi.ui.widget.NobleAvatarView;
import com.duowan.kiwi.usercard.api.constants.UserCardReportHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.DecorationUtil;
import app.core.ImageConfigConstants;
import app.core.OrientationUtil;
import app.core.RankViewBinder;
import app.core.ServiceCenter2;

public class WeekRankFragment extends PullListFragment<Object> implements IRankUI, IWeekRankView {

    public static final String TAG = "WeekRankFragment";

    /**
     * Nickname width left over for a row. Portrait starts from the screen's short side minus the
     * card width; landscape starts from the bottom bar height minus the card height. The header
     * width is subtracted as well only for noble users. For example, a short side of 1080, a card
     * width of 400 and a header of 100 give 580 for a noble in portrait, or 680 without.
     */
    public static int getWeekRankNickMaxWidth(boolean isLandscape, boolean hasNoble) {
        int maxWidth = ArkValue.gShortSide;
        int width = ImageConfigConstants.cardWidth;
        if (isLandscape) {
            maxWidth = ImageConfigConstants.bottomBarHeight;
            width = ImageConfigConstants.cardHeight;
        }
        int headerWidth = hasNoble ? ImageConfigConstants.headerHeight : 0;
        maxWidth = maxWidth - headerWidth - width;
        return maxWidth;
    }

    public WeekRankPresenter mPresenter;

    /**
     * @param convertView 当前view项
     * @param data        数据
     * @param position    位置
     */
    @Override
    public void bindViewInfo(@NonNull View convertView, Object data, final int position) {
        if (data instanceof WeekRankItem) {
            final WeekRankItem rankItem = (WeekRankItem) data;
            // A missing tNobleLevel counts as attribute type 0, the same default that bindWeekRank
            // applies for the avatar.
            final int attrType = rankItem.tNobleLevel != null ? rankItem.tNobleLevel.iAttrType : 0;
            bindWeekRank(convertView, rankItem, "landscape".equals(getUIType()), new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // Opens the tapped user's card in the current channel, using the live sid,
                    // subSid and presenter uid, with a source code that depends on the UI type.
                    ServiceCenter2.getService(ISpringBoard.class).iStart(getActivity(),
                            SpringBoardUriFactory.parseForUserCard(
                                    ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid(),
                                    ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid(),
                                    ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(),
                                    rankItem.lUid, "", rankItem.sNickName, rankItem.iNobleLevel,
                                    attrType,
                                    getUserCardSourceByUIType()));
                    // Two reports per tap: one fixed week-rank event and one user-card event
                    // chosen by UI type.
                    ServiceCenter2.getService(IReportModule.class).event("Click/VerticalLive/rank/weekrank/userlist");
                    ServiceCenter2.getService(IReportModule.class).event(getUserCardEventIdByUIType(), UserCardReportHelper.TAG_FOR_CHANNEL_PAGE_CONTRIBUTION);
                }
            });
        }
    }

    /**
     * 事件名称的 id
     */
    public String getUserCardEventIdByUIType() {
        if ("landscape".equals(getUIType())) {
            return "Click/HorizontalLive/UserCard";
        }
        return "Click/VerticalLive/UserCard";
    }

    /**
     * 用户资料卡的来源类型
     */
    public int getUserCardSourceByUIType() {
        if ("landscape".equals(getUIType())) {
            return 204;
        }
        return 203;
    }

    /**
     * Fills one row: avatar, score, nickname, level or VIP bar, rank and an optional top-three
     * icon. The views are looked up by id on every bind rather than cached.
     */
    private void bindWeekRank(View contentView, WeekRankItem rankItem, boolean isLandscape, DebouncingOnClickListener onClickListener) {
        View avatarLayout = contentView.findViewById(R.id.rootView);
        TextView rankView = contentView.findViewById(R.id.rank);
        TextView nickView = contentView.findViewById(R.id.nick_name);
        TextView levelView = contentView.findViewById(R.id.user_level_compat);
        TextView valueView = contentView.findViewById(R.id.score);
        SimpleDraweeView vipBarView = contentView.findViewById(R.id.vip_level);
        SimpleDraweeView topThreeIcon = contentView.findViewById(R.id.topThreeIcon);
        NobleAvatarView avatarView = (NobleAvatarNewView) contentView.findViewById(R.id.user_logo);
        avatarLayout.setOnClickListener(onClickListener);

        int iNobleLevel = rankItem.iNobleLevel;
        int attrType = 0;
        if (rankItem.tNobleLevel != null) {
            attrType = rankItem.tNobleLevel.iAttrType;
        }
        // Only users with a noble level above zero reserve header width when the nickname limit is
        // computed.
        boolean needCalculateNickMaxWidth = rankItem.iNobleLevel > 0;

        avatarView.setNobleLevel(iNobleLevel, attrType);
        // Uses grouping separators from the default locale, so 1234567 shows as "1,234,567" in
        // English.
        valueView.setText(String.format("%,d", rankItem.lScore));
        // A zero score hides the score view instead of showing "0".
        valueView.setVisibility(rankItem.lScore == 0 ? View.GONE : View.VISIBLE);
        nickView.setText(rankItem.sNickName);
        nickView.setMaxWidth(getWeekRankNickMaxWidth(isLandscape, needCalculateNickMaxWidth));
        SuperFansUtil.applyNickColor(nickView, rankItem.iSFFlag);
        ImageLoader.getInstance().displayImage(rankItem.sLogo, "", avatarView.getAvatarImageView(), null, null, true);

        // The plain level text shows only when no VIP bar icon was drawn, so the two never appear
        // together.
        levelView.setVisibility(fillVipBarDecoration(vipBarView, rankItem) ? View.GONE : View.VISIBLE);
        RankViewBinder.bindUserLevel(levelView, rankItem.iUserLevel, false);

        RankViewBinder.bindRank(rankView, rankItem.iRank);

        //topThreeIcon logic
        WeekRankBottomPattern weekRankBottomPattern = RankViewBinder.parseDecoration(rankItem.vDecoration, 3, new WeekRankBottomPattern());
        // The top-three icon shows only when decoration type 3 parses and has a non-empty pattern
        // URL. That URL goes through DecorationUtil.getIconRightUrl before loading.
        if (weekRankBottomPattern != null && !FP.empty(weekRankBottomPattern.sPatternUrl)) {
            topThreeIcon.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(DecorationUtil.getIconRightUrl(weekRankBottomPattern.sPatternUrl), topThreeIcon);
        } else {
            topThreeIcon.setVisibility(View.GONE);
        }
    }

    /* 等级icon优先级：大厅pk等级icon->yy等级*/
    private boolean fillVipBarDecoration(SimpleDraweeView vipBarView, @NonNull WeekRankItem rankItem) {
        if (vipBarView == null) {
            return false;
        }
        RankDecoInfoUBP vipBarDeco = RankViewBinder.parseDecoration(rankItem.vDecoration, 2, new RankDecoInfoUBP());
        if (vipBarDeco != null && !FP.empty(vipBarDeco.sIconUrl)) {
            vipBarView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(vipBarDeco.sIconUrl, "", vipBarView, null, null, true);
            return true;
        } else {
            vipBarView.setVisibility(View.GONE);
            return false;
        }
    }

    @Override
    public boolean needRefreshOnVisibleToUser() {
        return false;
    }

    @Deprecated //这个方法永远不会用到
    @Override
    public void onItemClick(Object data) {
    }

    @Override
    public int[] getItemLayoutIds() {
        return new int[]{R.layout.week_rank_list_item_landscape};
    }

    @Override
    public String getUIType() {
        return "portrait";
    }

    @Override
    public boolean needRefreshWhenNetworkAvailable() {
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.week_rank_vip_bar_landscape;
    }

    @Override
    public String getCRefLabel() {
        return "\u5468\u8d21\u699c";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new WeekRankPresenter(this);
    }

    @Override
    public void onDestroyView() {
        // Stops the presenter before the base class tears down the view, so no further callbacks
        // reach views that are being destroyed.
        mPresenter.stop();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The empty text is set before start() so that an empty first result already has its
        // message.
        setEmptyTextResId(getEmptyWeekRankResId());
        mPresenter.start();
    }

    @Override
    public void startRefresh(PullFragment.RefreshType type) {
        // Every refresh type issues the same query with false.
        mPresenter.queryWeekRank(false);
    }

    @Override
    public void updateUserWeekRankScoreInfo(UserWeekRankScoreInfo userWeekRankScoreInfo) {
        // Only layouts that contain the header view get the personal card; otherwise the method
        // does nothing.
        View topRankView = findViewById(R.id.rank_list_top_view);
        if (topRankView == null) {
            return;
        }

        // The card needs a login, non-null info with a positive uid, and a non-null rank entry
        // that also has a positive uid. If any check fails, the card is hidden.
        boolean validShowTopRankView = ServiceCenter2.getService(ILoginModule.class).isLogin() && userWeekRankScoreInfo != null
                && userWeekRankScoreInfo.lUid > 0 && userWeekRankScoreInfo.tRankInfo != null
                && userWeekRankScoreInfo.tRankInfo.lUid > 0;
        topRankView.setVisibility(validShowTopRankView ? View.VISIBLE : View.GONE);
        if (!validShowTopRankView) {
            return;
        }
        TextView getBtn = (TextView) findViewById(R.id.get_btn);
        TextView infoTxt = (TextView) findViewById(R.id.info_txt);
        TextView rankText = (TextView) findViewById(R.id.rank_txt);
        TextView numText = (TextView) findViewById(R.id.num_txt);
        TextView levelText = (TextView) findViewById(R.id.level_txt);
        TextView nameText = (TextView) findViewById(R.id.name_txt);
        SimpleDraweeView headImg = (SimpleDraweeView) findViewById(R.id.head_img);
        SimpleDraweeView levelImg = (SimpleDraweeView) findViewById(R.id.level_img);

        WeekRankItem personalWeekRankInfo = userWeekRankScoreInfo.tRankInfo;
        ImageLoader.getInstance().displayImage(personalWeekRankInfo.sLogo, "", headImg, null, null, true);

        nameText.setText(personalWeekRankInfo.sNickName);

        numText.setText(String.format("%,d", personalWeekRankInfo.lScore));

        levelText.setVisibility(fillVipBarDecoration(levelImg, personalWeekRankInfo) ? View.GONE : View.VISIBLE);
        RankViewBinder.bindUserLevel(levelText, personalWeekRankInfo.iUserLevel, false);

        RankViewBinder.bindRank(rankText, personalWeekRankInfo.iRank);

        // The button opens the property page in the current orientation, then sends an event to
        // close the immersive VIP rank list.
        getBtn.setOnClickListener(v -> {
            ArkUtils.send(new PropsEvents.OpenPropertyPage(OrientationUtil.isLandscape()));
            ArkUtils.send(new RankEvents.ImmerseVipRankListCloseEvent());
        });

        infoTxt.setText(userWeekRankScoreInfo.sRankDesc);
        // Hides the description line when sRankDesc is empty.
        infoTxt.setVisibility(FP.empty(infoTxt.getText()) ? View.GONE : View.VISIBLE);
    }


    @Override
    public void startLoadingForQueryWeekRank() {
        // The spinner shows only for an empty list, so existing rows stay visible during a
        // refresh.
        if (getCount() <= 0) {
            showLoading();
        }
    }

    @Override
    public void updateWeekRankList(List<WeekRankItem> weekRankList) {
        // A null list is treated the same as an empty one.
        if (weekRankList != null && weekRankList.size() > 0) {
            endRefresh(weekRankList);
        } else {
            if (ArkUtils.networkAvailable()) {
                // Html.fromHtml turns the empty-state string resource into plain text, dropping
                // any markup it holds.
                setEmptyTextWithType(Html.fromHtml(getResourceSafely().getString(getEmptyWeekRankResId())).toString(), PullAbsListFragment.EmptyType.NO_CONTENT);
            } else {
                setEmptyTextResIdWithType(getNoNetworkWeekRankResId(), PullAbsListFragment.EmptyType.NO_NETWORK);
            }
            // Ending with an empty list clears old rows, so the empty-state text appears.
            endRefresh(new ArrayList<>());
        }
    }

    public int getEmptyWeekRankResId() {
        return R.string.empty_week_rank;
    }

    @Override
    public void onWeekRankQueryNoNetwork() {
        // With no rows, the no-network empty state shows; if rows already exist, they are kept and
        // only the loading indicator is hidden.
        if (getCount() <= 0) {
            KLog.info(TAG, "[weekRankList] onWeekRankQueryNoNetwork");
            setEmptyTextResIdWithType(getNoNetworkWeekRankResId(), PullAbsListFragment.EmptyType.NO_NETWORK);
            endRefresh(new ArrayList<>());
        } else {
            hideLoading(true);
        }
    }

    public int getNoNetworkWeekRankResId() {
        return R.string.no_network_for_week_rank;
    }

    @Override
    public void clearWeekRank() {
        // Clears all rows regardless of current state, unlike the error paths, which keep existing
        // rows.
        hideLoading(false);
        endRefresh(new ArrayList<>());
        KLog.info(TAG, "[weekRankList] clearWeekRank");
    }

    @Override
    public void onWeekRankQueryError() {
        // Same rule as the no-network case: the failure message appears only when there are no
        // rows to keep.
        if (getCount() <= 0) {
            KLog.info(TAG, "[weekRankList] onWeekRankQueryError");
            setEmptyTextResIdWithType(getQueryDataFailedResId(), PullAbsListFragment.EmptyType.LOAD_FAILED);
            endRefresh(new ArrayList<>());
        } else {
            hideLoading(true);
        }
    }

    public int getQueryDataFailedResId() {
        return R.string.query_data_failed;
    }

    @Override
    public void hideLoadingForAnchorUidDifferent() {
        hideLoading(false);
    }
}
