/*
 * Base class for WUP calls sent to the "presenterui" servant: subclasses provide the request,
 * response and function name, while the servant name is fixed here.
 */
package com.duowan.biz.wup.presenterui;

import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

public abstract class PresenterUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.PresenterUi {

    public PresenterUiWupFunction(Req request) {
        super(request);
    }

    @Override
    public String getServantName() {
        return "presenterui";
    }
}
