/*
 * Public-screen entry for an accompany-order notice that wraps an ACOrderMarqueeNotic.
 * createFactory returns MyHolder, which inflates item_game_order_accompany into a
 * GameAccompanyOrderHolder. bindView fills that holder's text from a string resource using the
 * nick, skill name and count, then colours the "skill*count" part.
 */
package com.duowan.pitaya.game.chat.display.message;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.duowan.HUYA.ACOrderMarqueeNotic;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.ui.adapter.IDynamicItem;
import com.duowan.pubscreen.api.output.IChatListView;
import com.duowan.pubscreen.api.output.IChatMessage;
import com.duowan.pubscreen.api.view.RecyclerChatHolder;

import app.core.ViewInflater;

public class GameAccompanyOrderMessage implements IChatMessage<GameAccompanyOrderMessage.GameAccompanyOrderHolder> {

    public ACOrderMarqueeNotic mACOrderMarqueeNotic;

    public GameAccompanyOrderMessage(ACOrderMarqueeNotic notic) {
        mACOrderMarqueeNotic = notic;
    }

    @Override
    public IDynamicItem.IHolderFactory<GameAccompanyOrderHolder> createFactory() {
        return new MyHolder();
    }

    @Override
    public void bindView(IChatListView listView, GameAccompanyOrderHolder holder, int position) {
        // Both colours come from the top context of the app stack rather than from the list view
        // or holder.
        Context context = BaseApp.gStack.getTopContext();
        int contentColor = ContextCompat.getColor(context, R.color.a001);
        int nameColor = ContextCompat.getColor(context, R.color.a010);
        holder.contentText.setTextColor(contentColor);

        String name = mACOrderMarqueeNotic.sPidNick;
        // skill is the piece to highlight; a skill name "Sing" with iNum 3 gives "Sing*3".
        String skill = String.format("%s*%d", mACOrderMarqueeNotic.sSkillName, mACOrderMarqueeNotic.iNum);
        String textContent = String.format(context.getString(R.string.game_accompany_order_content_default), name, mACOrderMarqueeNotic.sSkillName, mACOrderMarqueeNotic.iNum);
        SpannableStringBuilder span = new SpannableStringBuilder(textContent);

        // The span starts at the first occurrence of skill in the formatted text; if "Sing*3"
        // begins at offset 10, the span covers 10 to 16.
        int fStart = textContent.indexOf(skill);
        int fEnd = fStart + skill.length();
        // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the start of the range take the colour,
        // while text inserted at its end does not.
        span.setSpan(new ForegroundColorSpan(nameColor), fStart, fEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.contentText.setText(span);
    }

    public static class MyHolder implements IDynamicItem.IHolderFactory<GameAccompanyOrderHolder> {

        @Override
        public GameAccompanyOrderHolder createViewHolder(Context context, ViewGroup parent) {
            return new GameAccompanyOrderHolder(ViewInflater.inflate(context, R.layout.item_game_order_accompany, parent, false));
        }
    }

    public static class GameAccompanyOrderHolder extends RecyclerChatHolder {

        public TextView contentText;
        public ImageView iconView;

        public GameAccompanyOrderHolder(View itemView) {
            super(itemView);
            contentText = (TextView) findViewById(R.id.tv_content);
            iconView = (ImageView) findViewById(R.id.iv_icon);
        }
    }
}
