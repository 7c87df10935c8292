// Stand-in for the Honor push SDK's data message (not served): its data string.
package com.hihonor.push.sdk;

public class HonorPushDataMsg {
    public String data = "";

    public String getData() {
        return data;
    }
}
