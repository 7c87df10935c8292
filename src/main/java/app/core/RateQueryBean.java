/*
 * Request body holding the inherited value, set to 1 by the instance initializer and serialized
 * under the key manifestVer.
 */
package app.core;

import org.json.JSONObject;

public class RateQueryBean extends IntHolder4 {
    {
        value = 1;
    }

    public String toJson() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("manifestVer", this.value);
        } catch (Exception e) {
            LogFacade3.logException("RateQueryBean", e);
        }
        // Returns the built JSON object as a string.
        return jsonObject.toString();
    }
}
