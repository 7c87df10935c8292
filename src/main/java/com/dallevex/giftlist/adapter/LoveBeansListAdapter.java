/*
 * Shows a ranking list of LoveBeansData in two row kinds: the logged-in user's own row, chosen
 * when a row's uid equals LoginApi.getUid(), and everyone else's rows. The caller-set mMePosition
 * is read during each bind of an other row. It decides which score string a zero-change row uses
 * and which row carries the marker, namely the one directly above the user's own row. Holder views
 * are stored and read through static accessor pairs on each holder class. Rank 1 is drawn as a
 * background drawable with empty text in both row kinds.
 */
package com.dallevex.giftlist.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.live.common.adapter.LiveBaseAdapter;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.giftlist.R;
import com.dallevex.giftlist.data.LoveBeansData;
import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.mtp.utils.FP;

import app.core.CrashSafeListUtil;
import app.core.ImageLoader2;
import app.core.ParseUtil;
import app.core.TextUtil;

public class LoveBeansListAdapter extends LiveBaseAdapter<LoveBeansData> {
    public static final int OTHERS_DATA = 0;
    public static final int ME_DATA = 1;
    /**
     * Position of the user's own row. The default -2 never matches a real position in the marker
     * check, since pos would have to be -3. Every position is at least -2, so zero-change rows use
     * the add-score string until a real position is set.
     */
    public int mMePosition = -2;

