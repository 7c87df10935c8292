/*
 * Immutable holder for the fields of one payment order; userId and matchId go to BaseParam. Only
 * payAddiInfo and transmitData are marked nullable.
 */
package app.core;

import androidx.annotation.Nullable;

public class PayOrderParams extends BaseParam {

  public final String orderId; // 充值的订单号
  public final String goodsName; //商品名称
  public final String payChannel; //充值的渠道
  public final String payType; //充值的类型
  public final String payTotal;//总的充值金额
  public final String payDescription;//描述
  @Nullable
  public final String payAddiInfo;//附加属性
  @Nullable
  public final String transmitData;

  /**
   * Positional String parameters in an order unlike the fields: pay type, total, order id, goods
   * id, description, goods name, user id, match id, transmit data, channel, extra info. Swapping
   * two of them still compiles.
   */
  public PayOrderParams(String pay_type, String payTotal, String orderId, String goodsId,
      String payDescription, String goodsName, String userId, String matchId,
      @Nullable String transmitData, String payChannel,
      @Nullable String payAddiInfo) {
    super(userId, matchId);
    this.orderId = orderId;
    this.goodsName = goodsName;
    this.payType = pay_type;
    this.payChannel = payChannel;
    this.payTotal = payTotal;
    this.payDescription = payDescription;
    this.payAddiInfo = payAddiInfo;
    this.transmitData = transmitData;
  }

  public String getOrderId() {
    return orderId;
  }

  public String getGoodsName() {
    return goodsName;
  }

  public String getPayChannel() {
    return payChannel;
  }

  public String getPayDescription() {
    return payDescription;
  }

  @Nullable
  public String getPayAddiInfo() {
    return payAddiInfo;
  }

  public String getPayTotal() {
    return payTotal;
  }

  public String getPayType() {
    return payType;
  }

  @Nullable
  public String getTransmitData() {
    return transmitData;
  }
}
