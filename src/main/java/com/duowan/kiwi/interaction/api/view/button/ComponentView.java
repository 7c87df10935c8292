/*
 * Builds a clickable live-room interaction button that wraps an inner IComponentLayout and drives
 * it from server component data. The inner layout is a ComponentDefaultView for round buttons or a
 * ComponentPagerTitleView for pager titles. setStyleType creates that layout once, along with a
 * corner badge TextView and, for button styles only, a KiwiBubble guide popup. setComponentInfo
 * and adapterOrientation then pass interactiveComInfo, the landscape flag and the black-background
 * flag to updateView, which picks the background, icon, title text and badge. Badge state is
 * shared with the flags stored by ComponentDotHelper and with the event bus: a click or a page
 * selection clears the stored flag and posts a tip-status event, which this view handles by
 * rebuilding its badge. Attaching to the window registers for countdown, tip-status and popup-hide
 * events and reports a page view; detaching unregisters.
 */
package com.duowan.kiwi.interaction.api.view.button;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.interactiveComInfo;
import com.duowan.HUYA.interactiveComInfoDynamic;
import com.duowan.HUYA.interactiveComInfoStatic;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.interaction.api.IComponentModule;
import com.duowan.kiwi.interaction.api.IInteractionComponent;
import com.duowan.kiwi.interaction.api.InteractionType;
import com.duowan.kiwi.interaction.api.R;
import com.duowan.kiwi.interaction.api.constants.IInteractionConstants;
import com.duowan.kiwi.interaction.api.data.ComponentPanelItemInfo;
import com.duowan.kiwi.interaction.api.data.ComponentReportParam;
import com.duowan.kiwi.interaction.api.data.InteractionComponentType;
import com.duowan.kiwi.interaction.api.events.InteractionEvents;
import com.duowan.kiwi.interaction.api.helper.ComponentDotHelper;
import com.duowan.kiwi.interaction.api.helper.ComponentPageViewReport;
import com.duowan.kiwi.interaction.api.helper.ComponentReportHelper;
import com.duowan.kiwi.liveroom.style.ILiveRoomStyleModule;
import com.duowan.kiwi.liveroom.style.LiveRoomStyleColorType;
import com.duowan.kiwi.ui.widget.BaseViewPager;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.duowan.system.AppConstant;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.request.ImageRequest;
import com.dallevex.huyaui.listener.OnVisibilityChangedListener;
import com.dallevex.kiwiui.widget.KiwiBubble;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.TimeUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.MathUtils2;
import app.core.ClickThrottle;
import app.core.DpValue;
import app.core.ServiceCenter2;
import app.core.MapUtils;
import app.core.ColorUtils3;
import app.core.ParseUtil2;
import app.core.AppConfig2;

/**
 * The image setters pass calls on to mComponentLayout whatever its kind, while most other setters
 * act only when that layout is a ComponentDefaultView and quietly do nothing for the pager-title
 * kind.
 */
public class ComponentView extends FrameLayout implements IComponentLayout, IInteractionButton {

    /**
     * Server data for this component. While it is null, isNativeComponent returns true, so
     * updateView, the badge logic and the countdown handler all skip server-driven work.
     */
    public interactiveComInfo mComponentInfo;
    /**
     * Inner view built by initView the first time setStyleType is called. It stays null before
     * that, which is why each forwarding method checks it or tests its type.
     */
    public IComponentLayout mComponentLayout;

    /**
     * Field initializers run after the FrameLayout constructor returns, so getResources already
     * works here. These values are only defaults: the styled attributes read in the constructor
     * may replace them.
     */
    public int mProgressStrokeWidth = getResources().getDimensionPixelSize(R.dimen.kiwi_progress_width);
    public int mProgressStrokeColor = getResources().getColor(R.color.green_67BE4D);
    public int mProgressStrokeUnFinishColor = getResources().getColor(R.color.color_3D1E1E1E);
    public int mBackground = R.drawable.interact_star_bg;
    public int mImageRes = R.drawable.interact_rank_btn_bg;
    public int mImageSize = getResources().getDimensionPixelSize(R.dimen.component_image_size);
    public boolean mHasProgress = true;
    public int mProgressSize = getResources().getDimensionPixelSize(R.dimen.cc_img_width_100);
    public int mTipSize = getResources().getDimensionPixelSize(R.dimen.cc_tip_width);
    public boolean mHasTitle = true;
    public int mTitleWidth = getResources().getDimensionPixelSize(R.dimen.cc_img_width_90);
    /**
     * Negative value built from the barrage layout bottom margin, so the title is pulled upward by
     * that amount. It is read only through getTitleMarginTop.
     */
    public int mTitleMarginTop = 0 - getResources().getDimensionPixelSize(R.dimen.plugin_barrage_layout_margin_bottom);
    public int mTitleColor = getResources().getColor(R.color.CRM);
    public int mTitleBg = R.drawable.interact_bottom_deco;
    public int mProgressBg = R.drawable.interact_progress_bg;
    public boolean mHasTime = false;
    public String mDefaultTitleText = "";
    /**
     * Border color for the title text. updateTitleText resets it to this default on every call and
     * may then replace it with the server countdowncolor value.
     */
    public int mComponentTextBorderColor = getTextBorderColor();
    public IComponentLayout.StyleType mStyleType;
    public boolean mIsExternal;
    public TextView mComponentTipView;
    public static final String TAG = "ComponentView";
    /**
     * Gate for the click listener installed in initView: a click is dropped whenever canClick
     * returns false, before the network check or any callback runs.
     */
    public ClickThrottle mClickInterval = new ClickThrottle(1000L, 257);
    /**
     * Last badge type applied by setComponentTip. It is null until the first call, and
     * onHandleComponentTip does nothing while it is null.
     */
    public ComponentTipType mTipType;
    public ComponentViewListener mListener;
    public boolean mIsLandscape;
    public boolean mIsBackColorBlack = false;

