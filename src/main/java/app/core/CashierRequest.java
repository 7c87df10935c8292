/*
 * Builds this request's JSON by passing the fixed pair "cashier" and "main" to
 * BaseRequest.buildJson.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierRequest extends BaseRequest {

    @Override
    public JSONObject toJson() throws JSONException {
        return BaseRequest.buildJson("cashier", "main");
    }
}
