/*
 * Static gift broadcast banner built on BaseBannerItem: the constructor composes the whole message
 * at once and hands it to setText. The background nine-patch is fetched asynchronously from the
 * props module. Colors come only from the gift's plain banner colors, with no noble or upgrade
 * variants, and fall back to PropItem.DEFAULT_COLOR whenever the notice or gift is missing.
 */
package com.duowan.kiwi.props.impl.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.duowan.kiwi.base.resinfo.api.IResinfoModule;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.impl.R;

import app.core.ListItemBase;
import app.core.PropsNotify;
import app.core.ServiceCenter2;

public class BroadcastBannerItem extends BaseBannerItem {

    public BroadcastBannerItem(Context context, PropsNotify props) {
        super(context, props);
        // Runs after the base constructor, so the message is ready as soon as the view exists.
        buildBannerText(props);
    }

    public final void buildBannerText(PropsNotify props) {
        // sender = xxx
        SpannableString senderSpannableString = buildNicknameText(getTruncateName(props.senderNick, 4), props);

        // 送给 = xxx
        String broadcastPropsBannerSent = " " + (getResources().getString(R.string.prop_common_detail_strategy_receive)) + " "
                + (getResources().getString(R.string.props_banner_sent_strategy)) + " ";
        SpannableString sentPropsString = new SpannableString(broadcastPropsBannerSent);
        // If getProp knows no such gift, the name stays empty and the phrases use the default
        // color.
        PropItem prop = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(props.itemType);
        sentPropsString.setSpan(new ForegroundColorSpan(getBasicColor(prop)), 0, sentPropsString.length(),
                SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);

        // receiver = xxx
        SpannableString receiverSpannableString = buildNicknameText(getTruncateName(props.presenterNick, 4), props);

        // 赠送 礼物 xx = xxx
        String broadcastPropsBannerGiftWord = getResources().getString(R.string.props_banner_gift_word);
        String broadcastPropsBannerReceived = " " + broadcastPropsBannerGiftWord + (prop != null ? prop.getName() : "")
                + (getResources().getString(R.string.props_banner_received));
        SpannableString receivePropsString = new SpannableString(broadcastPropsBannerReceived);
        receivePropsString.setSpan(new ForegroundColorSpan(getBasicColor(prop)), 0, receivePropsString.length(),
                SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);

        // content
        SpannableStringBuilder builder = new SpannableStringBuilder(senderSpannableString);
        builder.append(sentPropsString);
        builder.append(receiverSpannableString);
        builder.append(" ");
        // itemCountByGroup 5 and itemGroup 2 give "5*2"; a single group shows itemCount instead.
        if (props.itemGroup > 1) {
            builder.append(buildMultiplierText(props.itemCountByGroup, props.itemGroup, props));
        } else {
            builder.append(buildCountText(props.itemCount, props));
        }
        builder.append(receivePropsString);
        setText(builder);
    }

    @Override
    public void getBackgroundNinePatchDrawable(ListItemBase data, IResinfoModule.LoaderBitmapCallBack<Drawable> callBack) {
        PropsNotify props = (PropsNotify) data;
        // Without a notice the callback still fires, with null, so the caller gets an answer right
        // away.
        if (props == null) {
            callBack.onResult(null);
            return;
        }
        // The background is chosen by item type and total item count: 10 per group times 3 groups
        // asks for 30.
        ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getPropBannerBackground(props.itemType, props.itemCountByGroup * props.itemGroup,
                drawable -> callBack.onResult(drawable));
    }

    @Override
    public int getNickColor(ListItemBase data) {
        PropsNotify props = (PropsNotify) data;
        if (props == null) {
            return PropItem.DEFAULT_COLOR;
        }

        // Only the plain banner nickname color is used; getNumberColor and getBasicColor below
        // follow the same pattern with their own plain colors.
        PropItem item = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(props.itemType);
        if (item != null) {
            return item.getBannerNickColor();
        }
        return PropItem.DEFAULT_COLOR;
    }

    @Override
    public int getNumberColor(ListItemBase data) {
        PropsNotify props = (PropsNotify) data;
        if (props == null) {
            return PropItem.DEFAULT_COLOR;
        }

        PropItem item = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(props.itemType);
        if (item != null) {
            return item.getBannerNumberColor();
        }
        return PropItem.DEFAULT_COLOR;
    }

    public final int getBasicColor(PropItem prop) {
        if (prop == null) {
            return PropItem.DEFAULT_COLOR;
        }

        return prop.getBannerBasicColor();
    }

}
