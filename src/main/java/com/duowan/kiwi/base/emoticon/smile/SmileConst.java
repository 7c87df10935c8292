package com.duowan.kiwi.base.emoticon.smile;

import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.DensityUtil;

/**
 * Emoticon sizes, converted from dp to px.
 * */
public interface SmileConst {

    /**
     * Computed once, when the interface is first loaded, so BaseApp.gContext must be set by then.
     */
    int smileIconSize = DensityUtil.dip2px(BaseApp.gContext, 20.0F);

    int smileSlotSize = DensityUtil.dip2px(BaseApp.gContext, 44.0F);

}
