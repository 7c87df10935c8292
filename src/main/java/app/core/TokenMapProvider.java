package app.core;

import app.core.CommonParams;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.data.ILoginModel;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;
import app.core.ServiceCenter2;

/**
 * The login params a pay request carries to say who is asking.
 */
public class TokenMapProvider {

    /**
     * A new map with the login ticket, its type and the uid, under the keys the pay requests use
     * (a guess from BaseDoMoneyPay, which puts the same three for its own requests).
     */
    public static Map<String, String> getTokenMap() {
        Map<String, String> map = new HashMap<String, String>();
        ILoginModule loginModule = ServiceCenter2.getService(ILoginComponent.class).getLoginModule();
        ILoginModel.UdbToken token = loginModule.getToken(CommonParams.getServerPort());
        if (token != null) {
            MapUtils.put(map, "ticket", token.token);
            MapUtils.put(map, "ticketType", String.valueOf(token.tokenType));
        }
        MapUtils.put(map, "yyUid", String.valueOf(loginModule.getUid()));
        return map;
    }
}
