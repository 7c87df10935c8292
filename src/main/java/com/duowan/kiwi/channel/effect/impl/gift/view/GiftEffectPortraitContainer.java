/*
 * Portrait variant of the gift effect container. Its webp area is sized from the screen's short
 * side by a fixed aspect ratio. It supplies layout params for the full-screen, unity and texture
 * views, adding a bottom margin for game rooms or unity. For each show style it returns a lazily
 * cached effect style.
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
import com.duowan.kiwi.channel.effect.api.widget.style.PortraitGiftFullStyle;
import com.duowan.kiwi.channel.effect.api.widget.style.PortraitGiftNormalEffectStyle;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;

import app.core.DensityUtil2;
import app.core.ServiceCenter2;
import app.core.ScreenUtil3;

public class GiftEffectPortraitContainer extends GiftEffectContainer {

    /**
     * Width to height ratio of the webp area (375 : 200).
     */
    public static final float ASPECT_RATIO = 1.875f;
    /**
     * For example, a short side of 1080 gives 1080 / 1.875 = 576. CONTAINER_HEIGHT adds the
     * combine-gift icon height below that. Both are fixed at class load.
     */
    public static final int WEBP_HEIGHT = (int) (ArkValue.gShortSide / ASPECT_RATIO);
    public static final int CONTAINER_HEIGHT = (int) (WEBP_HEIGHT + BaseApp.gContext.getResources().getDimension(R.dimen.gift_effect_combine_gift_icon_height));
    public BaseEffectStyle mPortraitFixHeight;
    public BaseEffectStyle mPortraitFull;


    public GiftEffectPortraitContainer(Context context) {
        super(context);
    }

    public GiftEffectPortraitContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftEffectPortraitContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_gift_effect_container_portrait;
    }

    @Override
    public boolean isLandscape() {
        return false;
    }

    @Override
    public ViewGroup.LayoutParams createGiftFullLayoutParams() {
        // Height comes from ScreenUtil3.getGiftFullHeight(). Only game rooms get the 164px bottom
        // margin; other rooms sit flush at the bottom.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtil3.getGiftFullHeight());
        if (isGameRoom()) {
            layoutParams.bottomMargin = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.size_164px);
        } else {
            layoutParams.bottomMargin = 0;
        }
        layoutParams.gravity = Gravity.BOTTOM;
        return layoutParams;
    }

    @Override
    public ViewGroup.LayoutParams createGiftUnityLayoutParams() {
        // The constructor height is overwritten below by DensityUtil2.getGiftUnityHeight(). Unlike
        // the full-gift params, the 164px bottom margin applies regardless of room type.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtil3.getGiftFullHeight());
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = DensityUtil2.getGiftUnityHeight();
        layoutParams.bottomMargin = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.size_164px);
        layoutParams.gravity = Gravity.BOTTOM;
        return layoutParams;
    }

    @Override
    public ViewGroup.LayoutParams createTextureViewParam() {
        // In portrait the texture view fills the container in both directions.
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public final boolean isGameRoom() {
        // Queries the live info service on every call, so the result follows the current room.
        return LiveRoomType.getType(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo()) == LiveRoomType.GAME_ROOM;
    }

    @NonNull
    @Override
    public BaseEffectStyle getCurrentEffectStyle(EffectInfo.Type type, ShowStyle showStyle) {
        // Unlike landscape, GIFT_HAND_DRAWN also maps to the full style here. Both styles are
        // created once and reused, and type is ignored.
        if (showStyle == ShowStyle.GIFT_BIG || showStyle == ShowStyle.GIFT_HAND_DRAWN || showStyle == ShowStyle.GIFT_VIRTUAL_ROOM
                || showStyle == ShowStyle.GIFT_UNITY) {
            if (mPortraitFull == null) {
                mPortraitFull = new PortraitGiftFullStyle(BaseEffectStyle.EffectStyleId.FULL_PORTRAIT);
            }
            return mPortraitFull;
        } else {
            if (mPortraitFixHeight == null) {
                mPortraitFixHeight = new PortraitGiftNormalEffectStyle(BaseEffectStyle.EffectStyleId.DEFAULT_PORTRAIT);
            }
            return mPortraitFixHeight;
        }
    }

}
