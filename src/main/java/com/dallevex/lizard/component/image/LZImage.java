/*
 * Binds the "Image" component's props to an LZImageView, created with a Fresco controller builder
 * that is built lazily. Most props are pushed straight to the view. The uri, placeholder and
 * border color are instead kept as dynamic values and reapplied on each onUIChanged, so a value
 * that changes later is read again. Both onUIChanged and componentDidUpdate finish by calling
 * maybeUpdateView on the view.
 */
package com.dallevex.lizard.component.image;

import com.facebook.react.views.image.ImageResizeMode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.dallevex.lizard.component.annotation.LizardComponent;
import com.dallevex.lizard.component.annotation.LizardProp;
import com.dallevex.lizard.component.annotation.LizardPropGroup;
import com.dallevex.lizard.component.darkmode.LZDynamicColor;
import com.dallevex.lizard.component.darkmode.LZDynamicString;
import com.dallevex.lizard.component.manager.LZComponent;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.utils.BoolUtils;
import com.dallevex.mtp.utils.FP;
import com.dallevex.lizard.utils.PixelUtil;

import java.util.List;

@LizardComponent(name = "Image")
public class LZImage extends LZComponent<LZImageView> {

    /**
     * These three are stored so onUIChanged can read their current value with get() and apply it
     * again.
     */
    public LZDynamicString mSourceUri;
    public LZDynamicString mPlaceHolderUri;
    public LZDynamicColor mBorderColor;


    /**
     * Built on the first getDraweeControllerBuilder call and reused afterwards.
     */
    @Nullable
    public AbstractDraweeControllerBuilder mDraweeControllerBuilder;

    public LZImage(@NonNull LZNodeContext environment, boolean stylePx) {
        super(environment, stylePx);
    }

    private void updateBorderColor() {
        // Does nothing until both the value and the view exist; onUIChanged applies the value
        // later.
        if(mBorderColor!=null&&getView()!=null){
            getView().setBorderColor(mBorderColor.get());
        }
    }

    private void updatePlaceHolder() {
        if(mPlaceHolderUri!=null&&getView()!=null){
            getView().setPlaceholderImage(mPlaceHolderUri.get());
        }
    }

    private void updateUri(){
        if(mSourceUri!=null&&getView()!=null){
            getView().setSource(mSourceUri.get());
        }
    }

    @Override
    public void componentDidUpdate() {
        super.componentDidUpdate();
        if (getView() != null) {
            getView().maybeUpdateView();
        }
    }

    @Override
    public void componentFrameDidSet() {
        super.componentFrameDidSet();
    }

    /**
     * createView calls this, so the builder exists before the view is constructed.
     */
    public AbstractDraweeControllerBuilder getDraweeControllerBuilder() {
        if (mDraweeControllerBuilder == null) {
            mDraweeControllerBuilder = Fresco.newDraweeControllerBuilder();
        }
        return mDraweeControllerBuilder;
    }

    @Override
    public void onUIChanged(boolean skipAnim) {
        super.onUIChanged(skipAnim);
        if(getView()!=null) {
            // The three stored values are pushed first, so maybeUpdateView runs after all of them
            // are set.
            updateBorderColor();
            updateUri();
            updatePlaceHolder();
            getView().maybeUpdateView();
        }
    }

    @LizardProp(name = "resizeMode")
    public void setResizeMode(String resizeMode) {
        // Null or empty strings are ignored, leaving the current scale type.
        if (!FP.empty(resizeMode)) {
            getView().setScaleType(ImageResizeMode.toScaleType(resizeMode));
        }
    }

    @LizardProp(name = "testID")
    public void setTestID(String id) {
        getView().setTestID(id);
    }

    @LizardProp(name = "loopCount")
    public void setLoopCount(double loopCount) {
        // The number is truncated to int, e.g. 2.7 becomes 2.
        getView().setLoopCount((int) loopCount);
    }

    @LizardProp(name = "autoPlay")
    public void setAutoPlay(double autoPlay) {
        // autoPlay arrives as a number and is truncated to int before BoolUtils.isTrue, so 0.9
        // becomes 0.
        getView().setAutoPlay(BoolUtils.isTrue((int)autoPlay));
    }

    @LizardProp(name = "duration")
    public void setDuration(Number duration) {
        // A null duration leaves the current frame duration unchanged.
        if (duration != null) {
            getView().setFrameAnimationDuration(duration.longValue());
        }
    }

    @LizardProp(name = "placeHolder",type = "dynamicString")
    public void setPlaceHolder(LZDynamicString src) {
        mPlaceHolderUri = src;
        updatePlaceHolder();
    }

    @LizardProp(name = "borderWidth")
    public void setBorderWidth(double borderWidth) {
        // Negative widths are ignored; zero is applied.
        if (borderWidth >= 0) {
            getView().setBorderWidth((float) borderWidth);
        }
    }

    @LizardProp(name = "borderColor",type = "color")
    public void setBorderColor(LZDynamicColor borderColor) {
        mBorderColor = borderColor;
        updateBorderColor();
    }


    @LizardProp(name = "blurRadius")
    public void setBlurRadius(Number blurRadius){
        getView().setBlurRadius(blurRadius.floatValue());
    }

    @LizardProp(name = "uris")
    public void setUris(List<String> uris){
        getView().setAnimationSource(uris);
    }

    @Override
    public boolean enableBackground() {
        return false;
    }

    @LizardProp(name = "uri",type = "dynamicString")
    public void setUri(LZDynamicString src) {

        mSourceUri = src;
        updateUri();
    }

    @Override
    @LizardPropGroup(
            names = {"borderRadius", "borderTopLeftRadius", "borderTopRightRadius", "borderBottomRightRadius", "borderBottomLeftRadius"})
    public void setBorderRadius(int index, double borderRadius) {
        // Zero and negative radii are ignored. Index 0 (borderRadius) goes to the one-argument
        // setter. Indexes 1 to 4 follow the names order and are passed as index - 1, e.g.
        // borderTopRightRadius is index 2 and goes in as 1. Radii are converted from dp to px
        // first.
        if (borderRadius > 0) {
            if (index == 0) {
                getView().setBorderRadius(PixelUtil.dp2px(borderRadius));
            } else {
                getView().setBorderRadius(PixelUtil.dp2px(borderRadius), index - 1);
            }
        }
    }

    @Override
    public LZImageView createView() {
        // The view receives this component's controller builder and a reference back to the
        // component.
        return new LZImageView(getContext(),getDraweeControllerBuilder(),null,null,this);
    }
}
