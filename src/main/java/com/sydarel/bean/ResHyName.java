package com.sydarel.bean;

/**
 * Stand-in for the sign-in SDK's Huya-name answer (com.sydarel.bean), which no registry serves.
 */
public class ResHyName {
    public int returnCode;
    public String description;
    public ResHyNameData data;

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ResHyNameData getData() {
        return data;
    }
}
