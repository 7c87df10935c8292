/*
 * Builds the message-board line for a noble opening or upgrade notice, and opens the user-info
 * dialog for that noble when the line is tapped. getMessageCharSequence delegates to getShowText,
 * so both return the same text: an optional noble icon, a shortened nick, and wording chosen by
 * iOpenFlag. The context is held weakly and checked on each tap before the dialog is shown through
 * its support fragment manager.
 */
package com.dallevex.messageboard.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.NobleBase;
import com.duowan.ark.ArkValue;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.messageboard.R;
import com.dallevex.messageboard.constants.MessageType;
import com.dallevex.messageboard.helper.MessageBindHelper;

import java.lang.ref.WeakReference;

import app.core.BaseMessageItem;
import app.core.BaseMessageItem.MessageContentViews;
import app.core.ImageSpanWithOffset;
import app.core.NobleResources;

public class NoblePromotionMessage extends BaseTextMessage<NobleBase> {

    /**
     * Held weakly, so it may read null by the time of a tap; the click listener checks for that.
     */
    public WeakReference<Context> mContext;

    public NoblePromotionMessage(NobleBase message, Context context) {
        super(false, message);
        mContext = new WeakReference<>(context);
    }

    @Override
    public CharSequence getMessageCharSequence(MessageContentViews holder) {
        return getShowText(holder);
    }

    @Override
    public MessageType getMessageType() {
        return MessageType.MESSAGE_TYPE_NOBLE_PROMOTION;
    }

    @Override
    public View.OnClickListener getOnMessageClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Early exits: a collected context, a null notice, or a context that is not a
                // FragmentActivity each leave the tap without effect.
                do {
                    if (null == mContext.get())
                        break;

                    if (null == mMessage)
                        break;

                    if (!(mContext.get() instanceof FragmentActivity))
                        break;

                    FragmentActivity fragmentActivity = (FragmentActivity) mContext.get();
                    // Uses lUid, sName and iLevel from the notice, with an empty third text
                    // argument.
                    UserApi.getUserCallback().showUserInfoDialog(fragmentActivity.getSupportFragmentManager(), mMessage.lUid, mMessage.sName, "", mMessage.iLevel);
                } while(false);
            }
        };
    }

    @Override
    public SpannableStringBuilder getShowText(MessageContentViews holder) {
        final SpannableStringBuilder ssb = new SpannableStringBuilder();
        // The same noble check decides both whether an icon is drawn and which nick color is
        // chosen below.
        boolean isDrawNoble = NobleResources.isNoble(mMessage.iLevel);
        if (isDrawNoble) {
            final Drawable icon = MessageBindHelper.getNobleIconDrawable(mMessage.iLevel);
            if (null != icon) {
                // A smaller icon is used when the holder has a prefix; otherwise NORMAL_SIZE is
                // used.
                int iconSize = holder.hasPrefix ? BaseMessageItem.SMALL_SIZE : BaseMessageItem.NORMAL_SIZE;
                MessageBindHelper.setDrawableBounds(icon, iconSize, iconSize);
            }
            // icon占位用"icon"字符串
            String iconStr = "icon";
            SpannableString iconSpannableString = new SpannableString(iconStr);
            ImageSpanWithOffset imageSpan = new ImageSpanWithOffset(icon,
                    ImageSpan.ALIGN_BOTTOM);
            // The image span covers the whole placeholder, so the icon is drawn in its place.
            iconSpannableString.setSpan(imageSpan, 0, iconStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.append(iconSpannableString);
        }

        String nickName = MessageBindHelper.shortenText(mMessage.sNickName);
        SpannableString userNickName = new SpannableString(nickName);
        ForegroundColorSpan fcs = new ForegroundColorSpan(getNickNameColor(isDrawNoble, holder.hasSuffix));
        userNickName.setSpan(fcs, 0, nickName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append(userNickName);
        ssb.append(" ");

        String noblePromotionInfo = "";
        // Flag 1 formats the opening wording with sName, and flag 2 formats the upgrade wording
        // with sName and iMonths. Any other value leaves an empty string, so only the icon and the
        // nick appear. The nick above comes from sNickName, while the wording uses sName.
        if (mMessage.iOpenFlag == 1) {
            noblePromotionInfo = ArkValue.gContext.getResources().getString(R.string.noble_message_open, mMessage.sName);
        } else if (mMessage.iOpenFlag == 2) {
            noblePromotionInfo = ArkValue.gContext.getResources().getString(R.string.noble_message_upgrade, mMessage.sName, mMessage.iMonths);
        }
        SpannableString nobleSpan = new SpannableString(noblePromotionInfo);
        // The first color is used when the holder has a suffix, the second otherwise.
        ForegroundColorSpan fcsNoble = new ForegroundColorSpan(holder.hasSuffix ? 0xccfec9d1 : 0xfffec9d1);
        nobleSpan.setSpan(fcsNoble, 0, noblePromotionInfo.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append(nobleSpan);
        return ssb;
    }
}
