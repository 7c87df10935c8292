/*
 * Wraps a GetPropsListReq as a WUP call to getPropsList on the PropsUIServer servant, via
 * KiwiWupFunction. It returns the servant and function names and a new response object to decode
 * into, and leaves both callbacks empty. getParams adds a retry count to the base parameters.
 */
package com.duowan.live.one.module.props.wup;

import com.android.volley.VolleyError;
import com.duowan.HUYA.GetPropsListReq;
import com.duowan.HUYA.GetPropsListRsp;
import com.duowan.networkmars.wup.KiwiWupFunction;

import java.util.Map;

import app.core.MapUtils2;

public class GetPropsList extends KiwiWupFunction<GetPropsListReq, GetPropsListRsp> {
    public String PROPS_SERVER_NAME = "PropsUIServer";
    public String GET_PROPS_LIST = "getPropsList";

    public GetPropsList(GetPropsListReq request) {
        super(request);
    }

    @Override
    public String getServantName() {
        return PROPS_SERVER_NAME;
    }

    @Override
    public String getFuncName() {
        return GET_PROPS_LIST;
    }

    @Override
    public void onResponse(GetPropsListRsp retValue, boolean fromCache) {
    }

    @Override
    public void onError(VolleyError error) {
    }

    @Override
    public GetPropsListRsp getRspProxy() {
        return new GetPropsListRsp();
    }

    @Override
    public Map<String, String> getParams() {
        // Adds retryCount "3" to the map that the superclass builds and returns that map.
        Map<String, String> param = super.getParams();
        MapUtils2.put(param, "retryCount", "3");
        return param;
    }
}
