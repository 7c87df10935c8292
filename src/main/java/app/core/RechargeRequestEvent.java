package app.core;

/**
 * 超级粉丝充值请求：RN 的 HYRNPayKit.payProduct 发出，SuperFansPresenter 据此下单
 */
public class RechargeRequestEvent {
    public final String payChannel;
    public final String price;
    public final String goodsId;
    public final String quantity;
    public final String transmitData;
    public final String extraInfo;
    public final String presenterUid;
    public final String payAddiInfo;

    public RechargeRequestEvent(String payChannel, String price, String goodsId, String quantity, String transmitData,
                                String extraInfo, String presenterUid, String payAddiInfo) {
        this.payChannel = payChannel;
        this.price = price;
        this.goodsId = goodsId;
        this.quantity = quantity;
        this.transmitData = transmitData;
        this.extraInfo = extraInfo;
        this.presenterUid = presenterUid;
        this.payAddiInfo = payAddiInfo;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getPrice() {
        return price;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getTransmitData() {
        return transmitData;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getPresenterUid() {
        return presenterUid;
    }

    public String getPayAddiInfo() {
        return payAddiInfo;
    }
}
