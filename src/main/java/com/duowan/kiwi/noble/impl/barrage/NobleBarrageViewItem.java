/*
 * Renders one noble barrage entry into a Bitmap by filling a reusable inflated layout (avatar,
 * text, decoration icon, easter-egg marker) from a DanmakuInfo and then converting the laid-out
 * view to an image. The constructor inflates the layout and caches the child views once, and
 * drawBitmap then rewrites them for every task. A per-badge scale factor drives the avatar size,
 * text size, margins and decoration height together. When animated content is allowed, drawBitmap
 * collects WebpPowderElement overlays, placed in bitmap pixel coordinates, and hands them to the
 * task instead of drawing them into the views.
 */
package com.duowan.kiwi.noble.impl.barrage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.barrage.render.draw.BulletBuilder;
import com.duowan.kiwi.base.barrage.IPubTextModule;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.base.emoticon.barrage.WebpBitmapProvider;
import com.duowan.kiwi.base.emoticon.barrage.WebpPowderElement;
import com.duowan.kiwi.close.CloseableCleaner;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.ui.utils.NobleAvatarResources;
import com.duowan.kiwi.ui.widget.NobleAvatarViewWithPendant;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.MathUtils2;
import app.core.ArgbColors;
import app.core.DanmakuInfo;
import app.core.GradientSpan;
import app.core.ServiceCenter2;
import app.core.DecoratedRoomInfo;
import app.core.ListUtils;

/**
 * NobleBarrageViewItem
 * 贵族弹幕头像占位view
 */
public class NobleBarrageViewItem extends BaseNobleBarrageItem {

    /**
     * Log tag for the error and debug messages written by drawBitmap.
     */
    public static final String TAG = NobleBarrageViewItem.class.getSimpleName();

    /**
     * Child views cached by initViews and changed in place by every drawBitmap call, so any
     * property a call does not reset keeps the value from the previous bullet.
     */
    public RelativeLayout mBarrageContainer;
    public LinearLayout mBarrageContentContainer;
    public NobleAvatarViewWithPendant mAvatarView;
    public TextView mBarrageText;
    public ImageView mBarrageDecorView;
    /**
     * Shown only for highlighted items when not in clear mode; hidden otherwise.
     */
    public ImageView mEasterEggView;

    public NobleBarrageViewItem(Context context, CloseableCleaner cleaner) {
        // initViews runs here so every cached view exists before the first drawBitmap call.
        super(context, cleaner);
        initViews(context);
    }

    //获取弹幕行距
    private int getTextLineSpace() {
        // Returns 0 when the text view is missing, so callers can add the result to offsets
        // without a null check.
        if (mBarrageText == null) {
            return 0;
        }

        // Extra vertical space above the glyphs, equal to line height minus font size; for
        // example, a 40 px line with 32 px text gives 8, which is added to the top offset of
        // animated emoticons.
        return (int) (mBarrageText.getLineHeight() - mBarrageText.getTextSize());
    }

    public final float applyBarrageScale(long badgeId) {
        // Badge id 0 means no scaling (1.0); any other id is looked up through the text module.
        final float barrageScale = badgeId == 0 ? 1.0f : ServiceCenter2.getService(IPubTextModule.class).getBarrageScale(badgeId);
        // The scale is applied to the avatar and text before it is returned, so the margins the
        // caller computes from it match the resized views.
        applyScaleToViews(barrageScale);
        return barrageScale;
    }

