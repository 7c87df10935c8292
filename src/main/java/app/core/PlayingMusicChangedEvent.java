/*
 * Event holding two MusicData values exactly as passed to the constructor, in order.
 */
package app.core;

import com.duowan.live.music.MusicData;

public class PlayingMusicChangedEvent {
    public MusicData first = null;
    public MusicData second = null;

    public PlayingMusicChangedEvent(MusicData music1, MusicData music2) {
        first = music1;
        second = music2;
    }
}
