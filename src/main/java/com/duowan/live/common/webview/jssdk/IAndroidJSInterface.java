/*
 * Declares one entry point taking call type, object, command and params strings.
 */
package com.duowan.live.common.webview.jssdk;

public interface IAndroidJSInterface {

    void invoke(String callType, String callObject, String command, String params);
}
