/*
 * Lays out one right-to-left noble barrage for a danmaku and renders the whole view into a bitmap.
 * drawBitmap runs in a fixed order: highlight, text colour and gradient, scale, text, suffix
 * decoration, background, avatar, margins and root background. It then passes the collected powder
 * element list to the task and returns convertViewToBitmap(). Animated parts are not drawn into
 * that bitmap: the emoji text view queues them, and the decoration and avatar are held in two
 * submitter fields. triggerSetElement later releases the text view's elements and delivers each
 * submitter once. The static getters give the generator classes access to the views they position
 * against.
 */
package com.duowan.kiwi.noble.impl.barrage;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.barrage.PowderElement;
import com.duowan.kiwi.barrage.api.drawer.HuyaEmojiTextView;
import com.duowan.kiwi.barrage.render.draw.BulletBuilder;
import com.duowan.kiwi.base.barrage.IPubTextModule;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.close.CloseableCleaner;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.noble.impl.R;
import com.duowan.kiwi.ui.utils.NobleAvatarResources;
import com.duowan.kiwi.ui.widget.NobleAvatarViewWithPendant;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;

import app.core.ArgbColors;
import app.core.DanmakuInfo;
import app.core.DecoratedRoomInfo;
import app.core.GradientSpan;
import app.core.MathUtils2;
import app.core.ServiceCenter2;

public class NobleBarrageViewItemRTL extends BaseNobleBarrageItem {

    public static final String TAG = NobleBarrageViewItemRTL.class.getSimpleName();

    public RelativeLayout mBarrageContainer;
    public LinearLayout mBarrageContentContainer;
    public NobleAvatarViewWithPendant mAvatarView;
    public HuyaEmojiTextView mBarrageText;
    public ImageView mBarrageDecorView;
    public ImageView mEasterEggView;
    public View mEasterEggSpaceView;

    public RelativeLayout mWebpAvatarContainer;
    public ImageView mWebpA;
    public ImageView mWebpB;
    public ImageView mWebpC;

    /**
     * Set only on the animated-avatar path of drawBitmap; cleared at the start of every drawBitmap
     * and after delivery, and likewise for mDecorElementGenerator on the animated-decoration path.
     */
    public PowderElementSubmitter mAvatarElementGenerator;
    public PowderElementSubmitter mDecorElementGenerator;

    public NobleBarrageViewItemRTL(Context context, CloseableCleaner closeableCleaner) {
        super(context, closeableCleaner);
        inflateViews(context);
    }

    public static ImageView getBarrageDecorView(NobleBarrageViewItemRTL item) {
        return item.mBarrageDecorView;
    }

    public static RelativeLayout getWebpAvatarContainer(NobleBarrageViewItemRTL item) {
        return item.mWebpAvatarContainer;
    }

    public static ImageView getWebpA(NobleBarrageViewItemRTL item) {
        return item.mWebpA;
    }

