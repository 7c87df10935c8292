/*
 * Holds a send-code reply: header, session data and strategy details in public fields with plain
 * accessors. toString prints each field, showing null for any that was never set.
 */
package com.sydarel.bean.email;

import com.sydarel.bean.ResponseHeander;
import com.sydarel.bean.StrategyDetail;

import java.util.ArrayList;
import java.util.List;

public class HuyaEmailSendEmailCodeRsp {


    public ResponseHeander header;

    public String sessionData;

    public List<StrategyDetail> strategys;

    public HuyaEmailSendEmailCodeRsp() {
        // Initialised empty rather than null, so a reply without strategies still yields a usable
        // list.
        this.strategys = new ArrayList<StrategyDetail>();
    }

    public ResponseHeander getHeader() {
        return header;
    }

    public String getSessionData() {
        return sessionData;
    }

    public List<StrategyDetail> getStrategys() {
        // Returns the stored list itself, so adding to the result changes this object.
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

    @Override
    public String toString() {
        return "HuyaSendBindEmailCodeRsp{" +
                "header=" + header +
                ", strategys=" + strategys +
                ", sessionData='" + sessionData + '\'' +
                '}';
    }
}
