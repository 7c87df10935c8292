/*
 * Chat-list item for a week-rank "heart block" row, built the same way as the heart-beat row. The
 * base class binds the shared FmWeekRankHolder, and bindView then replaces the rank label with a
 * heart-block prefix joined to mTopN. The factory inflates the same presenter-effect layout.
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

public class FmHeartBlockMessage extends FmBaseWeekRankMessage {

    public FmHeartBlockMessage(long uid, String name, String avatarUrl,
                               int nobleLevel, int nobleLevelAttrType, int topN) {
        super(uid, name, avatarUrl, nobleLevel, nobleLevelAttrType, topN);
    }

    @Override
    public IDynamicItem.IHolderFactory<FmWeekRankHolder> createFactory() {
        return new MyFactory();
    }

    @Override
    public void bindView(IChatListView listView, FmWeekRankHolder holder, int position) {
        super.bindView(listView, holder, position);
        // This is set after super.bindView, so it wins over any rank text the base binding wrote.
        // Only the string resource differs from the heart-beat row.
        String prefix = BaseApp.gContext.getResources().getString(R.string.fm_anchor_heart_block);
        holder.rankText.setText(DividerResources.getRankLabel(mTopN, prefix));
    }

    public static class MyFactory implements IDynamicItem.IHolderFactory<FmWeekRankHolder> {

        @Override
        public FmWeekRankHolder createViewHolder(Context context, ViewGroup parent) {
            return new FmWeekRankHolder(ViewInflater.inflate(context, R.layout.layout_fm_presenter_effect_view, parent, false));
        }
    }
}
