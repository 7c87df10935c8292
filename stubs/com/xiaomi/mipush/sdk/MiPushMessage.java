// Stand-in for the Xiaomi push SDK's message (not served): the content string it carries.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    public String content;

    public String getContent() {
        return content;
    }
}
