/*
 * Represents one gift-sending entry in the chat list and renders it into an FmGiftHolder. The
 * constructor hands sender identity and decorations to the base class and keeps the gift details.
 * createFactory supplies the factory that inflates the row, and bindView fills that row every time
 * it is bound. bindView first wires the name and avatar taps, then builds the gift sentence only
 * when the props module knows the item type. The sentence is either appended piece by piece after
 * an optional leading icon or formatted through CONTENT_FORMAT.
 */
package com.duowan.kiwi.fm.chatlist.message;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.HUYA.DecorationInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.fm.chatlist.IFmMessage;
import com.duowan.kiwi.fm.chatlist.holder.FmGiftHolder;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.ui.adapter.IDynamicItem;
import com.duowan.pubscreen.api.output.IChatListView;
import com.dallevex.mtp.utils.FP;

import com.facebook.drawee.span.DraweeSpanStringBuilder;

import java.util.List;

import app.core.ChatMessageBase;
import app.core.DividerResources;
import app.core.FmNameFilter;
import app.core.ServiceCenter2;
import app.core.TextSpanUtils;
import app.core.ViewInflater;

public class FmGiftMessage extends ChatMessageBase implements IFmMessage<FmGiftHolder> {

    /**
     * Five positional slots filled by bindView in order: presenter name, gift icon span, colored
     * count, custom-text clause, then after a space the guest-level text.
     */
    public static final String CONTENT_FORMAT = "%1$s%2$s%3$s%4$s %5$s";
    public final String mPresenterName;
    public final int mItemType;
    public final int mItemCount;
    public final int mItemGroup;
    public final boolean mShowIntimacyIcon;
    // 要显示的经验文字
    public final String mGuestLevelExp;
    public final String mCustomText;

    public FmGiftMessage(long uid, String nickName, String avatarUrl, List<DecorationInfo> decors, List<DecorationInfo> packDecos, String presenterName, int itemType, int itemCount, int itemGroup, int nobleLevel, int nobleAttrType, String guestLevelExp , boolean showIntimacyIcon, String customText) {
        super(uid, nickName, avatarUrl, nobleLevel, nobleAttrType, decors, packDecos);
        mPresenterName = presenterName;
        mItemType = itemType;
        mItemCount = itemCount;
        mItemGroup = itemGroup;
        mCustomText = customText;
        mGuestLevelExp = guestLevelExp;
        mShowIntimacyIcon = showIntimacyIcon;
    }

    @Override
    public IDynamicItem.IHolderFactory<FmGiftHolder> createFactory()
    {
        return new MyHolder();
    }

    @Override
    public void bindView(IChatListView chatListView, FmGiftHolder giftHolder, int position) {

        if (ArkValue.debuggable()) {
            KLog.debug("FmMessage", "%s >> send gift", mNickname);
        }

        giftHolder.nameView.setInfo(this);
        // The name forwards to the avatar's performClick, so both reach the single avatar listener
        // set just below; the lambda reads avatarView at click time, so the order of these two
        // setters does not matter.
        giftHolder.nameView.setOnClickListener(view -> giftHolder.avatarView.performClick());
        giftHolder.setAvatar(mAvatarUrl, mNobleLevel, mNobleLevelAttrType);
        giftHolder.avatarView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                giftHolder.performClickName(mUid, mNickname, null, mNobleLevel, mNobleLevelAttrType, 0);
            }
        });
        // An item type the props module does not know ends binding here: no gift sentence is built
        // and giftText is left unchanged.
        if (ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(mItemType) == null ) {
            return;
        }
        final String presenterName = DividerResources.formatTruncatedName(mPresenterName,"");
        DraweeSpanStringBuilder giftName = DividerResources.createPropIconSpan(giftHolder.giftText.getContext(), mItemType);
        // The count text comes from formatCount applied to both the item count and the item group,
        // and is colored with the highlight color.
        SpannableString timesNum = DividerResources.createColoredSpan(DividerResources.formatCount(mItemCount,mItemGroup), DividerResources.colorHighlight);
        // The clause ", and said: <text>" is added only for non-empty custom text; otherwise an
        // empty span keeps the fourth slot blank.
        SpannableString customText = TextSpanUtils.foregroundSpan(FP.empty(mCustomText) ? "" : String.format("，并说：%s", mCustomText), DividerResources.colorSecondary);
        CharSequence certTip = DividerResources.buildOptionalIcon(mShowIntimacyIcon);
        // This compares references, so the else branch runs only when buildOptionalIcon returns
        // the "" literal itself; any other result takes the append path.
        if(certTip != ""){
            giftHolder.giftText.setText(certTip);
            // Needed so that any clickable spans in the appended text respond to taps.
            giftHolder.giftText.setMovementMethod(LinkMovementMethod.getInstance());
            giftHolder.giftText.append(presenterName);
            giftHolder.giftText.append(giftName);
            giftHolder.giftText.append(timesNum);
            giftHolder.giftText.append(customText);
            // mGuestLevelExp must not be null here because isEmpty is called on it; when it is
            // empty, neither the space nor the text is appended.
            if(!mGuestLevelExp.isEmpty()){
                giftHolder.giftText.append(" ");
                giftHolder.giftText.append(mGuestLevelExp);
            }
        }else{
            // Unlike the append path, the format always puts a space before the guest-level slot,
            // even when that text is empty.
            giftHolder.giftText.setRichText(CONTENT_FORMAT, presenterName, giftName, timesNum, customText,mGuestLevelExp);
            giftHolder.giftText.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }

    /**
     * Inflates the gift row layout with attachToParent false, so the list decides where the row
     * goes.
     */
    public static class MyHolder implements IDynamicItem.IHolderFactory<FmGiftHolder>
    {
        @Override
        public FmGiftHolder createViewHolder(final Context context, final ViewGroup parent)
        {
            return new FmGiftHolder(ViewInflater.inflate(context, 2131493544, parent, false));
        }
    }

    /**
     * The answer is delegated entirely to FmNameFilter.shouldHideName for this message.
     */
    @Override
    public boolean isOwn()
    {
        return FmNameFilter.shouldHideName(this);
    }
}
