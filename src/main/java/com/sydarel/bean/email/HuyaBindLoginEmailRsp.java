/*
 * Mutable holder for a bind-login reply: a header and a list of strategy details, reachable
 * through public fields or matching accessors. Neither route checks or copies values.
 */
package com.sydarel.bean.email;

import com.sydarel.bean.ResponseHeander;
import com.sydarel.bean.StrategyDetail;

import java.util.ArrayList;
import java.util.List;

public class HuyaBindLoginEmailRsp {


    public ResponseHeander header;

    public List<StrategyDetail> strategys;

    public HuyaBindLoginEmailRsp() {
        // Starts the list empty, so getStrategys gives null only after null is set later.
        this.strategys = new ArrayList<StrategyDetail>();
    }

    public ResponseHeander getHeader() {
        return header;
    }

    public List<StrategyDetail> getStrategys() {
        return strategys;
    }

    public void setHeader(ResponseHeander header) {
        this.header = header;
    }

    public void setStrategys(List<StrategyDetail> strategys) {
        this.strategys = strategys;
    }

    @Override
    public String toString() {
        return "HuyaBindLoginEmailRsp{" +
                "header=" + header +
                ", strategys=" + strategys +

                '}';
    }
}
