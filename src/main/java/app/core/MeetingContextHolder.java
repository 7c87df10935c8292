/*
 * Wraps one ModifyMeetingContextRsp in a final field set once by the constructor.
 */
package app.core;

import com.duowan.HUYA.ModifyMeetingContextRsp;

public class MeetingContextHolder {
    public final ModifyMeetingContextRsp response;

    public MeetingContextHolder(ModifyMeetingContextRsp modifyMeetingContextRsp) {
        this.response = modifyMeetingContextRsp;
    }
}
