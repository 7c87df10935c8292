// Stand-in for the Meizu push SDK's notification message (not served): its self-defined content.
package com.meizu.cloud.pushsdk.handler;

public class MzPushMessage {
    public String selfDefineContentString;

    public String getSelfDefineContentString() {
        return selfDefineContentString;
    }

    @Override
    public String toString() {
        return "MzPushMessage{" + selfDefineContentString + "}";
    }
}
