package app.core;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.duowan.ark.app.BaseApp;
import com.duowan.pubscreen.api.util.ChatListHelper;

/**
 * Colours of the game room chat list's names and system lines.
 */
public class ChatTheme {
    public static final int nameColor = ContextCompat.getColor(BaseApp.gContext, R.color.game_chat_name);

    public static int getSystemMessageColor() {
        return MessageHelper.SYSTEM_TEXT_COLOR;
    }

    /**
     * The name (if any) in the name colour, then the message in the given colour.
     */
    public static CharSequence buildSystemMessage(String name, String message, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(name)) {
            builder.append(ChatListHelper.getSpannableText(nameColor, name));
            builder.append(" ");
        }
        builder.append(ChatListHelper.getSpannableText(color, message));
        return builder;
    }
}
