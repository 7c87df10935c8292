/*
 * Round-trips a single "pc" string field through JSON.
 */
package app.core;

import org.json.JSONObject;

public class NetPassBean {
    public String pc;

    public static NetPassBean fromJson(String json){
        try {
            NetPassBean gso = new NetPassBean();
            JSONObject object = new JSONObject(json);

            // optString yields an empty string when the key is absent, so only malformed JSON
            // returns null.
            gso.pc = object.optString("pc");

            return gso;
        } catch (Exception e) {
            LogFacade3.logException("NetPassBean", e);
            return null;
        }
    }

    public JSONObject toJson(){
        try {
            JSONObject json = new JSONObject();
            json.put("pc", pc);

            // Returns null after logging if building the object fails.
            return json;
        } catch (Exception e) {
            LogFacade3.logException("NetPassBean", e);
            return null;
        }
    }
}
