/*
 * Renders a notice that a special user entered through a share, from the SpecialUserEnterMsg held
 * in the banner data. The line is an optional noble icon, then the shortened nick as a clickable
 * span that opens the user, then the share hint formatted with the platform and extra message.
 */
package com.dallevex.messageboard.item;

import android.text.SpannableStringBuilder;

import com.duowan.HUYA.SpecialUserEnterMsg;
import com.duowan.ark.ArkValue;
import com.dallevex.messageboard.R;
import com.dallevex.messageboard.constants.MessageType;
import com.dallevex.messageboard.helper.MessageBindHelper;

import java.util.Locale;

import app.core.BaseMessageItem;
import app.core.EnterBannerData;
import app.core.NobleResources;
import app.core.UserClickEvent;

public class ShareEnterMessage extends BaseTextMessage<SpecialUserEnterMsg> {

    public static final int NOBLE_COLOR = 0xffd1bcff;
    public static final int NORMAL_COLOR = 0xff5fccf8;

    public ShareEnterMessage(EnterBannerData enterBannerData) {
        super(false, enterBannerData.specialUserMsg);
    }

    @Override
    public CharSequence getMessageCharSequence(BaseMessageItem.MessageContentViews views) {
        return getShowText(views);
    }

    @Override
    public MessageType getMessageType() {
        return MessageType.MESSAGE_TYPE_SHARE_ENTER;
    }

    @Override
    public SpannableStringBuilder getShowText(BaseMessageItem.MessageContentViews views) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        boolean hasNoble = NobleResources.isNoble(mMessage.iNobleLevel);
        if (hasNoble) {
            int s = views.hasPrefix ? BaseMessageItem.SMALL_SIZE : BaseMessageItem.NORMAL_SIZE;
            // The noble icon is added only when isNoble accepts the level, sized SMALL_SIZE with a
            // prefix and NORMAL_SIZE otherwise.
            MessageBindHelper.appendBitmapText(builder, String.format(Locale.US, "noble_enter_icon_%d", mMessage.iNobleLevel), NobleResources.getNobleIconResId(mMessage.iNobleLevel), s, s);
        }
        String nick = MessageBindHelper.shortenText(mMessage.sNickName);
        // The click event carries the full nick and an empty icon string.
        builder.append(MessageBindHelper.makeClickableSpan(nick, getNickNameColor(hasNoble, views.hasSuffix), 0, nick.length(), new UserClickEvent(mMessage.lUid, mMessage.sNickName, "", mMessage.iNobleLevel)));
        // A null platform becomes an empty string; sExtraMsg is passed to the hint format as it
        // is.
        String shareText = " " + String.format(ArkValue.gContext.getString(R.string.share_enter_hint), mMessage.sSharePlatform == null ? "" : mMessage.sSharePlatform, mMessage.sExtraMsg);
        // The 0xcc alpha variant of the same colour is used when views.hasSuffix is true.
        builder.append(MessageBindHelper.makeBoldColorText(views.hasSuffix ? 0xccfec9d1 : 0xfffec9d1, shareText));
        return builder;
    }
}
