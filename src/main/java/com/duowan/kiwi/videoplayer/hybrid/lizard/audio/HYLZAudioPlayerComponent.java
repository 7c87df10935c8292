/*
 * Registers an audio player with Lizard under the name AudioPlayer. The status and uri props only
 * store strings on the view. After each update, componentDidUpdate has the view load the uri if it
 * changed and then apply the status, so prop values take effect only through that call.
 */
package com.duowan.kiwi.videoplayer.hybrid.lizard.audio;

import androidx.annotation.NonNull;

import com.dallevex.lizard.component.annotation.LizardComponent;
import com.dallevex.lizard.component.annotation.LizardProp;
import com.dallevex.lizard.component.manager.LZComponent;
import com.dallevex.lizard.nodemanager.LZNodeContext;

@LizardComponent(name = "AudioPlayer")
public class HYLZAudioPlayerComponent extends LZComponent<HYLZAudioPlayerView> {

    public boolean flag = false;
    public HYLZAudioPlayerComponent(@NonNull LZNodeContext nodeContext, boolean flatten) {
        super(nodeContext, flatten);
    }

    @Override
    public void componentDidUpdate() {
        super.componentDidUpdate();
        getView().setUpPlayerView();
        // Set after the first completed update and never cleared here.
        flag = true;
    }

    @Override
    public void componentWillUnMount() {
        super.componentWillUnMount();
    }

    /**
     * 设置对应的播放状态，如play、pause、resume、stop
     */
    @LizardProp(name = "status")
    public void setStatus(String status) {
        getView().setStatus(status);
    }

    /**
     * 设置对应的播放资源地址
     */
    @LizardProp(name = "uri")
    public void setUri(String uri) {
        getView().setUri(uri);
    }

    @Override
    public HYLZAudioPlayerView createView() {
        return new HYLZAudioPlayerView(getContext(), this);
    }
}
