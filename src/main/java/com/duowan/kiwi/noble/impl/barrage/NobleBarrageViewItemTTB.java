/*
 * Renders one noble barrage item as a bitmap by filling an inflated view tree from a DanmakuInfo
 * and the bitmaps preloaded on its image task. The constructor binds the child views through
 * initViews. drawBitmap then clears both generator fields, sets backgrounds and margins, and
 * scales the avatar and text through computeScale and applyScale. It lays out the decoration, the
 * text and the avatar, hands the collected elements to the task and returns convertViewToBitmap's
 * result. Animated parts are not drawn into that bitmap: they are kept as submitters and as
 * delayed text elements, and triggerSetElement later releases each submitter once.
 */
package com.duowan.kiwi.noble.impl.barrage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.barrage.PowderElement;
import com.duowan.kiwi.barrage.api.drawer.HuyaEmojiTextView;
import com.duowan.kiwi.base.barrage.IPubTextModule;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.close.CloseableCleaner;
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

public class NobleBarrageViewItemTTB extends BaseNobleBarrageItem {
    public static final String TAG = NobleBarrageViewItemTTB.class.getSimpleName();
    public LinearLayout mBarrageContentContainer;
    public NobleAvatarViewWithPendant mAvatarView;
    public HuyaEmojiTextView mBarrageText;
    public ImageView mBarrageDecorView;
    public ImageView mEasterEggView;
    public RelativeLayout mBarrageContainer;
    public RelativeLayout mWebpAvatarContainer;
    public ImageView mWebpA;
    public ImageView mWebpB;
    public ImageView mWebpC;

    public NobleBarrageViewItemTTB(Context context, CloseableCleaner cleaner) {
        super(context, cleaner);
        initViews(context);
    }

    /**
     * Holds a value only when a decoration bitmap exists and an animated URL is used. Otherwise it
     * stays null, and triggerSetElement sets it back to null after delivery.
     */
    public PowderElementSubmitter mDecorElementGenerator;

    /**
     * Holds a value only when drawBitmap takes the webp avatar branch. It follows the same
     * clear-after-delivery rule as the decoration generator.
     */
    public PowderElementSubmitter mAvatarElementGenerator;

    // Accessors used by the element generators
    public static ImageView getDecorView(NobleBarrageViewItemTTB item) {
        return item.mBarrageDecorView;
    }

    public static RelativeLayout getWebpAvatarContainer(NobleBarrageViewItemTTB item) {
        return item.mWebpAvatarContainer;
    }

    public static ImageView getWebpA(NobleBarrageViewItemTTB item) {
        return item.mWebpA;
    }

