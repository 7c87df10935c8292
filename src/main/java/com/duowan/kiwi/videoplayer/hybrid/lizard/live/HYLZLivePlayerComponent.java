/*
 * Exposes a live-stream player to the Lizard component framework under the name LivePlayer, backed
 * by an HYLZLivePlayerView that it creates with itself passed in as owner. Each annotated prop
 * setter forwards its value unchanged to the matching view setter, so the view holds the player
 * state. After each update the view is asked to set up the player again, and on unmount the view
 * is disposed.
 */
package com.duowan.kiwi.videoplayer.hybrid.lizard.live;

import androidx.annotation.NonNull;

import com.dallevex.lizard.component.annotation.LizardComponent;
import com.dallevex.lizard.component.annotation.LizardProp;
import com.dallevex.lizard.component.manager.LZComponent;
import com.dallevex.lizard.nodemanager.LZNodeContext;

import java.util.Map;

@LizardComponent(name = "LivePlayer")
public class HYLZLivePlayerComponent extends LZComponent<HYLZLivePlayerView> {

    public HYLZLivePlayerComponent(@NonNull LZNodeContext context, boolean hasChild) {
        super(context, hasChild);
    }

    @Override
    public HYLZLivePlayerView createView() {
        return new HYLZLivePlayerView(getContext(), this);
    }

    @Override
    public void componentDidUpdate() {
        super.componentDidUpdate();
        // Called on every update after the base class handling, so player setup is redone each
        // time rather than once.
        getView().setupPlayerView();
    }

    @Override
    public void componentWillUnMount() {
        super.componentWillUnMount();
        HYLZLivePlayerView view = getView();
        // If getView returns null here, disposal is skipped.
        if (view != null) {
            view.dispose();
        }
    }

    @LizardProp(name = "responseToVolumeKey")
    public void setResponseToVolumeKey(boolean value) {
        getView().setResponseToVolumeKey(value);
    }

    @LizardProp(name = "streamInfo")
    public void setStreamInfo(Object value) {
        getView().setStreamInfo(value);
    }

    @LizardProp(name = "presenterId")
    public void setPresenterId(double value) {
        // Numeric props arrive as double, so presenterId and delay are passed on without
        // conversion.
        getView().setPresenterId(value);
    }

    @LizardProp(name = "mute")
    public void setMute(boolean value) {
        getView().setMute(value);
    }


    @LizardProp(name = "scaleMode")
    public void setScaleMode(String value) {
        getView().setScaleMode(value);
    }

    @LizardProp(name = "voiceFadedin")
    public void setVoiceFadedin(boolean value) {
        getView().setVoiceFadedin(value);
    }

    @LizardProp(name = "delay")
    public void setDelay(double value) {
        getView().setDelay(value);
    }

    @LizardProp(name = "doAnimation")
    public void setDoAnimation(boolean value) {
        getView().setDoAnimation(value);
    }

    @LizardProp(name = "reportProps")
    public void setReportProps(Map<String, Object> value) {
        getView().setReportProps(value);
    }

}
