/*
 * Renders one fan badge as a background image with a short text label on its right. Both setViews
 * forms and the short setText feed the full setText. That method looks up a BadgeEntity, sizes the
 * view and its label, picks the images, and sets the text last. With an entity, each sprite URL
 * gets its own image, stacked in the container. Without one, a single default image is shown,
 * taken from a downloaded badge file or a bundled resource. A failed sprite load switches the
 * whole badge back to that single image. USER_DIALOG_TIP and WEEK_RANK_BOARD size, space and pick
 * images through the CustomBadgeDynamicExternal-based helpers.
 */
package com.duowan.kiwi.badge.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.HUYA.CustomBadgeDynamicExternal;
import com.duowan.HUYA.OnTVBarrageNotice;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.badge.IBadgeComponent;
import com.duowan.kiwi.badge.bean.BadgeEntity;
import com.duowan.kiwi.badge.view.utils.SuperFansUtil;
import com.duowan.pubscreen.api.util.ChatListHelper;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import app.core.ArrayUtils2;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.TextCountUtil;

public class FansLabelView extends FrameLayout {
    public static final String TAG = "FansLabelView";
    /**
     * Shared by every badge image load. It decodes to ARGB_4444, which takes half the memory of
     * ARGB_8888 per pixel. It has no fade, so a rebound badge appears at once.
     */
    public static final IImageLoaderStrategy.ImageDisplayConfig OPTIONS_FANS_LABEL;

