/*
 * Holds the fields of one emoticon payment request as final values read through getters, on top of
 * BaseParam with a fixed app id.
 */
package app.core;

public class EmoticonPayRequest extends BaseParam {
    public final String payType;
    public final double payTotal;
    public final long timestamp;
    public final int buyWay;
    public final String productName;

    public EmoticonPayRequest(String payType, double payTotal, long timestamp, long buyWay,
                              String productName) {
        super("","");
        this.payType = payType;
        this.payTotal = payTotal;
        this.timestamp = timestamp;
        // The long buy way is narrowed to int, keeping only its low 32 bits.
        this.buyWay = (int) buyWay;
        this.productName = productName;
        setAppId(2023);
    }

    public String getProductName() {
        return productName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getBuyWay() {
        return buyWay;
    }

    public double getPayTotal() {
        return payTotal;
    }

    public String getPayType() {
        return payType;
    }
}
