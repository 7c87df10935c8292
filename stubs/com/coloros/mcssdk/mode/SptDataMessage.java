// Stand-in for the OPPO ColorOS push SDK's SptDataMessage (not served): the content it carries.
package com.coloros.mcssdk.mode;

public class SptDataMessage {
    public String content;

    public String getContent() {
        return content;
    }
}
