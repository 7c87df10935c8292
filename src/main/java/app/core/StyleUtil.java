package app.core;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.dallevex.messageboard.helper.MessageBindHelper;

/**
 * Coloured texts of the message board.
 */
public class StyleUtil {

    public static SpannableString createStyledText(String text, int color) {
        SpannableString ss = new SpannableString(text == null ? "" : text);
        ss.setSpan(new ForegroundColorSpan(color), 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * The user's nick name, tappable to open the user's card; nobles in yellow, others in blue.
     */
    public static CharSequence buildNickText(BaseBanner user, TextView textView) {
        String nick = TextUtils.isEmpty(user.nickName) ? "" : user.nickName;
        int color = NobleResources.isNoble(user.nobleLevel) ? MessageBindHelper.COLOR_YELLOW : MessageBindHelper.COLOR_BLUE;
        return MessageBindHelper.makeClickableSpan(nick, color, 0, nick.length(),
                new UserClickEvent(user.uid, user.nickName, user.avatarUrl, user.nobleLevel));
    }

    public static CharSequence buildNickName(BaseBanner user, TextView textView) {
        return buildNickText(user, textView);
    }
}
