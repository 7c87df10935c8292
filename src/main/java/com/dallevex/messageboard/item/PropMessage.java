/*
 * Builds the styled chat-board line for a gift (prop) event from one of two sources: a send-item
 * broadcast packet or a gift-enter record. PropMessageData holds that source plus a showGroup
 * flag, and getShowText picks its branch by whether packet is non-null. The packet constructor
 * also copies packet fields into a VideoInfo2 (mGiftData). Its rank field is the item type used to
 * look up the gift icon, both in getMessageCharSequence and in the packet branch of getShowText.
 * In every branch, views.hasSuffix selects translucent colour variants and views.hasPrefix selects
 * the smaller icon size.
 */
package com.dallevex.messageboard.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.duowan.HUYA.SendItemSubBroadcastPacket;
import com.duowan.HUYA.UserIdentityInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.live.one.module.props.PropsMgr;
import com.duowan.live.one.module.props.prop.PropItem;
import com.dallevex.messageboard.constants.MessageType;
import com.dallevex.messageboard.helper.MessageBindHelper;

import java.util.Locale;

import app.core.BaseMessageItem;
import app.core.DecorationHelper;
import app.core.DensityUtil5;
import core.GiftEnterData;
import core.GiftEnterInfo;
import app.core.ImageSpanWithOffset;
import app.core.NobleResources;
import app.core.TextUtil;
import app.core.UserClickEvent;
import app.core.VideoInfo2;

public class PropMessage extends BaseTextMessage<PropMessage.PropMessageData> {
    public static final String TAG = "PropMessage";
    /**
     * Placeholder text that the enter branch covers with the gift image span; for example, propId
     * 20 formats to "[gift20]".
     */
    public static final String FORMAT_GIFT = "[gift%d]";
    /**
     * Each colour comes in an opaque form and a 0xcc-alpha form; the translucent one is used when
     * views.hasSuffix is true.
     */
    public static final int SEND_COLOR = 0xffffabbe;
    public static final int SEND_COLOR_TRANSPARENT = 0xccffabbe;
    public static final int COUNT_COLOR = 0xffffccd8;
    public static final int COUNT_COLOR_TRANSPARENT = 0xccffccd8;
    public static final int COLOR_GIFT_TEXT = Color.argb(255, 255, 163, 166);

    /**
     * Set by the VideoInfo2 constructor and by the packet constructor, but left unset by the
     * GiftEnterData constructor, whose enter branch never reads it.
     */
    public VideoInfo2 mGiftData;

    public PropMessage(VideoInfo2 rc) {
        super(rc);
        this.mGiftData = rc;
    }

    public PropMessage(SendItemSubBroadcastPacket packet, boolean showGroup, Context context) {
        super(false, new PropMessageData(packet, showGroup));

        // The packet fields are mapped onto VideoInfo2 slots: subtitle holds the presenter nick,
        // status the item count, rank the item type, title the prop name and url the pay id.
        mGiftData = new VideoInfo2();
        mGiftData.subtitle = packet.sPresenterNick;
        mGiftData.senderUid = packet.lSenderUid;
        mGiftData.senderNick = packet.sSenderNick;
        mGiftData.status = packet.iItemCount;
        mGiftData.rank = packet.iItemType;
        mGiftData.title = packet.sPropsName;
        mGiftData.url = packet.strPayId;
        UserIdentityInfo userInfo = packet.userInfo;
        if (userInfo != null) {
            // Decoration prefix and suffix data are only applied when the packet carries user
            // identity info.
            DecorationHelper.setData(context, userInfo.vDecorationPrefix, userInfo.vDecorationSuffix, mGiftData);
        }
    }

    public PropMessage(GiftEnterData enterData, boolean showGroup) {
        super(false, new PropMessageData(enterData, showGroup));
    }

    public VideoInfo2 getGiftData() {
        return mGiftData;
    }

