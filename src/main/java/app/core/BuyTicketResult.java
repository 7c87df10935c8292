/*
 * Pairs a ticket purchase response with the count bought in that request.
 */
package app.core;

import com.duowan.HUYA.BuyTicketRsp;

public class BuyTicketResult {
    public BuyTicketRsp buyTicketRsp;
    public int buyCount;

    public BuyTicketResult(BuyTicketRsp buyTicketRsp, int buyCount) {
        this.buyTicketRsp = buyTicketRsp;
        this.buyCount = buyCount;
    }
}