    static {
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.ARGB_4444)));
        builder.setFadeDuration(0);
        OPTIONS_FANS_LABEL = builder.build();
    }

    /**
     * mFansLabelImg holds the single default image and mFansLabelImgContainer holds the sprite
     * stack. After each style update exactly one of the two is visible.
     */
    public SimpleDraweeView mFansLabelImg;
    public TextView mFansLabelText;
    public FrameLayout mFansLabelImgContainer;

    /**
     * Filled from SuperFansUtil in initView; both stay 0 when the view is built inside the layout
     * editor.
     */
    public int TEXT_WIDTH;
    public int TEXT_MARGIN;


    public FansLabelView(Context context) {
        this(context, null);
    }

    public FansLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so the layout is inflated and the child fields are set before any
     * setter can run.
     */
    public FansLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // Inflates the badge layout and attaches it to this view, so the three lookups below
        // search inside it.
        LayoutInflater.from(context).inflate(2131493492, this, true);
        mFansLabelImg = (SimpleDraweeView) findViewById(R.id.fans_label_img);
        mFansLabelText = (TextView) findViewById(R.id.fans_label_text);
        mFansLabelImgContainer = (FrameLayout) findViewById(R.id.fans_label_container);

        // In the layout editor SuperFansUtil is not read, so previews show the raw inflated
        // layout.
        if (isInEditMode()) {
            return;
        }
        TEXT_WIDTH = SuperFansUtil.badgeSizeSmall;
        TEXT_MARGIN = SuperFansUtil.badgeMarginEnd;
        // The label starts TEXT_WIDTH wide, at full height (-1 is MATCH_PARENT) and pinned to the
        // right edge. setFansTextLayoutParams later replaces the width with a per-level value.
        FrameLayout.LayoutParams layoutParams = new LayoutParams(TEXT_WIDTH, -1);
        layoutParams.gravity = Gravity.RIGHT;
        mFansLabelText.setLayoutParams(layoutParams);
    }

    /**
     * 新增类型时需要修改  {@link #getMarginsForType(FansLabelType)}
     */
    public static enum FansLabelType {
        /**
         * 普通类型
         */
        NORMAL,
        /**
         * 留言板类型
         */
        MESSAGE_BOARD,
        /**
         * UserDialog tip类型
         */
        USER_DIALOG_TIP,
        /**
         * 移动端留言板
         */
        MOBILE_MESSAGE_BOARD,
        /**
         * 移动端input type
         */
        INPUT_TYPE_BOARD,
        /**
         * 移动端周榜
         */
        WEEK_RANK_BOARD
    }

    /**
     * 特定类型直接使用CustomBadgeDynamicExternal中的勋章
     */
    public final boolean isSpecialType(FansLabelType type) {
        // Only these two types qualify. Every other type, NORMAL included, uses the flag- and
        // variety-based size, margin and URL helpers.
        return type == FansLabelType.USER_DIALOG_TIP || type == FansLabelType.WEEK_RANK_BOARD;
    }

    /**
     * Short form: it always asks for the default badge and passes 1 as the custom badge flag.
     */
    public void setText(int iSFFlag, int iSFVariety, int iExtinguished, long badgeId, int badgeType, @NonNull CharSequence text, int iBadgeLevel, FansLabelType type, @Nullable CustomBadgeDynamicExternal external) {
        setText(iSFFlag, iSFVariety, iExtinguished, badgeId, badgeType, text, iBadgeLevel, true, type, 1, external);
    }

    /**
     * The argument is passed as the size, not as a unit, so TextView.setTextSize(float) reads it
     * as sp. The next non-empty label overwrites it, because setFansText sets its own pixel size.
     */
    public void setTextSize(int unit) {
        mFansLabelText.setTextSize(unit);
    }

    /**
     * Barrage notices carry no extinguished state, so 0 is passed for it. A null argument is
     * reported through ArkUtils.crashIfDebug and the call does nothing else.
     */
    public void setViews(OnTVBarrageNotice bi, FansLabelType type) {
        if (bi == null || type == null) {
            ArkUtils.crashIfDebug("FansLabelView: setViews Method params is null");
            return;
        }
        setText(bi.iSFFlag, bi.iSFVariety, 0, bi.lBadgeId, bi.iBadgeType, bi.sBadgeName,
                bi.iBadgeLevel, true, type, bi.iCustomBadgeFlag, bi.tCustomBadgeEx);
    }

    /**
     * The super fan flag and variety are derived from the BadgeInfo by SuperFansUtil rather than
     * read from single fields.
     */
    public void setViews(BadgeInfo bi, FansLabelType type) {
        if (bi == null || type == null) {
            ArkUtils.crashIfDebug("FansLabelView: setViews Method params is null");
            return;
        }
        setText(SuperFansUtil.getSuperFansType(bi), SuperFansUtil.getSuperFansVariety(bi), bi.iExtinguished, bi.lBadgeId, bi.iBadgeType, bi.sBadgeName,
                bi.iBadgeLevel, true, type, bi.iCustomBadgeFlag, bi.tExternal);
    }

    /**
     * Every setter ends here. Layout params are applied first, then the images, then the text. The
     * label is blank when text is null or empty or when badgeType is 1; for example, badgeType 1
     * with text "abc" shows only the images.
     */
    public void setText(int iSFFlag, int iSFVariety, int iExtinguished, long badgeId, int badgeType, @Nullable CharSequence text, int iBadgeLevel, boolean needShowDefaultBadge, FansLabelType type, int iCustomBadgeFlag, @Nullable CustomBadgeDynamicExternal external) {
        // A null entity means there is no sprite data, which sends updateFansStyle to the single
        // default image.
        BadgeEntity badgeEntity = ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().getBadgeImgByIdAndType(badgeId, badgeType, iCustomBadgeFlag);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "===setText:iSFFlag=%d, badgeId=%d, badgeType=%d, text=%s, fansLevel=%d, needDefaultBadge=%b, badgeEntity=%s",
                iSFFlag, badgeId, badgeType, text, iBadgeLevel, needShowDefaultBadge, badgeEntity);
        }

        setFansLabelViewLayoutParams(type, iSFFlag, badgeType, iBadgeLevel, external);
        updateFansStyle(type, iSFFlag, iSFVariety, iExtinguished, badgeType, iBadgeLevel, needShowDefaultBadge, badgeEntity, external);

        if (null != text && !TextUtils.isEmpty(text) && badgeType != 1) {
            setFansText(text.toString());
        } else {
            mFansLabelText.setText("");
        }
    }

    /**
     * 新增类型时需要修改 leftMargin, rightMargin
     */
    public final int[] getMarginsForType(FansLabelType type) {
        // Index 0 is the left margin and index 1 the right margin. Types without a case (NORMAL,
        // INPUT_TYPE_BOARD, WEEK_RANK_BOARD) keep {0, 0}, and a null type throws from the switch.
        // Example: MESSAGE_BOARD returns {0, ChatListHelper.ICON_MARGIN}.
        int[] margins = new int[]{0, 0};
        switch (type) {
            case MESSAGE_BOARD: {
                ArrayUtils2.setInt(margins, 0, 0);
                ArrayUtils2.setInt(margins, 1, ChatListHelper.ICON_MARGIN);
                break;
            }
            case MOBILE_MESSAGE_BOARD: {
                ArrayUtils2.setInt(margins, 0, 0);
                ArrayUtils2.setInt(margins, 1, ChatListHelper.ICON_MARGIN);
                break;
            }
            case USER_DIALOG_TIP: {
                break;
            }
        }
        return margins;
    }

    /**
     * Sizes the whole badge. The width comes from the type-specific helper, the height is
     * SuperFansUtil.badgeMarginStart and the margins come from getMarginsForType. The label is
     * resized afterwards in both branches.
     */
    private void setFansLabelViewLayoutParams(FansLabelType type, int iSFFlag, int badgeType, int fansLevel, @Nullable CustomBadgeDynamicExternal external) {
        final int FANS_MARGIN_LEFT_INDEX = 0;
        final int FANS_MARGIN_RIGHT_INDEX = 1;
        int[] margins = getMarginsForType(type);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // A view not yet in a parent has no params. The plain params made here carry no margins,
        // so margins apply only when the parent supplied MarginLayoutParams.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int imageViewWidth;
        if (isSpecialType(type)) {
            imageViewWidth = SuperFansUtil.getViewSizeByLevel(external, badgeType, fansLevel);
        } else {
            imageViewWidth = SuperFansUtil.getViewSizeByFlag(iSFFlag, badgeType, fansLevel);
        }
        // When width and height already match, setLayoutParams runs only if a margin changed. An
        // unchanged badge therefore triggers no new layout request when it is rebound.
        if (imageViewWidth == layoutParams.width && SuperFansUtil.badgeMarginStart == layoutParams.height) {
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutParams;
                // When the size matches but the margins differ, only the margins are updated.
                if (lp.leftMargin != ArrayUtils2.getInt(margins, FANS_MARGIN_LEFT_INDEX, 0)
                        || lp.rightMargin != ArrayUtils2.getInt(margins, FANS_MARGIN_RIGHT_INDEX, 0)) {
                    lp.leftMargin = ArrayUtils2.getInt(margins, FANS_MARGIN_LEFT_INDEX, 0);
                    lp.rightMargin = ArrayUtils2.getInt(margins, FANS_MARGIN_RIGHT_INDEX, 0);
                    setLayoutParams(layoutParams);
                }
            }
            setFansTextLayoutParams(type, iSFFlag, badgeType, fansLevel, external);
        } else {
            // On a size mismatch, width, height and margins are all written and applied in one
            // setLayoutParams call.
            layoutParams.width = imageViewWidth;
            layoutParams.height = SuperFansUtil.badgeMarginStart;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutParams;
                lp.leftMargin = ArrayUtils2.getInt(margins, FANS_MARGIN_LEFT_INDEX, 0);
                lp.rightMargin = ArrayUtils2.getInt(margins, FANS_MARGIN_RIGHT_INDEX, 0);
            }
            setLayoutParams(layoutParams);
            setFansTextLayoutParams(type, iSFFlag, badgeType,  fansLevel, external);
        }
    }

    /**
     * Each call first resets the size to badgeOffset pixels, so a size left by an earlier label
     * does not persist. When the text cut to 4 has a TextCountUtil count of exactly 4,
     * badgeSizeWide is used instead. The full string is still shown; the cut only measures it.
     */
    private void setFansText(@NonNull String txt) {
        mFansLabelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, SuperFansUtil.badgeOffset);
        int len = TextCountUtil.count(TextCountUtil.cut(txt, 4));
        if (len == 4){
            mFansLabelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, SuperFansUtil.badgeSizeWide);
        }
        mFansLabelText.setText(txt);
    }

    /**
     * When the label has params, its width is always rewritten from the level and applied; for
     * example, a level whose size differs from TEXT_WIDTH replaces the initView width. The right
     * margin is applied only when it changed. A label with no params keeps its width untouched.
     */
    private void setFansTextLayoutParams(FansLabelType type, int iSFFlag, int badgeType, int fansLevel, @Nullable CustomBadgeDynamicExternal external) {
        ViewGroup.LayoutParams layoutParams = mFansLabelText.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = SuperFansUtil.getBadgeSizeByLevel(fansLevel);
            mFansLabelText.setLayoutParams(layoutParams);
        }
        int marginRight;
        if (isSpecialType(type)) {
            marginRight = SuperFansUtil.getViewMarginByLevel(external);
        } else {
            marginRight = SuperFansUtil.getMarginByFlag(iSFFlag);
        }
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutParams;
            if (lp.rightMargin != marginRight) {
                lp.rightMargin = marginRight;
                mFansLabelText.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Chooses between the single default image and a stack of sprite images, and sets which of the
     * two holders is visible.
     */
    private void updateFansStyle(
            FansLabelType type,
            int iSFFlag,
            int iSFVariety,
            int iExtinguished,
            int badgeType,
            int fansLevel,
            boolean needShowDefaultBadge,
            BadgeEntity badgeEntity,
            @Nullable CustomBadgeDynamicExternal external) {
        if (badgeEntity == null) {
            loadDefaultUrlToView(type, iSFFlag, iSFVariety, iExtinguished, badgeType, fansLevel, external);
        } else {
            List<String> spriteUrlList;
            // Special types ask the entity for getUrlList1, which takes no variety; other types
            // use getUrlList.
            if (isSpecialType(type)) {
                spriteUrlList = badgeEntity.getUrlList1(iSFFlag, fansLevel, external);
            } else {
                spriteUrlList = badgeEntity.getUrlList(iSFFlag, iSFVariety, fansLevel, external);
            }
            // The container is cleared before sprites are added, so sprites from an earlier bind
            // do not pile up when the view is reused. Each URL gets a new SimpleDraweeView in the
            // FrameLayout, so later URLs draw over earlier ones. An empty list leaves the
            // container visible but empty.
            mFansLabelImg.setVisibility(View.GONE);
            mFansLabelImgContainer.setVisibility(View.VISIBLE);
            mFansLabelImgContainer.removeAllViews();

            for (int i = 0; i < spriteUrlList.size(); i++) {
                SimpleDraweeView imageView = new SimpleDraweeView(getContext());
                mFansLabelImgContainer.addView(imageView, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                // ListUtils yields "" for a missing index, and a failed load falls back to the
                // default image.
                loadUrlToView(imageView, ListUtils.get(spriteUrlList, i, ""), iSFFlag, iSFVariety, iExtinguished, badgeType, fansLevel, type, external);
            }
        }
    }

    /**
     * Builds one URL for the single image. The resource id is looked up only for badgeType 0. For
     * badgeType 0 a downloaded badge file is preferred, keyed by fan identity for special types or
     * by badge style otherwise, plus extinguished state and level. When that file is missing, the
     * bundled resource is used.
     */
    private void loadDefaultUrlToView(FansLabelType type, int iSFFlag, int iSFVariety, int iExtinguished, int badgeType, int fansLevel, @Nullable CustomBadgeDynamicExternal external) {
        int defaultResId = Integer.MIN_VALUE;
        if (badgeType == 0) {
            defaultResId = SuperFansUtil.getBadgeImageResId(iSFFlag, iSFVariety, iExtinguished, fansLevel);
        }
        String url;
        if (badgeType == 0) {
            File file;
            if (isSpecialType(type)) {
                file = ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().getBadgeImg(SuperFansUtil.getFansIdentity(external), iExtinguished, fansLevel);
            } else {
                file = ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().getBadgeImg(SuperFansUtil.getBadgeStyle(iSFFlag, iSFVariety), iExtinguished, fansLevel);
            }
            // A file that exists on disk is loaded through its file URI; otherwise the resource
            // URI is used.
            if (file.exists()) {
                url = UriUtil.getUriForFile(file).toString();
            } else {
                url = UriUtil.getUriForResourceId(defaultResId).toString();
            }
        } else {
            url = UriUtil.getUriForResourceId(defaultResId).toString();
        }

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[loadDefaultUrlToView] url:%s, isFlag:%d, isExtinguished:%d, badgeType:%d, fansLevel:%d",
                    url, iSFFlag, iExtinguished, badgeType, fansLevel);
        }
        // The single image is shown and the container hidden, so a fallback from a sprite failure
        // replaces the whole stack.
        mFansLabelImg.setVisibility(VISIBLE);
        // Copied into an effectively final local so the failure lambda can capture it.
        int finalDefaultResId = defaultResId;
        ImageLoader.getInstance().displayImage(url, mFansLabelImg, OPTIONS_FANS_LABEL, new IImageLoaderStrategy.ImageLoadListener() {
            @Override
            public void onLoadingFailed(String sourceUri, WeakReference<View> viewWeakReference, Throwable throwable, boolean showDefaultImageResIdOnFail) {
                IImageLoaderStrategy.ImageLoadListener.super.onLoadingFailed(sourceUri, viewWeakReference, throwable, showDefaultImageResIdOnFail);
                KLog.error(TAG, "[loadDefaultUrlToView] onLoadingFailed sourceUri:" + sourceUri);
                // The fallback resource is posted to the main thread, because the view may only be
                // changed there.
                ThreadUtils.runOnMainThread(() -> getFansLabelImg(FansLabelView.this).setImageResource(finalDefaultResId));
            }
        });
        mFansLabelImgContainer.setVisibility(View.GONE);
    }

    /**
     * Static accessor the failure lambda uses to reach the image view.
     */
    public static SimpleDraweeView getFansLabelImg(FansLabelView view) {
        return view.mFansLabelImg;
    }

    /**
     * Loads one sprite into its own view. If any single sprite fails, the whole badge reloads its
     * default image, which hides the container and so every sprite in it.
     */
    private void loadUrlToView(SimpleDraweeView simpleDraweeView, String drawable, int iSFFlag, int iSFVariety, int iExtinguished, int badgeType, int fansLevel, FansLabelType type, @Nullable CustomBadgeDynamicExternal external) {
        ImageLoader.getInstance().displayImage(drawable, simpleDraweeView, OPTIONS_FANS_LABEL, new IImageLoaderStrategy.ImageLoadListener() {
            @Override
            public void onLoadingFailed(String sourceUri, WeakReference<View> viewWeakReference, Throwable throwable, boolean showDefaultImageResIdOnFail) {
                IImageLoaderStrategy.ImageLoadListener.super.onLoadingFailed(sourceUri, viewWeakReference, throwable, showDefaultImageResIdOnFail);
                KLog.error(TAG, "[loadUrlToView] onLoadingFailed sourceUri = %s, throwable = %s", sourceUri, throwable);
                ThreadUtils.runOnMainThread(() -> reloadDefaultUrl(FansLabelView.this, type, iSFFlag, iSFVariety, iExtinguished, badgeType, fansLevel, external));
            }
        });
    }

    /**
     * Called from loadUrlToView's failure lambda; it only forwards to loadDefaultUrlToView.
     */
    public static void reloadDefaultUrl(FansLabelView fansLabelView, FansLabelType type, int iSFFlag, int iSFVariety, int iExtinguished, int badgeType, int fansLevel, CustomBadgeDynamicExternal external) {
        fansLabelView.loadDefaultUrlToView(type, iSFFlag, iSFVariety, iExtinguished, badgeType, fansLevel, external);
    }
}
