/*
 * Static entry points that hand a DataEntity to a caller-chosen Strategy. Each method only
 * forwards to the matching strategy read or write overload, so threading and listener callbacks
 * are decided entirely by the strategy.
 */
package com.duowan.ark.data;

import com.duowan.ark.data.strategy.Strategy;
import com.duowan.ark.data.transporter.UpdateListener;
import com.duowan.ark.data.transporter.param.Params;
import com.duowan.ark.data.transporter.param.Result;

public class DataCenter {

    public static <P extends Params, R extends Result<?>, Rsp> void read(Strategy<P, R, Rsp> strategy, DataEntity<P, R, Rsp> entity, DataListener<Rsp> listener) {
        strategy.read(entity, listener);
    }

    public static <P extends Params, R extends Result<?>, Rsp> void write(Strategy<P, R, Rsp> strategy, DataEntity<P, R, Rsp> entity, Rsp rsp) {
        strategy.write(entity, rsp);
    }

    /**
     * Read with no listener; nothing is returned to the caller.
     */
    public static <P extends Params, R extends Result<?>, Rsp> void read(Strategy<P, R, Rsp> strategy, DataEntity<P, R, Rsp> entity) {
        strategy.read(entity);
    }

    public static <P extends Params, R extends Result<?>, Rsp> void write(Strategy<P, R, Rsp> strategy, DataEntity<P, R, Rsp> entity, Rsp rsp, UpdateListener listener) {
        strategy.write(entity, rsp, listener);
    }
}
