package app.core;

/**
 * 支付参数基类：业务 id、渠道码与会话 id
 */
public class PayParam {

    private int appId;
    private String caCode;
    private String sessionId;

    public PayParam(String sessionId, String caCode) {
        this.sessionId = sessionId;
        this.caCode = caCode;
    }

    public PayParam(int appId, String sessionId, String caCode) {
        this.appId = appId;
        this.sessionId = sessionId;
        this.caCode = caCode;
    }

    public int getAppId() {
        return appId;
    }

    public String getCaCode() {
        return caCode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
