/*
 * Reads a JSON reply into an integer status and, when a "data" object is present, a nested
 * CodeInfo holding a code string and a code time; "msg" and "isvip" are read but their values are
 * not kept.
 */
package app.core;

import org.json.JSONObject;

public class ApiResponse {
    public int status;
    public CodeInfo data;

    public ApiResponse(JSONObject json) {
        parse(json);
    }

    public void parse(JSONObject json) {
        // optInt gives 0 when "status" is missing or not a number.
        this.status = json.optInt("status");
        json.optString("msg");
        JSONObject dataObj = json.optJSONObject("data");
        // Without a "data" object, data keeps its previous value, which is null on a fresh
        // instance.
        if (dataObj != null) {
            this.data = new CodeInfo();
            this.data.parse(dataObj);
        }
    }

    public static class CodeInfo {
        public String code;
        /**
         * The 1440 default is kept on parse when "codeTime" is missing.
         */
        public int codeTime = 1440;

        public void parse(JSONObject dataObj) {
            this.code = dataObj.optString("code");
            this.codeTime = dataObj.optInt("codeTime", this.codeTime);
            dataObj.optInt("isvip");
        }
    }
}
