/*
 * Holds a code-verification reply: just a header and a session data string, both null until set,
 * with no strategy list.
 */
package com.sydarel.bean.email;

import com.sydarel.bean.ResponseHeander;

public class HuyaVerifyEmailCodeRsp {


    public ResponseHeander header;

    public String sessionData;

    public HuyaVerifyEmailCodeRsp() {
    }

    public ResponseHeander getHeader() {
        return header;
    }

    public String getSessionData() {
        return sessionData;
    }

    public void setHeader(ResponseHeander header) {
        this.header = header;
    }

    public void setSessionData(String sessionData) {
        this.sessionData = sessionData;
    }

}
