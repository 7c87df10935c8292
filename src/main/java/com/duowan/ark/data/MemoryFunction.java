/*
 * Data function for in-memory values addressed by a string key, which serves as its own
 * MemoryParams. It pairs a new MemoryStrategy with a new MemoryParser on each request and reports
 * no channel. Every callback is ignored unless a subclass overrides it. The example at the end
 * subclasses it to hook onResponse and reads synchronously.
 */
package com.duowan.ark.data;

import com.duowan.ark.data.parser.MemoryParser;
import com.duowan.ark.data.parser.Parser;
import com.duowan.ark.data.strategy.MemoryStrategy;
import com.duowan.ark.data.strategy.Strategy;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.data.transporter.param.MemoryParams;
import com.duowan.ark.data.transporter.param.MemoryResult;
import com.dallevex.mtp.data.exception.DataException;

/**
 * 基于{@link DataFunction}实现,内定使用{@link MemoryStrategy}，以MemoryParams为入参，MemoryResult为传输层数据格式
 */

public class MemoryFunction<Rsp> extends DataFunction<MemoryParams, MemoryResult, Rsp> implements MemoryParams{

    /**
     * Key from the constructor, returned by getCacheKey; a null key is stored as given.
     */
    public String mCacheKey;

    public MemoryFunction(String cacheKey){
        mCacheKey = cacheKey;
    }

    @Override
    public String getCacheKey() {
        return mCacheKey;
    }

    @Override
    public Strategy<MemoryParams, MemoryResult, Rsp> getDefaultStrategy() {
        return new MemoryStrategy<>();
    }

    @Override
    public Parser<MemoryResult, Rsp> initResponseParser() {
        return new MemoryParser<>();
    }

    @Override
    public Integer getChannel() {
        return null;
    }

    /**
     * Returning this means the strategy sees the key through getCacheKey.
     */
    @Override
    public MemoryParams getRequestParams() {
        return this;
    }

    @Override
    public void onRequestCancelled() {

    }

    @Override
    public void onResponse(Rsp response, Transporter<?, ?> transporter) {

    }

    @Override
    public void onError(DataException e, Transporter<?, ?> transporter) {

    }

    @Override
    public void onProducerEvent(int eventCode) {

    }

    @Override
    public void onUpdateError(DataException e) {

    }

    @Override
    public void onUpdateCancelled() {

    }

    @Override
    public void onUpdateSucceed() {

    }

    public static void main(String[] strings){
        MemoryFunction<String> function = new MemoryFunction<String>("") {

            @Override
            public void onResponse(String response, Transporter<?, ?> transporter) {
                super.onResponse(response, transporter);
            }

        };

        // read hands back the value typed as Rsp, here a String.
        String result = function.read();
    }

}
