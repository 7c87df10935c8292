/*
 * Message posted by page script and parsed from JSON: __msg_type picks call, on or off handling,
 * module and func name the target, and the callback or event id ties replies and events back to
 * the page.
 */
package com.dallevex.hybrid.webview.jssdk;

import com.dallevex.hybrid.webview.proguard.NoProguard;

/**
 * describe ：js到native参数格式
 */
public class JsParamsModel implements NoProguard {

    public String module;
    public String func;
    // 可以是string,number,array,object 基本类型，也可以是basicInfo的JSONArray
    public Object params;

    public String __msg_type;
    public String __callback_id;
    public String __event_id;

    @Override
    public String toString() {
        return "JsParamsModel{" +
                "module='" + module + '\'' +
                ", func='" + func + '\'' +
                ", params=" + params +
                ", __msg_type='" + __msg_type + '\'' +
                ", __callback_id='" + __callback_id + '\'' +
                ", __event_id='" + __event_id + '\'' +
                '}';
    }
}
