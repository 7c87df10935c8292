/*
 * Landscape variant of the gift effect container. It supplies the landscape layout resource and
 * layout params for the full-screen, unity and texture views. For each show style it hands back a
 * lazily created effect style. Widths come from static constants resolved once at class load from
 * app resources and the screen's short side. setContainerScale resizes the superclass's
 * mWebpContainer for normal, large or full-screen gifts.
 */
package com.duowan.kiwi.channel.effect.impl.gift.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.R;
import com.duowan.kiwi.channel.effect.api.effect.EffectInfo;
import com.duowan.kiwi.channel.effect.api.widget.style.BaseEffectStyle;
import com.duowan.kiwi.channel.effect.api.widget.style.LandscapeGiftFullStyle;
import com.duowan.kiwi.channel.effect.api.widget.style.LandscapeGiftNormalStyle;
import com.dallevex.mtp.utils.DensityUtil;

public class GiftEffectLandContainer extends GiftEffectContainer {

    /**
     * These are computed once when the class loads, from BaseApp.gContext, and do not follow later
     * configuration changes.
     */
    public static final int ANIM_LANDSCAPE_WIDTH = (int) BaseApp.gContext.getResources().getDimension(R.dimen.size_160dp);
    public static final int ANIM_LANDSCAPE_LARGE_WIDTH = (int) BaseApp.gContext.getResources().getDimension(R.dimen.size_200dp);
    /**
     * Nine sixteenths of the short side, truncated to int. For example, a short side of 1080 gives
     * 607.
     */
    public static final int ANIM_GIFT_FULL_WIDTH = (int) (1.0f * ArkValue.gShortSide * 9 / 16);
    public BaseEffectStyle mLandscapeFixWidth;
    public BaseEffectStyle mLandscapeFull;


    public GiftEffectLandContainer(Context context) {
        super(context);
    }

    public GiftEffectLandContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftEffectLandContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_gift_effect_container_land;
    }

    @Override
    public boolean isLandscape() {
        return true;
    }

    @Override
    public ViewGroup.LayoutParams createGiftFullLayoutParams() {
        // Full view: 9/16 of the short side wide, full short side high, pinned bottom-left.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ANIM_GIFT_FULL_WIDTH, ArkValue.gShortSide);
        layoutParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
        return layoutParams;
    }

    @Override
    public ViewGroup.LayoutParams createGiftUnityLayoutParams() {
        // Identical to the full-gift params: same size and bottom-left gravity.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ANIM_GIFT_FULL_WIDTH, ArkValue.gShortSide);
        layoutParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
        return layoutParams;
    }

    @Override
    public ViewGroup.LayoutParams createTextureViewParam() {
        // The texture view gets a fixed 160dp width; its height wraps content.
        return new ViewGroup.LayoutParams(ANIM_LANDSCAPE_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @NonNull
    @Override
    public BaseEffectStyle getCurrentEffectStyle(EffectInfo.Type type, ShowStyle showStyle) {
        // The type argument is ignored. Big, virtual-room and unity styles share one full style
        // instance, and every other style shares one normal instance; both are created on first
        // use.
        if (showStyle == ShowStyle.GIFT_BIG || showStyle == ShowStyle.GIFT_VIRTUAL_ROOM || showStyle == ShowStyle.GIFT_UNITY) {
            if (mLandscapeFull == null) {
                mLandscapeFull = new LandscapeGiftFullStyle(BaseEffectStyle.EffectStyleId.FULL_LANDSCAPE);
            }
            return mLandscapeFull;
        } else {
            if (mLandscapeFixWidth == null) {
                mLandscapeFixWidth = new LandscapeGiftNormalStyle(BaseEffectStyle.EffectStyleId.DEFAULT_LANDSCAPE);
            }
            return mLandscapeFixWidth;
        }
    }

    /**
     * Set webp list view container margins and width according to showGiftBigOrNormal and fullScreenGift
     */
    public final void setContainerScale(boolean showGiftBigOrNormal, boolean fullScreenGift) {
        // Margins are reset to 15dp on every call before the branches. This way a previous
        // full-screen call's zero margins don't persist.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mWebpContainer.getLayoutParams();
        layoutParams.leftMargin = DensityUtil.dip2px(BaseApp.gContext, 15);
        layoutParams.rightMargin = DensityUtil.dip2px(BaseApp.gContext, 15);
        // fullScreenGift wins over showGiftBigOrNormal when both are true.
        if (fullScreenGift) {
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            layoutParams.width = ANIM_GIFT_FULL_WIDTH;
        } else if (showGiftBigOrNormal) {
            layoutParams.width = ANIM_LANDSCAPE_LARGE_WIDTH;
        } else {
            layoutParams.width = ANIM_LANDSCAPE_WIDTH;
        }
        mWebpContainer.setLayoutParams(layoutParams);
    }

}
