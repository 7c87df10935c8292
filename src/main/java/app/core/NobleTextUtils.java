/*
 * Builds the colored promotion message for a noble upgrade. getNoblePromoteText picks a start, a
 * connector and an end from resource strings by promotion status and room context, joins them, and
 * passes the text to highlightThreeParts. That method colors the nickname, the end, and the text
 * between them. An unknown status yields null instead of a builder.
 */
package app.core;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.duowan.kiwi.noble.api.INobleComponent;

import org.jetbrains.annotations.NotNull;

public class NobleTextUtils {
    /**
     * Colors part1 with color1, part2 with color2, and the text from the end of part1 to the start
     * of part2 with color3; each part is located by its first occurrence in original, and the
     * middle span needs part1 to end no later than part2 begins.
     */
    public static SpannableStringBuilder highlightThreeParts(String original, String part1, String part2,
                                                             int color1, int color2,
                                                             int color3) {
        SpannableStringBuilder builder = new SpannableStringBuilder(original);
        int p1Index = original.indexOf(part1);
        int p1End = p1Index + part1.length();
        builder.setSpan(new ForegroundColorSpan(color1),
                p1Index,
                p1End,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        int p2Index = original.indexOf(part2);
        int p2End = p2Index + part2.length();
        builder.setSpan(new ForegroundColorSpan(color2),
                p2Index,
                p2End,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // 两段之间的连接文字
        builder.setSpan(new ForegroundColorSpan(color3),
                p1End,
                p2Index,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static SpannableStringBuilder getNoblePromoteText(Context appContext,
                                                             @NotNull NoblePromotionInfo promotionInfo,
                                                             int nameColor,
                                                             int nobleColor,
                                                             int wordColor,
                                                             boolean hideRoomName) {
        // Short form that treats the message as coming from another room and leaves out the
        // nickname, because isNeedPromoteText is passed as false.
        return getNoblePromoteText(appContext, promotionInfo, nameColor, nobleColor, wordColor, true, false, hideRoomName);
    }

    public static SpannableStringBuilder getNoblePromoteText(Context appContext,
                                                             @NotNull NoblePromotionInfo promotionInfo,
                                                             int nameColor,
                                                             int nobleColor,
                                                             int wordColor,
                                                             boolean isOtherRoom,
                                                             boolean isNeedPromoteText,
                                                             boolean hideRoomName) {
        SpannableStringBuilder builder;
        // Without promote text the nickname is empty, so highlightThreeParts finds part1 at index
        // 0 with zero length and color3 runs from the start of the text up to the end part.
        String nickName = isNeedPromoteText ? TextSpanUtils.ellipsizeDefault(promotionInfo.nickName) : "";
        // For an active super-god, the noble name is wrapped in the god template.
        String nobleName = promotionInfo.isActive() && ServiceCenter2.getService(INobleComponent.class).getModule().isSuperGod(promotionInfo.nobleLevel, promotionInfo.nobleAttrType) ?
                appContext.getString(R.string.nick_god_pk_text, promotionInfo.nobleName) : promotionInfo.nobleName;
        String connector, end;
        // Status 1 and status 2 select different connector and end strings, and status 2 also puts
        // the duration into the end text; any other status returns null.
        switch (promotionInfo.status) {
            case 1:
                connector = appContext.getString(R.string.nick_actually_promote_text);
                end = appContext.getString(R.string.nick_actually_promote_name_text, nobleName);
                break;
            case 2:
                connector = appContext.getString(R.string.nick_advance_promote_text);
                end = appContext.getString(R.string.nick_advance_promote_name_text, nobleName, promotionInfo.duration);
                break;
            default:
                return null;
        }

        String start;
        // In the same room the start always uses the in-room template; otherwise a mic guest gets
        // the mic template, a non-empty room nickname not hidden by hideRoomName gets the
        // other-room template, and in every remaining case the start is just the nickname.
        if (!isOtherRoom) {
            start = appContext.getString(R.string.nick_justify_in_room_text, nickName);
        } else {
            start = promotionInfo.isInMic ? appContext.getString(R.string.nick_justify_in_mic_text, nickName) :
                    !hideRoomName && !TextUtils.isEmpty(promotionInfo.nickname) ?
                            appContext.getString(R.string.nick_justify_other_room_text,
                                    nickName,
                                    TextSpanUtils.ellipsizeDefault(promotionInfo.nickname)) :
                            nickName;
        }

        String text = start + connector + end;
        builder = highlightThreeParts(text, nickName, end, nameColor, nobleColor,
                wordColor);
        return builder;
    }

}
