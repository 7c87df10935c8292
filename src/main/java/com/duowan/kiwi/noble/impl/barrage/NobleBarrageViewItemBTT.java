/*
 * Renders one noble-style barrage into an offscreen view and captures it as a bitmap, while
 * collecting animated overlays to start later. drawBitmap reads the task's item and bitmaps, then
 * sets visibility, backgrounds, scaled margins and sizes, the decoration image and the avatar. The
 * text view adds its emoji elements to a shared list, which is stored on the task before
 * convertViewToBitmap captures the view. When animation is allowed, the decoration and avatar
 * frame are held back as generator objects in fields. triggerSetElement must run afterwards to
 * deliver them and clear those fields.
 */
package com.duowan.kiwi.noble.impl.barrage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.barrage.PowderElement;
import com.duowan.kiwi.barrage.api.drawer.HuyaEmojiTextView;
import com.duowan.kiwi.base.barrage.IPubTextModule;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.base.emoticon.barrage.WebpBitmapProvider;
import com.duowan.kiwi.base.emoticon.barrage.WebpPowderElement;
import com.duowan.kiwi.close.CloseableCleaner;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.ui.utils.NobleAvatarResources;
import com.duowan.kiwi.ui.widget.NobleAvatarViewWithPendant;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.ArgbColors;
import app.core.DanmakuInfo;
import app.core.DecoratedRoomInfo;
import app.core.GradientSpan;
import app.core.MathUtils2;
import app.core.ServiceCenter2;

@SuppressLint("ViewConstructor")
public class NobleBarrageViewItemBTT extends BaseNobleBarrageItem {
    public static final String TAG = NobleBarrageViewItemBTT.class.getSimpleName();

    /**
     * Shown together with its spacer only for highlighted items in portrait; hidden otherwise.
     */
    public ImageView mEasterEggView;
    public View mEasterEggSpaceView;

    public NobleAvatarViewWithPendant mAvatarView;

    public HuyaEmojiTextView mBarrageText;

    public ImageView mBarrageDecorView;
    public LinearLayout mBarrageContentContainer;
    public RelativeLayout mBarrageContainer;
    /**
     * Set by drawBitmap only on the animated decoration path. It is nulled at the start of every
     * drawBitmap call and again once triggerSetElement delivers it.
     */
    public PowderElementSubmitter mDecorElementGenerator;
    /**
     * Holds the three image views used when the avatar is animated; the plain avatar view is
     * hidden in that case.
     */
    public RelativeLayout mWebpAvatarContainer;
    /**
     * Sized to the full scaled frame; AvatarElementGenerator reads its position and size as the
     * bounds of the animated frame.
     */
    public ImageView mWebpA;
    /**
     * Sized to two thirds of the frame and shows the task's base avatar bitmap.
     */
    public ImageView mWebpB;
    /**
     * Fixed 18dp square that shows the noble badge, or nothing for non-noble users.
     */
    public ImageView mWebpC;
    /**
     * Like mDecorElementGenerator, only set on the animated avatar path and cleared after
     * delivery.
     */
    public PowderElementSubmitter mAvatarElementGenerator;

    public NobleBarrageViewItemBTT(@androidx.annotation.NonNull final Context context, @androidx.annotation.NonNull final CloseableCleaner cleaner) {
        super(context, cleaner);
        // Binding must happen here, because drawBitmap dereferences most child views without null
        // checks.
        initViews(context);
    }

    /**
     * Static accessors that read child views from a given instance; DecorElementGenerator gets the
     * decoration view's position through getBarrageDecorView.
     */
    public static ImageView getBarrageDecorView(NobleBarrageViewItemBTT view) {
        return view.mBarrageDecorView;
    }

    public static RelativeLayout getWebpAvatarContainer(NobleBarrageViewItemBTT view) {
        return view.mWebpAvatarContainer;
    }

    public static ImageView getWebpAvatar(NobleBarrageViewItemBTT view) {
        return view.mWebpA;
    }

    /**
     * A badgeId of 0 skips the service lookup and keeps scale 1. Any other id takes its scale from
     * the pub text module. The scale is applied to the avatar and text before being returned, so
     * callers receive views already resized.
     */
    public float resolveBarrageScale(long badgeId) {
        float resultValue = 1f;

        if (badgeId != 0) {
            IPubTextModule pubTextModule = ServiceCenter2.getService(IPubTextModule.class);
            resultValue = pubTextModule.getBarrageScale(badgeId);
        }

        applyScale(resultValue);
        return resultValue;
    }

