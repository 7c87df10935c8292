/*
 * Builds a plain, non-system message-board row from an AwardUser record. getShowText joins three
 * bold parts: the shortened nickname, a resource string and the prize name. Their colors switch on
 * hasSuffix. getMessageCharSequence returns null; because the row uses the plain constructor,
 * bindView takes the single-text branch, which reads getShowText.
 */
package com.dallevex.messageboard.item;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.duowan.HUYA.AwardUser;
import com.duowan.ark.ArkValue;
import com.dallevex.messageboard.R;
import com.dallevex.messageboard.constants.MessageType;
import com.dallevex.messageboard.helper.MessageBindHelper;

public class CangbaotuMessage extends BaseTextMessage<AwardUser> {


    public CangbaotuMessage(AwardUser message) {

        // isSystem false keeps the text left-aligned, and this constructor selects the single-text
        // layout and NORMAL_MESSAGE type.
        super(false,message);

    }

    @Override
    public MessageType getMessageType() {
        return MessageType.MESSAGE_TYPE_CANGBAOTU;
    }

    @Override
    public CharSequence getMessageCharSequence(MessageContentViews viewsStates) {
        // Only the avatar branch of bindView calls this, and this row is built as a plain row.
        return null;
    }

    @Override
    public SpannableStringBuilder getShowText(MessageContentViews viewsStates) {
        SpannableStringBuilder text = new SpannableStringBuilder();

        //用户昵称
        String name = MessageBindHelper.shortenText(mMessage.sUserNick);
        SpannableString nickText = new SpannableString(name);
        nickText.setSpan(
                new ForegroundColorSpan(getNickNameColor(false,viewsStates.hasSuffix)),
                0,
                name.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        nickText.setSpan(new StyleSpan(Typeface.BOLD),
                0,
                name.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        text.append(nickText);

        //状态
        String state = " " + ArkValue.gContext.getString(R.string.message_shared_cengbaotu);
        SpannableString stateText = new SpannableString(state);
        stateText.setSpan(
                new ForegroundColorSpan(viewsStates.hasSuffix ? -855638017 : Color.WHITE),
                0,
                state.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        stateText.setSpan(new StyleSpan(Typeface.BOLD),
                0,
                state.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        text.append(stateText);

        //藏宝图名称
        String bagName = " " + mMessage.sPrizeName;
        SpannableString bagText = new SpannableString(bagName);
        bagText.setSpan(
                new ForegroundColorSpan(viewsStates.hasSuffix ? -855793369 : -155353),
                0,
                bagName.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        bagText.setSpan(new StyleSpan(Typeface.BOLD),
                0,
                bagName.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        text.append(bagText);

        // Each SpannableString carries its own spans, and appending it to the builder keeps those
        // spans at their new offsets.
        return text;


    }
}
