package app.core;

/**
 * A punch-line order as the JSON order chain (CreatePunchLineOrder) takes it before its time sign:
 * the pay type, total and buy way of the purchase, the anchor it is for (profile uid) and where it
 * was placed (pay source), with the session id and CA code of the pay verification.
 */
public class PunchLineOrderParam extends BaseParam {
    public final String mPayType;
    public final String mPayTotal;
    public final String mBuyWay;
    public final String mPaySource;
    public final String mProfileUid;

    public PunchLineOrderParam(String sessionId, String caCode, String payType, String payTotal, String buyWay,
                               String paySource, String profileUid) {
        super(sessionId, caCode);
        mPayType = payType;
        mPayTotal = payTotal;
        mBuyWay = buyWay;
        mPaySource = paySource;
        mProfileUid = profileUid;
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

    @Override
    public String toString() {
        return "PunchLineOrderParam{mPayType='" + mPayType + '\'' + ", mPayTotal='" + mPayTotal + '\''
                + ", mBuyWay='" + mBuyWay + '\'' + ", mPaySource='" + mPaySource + '\''
                + ", mProfileUid='" + mProfileUid + '\'' + '}';
    }
}
