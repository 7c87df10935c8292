/*
 * Plain data holder for an add-device-details reply, carrying a numeric result code and a text
 * description through public fields or accessors.
 */
package com.duowan.biz.uploadlog.logautoanalyze.response;

import com.duowan.auk.NoProguard;

public class AddDeviceDetailsRsp implements NoProguard {
    public int result;
    public String description;


    public int getResult() {
        return result;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Only a result of exactly 1 counts as success; 0, which an unset field holds, and every other
     * code report failure.
     */
    public boolean isAddSucceed() {
        return result == 1;
    }


    public void setDescription(String description) {
        this.description = description;
    }

    public void setResult(int result) {
        this.result = result;
    }



    @Override
    public String toString() {
        return "AddDeviceDetailsRsp { " +
                "result =" + result +
                ", description: " + description +
                '}';
    }
}
