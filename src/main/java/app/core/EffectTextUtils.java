/*
 * Renders the text of effect banners (noble promotion, hand-drawn gift, pet/mount, revenue
 * activity and normal gift entries) into marquee TextViews. setGiftEffect dispatches on the
 * EffectInfo type to a per-type builder. The gift and activity builders take colours from a shade
 * resource when one exists, assemble spans, then call needsScroll to resize the view and decide
 * whether startMarquee should start scrolling. Clicks go to a listener such as the one from
 * createOnClickListener, which opens the sender's user card.
 */
package app.core;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.HUYA.ActivitySpecialContentItem;
import com.duowan.HUYA.SupportCampItem;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.channel.effect.api.effect.EffectInfo;
import com.duowan.kiwi.channel.effect.api.effect.GiftItem;
import com.duowan.kiwi.channel.effect.api.effect.NoblePromoteItem;
import com.duowan.kiwi.channel.effect.api.effect.RevenueActivityItem;
import com.duowan.kiwi.channel.effect.impl.gift.widget.GiftMarqueeTextView;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.res.sync.IAvatarPendantManager;
import com.duowan.kiwi.res.sync.IShadeResourceManager;
import com.duowan.kiwi.res.sync.ShadeType;
import com.duowan.kiwi.res.sync.entity.ShadeItem;
import com.duowan.kiwi.ui.ColorAndClickSpan;
import com.duowan.kiwi.ui.DebouncingOnClickListener;
import com.duowan.kiwi.ui.widget.NobleAvatarViewWithPendant;
import com.duowan.kiwi.ui.widget.NumberGroup;
import com.duowan.kiwi.ui.widget.StyleSpanBuilder;
import com.duowan.kiwi.usercard.api.constants.UserCardReportHelper;
import com.dallevex.mtp.utils.FP;

import java.util.List;

public class EffectTextUtils {

    /**
     * Log tag for the shade and scroll decisions logged below; it is a public, non-final static.
     */
    public static String TAG = "FlowLightUtils";

    // 获取字符串长度（指定字体大小的情况下）
    public static int measureTextWidth(TextView textView) {
        // Width is the ink bounds of the whole current text under the view's paint plus total
        // start and end padding; e.g. 200 px of glyphs with 8 px on each side gives 216.
        TextPaint paint = textView.getPaint();
        Rect bounds = new Rect();
        String str = textView.getText().toString();
        paint.getTextBounds(str, 0, str.length(), bounds);
        return bounds.width() + textView.getTotalPaddingStart() + textView.getTotalPaddingEnd();

    }

    /**
     * Level 6 gets the red text colour and every other level the blue-purple one; the promotion
     * banner uses it for both the nickname and the noble name.
     */
    public static int getNobleNameColor(int nobleLevel, int nobleAttr) {
        return nobleLevel == 6 ? BaseApp.gContext.getResources().getColor(R.color.huyacolor_red_text1) : BaseApp.gContext.getResources().getColor(R.color.huyacolor_bluepurple_text1);
    }

    /**
     * Golden yellow when the noble module classifies the level/attribute pair as super god, blue
     * otherwise; used for the promote/renew status text.
     */
    public static int getSuperGodColor(int nobleLevel, int nobleAttr) {
        return ServiceCenter2.getService(INobleComponent.class).getModule().isSuperGod(nobleLevel, nobleAttr) ?  BaseApp.gContext.getResources().getColor(R.color.hy100_golden_yellow_text1) : BaseApp.gContext.getResources().getColor(R.color.huyacolor_blue_text1);
    }

