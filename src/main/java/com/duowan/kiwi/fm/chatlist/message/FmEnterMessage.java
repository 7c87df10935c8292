/*
 * Represents a user entering the FM room as a chat-list row that takes part in folding through
 * ICombinable. The constructor records whether the entrant is the logged-in user. isSupport
 * combines that with the meeting module's fold setting to decide whether folding applies. bindView
 * fills in the name and avatar, resets the enter text from a copy kept in the view's tag, and can
 * then replace that text with a guest nick taken from the CommEnterInfo payload.
 */
package com.duowan.kiwi.fm.chatlist.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.CommEnterInfo;
import com.duowan.HUYA.DecorationInfo;
import com.duowan.HUYA.MakeFriendsUsrEnterMsg;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.fm.chatlist.IFmMessage;
import com.duowan.kiwi.fm.chatlist.holder.FmEnterHolder;
import com.duowan.kiwi.meeting.api.IMeetingComponent;
import com.duowan.kiwi.ui.adapter.IDynamicItem;
import com.duowan.pubscreen.api.output.IChatListView;
import com.duowan.pubscreen.api.output.ICombinable;
import com.dallevex.mtp.utils.FP;

import java.util.List;

import app.core.ChatMessageBase;
import app.core.DynamicItemDefaults;
import app.core.FmNameFilter;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

public class FmEnterMessage extends ChatMessageBase implements IFmMessage, ICombinable {

    /**
     * Computed once at construction, so a later login or logout does not change it.
     */
    public final boolean mIsOwn;
    public final @Nullable CommEnterInfo mEnterInfo;

    public FmEnterMessage(long uid, String name, String nameIcon, List<DecorationInfo> decorationData, List<DecorationInfo> klValueDecorationData,
                   @Nullable CommEnterInfo info) {
        // Enter messages always pass 0 for level and display type.
        super(uid, name, nameIcon, 0, 0, decorationData, klValueDecorationData);
        //判断是否是自己
        mIsOwn = uid == ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid() && ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
        mEnterInfo = info;
    }

    @Override
    public void bindView(Object holder1, RecyclerView.ViewHolder h, int position) {
        bindView((IChatListView) holder1, (FmEnterHolder) h, position);
    }

    @Override
    public IDynamicItem.IHolderFactory<FmEnterHolder> createFactory() {
        return new MyHolder();
    }

    @Override
    public boolean isSupport() {
        // uid 0 asks the meeting module about fold type 3, and any other uid asks about type 2.
        // The user's own entry is never folded, and other entries fold only when
        // needFoldEnterMessage returns true.
        if(mUid == 0){
            if (mIsOwn || !ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().needFoldEnterMessage(3)) {
                return false;
            }
        }else{
            if (mIsOwn || !ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().needFoldEnterMessage(2)) {
                return false;
            }
        }
        return true;
    }


    public void bindView(IChatListView viewable, final FmEnterHolder b, int position) {
        b.nameView.setInfo(this);
        if (ArkValue.debuggable()) {
            KLog.debug("FmMessage", "%s >> enter live room", mNickname);
        }
        b.setAvatar(mAvatarUrl, mNobleLevel, mNobleLevelAttrType);
        b.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                b.avatarView.performClick();
            }
        });
        b.avatarView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                b.performClickName(mUid, mNickname, null, mNobleLevel, mNobleLevelAttrType, 0);
            }
        });
        // iType 2 carries a MakeFriendsUsrEnterMsg payload; only a non-empty guest nick replaces
        // the enter text, otherwise the layout's default enter text is shown.
        if (b.enterText.getTag() == null) {
            // The first bind of this view stores the layout's original enter text in its tag, and
            // later binds copy it back from there.
            b.enterText.setTag(b.enterText.getText());
        }
        // Restoring the text before the type check means that when a recycled row has no guest
        // nick, it shows the default text again.
        b.enterText.setText((CharSequence) b.enterText.getTag());
        if (mEnterInfo != null && mEnterInfo.iType == 2) {
            // A null result from parseJce, or an empty lGuestNick, leaves the default text just
            // restored.
            MakeFriendsUsrEnterMsg makeFriendsUsrEnterMsg = WupHelper.parseJce(mEnterInfo.vData, new MakeFriendsUsrEnterMsg());
            if (makeFriendsUsrEnterMsg != null && !FP.empty(makeFriendsUsrEnterMsg.lGuestNick)) {
                //替换文本
                b.enterText.setText(BaseApp.gContext.getString(2131824718, makeFriendsUsrEnterMsg.lGuestNick));
            }
        }
    }

    @Override
    public boolean isOwn() {
        // Reports the FmNameFilter.shouldHideName result as isOwn.
        return FmNameFilter.shouldHideName(this);
    }

    public static class MyHolder implements IDynamicItem.IHolderFactory<FmEnterHolder> {

        @Override
        public FmEnterHolder createViewHolder(Context parent, ViewGroup holder) {
            return new FmEnterHolder(ViewInflater.d(parent, 2131493548, holder, false));
        }
    }

    @Override
    public void bindView(Object view, RecyclerView.ViewHolder viewHolder, int position, @NonNull List payloads) {
        // A bind that carries payloads goes to DynamicItemDefaults' default handling.
        DynamicItemDefaults.$default$bindView(this, view, viewHolder, position, payloads);
    }
}
