/*
 * Mutable carrier for a session id, a caCode and an app id, built with either constructor and then
 * read or changed through plain accessors.
 */
package app.core;

public class BaseParam {
    public String sessionId;
    public String caCode;
    public int appId;

    /**
     * With this constructor appId stays at the int default of 0.
     */
    public BaseParam(String sessionId, String caCode) {
        this.sessionId = sessionId;
        this.caCode = caCode;
    }

    public BaseParam(int appId,String sessionId, String caCode) {
        this.appId = appId;
        this.sessionId = sessionId;
        this.caCode = caCode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getCaCode() {
        return caCode;
    }

    public void setCaCode(String caCode) {
        this.caCode = caCode;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    /**
     * Prints all three fields and quotes appId like the strings, e.g. appId='0' after the
     * two-argument constructor.
     */
    @Override
    public String toString() {
        return "BaseDoMoneyPayParam{" +
                "caCode='" + caCode + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", appId='" + appId + '\'' +
                '}';
    }
}
