package com.duowan.live.ordercover;

import com.duowan.HUYA.CoverHostInfo;

/**
 * Order cover API of the living page: hands a received cover to the popup listener.
 */
public interface IOrder {

    /**
     * bgRes is the popup background chosen by the caller for the screen orientation.
     */
    void dispatchCoverInfo(CoverHostInfo coverHostInfo, int bgRes, OrderCoverHelper.OnPopupListener listener);
}
