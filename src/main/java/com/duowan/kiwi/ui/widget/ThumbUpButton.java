/*
 * Builds a like toggle as a LinearLayout holding an animation icon followed by a count TextView.
 * The constructor reads the XML flags first, because the icon and text setup each pick sizes,
 * assets, margins and gravity from the first scene flag that matches in their own if/else chain. A
 * click goes to an optional external listener first. Then, if the view is unlocked, the network is
 * up and the user is logged in, it goes to a FeedBaseStrategy that setStrategy binds back to this
 * button. mFavorCount is shared state: the update methods change it, setCount renders it, and the
 * like-state listener receives it.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;

import kotlin.collections.ArraysKt;

import app.core.FeedBaseStrategy;
import app.core.ServiceCenter2;
import app.core.ThemeUtils;
import app.core.ColorUtils3;

/**
 * 点赞组件
 */
public class ThumbUpButton extends LinearLayout implements View.OnClickListener {
    public static final String TAG = "ThumbUpButton";
    public static final int SCENES_IMMERSIVE_PLAY = 1;//沉浸式播放页面
    public static final int SCENES_IMMERSIVE_VIDEO = 2;//视频
    /**
     * Read by position in initCountText: index 0 is the text size and index 1 is the text color,
     * so the order of the entries matters.
     */
    public static final int[] TEXT_ATTRS = new int[]{
            android.R.attr.textSize, android.R.attr.textColor
    };
    /**
     * Called with this button before any like logic runs, even while the button is locked or has
     * no strategy.
     */
    public View.OnClickListener mOnClickListener;
    /**
     * While this is null, onClick() returns at once, so the button shows state but never starts a
     * like or cancel.
     */
    public FeedBaseStrategy mThumbUpStrategy;
    public KiwiAnimationView mAnimationView;
    public TextView mCountText;
    /**
     * Starts from the XML value. updateToLike adds one; updateToDefault subtracts one and floors
     * the result at zero.
     */
    public int mFavorCount;
    /**
     * Used only as the starting LayoutParams for the icon. Every scene branch in initAnimationView
     * replaces them, so the XML size takes effect only for views with no scene flag.
     */
    public int mIconWidth = LayoutParams.WRAP_CONTENT;
    public int mIconHeight = LayoutParams.WRAP_CONTENT;

    /**
     * When false, the text is set to GONE at construction and setCount never touches it.
     * mShowCount false instead leaves the text as it is while the count still updates.
     */
    public boolean mShowText = true;
    public boolean mShowCount = true;

    public boolean mIsCommunityList = false; //是否是社区列表
    public boolean mIsInList = false; //是否是列表使用的点赞组件
    public boolean mIsInTitle = false;
    public boolean mIsInComment = false;
    public boolean mIsHorizontalVideo = false;
    public boolean mIsVerticalVideo = false;
    public boolean mIsInRecommend = false;
    public boolean mIsInRealTimeList = false;
    public boolean mIsInBottomComment = false;
    public boolean mIsInImmersePage = false;

    /**
     * Applied only in the default branch of initCountText; scene branches set their own margins.
     */
    public int mTextLeftOffset; //文字距离动画左的偏移量
    public int mTextRightOffset; //文字距离动画右的偏移量

    /**
     * Checked only by onClick(), so setState and the update methods still change the view while it
     * is locked.
     */
    public boolean mIsLocked; //锁定状态, 点击无效
    public OnLikeStateChangedListener mOnLikeStateChangedListener;
    /**
     * -1 means no scene. Only SCENES_IMMERSIVE_PLAY is compared in the layout code.
     */
    public int mScenes = -1;

    public interface OnLikeStateChangedListener {
        void onLikeStateChanged(boolean isLiked, int count);
    }
    public ThumbUpButton(Context context) {
        this(context, null);
    }

