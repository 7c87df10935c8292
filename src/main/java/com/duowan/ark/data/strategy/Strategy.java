/*
 * Defines the contract for handling a DataEntity. Param is the request parameter type, RESULT is
 * the raw transport result, and Rsp is the decoded response. Each strategy offers a synchronous
 * and a listener-based read, a write with and without an UpdateListener, and a cancel. Concrete
 * strategies decide which transporters to use and in what order.
 */
package com.duowan.ark.data.strategy;

import com.duowan.ark.data.DataEntity;
import com.duowan.ark.data.DataListener;
import com.duowan.ark.data.transporter.UpdateListener;
import com.duowan.ark.data.transporter.param.Params;
import com.duowan.ark.data.transporter.param.Result;

/**
 * Data数据处理类, 定义如何处理DataEntity类.
 * 当前项目中包含如下的基本Strategy:
 * {@link SingleStrategy}: 仅支持从单个数据源读写数据.
 * {@link CacheStrategy}: 先读memory缓存, 后file缓存, 支持缓存有效期和刷新期.
 *
 * 如果您需要读取的数据是来自多个数据源, 可以通过重写read方法得以实现.
 * 需要实现多数据源读取的Strategy详见, {@link CacheStrategy}
 *
 */
public abstract class Strategy<Param extends Params, RESULT extends Result<?>, Rsp> {
    /**
     * 数据投递处理器.
     */
    public Deliver mDeliver;

    public Strategy() {
    }

    public Strategy(Deliver deliver) {
        this.mDeliver = deliver;
    }

    /**
     * 写入数据.
     *
     */
    public abstract void write(DataEntity<? extends Param, RESULT, Rsp> entity, Rsp rsp);


    /**
     * 写入数据.
     */
    public abstract void write(DataEntity<? extends Param, RESULT, Rsp> entity, Rsp rsp, UpdateListener listener);


    /**
     * 同步读取数据.
     */
    public abstract Rsp read(DataEntity<? extends Param, RESULT, Rsp> entity);


    /**
     * 读取数据, 结果通过listener回调.
     */
    public abstract void read(DataEntity<? extends Param, RESULT, Rsp> entity, DataListener<Rsp> listener);

    /**
     *
     * 取消操作.
     */
    public abstract void cancel(DataEntity<? extends Param, RESULT, Rsp> entity);
}
