/*
 * Shows one hourly rank entry in a bottom bar under the list of a BaseAnchorHourRankContainer,
 * whose adapter it creates. initViews finds the widgets in the layout named by
 * getLayoutResourceId, and must run before bindRankItem, which fills them from a
 * RevenueHourRankItem. A null item hides the bar. Ranks 1 to 3 are drawn as images and other ranks
 * as numbers, while a zero score shows a gray placeholder text in place of a rank.
 */
package com.dallevex.giftlist.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.duowan.HUYA.RevenueHourRankItem;
import com.duowan.live.common.widget.CircleImageView;
import com.dallevex.giftlist.R;
import com.dallevex.giftlist.adapter.AnchorHourRankAdapter;
import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.mtp.utils.FP;

import ryxq.AvatarLoader;
import ryxq.NumberFormatUtils;
import ryxq.TextLengthUtils;

public class FaceScoreAnchorHourRankContainer extends BaseAnchorHourRankContainer {

    public TextView mTvRank;
    public TextView mTvNickName;
    public TextView mTvScore;
    public CircleImageView mAvatar;
    public View mLlBottomLayout;

    public FaceScoreAnchorHourRankContainer(Context context) {
        super(context);
    }

    public FaceScoreAnchorHourRankContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void bindRankItem(RevenueHourRankItem rankItem) {
        // The bar is hidden here and shown again below, since an earlier null item may have left
        // it gone.
        if (rankItem == null) {
            mLlBottomLayout.setVisibility(GONE);
            return;
        }

        mLlBottomLayout.setVisibility(VISIBLE);
        long lScore = rankItem.lScore;
        mTvScore.setText(String.valueOf(NumberFormatUtils.formatNumber(lScore)));
        // A zero score means no rank: gray fixed placeholder text, with the background cleared
        // through resource 0.
        if (lScore == 0) {
            mTvRank.setTextColor(getContext().getResources().getColor(R.color.hy_gray_2));
            mTvRank.setText("\u65e0");
            mTvRank.setBackgroundResource(0);
        } else {
            mTvRank.setTextColor(getContext().getResources().getColor(R.color.hy_white));
            int resource = getRankBackgroundResId(rankItem.iRanking);
            // getRankBackgroundResId returns 0 past rank 3, so rank 7 prints "7" with no
            // background, while rank 2 shows only the top-two image with empty text.
            if (resource == 0) {
                mTvRank.setText(String.valueOf(rankItem.iRanking));
            } else {
                mTvRank.setText("");
            }
            mTvRank.setBackgroundResource(resource);
        }

        // The nickname passes through TextLengthUtils.limitLength with a limit of 11.
        mTvNickName.setText(TextLengthUtils.limitLength(rankItem.sNick, 11));
        mAvatar.setVisibility(View.VISIBLE);
        // An empty URL falls back to a default avatar, using the voice variant when the main
        // module name is "VoiceChatSdk".
        if (!FP.empty(rankItem.sAvatarUrl)) {
            AvatarLoader.loadAvatar(mAvatar, rankItem.sAvatarUrl);
        } else if ("VoiceChatSdk".equals(LiveProperties.mainModuleName.get())) {
            mAvatar.setImageResource(R.drawable.hy_default_avatar_voice);
        } else {
            mAvatar.setImageResource(R.drawable.hy_default_avatar);
        }
    }

    @Override
    public AnchorHourRankAdapter createAdapter() {
        return new AnchorHourRankAdapter(getContext(), true);
    }

    /**
     * Returns 0 to mean no image, which bindRankItem uses to choose between text and background.
     */
    public final int getRankBackgroundResId(int rank) {
        switch (rank) {
            case 1:
                return R.drawable.hyg_anchor_hour_rank_top1;
            case 2:
                return R.drawable.hyg_anchor_hour_rank_top2;
            case 3:
                return R.drawable.hyg_anchor_hour_rank_top3;
            default:
                return 0;
        }
    }

    @Override
    public void initViews() {
        mTvRank = findViewById(R.id.tv_rank);
        mTvNickName = findViewById(R.id.tv_nick_name);
        mTvScore = findViewById(R.id.tv_week_love_score);
        mAvatar = findViewById(R.id.avatar);
        mLlBottomLayout = findViewById(R.id.ll_bottom);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.hyg_layout_anchor_hour_rank;
    }

    @Override
    public int getEmptyText() {
        return R.string.hygiftlist_despoit_rank_empty;
    }
}
