package com.dallevex.mobile.hybrid.lizard.components;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.dallevex.lizard.component.annotation.LizardComponent;
import com.dallevex.lizard.component.annotation.LizardProp;
import com.dallevex.lizard.component.manager.LZComponent;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.mtp.utils.FP;

/**
 * "Lottie" component: plays a Lottie animation loaded from a URL.
 */
@LizardComponent(name = "Lottie")
public class HYLZLottieComponent extends LZComponent<LottieAnimationView> {

    public HYLZLottieComponent(@NonNull LZNodeContext context, boolean enablePropsUpdateAnimation) {
        super(context, enablePropsUpdateAnimation);
    }

    @Override
    public LottieAnimationView createView() {
        return new LottieAnimationView(getContext());
    }

    @LizardProp(name = "src")
    public void setSrc(String url) {
        if (!FP.empty(url)) {
            getView().setAnimationFromUrl(url);
        }
    }

    @LizardProp(name = "loop")
    public void setLoop(boolean loop) {
        getView().setRepeatCount(loop ? LottieDrawable.INFINITE : 0);
    }

    @LizardProp(name = "autoPlay")
    public void setAutoPlay(boolean autoPlay) {
        if (autoPlay) {
            getView().playAnimation();
        } else {
            getView().pauseAnimation();
        }
    }
}
