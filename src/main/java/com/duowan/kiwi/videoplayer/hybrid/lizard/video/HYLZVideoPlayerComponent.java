/*
 * Binds the VideoPlayer Lizard tag to HYLZVideoPlayerView. Each prop setter hands its value
 * straight to the view, componentDidUpdate then calls setupPlayer, and componentWillUnMount calls
 * release on the view. The view comes from createView, so setters that call getView() without a
 * null check assume it already exists.
 */
package com.duowan.kiwi.videoplayer.hybrid.lizard.video;

import androidx.annotation.NonNull;

import com.duowan.HUYA.VideoDefinition;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.dallevex.lizard.component.annotation.LizardComponent;
import com.dallevex.lizard.component.annotation.LizardProp;
import com.dallevex.lizard.component.manager.LZComponent;
import com.dallevex.lizard.nodemanager.LZNodeContext;

@LizardComponent(name = "VideoPlayer")
public class HYLZVideoPlayerComponent extends LZComponent<HYLZVideoPlayerView> {


    public HYLZVideoPlayerComponent(@NonNull LZNodeContext context, boolean lazy) {
        super(context, lazy);
    }

    @Override
    public HYLZVideoPlayerView createView() {
        // Logs this component's hash code in debuggable builds, so each create can be matched to
        // its instance in the logs.
        if(ArkValue.debuggable()) {
            KLog.debug("Zion", "[%s] createView", hashCode());
        }
        return new HYLZVideoPlayerView(getContext(), this);
    }

    @Override
    public void componentDidBindData() {
        // Only calls the parent; no extra work is done when data is bound.
        super.componentDidBindData();
    }

    @Override
    public void componentDidUpdate() {
        super.componentDidUpdate();
        // Invoked on every update after the parent's hook, so setupPlayer may run many times for
        // one component.
        getView().setupPlayer();
    }

    @Override
    public void componentWillUnMount() {
        super.componentWillUnMount();
        getView().release();
    }

    @LizardProp(name = "videoUrl")
    public void setVideoUrl(String videoUrl) {

        getView().setVideoUrl(videoUrl);
    }

    @LizardProp(name = "type")
    public void setType(String type) {

        getView().setType(type);
    }

    @LizardProp(name = "releaseOnDetached")
    public void setReleaseOnDetached(boolean releaseOnDetached) {

        getView().setReleaseOnDetahced(releaseOnDetached);
    }

    @LizardProp(name = "play")
    public void setPlay(boolean play) {

        getView().setPlay(play);
    }

    @LizardProp(name = "scaleMode")
    public void setScaleMode(String mode) {
        getView().setScaleMode(mode);
    }

    @LizardProp(name = "loop")
    public void setLoop(boolean loop) {

        getView().setLoop(loop);
    }

    @LizardProp(name = "volume")
    public void setVolume(Number volume) {
        if (getView() != null) {
            // The script number is cut to an int with intValue, e.g. 0.8 becomes 0 and 55.9
            // becomes 55; volume must not be null here.
            getView().setVolume(volume.intValue());
        }
    }

    @LizardProp(name = "m3u8VideoUrl")
    public void setM3u8VideoUrl(String url) {
        if (getView() != null) {
            getView().setM3u8VideoUrl(url);
        }
    }

    @LizardProp(name = "m3u8FirstTSUrl")
    public void setM3u8FirstTSUrl(String url) {
        if (getView() != null) {
            getView().setM3u8FirstTSUrl(url);
        }
    }

    @LizardProp(name = "hideControl")
    public void setHideControl(boolean hideControl) {
        getView().setHideControl(hideControl);
    }

    @LizardProp(name = "showBarrage")
    public void setShowBarrage(boolean showBarrage) {
        getView().setShowBarrage(showBarrage);
    }

    /**
     * Bound to the showTitle prop, even though the method is named setTitle.
     */
    @LizardProp(name = "showTitle")
    public void setTitle(boolean show) {
        getView().setShowTitle(show);
    }

    @LizardProp(name = "reStart")
    public void setReStart(boolean reStart) {
        getView().setReStart(reStart);
    }

    @LizardProp(name = "doAnimation")
    public void setDoAnimation(boolean doAnimation) {
        getView().setDoAnimation(doAnimation);
    }

    @LizardProp(name = "momentInfo")
    public void setMomentInfo(Object momentInfo) {
        // Passed on as the raw Object received from the page.
        getView().setMomentInfo(momentInfo);
    }

    @LizardProp(name = "videoDefinition")
    public void setVideoDefinition(VideoDefinition videoDefinition) {
        if (getView() != null) {
            getView().setVideoDefinition(videoDefinition);
        }
    }

    @LizardProp(name = "env")
    public void setEnv(Object env) {
        // env, like adType below, arrives as an untyped Object, as in the ad wrapper component.
        getView().setEnv(env);
    }

    @LizardProp(name = "adType")
    public void setAdType(Object adType) {
        if (getView() != null) {
            getView().setAdType(adType);
        }
    }

    @LizardProp(name = "useURL")
    public void setUseURL(boolean useURL) {
        getView().setUseURL(useURL);
    }

    @LizardProp(name = "hideCover")
    public void setHideCover(boolean hideCover) {
        getView().setHideCover(hideCover);
    }

    @LizardProp(name = "mute")
    public void setMute(boolean mute) {
        getView().setMute(mute);
    }

    @LizardProp(name = "sdkConf")
    public void setSdkConf(String sdkConf) {
        // sdkConf arrives as a string and is handed to the view unchanged.
        getView().setSdkConf(sdkConf);
    }
}
