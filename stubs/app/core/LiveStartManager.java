// Stand-in for the push SDK's start preparation (not in the tree or any served library).
package app.core;

/**
 * Stand-in for the push SDK's start preparation, which the media push asks for before its upload
 * starts. It keeps the last request; the three flags' meaning is a guess (audio, video, upload).
 */
public class LiveStartManager {

    private static final LiveStartManager INSTANCE = new LiveStartManager();

    public volatile boolean audioPrepared;
    public volatile boolean videoPrepared;
    public volatile boolean uploadPrepared;

    public static LiveStartManager getInstance() {
        return INSTANCE;
    }

    public void prepare(boolean audio, boolean video, boolean upload) {
        audioPrepared = audio;
        videoPrepared = video;
        uploadPrepared = upload;
    }
}
