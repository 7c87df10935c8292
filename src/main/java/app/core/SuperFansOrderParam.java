package app.core;

/**
 * A super-fans order as the JSON order chain (CreateSuperFansOrder) takes it before its time sign:
 * a punch-line order's fields (pay type, total, buy way, pay source, profile uid, session id and CA
 * code) and the op type of the purchase.
 */
public class SuperFansOrderParam extends PunchLineOrderParam {
    public final String mOpType;

    public SuperFansOrderParam(String sessionId, String caCode, String payType, String payTotal, String buyWay,
                               String paySource, String profileUid, String opType) {
        super(sessionId, caCode, payType, payTotal, buyWay, paySource, profileUid);
        mOpType = opType;
    }

    public String getOpType() {
        return mOpType;
    }

    @Override
    public String toString() {
        return "SuperFansOrderParam{mPayType='" + mPayType + '\'' + ", mPayTotal='" + mPayTotal + '\''
                + ", mBuyWay='" + mBuyWay + '\'' + ", mPaySource='" + mPaySource + '\''
                + ", mProfileUid='" + mProfileUid + '\'' + ", mOpType='" + mOpType + '\'' + '}';
    }
}
