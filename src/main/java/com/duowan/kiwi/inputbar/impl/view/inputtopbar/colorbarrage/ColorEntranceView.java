/*
 * Shows the barrage-color entrance icon for the input bar as a Fresco image view. It picks a
 * drawable from the message style and noble level and tints it with the barrage color through a
 * color filter. When attached, it registers a binder with the input bar module so each current
 * message-style item either sets a static icon, loads a remote little icon or refreshes the color.
 * Detaching unbinds it. colorDisable stops the binder from applying items, and FM, link-video and
 * PC landscape styles change which normal icon is drawn and how.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarrage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;

import com.duowan.ark.bind.ViewBinder;
import com.duowan.biz.util.YybHelper;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.inputbar.api.IInputBarModule;
import com.duowan.kiwi.inputbar.api.bean.MessageStyleItem;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.dallevex.huyaui.helper.DrawableHelper;
import com.dallevex.mtp.utils.FP;

import app.core.ArrayUtils2;
import app.core.ServiceCenter2;

/**
 * 彩色系统入口
 */

public class ColorEntranceView extends SimpleDraweeView {

    /**
     * When true, the bound listener ignores every incoming item; setColorDisable also resets the
     * icon when it sets this to true.
     */
    public boolean colorDisable = false;

    public ColorEntranceView(Context context) {
        super(context);
    }

    public ColorEntranceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorEntranceView(Context context, AttributeSet attrs, int defStyleApp) {
        super(context, attrs, defStyleApp);
    }

    /**
     * Indexed by noble level in setNobleIcon; getNormalIconRes() is passed to ArrayUtils2.getInt
     * as the fallback value.
     */
    public final int[] mNobleArray = {
            2131235041, 2131235042, 2131235043, 2131235044, 2131235045,
            2131235046, 2131235047, 2131235048
    };
    public final int mVFan = 2131235053;
    public final int mNormal = 2131235050;
    public final int mNormalFm = 2131235051;
    public final int mFanSign = 2131235049;  //粉丝勋章
    public final int mSuperFan = 2131235052;

    @DrawableRes
    private int getNormalIconRes() {
        // FM rooms and link-video rooms get mNormalFm; every other room gets mNormal.
        ILiveTicket info = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        return (info.isFMLiveRoom() || info.isLinkVideoLiveRoom()) ? mNormalFm : mNormal;
    }

    /**
     * 适配pc端横屏模式
     *
     * @param res 图标资源
     */
    private void setImageResourceReal(@DrawableRes int res) {
        // Only mNormal is tinted with a color resource in PC landscape style; mNormalFm and every
        // other icon are set as they are.
        if (res == mNormal && YybHelper.usePCLandscapeStyle(this)) {
            setImageDrawable(DrawableHelper.tint(res, 2131101577, getContext()));
        } else {
            setImageResource(res);
        }
    }


    /**
     * 设置图标 与 颜色过滤
     *
     * @param filter 需要过滤的颜色
     * @param res    要设置的色彩icon
     */
    public final void setColorAndIcon(int filter, int res) {
        // The filter is applied before the image, so the new drawable is shown with the new color.
        setColorFilterValue(filter);
        setImageResourceReal(res);
    }

    /**
     * 设置贵族图标
     *
     * @param nobleLevel 贵族等级
     * @param colorValue 弹幕颜色
     */
    public final void setNobleIcon(int nobleLevel, int colorValue) {
        setColorFilterValue(colorValue);
        // Level 0 in PC landscape style uses its own drawable instead of array entry 0; otherwise
        // the level picks the entry, e.g. level 3 gives the fourth id.
        if (nobleLevel == 0 && YybHelper.usePCLandscapeStyle(this)) {
            setImageResource(2131231274);
        } else {
            setImageResourceReal(ArrayUtils2.getInt(mNobleArray, nobleLevel, getNormalIconRes()));
        }
    }

    /**
     * 根据消息类型更新图标
     *
     * @param item 弹幕类别
     */
    public final void updateMessageStyle(MessageStyleItem item) {
        // 设置颜色
        // 根据弹幕类别，显示小入口
        int color = item.getTextColor();
        // A negative noble level with the noble style falls through to the final else and shows
        // the normal icon; SUPER_FANS_PLUS also uses the normal icon.
        int level = ServiceCenter2.getService(INobleComponent.class).getModule().getNobleLevel();
        if (level >= 0 && item.getMessageStyle() == MessageStyleItem.MessageStyle.MESSAGE_STYLE_NOBLE) {
            setNobleIcon(level, color);
        } else if (item.getMessageStyle() == MessageStyleItem.MessageStyle.MESSAGE_STYLE_SUPER_FANS) {
            setColorAndIcon(color, mSuperFan);
        } else if (item.getMessageStyle() == MessageStyleItem.MessageStyle.MESSAGE_STYLE_SUPER_FANS_PLUS) {
            setColorAndIcon(color, getNormalIconRes());
        } else if (item.getMessageStyle() == MessageStyleItem.MessageStyle.MESSAGE_STYLE_V_FANS) {
            setColorAndIcon(color, mVFan);
        } else if (item.getMessageStyle() == MessageStyleItem.MessageStyle.MESSAGE_STYLE_FANS_SIGN) {
            setColorAndIcon(color, mFanSign);
        } else {
            setColorAndIcon(color, getNormalIconRes());
        }
    }

