/*
 * Turns a weekly or total contribution-rank change banner into one coloured line: an optional
 * noble icon, the shortened nick, then a rank sentence taken from string resources. mType picks
 * the sentence. A total-rank banner always gets one, while any other type gets one only for ranks
 * up to 50, labelled through rankLabel. If no sentence results, the item reports it through
 * L.error and ArkUtils.crashIfDebug and renders as empty text.
 */
package com.dallevex.messageboard.item;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.duowan.HUYA.WeekRankChangeBanner;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.dallevex.messageboard.R;
import com.dallevex.messageboard.constants.MessageType;
import com.dallevex.messageboard.helper.MessageBindHelper;
import com.dallevex.mtp.utils.FP;

import app.core.BaseMessageItem;
import app.core.ImageSpanWithOffset;
import app.core.NobleResources;

public class ContributionChangeMessage extends BaseTextMessage<WeekRankChangeBanner> {

    /**
     * Values for mType; only TYPE_TOTAL_RANK_CHANGE is tested, so every other value takes the
     * weekly branch.
     */
    public static final int TYPE_TOTAL_RANK_CHANGE = 1;
    public static final int TYPE_WEEK_RANK_CHANGE = 2;

    public int mType;

    public ContributionChangeMessage(WeekRankChangeBanner weekRankChangeBanner, int type) {
        super(false, weekRankChangeBanner);
        this.mType = type;
    }

    @Override
    public CharSequence getMessageCharSequence(BaseMessageItem.MessageContentViews contentViews) {
        return getShowText(contentViews);
    }

    @Override
    public MessageType getMessageType() {
        return MessageType.MESSAGE_TYPE_CONTRIBUTION_CHANGE;
    }

    @Override
    public SpannableStringBuilder getShowText(BaseMessageItem.MessageContentViews contentViews) {
        String content = "";
        if (mType == TYPE_TOTAL_RANK_CHANGE) {
            content = ArkValue.gContext.getResources().getString(R.string.message_total_rank_queue_title, mMessage.iRank);
        } else {
            // Weekly ranks above 50 leave content empty. Ranks 1 to 3 get the notable label and 4
            // to 50 the trend label; for example, rank 7 gives the trend label plus the top-10
            // label.
            if (mMessage.iRank <= 50) {
                String rankRangeLabel;
                if (mMessage.iRank <= 3) {
                    rankRangeLabel = ArkValue.gContext.getResources().getString(R.string.message_week_rank_notable);
                } else {
                    rankRangeLabel = ArkValue.gContext.getResources().getString(R.string.message_week_rank_trend);
                }
                content = ArkValue.gContext.getResources().getString(R.string.message_week_rank_union, rankRangeLabel, rankLabel(mMessage.iRank));
            }
        }
        // Empty content is reported and yields an empty builder, so the row shows no text.
        if (FP.empty(content)) {
            L.error("ContributionChangeMessage", "content is empty, msg:%s", mMessage);
            ArkUtils.crashIfDebug("content is empty, msg:%s", mMessage);
            return new SpannableStringBuilder("");
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // 显示贵族标识
        int nobleLevel = mMessage.iNobleLevel;
        // The noble icon replaces the four-character "icon" placeholder; its bounds are set only
        // when the drawable exists, at the small size with a prefix and the normal size otherwise.
        if (NobleResources.isNoble(nobleLevel)) {
            Drawable nobleIcon = MessageBindHelper.getNobleIconDrawable(nobleLevel);
            if (nobleIcon != null) {
                int iconSize = contentViews.hasPrefix ? BaseMessageItem.SMALL_SIZE : BaseMessageItem.NORMAL_SIZE;
                MessageBindHelper.setDrawableBounds(nobleIcon, iconSize, iconSize);
            }
            SpannableString span = new SpannableString("icon");
            span.setSpan(new ImageSpanWithOffset(nobleIcon, 0), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.append(span);
        }

        // 显示用户昵称
        String nickNameShort = MessageBindHelper.shortenText(mMessage.sNickName);
        SpannableString nickNameSpan = new SpannableString(nickNameShort);
        nickNameSpan.setSpan(new ForegroundColorSpan(getNickNameColor(NobleResources.isNoble(nobleLevel),contentViews.hasSuffix)), 0, nickNameShort.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append(nickNameSpan);

        SpannableString contentSpan = new SpannableString(content);
        // The rank sentence is sky blue, or the translucent sky variant when hasSuffix is set.
        contentSpan.setSpan(new ForegroundColorSpan(contentViews.hasSuffix ? MessageBindHelper.COLOR_SKY_TRANSLUCENT : MessageBindHelper.COLOR_SKY),
                0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append(contentSpan);
        return ssb;
    }

    /**
     * Maps a rank to its label. Ranks 1, 2 and 3 get the gold, silver and bronze names. Ranks up
     * to 10, 30 and 50 get the matching "first N" text, so rank 25 gives 30 and rank 0 or below
     * gives 10. Anything above 50 gives an empty string.
     */
    private String rankLabel(int rank) {
        if (rank == 1) {
            return ArkValue.gContext.getResources().getString(R.string.message_rank_label, ArkValue.gContext.getResources().getString(R.string.message_gold));
        } else if (rank == 2) {
            return ArkValue.gContext.getResources().getString(R.string.message_rank_label, ArkValue.gContext.getResources().getString(R.string.message_silver));
        } else if (rank == 3) {
            return ArkValue.gContext.getResources().getString(R.string.message_rank_label, ArkValue.gContext.getResources().getString(R.string.message_bronze));
        } else if (rank <= 10) {
            return ArkValue.gContext.getResources().getString(R.string.message_first_rank, 10);
        } else if (rank <= 30) {
            return ArkValue.gContext.getResources().getString(R.string.message_first_rank, 30);
        } else if (rank <= 50) {
            return ArkValue.gContext.getResources().getString(R.string.message_first_rank, 50);
        } else {
            return "";
        }
    }
}