    /**
     * For any entry that is not a revenue activity, a click reads the current live room from
     * ILiveInfoModule and posts a ShowUserCardEvent built from the room's ids and the sender's
     * uid, avatar, nickname and noble data.
     */
    public static View.OnClickListener createOnClickListener(@NonNull final EffectInfo effectInfo) {
        return new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (EffectInfo.Type.REVENUE_ACTIVITY.equals(effectInfo.getType())){
                    return;
                }
                ILiveTicket live = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
                FlowOrderClickReport userCardParams = new FlowOrderClickReport(live.getSid(), live.getSubSid(), live.getPresenterUid(), effectInfo.getUid(), effectInfo.getAvatarUrl(), effectInfo.getNickName(), effectInfo.getNobleLevel(), effectInfo.getNobleLevelAttr(), 103);
                ArkUtils.send(new ShowUserCardEvent(userCardParams, UserCardReportHelper.TAG_FOR_GIFT));
            }
        };
    }

    /**
     * Resets the view width first: 155/375 of the screen's short side, or 120/375 with a shade; a
     * 1080 px short side gives 446 or 345 px. The shaded case compares measured text with the new
     * width, the other with the view's current getWidth().
     */
    public static boolean needsScroll(TextView textView, boolean isHasShade) {
        boolean needsScroll = false;
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();

        layoutParams.width = (int) (ArkValue.gShortSide / 375.0f * 155.0f);

        textView.setLayoutParams(layoutParams);
        if (isHasShade){
            layoutParams.width = (int) (ArkValue.gShortSide / 375.0f * 120.0f);
            textView.setLayoutParams(layoutParams);
            needsScroll = EffectTextUtils.measureTextWidth(textView) > layoutParams.width;
        } else {
            needsScroll = textView.getWidth() < EffectTextUtils.measureTextWidth(textView);
        }
        KLog.info(TAG, "isHasShade = %s,need scroll = %s", isHasShade, needsScroll);
        return needsScroll;
    }

    /**
     * A null item is ignored. Otherwise the content and listener are set, then replaceType picks a
     * suffix: 0 appends the pet name, 1 mount and pet names, 3 treasure and mount names; any other
     * value leaves only the content.
     */
    public static void setPetMountsText(TextView textView, DiyPetMountsInfo item, View.OnClickListener listener) {
        if (item == null) {
            return;
        }
        textView.setText(item.content);
        textView.setOnClickListener(listener);
        int replaceType = item.replaceType;
        if (replaceType == 0) { // 宠物名
            textView.append(String.format(BaseApp.gContext.getString(R.string.gift_marquee_pet), item.petName));
        } else if (replaceType == 1) { // 幻兽名 + 宠物名
            textView.append(String.format(BaseApp.gContext.getString(R.string.gift_marquee_pet_mount), item.mountsName, item.petName));
        } else if (replaceType == 3) {//替换关键字为幻宝名
            textView.append(String.format(BaseApp.gContext.getString(R.string.gift_marquee_huanbao), item.treasureName, item.mountsName));
        }
    }

    public static void setNumber(NumberGroup numberGroup, int number) {
        numberGroup.setDisplayNumber(number);
    }

    public static void setTextWithLink(TextView textView, String nickName, View.OnClickListener listener) {
        textView.setText(nickName);
        textView.setOnClickListener(listener);
        textView.append(BaseApp.gContext.getString(R.string.gift_marquee_paint));
    }

    /**
     * Loads the avatar with the live-card display config, applies the noble frame, and sets the
     * pendant URL the pendant manager returns for this uid.
     */
    public static void setNoblePendant(NobleAvatarViewWithPendant nobleAvatarView, String avatarUrl, int nobleLevel, int nobleLevelAttr, long uid, View.OnClickListener listener) {
        FrescoImageUtils.display(avatarUrl, nobleAvatarView.avatarImageView(), ImageConfigConstants.DisplayConfigs.liveCardConfig);
        nobleAvatarView.setAvatarNoble(nobleLevel, nobleLevelAttr);
        nobleAvatarView.setAvatarPendantUrl(ServiceCenter2.getService(IAvatarPendantManager.class).url(uid, 16));
        nobleAvatarView.setOnClickListener(listener);
    }

    public static void setGiftEffect(GiftMarqueeTextView textView, EffectInfo item, View.OnClickListener listener) {
        // White is set before dispatch; a type matching no branch below changes only this colour
        // and keeps the previous text.
        textView.setTextColor(BaseApp.gContext.getResources().getColor(R.color.huyacolor_white_text));
        if (EffectInfo.Type.NOBLE_PROMOTE.equals(item.getType())) {
            // The item is cast without a check, so the EffectInfo type and the item's class must
            // agree; a promotion with no payload clears the text.
            NoblePromotionInfo npi = ((NoblePromoteItem) item.getItem()).mNoblePromotion;
            if (npi == null) {
                textView.setText("");
                return;
            }
            int nickNameColor = getNobleNameColor(item.getNobleLevel(), item.getNobleLevelAttr());
            int statusColor = getSuperGodColor(item.getNobleLevel(), item.getNobleLevelAttr());
            // Status 1 selects the promote string; any other status selects renew.
            int status = npi.status == 1 ? R.string.marquee_noble_promote_color : R.string.marquee_noble_renew_color;
            // The noble name shown in the marquee is the promotion's noble name. A promotion
            // (status 1) to super god replaces it with a fixed string.
            String nobleName = npi.nobleName;
            if (ServiceCenter2.getService(INobleComponent.class).getModule().isSuperGod(npi.nobleLevel, npi.nobleAttrType) && npi.status == 1) {
                nobleName = BaseApp.gContext.getString(R.string.marquee_noble_promote_to_super_god);
            }
            SpannableString nickName = new SpannableString(item.getNickName());
            // The nickname span forwards clicks to the listener; LinkMovementMethod, set after
            // setText, lets the TextView deliver taps to clickable spans.
            nickName.setSpan(new ColorAndClickSpan(nickNameColor, listener::onClick), 0, nickName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(nickName);
            builder.append(TextSpanUtils.getColorSpan(status, statusColor));
            builder.append(TextSpanUtils.foregroundSpan(nobleName, nickNameColor));
            textView.setText(builder);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        else if (EffectInfo.Type.GIFT_HAND_DRAWN.equals(item.getType())) {
            ItemInfo2 gift = (ItemInfo2) item.getItem();
            String giftName = gift.itemName;
            setTextWithLink(textView, giftName, listener);
        } else if (EffectInfo.Type.DIY_PET_MOUNTS.equals(item.getType())) {
            DiyPetMountsInfo gift = (DiyPetMountsInfo) item.getItem();
            setPetMountsText(textView, gift, listener);
        } else if (EffectInfo.Type.REVENUE_ACTIVITY.equals(item.getType())) {
            RevenueActivityItem gift = (RevenueActivityItem) item.getItem();
            setActivityEffectInfo(textView, gift, listener);
        } else if (EffectInfo.Type.GIFT_NORMAL.equals(item.getType())) {
            // A normal gift shows the sender's nickname; itemName serves as the display name and
            // supportId as the support-camp key.
            GiftItem gift = (GiftItem) item.getItem();
            String giftName = gift.senderNick;
            int giftId = gift.itemType;
            String giftBiName = gift.itemName;
            long giftPid = gift.supportId;
            String sourceId = gift.sourceId;
            setGiftMarquee(textView, giftName, giftId, giftBiName, giftPid, sourceId, listener);
        }
    }

    /**
     * Builds the name followed by a message: the name span forwards clicks, the message span has
     * an empty handler. Colours come from the shade found for sourceId, else both are white. The
     * message is, by priority, the support-camp flow text for giftPid, the send template with the
     * prop name for giftId when giftBiName is empty, or the send template with giftBiName.
     */
    public static void setGiftMarquee(GiftMarqueeTextView flowLightTextView, String text, int giftId, String giftBiName, long giftPid, String sourceId, View.OnClickListener listener) {
        // sourceId is parsed to a long, with 0L passed as the fallback, and looked up as an EFFECT
        // shade.
        ShadeItem giftShadeItem = ServiceCenter2.getService(IShadeResourceManager.class).shadeItem(ShadeType.EFFECT.INSTANCE, ParseUtil2.safelyParseLong(sourceId, 0L), true);
        int nameColor = 0;
        int msgColor = 0;
        if (giftShadeItem != null) {
            // Color.parseColor throws IllegalArgumentException on a colour string it cannot parse.
            nameColor = Color.parseColor(giftShadeItem.getNameColor());
            msgColor = Color.parseColor(giftShadeItem.getFontColor());
        } else {
            nameColor = BaseApp.gContext.getResources().getColor(R.color.huyacolor_white_text);
            msgColor = BaseApp.gContext.getResources().getColor(R.color.huyacolor_white_text);
        }
        KLog.info(TAG, "giftShadeItem is not null == %s", (giftShadeItem != null));
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ColorAndClickSpan(nameColor, listener::onClick), 0, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(spannable);
        IPropsComponent component = ServiceCenter2.getService(IPropsComponent.class);
        SpannableString msgId = null;
        SupportCampItem supportCampItem = component.getPropsExModule().getSupportItem(giftPid);
        // A support-camp item wins even when its flow text is empty; then no message is appended
        // at all, with no fallback to the gift name.
        if (supportCampItem != null) {
            CharSequence txt = StyleSpanBuilder.constructArrays(BaseApp.gContext, supportCampItem.vFlowText);
            if (txt != null && txt.length() > 0) {
                msgId  = new SpannableString(txt);
            }
        } else if (TextUtils.isEmpty(giftBiName)) {
            PropItem current = component.getPropsModule().getProp(giftId);
            // An unknown prop id leaves msgId null, so only the name is shown.
            if (current != null) {
                msgId = new SpannableString(BaseApp.gContext.getResources().getString(R.string.gift_marquee_send, current.getName()));
            }
        } else {
            msgId = new SpannableString(BaseApp.gContext.getResources().getString(R.string.gift_marquee_send, giftBiName));
        }
        if (msgId != null) {
            msgId.setSpan(new ColorAndClickSpan(msgColor, v -> {
            }), 0, msgId.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(msgId);
        }
        flowLightTextView.setText(builder);
        // Span clicks and scrolling are enabled only when the text overflows the width chosen for
        // the shade case.
        if (needsScroll(flowLightTextView, (giftShadeItem == null ? false : true))) {
            flowLightTextView.setMovementMethod(LinkMovementMethod.getInstance());
            startMarquee(flowLightTextView);
        }
    }

    public static void startMarquee(GiftMarqueeTextView flowLightTextView) {
        // startScroll runs on the view's message queue after a 200 ms delay, not synchronously.
        flowLightTextView.postDelayed(flowLightTextView::startScroll, 200);
    }

    @SuppressLint({"AvoidExMethodDefaultNull"})
    public static void setActivityEffectInfo(GiftMarqueeTextView flowLightTextView, RevenueActivityItem info, View.OnClickListener listener) {
        if (info == null) {
            return;
        }

        // The initial true is always overwritten by the shade check below.
        boolean hasShade = true;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        ShadeItem giftShadeItem = ServiceCenter2.getService(IShadeResourceManager.class).shadeItem(ShadeType.EFFECT.INSTANCE, ParseUtil2.safelyParseLong(info.bottomSourceId, 0L), true);

        int nameColor = BaseApp.gContext.getResources().getColor(R.color.huyacolor_white_text);
        int msgColor = BaseApp.gContext.getResources().getColor(R.color.huyacolor_white_text);
        hasShade = (giftShadeItem != null);

        if (giftShadeItem != null) {
            nameColor = Color.parseColor(giftShadeItem.getNameColor());
            msgColor = Color.parseColor(giftShadeItem.getFontColor());
        }

        KLog.info(TAG, "giftShadeItem is not null == %s", hasShade);

        List<ActivitySpecialContentItem> activityDiyContentItems = info.diyContent;
        if (FP.size(activityDiyContentItems) > 0) {
            // A null entry is skipped, so a list whose first element is null shows entry 1 alone.
            ActivitySpecialContentItem itME = ListUtils.get(activityDiyContentItems, 0, null);
            if (itME != null) {
                int item0Color;
                if (giftShadeItem == null && itME.iColor != 0) {
                    item0Color = ColorUtils3.withOpaqueAlpha(itME.iColor);
                } else {
                    item0Color = nameColor;
                }
                SpannableString spannable = new SpannableString(itME.sContent);
                spannable.setSpan(new ColorAndClickSpan(item0Color, listener::onClick), 0, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append(spannable);
            }
        }

        if (FP.size(activityDiyContentItems) > 1) {
            ActivitySpecialContentItem itME = ListUtils.get(activityDiyContentItems, 1, null);
            if (itME != null) {
                int item1Color;
                if (giftShadeItem == null && itME.iColor != 0) {
                    item1Color = ColorUtils3.withOpaqueAlpha(itME.iColor);
                } else {
                    item1Color = msgColor;
                }
                SpannableString msgId = new SpannableString(itME.sContent);
                msgId.setSpan(new ColorAndClickSpan(item1Color, v -> {
                }), 0, msgId.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append(msgId);
            }
        }
        flowLightTextView.setText(builder);
        // As in the gift marquee, width and scrolling depend on whether the shade was found.
        if (needsScroll(flowLightTextView, hasShade)) {
            flowLightTextView.setMovementMethod(LinkMovementMethod.getInstance());
            startMarquee(flowLightTextView);
        }
    }

}
