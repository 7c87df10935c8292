package app.core;

/**
 * 支付参数基类：业务 id、渠道码与会话 id
 * The fields and their getters are MoneyPayParam's (BaseParam's), so a pay param built on this class
 * also runs the JSON order chain and its verifiers.
 */
public class PayParam extends MoneyPayParam {

    public PayParam(String sessionId, String caCode) {
        super(sessionId, caCode);
    }

    public PayParam(int appId, String sessionId, String caCode) {
        super(appId, sessionId, caCode);
    }
}
