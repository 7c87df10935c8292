/*
 * Asks the common pay endpoint whether the current user may pay with YB, sending only the uid and
 * parsing the reply as ForbidYBRsp.
 */
package com.duowan.kiwi.pay.function;

import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.pay.entity.ForbidYBRsp;

import java.util.HashMap;

import app.core.MapUtils;
import app.core.ServiceCenter2;

/**
 * 是否可以使用游币购买
 */
public class IsForbidYBPay extends PayJsonFunction<ForbidYBRsp> {
    public IsForbidYBPay() {
        super("HuyaPayCommon", "isForbidYBPay", new HashMap<String, String>());
        // The uid is read from the login module when the request object is created.
        MapUtils.put(getParams(), "uid",
                String.valueOf(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()));
    }

    @Override
    public Class<ForbidYBRsp> getResponseType() {
        return ForbidYBRsp.class;
    }

    @Override
    public int getMethod() {
        return 0;
    }
}
