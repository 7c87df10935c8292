package com.duowan.live.one.module.uploadLog.Response;

/**
 * Answer of the addDeviceDetails request, read with Gson: result "1" asks for the log upload.
 */
public class AddDeviceDetailsRsp {
    private String result;
    private String description;

    public String getResult() {
        return result;
    }

    public String getDescription() {
        return description;
    }
}
