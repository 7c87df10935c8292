/*
 * Adapts SuperFansRankItem lists for a ListView with two row types: ranked rows, and a tips row
 * marked by an item whose lUid is -1. getItemViewType picks the type, getLayoutId and
 * getViewHolder inflate and wrap the matching layout, and bindView fills it. Ranked rows show rank
 * styling based on position, noble and user-level icons, nickname, fans badge and, when
 * GiftRankProperties.showIntimateValue is on, a comma-grouped score. The owner sets mMaxScore and
 * mBadgeName before handing over data, because every ranked-row bind reads them.
 */
package com.dallevex.giftlist.container;

import android.content.Context;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.HUYA.SuperFansRankItem;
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

/**
 * 超粉榜单adapter
 *
 */
public class SuperFansRankingAdapter extends LiveBaseAdapter<SuperFansRankItem>{

    /**
     * View type values; ListView requires them to lie between 0 and getViewTypeCount() minus one.
     */
    public static final int NORMAL_DATA = 0;
    public static final int MORE_TIPS = 1;

    /**
     * Largest score in the current list, used only to size the score column; it stays 0 until
     * setMaxScore is called.
     */
    public long mMaxScore = 0;
    public String mBadgeName = null;

    /**
     * Groups thousands with no decimals, using the default locale's symbols; for example 98765
     * gives "98,765" and 0 gives "0".
     */
    public final DecimalFormat df = new DecimalFormat("#,###");

    public SuperFansRankingAdapter(Context context) {
        super(context);
    }

    private String formatToSepara(long score) {
        return df.format(score);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Any row whose item has lUid -1 uses the tips layout; an empty data source always yields
        // NORMAL_DATA.
        if (!FP.empty(mDataSource) && CrashSafeListUtil.get(mDataSource, position, null).lUid == -1l) {
            return MORE_TIPS;
        }
        return NORMAL_DATA;
    }

    @Override
    public int getLayoutId(int type) {
        switch (type) {
            case NORMAL_DATA:
                return R.layout.super_fans_ranking_item;
            case MORE_TIPS:
                return R.layout.super_fans_ranking_more_tips_item;
        }
        // Any type other than the two constants yields 0.
        return 0;
    }

    @Override
    public LiveBaseAdapter.ViewHolder2 getViewHolder(View convertView, int type) {
        switch (type) {
            case NORMAL_DATA:
                ItemViewHolder contentViewHolder = new ItemViewHolder();
                // Kept so bindView can attach the row's click listener.
                contentViewHolder.convertView = convertView;
                contentViewHolder.rankText = (TextView) convertView.findViewById(R.id.rank_text);
                contentViewHolder.nobleIcon = convertView.findViewById(R.id.iv_noble_level);
                contentViewHolder.nickNameText = (TextView) convertView.findViewById(R.id.fans_name_text);
                contentViewHolder.levelIcon = convertView.findViewById(R.id.iv_level_icon);
                contentViewHolder.fansBadgeText = (TextView) convertView.findViewById(R.id.fans_badge_text);
                contentViewHolder.scoreText = (TextView) convertView.findViewById(R.id.fans_gift_text);
                contentViewHolder.scoreIcon = (ImageView) convertView.findViewById(R.id.score_icon);
                return contentViewHolder;
            case MORE_TIPS:
                MoreTipsViewHolder moreTipsHolder = new MoreTipsViewHolder();
                // Tips rows keep only their text view because they take no click.
                moreTipsHolder.tipsText = (TextView) convertView.findViewById(R.id.tv_more_tips);
                return moreTipsHolder;
        }
        return null;
    }

    public void setMaxScore(long maxScore) {
        mMaxScore = maxScore;
    }

    public void setBadgeName(String badgeName) {
        mBadgeName = badgeName;
    }

