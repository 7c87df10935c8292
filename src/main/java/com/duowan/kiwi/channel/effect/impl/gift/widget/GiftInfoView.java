/*
 * Shows the sender's avatar, a name or description line and a background strip above a playing
 * gift effect. updateViewInfo and updateLotteryState both run handleBackground first.
 * handleBackground hides both background layers, then shows either a static drawable chosen by
 * noble level and orientation or a looping frame animation from the shade resource manager. The
 * text line is filled by EffectTextUtils, or, for lotteries, is assembled here from prop names.
 * Revenue activity effects can hide the whole view or the avatar when their text or avatar url is
 * empty.
 */
package com.duowan.kiwi.channel.effect.impl.gift.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.R;
import com.duowan.kiwi.channel.effect.api.effect.EffectInfo;
import com.duowan.kiwi.channel.effect.api.effect.GiftItem;
import com.duowan.kiwi.channel.effect.api.effect.LotteryItem;
import com.duowan.kiwi.channel.effect.api.effect.RevenueActivityItem;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.res.sync.IShadeResourceManager;
import com.duowan.kiwi.res.sync.ShadeType;
import com.duowan.kiwi.res.sync.entity.ShadeItem;
import com.duowan.kiwi.ui.widget.KiwiFrameView;
import com.duowan.kiwi.ui.widget.NobleAvatarViewWithPendant;
import com.dallevex.mtp.utils.FP;

import app.core.EffectTextUtils;
import app.core.FlowAnimHelper;
import app.core.ParseUtil2;
import app.core.OrientationUtil;
import app.core.ServiceCenter2;
import app.core.TextSpanUtils;
import app.core.ViewInflater;

/**
 * 礼物播放区显示的礼物信息(头像/昵称/礼物描述)
 */
public class GiftInfoView extends FrameLayout {
    public NobleAvatarViewWithPendant mAvatar; /// 所有对象的头像，包括接收者，发送者
    public GiftMarqueeTextView mNameTxt; /// 所有文字的描述显示
    public View mGiftInfoBg;
    public KiwiFrameView mGiftInfoBgFrame;

    /**
     * Picks landscape or portrait background drawables; nothing in this class changes it, so it
     * stays false unless it is set from outside.
     */
    public boolean mIsLandScape = false;

    public GiftInfoView(Context context) {
        super(context);
        initViews(context, null);
    }

