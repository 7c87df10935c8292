/*
 * Holds a find-password reply: a header, a session data string and strategy details. They sit in
 * public fields with get and set methods that store and return references unchanged.
 */
package com.sydarel.bean.email;

import com.sydarel.bean.ResponseHeander;
import com.sydarel.bean.StrategyDetail;

import java.util.ArrayList;
import java.util.List;

public class HuyaFindPasswordByEmailRsp {


    public ResponseHeander header;

    public String sessionData;

    public List<StrategyDetail> strategys;

    public HuyaFindPasswordByEmailRsp() {
        // Empty from the start, so reading strategys before any setter runs gives zero entries
        // instead of null.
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

    @Override
    public String toString() {
        return "HuyaSendBindEmailCodeRsp{" +
                "header=" + header +
                ", strategys=" + strategys +
                ", sessionData='" + sessionData + '\'' +
                '}';
    }
}
