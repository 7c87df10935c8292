/*
 * Holds a reply to a registration check for an email: a header, strategy details, session data and
 * a registration flag. All four sit in public fields with plain accessors.
 */
package com.sydarel.bean.email;

import com.sydarel.bean.ResponseHeander;
import com.sydarel.bean.StrategyDetail;

import java.util.ArrayList;
import java.util.List;

public class HuyaEmailIsRegRes {

    public ResponseHeander header;

    public List<StrategyDetail> strategys;

    public String sessionData;

    /**
     * A Boolean rather than a boolean, so it stays null until set. Code reading it through
     * getRegist must handle null as well as true and false, since unboxing null throws.
     */
    public Boolean isRegist;


    public HuyaEmailIsRegRes() {
        this.strategys = new ArrayList<StrategyDetail>();
    }

    public ResponseHeander getHeader() {
        return header;
    }

    public Boolean getRegist() {
        return isRegist;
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

    public void setRegist(Boolean regist) {
        isRegist = regist;
    }

    public void setSessionData(String sessionData) {
        this.sessionData = sessionData;
    }

    public void setStrategys(List<StrategyDetail> strategys) {
        this.strategys = strategys;
    }


}
