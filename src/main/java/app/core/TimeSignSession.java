/*
 * Builds a BaseParam from the request's session id and ca code.
 */
package app.core;

import com.duowan.kiwi.pay.entity.GetTimeSignRsp;

public class TimeSignSession extends BaseParam {
    public TimeSignSession(EmoticonPayRequest request, GetTimeSignRsp.GetTimeSignRspData response) {
        super(request.getSessionId(), request.getCaCode());
    }
}
