/*
 * Holds no state: both constructors accept arguments but store nothing.
 */
package app.core;

public class ChannelOptions {

    public ChannelOptions(boolean useLiveChannel, String tag) {
        // Passes a null message to the three-argument constructor.
        this(useLiveChannel, tag, null);
    }

    public ChannelOptions(boolean useLiveChannel, String tag, String msg) {

    }

}