    /**
     * Inflates with attachToRoot true, so rootView is this item and every view field below is a
     * child of it.
     */
    public final void inflateViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.noble_barrage_content_layout, this, true);

        mBarrageContainer = (RelativeLayout) rootView.findViewById(R.id.noble_barrage_root_container);
        mBarrageContentContainer = (LinearLayout) rootView.findViewById(R.id.noble_barrage_content_container);
        mAvatarView = (NobleAvatarViewWithPendant) rootView.findViewById(R.id.noble_hall_avatar_container);
        mBarrageText = (HuyaEmojiTextView) rootView.findViewById(R.id.noble_hall_item_barrage_text);

        mBarrageDecorView = (ImageView) rootView.findViewById(R.id.barrage_decoration_view);

        mEasterEggView = (ImageView) rootView.findViewById(R.id.barrage_easter_egg_view);
        mEasterEggSpaceView = rootView.findViewById(R.id.barrage_easter_egg_space);

        mWebpAvatarContainer = rootView.findViewById(R.id.webp_avatar_container);
        mWebpA = rootView.findViewById(R.id.webp_iv_a);
        mWebpB = rootView.findViewById(R.id.webp_iv_b);
        mWebpC = rootView.findViewById(R.id.webp_iv_c);
    }

    /**
     * Badge id 0 means scale 1.0; any other id asks IPubTextModule. The scale is also applied to
     * the avatar and text size before it is returned, so calling this changes the views.
     */
    public final float computeBarrageScale(long nobleMedalInheritId){
        float scale;
        if (nobleMedalInheritId == 0){
            scale = 1.0f;
        }else {
            IPubTextModule pubTextModule = ServiceCenter2.getService(IPubTextModule.class);
            scale = pubTextModule.getBarrageScale(nobleMedalInheritId);
        }
        applyScale(scale);
        return scale;
    }

    @Override
    public Bitmap drawBitmap(int width, boolean isModule, NobleBarrageImageLoader.NobleImageTask task) {
        DanmakuInfo info = task.getItemData();
        if (info == null) {
            KLog.error(TAG, "drawBitmap error!");
            return null;
        }
        // Drops generators left over from a previous draw so they are never delivered for this
        // danmaku.
        mAvatarElementGenerator = null;
        mDecorElementGenerator = null;

        // Collects powder elements from the text view; the decoration and avatar generators get
        // this same list as their destination, and it is handed to the task near the end.
        ArrayList<PowderElement> elements = new ArrayList<>();

        /**
         * 弹幕高亮
         */
        if (info.highlighted && !isModule) {
            // The easter-egg view and its spacer are shown only for highlighted danmaku outside
            // module mode, and are hidden otherwise.
            mEasterEggView.setVisibility(VISIBLE);
            mEasterEggSpaceView.setVisibility(VISIBLE);
        } else {
            mEasterEggView.setVisibility(GONE);
            mEasterEggSpaceView.setVisibility(GONE);
        }

        int nobleMedalColor;
        // When info.b() holds, the colour is the border format's font colour converted through
        // ArgbColors.toOpaqueWithDefault; otherwise bgStyle is used unchanged.
        if (info.b()) {
            nobleMedalColor = ArgbColors.toOpaqueWithDefault(info.bulletBorderGroundFormat.iFontColor);
        } else {
            nobleMedalColor = info.bgStyle;
        }
        mBarrageText.setTextColor(nobleMedalColor);

        /**
         * 变色弹幕
         */
        GradientSpan gradientSpan;
        // Gradient choice: d() uses colorCycle; otherwise a non-null colorCycle is used only when
        // b() is false. Every other case uses a two-stop gradient of the same colour, which draws
        // a flat colour.
        if (info.d()) {
            gradientSpan = new GradientSpan(info.colorCycle, COLOR_STROKE, WIDTH_STROKE);
        } else if (info.colorCycle != null && !info.b()) {
            gradientSpan = new GradientSpan(info.colorCycle, COLOR_STROKE, WIDTH_STROKE);
        } else {
            gradientSpan = new GradientSpan(new int[]{nobleMedalColor, nobleMedalColor}, COLOR_STROKE, WIDTH_STROKE);
        }

        /**
         * 弹幕缩放比例
         */
        float barrageScale = computeBarrageScale(info.badgeId);

        /**
         * 弹幕文字部分
         */
        //描边弹幕 和 横评弹幕 有区别
        int marginLeftText = info.b() ? MARGIN_LEFT_BARRAGE_TEXT_WITHOUT_AVATAR : MARGIN_LEFT_NORMAL_BARRAGE_TEXT_WITHOUT_AVATAR;
        // Padding and right margin share one value, truncated to int. Example: margin 10 at scale
        // 1.25 gives 12 for both.
        int paddingLeft = (int) (marginLeftText * barrageScale);
        int marginRight = (int) (marginLeftText * barrageScale);
        MarginLayoutParams contentContainerLp = (MarginLayoutParams) mBarrageContentContainer.getLayoutParams();
        if (contentContainerLp != null) {
            // The chained assignment sets all four margins to CONTAINER_PADDING when b() holds,
            // otherwise to 0.
            contentContainerLp.leftMargin = contentContainerLp.rightMargin = contentContainerLp.bottomMargin = contentContainerLp.topMargin = info.b() ? CONTAINER_PADDING : 0;
        }

        //预处理
        String preProcessedText = ServiceCenter2.getService(IEmoticonComponent.class).getModule().preProcessText(info.text);
        // In mobile live rooms, or with animation disabled, the text becomes a static span sized
        // to the default barrage height times the scale. Otherwise the emoji view builds animated
        // elements into the list and holds them until triggerSetElement calls triggerDrawElement.
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMobileLiveRoom() || ServiceCenter2.getService(IEmoticonComponent.class).getModule().isAnimatableDisable()) {
            SpannableString barrageText = ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(BaseApp.gContext, preProcessedText, (int) (BulletBuilder.getDefaultBarrageHeight() * barrageScale), gradientSpan);
            mBarrageText.setText(barrageText);
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "setBarrageText:%s", barrageText);
            }
        } else {
            mBarrageText.setDelaySetElement(true);
            mBarrageText.buildHuyaHorizontalText(this, preProcessedText, gradientSpan, elements);
        }

        /**
         * 弹幕挂件部分
         */
        int marginRightDecorView = (int) (getContext().getResources().getDimensionPixelOffset(R.dimen.noble_hall_item_barrage_decoration_margin_right) * barrageScale);
        Bitmap decoBitmap = task.getDecoBitmap();
        // The decoration height scales with the barrage; for example, 20 px at scale 1.5 gives 30.
        int height = (int) (BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.barrage_deco_height) * barrageScale);
        if (decoBitmap != null) {
            int width2;
            String url;
            // The URL is assigned inside the condition only when both earlier checks fail, because
            // of short-circuiting. So the else branch always runs with a non-empty url.
            if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMobileLiveRoom() || ServiceCenter2.getService(IEmoticonComponent.class).getModule().isAnimatableDisable() || FP.empty(url = getDecoUrl(info))) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mBarrageDecorView.getLayoutParams();
                if (lp == null) {
                    lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, height);
                } else {
                    lp.width = LayoutParams.WRAP_CONTENT;
                    lp.height = height;
                }
                lp.rightMargin = marginRightDecorView;
                mBarrageDecorView.setLayoutParams(lp);
                mBarrageDecorView.setImageBitmap(decoBitmap);
                mBarrageDecorView.setVisibility(VISIBLE);
            } else {
                // Keeps the bitmap's aspect ratio at the target height; multiplying first keeps
                // integer precision. Example: a 120x40 bitmap with height 30 gives width 90.
                width2 = decoBitmap.getWidth() * height / MathUtils2.safeDivisor(decoBitmap.getHeight(), height);
                //占位
                mBarrageDecorView.setImageBitmap(null);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mBarrageDecorView.getLayoutParams();
                if (lp == null) {
                    lp = new LinearLayout.LayoutParams(width2, height);
                } else {
                    lp.width = width2;
                    lp.height = height;
                }
                lp.rightMargin = marginRightDecorView;
                mBarrageDecorView.setLayoutParams(lp);

                mDecorElementGenerator = new SuffixElementGenerator(this, elements, width2, height, url);
            }
            mBarrageDecorView.setVisibility(VISIBLE);
        } else {
            mBarrageDecorView.setVisibility(GONE);
        }

        /**
         * 弹幕背景图
         */
        //非模块时有背景
        if(!isModule) {
            // The content background is applied only outside module mode and removed otherwise.
            mBarrageContentContainer.setBackgroundDrawable(getBackGround(info));
        } else {
            mBarrageContentContainer.setBackgroundDrawable(null);
        }

        /**
         * 弹幕头像部分
         */
        if (info.showNickname) {
            //显示头像
            if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMobileLiveRoom() || ServiceCenter2.getService(IEmoticonComponent.class).getModule().isAnimatableDisable() || FP.empty(info.avatarDecorationUrl)) {
                //不使用动态装扮头像
                mAvatarView.setVisibility(VISIBLE);
                // Static avatar path: taken when the nickname is shown and the room is mobile,
                // animation is disabled, or no decoration URL exists. It uses the base bitmap, or
                // the default drawable when that bitmap is missing.
                mWebpAvatarContainer.setVisibility(GONE);
                mAvatarView.setAvatarNoble(info.nobleLevel, info.nobleLevelAttrType);
                mAvatarView.avatarImageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (task.getBaseBitmap() != null) {
                    mAvatarView.avatarImageView().setImageBitmap(task.getBaseBitmap());
                } else {
                    mAvatarView.avatarImageView().setImageResource(R.drawable.default_avatar);
                }
            } else {
                //有动态装扮头像, 且没有关闭动图加载
                mAvatarView.setVisibility(GONE);
                // Animated avatar path: the plain avatar view is hidden, and the three WebP image
                // views are resized in place.
                mWebpAvatarContainer.setVisibility(VISIBLE);
                //贵族徽章尺寸
                int decoParent_width = DensityUtil.dip2px(BaseApp.gContext, 18);
                int decoParent_height = DensityUtil.dip2px(BaseApp.gContext, 18);
                //原生头像区域尺寸
                int avatar_width = ((int) (DensityUtil.dip2px(BaseApp.gContext, 22) * barrageScale * 1.5));
                int avatar_height = ((int) (DensityUtil.dip2px(BaseApp.gContext, 22) * barrageScale * 1.5));
                //头像框区域尺寸
                int decoBg_width = avatar_width * 2 / 3;
                int decoBg_height = avatar_height * 2 / 3;
                //重设尺寸，达到缩放头像的目的

                //拿受影响控件ImageView的引用，重新配置其布局
                RelativeLayout.LayoutParams avatarLP = (RelativeLayout.LayoutParams) mWebpA.getLayoutParams();
                if (avatarLP != null) {
                    avatarLP.width = avatar_width;
                    avatarLP.height = avatar_height;
                }
                RelativeLayout.LayoutParams decoLP = (RelativeLayout.LayoutParams) mWebpB.getLayoutParams();
                if (decoLP != null) {
                    decoLP.width = decoBg_width;
                    decoLP.height = decoBg_height;
                }
                RelativeLayout.LayoutParams decoParentLP = (RelativeLayout.LayoutParams) mWebpC.getLayoutParams();
                if (decoParentLP != null){
                    decoParentLP.width = decoParent_width;
                    decoParentLP.height = decoParent_height;
                }

                Bitmap placeHoldBitmap = task.getBaseBitmap();
                Bitmap extraBitmap = task.getExtraBitmap();
                // mWebpB shows the base bitmap as a placeholder; the decoration itself is added
                // later as an element built from extraBitmap.
                mWebpB.setImageBitmap(placeHoldBitmap);
                mAvatarElementGenerator = new AvatarElementGenerator(this, elements, info, extraBitmap);

                // The badge bitmap is cleared for non-noble users so a reused view does not keep
                // an earlier badge.
                if (ServiceCenter2.getService(INobleComponent.class).getModule().isNoble(info.nobleLevel)){
                    //贵族显示徽章
                    Bitmap nobleBitmap = NobleAvatarResources.INSTANCE.getNobleBadgeBitmap(info.nobleLevel, info.nobleLevelAttrType);
                    mWebpC.setImageBitmap(nobleBitmap);
                } else {
                    mWebpC.setImageBitmap(null);
                }
            }
        } else {
            // With the nickname hidden, neither the plain nor the animated avatar is shown.
            mAvatarView.setVisibility(GONE);
            mWebpAvatarContainer.setVisibility(GONE);
        }

        //文字右边距与容器左内边距随缩放调整
        MarginLayoutParams layoutParams = (MarginLayoutParams) mBarrageText.getLayoutParams();
        // The left margin is zeroed because the container's left padding supplies that spacing;
        // the right margin matches it at the same scaled value.
        if (layoutParams != null){
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = marginRight;
        }
        LinearLayout container = this.mBarrageContentContainer;
        if (null != container) {
            container.setPadding(paddingLeft, 0, 0, 0);
        }

        // The generators were given this same list as their destination.
        task.setElements(elements);

        //根容器背景
        if (info instanceof DecoratedRoomInfo && !isModule) {
            // The root background is set only for DecoratedRoomInfo outside module mode, and
            // cleared otherwise so reused views reset.
            mBarrageContainer.setBackground(BaseApp.gContext.getResources().getDrawable(R.drawable.barrage_bottom_new_barrage));
        } else {
            mBarrageContainer.setBackground(null);
        }
        return convertViewToBitmap();
    }

    /**
     * Both sizes come from dimension resources multiplied by scale, with the text size given in
     * pixels; null checks let this run before the views exist.
     */
    public final void applyScale(float scale) {
        if (mAvatarView != null) {
            int avatarSize = (int) (getContext().getResources().getDimensionPixelOffset(R.dimen.noble_avatar_view_width_height) * scale);
            mAvatarView.setAvatarSize(avatarSize, avatarSize);
        }
        if (null != mBarrageText) {
            float size = getContext().getResources().getDimensionPixelSize(R.dimen.barrage_text);
            mBarrageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * scale);
        }
    }

    @Override
    public void triggerSetElement() {
        // Order is text, then decoration, then avatar. Nulling each submitter after delivery means
        // it is delivered at most once per drawBitmap.
        mBarrageText.triggerDrawElement();
        if (mDecorElementGenerator != null) {
            mDecorElementGenerator.deliver();
            mDecorElementGenerator = null;
        }
        if (mAvatarElementGenerator != null) {
            mAvatarElementGenerator.deliver();
            mAvatarElementGenerator = null;
        }
    }
}
