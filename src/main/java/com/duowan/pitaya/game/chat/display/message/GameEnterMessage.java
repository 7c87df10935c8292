/*
 * Public-screen entry announcing that a user entered the game room, bound as a GameEnterHolder
 * row. The own-user flag is fixed at construction and drives isSupport. bindView fills name and
 * avatar and routes name taps to the avatar's click handler.
 */
package com.duowan.pitaya.game.chat.display.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.HUYA.DecorationInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.ui.adapter.IDynamicItem;
import com.duowan.pubscreen.api.output.IChatListView;
import com.duowan.pubscreen.api.output.IChatMessage;
import com.duowan.pubscreen.api.output.ICombinable;

import java.util.List;

import app.core.BaseChatMessage;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

public class GameEnterMessage extends BaseChatMessage implements IChatMessage<GameEnterMessage.GameEnterHolder>, ICombinable {

    public final boolean mIsOwn;

    public GameEnterMessage(long uid, String avatarUrl, String nickname, List<DecorationInfo> decorationInfos, List<DecorationInfo> decorationPrintInfos) {
        // Entry messages pass 0 for both noble level and noble attribute, so the avatar shows no
        // noble level.
        super(uid, avatarUrl, nickname, 0, 0, decorationInfos, decorationPrintInfos);

        // Own means the sender uid equals the logged-in uid at construction time; a later login
        // change does not update it.
        mIsOwn = uid == ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
    }

    @Override
    public boolean isSupport() {
        // The viewer's own entry is never combined; every other user's entry is.
        return !mIsOwn;
    }

    @Override
    public IDynamicItem.IHolderFactory<GameEnterHolder> createFactory() {
        return new MyHolder();
    }

    @Override
    public void bindView(IChatListView listView, final GameEnterHolder holder, int position) {
        holder.nameView.setInfo(this);
        if (ArkValue.debuggable()) {
            KLog.debug("FmMessage", "%s >> enter live room", mNickname);
        }
        holder.bindAvatarAndNobleLevel(mAvatarUrl, mNobleLevel, mNobleLevelAttrType);
        // Name taps are forwarded to the avatar so both open the same user card.
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.avatarView.performClick();
            }
        });
        holder.avatarView.setOnClickListener(new NameClickListener() {
            @Override
            public void doClick(View v) {
                // Content is null because an entry line carries no message text.
                holder.performClickName(mUid, mNickname, null, mNobleLevel, mNobleLevelAttrType, 0);
            }
        });
    }

    public static class MyHolder implements IDynamicItem.IHolderFactory<GameEnterHolder> {

        @Override
        public GameEnterHolder createViewHolder(Context context, ViewGroup parent) {
            return new GameEnterHolder(ViewInflater.inflate(context, R.layout.item_game_enter, parent, false));
        }
    }

    public static class GameEnterHolder extends AbsInfoHolder {
        public GameEnterHolder(View itemView) {
            super(itemView);
        }
    }
}
