/*
 * Builds a tab title for the component pager: a root layout with an image and a text, inflated in
 * the constructor. It offers the same image setters as the default button, and unlike it,
 * setComponentTitle writes the text directly. setPagerSelected marks the root and text selected
 * and bolds the text, so the current tab stands out from the rest.
 */
package com.duowan.kiwi.interaction.api.view.button;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.interaction.api.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.FP;

import app.core.AvatarLoader;
import app.core.ImageConfigConstants;

public class ComponentPagerTitleView extends FrameLayout implements IComponentLayout{

    public SimpleDraweeView mTitleImg;
    public TextView mTitleText;

    public ViewGroup mTitleRoot;

    public ComponentPagerTitleView(Context context) {
        this(context, null);
    }

    public ComponentPagerTitleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComponentPagerTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_component_pager_title, this);
        mTitleRoot = findViewById(R.id.ll_component_title);
        mTitleImg = findViewById(R.id.tv_component_img);
        mTitleText = findViewById(R.id.tv_component_text);
    }

    @Override
    public void setComponentImage(String uri) {
        // An empty uri keeps the previous image.
        if (!FP.empty(uri)){
            AvatarLoader.displayImage(uri, mTitleImg, ImageConfigConstants.DisplayConfigs.ROUNDED_FOUR_CONFIG);
        }
    }

    @Override
    public void setComponentImage(String uri, IImageLoaderStrategy.ImageDisplayConfig displayConfig, IImageLoaderStrategy.ImageLoadListener loadListener) {
        ImageLoader.getInstance().displayImage(uri, mTitleImg, displayConfig, loadListener);
    }

    @Override
    public void setComponentImage(int imageResource) {
        mTitleImg.setImageResource(imageResource);
    }

    @Override
    public void setComponentTitle(String title){
        mTitleText.setText(title);
    }

    /**
     * Selection goes to both the root and the text so state-based drawables on either react
     * together, and the typeface switches between bold and normal.
     */
    public void setPagerSelected(boolean isSelected){
        mTitleRoot.setSelected(isSelected);
        mTitleText.setSelected(isSelected);
        mTitleText.setTypeface(isSelected? Typeface.DEFAULT_BOLD: Typeface.DEFAULT);
    }
}
