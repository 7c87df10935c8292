/*
 * Adapts the mic player module of ILivePlayerComponent to ILiveAudioStrategy. Control calls are
 * forwarded to the module, which is looked up from ServiceCenter2 on every call. The constructor
 * subscribes once to the module's status events and passes them on to two listener lists: pause
 * and resume go to pause/resume listeners with argument 0, and volume and stream events go to
 * audio status listeners. Each list is copy-on-write and is also locked on itself, so registering,
 * unregistering and notifying are serialized per list.
 */
package app.core;

import com.duowan.kiwi.hyplayer.api.audio.IAudioStatusListener;
import com.duowan.kiwi.hyplayer.api.base.IPauseResumeListener;
import com.duowan.kiwi.hyplayer.api.strategy.ILiveAudioStrategy;
import com.duowan.kiwi.player.ILivePlayerComponent;
import com.duowan.kiwi.player.IMicPlayerStatusChangedListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 连麦音频策略
 *
 */
public class MicAudioStrategy implements ILiveAudioStrategy {

    public List<IAudioStatusListener> audioStatusListeners = new CopyOnWriteArrayList<>();
    public List<IPauseResumeListener> pauseResumeListeners = new CopyOnWriteArrayList<>();

    public MicAudioStrategy() {
        ILivePlayerComponent component = ServiceCenter2.getService(ILivePlayerComponent.class);
        // Registered once for each instance; the callbacks below read this instance's lists.
        component.getMicPlayerModule().addStatusListener(new IMicPlayerStatusChangedListener() {

            @Override
            public void onPause() {
                // Because the loop runs under the lock, register and unregister from other threads
                // wait until every listener has been called. The copy-on-write snapshot still lets
                // a callback change the list on this thread.
                synchronized (pauseResumeListeners) {
                    for (IPauseResumeListener listener : pauseResumeListeners)
                        listener.onPaused(0);
                }
            }

            @Override
            public void onResume() {
                synchronized (pauseResumeListeners) {
                    for (IPauseResumeListener listener : pauseResumeListeners)
                        listener.onResume(0);
                }
            }

            @Override
            public void onMicVolumeChanged(long volume, int uid) {
                // Volume and uid are passed through unchanged to each audio status listener.
                synchronized (audioStatusListeners) {
                    for (IAudioStatusListener listener : audioStatusListeners)
                        listener.onMicVolumeChanged(volume, uid);
                }
            }

            @Override
            public void onStreamArrived(String url, boolean isSelf) {
                synchronized (audioStatusListeners) {
                    for (IAudioStatusListener listener : audioStatusListeners)
                        listener.onStreamArrived(url, isSelf);
                }
            }

            @Override
            public void onStreamStopped(String url, boolean isSelf) {
                synchronized (audioStatusListeners) {
                    for (IAudioStatusListener listener : audioStatusListeners)
                        listener.onStreamStopped(url, isSelf);
                }
            }
        });
    }

    @Override
    public List<String> acquireOnlineStreamList() {
        ILivePlayerComponent component = ServiceCenter2.getService(ILivePlayerComponent.class);
        return component.getMicPlayerModule().acquireOnlineStreamList();
    }

    @Override
    public boolean isPaused() {
        ILivePlayerComponent component = ServiceCenter2.getService(ILivePlayerComponent.class);
        return component.getMicPlayerModule().isPause();
    }

    @Override
    public boolean isPlaying() {
        ILivePlayerComponent component = ServiceCenter2.getService(ILivePlayerComponent.class);
        return component.getMicPlayerModule().isPlaying();
    }

    @Override
    public void pausePlay() {
        ILivePlayerComponent component = ServiceCenter2.getService(ILivePlayerComponent.class);
        component.getMicPlayerModule().pausePlay();
    }

    /**
     * isAuto is ignored, so both overloads pause in the same way.
     */
    @Override
    public void pausePlay(boolean isAuto) {
        pausePlay();
    }

