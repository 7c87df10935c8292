/*
 * Renders a weekly love-score gift ranking as a list with two row kinds: ranked user rows and a
 * tips row. getItemViewType picks the kind for each UserInfo from its uid. getLayoutId and
 * getViewHolder then choose the matching layout and holder, and bindView fills the holder, taking
 * each row's rank from its list position. Tapping a nickname posts a user-info click event through
 * ArkUtils. The love icon resource given at construction is drawn beside each score.
 */
package com.dallevex.giftlist.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.live.common.adapter.LiveBaseAdapter;
import com.dallevex.component.user.api.data.UserInfo;
import com.dallevex.giftlist.R;
import com.dallevex.mtp.utils.FP;

import ryxq.NobleLevelUtils;
import ryxq.NumberFormatUtils;
import ryxq.UserInfoClickEvent;
import ryxq.UserLevelUtils;

public class WeekLoveStateGiftRankListAdapter extends LiveBaseAdapter<UserInfo> {

    /**
     * View type values used by every switch below; getViewTypeCount returns 2, so any new type
     * must also raise that count.
     */
    public static final int NORMAL_DATA = 0;
    public static final int MORE_TIPS = 1;

    /**
     * Drawable resource id set as the right-hand compound drawable of each score text; 0 leaves
     * the score without an icon.
     */
    public int mLoveIconId;

    public WeekLoveStateGiftRankListAdapter(Context context, int loveIconId) {
        super(context);
        mLoveIconId = loveIconId;
    }

    @Override
    public int getLayoutId(int type) {
        // Unknown types fall through and return 0 as the layout id.
        int layoutId = 0;
        switch (type) {
            case NORMAL_DATA:
                layoutId = R.layout.hyg_layout_week_love_gift_rank_item;
                break;
            case MORE_TIPS:
                layoutId = R.layout.hyg_layout_week_gift_rank_extra_tips;
                break;
            default:
                break;
        }
        return layoutId;
    }

    @Override
    public int getItemViewType(int position) {
        // an entry with uid -1 is the trailing tips row
        return (FP.empty(mDataSource) || mDataSource.get(position).uid != -1) ? NORMAL_DATA : MORE_TIPS;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public ViewHolder getViewHolder(View convertView, int type) {
        // The holder must match the layout getLayoutId gives for the same type, because
        // findViewById looks up ids from that layout; an unknown type yields null.
        switch (type) {
            case NORMAL_DATA:
                RankViewHolder holder = new RankViewHolder();
                holder.mRankView = convertView.findViewById(R.id.hy_rank);
                holder.mNobleLevelView = convertView.findViewById(R.id.iv_noble_level);
                holder.mNicknameView = convertView.findViewById(R.id.tv_nickname);
                holder.mLoveScoreView = convertView.findViewById(R.id.tv_week_love_score);
                holder.mLevelBg = convertView.findViewById(R.id.gift_broadcast_level);
                return holder;
            case MORE_TIPS:
                TipsViewHolder tipsViewHolder = new TipsViewHolder();
                tipsViewHolder.mTipsView = convertView.findViewById(R.id.tips);
                return tipsViewHolder;
            default:
                break;
        }
        return null;
    }

    @Override
    public void bindView(ViewHolder holder, final UserInfo userInfo, int pos, int type) {
        int position = pos;

        switch (type) {
            case NORMAL_DATA:
                RankViewHolder rankViewHolder = (RankViewHolder) holder;

                // Rank is 1-based: position 0 is rank 1. Positions 0 to 2 get empty text on a
                // top-three background, and from position 3 the number is printed, e.g. position 3
                // shows "4" on the normal background.
                int rank = position + 1;
                int rankResId = rankBackgroundResId(rank);

                rankViewHolder.mRankView.setText(position > 2 ? String.valueOf(rank) : "");
                rankViewHolder.mRankView.setBackgroundResource(rankResId);

                NobleLevelUtils.setNobleLevel(rankViewHolder.mNobleLevelView, userInfo.nobleLevel);
                rankViewHolder.mNicknameView.setText(userInfo.nickname);
                rankViewHolder.mNicknameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArkUtils.call(new UserInfoClickEvent(userInfo.uid, userInfo.nickname, userInfo.portrait, userInfo.nobleLevel));
                    }
                });

                // The score must be stored in extra as a Long: another type throws
                // ClassCastException and null throws NullPointerException on unboxing.
                long score = (Long) userInfo.extra;
                rankViewHolder.mLoveScoreView.setText(NumberFormatUtils.formatNumber(score));
                rankViewHolder.mLoveScoreView.setCompoundDrawablesWithIntrinsicBounds(0, 0, mLoveIconId, 0);

                UserLevelUtils.setUserLevel(rankViewHolder.mLevelBg, userInfo.userLevel);
                break;
            case MORE_TIPS:
                TipsViewHolder tipsViewHolder = (TipsViewHolder) holder;
                // The tips row uses the nickname field as its message text.
                tipsViewHolder.mTipsView.setText(userInfo.nickname);
                break;
            default:
                break;
        }
    }

    /**
     * Ranks 1, 2 and 3 get their own backgrounds; any other rank, including 0 or negatives, gets
     * the normal one.
     */
    private int rankBackgroundResId(int rank) {
        switch (rank) {
            case 1:
                return R.drawable.hyg_bg_gift_broadcast_rank1;
            case 2:
                return R.drawable.hyg_bg_gift_broadcast_rank2;
            case 3:
                return R.drawable.hyg_bg_gift_broadcast_rank3;
            default:
                return R.drawable.hyg_bg_gift_broadcast_rank_normal;
        }
    }

    /**
     * Views of one ranked row, found once in getViewHolder and reused by bindView.
     */
    public static class RankViewHolder extends ViewHolder {
        public TextView mRankView;
        public ImageView mNobleLevelView;
        public TextView mNicknameView;
        public TextView mLoveScoreView;
        public ImageView mLevelBg;
    }

    public static class TipsViewHolder extends ViewHolder {
        public TextView mTipsView;
    }
}
