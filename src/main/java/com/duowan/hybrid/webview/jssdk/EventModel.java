/*
 * Plain data holders marked NoProguard. Error carries an error code string. Event carries a
 * message type, callback and event ids, a function name and two untyped parameter fields, along
 * with string constants for message kinds.
 */
package com.duowan.hybrid.webview.jssdk;

import com.duowan.auk.NoProguard;

public class EventModel implements NoProguard {

    public static class Error implements NoProguard {
        public String __err_code;
    }

    public static class Event implements NoProguard {
        public static final String ON = "on";
        public static final String CALL = "call";
        public static final String EVENT = "event";
        public static final String REGISTER = "register";
        public static final String CALLBACK = "callback";
        public String __msg_type;
        public String __callback_id;
        public String __event_id;
        public String func;
        public Object params;
        public Object __params;
    }

}