    public final void applyScaleToViews(float barrageScale) {
        if (mAvatarView != null) {
            // Base avatar dimension times the scale, truncated to an int; for example, 60 px at
            // scale 1.2 gives 72 px, and the same value is used for width and height.
            int avatarSize = (int) (getContext().getResources().getDimensionPixelOffset(2131165704) * barrageScale);
            mAvatarView.setAvatarSize(avatarSize, avatarSize);
        }
        if (mBarrageText != null) {
            float textSize = getContext().getResources().getDimensionPixelSize(2131165570) * barrageScale;
            // COMPLEX_UNIT_PX is used because the resource value is already in pixels and must not
            // be scaled by density a second time.
            mBarrageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    public final void initViews(Context context) {
        // attachToRoot is true, so the returned view is this item itself and the lookups below
        // search its inflated children.
        View view = LayoutInflater.from(context).inflate(2131493088, this, true);
        mBarrageContainer = view.findViewById(R.id.barrage_container);
        mBarrageContentContainer = view.findViewById(R.id.barrage_content_container);
        mAvatarView = view.findViewById(R.id.barrage_item_avatar);
        mBarrageText = view.findViewById(R.id.barrage_item_text);
        mBarrageDecorView = view.findViewById(R.id.barrage_decor);
        mEasterEggView = view.findViewById(R.id.iv_barrage_easter_egg);
    }

    @Override
    public Bitmap drawBitmap(int spanCount, boolean clearMode, NobleBarrageImageLoader.NobleImageTask task) {
        DanmakuInfo item = task.getItemData();
        // With no item data, the call logs an error and returns null without touching any view.
        if (item == null) {
            KLog.error(TAG, "drawBitmap error!");
            return null;
        }
        int color;
        if (item.highlighted && !clearMode) {
            mEasterEggView.setVisibility(VISIBLE);
        } else {
            mEasterEggView.setVisibility(GONE);
        }

        //set color
        if (item.b()) {
            color = ArgbColors.toOpaqueWithDefault(item.bulletBorderGroundFormat.iFontColor);
        } else {
            color = item.bgStyle;
        }

        final float barrageScale = applyBarrageScale(item.badgeId);
        mBarrageText.setTextColor(color);
        GradientSpan colorSpan = null;
        // The gradient uses colorCycle when item.d() holds, or when a cycle exists and item.b() is
        // false; otherwise a two-stop gradient of the same color draws the text as solid color
        // with the shared stroke.
        if (item.d()) {
            colorSpan = new GradientSpan(item.colorCycle, COLOR_STROKE, WIDTH_STROKE);
        } else if (item.colorCycle != null && !item.b()) {
            colorSpan = new GradientSpan(item.colorCycle, COLOR_STROKE, WIDTH_STROKE);
        } else {
            colorSpan = new GradientSpan(new int[]{color, color}, COLOR_STROKE, WIDTH_STROKE);
        }

        //deco icon margin
        int marginLeft = getContext().getResources().getDimensionPixelOffset(2131165438);
        marginLeft = (int) (marginLeft * barrageScale);

        //avatar icon & text margin
        int marginLeftTextAndContent;
        int marginRightContent;
        // Three margin cases: bullets with a nickname get the with-avatar left margin, item.b()
        // bullets get the without-avatar margin on both sides, and the rest get the normal-bullet
        // margin on both sides.
        if (item.showNickname) {
            marginLeftTextAndContent = (int) (MARGIN_LEFT_BARRAGE_TEXT_WITH_AVATAR * barrageScale);
            marginRightContent = (int) (MARGIN_LEFT_BARRAGE_TEXT_WITHOUT_AVATAR * barrageScale);
        } else if (item.b()) {
            marginRightContent = (int) (MARGIN_LEFT_BARRAGE_TEXT_WITHOUT_AVATAR * barrageScale);
            marginLeftTextAndContent = (int) (MARGIN_LEFT_BARRAGE_TEXT_WITHOUT_AVATAR * barrageScale);
        } else {
            marginRightContent = (int) (MARGIN_LEFT_NORMAL_BARRAGE_TEXT_WITHOUT_AVATAR * barrageScale);
            marginLeftTextAndContent = (int) (MARGIN_LEFT_NORMAL_BARRAGE_TEXT_WITHOUT_AVATAR * barrageScale);
        }

        // targetPadding stays CONTAINER_PADDING only when the container has no layout params;
        // otherwise it becomes 0 unless item.b() holds. The overlay offsets below depend on it, so
        // it must be settled before the text is built.
        int targetPadding = CONTAINER_PADDING;
        //set margins for background
        MarginLayoutParams margin = (MarginLayoutParams) mBarrageContentContainer.getLayoutParams();
        if (margin != null) {
            targetPadding = item.b() ? CONTAINER_PADDING : 0;
            margin.topMargin = targetPadding;
            margin.leftMargin = targetPadding;
            margin.rightMargin = targetPadding;
            margin.bottomMargin = targetPadding;
        }

        List elements = new ArrayList<>();
        String text = ServiceCenter2.getService(IEmoticonComponent.class).getModule().preProcessText(item.text);
        SpannableString content;
        // Animated emoticons are used only outside mobile live rooms and when animation is not
        // disabled. barrageSlash receives the left offset (text margin plus padding) and top
        // offset (padding plus line space), so the elements it adds to elements line up with the
        // glyphs in the final bitmap.
        if (!ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMobileLiveRoom() && !ServiceCenter2.getService(IEmoticonComponent.class).getModule().isAnimatableDisable()) {
            //动态弹幕+多表情
            content = ServiceCenter2.getService(IEmoticonComponent.class).getModule().barrageSlash(BaseApp.gContext, text,
                    (int) ((getContext().getResources().getDimensionPixelOffset(2131165570)) * barrageScale),
                    marginLeftTextAndContent + targetPadding, targetPadding + getTextLineSpace(), colorSpan, elements, getCloseableCleaner());
        } else {
            //普通弹幕+普通表情
            content = ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(BaseApp.gContext, text,
                    (int) ((BulletBuilder.getDefaultBarrageHeight()) * barrageScale),
                    colorSpan);
        }
        mBarrageText.setText(content);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "setBarrageText:%s", content);
        }

        //deco icon 标签 badge等比
        Bitmap decoIcon = task.getDecoBitmap();
        // Decoration height scales with the badge; it is the target height for both the static
        // bitmap and the animated overlay.
        int imgH = (int) (BaseApp.gContext.getResources().getDimensionPixelOffset(2131165748) * barrageScale);
        if (decoIcon != null) {
            mBarrageDecorView.setVisibility(VISIBLE);
            String url;
            // The static path sets the bitmap directly with wrap-content width. It is taken when
            // animation is unavailable or the item has no decoration URL, which the assignment
            // inside the condition fetches only when needed.
            if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMobileLiveRoom() || ServiceCenter2.getService(IEmoticonComponent.class).getModule().isAnimatableDisable() || (url = getDecoUrl(item)) == null || FP.empty(url)) {
                LinearLayout.LayoutParams decoParams = (LinearLayout.LayoutParams) mBarrageDecorView.getLayoutParams();
                if (decoParams == null) {
                    decoParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, imgH);
                } else {
                    decoParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                    decoParams.height = imgH;
                }
                decoParams.leftMargin = marginLeft;
                mBarrageDecorView.setLayoutParams(decoParams);
                mBarrageDecorView.setImageBitmap(decoIcon);
            } else {
                // Scales the width down only when the icon is taller than imgH and never up, using
                // integer division: a 90x60 icon with imgH 45 gives 90*45/60 = 67, while a 90x30
                // icon gives 90*45/45 = 90.
                int width = decoIcon.getWidth() * imgH / MathUtils2.max(decoIcon.getHeight(), imgH);
                // The bitmap is cleared so the view only reserves space; the animated overlay
                // draws the decoration in that gap.
                mBarrageDecorView.setImageBitmap(null);
                LinearLayout.LayoutParams decoParams = (LinearLayout.LayoutParams) mBarrageDecorView.getLayoutParams();
                if (decoParams == null) {
                    decoParams = new LinearLayout.LayoutParams(width, imgH);
                } else {
                    decoParams.width = width;
                    decoParams.height = imgH;
                }
                decoParams.leftMargin = marginLeft;
                mBarrageDecorView.setLayoutParams(decoParams);
                // Measuring with 0 specs (unspecified size) gives the text's natural width, and
                // that width sets the overlay's x position: left offset plus text width plus
                // decoration margin.
                mBarrageText.measure(0, 0);
                WebpPowderElement webpPowderElement = new WebpPowderElement("barrageSuffix", marginLeftTextAndContent + targetPadding + mBarrageText.getMeasuredWidth() + marginLeft, targetPadding, width, imgH, url, new WebpBitmapProvider("barrageSuffix", null), getCloseableCleaner());
                webpPowderElement.startDefault();
                ListUtils.add(elements, webpPowderElement);
            }
        } else {
            mBarrageDecorView.setVisibility(GONE);
        }

        //set background
        if (!clearMode) {
            // Clear mode drops the background so only the content is drawn.
            mBarrageContentContainer.setBackgroundDrawable(getBackGround(item));
        } else {
            mBarrageContentContainer.setBackgroundDrawable(null);
        }

        //set avatar icon，默认显示，其他情况不显示
        if (item.showNickname) {
            String avatarDecorationUrl;
            if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMobileLiveRoom() || ServiceCenter2.getService(IEmoticonComponent.class).getModule().isAnimatableDisable() || (avatarDecorationUrl = item.avatarDecorationUrl) == null || FP.empty(avatarDecorationUrl)) {
                mAvatarView.setVisibility(VISIBLE);
                mAvatarView.setAvatarNoble(item.nobleLevel, item.nobleLevelAttrType);
                mAvatarView.avatarImageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (task.getBaseBitmap() != null) {
                    mAvatarView.avatarImageView().setImageBitmap(task.getBaseBitmap());
                } else {
                    mAvatarView.avatarImageView().setImageResource(2131232041);
                }
            } else {
                // INVISIBLE rather than GONE keeps the avatar's layout space, which the avatar
                // overlays draw over.
                mAvatarView.setVisibility(INVISIBLE);
                int decorLeft = DensityUtil.dip2px(BaseApp.gContext, 18.0f);
                int decorTop = DensityUtil.dip2px(BaseApp.gContext, 18.0f);
                // The frame is 22dp × scale × 1.5; for example, 66 px at scale 1 gives 99. The
                // avatar is inset by a sixth on each side (99/6 = 16, so 16..83), leaving the
                // outer ring for the decoration animation.
                int width = (int) (DensityUtil.dip2px(BaseApp.gContext, 22.0f) * barrageScale * 1.5);
                int height = (int) (DensityUtil.dip2px(BaseApp.gContext, 22.0f) * barrageScale * 1.5);
                Rect rect = new Rect(0, 0, width, height);
                Rect powdered = new Rect(rect.left + (rect.width() / 6), rect.top + (rect.height() / 6), rect.right - (rect.width() / 6), rect.bottom - (rect.height() / 6));
                // Badge rectangle of 18dp square, anchored to the bottom-right corner of the inset
                // avatar.
                Rect noble = new Rect(powdered.right - decorLeft, powdered.bottom - decorTop, powdered.right, powdered.bottom);
                Bitmap decorAvatar = task.getBaseBitmap();
                Bitmap avatarBitmap = task.getExtraBitmap();
                WebpPowderElement avatarPowder = new WebpPowderElement("avatarPowder", powdered, "", decorAvatar, getCloseableCleaner());
                WebpPowderElement avatarSuffix = new WebpPowderElement("avatarDecoPowder", rect, avatarDecorationUrl, avatarBitmap, getCloseableCleaner());
                avatarPowder.startDefault();
                avatarSuffix.startDefault();
                ListUtils.add(elements, avatarPowder);
                ListUtils.add(elements, avatarSuffix);
                // The badge overlay is added only for levels the noble module reports as noble.
                if (ServiceCenter2.getService(INobleComponent.class).getModule().isNoble(item.nobleLevel)) {
                    Bitmap nobleBitmap = NobleAvatarResources.INSTANCE.getNobleBadgeBitmap(item.nobleLevel, item.nobleLevelAttrType);
                    WebpPowderElement noblePowder = new WebpPowderElement("avatarBadgePowder", noble, "", nobleBitmap, getCloseableCleaner());
                    noblePowder.startDefault();
                    ListUtils.add(elements, noblePowder);
                }
            }
        } else {
            mAvatarView.setVisibility(GONE);
        }

        MarginLayoutParams textParams = (MarginLayoutParams) mBarrageText.getLayoutParams();
        if (textParams != null) {
            // Text margins are reset on every call because the view is reused across bullets.
            textParams.leftMargin = marginLeftTextAndContent;
            textParams.rightMargin = 0;
        }
        if (mBarrageContentContainer != null) {
            mBarrageContentContainer.setPadding(0, 0, marginRightContent, 0);
        }
        // Elements are handed over only when at least one overlay was collected.
        if (!elements.isEmpty()) {
            task.setElements(elements);
        }
        // Items of type DecoratedRoomInfo get an extra container background outside clear mode;
        // every other item has it cleared.
        if (item instanceof DecoratedRoomInfo && !clearMode) {
            mBarrageContainer.setBackground(BaseApp.gContext.getResources().getDrawable(2131231269));
        } else {
            mBarrageContainer.setBackground(null);
        }
        // measure and layout this
        return convertViewToBitmap();
    }

    @Override
    public void triggerSetElement() {

    }
}
