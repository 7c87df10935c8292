/*
 * Turns a list of UserInfo into rows of a weekly gift ranking with two row kinds: a ranked user
 * row, and a tip row for any entry whose uid is -1, which shows only that entry's nickname.
 * getItemViewType picks the kind, getLayoutId maps it to a layout, getViewHolder looks up the
 * child views once per inflated row, and bindView fills them. bindView casts the holder to the
 * class that getViewHolder built for the same view type. The first three positions show a
 * background drawable with no number, and later positions show their one-based rank. The score
 * format depends on the optional icon id passed to the constructor.
 */
package com.dallevex.giftlist.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.live.common.adapter.LiveBaseAdapter;
import com.dallevex.component.user.api.data.UserInfo;
import com.dallevex.giftlist.R;
import com.dallevex.giftlist.data.WeekRankExtra;
import com.dallevex.mtp.utils.FP;

import java.text.DecimalFormat;

import app.core.CrashSafeListUtil;
import app.core.ImageLoader2;
import app.core.NobleResources;
import app.core.ParseUtil;
import app.core.UserClickEvent;
import app.core.UserLevelUtil;

public class GiftWeekRankAdapter extends LiveBaseAdapter<UserInfo> {

    /**
     * View type values stay within 0 to getViewTypeCount() - 1, as Android adapters require for
     * view recycling.
     */
    public static final int NORMAL_DATA = 0;
    public static final int MORE_TIPS = 1;

    /**
     * Drawable resource id shown beside the score; 0 means no icon, and bindView then falls back
     * to separator formatting even when the row asks for an icon.
     */
    public int mGoldenIconId = 0;

    /**
     * Groups digits in threes, so 1234567 formats as "1,234,567", with the separator taken from
     * the default locale.
     */
    public final DecimalFormat df = new DecimalFormat("#,###");

    private String formatToSepara(long number) {
        return df.format(number);
    }

    public GiftWeekRankAdapter(Context context) {
        super(context);
    }

