/*
 * Shows a super-fan promotion line: a leading space, then the shortened nick, the operation type
 * and the item description, all amber and bold. An icon loaded from sItemIcon is bound to range 0
 * to 1, which covers the leading space. getMessageCharSequence and getShowText build the same
 * text, and both return null when mMessage is null.
 */
package com.dallevex.messageboard.item;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.duowan.HUYA.LiveIncomeInfo;
import com.dallevex.messageboard.constants.MessageType;
import com.dallevex.messageboard.helper.MessageBindHelper;

import app.core.BaseMessageItem;

public class SuperFansPromotionMessage extends BaseTextMessage<LiveIncomeInfo>{


    public SuperFansPromotionMessage(boolean isRepeat, LiveIncomeInfo data) {
        super(isRepeat, data);
    }

    @Override
    public CharSequence getMessageCharSequence(BaseMessageItem.MessageContentViews views) {
        if (mMessage == null) {
            return null;
        }
        String nick = MessageBindHelper.shortenText(mMessage.tUserInfo.sNick);
        // For example, nick "Ann", sOpType "A" and sItemDesc "B" give " Ann AB"; the space at
        // index 0 is where the icon goes.
        String str = " " + nick + " " + String.format("%s%s",mMessage.sOpType,mMessage.sItemDesc);
        SpannableString ss = new SpannableString(str);
        // The two amber spans cover 1 to nick.length() and nick.length() to the end, so together
        // they tint everything after the leading space. For " Ann AB" those ranges are 1 to 3 and
        // 3 to 7.
        ss.setSpan(new ForegroundColorSpan(MessageBindHelper.COLOR_AMBER), 1, nick.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(MessageBindHelper.COLOR_AMBER), nick.length(), str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        SpannableStringBuilder builder = new SpannableStringBuilder((CharSequence) ss);
        // The image is bound to 0 to 1, the leading space, at PREFIX_HEIGHT_SMALL, using
        // views.titleView.
        MessageBindHelper.loadImageSpan(views.titleView, mMessage.sItemIcon, builder, BaseMessageItem.PREFIX_HEIGHT_SMALL, 0, 1);
        return builder;
    }


    @SuppressLint("ResourceAsColor")
    @Override
    public SpannableStringBuilder getShowText(BaseMessageItem.MessageContentViews views) {
        if (mMessage == null) {
            return null;
        }
        // Same construction as getMessageCharSequence, so the two methods always produce identical
        // text.
        String nick = MessageBindHelper.shortenText(mMessage.tUserInfo.sNick);
        String str = " " + nick + " " + String.format("%s%s",mMessage.sOpType,mMessage.sItemDesc);
        SpannableString ss = new SpannableString(str);
        ss.setSpan(new ForegroundColorSpan(MessageBindHelper.COLOR_AMBER), 1, nick.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(MessageBindHelper.COLOR_AMBER), nick.length(), str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        SpannableStringBuilder builder = new SpannableStringBuilder((CharSequence) ss);
        MessageBindHelper.loadImageSpan(views.titleView, mMessage.sItemIcon, builder, BaseMessageItem.PREFIX_HEIGHT_SMALL, 0, 1);
        return builder;
    }


    @Override
    public MessageType getMessageType() {
        // Returns null rather than a MessageType constant.
        return null;
    }
}
