/*
 * Wraps a GetMobilePropsListReq as a WUP call to the getMobilePropsList function on PropsUIServer,
 * using KiwiWupFunction. It gives the servant and function names and a fresh response object, and
 * its result and error callbacks are empty. getParams extends the base parameters with a retry
 * count.
 */
package com.duowan.live.one.module.props.wup;

import com.android.volley.VolleyError;
import com.duowan.HUYA.GetMobilePropsListReq;
import com.duowan.HUYA.GetMobilePropsListRsp;
import com.duowan.networkmars.wup.KiwiWupFunction;

import java.util.Map;

import app.core.MapUtils2;

public class GetMobilePropsList extends KiwiWupFunction<GetMobilePropsListReq, GetMobilePropsListRsp> {
    public String PROPS_SERVER_NAME = "PropsUIServer";
    public String GET_MOBILE_PROPS_LIST = "getMobilePropsList";


    public GetMobilePropsList(GetMobilePropsListReq request) {
        super(request);
    }

    @Override
    public String getServantName() {
        return PROPS_SERVER_NAME;
    }

    @Override
    public String getFuncName() {
        return GET_MOBILE_PROPS_LIST;
    }

    @Override
    public void onResponse(GetMobilePropsListRsp retValue, boolean fromCache) {
    }

    @Override
    public void onError(VolleyError error) {
    }

    @Override
    public GetMobilePropsListRsp getRspProxy() {
        return new GetMobilePropsListRsp();
    }

    @Override
    public Map<String, String> getParams() {
        // Takes the base class's parameter map, adds retryCount "3" through MapUtils2, and returns
        // that same map.
        Map<String, String> param = super.getParams();
        MapUtils2.put(param, "retryCount", "3");
        return param;
    }
}
