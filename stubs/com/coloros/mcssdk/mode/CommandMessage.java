// Stand-in for the OPPO ColorOS push SDK's CommandMessage (not served): the content it carries.
package com.coloros.mcssdk.mode;

public class CommandMessage {
    public String content;

    public int command;
    public String params;

    public int getCommand() {
        return command;
    }

    public String getParams() {
        return params;
    }

    public String getContent() {
        return content;
    }
}