    public GiftWeekRankAdapter(Context context, int goldenIconId) {
        super(context);
        mGoldenIconId = goldenIconId;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int pos) {
        // An entry with uid -1 is the marker for the tip row; every other entry, and every
        // position in an empty list, is treated as a normal row.
        if (!FP.empty(mDataSource)) {
            UserInfo userInfo = CrashSafeListUtil.get(mDataSource, pos, null);
            if (userInfo.uid == -1) {
                return MORE_TIPS;
            }
        }

        return NORMAL_DATA;
    }

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case NORMAL_DATA:
                return R.layout.hy_week_rank_list_item;
            case MORE_TIPS:
                return R.layout.hy_guild_more_tips_item;
        }
        // Unknown view types get 0 instead of a layout id.
        return 0;
    }

    @Override
    public ViewHolder2 getViewHolder(View convertView, int viewType) {
        switch (viewType) {
            case NORMAL_DATA:
                RankHolder rankHolder = new RankHolder();
                rankHolder.rankText = convertView.findViewById(R.id.rank_text);
                rankHolder.nobleIcon = convertView.findViewById(R.id.noble_icon);
                rankHolder.nickName = convertView.findViewById(R.id.nick_name);
                rankHolder.score = convertView.findViewById(R.id.score);
                rankHolder.levelIcon = convertView.findViewById(R.id.iv_level);
                rankHolder.bottomImage = convertView.findViewById(R.id.iv_bottom_image);
                rankHolder.avatar = convertView.findViewById(R.id.avatar);
                rankHolder.nobleBadge = convertView.findViewById(R.id.noble_badge);
                return rankHolder;
            case MORE_TIPS:
                MoreTipsHolder moreTipsHolder = new MoreTipsHolder();
                moreTipsHolder.tipText = convertView.findViewById(R.id.more_text_tips);
                return moreTipsHolder;
        }

        return null;
    }

    @Override
    public void bindView(ViewHolder2 holder, final UserInfo user, final int pos, final int viewType) {
        switch (viewType) {
            case NORMAL_DATA:
                final RankHolder rankHolder = (RankHolder) holder;
                // Rank text and background are set on every bind, so a recycled row never keeps
                // another position's medal or number.
                rankHolder.rankText.setText(getRankText(pos));
                rankHolder.rankText.setBackgroundResource(rankBackgroundResId(pos));
                ImageLoader2.displayAvatar(rankHolder.avatar, user.portrait);
                NobleResources.setNobleIcon(rankHolder.nobleIcon, user.nobleLevel);
                NobleResources.setNobleBadge(rankHolder.nobleBadge, user.nobleLevel);
                rankHolder.nickName.setText(user.nickname);
                // A new listener is attached on each bind, so a recycled view reports the user now
                // bound to it through a UserClickEvent.
                rankHolder.nickName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArkUtils.call(new UserClickEvent(user.uid,user.nickname,user.portrait,user.nobleLevel));
                    }
                });
                // Score, level icon and bottom image are only updated when extra is a
                // WeekRankExtra.
                if (user.extra instanceof WeekRankExtra) {
                    WeekRankExtra extra = (WeekRankExtra) user.extra;
                    if (extra.getBShowScore()) {
                        rankHolder.score.setVisibility(View.VISIBLE);
                        rankHolder.score.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                        if (extra.getBShowIcon()) {
                            if (mGoldenIconId != 0) {
                                // The drawable is only ever set here and is cleared above, so a
                                // recycled view whose new row takes the other branch drops the icon.
                                rankHolder.score.setCompoundDrawablesWithIntrinsicBounds(0,
                                        0, mGoldenIconId, 0);
                                // With the icon shown, the score uses ParseUtil's compact format
                                // instead of thousands separators.
                                rankHolder.score.setText(ParseUtil.formatCompact(extra.getLScore()));
                            } else {
                                rankHolder.score.setText(formatToSepara(extra.getLScore()));
                            }
                        } else {
                            rankHolder.score.setText(formatToSepara(extra.getLScore()));
                        }
                    } else {
                        // INVISIBLE rather than GONE keeps the score's space in the layout, so
                        // rows with and without scores line up.
                        rankHolder.score.setVisibility(View.INVISIBLE);
                    }

                    UserLevelUtil.setUserLevel(rankHolder.levelIcon, user.userLevel);
                    if (TextUtils.isEmpty(extra.getSBottomUrl())) {
                        // Resource 0 clears the image, so a recycled row does not keep the
                        // previous row's bottom image.
                        rankHolder.bottomImage.setImageResource(0);
                    } else {
                        ImageLoader2.displayImage(rankHolder.bottomImage, extra.getSBottomUrl());
                    }
                }

                break;
            case MORE_TIPS:
                MoreTipsHolder moreTipsHolder = (MoreTipsHolder) holder;
                moreTipsHolder.tipText.setText(user.nickname);
                break;
        }
    }

    private String getRankText(int pos) {
        // Positions 0 to 2 get empty text because their rank is drawn by the background; for
        // example, position 3 shows "4".
        return pos < 3 ? "" : String.valueOf(pos + 1);
    }

    private int rankBackgroundResId(int pos) {
        // Only the first three positions get a drawable; returning 0 removes any background left
        // on a recycled view.
        switch (pos) {
            case 0:
                return R.drawable.hy_king_icon;
            case 1:
                return R.drawable.hy_prince_icon;
            case 2:
                return R.drawable.hy_ducke_icon;
            default:
                return 0;
        }
    }

    public static class RankHolder extends ViewHolder2 {
        public TextView rankText;
        public ImageView nobleIcon;
        public TextView nickName;
        public TextView score;
        public ImageView levelIcon;
        public ImageView bottomImage;
        public ImageView avatar;
        public ImageView nobleBadge;
    }

    public static class MoreTipsHolder extends ViewHolder2 {
        public TextView tipText;
    }
}
