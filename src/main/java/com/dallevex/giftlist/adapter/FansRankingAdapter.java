/*
 * Binds fan ranking entries to list rows with two row kinds: a normal row for each fan, and a
 * "more" tip row marked by an item whose lUid is -1. The rank shown is derived from the row
 * position, so the data must already be in rank order. Callers set the maximum score and the badge
 * name before binding, because every normal row reads both: the maximum fixes the score column
 * width, and the name feeds the fan badge. Tapping a normal row posts a UserClickEvent for that
 * fan.
 */
package com.dallevex.giftlist.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.HUYA.FansScoreUpItem;
import com.duowan.ark.ArkUtils;
import com.duowan.live.common.adapter.LiveBaseAdapter;
import com.duowan.live.common.utils.FansUtil;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.giftlist.GiftRankProperties;
import com.dallevex.giftlist.R;
import com.dallevex.mtp.utils.FP;

import java.text.DecimalFormat;

import app.core.CrashSafeListUtil;
import app.core.NobleResources;
import app.core.TextUtil;
import app.core.UserClickEvent;
import app.core.UserLevelUtil;

public class FansRankingAdapter extends LiveBaseAdapter<FansScoreUpItem> {

    /**
     * View type values; they must stay between 0 and getViewTypeCount() - 1, which allows 2 types.
     */
    public final static int NORMAL_DATA = 0;
    public final static int MORE_TIPS = 1;

    /**
     * Only used to size the score column and never displayed; it should be at least every item's
     * score so that every number fits.
     */
    public int mMaxScore = 0;
    public String mBadgeName = null;
    /**
     * Groups the integer part in thousands: 1234567 becomes "1,234,567".
     */
    public final DecimalFormat df = new DecimalFormat("#,###");

    public FansRankingAdapter(Context context) {
        super(context);
    }

    /**
     * 指定整数位添加逗号
     */
    private String formatToSepara(long v) {
        return df.format(v);
    }

