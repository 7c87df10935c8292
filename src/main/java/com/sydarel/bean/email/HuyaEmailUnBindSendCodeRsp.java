/*
 * Holds an unbind send-code reply: header, session data and strategy details in public fields. Its
 * accessors neither check nor copy values.
 */
package com.sydarel.bean.email;

import com.sydarel.bean.ResponseHeander;
import com.sydarel.bean.StrategyDetail;

import java.util.ArrayList;
import java.util.List;

public class HuyaEmailUnBindSendCodeRsp {

    public ResponseHeander header;

    public String sessionData;

    public List<StrategyDetail> strategys;

    public HuyaEmailUnBindSendCodeRsp() {
        // Empty by default, so getStrategys yields null only after null is passed to setStrategys
        // or assigned to the field.
        this.strategys = new ArrayList<StrategyDetail>();
    }

    public ResponseHeander getHeader() {
        return header;
    }

    public String getSessionData() {
        return sessionData;
    }

    public List<StrategyDetail> getStrategys() {
        return strategys;
    }

    public void setHeader(ResponseHeander header) {
        this.header = header;
    }

    public void setSessionData(String sessionData) {
        this.sessionData = sessionData;
    }

    public void setStrategys(List<StrategyDetail> strategys) {
        this.strategys = strategys;
    }
}
