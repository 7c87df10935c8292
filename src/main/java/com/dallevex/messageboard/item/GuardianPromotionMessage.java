/*
 * Builds the message-board line for a guardian promotion notice, and opens the guardian's
 * user-info dialog when the line is tapped. The constructor stores the notice, an optional pendant
 * and a weak reference to the context. getShowText uses the pendant's bitmap in place of the
 * level-based icon, and the click listener checks the context and the notice on every tap. The
 * text is assembled in a fixed order: icon, shortened guardian nick, separator, receiver nick,
 * opening or upgrade wording, day count, guard title and level. The nick, day and level pieces get
 * the same color. getMessageCharSequence returns null, so getShowText supplies all the visible
 * text.
 */
package com.dallevex.messageboard.item;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.GuardianPresenterInfoNotice;
import com.duowan.ark.ArkValue;
import com.duowan.live.common.utils.GuardUtil;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.messageboard.R;
import com.dallevex.messageboard.constants.MessageType;
import com.dallevex.messageboard.constants.MessageViewType;
import com.dallevex.messageboard.helper.MessageBindHelper;

import java.lang.ref.WeakReference;

import app.core.BaseMessageItem;
import app.core.BaseMessageItem.MessageContentViews;
import app.core.BitmapPendant;
import app.core.ImageSpanWithOffset;

public class GuardianPromotionMessage extends BaseTextMessage<GuardianPresenterInfoNotice> {

    /**
     * Optional pendant; when it is non-null, its bitmap is drawn instead of the drawable that
     * GuardUtil picks from the notice level.
     */
    public BitmapPendant mGuardPendant;

    /**
     * Passes false as the first base-class argument. The context is held weakly, so this message
     * does not by itself keep the context from being collected.
     */
    public GuardianPromotionMessage(GuardianPresenterInfoNotice message, BitmapPendant pendant, Context context) {
        super(false, message);
        mContext = new WeakReference<>(context);
        mGuardPendant = pendant;
    }

    public WeakReference<Context> mContext;

    @Override
    public MessageType getMessageType() {
        return MessageType.MESSAGE_TYPE_GUARDIAN_PROMOTION;
    }

    @Override
    public View.OnClickListener getOnMessageClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The do/while(false) block lets each guard break out early. A tap does nothing
                // when the context has been collected, when the notice is null, or when the
                // context is not a FragmentActivity, whose support fragment manager the dialog
                // needs.
                do {
                    if (null == mContext.get())
                        break;
                    if (null == mMessage)
                        break;
                    if (!(mContext.get() instanceof FragmentActivity))
                        break;
                    FragmentActivity fragmentActivity = (FragmentActivity) mContext.get();
                    // Shows the guardian rather than the receiver, with an empty third text
                    // argument and the notice's noble level.
                    UserApi.getUserCallback().showUserInfoDialog(fragmentActivity.getSupportFragmentManager(), mMessage.lGuardianUid,
                            mMessage.sGuardianNick, "", mMessage.iNobleLevel);
                } while (false);
            }
        };
    }

    @Override
    public MessageViewType getViewType() {
        return MessageViewType.GUARDIAN_MESSAGE;
    }

    @Override
    public SpannableStringBuilder getShowText(MessageContentViews holder) {
        final SpannableStringBuilder ssb = new SpannableStringBuilder();

        // The smaller size is used when the holder has a prefix; otherwise MAX_SIZE is used.
        int iconSize = holder.hasPrefix ? BaseMessageItem.SMALL_SIZE : BaseMessageItem.MAX_SIZE;
        final Drawable icon = mGuardPendant != null ? new BitmapDrawable(ArkValue.gContext.getResources(), mGuardPendant.icon) : GuardUtil.getGuardDrawable(mMessage.iLevel);
        if (null != icon) {
            MessageBindHelper.setDrawableBounds(icon, iconSize, iconSize);
        }
        // icon占位用"icon"字符串
        String iconStr = "icon";
        SpannableString iconSpannableString = new SpannableString(iconStr);
        ImageSpanWithOffset imageSpan = new ImageSpanWithOffset(icon, ImageSpan.ALIGN_BOTTOM);
        // The image span covers all four placeholder characters, so the icon is drawn in their
        // place.
        iconSpannableString.setSpan(imageSpan, 0, iconStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append(iconSpannableString);

        String guardianName = MessageBindHelper.shortenText(mMessage.sGuardianNick);
        SpannableString guardianNickText = new SpannableString(guardianName);
        ForegroundColorSpan nickForegroundColorSpan = new ForegroundColorSpan(getGuardNameColor(holder.hasSuffix));
        guardianNickText.setSpan(nickForegroundColorSpan, 0, guardianName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append(guardianNickText);

        ssb.append(" 为 ");

        ssb.append(mMessage.sNick);

        ssb.append(" ");
        // A non-zero previous level selects the upgrade wording, and zero selects the opening
        // wording.
        ssb.append(ArkValue.gContext.getString(mMessage.iLastLevel != 0 ? R.string.floating_text_message_uping : R.string.floating_text_message_opening));

        // Integer division truncates: 95 open days gives 3, and anything under 30 gives 0.
        String days = "守护x" + mMessage.iOpenDays / 30;
        SpannableString daysSpannableString = new SpannableString(days);
        ForegroundColorSpan daysForegroundColorSpan = new ForegroundColorSpan(getGuardNameColor(holder.hasSuffix));
        daysSpannableString.setSpan(daysForegroundColorSpan, 0, days.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append(daysSpannableString);

        ssb.append(" ");
        ssb.append(ArkValue.gContext.getString(R.string.title_guard));

        // The level is shown with a V prefix, e.g. level 4 appears as V4.
        String level = "V" + mMessage.iLevel;
        SpannableString levelSpannableString = new SpannableString(level);
        ForegroundColorSpan levelForegroundColorSpan = new ForegroundColorSpan(getGuardNameColor(holder.hasSuffix));
        levelSpannableString.setSpan(levelForegroundColorSpan, 0, level.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append(levelSpannableString);
        return ssb;
    }

    @Override
    public CharSequence getMessageCharSequence(MessageContentViews holder) {
        return null;
    }

}
