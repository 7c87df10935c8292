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
        // Always returns null; the built JSON object is discarded.
        return null;
    }
}
