/*
 * Renders an hourly-rank notice from a plain HourRankInfo holder: a bold gold nick, a white status
 * phrase, then a gold bean count. getHourRankText picks the phrase from three facts: whether the
 * user is in the top rank, alone on it, or first. isOnlyMeOnRank hides the bean count when the
 * user is alone. getMessageType returns null and getMessageCharSequence returns an empty string,
 * so getShowText produces all the visible text.
 */
package com.dallevex.messageboard.item;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.annotation.StringRes;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.dallevex.messageboard.R;
import com.dallevex.messageboard.constants.MessageType;
import com.dallevex.messageboard.helper.MessageBindHelper;

import app.core.BaseMessageItem.MessageContentViews;
import app.core.TextUtil;

public class HourRankMessage extends BaseTextMessage<HourRankMessage.HourRankInfo> {
    public static final String TAG = "HourRankMessage";

    public HourRankMessage(boolean isShowTouristForbidText, HourRankInfo hourRankInfo) {
        super(isShowTouristForbidText, hourRankInfo);
    }

    @Override
    public MessageType getMessageType() {
        return null;
    }

    @Override
    public SpannableStringBuilder getShowText(MessageContentViews holder) {
        // Logs the rank fields before building. inTopRank is concatenated into the format string,
        // while the three numbers fill the %d slots in order.
        L.info(TAG, "rank:%d,rankSize:%d,beans:%d,isInTopRank:" + mMessage.inTopRank, mMessage.rank, mMessage.rankSize, mMessage.beans);
        final SpannableStringBuilder ssb = new SpannableStringBuilder();

        // The nick is passed through TextUtil.ellipsize with a limit of 7 before styling.
        String nick = TextUtil.ellipsize(mMessage.nickName, 7);
        SpannableString nickSpannableString = new SpannableString(nick);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(MessageBindHelper.COLOR_GOLD);
        // The color span and the bold span both cover the whole nick, with inclusive ends.
        nickSpannableString.setSpan(colorSpan, 0, nick.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        nickSpannableString.setSpan(styleSpan, 0, nick.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.append(nickSpannableString);
        ssb.append(" ");

        CharSequence hourRankText = ArkValue.gContext.getText(getHourRankText());
        SpannableString hourRankTextSpannableString = new SpannableString(hourRankText);
        ForegroundColorSpan hourRankTextColorSpan = new ForegroundColorSpan(Color.WHITE);
        hourRankTextSpannableString.setSpan(hourRankTextColorSpan, 0, hourRankText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append(hourRankTextSpannableString);
        ssb.append(" ");

        // The bean count is left out only when the user is in the top rank and the rank holds a
        // single entry.
        if (!isOnlyMeOnRank()) {
            String beans = String.valueOf(mMessage.beans);
            SpannableString beansSpannableString = new SpannableString(beans);
            ForegroundColorSpan beansColorSpan = new ForegroundColorSpan(MessageBindHelper.COLOR_GOLD);
            beansSpannableString.setSpan(beansColorSpan, 0, beans.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ssb.append(beansSpannableString);
        }

        return ssb;
    }

    @Override
    public CharSequence getMessageCharSequence(MessageContentViews holder) {
        return "";
    }

    @StringRes
    private int getHourRankText() {
        // The checks run in order, so being out of the top rank wins over everything else.
        // Examples: inTopRank with rankSize 1 and rank 1 gives only_me, not top; rankSize 3 with
        // rank 1 gives top; rankSize 3 with rank 2 gives in_top.
        if (!mMessage.inTopRank) {
            return R.string.hour_rank_out_top;
        }
        if (mMessage.rankSize == 1) {
            return R.string.hour_rank_only_me;
        }
        if (mMessage.rank == 1) {
            return R.string.hour_rank_top;
        }
        return R.string.hour_rank_in_top;
    }

    private boolean isOnlyMeOnRank() {
        return mMessage.inTopRank && mMessage.rankSize == 1;
    }

    /**
     * A mutable data holder; its creator fills the fields, and getShowText and the rank helpers
     * only read them.
     */
    public static class HourRankInfo {
        public String nickName;
        public long beans;
        public boolean inTopRank;
        public int rank;
        public int rankSize;
    }
}
