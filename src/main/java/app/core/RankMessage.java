/*
 * Message-board item that announces a user's rank. Its text is the nickname in orange, followed by
 * a light-blue phrase built from a rank-dependent format string, a label chosen by labelType, and
 * a tier label from rankLabel.
 */
package app.core;

import android.text.SpannableStringBuilder;

import com.duowan.ark.ArkValue;
import com.dallevex.messageboard.constants.MessageType;
import com.dallevex.messageboard.item.BaseSingleMessage;

public class RankMessage extends BaseSingleMessage {

    /**
     * These three labels are resolved once, when the class loads. ArkValue.gContext must therefore
     * be set before RankMessage is first used, and a later locale change does not update them.
     */
    public static final String firstLabel = ArkValue.gContext.getResources().getString(R.string.first);
    public static final String secondLabel = ArkValue.gContext.getResources().getString(R.string.second);
    public static final String defaultLabel = ArkValue.gContext.getResources().getString(R.string.famous);

    public final String nickname;
    public final int rank;
    public final int labelType; // 1 first 、2second other default

    public RankMessage(String nickname, int rank, int labelType) {
        super();
        // The nickname is shortened with a limit of 9 before it is stored.
        this.nickname = TextUtil.ellipsize(nickname, 9);
        this.rank = rank;
        this.labelType = labelType;
    }

    @Override
    public MessageType getMessageType() {
        return MessageType.MESSAGE_TYPE_RANK;
    }

    @Override
    public CharSequence getMessageCharSequence(final BaseMessageItem.MessageContentViews contentViews) {
        // Colours are ARGB ints. When the content views have a suffix, both parts use alpha 0xcc
        // (about 80% opaque) instead of 0xff.
        SpannableStringBuilder tipsText = new SpannableStringBuilder();
        //橙色
        tipsText.append(StyleUtil.createStyledText(nickname, contentViews.hasSuffix ? 0xccffa200 : 0xffffa200));
        tipsText.append(" ");
        //浅蓝色
        tipsText.append(StyleUtil.createStyledText(ArkValue.gContext.getString(getRankIcon(rank), getTypeLabel(labelType), rankLabel(rank)), contentViews.hasSuffix ? 0xcc6ad5ff : 0xff6ad5ff));

        return tipsText;
    }

    public final String getTypeLabel(int labelType) {
        switch (labelType) {
            case 1:
                return firstLabel;
            case 2:
                return secondLabel;
            default:
                return defaultLabel;
        }
    }

    /**
     * Chooses the format string: rank 3 and below, including zero or negatives, uses
     * goddess_rank_text, and anything above 3 uses little_god_rank_text. Either one is filled with
     * the type label and then the tier label.
     */
    public final int getRankIcon(int rank) {
        return rank > 3 ? R.string.little_god_rank_text : R.string.goddess_rank_text;
    }

    public static String rankLabel(int rank) {
        // Ranks 1, 2 and 3 fill first_list with the matching number string. Ranks up to 10
        // (including zero or negatives) fill ten_list with 10, up to 30 with 30, and up to 50 with
        // 50. For example, rank 25 gives ten_list with 30; above 50 the label stays empty.
        String label = "";

        if (rank == 1) {
            label = ArkValue.gContext.getResources().getString(R.string.first_list, ArkValue.gContext.getResources().getString(R.string.number_one));
        } else if (rank == 2) {
            label = ArkValue.gContext.getResources().getString(R.string.first_list, ArkValue.gContext.getResources().getString(R.string.number_two));
        } else if (rank == 3) {
            label = ArkValue.gContext.getResources().getString(R.string.first_list, ArkValue.gContext.getResources().getString(R.string.number_three));
        } else if (rank <= 10) {
            label = ArkValue.gContext.getResources().getString(R.string.ten_list, 10);
        } else if (rank <= 30) {
            label = ArkValue.gContext.getResources().getString(R.string.ten_list, 30);
        } else if (rank <= 50) {
            label = ArkValue.gContext.getResources().getString(R.string.ten_list, 50);
        }
        return label;
    }
}
