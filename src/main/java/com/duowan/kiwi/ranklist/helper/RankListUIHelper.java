/*
 * Builds and fills the two kinds of fan ranking rows. A create method looks up the row's child
 * views by id and stores them in a holder, and a fill method then writes one ranking item into
 * that holder. Both fill methods set the row's click listener and show its rank, noble icon, user
 * level, nickname, score and fan badge through RankViewBinder and FansLabelView. A holder must
 * come from its create method before it is filled, because the fill methods use the views stored
 * there. Both create methods read the same view ids, so both row layouts must define them.
 */
package com.duowan.kiwi.ranklist.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.HUYA.BadgeItemRsp;
import com.duowan.HUYA.FansScoreUpItem;
import com.duowan.HUYA.NobleLevelInfo;
import com.duowan.HUYA.SuperFansRankItem;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.kiwi.badge.view.FansLabelView;
import com.duowan.kiwi.badge.view.utils.SuperFansUtil;

import app.core.RankViewBinder;

/**
 * 榜单条目UI统一处理
 */
public class RankListUIHelper {

    public static class FansSupportViewHolder extends ViewHolder {
        public FansLabelView mFansBadgeTv;
        public TextView mTvFansScore;
        public TextView mNickNameTv;
        public TextView mFansLevelTv;
        public ImageView mNobleImg;
        public TextView mRankTv;
        public TextView mTvUserLever;
        public View mClickArea;

        public FansSupportViewHolder(View view) {
            super(view);
        }
    }

    public static class SuperFansViewHolder extends ViewHolder {
        public FansLabelView mFansBadgeTv;
        public TextView mTvFansScore;
        public TextView mNickNameTv;
        public ImageView mNobleImg;
        public TextView mRankTv;
        public TextView mTvUserLever;
        public View mClickArea;

        public SuperFansViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Each view is looked up once here, so filling a recycled row later needs no further
     * findViewById calls.
     */
    public static SuperFansViewHolder createSuperFansHolder(View v) {
        SuperFansViewHolder holder = new SuperFansViewHolder(v);
        holder.mFansBadgeTv = (FansLabelView) v.findViewById(R.id.c_sv_mobile_list_rank_item_fans_badge);
        holder.mTvFansScore = (TextView) v.findViewById(R.id.tv_card_fans_score);
        holder.mNickNameTv = (TextView) v.findViewById(R.id.c_sv_mobile_list_rank_item_anchor_nick_name);
        holder.mNobleImg = (ImageView) v.findViewById(R.id.iv_mobile_super_list_rank_item_noble);
        holder.mRankTv = (TextView) v.findViewById(R.id.c_sv_mobile_list_rank_item_user_rank);
        holder.mTvUserLever = (TextView) v.findViewById(R.id.tv_gift_rank_user_level);
        holder.mClickArea = v.findViewById(R.id.item_click_area);
        return holder;
    }

    public static FansSupportViewHolder createFansSupportHolder(View v) {
        FansSupportViewHolder holder = new FansSupportViewHolder(v);
        holder.mFansBadgeTv = (FansLabelView) v.findViewById(R.id.c_sv_mobile_list_rank_item_fans_badge);
        holder.mTvFansScore = (TextView) v.findViewById(R.id.tv_card_fans_score);
        holder.mNickNameTv = (TextView) v.findViewById(R.id.c_sv_mobile_list_rank_item_anchor_nick_name);
        holder.mNobleImg = (ImageView) v.findViewById(R.id.iv_mobile_super_list_rank_item_noble);
        holder.mRankTv = (TextView) v.findViewById(R.id.c_sv_mobile_list_rank_item_user_rank);
        holder.mTvUserLever = (TextView) v.findViewById(R.id.tv_gift_rank_user_level);
        holder.mClickArea = v.findViewById(R.id.item_click_area);
        return holder;
    }

