/*
 * Shows a plain system text line in the message list, in one of two layouts chosen by mViewType:
 * AVATAR_MESSAGE uses the avatar layout and its text view, and every other type uses the plain
 * system layout. getItemLayoutId and createViewHolder must make the same choice, so that the text
 * view id looked up in createViewHolder exists in the inflated layout. bindView then fills the
 * holder's single text view with getShowText, which colours the message with the value from
 * setColor or, when that value is -1, a sky colour.
 */
package com.dallevex.messageboard.item;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.duowan.auk.util.L;
import com.dallevex.messageboard.R;
import com.dallevex.messageboard.adapter.ViewHolder;
import com.dallevex.messageboard.constants.MessageType;
import com.dallevex.messageboard.constants.MessageViewType;
import com.dallevex.messageboard.helper.MessageBindHelper;

import app.core.BaseMessageItem;
import app.core.StyleUtil;

public class SystemMessage extends BaseTextMessage<String> {
    public static String TAG = "SystemMessage";
    public SystemMessage(String msg) {
        super(true, msg);
    }

    @Override
    public void bindView(ViewHolder holder, BaseMessageItem.MessageContentViews cache) {
        // Only the avatar branch checks the holder type; when the holder is not a SingleViewHolder
        // it logs an error and leaves the view unchanged.
        if (mViewType == MessageViewType.AVATAR_MESSAGE) {
            if (!(holder instanceof SingleViewHolder)) {
                L.error(TAG, "bindView, is not SingleViewHolder");
                return;
            }

            SingleViewHolder singleViewHolder = (SingleViewHolder) holder;
            singleViewHolder.textView.setText(getMessageCharSequence(cache));

            if (cache.hasPrefix) {
                singleViewHolder.textView.setTextSize(12);
            }

            // LinkMovementMethod makes clickable spans inside the styled text respond to taps,
            // while long clicks on the view are turned off.
            singleViewHolder.textView.setMovementMethod(LinkMovementMethod.getInstance());
            singleViewHolder.textView.setLongClickable(false);
        } else {
            SingleViewHolder systemMessageViewHolder = (SingleViewHolder) holder;
            // The size comes from getTextSize(cache) in sp. When cache.hasPrefix is set, the next
            // call replaces it with 12, which is also in sp because setTextSize(float) uses that
            // unit.
            systemMessageViewHolder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, getTextSize(cache));

            if (cache.hasPrefix) {
                systemMessageViewHolder.textView.setTextSize(12);
            }
            systemMessageViewHolder.textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            systemMessageViewHolder.textView.setText(getMessageCharSequence(cache));
            systemMessageViewHolder.textView.setClickable(isClickable());
            systemMessageViewHolder.textView.setMovementMethod(LinkMovementMethod.getInstance());
            systemMessageViewHolder.textView.setLongClickable(false);
        }
    }

    @Override
    public ViewHolder createViewHolder(View convertView) {
        if (mViewType == MessageViewType.AVATAR_MESSAGE) {
            SingleViewHolder singleViewHolder = new SingleViewHolder(convertView);
            singleViewHolder.textView = (TextView) convertView.findViewById(R.id.im_text_message_avatar_tv);
            return singleViewHolder;
        } else {
            SingleViewHolder viewHolder = new SingleViewHolder(convertView);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.im_text_message_tv);
            return viewHolder;
        }
    }

    @Override
    public int getItemLayoutId() {
        if (mViewType == MessageViewType.AVATAR_MESSAGE) {
            return R.layout.view_message_item_sys_avatar;
        } else {
            return R.layout.view_message_item_sys;
        }
    }


    @Override
    public CharSequence getMessageCharSequence(MessageContentViews cache) {
        return getShowText(cache);
    }


    @Override
    public MessageType getMessageType() {
        return MessageType.MESSAGE_TYPE_SYSTEM;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public SpannableStringBuilder getShowText(MessageContentViews cache) {
        // A color of -1 selects the default sky colour, and the translucent sky colour when
        // cache.hasSuffix is set. Any other value stored by setColor is used as it is, and then
        // the suffix flag makes no difference.
        SpannableStringBuilder text = new SpannableStringBuilder(StyleUtil.createStyledText(mMessage, color == -1 ? (cache.hasSuffix ? MessageBindHelper.COLOR_SKY_TRANSLUCENT : MessageBindHelper.COLOR_SKY) : color));
        return text;
    }
}
