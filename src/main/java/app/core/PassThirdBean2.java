/*
 * Builds a bean of app id, extra data and a version value from a JSON string.
 */
package app.core;

import org.json.JSONObject;

public class PassThirdBean2 extends IntHolder4 {

    /**
     * 应用id
     */
    public String appId;
    /**
     * app 拓展信息
     */
    public Object data;


    public PassThirdBean2() {
        value = 1;
    }

    public static PassThirdBean2 fromJson(String json){
        try{
            JSONObject jsonObject = new JSONObject(json);
            PassThirdBean2 bean = new PassThirdBean2();
            // optInt yields 0 when manifestVer is missing, so a parsed bean's value becomes 0
            // rather than the constructor's 1; missing strings become empty.
            bean.value = jsonObject.optInt("manifestVer");
            bean.appId = jsonObject.optString("appID");
            bean.data =jsonObject.optString("data");
            return bean;
        }catch (Exception e){
            LogFacade3.logException("PassThirdBean",e);
        }
        return null;
    }
}