    /**
     * Returned by getComponentId when there is no static info. The report methods use it to skip
     * reporting.
     */
    public static final int INVALID_ID = -1;
    public static final String SERVER_COMPONENT_RANK = "rank";
    public static final String SERVER_COMPONENT_POLL = "poll";
    public static final String SERVER_COMPONENT_NNT = "nnt";
    public static final String SERVER_COMPONENT_COUNTDOWN = "countdown";
    public static final String SERVER_COMPONENT_COUNTDOWN_COLOR = "countdowncolor";
    /**
     * Returned by getComponentName and getComponentDefaultName when the info or its static part is
     * null.
     */
    public static final String INVALID_NAME = "";
    public static final int COMPONENT_LAYOUT_PADDING_TOP = 0;
    /**
     * Horizontal padding, 10dp converted to pixels, applied on both sides of the pager-title
     * layout.
     */
    public static final int PAGER_TITLE_PADDING = DensityUtil.dip2px(BaseApp.gContext, 10);
    /**
     * Added to the default button width to form the popup's right margin, so the bubble sits to
     * the left of the right-aligned button rather than over it.
     */
    public static final int TIP_POPUP_MARGIN = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.button_width);
    public static final String COLOR_TEXT_BORDER_STRING = "#ff9600";

    /**
     * A component whose static sVUrl starts with this scheme counts as native. Its badge, title
     * and countdown are not driven by the server status handled in this class.
     */
    public static final String NATIVE_COMPONENT_SCHEME = "kiwinative://";

    /**
     * Created only by createBtnComponentLayout. For the pager-title style it stays null, and every
     * popup method then returns early.
     */
    public KiwiBubble mTvTipPopup;


    /**
     * Host callbacks: click handling, a veto over the guide bubble, notice of visibility changes,
     * and the live-room parameters that both report methods require.
     */
    public interface ComponentViewListener {
        void onComponentClick();
        boolean needShowTip();
        void onVisibleChanged(boolean isShow);
        ComponentReportParam getComponentReportParams();
    }

    public interface PopupTipDismissListener {
        void onDismiss();
    }

    public ComponentView(Context context) {
        this(context, null);
    }

    public ComponentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComponentView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Each lookup below falls back to the field's current initializer value when the attribute
        // is missing from both the XML and the default style.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, com.duowan.kiwi.interaction.api.R.styleable.ComponentView, defStyle, 0);

        mBackground = ta.getResourceId(com.duowan.kiwi.interaction.api.R.styleable.ComponentView_componentImageBg, mBackground);
        mProgressBg = ta.getResourceId(com.duowan.kiwi.interaction.api.R.styleable.ComponentView_cc_progress_bg, mProgressBg);
        mImageRes = ta.getResourceId(com.duowan.kiwi.interaction.api.R.styleable.ComponentView_componentImageSrc, mImageRes);
        mHasProgress = ta.getBoolean(com.duowan.kiwi.interaction.api.R.styleable.ComponentView_cc_has_progress, mHasProgress);
        mProgressStrokeWidth = (int) ta.getDimension(com.duowan.kiwi.interaction.api.R.styleable.ComponentView_cc_arc_progress_stroke_width, mProgressStrokeWidth);
        mProgressStrokeColor = ta.getColor(com.duowan.kiwi.interaction.api.R.styleable.ComponentView_cc_arc_progress_stroke_color, mProgressStrokeColor);
        mProgressStrokeUnFinishColor = ta.getColor(com.duowan.kiwi.interaction.api.R.styleable.ComponentView_cc_arc_progress_stroke_unfinish_color, mProgressStrokeUnFinishColor);
        // Without a progress ring, the ring size equals the image size. At this point mImageSize
        // still holds the component_image_size default, because cc_image_size is read only on the
        // statement after this block.
        if (mHasProgress) {
            mProgressSize = (int) ta.getDimension(com.duowan.kiwi.interaction.api.R.styleable.ComponentView_cc_progress_size, mProgressSize);
        } else {
            mProgressSize = mImageSize;
        }
        mImageSize = (int) ta.getDimension(com.duowan.kiwi.interaction.api.R.styleable.ComponentView_cc_image_size, mImageSize);
        mHasTitle = ta.getBoolean(com.duowan.kiwi.interaction.api.R.styleable.ComponentView_cc_has_title, mHasTitle);
        mTitleColor = ta.getColor(com.duowan.kiwi.interaction.api.R.styleable.ComponentView_cc_title_color, mTitleColor);
        mTitleBg = ta.getResourceId(com.duowan.kiwi.interaction.api.R.styleable.ComponentView_cc_title_bg, mTitleBg);
        mHasTime = ta.getBoolean(com.duowan.kiwi.interaction.api.R.styleable.ComponentView_cc_has_time, mHasTime);

        // The TypedArray must be recycled once every attribute has been read.
        ta.recycle();
    }

    /**
     * Background for the round image. The black variant is used on dark backgrounds, and
     * updateView applies it whenever the live-room style background is not used.
     */
    private int getComponentBgRes() {
        return mIsBackColorBlack ? R.drawable.interact_bg_black : R.drawable.interact_bg;
    }

    /**
     * 需要根据浅色模式还是深色模式, 来修改背景图
     */
    private int getComponentTitleBgRes() {
        return mIsBackColorBlack ? R.drawable.interact_bottom_deco_black : R.drawable.interact_bottom_deco;
    }

    /**
     * Top padding given to the pager-title layout when a badge other than a dot is shown. It is 0
     * here and open to overriding.
     */
    public int getComponentLayoutMarginTop() {
        return COMPONENT_LAYOUT_PADDING_TOP;
    }

    public int getComponentLayoutMarginEnd() {
        return 0;
    }


    /**
     * 需要根据浅色模式还是深色模式, 来修改文字颜色
     */
    private int getComponentTitleColor() {
        return mIsBackColorBlack ? getResources().getColor(R.color.white) : getResources().getColor(R.color.CRM);
    }

    /**
     * Loads a URL into any view with RGB_565 decoding, the small-image cache and the default
     * button icon as both placeholder and error image. setComponentTip uses it for image badges,
     * with the listener receiving the bitmap.
     */
    public static void requestRemoteImage(View imageView, String path, IImageLoaderStrategy.BitmapLoadListener listener){
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder().setBitmapConfig(Bitmap.Config.RGB_565)));
        builder.setCacheChoice(ImageRequest.CacheChoice.SMALL);
        builder.setPlaceholderResId(R.drawable.intercation_button_ic_default);
        builder.setErrorResId(R.drawable.intercation_button_ic_default);
        builder.setAutoAdjust(true);

        IImageLoaderStrategy.ImageDisplayConfig config = builder.build();
        ImageLoader.getInstance().loaderImage(imageView, path, config, listener);
    }

    /**
     * Refreshes only when the landscape flag or the black flag actually changes. isBanner is
     * stored as mIsLandscape, which chooses the icon URL and blocks the guide bubble.
     */
    public void adapterOrientation(boolean isBanner, boolean isBackColorBlack) {
        if (isBanner == mIsLandscape && isBackColorBlack == mIsBackColorBlack) {
            return;
        }

        mIsLandscape = isBanner;
        mIsBackColorBlack = isBackColorBlack;
        updateView();
    }

    public boolean isInViewPager() {
        // True only when the direct parent is a FrameLayout that itself sits inside a
        // BaseViewPager. Both report methods use this to choose their event name.
        return getParent() instanceof FrameLayout && getParent().getParent() instanceof BaseViewPager;
    }

    public boolean isActivityActive() {
        Context context = getContext();
        // A context that is not an Activity counts as inactive, so popup checks and hides do
        // nothing for it.
        return context instanceof Activity && !((Activity) context).isFinishing();
    }

    public boolean isTipPopupShowing() {
        if (getVisibility() == View.VISIBLE && mTvTipPopup != null) {
            return mTvTipPopup.getVisibility() == View.VISIBLE;
        }
        return false;
    }

    /**
     * 判断能否显示小气泡浮层
     */
    public boolean checkTipPopCanShow(String tipContent) {
        if (!isActivityActive()) {
            return false;
        }

        if (getVisibility() != View.VISIBLE || mTvTipPopup == null) {
            return false;
        }

        if (mTvTipPopup.getVisibility() == View.VISIBLE) {
            return false;
        }

        // A tip passed in by the caller is enough on its own. Without one, the popup can only show
        // when the server supplies sRecommendLead text.
        if (!FP.empty(tipContent)) {
            return true;
        }

        if (mComponentInfo != null && mComponentInfo.tStaticInfo != null) {
            return !FP.empty(mComponentInfo.tStaticInfo.sRecommendLead);
        }

        return false;
    }

    /**
     * The checks run in a fixed order. The AppConfig2 flag forces true before anything else; the
     * pager-title style, landscape and missing info then refuse. Last comes the stored
     * per-component show-tip flag, which is consumed only when there is no listener or the
     * listener agrees.
     */
    public boolean needShowTip() {
        if (AppConfig2.isPresenterAdMork()) {
            return true;
        }

        if (mStyleType == IComponentLayout.StyleType.PAGER_TITLE_BUTTON) {
            return false;
        }

        if (mIsLandscape) {
            return false;
        }

        if (mComponentInfo == null) {
            return false;
        }

        //如果引导小气泡显示失败, 则顺延到下一次
        if (ComponentDotHelper.isComponentShowTip(mComponentInfo.tStaticInfo.iComID)) {
            if (mListener == null || mListener.needShowTip()) {
                // Clearing the stored flag as soon as true is returned makes the bubble a one-time
                // guide for this component id until ComponentDotHelper sets the flag again.
                ComponentDotHelper.saveComponentShowTip(mComponentInfo.tStaticInfo.iComID, false);
                return true;
            }
        }

        return false;
    }

    /**
     * Synchronized on the view. The bubble must be present, the view and bubble in the right
     * visibility state, and needShowTip must pass; note that needShowTip can consume the stored
     * flag even if a later check fails. An empty tip falls back to sRecommendLead, and the
     * activity must still be active before the bubble is shown and its auto-hide scheduled.
     */
    public synchronized boolean showTipPopup(String tip, final PopupTipDismissListener dismissListener) {
        if (getVisibility() != View.VISIBLE || mTvTipPopup == null || mTvTipPopup.getVisibility() == View.VISIBLE) {
            return false;
        }

        if (!needShowTip()) {
            return false;
        }

        if (FP.empty(tip) && mComponentInfo != null) {
            tip = mComponentInfo.tStaticInfo.sRecommendLead;
            KLog.info(TAG, "showTipPopup, tip: %s, componentName: %s", tip, mComponentInfo.tStaticInfo.sComName);
        }

        if (FP.empty(tip) || !isActivityActive()) {
            return false;
        }

        KLog.info(TAG, "showTipPopup, tip: %s", tip);
        mTvTipPopup.setTitle(tip);
        mTvTipPopup.setVisibility(VISIBLE);
        // This fires for any change away from VISIBLE: the timeout, hideTipPopup, the hide event
        // or a configuration change. The caller's dismiss callback therefore runs whichever way
        // the bubble goes.
        mTvTipPopup.setOnVisibilityChangedListener(new OnVisibilityChangedListener() {
            @Override
            public void onVisibilityChanged(@NonNull View changedView, int visibility) {
                if (visibility != View.VISIBLE) {
                    KLog.info(TAG, "tipPopup onDismiss");
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                }
            }
        });

        // Posts mDelayHidePopupRunnable so the bubble hides itself after DELAY_MILLIS_HIDE_POPUP,
        // which is 4 × 1000 = 4000 ms.
        BaseApp.runOnMainThreadDelayed(mDelayHidePopupRunnable, DELAY_MILLIS_HIDE_POPUP);

        return true;
    }

    public static final int DELAY_MILLIS_HIDE_POPUP = 4 * 1000;

    /**
     * Checks visibility again when it runs, because the bubble may already have been hidden and
     * the runnable only left pending.
     */
    public Runnable mDelayHidePopupRunnable = new Runnable() {
        @Override
        public void run() {
            if (mTvTipPopup != null && mTvTipPopup.getVisibility() == VISIBLE) {
                KLog.info(TAG, "mDelayHidePopupRunnable.run");
                mTvTipPopup.setVisibility(GONE);
            }
        }
    };

    /**
     * Does nothing while the activity is finishing or the view is detached. Otherwise it hides the
     * bubble and removes the pending auto-hide runnable, so that runnable cannot fire later for
     * this showing.
     */
    public void hideTipPopup() {
        if (!isActivityActive()) {
            return;
        }

        if (getParent() == null) {
            return;
        }

        if (mTvTipPopup != null && mTvTipPopup.getVisibility() == VISIBLE) {
            KLog.info(TAG, "hideTipPopup");
            mTvTipPopup.setVisibility(GONE);
            BaseApp.removeRunOnMainThread(mDelayHidePopupRunnable);
        }
    }

    public void hideInteractionTipPopup() {
        if (!isActivityActive()) {
            return;
        }

        if (getParent() == null) {
            return;
        }

        if (mTvTipPopup != null && mTvTipPopup.getVisibility() == VISIBLE) {
            KLog.info(TAG, "hideTipPopup");
            mTvTipPopup.setVisibility(GONE);
            BaseApp.removeRunOnMainThread(mDelayHidePopupRunnable);
        }
    }

    public interactiveComInfo getComponentInfo() {
        return mComponentInfo;
    }

    /**
     * 设置外接站点
     *
     * @param isExternal
     */
    public void setIsExternal(boolean isExternal) {
        mIsExternal = isExternal;
    }

    /**
     * 是否为外接
     */
    public boolean isExternal() {
        return mIsExternal;
    }

    /**
     * 设置组件类型
     * @param styleType
     */
    public void setStyleType(IComponentLayout.StyleType styleType) {
        // initView builds the inner layout only on its first call. A later style change updates
        // mStyleType, which popup, badge and visibility logic read, but keeps the existing inner
        // layout.
        mStyleType = styleType;
        initView(getContext(), mStyleType);
    }

    /**
     * Round-button style: a fixed default-size layout aligned right. Image, size, title,
     * background, progress ring and border color are copied from fields the constructor may have
     * set from attributes; then come the popup and the extra-view hook.
     */
    public void createBtnComponentLayout(Context context) {
        mComponentLayout = new ComponentDefaultView(context);
        ((ComponentDefaultView)mComponentLayout).setStyleType(IComponentLayout.StyleType.DEFAULT_BUTTON);
        LayoutParams lp = new LayoutParams(IInteractionConstants.DEFAULT_BUTTON_WIDTH, IInteractionConstants.DEFAULT_BUTTON_HEIGHT);
        lp.gravity = Gravity.RIGHT;
        addView((View) mComponentLayout, lp);
        mComponentLayout.setComponentImage(mImageRes);
        ((ComponentDefaultView)mComponentLayout).setComponentImageSize(mImageSize);
        ((ComponentDefaultView)mComponentLayout).showTitleViewIfNeed(mHasTitle, mHasProgress);
        // The live-room style background is considered only on light backgrounds when the style
        // module reports the style as enabled. updateView later sets the background again from its
        // own rules.
        if (!mIsBackColorBlack && ServiceCenter2.getService(ILiveRoomStyleModule.class).isLiveRoomStyleEnabled()) {
            ((ComponentDefaultView)mComponentLayout).setComponentImgBackgroundDrawable(
                    getLiveRoomStyleBg());
        } else {
            ((ComponentDefaultView)mComponentLayout).setComponentImgBackgroundResId(mBackground);
        }
        ((ComponentDefaultView)mComponentLayout).setComponentImgBackgroundResId(mBackground);
        ((ComponentDefaultView)mComponentLayout).setComponentHasProgress(mHasProgress);
        ((ComponentDefaultView)mComponentLayout).setHasArcProgress(mHasProgress, mProgressStrokeWidth, mProgressStrokeUnFinishColor, mProgressStrokeColor);
        ((ComponentDefaultView)mComponentLayout).setComponentTextBorderColor(mComponentTextBorderColor);
        // The popup is added after the button, so the FrameLayout draws it above the button.
        initTipPopup();
        initOtherTipView();
    }

    public void initTipPopup() {
        mTvTipPopup = new KiwiBubble(getContext());
        mTvTipPopup.setCloseType(0);
        mTvTipPopup.setArrow(2, 0.5f);
        mTvTipPopup.setShadow(true);
        mTvTipPopup.setTextColorTitle(BaseApp.gContext.getResources().getColor(2131099796));
        mTvTipPopup.setBgColor(BaseApp.gContext.getResources().getColor(R.color.poppup_bg_color));
        mTvTipPopup.setBgDrawable(BaseApp.gContext.getDrawable(R.drawable.chat_tip_bubble_bg));
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = IInteractionConstants.DEFAULT_BUTTON_WIDTH + TIP_POPUP_MARGIN;
        layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
        addView(mTvTipPopup, layoutParams);
        mTvTipPopup.setVisibility(View.GONE);
    }

    /**
     * Empty hook called after the popup is added, giving subclasses a place to add further views.
     */
    public void initOtherTipView() {
    }

    /**
     * Pager-title style: centered and wrap-content, with no popup and no progress ring. Its title
     * text comes from mDefaultTitleText, which updateTitleText keeps current.
     */
    public void createPagerTitleComponentLayout(Context context) {
        mComponentLayout = new ComponentPagerTitleView(context);
        ((View)mComponentLayout).setPadding(PAGER_TITLE_PADDING, 0, PAGER_TITLE_PADDING, 0);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        addView((View) mComponentLayout, lp);
        // Makes this view take its pressed and selected drawable state from its parent.
        setDuplicateParentStateEnabled(true);
        mComponentLayout.setComponentImage(mImageRes);
        mComponentLayout.setComponentTitle(mDefaultTitleText);
    }

    /**
     * Corner badge, kept GONE until setComponentTip shows it. Its size, margins, text and drawable
     * are rewritten for each badge type.
     */
    public void createRedPointTipView(Context context) {
        mComponentTipView = new TextView(getContext());
        mComponentTipView.setTextColor(ColorUtils3.getColor(R.color.white));
        mComponentTipView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
        mComponentTipView.setBackgroundResource(R.drawable.badge_bg_new);
        mComponentTipView.setGravity(Gravity.CENTER);
        mComponentTipView.setIncludeFontPadding(false);
        LayoutParams lp = new LayoutParams(mTipSize, mTipSize);
        // Badge anchored top-right. setComponentTip then offsets it through the right and top
        // margins.
        int gravity = Gravity.RIGHT;
        gravity |= Gravity.TOP;
        lp.gravity = gravity;

        mComponentTipView.setVisibility(View.GONE);
        addView(mComponentTipView, lp);
    }

    /**
     * Runs only while mComponentLayout is null, so repeated calls do nothing. The order matters:
     * the inner layout first, then the badge view added after it so it draws on top, then
     * updateView fills in data, then visibility, the hook and the click listener.
     */
    public void initView(Context context, IComponentLayout.StyleType styleType) {
        if (mComponentLayout == null) {
            if (styleType == StyleType.PAGER_TITLE_BUTTON) {
                createPagerTitleComponentLayout(context);
            } else {
                createBtnComponentLayout(context);
            }
            ((View) mComponentLayout).setPadding(0, 0, 0, 0);
            createRedPointTipView(context);
            updateView();
            setButtonVisibility(VISIBLE);
            initView(context);
            // Click path: throttle check, then a network check that shows a toast and stops when
            // offline, and only then onComponentClick.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mClickInterval.canClick()) {
                        return;
                    }
                    if (!NetworkUtils.isNetworkAvailable()) {
                        ToastUtil.showToastResId(R.string.network_error_tip);
                        return;
                    }
                    onComponentClick();
                }
            });
        }
    }

    /**
     * 处理 CUSTOM 类型的圆角问题
     */
    public Drawable getLiveRoomStyleBg() {
        // Rounded rectangle filled with the live-room style's interactive background color. It
        // replaces the resource background when that style is active.
        int bgColor = ServiceCenter2.getService(ILiveRoomStyleModule.class).getColor(LiveRoomStyleColorType.INTERACTIVE_BG);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(getResources().getDimensionPixelSize(R.dimen.live_room_button_custom_round_radius));
        drawable.setColor(bgColor);
        return drawable;
    }

    /**
     * Empty hook called at the end of the first initView, after data and visibility are applied.
     */
    public void initView(Context context) {
    }

    public int getTitleMarginTop() {
        return mTitleMarginTop;
    }

    public String getDefaultTitleText() {
        return mDefaultTitleText;
    }

    public void hideBottomText() {
        if (mComponentLayout instanceof ComponentDefaultView) {
            ((ComponentDefaultView) mComponentLayout).hideTitleView();
        }
    }

    /**
     * Casts without a type check, so it applies only to the round-button style.
     */
    public void setToShowBlink() {
        ((ComponentDefaultView)mComponentLayout).toShow();
    }

    public void setComponentImageSelected(boolean isShow) {
        if (mComponentLayout instanceof ComponentDefaultView) {
            ((ComponentDefaultView) mComponentLayout).setComponentImageSelected(isShow);
        }
    }

    public void setComponentImageActivated(boolean isShow) {
        if (mComponentLayout instanceof ComponentDefaultView) {
            ((ComponentDefaultView) mComponentLayout).setComponentImageActivated(isShow);
        }
    }

    /**
     * Returns 0 for the pager-title layout, which has no progress ring.
     */
    public int getProgressMax() {
        if (mComponentLayout instanceof ComponentDefaultView) {
            return ((ComponentDefaultView) mComponentLayout).getProgressMax();
        }
        return 0;
    }

    /**
     * Same color as COLOR_TEXT_BORDER_STRING. It is public so subclasses can supply another
     * default.
     */
    public int getTextBorderColor() {
        return Color.parseColor("#ff9600");
    }

    public String getComponentDefaultName(interactiveComInfo componentInfo) {
        if (componentInfo != null && componentInfo.tStaticInfo != null) {
            return componentInfo.tStaticInfo.sComName;
        }
        return INVALID_NAME;
    }

    /**
     * 用于区分组合礼物的各子类type
     */
    public InteractionComponentType getComponentType() {
        // Base type reported for server web components. Subclasses can override it to tell their
        // kinds apart.
        return InteractionComponentType.SERVER_WEB;
    }

    /**
     * Casts without a type check, so it applies only to the round-button style.
     */
    public void setComponentImageSize(int size) {
        ((ComponentDefaultView)mComponentLayout).setComponentImageSize(size);
    }

    public int getComponentId() {
        if (mComponentInfo == null || mComponentInfo.tStaticInfo == null) {
            return INVALID_ID;
        }
        return mComponentInfo.tStaticInfo.iComID;
    }

    public String getComponentName() {
        if (mComponentInfo == null || mComponentInfo.tStaticInfo == null) {
            return INVALID_NAME;
        }
        return mComponentInfo.tStaticInfo.sComName;
    }

    @Override
    public void setComponentImage(String imageUrl) {
        if (mComponentLayout != null) {
            mComponentLayout.setComponentImage(imageUrl);
        }
    }

    @Override
    public void setComponentImage(String imageUrl, IImageLoaderStrategy.ImageDisplayConfig config, IImageLoaderStrategy.ImageLoadListener listener) {
        if (mComponentLayout != null) {
            mComponentLayout.setComponentImage(imageUrl, config, listener);
        }
    }

    @Override
    public void setComponentImage(int imageRes) {
        if (mComponentLayout != null) {
            mComponentLayout.setComponentImage(imageRes);
        }
    }

    /**
     * Pager-title layouts ignore titles set here. Their title comes from updateTitleText instead.
     */
    @Override
    public void setComponentTitle(String title) {
        if (mComponentLayout instanceof ComponentDefaultView) {
            ((ComponentDefaultView) mComponentLayout).setComponentText(title);
        }
    }

    public boolean isMobile() {
        return false;
    }

    /**
     * The flag is stored even when the layout is not a ComponentDefaultView, so later reads of
     * mHasProgress see the new value.
     */
    public void setHasArcProgress(boolean hasProgress) {
        mHasProgress = hasProgress;
        if (mComponentLayout instanceof ComponentDefaultView) {
            ((ComponentDefaultView) mComponentLayout).setHasArcProgress(hasProgress, mProgressStrokeWidth, mProgressStrokeUnFinishColor, mProgressStrokeColor);
        }
    }

    /**
     * 处理组件是否提示相关逻辑
     */
    private void onHandleComponentTip() {
        // No badge has ever been applied, so there is nothing to clear.
        if (mTipType == null) {
            return;
        }
        if (mComponentInfo == null || mComponentInfo.tStaticInfo == null) {
            return;
        }

        if (isNativeComponent()) { //这里只处理服务器数据带的dot
            return;
        }

        // Every handled case clears the stored dot flag and posts a tip-status event.
        // onComponentTipStatus receives it for the same id and rebuilds the badge. ImageTip and
        // Invalid fall through to default and change nothing.
        switch (mTipType) {
            case TextTip: {
                // 文字标签只需要去掉本地标签
                if (mComponentInfo.tStaticInfo.bNew) {
                    ComponentDotHelper.saveComponentShowDot(mComponentInfo.tStaticInfo.iComID, false);
                    ArkUtils.send(new InteractionEvents.OnInteractionTipStatusUpdateEvent(mComponentInfo.tStaticInfo.iComID));
                }
                break;
            }
            case DotTip: {
                // Also clears the local bRed flag. Without this, a subclass whose
                // needShowDotByPush returns true would see the dot again on the rebuild, since
                // that path ignores the stored flag.
                mComponentInfo.tDynInfo.bRed = false;
                ComponentDotHelper.saveComponentShowDot(mComponentInfo.tStaticInfo.iComID, false);
                ArkUtils.send(new InteractionEvents.OnInteractionTipStatusUpdateEvent(mComponentInfo.tStaticInfo.iComID));
                break;
            }
            case HotTip: {
                ComponentDotHelper.saveComponentShowDot(mComponentInfo.tStaticInfo.iComID, false);
                ArkUtils.send(new InteractionEvents.OnInteractionTipStatusUpdateEvent(mComponentInfo.tStaticInfo.iComID));
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Returns without reporting when there is no valid id, no listener, or the listener returns no
     * parameters.
     */
    public void doReportVisible() {
        int id = getComponentId();
        if (id == INVALID_ID) {
            return;
        }

        if (mListener == null) {
            return;
        }
        ComponentReportParam liveRoomInfoStruct = mListener.getComponentReportParams();
        if (liveRoomInfoStruct == null) {
            return;
        }

        HashMap<String, String> map = new HashMap<String, String>();
        MapUtils.put(map, "activity_name", mComponentInfo.tStaticInfo.sComName);
        String event;
        // Pitaya builds use a single event name. Other builds pick the name by view-pager
        // membership and add userstatus and activity_id. When the component is outside a pager and
        // new components are in use, they also add the reminder state and the index in the
        // original order.
        if (AppConstant.getPitaya()) {
            event = "sys/pageshow/interactive/liveroom";
        } else {
            boolean isInViewPager = isInViewPager();
            event = isInViewPager ? "Pageview/Liveroom/interactive2" : "pageview/liveroom/interactive1";
            MapUtils.put(map, "userstatus",
                    String.valueOf(ServiceCenter2.getService(IUserInfoModule.class).getGamePlayerStatus()));
            MapUtils.put(map, "activity_id", String.valueOf(mComponentInfo.tStaticInfo.iComID));

            if (!isInViewPager && ServiceCenter2.getService(IComponentModule.class).useNewComponent()) {
                if (mComponentInfo.tReminderInfo != null) {
                    MapUtils.put(map, "state", String.valueOf(mComponentInfo.tReminderInfo.iState));
                }

                MapUtils.put(map, "indexpos",
                        String.valueOf(ServiceCenter2.getService(IInteractionComponent.class).getModule().getIndexInPageByComponentId(mComponentInfo.tStaticInfo.iComID, InteractionType.ORIGIN)));
            }
        }

        String tag = ComponentReportHelper.getLiveRoomTag(liveRoomInfoStruct.isLandscape());
        // The label joins the live-room tag and the id, for example tag "T" and id 42 give "T/42".
        ComponentPageViewReport.reportComponentPageView(event, String.format("%s/%d", tag, id), map, isAdType(), this);
        // RTB visibility is reported only when this button is an ad type and the report parameters
        // say it is outside.
        if (isAdType() && liveRoomInfoStruct.isOutSide()) { // 在直播间内强调控件为广告
            ComponentPageViewReport.reportRtbBtnVisible(this, true);
        }

    }

    /**
     * False here. Subclasses can return true to have page views reported as ads.
     */
    public boolean isAdType() {
        return false;
    }

    /**
     * Uses the same gating and property map as doReportVisible, with click event names, and sends
     * through IReportModule.eventWithProps.
     */
    public void doReportClick() {
        int id = getComponentId();
        if (id == INVALID_ID) {
            return;
        }

        if (mListener == null) {
            return;
        }
        ComponentReportParam liveRoomInfoStruct = mListener.getComponentReportParams();
        if (liveRoomInfoStruct == null) {
            return;
        }

        HashMap<String, String> map = new HashMap<String, String>();
        MapUtils.put(map, "activity_name", mComponentInfo.tStaticInfo.sComName);
        String event;
        if (AppConstant.getPitaya()) {
            event = "usr/click/interactive/liveroom";
        } else {
            boolean isInViewPager = isInViewPager();
            event = isInViewPager ? "click/liveroom/interactive2" : "click/liveroom/interactive1";
            MapUtils.put(map, "userstatus",
                    String.valueOf(ServiceCenter2.getService(IUserInfoModule.class).getGamePlayerStatus()));
            MapUtils.put(map, "activity_id", String.valueOf(mComponentInfo.tStaticInfo.iComID));

            if (!isInViewPager && ServiceCenter2.getService(IComponentModule.class).useNewComponent()) {
                if (mComponentInfo.tReminderInfo != null) {
                    MapUtils.put(map, "state", String.valueOf(mComponentInfo.tReminderInfo.iState));
                }

                //index按原始排序上报
                MapUtils.put(map, "indexpos",
                        String.valueOf(ServiceCenter2.getService(IInteractionComponent.class).getModule().getIndexInPageByComponentId(mComponentInfo.tStaticInfo.iComID, InteractionType.ORIGIN)));
            }
        }
        String tag = ComponentReportHelper.getLiveRoomTag(liveRoomInfoStruct.isLandscape());
        ServiceCenter2.getService(IReportModule.class)
                    .eventWithProps(event, map, null, String.format("%s/%d", tag, id));
    }



    /**
     * Selecting the page counts as viewing the component, so the server badge is cleared the same
     * way a click clears it.
     */
    public void onPagerSelected() {
        onHandleComponentTip();
    }

    /**
     * The listener callback and click report run only when a listener is set. Hiding the popup and
     * clearing the badge happen on every click.
     */
    public void onComponentClick() {
        if (mListener != null) {
            mListener.onComponentClick();
            doReportClick();
        }
        hideTipPopup();
        onHandleComponentTip();
    }

    public void setComponentListener(ComponentViewListener listener) {
        mListener = listener;
    }

    public ComponentViewListener getComponentViewListener() {
        return mListener;
    }

    /**
     * With mHasTime set and a round-button layout, the time goes to the center text. In every
     * other case it replaces the title.
     */
    public void setComponentTime(String time) {
        if (mHasTime) {
            if (mComponentLayout instanceof ComponentDefaultView) {
                ((ComponentDefaultView)mComponentLayout).setComponentCenterText(time);
                return;
            }
        }
        setComponentTitle(time);
    }

    /**
     * 设置提示状态
     */
    public void setComponentTip(ComponentTipType tipType, String text) {
        // Kept separate from text because the ImageTip case passes the URL to the loader and then
        // clears tipText so no text is drawn over the image.
        String tipText = text;
        if (mComponentTipView == null) {
            KLog.info(TAG, "mComponentTipView haven't created!!");
            return;
        }
        // Repeating a Dot, Hot or Invalid badge returns early. TextTip and ImageTip are applied
        // again each time, since the number or URL can differ between calls.
        if (tipType != ComponentTipType.TextTip && tipType != ComponentTipType.ImageTip
                && mTipType == tipType) {
            KLog.info(TAG, "mComponentTipView mTipType == tipType");
            return;
        }
        // Uses the params set by addView in createRedPointTipView. The margins chosen below
        // replace earlier ones.
        LayoutParams lp = (LayoutParams)mComponentTipView.getLayoutParams();
        mTipType = tipType;

        int marginTop = 0;
        int marginRight = 0;
        // Invalid hides the badge and clears the image's selected state. Every other type shows
        // the badge and marks the image selected.
        if (mTipType == ComponentTipType.Invalid) {
            mComponentTipView.setVisibility(GONE);
            setComponentImageSelected(false);
        } else {
            switch (mTipType) {
                case DotTip:
                    mComponentTipView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    // Places the dot on the ring edge along the diagonal. For example, progress
                    // 100, title width 90 with a title, image 60 and dot 8 give a radius of 50 and
                    // a length of sqrt(2500+2500) ≈ 70.71. Each offset is then 50/70.71 ×
                    // (70.71−30) ≈ 28.79, so both margins are (int)(28.79−4+0.5) = 25.
                    final int dotSize = getResources().getDimensionPixelSize(R.dimen.component_tip_dot_size);
                    lp.width =  dotSize;
                    lp.height = dotSize;
                    // With a title, the wider of ring and title sets the horizontal radius.
                    // Without one, only the ring counts.
                    final int componentWidth = mHasTitle ? Math.max(mProgressSize, mTitleWidth) : mProgressSize;
                    double progressRadius = componentWidth / 2;
                    double tipProgressLength = Math.sqrt(Math.pow(mProgressSize / 2, 2) + Math.pow(progressRadius, 2));
                    double tipProgressOffsetLeft = (mProgressSize / 2) / MathUtils2.safeDivisor(tipProgressLength, 1.0) * (tipProgressLength - mImageSize / 2);
                    double tipProgressOffsetTop = progressRadius / MathUtils2.safeDivisor(tipProgressLength, 1.0) * (tipProgressLength - mImageSize / 2);
                    // Adding 0.5 before the int cast rounds the offset to the nearest pixel rather
                    // than truncating it.
                    marginTop +=(int) (tipProgressOffsetLeft - dotSize / 2 + 0.5f) ;
                    marginRight += (int)(tipProgressOffsetTop - dotSize / 2 + 0.5f) ;
                    break;
                case TextTip:
                    lp.width = lp.height = mTipSize;
                    mComponentTipView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    break;
                case HotTip:
                    lp.width = lp.height = mTipSize;
                    mComponentTipView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.interaction_tip_hot, 0, 0, 0);
                    break;
                case ImageTip:
                    lp.width = lp.height = mTipSize;
                    // Loading is asynchronous. The badge becomes visible with the bitmap as
                    // background only on success; on failure it stays hidden and a message is
                    // logged only in debuggable builds.
                    requestRemoteImage(mComponentTipView, text, new IImageLoaderStrategy.BitmapLoadListener() {
                        @Override
                        public void onLoadingComplete(Bitmap loadedImage) {
                            mComponentTipView.setVisibility(VISIBLE);
                            mComponentTipView.setBackground(new BitmapDrawable(getResources(), loadedImage));
                        }

                        @Override
                        public void onLoadingFail(String reason) {
                            if (ArkValue.debuggable()) {
                                KLog.debug(TAG, "onLoadingFail,%s", text);
                            }
                        }
                    });
                    tipText = null;
                    break;
            }

            // Pager titles center the badge near the middle of the tab. For example, a width of
            // 120 and a badge of 30 add 60 − 15 − 16dp to the right margin. The top margin gets
            // 4dp more, and the inner layout gets top padding unless the badge is a dot.
            if (mStyleType == IComponentLayout.StyleType.PAGER_TITLE_BUTTON) {
                ((View)mComponentLayout).setPadding(0, tipType == ComponentTipType.DotTip ? 0 : getComponentLayoutMarginTop(), 0, 0);
                marginRight = marginRight + getWidth() / 2 - lp.width / 2 - DpValue.dipToPx(16);
                marginTop += DpValue.dipToPx(4);
            }

            // Only the top and right margins are set, matching the badge's top-right gravity.
            lp.setMargins(0, marginTop, marginRight, 0);

            mComponentTipView.setLayoutParams(lp);

            mComponentTipView.setText(tipText);
            // ImageTip badges are made visible by the load callback instead, so a failed load
            // never shows an empty badge.
            if (mTipType != ComponentTipType.ImageTip) {
                mComponentTipView.setVisibility(VISIBLE);
            }
            setComponentImageSelected(true);
        }
    }

    /**
     * Also passes the selected state to a pager-title layout so it can restyle its tab.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (mComponentLayout instanceof ComponentPagerTitleView) {
            ((ComponentPagerTitleView)mComponentLayout).setPagerSelected(selected);
        }
    }

    public void setProgress(final int progress) {
        if (mComponentLayout instanceof ComponentDefaultView) {
            ((ComponentDefaultView) mComponentLayout).setProgress(progress);
        }
    }

    public ComponentTipType getTipType() {
        return mTipType;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void updateTitleText(interactiveComInfo componentInfo) {
        mDefaultTitleText = getComponentDefaultName(componentInfo);
        mComponentTextBorderColor = getTextBorderColor();
        //server return countdown color
        if (!isNativeComponent() && componentInfo != null && componentInfo.tDynInfo != null && !FP.empty(componentInfo.tDynInfo.mStatus)) {
            String color = MapUtils.get(componentInfo.tDynInfo.mStatus, SERVER_COMPONENT_COUNTDOWN_COLOR, null);
            try {
                mComponentTextBorderColor = Color.parseColor(color);
            } catch (Exception e) {
                KLog.error(TAG, " error parse color : " + color);
            }
        }

        if (mComponentLayout instanceof ComponentPagerTitleView) {
            ((ComponentPagerTitleView) mComponentLayout).setComponentTitle(mDefaultTitleText);
        } else if (mComponentLayout instanceof ComponentDefaultView) {
            ((ComponentDefaultView) mComponentLayout).setComponentTextBorderColor(mComponentTextBorderColor);
        }
    }

    public boolean isRedTipButtonVisible() {
        if (mComponentTipView != null && mComponentTipView.isShown()) {
            return true;
        }
        return false;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void setComponentInfo(interactiveComInfo componentInfo, boolean isLandscape, boolean isBackColorBlack) {
        //与mComponentInfo比,以下三项可能发生变化(iState,iNum,sText), 暂时全部重新刷新
        if (componentInfo != null && componentInfo.equals(mComponentInfo) && isLandscape == mIsLandscape && isBackColorBlack == mIsBackColorBlack) {
            KLog.info(TAG, "setComponentInfo return");
            return;
        }
        KLog.info(TAG, "setComponentInfo success");
        mComponentInfo = componentInfo;
        mIsLandscape = isLandscape;
        mIsBackColorBlack = isBackColorBlack;
        updateTitleText(componentInfo);
        updateView();
    }

    /**
     * Sets the background first for round buttons. The server-driven steps follow: icon by
     * orientation, title by state, then either the corner mark or the regular badge.
     */
    public void updateView() {
        if (mComponentLayout == null) {
            KLog.info(TAG, "component haven't created!!");
            return;
        }

        if (mComponentLayout instanceof ComponentDefaultView) {
            // The style background applies only in portrait, on a light background, with the style
            // enabled. Otherwise the resource from getComponentBgRes is used.
            if (!mIsLandscape && !mIsBackColorBlack && ServiceCenter2.getService(
                    ILiveRoomStyleModule.class).isLiveRoomStyleEnabled()) {
                // TODO 不太好区分按住的背景, 按钮背景跟按压的背景
                ((ComponentDefaultView)mComponentLayout).setComponentImgBackgroundDrawable(
                        getLiveRoomStyleBg());
            } else {
                ((ComponentDefaultView)mComponentLayout).setComponentImgBackgroundResId(getComponentBgRes());
            }
        }

        if (!isNativeComponent()) {
            if (mComponentInfo == null) {
                KLog.warn(TAG, "mComponentInfo is null");
                return;
            }
            interactiveComInfoStatic tStaticInfo = mComponentInfo.tStaticInfo;

            // Landscape uses sIcomUrl2 and portrait uses sIconUrl1.
            setComponentImage(mIsLandscape ? tStaticInfo.sIcomUrl2 : tStaticInfo.sIconUrl1);

            int iState = mComponentInfo.tDynInfo.iState;
            KLog.info(TAG, "component id : " + mComponentInfo.tStaticInfo.iComID + " iState : " + iState);
            // State 0 is countdown: when supported, the title is left for onComponentCountdown to
            // fill; otherwise sText is shown. State 1 shows sText. Any other state leaves the
            // title unchanged.
            if (iState == 0) {
                KLog.info(TAG, "count down mode");
                if (isSupportCountDown(mComponentInfo)) {
                    KLog.info(TAG, "count down mode, support");
                } else {
                    KLog.info(TAG, "count down mode, unSupport");
                    setComponentTitle(mComponentInfo.tDynInfo.sText);
                }
            } else if (iState == 1) {
                setComponentTitle(mComponentInfo.tDynInfo.sText);
            }
            // A corner-mark URL takes precedence. isSupportCornerMark has already applied it as an
            // ImageTip, so the new, hot, red and number badges are skipped.
            if (isSupportCornerMark(mComponentInfo)) {
                return;
            }
            updateComponentTip();
        }
    }

    /**
     * Needs both static and dynamic info. Native components are left to their own badge handling.
     */
    public void updateComponentTip() {
        if (mComponentInfo == null || mComponentInfo.tStaticInfo == null || mComponentInfo.tDynInfo == null) {
            return;
        }

        if (isNativeComponent()) { //这里只处理服务器数据带的dot
            return;
        }

        //先处理是否有new, hot, red 这三个标签， 如果有，就显示新的组件提示, 然后再处理不为0的组件提示

        boolean hasComponentTip = false;
        //如果没有新标签, 但是新消失了, 这个时候也需要清除
        if (needShowDotByPush() || ComponentDotHelper.isComponentShowDot(mComponentInfo.tStaticInfo.iComID)) {
            if (mComponentInfo.tStaticInfo.bNew) {
                setComponentTip(ComponentView.ComponentTipType.TextTip, getResources().getString(R.string.tip_new_component));
                hasComponentTip = true;
            } else if (mComponentInfo.tStaticInfo.bHot) {
                setComponentTip(ComponentView.ComponentTipType.HotTip, null);
                hasComponentTip = true;
            }else if (mComponentInfo.tDynInfo.bRed) {
                setComponentTip(ComponentView.ComponentTipType.DotTip, null);
                hasComponentTip = true;
            }
        }

        // Number fallback: for example, iNum 3 shows a TextTip reading "3", while 0 or a negative
        // count hides the badge through Invalid.
        if (!hasComponentTip) {
            int iNum = mComponentInfo.tDynInfo.iNum;
            if (iNum > 0) {
                setComponentTip(ComponentView.ComponentTipType.TextTip, String.valueOf(iNum));
            } else {
                setComponentTip(ComponentView.ComponentTipType.Invalid, null);
            }
        }
    }

    /**
     * 判断是否需要自己的推送通知刷新小红点
     */
    public boolean needShowDotByPush() {
        // False here. A subclass returning true bypasses the stored dot flag in updateComponentTip
        // and binds visibleData on attach.
        return false;
    }

    public boolean isLandscape() {
        return mIsLandscape;
    }

    public boolean isNativeComponent() {
        // A null info counts as native, so every server-driven path returns before reading it.
        return mComponentInfo== null || mComponentInfo.tStaticInfo.sVUrl.startsWith(NATIVE_COMPONENT_SCHEME);
    }

    public boolean hasRedNativeGameTip() {
        return false;
    }

    public enum ComponentTipType {
        Invalid,
        DotTip,
        HotTip,
        TextTip,
        ImageTip;
    }

    public ComponentViewListener getListener() {
        return mListener;
    }

    /**
     * Binding callback registered on attach. It refreshes the badge only when push-driven dots are
     * enabled and always returns true.
     */
    public final ViewBinder<ComponentView, List<ComponentPanelItemInfo>> visibleData = new ViewBinder<ComponentView, List<ComponentPanelItemInfo>>() {
        @Override
        public boolean bindView(ComponentView componentView, List<ComponentPanelItemInfo> items) {
            if (needShowDotByPush()) {
                updateComponentTip();
            }
            return true;
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        KLog.info(TAG, "onConfigurationChanged");
        //横竖屏切换需要隐藏小气泡浮层
        hideTipPopup();
        updateView();
    }

    /**
     * Registers for bus events and reports a page view on every attach. The push binding passes
     * interactionType, so setInteractionType must be called before attaching for that binding to
     * carry a type.
     */
    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ArkUtils.register(this);
        doReportVisible();
        if (needShowDotByPush()) {
            ServiceCenter2.getService(IInteractionComponent.class).getModule().bindVisibleToUserComponentInfo(this, interactionType, visibleData);
        }
    }

    /**
     * Mirrors onAttachedToWindow, unregistering from the bus and unbinding with the same
     * interactionType.
     */
    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ArkUtils.unregister(this);
        if (needShowDotByPush()) {
            ServiceCenter2.getService(IInteractionComponent.class).getModule().unbindVisibleToUserComponentInfo(this, interactionType);
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private boolean isSupportCornerMark(interactiveComInfo comInfo) {
        if (comInfo == null || comInfo.tDynInfo == null || comInfo.tDynInfo.mStatus == null) {
            return false;
        }
        Map<String, String> map = comInfo.tDynInfo.mStatus;
        if (map != null && MapUtils.containsKey(map, "hyExtCornerMarkUrl", false)) {
            String tagUrl = MapUtils.get(map, "hyExtCornerMarkUrl", null);
            if (!TextUtils.isEmpty(tagUrl)) {
                setComponentTip(ComponentTipType.ImageTip, tagUrl);
                return true;
            }
        }

        return false;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private boolean isSupportCountDown(interactiveComInfo infoComInfo) {
        if (infoComInfo == null || infoComInfo.tDynInfo == null) {
            return false;
        }

        int state = infoComInfo.tDynInfo.iState;
        if (state != 0) {
            return false;
        }

        Map<String, String> extra = infoComInfo.tDynInfo.mStatus;
        if (!FP.empty(extra) && !FP.empty(MapUtils.get(extra, SERVER_COMPONENT_COUNTDOWN, null))) {
            try {
                if (ParseUtil2.parseLong(MapUtils.get(extra, SERVER_COMPONENT_COUNTDOWN, null), 0L) * 1000L > 0) {
                    return true;
                }
            } catch (NumberFormatException e) {
                KLog.error(TAG, "getCountDownTime format error");
            }
        }

        return false;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onComponentCountdown(InteractionEvents.OnInteractionCountdownEvent notify) {
        interactiveComInfo infoComInfo = mComponentInfo;
        if (infoComInfo == null) {
            KLog.warn(TAG, "mComponentInfo is null");
            return;
        }
        interactiveComInfoStatic staticInfo = infoComInfo.tStaticInfo;
        if (isNativeComponent() || staticInfo.iComID != notify.mComponentId) {
            return;
        }
        interactiveComInfoDynamic infoDynamic = infoComInfo.tDynInfo;
        if (infoDynamic == null) {
            KLog.warn(TAG, "invalid state tDynInfo: " + infoDynamic);
            return;
        }
        int state = infoDynamic.iState;
        if (state == 0) {
            if (notify.mTime > 0) {
                setComponentTitle(TimeUtil.getMSFormatTime(notify.mTime));
            } else {
                KLog.warn(TAG, "notify.mTime <= 0");
                setComponentTitle(infoDynamic.sText);
            }
        } else if (state == 1) {
            setComponentTitle(infoDynamic.sText);
        } else {
            KLog.warn(TAG, "iState is " + state);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onComponentTipStatus(InteractionEvents.OnInteractionTipStatusUpdateEvent event) {
        if (mComponentInfo == null || mComponentInfo.tStaticInfo == null) {
            return;
        }

        if (mComponentInfo.tStaticInfo.iComID == event.mComponentId) {
            KLog.info(TAG, "onComponentTipStatus componentId=%d", event.mComponentId);
            updateComponentTip();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onHideComponentTipPopup(InteractionEvents.OnInteractionTipPopupHideEvent event) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "hideTipPopup on MessageTab onPageSelected");
        }
        KLog.info(TAG, "onHideComponentTipPopup");
        hideTipPopup();
    }

    /**
     * The pager-title style is always forced visible. Other styles change visibility and notify
     * the listener only when the value actually differs, so repeated calls do not repeat
     * callbacks.
     */
    public void setButtonVisibility(int visibility) {
        if (mStyleType == IComponentLayout.StyleType.PAGER_TITLE_BUTTON) { //需要一直显示，显示列表
            setVisibility(View.VISIBLE);
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "visible: " + visibility);
            }
        } else if (getVisibility() != visibility) {
            setVisibility(visibility);
            if (mListener != null) {
                mListener.onVisibleChanged(visibility == View.VISIBLE);
            }
        }
    }

    /**
     * Passed to the bind and unbind calls in the attach and detach methods. It stays null until
     * setInteractionType is called.
     */
    public InteractionType interactionType = null;

    public void setInteractionType(InteractionType interactionType) {
        this.interactionType = interactionType;
    }

}
