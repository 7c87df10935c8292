/*
 * Declares the operations a DLNA casting controller offers: choosing and connecting to a device,
 * playing a URL or a drama list, pause, resume, seek, volume, stop and teardown. Most operations
 * take a device id and report success as a boolean.
 */
package app.core;

import com.hpplay.sdk.source.bean.DramaInfoBean;

public interface DlnaPlayerController {

    void selectDevice(String id);

    boolean connect(String id);

    boolean playDramaList(String id, DramaInfoBean[] dramaInfoBeans, int playIndex, int playtime, int languageType);

    boolean loadMedia(String id, String url);

    boolean pause(String id);

    boolean resume(String id);

    void disconnect(String id);

    boolean isDeviceOnline(String id);

    boolean seekTo(String id, int sec);

    void reset();

    void setCallback(MediaSource mediaImpl);

    void setVolume(int volume);

    boolean stopPlayback(String id);

    void release();
}
