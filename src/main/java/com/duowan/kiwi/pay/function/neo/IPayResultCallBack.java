/*
 * Callback for a pay-money request: one method gets the response and its cache flag, the other the
 * failure with its transporter.
 */
package com.duowan.kiwi.pay.function.neo;

import com.duowan.HUYAWEB.DoPayMoneyRsp;
import com.duowan.ark.data.transporter.Transporter;
import com.dallevex.mtp.data.exception.DataException;

public interface IPayResultCallBack {

    void onPayMoneyResult(DoPayMoneyRsp rsp, boolean isFromCache);

    void onError(DataException error, Transporter<?, ?> rspTransport);

}
