package app.core;

/**
 * Base of the params the JSON order chain hands to a BaseDoMoneyPay request: session id and CA
 * code, which a Verifier fills in again after a third-party verification.
 */
public class MoneyPayParam extends BaseParam {

    public MoneyPayParam(String sessionId, String caCode) {
        super(sessionId, caCode);
    }

    public MoneyPayParam(int appId, String sessionId, String caCode) {
        super(appId, sessionId, caCode);
    }
}
