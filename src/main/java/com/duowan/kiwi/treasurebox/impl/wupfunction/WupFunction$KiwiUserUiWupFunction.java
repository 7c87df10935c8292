package com.duowan.kiwi.treasurebox.impl.wupfunction;

import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

/**
 * Base for calls to the "huyauserui" servant; it declares no concrete functions of its own, so
 * subclasses supply the response proxy and function name.
 */
public abstract class WupFunction$KiwiUserUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.HuyaUserUI {
    public WupFunction$KiwiUserUiWupFunction(Req req) {
        super(req);
    }

    public String getServantName() {
        return "huyauserui";
    }
}
