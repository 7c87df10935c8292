package app.core;

import androidx.core.content.ContextCompat;

import com.duowan.ark.app.BaseApp;

/**
 * Colours the game room's chat lines fall back to when their data gives none.
 */
public class ChatColorDefaults {
    public static final int defaultTextColor = ContextCompat.getColor(BaseApp.gContext, R.color.game_chat_system_text);
    public static final int labelColor = ContextCompat.getColor(BaseApp.gContext, R.color.game_chat_label);
}
