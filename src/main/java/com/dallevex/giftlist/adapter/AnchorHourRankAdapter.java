/*
 * Binds hourly revenue rank entries to list rows for LiveBaseAdapter: getLayoutId returns one row
 * layout, getViewHolder caches its views, and bindView fills them for each item. The top three
 * ranks get medal backgrounds with no number, while lower ranks print their rank over a default
 * background. Avatar, score and score icon display depend on three flags held by the adapter. The
 * constructor sets the avatar flag and the icon id, and setShow sets the other two, which take
 * effect on the next bind.
 */
package com.dallevex.giftlist.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.HUYA.RevenueHourRankItem;
import com.duowan.live.common.adapter.LiveBaseAdapter;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.dallevex.giftlist.R;
import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.mtp.utils.FP;

import app.core.ImageLoader2;
import app.core.ParseUtil;
import app.core.TextUtil;

public class AnchorHourRankAdapter extends LiveBaseAdapter<RevenueHourRankItem> {

    /**
     * Drawable resource id placed at the right end of the score text; 0 means no icon is set even
     * when mShowIcon is true.
     */
    public int mGoldenIconId = 0;
    public boolean mShowScore = true;
    public boolean mShowIcon = false;
    public boolean mShowAvatar = false;
    public static final int MAX_NICK_NAME_COUNT = 11;

    public AnchorHourRankAdapter(Context context, boolean defaultShowAvatar, int goldenIcon) {
        super(context);
        mShowAvatar = defaultShowAvatar;
        mGoldenIconId = goldenIcon;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.h_fragment_anchor_hour_rank_item;
    }

    @Override
    public LiveBaseAdapter.ViewHolder2 getViewHolder(View itemView, int viewType) {
        return new AnchorHourRankViewHolder(itemView);
    }

    /**
     * Only stores the flags; rows already on screen keep their look until they are bound again.
     */
    public void setShow(boolean showIcon, boolean showScore) {
        this.mShowIcon = showIcon;
        this.mShowScore = showScore;
    }

    @Override
    public void bindView(ViewHolder2 holder, RevenueHourRankItem item, int pos, int type) {
        // Rank comes from the item itself, not the list position: rank 2 gives the silver
        // background, and rank 7 gives the default one.
        final int iconId = rankBackgroundResId(item.iRanking);

        AnchorHourRankViewHolder mViewHolder = (AnchorHourRankViewHolder) holder;
        // Ranks 1 to 3 show no number because the medal drawable marks them, while rank 7 shows
        // "7". A rank of 0 or below also gets empty text, on the default background.
        if (item.iRanking > 3) {
            mViewHolder.rankView.setText(String.valueOf(item.iRanking));
        } else {
            mViewHolder.rankView.setText("");
        }
        mViewHolder.rankView.setBackgroundResource(iconId);
        if (mShowAvatar) {
            mViewHolder.avatarView.setVisibility(View.VISIBLE);
            if (!FP.empty(item.sAvatarUrl)) {
                ImageLoader2.loadImage(mViewHolder.avatarView, item.sAvatarUrl);
            } else {
                // Without an avatar URL, the fallback image depends on the configured main module
                // name; only "VoiceChatSdk" selects the alternate default.
                if ("VoiceChatSdk".equals(LiveProperties.mainModuleName.get())) {
                    mViewHolder.avatarView.setImageResource(R.drawable.default_avatar_room_by);
                } else {
                    mViewHolder.avatarView.setImageResource(R.drawable.default_avatar_room);
                }
            }
        } else {
            mViewHolder.avatarView.setVisibility(View.GONE);
        }
        mViewHolder.nickView.setText(TextUtil.ellipsize(item.sNick, MAX_NICK_NAME_COUNT));
        if (item.iIsLive == 1) {
            mViewHolder.liveView.setVisibility(View.VISIBLE);
            // The live_status background must be an AnimationDrawable or null for this cast; the
            // animation runs only while the anchor is live.
            AnimationDrawable drawable = (AnimationDrawable) mViewHolder.liveView.getBackground();
            if (drawable != null){
                drawable.start();
            }
        } else {
            // Stopping here matters for recycled rows, since a row reused for an offline anchor
            // would otherwise keep animating.
            mViewHolder.liveView.setVisibility(View.GONE);
            AnimationDrawable drawable = (AnimationDrawable) mViewHolder.liveView.getBackground();
            if (drawable != null){
                drawable.stop();
            }
        }
        if (mShowScore) {
            mViewHolder.scoreView.setVisibility(View.VISIBLE);
            mViewHolder.scoreView.setText(String.valueOf(ParseUtil.formatScore(item.lScore)));

            // The icon is set only when it is enabled and nonzero. When icons are off it is
            // cleared, so a recycled row does not keep an icon set earlier.
            if (mShowIcon) {
                if (mGoldenIconId != 0) {
                    mViewHolder.scoreView.setCompoundDrawablesWithIntrinsicBounds(0, 0, mGoldenIconId, 0);
                }
            } else {
                mViewHolder.scoreView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        } else {
            // INVISIBLE rather than GONE keeps the score's space in the layout, so the row keeps
            // its shape when scores are hidden.
            mViewHolder.scoreView.setVisibility(View.INVISIBLE);
        }
    }

    private int rankBackgroundResId(int rank) {
        switch (rank) {
            case 1:
                return R.drawable.bg_icon_gold;
            case 2:
                return R.drawable.bg_icon_silver;
            case 3:
                return R.drawable.bg_icon_cupreous;
            default:
                break;
        }
        return R.drawable.bg_icon_default;
    }

    /**
     * Looks up the five row views once per inflated row, so each bind only sets their content.
     */
    public static class AnchorHourRankViewHolder extends ViewHolder2 {

        public TextView rankView;
        public TextView nickView;
        public TextView scoreView;
        public CircleImageView avatarView;
        public ImageView liveView;

        public AnchorHourRankViewHolder(View rootView) {
            rankView = rootView.findViewById(R.id.medalRankView);
            nickView = rootView.findViewById(R.id.hourRankNickView);
            scoreView = rootView.findViewById(R.id.hourRankScoreView);
            avatarView = rootView.findViewById(R.id.logoView);
            liveView = rootView.findViewById(R.id.live_status);
        }
    }

}
