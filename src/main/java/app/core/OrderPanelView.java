package app.core;

import com.duowan.HUYA.ACCreateOrderPanelReq;
import com.duowan.HUYA.ACCreateOrderPannelRsp;
import com.duowan.biz.util.callback.CallbackError;

/**
 * The order panel that AcCreateOrderPanelCallback reports to: the panel data with the request it
 * answers, or the error.
 */
public interface OrderPanelView {
    void onCreateOrderPanelResponse(ACCreateOrderPannelRsp response, ACCreateOrderPanelReq request);

    void onCreateOrderPanelError(CallbackError error);
}
