/*
 * Immutable result of an order query: a success flag, the response object and a message.
 */
package app.core;

import com.duowan.wup.OrderQueryRsp;

public class OrderQueryResult {

    public final boolean success;
    public final OrderQueryRsp orderQueryRsp;
    public final String message;

    public OrderQueryResult(boolean success, OrderQueryRsp orderQueryRsp, String message) {
        this.success = success;
        this.orderQueryRsp = orderQueryRsp;
        this.message = message;
    }

}