    public LoveBeansListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int pos) {
        LoveBeansData data = CrashSafeListUtil.get(mDataSource, pos, null);
        // Rows belonging to the logged-in user get the separate me layout and holder.
        if (data.getUid() == LoginApi.getUid()) {
            return ME_DATA;
        }
        return OTHERS_DATA;
    }

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case OTHERS_DATA:
                return R.layout.hy_hysdk_others_info_item;
            case ME_DATA:
                return R.layout.hy_comm_me_info_item;
        }
        return 0;
    }

    @Override
    public ViewHolder2 getViewHolder(View convertView, int viewType) {
        switch (viewType) {
            case OTHERS_DATA:
                OthersHolder othersHolder = new OthersHolder();
                // The static setters assign the looked-up view into the holder field and return
                // it; the return value is not used here.
                OthersHolder.setRankText(othersHolder, (TextView) convertView.findViewById(R.id.rank_text));
                OthersHolder.setAvatar(othersHolder, (CircleImageView) convertView.findViewById(R.id.ci_avatar));
                OthersHolder.setLiveIcon(othersHolder, (ImageView) convertView.findViewById(R.id.iv_live_icon));
                OthersHolder.setNickName(othersHolder, (TextView) convertView.findViewById(R.id.tv_nick_name));
                OthersHolder.setScore(othersHolder, (TextView) convertView.findViewById(R.id.tv_score));
                OthersHolder.setMeMarker(othersHolder, convertView.findViewById(R.id.me_marker));

                return othersHolder;
            case ME_DATA:
                MeHolder meHolder = new MeHolder();
                MeHolder.setRankText(meHolder, (TextView) convertView.findViewById(R.id.rank_text));
                MeHolder.setAvatar(meHolder, (CircleImageView) convertView.findViewById(R.id.ci_avatar));
                MeHolder.setNickName(meHolder, (TextView) convertView.findViewById(R.id.tv_nick_name));
                return meHolder;
        }

        return null;
    }

    /**
     * Read on every bind of an other row, so the new value affects rows bound after this call.
     */
    public void setMePosition(int pos) {
        mMePosition = pos;
    }

    @Override
    public void bindView(ViewHolder2 holder, LoveBeansData data, int pos, int viewType) {
        switch (viewType) {
            case OTHERS_DATA:
                OthersHolder othersHolder = (OthersHolder) holder;
                // The first-place row gets a drawable and no text; other ranks get their number
                // and background 0, which clears a drawable left on a recycled view.
                if (data.getRank() == 1) {
                    OthersHolder.getRankText(othersHolder).setText("");
                    OthersHolder.getRankText(othersHolder).setBackgroundResource(R.drawable.hy_rank_first_icon);
                } else {
                    OthersHolder.getRankText(othersHolder).setText(String.valueOf(data.getRank()));
                    OthersHolder.getRankText(othersHolder).setBackgroundResource(0);
                }

                if (!FP.empty(data.getAvatar())) {
                    ImageLoader2.displayAvatar(OthersHolder.getAvatar(othersHolder), data.getAvatar());
                } else {
                    // Rows without an avatar URL get a default drawable, and the voice-chat
                    // variant is chosen when the main module name is "VoiceChatSdk".
                    if ("VoiceChatSdk".equals(LiveProperties.mainModuleName.get())) {
                        OthersHolder.getAvatar(othersHolder).setImageResource(R.drawable.hy_voice_defualt_avatar);
                    } else {
                        OthersHolder.getAvatar(othersHolder).setImageResource(R.drawable.hy_default_avatar);
                    }

                }

                // A living user's icon is shown and its AnimationDrawable background started;
                // otherwise the icon is hidden and the animation stopped, so a recycled view does
                // not keep animating. The null check covers an icon with no background.
                if (data.getIsLiving() == 1) {
                    OthersHolder.getLiveIcon(othersHolder).setVisibility(View.VISIBLE);
                    AnimationDrawable drawable = (AnimationDrawable) OthersHolder.getLiveIcon(othersHolder).getBackground();
                    if (drawable != null) {
                        drawable.start();
                    }

                } else {
                    OthersHolder.getLiveIcon(othersHolder).setVisibility(View.GONE);
                    AnimationDrawable drawable = (AnimationDrawable) OthersHolder.getLiveIcon(othersHolder).getBackground();
                    if (drawable != null) {
                        drawable.stop();
                    }
                }
                // The nickname goes through TextUtil.ellipsize with a limit of 9.
                OthersHolder.getNickName(othersHolder).setText(TextUtil.ellipsize(data.getNickName(), 9));
                // The sign of the score change picks the string. Negative uses the total-score
                // string with lScore, and positive uses the add-score string with the absolute
                // lScore. Zero shows "0" with a string chosen by position: with mMePosition 5,
                // position 3 gets total-score and position 6 gets add-score.
                if (data.getiScoreChange() < 0) {
                    OthersHolder.getScore(othersHolder).setText(getContext().getString(R.string.gift_list_total_score, ParseUtil.formatThousands(data.getlScore())));
                } else if (data.getiScoreChange() > 0) {
                    OthersHolder.getScore(othersHolder).setText(getContext().getString(R.string.gift_list_add_score, ParseUtil.formatThousands(Math.abs(data.getlScore()))));
                } else {
                    OthersHolder.getScore(othersHolder).setText(getContext().getString(pos >= mMePosition
                                    ? R.string.gift_list_add_score : R.string.gift_list_total_score,
                            "0"));
                }

                // Marks the row just above the user's own row; with mMePosition 5, only position 4
                // shows the marker.
                if (pos == mMePosition - 1) {
                    OthersHolder.getMeMarker(othersHolder).setVisibility(View.VISIBLE);
                } else {
                    OthersHolder.getMeMarker(othersHolder).setVisibility(View.GONE);
                }
                break;
            case ME_DATA:
                MeHolder meHolder = (MeHolder) holder;
                if (data.getRank() == 1) {
                    MeHolder.getRankText(meHolder).setText("");
                    MeHolder.getRankText(meHolder).setBackgroundResource(R.drawable.hy_rank_first_icon);
                } else {
                    // A rank of 0 or less means the user is unranked and shows the no-rank string
                    // instead of a number.
                    MeHolder.getRankText(meHolder).setText(data.getRank() > 0 ? String.valueOf(data.getRank()) : getContext().getString(R.string.gift_rank_week_no_rank));
                    MeHolder.getRankText(meHolder).setBackgroundResource(0);
                }

                if (!FP.empty(data.getAvatar())) {
                    ImageLoader2.displayAvatar(MeHolder.getAvatar(meHolder), data.getAvatar());
                } else {
                    if ("VoiceChatSdk".equals(LiveProperties.mainModuleName.get())) {
                        MeHolder.getAvatar(meHolder).setImageResource(R.drawable.hy_voice_defualt_avatar);
                    } else {
                        MeHolder.getAvatar(meHolder).setImageResource(R.drawable.hy_default_avatar);
                    }
                }
                MeHolder.getNickName(meHolder).setText(TextUtil.ellipsize(data.getNickName(), 9));
                // Up or down arrows appear only for a ranked user; in every other case the
                // compound drawable is cleared so a recycled row loses its old arrow.
                if (data.getRank() > 0) {
                    if (data.getIsMeRankChange() > 0) {
                        MeHolder.getNickName(meHolder).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hy_rank_up, 0);
                    } else if (data.getIsMeRankChange() < 0) {
                        MeHolder.getNickName(meHolder).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hy_rank_down, 0);
                    } else {
                        MeHolder.getNickName(meHolder).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                } else {
                    MeHolder.getNickName(meHolder).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                break;
        }
    }

    /**
     * Holder for other users' rows; it is filled in getViewHolder and read in bindView only
     * through the static accessors below.
     */
    public static class OthersHolder extends LiveBaseAdapter.ViewHolder2 {
        public TextView rankText;
        public CircleImageView avatar;
        public ImageView liveIcon;
        public TextView nickName;
        public TextView score;
        public View meMarker;

        public OthersHolder() {
        }

        /**
         * Accessors take the holder as an argument; each setter returns the view it stored.
         */
        public static TextView getRankText(OthersHolder holder) {
            return holder.rankText;
        }

        public static TextView setRankText(OthersHolder holder, TextView view) {
            return holder.rankText = view;
        }

        public static CircleImageView getAvatar(OthersHolder holder) {
            return holder.avatar;
        }

        public static CircleImageView setAvatar(OthersHolder holder, CircleImageView view) {
            return holder.avatar = view;
        }

        public static ImageView getLiveIcon(OthersHolder holder) {
            return holder.liveIcon;
        }

        public static ImageView setLiveIcon(OthersHolder holder, ImageView view) {
            return holder.liveIcon = view;
        }

        public static TextView getNickName(OthersHolder holder) {
            return holder.nickName;
        }

        public static TextView setNickName(OthersHolder holder, TextView view) {
            return holder.nickName = view;
        }

        public static TextView getScore(OthersHolder holder) {
            return holder.score;
        }

        public static TextView setScore(OthersHolder holder, TextView view) {
            return holder.score = view;
        }

        public static View getMeMarker(OthersHolder holder) {
            return holder.meMarker;
        }

        public static View setMeMarker(OthersHolder holder, View view) {
            return holder.meMarker = view;
        }
    }

    /**
     * Holder for the user's own row, which has no live icon, score or marker.
     */
    public static class MeHolder extends LiveBaseAdapter.ViewHolder2 {
        public TextView rankText;
        public CircleImageView avatar;
        public TextView nickName;

        public MeHolder() {
        }

        public static TextView getRankText(MeHolder holder) {
            return holder.rankText;
        }

        public static TextView setRankText(MeHolder holder, TextView view) {
            return holder.rankText = view;
        }

        public static CircleImageView getAvatar(MeHolder holder) {
            return holder.avatar;
        }

        public static CircleImageView setAvatar(MeHolder holder, CircleImageView view) {
            return holder.avatar = view;
        }

        public static TextView getNickName(MeHolder holder) {
            return holder.nickName;
        }

        public static TextView setNickName(MeHolder holder, TextView view) {
            return holder.nickName = view;
        }
    }
}
