// Stand-in for the Xiaomi push SDK's command result (not served): command, arguments, result code, reason.
package com.xiaomi.mipush.sdk;

import java.util.List;

public class MiPushCommandMessage {
    public String command;
    public List<String> commandArguments;
    public long resultCode;
    public String reason;

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }

    public String getReason() {
        return reason;
    }
}