    @Override
    public void bindView(LiveBaseAdapter.ViewHolder2 holder, SuperFansRankItem rankItem, int position, int type) {
        switch (type) {
            case NORMAL_DATA:
                ItemViewHolder contentViewHolder = (ItemViewHolder) holder;
                // Set again on every bind because rows are recycled, so the listener captures the
                // item bound now. A tap posts a UserClickEvent with that item's uid, nickname,
                // logo and noble level.
                contentViewHolder.convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArkUtils.call(new UserClickEvent(rankItem.lUid,
                                rankItem.sNickName, rankItem.sLogo, rankItem.tNobleLevel.iNobleLevel));
                    }
                });
                // Both the label and the background come from the row position, not from the item.
                contentViewHolder.rankText.setText(getRankText(position));
                contentViewHolder.rankText.setBackgroundResource(rankingBgResId(position));
                NobleResources.setNobleIcon(contentViewHolder.nobleIcon, rankItem.tNobleLevel.iNobleLevel);
                // The nickname goes through TextUtil.ellipsize with a limit of 10.
                contentViewHolder.nickNameText.setText(TextUtil.ellipsize(rankItem.sNickName, 10));

                UserLevelUtil.setUserLevel(contentViewHolder.levelIcon, rankItem.iUserLevel);

                FansUtil.showFansBadge(contentViewHolder.fansBadgeText, LoginApi.getUid(), rankItem.iSFFlag,
                        rankItem.iSFFlag, rankItem.iBadgeLevel, rankItem.iCustomBadgeFlag, 0, mBadgeName);

                // Visibility is set in both branches, so a recycled row never keeps the state of
                // its previous item.
                if (GiftRankProperties.showIntimateValue.get()) {
                    contentViewHolder.scoreText.setVisibility(View.VISIBLE);
                    contentViewHolder.scoreIcon.setVisibility(View.VISIBLE);
                    TextPaint textPaint = contentViewHolder.scoreText.getPaint();
                    // Every score column is sized from the widest value, mMaxScore plus 4 px, so
                    // all rows line up. It is measured with the same commas as the shown text,
                    // e.g. 1234567 is measured and shown as "1,234,567".
                    int textWidth = (int) textPaint.measureText(formatToSepara(mMaxScore)) + 4;
                    contentViewHolder.scoreText.getLayoutParams().width = textWidth;
                    // Setting the params again makes the view lay out with the new width.
                    contentViewHolder.scoreText.setLayoutParams(contentViewHolder.scoreText.getLayoutParams());
                    contentViewHolder.scoreText.setText(formatToSepara(rankItem.lScore));
                } else {
                    contentViewHolder.scoreText.setVisibility(View.GONE);
                    contentViewHolder.scoreIcon.setVisibility(View.GONE);
                }

                break;
            case MORE_TIPS:
                MoreTipsViewHolder moreTipsHolder = (MoreTipsViewHolder) holder;
                moreTipsHolder.tipsText.setText(getContext().getString(R.string.fans_ranking_more_tips));
                break;
        }
    }

    private int rankingBgResId(int position) {
        // Positions 0 to 2 get the three medal drawables; any other position gives 0, which
        // removes a background left by a recycled top-three row.
        switch (position) {
            case 0:
                return R.drawable.ranking_1;
            case 1:
                return R.drawable.ranking_2;
            case 2:
                return R.drawable.ranking_3;
            default:
                return 0;
        }
    }

    private String getRankText(int position) {
        // The top three show no number because their background marks them; later rows show the
        // 1-based position, so position 3 shows "4".
        if (position < 3) {
            return "";
        }
        return String.valueOf(position + 1);
    }

    /**
     * Holds the views found once in getViewHolder, so bindView can fill a recycled row without new
     * lookups.
     */
    public static class ItemViewHolder extends LiveBaseAdapter.ViewHolder2 {
        public View convertView;
        public TextView rankText;
        public ImageView nobleIcon;
        public TextView nickNameText;
        public ImageView levelIcon;
        public TextView fansBadgeText;
        public TextView scoreText;
        public ImageView scoreIcon;
    }

    public static class MoreTipsViewHolder extends LiveBaseAdapter.ViewHolder2 {
        public TextView tipsText;
    }

}