    /**
     * Does nothing, since the mic module is not asked to refresh.
     */
    @Override
    public void refresh() {

    }

    @Override
    public void registerAudioStatusListener(IAudioStatusListener listener) {
        synchronized (audioStatusListeners){
            // A listener already in the list is neither added again nor sent the initial event.
            if (!ListUtils.contains(audioStatusListeners,listener)) {
                // A listener that joins while playback is on gets an immediate onStreamArrived
                // with a null url and isSelf false, so it learns the playing state without waiting
                // for the next event.
                if (isPlaying())
                    listener.onStreamArrived(null,false);

                ListUtils.add(audioStatusListeners,listener);
            }
        }
    }

    @Override
    public void registerPauseResumeListener(IPauseResumeListener listener) {
        synchronized (pauseResumeListeners) {
            if (!ListUtils.contains(pauseResumeListeners,listener))
                ListUtils.add(pauseResumeListeners,listener);
        }
    }

    @Override
    public void release() {
        // Releases only the module; listeners registered here stay in both lists.
        ILivePlayerComponent component = ServiceCenter2.getService(ILivePlayerComponent.class);
        component.getMicPlayerModule().release();
    }

    @Override
    public void resumePlay() {
        ILivePlayerComponent component = ServiceCenter2.getService(ILivePlayerComponent.class);
        component.getMicPlayerModule().resumePlay();
    }

    @Override
    public void resumePlay(boolean isAuto) {
        resumePlay();
    }

    @Override
    public void setMute(boolean mute) {
        ILivePlayerComponent component = ServiceCenter2.getService(ILivePlayerComponent.class);
        component.getMicPlayerModule().setMute(mute);
    }

    @Override
    public void setVirtualSpeakerVolume(int voiceOnce) {
        ILivePlayerComponent component = ServiceCenter2.getService(ILivePlayerComponent.class);
        component.getMicPlayerModule().setVirtualSpeakerVolume(voiceOnce);
    }

    @Override
    public void setVoiceVolume(String streamName, int uid) {
        ILivePlayerComponent component = ServiceCenter2.getService(ILivePlayerComponent.class);
        component.getMicPlayerModule().setVoiceVolume(streamName,uid);
    }

    @Override
    public void startPlay(List<String> streamList, int oldMicId) {
        ILivePlayerComponent component = ServiceCenter2.getService(ILivePlayerComponent.class);
        component.getMicPlayerModule().startPlay(streamList,oldMicId);
    }

    @Override
    public void startPlay(Map<String, Integer> uinfo, int oldMicId) {
        ILivePlayerComponent component = ServiceCenter2.getService(ILivePlayerComponent.class);
        component.getMicPlayerModule().startPlay(uinfo,oldMicId);
    }

    /**
     * Reports false whatever the module's state is.
     */
    @Override
    public boolean isPlayStatusInitialized() {
        return false;
    }

    @Override
    public void stopPlay() {
        ILivePlayerComponent component = ServiceCenter2.getService(ILivePlayerComponent.class);
        component.getMicPlayerModule().stopPlay();
    }

    @Override
    public void stopPlayOneStream(String streamName) {
        ILivePlayerComponent component = ServiceCenter2.getService(ILivePlayerComponent.class);
        component.getMicPlayerModule().stopPlayOneStream(streamName);
    }

    @Override
    public void switchHandsetSpeaker(boolean useHandset) {
        ILivePlayerComponent component = ServiceCenter2.getService(ILivePlayerComponent.class);
        component.getMicPlayerModule().switchHandsetSpeaker(useHandset);
    }

    @Override
    public void unregisterAudioStatusListener(IAudioStatusListener listener) {
        synchronized (audioStatusListeners){
            ListUtils.remove(audioStatusListeners,listener);
        }
    }

    @Override
    public void unregisterPauseResumeListener(IPauseResumeListener listener) {
        synchronized (pauseResumeListeners){
            ListUtils.remove(pauseResumeListeners,listener);
        }
    }
}
