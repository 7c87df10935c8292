package app.core;

import com.duowan.HUYA.BeginMeetingRsp;

/**
 * Wraps a meeting-start response in one immutable field.
 */
public class MeetingHolder {
    public final BeginMeetingRsp response;

    public MeetingHolder(BeginMeetingRsp response) {
        this.response = response;
    }
}