    /**
     * realRank is the zero-based position: 0 to 2 return empty text because a medal background
     * marks them, and position 3 returns "4".
     */
    private String getRankText(int realRank) {
        if (realRank < 3) {
            return "";
        }
        return String.valueOf(realRank + 1);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // An empty data source reports NORMAL_DATA; otherwise the item's lUid decides the type.
        if (!FP.empty(mDataSource)) {
            FansScoreUpItem item = CrashSafeListUtil.get(mDataSource, position, null);
            return item.lUid == -1 ? MORE_TIPS : NORMAL_DATA;
        }
        return NORMAL_DATA;
    }

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case NORMAL_DATA:
                return R.layout.h_fragment_fans_ranking_item_new;
            case MORE_TIPS:
                return R.layout.h_fragment_contribution_ranking_more_item;
            default:
                break;
        }

        return 0;
    }

    @Override
    public LiveBaseAdapter.ViewHolder2 getViewHolder(View itemView, int viewType) {
        switch (viewType) {
            case NORMAL_DATA:
                FansRankingItemViewHolder holder0 = new FansRankingItemViewHolder();
                holder0.rootView2 = itemView;
                holder0.rankTextView = (TextView) itemView.findViewById(R.id.rankView);
                holder0.nobleIconView = (ImageView) itemView.findViewById(R.id.nobleIconView);
                holder0.nickView = (TextView) itemView.findViewById(R.id.nickView);
                holder0.userLevelIconView = (ImageView) itemView.findViewById(R.id.userLevelIconView);
                holder0.badgeView = (TextView) itemView.findViewById(R.id.badgeView);
                holder0.scoreView = (TextView) itemView.findViewById(R.id.scoreView);
                holder0.scoreIconView = (ImageView) itemView.findViewById(R.id.scoreIconView);
                return holder0;
            case MORE_TIPS:
                FansRankingMoreViewHolder holder1 = new FansRankingMoreViewHolder();
                holder1.moreTipsView = (TextView) itemView.findViewById(R.id.moreTipsView);
                return holder1;
            default:
                break;
        }

        return null;
    }

    public void setBadgeName(String badgeName) {
        mBadgeName = badgeName;
    }

    public void setMaxScore(int score) {
        this.mMaxScore = score;
    }

    @Override
    public void bindView(LiveBaseAdapter.ViewHolder2 holder, final FansScoreUpItem item, int pos, int type) {
        switch (type) {
            case NORMAL_DATA:
                FansRankingItemViewHolder holder1 = (FansRankingItemViewHolder) holder;
                // The listener is replaced on each bind and captures this item, so a recycled row
                // reports the fan it now shows.
                holder1.rootView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArkUtils.call(new UserClickEvent(item.lUid, item.sNickName, item.sLogo, item.iNobleLevel));
                    }
                });
                // Both the rank text and the background come from pos, not from a field of the
                // item.
                holder1.rankTextView.setText(getRankText(pos));
                holder1.rankTextView.setBackgroundResource(rankingBgResId(pos));
                NobleResources.setNobleIcon(holder1.nobleIconView, item.iNobleLevel);

                holder1.nickView.setText(TextUtil.ellipsize(item.sNickName, 10));
                UserLevelUtil.setUserLevel(holder1.userLevelIconView, item.iUserLevel);
                // Passes the logged-in user's uid and mBadgeName together with the item's badge
                // level and custom badge flag; the other arguments are fixed at 0.
                FansUtil.applyFansBadge(holder1.badgeView, LoginApi.getUid(), 0, 0, item.iBadgeLevel, item.iCustomBadgeFlag, 0, mBadgeName);

                if (GiftRankProperties.showIntimateValue.get()) {
                    holder1.scoreView.setVisibility(View.VISIBLE);
                    holder1.scoreIconView.setVisibility(View.VISIBLE);
                    TextPaint paint = holder1.scoreView.getPaint();
                    // Every row gets the same width: the measured width of the formatted maximum
                    // score plus 4 pixels. With a maximum of 12345 the width fits "12,345", so
                    // shorter scores line up in one column.
                    holder1.scoreView.getLayoutParams().width = (int) (paint.measureText(formatToSepara(mMaxScore)) + 4);
                    holder1.scoreView.setLayoutParams(holder1.scoreView.getLayoutParams());
                    holder1.scoreView.setText(formatToSepara(item.iScore));
                } else {
                    holder1.scoreView.setVisibility(View.GONE);
                    holder1.scoreIconView.setVisibility(View.GONE);
                }
                break;
            case MORE_TIPS:
                FansRankingMoreViewHolder tipHolder = (FansRankingMoreViewHolder) holder;
                // The tip row ignores the item and shows one fixed string resource.
                tipHolder.moreTipsView.setText(getContext().getString(R.string.contribution_more_tips_text));
                break;
            default:
                break;
        }
    }

    /**
     * Zero-based like pos: 0, 1 and 2 map to the gold, silver and cupreous drawables. Anything
     * else returns 0, and setBackgroundResource(0) removes the background, so a recycled row loses
     * an old medal.
     */
    private int rankingBgResId(int rank) {
        switch (rank) {
            case 0:
                return R.drawable.h_bg_icon_gold;
            case 1:
                return R.drawable.h_bg_icon_silver;
            case 2:
                return R.drawable.h_bg_icon_cupreous;
            default:
                break;
        }

        return 0;
    }


    /**
     * Fields are filled by getViewHolder for NORMAL_DATA rows and read by bindView.
     */
    public static class FansRankingItemViewHolder extends ViewHolder2 {
        public View rootView2;
        public ImageView nobleIconView;
        public TextView scoreView;
        public ImageView scoreIconView;

        public TextView rankTextView;
        public TextView nickView;
        public ImageView userLevelIconView;
        public TextView badgeView;
    }

    public static class FansRankingMoreViewHolder extends ViewHolder2 {
        public TextView moreTipsView;
    }

}
