/*
 * Base for data functions whose cache parameters are the function itself. Because getRequestParams
 * returns this, the subclass's cache directory and key, plus the one-day expiry and one-minute
 * refresh set here, configure the CacheStrategy built by getDefaultStrategy. Subclasses supply the
 * key, directory, channel, response parser and response handling. The error, cancellation and
 * update callbacks do nothing unless overridden. The static parser converts between a CacheResult
 * and its Cache.Entry.
 */
package com.duowan.ark.data;

import com.duowan.ark.data.parser.Parser;
import com.duowan.ark.data.strategy.CacheStrategy;
import com.duowan.ark.data.strategy.Strategy;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.data.transporter.param.CacheParams;
import com.duowan.ark.data.transporter.param.CacheResult;
import com.duowan.ark.http.Cache;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.ParseException;

/**
 * 基于{@link DataFunction}实现,内定使用{@link CacheStrategy}，以CacheParams为入参，CacheResult为传输层数据格式
 */

public abstract class MemoryDiscFunction<Rsp> extends DataFunction<CacheParams, CacheResult, Rsp> implements CacheParams{

    public static Parser<CacheResult, Cache.Entry> sCacheResultEntryParser = new Parser<CacheResult, Cache.Entry>() {
        @Override
        public Cache.Entry decode(CacheResult cacheResult) throws ParseException {
            return cacheResult.mRsp;
        }

        @Override
        public CacheResult encode(Cache.Entry entry) throws ParseException {
            return new CacheResult(entry);
        }
    };

    /**
     * Each call returns a new strategy instance, so no strategy object is shared between requests.
     */
    @Override
    public Strategy<CacheParams, CacheResult, Rsp> getDefaultStrategy() {
        return new CacheStrategy<>();
    }

    @Override
    public long getCacheExpireTimeMillis() {
        // one day
        return 86400000L;
    }

    @Override
    public long getCacheRefreshTimeMillis() {
        // one minute
        return 60000L;
    }

    /**
     * Returning this ties the request parameters to the overridable cache getters, so a subclass
     * changes caching by overriding them.
     */
    @Override
    public CacheParams getRequestParams() {
        return this;
    }

    @Override
    public void onRequestCancelled() {

    }

    @Override
    public void onError(DataException e, Transporter<?, ?> transporter) {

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

    /**
     * Shows the minimum a subclass must implement before an asynchronous read can be started.
     */
    public static void main(String[] strings){
        MemoryDiscFunction<String> function = new MemoryDiscFunction<String>() {
            @Override
            public Integer getChannel() {
                return null;
            }

            @Override
            public void onResponse(String response, Transporter<?, ?> transporter) {

            }

            @Override
            public void onProducerEvent(int eventCode) {

            }

            @Override
            public String getCacheDir() {
                return null;
            }

            @Override
            public String getCacheKey() {
                return null;
            }

            @Override
            public Parser<CacheResult, String> initResponseParser() {
                return null;
            }
        };

        function.readAsync();
    }
}