    /**
     * Returns at once on a null item, so a reused row keeps whatever the previous item put in it.
     * The rank shown is the rank argument. The badge id, type and name come from the arguments,
     * while the badge level and custom flag come from the item.
     */
    public static void fillFansSupportItem(FansSupportViewHolder holder, FansScoreUpItem item, int rank, long badgeId, int badgeType, String badgeName,
                                           View.OnClickListener onClickListener) {
        if (item == null) {
            return;
        }
        holder.mClickArea.setOnClickListener(onClickListener);
        RankViewBinder.bindRank(holder.mRankTv, rank);

        int nobleLevel = item.iNobleLevel;
        NobleLevelInfo nobleLevelInfo = item.tNobleLevel;
        // The noble level is read from item.iNobleLevel. Only the attribute type is read from
        // tNobleLevel, and it defaults to 0 when tNobleLevel is null.
        int nobleAttrType = nobleLevelInfo != null ? nobleLevelInfo.iAttrType : 0;

        // The noble icon is bound for every item, even at level 0. Whether it is visible is
        // decided further down.
        RankViewBinder.bindNobleIcon(holder.mNobleImg, nobleLevel, nobleAttrType);

        RankViewBinder.bindUserLevel(holder.mTvUserLever, item.iUserLevel, false);

        holder.mFansBadgeTv.setText(0, 0, 0,
                badgeId, badgeType, badgeName,
                item.iBadgeLevel, true, FansLabelView.FansLabelType.NORMAL,
                item.iCustomBadgeFlag, null);

        holder.mNickNameTv.requestLayout();
        holder.mNickNameTv.setText(item.sNickName);

        // %,d groups digits with the default locale's separator, so 1234567 becomes 1,234,567 in
        // an English locale. A score of 0 hides the view.
        holder.mTvFansScore.setText(String.format("%,d", item.iScore));
        holder.mTvFansScore.setVisibility(item.iScore == 0 ? View.GONE : View.VISIBLE);
        if (holder.mNobleImg != null) {
            holder.mNobleImg.setVisibility(nobleLevel > 0 ? View.VISIBLE : View.GONE);
        }
        if (holder.mRankTv != null) {
            holder.mRankTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Follows the same flow as fillFansSupportItem, with three differences. The rank shown is
     * item.iRank, both the noble level and the attribute type come from tNobleLevel, and the badge
     * comes from badgeItemRsp.
     */
    public static void fillSuperFansItem(SuperFansViewHolder holder, final int rank, SuperFansRankItem item, BadgeItemRsp badgeItemRsp, View.OnClickListener onClickListener) {
        if (item == null) {
            return;
        }
        holder.mClickArea.setOnClickListener(onClickListener);
        RankViewBinder.bindRank(holder.mRankTv, item.iRank);

        int nobleLevel = item.tNobleLevel != null ? item.tNobleLevel.iNobleLevel : 0;
        int nobleAttrType = item.tNobleLevel != null ? item.tNobleLevel.iAttrType : 0;

        // The icon is bound only for a positive level. Otherwise it is hidden without being
        // rebound.
        if (nobleLevel > 0) {
            RankViewBinder.bindNobleIcon(holder.mNobleImg, nobleLevel, nobleAttrType);
            holder.mNobleImg.setVisibility(View.VISIBLE);
        } else {
            holder.mNobleImg.setVisibility(View.GONE);
        }

        RankViewBinder.bindUserLevel(holder.mTvUserLever, item.iUserLevel, false);

        holder.mNickNameTv.requestLayout();
        holder.mNickNameTv.setText(item.sNickName);
        holder.mTvFansScore.setText(String.format("%,d", item.lScore));
        holder.mTvFansScore.setVisibility(item.lScore == 0 ? View.GONE : View.VISIBLE);

        // With a null badgeItemRsp the badge view is left as it was, so a recycled row keeps the
        // previous row's badge.
        if (badgeItemRsp != null) {
            // The variety type is derived from the response's tExternal data and passed along with
            // the item's super fan flag.
            int varietyType = SuperFansUtil.getFansVariety(badgeItemRsp.tExternal);
            holder.mFansBadgeTv.setText(item.iSFFlag, varietyType, 0,
                    badgeItemRsp.lBadgeId, badgeItemRsp.iBadgeType, badgeItemRsp.sBadgeName,
                    item.iBadgeLevel, true, FansLabelView.FansLabelType.NORMAL,
                    item.iCustomBadgeFlag, null);
        }
    }


}
