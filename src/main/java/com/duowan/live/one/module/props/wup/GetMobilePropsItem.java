/*
 * Wraps a GetMobilePropsItemReq as a WUP call to the getMobilePropsItem function of the
 * PropsUIServer servant, through KiwiWupFunction. The class supplies the servant and function
 * names and an empty response object. onResponse and onError have empty bodies, so the class
 * itself does nothing with a result or an error.
 */
package com.duowan.live.one.module.props.wup;

import com.android.volley.VolleyError;
import com.duowan.HUYA.GetMobilePropsItemReq;
import com.duowan.HUYA.GetMobilePropsItemRsp;
import com.duowan.networkmars.wup.KiwiWupFunction;

public class GetMobilePropsItem extends KiwiWupFunction<GetMobilePropsItemReq, GetMobilePropsItemRsp> {
    public String PROPS_SERVER_NAME = "PropsUIServer";
    public String GET_MOBILE_PROPS_ITEM = "getMobilePropsItem";

    public GetMobilePropsItem(GetMobilePropsItemReq request) {
        super(request);
    }

    @Override
    public String getServantName() {
        return PROPS_SERVER_NAME;
    }

    @Override
    public String getFuncName() {
        return GET_MOBILE_PROPS_ITEM;
    }

    @Override
    public void onResponse(GetMobilePropsItemRsp retValue, boolean available) {
    }

    @Override
    public void onError(VolleyError error) {
    }

    @Override
    public GetMobilePropsItemRsp getRspProxy() {
        return new GetMobilePropsItemRsp();
    }
}
