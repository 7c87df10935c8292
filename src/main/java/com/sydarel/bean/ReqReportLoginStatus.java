/*
 * Groups seven String fields, from authType to uri, for reporting a login status; every field is
 * public and starts null because none has an initializer.
 */
package com.sydarel.bean;

public class ReqReportLoginStatus {
    public String authType;
    /**
     * authTypeDec is a separate field from authType; no getter or setter derives one from the
     * other.
     */
    public String authTypeDec;
    public String raceID;
    /**
     * rescode is held as a String, so a numeric code has to be turned into text before it is
     * passed to setRescode.
     */
    public String rescode;
    public String resultDesc;
    /**
     * setToken stores the token as given and getToken returns it unchanged; no field here is
     * checked.
     */
    public String token;
    public String uri;

    public String getAuthType() {
        return authType;
    }

    public String getAuthTypeDec() {
        return authTypeDec;
    }

    public String getRaceID() {
        return raceID;
    }

    public String getRescode() {
        return rescode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public String getToken() {
        return token;
    }

    public String getUri() {
        return uri;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setAuthTypeDec(String authTypeDec) {
        this.authTypeDec = authTypeDec;
    }

    public void setRaceID(String raceID) {
        this.raceID = raceID;
    }

    public void setRescode(String rescode) {
        this.rescode = rescode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
