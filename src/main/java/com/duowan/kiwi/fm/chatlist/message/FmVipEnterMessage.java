/*
 * Chat-list entry announcing that a user has entered, carrying noble level and optional pet-mount
 * data through ChatMessageBase. The list gets a holder from FmVipEnterFactory, then bindView fills
 * it with the name and avatar, routes name taps through the avatar's listener, and adds either a
 * pet line or a pet image. isSupport decides combinability from the own flag, a noble threshold
 * and the meeting module, while isOwn defers to FmNameFilter.
 */
package com.duowan.kiwi.fm.chatlist.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.HUYA.DecorationInfo;
import com.duowan.HUYA.UserPetMountsInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.barrage.IPubTextModule;
import com.duowan.kiwi.fm.chatlist.IFmMessage;
import com.duowan.kiwi.fm.chatlist.holder.FmVipEnterHolder;
import com.duowan.kiwi.meeting.api.IMeetingComponent;
import com.duowan.kiwi.ui.adapter.IDynamicItem;
import com.duowan.kiwi.ui.widget.StyleSpanBuilder;
import com.duowan.kiwi.userpet.api.IUserPetComponent;
import com.duowan.kiwi.userpet.api.UserPetResData;
import com.duowan.pubscreen.api.output.IChatListView;
import com.duowan.pubscreen.api.output.ICombinable;
import com.duowan.pubscreen.api.output.IUnrecyclable;

import java.util.List;

import app.core.ChatMessageBase;
import app.core.FmNameFilter;
import app.core.MapUtils;
import app.core.ParseUtil2;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

public class FmVipEnterMessage extends ChatMessageBase implements IFmMessage<FmVipEnterHolder>, ICombinable, IUnrecyclable {
    /**
     * Set once in the constructor; when true, isSupport returns false without querying any
     * service.
     */
    public final boolean mIsOwn;

    public FmVipEnterMessage(long uid, String name, String avatar, boolean isOwn, List<DecorationInfo> definition, List<DecorationInfo> definitionV1, int nobleLevel, int nobleLevelAttrType, UserPetMountsInfo petInfo) {
        super(uid, name, avatar, nobleLevel, nobleLevelAttrType, petInfo, definition, definitionV1);
        mIsOwn = isOwn;
    }


    @Override
    public void bindView(IChatListView view, final FmVipEnterHolder holder, int position){
        holder.nameView.setInfo(this);
        if (ArkValue.debuggable()) {
            KLog.debug("FmMessage","%s:vip enter live room", mNickname);
        }
        holder.setAvatar(mAvatarUrl, mNobleLevel, mNobleLevelAttrType);

        // Tapping the name calls performClick on the avatar, so both views reach the same
        // performClickName call below.
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.avatarView.performClick();
            }
        });
        holder.avatarView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                holder.performClickName(mUid, mNickname, null,
                        mNobleLevel, mNobleLevelAttrType, 0);
            }
        });
        // Without pet info, vipText and avatarImage are not touched here and keep their prior
        // state.
        if (mPetInfo != null) {
            UserPetResData userPetResData = ServiceCenter2.getService(IUserPetComponent.class).getUserPetModule().getUserPetInfo(mPetInfo.lPetId);
            String path = userPetResData.getNoble();
            // DIY pets show a level-specific noble image inline with their score text
            if (mPetInfo.iPetType == 2 && mPetInfo.mPetDetail != null && mPetInfo.mPetDetail.size() > 2) {
                // The DIY template is filled with the integer level from mPetDetail, using "0" for
                // a missing key, and this replaces the default noble path.
                path = String.format(userPetResData.getDiyPetNoble(), ParseUtil2.parseInt(MapUtils.get(mPetInfo.mPetDetail, "level", "0"), 0));
                // The description colour switches resource when the user has any noble level above
                // 0, while the score always uses its own colour.
                int descColor = 2131099867;
                if (mNobleLevel > 0) {
                    descColor = 2131099864;
                }

                // The bitmap is decoded from the local file and bounded to its intrinsic size, so
                // the span draws it at native size.
                Bitmap bm = BitmapFactory.decodeFile(path);
                BitmapDrawable bd = new BitmapDrawable(BaseApp.gContext.getResources(),bm);
                bd.setBounds(0, 0, bd.getIntrinsicWidth(), bd.getIntrinsicHeight());

                StyleSpanBuilder builder = new StyleSpanBuilder(BaseApp.gContext);
                // The text is assembled as action + 炫酷值, the score, then 的 + pet name + 来了, a
                // space and the image; for example, action A, score 88 and name B give A炫酷值88的B来了
                // followed by the icon.
                builder.addColorText(String.format("%s炫酷值", mPetInfo.sPetAction), descColor);
                builder.addColorText("" + ParseUtil2.parseInt(MapUtils.get(mPetInfo.mPetDetail, "score", "0"), 0), 2131100177);
                builder.addColorText(String.format("的%s来了", mPetInfo.sPetName), descColor);
                builder.addSpace();
                builder.addDrawableSpan(bd, null);
                CharSequence charSequence = builder.build();

                holder.vipText.setText(charSequence);
                // The image is already inline, so the separate avatarImage is hidden.
                holder.vipText.setMovementMethod(LinkMovementMethod.getInstance());
                holder.avatarImage.setVisibility(View.GONE);
            } else {
                holder.avatarImage.setImageURI("file://" + path);
                holder.avatarImage.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public IDynamicItem.IHolderFactory<FmVipEnterHolder> createFactory() {
        return new FmVipEnterFactory();
    }

    @Override
    public boolean isSupport()  {
        // Short-circuits, so own messages return false at once. Otherwise the noble level must be
        // at or below the threshold (level 3 against threshold 3 passes, 4 fails), and the meeting
        // module must report folding for argument 1.
        return !mIsOwn && mNobleLevel <= ServiceCenter2.getService(IPubTextModule.class).getCombinableEnterNobleLv() && ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().needFoldEnterMessage(1);
    }

    public static class FmVipEnterFactory implements IDynamicItem.IHolderFactory<FmVipEnterHolder> {

        @Override
        public FmVipEnterHolder createViewHolder(Context context, ViewGroup parent) {
            return new FmVipEnterHolder(ViewInflater.inflate(context, 2131493549, parent, false));
        }
    }

    @Override
    public boolean isOwn() {
        // Only FmNameFilter.shouldHideName decides this; mIsOwn is not consulted.
        return FmNameFilter.shouldHideName(this);
    }
}
