/*
 * Chat-list item announcing a noble promotion, renewal or gift. The constructor copies a
 * NoblePromotionInfo into final fields, resolving the displayed noble name once. bindView turns
 * those fields into a single spanned line: noble icon, truncated clickable user name, status text
 * and rank status, in that order. The nested factory inflates the noble-promote layout into an
 * FmNoblePromoteHolder.
 */
package com.duowan.kiwi.fm.chatlist.message;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.fm.chatlist.IFmMessage;
import com.duowan.kiwi.fm.chatlist.holder.FmNoblePromoteHolder;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.ui.ColorAndClickSpan;
import com.duowan.kiwi.ui.adapter.IDynamicItem;
import com.duowan.kiwi.ui.widget.StyleSpanBuilder;
import com.duowan.pubscreen.api.output.IChatListView;
import com.duowan.pubscreen.api.util.ChatListHelper;

import app.core.ChatMessageBase;
import app.core.DividerResources;
import app.core.FmNameFilter;
import app.core.NoblePromotionInfo;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

public class FmNoblePromoteMessage extends ChatMessageBase implements IFmMessage<FmNoblePromoteHolder> {

    public final String mPresenterName;
    public final String mNobleName;
    public final int mOpenFlag;
    public final int mMonths;
    public final boolean mHideJump;
    public final boolean mHideName;
    public final boolean mInChannel;
    /**
     * Pixel caps derived from the screen's short side. For example, with a short side of 1080 px
     * the user name cap is 1080 * 3 / 10 = 324 px. The presenter name cap is 1080 * 9 / 50 = 194
     * px, since integer division drops the .4.
     */
    public static final int MAX_USERNAME_WIDTH = ArkValue.gShortSide * 3 / 10;
    public static final int MAX_PRESENTERNAME_WIDTH = ArkValue.gShortSide * 9 / 50;

    public FmNoblePromoteMessage(NoblePromotionInfo noblePromotionInfo) {
        super(noblePromotionInfo.uid, noblePromotionInfo.promotionText, noblePromotionInfo.nickName, noblePromotionInfo.nobleLevel,
                noblePromotionInfo.nobleAttrType, noblePromotionInfo.decorations, noblePromotionInfo.pendingDecorations);
        // The presenter name is read from the field spelled nickname, while the super call above
        // uses nickName.
        this.mPresenterName = noblePromotionInfo.nickname;
        this.mInChannel = noblePromotionInfo.inChannel;

        // The super-god format is used only when the promotion is active and the level/attribute
        // pair is a super-god level. Otherwise the raw nobleName is kept unchanged.
        if (noblePromotionInfo.isActive() && ServiceCenter2.getService(INobleComponent.class).getModule().isSuperGod(noblePromotionInfo.nobleLevel, noblePromotionInfo.nobleAttrType)) {
            mNobleName = BaseApp.gContext.getString(R.string.fm_supergod_rank_name, noblePromotionInfo.nobleName);
        } else {
            mNobleName = noblePromotionInfo.nobleName;
        }
        this.mOpenFlag = noblePromotionInfo.status;
        this.mHideJump = noblePromotionInfo.isAnonymous;
        this.mHideName = noblePromotionInfo.isRenewal;
        this.mMonths = noblePromotionInfo.duration;
    }

    @Override
    public boolean isOwn() {
        return FmNameFilter.shouldHideName(this);
    }

    @Override
    public IDynamicItem.IHolderFactory<FmNoblePromoteHolder> createFactory() {
        return new MyHolder();
    }

    @Override
    public void bindView(IChatListView listView, FmNoblePromoteHolder holder, int position) {
        Context context = holder.promoteText.getContext();
        StyleSpanBuilder builder = new StyleSpanBuilder(context);
        // One level-based colour is reused for the name span, the status text and the rank status,
        // so all three match.
        int color = DividerResources.getLevelColor(context, mNobleLevel);

        //贵族图标
        int resId = ServiceCenter2.getService(INobleComponent.class).getModule().getNobleIconResId(mNobleLevel, mNobleLevelAttrType);
        builder.addSizedDrawable(resId, DividerResources.iconSizeLarge, DividerResources.iconSizeLarge);
        builder.addSpace();

        //subName
        String subName = DividerResources.getTruncateName(mNickname, holder.promoteText.getPaint(), MAX_USERNAME_WIDTH);
        subName = ChatListHelper.subNickName(subName);
        //用户名
        builder.addStyledText(subName, new ColorAndClickSpan(color, new ColorAndClickSpan.OnColorClickListener() {
            @Override
            public void onClick(View widget) {
                holder.performClickName(mUid, mNickname, null, mNobleLevel, mNobleLevelAttrType, 0);
            }
        }));

        // Spans are appended in sequence, so moving these calls reorders the rendered sentence.
        DividerResources.appendStatus(builder, mInChannel, mHideName, mPresenterName, color);

        //  - 开通、升级、帮开贵族名字
        DividerResources.appendRankStatus(builder, mOpenFlag, mNobleName, color, mMonths);

        // The movement method is what dispatches taps to the clickable name span. Any exception
        // from setting text or the movement method is logged and swallowed, so a failed bind
        // leaves the view as it was rather than crashing the list.
        try {
            holder.promoteText.setText(builder.build());
            holder.promoteText.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            KLog.error("FmMessage", "FmNoblePromoteMessage setMovementMethod crash");
        }
    }

    public static class MyHolder implements IDynamicItem.IHolderFactory<FmNoblePromoteHolder> {

        @Override
        public FmNoblePromoteHolder createViewHolder(Context context, ViewGroup parent) {
            return new FmNoblePromoteHolder(ViewInflater.inflate(context, R.layout.layout_fm_item_noble_promote, parent, false));
        }
    }
}
