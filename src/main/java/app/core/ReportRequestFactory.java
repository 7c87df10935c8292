/*
 * Builds a live request record from the caller's location, chat and target ids, with channel fixed
 * at 1, flag at 0 and stream info taken from the shared holder instance.
 */
package app.core;

public class ReportRequestFactory {

    public static LiveRequestInfo buildRequest(String locId, int chatId, int targetType, int targetId) {
        StreamInfoHolder streamInfoHolder = StreamInfoHolder.getInstance();

        LiveRequestInfo liveRequestInfo = new LiveRequestInfo();
        liveRequestInfo.channel = 1;//通道
        liveRequestInfo.chatId = chatId;
        liveRequestInfo.targetType = targetType;
        liveRequestInfo.targetId = targetId;
        liveRequestInfo.flag = 0;
        liveRequestInfo.locId = locId;
        liveRequestInfo.streamInfo = streamInfoHolder.getStreamInfo();
        return liveRequestInfo;
    }

}
