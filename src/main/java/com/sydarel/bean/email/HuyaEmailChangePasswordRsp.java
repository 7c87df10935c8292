/*
 * Holds a password-change reply: a header, a session data string and a list of strategy details.
 * The fields are public and the accessors only read or assign them, so both routes leave the same
 * state.
 */
package com.sydarel.bean.email;

import com.sydarel.bean.ResponseHeander;
import com.sydarel.bean.StrategyDetail;

import java.util.ArrayList;
import java.util.List;

public class HuyaEmailChangePasswordRsp {


    public ResponseHeander header;

    public String sessionData;

    public List<StrategyDetail> strategys;

    public HuyaEmailChangePasswordRsp() {
        // Empty by default, so callers can iterate strategys without a null check; a later
        // setStrategys(null) undoes that.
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
        // Stores the caller's list itself, so later changes to that list show here.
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
