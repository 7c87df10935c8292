package app.core;

/**
 * Bus event of the live side's prop service: a gift sent in the top channel, with its fields under
 * StreamInfo2's names as PropServiceModule.onTopChannelConsumeNotify maps them.
 */
public class TopChannelConsumeEvent {
    public final StreamInfo2 info;

    public TopChannelConsumeEvent(StreamInfo2 info) {
        this.info = info;
    }
}
