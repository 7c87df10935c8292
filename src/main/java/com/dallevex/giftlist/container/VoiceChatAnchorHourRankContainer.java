/*
 * Fills in the bottom strip of a voice-chat hourly anchor ranking for one current ranking item.
 * The base container drives it through the layout id, initView, the empty text and
 * bindCurrentRankItem. The strip shows the score only for the receiver, a medal drawable for
 * places one to three, a plain number for other places and a placeholder when the score is zero.
 */
package com.dallevex.giftlist.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.duowan.HUYA.RevenueHourRankItem;
import com.dallevex.giftlist.R;

import app.core.ParseUtil;
import app.core.TextUtil;

public class VoiceChatAnchorHourRankContainer extends BaseAnchorHourRankContainer {

    public TextView mTvRank;

    public TextView mTvNickName;

    public TextView mTvScore;

    public View mLlBottomLayout;

    public VoiceChatAnchorHourRankContainer(Context context) {
        super(context);
    }

    public VoiceChatAnchorHourRankContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.view_audiolive_anchor_hour_rank;
    }

    @Override
    public void initView() {
        mTvRank = findViewById(R.id.tv_rank);
        mTvNickName = findViewById(R.id.tv_nick_name);
        mTvScore = findViewById(R.id.tv_score);
        mLlBottomLayout = findViewById(R.id.ll_bottom_layout);
    }

    @Override
    public int getEmptyText() {
        return R.string.gift_rank_hour_empty;
    }

    @Override
    public void bindCurrentRankItem(RevenueHourRankItem rankItem, boolean isSelected, boolean isReceiver) {
        // A null item hides the whole strip and skips all binding below.
        if (rankItem != null) {
            mLlBottomLayout.setVisibility(VISIBLE);
        } else {
            mLlBottomLayout.setVisibility(GONE);
            return;
        }
        long score = rankItem.lScore;
        if (isReceiver) {
            mTvScore.setText(String.valueOf(ParseUtil.formatNumber(score)));
            mTvScore.setVisibility(VISIBLE);
            if (isSelected) {
                mTvScore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_kiwi_gift_rank_receive_flag, 0);
            } else {
                mTvScore.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        } else {
            // INVISIBLE rather than GONE keeps the score's space, so the rest of the strip does
            // not shift.
            mTvScore.setVisibility(INVISIBLE);
        }
        // A zero score means no ranking to show, so the rank cell gets the fixed placeholder text
        // in the muted colour and its background is removed.
        if (score == 0) {
            mTvRank.setTextColor(getContext().getResources().getColor(R.color.giftRankColor5));
            mTvRank.setText("\u65e0");
            mTvRank.setBackgroundResource(0);
        } else {
            mTvRank.setTextColor(getContext().getResources().getColor(R.color.kiwi_color_pink_fd4379));
            int rankBackground = getRankBackground(rankItem.iRanking);
            // Places one to three show only their medal background with empty text; for place 7
            // getRankBackground returns 0, so the text is "7" and the background is cleared.
            if (rankBackground == 0) {
                mTvRank.setText(String.valueOf(rankItem.iRanking));
            } else {
                mTvRank.setText("");
            }
            mTvRank.setBackgroundResource(rankBackground);
        }
        // The nickname goes through TextUtil.ellipsize with a limit of 11.
        mTvNickName.setText(TextUtil.ellipsize(rankItem.sNick,
                11));
    }

    /**
     * Maps ranks 1, 2 and 3 to medal drawables; any other rank, including 0 or negatives, returns
     * 0, which setBackgroundResource treats as no background.
     */
    public final int getRankBackground(int rank) {
        switch (rank) {
            case 1:
                return R.drawable.ic_rank_first_fifth;
            case 2:
                return R.drawable.ic_rank_second_fifth;
            case 3:
                return R.drawable.ic_rank_third_fifth;
            default:
                return 0;
        }
    }
}
