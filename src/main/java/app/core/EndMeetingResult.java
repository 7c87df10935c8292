/*
 * Immutable wrapper holding the EndMeetingRsp given at construction.
 */
package app.core;

import com.duowan.HUYA.EndMeetingRsp;

public class EndMeetingResult {
    public final EndMeetingRsp response;

    public EndMeetingResult(EndMeetingRsp rsp) {
        this.response = rsp;
    }
}