    @Override
    public CharSequence getMessageCharSequence(BaseMessageItem.MessageContentViews views) {
        // This path reads only mGiftData; when mMessage is set, the text comes from getShowText
        // instead.
        if (mMessage == null) {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            // Overwrites mGiftData.subtitle with its ellipsized form (limit 9), so a later call
            // shortens the already shortened value.
            mGiftData.subtitle = TextUtil.ellipsize(mGiftData.subtitle, 9);
            // Produces "送给 <recipient> <gift name>", tinted as one span across its whole length.
            String gift = String.format(Locale.US, "%s %s %s", "送给", mGiftData.subtitle, mGiftData.title);
            SpannableString spannableString = new SpannableString(gift);
            spannableString.setSpan(new ForegroundColorSpan(views.hasSuffix ? SEND_COLOR_TRANSPARENT : SEND_COLOR), 0, gift.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            stringBuilder.append(spannableString);

            // The icon is appended only when PropsMgr has a drawable for the item type, and the
            // "gift_icon_<rank>" text is covered by the image span.
            Drawable default0 = PropsMgr.getInstance().getDefaultSizeDrawable(mGiftData.rank);
            if (default0 != null) {
                String strDrawable = String.format(Locale.US, "gift_icon_%d", mGiftData.rank);
                SpannableString span = new SpannableString(strDrawable);
                int iconSize = views.hasPrefix ? BaseMessageItem.SMALL_SIZE : BaseMessageItem.NORMAL_SIZE;
                MessageBindHelper.setDrawableBounds(default0, iconSize, iconSize);
                span.setSpan(new ImageSpanWithOffset(default0, 0), 0, strDrawable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                stringBuilder.append(span);
            }
            // The count follows the icon directly, with no separator.
            String count = String.valueOf(mGiftData.status);
            SpannableString countSpan = new SpannableString(count);
            countSpan.setSpan(new ForegroundColorSpan(views.hasSuffix ? COUNT_COLOR_TRANSPARENT : COUNT_COLOR), 0, count.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            stringBuilder.append(countSpan);
            return stringBuilder;
        }
        return getShowText(views);
    }

    @Override
    public MessageType getMessageType() {
        return MessageType.MESSAGE_TYPE_PROP;
    }

    @Override
    public SpannableStringBuilder getShowText(BaseMessageItem.MessageContentViews views) {
        // Default icon size; the noble branch below reassigns it, and it is reset before the gift
        // icon is sized.
        int iconSize = views.hasPrefix ? BaseMessageItem.SMALL_SIZE : BaseMessageItem.NORMAL_SIZE;
        if (mMessage.packet != null) {
            final SendItemSubBroadcastPacket pkt = mMessage.packet;
            // 送礼广播包的消息
            final SpannableStringBuilder builder = new SpannableStringBuilder();

            final int nobleLevel = pkt.iNobleLevel;
            if (NobleResources.isNoble(nobleLevel)) {
                Drawable drawable = MessageBindHelper.getNobleIconDrawable(nobleLevel);
                // Without a prefix, the noble icon is 22dp rather than NORMAL_SIZE; with a prefix,
                // it uses SMALL_SIZE like the other icons.
                iconSize = views.hasPrefix ? BaseMessageItem.SMALL_SIZE : DensityUtil5.dpToPx(22f);
                if (drawable != null) {
                    MessageBindHelper.setDrawableBounds(drawable, iconSize, iconSize);
                }
                SpannableString drawableSpan = new SpannableString("icon");
                // The span end 4 matches the length of the placeholder text "icon".
                drawableSpan.setSpan(new ImageSpanWithOffset(drawable, 0), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append(drawableSpan);
                builder.append(" ");
            }

            //发送者名字
            SpannableString nick = new SpannableString(pkt.sSenderNick);
            // The empty updateDrawState stops the clickable span from applying its own link
            // styling, so the colour and bold spans set below decide how the nick looks.
            nick.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                }

                @Override
                public void onClick(View widget) {
                    ArkUtils.call(new UserClickEvent(pkt.lSenderUid, pkt.sSenderNick, pkt.iSenderIcon, nobleLevel));
                }
            }, 0, pkt.sSenderNick.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            nick.setSpan(new ForegroundColorSpan(getNickNameColor(NobleResources.isNoble(nobleLevel), views.hasSuffix)), 0, pkt.sSenderNick.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            nick.setSpan(new StyleSpan(Typeface.BOLD), 0, pkt.sSenderNick.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.append(nick).append(" ");

            // 礼物名称
            PropItem propItem = PropsMgr.getInstance().getPropItem(pkt.iItemType, true);
            // Gift name fallback order: the PropItem name, then sPropsName, then the numeric item
            // type. For example, type 4 with no PropItem and an empty name gives " " + TEXT_ONE +
            // "4".
            String giftInfo = String.format(Locale.US, " %s%s", MessageBindHelper.TEXT_ONE, propItem == null ? (TextUtils.isEmpty(pkt.sPropsName) ? pkt.iItemType : pkt.sPropsName) : propItem.getName());
            builder.append(MessageBindHelper.makeBoldColorText(views.hasSuffix ? MessageBindHelper.COLOR_PEACH_TRANSLUCENT : MessageBindHelper.COLOR_PEACH, giftInfo));
            builder.append(" ");
            // mGiftData.rank here equals pkt.iItemType, because the packet constructor copied it.
            Drawable giftDrawable = PropsMgr.getInstance().getDefaultSizeDrawable(mGiftData.rank);
            if (giftDrawable != null) {
                String strGiftDrawable = String.format(Locale.US, "gift_icon_%d", mGiftData.rank);
                SpannableString giftSS = new SpannableString(strGiftDrawable);
                iconSize = views.hasPrefix ? BaseMessageItem.SMALL_SIZE : BaseMessageItem.NORMAL_SIZE;
                MessageBindHelper.setDrawableBounds(giftDrawable, iconSize, iconSize);
                giftSS.setSpan(new ImageSpanWithOffset(giftDrawable, 0), 0, strGiftDrawable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append(giftSS);
            }
            String count = String.valueOf(pkt.iItemCount);
            builder.append(MessageBindHelper.makeBoldColorText(views.hasSuffix ? MessageBindHelper.COLOR_PEACH_TRANSLUCENT : MessageBindHelper.COLOR_PEACH, count));

            if (mMessage.showGroup) {
                // The group suffix appears only when the group count exceeds 1; 3 gives "  3" +
                // TEXT_FOUR, while 0 or 1 appends an empty string.
                String group = pkt.iItemGroup <= 1 ? "" : String.format(Locale.US, "  %d%s", pkt.iItemGroup, MessageBindHelper.TEXT_FOUR);
                builder.append(MessageBindHelper.makeBoldColorText(views.hasSuffix ? MessageBindHelper.COLOR_PINK_TRANSLUCENT : MessageBindHelper.COLOR_PINK, group));
            }
            return builder;
        }

        /** 进场的礼物消息 */
        final GiftEnterInfo enterData = mMessage.enterMessage.info;
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        if (NobleResources.isNoble(enterData.nobleLevel)) {
            MessageBindHelper.appendBitmapText(builder, String.format(Locale.US, "noble_enter_icon_%d", enterData.nobleLevel),
                    NobleResources.getNobleIconResId(enterData.nobleLevel), iconSize, iconSize);
            builder.append(" ");
        }
        // Only the displayed nick is shortened; the click event still carries the full nickName.
        String nick = MessageBindHelper.shortenText(enterData.nickName);
        UserClickEvent e = new UserClickEvent(enterData.uid, enterData.nickName, enterData.icon, enterData.nobleLevel);
        builder.append(MessageBindHelper.makeClickableSpan(nick, getNickNameColor(NobleResources.isNoble(enterData.nobleLevel), views.hasSuffix), 0, nick.length(), e));

        builder.append("  ");
        PropItem propItem = PropsMgr.getInstance().getPropItem(enterData.propId, true);
        if (propItem != null) {
            String propName = MessageBindHelper.TEXT_ONE + propItem.getName();
            builder.append(MessageBindHelper.makeBoldColorText(views.hasSuffix ? MessageBindHelper.COLOR_PINK_TRANSLUCENT : MessageBindHelper.COLOR_PINK, propName));
        }

        Drawable drawable = PropsMgr.getInstance().getDefaultSizeDrawable(enterData.propId);
        if (drawable != null) {
            // Formatted with Locale.CHINA, unlike the Locale.US placeholders in the packet branch.
            String str = String.format(Locale.CHINA, FORMAT_GIFT, enterData.propId);
            MessageBindHelper.setDrawableBounds(drawable, iconSize, iconSize);
            builder.append(MessageBindHelper.makeDrawableSpan(str, drawable, 0, str.length()));
        }

        String count = String.valueOf(enterData.count);
        // The opaque count colour here is COLOR_GIFT_TEXT rather than COLOR_PEACH, but the
        // translucent one is still COLOR_PEACH_TRANSLUCENT.
        builder.append(MessageBindHelper.makeBoldColorText(views.hasSuffix ? MessageBindHelper.COLOR_PEACH_TRANSLUCENT : COLOR_GIFT_TEXT, count));
        if (mMessage.showGroup) {
            int groupCount = enterData.groupCount;
            String group = groupCount <= 1 ? "" : String.format(Locale.US, "  %d%s", groupCount, MessageBindHelper.TEXT_FOUR);
            builder.append(MessageBindHelper.makeBoldColorText(views.hasSuffix ? MessageBindHelper.COLOR_PINK_TRANSLUCENT : MessageBindHelper.COLOR_PINK, group));
        }
        return builder;
    }

    /**
     * Each constructor sets exactly one of packet and enterMessage and leaves the other null,
     * which is how getShowText chooses its branch.
     */
    public static final class PropMessageData {

        public final SendItemSubBroadcastPacket packet;
        public final GiftEnterData enterMessage;
        public final boolean showGroup;

        public PropMessageData(SendItemSubBroadcastPacket packet, boolean showGroup) {
            this.packet = packet;
            this.showGroup = showGroup;
            this.enterMessage = null;
        }

        public PropMessageData(GiftEnterData enterData, boolean showGroup) {
            this.packet = null;
            this.enterMessage = enterData;
            this.showGroup = showGroup;
        }
    }
}
