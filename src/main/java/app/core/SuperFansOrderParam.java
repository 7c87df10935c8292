package app.core;

/**
 * A super-fans order as the JSON order chain (CreateSuperFansOrder) takes it before its time sign:
 * the pay type, total, buy way and op type of the purchase, the anchor it is for (profile uid) and
 * where it was placed (pay source), with the session id and CA code of the pay verification.
 */
public class SuperFansOrderParam extends BaseParam {
    public final String mPayType;
    public final String mPayTotal;
    public final String mBuyWay;
    public final String mPaySource;
    public final String mProfileUid;
    public final String mOpType;

    public SuperFansOrderParam(String sessionId, String caCode, String payType, String payTotal, String buyWay,
                               String paySource, String profileUid, String opType) {
        super(sessionId, caCode);
        mPayType = payType;
        mPayTotal = payTotal;
        mBuyWay = buyWay;
        mPaySource = paySource;
        mProfileUid = profileUid;
        mOpType = opType;
    }

    public String getPayType() {
        return mPayType;
    }

    public String getPayTotal() {
        return mPayTotal;
    }

    public String getBuyWay() {
        return mBuyWay;
    }

    public String getPaySource() {
        return mPaySource;
    }

    public String getProfileUid() {
        return mProfileUid;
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
