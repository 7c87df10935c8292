/*
 * Base for weekly-rank chat items that holds the ranked user's id, nickname, avatar URL, noble
 * level, attribute type and top-N position. Binding fills only the nickname in FmWeekRankHolder,
 * caps its width, and opens the name-click action when the nickname is tapped. Subclasses must
 * supply createFactory, because it is left unimplemented here.
 */
package com.duowan.kiwi.fm.chatlist.message;

import android.view.View;

import com.duowan.kiwi.fm.chatlist.IFmMessage;
import com.duowan.kiwi.fm.chatlist.holder.FmWeekRankHolder;
import com.duowan.pubscreen.api.output.IChatListView;

import app.core.DividerResources;

public abstract class FmBaseWeekRankMessage implements IFmMessage<FmWeekRankHolder> {

    public final long mUid;
    public final String mNickname;
    public final int mNobleLevel;
    public int mNobleLevelAttrType;
    public final String mAvatarUrl;
    public final int mTopN;

    public FmBaseWeekRankMessage(long uid, String nickname, String avatarUrl, int nobleLevel, int nobleLevelAttrType, int topN) {
        this.mUid = uid;
        this.mNickname = nickname;
        this.mAvatarUrl = avatarUrl;
        this.mNobleLevel = nobleLevel;
        this.mNobleLevelAttrType = nobleLevelAttrType;
        this.mTopN = topN;
    }

    @Override
    public void bindView(IChatListView view, final FmWeekRankHolder holder, int position) {
        holder.nicknameText.setMaxWidth(DividerResources.nameMaxWidth);
        holder.nicknameText.setText(mNickname);
        holder.nicknameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes null in place of message text and 0 as the last argument, unlike
                // FmChatMessage, which passes its chat text.
                holder.performClickName(mUid, mNickname, null, mNobleLevel, mNobleLevelAttrType, 0);
            }
        });
    }
}
