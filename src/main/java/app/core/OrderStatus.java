/*
 * Holds a fixed table of order statuses built once in a static block. Each status pairs a numeric
 * code with a label and registers itself in the shared VALUES array at the index it is given.
 * Callers turn a stored code back into its status through fromCode.
 */
package app.core;

public final class OrderStatus {
  public static OrderStatus[] VALUES;
public int code = 0;

public String label = new String();

/**
 * The constructor writes into VALUES, so the array must already be sized before any instance is
 * created; an index of 23 or more throws.
 */
public OrderStatus(int index, int value, String label) {
    this.label = label;
    this.code = value;
    OrderStatus.VALUES[index] = this;
}

public int getCode() {
    return this.code;
}

public String toString() {
    return this.label;
}

static {
    // Allocated before the constructions below because each constructor stores into it; every code
    // here is its index plus one.
    OrderStatus.VALUES = new OrderStatus[23];
 // 待付款
 new OrderStatus(0,1,"AC_ORDER_TO_BE_PAID");
 // 待确认
 new OrderStatus(1,2,"AC_ORDER_TO_BE_CONFIRMED");
 // 已取消
 new OrderStatus(2,3,"AC_ORDER_CANCELED");
 // 被拒接
 new OrderStatus(3,4,"AC_ORDER_REJECTED");
 // 待服务
 new OrderStatus(4,5,"AC_ORDER_TO_BE_SERVICE");
 new OrderStatus(5,6,"AC_ORDER_TO_BE_SERVICE_MT_REQ_SERVE");
 // 服务中
 new OrderStatus(6,7,"AC_ORDER_IN_SERVICE");
 // 退款中
 new OrderStatus(7,8,"AC_ORDER_IN_REFUND");
 // 服务者拒绝退款
 new OrderStatus(8,9,"AC_ORDER_MASTER_REJECT_REFUND");
 // 已退款
 new OrderStatus(9,10,"AC_ORDER_REFUNDED");
 // 申诉中
 new OrderStatus(10,11,"AC_ORDER_IN_COMPLAIN");
 // 已结束
 new OrderStatus(11,12,"AC_ORDER_FINISHED");
 // 已关闭
 new OrderStatus(12,13,"AC_ORDER_CLOSED");
 new OrderStatus(13,14,"AC_ORDER_FINISHED_CS");
 new OrderStatus(14,15,"AC_ORDER_REFUNDED_CS");
 new OrderStatus(15,16,"AC_ORDER_TO_BE_SERVICE_REJECT_NOW");
 new OrderStatus(16,17,"AC_ORDER_CANCELED_TIMEOUT_MTAFFI");
 new OrderStatus(17,18,"AC_ORDER_MT_PROOF");
 // 下单后超时未支付取消
 new OrderStatus(18,19,"AC_ORDER_CANCELED_TIMEOUT_NOT_PAY");
 new OrderStatus(19,20,"AC_ORDER_FINISHED_INGTIMEOUT");
 new OrderStatus(20,21,"AC_ORDER_FINISHED_REJECT_REFUND_CT_TIMEOUT");
 new OrderStatus(21,22,"AC_ORDER_REFUNDED_MTTIMEOUT");
 new OrderStatus(22,23,"AC_ORDER_REQSERVICE_RSP_CTTIMEOUT");
}

public static OrderStatus fromCode(int code) {
    OrderStatus status=null;
    // Scans every entry, so an unknown code such as 0 or 24 returns null.
    for (int i=0; i<OrderStatus.VALUES.length; i++) {
        if (OrderStatus.VALUES[i].getCode() == code) status=OrderStatus.VALUES[i];
    }
    return status;
}
}