    /**
     * Returns null and changes nothing when the task carries no danmaku. Every other path sets
     * each view's state explicitly, because this view is reused and would otherwise keep the
     * previous danmaku's background, visibility or image.
     */
    @Override
    public Bitmap drawBitmap(int charWidth, boolean isForMobile, NobleBarrageImageLoader.NobleImageTask attrs) {
        DanmakuInfo danmakuInfo = attrs.getItemData();
        if (null == danmakuInfo) {
            KLog.error(TAG, "drawBitmap error!");
            return null;
        }
        // Clearing first means a submitter left from an earlier draw is never delivered for this
        // danmaku.
        mAvatarElementGenerator = null;
        mDecorElementGenerator = null;

        // One list is shared by the text builder and both generators, and is passed to the task at
        // the end.
        List<PowderElement> elems = new ArrayList<>();
        // The framed background is used only for a DecoratedRoomInfo that is not drawn for mobile;
        // in every other case it is cleared.
        if (danmakuInfo instanceof DecoratedRoomInfo && !isForMobile) {
            mBarrageContainer.setBackground(
                    BaseApp.gContext.getResources().getDrawable(2131231269));
        } else {
            mBarrageContainer.setBackground(null);
        }

        if (!isForMobile) {
            mBarrageContentContainer.setBackgroundDrawable(getBackGround(danmakuInfo));
        } else {
            mBarrageContentContainer.setBackgroundDrawable(null);
        }

        // computeScale also resizes the avatar and the text as a side effect, so this call comes
        // before any size is derived from scale.
        float scale = computeScale(danmakuInfo.badgeId);
        // Each cast truncates after scaling, for example 7 * 1.5 = 10.5 becomes 10.
        int marginLeftBarrageText = danmakuInfo.b() ? (int) (MARGIN_LEFT_BARRAGE_TEXT_WITHOUT_AVATAR * scale)
                : (int) (MARGIN_LEFT_NORMAL_BARRAGE_TEXT_WITHOUT_AVATAR * scale);
        // This uses the same condition and constants as the text's top margin, so the bottom
        // padding always equals that margin.
        int container_padding_bottom = danmakuInfo.b() ? (int) (MARGIN_LEFT_BARRAGE_TEXT_WITHOUT_AVATAR * scale)
                : (int) (MARGIN_LEFT_NORMAL_BARRAGE_TEXT_WITHOUT_AVATAR * scale);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mBarrageText.getLayoutParams();
        if (params != null) {
            params.bottomMargin = 0;
            params.topMargin = marginLeftBarrageText;
        }
        if (mBarrageContentContainer != null) {
            mBarrageContentContainer.setPadding(0, 0, 0, container_padding_bottom);
        }
        // When b() is true, CONTAINER_PADDING goes on all four sides; otherwise the margins are
        // reset to zero.
        int padding = danmakuInfo.b() ? CONTAINER_PADDING : 0;
        params = (ViewGroup.MarginLayoutParams) mBarrageContentContainer.getLayoutParams();
        if (params != null) {
            params.setMargins(padding, padding, padding, padding);
        }
        int decoLor = (int) (getContext().getResources().getDimensionPixelOffset(2131165438) * scale);
        Bitmap bmp = attrs.getDecoBitmap();
        int scaledVideoHeight = BaseApp.gContext.getResources().getDimensionPixelOffset(2131165748);
        // Scaled height shared by both decoration branches below.
        int finalImageHeight = (int) (scaledVideoHeight * scale);
        if (bmp != null) {
            String gifUrl;
            // A static bitmap is used for a mobile live room, when animation is disabled, or when
            // no decoration URL exists. gifUrl is assigned inside the condition only when the
            // first two tests are false, and the animated branch runs only in that case, so it
            // always sees the value.
            if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMobileLiveRoom()
                    || ServiceCenter2.getService(IEmoticonComponent.class).getModule().isAnimatableDisable()
                    || FP.empty(gifUrl = getDecoUrl(danmakuInfo))) {
                // WRAP_CONTENT width lets the bitmap's own aspect ratio set the width at the fixed
                // scaled height.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mBarrageDecorView.getLayoutParams();
                if (null == lp) {
                    lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, finalImageHeight);
                } else {
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    lp.height = finalImageHeight;
                }
                lp.topMargin = decoLor;
                mBarrageDecorView.setLayoutParams(lp);
                mBarrageDecorView.setImageBitmap(bmp);
            } else {
                final int gifHeight = finalImageHeight;
                // The width keeps the bitmap's aspect ratio at gifHeight: a 120x40 bitmap with
                // gifHeight 60 gives 120*60/40 = 180.
                final int gifWidth = bmp.getWidth() * gifHeight / MathUtils2.safeDivisor(bmp.getHeight(), gifHeight);
                // The view only reserves space here; the animated content is supplied by
                // SuffixElementGenerator when triggerSetElement runs.
                mBarrageDecorView.setImageBitmap(null);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mBarrageDecorView.getLayoutParams();
                if (null == lp) {
                    lp = new LinearLayout.LayoutParams(gifWidth, gifHeight);
                } else {
                    lp.width = gifWidth;
                    lp.height = gifHeight;
                }
                lp.topMargin = decoLor;
                mBarrageDecorView.setLayoutParams(lp);
                mDecorElementGenerator = new SuffixElementGenerator(this, elems, gifWidth, gifHeight, gifUrl);
            }
            mBarrageDecorView.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the decoration's space from the layout entirely.
            mBarrageDecorView.setVisibility(View.GONE);
        }

        int textColor;
        // Bordered style takes the border format's font colour, made opaque; otherwise bgStyle is
        // used directly.
        if (danmakuInfo.b()) {
            textColor = ArgbColors.toOpaqueWithDefault(danmakuInfo.bulletBorderGroundFormat.iFontColor);
        } else {
            textColor = danmakuInfo.bgStyle;
        }
        mBarrageText.setTextColor(textColor);
        GradientSpan[] gradientSpan = new GradientSpan[1];
        // A colour cycle is used when d() is true, or when colorCycle is set and b() is false.
        // Otherwise a two-stop gradient of textColor with itself draws solid text.
        if (danmakuInfo.d()) {
            gradientSpan[0] = new GradientSpan(danmakuInfo.colorCycle, COLOR_STROKE, WIDTH_STROKE);
        } else if (danmakuInfo.colorCycle != null && !danmakuInfo.b()) {
            gradientSpan[0] = new GradientSpan(danmakuInfo.colorCycle, COLOR_STROKE, WIDTH_STROKE);
        } else {
            gradientSpan[0] =
                    new GradientSpan(new int[]{textColor, textColor}, COLOR_STROKE, WIDTH_STROKE);
        }

        String src =
                ServiceCenter2.getService(IEmoticonComponent.class).getModule().preProcessText(
                        danmakuInfo.text);
        // Both branches delay the text's elements until triggerSetElement calls
        // triggerDrawElement. The mobile or animation-disabled path passes an extra false argument
        // to buildVerticalText.
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMobileLiveRoom()
                || ServiceCenter2.getService(IEmoticonComponent.class).getModule().isAnimatableDisable()) {
            mBarrageText.setDelaySetElement(true);
            mBarrageText.buildVerticalText(this, src, gradientSpan[0], false, elems);
        } else {
            mBarrageText.setDelaySetElement(true);
            mBarrageText.buildVerticalText(this, src, gradientSpan[0], elems);
        }

        // With showNickname false, both avatar variants are hidden.
        if (danmakuInfo.showNickname) {
            // The static avatar is chosen under the same conditions as the static decoration, plus
            // an empty avatarDecorationUrl.
            if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMobileLiveRoom()
                    || ServiceCenter2.getService(IEmoticonComponent.class).getModule().isAnimatableDisable()
                    || FP.empty(danmakuInfo.avatarDecorationUrl)) {
                mAvatarView.setVisibility(View.VISIBLE);
                mWebpAvatarContainer.setVisibility(View.GONE);

                mAvatarView.setAvatarNoble(danmakuInfo.nobleLevel, danmakuInfo.nobleLevelAttrType);
                mAvatarView.avatarImageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Falls back to a bundled resource when no avatar bitmap was loaded.
                if (attrs.getBaseBitmap() != null) {
                    mAvatarView.avatarImageView().setImageBitmap(attrs.getBaseBitmap());
                } else {
                    mAvatarView.avatarImageView().setImageResource(2131232041);
                }
            } else {
                mAvatarView.setVisibility(View.GONE);
                mWebpAvatarContainer.setVisibility(View.VISIBLE);

                // cSize stays 18dp and is not scaled, while size is 22dp × scale × 1.5. At density
                // 2 and scale 1, size = 44 * 1.5 = 66px, mWebpB gets 66*2/3 = 44px, and mWebpC
                // gets 36px.
                int cSize = DensityUtil.dip2px(BaseApp.gContext, 18);
                int size = (int) (DensityUtil.dip2px(BaseApp.gContext, 22) * scale * 1.5);

                // Params are changed in place only when present; a view with null params keeps its
                // inflated size.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mWebpA.getLayoutParams();
                if (null != lp) {
                    lp.width = size;
                    lp.height = size;
                }

                lp = (RelativeLayout.LayoutParams) mWebpB.getLayoutParams();
                if (null != lp) {
                    lp.width = size * 2 / 3;
                    lp.height = size * 2 / 3;
                }

                lp = (RelativeLayout.LayoutParams) mWebpC.getLayoutParams();
                if (null != lp) {
                    lp.width = cSize;
                    lp.height = cSize;
                }

                // The loaded avatar goes straight into mWebpB. The extra bitmap goes to the
                // generator, which builds the decoration element over mWebpA.
                Bitmap toLoadBitmap = attrs.getBaseBitmap();
                Bitmap decoBitmap = attrs.getExtraBitmap();
                mWebpB.setImageBitmap(toLoadBitmap);
                // The generator reads mWebpAvatarContainer and mWebpA positions only when its
                // element is created, not at this point.
                mAvatarElementGenerator = new AvatarDecoElementGenerator(this, elems, danmakuInfo, decoBitmap);

                // A badge is shown only for noble levels; otherwise it is cleared so a reused view
                // does not show the previous badge.
                if (ServiceCenter2.getService(INobleComponent.class).getModule().isNoble(
                        danmakuInfo.nobleLevel)) {
                    Bitmap nobleLevelBitmap = NobleAvatarResources.INSTANCE.getNobleBadgeBitmap(
                            danmakuInfo.nobleLevel, danmakuInfo.nobleLevelAttrType);
                    mWebpC.setImageBitmap(nobleLevelBitmap);
                } else {
                    mWebpC.setImageBitmap(null);
                }
            }
        } else {
            mAvatarView.setVisibility(View.GONE);
            mWebpAvatarContainer.setVisibility(View.GONE);
        }

        // The easter-egg image shows only for highlighted danmaku that are not drawn for mobile.
        if (danmakuInfo.highlighted && !isForMobile) {
            mEasterEggView.setVisibility(View.VISIBLE);
        } else {
            mEasterEggView.setVisibility(View.GONE);
        }
        // The task receives the list before conversion. The pending generators hold this same
        // list.
        attrs.setElements(elems);
        return convertViewToBitmap();
    }

    /**
     * Sizes come from dimension resources multiplied by scale. The null checks skip any view that
     * is not bound.
     */
    public final void applyScale(float scale) {
        if (mAvatarView != null) {
            int avatarSize = (int) (getContext().getResources().getDimensionPixelOffset(2131165704) * scale);
            mAvatarView.setAvatarSize(avatarSize, avatarSize);
        }
        if (mBarrageText != null) {
            float textSize = getContext().getResources().getDimensionPixelSize(2131165570) * scale;
            mBarrageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    /**
     * A badgeId of 0 always gives scale 1; any other id is looked up through IPubTextModule. The
     * value is applied to the views before it is returned.
     */
    public final float computeScale(long badgeId) {
        float toRet;
        if (!(badgeId != 0)) {
            toRet = 1;
        } else {
            toRet = ServiceCenter2.getService(IPubTextModule.class).getBarrageScale(badgeId);
        }
        applyScale(toRet);
        return toRet;
    }

    /**
     * Inflates the layout into this view and binds each child by id. drawBitmap uses most of these
     * fields without null checks, so the constructor calls this first.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(2131493090, this, true);
        mBarrageContainer = (RelativeLayout) findViewById(2131296784);
        mBarrageContentContainer = (LinearLayout) findViewById(2131300126);
        mAvatarView = (NobleAvatarViewWithPendant) findViewById(2131301129);
        mBarrageText = (HuyaEmojiTextView) findViewById(2131303644);
        mBarrageDecorView = (ImageView) findViewById(2131299505);
        mEasterEggView = (ImageView) findViewById(2131297851);
        mWebpAvatarContainer = (RelativeLayout) findViewById(2131301141);
        mWebpA = (ImageView) findViewById(2131304574);
        mWebpB = (ImageView) findViewById(2131304575);
        mWebpC = (ImageView) findViewById(2131304576);
    }

    /**
     * Text elements are released first, then the decoration, then the avatar. Clearing each
     * generator after delivery means a repeat call only triggers the text again until the next
     * drawBitmap.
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
