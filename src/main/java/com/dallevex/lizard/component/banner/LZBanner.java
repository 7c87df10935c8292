/*
 * Exposes the Banner view as a component named "Banner", paired with a force-update shadow view.
 * It forwards lifecycle events to the view and maps each annotated property onto a Banner setter.
 * Property setters only configure the view. The pager is actually set up in componentFrameDidSet,
 * once a frame exists. Each later update restarts or stops the loop and resets the scroll position
 * after the view's next message is processed.
 */
package com.dallevex.lizard.component.banner;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dallevex.lizard.component.annotation.LizardComponent;
import com.dallevex.lizard.component.annotation.LizardProp;
import com.dallevex.lizard.component.manager.LZComponent;
import com.dallevex.lizard.component.manager.shadow.LZForceUpdateShadowView;
import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.nodemanager.LZNodeContext;

import java.util.Map;

@LizardComponent(name = "Banner", shadowViewClz = LZForceUpdateShadowView.class)
public class LZBanner extends LZComponent<Banner> {

    public boolean hasInit;

    public LZBanner(@NonNull LZNodeContext context, boolean isLazyCreateSubView) {
        super(context, isLazyCreateSubView);
    }

    @Override
    public void componentDidUpdate() {
        super.componentDidUpdate();
        if (null != getView()){
            // initScrollPosition is posted rather than called directly, so it runs after the
            // current update has finished.
            getView().startOrStop();
            getView().post(new Runnable() {
                @Override
                public void run() {
                    if (null != getView()){
                        getView().initScrollPosition();
                    }
                }
            });
        }
    }

    @Override
    public void componentDidBindData() {
        super.componentDidBindData();
        if (null != getView()){
            getView().componentDidBindData();
        }
    }


    @Override
    public void componentWillUnMount() {
        super.componentWillUnMount();
        if (null != getView()){
            getView().componentWillUnMount();
        }
    }

    @Override
    public void onConfigurationChanged() {
        super.onConfigurationChanged();
        if (null != getView()){
            getView().onConfigurationChanged();
        }
    }

    @Override
    public void componentDidMount() {
        super.componentDidMount();
    }

    @Override
    public void componentFrameDidSet() {
        // Order matters here: padding first, then the adapter and the indicator, and only then
        // start the loop.
        super.componentFrameDidSet();
        if (null != getView()){
            getView().setPadding();
            getView().setAdapter();
            getView().addIndicator();
            getView().start();
        }
    }

    @LizardProp(name = "delayInterval")
    public void setDelayInterval(double interval){
        // Negative values are ignored and the previous value is kept. Fractions are truncated, so
        // 1500.9 becomes 1500.
        if (interval >= 0){
            getView().setDelayInterval((long) interval);
        }
    }

    @LizardProp(name = "autoScroll")
    public void setAutoScroll(boolean auto){
        getView().setAutoLoop(auto);
    }

    @LizardProp(name = "scrollPosition")
    public void setScrollPosition(String position){
        // An invalid value only triggers the assertion and is then treated as "end", because the
        // chain below falls through to 2.
        if (! ("start".equals(position) || "center".equals(position) || "end".equals(position))){
            LZAssert.assertWithNodeContext(false, mLZNodeContext, "%s scrollPosition should be start, center or end",position);
        }

        // Maps "start" to 0, "center" to 1 and "end" to 2.
        if ("start".equals(position)){
            getView().setScrollPosition(0);
        }else if("center".equals(position)){
            getView().setScrollPosition(1);
        }else {
            getView().setScrollPosition(2);
        }
    }

    @LizardProp(name = "indicator")
    public void setIndicator(Map<String, Object> options){
        if (null != options){
            getView().setIndicatorConfig(options);
        }
    }

    @LizardProp(name = "animationDuration")
    public void setAnimationDuration(double duration){
        if (duration >= 0){
            getView().setScrollTime((int) duration);
        }
    }

    @LizardProp(name = "animationInterval")
    public void setAnimationInterval(double interval){
        if (interval >= 0){
            getView().setLoopTime((long) interval);
        }
    }

    @LizardProp(name = "scrollDirection")
    public void setScrollDirection(String direction){
        // Maps "row" to 0 and "column" to 1. Any other value leaves the orientation unchanged.
        if ("row".equals(direction)){
            getView().setOrientation(0);
        }else if("column".equals(direction)){
            getView().setOrientation(1);
        }
    }

    @LizardProp(name = "itemSpace")
    public void setItemSpace(double space){
        getView().setItemSpace(space);
    }

    @LizardProp(name = "dragEnable")
    public void setDragEnable(boolean isEnable){
        getView().setDragEnable(isEnable);
    }

    @LizardProp(name = "isLoop")
    public void setIsLoop(boolean isLoop){
        getView().setIsInfiniteLoop(isLoop);
    }

    @LizardProp(name = "refreshOnBindData")
    public void setRefreshOnBindData(boolean refresh){
        getView().setRefreshOnBindData(refresh);
    }

    @LizardProp(name = "showIndicator")
    public void setShowIndicator(boolean show){
        getView().setShowIndicator(show);
    }

    @LizardProp(name = "minScale")
    public void setScale(double scale){
        // Only scales in the range (0, 1] are applied. For example, 0 or 1.5 is ignored.
        if (scale > 0 && scale <= 1.0){
            getView().setScale(scale);
        }
    }

    @LizardProp(name = "visible")
    public void setIsPlay(boolean isPlay){
        getView().setPlay(isPlay);
    }

    @LizardProp(name = "padding")
    public void setPadding(double padding) {
        // Truncates toward zero, so 12.7 becomes 12 on all four sides.
        int p = (int) padding;
        getView().setPaddingLeft(p);
        getView().setPaddingTop(p);
        getView().setPaddingRight(p);
        getView().setPaddingBottom(p);
    }

    @LizardProp(name = "paddingHorizontal")
    public void setPaddingHorizontal(double padding) {
        int p = (int) padding;
        getView().setPaddingLeft(p);
        getView().setPaddingRight(p);
    }

    @LizardProp(name = "paddingVertical")
    public void setPaddingVertical(double padding) {
        int p = (int) padding;
        getView().setPaddingTop(p);
        getView().setPaddingBottom(p);
    }

    @LizardProp(name = "paddingLeft")
    public void setPaddingLeft(double padding) {
        getView().setPaddingLeft((int) padding);
    }

    @LizardProp(name = "paddingRight")
    public void setPaddingRight(double padding) {
        getView().setPaddingRight((int) padding);
    }

    @LizardProp(name = "paddingTop")
    public void setPaddingTop(double padding) {
        getView().setPaddingTop((int) padding);
    }

    @LizardProp(name = "paddingBottom")
    public void setPaddingBottom(double padding) {
        getView().setPaddingBottom((int) padding);
    }

    @Override
    public boolean isLazyCreateSubView() {
        return true;
    }

    @Override
    public Banner createView() {
        Banner view = new Banner(getContext(), this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(300, 100);
        return view;
    }
}
