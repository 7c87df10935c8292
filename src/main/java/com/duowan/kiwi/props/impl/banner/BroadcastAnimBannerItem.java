/*
 * Renders one gift broadcast as a banner row: a text view carries the sender, receiver, gift and
 * count message, and an image view's background plays a looping frame animation. Construction
 * inflates the layout. When a PropsNotify is supplied, it looks the gift up in the props module
 * and builds either a message from the gift's banner template or a default composed message. It
 * then asks the props module for the frame drawable. Colors and the frame request depend on two
 * flags: whether the sender is a super god noble and whether the notice is upgraded. The drawable
 * arrives through a callback and is applied on the main thread.
 */
package com.duowan.kiwi.props.impl.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.HUYA.PropView;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.impl.R;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.TextHelper;

import app.core.ListItemBase;
import app.core.PropsNotify;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class BroadcastAnimBannerItem extends RelativeLayout {
    public static final String TAG = "BroadcastAnimBannerItem";
    public static final String K_SPACING = " ";

    public PropsNotify mProps;
    public ImageView mGBImageView;
    public TextView mTextView;
    /**
     * Computed by the noble module from the notice's noble level and attribute type. It picks the
     * god color variants and sets bit 1 of the frame mask.
     */
    public boolean mIsSuperGod;
    /**
     * Optional still image shown as the image view's background until the animated frames are
     * ready; may be null.
     */
    public Bitmap mFirstBannerBitmap = null;

    public BroadcastAnimBannerItem(Context context) {
        super(context);
        init(context);

    }

    public BroadcastAnimBannerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public BroadcastAnimBannerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Only this constructor sets mProps; with the other constructors loadBannerFrame loads no banner
     * frame.
     */
    public BroadcastAnimBannerItem(Context context, PropsNotify props, Bitmap firstBannerBitmap) {
        super(context);
        mProps = props;
        mFirstBannerBitmap = firstBannerBitmap;
        mIsSuperGod = ServiceCenter2.getService(INobleComponent.class).getModule().isSuperGod(props.nobleLevel, props.nobleAttrType);
        // mProps, mFirstBannerBitmap and mIsSuperGod are assigned before init because init reads
        // mProps to choose a message, and loadBannerFrame reads all three.
        init(context);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.props_broadcast_anim_banner_item, this);
        mGBImageView = (ImageView) view.findViewById(R.id.imageView_gb);
        mTextView = (TextView) view.findViewById(R.id.textView);
        // Without a notice only the layout is inflated, and loadBannerFrame returns without
        // requesting frames.
        if (mProps != null) {
            IPropsComponent component = ServiceCenter2.getService(IPropsComponent.class);
            PropItem item = component.getPropsModule().getProp(mProps.itemType);
            // Falls back to the default message when the gift is unknown or has neither a PropView
            // list nor a V2 view to take a template from.
            if (item == null || (FP.empty(item.getPropView()) && item.mPropViewV2 == null)) {
                showDefaultBanner();
            } else {
                PropView propView = FP.empty(item.getPropView()) ? null : ListUtils.get(item.getPropView(), 0, null);
                // The first PropView in the list wins. The V2 view is consulted only when the list
                // is empty or its first entry is null. If neither gives a template, the result is
                // an empty string, which also leads to the default message.
                String propsBannerText = propView != null ? propView.sPropsBannerText : item.mPropViewV2 != null ? item.mPropViewV2.sPropsBannerText : "";
                if (!FP.empty(propsBannerText)) {
                    createDynamicBanner(item, propsBannerText);
                } else {
                    KLog.error(TAG, "propView.sPropsBannerText is empty");
                    showDefaultBanner();
                }
            }

        }
        loadBannerFrame();
    }

    public final void showDefaultBanner() {
        createDefaultBanner(mProps);
    }

    //creat dynamic Banner
    public final void createDynamicBanner(PropItem prop, String bannerText) {
        String senderTag = "{usernickname}";
        String receiverTag = "{anchornickname}";
        // The template must contain both placeholders; otherwise the default message is shown
        // instead.
        if (!bannerText.contains(senderTag) || !bannerText.contains(receiverTag)) {
            KLog.error(TAG, "propView.sPropsBannerText don't contain {usernickname} or {anchornickname}");
            showDefaultBanner();
            return;
        }

        // Both nicknames must be non-empty too, since each is inserted into the template and then
        // located by indexOf to color it.
        if (FP.empty(mProps.senderNick) || FP.empty(mProps.presenterNick)) {
            KLog.error(TAG, "propView.sPropsBannerText sendername or receivername is empty");
            showDefaultBanner();
            return;
        }

        KLog.info(TAG, "==createDynamicBroadcastBannerItem:propsBannerText==>%s", bannerText);

        // Each nickname is passed through TextHelper.subString with a limit of 10 before
        // substitution, and indexOf below searches for these shortened forms.
        String senderName = TextHelper.subString(mProps.senderNick, 10);
        String receiverName = TextHelper.subString(mProps.presenterNick, 10);
        int basicColor = getBasicColor(prop);
        // The text view's color is the gift's basic color, so everything outside the two nickname
        // spans shows in it.
        mTextView.setTextColor(basicColor);
        bannerText = bannerText.replace(senderTag, senderName);
        bannerText = bannerText.replace(receiverTag, receiverName);
        // indexOf returns the first occurrence. For example, "{usernickname} sent to
        // {anchornickname}" with names A1 and B2 becomes "A1 sent to B2", giving senderIndex 0 and
        // receiverIndex 11. When a name also occurs earlier in the template text, or both names
        // are equal, the span lands on that first occurrence.
        int senderIndex = bannerText.indexOf(senderName);
        int receiverIndex = bannerText.indexOf(receiverName);
        int nickColor = getNickColor(mProps);
        SpannableString spannableString = new SpannableString(bannerText);
        spannableString.setSpan(new ForegroundColorSpan(nickColor), senderIndex, senderIndex+senderName.length(),
                SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(nickColor), receiverIndex, receiverIndex+receiverName.length(),
                SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }

    /**
     * Builds the fallback message from resource strings: sender nickname, spaced sent phrase,
     * receiver nickname, a space, the count, then the gift word, gift name and received phrase.
     * Nicknames are cut with the same limit of 10 as the template path. If the props module
     * returns no gift, the name stays empty and the phrases use PropItem.DEFAULT_COLOR.
     */
    public final void createDefaultBanner(PropsNotify props) {
        // sender = xxx
        SpannableString senderSpannableString = buildNicknameText(TextHelper.subString(props.senderNick, 10), props);

        // 送给 = xxx
        String broadcastPropsBannerSent = K_SPACING + (getResources().getString(R.string.props_banner_sent_strategy)) + K_SPACING;
        SpannableString sentPropsString = new SpannableString(broadcastPropsBannerSent);
        PropItem prop = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getPropAnyWay(props.itemType);
        sentPropsString.setSpan(new ForegroundColorSpan(getBasicColor(prop)), 0, sentPropsString.length(),
                SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);

        // receiver = xxx
        SpannableString receiverSpannableString = buildNicknameText(TextHelper.subString(props.presenterNick, 10), props);

        // 赠送 礼物 xx = xxx
        String broadcastPropsBannerGiftWord = getResources().getString(R.string.props_banner_gift_word);
        String broadcastPropsBannerReceived = K_SPACING + broadcastPropsBannerGiftWord + (prop == null ? "" : prop.getName())
                + (getResources().getString(R.string.props_banner_received));
        SpannableString receivePropsString = new SpannableString(broadcastPropsBannerReceived);
        receivePropsString.setSpan(new ForegroundColorSpan(getBasicColor(prop)), 0, receivePropsString.length(),
                SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);

        // content
        SpannableStringBuilder builder = new SpannableStringBuilder(senderSpannableString);
        builder.append(sentPropsString);
        builder.append(receiverSpannableString);
        builder.append(K_SPACING);
        // Grouped gifts show unit count times groups: itemCountByGroup 10 and itemGroup 3 give
        // "10*3". With one group or fewer, only itemCount is shown.
        if (props.itemGroup > 1) {
            builder.append(buildMultiplierText(props.itemCountByGroup, props.itemGroup, props));
        } else {
            builder.append(buildCountText(props.itemCount, props));
        }
        builder.append(receivePropsString);
        mTextView.setText(builder);
    }

    /**
     * Color choice has four variants: super-god or not, crossed with upgrade (mProps.isUpgraded) or not.
     */
    public final int getBasicColor(PropItem prop) {
        if (prop == null) {
            return PropItem.DEFAULT_COLOR;
        }
        int color;
        // Once prop is non-null both flags are read, so mProps must be set here; the
        // default-message path reaches this only with a notice.
        if (mIsSuperGod) {
            color = mProps.isUpgraded ? prop.getGodUpgradeBannerBasicColor() : prop.getGodBannerBasicColor();
        } else {
            color = mProps.isUpgraded ? prop.getUpgradeBannerBasicColor() : prop.getBannerBasicColor();
        }
        return color;
    }

    /**
     * This class extends RelativeLayout, not BaseBannerItem, so it keeps its own copies of the
     * span builders; they call this class's color getters below.
     */
    public SpannableString buildMultiplierText(int unitPrice, int multiple, ListItemBase data) {
        SpannableString multipleString = new SpannableString(String.valueOf(unitPrice) + "*" + String.valueOf(multiple));
        multipleString.setSpan(new ForegroundColorSpan(getNumberColor(data)), 0, multipleString.length(),
                SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        multipleString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(getContext(), 14)), 0, multipleString.length(),
                SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        return multipleString;
    }

    public SpannableString buildCountText(int count, ListItemBase data) {
        SpannableString countString = new SpannableString(String.valueOf(count));
        countString.setSpan(new ForegroundColorSpan(getNumberColor(data)), 0, countString.length(),
                SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        countString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(getContext(), 14)), 0, countString.length(),
                SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        return countString;
    }

    public SpannableString buildNicknameText(String nickname, ListItemBase data) {
        SpannableString nicknameString = new SpannableString(nickname);
        nicknameString.setSpan(new ForegroundColorSpan(getNickColor(data)), 0, nicknameString.length(),
                SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        return nicknameString;
    }
    public int getNickColor(ListItemBase data) {
        // data must be a PropsNotify or null, or the cast throws. The gift comes from this
        // argument, while the color variant comes from mProps and mIsSuperGod.
        PropsNotify props = (PropsNotify) data;
        if (props == null) {
            return PropItem.DEFAULT_COLOR;
        }
        int color = PropItem.DEFAULT_COLOR;
        PropItem item = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getPropAnyWay(props.itemType);
        if (item != null) {
            if (mIsSuperGod) {
                color = mProps.isUpgraded ? item.getGodUpgradeBannerNickColor() : item.getGodBannerNickColor();
            } else {
                color = mProps.isUpgraded ? item.getUpgradeBannerNickColor() : item.getBannerNickColor();
            }
            return color;
        }
        return color;
    }

    /**
     * Same lookup and flag logic as getNickColor, choosing among the four number-color variants.
     */
    public int getNumberColor(ListItemBase data) {
        PropsNotify props = (PropsNotify) data;
        if (props == null) {
            return PropItem.DEFAULT_COLOR;
        }
        int color = PropItem.DEFAULT_COLOR;
        PropItem item = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getPropAnyWay(props.itemType);
        if (item != null) {
            if (mIsSuperGod) {
                color = mProps.isUpgraded ? item.getGodUpgradeBannerNumberColor() : item.getGodBannerNumberColor();
            } else {
                color = mProps.isUpgraded ? item.getUpgradeBannerNumberColor() : item.getBannerNumberColor();
            }
            return color;
        }
        return color;
    }

    public final void applyFrameDrawable(final Drawable drawable) {
        // Views are only touched inside a main-thread runnable, whichever thread delivers the
        // drawable.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // A null or non-animated drawable is ignored, leaving any first-frame bitmap in
                // place.
                if (drawable != null && drawable instanceof AnimationDrawable) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                    getGBImageView(BroadcastAnimBannerItem.this).setBackgroundDrawable(animationDrawable);
                    // setOneShot(false) makes the animation loop instead of stopping after the
                    // last frame.
                    animationDrawable.setOneShot(false);
                    animationDrawable.start();
                }
            }
        });
    }


    public final void loadBannerFrame() {
        // show first frame bitmap untill bannerAnim load successed
        if (mFirstBannerBitmap != null) {
            mGBImageView.setBackgroundDrawable(new BitmapDrawable(mFirstBannerBitmap));
        }

        if (mProps == null) {
            return;
        }
        // bit 1: super god banner, bit 2: upgrading banner
        int mask = mIsSuperGod ? 1 : 0;
        if (mProps.isUpgraded) {
            mask = mask | 2;
        }
        ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getBannerFrameDrawable(mProps.itemType, mask, drawable -> {
            applyFrameDrawable(drawable);
        });


    }

    /**
     * Static accessor used by the anonymous Runnable in applyFrameDrawable to reach the image
     * view.
     */
    public static ImageView getGBImageView(BroadcastAnimBannerItem item) {
        return item.mGBImageView;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the field reference is dropped; the BitmapDrawable set as background in
        // loadBannerFrame still refers to the bitmap.
        if (mFirstBannerBitmap != null) {
            mFirstBannerBitmap = null;
        }
    }
}
