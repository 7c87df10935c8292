/*
 * Builds the JSON body of the cashier main-page request from the fixed pair "cashier" and "main".
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收银台主页请求
 */

public class CashierMainRequest extends BaseRequest2 {

    @Override
    public JSONObject getCashierMain() throws JSONException {
        return BaseRequest2.buildJson("cashier","main");
    }

}
