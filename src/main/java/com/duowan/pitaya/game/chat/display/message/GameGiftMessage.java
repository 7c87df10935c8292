/*
 * Public-screen entry for a gift sent to a presenter, holding presenter name, item type, count and
 * group along with the sender's noble level. bindView binds name and avatar, then looks up the
 * prop by item type to build a title, gift icon and coloured count in giftText.
 */
package com.duowan.pitaya.game.chat.display.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.HUYA.DecorationInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.ui.adapter.IDynamicItem;
import com.duowan.pubscreen.api.output.IChatListView;
import com.duowan.pubscreen.api.output.IChatMessage;

import java.util.List;

import app.core.BaseChatMessage;
import app.core.MessageUtils;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

public class GameGiftMessage extends BaseChatMessage implements IChatMessage<GameGiftMessage.GiftHolder> {

    /**
     * Presenter name used in the gift title.
     */
    public String mPresenterName;
    /**
     * Prop id looked up in the props module and used for the icon span.
     */
    public int mItemType;
    public int mItemCount;
    /**
     * Passed with mItemCount to MessageUtils.formatGiftCount to build the count text.
     */
    public int mItemGroup;

    public GameGiftMessage(long uid, String avatarUrl, String nickname, List<DecorationInfo> decorationInfos, List<DecorationInfo> printInfos, String presenterName, int itemType, int itemCount, int itemGroup, int nobleLv, int nobleLvAttr) {
        // Unlike chat messages, noble level and attribute are passed in directly instead of being
        // derived from the decoration lists.
        super(uid, avatarUrl, nickname, nobleLv, nobleLvAttr, decorationInfos, printInfos);

        mPresenterName = presenterName;
        mItemType = itemType;
        mItemCount = itemCount;
        mItemGroup = itemGroup;
    }

    @Override
    public IDynamicItem.IHolderFactory<GiftHolder> createFactory() {
        return new MyHolder();
    }

    public static class MyHolder implements IDynamicItem.IHolderFactory<GiftHolder> {
        @Override
        public GiftHolder createViewHolder(Context context, ViewGroup parent) {
            return new GiftHolder(ViewInflater.inflate(context, R.layout.item_game_gift, parent, false));
        }
    }

    public static class GiftHolder extends AbsInfoHolder {
        public TextView giftText;

        public GiftHolder(View itemView) {
            super(itemView);
            giftText = (TextView) findViewById(R.id.gift_text);
        }
    }

    @Override
    public void bindView(IChatListView listView, final GiftHolder holder, int position) {
        holder.nameView.setInfo(this);
        if (ArkValue.debuggable()) {
            KLog.debug("FmMessage", "%s >> send gift", mNickname);
        }
        // Name taps are forwarded to the avatar so both run the same NameClickListener.
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.avatarView.performClick();
            }
        });
        holder.bindAvatarAndNobleLevel(mAvatarUrl, mNobleLevel, mNobleLevelAttrType);
        holder.avatarView.setOnClickListener(new NameClickListener() {
            @Override
            public void doClick(View v) {
                holder.performClickName(mUid, mNickname, null, mNobleLevel, mNobleLevelAttrType, 0);
            }
        });

        // An unknown item type returns here after the name and avatar are bound, with giftText
        // cleared for this message.
        PropItem propItem = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(mItemType);
        if (null == propItem) {
            holder.giftText.setText("");
            return;
        }
        // The title combines presenter name and prop name, and the count text combines item count
        // and group.
        String title = MessageUtils.formatGiftTitle(mPresenterName, propItem.getName());
        String count = MessageUtils.formatGiftCount(mItemCount, mItemGroup);

        // The title is set first so that the icon span and then the coloured count are appended
        // after it, in that order.
        holder.giftText.setText(title);
        holder.giftText.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        holder.giftText.append(MessageUtils.giftIconSpan(mItemType));
        holder.giftText.append(MessageUtils.colorSpan(count, MessageUtils.giftCountColor));
    }
}
