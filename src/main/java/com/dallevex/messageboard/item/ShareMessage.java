/*
 * Shows a share prompt followed by a rounded share button. Tapping the button sends a
 * ShareClickEvent unless ClickThrottle4 reports a click within the last 800 ms. isStroke selects
 * the button style: a stroked outline drawn in orange, or white without a stroke.
 */
package com.dallevex.messageboard.item;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.dallevex.messageboard.R;
import com.dallevex.messageboard.constants.MessageType;

import app.core.BaseMessageItem;
import app.core.ClickThrottle4;
import app.core.RoundedTextSpan;
import app.core.ShareClickEvent;
import app.core.StyleUtil;

public class ShareMessage extends BaseTextMessage<String> {

    public static final String TAG = "ShareMessage";
    public boolean isStroke;
    public static final int MESSAGE_COLOR = 0xff87dcff;

    public ShareMessage(String message, boolean isStroke) {
        super(false, message);
        this.isStroke = isStroke;
    }

    @Override
    public CharSequence getMessageCharSequence(BaseMessageItem.MessageContentViews views) {
        // Returns the styled text, keeping the button span and its click handler.
        return getShowText(views);
    }

    @Override
    public MessageType getMessageType() {
        return MessageType.MESSAGE_TYPE_SHARE;
    }

    @Override
    public SpannableStringBuilder getShowText(BaseMessageItem.MessageContentViews views) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(StyleUtil.createStyledText(ArkValue.gContext.getString(R.string.share_info), MESSAGE_COLOR));
        builder.append(" ");
        String bulletText = ArkValue.gContext.getString(R.string.share_bullet);
        // The button is 17 high with a prefix and 20 without, giving text sizes of 10 and 12 at
        // 60% truncated.
        int h = views.hasPrefix ? 17 : 20;
        // The background is transparent in both styles; isStroke switches the stroke flag and
        // changes the colour from white to orange.
        RoundedTextSpan span = new RoundedTextSpan(bulletText, isStroke, Color.TRANSPARENT, isStroke ? 0xffffa900 : Color.WHITE, (int) (h * 0.6), h);
        SpannableString bulletSpanStr = new SpannableString(bulletText);
        bulletSpanStr.setSpan(span, 0, bulletText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        bulletSpanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Taps that ClickThrottle4 places within 800 ms return without sending an event.
                if (ClickThrottle4.isWithinInterval(800L)) {
                    return;
                }
                ArkUtils.send(new ShareClickEvent());
            }

            // Left empty so the rounded span's look is not overridden by the default link styling.
            @Override
            public void updateDrawState(TextPaint ds) {
            }
        }, 0, bulletText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(bulletSpanStr);
        return builder;
    }
}
