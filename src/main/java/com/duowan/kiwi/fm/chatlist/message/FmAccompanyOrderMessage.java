/*
 * Keeps a received accompany-order notice and, on bind, writes one formatted line with the user's
 * nickname, the skill and the count, with the skill and count shown in a highlight color.
 * createFactory returns a factory that inflates the row into an FmAccompanyOrderHolder.
 */
package com.duowan.kiwi.fm.chatlist.message;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.duowan.HUYA.ACOrderMarqueeNotic;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.fm.chatlist.IFmMessage;
import com.duowan.kiwi.fm.chatlist.holder.FmAccompanyOrderHolder;
import com.duowan.kiwi.ui.adapter.IDynamicItem;
import com.duowan.pubscreen.api.output.IChatListView;

import app.core.ViewInflater;

public class FmAccompanyOrderMessage implements IFmMessage<FmAccompanyOrderHolder> {
    public ACOrderMarqueeNotic mACOrderMarqueeNotic;

    public FmAccompanyOrderMessage(ACOrderMarqueeNotic notic) {
        mACOrderMarqueeNotic = notic;
    }

    @Override
    public void bindView(IChatListView view, FmAccompanyOrderHolder holder, int position) {
        // Colors and the format string come from the top context of the app's activity stack, not
        // from the holder's own view context.
        Context context = BaseApp.gStack.getTopContext();
        int nickNameColor = ContextCompat.getColor(context, R.color.fm_message_content);
        int skillColor = ContextCompat.getColor(context, R.color.fm_support_content);
        holder.contentText.setTextColor(nickNameColor);

        // the "skill*count" part of the formatted text is highlighted
        String nickName = mACOrderMarqueeNotic.sPidNick;
        String skill = String.format("%s*%d", mACOrderMarqueeNotic.sSkillName, mACOrderMarqueeNotic.iNum);
        String strFormat = context.getString(R.string.fm_accompany_order_msg);
        String text = String.format(strFormat, nickName, mACOrderMarqueeNotic.sSkillName, mACOrderMarqueeNotic.iNum);

        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        // The highlight range is found by searching the formatted text for the same skill*count
        // string, so the resource string must render those two arguments as %s*%d. For example,
        // skill "Song" with count 3 gives "Song*3", and the span covers those 6 characters from
        // where they first appear.
        int start = text.indexOf(skill);
        int end = start + skill.length();
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(skillColor);
        spannableString.setSpan(foregroundColorSpan, start, end, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.contentText.setText(spannableString);
    }

    @Override
    public IDynamicItem.IHolderFactory<FmAccompanyOrderHolder> createFactory() {
        return new MyHolder();
    }

    /**
     * Factory that builds the holder around the accompany-order row layout, inflated against the
     * given parent.
     */
    public static class MyHolder implements IDynamicItem.IHolderFactory<FmAccompanyOrderHolder> {
        @Override
        public FmAccompanyOrderHolder createViewHolder(Context context, ViewGroup parent) {
            return new FmAccompanyOrderHolder(ViewInflater.inflate(context, R.layout.item_fm_accompany_order, parent, false));
        }
    }
}
