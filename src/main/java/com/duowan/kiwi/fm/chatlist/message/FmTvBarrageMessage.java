/*
 * Chat-list item for a TV barrage sent in the room. It wraps an OnTVBarrageNotice plus the
 * sender's identity. bindView shows the barrage content in its colour, styles the sender name and
 * avatar, and shows a fans label only when the notice carries a positive badge level. The factory
 * inflates the TV-message layout into an FmTvBarrageHolder.
 */
package com.duowan.kiwi.fm.chatlist.message;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.HUYA.DecorationInfo;
import com.duowan.HUYA.OnTVBarrage;
import com.duowan.HUYA.OnTVBarrageNotice;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.badge.view.FansLabelView;
import com.duowan.kiwi.fm.chatlist.IFmMessage;
import com.duowan.kiwi.fm.chatlist.holder.FmTvBarrageHolder;
import com.duowan.kiwi.ui.adapter.IDynamicItem;
import com.duowan.pubscreen.api.output.IChatListView;

import java.util.List;

import app.core.ChatMessageBase;
import app.core.DividerResources;
import app.core.FmNameFilter;
import app.core.ViewInflater;

public class FmTvBarrageMessage extends ChatMessageBase implements IFmMessage<FmTvBarrageHolder> {
    /**
     * True when the notice's sender uid equals the current user's uid. It only drives the bold
     * name below; isOwn() returns the name-filter result instead.
     */
    public final boolean mIsOwn;
    public OnTVBarrageNotice mOnTVBarrageNotice;

    public FmTvBarrageMessage(long uid, String nickName, String avatar, int nobleLevel, int nobleLeverAttrType, List<DecorationInfo> prefixDecorations, List<DecorationInfo> suffixDecorations,
                              OnTVBarrageNotice onTVBarrageNotice) {
        super(uid, nickName, avatar, nobleLevel, nobleLeverAttrType, prefixDecorations, suffixDecorations);
        mOnTVBarrageNotice = onTVBarrageNotice;
        // This dereferences the notice immediately, so the notice must not be null.
        mIsOwn = (mOnTVBarrageNotice.lUid == WupHelper.getUserId().lUid);
    }

    @Override
    public boolean isOwn() {
        return FmNameFilter.shouldHideName(this);
    }

    @Override
    public IDynamicItem.IHolderFactory<FmTvBarrageHolder> createFactory() {
        return new MyHolder();
    }

    @Override
    public void bindView(IChatListView listView, FmTvBarrageHolder holder, int position) {
        OnTVBarrage onTVBarrage = mOnTVBarrageNotice.tBarrage;
        holder.showLabel.setText(onTVBarrage.iTVColor, onTVBarrage.sContent);
        holder.showLabel.setVisibility(View.VISIBLE);
        // Name taps forward to the avatar, so both go through the handler set next.
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.avatarView.performClick();
            }
        });
        holder.avatarView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike the other items, this passes the barrage content as the third argument of
                // performClickName.
                holder.performClickName(mUid, mNickname, onTVBarrage.sContent, mNobleLevel, mNobleLevelAttrType, 0);
            }
        });

        holder.nameView.setTextColor(DividerResources.colorMuted);
        // Both branches set a typeface, so a reused holder does not keep bold from an earlier own
        // message.
        if (mIsOwn) {
            holder.nameView.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            holder.nameView.setTypeface(Typeface.DEFAULT);
        }
        holder.nameView.setInfo(this);

        holder.setAvatar(mAvatarUrl, mNobleLevel, mNobleLevelAttrType);

        // A badge level of 0 or below hides the fans label. For example, level 3 shows it and
        // fills it from the notice for the message-board style.
        if (mOnTVBarrageNotice.iBadgeLevel <= 0) {
            holder.fansLabel.setVisibility(View.GONE);
        } else {
            holder.fansLabel.setVisibility(View.VISIBLE);
            holder.fansLabel.setViews(mOnTVBarrageNotice, FansLabelView.FansLabelType.MOBILE_MESSAGE_BOARD);
        }
    }

    public static class MyHolder implements IDynamicItem.IHolderFactory<FmTvBarrageHolder> {

        @Override
        public FmTvBarrageHolder createViewHolder(Context context, ViewGroup parent) {
            return new FmTvBarrageHolder(ViewInflater.inflate(context, R.layout.layout_fm_item_tv_message, parent, false));
        }
    }

}
