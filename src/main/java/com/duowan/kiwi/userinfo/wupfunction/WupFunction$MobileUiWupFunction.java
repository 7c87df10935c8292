package com.duowan.kiwi.userinfo.wupfunction;

import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

//手机视频相关的Wup Request声明
public abstract class WupFunction$MobileUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.MobileUi {
    /**
     * Page size for presenter video lists, shared by every subclass through this base class.
     */
    public static final int PRESENTER_VIDEO_PAGE_COUNT = 20;

    public WupFunction$MobileUiWupFunction(Req request) {
        super(request);
    }

    @Override
    public String getServantName() {
        // Every subclass of this base class goes to this servant unless it overrides the method.
        return "mobileui";
    }
}
