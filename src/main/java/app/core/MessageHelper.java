package app.core;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.ui.widget.StyleSpanBuilder;
import com.duowan.pubscreen.api.util.ChatListHelper;

/**
 * Text of the game room's chat lines: the sizes and colours they share, and the system,
 * announcement, guard and noble promotion texts.
 */
public class MessageHelper {
    /**
     * 系统消息文字颜色
     */
    public static final int SYSTEM_TEXT_COLOR = ContextCompat.getColor(BaseApp.gContext, R.color.game_chat_system_text);
    /**
     * 一行公屏内容可用的宽度
     */
    public static final int CONTENT_MAX_WIDTH = ChatListHelper.VERTICAL_CHAT_LIST_WIDTH;
    /**
     * 单条文字消息的最大宽度：公屏宽度去掉左右内边距
     */
    public static final int TEXT_MAX_WIDTH = CONTENT_MAX_WIDTH
            - 2 * BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.base_chat_item_default_padding_start);
    public static final int NOBLE_ICON_SIZE = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.game_chat_noble_icon_size);

    public static CenteredImageSpan2 createImageSpan(int drawableRes) {
        return ChatListHelper.getCharSequenceByResId(drawableRes);
    }

    /**
     * Cuts the name to what fits in maxWidth with this paint; see ChatListHelper.getTruncateName.
     */
    public static String getTruncateName(@Nullable String name, @NonNull Paint paint, float maxWidth) {
        return ChatListHelper.getTruncateName(name, paint, maxWidth);
    }

    /**
     * 贵族等级对应的颜色
     */
    public static int getNobleColor(Context context, int nobleLevel) {
        return DividerResources.getLevelColor(context, nobleLevel);
    }

    /**
     * 系统消息：标题高亮，正文用系统消息颜色
     */
    public static CharSequence getSystemText(@Nullable String title, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(title)) {
            builder.append(ChatListHelper.getSpannableText(ContextCompat.getColor(BaseApp.gContext, R.color.game_chat_system_title), title));
            builder.append(" ");
        }
        builder.append(ChatListHelper.getSpannableText(SYSTEM_TEXT_COLOR, text));
        return builder;
    }

    /**
     * 公告：公告：%s，整行高亮
     */
    public static CharSequence getAnnouncementText(String text) {
        String announcement = BaseApp.gContext.getString(R.string.announcement_pattern_text, text == null ? "" : text);
        return ChatListHelper.getSpannableText(ContextCompat.getColor(BaseApp.gContext, R.color.game_chat_announcement), announcement);
    }

    /**
     * 陪玩消息
     */
    public static CharSequence getAccompanyText(String text) {
        return ChatListHelper.getSpannableText(ContextCompat.getColor(BaseApp.gContext, R.color.game_chat_accompany_text), text);
    }

    /**
     * 守护：开通/续费了 主播 的守护 N个月; lastLevel 0 means the guard is new.
     */
    public static void appendGuardInfo(SpannableStringBuilder builder, String anchorName, int lastLevel, int month) {
        int format = lastLevel <= 0 ? R.string.game_chat_guard_open : R.string.game_chat_guard_renew;
        String info = BaseApp.gContext.getString(format, ChatListHelper.subPresenterName(anchorName), month);
        builder.append(ChatListHelper.getSpannableText(SYSTEM_TEXT_COLOR, info));
    }

    /**
     * 贵族开通所在的直播间: this room, or the named presenter's room.
     */
    public static void appendPresenterInfo(StyleSpanBuilder builder, boolean inChannel, String presenterName, int color) {
        builder.addSpace();
        if (inChannel || TextUtils.isEmpty(presenterName)) {
            builder.addColorText(BaseApp.gContext.getString(R.string.game_chat_presenter_in_channel), SYSTEM_TEXT_COLOR);
        } else {
            String presenter = ChatListHelper.subPresenterName(presenterName);
            builder.addColorText(BaseApp.gContext.getString(R.string.game_chat_presenter_other_channel, presenter), color);
        }
    }

    /**
     * openFlag 1 开通, 2 续费 (with the months); any other flag adds nothing.
     */
    public static void appendNobleOpenInfo(StyleSpanBuilder builder, int openFlag, String nobleName, int color, int months) {
        if (openFlag == 1) {
            builder.addColorText(BaseApp.gContext.getString(R.string.game_chat_noble_open), SYSTEM_TEXT_COLOR);
            builder.addColorText(nobleName, color);
        } else if (openFlag == 2) {
            builder.addColorText(BaseApp.gContext.getString(R.string.game_chat_noble_renew), SYSTEM_TEXT_COLOR);
            builder.addColorText(nobleName, color);
            builder.addColorText(BaseApp.gContext.getString(R.string.game_chat_noble_months, months), SYSTEM_TEXT_COLOR);
        }
    }
}
