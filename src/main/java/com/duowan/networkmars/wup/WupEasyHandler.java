package com.duowan.networkmars.wup;

import com.duowan.taf.jce.JceStruct;

/**
 * Answer of a wup request sent with WupHelper.sendRequest: the response is read into the empty
 * struct given here.
 */
public abstract class WupEasyHandler<T extends JceStruct> {

    public final T response;

    public WupEasyHandler(T response) {
        this.response = response;
    }

    public abstract void onResponse(T rsp);

    public abstract void onError(Exception e);
}