    /**
     * Each size comes from a dimension resource multiplied by scale and truncated to int. For
     * example, a 40px avatar dimension at scale 1.5 becomes a 60x60 avatar.
     */
    public final void applyScale(float scale) {
        if (mAvatarView != null) {
            int res = (int)(getContext().getResources().getDimensionPixelOffset(2131165704) * scale);
            mAvatarView.setAvatarSize(res,res);
        }

        if (mBarrageText != null) {
            // Set in pixel units so the already scaled pixel value is not scaled again by display
            // density.
            float res = getContext().getResources().getDimensionPixelSize(2131165570) * scale;
            mBarrageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, res);
        }

    }

    @Override
    public Bitmap drawBitmap(int viewWidth/*这个值没用*/, boolean isLandscapeScreen, NobleBarrageImageLoader.NobleImageTask task) {

        final DanmakuInfo item = task.getItemData();
        if (null == item) {
            KLog.error(TAG, "drawBitmap error!");
            return null;
        }
        // Clearing both generators first keeps a generator from an earlier item from being
        // delivered when this item takes a static path.
        mAvatarElementGenerator = null;
        mDecorElementGenerator = null;
        // One list is shared by the text view and both generators, and is finally stored on the
        // task.
        ArrayList<PowderElement> newElements = new ArrayList<>();
        if (item.highlighted && !isLandscapeScreen) {
            mEasterEggView.setVisibility(View.VISIBLE);
            mEasterEggSpaceView.setVisibility(View.VISIBLE);
        } else {
            mEasterEggView.setVisibility(View.GONE);
            mEasterEggSpaceView.setVisibility(View.GONE);
        }

        // The container gets this background only for DecoratedRoomInfo items in portrait;
        // otherwise any earlier background is removed.
        if (item instanceof DecoratedRoomInfo && !isLandscapeScreen) {
            mBarrageContainer.setBackground(BaseApp.gContext.getResources().getDrawable(2131231269));
        } else {
            mBarrageContainer.setBackground(null);
        }

        if (!isLandscapeScreen) {
            mBarrageContentContainer.setBackgroundDrawable(
                    getBackGround(item));
        } else {
            mBarrageContentContainer.setBackgroundDrawable(null);
        }

        // Besides returning the scale, this call resizes the avatar view and text size.
        float barrageScale = resolveBarrageScale(item.badgeId);

        // The base margin is chosen by item.b(). The same scaled value is the text's top margin
        // and the content container's bottom padding, so a base of 4 at scale 1.5 gives 6px for
        // both.
        int res = item.b() ? MARGIN_LEFT_BARRAGE_TEXT_WITHOUT_AVATAR : MARGIN_LEFT_NORMAL_BARRAGE_TEXT_WITHOUT_AVATAR;
        int topMargin = (int) (res * barrageScale);
        int bottomMargin = (int) (res * barrageScale);

        MarginLayoutParams layoutParams = null;
        layoutParams = (MarginLayoutParams) mBarrageText.getLayoutParams();
        if (layoutParams != null) {
            // The bottom margin is zeroed because the container's bottom padding provides the gap
            // below the text.
            layoutParams.bottomMargin = 0;
            layoutParams.topMargin = topMargin;
        }

        if (mBarrageContentContainer != null) {
            mBarrageContentContainer.setPadding(0, 0, 0, bottomMargin);
        }

        layoutParams = (MarginLayoutParams) mBarrageContentContainer.getLayoutParams();
        if (layoutParams != null) {
            // One value serves as the margin on all four sides: CONTAINER_PADDING when item.b() is
            // true, otherwise 0.
            final int width = item.b() ? CONTAINER_PADDING : 0;
            layoutParams.topMargin = width;
            layoutParams.leftMargin = width;
            layoutParams.rightMargin = width;
            layoutParams.bottomMargin = width;
        }

        // Scaled like the other sizes, then used as the decoration view's top margin on both
        // paths.
        int borderWidth = (int) (getContext().getResources().getDimensionPixelOffset(2131165438) * barrageScale);

        Bitmap decoBitmap = task.getDecoBitmap();
        LinearLayout.LayoutParams decoViewLayoutParams = null;
        int decoImageHeight = (int) (BaseApp.gContext.getResources().getDimensionPixelOffset(2131165748) * barrageScale);
        if (decoBitmap != null) {

            ILiveInfoModule liveInfoModule = ServiceCenter2.getService(ILiveInfoModule.class);
            ILiveInfo liveInfo = liveInfoModule.getLiveInfo();
            String decoUrl;
            // Takes the static path for a mobile live room, when animation is disabled, or when
            // there is no decoration URL. Because of short-circuiting, decoUrl is assigned only
            // when the first two tests fail, which is always the case in the else branch that
            // reads it.
            if (liveInfo.isMobileLiveRoom() || ServiceCenter2.getService(IEmoticonComponent.class).getModule().isAnimatableDisable() || FP.empty(decoUrl = getDecoUrl(item))) {
                // The static decoration wraps the bitmap's width at the fixed scaled height.
                decoViewLayoutParams = (LinearLayout.LayoutParams) mBarrageDecorView.getLayoutParams();
                if (decoViewLayoutParams == null) {
                    decoViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, decoImageHeight);
                } else {
                    decoViewLayoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                    decoViewLayoutParams.height = decoImageHeight;
                }

                decoViewLayoutParams.topMargin = borderWidth;
                mBarrageDecorView.setLayoutParams(decoViewLayoutParams);

                mBarrageDecorView.setImageBitmap(decoBitmap);
            } else {
                // Keeps the bitmap's aspect ratio at the scaled height. A 120x40 bitmap with a
                // height of 60 gives 60*120/40 = 180; multiplying before dividing avoids losing
                // precision in integer arithmetic.
                int decoImageWidth = decoImageHeight * decoBitmap.getWidth() /
                        MathUtils2.safeDivisor(decoBitmap.getHeight(), decoImageHeight);

                mBarrageDecorView.setImageBitmap(null); // the animated decoration is drawn as a powder element instead

                decoViewLayoutParams = (LinearLayout.LayoutParams) mBarrageDecorView.getLayoutParams();
                if (decoViewLayoutParams == null) {
                    decoViewLayoutParams = new LinearLayout.LayoutParams(decoImageWidth, decoImageHeight);
                } else {
                    decoViewLayoutParams.width = decoImageWidth;
                    decoViewLayoutParams.height = decoImageHeight;
                }

                decoViewLayoutParams.topMargin = borderWidth;
                mBarrageDecorView.setLayoutParams(decoViewLayoutParams);

                // The generator keeps the computed size and URL; the element's position is read
                // from the laid-out decoration view only when it is delivered.
                mDecorElementGenerator = new DecorElementGenerator(this, newElements, decoImageWidth, decoImageHeight, decoUrl);
            }

            mBarrageDecorView.setVisibility(View.VISIBLE);

        } else {
            // Without a decoration bitmap no decoration is shown at all, even if the item has a
            // URL.
            mBarrageDecorView.setVisibility(View.GONE);
        }


        int textColor;
        // With item.b(), the colour is the border format's font colour made opaque by ArgbColors;
        // otherwise bgStyle is used directly as the text colour.
        if (item.b()) {
            textColor = ArgbColors.toOpaqueWithDefault(item.bulletBorderGroundFormat.iFontColor);
        } else {
            textColor = item.bgStyle;
        }

        mBarrageText.setTextColor(textColor);

        GradientSpan gradientSpan;
        // item.d() uses colorCycle unconditionally. Otherwise, a null colorCycle or item.b() gives
        // a flat two-stop gradient of textColor. Every branch shares the same stroke colour and
        // width.
        if (item.d()) {
            gradientSpan = new GradientSpan(item.colorCycle, COLOR_STROKE, WIDTH_STROKE);
        } else {
            if (item.colorCycle == null || item.b()) {
                gradientSpan = new GradientSpan(new int[]{textColor, textColor}, COLOR_STROKE, WIDTH_STROKE);
            } else {
                gradientSpan = new GradientSpan(item.colorCycle, COLOR_STROKE, WIDTH_STROKE);
            }
        }

        String content = ServiceCenter2.getService(IEmoticonComponent.class).getModule().preProcessText(item.text);

        ILiveInfoModule liveInfoModule = ServiceCenter2.getService(ILiveInfoModule.class);
        ILiveInfo liveInfo = liveInfoModule.getLiveInfo();
        // In a mobile room or with animation disabled, the text is built with the extra false
        // flag. Otherwise the text view is set to delay its elements, and triggerSetElement later
        // calls triggerDrawElement on it.
        if (liveInfo.isMobileLiveRoom() || ServiceCenter2.getService(IEmoticonComponent.class).getModule().isAnimatableDisable()) {
            mBarrageText.buildVerticalText(this, content, gradientSpan, false, newElements);
        } else {
            mBarrageText.setDelaySetElement(true);
            mBarrageText.buildVerticalText(this, content, gradientSpan, newElements);
        }

        // The avatar area is shown only when showNickname is set; otherwise both avatar views are
        // hidden.
        boolean isAvatarItem = item.showNickname;

        if (isAvatarItem) {
            final ILiveInfoModule liveInfoModule1 = ServiceCenter2.getService(ILiveInfoModule.class);
            ILiveInfo liveInfo1 = liveInfoModule1.getLiveInfo();
            if (liveInfo1.isMobileLiveRoom() || ServiceCenter2.getService(IEmoticonComponent.class).getModule().isAnimatableDisable() || FP.empty(item.avatarDecorationUrl)) {
                // 手机房间、动画被禁用或没有头像装饰时使用普通头像
                mAvatarView.setVisibility(View.VISIBLE);
                mWebpAvatarContainer.setVisibility(View.GONE);

                mAvatarView.setAvatarNoble(item.nobleLevel, item.nobleLevelAttrType);
                mAvatarView.avatarImageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Falls back to a drawable resource when the task has no base avatar bitmap.
                if (null != task.getBaseBitmap()) {
                    mAvatarView.avatarImageView().setImageBitmap(task.getBaseBitmap());
                } else {
                    mAvatarView.avatarImageView().setImageResource(2131232041);
                }

            } else {
                mAvatarView.setVisibility(View.GONE);
                mWebpAvatarContainer.setVisibility(View.VISIBLE);

                // 渲染头像
                int avatarWidth = DensityUtil.dip2px(BaseApp.gContext, 18);
                int avatarHeight = DensityUtil.dip2px(BaseApp.gContext, 18);
                // The frame is 22dp times the barrage scale times 1.5, while the inner avatar
                // stays at an unscaled 18dp. At density 2 and scale 1, the frame is 44*1.5 = 66px,
                // mWebpB is 44px and mWebpC is 36px.
                int frameWidth = (int) (DensityUtil.dip2px(BaseApp.gContext, 22) * barrageScale * 1.5);
                int frameHeight = (int) (DensityUtil.dip2px(BaseApp.gContext, 22) * barrageScale * 1.5);
                RelativeLayout.LayoutParams avatarParam = (RelativeLayout.LayoutParams) mWebpA.getLayoutParams();
                if (avatarParam != null) {
                    avatarParam.width = frameWidth;
                    avatarParam.height = frameHeight;
                }

                avatarParam = (RelativeLayout.LayoutParams) mWebpB.getLayoutParams();
                if (avatarParam != null) {
                    avatarParam.width = frameWidth * 2 / 3;
                    avatarParam.height = frameHeight * 2 / 3;
                }

                avatarParam = (RelativeLayout.LayoutParams) mWebpC.getLayoutParams();
                if (avatarParam != null) {
                    avatarParam.width = avatarWidth;
                    avatarParam.height = avatarHeight;
                }
                // mWebpA gets no bitmap here; the frame bitmap reaches the screen only through the
                // avatar generator's element.
                Bitmap avatarBitMap = task.getBaseBitmap();
                Bitmap avatarFrameBitmap = task.getExtraBitmap();
                mWebpB.setImageBitmap(avatarBitMap);
                mAvatarElementGenerator = new AvatarElementGenerator(this, newElements, item, avatarFrameBitmap);
                // Non-noble users get a cleared badge so no badge from an earlier item remains on
                // this reused view.
                if (ServiceCenter2.getService(INobleComponent.class).getModule().isNoble(item.nobleLevel)) {
                    Bitmap nobleBadgeBitmap = NobleAvatarResources.INSTANCE.getNobleBadgeBitmap(item.nobleLevel, item.nobleLevelAttrType);
                    mWebpC.setImageBitmap(nobleBadgeBitmap);
                } else {
                    mWebpC.setImageBitmap(null);
                }
            }
        } else {
            mAvatarView.setVisibility(View.GONE);
            mWebpAvatarContainer.setVisibility(View.GONE);
        }
        task.setElements(newElements);
        // Captures the view with every setting above, after the element list has been attached to
        // the task.
        return convertViewToBitmap();
    }

    /**
     * Builds the animated avatar-frame element on delivery, using the item's decoration URL and
     * the task's frame bitmap as its initial image. The owning view is passed explicitly and used
     * for positions and the closeable cleaner.
     */
    public class AvatarElementGenerator extends PowderElementSubmitter {
        private final Bitmap bitmap;
        private final DanmakuInfo info;
        private final NobleBarrageViewItemBTT owner;

        public AvatarElementGenerator(final NobleBarrageViewItemBTT view, @Nullable final List<PowderElement> cache,
                               DanmakuInfo info, final Bitmap bitmap) {
            super(cache);
            this.owner = view;
            this.info = info;
            this.bitmap = bitmap;
        }

        @Nullable
        @Override
        public PowderElement createElement() {
            // Every edge of the rectangle adds the container offset to the frame view's own
            // position, so the rectangle matches the frame wherever the container sits; this runs
            // after layout, because the coordinates are read when the element is created.
            Rect bounds = new Rect((int) (owner.mWebpAvatarContainer.getX() + owner.mWebpA.getX()),
                    (int) (owner.mWebpAvatarContainer.getY() + owner.mWebpA.getY()),
                    (int) (owner.mWebpAvatarContainer.getX() + owner.mWebpA.getWidth() + owner.mWebpA.getX()),
                    (int) (owner.mWebpAvatarContainer.getY() + owner.mWebpA.getY() + owner.mWebpA.getHeight()));
            // The element is tagged "avatarDecoPowder" and started immediately, so the caller
            // receives it already running.
            WebpPowderElement element = new WebpPowderElement("avatarDecoPowder",
                    bounds, info.avatarDecorationUrl, bitmap, owner
                    .getCloseableCleaner());
            element.startDefault();
            return element;
        }
    }

    /**
     * Builds the animated suffix decoration on delivery with the width and height fixed when
     * drawBitmap ran.
     */
    public class DecorElementGenerator extends PowderElementSubmitter {

        private final int height;
        private final int width;

        private final String url;

        private final NobleBarrageViewItemBTT owner;

        public DecorElementGenerator(final NobleBarrageViewItemBTT view, @Nullable final List<PowderElement> cache,
                              int width, int height, String decoUrl) {
            super(cache);
            owner = view;
            this.width = width;
            this.height = height;
            this.url = decoUrl;
        }

        @Nullable
        @Override
        public PowderElement createElement() {
            // The position is the decoration view's getX/getY, which is relative to its own
            // parent; unlike the avatar generator, no container offset is added. A fresh bitmap
            // provider is created for each element.
            WebpPowderElement element = new WebpPowderElement("barrageSuffix", (int) getBarrageDecorView(owner).getX(),
                    (int) getBarrageDecorView(owner).getY(),
                    width, height,
                    url,
                    new WebpBitmapProvider("barrageSuffix", null), owner
                    .getCloseableCleaner()
            );
            element.startDefault();
            return element;
        }
    }

    /**
     * Inflates the layout attached to this view. The casts assume each id maps to the stated
     * widget type, or a ClassCastException occurs.
     */
    public final void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(2131493087, this, true);

        mBarrageContainer = (RelativeLayout) view.findViewById(2131296784);
        mBarrageContentContainer = (LinearLayout) view.findViewById(2131300126);
        mAvatarView = (NobleAvatarViewWithPendant) view.findViewById(R.id.avatarView);
        mBarrageText = (HuyaEmojiTextView) view.findViewById(2131303644);
        mBarrageDecorView = (ImageView) view.findViewById(R.id.barrage_deco_view);
        mEasterEggView = (ImageView) view.findViewById(R.id.iv_easter_egg);
        mEasterEggSpaceView = view.findViewById(R.id.view_space_easter_egg);
        mWebpAvatarContainer = (RelativeLayout) view.findViewById(R.id.webp_avatar_container);
        mWebpA = (ImageView) view.findViewById(R.id.avatar_webp);
        mWebpB = (ImageView) view.findViewById(R.id.avatar_frame_webp);
        mWebpC = (ImageView) view.findViewById(R.id.avatar_noble_badge_webp);
    }

    /**
     * The text elements are triggered first, then the decoration, then the avatar. Nulling each
     * generator after delivery means each one is delivered at most once, and a call before
     * drawBitmap or a second call delivers no generator elements.
     */
    @Override
    public void triggerSetElement() {
        mBarrageText.triggerDrawElement();

        if (null != mDecorElementGenerator) {
            mDecorElementGenerator.deliver();
            mDecorElementGenerator = null;
        }
        if (null != mAvatarElementGenerator) {
            mAvatarElementGenerator.deliver();
            mAvatarElementGenerator = null;
        }
    }
}
