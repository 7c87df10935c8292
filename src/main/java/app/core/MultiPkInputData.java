package app.core;

/**
 * One participant's stream in a multi-PK cloud mix: whose it is (uid, nick), the stream name, the
 * content the mixer pulls (the stream name) and the volume it is mixed at.
 */
public class MultiPkInputData {
    public final long uid;
    public final String nick;
    public final String streamName;
    public final String content;
    public int volume = 100;

    public MultiPkInputData(long uid, String nick, String streamName) {
        this.uid = uid;
        this.nick = nick;
        this.streamName = streamName;
        this.content = streamName;
    }

    @Override
    public String toString() {
        return "MultiPkInputData{uid=" + uid + ", nick=" + nick + ", streamName=" + streamName + ", volume=" + volume + "}";
    }
}
