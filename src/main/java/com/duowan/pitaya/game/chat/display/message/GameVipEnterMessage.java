/*
 * Shows a chat row for a user entering the room, with avatar, noble level and optional pet mount.
 * isSupport tells the combinable mechanism when such rows may be merged. bindView binds the name
 * and avatar through the holder, and routes name taps through the avatar's click so both reach
 * performClickName. When pet info exists, bindView shows either a styled DIY pet line with an
 * image decoded from a local file, or the pet's noble image in the avatar view.
 */
package com.duowan.pitaya.game.chat.display.message;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.HUYA.DecorationInfo;
import com.duowan.HUYA.UserPetMountsInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.barrage.IPubTextModule;
import com.duowan.kiwi.ui.adapter.IDynamicItem;
import com.duowan.kiwi.ui.widget.StyleSpanBuilder;
import com.duowan.kiwi.userpet.api.IUserPetComponent;
import com.duowan.kiwi.userpet.api.UserPetResData;
import com.duowan.pubscreen.api.output.IChatListView;
import com.duowan.pubscreen.api.output.IChatMessage;
import com.duowan.pubscreen.api.output.ICombinable;
import com.duowan.pubscreen.api.output.IUnrecyclable;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import app.core.BaseChatMessage;
import app.core.MapUtils;
import app.core.ParseUtil2;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

/**
 * ICombinable supplies isSupport, and IUnrecyclable marks this message type for the list.
 */
public class GameVipEnterMessage extends BaseChatMessage implements ICombinable, IUnrecyclable, IChatMessage<GameVipEnterMessage.GameVipEnterHolder> {

    /**
     * Set by the caller, and only read by isSupport to keep these rows out of merging.
     */
    public final boolean mIsOwn;

    public static class GameVipEnterHolder extends AbsInfoHolder {
        public SimpleDraweeView avatar;
        public TextView petText;

        public GameVipEnterHolder(View view) {
            super(view);
            avatar = (SimpleDraweeView) findViewById(R.id.noble_iv);
            petText = (TextView) findViewById(R.id.vip_enter_tv);
        }

    }


    public static class GameVipEnterFactory implements IDynamicItem.IHolderFactory<GameVipEnterHolder> {

        public GameVipEnterFactory() {
        }

        @Override
        public GameVipEnterHolder createViewHolder(Context mContext, ViewGroup mParent) {
            return new GameVipEnterHolder(ViewInflater.inflate(mContext, R.layout.layout_game_vip_enter_chat_item, mParent, false));
        }

    }


    public GameVipEnterMessage(long uid, String nickName, String avatarUrl, boolean own, List<DecorationInfo> decorations, List<DecorationInfo> pendingDecorations, int nobleLevel, int nobleLevelAttrType, UserPetMountsInfo petMountsInfo) {
        super(uid, nickName, avatarUrl, nobleLevel, nobleLevelAttrType, petMountsInfo, decorations, pendingDecorations);
        mIsOwn = own;
    }

    @Override
    public boolean isSupport() {
        // Merging is allowed only for another user's entry at or below the noble level returned by
        // getCombinableEnterNobleLv. For example, with a limit of 2, level 2 qualifies and level 3
        // does not.
        return !mIsOwn && mNobleLevel <= ServiceCenter2.getService(IPubTextModule.class).getCombinableEnterNobleLv();
    }


    @Override
    public IDynamicItem.IHolderFactory<GameVipEnterHolder> createFactory() {
        return new GameVipEnterFactory();
    }


    @Override
    public void bindView(IChatListView listView, final GameVipEnterHolder holder, int position) {
        holder.nameView.setInfo(this);

        if (ArkValue.debuggable()) {
            KLog.debug("FmMessage", "%s:vip enter live room", mNickname);
        }

        holder.bindAvatarAndNobleLevel(mAvatarUrl, mNobleLevel, mNobleLevelAttrType);
        // A name tap calls performClick on the avatar, so both taps go through the avatar's one
        // listener.
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.avatarView.performClick();
            }
        });
        holder.avatarView.setOnClickListener(new BaseChatMessage.NameClickListener() {
            @Override
            public void doClick(View v) {
                holder.performClickName(mUid, mNickname, null, mNobleLevel, mNobleLevelAttrType, 0);
            }
        });

        // When there is no pet info, neither the pet text nor the avatar view is touched in this
        // bind.
        if (mPetInfo != null) {
            IUserPetComponent userPetComponent = ServiceCenter2.getService(IUserPetComponent.class);
            UserPetResData userPetResData = userPetComponent.getUserPetModule().getUserPetInfo(mPetInfo.lPetId);
            String PetNoble = userPetResData.getNoble();
            // The DIY branch needs pet type 2 and a detail map with more than two entries. Any
            // other pet falls back to the plain noble image.
            if (mPetInfo.iPetType == 2 && mPetInfo.mPetDetail != null && mPetInfo.mPetDetail.size() > 2) {
                // The level is read from the detail map with "0" as the fallback and parsed with 0
                // as the default. The resulting number fills the format from getDiyPetNoble to
                // give a file path.
                String p = String.format(userPetResData.getDiyPetNoble(), ParseUtil2.parseInt(MapUtils.get(mPetInfo.mPetDetail, "level", "0"), 0));
                int[] colors = new int[2];
                // Users with a noble level get the entering-VIP color for the fixed text, while
                // others get 50% white. The score always uses the user VIP text color.
                if (mNobleLevel > 0) {
                    colors[0] = R.color.fm_enter_vip;
                    colors[1] = R.color.user_vip_text_color;
                } else {
                    colors[0] = R.color.white_txt_50alpha;
                    colors[1] = R.color.user_vip_text_color;
                }
                BitmapDrawable drawable = new BitmapDrawable(BaseApp.gContext.getResources(), BitmapFactory.decodeFile(p));
                // Bounds are set to the bitmap's intrinsic size so the drawable span can measure
                // it.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                StyleSpanBuilder builder = new StyleSpanBuilder(BaseApp.gContext);
                // The pet action, the fixed text, the score and the pet name are joined into one
                // line, followed by a space and the image.
                builder.addColorResText(String.format("%s炫酷值", mPetInfo.sPetAction), colors[0]);
                builder.addColorResText("" + ParseUtil2.parseInt(MapUtils.get(mPetInfo.mPetDetail, "score", "0"), 0), colors[1]);
                builder.addColorResText(String.format("的%s来了", mPetInfo.sPetName), colors[0]);
                builder.addSpace();
                builder.addDrawableSpan(drawable, null);

                CharSequence cs = builder.build();
                holder.petText.setText(cs);
                holder.petText.setMovementMethod(LinkMovementMethod.getInstance());
                // The DIY line replaces the avatar image, so the avatar view is removed from the
                // layout.
                holder.avatar.setVisibility(View.GONE);
            } else {
                holder.avatar.setImageURI("file://" + PetNoble);
                holder.avatar.setVisibility(View.VISIBLE);
            }
        }

    }
}