    /**
     * 更新弹幕颜色
     */
    public final void updateBarrageColor() {
        // Unlike updateMessageStyle, the color comes from the input bar module rather than from an
        // item.
        final int color = ServiceCenter2.getService(IInputBarModule.class).getBarrageColor();
        int level = ServiceCenter2.getService(INobleComponent.class).getModule().getNobleLevel();
        if (level >= 0) {
            setNobleIcon(level, color);
        } else {
            setColorAndIcon(color, getNormalIconRes());
        }
    }

    /**
     * 还原入口状态
     */
    public final void resetIcon() {
        // A filter of 0 makes setColorFilterValue clear the filter, leaving the normal icon
        // untinted.
        setColorAndIcon(0, getNormalIconRes());
    }

    /**
     * RGB_565 decoding, center crop and a 300 ms fade, used only by loadLittleIcon.
     */
    public final IImageLoaderStrategy.ImageDisplayConfig PORTRAIT_OPTIONS = new IImageLoaderStrategy.ImageDisplayConfigBuilder().setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder().setBitmapConfig(Bitmap.Config.RGB_565))).setScaleType(IImageLoaderStrategy.ScaleType.CENTER_CROP).setFadeDuration(300).build();

    /**
     * 通过动态入口 回填小入口
     */
    public final void loadLittleIcon(MessageStyleItem item) {
        // With no style info or an empty URL, nothing changes and the previous icon and filter
        // stay.
        if (item.getMessageStyleInfo() != null) {
            String backgroundUrl = item.getMessageStyleInfo().getLittleIcon();
            if (!FP.empty(backgroundUrl)) {
                // The filter is cleared first so the remote image is not tinted with the previous
                // barrage color.
                clearColorFilter();//先置空颜色
                // The "<ua>" placeholder in the URL is replaced with "8" before loading.
                String bigBg = backgroundUrl.replace("<ua>", String.valueOf(8));
                ImageLoader.getInstance().displayImage(bigBg, this, PORTRAIT_OPTIONS, null);
            }
        }
    }

    public final void setColorFilterValue(int filter) {
        // Both -1 and 0 mean no color, so a barrage color of either value shows the icon untinted.
        if (filter == -1 || filter == 0) {//颜色为-1 或者0 不设置颜色滤镜
            clearColorFilter();
        } else {
            setColorFilter(filter);
        }
    }

    /**
     * 是否禁用彩色入口
     */
    public void setColorDisable(Boolean disable) {
        // Setting false does not redraw; the icon changes only when the binder next receives an
        // item.
        colorDisable = disable;
        if (disable) {
            resetIcon();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // In layout preview no service lookup or binding is made.
        if (isInEditMode()) {
            return;
        }
        // The binder returns false in every branch; styles not listed in the switch leave the icon
        // as it is.
        ServiceCenter2.getService(IInputBarModule.class).bindCurrentMessageStyleItem(this, new ViewBinder<ColorEntranceView, MessageStyleItem>() {
            @Override
            public boolean bindView(ColorEntranceView colorEntranceView, MessageStyleItem item) {
                if (item == null) {
                    return false;
                }
                if (colorDisable) {
                    return false;
                }
                switch (item.getMessageStyle()) {
                    case MESSAGE_STYLE_NOBLE://贵族
                    case MESSAGE_STYLE_FANS:// 粉丝团
                    case MESSAGE_STYLE_MATCH://赛事
                    case MESSAGE_STYLE_SUPER_FANS:
                    case MESSAGE_STYLE_SUPER_FANS_PLUS:
                    case MESSAGE_STYLE_V_FANS:
                    case MESSAGE_STYLE_FANS_SIGN:
                        updateMessageStyle(item);
                        break;
                    case MESSAGE_STYLE_DYNAMIC:
                        loadLittleIcon(item);
                        break;
                    case MESSAGE_STYLE_ASSOCIATE:
                    case MESSAGE_STYLE_HOT:
                        updateBarrageColor();
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the bind in onAttachedToWindow so the module drops this view once it is
        // detached.
        ServiceCenter2.getService(IInputBarModule.class).unbindCurrentMessageStyleItem(this);
    }
}
