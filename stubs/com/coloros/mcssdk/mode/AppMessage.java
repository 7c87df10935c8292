// Stand-in for the OPPO ColorOS push SDK's AppMessage (not served): the content it carries.
package com.coloros.mcssdk.mode;

public class AppMessage {
    public String content;

    public String getContent() {
        return content;
    }
}
