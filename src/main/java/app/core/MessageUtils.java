package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.pubscreen.api.util.ChatListHelper;

/**
 * Names, colours and gift texts of the game room's chat and gift lines.
 */
public class MessageUtils {
    public static final int defaultNameColor = ContextCompat.getColor(BaseApp.gContext, R.color.game_chat_name);
    public static final int ownNameColor = ContextCompat.getColor(BaseApp.gContext, R.color.game_chat_own_name);
    public static final int defaultTextColor = ContextCompat.getColor(BaseApp.gContext, R.color.game_chat_text);
    public static final int subscribedTextColor = ContextCompat.getColor(BaseApp.gContext, R.color.game_chat_subscribed_text);
    public static final int giftCountColor = ContextCompat.getColor(BaseApp.gContext, R.color.game_chat_gift_count);

    /**
     * The sender's name, cut to the chat list's length; one's own message without a name reads "我".
     */
    public static String formatNickname(boolean isOwn, String nickname) {
        if (TextUtils.isEmpty(nickname)) {
            return isOwn ? BaseApp.gContext.getString(R.string.game_chat_own_name) : "";
        }
        return ChatListHelper.subNickName(nickname);
    }

    /**
     * 送给 主播 礼物名
     */
    public static String formatGiftTitle(String presenterName, String giftName) {
        return BaseApp.gContext.getString(R.string.game_chat_gift_title, ChatListHelper.subPresenterName(presenterName), giftName);
    }

    /**
     * x count, and the group count when the gift was sent in a group of more than one (group 0
     * means none is shown).
     */
    public static String formatGiftCount(int count, int group) {
        if (group > 1) {
            return BaseApp.gContext.getString(R.string.game_chat_gift_group_count, count, group);
        }
        return BaseApp.gContext.getString(R.string.game_chat_gift_count, count);
    }

    /**
     * The gift's small icon as an image span, or an empty text while the icon is not loaded.
     */
    public static CharSequence giftIconSpan(int itemType) {
        Bitmap icon = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getSmallPropIcon(itemType);
        if (icon == null) {
            return "";
        }
        int size = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.game_chat_gift_icon_size);
        Drawable drawable = new BitmapDrawable(BaseApp.gContext.getResources(), icon);
        drawable.setBounds(0, 0, size, size);
        SpannableString span = new SpannableString(" ");
        span.setSpan(new CenteredImageSpan2(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static CharSequence colorSpan(String text, int color) {
        return ChatListHelper.getSpannableText(color, text);
    }
}
