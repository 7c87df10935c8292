package app.core;

/**
 * A mini-app sets the play volume (0..100) of one audio stream of the live mix: the stream's name
 * and the uid of its owner.
 */
public class SessionEventRecord {
    public long uid;
    public String streamName;
    public int volume;

    public SessionEventRecord(long uid, String streamName, int volume) {
        this.uid = uid;
        this.streamName = streamName;
        this.volume = volume;
    }
}
