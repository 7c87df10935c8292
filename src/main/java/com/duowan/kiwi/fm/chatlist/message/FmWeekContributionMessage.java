/*
 * Weekly-contribution rank entry for the chat list that reuses FmBaseWeekRankMessage for
 * construction and common binding, and adds only its own row layout and rank label.
 */
package com.duowan.kiwi.fm.chatlist.message;

import android.content.Context;
import android.view.ViewGroup;

import com.duowan.kiwi.fm.chatlist.holder.FmWeekRankHolder;
import com.duowan.kiwi.ui.adapter.IDynamicItem;
import com.duowan.pubscreen.api.output.IChatListView;

import app.core.ThLocalization;
import app.core.ViewInflater;

public class FmWeekContributionMessage extends FmBaseWeekRankMessage {

    public FmWeekContributionMessage(long uid, String naming, String avatar, int nobleLevel, int nobleLevelAttrType, int topN) {
        super(uid, naming, avatar, nobleLevel, nobleLevelAttrType, topN);

    }

    @Override
    public IDynamicItem.IHolderFactory<FmWeekRankHolder> createFactory() {
        return new MyHolder();
    }

    @Override
    public void bindView(IChatListView context, FmWeekRankHolder holder, int position) {
        // The base binding runs first, so the formatted top-N label set next is the final rankText
        // content.
        super.bindView(context, holder, position);
        holder.rankText.setText(ThLocalization.formatTopN(mTopN));
    }

    public static class MyHolder implements IDynamicItem.IHolderFactory<FmWeekRankHolder> {

        @Override
        public FmWeekRankHolder createViewHolder(Context context, ViewGroup parent) {
            // Inflated without attaching, so the list adds the view itself.
            return new FmWeekRankHolder(ViewInflater.inflate(context, 2131493550, parent, false));
        }
    }
}