    public ThumbUpButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order is required: parseAttributes fills the flags that both init methods branch on. The
     * icon is added before the text, so it sits left of the text, or above it in a vertical
     * layout.
     */
    public ThumbUpButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs);
        initAnimationView(context, attrs, defStyleAttr);
        initCountText(context, attrs, defStyleAttr);
        // Title views are fully centered. Bottom-comment views keep the LinearLayout default
        // gravity. All other views center vertically and align left.
        if(mIsInTitle) {
            setGravity(Gravity.CENTER);
        } else if(!mIsInBottomComment){
            setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
        }
        setOnClickListener(this);
    }

    /**
     * Reports whatever mFavorCount holds now, so callers update the count first, as updateToLike
     * and updateToDefault do.
     */
    public final void notifyLikeStateChanged(boolean isLiked) {
        if (mOnLikeStateChangedListener != null) {
            mOnLikeStateChangedListener.onLikeStateChanged(isLiked, mFavorCount);
        }
    }

    /**
     * 设置点赞状态的监听器
     *
     * @param listener 回调
     */
    public void setOnLikeStateChangedListener(OnLikeStateChangedListener listener) {
        mOnLikeStateChangedListener = listener;
    }

    public final void initAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        mAnimationView = new KiwiAnimationView(context);
        mAnimationView.setImageAssetsFolder("anim/");

        TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs,
                new int[]{2130969893, 2130969894, 2130969895, 2130969896, 2130969897, 2130969898, 2130969899,
                        2130969900, 2130969901, 2130969902, 2130969903, 2130969904, 2130969905, 2130969906,
                        2130969907, 2130969908, 2130969909});
        // The string at index 5 of the array above names a custom animation asset. Index 14 is
        // read later as the scale.
        String animFile = styledAttributes.getString(5);
        // 夜间模式使用的动画文件名
        String animFileName = null;
        if (!FP.empty(animFile)) {
            try {
                // Derives the alternate asset name from the part before the first dot. For
                // example, "anim/like.json" splits into "anim/like" and "json", giving
                // "anim/like_night.json". A name starting with a dot gives an empty prefix and
                // only a warning. animFileName then stays null and the raw file is used.
                String animFileNamePrefix = ArraysKt.firstOrNull(animFile.split("\\."));
                if (!StringUtils.isNullOrEmpty(animFileNamePrefix)) {
                    animFileName = animFileNamePrefix + "_night" + ".json";
                } else {
                    KLog.warn(TAG, "create animFile name error: " + animFile);
                }
            } catch (Exception e) {
                KLog.error(TAG, "create animFile name error.");
            }
        }

        LayoutParams animationParams = new LayoutParams(mIconWidth, mIconHeight);
        // The branches are tested in this order and the first true flag wins. For example, a view
        // with both mIsInList and mIsInTitle gets the list icon.
        if (mIsInList) {
            animationParams = new LayoutParams(
                    context.getResources().getDimensionPixelOffset(R.dimen.iphone_social_circle_number_width),
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // When ThemeUtils.c() returns true, the "_night" asset is loaded instead of the
            // default one.
            if (ThemeUtils.c()) {
                mAnimationView.setAnimation("anim/thumb_up_night.json");
            } else {
                mAnimationView.setAnimation("anim/thumb_up.json"); //点赞组件使用的是lottie
            }
        } else if (mIsCommunityList) {
            animationParams = new LayoutParams(
                    context.getResources().getDimensionPixelOffset(R.dimen.iphone_social_circle_number_width),
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            animationParams.bottomMargin = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.dp2);
            mAnimationView.setAnimation("anim/community_thumb_up.json");
        } else if(mIsInRealTimeList) {
            animationParams = new LayoutParams(
                    context.getResources().getDimensionPixelOffset(R.dimen.list_image_tag_width_small),
                    context.getResources().getDimensionPixelOffset(R.dimen.list_image_tag_width_small)
            );
            int animationViewPaddingDimen = context.getResources().getDimensionPixelOffset(R.dimen.size5);
            mAnimationView.setPadding(animationViewPaddingDimen, animationViewPaddingDimen,
                    animationViewPaddingDimen, animationViewPaddingDimen);
            if (ThemeUtils.c()) {
                mAnimationView.setAnimation("anim/thumb_up_night.json");
            } else {
                mAnimationView.setAnimation("anim/thumb_up.json");
            }
        } else if (mIsInComment) {
            animationParams = new LayoutParams(
                    context.getResources().getDimensionPixelOffset(R.dimen.dp22),
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            mAnimationView.setAnimation("anim/thumb_up_grey.json");
        } else if(mIsInBottomComment) {
            animationParams = new LayoutParams(
                    context.getResources().getDimensionPixelOffset(R.dimen.desktop_tab_height),
                    context.getResources().getDimensionPixelOffset(R.dimen.desktop_tab_height)
            );
            animationParams.bottomMargin = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.module_padding_27);
            mAnimationView.setAnimation("anim/thumb_up_grey.json");
        } else if (mIsInTitle) {
            int dimension = context.getResources().getDimensionPixelOffset(R.dimen.video_tag_size);
            animationParams = new LayoutParams(dimension, dimension);
            animationParams.topMargin = context.getResources().getDimensionPixelOffset(R.dimen.size4);
            mAnimationView.setImageResource(R.drawable.feed_thumb_up_dark_s_0);
        } else if (isHorizontalVideo()) {
            int dimension = context.getResources().getDimensionPixelOffset(R.dimen.video_tag_size);
            animationParams = new LayoutParams(dimension, dimension);
            animationParams.gravity = Gravity.CENTER_VERTICAL;
            mAnimationView.setImageResource(R.drawable.feed_thumb_up_dark_b_0);
        } else if (mIsVerticalVideo) {
            animationParams = new LayoutParams(
                    context.getResources().getDimensionPixelOffset(R.dimen.dp32),
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            mAnimationView.setAnimation("anim/vertical_thumb_up.json");
        } else if (mIsInRecommend) {
            animationParams = new LayoutParams(
                    context.getResources().getDimensionPixelOffset(R.dimen.dp44),
                    context.getResources().getDimensionPixelOffset(R.dimen.dp44)
            );
            mAnimationView.setAnimation("anim/recommend_thumb_up.json");
            int bottomPadding = context.getResources().getDimensionPixelOffset(R.dimen.size17);
            mAnimationView.setPadding(0, 0, 0, bottomPadding);
            mAnimationView.setBackgroundResource(R.drawable.selector_recommend_thumb_up_bg_light);
        } else if (mScenes == SCENES_IMMERSIVE_PLAY) {
            animationParams = new LayoutParams(
                    context.getResources().getDimensionPixelOffset(R.dimen.dp44),
                    context.getResources().getDimensionPixelOffset(R.dimen.dp44)
            );
            mAnimationView.setImageResource(R.drawable.mediaplayer_tab_like_stateful_dark);
            mAnimationView.setAnimation("anim/immersive_right_praise.json");
        } else if (FP.empty(animFile)) {
            if (ThemeUtils.c()) {
                mAnimationView.setAnimation("anim/thumb_up_night.json");
            } else {
                mAnimationView.setAnimation("anim/thumb_up.json");
            }
        } else if (ThemeUtils.c() && !FP.empty(animFileName)) {
            mAnimationView.setAnimation(animFileName);
        } else {
            mAnimationView.setAnimation(animFile);
        }
        // The scale defaults to 1 when the attribute is absent. It is read before recycle, because
        // a recycled TypedArray must not be used.
        mAnimationView.setScale(styledAttributes.getFloat(14, 1));
        styledAttributes.recycle();

        //强制setProgress保证初始状态
        mAnimationView.setProgress(0);
        // Plays at 1.5 times normal speed. Progress is still set in the 0 to 1 range by setState.
        mAnimationView.setSpeed(1.5f);
        addView(mAnimationView, animationParams);
    }

    /**
     * With null attrs (the one-argument constructor), every flag keeps its field default and only
     * the orientation below is applied.
     */
    public final void parseAttributes(Context context, AttributeSet attrs) {
        if (null != attrs) {
            final TypedArray styledAttributes = context.obtainStyledAttributes(attrs,
                    new int[]{2130969203, 2130969621, 2130969622, 2130969630, 2130969631, 2130969632, 2130969633,
                            2130969635, 2130969636, 2130969637, 2130969638, 2130969639, 2130969640, 2130969693,
                            2130969697, 2130970347, 2130970450, 2130970453, 2130970728, 2130970729});
            // Each index refers to a position in the attribute array above; changing the array
            // order would shift every read.
            mShowText = styledAttributes.getBoolean(17, mShowText);
            mShowCount = styledAttributes.getBoolean(16, mShowCount);
            mIsInList = styledAttributes.getBoolean(11, mIsInList);
            mIsCommunityList = styledAttributes.getBoolean(4, mIsInList);
            mIsInTitle = styledAttributes.getBoolean(12, mIsInTitle);
            mIsInComment = styledAttributes.getBoolean(10, mIsInComment);
            mIsHorizontalVideo = styledAttributes.getBoolean(5, mIsHorizontalVideo);
            mIsVerticalVideo = styledAttributes.getBoolean(9, mIsVerticalVideo);
            mIsInRecommend = styledAttributes.getBoolean(8, mIsInRecommend);
            mIsInRealTimeList = styledAttributes.getBoolean(7, mIsInRealTimeList);
            mIsInImmersePage = styledAttributes.getBoolean(6, mIsInImmersePage);
            mIsInBottomComment = styledAttributes.getBoolean(3, mIsInBottomComment);
            mFavorCount = styledAttributes.getInt(0, 0);
            // With no attribute, the left text offset falls back to R.dimen.size4 and the right
            // offset to 0.
            mTextLeftOffset = styledAttributes.getDimensionPixelOffset(18,
                    context.getResources().getDimensionPixelOffset(R.dimen.size4));
            mTextRightOffset = styledAttributes.getDimensionPixelOffset(19, 0);
            // An absent size falls back to WRAP_CONTENT. With no attrs at all, both sizes keep
            // their WRAP_CONTENT defaults.
            mIconWidth = styledAttributes.getDimensionPixelSize(2,
                    LayoutParams.WRAP_CONTENT
            );
            mIconHeight = styledAttributes.getDimensionPixelSize(1,
                    LayoutParams.WRAP_CONTENT
            );
            mScenes = styledAttributes.getInt(15, -1);
            styledAttributes.recycle();
        }
        // These three scenes stack the text under the icon, which is why their text branches in
        // initCountText use CENTER_HORIZONTAL.
        setOrientation(mIsInRecommend || mIsVerticalVideo || mScenes == SCENES_IMMERSIVE_PLAY ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
    }

    @Override
    public void clearAnimation() {
        // Also stops the child icon's animation, not only an animation on this layout.
        mAnimationView.clearAnimation();
        super.clearAnimation();
    }

    /**
     * Creates the count TextView. XML text size and color apply first, then scene branches may
     * override them, then the initial count is rendered.
     */
    public final void initCountText(Context context, AttributeSet attrs, int defStyleAttr) {
        mCountText = new TextView(context);

        LayoutParams textParams;
        TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, TEXT_ATTRS);
        // Falls back to 10 px, not 10 sp, when no textSize is given.
        mCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, styledAttributes.getDimensionPixelSize(0, 10));
        ColorStateList textColor = styledAttributes.getColorStateList(1);
        // Uses the XML color if present, so a selector can react to the selected state mirrored by
        // setSelected; otherwise R.color.F_c_n is used.
        if (null != textColor) {
            mCountText.setTextColor(textColor);
        } else {
            mCountText.setTextColor(ColorUtils3.getColor(R.color.F_c_n));
        }
        styledAttributes.recycle();
        textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // This chain's order differs from initAnimationView; for example, the comment flag is
        // tested before the list flag here. With combined flags, the icon and the text can
        // therefore follow different scenes.
        if (mIsInComment) {
            mCountText.setGravity(Gravity.BOTTOM);
            // Converts dp to pixels by screen density; for example, 3.5 dp at density 2.0 is 7 px.
            // The negative left margin pulls the text back over the icon's padding.
            textParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.5f,
                    context.getResources().getDisplayMetrics()
            );
            textParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -3f,
                    context.getResources().getDisplayMetrics()
            );
        } else if (mIsInBottomComment) {
            textParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f,
                    context.getResources().getDisplayMetrics()
            );
            textParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -6f,
                    context.getResources().getDisplayMetrics()
            );
        } else if (mIsInTitle) {
            // The title scene ignores the XML text size and uses 13 sp with wrap-content bounds.
            mCountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textParams.width = LayoutParams.WRAP_CONTENT;
            textParams.height = LayoutParams.WRAP_CONTENT;
            textParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f,
                    context.getResources().getDisplayMetrics()
            );
        } else if (mIsInList) {
            mCountText.setGravity(Gravity.BOTTOM);
            int textBottomPadding = getResources().getDimensionPixelOffset(R.dimen.iphone_landscape_tag_left_padding);
            mCountText.setPadding(0, 0, 0, textBottomPadding);
            textParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -5f,
                    context.getResources().getDisplayMetrics()
            );
        } else if (mIsCommunityList) {
            mCountText.setGravity(Gravity.BOTTOM);
            int textBottomPadding = getResources().getDimensionPixelOffset(R.dimen.dp0);
            int textRightPadding = getResources().getDimensionPixelOffset(R.dimen.video_tag_size);
            mCountText.setPadding(0, 0, textRightPadding, textBottomPadding);
            textParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -5f,
                    context.getResources().getDisplayMetrics()
            );
        } else if(mIsInRealTimeList) {
            mCountText.setGravity(Gravity.BOTTOM);
            int textBottomPadding = getResources().getDimensionPixelOffset(R.dimen.iphone_landscape_tag_left_padding);
            mCountText.setPadding(0, 0, 0, textBottomPadding);
            textParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -4f,
                    context.getResources().getDisplayMetrics()
            );
        } else if (mIsHorizontalVideo) {
            mCountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            mCountText.setGravity(Gravity.TOP);
            textParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -1,
                    context.getResources().getDisplayMetrics()
            );
        } else if (mIsVerticalVideo) {
            mCountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            mCountText.setGravity(Gravity.CENTER);
            textParams.gravity = Gravity.CENTER_HORIZONTAL;
            textParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                    context.getResources().getDisplayMetrics()
            );
        } else if (mIsInRecommend) {
            mCountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            mCountText.setGravity(Gravity.CENTER);
            // The recommend scene replaces any XML or fallback color with a fixed gray.
            mCountText.setTextColor(getResources().getColor(R.color.iphone_public_text_gray));
            textParams.gravity = Gravity.CENTER_HORIZONTAL;
        } else if (mScenes == SCENES_IMMERSIVE_PLAY) {
            mCountText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            mCountText.setGravity(Gravity.CENTER);
            textParams.gravity = Gravity.CENTER_HORIZONTAL;
            mAnimationView.setAnimation("anim/immersive_right_praise.json");
        } else {
            // The default scene is the only one that uses the XML text offsets.
            mCountText.setGravity(Gravity.CENTER);
            textParams.leftMargin = mTextLeftOffset;
            textParams.rightMargin = mTextRightOffset;
        }

        addView(mCountText, textParams);
        //初始化点赞数字
        if (mShowText) {
            setCount(mFavorCount);
        } else {
            mCountText.setVisibility(GONE);
        }
    }

    public final boolean isHorizontalVideo() {
        return mIsHorizontalVideo;
    }

    public final boolean isInTitle() {
        return mIsInTitle;
    }

    public int getFavorCount() {
        return mFavorCount;
    }

    @Nullable
    public FeedBaseStrategy getThumbUpStrategy() {
        return mThumbUpStrategy;
    }

    public void lock() {
        mIsLocked = true;
        if(ArkValue.debuggable()) {
            KLog.debug(TAG, "lock");
        }
    }

    @Override
    public void onClick(View v) {
        if (null != mOnClickListener) {
            mOnClickListener.onClick(this);
        }
        onClick();
    }

    /**
     * Each guard returns early, in order: locked, no strategy, no network (with a toast), not
     * logged in.
     */
    public void onClick() {
        if (mIsLocked) {
            return;
        }
        if (mThumbUpStrategy == null) {
            return;
        }

        if (!ArkUtils.networkAvailable()) {
            ToastUtil.showToastResId(R.string.str_chat_network_err);
            return;
        }

        // The login check runs only when the top activity is a FragmentActivity; otherwise the
        // like goes ahead without it.
        Context activity = BaseApp.gStack.getCurrentActivity();
        if ((activity instanceof FragmentActivity)) {
            final ILoginComponent loginComponent = ServiceCenter2.getService(ILoginComponent.class);
            if (!loginComponent.getLoginModule().isLogin()) {
                KLog.info(TAG, "show login alert");
                ILoginUI loginUI = ServiceCenter2.getService(ILoginUI.class);
                loginUI.loginAlert((FragmentActivity) activity, R.string.login_default_tips, "");
                return;
            }
        }

        // The selected state decides the direction: selected means cancel, unselected means like.
        // setState and the update methods keep this state in sync.
        if (this.isSelected()) {
            mThumbUpStrategy.cancelLike();
        } else {
            mThumbUpStrategy.like();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops any running icon animation once the view leaves the window.
        clearAnimation();
    }

    public void setAnimationViewInvisible() {
        // Hides the icon at once through alpha, so it keeps its layout space and the text does not
        // shift.
        mAnimationView.animate().setDuration(0).setStartDelay(0).alpha(0).start();
    }


    public void setAnimationViewVisible() {
        //未attach到window时不处理
        if (!isAttachedToWindow()) return;
        mAnimationView.animate().setDuration(0).setStartDelay(150).alpha(1).start();
    }

    public void setClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    public void setCount(int count) {
        // The count is always stored, even when the text is hidden, so later increments start from
        // the right value.
        mFavorCount = count;

        if(ArkValue.debuggable()) {
            KLog.debug(TAG, "setCount: %d", count);
        }
        //点赞文字显示
        if (mShowText && mShowCount) {
            // Counts at or below zero get special text, except in video scenes; there, 0 is
            // formatted like any other count.
            if (count <= 0 && !mIsVerticalVideo && !mIsHorizontalVideo) {//点赞数量为0时按场景处理
                // Recommend, community-list and immersive-page views show the recommend_like
                // string instead of a number; bottom-comment and title views show "0"; all other
                // views hide the text.
                if (mIsInRecommend || mIsCommunityList || mIsInImmersePage) {
                    mCountText.setText(BaseApp.gContext.getResources().getString(R.string.recommend_like));
                    mCountText.setVisibility(VISIBLE);
                } else if (mIsInBottomComment || mIsInTitle) {
                    mCountText.setText("0");
                    mCountText.setVisibility(VISIBLE);
                } else {
                    mCountText.setVisibility(GONE);
                }
            } else {
                mCountText.setVisibility(VISIBLE);
                String formatCount = DecimalFormatHelper.formatWithCHNUnit(count);
                mCountText.setText(formatCount);
            }
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // Mirrors the state to the text so a color selector on it can change with the like state.
        super.setSelected(selected);
        mCountText.setSelected(selected);
    }

    /**
     * Sets the look only: it changes neither the count nor notifies the listener. While an
     * animation is playing, progress is left alone so the animation is not cut short.
     */
    public void setState(boolean isLiked) {
        if (isLiked) {
            if (isInTitle()) {
                mAnimationView.setImageResource(R.drawable.feed_thumb_up_light_s_24);
            } else if (isHorizontalVideo()) {
                mAnimationView.setImageResource(R.drawable.feed_thumb_up_light_b_24);
            } else if (!mAnimationView.isAnimating()) { //正在播放就不管
                mAnimationView.setProgress(1.0f);
            }
            setSelected(true);
        } else {
            if (isInTitle()) {
                mAnimationView.setImageResource(R.drawable.feed_thumb_up_dark_s_0);
            } else if (isHorizontalVideo()) {
                mAnimationView.setImageResource(R.drawable.feed_thumb_up_dark_b_0);
            } else if (!mAnimationView.isAnimating()){
                mAnimationView.setProgress(0.0f);
            }
            setSelected(false);
        }
    }

    /**
     * 设置点赞实现策略
     *
     * @param thumbUpStrategy 点赞实现策略
     */
    public void setStrategy(FeedBaseStrategy thumbUpStrategy) {
        mThumbUpStrategy = thumbUpStrategy;
        if (thumbUpStrategy != null) {
            thumbUpStrategy.bindThumbUpBtn(this);
        }
    }

    public void setTextTypeFace(Typeface typeface) {
        mCountText.setTypeface(typeface);
    }

    public void unlock() {
        mIsLocked = false;
        if(ArkValue.debuggable()) {
            KLog.debug(TAG, "unlock");
        }
    }

    /**
     * 取消点赞
     */
    public void updateToDefault() {
        if(ArkValue.debuggable()) {
            KLog.debug(TAG, "updateToDefault");
        }
        setSelected(false);
        if(mIsInTitle) {
            mAnimationView.setImageResource(R.drawable.feed_thumb_up_dark_s_0);
        } else if (isHorizontalVideo()) {
            mAnimationView.setImageResource(R.drawable.feed_thumb_up_dark_b_0);
        } else {
            if(mAnimationView.isAnimating()) {
                mAnimationView.cancelAnimation();
            }
        }
        mAnimationView.setProgress(0.0f);
        mFavorCount--;
        if (mFavorCount < 0) {
            mFavorCount = 0;
        }
        setCount(mFavorCount);
        notifyLikeStateChanged(false);
    }

    /**
     * 点赞
     */
    public void updateToLike() {
        if(ArkValue.debuggable()) {
            KLog.debug(TAG, "updateToLike");
        }
        setSelected(true);
        if(mIsInTitle) {
            mAnimationView.setImageResource(R.drawable.feed_thumb_up_light_s_24);
        } else if (isHorizontalVideo()) {
            mAnimationView.setImageResource(R.drawable.feed_thumb_up_light_b_24);
        } else {
            mAnimationView.playAnimation();
        }
        mFavorCount++;
        setCount(mFavorCount);
        notifyLikeStateChanged(true);
    }

}
