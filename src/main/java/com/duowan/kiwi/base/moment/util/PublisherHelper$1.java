package com.duowan.kiwi.base.moment.util;

import com.duowan.HUYA.MomentDecorationItem;
import com.dallevex.mtp.utils.FP;

/**
 * Accepts a MomentDecorationItem only when its iType field equals 11; any other value is rejected.
 */
public class PublisherHelper$1 implements FP.Pred<MomentDecorationItem> {
    @Override
    public boolean pred(MomentDecorationItem itemValue) {
        return itemValue.iType == 11;
    }
}
