package com.duowan.ark.data;

import com.duowan.ark.data.strategy.Strategy;
import com.duowan.ark.data.transporter.UpdateListener;
import com.duowan.ark.data.transporter.param.Params;
import com.duowan.ark.data.transporter.param.Result;

/**
 * 自带策略的数据读写：结果回到自身的 DataListener / UpdateListener 方法
 */
public abstract class DataFunction<Param extends Params, RESULT extends Result<?>, Rsp>
        extends DataEntity<Param, RESULT, Rsp> implements DataListener<Rsp>, UpdateListener {

    private Strategy<Param, RESULT, Rsp> mStrategy;

    public abstract Strategy<Param, RESULT, Rsp> getDefaultStrategy();

    public Strategy<Param, RESULT, Rsp> getStrategy() {
        if (mStrategy == null) {
            mStrategy = getDefaultStrategy();
        }
        return mStrategy;
    }

    public void setStrategy(Strategy<Param, RESULT, Rsp> strategy) {
        mStrategy = strategy;
    }

    public Rsp read() {
        return getStrategy().read(this);
    }

    public void readAsync() {
        getStrategy().read(this, this);
    }

    public void write(Rsp rsp) {
        getStrategy().write(this, rsp);
    }

    public void writeAsync(Rsp rsp) {
        getStrategy().write(this, rsp, this);
    }

    public void cancel() {
        getStrategy().cancel(this);
    }
}
