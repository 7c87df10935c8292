/*
 * Holds an unbind verify-code reply: header, session data and strategy details. The fields are
 * public and the accessors add no logic, so reads and writes through either give the same result.
 * toString joins all three and prints null for unset ones.
 */
package com.sydarel.bean.email;

import com.sydarel.bean.ResponseHeander;
import com.sydarel.bean.StrategyDetail;

import java.util.ArrayList;
import java.util.List;

public class HuyaEmailUnBindVerifyCodeRsp {

    public ResponseHeander header;

    public String sessionData;

    public List<StrategyDetail> strategys;

    public HuyaEmailUnBindVerifyCodeRsp() {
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
        // Keeps the given reference, so the caller and this object share one list.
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