    public GiftInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public GiftInfoView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }

    /**
     * Both layers start GONE and each branch makes exactly one of them visible, so a reused view
     * never keeps the previous effect's background layer.
     */
    private void handleBackground(@NonNull EffectInfo effectInfo) {
        mGiftInfoBg.setVisibility(View.GONE);
        mGiftInfoBgFrame.setVisibility(View.GONE);

        switch (effectInfo.getType()) {
            case NOBLE_PROMOTE:
                mGiftInfoBg.setVisibility(View.VISIBLE);
                mGiftInfoBg.setBackgroundResource(getNobleBackgroundRes(effectInfo.getNobleLevel(), effectInfo.getNobleLevelAttr(), mIsLandScape));
                break;
            case GIFT_NORMAL:
                GiftItem giftItem = (GiftItem) effectInfo.getItem();
                // The gift's sourceId is parsed as a long, with 0 as the fallback, to look up an
                // effect shade; when one exists, its frames are loaded and played on the frame
                // view.
                ShadeItem shadeItem = ServiceCenter2.getService(IShadeResourceManager.class).shadeItem(ShadeType.EFFECT.INSTANCE, ParseUtil2.parseLong(giftItem.sourceId, 0L), true);
                if (shadeItem != null) {
                    mGiftInfoBgFrame.setVisibility(View.VISIBLE);
                    FlowAnimHelper.loadFramesBitmap(shadeItem.getShadeFrames(), bitmapList -> {
                        // Integer.MAX_VALUE loops keep the frames cycling for as long as the view
                        // is shown.
                        mGiftInfoBgFrame.setMaxLoopTimes(Integer.MAX_VALUE);
                        mGiftInfoBgFrame.setInterval(100);
                        mGiftInfoBgFrame.startFrames(bitmapList);
                        return null;
                    });
                    // This break skips the static default background, which is used only when no
                    // shade item is found.
                    break;
                }
                mGiftInfoBg.setVisibility(View.VISIBLE);
                mGiftInfoBg.setBackgroundResource(getDefaultBackgroundRes(mIsLandScape));
                break;
            case REVENUE_ACTIVITY:
                RevenueActivityItem item = (RevenueActivityItem) effectInfo.getItem();
                // Same lookup as for normal gifts, but keyed by the activity's bottomSourceId, and
                // frames run every 30 ms instead of 100 ms.
                ShadeItem shadeItem2 = ServiceCenter2.getService(IShadeResourceManager.class).shadeItem(ShadeType.EFFECT.INSTANCE, ParseUtil2.parseLong(item.bottomSourceId, 0L), true);
                if (shadeItem2 != null) {
                    mGiftInfoBgFrame.setVisibility(View.VISIBLE);
                    FlowAnimHelper.loadFramesBitmap(shadeItem2.getShadeFrames(), bitmapList -> {
                        mGiftInfoBgFrame.setMaxLoopTimes(Integer.MAX_VALUE);
                        mGiftInfoBgFrame.setInterval(30);
                        mGiftInfoBgFrame.startFrames(bitmapList);
                        return null;
                    });
                } else {
                    mGiftInfoBg.setVisibility(View.VISIBLE);
                    mGiftInfoBg.setBackgroundResource(getDefaultBackgroundRes(mIsLandScape));
                }
                break;
            default:
                mGiftInfoBg.setVisibility(View.VISIBLE);
                mGiftInfoBg.setBackgroundResource(getDefaultBackgroundRes(mIsLandScape));
                break;
        }
    }

    /**
     * Every constructor calls this method, so the cached child views exist before any update
     * method runs.
     */
    private void initViews(Context context, @Nullable AttributeSet attrs) {
        ViewInflater.inflate(context, 2131494766, this);
        mAvatar = (NobleAvatarViewWithPendant) this.findViewById(R.id.sender_avatar);
        mNameTxt = (GiftMarqueeTextView) this.findViewById(R.id.sender_name);
        mGiftInfoBg = this.findViewById(R.id.ft_gift_info_bg);
        mGiftInfoBgFrame = this.findViewById(R.id.ft_gift_info_bg_frame);
    }

    /**
     * Returns one of two drawable ids, chosen only by orientation.
     */
    public final int getDefaultBackgroundRes(boolean isLandscape) {
        return isLandscape ? 2131232662 : 2131232663;
    }

    /**
     * Noble levels 1 to 5 map to one drawable each per orientation. Level 6 splits further by the
     * super god check. Any other level, including 0 or a negative value, falls back to the level 1
     * drawables.
     */
    public final int getNobleBackgroundRes(int nobleLevel, int nobleLevelAttr, boolean isLandscape) {
        int resId;
        switch (nobleLevel) {
            case 1:
                resId = isLandscape ? 2131231564 : 2131231630;
                break;
            case 2:
                resId = isLandscape ? 2131231565 : 2131231631;
                break;
            case 3:
                resId = isLandscape ? 2131231566 : 2131231632;
                break;
            case 4:
                resId = isLandscape ? 2131231567 : 2131231633;
                break;
            case 5:
                resId = isLandscape ? 2131231568 : 2131231634;
                break;
            case 6: {
                // Only level 6 consults the noble module, which uses the level attribute to tell a
                // super god from a plain level 6.
                boolean isGod = ServiceCenter2.getService(INobleComponent.class).getModule().isSuperGod(nobleLevel, nobleLevelAttr);
                resId = (isGod ? (isLandscape ? 2131231570 : 2131231636) : (isLandscape ? 2131231569 : 2131231635));
                break;
            }
            default:
                resId = isLandscape ? 2131231564 : 2131231630;
                break;
        }
        return resId;
    }

    /**
     * Ignores every type but GIFT_LOTTERY. While isChecking is true, the text shows a fixed
     * string. Otherwise it builds a result line from the sent prop and the won prop.
     */
    public void updateLotteryState(@NonNull EffectInfo effectInfo, boolean isChecking) {
        if (!EffectInfo.Type.GIFT_LOTTERY.equals(effectInfo.getType())) {
            return;
        }
        handleBackground(effectInfo);

        LotteryItem lotteryItem = (LotteryItem) effectInfo.getItem();

        View.OnClickListener clickListener = EffectTextUtils.createOnClickListener(effectInfo);
        EffectTextUtils.setNoblePendant(mAvatar, lotteryItem.senderAvatar, lotteryItem.nobleLevel, lotteryItem.nobleAttrType,
                effectInfo.getAvatarDecoId(), clickListener);
        if (isChecking) {
            mNameTxt.setText(BaseApp.gContext.getText(2131824666));
        } else {
            PropItem propItem = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(lotteryItem.itemType);

            PropItem propItem2 = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(lotteryItem.lotteryItemType);

            // If either prop is unknown, the method returns before setVisibility, so the view
            // keeps its previous visibility and text.
            if (propItem == null || propItem2 == null) {
                return;
            }
            SpannableStringBuilder lotterSuccess = new SpannableStringBuilder();
            boolean isFM = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom();
            if (isFM) {
                // In FM live rooms the line also names the presenter, shortened by
                // TextSpanUtils.ellipsize with a limit of 8 before formatting.
                String presenterNick = TextSpanUtils.ellipsize(lotteryItem.presenterNick, 8);
                lotterSuccess.append(BaseApp.gContext.getString(2131824665, presenterNick, propItem.getName(), lotteryItem.itemCountByGroup));
            } else {
                lotterSuccess.append(BaseApp.gContext.getString(2131824664, propItem.getName(), lotteryItem.itemCountByGroup));
            }
            // The won prop's name is appended in its own colour, followed by " *" and the effect's
            // number; a number of 5, for example, ends the line with " *5".
            lotterSuccess.append(TextSpanUtils.foregroundSpan(propItem2.getName(), getContext().getResources()
                    .getColor(2131100297)));

            lotterSuccess.append(" *").append(String.valueOf(effectInfo.getNumber()));
            mNameTxt.setText(lotterSuccess);
        }
        setVisibility(View.VISIBLE);
    }

    /**
     * Works for any effect type; the background is set first, then the text through
     * EffectTextUtils.setGiftEffect, then the avatar and its pendant with the same click listener.
     */
    public void updateViewInfo(@NonNull EffectInfo effectInfo) {
        handleBackground(effectInfo);

        View.OnClickListener clickListener = EffectTextUtils.createOnClickListener(effectInfo);

        EffectTextUtils.setGiftEffect(mNameTxt, effectInfo, clickListener);

        //是多化身横屏
        if (EffectInfo.Type.DIY_PET_MOUNTS.equals(effectInfo.getType()) && OrientationUtil.isLandscape()) {
            // The avatar is hidden only for DIY pet mounts in landscape; in every other case it is
            // shown and loaded with its noble pendant.
            mAvatar.setVisibility(GONE);
        } else {
            mAvatar.setVisibility(View.VISIBLE);
            EffectTextUtils.setNoblePendant(mAvatar, effectInfo.getAvatarUrl(),
                    effectInfo.getNobleLevel(), effectInfo.getNobleLevelAttr(), effectInfo.getAvatarDecoId(), clickListener);
        }
        if (EffectInfo.Type.REVENUE_ACTIVITY.equals(effectInfo.getType())) {
            // For revenue activities, an empty name text hides the whole view, and a missing
            // avatar url hides the avatar even though it was made visible just above.
            if (FP.empty(mNameTxt.getText())) {
                setVisibility(View.GONE);
            } else {
                setVisibility(VISIBLE);
            }
            if (FP.empty(effectInfo.getAvatarUrl())) {
                mAvatar.setVisibility(View.GONE);
            }
        } else {
            // All other types always end up visible.
            setVisibility(View.VISIBLE);
        }

    }
}
