/*
 * Shows a gift-lottery event in the FM chat list as a sender row with avatar and name, followed by
 * one rich line. That line names the presenter and gift, shows the gift icon and count, then the
 * lottery item's name and a formatted lottery count. Gift and lottery names are looked up in the
 * props module by type id each time the row is bound, with empty strings used when a prop is
 * unknown. The six pieces fill CONTENT_FORMAT by position.
 */
package com.duowan.kiwi.fm.chatlist.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.fm.chatlist.IFmMessage;
import com.duowan.kiwi.fm.chatlist.holder.FmGiftLotteryHolder;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.ui.adapter.IDynamicItem;
import com.duowan.pubscreen.api.output.IChatListView;

import java.util.List;

import app.core.ChatMessageBase;
import app.core.DividerResources;
import app.core.DynamicItemDefaults;
import app.core.FmNameFilter;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

public class FmGiftLotteryMessage extends ChatMessageBase implements IFmMessage {
    /**
     * The six positional placeholders are joined with no separators. The arguments in bindView
     * must follow this order: name title, prop icon, count, fixed text, lottery name and lottery
     * count text.
     */
    public static final String CONTENT_FORMAT = "%1$s%2$s%3$s%4$s%5$s%6$s";

    public final int mItemType;
    public final int mItemCount;
    public final int mLotteryType;
    public final int mLotteryCount;
    /**
     * Combined with the gift name by formatNameTitle to form the first piece of the line.
     */
    public final String mPresenterName;


    public FmGiftLotteryMessage(long uid, String name, String nameIcon, String strUserInfo, int itemType,
                         int itemCount, int lotteryType, int lotteryCount, int level, int displayType) {

        // This message type passes null for both decoration lists.
        super(uid, name, nameIcon, level, displayType, null, null);
        mPresenterName = strUserInfo;

        mItemType = itemType;
        mItemCount = itemCount;

        mLotteryType = lotteryType;
        mLotteryCount = lotteryCount;

    }

    @Override
    public void bindView(Object holder1, RecyclerView.ViewHolder holder2, int position) {
        bindView((IChatListView) holder1, (FmGiftLotteryHolder) holder2, position);
    }

    @Override
    public IDynamicItem.IHolderFactory<FmGiftLotteryHolder> createFactory() {
        return new MyHolder();
    }

    public void bindView(IChatListView viewable, final FmGiftLotteryHolder b, int position) {
        b.nameView.setInfo(this);
        if (ArkValue.debuggable()) {
            KLog.debug("FmMessage", "%s >> send gift lottery", mNickname);
        }
        // A tap on the name fires the avatar's click, so both views end up at performClickName.
        b.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                b.avatarView.performClick();
            }
        });
        b.setAvatar(mAvatarUrl, mNobleLevel, mNobleLevelAttrType);
        b.avatarView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                b.performClickName(mUid, mNickname, null, mNobleLevel, mNobleLevelAttrType, 0);
            }
        });

        PropItem gift = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(mItemType);
        PropItem lottery = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(mLotteryType);

        // An unknown prop type returns a null PropItem. An empty name is used in its place so the
        // format still gets all six arguments.
        String giftName = gift == null ? "" : gift.getName();
        String lotterName = lottery == null ? "" : lottery.getName();

        String mName = DividerResources.formatNameTitle(mPresenterName, giftName);
        // The char '*' plus a String concatenates, giving a '*' prefix in front of the formatted
        // item count rather than a numeric sum.
        String count = '*' + DividerResources.formatCount(mItemCount, 0);

        CharSequence mCount = DividerResources.createColoredSpan(count, DividerResources.colorHighlight);

        CharSequence lotteryNameText = DividerResources.createColoredSpan(lotterName, DividerResources.colorWarn);
        CharSequence absTimes = DividerResources.createColoredSpan(DividerResources.getFormattedString(2131821906, mLotteryCount), DividerResources.colorHighlight);

        // The arguments follow the %1$s to %6$s order of CONTENT_FORMAT, so reordering them here
        // changes the displayed sentence.
        b.giftText.setRichText(CONTENT_FORMAT,
                mName,
                DividerResources.createPropIconSpan(b.giftText.getContext(), mItemType),
                mCount,
                DividerResources.getString3(2131821907),
                lotteryNameText,
                absTimes);

    }

    @Override
    public boolean isOwn() {
        // Counts as own exactly when FmNameFilter.shouldHideName hides this message's name.
        return FmNameFilter.shouldHideName(this);
    }

    public static class MyHolder implements IDynamicItem.IHolderFactory<FmGiftLotteryHolder> {

        @Override
        public FmGiftLotteryHolder createViewHolder(Context parent, ViewGroup holder) {
            return new FmGiftLotteryHolder(ViewInflater.d(parent, 2131493543, holder, false));
        }
    }

    @Override
    public void bindView(Object view, RecyclerView.ViewHolder viewHolder, int position, @NonNull List payloads) {
        // A bind that carries payloads is handed to DynamicItemDefaults' default behaviour for
        // this item.
        DynamicItemDefaults.$default$bindView(this, view, viewHolder, position, payloads);
    }
}
