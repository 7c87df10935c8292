/*
 * Reply from addDeviceDetails: a numeric result and a description. Only a result of 1 counts as
 * success, and QueryIsNeedUploadLog checks this before it starts a log upload.
 */
package com.dallevex.mtp.feedback.protocol.rsp;

public class AddDeviceDetailsRsp {

    public int result;
    public String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Any other value counts as failure, including the default 0 of a new object.
     */
    public boolean isAddSucceed() {
        return result == 1;
    }

    @Override
    public String toString() {
        return "AddDeviceDetailsRsp "
                + "{ "
                + "result =" + result
                + ", description: " + description
                + "}";
    }
}
