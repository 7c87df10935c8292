/*
 * Chat-list item for a week-rank "heart beat" row. The shared holder and base binding come from
 * FmBaseWeekRankMessage. bindView then overwrites the rank label with a heart-beat prefix combined
 * with mTopN. The nested factory inflates the presenter-effect layout into an FmWeekRankHolder.
 */
package com.duowan.kiwi.fm.chatlist.message;

import android.content.Context;
import android.view.ViewGroup;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.fm.chatlist.holder.FmWeekRankHolder;
import com.duowan.kiwi.ui.adapter.IDynamicItem;
import com.duowan.pubscreen.api.output.IChatListView;

import app.core.DividerResources;
import app.core.ViewInflater;

public class FmHeartBeatMessage extends FmBaseWeekRankMessage {

    public FmHeartBeatMessage(long uid, String name, String avatarUrl, int nobleLevel, int nobleLevelAttrType, int topN) {
        super(uid, name, avatarUrl, nobleLevel, nobleLevelAttrType, topN);
    }

    @Override
    public IDynamicItem.IHolderFactory<FmWeekRankHolder> createFactory() {
        return new MyFactory();
    }

    @Override
    public void bindView(IChatListView listView, FmWeekRankHolder holder, int position) {
        super.bindView(listView, holder, position);
        // This runs after super.bindView, so this label is the final text left in rankText. The
        // prefix comes from the application-wide context, not the holder's view context.
        String prefix = BaseApp.gContext.getResources().getString(R.string.fm_anchor_heart_beat);
        holder.rankText.setText(DividerResources.getRankLabel(mTopN, prefix));
    }

    public static class MyFactory implements IDynamicItem.IHolderFactory<FmWeekRankHolder> {

        @Override
        public FmWeekRankHolder createViewHolder(Context context, ViewGroup parent) {
            return new FmWeekRankHolder(ViewInflater.inflate(context, R.layout.layout_fm_presenter_effect_view, parent, false));
        }
    }
}
