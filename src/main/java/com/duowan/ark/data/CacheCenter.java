/*
 * Reads and writes byte-encoded responses through a CacheStrategy. Each public call builds a fresh
 * CacheStrategy and a DataEntity whose parser chain unwraps a CacheResult into its Cache.Entry,
 * then decodes the entry's bytes with the caller's parser into an RspCache that carries ttl and
 * softTtl. Key-only calls wrap the key in CacheParams with a null directory and zero expire and
 * refresh times. When a validator is given, it checks each decoded RspCache. Synchronous reads
 * return the result, while async reads and writes report through listeners.
 */
package com.duowan.ark.data;

import com.duowan.ark.data.parser.Parser;
import com.duowan.ark.data.strategy.CacheStrategy;
import com.duowan.ark.data.transporter.UpdateListener;
import com.duowan.ark.data.transporter.param.CacheParams;
import com.duowan.ark.data.transporter.param.CacheResult;
import com.duowan.ark.data.validator.Validator;
import com.duowan.ark.http.Cache;
import com.duowan.ark.http.v2.RspCache;
import com.dallevex.mtp.data.exception.ParseException;
import com.dallevex.mtp.data.exception.ValidationException;

/**
 * 自动根据{@link CacheParams} {@link Parser} {@link Validator}和{@link CacheStrategy}提供的模板方法
 * 生成对应的{@link DataEntity}，并调用{@link CacheStrategy}进行缓存的存取操作
 */

public class CacheCenter {

    /**
     * Stateless adapter: decode reads the entry held in mRsp, and encode wraps an entry in a new
     * CacheResult.
     */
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
     * Chains two steps: CacheResult to Cache.Entry through sCacheResultEntryParser, then
     * Cache.Entry to RspCache by decoding entry.data with the given byte parser.
     */
    public static <Rsp> Parser<CacheResult, RspCache<Rsp>> getCacheResultRspCacheParser(final Parser<byte[], Rsp> parser){
        //在原始数据和字节数据之间转换
        Parser<Cache.Entry, RspCache<Rsp>> rawDataParser = (new Parser<Cache.Entry, RspCache<Rsp>>() {
            @Override
            public RspCache<Rsp> decode(Cache.Entry entry) throws ParseException {
                // A missing entry yields an empty cache instead of handing null to the byte
                // parser.
                if (entry == null)
                    return RspCache.emptyCache();
                long ttl = entry.ttl;
                long softTtl = entry.softTtl;
                Rsp data = parser.decode(entry.data);
                return new RspCache<>(data, ttl, softTtl);
            }

            @Override
            public Cache.Entry encode(RspCache<Rsp> cache) throws ParseException {
                // Encoding rebuilds an entry from the cache's ttl and softTtl plus the bytes the
                // caller's parser produces; no other entry fields are set here.
                Cache.Entry entry = new Cache.Entry();
                entry.ttl = (cache.ttl);
                entry.softTtl = (cache.softTtl);
                entry.data = (parser.encode(cache.data));
                return entry;
            }
        });

        //组装成CacheResult
        return sCacheResultEntryParser.transit(rawDataParser);
    }

    /**
     * Adapts the caller's parameters, byte parser and optional validator into the DataEntity the
     * strategy works on; a null validator lets every decoded cache pass.
     */
    private <Rsp> DataEntity<CacheParams, CacheResult, RspCache<Rsp>> getFunction(final CacheParams params
            ,final Parser<byte[], Rsp> parser, final Validator<RspCache<Rsp>> validator){

        return new DataEntity<CacheParams,CacheResult,RspCache<Rsp>>(){

            @Override
            public Parser<CacheResult, RspCache<Rsp>> initResponseParser() {
                return getCacheResultRspCacheParser(parser);
            }

            @Override
            public void validateResponse(RspCache<Rsp> rspCache) throws ValidationException {
                if (validator != null){
                    validator.validate(rspCache);
                }
            }

            @Override
            public CacheParams getRequestParams() {
                return params;
            }

        };

    }

    private <Rsp> DataEntity<CacheParams, CacheResult, RspCache<Rsp>> getFunction(final String cacheKey
            , final Parser<byte[], Rsp> parser, final Validator<RspCache<Rsp>> validator){

        // Only the key carries a value; the directory is null and both time limits are zero.
        CacheParams params = new CacheParams(){

            @Override
            public String getCacheDir() {
                return null;
            }

            @Override
            public String getCacheKey() {
                return cacheKey;
            }

            @Override
            public long getCacheExpireTimeMillis() {
                return 0;
            }

            @Override
            public long getCacheRefreshTimeMillis() {
                return 0;
            }
        };

        return getFunction(params, parser, validator);

    }

    public <Rsp> RspCache<Rsp> readCache(String cacheKey, final Parser<byte[], Rsp> parser){
        return readCache(cacheKey, parser, null);
    }

    public <Rsp> void readCacheAsync(String cacheKey, final Parser<byte[], Rsp> parser, DataListener<RspCache<Rsp>> listener){
        readCacheAsync(cacheKey, parser, null, listener);
    }

    /**
     * Writes synchronously under the key; the response is wrapped in a new RspCache before the
     * chain encodes it to bytes.
     */
    public <Rsp> void write(String cacheKey, long expire, long refresh, Rsp rsp, final Parser<byte[], Rsp> parser) {
        CacheStrategy<RspCache<Rsp>> strategy = new CacheStrategy<>();
        strategy.write(getFunction(cacheKey, parser, null), new RspCache<>(rsp));
    }

    /**
     * Unlike write, this uses the caller's own CacheParams and reports the outcome to the
     * listener.
     */
    public <Rsp> void writeAsync(CacheParams params, Rsp rsp, final Parser<byte[], Rsp> parser, UpdateListener listener) {
        CacheStrategy<RspCache<Rsp>> strategy = new CacheStrategy<>();
        strategy.write(getFunction(params, parser, null), new RspCache<>(rsp), listener);
    }

    /**
     * Builds a key-only entity so the strategy reads and decodes the cached value and, if a
     * validator is given, validates it.
     */
    public <Rsp> RspCache<Rsp> readCache(String cacheKey, final Parser<byte[], Rsp> parser, Validator<RspCache<Rsp>> validator){

        CacheStrategy<RspCache<Rsp>> strategy = new CacheStrategy<>();
        return strategy.read(getFunction(cacheKey, parser, validator));

    }

    /**
     * Same as readCache, but the strategy delivers through the listener instead of returning a
     * value.
     */
    public <Rsp> void readCacheAsync(String cacheKey, final Parser<byte[], Rsp> parser, Validator<RspCache<Rsp>> validator, DataListener<RspCache<Rsp>> listener){
        CacheStrategy<RspCache<Rsp>> strategy = new CacheStrategy<>();
        strategy.read(getFunction(cacheKey, parser, validator), listener);
    }
}
