/*
 * Builds one interaction button from an inflated layout holding an image, a centre text, a stroked
 * bottom text, an arc progress ring and a blink animation. The constructor finds these children
 * once and sets up the ring, after which the text setters switch which label shows: the centre
 * text when there is no image, the bottom text when there is. Subclasses can swap the layout
 * through getLayoutResId, but it must still contain every id looked up here.
 */
package com.duowan.kiwi.interaction.api.view.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.interaction.api.R;
import com.duowan.kiwi.ui.widget.ArcProgressBar;
import com.duowan.kiwi.ui.widget.BaseStrokedTextView;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.FP;

import app.core.AvatarLoader;
import app.core.ImageConfigConstants;

public class ComponentDefaultView extends FrameLayout implements IComponentLayout{

    public static final String TAG = "ComponentDefaultView";
    public SimpleDraweeView mTitleImg;
    public TextView mCenterText;
    public ArcProgressBar mArcProgressBar;
    public BaseStrokedTextView mBottomText;
    public View mRootView;
    public KiwiAnimationView mBlinkView;
    public boolean mHasProgress = false;
    public StyleType mStyleType = StyleType.DEFAULT_BUTTON;

    public ComponentDefaultView(@NonNull Context context) {
        this(context, null);
    }

    public ComponentDefaultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComponentDefaultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // getLayoutResId is called from this constructor, so an override runs before subclass
        // fields are set and must not rely on them.
        super(context, attrs, defStyleAttr);
        //ui
        LayoutInflater.from(context).inflate(getLayoutResId(), this);

        mTitleImg = findViewById(R.id.component_title_img);
        mCenterText = findViewById(R.id.component_title_text);
        mBlinkView = findViewById(R.id.component_blink_view);
        mArcProgressBar = findViewById(R.id.component_arc_progress);
        // Max 100 on a 360-degree arc puts setProgress on a 0 to 100 scale drawn over a full
        // circle.
        mArcProgressBar.setMax(100);
        mArcProgressBar.setArcAngle(360);
        mBottomText = findViewById(R.id.component_bottom_text);
        mRootView = findViewById(R.id.root_interaction_button);
    }

    /**
     * Layout inflated by the constructor; an override changes the look but must keep the ids found
     * there.
     */
    public int getLayoutResId() {
        return R.layout.layout_component_def;
    }

    @Override
    public void setComponentImage(String uri) {
        // An empty uri leaves the current image as it is instead of clearing it.
        if (!FP.empty(uri)){
            AvatarLoader.displayImage(uri, mTitleImg, ImageConfigConstants.DisplayConfigs.ROUNDED_FOUR_CONFIG);
        }
    }

    @Override
    public void setComponentImage(String url, IImageLoaderStrategy.ImageDisplayConfig displayConfig, IImageLoaderStrategy.ImageLoadListener loadListener) {
        // Unlike the single-argument form, the url goes straight to the loader with no empty
        // check, and the caller picks the display config and gets load callbacks.
        ImageLoader.getInstance().displayImage(url, mTitleImg, displayConfig, loadListener);
    }

    @Override
    public void setComponentImage(int imageResource) {
        mTitleImg.setImageResource(imageResource);
    }

    /**
     * Left empty: this button shows its text through setComponentCenterText or setComponentText
     * instead.
     */
    @Override
    public void setComponentTitle(String title) {

    }

    /*
     * desc  : 设置按钮文字,没图的时候显示图片中间的文字
     */
    public void setComponentCenterText(String text) {
        // An empty text only hides the centre text and leaves the bottom text as it was; a
        // non-empty one hides the bottom text so the two never show together.
        if (TextUtils.isEmpty(text)) {
            mCenterText.setVisibility(View.GONE);
        } else {
            mCenterText.setVisibility(View.VISIBLE);
            mBottomText.setVisibility(View.GONE);
            mCenterText.setText(text);
        }
    }

    /*
     * desc  : 设置按钮文字,有图的时候显示图片下方的文字
     */
    public void setComponentText(String text) {
        // The centre text is hidden first, even for an empty text, so after this call at most the
        // bottom text is visible.
        mCenterText.setVisibility(GONE);
        mBottomText.setText(text);
        if (TextUtils.isEmpty(text)) {
            mBottomText.setVisibility(GONE);
        } else {
            mBottomText.setVisibility(VISIBLE);
        }
    }

    public void setComponentTextBorderColor(int color) {
        mBottomText.setStrokeColor(color);
    }

    public void hideTitleView() {
        mBottomText.setVisibility(GONE);
    }

    public void showTitleViewIfNeed(boolean isLandscape, boolean isSimpleLayout) {
        // The bottom text shows in landscape or in the simple layout; portrait with the full
        // layout hides it.
        mBottomText.setVisibility(isLandscape || isSimpleLayout ? View.VISIBLE : View.GONE);
    }

    public void setComponentHasProgress(boolean hasProgress) {
        mHasProgress = hasProgress;
    }

    /*
     * desc  : 获取进度条的最大值
     */
    public int getProgressMax() {
        // Falls back to 0 when no ring was found.
        return mArcProgressBar != null ? mArcProgressBar.getMax() : 0;
    }

    /*
     * desc  : 设置进度条的参数
     */
    public void setHasArcProgress(boolean isOpen, int progressBarSize, @ColorInt int progressBarBg, @ColorInt int progressColor) {
        // The stroke width applies in both cases; when closed, the done and remaining parts take
        // the same grey, so the ring shows no progress even if setProgress is called.
        mArcProgressBar.setStrokeWidth(progressBarSize);
        if (isOpen) {
            mArcProgressBar.setFinishedStrokeColor(progressColor);
            mArcProgressBar.setUnfinishedStrokeColor(progressBarBg);
        }else {
            mArcProgressBar.setFinishedStrokeColor(getResources().getColor(R.color.color_3F3F3F));
            mArcProgressBar.setUnfinishedStrokeColor(getResources().getColor(R.color.color_3F3F3F));
        }
    }

    /*
     * desc  : 设置进度条当前的值
     */
    public void setProgress(int progress) {
        // Setting progress also forces the bottom text visible and the centre text hidden, so a
        // button with progress always shows its lower label.
        mArcProgressBar.setProgress(progress);

        mBottomText.setVisibility(VISIBLE);
        mCenterText.setVisibility(GONE);

    }

    public void setComponentImageSelected(boolean isSelected) {
        mTitleImg.setSelected(isSelected);
    }

    public void setComponentImageActivated(boolean isActivated) {
        mTitleImg.setActivated(isActivated);
    }

    public void setComponentImgBackgroundDrawable(Drawable background) {
        mRootView.setBackground(background);
    }

    public void setComponentImgBackgroundResId(int resId) {
        mRootView.setBackgroundResource(resId);
    }

    public void setComponentImageSize(int imageSize) {
        // Reuses the image's current layout params and gives both sides the same size, keeping the
        // image square.
        ViewGroup.LayoutParams params = mTitleImg.getLayoutParams();
        params.height = imageSize;
        params.width = imageSize;
        mTitleImg.setLayoutParams(params);
    }

    /**
     * 触发动画逻辑
     */
    public void toShow() {
        // The blink view is made visible first so the animation can be seen; nothing here hides it
        // again afterwards.
        mBlinkView.setVisibility(VISIBLE);
        mBlinkView.playAnimation();
    }

    public void setStyleType(StyleType styleType) {
        mStyleType = styleType;
    }
}
